package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

/**
 * @Description: 专题综合查询Mapper类
 */
@Repository
public interface ZhcxZtMapper {
    /**
     * 获取区县代码
     *
     * @param cxqy 区划名称
     * @return 区县代码
     */
    @Select("select qhdm from XT_REGION where qhmc = #{cxqy}")
    String getQhdmByQhmc(@Param("cxqy") String cxqy);

    /**
     * 分页查询专题综合查询
     *
     * @param params
     * @param pageable
     * @return page分页
     */
    Page<Map<String, Object>> selectZtZhcxByPage(Map params, Pageable pageable);

    /**
     * 获取土地他项权证号
     * @param sqdh
     * @param wsbh
     * @param bdcdyh
     * @return
     */
    List<Map> getTxqzList(@Param("sqdh") String sqdh, @Param("wsbh") String wsbh,@Param("bdcdyh") String bdcdyh);

    /**
     * 获取宗地（零时业务到抵压转移登记）信息，用于判断是否已经申请转移
     * @param sqdh
     * @param wsbh
     * @param bdcdyh
     * @return
     */
    List<Map<String, String>> getXzqlList(@Param("sqdh") String sqdh, @Param("wsbh") String wsbh,@Param("bdcdyh") String bdcdyh);

    /**
     * 判断宗地是否已转移
     * @param sqdh
     * @param wsbh
     * @param bdcdyh
     * @return
     */
    public int getSfyy(@Param("sqdh") String sqdh, @Param("wsbh") String wsbh,@Param("bdcdyh") String bdcdyh);

    /**
     * 综合查询列表分页
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectList(Map params);
}

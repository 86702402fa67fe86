package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface ZhcxMapper {
    /**
     * 返回查询区域的区划代码
     *
     * @param cxqy
     * @return
     */
    @Select("select qhdm from XT_REGION where qhmc = #{cxqy}")
    String getQhdmByQhmc(@Param("cxqy") String cxqy);

    /**
     * 分页查询只为档案号的证号信息
     *
     * @param param
     * limit 控制分页大小
     * offset 控制分页起始
     * qxid -- 区县ID
     * page -- 页码
     * qhdm -- 区划代码
     * @return
     */
    List<Map<String, Object>> selectZhcxByPage(Map param);

    /**
     * 获取主（证）下其他权证关系
     *
     * @param bdcdyh
     * @param zl
     * @return
     */
    List<Map> getTxqzList(@Param("bdcdyh") String bdcdyh, @Param("zl") String zl);

    /**
     * 查询需要展示的信息（关联权利人的LIST）宗地号是必传，房产证可不传
     *
     * @param bdcdyh
     * @param zl
     * @return
     */
    List<Map<String, String>> getXzqlList(@Param("bdcdyh") String bdcdyh, @Param("zl") String zl);

    /**
     * 判断是否已颁证
     *
     * @param bdcdyh
     * @return
     */
    int getSfyy(@Param("bdcdyh") String bdcdyh);

    List<Map<String, Object>> selectList(Map paramMap);

    /**
     * Returns a single DM. Two rows with the same MC raise an exception, and none returns null.
     */
    @Select("select DM from zd_fwyt where MC = #{mc}")
    String getFwytDm(@Param("mc") String mc);

    /**
     * Only rows whose bdclx is 'TD' are searched. The same single-row rule applies to MC.
     */
    @Select("select DM from zd_yt where bdclx = 'TD' AND MC = #{tdyt}")
    String getTdyt(@Param("tdyt") String tdyt);

    List<String> getXmidByQlrmc(@Param("xm") String xm, @Param("zjhm") String zjhm);
}

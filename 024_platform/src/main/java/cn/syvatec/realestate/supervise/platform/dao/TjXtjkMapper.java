package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjXtjk;
import cn.syvatec.realestate.supervise.entity.TjXtjkrz;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The XML reads map parameters by key, so the key names listed in each javadoc must be used
 * exactly. Missing keys arrive as null.
 */
@Repository
public interface TjXtjkMapper {
    /**
     * 分页查询系统集客
     * @param params 查询参数 blzt 办理状态
     * @return 系统集客
     */
    List<TjXtjk> getTjXtjkByPage(Map<String, Object> params);


    int testInsertTjXtjk(Map<String, Object> params);
    /**
     * 分页查询系统集客登记信息
     * @param params
     * qxdm:区县代码
     * bllx:业务类型
     * limit:分页大小
     * offset:分页起始
     * @return
     */
    List<Map<String,String>> getXydjByPage(Map<String,Object> params);

    /**
     * 查询系统集客登记信息
     * @return
     */
    List<Map<String,String>> getXydjByMap(Map<String,Object> params);
    /**
     * 插入系统集客登记信息
     * @param params
     * qxdm：区县代码
     * djid：业务登记ID
     * bllx：业务类型
     * xydh：协议单号
     * yyzt：运营状态
     * fcsl：房产数量
     * tdsl：土地数量
     * xzq：协作区
     * bz：备注
     * zxzt：注销状态
     * @return
     */
    int insertXydj(Map<String,Object> params);

    /**
     * 更新系统集客信息
     * @param params
     * djid：登记ID
     * yyzt：运营状态
     */
    void updateXydj(Map<String,Object> params);

    /**
     * 删除系统集客登记信息
     * @param params
     * isDelet
     * djid
     * xydh
     */
    void deleteXydj(Map<String,Object> params);

    /**
     * Returns a single entity. It is null when nothing matches and raises an exception when
     * several rows match.
     */
    TjXtjkrz getTjXtjkrzByMap(Map params);

    List<Map<String,String>> getTjXtjkTjByPage(Map params);
}

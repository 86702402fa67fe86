/*
 * Declares MyBatis queries over ZsLqJl records, returning entities, String maps for lists and
 * export, column comments, and the highest stored number.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ZsLqJlMapper {

    /**
     * @param params 查询参数
     * @description 获取领取记录
     */
    List<ZsLqJl> getZsLqByPage(Map<String, Object> params);

    /**
     * @description 根据id获取领取记录
     */
    Map<String, Object> getZsLqJlById(String id);

    /**
     * @DESCRIP 获取扫码领取证书信息
     */
    List<Map<String, String>> listZsLqJl(Map<String, Object> params);

    /**
     * @DESCRIP 导出领取记录
     */
    ArrayList<Map<String,String>> listZsLqJlExcel(Map<String, Object> param);

    /**
     * @DESCRIP 获取表列注释
     */
    List<Map<String,String>> getColumnComments(Map<String, Object> params);

    /**
     * Takes the same kind of Object-valued parameter map as the other list queries, but returns
     * typed ZsLqJl entities.
     */
    List<ZsLqJl> listZsLqJlForZsHs(Map<String, Object> params);

    /**
     * The parameter is the concrete HashMap type, so callers holding only a Map must copy or cast
     * it first.
     */
    List<ZsLqJl> getZsLqJlByMap(HashMap map);

    /**
     * @DESCRIP 获取最大的下发编号流水号
     */
    String getMaxXfBhLsh();

}

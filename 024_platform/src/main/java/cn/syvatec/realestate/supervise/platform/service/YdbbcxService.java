package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.Ydbbcx;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 异地抵押、注销变更查询
 */
public interface YdbbcxService {

    /**
     * 获取列表数据
     *
     * @param queryName
     * @param idCard
     * @return
     */
    List<Ydbbcx> getYdbbcxByPage(String queryName, String idCard ,String startTime,String endTime);

    /**
     * 导出列表数据
     *
     * @param response
     * @param queryName
     * @param idCard
     * @return
     */
    void ydbbcxExport(HttpServletResponse response, String queryName, String idCard,String startTime,String endTime)throws IOException;

}

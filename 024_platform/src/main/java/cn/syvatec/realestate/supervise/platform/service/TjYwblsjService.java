/*
 * Declares a TjYwblsj query by area code and end date, and an export that takes the same two
 * values.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.TjYwblsj;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 业务办理时间
 */
public interface TjYwblsjService {

    List<TjYwblsj> tjBlsj(String areaCode, String endDate);

    void export(HttpServletResponse response, String areaCode, String endDate);
}

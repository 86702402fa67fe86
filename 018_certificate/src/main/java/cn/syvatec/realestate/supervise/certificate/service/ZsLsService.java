/*
 * Declares two reads: a ZsLs for a proid, and a String for a jdid and proid pair.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;

/**
 * @ProjectName:作业证书
 * @FileName: ZsLsService
 * @Description: 项目流程相关接口
 */
public interface ZsLsService {

    ZsLs getDqjdByProid(String proid);

    String getJdClr(String jdid, String proid);
}

/*
 * Declares two reads: a list of ZsSpyj for a proid, and a String for a jdid.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsSpyj;

import java.util.List;

public interface ShbService {


    List<ZsSpyj> getSpyjByProid(String proid);

    String getJdmryjByJdid(String jdid);

}

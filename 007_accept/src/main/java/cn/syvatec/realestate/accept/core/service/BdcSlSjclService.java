package cn.syvatec.realestate.accept.core.service;



/**
 * 受理收件材料
 */
public interface BdcSlSjclService {


}

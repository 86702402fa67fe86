package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;

/**
 *不动产报部查询服务
 */
public interface QueryGbService {
    /**
     *查询当天是否有不动产报部信息
     * @return
     */
     String getGBbdCxx(String gbqssj,String gbjzsj)throws IOException;


}

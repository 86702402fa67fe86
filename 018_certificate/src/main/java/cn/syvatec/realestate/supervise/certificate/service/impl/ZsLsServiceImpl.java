/*
 * Thin Spring service that passes lookups of a project's current node record and a node's handler
 * straight to ZsLsMapper.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsLsMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.service.ZsLsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZsLsServiceImpl implements ZsLsService {

    @Autowired
    private ZsLsMapper zsLsMapper;

    @Override
    public ZsLs getDqjdByProid(String proid) {
        return zsLsMapper.getDqjdByProid(proid);
    }

    @Override
    public String getJdClr(String jdid, String proid) {
        return zsLsMapper.getJdClr(proid, jdid);
    }

}

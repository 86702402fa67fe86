/*
 * Reads approval opinions (ZsSpyj) for a project by proid, and a per-node text by jdid. Both come
 * straight from ZsSpyjMapper without further processing.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsSpyjMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSpyj;
import cn.syvatec.realestate.supervise.certificate.service.ShbService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShbServiceImpl implements ShbService {
    @Autowired
    ZsSpyjMapper zsSpyjMapper;

    @Override
    public List<ZsSpyj>  getSpyjByProid(String proid) {
        return zsSpyjMapper.getSpyjByProid(proid);
    }

    @Override
    public String  getJdmryjByJdid(String jdid){
        return zsSpyjMapper.getJdmryjByJdid(jdid);
    }
}

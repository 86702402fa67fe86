/*
 * Read-only lookups that delegate to two mappers. One finds a ZsCydw by fzqy and nf, in a current
 * and an original variant. The other finds a ZsSqxx by yzrwbh.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsCydwMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.service.RwsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RwsServiceImpl implements RwsService {
    /**
     * Both mapper fields are package-private and injected by Spring. Each method returns its
     * mapper's result unchanged.
     */
    @Autowired
    ZsCydwMapper zsCydwMapper;
    @Autowired
    ZsSqxxMapper zsSqxxMapper;

    @Override
    public ZsCydw getCydwByFzqy(String fzqy,String nf) {
        return zsCydwMapper.getCydwByFzqy(fzqy,nf);
    }

    @Override
    public ZsCydw getOriCydwByFzqy(String fzqy,String nf) {
        // Takes the same parameters as getCydwByFzqy but runs the separate getOriCydwByFzqy query.
        return zsCydwMapper.getOriCydwByFzqy(fzqy,nf);
    }

    @Override
    public ZsSqxx getSqxxByYzrwbh(String yzrwbh) {
        return zsSqxxMapper.getSqxxByYzrwbh(yzrwbh);
    }
}

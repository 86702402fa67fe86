/*
 * Thin service over ZsPhjlMapper that looks up a single allocation record from a map of query
 * parameters.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsPhjlMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhjlService;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZsPhjlServiceImpl implements ZsPhjlService {

    @Autowired
    ZsPhjlMapper zsPhjlMapper;

    @Override
    public ZsPhjl asyncGetZsPhjl(Map map) {
        return zsPhjlMapper.asyncGetZsPhjl(map);
    }

    @Override
    public ZsPhjl getPhJlByHd(Map map) {
        // A null or empty map returns null without querying.
        if (MapUtils.isEmpty(map)) {
            return null;
        }
        return zsPhjlMapper.getPhJlByHd(map);
    }
}

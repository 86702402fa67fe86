/*
 * Looks up GxBzdRel records for a given bdm by delegating straight to GxBzdRelMapper, with no
 * filtering or caching in between.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxBzdRelMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.service.GxBzdRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxBzdRelServiceImpl implements GxBzdRelService {

    @Autowired
    private GxBzdRelMapper gxBzdRelMapper;

    @Override
    public List<GxBzdRel> getGxBzdRelByBdm(String bdm) {
        // Returns the mapper's list exactly as it comes back.
        return gxBzdRelMapper.getGxBzdRelByBdm( bdm);
    }
}

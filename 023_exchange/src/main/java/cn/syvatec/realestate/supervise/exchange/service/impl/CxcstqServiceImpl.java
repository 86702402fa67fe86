/*
 * Spring service that hands back the full GxJg list straight from JgxxMapper.getJgxxList, with no
 * filtering or further processing.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.service.CxcstqService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CxcstqServiceImpl implements CxcstqService{

    @Autowired
    private JgxxMapper jgxxMapper;

    @Override
    public List<GxJg> getJgxxList() {
        return jgxxMapper.getJgxxList();
    }
}

/*
 * Spring service that answers lookups by zddm by passing the code straight to
 * ZdzhxxMapper.getZdxxByZddm and returning its list of row maps unchanged, with no filtering or
 * checks of its own.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.ZdzhxxMapper;
import cn.syvatec.realestate.supervise.platform.service.BaZdJbxxService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaZdJbxxServiceImpl implements BaZdJbxxService {

    @Autowired
    private ZdzhxxMapper zdzhxxMapper;

    @Override
    public List<Map> getZdxxByZddm(String zddm) {
        return zdzhxxMapper.getZdxxByZddm(zddm);
    }
}

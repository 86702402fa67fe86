/*
 * Spring service that reads and updates four kinds of records by bdcdyh through one injected
 * EntityMapper. Each read puts the bdcdyh into a one-entry map under the key "bdcdyh", wraps that
 * map with the entity class in an ExampleUtil, and passes it to selectByExample. The BaZhk105 and
 * BaZdk103 reads also set an ordering on xh. The update methods hand the entity and its own id to
 * saveOrUpdate and return nothing.
 */
package cn.syvatec.realestate.supervise.server.dao.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.BaZdjbxx;
import cn.syvatec.realestate.supervise.entity.BaZdk103;
import cn.syvatec.realestate.supervise.entity.BaZhjbxx;
import cn.syvatec.realestate.supervise.entity.BaZhk105;
import cn.syvatec.realestate.supervise.server.dao.GetAllMapInfoByBdcdyh;
import cn.syvatec.realestate.supervise.server.utils.ExampleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetAllMapInfoByBdcdyhImpl implements GetAllMapInfoByBdcdyh {
    @Autowired
    EntityMapper entityMapper;

    @Override
    public List<BaZhk105> getBaZhk105Info(String bdcdyh) {
        Map map = new HashMap();
        map.put("bdcdyh", bdcdyh);
        ExampleUtil exampleUtil = new ExampleUtil(BaZhk105.class, map);
        // The clause sorts by to_number(xh), so xh values '2' and '10' come out as 2 then 10;
        // plain text order would put '10' first.
        exampleUtil.setOrderByClause(" to_number(xh) ");
        return entityMapper.selectByExample(exampleUtil);
    }

    @Override
    public List<BaZdk103> getBaZdk103Info(String bdcdyh) {
        Map map = new HashMap();
        map.put("bdcdyh", bdcdyh);
        ExampleUtil exampleUtil = new ExampleUtil(BaZdk103.class, map);
        exampleUtil.setOrderByClause(" to_number(xh) ");
        return entityMapper.selectByExample(exampleUtil);
    }

    @Override
    public List<BaZhjbxx> getZhXX(String bdcdyh) {
        // No ordering clause is set in this read or in getZdXX, so row order is whatever the
        // database returns.
        Map map = new HashMap();
        map.put("bdcdyh", bdcdyh);
        ExampleUtil exampleUtil = new ExampleUtil(BaZhjbxx.class, map);
        entityMapper.selectByExample(exampleUtil);
        return entityMapper.selectByExample(exampleUtil);
    }

    @Override
    public List<BaZdjbxx> getZdXX(String bdcdyh) {
        Map map = new HashMap();
        map.put("bdcdyh", bdcdyh);
        ExampleUtil exampleUtil = new ExampleUtil(BaZdjbxx.class, map);
        entityMapper.selectByExample(exampleUtil);
        return entityMapper.selectByExample(exampleUtil);
    }

    @Override
    public void updateBaZdk103(BaZdk103 baZdk103) {
        // The int from saveOrUpdate is dropped here and in updateBaZhk105, so callers learn of a
        // failure only through an exception.
        entityMapper.saveOrUpdate(baZdk103, baZdk103.getId());
    }

    @Override
    public void updateBaZhk105(BaZhk105 baZhk105) {
        entityMapper.saveOrUpdate(baZhk105, baZhk105.getId());
    }
}

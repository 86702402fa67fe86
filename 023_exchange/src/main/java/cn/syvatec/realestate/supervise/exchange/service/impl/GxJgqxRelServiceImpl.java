/*
 * Spring service that adds and removes institution-to-county links through GxJgqxRelMapper and
 * returns the mapper's int result. Both inserts are synchronized on this bean instance, so they
 * never run at the same time as each other inside it, while deleteById is not synchronized and may
 * overlap them. Only the single-record insert carries the @Log annotation.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxJgqxRelMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgqxRel;
import cn.syvatec.realestate.supervise.exchange.service.GxJgqxRelService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxJgqxRelServiceImpl implements GxJgqxRelService {

    @Autowired
    GxJgqxRelMapper gxJgqxRelMapper;


    /**
     * 机构可查询区县赋权（批量）
     *
     * @param map
     * @return
     */
    @Override
    public synchronized int insertGxJgqxByBatch(Map map) {
        return gxJgqxRelMapper.insertGxJgqxByBatch(map);
    }

    /**
     * 机构可查询区县赋权（单个机构）
     *
     * @param gxJgqxRel
     * @return
     */
    @Override
    @Log(decription = "2", czmc = "添加机构区县关联信息")
    public synchronized int insertGxjgqxRel(GxJgqxRel gxJgqxRel) {
        return gxJgqxRelMapper.insertGxjgqxRel(gxJgqxRel);
    }

    /**
     * 机构可查询区县解绑
     *
     * @param id
     * @return
     */
    @Override
    public int deleteById(Map id) {
        return gxJgqxRelMapper.deleteById(id);
    }
}

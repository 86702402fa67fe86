/*
 * Spring service that reads GxYhypcqqk records in three ways: the latest date from the dedicated
 * mapper, a single record by primary key through the generic EntityMapper, and a filtered list
 * from a parameter map. Only the key lookup checks its input.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYhypcqqkMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import cn.syvatec.realestate.supervise.exchange.service.GxYhypcqqkService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxYhypcqqkServiceImpl implements GxYhypcqqkService {


    @Autowired
    private GxYhypcqqkMapper gxYhypcqqkMapper;

    @Autowired
    private EntityMapper entityMapper;

    @Override
    public Date getMaxDate(){
      return   gxYhypcqqkMapper.getMaxDate();
    }

    @Override
    public GxYhypcqqk getGxYhypcqqkByCqqkid(String cqqkid) {
        // A null, empty or whitespace-only id skips the database call entirely and returns null.
        if(StringUtils.isNotBlank(cqqkid)){
            return entityMapper.selectByPrimaryKey(GxYhypcqqk.class,cqqkid);
        }
        return null;
    }

    @Override
    public List<GxYhypcqqk> getGxYhypcqqkList(Map param) {
        return gxYhypcqqkMapper.getGxYhypcqqkList(param);
    }
}

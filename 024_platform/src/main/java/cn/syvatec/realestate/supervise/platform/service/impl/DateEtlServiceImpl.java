/*
 * Rebuilds five statistics tables on demand. Each method deletes its table's rows, queries the
 * fresh source rows, gives each row a new id from UUIDGenerator.generate18, and inserts the rows
 * one at a time. The class-level @Transactional puts the delete and all inserts of one call in the
 * same transaction. Under Spring's default rules, a runtime exception during the inserts therefore
 * rolls the delete back, and the old rows remain. The five methods do not depend on each other and
 * can run in any order.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.TjBdcbjl;
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.entity.TjZfqk;
import cn.syvatec.realestate.supervise.platform.dao.DateEtlMapper;
import cn.syvatec.realestate.supervise.platform.service.DateEtlService;

import com.gtis.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 大屏统计数据抽取：先清空统计表，再重新查询并逐条写入
 */
@Service
@Transactional
public class DateEtlServiceImpl implements DateEtlService {
    @Autowired
    DateEtlMapper dateEtlMapper;

    @Autowired
    private EntityMapper entityMapper;


    @Override
    @Transactional
    public void saveBjlTask() {
        // The delete must come first. Otherwise rows from earlier runs would stay alongside the
        // reinserted ones, and each run would add duplicates.
        dateEtlMapper.deleteBjl();
        List<TjBdcbjl> bjlList = dateEtlMapper.getBjlTask();
        if(CollectionUtils.isNotEmpty(bjlList)){
            for(int i = 0; i< bjlList.size(); i++){
                TjBdcbjl tjBdcbjl = bjlList.get(i);
                // Any id the query returned is overwritten, so every run gives all rows new ids.
                tjBdcbjl.setTjid(UUIDGenerator.generate18());
                dateEtlMapper.addtjBdcbjlBatch(tjBdcbjl);
            }
        }
    }

    @Override
    @Transactional
    public void saveBdcdyTask() {
        // Same delete-query-insert pattern, with the fresh id set in the bdcdyid field.
        dateEtlMapper.deleteBdcdy();
        List<TjBdcdy> bdcdyList = dateEtlMapper.getBdcdyTask();
        if(CollectionUtils.isNotEmpty(bdcdyList)){
            for(int i=0;i<bdcdyList.size();i++){
                TjBdcdy tjBdcby = bdcdyList.get(i);
                tjBdcby.setBdcdyid(UUIDGenerator.generate18());
                dateEtlMapper.addtjBdcdyBatch(tjBdcby);
            }
        }
    }

    @Override
    @Transactional
    public void saveBdcqzsTask() {
        // The certificate tables use zsid as the field that receives the generated id.
        dateEtlMapper.deleteBdcqzs();
        List<TjBdcqzs> bdcqzsList = dateEtlMapper.getBdcqzsTask();
        if(CollectionUtils.isNotEmpty(bdcqzsList)){
            for(int i = 0; i <bdcqzsList.size() ; i++){
                TjBdcqzs tjBdcqzs = bdcqzsList.get(i);
                tjBdcqzs.setZsid(UUIDGenerator.generate18());
                dateEtlMapper.addtjBdcqzsBatch(tjBdcqzs);
            }
        }
    }

    @Override
    @Transactional
    public void saveBdcqzmTask() {
        dateEtlMapper.deleteBdcqzm() ;
        List<TjBdcqzm> bdcqzmList = dateEtlMapper.getBdcqzmTask() ;
        if(CollectionUtils.isNotEmpty(bdcqzmList)){
            for(int i =0 ; i<bdcqzmList.size();i++){
                TjBdcqzm tjBdcqzm = bdcqzmList.get(i) ;
                tjBdcqzm.setZsid(UUIDGenerator.generate18());
                dateEtlMapper.addtjBdcqzmBatch(tjBdcqzm);
            }
        }
    }

    @Override
    @Transactional
    public void saveZfqkTask() {
        // Same pattern for this table, with the generated id stored in jlid.
        dateEtlMapper.deleteZfqk();
        List<TjZfqk> zfqkList = dateEtlMapper.getZfqkTask() ;
        if(CollectionUtils.isNotEmpty(zfqkList)){
            for(int i=0 ; i<zfqkList.size() ; i++){
                TjZfqk tjZfqk = zfqkList.get(i) ;
                tjZfqk.setJlid(UUIDGenerator.generate18());
                dateEtlMapper.addtjzfqkBatch( tjZfqk);
            }
        }
    }
}

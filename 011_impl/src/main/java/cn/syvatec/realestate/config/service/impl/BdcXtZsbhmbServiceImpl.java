/*
 * Manages certificate-number template records. Listing is a paged named query through Repo.
 * Saving, deleting and the sqdm lookup go through the shared EntityMapper. A save is refused when
 * another record already has the same nf, qxdm and djbmdm.
 */
package cn.syvatec.realestate.config.service.impl;

import cn.syvatec.realestate.common.core.domain.BdcXtZsbhmbDO;
import cn.syvatec.realestate.common.core.ex.EntityExistsException;
import cn.syvatec.realestate.common.core.qo.config.BdcXtZsbhmbQO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.config.service.BdcXtZsbhmbService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BdcXtZsbhmbServiceImpl implements BdcXtZsbhmbService {
    @Autowired
    private Repo repo;

    @Autowired
    private EntityMapper entityMapper;

    @Override
    public Page<BdcXtZsbhmbDO> queryBdcXtZsbhmb(Pageable pageable, BdcXtZsbhmbQO zsbhmbQO) {
        return this.repo.selectPaging("listBdcXtZsbhmbByPageOrder", zsbhmbQO, pageable);
    }

    @Override
    public int saveBdcXtZsbhmb(BdcXtZsbhmbDO bdcXtZsbhmbDO) {
        Example example = new Example(BdcXtZsbhmbDO.class);
        // Matches templates on all three of nf, qxdm and djbmdm; only the first match is compared
        // below.
        example.createCriteria().andEqualTo("nf", bdcXtZsbhmbDO.getNf()).andEqualTo("qxdm", bdcXtZsbhmbDO.getQxdm()).andEqualTo("djbmdm", bdcXtZsbhmbDO.getDjbmdm());
        List<BdcXtZsbhmbDO> zsbhmbDOList = entityMapper.selectByExample(example);
        // A match with a different id means another record already holds this combination. A match
        // with the same id is the record being edited, so the update goes ahead. A new record with
        // a blank id collides with any match.
        if (CollectionUtils.isNotEmpty(zsbhmbDOList) && !StringUtils.equals(bdcXtZsbhmbDO.getZsbhmbid(), zsbhmbDOList.get(0).getZsbhmbid())) {
            throw new EntityExistsException("配置系统-配置证号模板：该地区指定年度证书编号模板配置已经存在！");
        }
        // The id is filled only after the duplicate check, so a new record's blank id never equals
        // an existing one there.
        if (StringUtils.isBlank(bdcXtZsbhmbDO.getZsbhmbid())) {
            bdcXtZsbhmbDO.setZsbhmbid(UUIDGenerator.generate());
        }
        // The id passed here is never blank, so saveOrUpdate always has a key to decide between
        // insert and update.
        return entityMapper.saveOrUpdate(bdcXtZsbhmbDO, bdcXtZsbhmbDO.getZsbhmbid());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteBdcXtZsbhmb(List<BdcXtZsbhmbDO> bdcXtZsbhmbDOList) {
        // A null or empty list returns 0 without touching the database.
        if (CollectionUtils.isEmpty(bdcXtZsbhmbDOList)) {
            return 0;
        }
        int count = 0;
        // Each row is deleted by the entity given; the deletes share one transaction, so any
        // exception rolls back the ones already done.
        for (BdcXtZsbhmbDO bdcXtZsbhmbDO : bdcXtZsbhmbDOList) {
            count += entityMapper.delete(bdcXtZsbhmbDO);
        }
        return count;
    }

    @Override
    public String querySqdm() {
        Example example = new Example(BdcXtZsbhmbDO.class);
        // Returns sqdm from the first row where it is not null, with no ordering set, or null when
        // there is no such row.
        example.createCriteria().andIsNotNull("sqdm");
        List<BdcXtZsbhmbDO> zsbhmbDOList = entityMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(zsbhmbDOList)) {
            return zsbhmbDOList.get(0).getSqdm();
        }
        return null;
    }
}

/*
 * Spring service that lists, saves, deletes and pages BdcSlSjclPzDO records, and looks up their
 * highest sequence number. Listing by djxl, saving and deleting go through the shared
 * EntityMapper. Paging runs a named query through Repo, using a filter object parsed from JSON.
 * The maximum number comes from BdcSlSjclPzMapper. Saving fills in pzid before the write, because
 * saveOrUpdate is keyed on that id.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.mapper.BdcSlSjclPzMapper;
import cn.syvatec.realestate.accept.core.service.BdcSlSjclPzService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSjclPzDO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class BdcSlSjclPzServiceImpl implements BdcSlSjclPzService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private MessageProvider messageProvider;
    @Autowired
    private Repo repo;
    @Autowired
    private BdcSlSjclPzMapper bdcSlSjclPzMapper;

    @Override
    public List<BdcSlSjclPzDO> listBdcSlSjclPzByDjxl(String djxl) {
        // Starts as an empty list, so a blank djxl skips the query and falls through to the
        // empty-result handling below.
        List<BdcSlSjclPzDO> bdcSlSjclPzDOList = new ArrayList<>();

        if (StringUtils.isNotBlank(djxl)) {
            Example example = new Example(BdcSlSjclPzDO.class);
            example.createCriteria().andEqualTo("djxl",djxl);
            // Results come back ordered by the xh column.
            example.setOrderByClause("xh");
            bdcSlSjclPzDOList = entityMapper.selectByExample(example);
        }

        // A null or empty mapper result becomes the immutable Collections.emptyList, so callers
        // never get null but cannot add to the returned list.
        if(CollectionUtils.isEmpty(bdcSlSjclPzDOList)){
            bdcSlSjclPzDOList = Collections.emptyList();
        }
        return bdcSlSjclPzDOList;
    }

    @Override
    public int saveBdcSlSjclPzDO(BdcSlSjclPzDO bdcSlSjclPzDO) {
        if (bdcSlSjclPzDO == null){
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        // A blank pzid gets a fresh id from UUIDGenerator.generate16 before the write, so
        // saveOrUpdate always receives a non-blank key, and the caller's object carries the new id
        // afterwards.
        if(StringUtils.isBlank(bdcSlSjclPzDO.getPzid())){
            bdcSlSjclPzDO.setPzid(UUIDGenerator.generate16());
        }
        // Returns the affected-row count reported by saveOrUpdate.
        return entityMapper.saveOrUpdate(bdcSlSjclPzDO, bdcSlSjclPzDO.getPzid());
    }

    @Override
    public int deleteBdcSlSjclPzDO(List<BdcSlSjclPzDO> bdcSlSjclPzDOList) {
        int count = 0;
        // A null or empty list returns 0 without touching the database.
        if(CollectionUtils.isEmpty(bdcSlSjclPzDOList)){
            return count;
        }
        for (BdcSlSjclPzDO bdcSlSjclPzDO : bdcSlSjclPzDOList) {
            // Sums the affected-row counts per item; for example, three items that each remove one
            // row give 3.
            count += entityMapper.delete(bdcSlSjclPzDO);
        }
        return count;
    }

    /**
     * 收件材料配置 分页查询
     *
     * @param bdcSlSjclPzJson bdcSlSjclPzDO～JSON对象
     */
    @Override
    public Page<BdcSlSjclPzDO> listBdcSlSjclPzByPage(Pageable pageable, String bdcSlSjclPzJson) {
        // A blank JSON string leaves an empty filter object rather than null, so the paged query
        // always gets a parameter.
        BdcSlSjclPzDO bdcSlSjclPzDO = new BdcSlSjclPzDO();
        if (StringUtils.isNotBlank(bdcSlSjclPzJson)) {
            bdcSlSjclPzDO = JSONObject.parseObject(bdcSlSjclPzJson, BdcSlSjclPzDO.class);
        }
        // listBdcSlSjclPzByPage names the statement Repo runs with the filter object and the page
        // request.
        return repo.selectPaging("listBdcSlSjclPzByPage", bdcSlSjclPzDO, pageable);
    }

    @Override
    public Integer querySjclPzMaxSxh(BdcSlSjclPzDO bdcSlSjclPzDO) {
        // The null check uses a fixed message rather than one from messageProvider.
        if (bdcSlSjclPzDO == null) {
            throw new MissingArgumentException("获取收件材料配置 最大序号 参数不能为空！");
        }

        return bdcSlSjclPzMapper.querySjclPzMaxSxh(bdcSlSjclPzDO);
    }
}

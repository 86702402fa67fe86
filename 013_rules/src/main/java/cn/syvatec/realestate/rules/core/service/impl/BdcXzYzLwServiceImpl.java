/*
 * Stores, pages through and deletes BdcGzXzyzlwDO records. The paged listing runs the named
 * statement listXzYzLwByPage through Repo; inserts and deletes go through EntityMapper one row at
 * a time.
 */
package cn.syvatec.realestate.rules.core.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzXzyzlwDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.IPPortUtils;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.rules.core.service.BdcXzYzLwService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class BdcXzYzLwServiceImpl implements BdcXzYzLwService {

    @Autowired
    private Repo repo;

    @Autowired
    EntityMapper entityMapper;

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcXzYzLwServiceImpl.class);

    /**
     * @description    列出硬制约拦截信息
     * @param pageable
     * @param map
     * @return org.springframework.data.domain.Page<cn.syvatec.realestate.common.core.domain.rules.BdcGzXzyzlwDO>
     */
    @Override
    public Page<BdcGzXzyzlwDO> listBdcXzLwByPage(Pageable pageable, Map map) {
        return repo.selectPaging("listXzYzLwByPage",map,pageable);
    }

    /**
     *  插入硬制约拦截信息
     * @param bdcGzXzyzlwDOList
     */
    @Override
    public void insertBdcXzYzLw(List<BdcGzXzyzlwDO> bdcGzXzyzlwDOList) {
        // A null or empty list does nothing; otherwise each element is stamped and inserted in
        // list order.
        if (CollectionUtils.isNotEmpty(bdcGzXzyzlwDOList)) {
            for (BdcGzXzyzlwDO bdcGzXzyzlwDO : bdcGzXzyzlwDOList) {
                // Uses isEmpty rather than isBlank, so a whitespace-only lwid is kept as the key.
                if (StringUtils.isEmpty(bdcGzXzyzlwDO.getLwid())){
                    bdcGzXzyzlwDO.setLwid(UUIDGenerator.generate());
                }
                // Machine IP and time are overwritten on every element, so values set by the
                // caller are replaced with this server's address and the current moment.
                bdcGzXzyzlwDO.setCzjqip(IPPortUtils.getLocalIP());
                bdcGzXzyzlwDO.setCzsj(new Date());
                entityMapper.insertSelective(bdcGzXzyzlwDO);
            }
        }
    }

    @Override
    public void deleteXzyzLw(String lwid) {
        // A null or empty lwid skips the delete, and since nothing is returned the caller cannot
        // see whether a row was removed.
        if(StringUtils.isNotEmpty(lwid)) {
            entityMapper.deleteByPrimaryKey(BdcGzXzyzlwDO.class, lwid);
        }
    }
}

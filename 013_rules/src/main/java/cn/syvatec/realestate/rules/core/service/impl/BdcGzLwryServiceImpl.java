/*
 * Maintains exception-personnel rows. Single-row reads and writes go through the EntityMapper. The
 * paged list goes through the Repo, which runs the mapped statement listBdcLwryByPage. A login
 * succeeds when some row's user name and password both equal the given values.
 */
package cn.syvatec.realestate.rules.core.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzBmdDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwryLoginDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.rules.core.service.BdcGzLwryService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

/**
 * 例外人员（白名单，表 BDC_GZ_BMD）服务实现
 */
@Service
public class BdcGzLwryServiceImpl implements BdcGzLwryService {

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private Repo repo;

    @Autowired
    private MessageProvider messageProvider;

    @Override
    public BdcLwryLoginDTO checkIsLogin(String czry, String czrymm) {
        BdcLwryLoginDTO bdcLwryLoginDTO = new BdcLwryLoginDTO();
        bdcLwryLoginDTO.setCzry(czry);
        // The DTO starts as not logged in. A blank user name or a null password therefore returns
        // sfdl false without querying the database.
        bdcLwryLoginDTO.setSfdl(false);
        if (StringUtils.isNotBlank(czry) && czrymm != null) {
            Example example = new Example(BdcGzBmdDO.class);
            // Both columns must match exactly. For example, lwry with the password wrong finds no
            // row and sfdl stays false. Any number of matching rows counts as success.
            example.createCriteria().andEqualTo("czry", czry).andEqualTo("czrymm", czrymm);
            List<BdcGzBmdDO> list = entityMapper.selectByExample(example);
            bdcLwryLoginDTO.setSfdl(CollectionUtils.isNotEmpty(list));
        }
        return bdcLwryLoginDTO;
    }

    @Override
    public Page<BdcGzBmdDO> listBdcLwryByPage(Pageable pageable, Map map) {
        // Filtering and paging happen in the mapped statement, which receives the parameter map
        // unchanged.
        return repo.selectPaging("listBdcLwryByPage", map, pageable);
    }

    @Override
    public Integer updateBdcLwry(BdcGzBmdDO bdcGzBmdDO) {
        // Only a non-blank bmdid can be updated. The selective update writes only non-null fields,
        // so omitted fields keep their stored values. The result is the affected-row count, so
        // updating B2 returns 1.
        if (bdcGzBmdDO != null && StringUtils.isNotBlank(bdcGzBmdDO.getBmdid())) {
            return entityMapper.updateByPrimaryKeySelective(bdcGzBmdDO);
        }
        // A null entity or a blank key throws MissingArgumentException carrying the localized
        // message.noparameter text.
        throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
    }

    @Override
    public void insertBdcLwRy(BdcGzBmdDO bdcGzBmdDO) {
        // A null argument is ignored without error.
        if (bdcGzBmdDO != null) {
            // A bmdid supplied by the caller, such as B2, is kept. Only a blank bmdid is replaced
            // with a new UUID.
            if (StringUtils.isBlank(bdcGzBmdDO.getBmdid())) {
                bdcGzBmdDO.setBmdid(UUIDGenerator.generate());
            }
            entityMapper.insertSelective(bdcGzBmdDO);
        }
    }

    @Override
    public void deleteBdcLwRy(String czryid) {
        // A blank id does nothing. Otherwise the value is passed to the mapper as the entity's
        // primary key, so the delete request for B2 removes the row inserted with bmdid B2.
        if (StringUtils.isNotBlank(czryid)) {
            entityMapper.deleteByPrimaryKey(BdcGzBmdDO.class, czryid);
        }
    }
}

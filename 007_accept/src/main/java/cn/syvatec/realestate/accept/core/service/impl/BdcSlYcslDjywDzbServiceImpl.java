/*
 * Reads rows of the BdcSlYcslDjywDzbDO mapping table through the entity mapper, and tells whether
 * a workflow definition id appears in the ycslgzldyid column by looking for any matching row.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlYcslDjywDzbService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlYcslDjywDzbDO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.util.CheckParameter;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcSlYcslDjywDzbServiceImpl implements BdcSlYcslDjywDzbService {

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    MessageProvider messageProvider;

    @Override
    public BdcSlYcslDjywDzbDO queryYcslDjywDzb(BdcSlYcslDjywDzbDO bdcSlYcslDjywDzbDO) {
        if (!CheckParameter.checkAnyParameter(bdcSlYcslDjywDzbDO)) {
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        List<BdcSlYcslDjywDzbDO> bdcSlYcslDjywDzbDOList = entityMapper.selectByObj(bdcSlYcslDjywDzbDO);
        if(CollectionUtils.isEmpty(bdcSlYcslDjywDzbDOList)){
           return null;
        }
        return bdcSlYcslDjywDzbDOList.get(0);
    }

    @Override
    public Boolean checkIsYcslLc(String gzldyid) {
        BdcSlYcslDjywDzbDO bdcSlYcslDjywDzbQO = new BdcSlYcslDjywDzbDO();
        bdcSlYcslDjywDzbQO.setYcslgzldyid(gzldyid);
        BdcSlYcslDjywDzbDO bdcSlYcslDjywDzbDO = queryYcslDjywDzb(bdcSlYcslDjywDzbQO);
        return bdcSlYcslDjywDzbDO != null ? true : false;
    }
}

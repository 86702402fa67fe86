/*
 * Reads unhandled BaBwErrorLog rows either by bwid and type or by type and message, and sets a
 * row's handled flag by primary key, all through the generic EntityMapper.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.entity.BaBwErrorLog;
import cn.syvatec.realestate.supervise.enums.bwerror.HandledEnum;
import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.service.BwErrorHandleService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BwErrorHandleServiceImpl implements BwErrorHandleService {
    @Autowired
    private EntityMapper entityMapper;
    @Override
    public void saveBaBwErrorLog(BaBwErrorLog baBwErrorLog) {

    }

    @Override
    public void saveBaBwErrorLog(FileMessage fileMessage, String errorMsg, String type) {

    }

    /**
     * Both arguments must be non-blank; otherwise no query runs and an empty list, never null, is
     * returned.
     */
    @Override
    public List<BaBwErrorLog> getBaBwErrorLogListByBwid(String bwid, String type) {
        List<BaBwErrorLog> baBwErrorLogList = new ArrayList<>();
        if (StringUtils.isNoneBlank(bwid, type)) {
            Example example = new Example(BaBwErrorLog.class);
            // The three conditions are ANDed, so only rows still marked with HandledEnum.NO's code
            // match.
            example.createCriteria()
                    .andEqualTo("bwid", bwid)
                    .andEqualTo("type", type)
                    .andEqualTo("hadHandled", HandledEnum.NO.getCode());
            baBwErrorLogList = entityMapper.selectByExample(BaBwErrorLog.class, example);
        }
        return baBwErrorLogList;
    }

    /**
     * A blank id or flag, or an id with no row, does nothing. Otherwise the whole loaded row is
     * written back with only hadHandled changed.
     */
    @Override
    public void updateBaBwErrorLogHadHandled(String id, String hadHandled) {
        if (StringUtils.isNoneBlank(id, hadHandled)) {
            BaBwErrorLog baBwErrorLog = entityMapper.selectByPrimaryKey(BaBwErrorLog.class, id);
            if (null != baBwErrorLog) {
                baBwErrorLog.setHadHandled(hadHandled);
                entityMapper.updateByPrimaryKey(baBwErrorLog);
            }
        }
    }

    /**
     * Like getBaBwErrorLogListByBwid, but selects the unhandled logs of one type and message.
     */
    @Override
    public List<BaBwErrorLog> getBaBwErrorLogListByType(String errorType, String errorMessage) {
        List<BaBwErrorLog> baBwErrorLogList = new ArrayList<>();
        // The same blank-argument rule as the bwid query applies: a blank type or message yields
        // an empty list without querying.
        if (StringUtils.isNoneBlank(errorType, errorMessage)) {
            Example example = new Example(BaBwErrorLog.class);
            example.createCriteria()
                    .andEqualTo("type", errorType)
                    .andEqualTo("errorMsg", errorMessage)
                    .andEqualTo("hadHandled", HandledEnum.NO.getCode());
            baBwErrorLogList = entityMapper.selectByExample(BaBwErrorLog.class, example);
        }
        return baBwErrorLogList;
    }
}

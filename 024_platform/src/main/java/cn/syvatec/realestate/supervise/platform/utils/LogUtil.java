/*
 * Static helpers that save an XtLog row with level INFO or ERROR, a new id and the current time,
 * without request data. The Spring bean stores itself in a static field during @PostConstruct, so
 * the static methods can reach the injected mapper. Calling info or error before that
 * initialisation has run finds the static reference unset.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.XtLog;

import com.gtis.common.util.UUIDGenerator;

import java.util.Date;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogUtil {

    private static LogUtil logUtil;
    @Autowired
    private EntityMapper entityMapper;

    @PostConstruct
    public void init() {
        // Publishes this container-managed instance for the static methods below.
        logUtil = this;
        logUtil.entityMapper = entityMapper;
    }

    /**
     * Writes the message, handle and user as given; nothing is truncated or checked for null.
     */
    public static void info(String msg, String handle, String user) {
        XtLog xtLog = new XtLog();
        xtLog.setLogId(UUIDGenerator.generate());
        xtLog.setLogMsg(msg);
        xtLog.setHandleTime(new Date(System.currentTimeMillis()));
        xtLog.setLogLevel("INFO");
        xtLog.setLogHandle(handle);
        xtLog.setLoginUser(user);
        logUtil.entityMapper.saveOrUpdate(xtLog, xtLog.getLogId());
    }

    public static void error(String msg, String handle, String user) {
        XtLog xtLog = new XtLog();
        xtLog.setLogId(UUIDGenerator.generate());
        xtLog.setLogMsg(msg);
        xtLog.setHandleTime(new Date(System.currentTimeMillis()));
        xtLog.setLogLevel("ERROR");
        xtLog.setLogHandle(handle);
        xtLog.setLoginUser(user);
        logUtil.entityMapper.saveOrUpdate(xtLog, xtLog.getLogId());
    }

    /**
     * Replaces the mapper on this instance; the static helpers see it only if this is the instance
     * published by init.
     */
    public void setEntityMapper(EntityMapper entityMapper) {
        this.entityMapper = entityMapper;
    }
}

/*
 * Spring component that receives an EntityMapper and a ThreadPoolTaskExecutor by injection and
 * holds a few string constants. Both of its public methods have empty bodies, so calling either
 * one returns at once with no effect.
 */
package cn.syvatec.realestate.supervise.platform.main;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class RuleEngine {

    private static Logger logger = LoggerFactory.getLogger(RuleEngine.class);

    private String IS_SHOW_BJ = "1";

    /**
     * sql类型方法名bean
     */
    private static final String RULE_SQL_BEAN = "ruleSqlService";

    /**
     * sql类型规则
     */
    private static final String GZ_TYPE_SQL = "SQL";

    /**
     * Set to the moment this instance was constructed; nothing shown here changes it.
     */
    private Date lastExcuteTime = new Date(System.currentTimeMillis());

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;

    public void excuteTask() {
    }

    public void excuteDataTask() {
    }

}

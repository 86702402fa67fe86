/*
 * Registers as a Spring service a message check that passes true and code 300202, labelled the
 * registration sequence check, to AbstractCheckMessage; checkMessage only logs that name and
 * returns null.
 */
package cn.syvatec.realestate.supervise.server.common.impl.check;

import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.impl.AbstractCheckMessage;
import cn.syvatec.realestate.supervise.server.common.impl.CheckResultManage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DjSxCheck extends AbstractCheckMessage {
    private static final Logger LOGGER = LoggerFactory.getLogger(DjSxCheck.class);
    public DjSxCheck(){
        super(true,"300202");//登记时序检查
    }
    @Override
    public CheckResultManage checkMessage(MessageClient messages) {
        LOGGER.info("登记时序检查");
        return null;
    }
}

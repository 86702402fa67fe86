/*
 * Registers as a Spring service a message check that passes true and code 400102 to
 * AbstractCheckMessage; checkMessage only logs the graphic topology check name and returns null.
 */
package cn.syvatec.realestate.supervise.server.common.impl.check;

import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.impl.AbstractCheckMessage;
import cn.syvatec.realestate.supervise.server.common.impl.CheckResultManage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TuXingTuPuCheck extends AbstractCheckMessage {
    private static final Logger LOGGER = LoggerFactory.getLogger(TuXingTuPuCheck.class);
    public TuXingTuPuCheck(){
        super(true,"400102");
    }

    @Override
    public CheckResultManage checkMessage(MessageClient messages) {
        LOGGER.info("图形拓扑检查");
        return null;
    }
}

/*
 * Registers as a Spring service a message check that passes true and code 300301, labelled the
 * real-estate unit parcel check, to AbstractCheckMessage; checkMessage only logs that name and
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
public class BdcZdCheck extends AbstractCheckMessage {
    private static final Logger LOGGER = LoggerFactory.getLogger(BdcZdCheck.class);
    public BdcZdCheck(){
         //不动产单元宗地检查
        super(true,"300301");
    }

    @Override
    public CheckResultManage checkMessage(MessageClient messages) {
        LOGGER.info("不动产单元宗地检查");
        return null;
    }
}

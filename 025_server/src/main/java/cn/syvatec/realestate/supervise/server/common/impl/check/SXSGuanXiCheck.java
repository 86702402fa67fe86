/*
 * Registers as a Spring service a message check that passes true and code 300201, labelled the
 * predecessor/successor relation check, to AbstractCheckMessage; checkMessage only logs that name
 * and returns null.
 */
package cn.syvatec.realestate.supervise.server.common.impl.check;

import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.impl.AbstractCheckMessage;
import cn.syvatec.realestate.supervise.server.common.impl.CheckResultManage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SXSGuanXiCheck  extends AbstractCheckMessage{
    private static final Logger LOGGER = LoggerFactory.getLogger(SXSGuanXiCheck.class);
    public SXSGuanXiCheck(){
        super(true,"300201");//上下手关系检查
    }
    @Override
    public CheckResultManage checkMessage(MessageClient messages) {
        LOGGER.info("上下手关系检查");
        return null;
    }
}

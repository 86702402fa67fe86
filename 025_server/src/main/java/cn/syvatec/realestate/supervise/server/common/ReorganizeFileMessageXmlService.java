/*
 * Declares a service that turns one FileMessage into reorganized String content.
 */
package cn.syvatec.realestate.supervise.server.common;

import cn.syvatec.realestate.supervise.model.FileMessage;

public interface ReorganizeFileMessageXmlService {
    String getReorganizedFileMessageContent(FileMessage fileMessage);
}

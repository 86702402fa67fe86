/*
 * Maps one FileMessage to a ServeLog, which holds error strings.
 */
package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.model.FileMessage;

public interface Serve {

    /**
     * 详情
     * @param fileMessage
     * @return
     */
    public ServeLog serveDetail(FileMessage fileMessage);
}

/*
 * Base for controllers: gives each subclass a logger named after its runtime class and an injected
 * message provider.
 */
package cn.syvatec.realestate.accept.web;

import cn.syvatec.realestate.common.core.support.i18n.MessageProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseController {
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    protected MessageProvider messageProvider;
}

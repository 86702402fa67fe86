/*
 * Implements TjBdcFdcqService with no methods of its own; the class holds only an autowired
 * TjBdcFdcqMapper field.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcFdcqMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcFdcqService;

import org.springframework.beans.factory.annotation.Autowired;

public class TjBdcFdcqServiceImpl implements TjBdcFdcqService {
    @Autowired
    TjBdcFdcqMapper tjBdcFdcqMapper;
}

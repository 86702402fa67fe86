/*
 * Implements TjBdcYgService with no methods of its own; the class holds only an autowired
 * TjBdcYgMapper field.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcYgMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcYgService;

import org.springframework.beans.factory.annotation.Autowired;

public class TjBdcYgServiceImpl implements TjBdcYgService {
    @Autowired
    private TjBdcYgMapper tjBdcYgMapper;
}

/*
 * Registers a Spring bean for BdcSlSjclService that adds no methods.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlSjclService;

import org.springframework.stereotype.Service;

@Service
public class BdcSlSjclServiceImpl implements BdcSlSjclService {
}

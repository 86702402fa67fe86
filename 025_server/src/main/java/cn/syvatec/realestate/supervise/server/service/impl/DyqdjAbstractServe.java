package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 抵押权登记
 */
@Service
public class DyqdjAbstractServe extends AbstractServeDetail {
}

package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 地役权登记
 */
@Service
public class DyiqdjAbstractServe extends AbstractServeDetail {
}

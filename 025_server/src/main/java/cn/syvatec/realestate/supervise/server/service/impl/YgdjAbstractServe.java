package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 预告登记
 */
@Service
public class YgdjAbstractServe extends AbstractServeDetail {
}

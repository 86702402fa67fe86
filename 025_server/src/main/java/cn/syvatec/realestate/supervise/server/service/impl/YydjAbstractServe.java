package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 异议登记
 */
@Service
public class YydjAbstractServe extends AbstractServeDetail {
}

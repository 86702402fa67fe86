package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 查封登记
 */
@Service
public class CfdjAbstractServe extends AbstractServeDetail {
}

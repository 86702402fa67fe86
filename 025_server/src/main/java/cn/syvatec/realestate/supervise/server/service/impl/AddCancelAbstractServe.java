package cn.syvatec.realestate.supervise.server.service.impl;

import org.springframework.stereotype.Service;

/**
 * 变更、注销、更正登记：旧记录移入历史表，再写入新记录
 */
@Service
public class AddCancelAbstractServe extends AbstractServeDetail {
}

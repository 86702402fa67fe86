/*
 * Returns the total and used size that the mapper reports for a named tablespace, giving zero when
 * the mapper returns null.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjZyxxMapper;
import cn.syvatec.realestate.supervise.platform.service.TjZyxxService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjZyxxServiceImpl implements TjZyxxService {
    @Autowired
    TjZyxxMapper tjZyxxMapper;
    @Override
    public BigDecimal getAllZyxx(String TABLESPACE_NAME){
        BigDecimal zyxxBakSum = tjZyxxMapper.getAllZyxx(TABLESPACE_NAME);
        // A null result becomes 0, so callers can add or divide without a null check; getUsedZyxx
        // below does the same.
        if (null == zyxxBakSum){
            zyxxBakSum=new BigDecimal(0);
        }
        return zyxxBakSum;
    }

    @Override
    public BigDecimal getUsedZyxx(String TABLESPACE_NAME) {
        BigDecimal zyxxBakUsed = tjZyxxMapper.getUsedZyxx(TABLESPACE_NAME);
        if (null == zyxxBakUsed){
            zyxxBakUsed=new BigDecimal(0);
        }
        return zyxxBakUsed;
    }
}

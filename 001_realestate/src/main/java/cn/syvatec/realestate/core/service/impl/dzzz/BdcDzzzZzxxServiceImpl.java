/*
 * Turns stored certificate records into BdcDzzzZzxx objects, found by certificate id or by
 * certificate identifier. Dozer copies the record's fields into the result, the czztdm field is
 * decrypted with SM4, and then any business-info row for the same certificate id is copied over
 * the same object. Both lookups return null when no record exists.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzYwxxMapper;
import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzZzxxMapper;
import cn.syvatec.realestate.core.model.domain.BdcDzzzYwxxDo;
import cn.syvatec.realestate.core.model.domain.BdcDzzzZzxxDO;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZzxxService;
import cn.syvatec.realestate.commons.utils.SM4Util;

import javax.annotation.Resource;

import org.dozer.DozerBeanMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzZzxxServiceImpl implements BdcDzzzZzxxService {
    private final Logger logger = LoggerFactory.getLogger(BdcDzzzZzxxServiceImpl.class);

    @Autowired
    private BdcDzzzZzxxMapper bdcDzzzZzxxMapper;

    @Autowired
    private BdcDzzzYwxxMapper bdcDzzzYwxxMapper;

    @Resource(name = "dozerBeanMapper")
    private DozerBeanMapper dozerBeanMapper;

    @Override
    public BdcDzzzZzxx getBdcDzzzZzxxByZzid(String zzid) {
        BdcDzzzZzxxDO bdcDzzzZzxxDO = bdcDzzzZzxxMapper.queryBdcDzzzZzxxByZzid(zzid);
        if (null != bdcDzzzZzxxDO) return getBdcDzzzZzxxFromBdcDzzzZzxxDO(bdcDzzzZzxxDO, new BdcDzzzZzxx());
        return null;
    }

    @Override
    public BdcDzzzZzxx getBdcDzzzZzxxByZzbs(String zzbs) {
        BdcDzzzZzxxDO bdcDzzzZzxxDO = bdcDzzzZzxxMapper.queryBdcDzzzZzxxByZzbs(zzbs);
        if (null != bdcDzzzZzxxDO) return getBdcDzzzZzxxFromBdcDzzzZzxxDO(bdcDzzzZzxxDO, new BdcDzzzZzxx());
        return null;
    }

    @Override
    public BdcDzzzZzxx getBdcDzzzZzxxFromBdcDzzzZzxxDO(BdcDzzzZzxxDO bdcDzzzZzxxDO, BdcDzzzZzxx bdcDzzzZzxx) {
        if (null != bdcDzzzZzxxDO) {
            // A null target is replaced with a new object; with a null source, the given target,
            // possibly null, is returned untouched.
            if (bdcDzzzZzxx == null) bdcDzzzZzxx = new BdcDzzzZzxx();
            dozerBeanMapper.map(bdcDzzzZzxxDO, bdcDzzzZzxx);
            // Stored czztdm is SM4-encrypted in ECB mode. This call overwrites the ciphertext
            // Dozer just copied with the decrypted value, so it must come after the map call.
            bdcDzzzZzxx.setCzztdm(SM4Util.decryptData_ECB(bdcDzzzZzxxDO.getCzztdm(), SM4Util.BASE64_STR));
            //其他信息
            BdcDzzzYwxxDo bdcDzzzYwxxDo = bdcDzzzYwxxMapper.queryYwxxByZzid(bdcDzzzZzxxDO.getZzid());
            if (null != bdcDzzzYwxxDo) getZzxxFromYwxx(bdcDzzzYwxxDo, bdcDzzzZzxx);
        }
        return bdcDzzzZzxx;
    }

    private BdcDzzzZzxx getZzxxFromYwxx(BdcDzzzYwxxDo bdcDzzzYwxxDo, BdcDzzzZzxx bdcDzzzZzxx) {
        // Mutates and returns the same object it was given; the caller above relies on the
        // mutation and ignores the return value.
        if (null != bdcDzzzYwxxDo) dozerBeanMapper.map(bdcDzzzYwxxDo, bdcDzzzZzxx);
        return bdcDzzzZzxx;
    }
}

/*
 * Records a certificate push: it receives or looks up a certificate record, maps it into a push
 * row, fills in the city name and the other-status text, inserts the row, and then upserts a
 * per-certificate push status. The string overload runs asynchronously on the "taskExecutor" pool,
 * delegates to the record overload and discards its response. The record overload reports database
 * failures through a response model instead of throwing.
 */
package cn.syvatec.realestate.core.service.impl.ysj;

import cn.syvatec.realestate.commons.utils.StringUtil;
import cn.syvatec.realestate.core.mapper.sjysj.BdcDzzzYsjMapper;
import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.domain.BdcDzzzConfigDo;
import cn.syvatec.realestate.core.model.domain.BdcDzzzYsjtsxxDo;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.model.em.ResponseEnum;
import cn.syvatec.realestate.core.model.ysj.DzzzYsjHlj;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzConfigService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZzxxService;
import cn.syvatec.realestate.core.service.ysj.BdcDzzzYsjTsService;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.util.Constants;
import cn.syvatec.realestate.util.DateUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.dozer.DozerBeanMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzYsjTsServiceImpl implements BdcDzzzYsjTsService {
    @Autowired
    BdcDzzzConfigService bdcDzzzConfigService;
    @Resource(name = "dozerBeanMapper")
    private DozerBeanMapper dozerBeanMapper;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    private BdcDzzzYsjMapper bdcDzzzYsjMapper;
    @Autowired
    BdcDzzzService bdcDzzzService;
    @Autowired
    private BdcDzzzZzxxService bdcDzzzZzxxService;
    private final Logger logger;

    public BdcDzzzYsjTsServiceImpl() {
        this.logger = LoggerFactory.getLogger(this.getClass());
    }

    @Async("taskExecutor")
    public void dzzzYsjTs(String zzbs) {
        BdcDzzzZzxx bdcDzzzZzxx = this.bdcDzzzZzxxService.getBdcDzzzZzxxByZzbs(zzbs);
        if (null != bdcDzzzZzxx) {
            this.dzzzYsjTs(bdcDzzzZzxx);
        }

    }

    public DzzzResponseModel dzzzYsjTs(BdcDzzzZzxx bdcDzzzZzxx) {
        Date now = DateUtil.now();
        DzzzYsjHlj dzzzYsjHlj = new DzzzYsjHlj();
        // Copies matching properties from the certificate; any id copied here is then replaced by
        // a fresh 32-character UUID, so each push gets its own row.
        this.dozerBeanMapper.map(bdcDzzzZzxx, dzzzYsjHlj);
        dzzzYsjHlj.setId(StringUtil.getUUID32());
        // Config is looked up by unit code only; with no config, the city name keeps whatever the
        // mapping produced.
        BdcDzzzConfigDo bdcDzzzConfigDo = this.bdcDzzzConfigService.queryConfigDoByZzxx(bdcDzzzZzxx.getDwdm(), null, null);
        if (null != bdcDzzzConfigDo) {
            dzzzYsjHlj.setSzsmc(bdcDzzzConfigDo.getSzsmc());
        }

        // Certificates take their own qlqtzk and proofs take their qt text; any other type code
        // leaves the mapped value in place.
        if (StringUtils.equals(Constants.BDC_ZZLXDM_ZS, bdcDzzzZzxx.getZzlxdm())) {
            dzzzYsjHlj.setQlqtzk(bdcDzzzZzxx.getQlqtzk());
        } else if (StringUtils.equals(Constants.BDC_ZZLXDM_ZM, bdcDzzzZzxx.getZzlxdm())) {
            dzzzYsjHlj.setQlqtzk(bdcDzzzZzxx.getQt());
        }

        // Marks the row as an insert with operation "i" and stamps it with the same time saved in
        // the status record below.
        dzzzYsjHlj.setCdOperation("I".toLowerCase());
        dzzzYsjHlj.setCdTime(now);

        try {
            this.bdcDzzzYsjMapper.insertYsjtsxx(dzzzYsjHlj);
            // Keeps one status row per certificate identifier: saveOrUpdate keyed on zzbs
            // overwrites the previous state and push time when the same certificate is pushed
            // again.
            BdcDzzzYsjtsxxDo ysjtsxxDo = new BdcDzzzYsjtsxxDo(bdcDzzzZzxx.getZzbs(), bdcDzzzZzxx.getZzzt(), now);
            this.entityMapper.saveOrUpdate(ysjtsxxDo, ysjtsxxDo.getZzbs());
        } catch (Exception e) {
            return this.bdcDzzzService.dzzzResponseFalse(ResponseEnum.DATABASE_INSERT.getCode(), e.getMessage());
        }

        return this.bdcDzzzService.dzzzResponseSuccess();
    }
}

/*
 * Publishes one electronic-licence record to an exchange store as two rows, an ExIndex row
 * describing the licence and an ExReconciliation row for the same batch, then records the push
 * through BdcDzzwTsxxService. The record overload does the work. The zzbs overload loads the
 * record first and skips unknown ids, and the list overload pushes each element by zzbs with tsfs
 * "2". Both rows share the batch number from getCdBach and the implementation code. Any failure is
 * logged rather than rethrown.
 */
package cn.syvatec.realestate.core.service.impl.dzzw;

import cn.syvatec.realestate.core.model.dzzw.ExIndex;
import cn.syvatec.realestate.core.model.dzzw.ExReconciliation;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.service.dzzw.BdcDzzwTsService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzwTsxxService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZdZzlxService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZzxxService;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.util.BdcDzzzPdfUtil;
import cn.syvatec.realestate.util.Constants;
import cn.syvatec.realestate.util.DateUtil;
import cn.syvatec.realestate.util.DateUtils;
import cn.syvatec.realestate.util.SignatureUtil;
import cn.syvatec.realestate.util.StringConstants;

import java.util.List;
import java.util.Random;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description 电子证照推送至电子政务交换库
 */
public class BdcDzzwTsJsServiceImpl implements BdcDzzwTsService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    EntityMapper entityMapperZw;

    @Autowired
    BdcDzzzZdZzlxService bdcDzzzZdZzlxService;

    @Autowired
    BdcDzzwTsxxService bdcDzzwTsxxService;

    @Autowired
    BdcDzzzZzxxService bdcDzzzZzxxService;

    @Override
    public void dzzzDzzwTs(BdcDzzzZzxx zzxxDO, String tsfs) {
        // 生成出证批次号,设置批次号
        String cdBatch = getCdBach();
        ExIndex exIndex = new ExIndex();
        // The licence id zzbs serves as the index row's GUID.
        exIndex.setRowGuid(zzxxDO.getZzbs());
        exIndex.setCdTime(DateUtil.getDateTime());
        exIndex.setCdBatch(cdBatch);
        exIndex.setDataSource(StringConstants.DZZW_JS_DATASOURCE);
        // 按证照类型代码确定实现编码
        String implementCode = null;
        // implementCode stays null when zzlxdm matches neither the ZS nor the ZM type code, and
        // both rows then carry that null.
        if (StringUtils.equals(Constants.BDC_ZZLXDM_ZS, zzxxDO.getZzlxdm())){
            implementCode = StringConstants.IMPLEMENT_CODE_ZS;
        }else if (StringUtils.equals(Constants.BDC_ZZLXDM_ZM, zzxxDO.getZzlxdm())){
            implementCode = StringConstants.IMPLEMENT_CODE_ZM;
        }
        exIndex.setImplementCode(implementCode);
        exIndex.setZzmc(bdcDzzzZdZzlxService.getZzlxmcByZzlxdm(zzxxDO.getZzlxdm()));
        // cdOperation is set only for status Y or N; any other zzzt, null included, leaves it
        // unset.
        if (Constants.BDC_DZZZ_ZZZT_Y.equals(zzxxDO.getZzzt())) {
            exIndex.setCdOperation(StringConstants.CD_OPERATION_ISSUED);
        } else if (Constants.BDC_DZZZ_ZZZT_N.equals(zzxxDO.getZzzt())) {
            exIndex.setCdOperation(StringConstants.CD_OPERATION_ABOLISHED);
        }
        exIndex.setZzbh(zzxxDO.getBdcqzh());
        exIndex.setZzbfjg(zzxxDO.getZzbfjg());
        exIndex.setZzbfjgdm(zzxxDO.getZzbfjgdm());
        exIndex.setCdState(Integer.valueOf("0"));
        exIndex.setZzbfjgxzqhdm(zzxxDO.getDwdm());
        exIndex.setZzbfrq(zzxxDO.getFzrq());
        exIndex.setCzzt(zzxxDO.getCzzt());
        exIndex.setCzztdm(zzxxDO.getCzztdm());
        exIndex.setCzztdmlx(zzxxDO.getCzztdmlx());
        exIndex.setCzztdmlxdm(zzxxDO.getCzztdmlxdm());
        exIndex.setZzyxqqsrq(zzxxDO.getZzyxqqsrq());
        exIndex.setZzyxqjzrq(zzxxDO.getZzyxqjzrq());
        // The reconciliation row repeats the index row's batch number and implementation code. It
        // counts one licence, because each call writes exactly one index row.
        ExReconciliation exReconciliation = new ExReconciliation();
        exReconciliation.setCdBatch(cdBatch);
        exReconciliation.setImplementCode(implementCode);
        exReconciliation.setExTableName(StringConstants.EX_TABLE_NAME);
        exReconciliation.setPushTime(DateUtil.now());
        exReconciliation.setCdCount(Integer.valueOf("1"));
        try{
            // The signature over getExchangeData(), keyed with BdcDzzzPdfUtil.SJDZZZ_APP_KEY, is
            // stored on the index before it is inserted. The three writes run in order, so a
            // failure in any one skips the later ones and is only logged.
            String signCode = SignatureUtil.signature(exIndex.getExchangeData(), BdcDzzzPdfUtil.SJDZZZ_APP_KEY);
            exIndex.setSignHashCode(signCode);
            entityMapperZw.insertSelective(exIndex);
            // 2.电子证照对账
            entityMapperZw.insertSelective(exReconciliation);
            // 3.保存推送信息
            bdcDzzwTsxxService.saveOrUpdate(zzxxDO, tsfs);
        } catch (Exception e) {
            logger.error("电子政务推送失败，zzbs：{}，tsfs：{}，异常信息：{}", zzxxDO.getZzbs(), tsfs, e);
        }
    }

    @Override
    public void dzzzDzzwTs(String zzbs, String tsfs){
        // An unknown zzbs returns quietly without writing anything.
        BdcDzzzZzxx bdcDzzzZzxx = bdcDzzzZzxxService.getBdcDzzzZzxxByZzbs(zzbs);
        if(null != bdcDzzzZzxx){
            dzzzDzzwTs(bdcDzzzZzxx, tsfs);
        }
    }

    @Override
    public void dzzzDzzwTs(List<BdcDzzzZzxx> list) {
        // A null or empty list does nothing. Elements are reloaded by zzbs, so the stored record
        // is pushed, not any unsaved changes on the passed objects.
        if (CollectionUtils.isNotEmpty(list)) {
            for (BdcDzzzZzxx zzxxDO : list) {
                dzzzDzzwTs(zzxxDO.getZzbs(), "2");
            }
        }
    }

    /**
     * Appends a random number from 0 to 99 to the timestamp without padding, so the length varies:
     * a draw of 7 adds one digit and 42 adds two. The random part makes it less likely that pushes
     * at the same instant share a batch number.
     */
    private String getCdBach(){
        String now = DateUtils.formatTime(DateUtil.now(), DateUtils.DATETIME_FORMAT_YMDHMSS);
        Random random = new Random();
        int r = random.nextInt(100);// 100以内的随机数
        return now+r;
    }
}

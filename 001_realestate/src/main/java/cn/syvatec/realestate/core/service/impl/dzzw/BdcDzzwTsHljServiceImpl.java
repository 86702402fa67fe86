/*
 * Pushes one electronic-licence record into the entityMapperZw store as an UpLicData row, then
 * records the push through BdcDzzwTsxxService. Every public entry point ends in dzzzDzzwTsExecute.
 * The zzbs overload loads the record first and does nothing when none is found, and the list
 * overload calls it once per element. Failures are logged and not rethrown.
 */
package cn.syvatec.realestate.core.service.impl.dzzw;

import cn.syvatec.realestate.core.model.dzzw.UpLicData;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.service.dzzw.BdcDzzwTsService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzwTsxxService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZdZzlxService;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZzxxService;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.util.Constants;
import cn.syvatec.realestate.util.DateUtil;
import cn.syvatec.realestate.util.DateUtils;
import cn.syvatec.realestate.util.PublicUtil;
import cn.syvatec.realestate.util.StringConstants;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dozer.DozerBeanMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description 电子证照推送至省级电子政务前置机
 */
public class BdcDzzwTsHljServiceImpl implements BdcDzzwTsService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    BdcDzzwTsxxService bdcDzzwTsxxService;

    @Resource(name = "dozerBeanMapper")
    private DozerBeanMapper dozerBeanMapper;

    @Autowired
    BdcDzzzZdZzlxService bdcDzzzZdZzlxService;

    @Autowired
    private BdcDzzzZzxxService bdcDzzzZzxxService;

    @Autowired
    EntityMapper entityMapperZw;


    @Override
    public void dzzzDzzwTs(BdcDzzzZzxx bdcDzzzZzxx, String tsfs) {
        dzzzDzzwTsExecute(bdcDzzzZzxx, tsfs);
    }

    /**
     * An unknown zzbs returns quietly: nothing is inserted and nothing is recorded.
     */
    @Override
    public void dzzzDzzwTs(String zzbs, String tsfs) {
        BdcDzzzZzxx bdcDzzzZzxx = bdcDzzzZzxxService.getBdcDzzzZzxxByZzbs(zzbs);
        if (null != bdcDzzzZzxx) {
            dzzzDzzwTsExecute(bdcDzzzZzxx, tsfs);
        }
    }

    /**
     * The batch number is the current time at second precision, so pushes made in the same second
     * get the same value.
     */
    private void dzzzDzzwTsExecute(BdcDzzzZzxx bdcDzzzZzxx, String tsfs) {
        // 出证批次号和同步类型I，D
        String cdBatch = DateUtils.formatTime(DateUtil.now(), DateUtils.DATETIME_FORMAT_YMDHMS);
        UpLicData upLicData = new UpLicData();
        // Dozer copies the matching fields first. The setters below then fill the remaining fields
        // and override any mapped value of the same name.
        dozerBeanMapper.map(bdcDzzzZzxx, upLicData);
        upLicData.setZzlxmc(bdcDzzzZdZzlxService.getZzlxmcByZzlxdm(bdcDzzzZzxx.getZzlxdm()));
        // The sync type defaults to DZZW_HLJ_TBLX_I and switches to DZZW_HLJ_TBLX_D only when zzzt
        // equals BDC_DZZZ_ZZZT_N. Any other status, null included, stays I.
        upLicData.setTblx(StringConstants.DZZW_HLJ_TBLX_I);
        if (Constants.BDC_DZZZ_ZZZT_N.equals(bdcDzzzZzxx.getZzzt())) {
            upLicData.setTblx(StringConstants.DZZW_HLJ_TBLX_D);
        }

        upLicData.setSjlydm(StringConstants.DZZW_HLJ_DATASOURCE);
        upLicData.setCdBatch(cdBatch);
        // Takes the first six characters of bdcdyh. StringUtils.substring gives null for a null
        // bdcdyh and the whole string when it is shorter than six.
        upLicData.setZzssxdbm(StringUtils.substring(bdcDzzzZzxx.getBdcdyh(), 0, 6));
        // Each date is converted only when present. A null date leaves that field as the mapping
        // left it.
        if(null != bdcDzzzZzxx.getFzrq())
            upLicData.setZzbfrq(PublicUtil.convertDateToStr(bdcDzzzZzxx.getFzrq()));
        if(null != bdcDzzzZzxx.getZzyxqqsrq())
            upLicData.setZzyxqqsrq(PublicUtil.convertDateToStr(bdcDzzzZzxx.getZzyxqqsrq()));
        if(null != bdcDzzzZzxx.getZzyxqjzrq())
            upLicData.setZzyxqjzrq(PublicUtil.convertDateToStr(bdcDzzzZzxx.getZzyxqjzrq()));

        // The insert runs before saveOrUpdate, so a failed insert is never recorded as pushed. The
        // exception is only logged, so a list push goes on to the next record.
        try{
            entityMapperZw.insertSelective(upLicData);
            bdcDzzwTsxxService.saveOrUpdate(bdcDzzzZzxx, tsfs);
        } catch (Exception e) {
            logger.error("省级电子政务前置机推送失败！证照标识: {}, 同步类型: {}，异常信息：{}", bdcDzzzZzxx.getZzbs(), "I", e);
        }

    }

    /**
     * A null or empty list does nothing. Each element must be non-null; it is reloaded by its zzbs
     * and pushed with tsfs "2".
     */
    @Override
    public void dzzzDzzwTs(List<BdcDzzzZzxx> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (BdcDzzzZzxx bdcDzzzZzxx : list) {
                dzzzDzzwTs(bdcDzzzZzxx.getZzbs(), "2");
            }
        }
    }
}

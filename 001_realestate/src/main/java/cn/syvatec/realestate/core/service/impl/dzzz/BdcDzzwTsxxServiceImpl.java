/*
 * Records push-status rows for certificates. Both public entry points funnel into one private
 * builder, which fills a BdcDzzzZwtsxxDo from certificate fields and stamps it with the current
 * time. The builder then sets a push flag from the certificate status and hands the row to the
 * generic entity mapper to insert or update, keyed by the certificate id.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZwtsxxDo;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzwTsxxService;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.util.Constants;
import cn.syvatec.realestate.util.DateUtil;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzwTsxxServiceImpl implements BdcDzzwTsxxService {

    @Autowired
    EntityMapper entityMapper;

    @Override
    public void updateTszt(List<String> zzbsList,Integer zzzt, String tsfs) {
        if (CollectionUtils.isNotEmpty(zzbsList)){
            for(String zzbs:zzbsList){
                // Batch updates carry only the identifier and status, so the type code, unit
                // number and id are null, and the id used as the save key is null as well.
                execute(zzbs,zzzt,null,null,null,tsfs);
            }
        }
    }

    @Override
    public void saveOrUpdate(BdcDzzzZzxx bdcDzzzZzxx,String tsfs){
        execute(bdcDzzzZzxx.getZzbs(),bdcDzzzZzxx.getZzzt(),bdcDzzzZzxx.getZzlxdm(),bdcDzzzZzxx.getBdcdyh(),bdcDzzzZzxx.getZzid(),tsfs);
    }

    private void execute(String zzbs,Integer zzzt,String zzlxdm,String bdcdyh,String zzid,String tsfs){
        BdcDzzzZwtsxxDo bdcDzzzZwtsxxDo =new BdcDzzzZwtsxxDo();
        bdcDzzzZwtsxxDo.setZzbs(zzbs);
        bdcDzzzZwtsxxDo.setZzlxdm(zzlxdm);
        bdcDzzzZwtsxxDo.setBdcdyh(bdcdyh);
        bdcDzzzZwtsxxDo.setZzid(zzid);
        bdcDzzzZwtsxxDo.setTsfs(tsfs);
        bdcDzzzZwtsxxDo.setTssj(DateUtil.now());
        // A status equal to the Y constant sets tszt to 1, and one equal to the N constant sets
        // zxtszt to 1. Any other value, including null, leaves both flags unset.
        if(Constants.BDC_DZZZ_ZZZT_Y.equals(zzzt)){
            bdcDzzzZwtsxxDo.setTszt(1);
        }
        if(Constants.BDC_DZZZ_ZZZT_N.equals(zzzt)){
            bdcDzzzZwtsxxDo.setZxtszt(1);
        }
        // The row's own zzid is the key for the save-or-update decision, so rows built from
        // saveOrUpdate are matched by certificate id.
        entityMapper.saveOrUpdate(bdcDzzzZwtsxxDo,bdcDzzzZwtsxxDo.getZzid());
    }

}

/*
 * Base ExcuteService implementation: checkInfos returns false, and excute and parseJson return
 * null. Subclasses override these and share getToken, which fetches a token from the hy.token.url
 * property's address.
 */
package cn.syvatec.realestate.supervise.exchange.service.sea.impl;

import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.gtis.config.AppConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeaDefaultExcuteServiceImpl implements ExcuteService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SeaDefaultExcuteServiceImpl.class);

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        return false;
    }
    @Override
    public Object excute(GxReqData gxReqData){ return null; }
    @Override
    public Object parseJson(Object obj) {
        return null;
    }
    
    //获取接口调用token
    public String getToken() {
        String token = "";
        try {
            String hyTokenUrl = AppConfig.getProperty("hy.token.url");
            token = HttpClientUtil.sendHttpClient(hyTokenUrl);
        } catch (IOException e){
            // An IOException is only logged, so the caller gets an empty string and has to cope
            // with a blank token.
            LOGGER.error("SeaDefaultExcuteServiceImpl.getToken.IOException !{}",e);
        }
        return token;
    }
}

/*
 * Static pass-through wrappers over YwApi for connecting, closing, SM4 hex encryption and
 * decryption, and SM2 signing and verification.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.supervise.model.yw_encrypt.YwApi;

import com.gtis.config.AppConfig;

import org.apache.commons.lang3.StringUtils;

public class NmYwSm4DecryptUtil {

    /**
     * Evaluated once at class load. It is true only when region.qhdm equals the fixed code and the
     * open switch property is true, which defaults to false. A configuration change takes effect
     * only after a reload.
     */
    public static final boolean NMG_ENCRYPT_YW_SM4 = StringUtils.equals("150000",AppConfig.getProperty("region.qhdm")) && AppConfig.getBooleanProperty("nmg.encrypt.yuweng.open", false);

    public static void getConnect(){
        YwApi.getConnect();
    }

    public static void getClose(){
        YwApi.close();
    }

    public static String decrypt(String text){
        text = YwApi.sm4DecryptHexStr(text);
        return text;
    }

    public static String encrypt(String text){
        return YwApi.sm4EncryptHexStr(text);
    }

    public static String sm2Sign(String text){
        return YwApi.sm2Sign(text);
    }

    public static Boolean sm2VerifySign(String sm2InData, String sm2SignHexData){return YwApi.sm2VerifySign(sm2InData,sm2SignHexData);}

}

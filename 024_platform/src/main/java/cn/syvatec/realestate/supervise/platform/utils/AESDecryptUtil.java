/*
 * Wraps AES encryption and decryption behind one setting. When the property aes.decrypt is exactly
 * "false", both methods return the input unchanged; otherwise they delegate to AESSecutiryUtil.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import com.gtis.config.AppConfig;

import org.apache.commons.lang3.StringUtils;

public class AESDecryptUtil {
    public static String decrypt(String data){
        String encrypt = AppConfig.getProperty("aes.decrypt");
        // The match is case-sensitive, so a missing or blank property, or "FALSE", still leads to
        // decryption.
        if(StringUtils.isNotBlank(encrypt) && StringUtils.equals(encrypt, "false")){
            return data;
        }
        return AESSecutiryUtil.decrypt(data);
    }

    public static String encrypt(String data){
        // This reads the same aes.decrypt key, so one setting turns off both directions together.
        String encrypt = AppConfig.getProperty("aes.decrypt");
        if(StringUtils.isNotBlank(encrypt) && StringUtils.equals(encrypt, "false")){
            return data;
        }
        return AESSecutiryUtil.encrypt(data);
    }
}

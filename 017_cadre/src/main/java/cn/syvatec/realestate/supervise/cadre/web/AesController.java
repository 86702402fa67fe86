/*
 * Exposes AES helpers over HTTP and repairs stored ciphertext. Three endpoints encrypt or decrypt
 * a request string and return the result under the key "aseInfo". Two endpoints walk every loaded
 * gb_cxxx or gb_fkxx row, decrypt each stored value with aesUtil.decrypt, and, when cclm flags the
 * result, retry with aesUtil.decryptNotUtf8. A retry that passes cclm is re-encrypted with
 * aesUtil.encrypt and saved. The table is then reloaded and the cclm outcome is logged per row.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.cadre.entity.GbCxxx;
import cn.syvatec.realestate.supervise.cadre.entity.GbFkxx;
import cn.syvatec.realestate.supervise.cadre.utils.ExampleUtil;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/aes")
public class AesController {

    private static final Logger LOGGER = LoggerFactory.getLogger(AesController.class);

    @Autowired
    AESUtil aesUtil;
    @Autowired
    EntityMapper entityMapper;

    @RequestMapping("")
    public String index(Model model) {
        // The configured cadre.url is handed to the view so the page can build its request URLs.
        String serverUrl = AppConfig.getProperty("cadre.url");
        model.addAttribute("serverUrl",serverUrl);
        return "/rlrw/jm";
    }

    @ResponseBody
    @RequestMapping(value = "getAesEncryptInfo")
    public Object getAesEncryptInfo(String paramStr) {
        Map<String, String> resMap = Maps.newHashMap();
        String res = "";
        // A null or blank paramStr skips the util entirely, so the response is {"aseInfo": ""}.
        if (StringUtils.isNotBlank(paramStr)) {
            res = aesUtil.encrypt(paramStr);
        }
        resMap.put("aseInfo", res);
        return resMap;
    }

    @ResponseBody
    @RequestMapping(value = "getAesDecryptInfo")
    public Object getAesDecryptInfo(String paramStr) {
        Map<String, String> resMap = Maps.newHashMap();
        String res = "";
        if (StringUtils.isNotBlank(paramStr)) {
            res = aesUtil.decrypt(paramStr);
        }
        resMap.put("aseInfo", res);
        return resMap;
    }


    /***
     * 再次验证解密后的字符存不存在非utf-8的情况
     *
     * @param paramStr
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getAesNotUtf8DecryptInfo")
    public Object getAesNotUtf8DecryptInfo(String paramStr) {
        // Same contract as getAesDecryptInfo but uses decryptNotUtf8, so a caller can compare both
        // decryptions of one ciphertext.
        Map<String, String> resMap = Maps.newHashMap();
        String res = "";
        if (StringUtils.isNotBlank(paramStr)) {
            res = aesUtil.decryptNotUtf8(paramStr);
        }
        resMap.put("aseInfo", res);
        return resMap;
    }


    /**
     * 解密gbcxxx，不解密xxid
     **/
    @RequestMapping(value = "dataEncryptGbcxxx")
    @ResponseBody
    public void encryptGbcxxx() {
        LOGGER.info("------开始修复数据:gb_cxxx------");
        Map<String, Object> param = Maps.newHashMap();
        // The example is built from an empty parameter map and is reused for the verification
        // query after the repair.
        ExampleUtil example = new ExampleUtil(GbCxxx.class, param);
        List<GbCxxx> gbCxxxList = entityMapper.selectByExample(GbCxxx.class, example);
        if (CollectionUtils.isNotEmpty(gbCxxxList)) {
            for (GbCxxx gbCxxx : gbCxxxList) {

                String xm = gbCxxx.getXm();
                String sfzh = gbCxxx.getSfzh();

                String decryptXm = aesUtil.decrypt(xm);
                String decryptSfzh = aesUtil.decrypt(sfzh);

                // The fallback runs only when the normal decryption looks garbled; if the fallback
                // also fails cclm, the stored value is left as it was and only logged.
                if (!cclm(decryptXm)) {
                    String resStr = aesUtil.decryptNotUtf8(xm);
                    if (!cclm(resStr)) {
                        LOGGER.info("------解密失败信息:gb_cxxx-----xxid:{},sfzh:{}", gbCxxx.getXxid(), gbCxxx.getSfzh());
                    }else{
                        // The fallback plaintext is re-encrypted with aesUtil.encrypt, the method
                        // getAesEncryptInfo also uses, and replaces the stored xm.
                        String tempStr = aesUtil.encrypt(resStr);
                        gbCxxx.setXm(tempStr);
                        LOGGER.info("------加密成功信息：gb_cxxx-----xxid:{},sfzh:{}", gbCxxx.getXxid(), gbCxxx.getSfzh());
                    }
                }
                if (!cclm(decryptSfzh)) {
                    String resStr = aesUtil.decryptNotUtf8(sfzh);
                    if (!cclm(resStr)) {
                        LOGGER.info("------解密失败信息:gb_cxxx-----xxid:{},sfzh:{}", gbCxxx.getXxid(), gbCxxx.getSfzh());
                    }else{
                        String tempStr = aesUtil.encrypt(resStr);
                        gbCxxx.setSfzh(tempStr);
                        LOGGER.info("------加密成功信息：gb_cxxx-----xxid:{},sfzh:{}", gbCxxx.getXxid(), gbCxxx.getSfzh());
                    }
                }

                // Every loaded row is saved by its xxid, whether or not any field was changed.
                entityMapper.saveOrUpdate(gbCxxx, gbCxxx.getXxid());
            }

            //修复完成后进行校验
            List<GbCxxx> gbCxxxes = entityMapper.selectByExample(example);
            // The second pass re-reads the rows and logs only cclm booleans for xm and sfzh, not
            // the decrypted text.
            if (CollectionUtils.isNotEmpty(gbCxxxes)) {
                for (GbCxxx gbCxxx : gbCxxxes) {

                    String xm = gbCxxx.getXm();
                    String sfzh = gbCxxx.getSfzh();

                    String decryptXm = aesUtil.decrypt(xm);
                    String decryptSfzh = aesUtil.decrypt(sfzh);

                    LOGGER.info("---修复后数据检查:xxid:{},xm:{},sfzh:{}", new Object[]{gbCxxx.getXxid(), cclm(decryptXm), cclm(decryptSfzh)});
                }
            }
            // Both this and the verification run only when the first query returned rows; an empty
            // table logs just the start message.
            LOGGER.info("------数据修复结束:gb_cxxx------");
        }
    }

    /***
     * gb_fkxx表的jtdz进行校验
     */
    @RequestMapping(value = "dataEncryptGbFkxx")
    @ResponseBody
    public void encryptGbFkxx() {
        LOGGER.info("------开始修复数据:GB_FKXX------");
        Map<String, Object> param = Maps.newHashMap();
        ExampleUtil example = new ExampleUtil(GbFkxx.class, param);
        List<GbFkxx> gbFkxxList = entityMapper.selectByExample(GbFkxx.class, example);
        if (CollectionUtils.isNotEmpty(gbFkxxList)) {
            for (GbFkxx gbFkxx : gbFkxxList) {

                String jtdz = gbFkxx.getJtdz();
                String decryptJtdz = aesUtil.decrypt(jtdz);
                // Same fallback rule as gb_cxxx, applied only to jtdz.
                if (!cclm(decryptJtdz)) {
                    String resStr = aesUtil.decryptNotUtf8(jtdz);
                    if (!cclm(resStr)) {
                        LOGGER.info("------解密失败信息:gb_fkxx-----xxid:{},fkid:{},fkqx:{}", new Object[]{gbFkxx.getXxid(), gbFkxx.getFkid(), gbFkxx.getFkqx()});
                    }else{
                        String tempStr = aesUtil.encrypt(resStr);
                        gbFkxx.setJtdz(tempStr);
                        LOGGER.info("------加密成功信息：gb_fkxx-----xxid:{},fkid:{},fkqx:{}", new Object[]{gbFkxx.getXxid(), gbFkxx.getFkid(), gbFkxx.getFkqx()});
                    }
                }

                // gb_fkxx rows are saved by fkid, not xxid.
                entityMapper.saveOrUpdate(gbFkxx, gbFkxx.getFkid());
            }

            //修复完成后进行校验
            List<GbFkxx> gbFkxxes = entityMapper.selectByExample(example);
            if (CollectionUtils.isNotEmpty(gbFkxxes)) {
                for (GbFkxx gbFkxx : gbFkxxes) {

                    String jtdz = gbFkxx.getJtdz();
                    String decryptJtdz = aesUtil.decrypt(jtdz);
                    LOGGER.info("---修复后数据检查:xxid:{},fkid:{},jtdz:{}", new Object[]{gbFkxx.getXxid(), gbFkxx.getFkid(), cclm(decryptJtdz)});
                }
            }
            LOGGER.info("------数据修复结束:gb_fkxx------");
        }
    }

    // 含有引号、问号、&、替换字符等乱码特征字符时返回false
    public static boolean cclm(String source) {
        // Returns true only if no character of source is one of the six listed characters or 65533
        // (U+FFFD, the Unicode replacement character). For example, "abc" gives true and "a?b"
        // gives false. Once cleared, the flag stays false, but the scan still runs to the end. An
        // empty string gives true, and a null source throws NullPointerException.
        boolean flag = true;
        char[] ws = {'"', '?', '\'', '&', 'ʢ', '½'};
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            for (int j = 0; j < ws.length; j++) {
                char v = ws[j];
                if (c == v) {
                    flag = false;
                }
            }
            if (c == 65533) {
                flag = false;
            }

        }
        return flag;
    }


}

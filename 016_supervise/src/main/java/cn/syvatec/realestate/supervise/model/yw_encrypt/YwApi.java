/*
 * Static wrapper around a single shared FmBaseApi device handle for Chinese national algorithms.
 * It covers SM4 encryption and decryption to hex or Base64, SM2 encryption, decryption, signing
 * and verification, SM3 digest and device-keyed HMAC, and building a sign string from @FieldSign
 * fields. getConnect must run first, because every crypto method calls fmapi directly, and all
 * operations use the same key index. SM4 ciphertext and SM2 signatures carry the prefix marker, so
 * encrypt and sign calls return prefixed input unchanged and decrypt calls return unprefixed input
 * unchanged. Because the device does no padding, SM4 padding is added and removed here.
 */
package cn.syvatec.realestate.supervise.model.yw_encrypt;

import cn.syvatec.realestate.supervise.common.FieldSign;

import com.brasalor.FMException;
import com.brasalor.FmBaseApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description 国密加密机 工具类
 */
public class YwApi {
    private static final Logger logger = LoggerFactory.getLogger(YwApi.class);
    /**
     * 填充模式：SM4加密前填充
     */
    private static final int SM4_ENCRYPT_MODEL = 1;

    /**
     * 填充模式：SM4解密后去除填充
     */
    private static final int SM4_DECRYPT_MODEL = 2;

    /**
     * FMBaseApi 基础Api
     */
    private static FmBaseApi fmapi;

    /**
     * 默认密码
     */
    private static String password = "DEVICE_PASSWORD";

    /**
     * KEY索引
     */
    private static int KEY_NUM = 1;
    /**
     * 成功状态码
     */
    private static int FME_OK = 0;

    /**
     * 字段标识前缀
     */
    public static final String prefix = "pamtgms";

    /**
     * 等号字符串
     */
    public static final String CONCAT_SYMBOL_EQ = "=";

    /**
     * &字符串
     */
    public static final String CONCAT_SYMBOL_AND = "&";

    /**
     * 英文逗号分割符
     */
    public static final String SPLIT_STR_COMMA = ",";
    /**
     * @description 连接加密机，初始化API，连接失败抛出异常
     */
    public static void getConnect() {
        // Obtains the singleton lazily, and each call opens the device again even if it is already
        // open.
        if (null == fmapi) {
            fmapi = FmBaseApi.getInstance();
        }
        try {
            fmapi.FM_CPC_OpenDevice(password.getBytes());
        } catch (FMException e) {
            e.printStackTrace();
            // The FMException is printed but not attached as the cause, so only this message
            // reaches callers.
            throw new RuntimeException("渔翁加密机连接异常");
        }
    }

    /**
     * @description 关闭连接
     */
    public static void close() {
        // Fetches the instance if needed, so close works even when getConnect was never called.
        if (null == fmapi) {
            fmapi = FmBaseApi.getInstance();
        }
        fmapi.FM_CPC_CloseDevice();
    }

    /**
     * @description SM4加密字符串，返回16进制字符串
     * @param sm4Indata 待加密String数据
     * @return 加密后的SM4 hex 字符串
     */
    public static String sm4EncryptHexStr(String sm4Indata) {
        StringBuilder ret_sm4Indata = new StringBuilder("");
        try {
            // Null and already-prefixed input come back untouched, which makes repeated encryption
            // a no-op.
            if (null == sm4Indata || sm4Indata.startsWith(prefix)) {
                return sm4Indata;
            }
            // Apache split drops empty tokens, so "a,,b" encrypts two parts and "" produces an
            // empty result. Each comma-separated part is encrypted on its own, so the comma
            // structure survives a decrypt round trip.
            String[] sm4IndataArr = StringUtils.split(sm4Indata, SPLIT_STR_COMMA);
            if (sm4IndataArr.length > 0) {
                for (String sm4IndataTemp : sm4IndataArr) {
                    // Parts left after the output passes 3500 characters are silently dropped. A
                    // part of up to 15 bytes becomes 16 padded bytes, which is 32 hex characters
                    // plus 7 prefix characters, so n parts take 40n-1 characters. The loop
                    // therefore breaks after 88 parts (3519 characters).
                    if (StringUtils.length(ret_sm4Indata) > 3500) {
                        break;
                    }
                    // Padding makes the length a multiple of 16, and the output buffer is sized to
                    // match; oulen is never read.
                    byte[] inData = padding(sm4IndataTemp.getBytes("UTF-8"), SM4_ENCRYPT_MODEL);
                    byte[] endata = new byte[inData.length];
                    int[] oulen = new int[1];
                    int rv = fmapi.FM_CPC_Encrypt(KEY_NUM, 8, 0, inData, inData.length, endata, oulen, null,0,null,0);
                    if (rv != FME_OK) {
                        logger.error(sm4Indata + "SM4加密失败！ FM_CPC_Encrypt 加密返回状态码：" + rv);
                        throw new RuntimeException(sm4Indata + "SM4加密失败！ FM_CPC_Encrypt 加密返回状态码：" + rv);
                    }
                    String encryptedHex = prefix + Hex.encodeHexString(endata);
                    // The comma is added only after the first part, because the builder is still
                    // blank before it.
                    if (StringUtils.isNotBlank(ret_sm4Indata)) {
                        ret_sm4Indata = ret_sm4Indata.append(SPLIT_STR_COMMA).append(encryptedHex);
                    } else {
                        ret_sm4Indata = ret_sm4Indata.append(encryptedHex);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this handler does not run in practice; if it did,
            // the partial result would be returned.
            e.printStackTrace();
        }
        return ret_sm4Indata.toString();
    }

    /**
         * @description SM4解密16进制字符串
         * @param sm4HexData 待解密16进制字符串
         * @return 解密后的SM4 String 字符串
         */
        public static String sm4DecryptHexStr(String sm4HexData) {
        StringBuilder ret_sm4HexData = new StringBuilder("");
        try {
            // Only the whole string's prefix is checked here, but the loop strips prefix-length
            // characters from every part. Every comma-separated part must therefore carry the
            // prefix.
            if (!StringUtils.isNotBlank(sm4HexData) || !sm4HexData.startsWith(prefix)) {
                return sm4HexData;
            }
            String[] sm4HexDataArr = StringUtils.split(sm4HexData, SPLIT_STR_COMMA);
            if (sm4HexDataArr.length > 0) {
                for (String sm4HexDataTemp : sm4HexDataArr) {
                    // Odd-length or non-hex text raises DecoderException, which is rethrown below
                    // as a RuntimeException carrying only its message.
                    byte[] inData = Hex.decodeHex(sm4HexDataTemp.substring(prefix.length()).toCharArray());
                    byte[] outdata = new byte[inData.length];
                    int[] oulen = new int[1];
                    int rv = fmapi.FM_CPC_Decrypt(KEY_NUM, 8, 0, inData, inData.length, outdata, oulen, null,0,null,0);
                    if (rv != FME_OK) {
                        logger.error(sm4HexData + "SM4解密失败！ FM_CPC_Decrypt 解密返回状态码：" + rv);
                        throw new RuntimeException(sm4HexData + "SM4解密失败！ FM_CPC_Encrypt 加密返回状态码：" + rv);
                    }
                    // Strips the padding recorded in the last byte, then joins the parts with
                    // commas, so "a,b" comes back as "a,b".
                    byte[] res = padding(outdata, SM4_DECRYPT_MODEL);
                    String ret = new String(res, "UTF-8");
                    if (StringUtils.isNotBlank(ret_sm4HexData)) {
                        ret_sm4HexData = ret_sm4HexData.append(SPLIT_STR_COMMA).append(ret);
                    } else {
                        ret_sm4HexData = ret_sm4HexData.append(ret);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (DecoderException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
        return ret_sm4HexData.toString();
    }

    /**
     * @description SM4加密字符串，返回base64字符串
     * @param sm4Indata 待加密字符串
     * @return 加密后的SM4 base64字符串
     */
    public static String sm4EncryptBase64Str(String sm4Indata) {
        // Unlike the hex variant, this encrypts the whole string as one unit, with no comma split
        // and no length cap. Every exception, including the status failure thrown inside, is
        // rewrapped as a RuntimeException with the same message.
        try {
            if (null == sm4Indata || sm4Indata.startsWith(prefix)) {
                return sm4Indata;
            }
            byte[] inData = padding(sm4Indata.getBytes("UTF-8"), SM4_ENCRYPT_MODEL);
            byte[] endata = new byte[inData.length];
            int[] oulen = new int[1];
            int rv = fmapi.FM_CPC_Encrypt(KEY_NUM, 8, 0, inData, inData.length, endata, oulen, null,0,null,0);
            if (rv != FME_OK) {
                logger.error(sm4Indata + "SM4加密失败！ FM_CPC_Encrypt 加密返回状态码：" + rv);
                throw new RuntimeException(sm4Indata + "SM4加密失败！ FM_CPC_Encrypt 加密返回状态码：" + rv);
            }
            // Base64 of the padded ciphertext; a 5-byte input pads to 16 bytes and encodes to 24
            // characters after the prefix.
            return prefix + Base64.encodeBase64String(endata);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * @description SM4解密base64字符串
     * @param sm4Data 待解密base64字符串
     * @return 解密后的SM4 String字符串
     */
    public static String sm4DecryptBase64tr(String sm4Data) {
        try {
            // Blank or unprefixed input is returned as is.
            if (StringUtils.isNotBlank(sm4Data) && sm4Data.startsWith(prefix)) {
                byte[] inData = Base64.decodeBase64(sm4Data.substring(prefix.length()));
                byte[] outdata = new byte[inData.length];
                int[] oulen = new int[1];
                int rv = fmapi.FM_CPC_Decrypt(KEY_NUM, 8, 0, inData, inData.length, outdata, oulen, null,0,null,0);
                if (rv != FME_OK) {
                    logger.error(sm4Data + "SM4解密失败！ FM_CPC_Decrypt 解密返回状态码：" + rv);
                    throw new RuntimeException(sm4Data + "SM4解密失败！ FM_CPC_Decrypt 解密返回状态码：" + rv);
                }
                // The padding byte count is taken from the decrypted block, so input not produced
                // by sm4EncryptBase64Str can yield a wrong length or an exception.
                byte[] res = padding(outdata, SM4_DECRYPT_MODEL);
                return new String(res, "UTF-8");
            } else {
                return sm4Data;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * @description SM2加密字符串，返回16进制字符串
     * @param sm2Indata 待加密字符串
     * @return 加密后的SM2 16进制字符串
     */
    public static String sm2EncryptHexStr(String sm2Indata) {
        try {
            // No prefix check is done here, and SM2 ciphertext gets no prefix, so these strings
            // cannot be told apart from plain text by the marker.
            if (!StringUtils.isNotBlank(sm2Indata)) {
                return sm2Indata;
            }
            byte[] inData = sm2Indata.getBytes("UTF-8");
            byte[] encData = new byte[260];
            int rv = fmapi.FM_CPC_ECCEncrypt(3, KEY_NUM, inData, inData.length, null, encData);
            if (rv != FME_OK) {
                logger.error(sm2Indata + "SM2加密失败！ FM_CPC_ECCEncrypt 加密返回状态码：" + rv);
                throw new RuntimeException(sm2Indata + "SM2加密失败！ FM_CPC_ECCEncrypt 加密返回状态码：" + rv);
            }
            // The whole fixed 260-byte buffer is encoded, so the result is always 520 hex
            // characters whatever the input length.
            return Hex.encodeHexString(encData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return sm2Indata;
        }
    }

    /**
     * @description SM2解密字符串，SM2是16进制字符串
     * @param sm2Hexdata 待解密16进制字符串
     * @return 解密后的SM2字符串
     */
    public static String sm2DecryptHexStr(String sm2Hexdata) {
        try {
            if (!StringUtils.isNotBlank(sm2Hexdata)) {
                return sm2Hexdata;
            }
            // Bad hex or encoding errors return the input unchanged instead of throwing, unlike
            // the SM4 hex decrypt.
            byte[] inData = Hex.decodeHex(sm2Hexdata.toCharArray());
            byte[] outData = new byte[inData.length];
            int[] outlen = new int[1];
            int rv = fmapi.FM_CPC_ECCDecrypt(3, KEY_NUM, inData, null, outData, outlen);
            if (rv != FME_OK) {
                logger.error(sm2Hexdata + "SM2解密失败！ FM_CPC_ECCDecrypt 解密返回状态码：" + rv);
                throw new RuntimeException(sm2Hexdata + "SM2解密失败！ FM_CPC_ECCDecrypt 解密返回状态码：" + rv);
            }
            // Only the outlen[0] bytes the device reports are decoded, not the whole buffer.
            return new String(outData, 0, outlen[0], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return sm2Hexdata;
        } catch (DecoderException e) {
            e.printStackTrace();
            return sm2Hexdata;
        }
    }

    /**
     * @description SM3 加密无Hmac初步加密
     * @param inData 未加密数据
     * @return SM3摘要，失败返回null
     */
    public static byte[] sm3Final(byte[] inData) {
        // Runs init, update and final on the shared device and returns the 32-byte digest. The
        // result is null for null input or a non-OK final status; the init and update results are
        // not checked.
        if (null != inData) {
            byte[] outdata = new byte[32];
            int[] outlen = new int[1];
            fmapi.FM_CPC_SM3Init(null, null, 0);
            fmapi.FM_CPC_SM3Update(inData, inData.length);
            int rv = fmapi.FM_CPC_SM3Final(outdata, outlen);
            if (rv == FME_OK) {
                return outdata;
            } else {
                logger.error("SM3Hash加密失败！ FM_CPC_SM3Final 加密返回状态码：" + rv);
            }
        }
        return null;
    }

    /**
     * @description SM3 HMAC加密,16进制返回
     * @param sm3Indata 待加密字符串
     * @return HMAC的16进制字符串，失败返回原字符串
     */
    public static String sm3HMacHexStr(String sm3Indata) {
        try {
            if (!StringUtils.isNotBlank(sm3Indata)) {
                return sm3Indata;
            }
            // k0opad and ctx hold the HMAC state between the init, update and final calls, so the
            // same arrays must go to all three.
            byte[] k0opad = new byte[64];
            byte[] ctx = new byte[512];
            byte[] inData = sm3Indata.getBytes("UTF-8");
            byte[] outdata = new byte[32];
            int[] outlen = new int[1];
            fmapi.FM_CPC_HMAC_INIT_Ctx(KEY_NUM, null, 0, k0opad, ctx);
            fmapi.FM_CPC_HMAC_UPDATE_Ctx(inData, inData.length, ctx);
            int rv = fmapi.FM_CPC_HMAC_FINAL_Ctx(k0opad, ctx, outdata, outlen);
            if (rv != FME_OK) {
                logger.error(sm3Indata + "SM3加密失败！ FM_CPC_SM3_Mac 加密返回状态码：" + rv);
                // A failed status returns the input itself, so a result equal to the input means
                // no HMAC was produced; success gives 64 hex characters.
                return sm3Indata;
            }
            return Hex.encodeHexString(outdata);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return sm3Indata;
        }
    }

     /**
      * @description SM2 签名
      * @param sm2SignData 待签名String字符串
      * @return 带前缀的SM2签名16进制字符串
      */
    public static String sm2Sign(String sm2SignData) {
        try {
            if (!StringUtils.isNotBlank(sm2SignData)) {
                return sm2SignData;
            }
            // Prefixed input is treated as already signed and returned unchanged.
            if (sm2SignData.startsWith(prefix)) {
                return sm2SignData;
            }
            byte[] inData = sm2SignData.getBytes("UTF-8");
            // The 32-byte SM3 digest is what gets signed, and sm2VerifySign hashes the same way so
            // the two match.
            inData = sm3Final(inData);
            byte[] signData = new byte[64];
            int rv = fmapi.FM_CPC_ECCSign(KEY_NUM, inData, inData.length, null, signData);
            if (rv != FME_OK) {
                logger.error(sm2SignData + "SM2签名失败！ FM_CPC_ECCSign 签名返回状态码：" + rv);
                return sm2SignData;
            }
            // A 64-byte signature becomes 128 hex characters, or 135 with the prefix.
            return prefix + Hex.encodeHexString(signData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return sm2SignData;
        }
    }

    /**
     * @description SM2 验签
     * @param sm2InData 待签名String字符串
     * @param sm2SignHexData SM2签名后的16进制字符串
     * @return 是否验签成功
     */
    public static boolean sm2VerifySign(String sm2InData, String sm2SignHexData) {
        try {
            if (!StringUtils.isNotBlank(sm2InData) || !StringUtils.isNotBlank(sm2SignHexData)) {
                return false;
            }
            // The prefix is optional here, so both sm2Sign output and bare hex are accepted.
            if (sm2SignHexData.startsWith(prefix)) {
                sm2SignHexData = sm2SignHexData.substring(prefix.length());
            }
            byte[] inData = sm2InData.getBytes("UTF-8");
            inData = sm3Final(inData);
            byte[] signData = Hex.decodeHex(sm2SignHexData.toCharArray());
            int rv = fmapi.FM_CPC_ECCVerify(KEY_NUM, null, inData, inData.length, signData);
            // Any non-OK device status counts as a failed verification, as do blank inputs and bad
            // hex.
            if (rv != FME_OK) {
                logger.error(sm2InData + "SM2验签失败！ FM_CPC_ECCVerify 验签返回状态码：" + rv);
                return false;
            }
            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        } catch (DecoderException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @description 填充数据，加密驱动没有加密填充
     * @param input 待填充的数据
     * @param mode 1为加密前填充，2为解密后去除填充，其他不处理
     * @return 填充后的数据
     */
    public static byte[] padding(byte[] input, int mode) {
        if (input == null) {
            return null;
        }
        byte[] ret ;
        if (mode == SM4_ENCRYPT_MODEL) {
            // p is always between 1 and 16. For example, 5 bytes gives p=11 and a 16-byte result,
            // 16 bytes gives p=16 and a 32-byte result, and empty input gives 16 bytes.
            int p = 16 - input.length % 16;
            ret = new byte[(input.length + p)];
            System.arraycopy(input, 0, ret, 0, input.length);
            // Only the final byte stores the count, and the other padding bytes stay zero; removal
            // reads only that byte.
            ret[input.length + p - 1] = (byte)p;
            return ret;
        } else {
            if (mode == SM4_DECRYPT_MODEL) {
                // Reads the count from the last byte, so empty input throws
                // ArrayIndexOutOfBoundsException; any other mode returns the input array itself.
                int p = input[input.length - 1];
                ret = new byte[input.length - p];
                System.arraycopy(input, 0, ret, 0, input.length - p);
                return ret;
            } else {
                return input;
            }
        }
    }

    /**
     * @description 取带FieldSign注解且值不为空的字段，拼接成A=1&B=2形式
     * @param obj 对象
     * @return 拼接后的字符串，对象为空返回null
     */
    public static String getObjectSignStr(Object obj) {
        if (null != obj) {
            StringBuilder res = new StringBuilder();
            // Only fields declared on the runtime class are read, not inherited ones, and the
            // order is whatever getDeclaredFields returns.
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                FieldSign fieldSign = field.getAnnotation(FieldSign.class);
                if (null != fieldSign) {
                    try {
                        // forceAccess=true lets private fields be read. Null values are skipped
                        // and an IllegalAccessException skips just that field. For example,
                        // annotated name="a" and age=3 give NAME=a&AGE=3, and an object with no
                        // annotated non-null fields gives "".
                        Object val = FieldUtils.readField(field, obj, true);
                        if (null != val) {
                            if (StringUtils.isNotBlank(res)) {
                                res.append(CONCAT_SYMBOL_AND).append(field.getName().toUpperCase()).append(CONCAT_SYMBOL_EQ).append(val.toString());
                            } else {
                                res.append(field.getName().toUpperCase()).append(CONCAT_SYMBOL_EQ).append(val.toString());
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            return res.toString();
        }

        return null;
    }
}

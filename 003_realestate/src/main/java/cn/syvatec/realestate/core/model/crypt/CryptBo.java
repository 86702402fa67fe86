/*
 * Holds four plain settings: whether request parameters are encrypted and with which key, and
 * whether returned results are decrypted and with which key. There is no logic; the booleans start
 * false and the keys null until set.
 */
package cn.syvatec.realestate.core.model.crypt;

public class CryptBo {
    //参数是否加密
    private boolean paramEncrypt;
    //参数加密密钥配置
    private String paramEncryptKey;

    //返回结果是否需要解密
    private boolean resDecrypt;
    //返回结果解密密钥配置
    private String resDecryptKey;


    public boolean isParamEncrypt() {
        return paramEncrypt;
    }

    public void setParamEncrypt(boolean paramEncrypt) {
        this.paramEncrypt = paramEncrypt;
    }

    public boolean isResDecrypt() {
        return resDecrypt;
    }

    public String getParamEncryptKey() {
        return paramEncryptKey;
    }

    public void setParamEncryptKey(String paramEncryptKey) {
        this.paramEncryptKey = paramEncryptKey;
    }

    public void setResDecrypt(boolean resDecrypt) {
        this.resDecrypt = resDecrypt;
    }

    public String getResDecryptKey() {
        return resDecryptKey;
    }

    public void setResDecryptKey(String resDecryptKey) {
        this.resDecryptKey = resDecryptKey;
    }
}

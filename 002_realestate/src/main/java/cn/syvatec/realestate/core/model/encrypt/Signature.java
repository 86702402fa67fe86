package cn.syvatec.realestate.core.model.encrypt;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.crypto.signers.StandardDSAEncoding;

import cn.syvatec.realestate.util.Base64Util;

/**
 * SM2 签名值 (r, s), 编码为 DER 后转 Base64
 * @ClassName cn.syvatec.realestate.core.model.encrypt.Signature
*/
public class Signature {
    private final BigInteger r;
    private final BigInteger s;

    public Signature(BigInteger r, BigInteger s) {
        this.r = r;
        this.s = s;
    }

    /**
     * @Description DER 编码的签名转对象, 无法解析时返回null
     * @param data DER 字节
     * @return Signature
     */
    public static Signature getDecode(byte[] data) {
        if (null == data) {
            return null;
        }
        try {
            BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(SM2.DOMAIN.getN(), data);
            return new Signature(rs[0], rs[1]);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * @Description 签名转 Base64 字符串 (DER 编码)
     * @return java.lang.String
     */
    public String getEncode() {
        return Base64Util.encodeByteToBase64Str(getDer());
    }

    byte[] getDer() {
        try {
            return StandardDSAEncoding.INSTANCE.encode(SM2.DOMAIN.getN(), r, s);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

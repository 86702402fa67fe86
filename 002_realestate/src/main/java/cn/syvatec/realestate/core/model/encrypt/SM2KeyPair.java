/*
 * Holds the public point and private scalar of one SM2 key pair as final fields, set once in the
 * constructor, as SM2.generateKeyPair builds them.
 */
package cn.syvatec.realestate.core.model.encrypt;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2 公私钥对
 * @ClassName cn.syvatec.realestate.core.model.encrypt.SM2KeyPair
*/
public class SM2KeyPair {
    private final ECPoint publicKey;
    private final BigInteger privateKey;

    public SM2KeyPair(ECPoint publicKey, BigInteger privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public ECPoint getPublicKey() {
        return publicKey;
    }

    public BigInteger getPrivateKey() {
        return privateKey;
    }
}

/*
 * Wraps the BouncyCastle SM2 engine and signer over one shared curve domain for key generation,
 * encryption, decryption, signing and verification. Each call builds a fresh engine or signer, so
 * the only instance state is the debug flag and one SecureRandom used for keys, encryption and
 * signing. Encryption and decryption must agree on the C1C3C2 order. Signatures leave sign as
 * Signature objects decoded from DER, and verify turns them back into DER.
 */
package cn.syvatec.realestate.core.model.encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2 (GM/T 0003, 曲线 sm2p256v1) 加密 解密 签名 验签, 基于 BouncyCastle.
 * 密文格式 C1C3C2, 明文与签名内容按 UTF-8 编码.
 * @ClassName cn.syvatec.realestate.core.model.encrypt.SM2
*/
public class SM2 {
    /**
     * The curve parameters are fetched once; DOMAIN is package-visible so Signature can reach the
     * group order N when it encodes and decodes r and s.
     */
    private static final X9ECParameters PARAMS = GMNamedCurves.getByName("sm2p256v1");
    static final ECDomainParameters DOMAIN = new ECDomainParameters(PARAMS.getCurve(), PARAMS.getG(), PARAMS.getN(), PARAMS.getH());
    /**
     * The same curve object that DOMAIN is built on.
     */
    public static final ECCurve curve = PARAMS.getCurve();

    private final boolean debug;
    /**
     * A single generator serves every call on this instance; the random values are needed for key
     * generation, for the ephemeral point in encryption and for k in signing.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * @param debug 为true时打印密钥与结果
     */
    public SM2(boolean debug) {
        this.debug = debug;
    }

    public SM2KeyPair generateKeyPair() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        // Keys come from the shared DOMAIN, so they fit the parameters that encrypt, decrypt, sign
        // and verify build.
        generator.init(new ECKeyGenerationParameters(DOMAIN, random));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        // The public key is the point Q and the private key is the scalar d, with Q = d·G.
        ECPoint publicKey = ((ECPublicKeyParameters) pair.getPublic()).getQ();
        BigInteger privateKey = ((ECPrivateKeyParameters) pair.getPrivate()).getD();
        if (debug) {
            System.out.println("SM2 private key: " + privateKey.toString(16));
        }
        return new SM2KeyPair(publicKey, privateKey);
    }

    public byte[] encrypt(String input, ECPoint publicKey) {
        // The C1C3C2 mode must match the one in decrypt; with a different order on either side,
        // decryption fails and returns null.
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // Encryption needs randomness for its ephemeral point, so the key is wrapped with random;
        // decryption is set up with the private key alone.
        engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(publicKey, DOMAIN), random));
        byte[] data = input.getBytes(StandardCharsets.UTF_8);
        try {
            return engine.processBlock(data, 0, data.length);
        } catch (InvalidCipherTextException e) {
            // The checked exception is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 明文, 密钥不符或密文损坏时返回null
     */
    public String decrypt(byte[] encryptData, BigInteger privateKey) {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, new ECPrivateKeyParameters(privateKey, DOMAIN));
        try {
            // A wrong key or altered bytes fail the engine's C3 hash check, and malformed input
            // can also throw at runtime; both cases return null, so a caller can't tell them
            // apart.
            return new String(engine.processBlock(encryptData, 0, encryptData.length), StandardCharsets.UTF_8);
        } catch (InvalidCipherTextException | RuntimeException e) {
            if (debug) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * @param M 签名内容
     * @param IDA 用户ID
     */
    public Signature sign(String M, String IDA, SM2KeyPair keyPair) {
        SM2Signer signer = new SM2Signer();
        // The user ID is hashed into the signed digest, so a verifier must pass the same IDA or
        // verification returns false.
        signer.init(true, new ParametersWithID(new ParametersWithRandom(
                new ECPrivateKeyParameters(keyPair.getPrivateKey(), DOMAIN), random), IDA.getBytes(StandardCharsets.UTF_8)));
        byte[] m = M.getBytes(StandardCharsets.UTF_8);
        signer.update(m, 0, m.length);
        try {
            // The signer outputs DER; getDecode turns it into r and s, and returns null if the
            // bytes can't be parsed.
            return Signature.getDecode(signer.generateSignature());
        } catch (CryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean verify(String M, Signature signature, String IDA, ECPoint publicKey) {
        SM2Signer signer = new SM2Signer();
        // Verification needs no randomness, only the public key and the same user ID used when
        // signing.
        signer.init(false, new ParametersWithID(new ECPublicKeyParameters(publicKey, DOMAIN), IDA.getBytes(StandardCharsets.UTF_8)));
        byte[] m = M.getBytes(StandardCharsets.UTF_8);
        signer.update(m, 0, m.length);
        try {
            // A null or malformed signature throws at runtime, and that is reported as false
            // rather than raised.
            return signer.verifySignature(signature.getDer());
        } catch (RuntimeException e) {
            return false;
        }
    }
}

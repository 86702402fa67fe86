package com.brasalor;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

/**
 * Stand-in for the com.brasalor crypto device SDK (the "渔翁" hardware security module). It does the
 * device's SM4 (ECB, no padding), SM2 encrypt/decrypt/sign/verify, SM3 and SM3-HMAC in software.
 * The keys the device keeps under a key index are derived from that index, so data stays readable
 * across restarts. Return codes: 0 is success, anything else a failure.
 */
public class FmBaseApi {

    public static final int FME_OK = 0;
    public static final int FME_ERR = 1;

    private static final FmBaseApi INSTANCE = new FmBaseApi();
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(SM2_CURVE.getCurve(),
            SM2_CURVE.getG(), SM2_CURVE.getN(), SM2_CURVE.getH());

    private final SecureRandom random = new SecureRandom();
    private final Map<byte[], HMac> hmacContexts = new IdentityHashMap<>();
    private SM3Digest sm3;

    public static FmBaseApi getInstance() {
        return INSTANCE;
    }

    /**
     * In this stub any non-null password opens the device and nothing is actually opened, whereas
     * the real SDK talks to a physical crypto device.
     */
    public int FM_CPC_OpenDevice(byte[] password) throws FMException {
        if (password == null) {
            throw new FMException("no device password");
        }
        return FME_OK;
    }

    public int FM_CPC_CloseDevice() {
        return FME_OK;
    }

    public int FM_CPC_Encrypt(int keyIndex, int alg, int mode, byte[] in, int inLen, byte[] out, int[] outLen,
                              byte[] iv, int ivLen, byte[] key, int keyLen) {
        return sm4(true, keyIndex, in, inLen, out, outLen);
    }

    public int FM_CPC_Decrypt(int keyIndex, int alg, int mode, byte[] in, int inLen, byte[] out, int[] outLen,
                              byte[] iv, int ivLen, byte[] key, int keyLen) {
        return sm4(false, keyIndex, in, inLen, out, outLen);
    }

    private int sm4(boolean encrypt, int keyIndex, byte[] in, int inLen, byte[] out, int[] outLen) {
        if (in == null || inLen % 16 != 0 || out == null || out.length < inLen) {
            return FME_ERR;
        }
        SM4Engine engine = new SM4Engine();
        engine.init(encrypt, new KeyParameter(Arrays.copyOf(derive("sm4", keyIndex), 16)));
        for (int i = 0; i < inLen; i += 16) {
            engine.processBlock(in, i, out, i);
        }
        if (outLen != null) {
            outLen[0] = inLen;
        }
        return FME_OK;
    }

    /**
     * Writes a 4-byte length and then the SM2 cipher text into out.
     */
    public int FM_CPC_ECCEncrypt(int alg, int keyIndex, byte[] in, int inLen, byte[] pubKey, byte[] out) {
        try {
            SM2Engine engine = new SM2Engine();
            engine.init(true, new ParametersWithRandom(publicKey(keyIndex), random));
            byte[] cipher = engine.processBlock(in, 0, inLen);
            if (out.length < cipher.length + 4) {
                return FME_ERR;
            }
            ByteBuffer.wrap(out).putInt(cipher.length).put(cipher);
            return FME_OK;
        } catch (Exception e) {
            return FME_ERR;
        }
    }

    public int FM_CPC_ECCDecrypt(int alg, int keyIndex, byte[] in, byte[] priKey, byte[] out, int[] outLen) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(in);
            byte[] cipher = new byte[buffer.getInt()];
            buffer.get(cipher);
            SM2Engine engine = new SM2Engine();
            engine.init(false, privateKey(keyIndex));
            byte[] plain = engine.processBlock(cipher, 0, cipher.length);
            if (plain.length > out.length) {
                return FME_ERR;
            }
            System.arraycopy(plain, 0, out, 0, plain.length);
            if (outLen != null) {
                outLen[0] = plain.length;
            }
            return FME_OK;
        } catch (Exception e) {
            return FME_ERR;
        }
    }

    public int FM_CPC_SM3Init(byte[] pubKey, byte[] id, int idLen) {
        sm3 = new SM3Digest();
        return FME_OK;
    }

    public int FM_CPC_SM3Update(byte[] in, int inLen) {
        if (sm3 == null) {
            return FME_ERR;
        }
        sm3.update(in, 0, inLen);
        return FME_OK;
    }

    public int FM_CPC_SM3Final(byte[] out, int[] outLen) {
        if (sm3 == null || out == null || out.length < sm3.getDigestSize()) {
            return FME_ERR;
        }
        int len = sm3.doFinal(out, 0);
        sm3 = null;
        if (outLen != null) {
            outLen[0] = len;
        }
        return FME_OK;
    }

    /**
     * Starts an SM3-HMAC with the key of keyIndex (or the given key); ctx identifies the computation.
     */
    public int FM_CPC_HMAC_INIT_Ctx(int keyIndex, byte[] key, int keyLen, byte[] k0opad, byte[] ctx) {
        HMac mac = new HMac(new SM3Digest());
        mac.init(new KeyParameter(key != null && keyLen > 0 ? Arrays.copyOf(key, keyLen) : derive("hmac", keyIndex)));
        synchronized (hmacContexts) {
            hmacContexts.put(ctx, mac);
        }
        return FME_OK;
    }

    public int FM_CPC_HMAC_UPDATE_Ctx(byte[] in, int inLen, byte[] ctx) {
        HMac mac;
        synchronized (hmacContexts) {
            mac = hmacContexts.get(ctx);
        }
        if (mac == null) {
            return FME_ERR;
        }
        mac.update(in, 0, inLen);
        return FME_OK;
    }

    /**
     * Writes as much of the 32-byte MAC as out holds.
     */
    public int FM_CPC_HMAC_FINAL_Ctx(byte[] k0opad, byte[] ctx, byte[] out, int[] outLen) {
        HMac mac;
        synchronized (hmacContexts) {
            mac = hmacContexts.remove(ctx);
        }
        if (mac == null || out == null) {
            return FME_ERR;
        }
        byte[] result = new byte[mac.getMacSize()];
        mac.doFinal(result, 0);
        int len = Math.min(result.length, out.length);
        System.arraycopy(result, 0, out, 0, len);
        if (outLen != null) {
            outLen[0] = len;
        }
        return FME_OK;
    }

    /**
     * Signs in with the SM2 key of keyIndex; the signature is r and s, 32 bytes each.
     */
    public int FM_CPC_ECCSign(int keyIndex, byte[] in, int inLen, byte[] priKey, byte[] sign) {
        try {
            SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
            signer.init(true, new ParametersWithRandom(privateKey(keyIndex), random));
            signer.update(in, 0, inLen);
            byte[] signature = signer.generateSignature();
            if (sign.length < signature.length) {
                return FME_ERR;
            }
            System.arraycopy(signature, 0, sign, 0, signature.length);
            return FME_OK;
        } catch (Exception e) {
            return FME_ERR;
        }
    }

    public int FM_CPC_ECCVerify(int keyIndex, byte[] pubKey, byte[] in, int inLen, byte[] sign) {
        try {
            SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
            signer.init(false, publicKey(keyIndex));
            signer.update(in, 0, inLen);
            return signer.verifySignature(sign) ? FME_OK : FME_ERR;
        } catch (Exception e) {
            return FME_ERR;
        }
    }

    /**
     * This stub makes each key from SM3 of a fixed text plus the key index, whereas the real
     * device uses the keys stored in it. Cipher texts, MACs and signatures made here therefore
     * never match ones made by a real device under the same index.
     */
    private static byte[] derive(String use, int keyIndex) {
        SM3Digest digest = new SM3Digest();
        byte[] seed = ("brasalor-" + use + "-key-" + keyIndex).getBytes(StandardCharsets.UTF_8);
        digest.update(seed, 0, seed.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    private static ECPrivateKeyParameters privateKey(int keyIndex) {
        BigInteger d = new BigInteger(1, derive("sm2", keyIndex))
                .mod(SM2_DOMAIN.getN().subtract(BigInteger.ONE)).add(BigInteger.ONE);
        return new ECPrivateKeyParameters(d, SM2_DOMAIN);
    }

    private static ECPublicKeyParameters publicKey(int keyIndex) {
        return new ECPublicKeyParameters(SM2_DOMAIN.getG().multiply(privateKey(keyIndex).getD()).normalize(),
                SM2_DOMAIN);
    }
}

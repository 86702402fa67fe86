/*
 * Mutable SM4 settings: a mode value, a 32-entry round-key array, and a padding flag.
 */
package cn.syvatec.realestate.supervise.exchange.model.encrypt;

public class SM4_Context {
    public int mode = 1;

    public long[] sk;

    public boolean isPadding = true;

    public SM4_Context() {
        this.sk = new long[32];
    }
}

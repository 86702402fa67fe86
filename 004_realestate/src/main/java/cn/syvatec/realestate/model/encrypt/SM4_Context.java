/*
 * Public mutable holder of a mode value, a padding flag that defaults to true, and a long array of
 * 32 elements.
 */
package cn.syvatec.realestate.model.encrypt;

public class SM4_Context {
    public int mode = 1;
    public long[] sk;
    public boolean isPadding = true;

    public SM4_Context() {
        this.sk = new long[32];
    }
}

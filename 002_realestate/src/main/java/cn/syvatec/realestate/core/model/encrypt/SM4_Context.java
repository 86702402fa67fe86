/*
 * Plain mutable holder whose constructor sets mode to 1, isPadding to true and sk to a zeroed
 * array of 32 longs.
 */
package cn.syvatec.realestate.core.model.encrypt;

/**
 * @ClassName cn.syvatec.realestate.core.model.encrypt.SM4_Context
*/
public class SM4_Context {
    public int mode;
    public long[] sk;
    public boolean isPadding;

    public SM4_Context()
    {
        this.mode = 1;
        this.isPadding = true;
        this.sk = new long[32];
    }
}

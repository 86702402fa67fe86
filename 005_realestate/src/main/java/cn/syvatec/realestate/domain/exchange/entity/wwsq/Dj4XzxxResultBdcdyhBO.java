/*
 * Holds three String values for one entry of the list in Dj4XzxxResultBO. Plain getters and
 * setters store the values unchecked, and equals, hashCode and toString cover all three fields in
 * declaration order.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

public class Dj4XzxxResultBdcdyhBO {
    //不动产单元号
    private String bdcdyh;
    //异常信息描述
    private String msg;
    //异常信息类型
    private String yzlx;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getMsg() {
        return msg;
    }

    public String getYzlx() {
        return yzlx;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setYzlx(String yzlx) {
        this.yzlx = yzlx;
    }

    /**
     * equals consults this on the other object, so a subclass that narrows it cannot be equal to a
     * plain instance in either direction.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Dj4XzxxResultBdcdyhBO;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4XzxxResultBdcdyhBO)) return false;
        final Dj4XzxxResultBdcdyhBO other = (Dj4XzxxResultBdcdyhBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final Object this$yzlx = this.getYzlx();
        final Object other$yzlx = other.getYzlx();
        if (this$yzlx == null ? other$yzlx != null : !this$yzlx.equals(other$yzlx)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With all three fields null, the hash works out as ((1 * 59 + 43) * 59 + 43) * 59 + 43 =
        // 357642. A non-null field replaces its 43 with its String.hashCode.
        final int PRIME = 59;
        int result = 1;
        final Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final Object $yzlx = this.getYzlx();
        result = result * PRIME + ($yzlx == null ? 43 : $yzlx.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Also supplies each entry's text inside Dj4XzxxResultBO.toString through List.toString. A
        // null field prints as the word null.
        return "Dj4XzxxResultBdcdyhBO(bdcdyh=" + this.getBdcdyh() + ", msg=" + this.getMsg() + ", yzlx=" + this.getYzlx() + ")";
    }
}

/*
 * Holds the rocketmq.* settings that DzzzConfig binds. Unset properties keep the defaults: one to
 * four consume threads and one message per batch.
 */
package cn.syvatec.realestate.core.support.config.rocketmq;

/**
 * Settings of the RocketMQ consumers.
 */
public class RocketMQProperties {

    /**
     * Stays null unless rocketmq.namesrvAddr is set.
     */
    private String namesrvAddr;

    private int consumeThreadMin = 1;

    private int consumeThreadMax = 4;

    private int consumeMessageBatchMaxSize = 1;

    public String getNamesrvAddr() {
        return namesrvAddr;
    }

    public void setNamesrvAddr(String namesrvAddr) {
        this.namesrvAddr = namesrvAddr;
    }

    public int getConsumeThreadMin() {
        return consumeThreadMin;
    }

    public void setConsumeThreadMin(int consumeThreadMin) {
        this.consumeThreadMin = consumeThreadMin;
    }

    public int getConsumeThreadMax() {
        return consumeThreadMax;
    }

    public void setConsumeThreadMax(int consumeThreadMax) {
        this.consumeThreadMax = consumeThreadMax;
    }

    public int getConsumeMessageBatchMaxSize() {
        return consumeMessageBatchMaxSize;
    }

    public void setConsumeMessageBatchMaxSize(int consumeMessageBatchMaxSize) {
        this.consumeMessageBatchMaxSize = consumeMessageBatchMaxSize;
    }

    /**
     * Prints every field, address included.
     */
    @Override
    public String toString() {
        return "RocketMQProperties{namesrvAddr='" + namesrvAddr + "', consumeThreadMin=" + consumeThreadMin
                + ", consumeThreadMax=" + consumeThreadMax + ", consumeMessageBatchMaxSize="
                + consumeMessageBatchMaxSize + '}';
    }
}

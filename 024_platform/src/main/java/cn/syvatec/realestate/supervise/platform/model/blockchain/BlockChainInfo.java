/*
 * Groups the inputs for one call: a channel, a chain code id and version, a function name and a
 * list of String arguments, all set and read through plain accessors.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

import java.util.List;

public class BlockChainInfo {
    private String channelId;
    private String chainCodeId;
    private String chainCodeVersion;
    private String funcName;
    private List<String> args;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChainCodeId() {
        return chainCodeId;
    }

    public void setChainCodeId(String chainCodeId) {
        this.chainCodeId = chainCodeId;
    }

    public String getChainCodeVersion() {
        return chainCodeVersion;
    }

    public void setChainCodeVersion(String chainCodeVersion) {
        this.chainCodeVersion = chainCodeVersion;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public List<String> getArgs() {
        return args;
    }

    /**
     * The list is kept as passed, not copied, so later changes by the caller show through getArgs;
     * it stays null until set.
     */
    public void setArgs(List<String> args) {
        this.args = args;
    }
}

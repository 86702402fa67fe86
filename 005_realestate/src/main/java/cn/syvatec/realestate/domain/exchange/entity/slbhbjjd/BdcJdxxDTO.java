/*
 * Describes one node entry of the progress reply as three Strings, with getters, setters and a
 * toString that BdcBjxxResponse relies on when printing its node list.
 */
package cn.syvatec.realestate.domain.exchange.entity.slbhbjjd;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "3.4.2	根据受理编号获取办件进度与办件节点接口 节点信息")
public class BdcJdxxDTO {
    @ApiModelProperty("节点状态")
    private String processState;
    @ApiModelProperty("节点名称")
    private String processName;
    /**
     * The node time is kept as text; nothing here parses it or checks its format, so ordering
     * nodes by time needs parsing by the caller.
     */
    @ApiModelProperty("节点时间")
    private String processTime;

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "BdcJdxxDTO{" +
                "processState='" + processState + '\'' +
                ", processName='" + processName + '\'' +
                ", processTime='" + processTime + '\'' +
                '}';
    }
}

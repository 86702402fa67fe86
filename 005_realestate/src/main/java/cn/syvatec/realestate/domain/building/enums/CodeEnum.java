package cn.syvatec.realestate.domain.building.enums;

/**
 * Code/message contract; implementations may return null from getDesc, as ErrorCodeEnum does.
 */
public interface CodeEnum {

    /**
     * 返回错误码
     * @return
     */
    String getCode();

    /**
     * 返回错误信息内容
     * @return
     */
    String getMsg();

    /**
     * 描述
     * @return
     */
    String getDesc();


}

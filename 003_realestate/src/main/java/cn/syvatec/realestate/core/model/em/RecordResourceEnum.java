/*
 * Enumerates the operation kinds recorded for operations, each pairing a short code (dm) with a
 * display label (mc). The private constructor fixes both values once per constant, getDm and getMc
 * expose them, and toString returns the label rather than the constant name.
 */
package cn.syvatec.realestate.core.model.em;

/**
 * 操作记录资源枚举
 */
public enum RecordResourceEnum {

    /**
     * 空
     */
    OPERATION_EMPTY("empty",""),
    /**
     * 查询
     */
    OPERATION_QUERY("query","查询"),
    /**
     * 修改
     */
    OPERATION_UPDATE("update","修改"),
    /**
     * 删除
     */
    OPERATION_DELETE("delete","删除"),
    /**
     * 新增
     */
    OPERATION_ADD("add","新增"),
    /**
     * 统计
     */
    OPERATION_STATISTICS("statistics","统计"),
    /**
     * 导出
     */
    OPERATION_EXPORT("export","导出"),
    /**
     * 查看
     */
    OPERATION_VIEW("view","查看"),
    /**
     * token
     */
    OPERATION_TOKEN("token","token"),
    /**
     * 签章
     */
    OPERATION_SIGN("sign","签章"),
    /**
     * 附图补充
     */
    OPERATION_FT("ft","附图补充"),
    /**
     * 融合
     */
    OPERATION_INTEGRATION("integration","融合"),
    /**
     * 回调
     */
    OPERATION_CALLBACK("callback","回调"),
    /**
     * 生成
     */
    OPERATION_CREATE("create","生成"),
    /**
     * 下载
     */
    OPERATION_DOWN("down","下载"),
    /**
     * 注销
     */
    OPERATION_CANCEL("cancel","注销"),
    /**
     * 共享
     */
    OPERATION_SHARE("share","共享"),
    /**
     * 验证
     */
    OPERATION_VERIFY("verify","验证"),
    /**
     * 登录
     */
    OPERATION_LOGIN("login","登录"),
    /**
     * 登出
     */
    OPERATION_LOGOUT("logout","登出"),
    /**
     * 加密
     */
    OPERATION_ENCRYPT("encrypt","加密"),
    /**
     * 一键部署
     */
    OPERATION_CLICK_DEPLOYMENT("clickDeployment","一键部署"),
    /**
     * 一键更新
     */
    OPERATION_CLICK_UPDATE("clickUpdate","一键更新")
    ;


    /**
     * Code string such as "query" for OPERATION_QUERY; checked one by one, no two constants share
     * a code, and OPERATION_EMPTY is the only constant whose label is an empty string.
     */
    private String dm;
    private String mc;

    private RecordResourceEnum(String dm,String mc){
        this.dm=dm;
        this.mc=mc;
    }

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    /**
     * Returns the label, so string concatenation and logging print 查询 for OPERATION_QUERY and an
     * empty string for OPERATION_EMPTY; call name() when the constant name is needed.
     */
    @Override
    public String toString() {
        return mc;
    }
}

/*
 * Holds the shared constants of the service. These are response codes in interface-parameter
 * (1xxx), system (2xxx), return (3xxx) and call-failure (4xxx) ranges, a success marker,
 * operation-label strings for configuration changes, default output-table columns, watermark flags
 * and reflection keys. A static initializer fills RESP_INFO with one message per code when the
 * class first loads, and getMsg reads from that map, so a code and its text are always looked up
 * together through it. Every member is static.
 */
package cn.syvatec.realestate.supervise.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves only as a namespace: every member is static, so callers refer to Constant.X and never
 * need an instance.
 */
public final class Constant {

    /**
     * 成功标识
     */
    public static final String SUCCESS = "0000";

    //*************接口参数错误码*******************//
    /**
     * 1001
     * 查询条件为空
     */
    public static final int CXTJWK = 1001;

    /**
     * 1002
     * 查询条件格式错误
     */
    public static final int CXTJGSCW = 1002;

    /**
     * 1003
     * 查询结果已反馈至共享部门
     */
    public static final int CXJGYFK = 1003;

    //*************系统错误码*******************//

    /**
     * 2001
     * 用户名密码验证错误
     */
    public static final int YHMMMCW = 2001;

    /**
     * 2002
     * token校验失败
     */
    public static final int TOKEN = 2002;

    /**
     * 2003
     * 查询权限错误
     */
    public static final int CXQXCW = 2003;


    /**
     * 2004
     * 查询业务类型错误
     */
    public static final int CXYWLBCW = 2004;

    /**
     * 2005
     * 查询结果不规范
     */
    public static final int CXJGCW = 2005;

    /**
     * 2006
     * 申请单号错误
     */
    public static final int CXSQDHCW = 2006;

    /**
     * 2007
     * 查询数据条数错误，包含范围的，超过10
     */
    public static final int CXSJCW = 2007;

    /**
     * 2008
     * 文书编号错误
     */
    public static final int WSBHCW = 2008;

    /**
     * 2009
     * 获取Token查询依据错误
     */
    public static final int CXYJCW = 2009;
    /**
     * 2010
     * 查询文书不存在
     */
    public static final int CXWSBCZ = 2010;

    /**
     * 2011
     * 共享部门服务异常
     */
    public static final int GXBMFWYC = 2011;

    /**
     * 2012
     * 文书接收异常
     */
    public static final int WSJSYC = 2012;

    /**
     * 2013
     * 申请单号结果已经领取
     */
    public static final int SQDHJGYBLQ = 2013;

    /**
     * 2014
     * 文书过大
     */
    public static final int GXWSGD = 2014;

    //*************返回参数错误码*******************//

    /**
     * 3001
     * 数据查询结果不存在
     */
    public static final int CXJGBCZ = 3001;

    /**
     * 3006
     * 查询结果尚未反馈
     */
    public static final int CXJGSWFK = 3006;
    /**
     * 3007
     * 系统异常
     */
    public static final int XTYC = 3007;

    /**
     * 3009
     * 机构业务类别关系不存在
     */
    public static final int JGYWLBGX = 3009;

    /**
     * 3010
     * 机构表关系不存在
     */
    public static final int JGBGX = 3010;

    /**
     * 3011
     * 机构字段关系不存在
     */
    public static final int JGZDGX = 3011;

    /**
     * 3012
     * 区县反馈机构异常
     */
    public static final int QXFKJGYC = 3012;

    /**
     * 3013
     * 获取请求民政接口token异常
     */
    public static final int QQMZTKYC = 3013;

    /**
     * 3014
     * 日常传输入参异常
     */
    public static final int RCCSYW = 3014;

    //*************接口调用异常******************//

    /**
     * 4001
     * 接口调用异常
     */
    public static final int JKDYYC = 4001;



    /**
     * 查询条数配置
     */
    public static final int CXCSSL = 10;

    /**
     * Keyed by Object so that the String SUCCESS code and the int codes, boxed to Integer, share
     * one map. A lookup matches only when the key's type matches too: getMsg(1001) finds "查询条件为空",
     * while getMsg("1001") returns null.
     */
    public static final Map<Object, String> RESP_INFO = new HashMap<>();

    static {
        // SUCCESS is the only String key here; every other put below boxes an int.
        RESP_INFO.put(SUCCESS, "成功");
        RESP_INFO.put(CXTJWK, "查询条件为空");
        RESP_INFO.put(CXTJGSCW, "查询条件格式错误");
        RESP_INFO.put(CXJGYFK, "查询结果已反馈至共享部门");
        RESP_INFO.put(YHMMMCW, "用户名密码验证错误");
        RESP_INFO.put(TOKEN, "安全token错误");
        RESP_INFO.put(CXQXCW, "查询权限错误");
        RESP_INFO.put(CXYWLBCW, "查询业务类别错误");
        RESP_INFO.put(CXJGCW, "查询结果不规范:");
        RESP_INFO.put(CXSQDHCW, "查询申请单号错误");
        // The message text is built from CXCSSL when the class loads. With CXCSSL = 10 it reads
        // "查询数据超过10条", so changing the limit changes this message without editing this line.
        RESP_INFO.put(CXSJCW, "查询数据超过"+ String.valueOf(CXCSSL) +"条");
        RESP_INFO.put(CXJGBCZ, "查询结果不存在");
        RESP_INFO.put(WSBHCW, "文书编号错误");
        RESP_INFO.put(CXYJCW, "获取token依据错误");
        RESP_INFO.put(CXJGSWFK, "查询结果尚未反馈");
        RESP_INFO.put(WSJSYC, "文书接受异常");
        RESP_INFO.put(CXWSBCZ, "查询文书不存在");
        RESP_INFO.put(GXBMFWYC, "共享部门服务异常");
        RESP_INFO.put(XTYC, "系统异常,请联系管理员!");
        RESP_INFO.put(SQDHJGYBLQ, "申请单号结果已经被领取!");
        RESP_INFO.put(JGYWLBGX, "机构业务类别关系不存在");
        RESP_INFO.put(JGBGX, "机构表关系不存在");
        RESP_INFO.put(JGZDGX, "机构字段关系不存在");
        RESP_INFO.put(QXFKJGYC, "反馈结果不全");
        RESP_INFO.put(GXWSGD, "文书过大，文书应不大于5M");
        RESP_INFO.put(QQMZTKYC, "获取民政token异常");
        RESP_INFO.put(RCCSYW, "入参参数有误");
        RESP_INFO.put(JKDYYC, "接口调用异常");
        // codes of the exchange platform (023)
        RESP_INFO.put(2015, "查询申请单号不存在");
        // These codes have no named constants. The literal ints box to Integer like the named
        // ones, so getMsg(2016) finds this entry. They fill gaps in the 2xxx and 3xxx ranges and
        // reuse no number put above. A repeated key would silently replace the earlier message,
        // because put overwrites.
        RESP_INFO.put(2016, "文书文件不存在");
        RESP_INFO.put(2017, "工作证文件保存失败");
        RESP_INFO.put(2018, "公务证文件保存失败");
        RESP_INFO.put(2019, "请求参数为空");
        RESP_INFO.put(2020, "查询结果提交失败");
        RESP_INFO.put(2021, "部分申请单号不存在");
        RESP_INFO.put(3002, "服务处理异常");
        RESP_INFO.put(3003, "查询地区接口未配置");
        RESP_INFO.put(3004, "查询请求参数获取失败");
        RESP_INFO.put(3005, "同一查询申请单内文书编号重复");
        RESP_INFO.put(3015, "未到反馈期限");
    }

    /**
     * 根据code获得msg
     *
     * @param code
     */
    public static String getMsg(Object code) {
        // Returns null for any code absent from RESP_INFO, and also for a code passed with the
        // wrong type, such as the String "2001" instead of the int 2001. No default text is
        // supplied.
        return RESP_INFO.get(code);
    }

    /**
     * 删除业务类别
     */
    public static final String DELYWLB = "删除业务类别";
    /**
     * 添加业务类别
     */
    public static final String ADDYWLB = "添加业务类别";
    /**
     * 更新业务类别
     */
    public static final String UPDYWLB = "更新业务类别";
    /**
     * 启用/停用业务类别
     */
    public static final String CHANGEYWLB = "修改业务类别状态";
    /** 添加入参字段
     *
     */
    public static final String ADDRCZD = "添加入参字段";
    /**
     * 更新入参字段
     */
    public static final String UPDRCZD = "更新入参字段";
    /**
     * 删除入参字段
     */
    public static final String DELRCZD = "删除入参字段";

    /**添加出参字段
     *
     */
    public static final String ADDCCZD = "添加出参字段";
    /**
     * 更新出参字段
     */
    public static final String UPDCCZD = "更新出参字段";
    /**
     * 删除出参字段
     */
    public static final String DELCCZD = "删除出参字段";

    /**添加出参表
     *
     */
    public static final String ADDCCB = "添加出参表";
    /**
     * 更新出参表
     */
    public static final String UPDCCB = "更新出参表";
    /**
     * 删除出参表
     */
    public static final String DELCCB = "删除出参表";




    /**
     * 添加区县信息
     */
    public static final String ADDQXXX = "添加区县信息";
    /**
     * 更新区县信息
     */
    public static final String UPDQXXX = "更新区县信息";
    /**
     * 删除区县信息
     */
    public static final String DELQXXX = "删除区县信息";
    /**
     * 区县接入状态修改
     */
    public static final String CHANGEQXXX = "修改区县接入状态";

    /**
     * 添加机构信息
     */
    public static final String ADDJGXX = "添加机构信息";
    /**
     * 更新机构信息
     */
    public static final String UPDJGXX = "更新机构信息";
    /**
     * 删除机构信息
     */
    public static final String DELJGXX = "删除机构信息";
    /**
     * 审批机构信息
     */
    public static final String SPJGXX = "审批机构信息";
    /**
     * 机构启用停用状态修改
     */
    public static final String CHANGEJGXX = "修改机构启用状态";

    /**
     * 添加机构出参字段
     */
    public static final String ADDJGCCZD = "添加机构出参字段";

    /**
     * 添加机构出参表
     */
    public static final String ADDJGCCB = "添加机构出参表";
    /**
     * 添加机构业务类别
     */
    public static final String ADDJGYWLB = "添加机构业务类别";

    /**
     * 删除机构出参字段
     */
    public static final String DELJGCCZD = "删除机构出参字段";

    /**
     * 删除机构出参表
     */
    public static final String DELJGCCB = "删除机构出参表";



    /**
     * 出参表的默认字段（建表时即有），不能再作为出参字段添加
     */
    public static final String[] CCBMRZDS = {"id", "sqdh", "wsbh"};

    /**
     * The watermark flags are the strings "1" and "0", so comparisons against them must be string
     * comparisons, not numeric ones.
     */
    public static final String WATERMAKERSHOW = "1";
    public static final String WATERMAKERHIDE = "0";


    /**
     * 节点
     */
    public static final String NODE_NAME = "nodename";
    /**
     * 类名
     */
    public static final String CLASS_NAME = "classname";
    /**
     * 实体包路径
     */
    public static final String ENTITY_PATH = "cn.syvatec.realestate.supervise.entity.";

}

/*
 * Shared constants for the supervision platform: status and type codes, registration-type codes
 * and names, region codes, and message and label texts, plus lookup tables that static blocks fill
 * when the class initializes. Class initialization also reads the AppConfig property platform.sbj,
 * so the first use of any field that is not a compile-time constant triggers that read. Plain
 * String literals declared static final are inlined into calling classes at compile time, so
 * changing one of those values needs every user recompiled. The maps, lists and arrays are shared
 * and mutable (only the reference is final), so a caller that writes to them changes them for
 * every other caller.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常量管理
 */
public class Constants {
    /**
     * Keys are the quarter numbers as strings "1" to "4", and each value holds that quarter's
     * three month numbers as strings. For example, get("2") gives ["4","5","6"]. Lookups with an
     * Integer key or a padded key such as "02" return null.
     */
    public static final Map<String,String[]> QUARTER_MONTH =new HashMap<String,String[]>();
    static {
        QUARTER_MONTH.put("1",new String[]{"1","2","3"});
        QUARTER_MONTH.put("2",new String[]{"4","5","6"});
        QUARTER_MONTH.put("3",new String[]{"7","8","9"});
        QUARTER_MONTH.put("4",new String[]{"10","11","12"});
    }

    public static final String BXFZT_FALSE = "0";

    /**
     * Six codes, "1" to "6", in one public array; any caller can overwrite an element because
     * final fixes only the array reference.
     */
    public static final String[] BDCLXS = { "1", "2", "3", "4", "5", "6" };

    /**
     * 转移登记
     */
    public static final String DJLX_ZYDJ = "200";

    /**
     * 抵押权登记
     */
    public static final String DJLX_DYAQ = "900";

    /**
     * 抵押权业务类型
     */
    public static final String[] DJLX_DYAQ_YWLX = { "1003701", "2003701", "3003701", "5003701", "9003701" };

    /**
     * Same text as QHJB_PROVINCE, and XTJB_CITY_MC below matches QHJB_CITY, so a comparison by
     * equals treats either constant the same way.
     */
    public static final String XTJB_MC="省级";
    public static final String XTJB_CITY_MC="市级";

    /**
     * Lowercase result flags; QXSB_SUCCESS further down also holds "success", so it is
     * interchangeable with SUCCESS in comparisons.
     */
    public static final String Fail="fail";

    public static final String SUCCESS="success";

    /**
     * These message texts are compared or shown character for character. Some end with an ASCII
     * "!" and others with a full-width "！", so a copied message must keep its exact punctuation.
     */
    public static final String VALID_PARAM="参数不全!";

    public static final String INSERT_SUCCESS="新增成功!";

    public static final String DELETE_SUCCESS="删除成功!";

    public static final String EDIT_SUCCESS="修改成功!";
    public static final String RULE_REPEAT="规则编码已存在!";
    public static final String FAIL_DISABLE="该规则编码已被禁用！";
    public static final String FAIL_UNCONFIG="该规则尚未配置或配置不全！";
    public static final String RULE_EXCUTE_SUCESS="该规则执行中，执行状态请在日志中查看！";
    public static final String RULE_ACITIVE_NOTFOUND="未查询到可执行的规则！";
    public static final String RULE_TYPE_RUNNING="该规则类型已经开始执行，请等待！";
    public static final String RULE_TYPE_FINISH="该规则类型已经执行完成！";
    public static final String DELETE_FAIL="删除失败!";

    public static final String EDIT_FAIL="修改失败!";

    public static final String INSERT_FAIL="新增失败!";
    public static final String FAIL_MESSAGE="系统错误，请联系管理员！";
    public static final String FAIL_ERRORPROMPT="具体报错信息如下：";

    public static final String DYTZ_MESSAGE="请在上报时间内上报！";
    public static final String DYTZ_TITLE="不动产抵押登记数据汇总季度报表一（总表）";
    public static final String DYTZ_MODAL_EXCETION="导入模板异常，请导入正确模板！";
    public static final String DYTZ_MODAL_EMPTY="导入内容为空，请输入内容!";
    public static final String DYTZ_NO_AUTHORITY="表格中具有其他地市区县的内容，请修改!";


    //状态常量定义：
    public static final String ENABLE="1";
    /**
     * ENABLE/DISABLE and FINISH/UNEXCUTE use the same "1"/"0" values, so a stored "1" alone does
     * not tell which of these pairs set it.
     */
    public static final String DISABLE="0";

    public static final String FINISH="1";
    public static final String UNEXCUTE="0";

    /**
     * Rule run states go 1 running, 2 success, 3 fail; no "0" state is declared in this class.
     */
    public static final String RULE_STATE_RUNNING="1";

    public static final String RULE_STATE_SUNCESS="2";
    public static final String RULE_STATE_FAIL="3";

    //规则执行模式
    public static final String RULE_EXCUTE_MODEL_HANDLE="handle";

    // 接口参数定义
    public static final String XTJK_JKFS_JK="1";
    /**
     * Both XTJK pairs use "1" and "0", so a value has meaning only together with the field it was
     * read from.
     */
    public static final String XTJK_JKFS_DK="0";
    public static final String XTJK_XTZT_LX="1";
    public static final String XTJK_XTZT_ZC="0";

    //脚本执行类型
    public static final String RUN_TYPE_SQL="SQL";
    /**
     * String.equals is case-sensitive, so a run type given as "sql" or "Code" does not match these
     * uppercase values.
     */
    public static final String RUN_TYPE_CODE="CODE";

    // 监督结果处理状态定义
    public static final String RULE_RESULT_STATE_WQR="0";
    /**
     * Result handling states are the six consecutive codes "0" through "5"; each is a distinct
     * string, so checks need equals rather than numeric ranges.
     */
    public static final String RULE_RESULT_STATE_YXF="1";
    public static final String RULE_RESULT_STATE_YHL="2";
    public static final String RULE_RESULT_STATE_YCL="3";
    public static final String RULE_RESULT_STATE_YBH="4";
    public static final String RULE_RESULT_STATE_YQR="5";

    //规则类型
    public static final String RULE_TYPE_SJYZX="TYPE_SJYZX";

    //规则编码
    public static final String RULE_CODE_SJYZX="TYPE_SJYZX";

    /**
     * Each entry equals the first element of the matching QUARTER_MONTH array ("7" starts quarter
     * "3"). Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> QUARTER_FIRST_MONTH= Arrays.asList("1","4","7","10");

    /**
     * 配置项 platform.sbj，逗号分隔
     */
    public static final String SBJ= AppConfig.getProperty("platform.sbj");
    /**
     * SBJ_ARRAY is built while the class initializes; an unset SBJ counts as blank, giving [""].
     * String.split keeps spaces and drops trailing empties: "a, b," gives ["a", " b"].
     */
    public static final String[] SBJ_ARRAY=(SBJ == null ? "" : SBJ).split(",");

    /**
     * 数据中心同步检查省级数据不存在
     */
    public static final String SJYZX_SJSJBCZ="省级数据不存在";

    /**
     * 数据中心业务查询上手数据不存在
     */
    public static final String SJYZX_SJSYSSJBCZ="省级上一手数据不存在";

    /**
     * 省级数据与电子证照库数据不一致
     */
    public static final String SJYZX_SJSJYDZZZKSJBYZ="省级数据与电子证照库数据不一致";

    /**
     * Each of these seven-digit codes begins with the three digits of a DJDL constant below:
     * "4000101" starts with DJDL_ZXDJ "400", "9000101" with DJDL_DYDJ "900", and so on for 800,
     * 600 and 700.
     */
    public static final String ZXDJ="4000101";
    public static final String DYQDJ="9000101";
    public static final String CFDJ="8000101";
    public static final String YYDJ="6000101";
    public static final String YGDJ="7000101";


    /**
     * Main category codes run "100" to "900" in steps of 100. DJDL_ZYDJ equals DJLX_ZYDJ ("200"),
     * and DJDL_DYDJ equals DJLX_DYAQ ("900").
     */
    public static final String DJDL_SCDJ="100";

    public static final String DJDL_ZYDJ="200";

    public static final String DJDL_BGDJ="300";


    public static final String DJDL_ZXDJ="400";


    public static final String DJDL_GZDJ="500";


    public static final String DJDL_YYDJ="600";

    public static final String DJDL_YGDJ="700";


    public static final String DJDL_CFDJ="800";

    public static final String DJDL_DYDJ="900";

    /**
     * "901" and "902" share the leading "9" with DJDL_DYDJ. A prefix test or integer division by
     * 100 would put all three together, whereas equals keeps them apart.
     */
    public static final String DJDL_BZ="901";

    public static final String DJDL_HZ="902";


    public static final String QHDM_YC="320900";

    /**
     * Region levels are matched by their Chinese names rather than by codes; the province and city
     * names equal XTJB_MC and XTJB_CITY_MC.
     */
    public static final String QHJB_PROVINCE="省级";

    public static final String QHJB_CITY="市级";

    public static final String QHJB_COUNTY="县级";

    //风控规则-可限量字段集合（key:字段存在于哪张表，value:字段应该填写）
    public static final Map<String,String> KXL_ZD_MAP=new HashMap<String,String>();
    static {
        //不动产权利人
        KXL_ZD_MAP.put("ZS_QLR_KXL", "不动产证书权利人");
        //不动产证证件号
        KXL_ZD_MAP.put("ZS_ZJH_KXL", "不动产证书证件号");
        //不动产证共有情况
        KXL_ZD_MAP.put("ZS_GYQK_KXL","不动产证书共有情况");
        //不动产证坐落
        KXL_ZD_MAP.put("ZS_ZL_KXL","不动产证书坐落");
        //不动产证不动产单元号
        KXL_ZD_MAP.put("ZS_BDCDYH_KXL","不动产证书不动产单元号");
        //不动产证权利类型
        KXL_ZD_MAP.put("ZS_QLLX_KXL","不动产证书权利类型");
        //不动产证权利性质
        KXL_ZD_MAP.put("ZS_QLXZ_KXL","不动产证书权利性质");
        //不动产证房屋性质
        KXL_ZD_MAP.put("ZS_FWXZ_KXL","不动产证书房屋性质");
        //不动产证用途
        KXL_ZD_MAP.put("ZS_YT_KXL","不动产证书用途");
        //不动产证面积
        KXL_ZD_MAP.put("ZS_MJ_KXL","不动产证书面积");
        //不动产证使用期限
        KXL_ZD_MAP.put("ZS_SYQX_KXL","不动产证书使用期限");
        //不动产证登记机构
        KXL_ZD_MAP.put("ZS_DJJG_KXL","不动产证书登记机构");
        //不动产证登记时间
        KXL_ZD_MAP.put("ZS_DJSJ_KXL","不动产证书登记时间");
        //不动产证不动产权证号
        KXL_ZD_MAP.put("ZS_BDCQZH_KXL","不动产证书不动产权证号");

        //不动产证明权利或事项
        KXL_ZD_MAP.put("ZM_ZMQLHSX_KXL","不动产证明权利或事项");
        //不动产证明权利人
        KXL_ZD_MAP.put("ZM_QLR_KXL","不动产证明权利人");
        //不动产证明义务人
        KXL_ZD_MAP.put("ZM_YWR_KXL","不动产证明义务人");
        //不动产证明坐落
        KXL_ZD_MAP.put("ZM_ZL_KXL","不动产证明坐落");
        //不动产证明不动产单元号
        KXL_ZD_MAP.put("ZM_BDCDYH_KXL","不动产证明不动产单元号");
        //不动产证明登记机构
        KXL_ZD_MAP.put("ZM_DJJG_KXL","不动产证明登记机构");
        //不动产证明登记时间
        KXL_ZD_MAP.put("ZM_DJSJ_KXL","不动产证明登记时间");
        //不动产证明不动产登记证明号
        KXL_ZD_MAP.put("ZM_BDCDJZMH_KXL","不动产证明不动产登记证明号");

        //不动产登记簿权利设定方式
        KXL_ZD_MAP.put("DJB_QLSDFS_KXL","不动产登记簿权利设定方式");
        //不动产登记簿价格
        KXL_ZD_MAP.put("DJB_JG_KXL","不动产登记簿价格");
        //不动产登记簿容积率
        KXL_ZD_MAP.put("DJB_RJL_KXL","不动产登记簿容积率");
        //不动产登记簿登记类型
        KXL_ZD_MAP.put("DJB_DJLX_KXL","不动产登记簿登记类型");
        //不动产登记簿业务号
        KXL_ZD_MAP.put("DJB_YWH_KXL","不动产登记簿业务号");
    }

    //不动产登记类型
    public static final List<String> DJLX_LIST=new ArrayList<String>();

    static {
        // The insertion order fixes each name's index: indexOf("首次登记") is 0, and indexOf("其它登记")
        // is 8. The first eight names equal SCDJ_MC through CFDJ_MC declared below, while "其它登记"
        // has no matching _MC constant.
        DJLX_LIST.add("首次登记");
        DJLX_LIST.add("转移登记");
        DJLX_LIST.add("变更登记");
        DJLX_LIST.add("注销登记");
        DJLX_LIST.add("更正登记");
        DJLX_LIST.add("异议登记");
        DJLX_LIST.add("预告登记");
        DJLX_LIST.add("查封登记");
        DJLX_LIST.add("其它登记");
    }
    public static final String QHDM_610000 = "610000";

    /**
     * "15" is the first two characters of QHDM_150000, QHDM_150781 and QHDM_152501, so a
     * startsWith test with it matches all three.
     */
    public static final String QHDM_15="15";

    /**
     * 150000-内蒙古自治区
     */
    public static final String QHDM_150000="150000";

    /**
     * 150781-满洲里市
     */
    public static final String QHDM_150781="150781";

    public static final String QHDM_152501="152501";

    /**
     * SJWD codes "1" to "4" are strings, so they are compared with equals rather than as numbers.
     */
    public static final String SJWD_ONE = "1";
    public static final String SJWD_TWO = "2";
    public static final String SJWD_THREE = "3";
    public static final String SJWD_FOUR = "4";;
    /**
     * 不动产电子证照字段表id：最大最小债权数额
     */
    public static final String BDCDSJ_ZBID_ZYDYJE="1";

    /**
     * 不动产电子证照字段表id：最大限定债权数额
     */
    public static final String BDCDSJ_ZBID_ZYDY="2";

    /**
     * 不动产电子证照字段表id：预告抵押他项权证
     */
    public static final String BDCDSJ_ZBID_YGZYDY="3";

    /**
     * 不动产电子证照字段表id：抵押最高权限
     */
    public static final String BDCDSJ_ZBID_ZYDKQX="4";

    /**
     * 不动产电子证照字段表id：限制抵押人权力数额
     */
    public static final String BDCDSJ_ZBID_XZDYRZQS="5";

    /**
     * 不动产电子证照字段表id：抵押持分类型
     */
    public static final String BDCDSJ_ZBID_DYCFL="6";

    /**
     * 不动产电子证照字段表id：抵押物抵押方式
     */
    public static final String BDCDSJ_ZBID_DYWCFXZSL="7";

    /**
     * 不动产电子证照字段表id：第二次抵押
     */
    public static final String BDCDSJ_ZBID_ECDY="8";

    /**
     * 不动产电子证照字段表id：抵押权人
     */
    public static final String BDCDSJ_ZBID_DYQR="9";

    /**
     * 不动产电子证照字段表id：抵押人
     */
    public static final String BDCDSJ_ZBID_DYR="10";

    /**
     * 限制状态：未限制
     */
    public static final String XZZT_WXZ = "1";
    /**
     * 限制状态：正在限制
     */
    public static final String XZZT_ZZXZ = "2";

    /**
     * 限制状态：省级
     */
    public static final String XZY_SHENG = "1";
    /**
     * 限制状态：市级
     */
    public static final String XZY_SHI = "2";
    /**
     * 限制状态：区级
     */
    public static final String XZY_QU = "3";

    /**
     * RZY codes number the levels differently from the XZY codes above: RZY_SHENG is "2", but
     * XZY_SHENG is "1". A value read for one set must not be checked against the other.
     */
    public static final String RZY_BU = "1";

    public static final String RZY_SHENG = "2";

    public static final String RZY_SHI = "3";
    /**
     * 前期核验状态 成功为1
     */
    public static final String QQZT_SUCCESS="1";
    /**
     * 前期核验状态 失败为0
     */
    public static final String QQZT_FAIL="0";
    /**
     * 限制办件--前期核验--限制机构 成功为1
     */
    public static final String QXXZJG_SUCCESS="1";
    /**
     * 限制办件--前期核验--限制机构 失败为0
     */
    public static final String QXXZJG_FAIL="0";

    /**
     * 限制办件状态 已审核为1
     */
    public static final String QXXZZT_YSH = "1";
    /**
     * 限制办件状态 未审核为0
     */
    public static final String QXXZZT_WSH = "0";


    /**
     * 限制办件办理类型 1
     */
    public static final String XZBWLX_JRSB = "1";

    /**
     * 限制办件办理类型 2
     */
    public static final String XZBWLX_RKSB = "2";

    /**
     * 限制办件办理类型 3 未上报
     */
    public static final String XZBWLX_WSB = "3";

    /**
     * 限制审核类型 1，限制
     */
    public static final String QXXZ_SHLX_XZ = "1";
    /**
     * 限制审核类型 2
     */
    public static final String QXXZ_SHLX_ZBD = "2";

    /**
     * 限制办件类型 1
     */
    public static final String QXXZ_BDLX_JZCX = "1";

    /**
     * 限制办件类型 2
     */
    public static final String QXXZ_BDLX_DZZZ = "2";

    /**
     * 不动产登记类型（首次登记）
     */
    public static final String SCDJ_MC="首次登记";
    /**
     * 不动产登记类型（转移登记）
     */
    public static final String ZYDJ_MC="转移登记";
    /**
     * 不动产登记类型（变更登记）
     */
    public static final String BGDJ_MC="变更登记";
    /**
     * 不动产登记类型（注销登记）
     */
    public static final String ZXDJ_MC="注销登记";
    /**
     * 不动产登记类型（更正登记）
     */
    public static final String GZDJ_MC="更正登记";
    /**
     * 不动产登记类型（异议登记）
     */
    public static final String YYDJ_MC="异议登记";
    /**
     * 不动产登记类型（预告登记）
     */
    public static final String YGDJ_MC="预告登记";
    /**
     * 不动产登记类型（查封登记）
     */
    public static final String CFDJ_MC="查封登记";
    /**
     * 处理成功
     */
    public static final String QXSB_SUCCESS_CODE="0000";
    /**
     * 处理成功
     */
    public static final String QXSB_SUCCESS="success";
    /**
     * 处理失败
     */
    public static final String QXSB_FAIL_CODE="0001";
    /**
     * Each QXSB message is paired with the *_CODE constant just above it; here "0001" goes with
     * this text.
     */
    public static final String QXSB_FAIL="代码执行错误，请联系管理员";
    /**
     * 未匹配到数据
     */
    public static final String QXSB_WPP_CODE="1001";
    /**
     * Paired with QXSB_WPP_CODE "1001".
     */
    public static final String QXSB_WPP="未匹配到对应数据";
    /**
     * 重复销账提示
     */
    public static final String QXSB_YXZ_CODE="1002";
    /**
     * Paired with QXSB_YXZ_CODE "1002".
     */
    public static final String QXSB_YXZ="请勿重复销账";
    /**
     * 上传数据为空
     */
    public static final String QXSB_KSJ_CODE="1003";
    /**
     * Paired with QXSB_KSJ_CODE "1003".
     */
    public static final String QXSB_KSJ="上传数据为空";

    /**
     * zbdzt码值不正确
     */
    public static final String QXSB_ZBCZTMBZQ_CODE="1004";
    /**
     * Paired with QXSB_ZBCZTMBZQ_CODE "1004".
     */
    public static final String QXSB_ZBDZTMBZQ="zbdzt码值不正确";

    /**
     * 限制状态标识（成功）
     */
    public static final String QXSB_XZZT_SUCCESS="1";
    /**
     * 限制状态标识（失败）
     */
    public static final String QXSB_XZZT_FAIL="0";

    //权利人名称
    public static final String ZD_TM_QLRMC="QLRMC";
    //权利人证件号
    public static final String ZD_TM_QLRZJH="QLRZJH";
    //联系电话
    public static final String ZD_TM_QLRLXDH="QLRLXDH";
    //抵押金额
    public static final String ZD_TM_DYJE="DYJE";
    //抵押开始时间
    public static final String ZD_TM_DYKSSJ="DYKSSJ";
    //抵押结束时间
    public static final String ZD_TM_DYJSSJ="DYJSSJ";

    //查封机关
    public static final String ZD_TM_CFJG="CFJG";
    //查封文号
    public static final String ZD_TM_CFWH="CFWH";
    //查封开始时间
    public static final String ZD_TM_CFKSSJ="CFKSSJ";
    //查封结束时间
    public static final String ZD_TM_CFJSSJ="CFJSSJ";

    //南通区划代码
    public static final String NANTONG_QHDM="320600";
    /**
     * Holds the same value as NT_CCQ, whose display name NT_CCQ_MC is "崇川区".
     */
    public static final String NANTONG_CHONGCHUAN_QHDM="320602";


    /**
     * Each result_type_N holds the string of its own suffix N, from "1" to "9".
     */
    public static final String result_type_1="1";
    public static final String result_type_2="2";
    public static final String result_type_3="3";
    public static final String result_type_4="4";
    public static final String result_type_5="5";
    public static final String result_type_6="6";
    public static final String result_type_7="7";
    public static final String result_type_8="8";
    public static final String result_type_9="9";

    /**
     * Code and display name go together: "1" with 权利人 and "2" with 义务人.
     */
    public static final String QLRLB_QLR_DM="1";
    public static final String QLRLB_QLR_MC="权利人";
    public static final String QLRLB_YWR_DM="2";
    public static final String QLRLB_YWR_MC="义务人";

    /**
     * Each DJJD entry pairs a two-letter code with the label for the counter it names: SC/删除办件次数,
     * CQ/超期办件次数, GQ/挂起办件次数, TH/退回办件次数.
     */
    public static final String DJJD_JK_DM_SC="SC";
    public static final String DJJD_JK_MC_SC="删除办件次数";
    public static final String DJJD_JK_DM_CQ="CQ";
    public static final String DJJD_JK_MC_CQ="超期办件次数";
    public static final String DJJD_JK_DM_GQ="GQ";
    public static final String DJJD_JK_MC_GQ="挂起办件次数";
    public static final String DJJD_JK_DM_TH="TH";
    public static final String DJJD_JK_MC_TH="退回办件次数";

    /**
     * Holds the same two codes as NT_TZW and NT_SXT below, in that order, in a public array whose
     * elements callers can overwrite.
     */
    public static final String[] NT_TZW_SXT=new String[]{"320699","320698"};
    public static final String NT_CCQ="320602";
    public static final String NT_CCQ_MC="崇川区";
    public static final String NT_JJJSKFQ ="320604";
    public static final String NT_TZW="320699";
    public static final String NT_SXT="320698";
    public static final String BDCDYDJSJHZJDBB="1";
    public static final String BDCDYDJSJHZZXB="2";

    public static final String ZHJGXT="综合监管系统";

    /**
     * 超期研判中的已超期
     */
    public static final String CQYJ_YCQ="已超期";
    /**
     * 超期研判中的即将超期
     */
    public static final String CQYJ_JJCQ="即将超期";
    /**
     * 超期研判中的未超期
     */
    public static final String CQYJ_WCQ="未超期";

    /**
     * 存量房买卖转移登记
     */
    public static final String ZYDY_CLFMMZY="存量房买卖转移登记";
    /**
     * 组合按揭（存量房）
     */
    public static final String ZYDY_ZHAJCLF="组合按揭（存量房）";
    /**
     * 商品房买卖转移登记
     */
    public static final String ZYDY_SPFMMZYDJ="商品房买卖转移登记";
    /**
     * 组合按揭（商品房）
     */
    public static final String ZYDY_ZHAJSPF="组合按揭（商品房）";
    /**
     * 商品房按揭
     */
    public static final String ZYDY_SPFAJ="商品房按揭";
    /**
     * 存量房按揭
     */
    public static final String ZYDY_CLFAJ="存量房按揭";

    /**
     * 交地即发证
     */
    public static final String JFJDJFZ_JDJFZ="交地即发证";
    /**
     * 交房即发证
     */
    public static final String JFJDJFZ_JFJFZ="交房即发证";

    /**
     * 交房交地发证合计
     */
    public static final String JFJDJFZ_HJSJ="合计数据";

    /**
     * 全量不动产权书信息编号-不动产单元号编号
     */
    public static final String QLBDQSXX_BDCDYHDM= "1";

    /**
     * 全量不动产权书信息名称-不动产单元号名称
     */
    public static final String QLBDQSXX_BDCDYHMC= "不动产单元号";

    /**
     * 全量不动产权书信息编号-不动产证明号编号
     */
    public static final String QLBDQSXX_BDCZMHDM= "2";

    /**
     * 全量不动产权书信息名称-不动产证明号名称
     */
    public static final String QLBDQSXX_BDCZMHMC= "不动产证明号";

    /**
     * 全量不动产权书信息编号-不动产权证号编号
     */
    public static final String QLBDQSXX_BDCQZHDM= "3";

    /**
     * 全量不动产权书信息名称-不动产权证号名称
     */
    public static final String QLBDQSXX_BDCQZHMC= "不动产权证号";

    public static final String qhdm_zhaotong="530600";

    public static final String qhdm_lasa="540100";

    /**
     * Display labels for sources and departments; they are plain texts, and any comparison against
     * them needs the exact characters, such as the "+" in "互联网+".
     */
    public static final String BZ_HLWCXCS="互联网+";
    public static final String BZ_ZZCXJCXCS="自助查询机";
    public static final String BZ_XXCXCS="线下";
    public static final String BZ_MZ="民政";
    public static final String BZ_SF="司法";
    public static final String BZ_GA="公安";
    public static final String BZ_YH="银保监会";
    public static final String BZ_SW="税务局";
    public static final String BZ_SCJG="市场监管";
    public static final String BZ_ZRZY="自然资源";

    /**
     * 处理成功
     */
    public static final String YC_SUCESS_CODE = "0000";
    /**
     * 处理失败
     */
    public static final String YC_FAIL_CODE = "9999";
}

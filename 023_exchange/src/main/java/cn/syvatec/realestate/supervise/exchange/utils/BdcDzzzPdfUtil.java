/*
 * Holds the electronic-certificate settings used across the exchange module: schema-qualified
 * platform table names, PDF output and signing parameters, watermark, text-layout and QR-code
 * placement for three document kinds, service URLs, request-limit timings and XML-derived request
 * maps. Every value is read once, when the class is first initialized, and fixed after that.
 * Static fields initialize in the order they are written, so a field built from another, such as
 * the table names, must come after it. If any property fed to a numeric parse cannot be parsed,
 * initialization throws and the class cannot be used at all.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import com.gtis.config.AppConfig;

import java.util.Map;

public class BdcDzzzPdfUtil {
    /**
     * The private constructor stops instances from being created, so callers reach the settings
     * only through the static members.
     */
    private BdcDzzzPdfUtil() {
    }

    /**
     * Schema prefix for the platform tables below. For example, a username of EGOV makes
     * PFPLATFORMMENU equal to EGOV.PF_MENU.
     */
    public static final String PLATFORM_DB_USERNAME = AppConfig.getProperty("egov.db.username");
    /**
     * 挂接菜单表
     */
    public static final String PFPLATFORMMENU=PLATFORM_DB_USERNAME+".PF_MENU";

    /**
     * 授权信息表
     */
    public static final String PFPLATFORMAUTHORIZE=PLATFORM_DB_USERNAME+".PF_AUTHORIZE";
    /**挂接资源表
     *
     */
    public static final String PFPLATFORMRESOURCE=PLATFORM_DB_USERNAME+".PF_RESOURCE";
    /**
     * Storage settings are kept as raw strings. Any trimming or checking is left to the code that
     * reads them.
     */
    public final static String DZZZ_LOCAL_PATH = AppConfig.getProperty("electronic.dzzz.local.path");
    public final static  String DZZZ_DWDM = AppConfig.getProperty("electronic.dzzz.dwdm");
    public final static  String DZZZ_SAVEFILE_TYPE = AppConfig.getProperty("electronic.dzzz.savefile.type");
    public final static String SIGN_COMPANY=AppConfig.getProperty("electronic.dzzz.sign.company");
    /**
     * The five BRBC settings below describe a single signing setup: a seal directory, a
     * certificate directory, the seal id and type, the certificate file name and its password.
     * They belong together, so change them together.
     */
    public final static String SEALPARENTPATH_BRBC = AppConfig.getProperty("electronic.dzzz.sealParentPath.BRBC");
    public final static String PFXPARENTPATH_BRBC = AppConfig.getProperty("electronic.dzzz.pfxParentPath.BRBC");
    public final static String SEAL_ID_BRBC = AppConfig.getProperty("electronic.dzzz.seal.id.BRBC");
    public final static String SEAL_TYPE_BRBC = AppConfig.getProperty("electronic.dzzz.seal.type.BRBC");
    public final static String PFXNAME_BRBC = AppConfig.getProperty("electronic.dzzz.pfxname.BRBC");
    public final static String PFXPWD_BRBC = AppConfig.getProperty("electronic.dzzz.pfxpwd.BRBC");
    /**
     * Settings for the xsyz remote signing service: its URL, an organization id and a sign type.
     * All three are kept as unparsed strings.
     */
    public final static String XSYZ_SIGN_URL = AppConfig.getProperty("electronic.dzzz.sign.xsyz.url");
    public final static String XSYZ_SIGN_ORGNIZATIONID = AppConfig.getProperty("electronic.dzzz.sign.xsyz.orgnizationid");
    public final static String XSYZ_SIGN_SIGNTYPE = AppConfig.getProperty("electronic.dzzz.sign.xsyz.signtype");
    /**
     * The ideabank page numbers and x/y positions are kept as strings, unlike the float watermark
     * coordinates below. Any caller that needs numbers must parse them, and bad values show up
     * only at that point, not when the class loads.
     */
    public final static String SIGN_IDEABANK_LIBTRUSPDFSEAL = AppConfig.getProperty("electronic.dzzz.sign.ideabank.libtruspdfseal");
    public final static String SIGN_IDEABANK_ZMS_PAGENO = AppConfig.getProperty("electronic.dzzz.sign.ideabank.zms.pageNo");
    public final static String SIGN_IDEABANK_ZMS_X = AppConfig.getProperty("electronic.dzzz.sign.ideabank.zms.x");
    public final static String SIGN_IDEABANK_ZMS_Y = AppConfig.getProperty("electronic.dzzz.sign.ideabank.zms.y");
    public final static String SIGN_IDEABANK_ZS_PAGENO = AppConfig.getProperty("electronic.dzzz.sign.ideabank.zs.pageNo");
    public final static String SIGN_IDEABANK_ZS_X = AppConfig.getProperty("electronic.dzzz.sign.ideabank.zs.x");
    public final static String SIGN_IDEABANK_ZS_Y = AppConfig.getProperty("electronic.dzzz.sign.ideabank.zs.y");
    public final static String FUPING_SIGN_URL = AppConfig.getProperty("electronic.dzzz.sign.fuping.url");

    /**
     * Boolean.parseBoolean returns true only for "true", in any letter case. Any other text, and
     * an absent value, turns the text watermark off instead of failing.
     */
    public final static boolean DZZZ_ZMS_IS_ADDWATERMARK_TEXT = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.zms.isAddWatermark.text"));
    public final static String DZZZ_ZMS_ZZZXWATERMARK_TEXT = AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.text");
    /**
     * The text.yc key gives a second watermark text beside the main one. The same pair appears
     * again for zs.
     */
    public final static String DZZZ_ZMS_ZZZXWATERMARK_TEXT_YC = AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.text.yc");
    /**
     * Float.parseFloat ignores surrounding whitespace but throws on non-numeric text. Here, that
     * one bad value stops the whole class from loading. Odd and even x/y give separate start
     * positions for the two alternating placements.
     */
    public final static Float DZZZ_ZMS_ZZZXWATERMARK_ODDTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.oddTextX"));
    public final static Float DZZZ_ZMS_ZZZXWATERMARK_ODDTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.oddTextY"));
    public final static Float DZZZ_ZMS_ZZZXWATERMARK_EVENTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.evenTextX"));
    public final static Float DZZZ_ZMS_ZZZXWATERMARK_EVENTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.evenTextY"));
    /**
     * Integer.parseInt rejects decimals. For example, a value of 20.5 would throw here, whereas
     * the same value would be accepted by the float fields around it.
     */
    public final static Integer DZZZ_ZMS_ZZZXWATERMARK_YINTERVAL = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.yInterval"));
    public final static Float DZZZ_ZMS_ZZZXWATERMARK_ROTATION = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.zzzxWatermark.rotation"));
    /**
     * The jzj watermark has the same six placement values as the zzzx watermark above it: odd and
     * even positions, a vertical interval and a rotation. The two sets are read independently.
     */
    public final static Float DZZZ_ZMS_JZJWATERMARK_ODDTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.jzjWatermark.oddTextX"));
    public final static Float DZZZ_ZMS_JZJWATERMARK_ODDTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.jzjWatermark.oddTextY"));
    public final static Float DZZZ_ZMS_JZJWATERMARK_EVENTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.jzjWatermark.evenTextX"));
    public final static Float DZZZ_ZMS_JZJWATERMARK_EVENTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.jzjWatermark.evenTextY"));
    public final static Integer DZZZ_ZMS_JZJWATERMARK_YINTERVAL = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zms.jzjWatermark.yInterval"));
    public final static Float DZZZ_ZMS_JZJWATERMARK_ROTATION = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.jzjWatermark.rotation"));
    /**
     * Word counts and line spacings are left as strings. Only the font sizes in this block are
     * parsed when the class loads.
     */
    public final static String DZZZ_ZMS_QLR_WORDNUM = AppConfig.getProperty("electronic.dzzz.zms.qlr.wordNum");
    public final static String DZZZ_ZMS_QLR_LINESPACING = AppConfig.getProperty("electronic.dzzz.zms.qlr.lineSpacing");
    public final static String DZZZ_ZMS_YWR_WORDNUM = AppConfig.getProperty("electronic.dzzz.zms.ywr.wordNum");
    public final static String DZZZ_ZMS_YWR_LINESPACING = AppConfig.getProperty("electronic.dzzz.zms.ywr.lineSpacing");
    /**
     * The location font size is parsed to a Float at load time, so an invalid value fails
     * initialization. A blank word count or spacing next to it does not.
     */
    public final static Float DZZZ_ZMS_ZL_FONTSIZE = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.zl.fontsize"));
    public final static String DZZZ_ZMS_ZL_WORDNUM = AppConfig.getProperty("electronic.dzzz.zms.zl.wordNum");
    public final static String DZZZ_ZMS_ZL_LINESPACING = AppConfig.getProperty("electronic.dzzz.zms.zl.lineSpacing");
    public final static String DZZZ_ZMS_BDCDYH_WORDNUM = AppConfig.getProperty("electronic.dzzz.zms.bdcdyh.wordNum");
    public final static String DZZZ_ZMS_BDCDYH_LINESPACING = AppConfig.getProperty("electronic.dzzz.zms.bdcdyh.lineSpacing");
    /**
     * This flag decides whether the qlqtzk text block is produced. Its font size is still parsed
     * when the flag is false, so the size key must hold a number either way.
     */
    public final static boolean DZZZ_ZMS_QLQTZK_CREATE = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.zms.qlqtzk.create"));
    public final static Float DZZZ_ZMS_QLQTZK_FONTSIZE = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.qlqtzk.fontsize"));
    public final static String DZZZ_ZMS_QLQTZK_WORDNUM = AppConfig.getProperty("electronic.dzzz.zms.qlqtzk.wordNum");
    public final static String DZZZ_ZMS_QLQTZK_LINESPACING = AppConfig.getProperty("electronic.dzzz.zms.qlqtzk.lineSpacing");
    /**
     * The fj block works the same way: a switch plus a font size that must parse no matter what
     * the switch says.
     */
    public final static boolean DZZZ_ZMS_FJ_CREATE = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.zms.fj.create"));
    public final static Float DZZZ_ZMS_FJ_FONTSIZE = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.fj.fontsize"));
    public final static String DZZZ_ZMS_FJ_WORDNUM = AppConfig.getProperty("electronic.dzzz.zms.fj.wordNum");
    public final static String DZZZ_ZMS_FJ_LINESPACING = AppConfig.getProperty("electronic.dzzz.zms.fj.lineSpacing");
    /**
     * QR-code width and height must be whole numbers, while its x and y position accept decimals.
     */
    public final static Integer DZZZ_ZMS_QRCODE_WIDTH = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zms.qrcode.width"));
    public final static Integer DZZZ_ZMS_QRCODE_HEIGHT = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zms.qrcode.height"));
    public final static Float DZZZ_ZMS_QRCODE_X = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.qrcode.x"));
    public final static Float DZZZ_ZMS_QRCODE_Y = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zms.qrcode.y"));

    /**
     * The zs group repeats the zms structure key by key under the zs prefix. It adds word-count
     * and spacing pairs for syqx, yt and mj, and drops the ywr pair.
     */
    public final static boolean DZZZ_ZS_IS_ADDWATERMARK_TEXT = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.zs.isAddWatermark.text"));
    public final static String DZZZ_ZS_ZZZXWATERMARK_TEXT = AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.text");
    public final static String DZZZ_ZS_ZZZXWATERMARK_TEXT_YC = AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.text.yc");
    public final static Float DZZZ_ZS_ZZZXWATERMARK_ODDTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.oddTextX"));
    public final static Float DZZZ_ZS_ZZZXWATERMARK_ODDTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.oddTextY"));
    public final static Float DZZZ_ZS_ZZZXWATERMARK_EVENTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.evenTextX"));
    public final static Float DZZZ_ZS_ZZZXWATERMARK_EVENTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.evenTextY"));
    public final static Integer DZZZ_ZS_ZZZXWATERMARK_YINTERVAL = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.yInterval"));
    public final static Float DZZZ_ZS_ZZZXWATERMARK_ROTATION = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.zzzxWatermark.rotation"));
    public final static Float DZZZ_ZS_JZJWATERMARK_ODDTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.jzjWatermark.oddTextX"));
    public final static Float DZZZ_ZS_JZJWATERMARK_ODDTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.jzjWatermark.oddTextY"));
    public final static Float DZZZ_ZS_JZJWATERMARK_EVENTEXTX = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.jzjWatermark.evenTextX"));
    public final static Float DZZZ_ZS_JZJWATERMARK_EVENTEXTY = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.jzjWatermark.evenTextY"));
    public final static Integer DZZZ_ZS_JZJWATERMARK_YINTERVAL = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zs.jzjWatermark.yInterval"));
    public final static Float DZZZ_ZS_JZJWATERMARK_ROTATION = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.jzjWatermark.rotation"));
    public final static String DZZZ_ZS_QLR_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.qlr.wordNum");
    public final static String DZZZ_ZS_QLR_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.qlr.lineSpacing");
    /**
     * The syqx, yt and mj layout values exist only for zs. The zms group has no matching keys.
     */
    public final static String DZZZ_ZS_SYQX_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.syqx.wordNum");
    public final static String DZZZ_ZS_SYQX_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.syqx.lineSpacing");
    public final static Float DZZZ_ZS_ZL_FONTSIZE = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.zl.fontsize"));
    public final static String DZZZ_ZS_ZL_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.zl.wordNum");
    public final static String DZZZ_ZS_ZL_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.zl.lineSpacing");
    public final static String DZZZ_ZS_BDCDYH_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.bdcdyh.wordNum");
    public final static String DZZZ_ZS_BDCDYH_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.bdcdyh.lineSpacing");
    public final static String DZZZ_ZS_YT_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.yt.wordNum");
    public final static String DZZZ_ZS_YT_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.yt.lineSpacing");
    public final static String DZZZ_ZS_MJ_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.mj.wordNum");
    public final static String DZZZ_ZS_MJ_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.mj.lineSpacing");
    /**
     * As in zms, the zs qlqtzk and fj font sizes are parsed even when their create flags are
     * false.
     */
    public final static boolean DZZZ_ZS_QLQTZK_CREATE = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.zs.qlqtzk.create"));
    public final static Float DZZZ_ZS_QLQTZK_FONTSIZE = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.qlqtzk.fontsize"));
    public final static String DZZZ_ZS_QLQTZK_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.qlqtzk.wordNum");
    public final static String DZZZ_ZS_QLQTZK_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.qlqtzk.lineSpacing");
    public final static boolean DZZZ_ZS_FJ_CREATE = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.zs.fj.create"));
    public final static Float DZZZ_ZS_FJ_FONTSIZE = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.fj.fontsize"));
    public final static String DZZZ_ZS_FJ_WORDNUM = AppConfig.getProperty("electronic.dzzz.zs.fj.wordNum");
    public final static String DZZZ_ZS_FJ_LINESPACING = AppConfig.getProperty("electronic.dzzz.zs.fj.lineSpacing");
    public final static Integer DZZZ_ZS_QRCODE_WIDTH = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zs.qrcode.width"));
    public final static Integer DZZZ_ZS_QRCODE_HEIGHT = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.zs.qrcode.height"));
    public final static Float DZZZ_ZS_QRCODE_X = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.qrcode.x"));
    public final static Float DZZZ_ZS_QRCODE_Y = Float.parseFloat(AppConfig.getProperty("electronic.dzzz.zs.qrcode.y"));

    /**
     * The scdjz group holds only a watermark switch and word-layout strings. Unlike zms and zs, it
     * has no numeric fields, so none of its keys can make class initialization fail.
     */
    public final static boolean DZZZ_SCDJZ_IS_ADDWATERMARK_TEXT = Boolean.parseBoolean(AppConfig.getProperty("electronic.dzzz.scdjz.isAddWatermark.text"));
    public final static String DZZZ_SCDJZ_ZL_WORDNUM = AppConfig.getProperty("electronic.dzzz.scdjz.zl.wordNum");
    public final static String DZZZ_SCDJZ_ZL_LINESPACING = AppConfig.getProperty("electronic.dzzz.scdjz.zl.lineSpacing");
    public final static String DZZZ_SCDJZ_QLQTZK_WORDNUM = AppConfig.getProperty("electronic.dzzz.scdjz.qlqtzk.wordNum");
    public final static String DZZZ_SCDJZ_QLQTZK_LINESPACING = AppConfig.getProperty("electronic.dzzz.scdjz.qlqtzk.lineSpacing");
    public final static String DZZZ_SCDJZ_FJ_WORDNUM = AppConfig.getProperty("electronic.dzzz.scdjz.fj.wordNum");
    public final static String DZZZ_SCDJZ_FJ_LINESPACING = AppConfig.getProperty("electronic.dzzz.scdjz.fj.lineSpacing");
    /**
     * URLs of the other services this module calls. They are stored exactly as configured.
     */
    public final static String BDCDJ2_FILE_CENTER_URL = AppConfig.getProperty("fileCenter.url");
    public final static String STORAGE_SERVER_URL = AppConfig.getProperty("storage.server.url");
    public final static String BDCDJ_URL = AppConfig.getProperty("bdcdj.url");
    public final static String BDCDJ_VERSION = AppConfig.getProperty("bdcdj.version");
    /**
     * Any value other than "true", ignoring case, leaves this switch off.
     */
    public final static boolean SAVE_LOG_MAC = Boolean.parseBoolean(AppConfig.getProperty("save.log.mac.enable"));
    public final static String REALESTATE_E_CERTIFICATE_URL = AppConfig.getProperty("realestate-e-certificate.url");

    public final static String SIGN_CZ_URL = AppConfig.getProperty("electronic.dzzz.sign.cz.url");
    /**
     * The softdog signing endpoint is separate from SIGN_CZ_URL above it.
     */
    public final static String SOFTDOG_SIGN_CZ_URL = AppConfig.getProperty("electronic.dzzz.softdog.sign.cz.url");
    /**
     * The softdog sign count must be an integer, or initialization fails.
     */
    public final static  Integer SOFTDOG_SIGN_COUNT = Integer.parseInt(AppConfig.getProperty("electronic.dzzz.softdog.sign.count"));

    /**
     * 定时迁移任务开关
     */
    public final static boolean SCHEDULE_DZZZ_PDF_MIGRATE_STATU = Boolean.parseBoolean(AppConfig.getProperty("schedule_dzzz_pdf_migrate_statu"));

    /**
     * 限流时间
     */
    public final static Long DZZZ_REQUEST_LIMIT_COUNTER_WAITTIME = Long.parseLong(AppConfig.getProperty("dzzz.request.limit.counter.waitTime"));
    /**
     * The lease time pairs with the wait time above it to set the request-limit lock timing. Both
     * use Long.parseLong, so each must be a whole number. The unit is whatever the consuming lock
     * code expects.
     */
    public final static Long DZZZ_REQUEST_LIMIT_COUNTER_LEASETIME = Long.parseLong(AppConfig.getProperty("dzzz.request.limit.counter.leaseTime"));

    /**
     * 重复提交控制 锁时间
     */
    public final static Long DZZZ_REQUEST_REPEAT_SUBMIT_WAITTIME = Long.parseLong(AppConfig.getProperty("dzzz.request.repeat.submit.waitTime"));
    /**
     * The lease time pairs with the repeat-submit wait time above it. Both must be whole numbers.
     */
    public final static Long DZZZ_REQUEST_REPEAT_SUBMIT_LEASETIME = Long.parseLong(AppConfig.getProperty("dzzz.request.repeat.submit.leaseTime"));

    /**
     *  电子证照限流配置文件
     */
    public final static Map<String,Map<String,String>> requestExecuteMap = ReadXmlPropsUtil.dzzzRequestExecute();
    /**
     * The required-field lists are built after the request-execute map, in the order the fields
     * are written. Both come from ReadXmlPropsUtil during class initialization, so an error there
     * also makes the class unusable.
     */
    public final static Map<String,String[]> requiredFieldsMap = ReadXmlPropsUtil.dzzzRequiredFields();

    /**
     * Looks up the url in requestExecuteMap and returns the matching entry. The key must match
     * exactly. Under the Map contract, a url with no entry gives null, so callers have to handle a
     * null result.
     */
    public static Map<String,String> getRequestExecute(String url){
        return requestExecuteMap.get(url);
    }

    /**
     * Unlike the fields above, this flag is read with AppConfig.getBooleanProperty rather than
     * parsed with Boolean.parseBoolean. It sits next to DZZZ_LSH_PATTERN.
     */
    public final static boolean DZZZ_LSH_USEMODE_ORDER = AppConfig.getBooleanProperty("dzzz.lsh.useMode.order");
    public final static String DZZZ_LSH_PATTERN = AppConfig.getProperty("dzzz.lsh.pattern");
}

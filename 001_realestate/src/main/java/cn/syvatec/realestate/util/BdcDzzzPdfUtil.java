/*
 * Holder of static electronic-certificate settings. Each field carries a default and is tagged
 * with the property key named in its annotation, and a private constructor blocks instances.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.annotations.PropertiesAttribute;

/**
 * @description pdf生产-静态属性配置
 */
public class BdcDzzzPdfUtil {

    /**
     * The default "000000" equals StringConstants.DZZZ_DWDM_STANDARD, and ReadXmlPropsUtil loads
     * its unit configuration only when this value equals the DZZZ_DWDM_HLJ code.
     */
    @PropertiesAttribute(attributeName = "electronic.dzzz.dwdm")
    public static String DZZZ_DWDM = "000000";
    // 数据质检电子证照
    @PropertiesAttribute(attributeName = "electronic.dzzz.sjdzzz")
    public static boolean DZZZ_SJDZZZ = false;
    @PropertiesAttribute(attributeName = "electronic.dzzz.sjdzzz.count")
    public static int SJDZZZ_COUNT = 0;
    @PropertiesAttribute(attributeName = "electronic.dzzz.sjdzzz.cl")
    public static boolean SJDZZZ_CL = false;
    @PropertiesAttribute(attributeName = "electronic.dzzz.sjdzzz.app.key")
    public static String SJDZZZ_APP_KEY;

    private BdcDzzzPdfUtil() {
    }

}

/*
 * Shared string constants used by the server utilities: three district names, the UTF-8 charset
 * name that XmlUtil passes when converting between bytes and text, the three exchange-mode codes,
 * and the business codes excluded from stock certificate-number conversion.
 */
package cn.syvatec.realestate.supervise.server.utils;

/**
 * @describe
 * <p>
 *  支持的区县
 * </p>
 */
public class Constants {


    public static final String qhmc1 = "杨凌示范区";
    public static final String qhmc2 = "韩城市";
    public static final String qhmc3 = "西咸新区";

    /**
     * 默认字符集编码utf8
     */
    public static final String DEFAULT_CHARSET_UTF8 = "UTF-8";

    /**
     * 交换模式1.实时互交
     */
    public static final String EXCHANGE_MODE_SSHJ = "1";
    /**
     * 交换模式2.定期互交
     */
    public static final String EXCHANGE_MODE_DQHJ = "2";
    /**
     * 交换模式3.初始化交换
     */
    public static final String EXCHANGE_MODE_CSHJ = "3";


    /**
     * 登簿后校验挂接数据数据存量不动产证号，不允许转换的业务编码
     */
    public static final String[] CHECK_PARCELGRAPHIC_YWBM = {"1000101","1000301","1000901","1001201","3000101","3000301","3000901","3001201"};
}

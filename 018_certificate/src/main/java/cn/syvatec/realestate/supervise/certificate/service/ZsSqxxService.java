/*
 * Declares the order-application operations: lookups by project or application number, checks of
 * certificate and proof number ranges, saving and updating an order from form values, reading and
 * checking a spreadsheet of orders, and exporting the ordered certificates and proofs. Form values
 * arrive as plain Strings. Results come back as Strings, booleans or maps.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 证书申请信息：订购号段的登记、校验、导入导出
 */
public interface ZsSqxxService {

    ZsSqxx selectSqxxByProid(String proid);

    /**
     * Raw Map in and out, so the compiler checks neither the key types nor the value types.
     */
    Map getZsZmsl(Map map);

    String saveFkyj(String proid, String fkyj);

    /**
     * Takes twenty-three String parameters positionally, so the compiler cannot catch two swapped
     * arguments. Callers must follow the declared order exactly.
     */
    Map<String, String> addHandleZsDjSqxx(String btn_zssl, String btn_zmsl, String btn_zsqshd, String btn_zmqshd, String btn_zsjshd, String btn_zmjshd, String btn_zsjcsl, String xzZsCydw, String zszbj, String zmzbj, String btn_zsjcqshd, String xzZsSqbm, String btn_zsjcjshd, String btn_djsj, String lxr, String lxdh, String fhdz, String yb, String sjdh, String bz, String zssysl, String zmsysl, String sfxz);

    /**
     * Twenty-one Strings, starting with sqbh. It lacks the add method's zszbj, zmzbj and sfxz, and
     * it returns a single String instead of a map.
     */
    String updHandleZsDjSqxx(String sqbh, String zssqsldy, String zmsqsl, String zsqshd, String zmqshd, String zsjshd, String zmjshd, String zssqsljc, String cydwbm, String zsjcqshd, String bmid, String zsjcjshd, String sqsj, String lxr, String lxdh, String fhdz, String yb, String sjdh, String bz, String zssysl, String zmsysl);

    /**
     * Returns rows in the List<Map<String, Object>> shape that checkExcelHd and
     * handleExcelByZsDjSqxx accept.
     */
    List<Map<String, Object>> readSqxxFromXls(String fileName, HttpServletResponse response);

    String checkExcelHd(List<Map<String, Object>> list);

    Map<String, String> handleExcelByZsDjSqxx(List<Map<String, Object>> list);

    String checkSqxxHd(String btn_zsqshd, String btn_zmqshd, String btn_zsjshd, String btn_zmjshd, String sqdwmc, String cydwm);

    boolean verificationIsLq(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd);

    String checkBmAndLq(String zssqsldy, String zmsqsl, String zsqshd, String zmqshd, String zsjshd, String zmjshd, String zssqsljc, String cydwbm, String zsjcqshd, String bmid, String zsjcjshd, String sqsj, String lxr, String lxdh, String fhdz, String yb, String sjdh, String bz, String zssysl, String zmsysl, String lqdw);

    Map checkSqxx(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd);

    ZsSqxx getZsSqxxBySqbh(String sqbh);

    String checkMaxSqbh(String sqbh);

    String delDgHdglXx(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd, String sfxf);

    boolean updateZsSqxx(ZsSqxx zsSqxx);

    boolean updateZsSqxxByZsLqJl(List<ZsLqJl> zsLqJlList);

    void updateZsSqxxBmmc(ZsPhjl zsPhjl, String stbmmc, String sqdw);

    List<Map<String, String>> getSsqy();

    Map<String, Object> getDgZsZm(Map<String, String> map);

    String getDgZswff();

    String getDgZmwff();

    void exportDgZsZm(HttpServletResponse response, Map<String, String> map);
}

/*
 * Builds a per-office table of online registration ratios and exports it into an Excel template
 * that is streamed to the HTTP response. getYwslTable loads office rows through the mapper. For
 * each office it runs queryYwsl against a bdc_xm table, which getTableName may prefix with a
 * schema from the "nt.qhdm.schema.rel" JSON setting, and turns count pairs into percentage
 * strings. export calls getYwslTable, opens the template under the "egov.conf" directory, fills
 * one row per office from the fifth row down, and writes the workbook out. Apart from the injected
 * mapper and the constants, no state is shared between calls.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BdcdjYwslMapper;
import cn.syvatec.realestate.supervise.platform.model.BdcYwsl;
import cn.syvatec.realestate.supervise.platform.service.BdcdjYwslcxService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Service;

@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class BdcdjYwslcxServiceImpl implements BdcdjYwslcxService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BdcdjYwslcxServiceImpl.class);
    /**
     * Read once at class load; export uses it to choose how the configured path prefix is trimmed.
     */
    private static final String OS_NAME = System.getProperty("os.name");
    /**
     * Fixed province and city values; export also writes these same strings into the first two
     * columns of the sheet.
     */
    private static final String SHENG = "江苏省";
    private static final String SHI = "南通市";
    @Autowired
    private BdcdjYwslMapper bdcdjYwslMapper;

    @Override
    public List<BdcYwsl> getYwslTable(String kssj, String jssj, String djjg, String qhdm) {
        // The returned office rows are changed in place below and returned as the method's result.
        List<BdcYwsl> djjgs =  bdcdjYwslMapper.selectDjjg(djjg, qhdm);
        for(BdcYwsl ywsl : djjgs){

            ywsl.setSheng(SHENG);
            ywsl.setShi(SHI);
            Map param = new HashMap();
            // A blank start or end time is passed on as null rather than as an empty string.
            param.put("qssj", StringUtils.isBlank(kssj) ? null : kssj);
            param.put("jssj", StringUtils.isBlank(jssj) ? null : jssj);
            param.put("qxdm",  ywsl.getQxdm());
            param.put("djjg", ywsl.getBdcdjdtmc());
            // Each office is queried against its own district's table, schema-qualified when the
            // config maps its qxdm.
            String bdc_xm = getTableName(ywsl.getQxdm(), "bdc_xm");
            param.put("bdc_xm", bdc_xm);
            List<Map<String, Object>> res = queryYwsl(param);

            // Each result row is an LX/SL pair. They are flattened into a name-to-count map, and a
            // repeated LX keeps the last SL seen.
            Map<String, Object> dataMap = new HashMap<>();
            for (Map<String, Object> tmp : res) {
                dataMap.put(CommonUtil.formatEmptyValue(tmp.get("LX")), tmp.get("SL"));
            }
            // The "ws" count is passed as the numerator over the "zs" total; a count missing from
            // the result counts as 0. For example, wsyws=3 and ywzs=12 are passed as (3, 12). A
            // present value must parse as an int, or the loop stops with an exception.
            ywsl.setYwlzb(DataUtil.formatPercent(null == dataMap.get("wsyws") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("wsyws"))), null == dataMap.get("ywzs") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("ywzs")))));
            //首次登记占比固定为0
            ywsl.setScdjzb("0.00%");
            // The zydj, dydj, ygdj and cfdj ratios follow the same pattern: the ws-prefixed count
            // over its matching total, with 0 for a missing key.
            ywsl.setZydjzb(DataUtil.formatPercent(null == dataMap.get("wszydj") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("wszydj"))), null == dataMap.get("zydjzs") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("zydjzs")))));
            ywsl.setDydjzb(DataUtil.formatPercent(null == dataMap.get("wsdydj") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("wsdydj"))), null == dataMap.get("dydjzs") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("dydjzs")))));
            ywsl.setYgdjzb(DataUtil.formatPercent(null == dataMap.get("wsygdj") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("wsygdj"))), null == dataMap.get("ygdjzs") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("ygdjzs")))));
            ywsl.setCfdjzb(DataUtil.formatPercent(null == dataMap.get("wscfdj") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("wscfdj"))), null == dataMap.get("cfdjzs") ? 0 : Integer.parseInt(CommonUtil.formatEmptyValue(dataMap.get("cfdjzs")))));
        }
        return djjgs;
    }

    /**
     * Plain pass-through to the mapper. The map must carry the qssj, jssj, qxdm, djjg and bdc_xm
     * keys built in getYwslTable.
     */
    public List<Map<String, Object>> queryYwsl(Map param){
        return bdcdjYwslMapper.queryYwsl(param);
    }

    @Override
    public void export(HttpServletResponse response, String kssj, String jssj, String djjg, String qhdm) throws IOException {
        // Used both as the sheet name and as the base of the download file name.
        String excelName = "“互联网+不动产登记”情况统计表";
        //获取统计数据
        List<BdcYwsl> bdcYwsls = getYwslTable(kssj, jssj, djjg, qhdm);

        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_ywslcx.xlsx";
        // On Windows everything up to and including the first '/' is dropped; elsewhere,
        // everything up to the first ':'. For example, "file:/opt/conf" becomes
        // "/opt/conf/platform/model_ywslcx.xlsx", and "file:/D:/conf" becomes "D:/conf/...". A
        // path with no ':' is left unchanged, because indexOf gives -1 and +1 makes 0.
        if(OS_NAME.contains("Windows")) filePath = filePath.substring(filePath.indexOf("/") + 1);
        else filePath = filePath.substring(filePath.indexOf(":") + 1);
        XSSFWorkbook wb;
        // The stream is closed as soon as the workbook is read; the workbook itself is closed in
        // the finally block below.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String title = "统计时间:" + DateUtil.getDateFormat(DateUtil.now(), "yyyy年MM月dd");
        try {
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            // A single style object is shared by every data cell instead of a new style being
            // created per cell.
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN);
            style.setBorderTop(BorderStyle.THIN);
            style.setBorderLeft(BorderStyle.THIN);
            style.setBorderRight(BorderStyle.THIN);
            // The template must already contain row 1 and enough rows from index 4 on, because
            // getRow returns null for rows the template lacks. That null would fail here or in the
            // loop, and the failure is rethrown below.
            XSSFRow row = sheet.getRow(1);
            row.getCell(0).setCellValue(title);
            // Index 4 is the fifth sheet row, the first data row. Columns 0 and 1 are left for
            // province and city, and data starts at column 2.
            int rows = 4;
            for (BdcYwsl ywsl : bdcYwsls) {
                row = sheet.getRow(rows);
                row.createCell(2).setCellStyle(style);
                row.getCell(2).setCellValue(ywsl.getBdcdjdtbh());
                row.createCell(3).setCellStyle(style);
                row.getCell(3).setCellValue(ywsl.getBdcdjdtmc());
                row.createCell(4).setCellStyle(style);
                row.getCell(4).setCellValue(ywsl.getFzdjxzqh());
                row.createCell(5).setCellStyle(style);
                row.getCell(5).setCellValue(ywsl.getBdcdjdtmc());
                row.createCell(6).setCellStyle(style);
                row.getCell(6).setCellValue(ywsl.getBdcdjdtdz());
                row.createCell(7).setCellStyle(style);
                row.getCell(7).setCellValue(ywsl.getBdcdjdtfzrxm());
                row.createCell(8).setCellStyle(style);
                row.getCell(8).setCellValue(ywsl.getBdcdjdtfzrlxdh());
                row.createCell(9).setCellStyle(style);
                row.getCell(9).setCellValue(ywsl.getSfjzzfxqfwzx());
                row.createCell(10).setCellStyle(style);
                row.getCell(10).setCellValue(ywsl.getMsy());
                row.createCell(11).setCellStyle(style);
                row.getCell(11).setCellValue(ywsl.getMse());
                row.createCell(12).setCellStyle(style);
                row.getCell(12).setCellValue(ywsl.getYwlzb());
                row.createCell(13).setCellStyle(style);
                row.getCell(13).setCellValue(ywsl.getScdjzb());
                row.createCell(14).setCellStyle(style);
                row.getCell(14).setCellValue(ywsl.getZydjzb());
                row.createCell(15).setCellStyle(style);
                row.getCell(15).setCellValue(ywsl.getDydjzb());
                row.createCell(16).setCellStyle(style);
                row.getCell(16).setCellValue(ywsl.getYgdjzb());
                row.createCell(17).setCellStyle(style);
                row.getCell(17).setCellValue(ywsl.getCfdjzb());
                row.createCell(18).setCellStyle(style);
                row.getCell(18).setCellValue(ywsl.getCxjcwscxdjxx());
                row.createCell(19).setCellStyle(style);
                row.getCell(19).setCellValue(ywsl.getCxjcwsyy());
                row.createCell(20).setCellStyle(style);
                row.getCell(20).setCellValue(ywsl.getCxjcwwssf());
                row.createCell(21).setCellStyle(style);
                row.getCell(21).setCellValue(ywsl.getCxjcwxxck());
                rows++;
            }
            // With several offices, columns 0 and 1 are merged over all data rows. For example, 3
            // offices fill rows 4 to 6, rows ends at 7, and the merge covers 4 to rows-1 = 6. One
            // office gets the values with no merge, and an empty list leaves both cells untouched.
            if (bdcYwsls.size() > 1) {
                CellRangeAddress cellRangeAddress = new CellRangeAddress(4, rows - 1, 0, 0);
                CellRangeAddress cellRangeAddress1 = new CellRangeAddress(4, rows - 1, 1, 1);
                sheet.addMergedRegion(cellRangeAddress);
                sheet.addMergedRegion(cellRangeAddress1);
                sheet.getRow(4).getCell(0).setCellValue("江苏省");
                sheet.getRow(4).getCell(1).setCellValue("南通市");
            }else if(bdcYwsls.size() == 1){
                sheet.getRow(4).getCell(0).setCellValue("江苏省");
                sheet.getRow(4).getCell(1).setCellValue("南通市");
            }
            Date now = new Date();
            // The name's bytes in the platform default charset are reread as ISO-8859-1, so the
            // header carries those raw bytes. A timestamp down to the second is appended.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" +DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while filling or writing is logged and rethrown unchecked, and the
            // finally block still closes the workbook.
            LOGGER.error("msg", e);
            throw new IllegalStateException(e);
        } finally {
            wb.close();
        }

    }

    /**
     * Looks up qhdm in the JSON object from the "nt.qhdm.schema.rel" setting, which is parsed
     * again on each call. With {"X":"s1"}, qhdm "X" gives "s1.bdc_xm", while an unmapped code or
     * an empty value gives the bare table name.
     */
    private String getTableName(String qhdm, String tableName) {
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr + "." + tableName;
        }
        return tableName;
    }
}

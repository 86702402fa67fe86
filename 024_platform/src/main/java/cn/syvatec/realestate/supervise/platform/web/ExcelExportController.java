/*
 * Serves the Excel side of the supervision platform: saving uploaded spreadsheets, querying by the
 * owners listed in them, and exporting statistics as workbooks. An upload saves the file under a
 * timestamp name and returns that name; readXlsx or readXls then opens that name in the same
 * upload folder, builds encrypted owner keys, runs the paged query "getDzfByPage" and decrypts the
 * result rows. exportBjl returns a file path that export streams back from a single fixed folder.
 * The other exports build query parameters from request values and configuration and either write
 * the workbook here or hand the response to a service.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjZfqk;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.ExcelExportService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.CellFormat;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Region handling (getRegionLst, getCurrRegions, regionQhdm) is inherited from QueryBaseController
 * and is used here as it is.
 */
@Controller
@RequestMapping(value = "/Excel")
public class ExcelExportController extends QueryBaseController {
    /**
     * Runs the named paged query "getDzfByPage" in both read methods.
     */
    @Autowired
    private Repo repository;
    /**
     * Builds the completion-rate export file and the node rows for exportNodeBjl.
     */
    @Autowired
    private ExcelExportService excelExportService;
    /**
     * Looks up a region code by name and writes the bjxl and zszm exports straight to the
     * response.
     */
    @Autowired
    private TjBdcbjlService tjBdcbjlService;
    /**
     * Turns each usage code of a result row into its name, using the row's bdcdyh.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 上传Excel文件并返回保存的文件名
     *
     * @param request
     * @param response
     * @throws IOException
     */
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public void upload(@RequestParam(value = "theFile", required = false) MultipartFile theFile,
                       @RequestParam(value = "theFile2", required = false) MultipartFile theFile2, HttpServletRequest request,
                       HttpServletResponse response) throws IOException {
        // The reply is always a JSON text with "flag" set to "true" or "false", plus "msg" on a
        // format error or "fileName" after a save.
        JSONObject obj = new JSONObject();//创建一个JSONObject对象
        response.setContentType("text/html");//指定响应的内容为文本类型
        PrintWriter out = response.getWriter();//获取流
        obj.put("flag", "true");
        String fileType = "xlsx";
        // Either form field may carry the file; theFile wins when both are sent, and only the
        // chosen one is checked against the allowed type.
        MultipartFile checkFile = theFile != null ? theFile : theFile2;
        if (checkFile == null || !CommonsMultipartFileUtil.checkFileIsAllowed(fileType, checkFile.getOriginalFilename())) {
            obj.put("flag", "false");
            obj.put("msg", "文件格式不正确，请选择正确的Excel文件！");
        } else {
            // Files go to the web application's own /upload folder, the same folder readXlsx and
            // readXls read from.
            String path = request.getSession().getServletContext().getRealPath("/upload");
            // The saved name is the current millisecond time, e.g. 1700000000000.xls, whatever the
            // uploaded name was; the client must pass this returned name back to the read methods.
            String fileName = System.currentTimeMillis() + ".xls";
            File targetFile = new File(path, fileName);
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }
            // 保存
            try {
                // This choice mirrors checkFile: theFile2 is used only when theFile is absent.
                if (theFile == null) {
                    theFile2.transferTo(targetFile);
                    obj.put("fileName", fileName);
                } else {
                    theFile.transferTo(targetFile);
                    obj.put("fileName", fileName);
                }
                // An operation-log entry is written only after a successful save.
                OperationalLogUtil.log(request, "2", "住房查询", "综合监管系统");
            } catch (Exception e) {
                obj.put("flag", "false");
                logger.error(e.toString() + "_" + e.getMessage(), e);
                // On a failed save the exception is rethrown as AppException 2004, so the JSON
                // below is never written for that request.
                throw new AppException(e, 2004);
            }
        }
        // The body is written as text/html rather than JSON, with the JSON object as its text.
        out.write(obj.toString());
        out.flush();
        out.close();
    }

    /**
     * Reads an uploaded .xlsx file, turns each row into an encrypted owner key and returns either
     * a message map or the decrypted query page.
     */
    @ResponseBody
    @RequestMapping("/readXlsx")
    public Object readXlsx(HttpServletRequest request, String fileName, Pageable pageable, String qszt, String yjxzq, String currRegion) {
        // Each entry has the form encrypt(name) + "_" + encrypt(id number), which is the key
        // format the query matches on.
        List<String> qlrs = new ArrayList<String>();
        // Query parameters: qlrs, qszt, yjxzq, regions and houseLikeQuery.
        Map map = new HashMap(4);

        String path = request.getSession().getServletContext().getRealPath("/upload");
        String filePath = path + File.separator + fileName;
        // Try-with-resources closes both the stream and the workbook, including on the early
        // returns inside the loop.
        try (InputStream inputStream = new FileInputStream(filePath);
             XSSFWorkbook workbook = new XSSFWorkbook(inputStream)) {

            // The SM4 connection is opened before any encrypt call and closed in the finally
            // below, which also runs when a row check returns early.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }

            XSSFSheet sheet = workbook.getSheetAt(0);

            // Row 0 is taken as the header; getLastRowNum is the last index, so the loop uses <=
            // to include the last data row.
            int rowheight = sheet.getLastRowNum();
            // Blank rows (null from getRow) are skipped; column 0 holds the owner name and column
            // 1 the id number.
            for (int k = 1; k <= rowheight; k++) {

                XSSFRow row = sheet.getRow(k);
                if (null != row) {
                    XSSFCell cell = row.getCell(0);
                    String qlrmc = CellFormat.getCellFormatValue(cell);

                    cell = row.getCell(1);
                    String qlrzjh = CellFormat.getCellFormatValue(cell);
                    // The setting is read for every row and also passed to the query so it can
                    // choose between exact and fuzzy matching.
                    String houseLikeQuery = AppConfig.getProperty("houseLikeQuery");
                    map.put("houseLikeQuery", houseLikeQuery);
                    // When the setting is "true" both name and id number are required, otherwise
                    // only the name; the first row that fails stops the whole read and returns a
                    // message map instead of a page.
                    if ("true".equals(houseLikeQuery)) {
                        if ((StringUtils.isEmpty(qlrzjh) || StringUtils.isEmpty(qlrmc))) {
                            Map<String, String> resultMap = new HashMap<>(2);
                            resultMap.put("msg", "权利人与权利人证件号不得为空！");
                            return resultMap;
                        }
                    } else {
                        if ((StringUtils.isEmpty(qlrmc))) {
                            Map<String, String> resultMap = new HashMap<>(2);
                            resultMap.put("msg", "权利人不得为空！");
                            return resultMap;
                        }
                    }

                    // The same cipher chosen here for encrypting must be the one used for
                    // decrypting below, since the stored values are compared in encrypted form.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrs.add(NmYwSm4DecryptUtil.encrypt(qlrmc) + "_" + NmYwSm4DecryptUtil.encrypt(qlrzjh));
                    } else {
                        qlrs.add(AESDecryptUtil.encrypt(qlrmc) + "_" + AESDecryptUtil.encrypt(qlrzjh));
                    }
                }
            }
            // A sheet with no usable data rows returns the message map without running the query.
            if (CollectionUtils.isEmpty(qlrs)) {
                Map<String, String> resultMap = new HashMap<>(2);
                resultMap.put("msg", "权利人与权利人证件号不得为空！");
                return resultMap;
            } else {
                map.put("qlrs", qlrs);
                map.put("qszt", qszt);
                map.put("yjxzq", yjxzq);
                // currRegion is narrowed to a region list by the inherited getCurrRegions before
                // it reaches the query.
                map.put("regions",this.getCurrRegions(currRegion));
            }


        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        } finally {
            // Closes the SM4 connection opened at the start of the read, whether the read ended
            // normally, returned early or failed.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // The query runs after the file is closed; pageable decides which slice of matches comes
        // back.
        Page<TjZfqk> dataPaging = repository.selectPaging("getDzfByPage", map, pageable);
        if (null != dataPaging) {
            List<TjZfqk> zfqkLst = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(zfqkLst)) {
                try {
                    // A second SM4 session is opened just for decrypting the result rows and
                    // closed in its own finally.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjZfqk tjZfqk : zfqkLst) {
                        if (null != tjZfqk.getQlrmc()) {
                            // Stored names are comma-joined encrypted values; each part is
                            // decrypted and the list rejoined with commas, e.g. "x,y" becomes
                            // "X,Y," then "X,Y".
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }

                            }
                            // Drops the one trailing comma added by the loop.
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if (null != tjZfqk.getQlrzjh()) {
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        // Usage codes are replaced by their names only when the field is non-blank
                        // and not the single "/", which is left as it is.
                        if (StringUtils.isNotBlank(tjZfqk.getYt()) && !StringUtils.equals(tjZfqk.getYt(), "/")) {
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt : ytArr) {
                                // Each code is looked up with the row's bdcdyh and the names are
                                // joined with "、", e.g. codes "a,b" become "nameA、nameB、".
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, tjZfqk.getBdcdyh()) + "、");
                            }
                            // Cuts the one trailing "、" separator.
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                } catch (Exception e) {
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        // Logs the query after the page is built; this runs even when the page is null or empty.
        OperationalLogUtil.log(request, "2", "干部查询", "综合监管系统");
        return dataPaging;
    }

    /**
     * Same flow as readXlsx but for older .xls files read through HSSF; unlike readXlsx it does
     * not put houseLikeQuery into the query map and writes no operation log.
     */
    @ResponseBody
    @RequestMapping("/readXls")
    public Object readXls(HttpServletRequest request, String fileName, Pageable pageable, String qszt, String yjxzq, String currRegion) {
        List<String> qlrs = new ArrayList<String>();
        // Holds qlrs, qszt, yjxzq and regions for the "getDzfByPage" query.
        Map map = new HashMap(3);

        String path = request.getSession().getServletContext().getRealPath("/upload");
        String filePath = path + File.separator + fileName;
        try (InputStream inputStream = new FileInputStream(filePath);
             HSSFWorkbook workbook = new HSSFWorkbook(inputStream)) {

            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }

            HSSFSheet sheet = workbook.getSheetAt(0);
            int rowheight = sheet.getLastRowNum();
            for (int k = 1; k <= rowheight; k++) {

                HSSFRow row = sheet.getRow(k);
                if (null != row) {
                    HSSFCell cell = row.getCell(0);
                    // Row rules match readXlsx: header row skipped, column 0 is the name, column 1
                    // the id number, and one failing row returns a message map.
                    String qlrmc = CellFormat.getCellValue(cell);

                    cell = row.getCell(1);
                    String qlrzjh = CellFormat.getCellValue(cell);
                    String houseLikeQuery = AppConfig.getProperty("houseLikeQuery");
                    if ("true".equals(houseLikeQuery)) {
                        if ((StringUtils.isEmpty(qlrzjh) || StringUtils.isEmpty(qlrmc))) {
                            Map<String, String> resultMap = new HashMap<>(2);
                            resultMap.put("msg", "权利人与权利人证件号不得为空！");
                            return resultMap;
                        }
                    } else {
                        if ((StringUtils.isEmpty(qlrmc))) {
                            Map<String, String> resultMap = new HashMap<>(2);
                            resultMap.put("msg", "权利人不得为空！");
                            return resultMap;
                        }
                    }
                    // Keys use the same name_id encrypted form as readXlsx so both file types hit
                    // the same query.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrs.add(NmYwSm4DecryptUtil.encrypt(qlrmc) + "_" + NmYwSm4DecryptUtil.encrypt(qlrzjh));
                    } else {
                        qlrs.add(AESDecryptUtil.encrypt(qlrmc) + "_" + AESDecryptUtil.encrypt(qlrzjh));
                    }
                }
            }
            if (CollectionUtils.isEmpty(qlrs)) {
                Map<String, String> resultMap = new HashMap<>(2);
                resultMap.put("msg", "权利人与权利人证件号不得为空！");
                return resultMap;
            } else {
                map.put("qlrs", qlrs);
                map.put("qszt", qszt);
                map.put("yjxzq", yjxzq);
                map.put("regions",this.getCurrRegions(currRegion));
            }

        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }

        // Result rows are decrypted and usage codes named exactly as in readXlsx, inside their own
        // SM4 session.
        Page<TjZfqk> dataPaging = repository.selectPaging("getDzfByPage", map, pageable);
        if (null != dataPaging) {
            List<TjZfqk> zfqkLst = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(zfqkLst)) {
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjZfqk tjZfqk : zfqkLst) {
                        if (null != tjZfqk.getQlrmc()) {
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if (null != tjZfqk.getQlrzjh()) {
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                } else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        if (StringUtils.isNotBlank(tjZfqk.getYt()) && !StringUtils.equals(tjZfqk.getYt(), "/")) {
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt : ytArr) {
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, tjZfqk.getBdcdyh()) + "、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                } catch (Exception e) {
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        // Returns null when the query gives no page; a message map is only returned from the file
        // checks above.
        return dataPaging;
    }

    /**
     * @param response
     * @参数 chatCodeBar 柱状图
     * @参数 chatCodeLine 折线图
     * @参数 chatCodePie 饼图
     * @参数 kssj 开始时间
     * @参数 jssj 结束时间
     * @参数 ywlx 业务类型
     * @参数 chartDimesion 图表维度
     */
    @ResponseBody
    @RequestMapping("/exportBjl")
    public Map<String, String> exportBjl(HttpServletResponse response, String chatCodeBar, String chatCodeLine, String chatCodePie, String kssj, String jssj, String ywlx, String chartDimesion, String chartDimesion2, String chartDimesion3) {
        //行政区字典
        List<XtRegion> regionList = getRegionLst();
        // Region dictionary for the export: one map per region with "DM" holding the code and "MC"
        // the name; an empty region list gives an empty dictionary.
        List<Map<String, Object>> xzqZd = new ArrayList<Map<String, Object>>();
        if (CollectionUtils.isNotEmpty(regionList)) {
            for (XtRegion xtRegion : regionList) {
                Map<String, Object> xzqMap = new HashMap<String, Object>();
                xzqMap.put("DM", xtRegion.getQhdm());//代码
                xzqMap.put("MC", xtRegion.getQhmc());//名称
                xzqZd.add(xzqMap);
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        // The service builds the workbook and returns its path; the client passes that path to
        // export to download it.
        map.put("filePath", excelExportService.exportBjl(chatCodeBar, chatCodeLine, chatCodePie, kssj, jssj, ywlx, chartDimesion, chartDimesion2, chartDimesion3, xzqZd, response));
        return map;
    }

    /**
     * Streams a workbook whose path came from exportBjl.
     */
    @ResponseBody
    @RequestMapping(value = {"/export"})
    public void export(HttpServletResponse response, String filePath) {

        // Only the workbooks that exportBjl saves in its folder "D:/" are given out; any other path is
        // answered as a file that is not there.
        try (InputStream in = new FileInputStream(inFolder(new File("D:/"), filePath))) {
            response.setContentType("application/force-download");// 设置强制下载不打开
            // The download name is the last part of the requested path.
            File file = new File(filePath);
            String name = file.getName();
            // The name's bytes in the platform charset are reread as ISO-8859-1 so they can pass
            // through the header as raw bytes.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(name.getBytes(), "ISO-8859-1"));// 设置文件名
            // For a freshly opened FileInputStream, available() gives the bytes left in the file,
            // used here as the content length.
            response.setContentLength(in.available());

            OutputStream out = response.getOutputStream();
            // 写文件
            int b;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks, writing only the b bytes each read returned.
            while ((b = in.read(buffer)) != -1) {
                out.write(buffer, 0, b);
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
            // A status can only be set before any bytes are sent; once the body has started, a
            // failure is only logged.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /** filePath as a file of folder, or FileNotFoundException if it lies outside that folder */
    private static File inFolder(File folder, String filePath) throws IOException {
        // The canonical form resolves "." and ".." parts, e.g. "D:/tmp/../a.xlsx" becomes
        // "D:/a.xlsx".
        File file = new File(filePath).getCanonicalFile();
        // The parent must equal the folder itself, so files in its subfolders are refused as well,
        // e.g. "D:/tmp/a.xlsx" fails; the exception then lands in export's catch.
        if (!folder.getCanonicalFile().equals(file.getParentFile())) {
            throw new FileNotFoundException(filePath);
        }
        return file;
    }

    /**
     * @Description 节点办结率excel导出
     */
    @ResponseBody
    @RequestMapping(value = {"/exportNodeBjl"})
    public void exportNodeBjl(HttpServletResponse response, String xzq, String blkssj, String bljssj, String sjkssj, String sjjssj, String sqlx, String bjbm, String bjr) throws IOException {
        // Keeps the current region and its direct children: a region is kept when its own code or
        // its parent code equals regionQhdm.
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm) || StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            }
        }

        //读取模板文件
        String egovConf = AppConfig.getProperty("egov.conf");
        // The template path is built from the egov.conf setting and passed through
        // XmlUtil.localPath before opening.
        String filePath = egovConf + "/platform/model.xlsx";
        filePath = XmlUtil.localPath(filePath);
        XSSFWorkbook workbook;
        // Only the input stream is closed here; the workbook stays in memory and is closed in the
        // finally at the end.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            workbook = new XSSFWorkbook(fis);
        }
        // Renames the template's first sheet, which then receives the header and data rows.
        workbook.setSheetName(0, "日常办件统计");
        XSSFSheet sheet = workbook.getSheetAt(0);
        // Centered with thin borders on all sides; used for the header and every data cell.
        CellStyle style = workbook.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER); // 水平居中
        style.setVerticalAlignment(VerticalAlignment.CENTER); // 垂直居中
        style.setBorderBottom(BorderStyle.THIN);    //底边框
        style.setBorderTop(BorderStyle.THIN);    //上边框
        style.setBorderLeft(BorderStyle.THIN);    //左边框
        style.setBorderRight(BorderStyle.THIN);    //右边框

        CellStyle styleBorder = workbook.createCellStyle();
        styleBorder.setBorderBottom(BorderStyle.THIN);    //底边框
        styleBorder.setBorderTop(BorderStyle.THIN);    //上边框
        styleBorder.setBorderLeft(BorderStyle.THIN);    //左边框
        styleBorder.setBorderRight(BorderStyle.THIN);    //右边框

        // A blank xzq falls back to the inherited regionQhdm before filtering.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        Map<String, Object> param = new HashMap<>(9);
        if (StringUtils.isNotBlank(xzq)) {
            param.put("xzqdm", xzq);
        }
        if (StringUtils.isNotBlank(blkssj)) {
            param.put("blkssj", blkssj);
        }
        if (StringUtils.isNotBlank(bljssj)) {
            param.put("bljssj", bljssj);
        }
        if (StringUtils.isNotBlank(sjkssj)) {
            param.put("sjkssj", sjkssj);
        }
        if (StringUtils.isNotBlank(sjjssj)) {
            param.put("sjjssj", sjjssj);
        }
        if (StringUtils.isNotBlank(sqlx)) {
            // Several application types arrive joined by "^", e.g. "A^B" is passed as sqlxs
            // ["A","B"].
            param.put("sqlxs", sqlx.split("\\^"));
        }
        if (StringUtils.isNotBlank(bjbm)) {
            param.put("bjbm", bjbm);
        }
        if (StringUtils.isNotBlank(bjr)) {
            param.put("bjr", bjr);
        }
        // Always passed, even when no region matched.
        param.put("subareaRegionList", subareaRegionList);
        List<Map<String, Object>> list = excelExportService.getNodeBjlList(param);

        int start = 1;
        XSSFRow row = sheet.createRow(0);
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("收件单号");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("业务类型");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("节点");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("节点开始时间");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("节点结束时间");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("是否退回");
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue("办理人");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("办理人所在部门");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue("区县名称");
        cell.setCellStyle(style);

        // Keys read from each result map in column order, so titles.get(i) feeds the cell under
        // header column i.
        List<String> titles = Arrays.asList("SLH,SQLX,LCJD,START_TIME,END_TIME,ISBACK,BJR,BJBM,XZQDM".split(","));
        // The loop goes up to list.size(), and the break stops that extra pass when xzq is set;
        // each result row goes to sheet row i + 1, below the header.
        for (int i = 0; i <= list.size(); i++) {
            if (i == list.size() && StringUtils.isNotBlank(xzq)) {
                break;
            }
            row = sheet.createRow(start + i);
            for (int index = 0; index < titles.size(); index++) {
                cell = row.createCell(index);
                // The data map is taken per cell from list.get(i); the cells of one row all read
                // from the same map.
                Map<String, Object> map = list.get(i);
                cell.setCellType(CellType.STRING);
                // Every value is written as text, and a missing or null key gives an empty cell.
                cell.setCellValue(map.get(titles.get(index)) != null ? map.get(titles.get(index)).toString() : "");
                cell.setCellStyle(style);
            }
        }

        Date now = new Date();
        // The file name is the day in yyyy-MM-dd form, an underscore and the millisecond time,
        // e.g. "<day>_1700000000000.xlsx".
        String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            // Writing failures become AppException 2001; the workbook is closed in finally either
            // way.
            OutputStream outputStream = response.getOutputStream();
            workbook.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001);
        } finally {
            // Releases the template workbook opened above, after success or failure.
            workbook.close();
        }
    }

    /**
     * @param response
     * @Description 数据excel导出
     */
    @ResponseBody
    @RequestMapping(value = {"/bjxlExport"})
    public void bjxlExport(HttpServletResponse response, String slkssj, String sljssj, String dbkssj, String dbjssj, String qhmc, String qhdm, String fdm) {
        // The four date bounds are always passed, null when the request omits them.
        Map<String, String> param = new HashMap<>(6);
        param.put("slkssj", slkssj);
        param.put("sljssj", sljssj);
        param.put("dbkssj", dbkssj);
        param.put("dbjssj", dbjssj);
        // A region name is turned into a code only when no code was sent; if the lookup finds
        // nothing, qhdm is left out.
        if (StringUtils.isBlank(qhdm) && StringUtils.isNotBlank(qhmc)) {
            qhdm = tjBdcbjlService.getQhdmByQhmc(qhmc);
            if (StringUtils.isNotBlank(qhdm)) {
                param.put("qhdm", qhdm);
            }
        } else {
            param.put("qhdm", qhdm);
        }
        // The "sjpt.containsSxs" setting decides whether a parent code may stand in as the region
        // code.
        String constainsSzx = AppConfig.getProperty("sjpt.containsSxs");
        //是否获取下级数据
        if (StringUtils.equals(constainsSzx, "true")) {
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            // StringUtils.contains tests for a substring, so fdm counts as configured when it
            // appears anywhere in the dwdm text, e.g. "B" within "A,B"; then fdm replaces qhdm and
            // is not passed as fdm.
            if (StringUtils.isNotBlank(szxRegion) && StringUtils.isNotBlank(fdm) && StringUtils.contains(szxRegion, fdm)) {
                param.put("qhdm", fdm);
            } else {
                param.put("fdm", fdm);
            }
        } else {
            param.put("fdm", fdm);
        }
        // The service writes the workbook to the response itself, so this method returns nothing.
        tjBdcbjlService.bjxlDataExport(response, param);
    }

    /**
     * @param response
     * @Description 数据excel导出
     */
    @RequestMapping(value = {"/zszmExport"})
    public void zszmExport(HttpServletResponse response, String zdyt, String qllx, String dbkssj, String dbjssj, String qhmc, String qhdm, String fdm) {
        // Filters are passed as given, null when omitted; unlike bjxlExport there is no lookup
        // from region name to code.
        Map<String, String> param = new HashMap<>(6);
        param.put("zdyt", zdyt);
        param.put("qllx", qllx);
        param.put("dbkssj", dbkssj);
        param.put("dbjssj", dbjssj);
        // May be overwritten by fdm below when the parent code is a configured one.
        param.put("qhdm", qhdm);
        String constainsSzx = AppConfig.getProperty("sjpt.containsSxs");
        //是否获取下级数据
        if (StringUtils.equals(constainsSzx, "true")) {
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            // Same rule as bjxlExport: a configured parent code replaces qhdm, any other fdm is
            // passed as "fdm".
            if (StringUtils.isNotBlank(szxRegion) && StringUtils.isNotBlank(fdm) && StringUtils.contains(szxRegion, fdm)) {
                param.put("qhdm", fdm);
            } else {
                param.put("fdm", fdm);
            }
        } else {
            param.put("fdm", fdm);
        }
        // The service writes the export directly to the response.
        tjBdcbjlService.zszmDataExport(response, param);
    }
}

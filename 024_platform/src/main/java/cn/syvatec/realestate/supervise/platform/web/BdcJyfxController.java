/*
 * Answers statistics queries that each return an overall list plus breakdowns from BdcJyfxService
 * under the keys data, xzqData, xzdData and xmData. A blank start date becomes seven days ago and
 * a blank end date becomes today. District codes and each district's planning areas come straight
 * from YcBdcJyfxMapper. exportYcjytj streams a zip whose entries the service's export methods
 * write into a shared ZipOutputStream, choosing which exports to run from the cxfw code.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.YcBdcJyfxMapper;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcBawq;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcDyqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcXzdJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcYcfmx;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcZydj;
import cn.syvatec.realestate.supervise.platform.service.BdcJyfxService;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/jyfx")
public class BdcJyfxController {
    /**
     * Each name is used twice: with ".zip" as the download name, and as the name handed to the
     * matching service export.
     */
    private static String FILENAME_ZYDJ = "商品房存量房转移登记";
    private static String FILENAME_BAWQ = "商品房存量房备案网签";
    private static String FILENAME_JBQK = "商品房项目库存基本情况";
    private static String FILENAME_DYQK = "商品房项目在建建筑物抵押情况";
    private static String FILENAME_CFMX = "项目预查封明细";
    private static String FILENAME_QBQK = "主城区全部情况";
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private BdcJyfxService bdcJyfxService;
    @Autowired
    private YcBdcJyfxMapper ycBdcJyfxMapper;

    /**
     * 查询 新建商品房转移登记信息
     * @param kssj
     * @param jssj
     * @param qxdm
     * @param ghpq
     * @return
     */
    @ResponseBody
    @RequestMapping("/getXjspfZydj")
    public Map getXjspfZydj(String kssj, String jssj, String qxdm, String ghpq) {
        // Both dates are yyyy-MM-dd strings: a blank start becomes the date seven days before
        // today, and a blank end becomes today.
        if (StringUtils.isBlank(kssj)) {
            kssj = getPastDate(7);
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List<TjYcBdcZydj> list = bdcJyfxService.getXjspfZydj(kssj,jssj,qxdm,ghpq);
        // Same four arguments as the overall query; the per-district rows go under xzqData.
        List<TjYcBdcZydj> xzqList = bdcJyfxService.getXjspfZydjByXzq(kssj,jssj,qxdm,ghpq);
        Map resultMap = new HashMap();
        resultMap.put("data", list);
        resultMap.put("xzqData",xzqList);
        return resultMap;
    }


    /**
     * 查询 新建商品房备案网签
     * @param kssj
     * @param jssj
     * @param qxdm
     * @param ghpq
     * @return
     */
    @ResponseBody
    @RequestMapping("/getXjspfBawq")
    public Map getXjspfBawq(String kssj, String jssj, String qxdm, String ghpq) {
        if (StringUtils.isBlank(kssj)) {
            kssj = getPastDate(7);
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        Map resultMap = new HashMap();
        List<TjYcBdcBawq> list = bdcJyfxService.getXjspfBawq(kssj,jssj,qxdm,ghpq);
        List<TjYcBdcBawq> xzqList = bdcJyfxService.getXjspfBawqByXzq(kssj,jssj,qxdm,ghpq);
        resultMap.put("data", list);
        resultMap.put("xzqData",xzqList);
        return resultMap;
    }

    /**
     * 查询 商品房库存基本情况
     * @param kssj
     * @param jssj
     * @param qxdm
     * @param ghpq
     * @return
     */
    @ResponseBody
    @RequestMapping("/getSpfkcJbqk")
    public Map getSpfkcJbqk(String kssj, String jssj, String qxdm, String ghpq) {
        if (StringUtils.isBlank(kssj)) {
            kssj = getPastDate(7);
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        Map resultMap = new HashMap();
        List<TjYcBdcJbqk> list = bdcJyfxService.getSpfkcJbqk(kssj,jssj,qxdm,ghpq);
        List<TjYcBdcJbqk> xzqList = bdcJyfxService.getSpfkcJbqkByXzq(kssj,jssj,qxdm,ghpq);
        // A third list, from getZsxzdJbqk, goes under xzdData.
        List<TjYcBdcXzdJbqk> xzdList = bdcJyfxService.getZsxzdJbqk(kssj,jssj,qxdm,ghpq);
        resultMap.put("data", list);
        resultMap.put("xzqData",xzqList);
        resultMap.put("xzdData",xzdList);
        return resultMap;
    }

    /**
     * 查询 商品房项目抵押情况
     * @param kssj
     * @param jssj
     * @param qxdm
     * @param ghpq
     * @return
     */
    @ResponseBody
    @RequestMapping("/getSpfXmDyqk")
    public Map getSpfXmDyqk(String kssj, String jssj, String qxdm, String ghpq) {
        if (StringUtils.isBlank(kssj)) {
            kssj = getPastDate(7);
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        Map resultMap = new HashMap();
        List<TjYcBdcDyqk> list = bdcJyfxService.getSpfXmDyqk(kssj,jssj,qxdm,ghpq);
        List<TjYcBdcDyqk> xzqList = bdcJyfxService.getSpfXmDyqkByXzq(kssj,jssj,qxdm,ghpq);
        // The per-project rows go under xmData, next to the overall and per-district lists.
        List<TjYcBdcDyqk> xmList = bdcJyfxService.getSpfXmDyqkByXmmc(kssj,jssj,qxdm,ghpq);
        resultMap.put("data", list);
        resultMap.put("xzqData",xzqList);
        resultMap.put("xmData",xmList);
        return resultMap;
    }

    /**
     * 查询 项目预查封明细
     * @param kssj
     * @param jssj
     * @param qxdm
     * @param ghpq
     * @return
     */
    @ResponseBody
    @RequestMapping("/getXjspfYcfmx")
    public Map getXjspfYcfmx(String kssj, String jssj, String qxdm, String ghpq) {
        if (StringUtils.isBlank(kssj)) {
            kssj = getPastDate(7);
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        // Only the overall list is returned; this query has no breakdown.
        List<TjYcBdcYcfmx> list = bdcJyfxService.getXjspfYcfmx(kssj,jssj,qxdm,ghpq);
        Map resultMap = new HashMap();
        resultMap.put("data", list);
        return resultMap;
    }

    /**
     * 获取行政区代码
     * @return
     */
    @ResponseBody
    @RequestMapping("/getYcQxdm")
    public List<Map> getYcQxdm() {
        return ycBdcJyfxMapper.getYcQxdm();
    }

    /**
     * 获取规划片区
     * @param xzqdm
     * @return
     */
    @ResponseBody
    @RequestMapping("/getYcGhpq")
    public List<Map> getYcGhpq(String xzqdm) {
        // xzqdm goes to the mapper as given; a blank value is not checked here.
        return ycBdcJyfxMapper.getYcGhpq(xzqdm);
    }

    /**
     * 按查询范围导出交易统计压缩包
     * @param response
     * @param request
     */
    @RequestMapping("/exportYcjytj")
    public void exportYcjytj(HttpServletResponse response, HttpServletRequest request) throws IOException {
        // Unlike the query endpoints, these dates get no defaults, so missing ones reach the
        // service as null.
        String kssj = request.getParameter("kssj");
        String jssj = request.getParameter("jssj");
        String qxdm = request.getParameter("qxdm");
        String ghpq = request.getParameter("ghpq");
        String cxfw = request.getParameter("cxfw");
        OutputStream fOut;
        // The stream is taken before reset; reset clears headers and buffered output, so the
        // content type and zip headers set after it are the ones sent.
        fOut = response.getOutputStream();
        ZipOutputStream zos = new ZipOutputStream(fOut);
        response.reset();
        response.setContentType("application/zip");
        response.setCharacterEncoding("UTF-8");
        String fileName = "";
        try {
        // A missing cxfw makes the String switch throw NullPointerException; the finally block
        // still closes the streams.
        switch (cxfw){
            case "01":
                fileName = FILENAME_ZYDJ+".zip";
                addZipHeaders(response, fileName);
                bdcJyfxService.exportZydj(kssj, jssj, qxdm, ghpq, zos,FILENAME_ZYDJ);
                break;
            case "02":
                fileName = FILENAME_BAWQ+".zip";
                addZipHeaders(response, fileName);
                bdcJyfxService.exportBawq(kssj, jssj, qxdm, ghpq, zos,FILENAME_BAWQ);
                break;
            case "03":
                fileName = FILENAME_JBQK+".zip";
                addZipHeaders(response, fileName);
                bdcJyfxService.exportJbqk(kssj, jssj, qxdm, ghpq, zos,FILENAME_JBQK);
                break;
            case "04":
                fileName = FILENAME_DYQK+".zip";
                addZipHeaders(response, fileName);
                bdcJyfxService.exportDyqk(kssj, jssj, qxdm, ghpq, zos,FILENAME_DYQK);
                break;
            case "05":
                fileName = FILENAME_CFMX+".zip";
                addZipHeaders(response, fileName);
                bdcJyfxService.exportYcfmx(kssj, jssj, qxdm, ghpq, zos,FILENAME_CFMX);
                break;
            // Code 99 puts three exports into one zip: transfer registration, filing and online
            // signing, and pre-seizure details, but not inventory or mortgage.
            case "99":
                fileName = FILENAME_QBQK+".zip";
                addZipHeaders(response, fileName);
                bdcJyfxService.exportZydj(kssj, jssj, qxdm, ghpq, zos,FILENAME_ZYDJ);
                bdcJyfxService.exportBawq(kssj, jssj, qxdm, ghpq, zos,FILENAME_BAWQ);
                bdcJyfxService.exportYcfmx(kssj, jssj, qxdm, ghpq, zos,FILENAME_CFMX);
                break;
            // An unknown code sends zip headers with the bare name "" and a zip with no entries.
            default:
                addZipHeaders(response, fileName);
                break;
        }
        try {
            // Closes the last entry the service left open; a failure is logged and the streams are
            // still closed.
            zos.closeEntry();

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        } finally {
            try {
                // Closing the zip stream also closes fOut; any error here is logged, not thrown to
                // the caller.
                zos.close();
                fOut.close();
                fOut.flush();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Sets the download headers for the zip; the name's UTF-8 bytes are re-read as ISO8859-1 so
     * they pass through the header byte for byte, and on failure the name is used unchanged.
     */
    private void addZipHeaders(HttpServletResponse response, String fileName) {
        try {
            fileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
        }catch (UnsupportedEncodingException ex) {
            logger.error("打包文件名异常:{}",ex);
        }
        response.addHeader("Content-Disposition", "attachment;filename=" + fileName);
        // Location also carries the encoded file name.
        response.setHeader("Location", fileName);
    }

    /**
     * 获取往前推指定天数的日期，格式 yyyy-MM-dd
     */
    public String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so going below day 1 rolls back into the previous year:
        // on day 10 past=7 gives day 3, while on day 3 it gives a late-December date.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(today);
    }
}

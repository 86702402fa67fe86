/*
 * Spring MVC controller under /rws for the task document of a certificate application. init and
 * getData load the application by project id, format its dates and certificate/proof number
 * ranges, and record the applying unit's id in the HTTP session. getSqbmqzByBmid later reads that
 * session value to stream the unit's seal image, so it depends on one of those two having run
 * earlier in the same session. Output is produced three ways: a page model for /yw/yzrws, a
 * FreeMarker-based PDF (pdfExport), and print data as XML (getRwsData). printRws returns a small
 * XML launcher whose dataURL points back at getRwsData, and commitRws stamps the submission time
 * that the other views display.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.core.support.xml.XmlUtils;
import cn.syvatec.estateplat.model.server.print.DataToPrintXml;
import cn.syvatec.estateplat.model.server.print.XmlData;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJdMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.model.Sqxx;
import cn.syvatec.realestate.supervise.certificate.service.RwsService;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsJsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.utils.PDFExportUtil;
import cn.syvatec.realestate.supervise.certificate.utils.StrUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/rws")
public class RwsController extends BaseController {

    @Autowired
    SqbService sqbService;
    @Autowired
    ZsSqbmService zsSqbmService;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    RwsService rwsService;
    @Autowired
    ZsCydwService zsCydwService;
    @Autowired
    private ZsJsService zsJsService;
    @Autowired
    private ZsJdMapper zsJdMapper;

    /**
     * Session key holding the applying unit id; prefixed with the class name so it is unlikely to
     * clash with other session attributes. Written by init and getData, read by getSqbmqzByBmid.
     */
    private static final String SQDW_SESSION_ATTR = RwsController.class.getName() + ".sqdw";

    /**
     * Base URL read from configuration; reused as the page's certificateUrl, in the PDF data, as
     * the print dataURL prefix and as the prefix of the seal image URLs.
     */
    String url = AppConfig.getProperty("certificate.url");
    private String printTemplatePath = AppConfig.getProperty("certificate.print.template.path");
    String sqdwStr = "";


    /**
     * Builds the task-document page for one project. The proid must resolve to an application
     * record and its sqdw to a department record, because both results are dereferenced without a
     * null check. isEdit, dbrw, bmqs and proid are passed straight through to the view.
     */
    @RequestMapping("")
    public String init(Model model, String proid, String isEdit, String dbrw, String bmqs) {
        String xfjd = AppConfig.getProperty("certificate.xfjd");
        //根据项目id 获取申请信息
        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        String sqbh = zsSqxx.getSqbh();
        List<ZsPhjl> zsPhjlList = sqbService.getPhjlBySqdh(sqbh);

        String yzrwbh = zsSqxx.getYzrwbh();
        String sqdw = zsSqxx.getSqdw();
        sqdwStr = sqdw;
        currentRequest().getSession().setAttribute(SQDW_SESSION_ATTR, sqdw);
        ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(sqdw);
        String cydwmc = "";
        if (zsSqxx.getCydw() != null) {
            ZsCydw zsCydw = zsCydwService.getCydwByCydwbm(zsSqxx.getCydw());
            if(zsCydw != null){
                cydwmc = zsCydw.getCydwmc();
            }
        }
        //当前日期
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date now = new Date();
        String current = format.format(now);
        //业务日期
        Date yzywsj = zsSqxx.getYzrwsj();
        String yzrwsjStr = null;
        try {
            // Formatting a null yzrwsj throws, so until commitRws has stamped a submission time
            // the page shows today's date instead.
            yzrwsjStr = format.format(yzywsj);
        } catch (Exception e) {
            e.printStackTrace();
            yzrwsjStr = current;
        }

        //业务编号
        model.addAttribute("yzrwbh", yzrwbh);
        model.addAttribute("certificateUrl", url);
        model.addAttribute("cydw", cydwmc);
        //申请日期
        model.addAttribute("sqsj", zsSqxx.getSqsj() == null ? "" : format.format(zsSqxx.getSqsj()));
        //联系人
        model.addAttribute("lxr", zsSqxx.getLxr());
        //联系人电话
        model.addAttribute("lxdh", zsSqxx.getLxdh());
        //申请证书数量
        model.addAttribute("zssqsldy", zsSqxx.getZssqsldy());
        model.addAttribute("zssqsljc", zsSqxx.getZssqsljc());
        //申请证明数量
        model.addAttribute("zmsqsl", zsSqxx.getZmsqsl());
        //业务时间
        model.addAttribute("time", yzrwsjStr);
        //申请单位
        model.addAttribute("sqdw", zsSqbm.getBmmc());
        //设定证书，证明编号
        if(CollectionUtils.isNotEmpty(zsPhjlList)){
            // Each range is rendered as phcode followed by the start number left-padded with zeros
            // to 9 digits, a dash, then the same for the end number. Example: qshd "123" gets 9 -
            // 3 = 6 zeros, giving phcode + "000000123". If several records share a type, the last
            // one wins because the model attribute is overwritten.
            for (ZsPhjl zsPhjl : zsPhjlList){
                String phlx = zsPhjl.getPhlx();
                String qshd = zsPhjl.getQshd();
                String jshd = zsPhjl.getJshd();
                String phcode = AppConfig.getProperty("phcode");
                String reQs = StrUtil.repeatToStr(9 - qshd.length(), "0");
                String reJs = StrUtil.repeatToStr(9 - jshd.length(), "0");
                if (StringUtils.equals(phlx, "ZS")) {
                    String str = phcode + reQs + qshd + "-" + phcode + reJs + jshd;
                    model.addAttribute("zsbh",str);
                }
                if (StringUtils.equals(phlx, "ZM")) {
                    String str = phcode +  reQs + qshd + "-" + phcode +  reJs + jshd;
                    model.addAttribute("zmbh",str);
                }
            }
        }
        // With no history record, the current stage falls back to the configured certificate.bjjd;
        // otherwise it is the stage stored on the latest history record.
        ZsLs zsLs = sqbService.getLastLsByProid(proid);
        String dqjd = null;
        if (null == zsLs && null != zsSqxx) {
            dqjd =  AppConfig.getProperty("certificate.bjjd");
        } else {
            dqjd = zsLs.getDqjd();
        }
        // The stage is exposed to the view only when it equals the configured certificate.xfjd
        // stage; for every other stage the dqjd attribute stays absent.
        if (StringUtils.equals(dqjd,xfjd)) {
            model.addAttribute("dqjd",dqjd);
        }

        String qz2Flag = null;

        //申请单位id
        String result = zsSqbmMapper.getBmqz2ByBmid(sqdw);
        if ("已上传".equals(result)) {
            qz2Flag = "已上传";
        }
        model.addAttribute("qz2Flag",qz2Flag);
        model.addAttribute("isEdit", isEdit);
        String owerRole = null;
        String dlm = this.getZsRyByCurrentUser();
        List<ZsJs> zsJsList = zsJsService.getUserHasRole(dlm);
        // owerRole becomes "display" when any of the user's roles matches the role that
        // StrUtil.jsJdMap assigns to the current stage's name, or contains "管理员". Users with no
        // roles, or a null stage, leave it null. The stage id must exist in ZsJdMapper because its
        // result is dereferenced.
        if (CollectionUtils.isNotEmpty(zsJsList) && dqjd != null) {
            String jdmc =  zsJdMapper.getJdInfoByJdid(dqjd).getJdmc();
            String corrJsmc = StrUtil.jsJdMap.get(jdmc);
            for( ZsJs zsJs : zsJsList) {
                if ( StringUtils.equals(zsJs.getJsmc(), corrJsmc) || zsJs.getJsmc().contains("管理员")){
                    owerRole = "display";
                    break;
                }
            }
        }
        model.addAttribute("owerRole", owerRole);
        model.addAttribute("dbrw", dbrw);
        model.addAttribute("bmqs", bmqs);
        model.addAttribute("proid", proid);
        return "/yw/yzrws";
    }

    /**
     * Takes the request bound to the current thread by Spring's RequestContextHolder, so it only
     * works while a web request is being handled.
     */
    private HttpServletRequest currentRequest() {
        return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }

    /**
     * Returns the login name of the signed-in user as given by the inherited getCurrentUser.
     */
    private String getZsRyByCurrentUser(){
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        return userAuthDTO.getUsername();
    }

    /**
     * 下载PDF
     *
     * @param sqxx     申请信息
     * @param dqjd     当前阶段
     * @throws Exception
     */
    @RequestMapping("/pdfExport")
    @ResponseBody
    public void creditAgreementPDFDownload(HttpServletRequest request, HttpServletResponse response, Sqxx sqxx, String dqjd, String gz) throws Exception {
        Map<String,String> root = new HashMap<String, String>();

        //业务编号
        String yzrwbh = sqxx.getYzrwbh();
        root.put("yzrwbh",yzrwbh);
        root.put("cydw",sqxx.getCydw());
        //申请单位
        root.put("sqdw",sqxx.getSqdw());

        //申请日期
        root.put("sqsj",sqxx.getSqsj());
        //联系人
        root.put("lxr",sqxx.getLxr());
        //联系人电话
        root.put("lxdh",sqxx.getLxdh());
        //证书、证明编号
        String zsbh = sqxx.getZsdybh();
        String zmbh = sqxx.getZmbh();
        root.put("zsbh",zsbh);
        root.put("zmbh",zmbh);
        //申请证书数量
        root.put("zssqsldy",sqxx.getZssqsldy());
        //申请证明数量
        root.put("zmsqsl",sqxx.getZmsqsl());

        //业务时间
        root.put("yzrwsj",sqxx.getYzrwsj());
        root.put("certificateUrl",url);
        root.put("yzyq",sqxx.getYzyq());

        //管理单位意见
        root.put("gldwyj",sqxx.getGldwyj());
        ByteArrayOutputStream baos;
        // Stage "9" or "3", or stage "4" with gz exactly "false", uses yzrws.ftl; everything else
        // uses yzrws2.ftl. Example: dqjd "4" with gz missing gives "false".equals(null) = false,
        // so yzrws2.ftl. printRws applies the same conditions but maps them to the opposite
        // template name.
        if (("9".equals(dqjd) || "3".equals(dqjd))) {
            baos = PDFExportUtil.createPDF(request, "yzrws.ftl",root);
        } else if  ("4".equals(dqjd) && "false".equals(gz)) {
            baos = PDFExportUtil.createPDF(request, "yzrws.ftl",root);
        } else {
            baos = PDFExportUtil.createPDF(request, "yzrws2.ftl",root);
        }

        PDFExportUtil.renderPdf(response, baos.toByteArray(), yzrwbh);
    }

    @RequestMapping(value = "/commit")
    @ResponseBody
    public Object commitRws(String yzrwbh) {
        ZsSqxx zsSqxx = rwsService.getSqxxByYzrwbh(yzrwbh);
        zsSqxx.setYzrwsj(new Date());//记录提交时间
        entityMapper.saveOrUpdate(zsSqxx, zsSqxx.getSqbh());
        // The empty map is the whole response body; callers only learn of success by the absence
        // of an error.
        return Maps.newHashMap();
    }

    @RequestMapping("/getSqbmqz")
    @ResponseBody
    //文件下载相关代码
    public void getSqbmqzByBmid(HttpServletResponse response,boolean bmqz1) {
        java.sql.Blob blobImg = null;
        Object sessionSqdw = currentRequest().getSession().getAttribute(SQDW_SESSION_ATTR);
        String sqdw = sessionSqdw instanceof String ? (String) sessionSqdw : null;
        if (bmqz1) {
            blobImg = (Blob) zsSqbmService.selectBmqz1ByBmid(sqdw);
        } else {
            blobImg = (Blob) zsSqbmService.selectBmqz2ByBmid(sqdw);
        }
        // No stored image means an empty response body.
        if (blobImg == null) {
            return;
        }
        try {
            InputStream is = blobImg.getBinaryStream();
            ServletOutputStream out = null;
            try {
                out = response.getOutputStream();
                int len = 0;
                byte[] buf = new byte[1024];
                // Copies the blob in 1024-byte chunks until read returns -1; no content type is
                // set on the response.
                while ((len = is.read(buf, 0, 1024)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The blob stream is closed whether or not the copy succeeded. IO and SQL errors
                // are only printed, so the client may receive a partial or empty body.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 输出任务书打印数据 xml
     */
    @RequestMapping("/getRwsData")
    public void getData(@RequestParam(value = "proid") String proid,
                        HttpServletResponse response) throws IOException {
        String xmlUrls = "";
        List<XmlData> dataSourceDataList = new ArrayList<XmlData>();
        //根据项目id 获取申请信息
        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        String sqbh = zsSqxx.getSqbh();
        List<ZsPhjl> zsPhjlList = sqbService.getPhjlBySqdh(sqbh);
        String yzrwbh = zsSqxx.getYzrwbh();
        String sqdw = zsSqxx.getSqdw();
        sqdwStr = sqdw;
        currentRequest().getSession().setAttribute(SQDW_SESSION_ATTR, sqdw);
        ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(sqdw);

        String cydwmc = "";
        if (zsSqxx.getCydw() != null) {
            ZsCydw zsCydw = zsCydwService.getCydwByCydwbm(zsSqxx.getCydw());
            if(zsCydw != null){
                cydwmc = zsCydw.getCydwmc();
            }
        }

        //当前日期
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date now = new Date();
        String current = format.format(now);
        //业务日期
        Date yzywsj = zsSqxx.getYzrwsj();
        String yzrwsjStr = null;
        try {
            yzrwsjStr = format.format(yzywsj);
        } catch (Exception e) {
            e.printStackTrace();
            yzrwsjStr = current;
        }

        String picSelected;
        dataSourceDataList.add(zzData("sqbh","String", yzrwbh));
        dataSourceDataList.add(zzData("cydw", "String", cydwmc));
        // Declared as type "Date" but carries the already formatted string, or "" when no
        // application date is set.
        dataSourceDataList.add(zzData("sqrq","Date", zsSqxx.getSqsj() == null?  "" : format.format(zsSqxx.getSqsj())));
        dataSourceDataList.add(zzData("lxr","String", zsSqxx.getLxr() == null? "" : zsSqxx.getLxr()));
        dataSourceDataList.add(zzData("lxdh", "String", zsSqxx.getLxdh() == null? "" : zsSqxx.getLxdh()));
        dataSourceDataList.add(zzData("zssqsldy", "String", zsSqxx.getZssqsldy() == null? "" : Integer.toString(zsSqxx.getZssqsldy())));
        // zssqsljc is always sent empty here, whereas init passes the stored value.
        dataSourceDataList.add(zzData("zssqsljc", "String", ""));
        dataSourceDataList.add(zzData("zmsqsl", "String", zsSqxx.getZmsqsl() == null? "" : Integer.toString(zsSqxx.getZmsqsl())));
        // Both date and rq receive the task date, or today's date when no submission time is
        // recorded yet.
        dataSourceDataList.add(zzData("date", "String", yzrwsjStr));
        dataSourceDataList.add(zzData("rq", "String", yzrwsjStr));
        dataSourceDataList.add(zzData("sqdw", "String", zsSqbm.getBmmc() == null? "" : zsSqbm.getBmmc()));
        //设定证书，证明编号
        if(CollectionUtils.isNotEmpty(zsPhjlList)){
            // Same range layout as init, but numbers are padded to 10 digits instead of 9.
            // Example: qshd "123" gets 10 - 3 = 7 zeros, giving phcode + "0000000123".
            for (ZsPhjl zsPhjl : zsPhjlList){
                String phlx = zsPhjl.getPhlx();
                String qshd = zsPhjl.getQshd();
                String jshd = zsPhjl.getJshd();
                String phcode = AppConfig.getProperty("phcode");
                String reQs = StrUtil.repeatToStr(10 - qshd.length(), "0");
                String reJs = StrUtil.repeatToStr(10 - jshd.length(), "0");
                if (StringUtils.equals(phlx, "ZS")) {
                    String str = phcode + reQs + qshd + "-" + phcode + reJs + jshd;
                    dataSourceDataList.add(zzData("zsbh","String", str));
                }
                if (StringUtils.equals(phlx, "ZM")) {
                    String str = phcode +  reQs + qshd + "-" + phcode +  reJs + jshd;
                    dataSourceDataList.add(zzData("zmbh","String", str));
                }
            }
        }

        java.sql.Blob bmqz1 = (Blob) zsSqbm.getBmqz1();
        java.sql.Blob bmqz2 = (Blob) zsSqbm.getBmqz2();
        try{
            // Tells the template which seals exist: "2" when only seal 2 has data, "1" when only
            // seal 1 has data, "0" when both do. A null or zero-length blob counts as missing;
            // with neither seal, or if length() throws, no picSelected entry is written.
            if ( (null == bmqz1 || bmqz1.length() == 0) && (null != bmqz2 && bmqz2.length() > 0)) {
                picSelected = "2";
                dataSourceDataList.add(zzData("picSelected","String",picSelected));
            } else if ( (null != bmqz1 && bmqz1.length() > 0) && (null == bmqz2 || bmqz2.length() == 0) ) {
                picSelected = "1";
                dataSourceDataList.add(zzData("picSelected","String",picSelected));
            } else if ( (null != bmqz1 && bmqz1.length() > 0) && (null != bmqz2 && bmqz2.length() > 0)) {
                picSelected = "0";
                dataSourceDataList.add(zzData("picSelected","String",picSelected));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //部门签章1
        dataSourceDataList.add(this.getYzrwsQz1());
        //部门签章2
        dataSourceDataList.add(this.getYzrwsQz2());

        DataToPrintXml dataToPrintXml = new DataToPrintXml();
        dataToPrintXml.setData(dataSourceDataList);

        if (dataToPrintXml != null) {
            XmlUtils resultBinder = new XmlUtils(new Class[]{DataToPrintXml.class});
            xmlUrls = resultBinder.entityToXml(dataToPrintXml, "utf-8");
        }
        // The content type is set before getWriter so the writer encodes the XML as UTF-8,
        // matching the encoding passed to entityToXml.
        response.setContentType("text/xml;charset=utf-8");
        PrintWriter out = response.getWriter();
        out.write(xmlUrls);
        out.flush();
        out.close();
    }

    /**
     * 根据项目id 打印任务书
     */
    @RequestMapping(value = "printRws")
    @ResponseBody
    public void printRws(@RequestParam(value = "proid") String proid, String dqjd, String gz, HttpServletResponse response) {
        String hiddeMode = "false";
        String modalUrls;

        // Stage "9" or "3", or stage "4" with gz exactly "false", prints with yzrws2.fr3; any
        // other stage, including a null dqjd, uses yzrws.fr3.
        if( "9".equals(dqjd) || "3".equals(dqjd) ) {
            modalUrls = printTemplatePath + "//yzrws2.fr3";
        } else if ("4".equals(dqjd) && "false".equals(gz)) {
            modalUrls = printTemplatePath + "//yzrws2.fr3";
        } else {
            modalUrls = printTemplatePath + "//yzrws.fr3";
        }
        // proid is XML-escaped because the URL ends up inside an XML attribute value; for example
        // "a&b" becomes "a&amp;b".
        String dataUrl = url + "/rws/getRwsData?proid=" + StringEscapeUtils.escapeXml10(proid);
        if (StringUtils.isNotBlank(modalUrls)) {
            StringBuffer sb = new StringBuffer();
            sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
            sb.append("<frs>");
            sb.append("<fr url=\"eprt://v2|designMode=false|frURL=" + modalUrls + "|dataURL=" + dataUrl + "|updateUrl=http://update.example:80/platform/pluging/update.ini|hiddeMode=" + hiddeMode + "\"/>");
            sb.append("</frs>");
            response.setContentType("text/xml;charset=utf-8");
            PrintWriter out = null;
            try {
                out = response.getWriter();

            } catch (IOException e) {
                e.printStackTrace();
            }
            out.write(sb.toString());
            out.flush();
            out.close();
        }
    }

    /**
     * Image entry for the first seal: its value is a URL whose bmqz1=true parameter selects seal
     * 1, under the name Picture1.
     */
    public XmlData getYzrwsQz1() {
        return zzData("Picture1", "Image", url + "/lqpz/getPicData?bmqz1=true");
    }
    /**
     * Same as getYzrwsQz1 but for the second seal, with bmqz1=false and the name Picture2.
     */
    public XmlData getYzrwsQz2() {
        return zzData("Picture2", "Image", url + "/lqpz/getPicData?bmqz1=false");
    }

    /**
     * Builds one print-data entry; this class uses the types "String", "Date" and "Image", and the
     * value is stored as given, including empty strings.
     */
    public XmlData zzData(String name, String type, String value) {
        XmlData xmlData = new XmlData();
        xmlData.setName(name);
        xmlData.setType(type);
        xmlData.setValue(value);
        return xmlData;
    }

}

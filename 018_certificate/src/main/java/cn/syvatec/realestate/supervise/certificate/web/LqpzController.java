/*
 * Backs the pickup-voucher (领取凭证) page for one certificate application. lspz fills the view model
 * from the application record, its number-range records and the current user's roles. saveInfo
 * stamps the pickup time, and creditAgreementPDFDownload renders a PDF from posted form fields.
 * Printing takes two requests: printLqpz returns an XML descriptor naming a template and a data
 * URL, and that URL reaches getData, whose XML points two image fields at getPicData. getDzqz and
 * getPicData take the signature images from the department record keyed by bmid, which is read
 * from configuration when the controller is built and shared by every request.
 */
package cn.syvatec.realestate.supervise.certificate.web;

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
import cn.syvatec.realestate.supervise.certificate.model.Lqpz;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsJsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;
import cn.syvatec.realestate.supervise.certificate.utils.PDFExportUtil;
import cn.syvatec.realestate.supervise.certificate.utils.StrUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @description：领取凭证
 */
@Controller
@RequestMapping("/lqpz")
public class LqpzController extends BaseController{

    /**
     * Base address of this application, given to the views as certificateUrl and used as the
     * prefix of the data and image URLs handed to the print component.
     */
    private String url = AppConfig.getProperty("certificate.url");

    /**
     * Department id whose record supplies the bmqz1 and bmqz2 signature blobs and the qz2 upload
     * flag.
     */
    private String bmid = AppConfig.getProperty("certificate.bmid");

    @Autowired
    private SqbService sqbService;

    @Autowired
    private ZsSqbmService zsSqbmService;

    @Autowired
    private ZsCydwService zsCydwService;

    @Autowired
    private ZsPhService zsPhService;

    @Autowired
    private ZsJsService zsJsService;

    @Autowired
    private ZsRyService zsRyService;

    @Autowired
    private ZsSqxxMapper zsSqxxMapper;

    @Autowired
    private ZsSqbmMapper zsSqbmMapper;

    @Autowired
    private ZsJdMapper zsJdMapper;

    /**
     * Directory prefix of the .fr3 print templates chosen in printLqpz.
     */
    private String printTemplatePath=AppConfig.getProperty("certificate.print.template.path");

    /**
     * Renders the voucher view for one application (proid); isEdit, dbrw and bmqs are passed back
     * to the view unchanged.
     */
    @RequestMapping("")
    public String lspz(@RequestParam("proid")String proid, Model model, String isEdit, String dbrw,String bmqs){
        String xfjd = AppConfig.getProperty("certificate.xfjd");
        ZsSqbm bmSqbm = zsSqbmService.getSqbmByBmId(bmid);
        boolean bmqz1;
        // bmqz1 is true only when the configured department exists and its bmqz1 value is
        // non-null, so a present but empty blob still counts as true.
        if(null == bmSqbm){
            bmqz1 =false;
        }else {
            Object bmqz1Value = bmSqbm.getBmqz1();
            bmqz1 =bmqz1Value != null;
        }
        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        Date yzywsj = zsSqxx.getYzrwsj();
        Date lqpzsj = zsSqxx.getLqpzsj();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String current = sdf.format(now);
        String yzrwsjStr;
        // A null yzrwsj makes SimpleDateFormat.format throw, and the catch falls back to today's
        // date, so the view always receives a date string.
        try {
            yzrwsjStr = sdf.format(yzywsj);
        }catch (Exception e){
            e.printStackTrace();
            yzrwsjStr = current;
        }
        String lqpzsjStr;
        // Same fallback without the exception: with no recorded pickup time the view shows today,
        // in the same year年month月day日 pattern.
        if(lqpzsj != null){
            lqpzsjStr=sdf.format(lqpzsj);
        }else {
            lqpzsjStr=current;
        }
        String sqdw = zsSqxx.getSqdw();
        ZsSqbm sqdwSqbm = zsSqbmService.getSqbmByBmId(sqdw);
        String sqdwMc = sqdwSqbm.getBmmc();
        String sqdwJc = sqdwSqbm.getSsqy();
        String nf = DateUtil.parseDate(zsSqxx.getSqsj(), "yyyy");
        ZsCydw zsCydw = zsCydwService.getCydwByCydwbm(zsSqxx.getCydw());
        String sqbh = zsSqxx.getSqbh();
        //证书或证明对应的区段起始号
        List<ZsPhjl> zsPhjlList = zsPhService.getPhjlBySqbh(sqbh);
        String phlx = "";
        String phcode = AppConfig.getProperty("phcode");
        // Each number-range record becomes "phcode + zeros + start - phcode + zeros + end". A phlx
        // of "zs" in any letter case goes to zsbhzs, and anything else, blank included, goes to
        // zsbhzm. A later record of the same kind overwrites the earlier attribute.
        for (ZsPhjl zsPhjl: zsPhjlList) {
            phlx= zsPhjl.getPhlx();
            // repeatToStr is given 9 minus the number's length as the count, so a start number
            // "1520" asks for 5 zeros.
            String reQs = StrUtil.repeatToStr(9-zsPhjl.getQshd().length(), "0");
            String reJs = StrUtil.repeatToStr(9-zsPhjl.getJshd().length(), "0");
            if(StringUtils.isNotBlank(phlx)&&phlx.toLowerCase().equals("zs")){
                //证书号段
                String str = phcode+reQs+zsPhjl.getQshd() + "-"+phcode+reJs+zsPhjl.getJshd();
                model.addAttribute("zsbhzs", str);
                continue;
            }
            //证明号段
            String str = phcode+reQs+zsPhjl.getQshd() + "-"+phcode+reJs+zsPhjl.getJshd();
            model.addAttribute("zsbhzm", str);

        }
        model.addAttribute("zsSqxx",zsSqxx);
        model.addAttribute("certificateUrl",url);
        model.addAttribute("zsCydw",zsCydw);
        model.addAttribute("zsSqbm",bmSqbm);
        model.addAttribute("sqdwMc",sqdwMc);
        model.addAttribute("yzrwsj",yzrwsjStr);
        model.addAttribute("bmqz1",bmqz1);
        model.addAttribute("current",lqpzsjStr);
        // The current stage is the configured bjjd value when the application has no history row,
        // and otherwise dqjd of the latest history row.
        ZsLs zsLs = sqbService.getLastLsByProid(proid);
        String dqjd = null;
        if(null == zsLs && null != zsSqxx){
            dqjd = AppConfig.getProperty("certificate.bjjd");
        }else {
            dqjd = zsLs.getDqjd();
        }
        // The stage reaches the view only when it equals the configured xfjd stage; otherwise no
        // dqjd attribute is set.
        if(StringUtils.equals(dqjd, xfjd)){
            model.addAttribute("dqjd", dqjd);
        }
        String qz2Flag =null;
        // qz2Flag stays null unless the mapper returns exactly "已上传" for the configured
        // department.
        String result = zsSqbmMapper.getBmqz2ByBmid(bmid);
        if("已上传".equals(result)){
            qz2Flag = "已上传";
        }
        model.addAttribute("qz2Flag", qz2Flag);
        model.addAttribute("isEdit", isEdit);
        String owerRole =null;
        // owerRole becomes "display" when the user holds the role that StrUtil.jsJdMap maps to the
        // current stage's name, or any role whose name contains "管理员". With no roles or no stage
        // it stays null.
        String dlm = getZsRyByCurrentUser();
        List<ZsJs> zsJsList = zsJsService.getUserHasRole(dlm);
        if(CollectionUtils.isNotEmpty(zsJsList) && dqjd != null){
            String jdmc = zsJdMapper.getJdInfoByJdid(dqjd).getJdmc();
            String corrJsmc = StrUtil.jsJdMap.get(jdmc);
            for (ZsJs zsJs:zsJsList) {
                if(StringUtils.equals(zsJs.getJsmc(), corrJsmc) || zsJs.getJsmc().contains("管理员")) {
                    owerRole = "display";
                    break;
                }
            }
        }
        model.addAttribute("owerRole", owerRole);
        model.addAttribute("dbrw", dbrw);
        model.addAttribute("bmqs", bmqs);
        model.addAttribute("proid", proid);
        return "/yw/lqpz";
    }

    /***
     * 获取当前登录人的登录名
     * @return
     */
    private String getZsRyByCurrentUser() {
        // Takes the request bound to the current thread by Spring instead of a parameter, so it
        // only works while a request is being handled.
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder
                .getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        return userAuthDTO.getUsername();
    }

    /***
     * 部门领导电子签章
     * @param request
     * @param response
     */
    @ResponseBody
    @RequestMapping(value="/getDzqz")
    public Object getDzqz(HttpServletRequest request, HttpServletResponse response, boolean bmqz1, String bmqs){
        // Streams the raw bytes of the configured department's bmqz1 blob when bmqz1 is true, and
        // its bmqz2 blob otherwise. Nothing is written when the department or the blob is missing
        // or empty. It returns null because the body is written straight to the response.
        try {
            ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(bmid);
            OutputStream outputStream = response.getOutputStream();
            Blob blob = null;
            if(null != zsSqbm && bmqz1){
                blob = (Blob)zsSqbm.getBmqz1();
            }else if(null != zsSqbm && !bmqz1){
                blob = (Blob)zsSqbm.getBmqz2();
            }
            if(null != blob && blob.length()>0){
                InputStream inputStream = blob.getBinaryStream();
                try {
                    // The buffer is sized to the whole blob, so the loop usually ends after one
                    // full read. The length is cast to int.
                    int blobSize = (int)blob.length();
                    byte[] blobbytes = new byte[blobSize];
                    int bytesRead = 0;
                    while((bytesRead = inputStream.read(blobbytes)) != -1){
                        outputStream.write(blobbytes,0,bytesRead);
                    }
                } finally {
                    // Closing in finally releases the blob stream even if writing fails; the
                    // response stream is flushed and closed only on this path.
                    inputStream.close();
                }
                outputStream.flush();
                outputStream.close();
            }
        }catch (IOException e){
            // IO and SQL failures are only printed, and the client keeps whatever bytes were
            // already written.
            e.printStackTrace();
        } catch (SQLException se){
            se.printStackTrace();
        }
        return null;
    }

    /**
     *领取凭证时间更新
     * @return
     */
    @RequestMapping(value = "/updateInfo", method = RequestMethod.POST)
    @ResponseBody
    public String saveInfo(@RequestParam("lzbh")String lzbh){
        // Sets lqpzsj to the current time on the rows the mapper matches by lzbh; any exception
        // turns the reply into "fail". fastjson serialises the string, so the body is a quoted
        // JSON string such as "success" in quotes.
        String msg="success";
        Date  lqpzsj=new Date();
        Map param=new HashMap();
        param.put("lzbh",lzbh);
        param.put("lqpzsj",lqpzsj);
        try {
            zsSqxxMapper.updateLqpzInfo(param);
        }catch (Exception e){
            msg="fail";
            e.printStackTrace();
        }
        return JSON.toJSONString(msg);
    }

    /**
     * 导出领取凭证PDF
     * @param request
     * @param response
     */
    @RequestMapping("/pdfExport")
    @ResponseBody
    public void creditAgreementPDFDownload(HttpServletRequest request, HttpServletResponse response,Lqpz lqpz,String dqjd,String gz) throws Exception {
        // Copies the posted Lqpz fields into the template model; the pickup time goes in under the
        // key "time".
        Map<String, String> root = new HashMap();
        String lzbh = lqpz.getLzbh();
        root.put("lzbh", lzbh);
        root.put("sqdw", lqpz.getSqdw());
        root.put("cydw", lqpz.getCydw());
        root.put("lxr", lqpz.getLxr());
        root.put("lxfs", lqpz.getLxfs());
        root.put("zssqsldy", lqpz.getZssqsldy());
        root.put("zssqsljc", lqpz.getZssqsljc());
        root.put("zmsqsl", lqpz.getZmsqsl());
        root.put("zsbhzs", lqpz.getZsbhzs());
        root.put("zsbhzm", lqpz.getZsbhzm());
        root.put("yzrwsj", lqpz.getYzrwsj());
        root.put("time", lqpz.getLqpzsj());
        root.put("certificateUrl",url);
        root.put("gldwyj", lqpz.getGldwyj());
        ByteArrayOutputStream baos;
        // Template choice: dqjd "9" or "3" gives lqpz.ftl, and "4" with gz "false" also gives
        // lqpz.ftl. Every other value, null included, gives lqpz2.ftl.
        if(!"9".equals(dqjd) && !"3".equals(dqjd)) {
            if("4".equals(dqjd) && "false".equals(gz)){
                baos =  PDFExportUtil.createPDF(request, "lqpz.ftl", root);
            }else {
                baos =  PDFExportUtil.createPDF(request, "lqpz2.ftl", root);
            }
        }else {
            baos =  PDFExportUtil.createPDF(request, "lqpz.ftl", root);
        }
        // The rendered bytes go to the response, with lzbh passed along with them.
        PDFExportUtil.renderPdf(response, baos.toByteArray(), lzbh);
    }

    /**
     * Builds the XML data source that the print component fetches through the data URL from
     * printLqpz. It mirrors lspz but emits name/type/value entries instead of model attributes.
     */
    @RequestMapping(value = "/getLqpzData")
    public void getData(@RequestParam("proid")String proid, HttpServletResponse response) throws IOException {
        String xmlUrls="";
        List<XmlData> dataSourceDataList = new ArrayList<XmlData>();
        ZsSqbm bmSqbm = zsSqbmService.getSqbmByBmId(bmid);
        boolean bmqz1;
        if(null == bmSqbm){
            bmqz1 =false;
        }else {
            Object bmqz1Value = bmSqbm.getBmqz1();
            bmqz1 =bmqz1Value != null;
        }
        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        Date yzywsj = zsSqxx.getYzrwsj();
        Date lqpzsj = zsSqxx.getLqpzsj();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String current = sdf.format(now);
        String yzrwsjStr;
        try {
            yzrwsjStr = sdf.format(yzywsj);
        }catch (Exception e){
            e.printStackTrace();
            yzrwsjStr = current;
        }
        String lqpzsjStr;
        if(lqpzsj != null){
            lqpzsjStr=sdf.format(lqpzsj);
        }else {
            lqpzsjStr=current;
        }
        String sqdw = zsSqxx.getSqdw();
        ZsSqbm sqdwSqbm = zsSqbmService.getSqbmByBmId(sqdw);
        String sqdwMc = sqdwSqbm.getBmmc();
        String cydwmc = "";
        String lxr = "";
        String lxfs = "";
        // Unlike lspz, a null cydw code or an unknown one leaves the unit name, contact and phone
        // as empty strings.
        if(zsSqxx.getCydw() != null){
            ZsCydw zsCydw = zsCydwService.getCydwByCydwbm(zsSqxx.getCydw());
            if(zsCydw !=null){
                cydwmc = zsCydw.getCydwmc();
                lxr = zsCydw.getLxr();
                lxfs = zsCydw.getLxfs();
            }
        }
        String sqbh = zsSqxx.getSqbh();
        List<ZsPhjl> zsPhjlList = zsPhService.getPhjlBySqbh(sqbh);
        String phlx = "";
        String phcode = AppConfig.getProperty("phcode");
        for (ZsPhjl zsPhjl: zsPhjlList) {
            phlx= zsPhjl.getPhlx();
            // Uses 10 here instead of lspz's 9, so a start number "1520" asks for 6 zeros.
            String reQs = StrUtil.repeatToStr(10-zsPhjl.getQshd().length(), "0");
            String reJs = StrUtil.repeatToStr(10-zsPhjl.getJshd().length(), "0");
            if(StringUtils.isNotBlank(phlx)&&phlx.toLowerCase().equals("zs")){
                //证书号段
                String str = phcode+reQs+zsPhjl.getQshd() + "-"+phcode+reJs+zsPhjl.getJshd();
                dataSourceDataList.add(zzData("zsbhzs","String",str));
                continue;
            }
            //证明号段
            String str = phcode+reQs+zsPhjl.getQshd() + "-"+phcode+reJs+zsPhjl.getJshd();
            dataSourceDataList.add(zzData("zsbhzm","String",str));
        }
        // The entry named sqbh carries the application's lzbh value.
        dataSourceDataList.add(zzData("sqbh","String",zsSqxx.getLzbh()));
        dataSourceDataList.add(zzData("sqdw","String",sqdwMc));
        dataSourceDataList.add(zzData("cydw","String",cydwmc));
        dataSourceDataList.add(zzData("lxr","String",lxr));
        dataSourceDataList.add(zzData("lxdh","String",lxfs));
        dataSourceDataList.add(zzData("yzrwsj","String",yzrwsjStr));
        dataSourceDataList.add(zzData("date","String",lqpzsjStr));
        dataSourceDataList.add(zzData("rq","String",lqpzsjStr));
        // A null count becomes an empty string; intValue drops any fractional part.
        dataSourceDataList.add(zzData("zssqsldy","String",zsSqxx.getZssqsldy()==null?"":Integer.toString(zsSqxx.getZssqsldy().intValue())));
        dataSourceDataList.add(zzData("zssqsljc","String",zsSqxx.getZssqsljc()==null?"":Integer.toString(zsSqxx.getZssqsljc().intValue())));
        dataSourceDataList.add(zzData("zmsqsl","String",zsSqxx.getZmsqsl()==null?"":Integer.toString(zsSqxx.getZmsqsl().intValue())));
        Blob bmqz1Blob = (Blob) sqdwSqbm.getBmqz1();
        Blob bmqz2Blob = (Blob) sqdwSqbm.getBmqz2();
        try {
            // picSelected records which signatures the applicant's department (sqdw) holds: "2"
            // when only bmqz2 is non-empty, "1" when only bmqz1 is, "0" when both are, and no
            // entry when neither is. The Picture entries, by contrast, load from the configured
            // bmid department.
            if((null == bmqz1Blob || bmqz1Blob.length() == 0) && null != bmqz2Blob && bmqz2Blob.length()>0){
                dataSourceDataList.add(zzData("picSelected", "String", "2"));
            }else if(null != bmqz1Blob && bmqz1Blob.length()>0 && (null == bmqz2Blob || bmqz2Blob.length()==0)){
                dataSourceDataList.add(zzData("picSelected", "String", "1"));
            }else if(null != bmqz1Blob && bmqz1Blob.length()>0 && null != bmqz2Blob && bmqz2Blob.length()>0){
                dataSourceDataList.add(zzData("picSelected", "String", "0"));
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
        // Image entries carry URLs rather than bytes; the print component fetches each one through
        // getPicData.
        dataSourceDataList.add(getLqpzQz1());
        dataSourceDataList.add(getLqpzQz2());
        DataToPrintXml dataToPrintXml = new DataToPrintXml();
        dataToPrintXml.setData(dataSourceDataList);
        if (dataToPrintXml != null) {
            // Marshals the entry list with XmlUtils bound to DataToPrintXml, encoded as UTF-8 to
            // match the content type set below.
            XmlUtils resultBinder = new XmlUtils(new Class[]{DataToPrintXml.class});
            xmlUrls = resultBinder.entityToXml(dataToPrintXml, "utf-8");
        }
        response.setContentType("text/xml;charset=utf-8");
        PrintWriter out=response.getWriter();
        out.write(xmlUrls);
        out.flush();
        out.close();
    }
    @RequestMapping(value = "printLqpz")
    @ResponseBody
    public void printLqpz(@RequestParam("proid")String proid, String dqjd, String gz, HttpServletResponse response){
        String hiddeMode="false";
        String modalUrls;
        // The mapping here differs from the PDF export: "9" or "3" gives lqpz2.fr3, "4" with gz
        // "false" gives lqpz2.fr3, and all other values give lqpz.fr3.
        if(!"9".equals(dqjd) && !"3".equals(dqjd)) {
            if("4".equals(dqjd) && "false".equals(gz)){
                modalUrls=printTemplatePath+"/lqpz2.fr3";
            }else {
                modalUrls=printTemplatePath+"/lqpz.fr3";
            }
        }else {
            modalUrls=printTemplatePath+"/lqpz2.fr3";
        }
        // proid is URL-encoded so characters such as & or spaces cannot break this query string,
        // which is then embedded in the pipe-separated descriptor.
        String dataUrl = url+"/lqpz/getLqpzData?proid="+encodeQueryValue(proid);
        if (StringUtils.isNotBlank(modalUrls)) {
            StringBuffer sb=new StringBuffer();
            sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
            sb.append("<frs>");
            // The descriptor fields are separated by "|"; frURL names the template and dataURL the
            // data source.
            sb.append("<fr url=\"eprt://v2|designMode=false|frURL="+modalUrls+"|dataURL="+dataUrl+"|updateUrl=http://update.example:80/platform/pluging/update.ini|hiddeMode="+hiddeMode+"\"/>");
            sb.append("</frs>");
            response.setContentType("text/xml;charset=utf-8");
            PrintWriter out=null;
            try {
                out = response.getWriter();
            }catch (IOException e){
                e.printStackTrace();
            }
            out.write(sb.toString());
            out.flush();
            out.close();
        }
    }
    /**
     * Every Java platform must support UTF-8, so the checked exception cannot occur in practice
     * and is rethrown unchecked.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * Picture1 points at the bmqz1 signature image and Picture2 at the bmqz2 one, both taken from
     * the configured department.
     */
    public XmlData getLqpzQz1() {
        return zzData("Picture1","Image",url+"/lqpz/getPicData?bmqz1=true");
    }
    public XmlData getLqpzQz2() {
        return zzData("Picture2","Image",url+"/lqpz/getPicData?bmqz1=false");
    }
    /**
     * Builds one name/type/value entry; every item in getData's list is made here.
     */
    public XmlData zzData(String name, String type, String value){
        XmlData xmlData = new XmlData();
        xmlData.setName(name);
        xmlData.setType(type);
        xmlData.setValue(value);
        return xmlData;
    }
    /**
     * Serves the configured department's signature as a JPEG: bmqz1=true picks the bmqz1 blob,
     * otherwise the bmqz2 blob. A missing department or an empty blob leaves the response body
     * empty.
     */
    @RequestMapping(value = "/getPicData")
    public void getPicData(HttpServletResponse response, boolean bmqz1){
        try {
            ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(bmid);
            Blob blob = null;
            if (null != zsSqbm && bmqz1) {
                blob = (Blob) zsSqbm.getBmqz1();
            } else if (null != zsSqbm) {
                blob = (Blob) zsSqbm.getBmqz2();
            }
            if (null != blob && blob.length() > 0) {
                InputStream inputStream = blob.getBinaryStream();
                BufferedImage bufferedImage;
                try {
                    bufferedImage = ImageIO.read(inputStream);
                } finally {
                    inputStream.close();
                }
                // JPEG has no alpha channel, so the image is redrawn onto an RGB canvas with a
                // white background, and transparent areas come out white.
                BufferedImage newBufferedImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), BufferedImage.TYPE_INT_RGB);
                newBufferedImage.createGraphics().drawImage(bufferedImage, 0, 0, Color.WHITE, null);
                ImageIO.write(newBufferedImage,"jpg",response.getOutputStream());
            }
        }catch (IOException e){
            // Read, write and SQL failures are only printed, so the client receives an empty or
            // partial image.
            e.printStackTrace();
        } catch (SQLException se){
            se.printStackTrace();
        }
    }

}

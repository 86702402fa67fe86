/*
 * Serves the /lqhz pages: it builds the view model for a single application, streams a department
 * signature image, saves the collection fields, renders a PDF and produces XML for a print client.
 * lqhz() and getData() share the same steps: load ZsSqxx by proid, resolve the sqdw department,
 * format dates with one pattern and build number ranges from ZsPhjl records. lqhz() puts these
 * into a Spring Model for the "/yw/lqhz" view, and getData() serializes them as XmlData entries.
 * printLqhz() returns a descriptor whose dataURL points back at getLqhzData, so the print client
 * calls that endpoint second. The url and printTemplatePath fields are read once from AppConfig
 * when the controller is created.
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
import cn.syvatec.realestate.supervise.certificate.entity.ZsFkyj;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.model.Lqhz;
import cn.syvatec.realestate.supervise.certificate.service.FjscService;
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
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

@Controller
@RequestMapping(value = "/lqhz")
public class LqhzController extends BaseController {

    /**
     * Base address from certificate.url. It goes to the view as certificateUrl and into the PDF
     * root, and it prefixes the data and picture URLs in the print XML.
     */
    private String url = AppConfig.getProperty("certificate.url");

    @Autowired
    private SqbService sqbService;
    @Autowired
    private ZsSqbmService zsSqbmService;
    @Autowired
    private ZsPhService zsPhService;
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    private ZsRyService zsRyService;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;
    @Autowired
    private ZsCydwService zsCydwService;
    @Autowired
    private ZsJsService zsJsService;
    @Autowired
    private ZsJdMapper zsJdMapper;
    @Autowired
    private FjscService fjscService;
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Folder prefix for the lqhz.fr3 print template used by printLqhz.
     */
    private String printTemplatePath = AppConfig.getProperty("certificate.print.template.path");
    /**
     * Page entry point. isEdit, dbrw and bmqs are passed to the view unchanged. Every other
     * attribute is derived from the application found by proid, the current user and the flow
     * state.
     */
    @RequestMapping(value = "")
    public String lqhz(@RequestParam(value = "proid") String proid, Model model, String isEdit,String dbrw,String bmqs) {

        //领取节点
        String lqjd = AppConfig.getProperty("certificate.lqjd");
                // 通过proid查询中心申请信息表获取需要的数据
        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        // sqdw holds a department id, and only its bmmc is shown. Neither this lookup nor the one
        // before it is null-checked, so an unknown proid or department ends the request with a
        // NullPointerException.
        ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(zsSqxx.getSqdw());
        String sqdwMc = zsSqbm.getBmmc();
        Date sqsj = zsSqxx.getSqsj();
        Date yzrwsj = zsSqxx.getYzrwsj();
        Date lqhzsj = zsSqxx.getLqhzsj();//领取回执
        Date now = new Date();
        // Pattern gives a four-digit year and two-digit month and day, each followed by its
        // literal character. All dates shown on the page use this one format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String current=sdf.format(now);
        // sqsj is formatted outside any try block, so the application must carry a request date.
        String sqsjStr = sdf.format(sqsj);
        String yzrwsjStr="";
        String lqsjStr="";
        // Formatting a null Date throws. The catch turns a missing yzrwsj into an empty string
        // instead of failing the page.
        try {
            yzrwsjStr= sdf.format(yzrwsj);
        } catch (Exception e) {
            e.printStackTrace();
            yzrwsjStr="";
        }
        String lqhzsjStr;
        // A record with no lqhzsj yet falls back to today's formatted date, so the page always
        // shows a date here.
        try {
            lqhzsjStr= sdf.format(lqhzsj);
        } catch (Exception e) {
            e.printStackTrace();
            lqhzsjStr=current;
        }
        // lqsj is null-checked explicitly. The catch only covers other formatting failures, which
        // also give an empty string.
        try {
            Date lqsj = zsSqxx.getLqsj();
            if (lqsj!=null) {
                lqsjStr = sdf.format(zsSqxx.getLqsj());
            } else {
                lqsjStr = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            lqsjStr="";
        }
        String sqbh = zsSqxx.getSqbh();
        //通过申请编号获取对应拍号记录
        List<ZsPhjl> zsPhjlList = zsPhService.getPhjlBySqbh(sqbh);
        if (CollectionUtils.isNotEmpty(zsPhjlList)) {
            for (ZsPhjl zsPhjl:zsPhjlList){
                String phlx = zsPhjl.getPhlx();
                String qshd = zsPhjl.getQshd();
                String jshd = zsPhjl.getJshd();
                String phcode = AppConfig.getProperty("phcode");
                // Left-pads each number with zeros to nine digits and puts phcode in front. For
                // example, with phcode P, qshd "123" and jshd "456" give "P000000123-P000000456".
                String reQs = StrUtil.repeatToStr(9 - qshd.length(), "0");
                String reJs = StrUtil.repeatToStr(9 - jshd.length(), "0");
                // Only the ZS and ZM types are used. When several records share a type, each later
                // one replaces the model attribute, so the last range in the list is shown.
                if (StringUtils.equals(phlx,"ZS")){
                    String str = phcode+reQs+qshd+"-"+phcode+reJs+jshd;
                    model.addAttribute("zsbhzs",str);
                }
                if (StringUtils.equals(phlx,"ZM")){
                    String str = phcode+reQs+qshd+"-"+phcode+reJs+jshd;
                    model.addAttribute("zmbhzm",str);
                }
            }
        }
        //当前节点
        ZsLs zsLs = sqbService.getLastLsByProid(proid);
        String dqjd =null;
        // When no flow record exists, the node defaults to the certificate.bjjd property.
        if (null == zsLs && null != zsSqxx) {
            dqjd = AppConfig.getProperty("certificate.bjjd");
        }else {
            dqjd = zsLs.getDqjd();
        }
        // lqjdFlag is "true" only when the current node equals the certificate.lqjd node. The dqjd
        // attribute is added only in that case.
        if (StringUtils.equals(dqjd,lqjd)){
            model.addAttribute("dqjd",dqjd);
            model.addAttribute("lqjdFlag","true");
        }else {
            model.addAttribute("lqjdFlag","false");
        }
        //获取当前登录人
        String handleUser = getZsRyByCurrentUser();
        ZsRy zsRy = zsRyService.getRyBydlm(handleUser);
        zsSqbmService.getSqbmByBmId(zsRy.getSsbm());
        String qz2Flag=null;
        // qz2Flag stays null unless the mapper returns exactly "已上传" for the user's department.
        String result=zsSqbmMapper.getBmqz2ByBmid(zsRy.getSsbm());
        if ("已上传".equals(result)){qz2Flag="已上传";}

        String sqdw = zsSqxx.getSqdw();
        ZsSqbm zsSqbm2 = zsSqbmService.getSqbmByBmId(sqdw);
        zsSqbm2.getSsqy();
        DateUtil.parseDate(sqsj, "yyyy");

        // The cydw code is resolved to a full ZsCydw so the view can show its fields.
        ZsCydw zsCydw = zsCydwService.getCydwByCydwbm(zsSqxx.getCydw());

        String owerRole=null;
        List<ZsJs> zsJsList = zsJsService.getUserHasRole(handleUser);
        // owerRole becomes "display" when one of the user's roles matches the role that
        // StrUtil.jsJdMap maps to the current node's jdmc, or when its jsmc contains "管理员". The
        // loop stops at the first match; otherwise the value stays null. The node lookup must
        // return a record when the user has any roles.
        if (CollectionUtils.isNotEmpty(zsJsList)&&dqjd!=null) {
            String jdmc=zsJdMapper.getJdInfoByJdid(dqjd).getJdmc();
            String corrJsmc = StrUtil.jsJdMap.get(jdmc);
            for (ZsJs zsJs:zsJsList){
                if (StringUtils.equals(zsJs.getJsmc(),corrJsmc)||zsJs.getJsmc().contains("管理员")){
                    owerRole="display";
                    break;
                }
            }
        }
        // The lq flag reports whether fjscService finds a file name for this proid.
        if (fjscService.getXmLqFileName(proid) != null) {
            model.addAttribute("lq", "true");
        } else {
            model.addAttribute("lq", "false");
        }
        model.addAttribute("owerRole",owerRole);
        model.addAttribute("zsSqxx",zsSqxx);
        model.addAttribute("sqdwMc",sqdwMc);
        model.addAttribute("sqsj",sqsjStr);
        model.addAttribute("yzrwsj",yzrwsjStr);
        model.addAttribute("certificateUrl",url);
        model.addAttribute("proid",proid);
        model.addAttribute("lqsj",lqsjStr);
        model.addAttribute("qz2Flag",qz2Flag);
        model.addAttribute("zsCydw",zsCydw);
        model.addAttribute("isEdit",isEdit);
        model.addAttribute("sqbh",sqbh);
        model.addAttribute("dbrw", dbrw);
        model.addAttribute("bmqs", bmqs);
        // "current" carries the saved lqhzsj when present, otherwise today's date. It is not
        // always the current day.
        model.addAttribute("current", lqhzsjStr);
        return "/yw/lqhz";
    }

    /**
     * Reads the request through RequestContextHolder, so it only works on a thread that is
     * handling a request. The user comes from BaseController.getCurrentUser.
     */
    private String getZsRyByCurrentUser() {
        HttpServletRequest req = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        return userAuthDTO.getUsername();
    }

    /**
     * Writes the raw bytes of one signature of the logged-in user's department straight to the
     * response body and returns null. When the department or blob is missing or empty, nothing is
     * written. IO and SQL errors are printed, not raised.
     */
    @ResponseBody
    @RequestMapping(value = "/getDzqz")
    public Object getDzqz(HttpServletRequest request, HttpServletResponse response,boolean bmqz1) {//获取签字数据
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            String handleUser = getZsRyByCurrentUser();
            ZsRy zsRy = zsRyService.getRyBydlm(handleUser);
            ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(zsRy.getSsbm());
            outputStream = response.getOutputStream();
            Blob blob=null;
            // bmqz1=true selects the first signature column; any other value selects the second.
            // Both values are cast to java.sql.Blob.
            if (null != zsSqbm && bmqz1) {
                blob = (Blob) zsSqbm.getBmqz1();
            }else if (null != zsSqbm) {
                blob = (Blob) zsSqbm.getBmqz2();
            }
            if (blob != null && blob.length() > 0) {
                inputStream = blob.getBinaryStream();
                // The buffer is sized to the whole blob. Each read still copies only bytesRead
                // bytes and repeats until read returns -1.
                int blobSize = (int) blob.length();
                byte[] blobbytes = new byte[blobSize];
                int bytesRead = 0;
                while ((bytesRead = inputStream.read(blobbytes)) != -1) {
                    outputStream.write(blobbytes, 0, bytesRead);
                }
                inputStream.close();
                outputStream.flush();
                outputStream.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        } catch (SQLException se) {
            se.printStackTrace();
        } finally {
            // Runs even when an exception happens before the normal close. Closing the stream a
            // second time after success is harmless.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 更新领取记录
     * @param lqhzbh
     * @param lqsj
     * @param lqr
     * @param lqfs
     * @param cydwpj
     * @return
     */
    @RequestMapping(value = "/updateInfo",method=RequestMethod.POST)
    @ResponseBody
    public String saveInfo(@RequestParam(value = "lqhzbh") String lqhzbh,
                           @RequestParam(value = "lqsj") String lqsj,
                           @RequestParam(value = "lqr") String lqr,
                           @RequestParam(value = "lqfs") String lqfs,
                           @RequestParam(value = "cydwpj") String cydwpj,
                           @RequestParam(value = "lqdwyj") String lqdwyj,
                           @RequestParam(value = "proid") String proid){
        // Builds the parameter map for updateLqHzInfo from the form values. lqhzsj is always set
        // to the server's current time on save.
        String msg = "success";
        Map param=new HashMap();
        param.put("lqhzbh",lqhzbh);
        param.put("lqsj",lqsj);
        param.put("lqr",lqr);
        param.put("lqfs",lqfs);
        param.put("cydwpj",cydwpj);
        param.put("lqdwyj",lqdwyj);
        param.put("lqhzsj",new Date());
        try {
            zsSqxxMapper.updateLqHzInfo(param);
            // A ZsFkyj feedback record is written only when proid is given and lqdwyj is non-blank
            // and not "无". It gets a new 18-character id and sfck "0".
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(lqdwyj) && !"无".equals(lqdwyj)) {
                ZsFkyj zsFkyj = new ZsFkyj();
                zsFkyj.setYjid(UUIDGenerator.generate18());
                zsFkyj.setProid(proid);
                zsFkyj.setFkyj(lqdwyj);
                zsFkyj.setFksj(new Date());
                zsFkyj.setSfck("0");
                entityMapper.saveOrUpdate(zsFkyj, zsFkyj.getYjid());
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg="fail";
        }
        // Serialized as JSON, so the client receives a quoted string such as "success".
        return JSON.toJSONString(msg);
    }

    /**
     * Builds the FreeMarker root for the PDF mostly from submitted Lqhz fields. The rating is
     * taken from the stored record instead.
     */
    @RequestMapping("/pdfExport")
    @ResponseBody
    public void creditAgreementPDFDownload(HttpServletRequest request, HttpServletResponse response, Lqhz lqhz) throws Exception {
        Map<String, String> root = new HashMap<String, String>();
        root.put("sqbh", lqhz.getSqbh());
        if (StringUtils.isNotBlank(lqhz.getSqbh())) {
            ZsSqxx zsSqxx = zsSqxxMapper.getSqxxBySqbh(lqhz.getSqbh());
            if (null != zsSqxx) {
                // Maps the stored rating 好, 中 or 差 to G, M or P. Any other value, a blank sqbh or
                // a missing record leaves cydwpj out of the root.
                if (StringUtils.equals(zsSqxx.getCydwpj(), "好")) {
                    root.put("cydwpj", "G");
                } else if (StringUtils.equals(zsSqxx.getCydwpj(), "中")) {
                    root.put("cydwpj", "M");
                } else if (StringUtils.equals(zsSqxx.getCydwpj(), "差")) {
                    root.put("cydwpj", "P");
                }
            }
        }
        String lqhzbh = lqhz.getLqhzbh();
        root.put("lqhzbh", lqhzbh);
        root.put("sqdw", lqhz.getSqdw());
        root.put("sqsj", lqhz.getSqsj());
        root.put("cydw", lqhz.getCydw());
        root.put("yzrwsj", lqhz.getYzrwsj());
        root.put("lqsj", lqhz.getLqsj());
        root.put("zssqsldy", lqhz.getZssqsldy());
        root.put("zssqsljc", lqhz.getZssqsljc());
        root.put("zmsqsl", lqhz.getZmsqsl());
        root.put("zsbhzs", lqhz.getZsbhzs());
        root.put("zsbhzm", lqhz.getZsbhzm());
        root.put("lqdw", lqhz.getLqdw());
        root.put("lqr", lqhz.getLqr());
        root.put("lqfs", lqhz.getLqfs());
        // lqdwyj arrives URL-encoded and is decoded as UTF-8. replaceSpecialStr then removes every
        // whitespace character, so the next replaceAll finds no spaces left.
        String str = replaceSpecialStr(URLDecoder.decode(lqhz.getLqdwyj(), "UTF-8")).replaceAll(" +", "");
        StringBuffer sb = new StringBuffer();
        // Wraps the text for the template: the first line holds 32 characters, the second 38 and
        // each later one 40, joined by newlines. For example, 100 characters give num 3 and
        // segments 0-32, 32-70 and 70-100, so two newlines. Exactly 32 characters give one segment
        // and no newline.
        int num = str.length() / 32;
        int start = 0;
        for (int i = 0; num > 0 && start < str.length(); i++) {
            int end = Math.min(start + (i == 0 ? 32 : (i == 1 ? 38 : 40)), str.length());
            String segment = str.substring(start, end);
            sb.append(segment);
            if (end < str.length()) {
                sb.append("\n");
            }
            start = end;
        }
        // Text shorter than 32 characters gives num 0, which skips the loop, so it is appended
        // whole here.
        if (0 == num) {
            String segment = str;
            sb.append(segment);
        }
        root.put("lqdwyj", sb.toString());
        root.put("proid", lqhz.getProid());
        root.put("time", lqhz.getLqdwyjsj());
        root.put("certificateUrl", url);
        // Renders lqhz.ftl with root and sends the bytes. lqhzbh is the extra argument to
        // renderPdf.
        ByteArrayOutputStream baos = PDFExportUtil.createPDF(request, "lqhz.ftl", root);
        PDFExportUtil.renderPdf(response, baos.toByteArray(), lqhzbh);

    }

    /**
     * Removes every whitespace character, for example "a b\tc" becomes "abc". The \s* branch also
     * matches empty strings, which are replaced with nothing and change no text. A null input
     * returns "".
     */
    public static String replaceSpecialStr(String str) {
        String repl = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }
        return repl;
    }

    /**
     * Print data source fetched through the dataURL that printLqhz builds. It repeats lqhz()'s
     * loading and date formatting, but writes XML instead of filling a view model.
     */
    @RequestMapping("/getLqhzData")
    public void getData(String proid, HttpServletResponse response) throws IOException {

        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(zsSqxx.getSqdw());
        String sqdwMc = zsSqbm.getBmmc();
        Date sqsj = zsSqxx.getSqsj();
        Date yzrwsj = zsSqxx.getYzrwsj();
        Date lqhzsj = zsSqxx.getLqhzsj();//领取回执
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String current = sdf.format(now);
        String sqsjStr = sdf.format(sqsj);
        String yzrwsjStr = "";
        String lqsjStr = "";
        String zsbh="";
        String zmbh="";
        try {
            yzrwsjStr = sdf.format(yzrwsj);
        } catch (Exception e) {
            e.printStackTrace();
            yzrwsjStr = "";
        }
        String lqhzsjStr;
        try {
            lqhzsjStr = sdf.format(lqhzsj);
        } catch (Exception e) {
            e.printStackTrace();
            lqhzsjStr = current;
        }
        try {
            Date lqsj = zsSqxx.getLqsj();
            if (lqsj!=null) {
                lqsjStr = sdf.format(zsSqxx.getLqsj());
            } else {
                lqsjStr = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            lqsjStr = "";
        }
        String sqbh = zsSqxx.getSqbh();
        //通过申请编号获取对应拍号记录
        List<ZsPhjl> zsPhjlList = zsPhService.getPhjlBySqbh(sqbh);
        if (CollectionUtils.isNotEmpty(zsPhjlList)) {
            for (ZsPhjl zsPhjl:zsPhjlList){
                String phlx = zsPhjl.getPhlx();
                String qshd = zsPhjl.getQshd();
                String jshd = zsPhjl.getJshd();
                String phcode = AppConfig.getProperty("phcode");
                // Pads to ten digits here rather than nine as on the page. For example, qshd "123"
                // gets seven zeros.
                String reQs = StrUtil.repeatToStr(10 - qshd.length(), "0");
                String reJs = StrUtil.repeatToStr(10 - jshd.length(), "0");
                if (StringUtils.equals(phlx,"ZS")){
                    String str = phcode+reQs+qshd+"-"+phcode+reJs+jshd;
                    // zsbh and zmbh default to "". As on the page, the last record of each type
                    // wins.
                    zsbh=str;
                }
                if (StringUtils.equals(phlx,"ZM")){
                    String str = phcode+reQs+qshd+"-"+phcode+reJs+jshd;
                    zmbh=str;
                }
            }
        }
        String sqdw = zsSqxx.getSqdw();
        ZsSqbm zsSqbm2 = zsSqbmService.getSqbmByBmId(sqdw);
        zsSqbm2.getSsqy();
        DateUtil.parseDate(sqsj, "yyyy");

        ZsCydw zsCydw = zsCydwService.getCydwByCydwbm(zsSqxx.getCydw());

        // Each entry is a name, type and value triple read by the print template, and the list
        // order is the order written to the XML.
        String xmlUrls = "";
        List<XmlData> dataSourceDataList = new ArrayList<XmlData>();
        //创建打印模板信息
        dataSourceDataList.add(zzData("lqhzbh", "String", zsSqxx == null ? "" : zsSqxx.getLqhzbh()));
        dataSourceDataList.add(zzData("cydw", "String", zsCydw == null ? "" : zsCydw.getCydwmc()));
        dataSourceDataList.add(zzData("zssqsldy", "String", zsSqxx == null ? "" : String.valueOf(zsSqxx.getZssqsldy())));
        dataSourceDataList.add(zzData("zssqsljc", "String", zsSqxx == null ? "" : String.valueOf(zsSqxx.getZssqsljc())));
        dataSourceDataList.add(zzData("zmsqsl", "String", zsSqxx == null ? "" : String.valueOf(zsSqxx.getZmsqsl())));
        dataSourceDataList.add(zzData("lqr", "String", zsSqxx == null ? "" : zsSqxx.getLqr()));
        dataSourceDataList.add(zzData("lqfs", "String", zsSqxx == null ? "" : zsSqxx.getLqfs()));
        dataSourceDataList.add(zzData("lqdwyj", "String", zsSqxx == null ? "" : zsSqxx.getLqdwyj()));
        dataSourceDataList.add(zzData("lqhzbh", "String", zsSqxx == null ? "" : zsSqxx.getLqhzbh()));
        dataSourceDataList.add(zzData("sqdw", "String", sqdwMc));
        dataSourceDataList.add(zzData("zsbh", "String", zsbh));
        dataSourceDataList.add(zzData("zmbh", "String", zmbh));
        dataSourceDataList.add(zzData("sqsj", "String", sqsjStr));
        dataSourceDataList.add(zzData("lqsj", "String", lqsjStr));
        dataSourceDataList.add(zzData("yzrwsj", "String", yzrwsjStr));
        dataSourceDataList.add(zzData("current", "String", lqhzsjStr));
        // checkedBox carries the raw stored rating text, unlike the G/M/P codes used for the PDF.
        dataSourceDataList.add(zzData("checkedBox", "String", zsSqxx.getCydwpj()));
        // These blobs belong to the application's sqdw department, loaded at the top of this
        // method, not the logged-in user's department as in getDzqz.
        Blob qz1Blob = (Blob) zsSqbm.getBmqz1();
        Blob qz2Blob = (Blob) zsSqbm.getBmqz2();
        try {
            // picSelected is "1" when only the first signature has content, "0" when both do, and
            // "2" when only the second does. When neither has content, the outer test passes but
            // neither inner branch matches, so no picSelected entry is added.
            if ((null != qz1Blob && qz1Blob.length() != 0) || (null == qz2Blob || qz2Blob.length() <= 0)) {
                if (null != qz1Blob && qz1Blob.length() > 0 && (null == qz2Blob || qz2Blob.length() == 0)) {
                    dataSourceDataList.add(zzData("picSelected", "String", "1"));
                } else if (null != qz1Blob && qz1Blob.length() > 0 && null != qz2Blob && qz2Blob.length() > 0) {
                    dataSourceDataList.add(zzData("picSelected", "String", "0"));
                }
            } else {
                dataSourceDataList.add(zzData("picSelected", "String", "2"));
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Image entries carry URLs rather than bytes, which the print client fetches from
        // /sqb/getPrintPic.
        dataSourceDataList.add(getLqpzQz1(zsSqxx.getSqbh()));
        dataSourceDataList.add(getLqpzQz2(zsSqxx.getSqbh()));
        DataToPrintXml dataToPrintXml=new DataToPrintXml();
        dataToPrintXml.setData(dataSourceDataList);
        if (dataToPrintXml!=null){
            // Binds XmlUtils to DataToPrintXml and serializes the list as UTF-8. The result is
            // sent as text/xml.
            XmlUtils resultBinder = new XmlUtils(new Class[]{DataToPrintXml.class});
            xmlUrls = resultBinder.entityToXml(dataToPrintXml,"utf-8");
        }
        response.setContentType("text/xml;charset=utf-8");
        PrintWriter out = response.getWriter();
        out.write(xmlUrls);
        out.flush();
        out.close();

    }

    /**
     * Returns a small XML descriptor instead of data. Its single fr element packs pipe-separated
     * settings into the url attribute: design mode off, the template path, the data URL and
     * hiddeMode.
     */
    @RequestMapping("printLqhz")
    @ResponseBody
    public void printLqhz(String proid, HttpServletResponse response) {
        // 打印控件参数 默认有值
        String hiddeMode = "false";
        String modalUrls = printTemplatePath+"/lqhz.fr3";
        // proid is URL-encoded so characters such as spaces or & cannot split the query; for
        // example "a b&c" becomes "a+b%26c".
        String dataUrl = url+"/lqhz/getLqhzData?proid="+encodeQueryParam(proid);
        if (StringUtils.isNotBlank(modalUrls)) {
            StringBuffer sb = new StringBuffer();
            sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
            sb.append("<frs>");
            sb.append("<fr " +
                    "url=\"eprt://v2|designMode=false|frURL="
                    + modalUrls
                    + "|dataURL="
                    + dataUrl
                    + "|updateUrl=http://update.example:80/platform/pluging/update.ini|hiddeMode="
                    + hiddeMode + "\"" + "/>");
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
     * Returns null for null. Java requires every platform to support UTF-8, so the "" fallback
     * only runs if that encoding lookup fails.
     */
    private static String encodeQueryParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Image entry named Picture1 that asks /sqb/getPrintPic for the first signature of the
     * application sqbh, with an empty bmqs.
     */
    public XmlData getLqpzQz1(String sqbh) {
        return zzData("Picture1", "Image", url + "/sqb/getPrintPic?bmqz1=" + true + "&sqbh=" + sqbh+"&bmqs=");
    }

    /**
     * Same as getLqpzQz1 except for the entry name Picture2 and bmqz1=false, which requests the
     * second signature.
     */
    public XmlData getLqpzQz2(String sqbh) {
        return zzData("Picture2", "Image", url + "/sqb/getPrintPic?bmqz1=" + false + "&sqbh=" + sqbh+"&bmqs=");
    }
    /**
     * Builds one print-data entry. This controller only uses the types "String" and "Image".
     */
    public XmlData zzData(String name, String type, String value) {
        XmlData xmlData = new XmlData();
        xmlData.setName(name);
        xmlData.setType(type);
        xmlData.setValue(value);
        return xmlData;
    }

}

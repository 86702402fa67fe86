/*
 * Spring MVC controller under /sqb for one application record (ZsSqxx), looked up by proid or
 * sqbh. It fills the application form page, saves edits to the record, allocates number ranges of
 * type "ZS" and "ZM", streams the applying department's seal images, and builds a PDF and
 * print-template XML. Most handlers load the ZsSqxx through SqbService and then the ZsSqbm named
 * by its sqdw, whose bmqz1 and bmqz2 hold the seal images. Allocation goes from ph into
 * handlePhInfos, which moves the ZsPh counter forward and records each range as a ZsPhjl. Printing
 * is chained by URL: printYzsqb returns a descriptor whose data URL points to getYzsqbData.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.core.support.xml.XmlUtils;
import cn.syvatec.estateplat.model.server.print.DataToPrintXml;
import cn.syvatec.estateplat.model.server.print.XmlData;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.model.Sqxx;
import cn.syvatec.realestate.supervise.certificate.service.FjscService;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.impl.ZsSqxxServiceImpl;
import cn.syvatec.realestate.supervise.certificate.utils.PDFExportUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.common.TimeUtils;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/sqb")
public class SqbController extends BaseController {
    @Autowired
    SqbService sqbService;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;
    @Autowired
    private ZsPhService zsPhService;
    @Autowired
    private ZsRyService zsRyService;
    @Autowired
    private ZsSqxxServiceImpl zsSqxxService;
    @Autowired
    private FjscService fjscService;
    //领证发票系统地址
    private String url = AppConfig.getProperty("certificate.url");
    //申请节点
    private String sqjd = AppConfig.getProperty("certificate.sqjd");
    /**
     * phjd, csjd and fjjd, like sqjd, are node codes that init compares with the current node dqjd
     * to choose which attributes to set. These fields and url are read from AppConfig once, when
     * the controller instance is built.
     */
    private String phjd = AppConfig.getProperty("certificate.phjd");
    private String csjd = AppConfig.getProperty("certificate.csjd");
    private String fjjd = AppConfig.getProperty("certificate.fjjd");
    //打印模板地址
    private String printTemplatePath = AppConfig.getProperty("certificate.print.template.path");

    /**
     * Builds the model for the view /yw/yzsqb from three sources: the ZsSqxx found by proid, its
     * department ZsSqbm, and the latest ZsLs history entry. isEdit, dbrw, bmqs and proid are
     * passed through unchanged for the page to use.
     */
    @RequestMapping("")
    public String init(Model model, String proid, String isEdit, String dbrw, String bmqs) {
        //查询申请信息
        ZsSqxx zsSqxx = sqbService.getSqxxByProid(proid);
        String sqbh = zsSqxx.getSqbh();
        //获取印章部门
        String sqdw = zsSqxx.getSqdw();
        ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(sqdw);
        model.addAttribute("sqdw", zsSqbm.getBmmc());

        //是否有签章
        if (StringUtils.equals("已上传", zsSqbmMapper.getBmqz2ByBmid(sqdw))) {
            model.addAttribute("qz2Flag", "true");
        }

        //日期
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        //判断当前节点 及默认进入节点
        ZsLs zsLs = sqbService.getLastLsByProid(proid);
        String dqjd = "";
        // With no history entry yet, the configured certificate.bjjd node is used as the current
        // node. Otherwise dqjd comes from the latest ZsLs.
        if (null == zsLs && null != zsSqxx) {
            dqjd = AppConfig.getProperty("certificate.bjjd");
        } else {
            dqjd = zsLs.getDqjd();
        }

        //获取证书证明是否需要打印
        List<ZsPhjl> zsPhjls = zsPhService.getPhjlBySqbh(sqbh);

        String iszs = "false";
        String iszm = "false";

        // iszs and iszm become "true" when any allocation record of type "ZS" or "ZM" exists for
        // this sqbh. Other phlx values are ignored.
        if (CollectionUtils.isNotEmpty(zsPhjls)) {
            for (ZsPhjl zsPhjl : zsPhjls) {
                if (StringUtils.equals(zsPhjl.getPhlx(), "ZS")) {
                    iszs = "true";
                }
                if (StringUtils.equals(zsPhjl.getPhlx(), "ZM")) {
                    iszm = "true";
                }
            }
        }

        // Every branch sets the same five form fields. They differ in the node flags: sqjd and
        // phjd set both "dqjd" and a flag of their own name, and csjd sets only "csjd". Any other
        // node sets no flag.
        if (StringUtils.equals(dqjd, sqjd)) {
            model.addAttribute("dqjd", dqjd);
            model.addAttribute("sqjd", dqjd);
            model.addAttribute("lxr", zsSqxx.getLxr());
            model.addAttribute("lxdh", zsSqxx.getLxdh());
            model.addAttribute("sqdwyj", zsSqxx.getSqdwyj());
            model.addAttribute("zssqsldy", zsSqxx.getZssqsldy());
            model.addAttribute("zmsqsl", zsSqxx.getZmsqsl());
            model.addAttribute("sqdwyj", zsSqxx.getSqdwyj());
        } else if (StringUtils.equals(dqjd, phjd)) {
            model.addAttribute("dqjd", dqjd);
            model.addAttribute("phjd", dqjd);
            model.addAttribute("lxr", zsSqxx.getLxr());
            model.addAttribute("lxdh", zsSqxx.getLxdh());
            model.addAttribute("zssqsldy", zsSqxx.getZssqsldy());
            model.addAttribute("zmsqsl", zsSqxx.getZmsqsl());
            model.addAttribute("sqdwyj", zsSqxx.getSqdwyj());
        } else if (StringUtils.equals(dqjd, csjd)) {
            model.addAttribute("csjd", dqjd);
            model.addAttribute("lxr", zsSqxx.getLxr());
            model.addAttribute("lxdh", zsSqxx.getLxdh());
            model.addAttribute("zssqsldy", zsSqxx.getZssqsldy());
            model.addAttribute("zmsqsl", zsSqxx.getZmsqsl());
            model.addAttribute("sqdwyj", zsSqxx.getSqdwyj());
        } else if (StringUtils.equals(dqjd, fjjd)) {
            // At the fjjd node, "dqjd" is exposed only while fjscService finds no uploaded
            // application-form file for this proid.
            if (fjscService.getXmSqbFileName(proid) == null) {
                model.addAttribute("dqjd", dqjd);
            }
            model.addAttribute("lxr", zsSqxx.getLxr());
            model.addAttribute("lxdh", zsSqxx.getLxdh());
            model.addAttribute("zssqsldy", zsSqxx.getZssqsldy());
            model.addAttribute("zmsqsl", zsSqxx.getZmsqsl());
            model.addAttribute("sqdwyj", zsSqxx.getSqdwyj());
        } else {
            model.addAttribute("lxr", zsSqxx.getLxr());
            model.addAttribute("lxdh", zsSqxx.getLxdh());
            model.addAttribute("zssqsldy", zsSqxx.getZssqsldy());
            model.addAttribute("zmsqsl", zsSqxx.getZmsqsl());
            model.addAttribute("sqdwyj", zsSqxx.getSqdwyj());
        }
        // At the sqjd node the page shows today's date. At every other node it shows the stored
        // application time sqsj, both in the yyyy年MM月dd日 pattern.
        if (StringUtils.equals(dqjd, sqjd)) {
            model.addAttribute("time", format.format(DateUtils.now()));
        } else {
            model.addAttribute("time", format.format(zsSqxx.getSqsj()));
        }


        //申请编号
        model.addAttribute("sqbh", sqbh);
        //领证发票系统地址
        model.addAttribute("certificateUrl", url);
        //是否是查看、编辑、领证模式
        model.addAttribute("isEdit", isEdit);
        //是否打印证书
        model.addAttribute("iszs", iszs);
        //是否打印证明
        model.addAttribute("iszm", iszm);
        model.addAttribute("dbrw", dbrw);
        model.addAttribute("bmqs", bmqs);
        model.addAttribute("proid", proid);

        //是否同时有申请、领取、海域节点权限
        ZsRy zsRy = getZsRyByCurrentUser();
        List<Map<String, String>> jds = zsRyService.getAllJdsByDlm(zsRy.getDlm());
        // hasHySqRole is "true" only when the user's node list has at least three entries and
        // includes all of "申请", "领取" and "海域". Extra or repeated entries do not matter. Any
        // shorter list gives "false".
        if (CollectionUtils.isNotEmpty(jds) && jds.size() >= 3) {
            String sq = "";
            String lq = "";
            String hy = "";
            for (Map jd : jds) {
                String jdmc = jd.get("JDMC").toString();
                if (StringUtils.equals(jdmc, "申请")) sq = "申请";
                if (StringUtils.equals(jdmc, "领取")) lq = "领取";
                if (StringUtils.equals(jdmc, "海域")) hy = "海域";
            }
            if (StringUtils.equals(sq, "申请") && StringUtils.equals(lq, "领取") && StringUtils.equals(hy, "海域")) {
                model.addAttribute("hasHySqRole", "true");
            } else {
                model.addAttribute("hasHySqRole", "false");
            }
        } else {
            model.addAttribute("hasHySqRole", "false");
        }

        return "/yw/yzsqb";
    }

    /**
     * 获取当前登录用户对应的人员信息
     */
    private ZsRy getZsRyByCurrentUser() {
        // The request is taken from the thread-bound RequestContextHolder because this helper
        // receives no request argument. It therefore works only inside a request-handling thread.
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        //登录名
        String handleUser = userAuthDTO.getUsername();
        return zsRyService.getRyBydlm(handleUser);
    }

    /**
     * 返回电子签章
     * @param response
     * @param sqbh
     * @return
     */
    @ResponseBody
    @RequestMapping("/getDzqz")
    public Object getDzqz(HttpServletRequest request, HttpServletResponse response,boolean bmqz1, String sqbh,String bmqs) {

        // Writes the raw bytes of one department seal to the response. bmqz1 true selects bmqz1,
        // and false selects bmqz2.
        try {
            // sqbh may come in blank from binding, so the raw request parameter is tried as well.
            // The method fails only when both are blank.
            if (StringUtils.isBlank(sqbh)) {
                sqbh = request.getParameter("sqbh");
                if (StringUtils.isBlank(sqbh)) {
                    throw new AppException("申请编号为空，获取电子签章失败！");
                }
            }


            ZsSqxx zsSqxx = sqbService.getSqxxBySqbh(sqbh);
            if (StringUtils.isNotBlank(zsSqxx.getSqdw())) {
                ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(zsSqxx.getSqdw());
                //oracle中，所属部门为null，oracle要预防报错。
                if (bmqs.equals("true") && null == zsSqbm) {
                    throw new AppException("任务申请单位为空，请重新办理任务！");
                }
                // The output stream is opened before the blob is checked. When there is no
                // department or no seal bytes, the response body stays empty.
                OutputStream outputStream = response.getOutputStream();
                Blob blob = null;
                if (zsSqbm != null) {
                    if (bmqz1) {
                        blob = (Blob) zsSqbm.getBmqz1();
                    } else {
                        blob = (Blob) zsSqbm.getBmqz2();
                    }
                }
                if (null != blob && blob.length() > 0) {
                    InputStream inputStream = blob.getBinaryStream();
                    try {
                        // The buffer is sized to the whole blob, so read usually fills it in one
                        // pass. The loop still copies chunk by chunk until read returns -1.
                        int blobSize = (int) blob.length();
                        byte[] blobbytes = new byte[blobSize];
                        int bytesRead = 0;
                        while ((bytesRead = inputStream.read(blobbytes)) != -1) {
                            outputStream.write(blobbytes, 0, bytesRead);
                        }
                    } finally {
                        inputStream.close();
                    }
                    outputStream.flush();
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SQLException se) {
            se.printStackTrace();
        }
        // Always returns null because any image has already been written straight to the response
        // stream.
        return null;
    }

    @RequestMapping("/commit")
    @ResponseBody
    public String saveSqb(ZsSqxx zsSqxx) {
        String msg = "success";
        try {
            //获取申请编号
            String sqbh = zsSqxx.getSqbh();
            ZsSqxx zsSqxx1 = sqbService.getSqxxBySqbh(sqbh);
            //更新数据库
            zsSqxx1.setLxr(zsSqxx.getLxr());
            zsSqxx1.setLxdh(zsSqxx.getLxdh());
            // Missing counts are stored as 0, so a form that omits zssqsldy or zmsqsl clears that
            // count rather than keeping the old one.
            zsSqxx1.setZssqsldy((zsSqxx.getZssqsldy() == null ? 0 : zsSqxx.getZssqsldy()));
            zsSqxx1.setZmsqsl((zsSqxx.getZmsqsl() == null ? 0 : zsSqxx.getZmsqsl()));
            zsSqxx1.setSqdwyj(zsSqxx.getSqdwyj());
            entityMapper.saveOrUpdate(zsSqxx1, zsSqxx1.getSqbh());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing record for sqbh, is turned into "fail" instead of
            // being passed to the client.
            msg = "fail";
        }

        // fastjson encodes a String as a JSON string literal, so the client receives the word with
        // quotes around it.
        return JSON.toJSONString(msg);
    }

    @RequestMapping("/ph")
    @ResponseBody
    public Object ph(String sqbh, String zssqsldy, String zmsqsl) {
        String msg = "success";
        //判断是否重复申请证书证明，查询申请记录是否匹配
        List<ZsPhjl> zsPhjls = sqbService.getPhjlBySqdh(sqbh);
        boolean zs = false;
        boolean zm = false;

        Date date = new Date();

        // No records yet means each requested type is allocated here. The !zs and !zm flags are
        // still false at this point.
        if (CollectionUtils.isEmpty(zsPhjls)) {
            if (StringUtils.isNotBlank(zssqsldy) && !StringUtils.equals(zssqsldy, "0") && !zs) {
                handlePhInfos(sqbh, zssqsldy, "ZS", date);
            }
            if (StringUtils.isNotBlank(zmsqsl) && !StringUtils.equals(zmsqsl, "0") && !zm) {
                handlePhInfos(sqbh, zmsqsl, "ZM", date);
            }
        } else {
            // Both types are already allocated, so nothing new is allocated and the answer is
            // "fail". Record counts other than 0, 1 or 2 allocate nothing and keep "success".
            if (CollectionUtils.isNotEmpty(zsPhjls) && zsPhjls.size() == 2) {
                msg = "fail";
            }
            // With one record, its type is marked as taken (any phlx other than "ZS" counts as
            // "ZM"), and only the other type can still be allocated. For example, if "ZS" exists
            // and both counts are given, only "ZM" is allocated and the answer stays "success".
            if (CollectionUtils.isNotEmpty(zsPhjls) && zsPhjls.size() == 1) {
                if (StringUtils.equals(zsPhjls.get(0).getPhlx(), "ZS")) {
                    zs = true;
                } else {
                    zm = true;
                }
                if (StringUtils.isNotBlank(zssqsldy) && !StringUtils.equals(zssqsldy, "0") && !zs) {
                    handlePhInfos(sqbh, zssqsldy, "ZS", date);
                }
                if (StringUtils.isNotBlank(zmsqsl) && !StringUtils.equals(zmsqsl, "0") && !zm) {
                    handlePhInfos(sqbh, zmsqsl, "ZM", date);
                }
                // The answer is "fail" when the only type requested is the one already allocated.
                // For example, "ZS" exists, zssqsldy is "5" and zmsqsl is "0".
                if (StringUtils.isNotBlank(zssqsldy) && !StringUtils.equals(zssqsldy, "0") && zs
                        && (StringUtils.isBlank(zmsqsl) || StringUtils.equals(zmsqsl, "0"))
                        ) {
                    msg = "fail";
                }
                if (StringUtils.isNotBlank(zmsqsl) && !StringUtils.equals(zmsqsl, "0") && zm
                        && (StringUtils.isBlank(zssqsldy) || StringUtils.equals(zssqsldy, "0"))

                        ) {
                    msg = "fail";
                }
            }
        }
        //号段都匹配更新成功后,响应前端select设置disable属性
        List<ZsPhjl> zsPhjlList = sqbService.getPhjlBySqdh(sqbh);
        Map map = new HashMap();
        String phcode = AppConfig.getProperty("phcode");
        map.put("msg", msg);
        map.put("phcode", phcode);
        //证书和证明都已配号时重置标识
        if (zsPhjlList.size() == 2) {
            zs = false;
            zm = false;
        }
        map.put("zs", zs);
        map.put("zm", zm);
        map.put("zsPhjlList", zsPhjlList);
        return map;
    }

    //校验申请数量是否可用
    @RequestMapping("/checkph")
    @ResponseBody
    public Object checkPh(String sqbh, String zssqsldy, String zmsqsl) {
        String msg = "success";
        //判断是否重复申请证书证明，查询申请记录是否匹配
        List<ZsPhjl> zsPhjls = sqbService.getPhjlBySqdh(sqbh);
        boolean zs = false;
        boolean zm = false;

        if (!CollectionUtils.isEmpty(zsPhjls)) {
            if (CollectionUtils.isNotEmpty(zsPhjls) && zsPhjls.size() == 2) {
                msg = "fail";
            }
            if (CollectionUtils.isNotEmpty(zsPhjls) && zsPhjls.size() == 1) {
                if (StringUtils.equals(zsPhjls.get(0).getPhlx(), "ZS")) {
                    zs = true;
                } else {
                    zm = true;
                }
                if (StringUtils.isNotBlank(zssqsldy) && !StringUtils.equals(zssqsldy, "0") && zs
                        && (StringUtils.isBlank(zmsqsl) || StringUtils.equals(zmsqsl, "0"))
                        ) {
                    msg = "fail";
                }
                if (StringUtils.isNotBlank(zmsqsl) && !StringUtils.equals(zmsqsl, "0") && zm
                        && (StringUtils.isBlank(zssqsldy) || StringUtils.equals(zssqsldy, "0"))

                        ) {
                    msg = "fail";
                }
            }
        }

        Map map = new HashMap();
        map.put("msg", msg);
        return map;
    }

    @RequestMapping("/updateSqdwyj")
    @ResponseBody
    public String updateSqdwyj(ZsSqxx zsSqxx) {
        String msg = "success";
        try {
            zsSqxxMapper.udpateSqdwyj(zsSqxx);

        } catch (Exception e) {
            e.printStackTrace();
            msg = "fail";
        }
        return JSON.toJSONString(msg);
    }

    //处理证书和证明信息
    public synchronized void handlePhInfos(String sqbh, String sl, String phlx, Date date) {
        if (StringUtils.isNotBlank(sl)) {
            ZsPh zsPh = sqbService.getPhByPhlx(phlx);
            if (null != zsPh) {
                // zdhd is the last number handed out. For example, with zdhd "100" and sl "5" the
                // counter becomes 105 and the record covers qshd 101 to jshd 105.
                int zdhd = Integer.parseInt(zsPh.getZdhd());
                int zdhdTemp = zdhd + Integer.parseInt(sl);
                zsPh.setZdhd(String.valueOf(zdhdTemp));
                zsPh.setGxsj(date);
                entityMapper.saveOrUpdate(zsPh, zsPh.getPhid());
                //更新申请记录
                ZsPhjl zsPhjl = new ZsPhjl();
                zsPhjl.setPhlx(phlx);
                zsPhjl.setJlid(UUIDGenerator.generate18());
                zsPhjl.setJshd(String.valueOf(zdhdTemp));
                zsPhjl.setQshd(String.valueOf(zdhd + 1));
                zsPhjl.setPhsj(date);
                zsPhjl.setSqbh(sqbh);
                entityMapper.saveOrUpdate(zsPhjl, zsPhjl.getJlid());
            } else {
                // The first allocation of a type creates the counter with zdhd set to sl. The
                // record then covers 1 to sl; for example, sl "5" gives 1 to 5.
                zsPh = new ZsPh();
                zsPh.setGxsj(date);
                zsPh.setZdhd(sl);
                zsPh.setPhid(UUIDGenerator.generate18());
                zsPh.setPhlx(phlx);
                entityMapper.saveOrUpdate(zsPh, zsPh.getPhid());
                //更新申请记录
                ZsPhjl zsPhjl = new ZsPhjl();
                zsPhjl.setPhlx(phlx);
                zsPhjl.setJlid(UUIDGenerator.generate18());
                zsPhjl.setJshd(String.valueOf(sl));
                zsPhjl.setQshd("1");
                zsPhjl.setPhsj(date);
                zsPhjl.setSqbh(sqbh);
                entityMapper.saveOrUpdate(zsPhjl, zsPhjl.getJlid());

            }
        }

    }

    @RequestMapping(value = "/pdfExport")
    @ResponseBody
    public void creditAgreementPDFDownload(HttpServletRequest request, HttpServletResponse response, Sqxx sqxx) throws Exception {
        Map<String, String> root = new HashMap<>();
        String sqbh = sqxx.getSqbh();
        root.put("sqbh", sqbh);
        root.put("sqdw", URLDecoder.decode(sqxx.getSqdw(), "UTF-8"));
        root.put("lxr", URLDecoder.decode(sqxx.getLxr(), "UTF-8"));
        root.put("lxdh", sqxx.getLxdh());
        root.put("zssqsldy", String.valueOf(sqxx.getZssqsldy()));
        root.put("zmsqsl", String.valueOf(sqxx.getZmsqsl()));
        // All whitespace is stripped from sqdwyj before it is wrapped into at most three lines.
        String str = replaceSpecialStr(URLDecoder.decode(sqxx.getSqdwyj(), "UTF-8"));
        StringBuffer sb = new StringBuffer();
        // num is the number of 32-character blocks, rounded up. For example, 70 characters give 3
        // and 64 give 2. The first line holds the first 32 characters, or the whole text if it is
        // no longer than 32, followed by a newline.
        int num = (str.length() % 32) == 0 ? str.length() / 32 : (str.length() / 32 + 1);
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                if (str.length() > ((i + 1) * 32)) {
                    String str0 = str.substring(i * 32, (i + 1) * 32);
                    sb.append(str0).append("\n");
                } else {
                    sb.append(str).append("\n");
                }
            } else {
                // For text longer than 64 characters, the second line runs from index 32 up to,
                // but not including, index 77 (2 × 39 − 1). That is 45 characters, or fewer if the
                // text ends sooner. Text of 33 to 64 characters instead puts the rest on the
                // second line with no trailing newline.
                if (i == 1 && str.length() > ((i + 1) * 32)) {
                    String str0 = str.substring(i * 32, Math.min((i + 1) * (39) - 1, str.length()));
                    sb.append(str0).append("\n");
                }
                if (i == 1 && str.length() <= ((i + 1) * 32)) {
                    String str0 = str.substring(i * 32, str.length());
                    sb.append(str0);
                } else {
                    // At block 2, everything from index 77 (2 × 32 + 13) to the end forms the
                    // third line. For example, 100 characters split into 32, 45 and 23. Blocks
                    // after 2 add nothing, because index 77 onward is already used here.
                    if (i == 2 && str.length() > (i * 32 + 13)) {
                        String str0 = str.substring(i * 32 + 13, str.length());
                        sb.append(str0);
                    }
                }
            }
        }
        // An empty text gives num 0, so the loop does not run and an empty sqdwyj is stored.
        if (0 == num) {
            String str0 = str;
            sb.append(str0);
        }
        root.put("sqdwyj", sb.toString());
        root.put("time", sqxx.getSqsj());
        root.put("certificateUrl", url);
        // The finished bytes are sent through PDFExportUtil.renderPdf, with sqbh passed as the
        // last argument.
        ByteArrayOutputStream baos = PDFExportUtil.createPDF(request, "yzsqb.ftl", root);
        PDFExportUtil.renderPdf(response, baos.toByteArray(), sqbh);
    }

    /**
     * 获取预申请表数据源
     */
    @RequestMapping(value = "/getYzsqbData")
    public void getData(HttpServletResponse response, String proid) throws IOException {
        ZsSqxx zsSqxx = zsSqxxService.selectSqxxByProid(proid);
        String xmlUrls = "";
        //获取印章部门
        String sqdw = zsSqxx.getSqdw();
        String sqbh = zsSqxx.getSqbh();
        ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(sqdw);
        List<XmlData> dataSourceDataList = new ArrayList<>();
        dataSourceDataList.add(zzData("sqbh", "String", sqbh));
        dataSourceDataList.add(zzData("sqdw", "String", zsSqbm.getBmmc()));
        dataSourceDataList.add(zzData("lxr", "String", zsSqxx.getLxr()));
        dataSourceDataList.add(zzData("lxdh", "String", zsSqxx.getLxdh()));
        // Counts that are missing become empty strings, not "null" or "0".
        dataSourceDataList.add(zzData("bdcqzsdyb", "String", String.valueOf(null == zsSqxx.getZssqsldy() ? "" : zsSqxx.getZssqsldy())));
        dataSourceDataList.add(zzData("bdcqzm", "String", String.valueOf(null == zsSqxx.getZmsqsl() ? "" : zsSqxx.getZmsqsl())));
        dataSourceDataList.add(zzData("sqdwyj", "String", replaceSpecialStr(zsSqxx.getSqdwyj())));

        Date sqsj = zsSqxx.getSqsj();
        // The date is put together from separate year, month and day parts using the 年, 月 and 日
        // markers, matching the pattern init uses.
        String dateStr = TimeUtils.getTimeStr(sqsj, "yyyy") + "年" +
                TimeUtils.getTimeStr(sqsj, "MM") + "月" +
                TimeUtils.getTimeStr(sqsj, "dd") + "日";

        dataSourceDataList.add(zzData("timeStr", "String", dateStr));

        Blob qz1Blob = (Blob) zsSqbm.getBmqz1();
        Blob qz2Blob = (Blob) zsSqbm.getBmqz2();
        try {
            // picSelected tells the template which seals exist: "2" for only the second, "1" for
            // only the first, and "0" for both. With neither seal no entry is added, and an
            // SQLException is only printed.
            if ((null == qz1Blob || qz1Blob.length() == 0) && (null != qz2Blob && qz2Blob.length() > 0)) {
                //没签章1 有签章2
                dataSourceDataList.add(zzData("picSelected", "String", "2"));
            } else if (null != qz1Blob && qz1Blob.length() > 0 && (null == qz2Blob || qz2Blob.length() == 0)) {
                //有签章1 没签章2
                dataSourceDataList.add(zzData("picSelected", "String", "1"));
            } else if (null != qz1Blob && qz1Blob.length() > 0 && (null != qz2Blob && qz2Blob.length() > 0)) {
                //有签章1 有签章2
                dataSourceDataList.add(zzData("picSelected", "String", "0"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }



        DataToPrintXml dataToPrintXml = new DataToPrintXml();
        dataToPrintXml.setData(dataSourceDataList);
        if (dataToPrintXml != null) {
            // XmlUtils binds DataToPrintXml and serializes the list as UTF-8 text, which is
            // written out as text/xml.
            XmlUtils resultBinder = new XmlUtils(new Class[]{DataToPrintXml.class});
            xmlUrls = resultBinder.entityToXml(dataToPrintXml, "utf-8");
        }
        response.setContentType("text/xml;charset=utf-8");
        PrintWriter out = response.getWriter();
        out.write(xmlUrls);
        out.flush();
        out.close();
    }

    //返回电子签章pic
    @RequestMapping("/getDzqzPic")
    public void getDzqzPic(HttpServletRequest request, HttpServletResponse response,boolean bmqz1, String sqbh,String bmqs) {
        try {
            if (StringUtils.isBlank(sqbh)) {
                sqbh = request.getParameter("sqbh");
                if (StringUtils.isBlank(sqbh)) {
                    throw new AppException("申请编号为空，获取电子签章失败！");
                }
            }

            ZsSqxx zsSqxx = sqbService.getSqxxBySqbh(sqbh);
            if (StringUtils.isNotBlank(zsSqxx.getSqdw())) {
                ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(zsSqxx.getSqdw());
                //oracle中，所属部门为null，oracle要预防报错。
                if (bmqs.equals("true") && null == zsSqbm) {
                    throw new AppException("任务申请单位为空，请重新办理任务！");
                }
                OutputStream outputStream = response.getOutputStream();
                Blob blob = null;
                if (zsSqbm != null) {
                    if (bmqz1) {
                        blob = (Blob) zsSqbm.getBmqz1();
                    } else {
                        blob = (Blob) zsSqbm.getBmqz2();
                    }
                }
                if (null != blob && blob.length() > 0) {
                    InputStream inputStream = blob.getBinaryStream();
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
            }
        } catch (IOException e) {

        } catch (SQLException se) {
            se.printStackTrace();
        }
    }


    public XmlData getYzsqbQz1(String sqbh) {
        // Builds an Image entry that points to getPrintPic for the first seal. bmqs is left empty,
        // so getPrintPic's missing-department check does not throw.
        return zzData("Picture1", "Image", url + "/sqb/getPrintPic?bmqz1=" + true + "&sqbh=" + sqbh + "&bmqs=");
    }

    public XmlData getYzsqbQz2(String sqbh) {
        return zzData("Picture2", "Image", url + "/sqb/getPrintPic?bmqz1=" + false + "&sqbh=" + sqbh + "&bmqs=");
    }

    @RequestMapping(value = "printYzsqb")
    @ResponseBody
    public void printYzsqb(String proid, HttpServletResponse response) {
        String hiddeMode = "false";
        //打印模板路径
        String modalUrls = printTemplatePath + "//sqb.fr3";
        //数据源路径
        String dataUrl = url + "/sqb/getYzsqbData?proid=" + proid;
        if (StringUtils.isNotBlank(modalUrls)) {
            StringBuffer sb = new StringBuffer();
            sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
            sb.append("<frs>");
            // hiddeMode and designMode are both fixed to false in the descriptor string. proid is
            // inserted into dataURL without URL encoding.
            sb.append("<fr url=\"eprt://v2|designMode=false|frURL=" + modalUrls + "|dataURL="+ dataUrl +  "|updateUrl=http://updates.example:80/platform/pluging/update.ini|hiddeMode=" + hiddeMode + "\"/>");
            sb.append("</frs>");
            response.setContentType("text/xml;charset=utf-8");

            PrintWriter out = null;
            try {
                // If getWriter fails, the error is only printed and out stays null, so the write
                // below then throws NullPointerException.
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
     * Small factory for one print data entry. type is the template's field type, such as "String"
     * or "Image".
     */
    public XmlData zzData(String name, String type, String value) {
        XmlData xmlData = new XmlData();
        xmlData.setName(name);
        xmlData.setType(type);
        xmlData.setValue(value);
        return xmlData;
    }

    //去除空格和换行符
    public static String replaceSpecialStr(String str) {
        String repl = "";
        if (str != null) {
            // 去除空格和换行符
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }
        return repl;
    }


    //返回电子签章pic for print
    @RequestMapping("/getPrintPic")
    public void getPrintPic(HttpServletRequest request, HttpServletResponse response,boolean bmqz1, String sqbh,String bmqs) {
        try {
            if (StringUtils.isBlank(sqbh)) {
                sqbh = request.getParameter("sqbh");
                if (StringUtils.isBlank(sqbh)) {
                    throw new AppException("申请编号为空，获取电子签章失败！");
                }
            }

            ZsSqxx zsSqxx = sqbService.getSqxxBySqbh(sqbh);
            if (StringUtils.isNotBlank(zsSqxx.getSqdw())) {
                ZsSqbm zsSqbm = sqbService.getSqbmBySqdw(zsSqxx.getSqdw());
                //oracle中，所属部门为null，oracle要预防报错。
                if (bmqs.equals("true") && null == zsSqbm) {
                    throw new AppException("任务申请单位为空，请重新办理任务！");
                }
                Blob blob = null;
                if (zsSqbm != null) {
                    if (bmqz1) {
                        blob = (Blob) zsSqbm.getBmqz1();
                    } else {
                        blob = (Blob) zsSqbm.getBmqz2();
                    }
                }
                if (null != blob && blob.length() > 0) {
                    BufferedImage bufferedImage = ImageIO.read(blob.getBinaryStream());
                    // The image is redrawn onto an RGB canvas with a white background. JPEG has no
                    // alpha channel, so transparent areas of the seal come out white instead of as
                    // undefined colour.
                    BufferedImage newBufferedImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(),
                            BufferedImage.TYPE_INT_RGB);
                    newBufferedImage.createGraphics().drawImage(bufferedImage, 0, 0,Color.WHITE, null);
                    // The JPEG is written straight to the response stream. No content type is set
                    // here.
                    ImageIO.write(newBufferedImage, "jpg", response.getOutputStream());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SQLException se) {
            se.printStackTrace();
        }
    }

}

/*
 * Renders the approval form for one case, identified by proid. init finds the case's current node
 * from its last ZsLs record and puts each saved opinion and date into the slot of the node it
 * belongs to among csjd, fsjd and hdjd. It also marks which of the three nodes is current. getDzqz
 * resolves who handled a node through getJdClr and streams that staff member's seal Blob with
 * qzUtil. saveShbInfos stores one opinion per case and node, updating the existing row when there
 * is one.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.certificate.dao.ZsDlMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSpyjMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsDl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSpyj;
import cn.syvatec.realestate.supervise.certificate.service.ShbService;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsLsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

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
@RequestMapping("/shb")
public class ShbController extends BaseController {
    @Autowired
    SqbService sqbService;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    ShbService shbService;
    @Autowired
    ZsLsService zsLsService;
    @Autowired
    private ZsRyService zsRyService;
    @Autowired
    private ZsSpyjMapper zsSpyjMapper;
    @Autowired
    private ZsDlMapper zsDlMapper;

    /**
     * Node ids are read once, when the controller instance is built; configuration changes after
     * that are not seen here.
     */
    private String csjd= AppConfig.getProperty("certificate.csjd");
    private String fsjd=AppConfig.getProperty("certificate.fsjd");
    private String hdjd=AppConfig.getProperty("certificate.hdjd");

    @RequestMapping("")
    public String init(Model model, String proid, String isEdit, String dbrw, String bmqs){
        String url=AppConfig.getProperty("certificate.url");
        ZsLs zsLs=sqbService.getLastLsByProid(proid);
        String dqjd="";
        // A case with no ZsLs record is treated as sitting at hdjd with hdzt 1.
        if(null==zsLs){
            dqjd=AppConfig.getProperty("certificate.hdjd");
            model.addAttribute("hdzt","1");
        }else{
            dqjd=zsLs.getDqjd();
            model.addAttribute("hdzt",zsLs.getHdzt());
        }
        List<ZsSpyj> zsSpyjList=shbService.getSpyjByProid(proid);
        if(CollectionUtils.isNotEmpty(zsSpyjList)){
            String yj="";
            Date spsj=null;
            // When several opinions share a node, the later one in the list overwrites the earlier
            // one in the model.
            for(ZsSpyj zsSpyj:zsSpyjList){
                String jdid=zsSpyj.getJdid();
                yj=zsSpyj.getYjnr();
                zsSpyj.getSpr();
                spsj=zsSpyj.getSpsj();
                if(StringUtils.equals(csjd,jdid)){
                    model.addAttribute("csspyj",yj);
                    model.addAttribute("csspsj",DateUtil.parseDate(spsj,"yyyy年MM月dd日"));
                }
                if(StringUtils.equals(fsjd,jdid)){
                    model.addAttribute("fsspyj",yj);
                    model.addAttribute("fsspsj",DateUtil.parseDate(spsj,"yyyy年MM月dd日"));
                }
                if(StringUtils.equals(hdjd,jdid)){
                    model.addAttribute("hdspyj",yj);
                    model.addAttribute("hdspsj",DateUtil.parseDate(spsj,"yyyy年MM月dd日"));
                }
            }

        }
        // If no csjd opinion was saved, the default opinion text configured for the current node
        // dqjd is placed in the csspyj slot, dated today; a blank default leaves the slot empty.
        if( !model.containsAttribute("csspyj")){
            String csmrjy=shbService.getJdmryjByJdid(dqjd);
            if(StringUtils.isNotBlank(csmrjy)){
                model.addAttribute("csspyj",csmrjy);
                model.addAttribute("csspsj",DateUtil.parseDate(new Date(),"yyyy年MM月dd日"));
            }
        }

        // dqjd is mapped to the short tag cs, fs or hd plus a current timestamp. If it matches
        // none of them, no dqjd tag is set, though jdid still carries the raw id.
        if(StringUtils.equals(csjd,dqjd)){
            model.addAttribute("cstime", DateUtil.getNowStr());
            model.addAttribute("dqjd","cs");
        }
        if(StringUtils.equals(fsjd,dqjd)){
            model.addAttribute("fstime", DateUtil.getNowStr());
            model.addAttribute("dqjd","fs");
        }
        if(StringUtils.equals(hdjd,dqjd)){
            model.addAttribute("hdtime", DateUtil.getNowStr());
            model.addAttribute("dqjd","hd");
        }

        HttpServletRequest req = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        String handleUser = userAuthDTO.getUsername();
        List<ZsDl> zsDlList = zsDlMapper.getDlInfoByDlr(handleUser);
        // hideYj is true when the logged-in user has any ZsDl rows returned by getDlInfoByDlr.
        if(CollectionUtils.isNotEmpty(zsDlList)){
            model.addAttribute("hideYj","true");
        }else{
            model.addAttribute("hideYj","false");
        }

        model.addAttribute("proid",proid);
        model.addAttribute("jdid",dqjd);
        model.addAttribute("certificateUrl",url);
        model.addAttribute("isEdit",isEdit);
        model.addAttribute("dbrw",dbrw);
        model.addAttribute("bmqs",bmqs);
        return "yw/shb";
    }

    /**
     * Finds the staff record of a node's handler. With hdzt 0 it takes the logged-in user;
     * otherwise it takes the handler recorded for the node in the case history. A saved opinion's
     * spr for this case and node overrides both, and null is returned when no login name results.
     */
    private ZsRy getJdClr(String jdid,String hdzt,String proid) {
        String handleUser="";
        if(!StringUtils.equals(hdzt, "0")) {
            handleUser = zsLsService.getJdClr(jdid, proid);
        }else{
            HttpServletRequest req = ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
            UserAuthDTO userAuthDTO = getCurrentUser(req);
            handleUser = userAuthDTO.getUsername();
        }
        ZsSpyj zsSpyj = zsSpyjMapper.getSpyjByProidJdid(proid,jdid);
        if(null != zsSpyj && StringUtils.isNotBlank(zsSpyj.getSpr())){
            handleUser = zsSpyj.getSpr();
        }
        ZsRy zsRy = null;
        if(StringUtils.isNotBlank(handleUser)){
            zsRy = zsRyService.getRyBydlm(handleUser);
        }
        return zsRy;
    }

    @ResponseBody
    @RequestMapping("/getDzqz")
    public void getDzqz(HttpServletRequest request, HttpServletResponse response,String jdid){
        String proid = request.getParameter("proid");
        //当前节点
        ZsLs zsLs=sqbService.getLastLsByProid(proid);
        String dqjd="";
        if(null != zsLs){
            dqjd=zsLs.getDqjd();
        }
        ZsRy zsRy = null;
        // For the node the case is at now, the seal is the current user's unless an opinion
        // already names its approver; past nodes use the recorded handler.
        if(StringUtils.equals(dqjd ,jdid)){
            zsRy = getJdClr(jdid,"0",proid);
        } else {
            zsRy = getJdClr(jdid,"1",proid);
        }

        // No staff record means nothing is written and the body stays empty.
        if(null != zsRy){
            Blob blob = (Blob) zsRy.getDzqz();
            qzUtil(response, blob);
        }
    }

    /**
     * Copies the Blob to the response in chunks of at most its own length. A null or empty Blob
     * writes nothing and leaves the stream open, and I/O or SQL errors are only printed.
     */
    private void qzUtil(HttpServletResponse response, Blob blob) {
        try {
            OutputStream outputStream = response.getOutputStream();
            if (blob != null && blob.length() > 0L) {
                InputStream inputStream = blob.getBinaryStream();
                try {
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

        } catch (IOException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @RequestMapping("commit")
    @ResponseBody
    /**
     * 保存节点审批意见
     */
    public String saveShbInfos(ZsSpyj zsSpyj){
        String msg="success";
        // Blank proid or jdid skips saving, yet the answer is still success.
        if(StringUtils.isNotBlank(zsSpyj.getProid()) && StringUtils.isNotBlank(zsSpyj.getJdid())){
            Example spyjExample= new Example(ZsSpyj.class);
            spyjExample.createCriteria().andEqualTo("proid",zsSpyj.getProid()).andEqualTo("jdid",zsSpyj.getJdid());
            List<ZsSpyj> zsSpyjs = entityMapper.selectByExample(spyjExample);
            // Reusing the first existing yjid for this case and node makes saveOrUpdate update
            // that row instead of adding a second one; otherwise a new id comes from
            // UUIDGenerator.generate18.
            if(CollectionUtils.isEmpty(zsSpyjs)) {
                zsSpyj.setYjid(UUIDGenerator.generate18());
            }else{
                zsSpyj.setYjid(zsSpyjs.get(0).getYjid());
            }
            // The approval time is always set to the moment of saving, replacing any value posted
            // by the client.
            zsSpyj.setSpsj(new Date());
            try {
                entityMapper.saveOrUpdate(zsSpyj, zsSpyj.getYjid());
            }catch (Exception e){
                msg="fail";
                e.printStackTrace();
            }
        }
        System.out.println("------------------------------");
        System.out.println(msg);
        System.out.println("------------------------------");
        // The status is serialized as a JSON string literal, so the client receives success or
        // fail in quotes.
        return JSON.toJSONString(msg);
    }

}

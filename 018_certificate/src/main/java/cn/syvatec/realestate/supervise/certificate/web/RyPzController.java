/*
 * Serves the certificate staff configuration pages. It renders the settings view and pages staff
 * and role-link records through named Repo queries. It forwards add, update, delete and query
 * actions to ZsRyService and wraps each service answer in a one-entry map under the key result.
 * Login names are checked against the portal's user list by checkUserExsit, which both checkDlm
 * and addZsRy rely on; addZsRy stores the portal user name it finds as rymc. Electronic seal
 * images are read from a database Blob and streamed straight into the HTTP response body.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsRyMapper;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/rypz")
public class RyPzController extends BaseController {
    @Autowired
    private Repo repo;

    @Autowired
    ZsRyService zsRyService;
    @Autowired
    ZsSqbmService zsSqbmService;
    @Autowired
    ZsRyMapper zsRyMapper;

    /**
     * Key under which every JSON answer of this controller carries its status text, such as
     * success or an error message.
     */
    static String RESULT="result";

    @RequestMapping("")
    public String turnToZsYr(Model model){
        // The configured default department id and admin role name are handed to the view together
        // with all departments from zsSqbmService.
        String mrbmid = AppConfig.getProperty("certificate.bmid");
        model.addAttribute("ssbms",zsSqbmService.getAllBms());
        model.addAttribute("mrbm",mrbmid);
        model.addAttribute("certificateAdmin",AppConfig.getProperty("role.admin"));
        return "pz/rypz";
    }

    @ResponseBody
    @RequestMapping("/getZsRyData")
    public Object getZsRyData(Pageable pageable,String ryzt,String dlm,String ssbm){
        // Each filter goes in as given, so a missing request parameter reaches the getZsRyByPage
        // query as null; paging and sorting come from the bound Pageable.
        Map<String,String> paraMap=new HashMap<String,String>(3);
        paraMap.put("ryzt",ryzt);
        paraMap.put("dlm",dlm);
        paraMap.put("ssbm",ssbm);
        return repo.selectPaging("getZsRyByPage", paraMap, pageable);
    }

    /**
     * 添加证书人员
     * @param dlm
     * @param ryzt
     * @param ssbm
     * @param theFile
     * @return
     */
    @ResponseBody
    @RequestMapping("/addZsry")
    public Map<String, String> addZsRy(String dlm, String ryzt, String ssbm, @RequestParam(value = "theFile", required = false) MultipartFile[] theFile) {
        Map<String, String> resultMap=new HashMap<String, String>(1);
        Map<String,Object> paraMap=new HashMap<String,Object>(3);
        // Only the first uploaded file is used; no upload or an empty array yields null, which is
        // passed on to the service as is.
        MultipartFile file = (theFile != null && theFile.length > 0) ? theFile[0] : null;
        paraMap.put("dlm",dlm);
        paraMap.put("ryzt",ryzt);
        paraMap.put("ssbm",ssbm);
        // Looks the login name up in the portal user list; when it is not found the returned map
        // has no data entry, so rymc is null.
        paraMap.put("rymc",checkUserExsit(dlm).get("data"));
        String back=zsRyService.addZsRy(paraMap,file);
        resultMap.put(RESULT,back);
        return resultMap;
    }

    /**
     * 删除证书人员
     * @param dlm
     * @return
     */
    @ResponseBody
    @RequestMapping("/delZsry")
    public Map<String, String> delZsRy(String dlm) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back = "";
        // Any exception from the service is caught and its message is returned as the result text
        // instead of an error status.
        try {
            back = zsRyService.delZsRy(dlm);
        }catch (Exception e){
            e.printStackTrace();
            back=e.getMessage();
        }

        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 更新证书人员
     * @param dlm
     * @param ryzt
     * @param ssbm
     * @param theFile
     * @return
     */
    @ResponseBody
    @RequestMapping("/updZsry")
    public Map<String, String> updZsRy(String dlm,String ryzt,String ssbm, @RequestParam(value = "theFile", required = false) MultipartFile[] theFile) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        Map<String,Object> paraMap=new HashMap<String,Object>(3);
        // Same single-file rule as addZsRy, but no portal lookup is done here, so no rymc is put
        // into the map.
        MultipartFile file = (theFile != null && theFile.length > 0) ? theFile[0] : null;
        paraMap.put("dlm",dlm);
        paraMap.put("ryzt",ryzt);
        paraMap.put("ssbm",ssbm);
        String back=zsRyService.updZsRy(paraMap,file);
        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 查询证书人员
     * @param dlm
     * @param ryzt
     * @return
     */
    @ResponseBody
    @RequestMapping("chaZsry")
    public Map<String,String> chaZsRy(String dlm,String ryzt){
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back=zsRyService.chaZsRy(dlm,ryzt);
        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 用于增加证书人员和修改证书人员时检测
     * @return */
    @ResponseBody
    @RequestMapping("checkDlm")
    public Map<String, String> checkDlm(String dlm) {
        Map<String, String> resultMap = new HashMap<String, String>(2);
        String back=zsRyService.checkDlm(dlm);
        // The portal is asked only when the local check answers success. The reply is then the
        // portal result: success with the user name under data, or the not-configured message.
        if(StringUtils.equals(back,"success")){
            resultMap=checkUserExsit(dlm);
        }else{
            resultMap.put("result",back);
        }
        return resultMap;
    }


    /**
     * 获取电子签章
     * @param request
     * @param response
     * @param dlm
     * @return
     */
    @ResponseBody
    @RequestMapping("/getDzqz")
    public Object getDzqz(HttpServletRequest request, HttpServletResponse response,String dlm){
        try {
            // The response stream is taken before the lookup; when no seal is stored the method
            // returns with an empty body.
            OutputStream outputStream = response.getOutputStream();
            Blob blob = (Blob)zsRyService.selectDzqzByDlm(dlm);
            if (null == blob) {
                return null;
            }
            InputStream inputStream = blob.getBinaryStream();
            // The buffer is sized to the whole Blob, and each chunk is written to the response as
            // soon as it is read.
            int blobSize = (int)blob.length();
            byte[] blobbytes = new byte[blobSize];
            int bytesRead = 0;
            // an empty buffer would make read() return 0 forever
            if (null != inputStream && blobSize > 0) {
                try {
                    while ((bytesRead = inputStream.read(blobbytes)) != -1) {
                        outputStream.write(blobbytes, 0, bytesRead);
                    }
                } finally {
                    inputStream.close();
                }
            }


            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SQLException se){
            se.printStackTrace();
        }
        // Returns null in every path because the image itself is the response body.
        return null;
    }

    /**
     * 证书角色管理分页数据
     * @param pageable
     * @param dlm
     * @param left
     * @return
     */
    @ResponseBody
    @RequestMapping("/getRolesPagesJson")
    public Object getRolesPagesJson(Pageable pageable,String dlm, boolean left){
        Map<String,Object> paraMap=new HashMap<String,Object>(2);
        paraMap.put("dlm",dlm);
        // The left flag is passed to getZsjsByRyByPage as a Boolean alongside the login name.
        paraMap.put("left",left);

        return repo.selectPaging("getZsjsByRyByPage",paraMap,pageable);
    }

    /**
     * 提交时验证登录名是否在系统中存在
     * @param dlm
     * @return
     */
    public Map<String, String> checkUserExsit(String dlm){
        Map<String, String> resultMap = new HashMap<String, String>(2);
        // A blank login name skips the portal call and falls through to the not-configured answer.
        if(StringUtils.isNotBlank(dlm)) {
            String portalUrl = AppConfig.getProperty("portal.url");
            Map<String, String> paraMap = new HashMap<String, String>(1);
            // The portal endpoint is sent one fixed NOTNULL parameter and answers with its whole
            // user list as JSON.
            paraMap.put("NOTNULL", "NOTNULL");
            String userJson = "";
            try {
                userJson = HttpClientUtil.sendHttpClient(portalUrl + "/getAllXtUser", paraMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (StringUtils.isNotBlank(userJson)) {
                List<Map> userList = JSON.parseObject(userJson, new TypeReference<List<Map>>() {
                }, new Feature[0]);
                if (CollectionUtils.isNotEmpty(userList)) {
                    // Linear scan over all portal users: the first whose LOGINNAME equals dlm
                    // exactly, case included, wins, and its USERNAME is returned under data.
                    for (Map map : userList) {
                        if (StringUtils.equals(map.get("LOGINNAME").toString(), dlm)) {
                            resultMap.put(RESULT, "success");
                            resultMap.put("data", map.get("USERNAME").toString());
                            return resultMap;
                        }
                    }
                }
            }
        }
        resultMap.put(RESULT, "此用户未在系统中配置");
        return resultMap;

    }
    /**
     * 角色人员添加关系信息
     * @param dlm
     * @return
     */
    @ResponseBody
    @RequestMapping("/addRJrel")
    public Map<String, String> addRJrel(String dlm,String jsid) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back="success";
        // If either id is blank nothing is written and success is still returned.
        if(StringUtils.isNotBlank(dlm)&&StringUtils.isNotBlank(jsid)){
            try {
                back = zsRyService.insertRyjs(dlm,jsid);
            }catch (Exception e){
                e.printStackTrace();
                back=e.getMessage();
            }
        }

        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 角色人员删除关系信息
     * @param dlm
     * @return
     */
    @ResponseBody
    @RequestMapping("/delRJrel")
    public Map<String, String> delRJrel(String dlm,String jsid) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back="success";
        // Same rule as addRJrel: blank ids give success without any delete.
        if(StringUtils.isNotBlank(dlm)&&StringUtils.isNotBlank(jsid)){
            try {
                back = zsRyService.deleteRyjs(dlm,jsid);
            }catch (Exception e){
                e.printStackTrace();
                back=e.getMessage();
            }
        }
        resultMap.put(RESULT, back);
        return resultMap;
    }


}

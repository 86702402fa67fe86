/*
 * Exposes the /processor endpoints as a Spring MVC controller whose handlers return JSON bodies,
 * except /down, which writes straight to the servlet response. Most handlers find the caller
 * through getCurrentUser from QueryBaseController and pass the user id or the XtUser to
 * QzjwjService. The paging query is different: it goes through the Repo with a named statement and
 * a parameter map. Write-style calls are wrapped in a map with one "message" key set to "success"
 * or "fail". getFilesPath and getAllRoleUsers instead return a table-style map with code, msg,
 * time, count and data.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtUser;
import cn.syvatec.realestate.supervise.platform.service.QzjwjService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/processor")
public class QzjwjController extends QueryBaseController{
    private static final Logger LOGGER = LoggerFactory.getLogger(QzjwjController.class);

    @Autowired
    private QzjwjService qzjwjService;
    @Autowired
    private Repo repository;
    @ResponseBody
    @RequestMapping("getProcessorByPage")
    public Object getProcessorByPage(HttpServletRequest request, Pageable pageable,String wjmc,String wjly, String xfzt,String qzjmc){
        // Builds the filter map for the named paging statement. userId is always present, and each
        // of the four text filters is added only when it has at least one non-whitespace
        // character.
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        Map map =new HashMap<>(7);
        map.put("userId", xtUser.getUserId());
        // Whitespace is stripped only for this test, and the stored value is the raw string. So "
        // ab " is passed on with its spaces, while "   " or null leaves the key out entirely.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(wjmc))){
            map.put("wjmc",wjmc);
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(wjly))){
            map.put("wjly",wjly);
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(xfzt))){
            map.put("xfzt",xfzt);
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(qzjmc))){
            map.put("qzjmc",qzjmc);
        }
        // The first argument names the query statement that the Repo runs with this filter map and
        // the paging request.
        return repository.selectPaging("getProcessorByPage", map,pageable);
    }

    @ResponseBody
    @RequestMapping("impower")
    public Object impower(HttpServletRequest request){
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        return qzjwjService.getImpower(xtUser.getUserId());
    }

    @ResponseBody
    @RequestMapping("getProcessor")
    public Object getProcessor(){
        return qzjwjService.getProcessor();
    }

    @ResponseBody
    @RequestMapping("importFile")
    public Object importFile(MultipartFile file,HttpServletRequest request){
        // Any exception from the service is logged and reported as "fail" instead of propagating,
        // so a service failure reaches the client as a normal JSON body rather than an error
        // status.
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        // The initial true is always overwritten, either by the service's return value or by false
        // in the catch block.
        boolean result = true;
        try {
            result = qzjwjService.importFile(file,xtUser);
        }catch (Exception e){
            LOGGER.error("上传文件报错.send.Exception error in:{}", e);
            result = false;
        }
        Map resultMap = new HashMap();
        if (result){
            resultMap.put("message","success");
        }else {
            resultMap.put("message","fail");
        }
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("downLoadFile")
    public Object downLoadFile(String qzjid,String wjljs,HttpServletRequest request){
        // Uses the same success/fail wrapping as importFile; qzjid and wjljs come from the
        // request, and the service also receives the current user id.
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        boolean result = true;
        try {
            result = qzjwjService.downLoadFile(qzjid,wjljs,xtUser.getUserId());
        }catch (Exception e){
            LOGGER.error("上传文件报错.send.Exception error in:{}", e);
            result = false;
        }
        Map resultMap = new HashMap();
        if (result){
            resultMap.put("message","success");
        }else {
            resultMap.put("message","fail");
        }
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("getRelList")
    public Object getRelList(String rzjlId){
        return qzjwjService.getRelList(rzjlId);
    }

    @ResponseBody
    @RequestMapping("delRel")
    public Object delRel(String relId){
        return qzjwjService.delRel(relId);
    }

    @ResponseBody
    @RequestMapping("updateRelList")
    public Object updateRelList(String userIds,String rzjlId,HttpServletRequest request){
        // Unlike importFile, this service call is not inside a try, so an exception from
        // updateRelList propagates out of the handler instead of becoming "fail".
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        boolean result = qzjwjService.updateRelList(userIds,rzjlId,xtUser.getUserId());
        Map resultMap = new HashMap();
        if (result){
            resultMap.put("message","success");
        }else {
            resultMap.put("message","fail");
        }
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("getPlaceList")
    public Object getPlaceList(String rzjlId){
        return qzjwjService.getPlaceList(rzjlId);
    }

    @ResponseBody
    @RequestMapping("placeFile")
    public Object placeFile(String rzjlid,String qzjids,String xfjlid, HttpServletRequest request) {
        // Any exception from placeFile is logged and turned into "fail"; the three id strings are
        // passed through unchanged together with the caller's user id.
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        boolean result = true;
        try {
            result = qzjwjService.placeFile(rzjlid, qzjids, xfjlid, xtUser.getUserId());
        } catch (Exception e) {
            LOGGER.error("上传文件报错.send.Exception error in:{}", e);
            result = false;
        }
        Map resultMap =new HashMap();
        if (result) {
            resultMap.put("message", "success");
        } else {
            resultMap.put("message", "fail");
        }
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("getFilesPath")
    public Object getFilesPath(String qzjId){
        // Starts as an empty list, so if the service throws, the response still carries code 0,
        // count 0 and empty data rather than an error.
        List<Map<String,Object>> files = new ArrayList<>();
        try{
            files = qzjwjService.getFilesPath(qzjId);
        } catch (Exception e){
            LOGGER.error(e.getMessage());
        }
        // Table-style envelope in which count mirrors the size of data and time is the server time
        // when the response is built.
        Map mapResult = new HashMap();
        mapResult.put("code",0);
        mapResult.put("msg","");
        mapResult.put("time",new Date());
        mapResult.put("count",files.size());
        mapResult.put("data",files);
        return mapResult;
    }


    @ResponseBody
    @RequestMapping("deleteRzjls")
    public Object deleteRzjls(String rzjlIds) {
        Map resultMap = new HashMap();
        // "success" is set only after deleteRzjls returns. An exception logs its message and
        // yields "fail"; rzjlIds is passed as one string for the service to interpret.
        try{
            qzjwjService.deleteRzjls(rzjlIds);
            resultMap.put("message", "success");
        }catch (Exception e){
            LOGGER.error(e.getMessage());
            resultMap.put("message", "fail");
        }
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("getUsers")
    public Object getUsers(HttpServletRequest request){
        UserAuthDTO userInfos = getCurrentUser(request);
        XtUser xtUser = userInfos.getXtUser();
        // Users are looked up relative to the caller's user id.
        return qzjwjService.getUsers(xtUser.getUserId());
    }

    @ResponseBody
    @RequestMapping("getAllRoleUsers")
    public Object getAllRoleUsers(HttpServletRequest request) {
        // This call has no exception handling, so a service failure propagates before the envelope
        // is built.
        List<Map<String,String>> xtRoleUsers = qzjwjService.getAllRoleUsers();
        Map mapResult = new HashMap();
        mapResult.put("code",0);
        mapResult.put("msg","");
        mapResult.put("time",new Date());
        mapResult.put("count",xtRoleUsers.size());
        mapResult.put("data",xtRoleUsers);
        return mapResult;
    }

    @RequestMapping("/down")
    public void exportExcel(HttpServletResponse response,String id){
        // The service writes the download to the response itself; the handler returns void, so no
        // view or JSON body is produced.
        try {
            qzjwjService.down(response,id);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            // An error status can be sent only while the response is uncommitted. Once output has
            // been flushed, the failure is only logged and the partly written response is left as
            // is.
            if (!response.isCommitted()) {
                try {
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                } catch (IOException ioe) {
                    LOGGER.error(ioe.getMessage());
                }
            }
        }

    }
}

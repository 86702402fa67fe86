/*
 * Renders the /xmlb page and serves the JSON endpoints it calls. The page handler loads the
 * current user's roles, node permissions, department flags and lookup lists into the model. The
 * endpoints page pending and done projects, manage ZsDl records, store and delete attachment files
 * with their ZsYzhz rows, and record feedback. Most handlers get the current user from the request
 * bound to the thread, through RequestContextHolder and BaseController.getCurrentUser. Several
 * compare that user's ZsRy department (getSsbm) with the configured certificate.bmid to set flags
 * or to allow an action. Results come back as maps whose "result" or "msg" entry holds "success",
 * a message or an exception message, and callers branch on that string.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsCydwMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsDlMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsFkyjMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsYzhzMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsDl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsFkyj;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJd;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsYzhz;
import cn.syvatec.realestate.supervise.certificate.model.JqGridResult;
import cn.syvatec.realestate.supervise.certificate.model.Project;
import cn.syvatec.realestate.supervise.certificate.model.Yzhz;
import cn.syvatec.realestate.supervise.certificate.service.ProcessHandleService;
import cn.syvatec.realestate.supervise.certificate.service.ZsDlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsJsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;
import cn.syvatec.realestate.supervise.certificate.service.ZsXmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsjgTbService;
import cn.syvatec.realestate.supervise.certificate.utils.FileUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * 说明：项目列表
 *
 */
@Controller
@RequestMapping("/xmlb")
public class XmlbController extends BaseController {
    @Autowired
    private ProcessHandleService processHandleService;
    @Autowired
    private ZsDlService zsDlService;
    @Autowired
    private ZsRyService zsRyService;
    @Autowired
    private ZsSqxxService zsSqxxService;
    @Autowired
    private Repo repo;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private ZsDlMapper zsDlMapper;
    @Autowired
    private ZsXmService zsXmService;
    @Autowired
    private ZsSqbmService zsSqbmService;
    @Autowired
    private ZsJsService zsJsService;
    @Autowired
    private ZsYzhzMapper zsYzhzMapper;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;
    @Autowired
    private ZsCydwMapper zsCydwMapper;
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    private ZsFkyjMapper zsFkyjMapper;
    @Autowired
    private ZsjgTbService zsjgTbService;

    /**
     * ZsRy status value that getDbrwPageJson treats as blocking: a user whose getRyzt equals "1"
     * gets a null response instead of a page.
     */
    private String ryjyzt = "1";
    /**
     * Read once when the controller is created. Users whose ZsRy.getSsbm equals it get the
     * default-department flags (hideDlrBtn, isStyh, mrbm) and may call resetSfck. The two
     * task-paging handlers read the same property again instead of using this field.
     */
    private String bmid = AppConfig.getProperty("certificate.bmid");
    /**
     * Reminder text that goes into the model only when hasOnlySqRole is "true".
     */
    private String wzts = AppConfig.getProperty("text.reminder.content");


    /**
     * 功能:项目列表
     */
    @RequestMapping("")
    public String turnToZsYr(Model model) {
        AppConfig.getProperty("role.admin");
        // Needs a servlet request bound to the current thread. Outside a request,
        // getRequestAttributes returns null and this line fails.
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = super.getCurrentUser(req);
        // Requires a logged-in user. Unlike getCurrentDlm, no null check is made here, so a
        // missing user ends in a NullPointerException.
        String handleUser = userAuthDTO.getUsername();
        ZsRy zsRy = zsRyService.getRyBydlm(handleUser);
        boolean isAdmin = processHandleService.isAdmin(handleUser);
        // Users of the configured department. After the current user is removed below, this list
        // becomes the page's dlrList.
        List<ZsRy> zsRyList = zsRyService.getDlrsByBmid(bmid);
        List<ZsJs> zsJsList = zsJsService.getUserHasRole(handleUser);
        // All ZsJd rows sorted by jdid, exposed as allJd.
        Example example = new Example(ZsJd.class);
        example.setOrderByClause("jdid");
        List<ZsJd> zsJds = entityMapper.selectByExample(example);
        model.addAttribute("allJd", zsJds);
        // A user with no role from getUserHasRole gets a null dlrList and wujuese "true".
        if (CollectionUtils.isEmpty(zsJsList)) {
            model.addAttribute("dlrList", null);
            model.addAttribute("wujuese", "true");
        } else {
            if (CollectionUtils.isNotEmpty(zsRyList)) {
                // Drops the entry whose dlm equals the current username, so dlrList lists only
                // other users. The list must support remove. The break right after the remove
                // keeps the for-each loop from advancing its iterator again, which would risk a
                // ConcurrentModificationException.
                for (ZsRy zsRy1 : zsRyList) {
                    if (StringUtils.isNotBlank(zsRy1.getDlm()) && StringUtils.equals(zsRy1.getDlm(), handleUser)) {
                        zsRyList.remove(zsRy1);
                        break;
                    }
                }
            }
            model.addAttribute("dlrList", zsRyList);
            model.addAttribute("wujuese", "false");
        }
        //获取当前登录人的节点权限
        List<Map<String, String>> jds = zsRyService.getAllJdsByDlm(handleUser);
        model.addAttribute("currJd", jds);
        // This check comes from zsRyService with an empty second argument. It is separate from
        // processHandleService.isAdmin above, which feeds isStyh.
        if (zsRyService.isAdmin(handleUser, "")) {
            model.addAttribute("certificateAdmin", "true");
        } else {
            model.addAttribute("certificateAdmin", "false");
        }
        //不隐藏代理人按钮(当前登录人不为空，并且当前登录人未禁用,并且当前登录人的部门为默认部门,则显示)
        if (zsRy != null && !zsRy.getRyzt().equals("1") && StringUtils.equals(bmid, zsRy.getSsbm())) {
            model.addAttribute("hideDlrBtn", "false");
        } else {
            model.addAttribute("hideDlrBtn", "true");
        }
        // 判断用户是否只拥有申请角色
        if (CollectionUtils.isNotEmpty(jds) && jds.size() == 3) {
            int num = 0;
            for (int i = 0; i < jds.size(); i++) {
                if (jds.get(i).containsValue("领取")) {
                    num = num + 1;
                }
                if (jds.get(i).containsValue("附件上传")) {
                    num = num + 1;
                }
                if (jds.get(i).containsValue("申请") || jds.get(i).containsValue("海域")) {
                    num = num + 1;
                }
            }
            if (num == 3) {
                model.addAttribute("hasOnlySqRole", "true");
                model.addAttribute("wzts", wzts);
            } else {
                model.addAttribute("hasOnlySqRole", "false");
            }
        } else {
            model.addAttribute("hasOnlySqRole", "false");
        }
        List<ZsSqbm> zsSqbmList = zsSqbmMapper.getAllSqbm();
        List<ZsCydw> zsCydwList = zsCydwMapper.getAllCydw();
        // isStyh holds for processHandleService admins or members of the configured department.
        // Unlike hideDlrBtn, it ignores ryzt.
        if (isAdmin || (zsRy != null && StringUtils.equals(zsRy.getSsbm(), bmid))) {
            model.addAttribute("isStyh", "true");
        } else {
            model.addAttribute("isStyh", "false");
        }
        model.addAttribute("zsSqbmList", zsSqbmList);
        model.addAttribute("zsCydwList", zsCydwList);
        return "pz/xmlb";
    }

    /**
     * 功能:待办任务分页查询
     */
    @ResponseBody
    @RequestMapping("/getDbrwPageJson")
    public Object getDbrwPageJson(Pageable pageable, String dlm, String xmmc, String sqdw, String cydw,
                                  String jdmc) {
        // The filter values go into the map unchanged, nulls included. The service decides how
        // empty filters behave.
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("xmmc", xmmc);
        paraMap.put("sqdw", sqdw);
        paraMap.put("cydw", cydw);
        paraMap.put("jdmc", jdmc);

        // The dlm request parameter is replaced by the logged-in username, so the client cannot
        // choose whose tasks are listed. With nobody logged in the name is empty.
        dlm = getCurrentDlm();
        ZsRy zsRy = entityMapper.selectByPrimaryKey(ZsRy.class, dlm);
        Page<Project> projectPage = null;
        // No ZsRy for the user leaves projectPage null, so the response body is empty. A status
        // equal to ryjyzt returns null as well.
        if (zsRy != null) {
            String ryzt = zsRy.getRyzt();
            if (StringUtils.equals(ryzt, ryjyzt)) {
                return null;
            }
            // mrbm "true" tells the service the user belongs to the configured department. Without
            // this key, the service receives only the filters.
            if (null != zsRy && StringUtils.equals(zsRy.getSsbm(), AppConfig.getProperty("certificate.bmid"))) {
                paraMap.put("mrbm", "true");
            }
            // Failures are rethrown wrapped in RuntimeException, so the caller gets an error
            // response. getYbrwPageJson instead logs the failure and returns null.
            try {
                projectPage = processHandleService.getPendingProjects(dlm, paraMap, pageable);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return projectPage;
    }

    /**
     * 功能:已办任务分页查询
     */
    @ResponseBody
    @RequestMapping("/getYbrwPageJson")
    public Object getYbrwPageJson(Pageable pageable, String dlm, String xmmc, String sqdw, String cydw,
                                  String jdmc) {
        Map<String, Object> paraMap = new HashMap<>(4);
        paraMap.put("xmmc", xmmc);
        paraMap.put("sqdw", sqdw);
        paraMap.put("cydw", cydw);
        paraMap.put("jdmc", jdmc);
        // Here the dlm request parameter is used as sent, and no ryzt status check is made.
        ZsRy zsRy = entityMapper.selectByPrimaryKey(ZsRy.class, dlm);
        //如果是默认部门的 置标识符
        if (null != zsRy && StringUtils.equals(zsRy.getSsbm(), AppConfig.getProperty("certificate.bmid"))) {
            paraMap.put("mrbm", "true");
        }
        //任务分页
        Page<Project> projectPage = null;
        // An exception is printed and the response is the still-null page.
        try {
            projectPage = processHandleService.getDoneProjectLst(dlm, paraMap, pageable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return projectPage;
    }

    /**
     * 功能:证书流转状态分页
     */
    @ResponseBody
    @RequestMapping("/getZsLsPageJson")
    public Object getZsLsPageJson(Pageable pageable, String proid) {
        Map<String, Object> paraMap = new HashMap<>(1);
        paraMap.put("proid", proid);
        // Runs the named paged statement "getZslssByProidByPage" with proid as its only parameter.
        // Page number and size come from the bound Pageable.
        return repo.selectPaging("getZslssByProidByPage", paraMap, pageable);
    }

    /**
     * 功能:文本流转信息
     */
    @ResponseBody
    @RequestMapping("/getProcessInfo")
    public List<Map<String, String>> getProcessInfo(String proid) {
        // Delegates to ZsXmService.processJdLs, which builds the list of maps returned as JSON.
        return zsXmService.processJdLs(proid);
    }

    /**
     * 功能:文本流转提醒
     */
    @ResponseBody
    @RequestMapping("/getTextReminder")
    public Map<String, Object> getTextReminder(String proid) {
        // The reminder map for proid is built entirely by ZsjgTbService.
        return zsjgTbService.getTextReminder(proid);
    }

    /**
     * 功能:代理记录分页查询
     */
    @ResponseBody
    @RequestMapping("/getDljlPageJson")
    public Object getDljlPageJson(Pageable pageable, String dlm) {
        Map<String, String> paraMap = new HashMap<>(1);
        paraMap.put("dlm", dlm);
        // The dlm used here is the request parameter, not the logged-in user.
        return repo.selectPaging("getDljlByDlmByPage", paraMap, pageable);
    }

    /**
     * 功能:删除代理人
     */
    @ResponseBody
    @RequestMapping("/delDlr")
    public Map<String, String> delDlr(String ids, String dlm) {
        // Acts for the logged-in user whatever dlm is sent. A blank ids or a missing login skips
        // deletion and returns an empty result.
        dlm = getCurrentDlm();
        Map<String, String> resultMap = new HashMap<>(1);
        String back = "";
        if (StringUtils.isNotBlank(ids) && StringUtils.isNotBlank(dlm)) {
            try {
                // ids is a comma list. Example: "a,b" becomes ["a","b"], passed as the fixed-size
                // list from Arrays.asList. The result is the service's return value or the
                // exception message.
                String[] idss = ids.split(",");
                List<String> dlidList = Arrays.asList(idss);
                back = zsDlService.delDlrByDlids(dlm, dlidList);
            } catch (Exception e) {
                e.printStackTrace();
                back = e.getMessage();
            }
        }
        resultMap.put("result", back);
        return resultMap;
    }

    /**
     * 功能:增加代理人
     */
    @ResponseBody
    @RequestMapping("/addDlr")
    public Map<String, String> addDlr(ZsDl zsDl) {
        Map<String, String> resultMap = new HashMap<>(1);
        String back = "success";
        if (zsDl != null) {
            // A blank dlid marks a new record: it gets a new id from UUIDGenerator.generate18 and
            // dlzt "0". A record sent with an id keeps whatever dlzt was bound.
            if (StringUtils.isBlank(zsDl.getDlid())) {
                zsDl.setDlid(UUIDGenerator.generate18());
                zsDl.setDlzt("0");
            }
            // The timestamp is reset to now on every save, updates included.
            zsDl.setDlcjsj(new Date());
            try {
                // saveOrUpdate is keyed by dlid. Any exception message replaces "success" in the
                // result.
                entityMapper.saveOrUpdate(zsDl, zsDl.getDlid());
            } catch (Exception e) {
                e.printStackTrace();
                back = e.getMessage();
            }
        }
        resultMap.put("result", back);
        return resultMap;
    }

    /**
     * 功能:开启项目
     */
    @ResponseBody
    @RequestMapping("/openXm")
    public Map<String, String> openXm(String dlm) {
        dlm = getCurrentDlm();
        Map<String, String> resultMap = new HashMap<>(2);
        // A blank name means no user is logged in, so the request is refused with a message.
        if (StringUtils.isBlank(dlm)) {
            resultMap.put("result", "登录用户没有对应的流程用户！");
            return resultMap;
        }
        try {
            boolean isAdmin = processHandleService.isAdmin(dlm);
            // Admins skip the pending-task checks and open the project directly.
            if (isAdmin) {
                resultMap = zsXmService.openXm(dlm, resultMap);
                return resultMap;
            }
            // One parameter map is reused for three queries. Only jdmc changes (领取, 申请, 配号), and
            // all three queries run before either check.
            Map paramMap = new HashMap();
            paramMap.put("dlm", dlm);
            paramMap.put("jdmc", "领取");
            List<Project> projectList = zsSqxxMapper.getPendingProjectsByPage(paramMap);
            paramMap.put("dlm", dlm);
            paramMap.put("jdmc", "申请");
            List<Project> sqResult = zsSqxxMapper.getPendingProjectsByPage(paramMap);
            paramMap.put("dlm", dlm);
            paramMap.put("jdmc", "配号");
            List<Project> phResult = zsSqxxMapper.getPendingProjectsByPage(paramMap);
            // Pending 领取 tasks are reported before pending 申请 or 配号 tasks. Example: one pending 配号
            // task and no 领取 task gives the second message, and no project is opened.
            if (CollectionUtils.isNotEmpty(projectList)) {
                String msg = "有未填写领取回执的待办任务，请处理后再发起新的申请！";
                resultMap.put("result", msg);
                return resultMap;
            }
            if (CollectionUtils.isNotEmpty(sqResult) || CollectionUtils.isNotEmpty(phResult)) {
                String msg = "有未配号的申请任务，请处理后再发起新的申请！";
                resultMap.put("result", msg);
                return resultMap;
            }
            resultMap = zsXmService.openXm(dlm, resultMap);
            return resultMap;
        } catch (Exception e) {
            resultMap.put("result", e.getMessage());
            e.printStackTrace();
            return resultMap;
        }
    }

    /**
     * 功能:代办任务-开启项目
     */
    @ResponseBody
    @RequestMapping("/openYxm")
    public Map<String, String> openYxm(String dlm, String jdmc, String proid) {
        Map<String, String> resultMap = new HashMap<>(1);
        // dlm and jdmc come from the request, not from the logged-in user.
        boolean isAdmin = zsRyService.isAdmin(dlm, "");
        boolean hasAble = zsRyService.checkCurrUser(dlm, jdmc);
        ZsRy zsRy;
        boolean bmExist = false;
        zsRy = entityMapper.selectByPrimaryKey(ZsRy.class, dlm);
        if (null != zsRy) {
            // bmExist is the negation of checkMrbm on the user's ssbm. It stays false when no ZsRy
            // exists for dlm.
            bmExist = !zsSqbmService.checkMrbm(zsRy.getSsbm());
        }
        String back = "";
        // Later checks override earlier ones, so their order sets the result. Example: an admin
        // whose department check fails gets the department message. That message becomes "" if the
        // project's xmzt is "1".
        if (isAdmin || hasAble) {
            back = "success";
        }
        //判断是否/还是默认部门
        if (!bmExist) {
            back = "该部门已不存在，无法查看任务信息";
        }
        if (StringUtils.isNotBlank(proid)) {
            ZsXm zsXm = entityMapper.selectByPrimaryKey(ZsXm.class, proid);
            if (null != zsXm && StringUtils.equals(zsXm.getXmzt(), "1")) {
                back = "";
            }
        }
        resultMap.put("result", back);
        return resultMap;
    }

     /**
      * 功能:检查操作权限
      */
    @ResponseBody
    @RequestMapping("/checkHasQx")
    public Map<String, String> checkHasSq(String dlm, String jd) {
        Map<String, String> resultMap = new HashMap<>(1);
        String back = "";
        // A blank dlm returns an empty map with no "result" key. Callers then see neither
        // "success" nor "".
        if (StringUtils.isNotBlank(dlm)) {
            boolean isAdmin = zsRyService.isAdmin(dlm, "");
            boolean hasAble = zsRyService.checkCurrUser(dlm, jd);
            if (hasAble || isAdmin) {
                back = "success";
            }
            resultMap.put("result", back);
        }
        return resultMap;
    }


    /**
     * 功能:文件上传
     */
    @ResponseBody
    @RequestMapping("/uploadHzwj")
    public Map<String, String> uploadHzwj(String proid,
                                          @RequestParam(name = "theFile", required = false) MultipartFile theFile) {
        Map<String, String> resultMap = new HashMap<>(1);
        // The result starts as "success", so a blank proid or a missing ZsSqxx returns "success"
        // without saving anything.
        String back = "success";
        if (StringUtils.isNotBlank(proid)) {
            ZsSqxx zsSqxx = zsSqxxService.selectSqxxByProid(proid);
            if (null != zsSqxx) {
                try {
                    String fpath = AppConfig.getProperty("certificate.file.path");
                    // The target folder is the configured path plus the application's sqbh. If the
                    // property is missing, the StringBuilder constructor throws, and the catch
                    // reports that as the result.
                    StringBuilder path = new StringBuilder(fpath);
                    if (StringUtils.isNotBlank(path)) {
                        path.append(File.separator).append(zsSqxx.getSqbh());
                    }
                    //获取后缀，名
                    String originalFilename = getBaseName(theFile.getOriginalFilename());
                    String wjlx = originalFilename.substring(originalFilename.lastIndexOf("."));
                    String wjm = originalFilename.substring(0, originalFilename.lastIndexOf("."));
                    // Relative path stored on the row: last folder of the configured path, sqbh
                    // and file name. Example: "/data/files" and "S1" give "files/S1/hz.v2.pdf".
                    // delwj rebuilds the absolute path by putting the configured path's parent in
                    // front of it.
                    String hzlj = new File(fpath).getName() + File.separator + zsSqxx.getSqbh() + File.separator + originalFilename;
                    // Duplicates are found by proid and the name without its extension, so
                    // "hz.pdf" and "hz.jpg" count as the same attachment.
                    ZsYzhz zsYzhz = zsYzhzMapper.getYzHzByProidWjm(proid, wjm);
                    if (null == zsYzhz) {
                        ZsYzhz zsYzhz2 = new ZsYzhz();
                        zsYzhz2.setHzid(UUIDGenerator.generate18());
                        zsYzhz2.setProid(proid);
                        FileUtil.saveFile(path.toString(), originalFilename, theFile.getBytes());
                        zsYzhz2.setWjm(wjm);
                        zsYzhz2.setWjlx(wjlx);
                        zsYzhz2.setHzlj(hzlj);
                        entityMapper.saveOrUpdate(zsYzhz2, zsYzhz2.getHzid());
                    } else {
                        back = "已存在同名附件";
                    }
                } catch (Exception e) {
                    back = e.getMessage();
                    e.printStackTrace();
                }
            }
            // data is the ZsSqxx's stored yzhzlj, not the hzlj just built. It is returned only
            // after a successful upload.
            if (null != zsSqxx && StringUtils.equals(back, "success")) {
                resultMap.put("data", zsSqxx.getYzhzlj());
            }
        }
        resultMap.put("result", back);
        return resultMap;
    }

    /**
     * 功能:获取文件名（去除目录部分）
     */
    private static String getBaseName(String filename) {
        // Taking the later of the last '/' and the last '\' handles both separators. With neither
        // present, idx is -1 and the whole name is kept.
        int idx = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return filename.substring(idx + 1);
    }

    /**
     * 功能:获取当前登录人登录名，未登录时为空
     */
    private String getCurrentDlm() {
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = super.getCurrentUser(req);
        // Returns an empty name instead of null, so callers can test it with isBlank.
        return null != userAuthDTO ? userAuthDTO.getUsername() : "";
    }

    /**
     * 功能:获取预证回执路径
     */
    @ResponseBody
    @RequestMapping("/getYzhz")
    public Map<String, String> getYzhz(String proid) {
        Map<String, String> resultMap = new HashMap<>(2);
        String back = "";
        try {
            ZsSqxx zsSqxx = zsSqxxService.selectSqxxByProid(proid);
            // A missing ZsSqxx leaves the result "" with no data entry.
            if (null != zsSqxx) {
                resultMap.put("data", zsSqxx.getYzhzlj());
                back = "success";
            }
        } catch (Exception e) {
            back = e.getMessage();
            e.printStackTrace();
        }
        resultMap.put("result", back);
        return resultMap;
    }

    /**
     * 功能:检查时间范围是否重合
     */
    @ResponseBody
    @RequestMapping("checkSj")
    public Map<String, String> checkSj(String dlqssj, String dljssj, String dlr, String cjr, String dlid) {
        Map<String, String> resultMap = new HashMap<>(1);
        String back = "success";
        Map<String, String> paraMap = new HashMap<>(4);
        // dlid is sent only when present, so checking a new record passes no dlid key.
        if (StringUtils.isNotBlank(dlid)) {
            paraMap.put("dlid", dlid);
        }
        // The times go to the mapper as the strings received. Any ZsDl it returns counts as an
        // overlap with these dates.
        paraMap.put("cjr", cjr);
        paraMap.put("dlr", dlr);
        paraMap.put("dlqssj", dlqssj);
        paraMap.put("dljssj", dljssj);
        ZsDl zsDl = null;
        try {
            zsDl = zsDlMapper.checkSj(paraMap);
            if (null != zsDl) {
                back = "与已有代理时间重叠";
            }
        } catch (Exception e) {
            back = e.getMessage();
            e.printStackTrace();
        }
        resultMap.put("result", back);
        return resultMap;
    }

    /**
     * 功能:增加反馈意见
     */
    @ResponseBody
    @RequestMapping("/addFkyj")
    public Map<String, String> addFkyj(String proid, String fkyj) {
        String result = "success";
        Map<String, String> resultMap = new HashMap<>(1);
        try {
            // A blank proid or text saves nothing but still reports "success".
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(fkyj)) {
                ZsFkyj zsFkyj = new ZsFkyj();
                zsFkyj.setYjid(UUIDGenerator.generate18());
                zsFkyj.setProid(proid);
                zsFkyj.setFkyj(fkyj);
                zsFkyj.setFksj(new Date());
                // New feedback starts with sfck "0". resetSfck later hands proid to the mapper's
                // resetSfck.
                zsFkyj.setSfck("0");
                entityMapper.saveOrUpdate(zsFkyj, zsFkyj.getYjid());
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        resultMap.put("result", result);
        return resultMap;
    }

    /**
     * 功能:查询未查看的反馈意见
     */
    @ResponseBody
    @RequestMapping("/getWckCount")
    public String getWckCount(String proid) {
        Integer count = 0;
        if (StringUtils.isNotBlank(proid)) {
            count = zsFkyjMapper.getWckCount(proid);
        }
        // fastjson serializes the count, so zero becomes the text "0".
        return JSON.toJSONString(count);
    }

    /**
     * 功能:获取反馈意见
     */
    @ResponseBody
    @RequestMapping("/getFkyj")
    public Map<String, Object> getFkyj(String proid) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("msg", "success");
        try {
            // With a blank proid the map has only msg "success" and no fkyjs key.
            if (StringUtils.isNotBlank(proid)) {
                List<Map> fkyjs = zsFkyjMapper.getFkyjList(proid);
                resultMap.put("fkyjs", fkyjs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("msg", "fail");
        }
        return resultMap;
    }

    /**
     * 功能:重置是否查看状态
     */
    @ResponseBody
    @RequestMapping("/resetSfck")
    public void resetSfck(String proid) {
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = super.getCurrentUser(req);
        // Like turnToZsYr, this requires a logged-in user.
        String handleUser = userAuthDTO.getUsername();
        ZsRy zsRy = zsRyService.getRyBydlm(handleUser);
        String curbmid = zsRy != null ? zsRy.getSsbm() : null;
        boolean isAdmin = processHandleService.isAdmin(handleUser);
        // Only members of the configured department or processHandleService admins can reset.
        // Anyone else gets an empty response and nothing changes.
        if ((StringUtils.equals(curbmid, bmid) || isAdmin) && StringUtils.isNotBlank(proid)) {
            zsFkyjMapper.resetSfck(proid);
        }
    }

    /**
     * 功能:获取附件列表
     */
    @ResponseBody
    @RequestMapping("/getHzwjJson")
    public JqGridResult getSywj(@RequestParam("page") Integer page, @RequestParam("rows") Integer rows, String proid) {
        // All rows for proid come back as one page: total and page are fixed at 1, and records
        // equals the list size.
        List<ZsYzhz> zsYzhzList = zsYzhzMapper.getZsYzhzList(proid);
        List<Yzhz> yzhzList = new ArrayList<>();
        for (int i = 0; i < zsYzhzList.size(); i++) {
            String xh = String.valueOf(i + 1);
            ZsYzhz zsYzhz = zsYzhzList.get(i);
            Yzhz yzhz = new Yzhz();
            // Copies the matching properties, then numbers the rows from "1".
            BeanUtils.copyProperties(zsYzhz, yzhz);
            yzhz.setXh(xh);
            // Joins name and type, for example "hz" and ".pdf" into "hz.pdf". delwj expects this
            // form in wjmlxStr.
            yzhz.setWjmlx(zsYzhz.getWjm() + zsYzhz.getWjlx());
            yzhzList.add(yzhz);
        }
        JqGridResult jqGridResult = new JqGridResult();
        jqGridResult.setTotal(1);
        jqGridResult.setPage(1);
        jqGridResult.setRecords(yzhzList.size());
        jqGridResult.setRows(yzhzList);
        return jqGridResult;
    }

    /**
     * 功能:反馈意见获取
     */
    @ResponseBody
    @RequestMapping("/getWdFkyjList")
    public Map<String, Object> getWdFkyjList(String proid) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("msg", "success");
        try {
            if (StringUtils.isNotBlank(proid)) {
                List<Map> fkyjs = zsFkyjMapper.getWdFkyjList(proid);
                resultMap.put("fkyjs", fkyjs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("msg", "fail");
        }
        return resultMap;
    }

    /**
     * 功能:附件删除
     */
    @ResponseBody
    @RequestMapping("/delwj")
    public String delwj(String proid, String wjmlxStr) {
        String msg = "success";
        String path = AppConfig.getProperty("certificate.file.path");
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(wjmlxStr)) {
            try {
                List<String> wjmlxList = new ArrayList<>();
                // The comma list is split. A single name is wrapped in a modifiable list instead.
                if (wjmlxStr.indexOf(",") > -1) {
                    String[] wjmlxs = wjmlxStr.split(",");
                    wjmlxList = Arrays.asList(wjmlxs);
                } else {
                    wjmlxList.add(wjmlxStr);
                }
                List<String> wjmList = new ArrayList<>();
                for (String wjmlx : wjmlxList) {
                    // Removes the extension to get the name stored in the row. An entry without a
                    // dot throws, and the result becomes "fail".
                    String wjm = wjmlx.substring(0, wjmlx.lastIndexOf("."));
                    wjmList.add(wjm);
                    ZsYzhz zsYzhz = zsYzhzMapper.getYzHzByProidWjm(proid, wjm);
                    // An entry with no row deletes no file but still goes into wjmList for the row
                    // deletion below.
                    if (null == zsYzhz) {
                        continue;
                    }
                    String hzlj = zsYzhz.getHzlj();
                    // Rebuilds the absolute path written by uploadHzwj. Example: configured
                    // "/data/files" has parent "/data", and joining hzlj "files/S1/hz.pdf" gives
                    // "/data/files/S1/hz.pdf".
                    String hzPath = new File(path).getParent() + File.separator + hzlj;
                    File file = new File(hzPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Rows are removed only after every listed file has been handled.
                zsXmService.delYzhzByProidWjm(proid, wjmList);
            } catch (Exception e) {
                e.printStackTrace();
                msg = "fail";
            }
        }
        // The reply is the JSON string form of "success" or "fail".
        return JSON.toJSONString(msg);
    }

    /**
     * 功能:回执导出后修改项目状态
     */
    @ResponseBody
    @RequestMapping("/changeIsExport")
    public Map<String, String> changeIsExport(String proid) {
        Map<String, String> map = new HashMap<>(3);
        // A blank proid leaves the key out, and the mapper is still called with the map.
        if (StringUtils.isNotBlank(proid)) {
            map.put("proid", proid);
        }
        try {
            zsSqxxMapper.changeIsExport(map);
            // The returned map also carries the proid it was sent with, next to msg.
            map.put("msg", "success");
            return map;
        } catch (Exception ex) {
            map.put("msg", "error");
            return map;
        }
    }
}

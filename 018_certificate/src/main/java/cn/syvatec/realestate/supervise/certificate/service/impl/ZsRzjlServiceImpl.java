/*
 * Writes operation-log rows (ZsRzjl) holding an operation code, a JSON text of the affected data,
 * the time and the current user's name. The save*Log methods turn printing-vendor lists,
 * department lists or number-range values into maps with Chinese keys. They hand the JSON to
 * saveZsRzjlByCzlx, which resolves the user from the current servlet request and saves the row.
 * getCurrentUser reads the Spring Security principal, or validates the platform cookie through the
 * SSO service when there is no authentication. createRzjlParam builds a JSON array of issue
 * numbers for callers to log.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRzjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service
public class ZsRzjlServiceImpl implements ZsRzjlService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private ZsCydwService zsCydwService;
    @Autowired
    private ZsSqbmService zsSqbmService;
    /**
     * Constructed directly rather than injected, and shared by every getCurrentUser call.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    @Override
    public void saveCydwXxLog(List<ZsCydw> zsCydwList, String czlxbm) {
        Map cydwInfo = new HashMap();
        Map cydwMap;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One entry per vendor with a non-blank cydwbm, keyed by cydwmc, so two vendors with the
        // same name keep only the later one; a null or empty list logs "{}".
        if (zsCydwList != null && zsCydwList.size() > 0) {
            for (ZsCydw zsCydw : zsCydwList) {
                cydwMap = new HashMap();
                if (StringUtils.isNotBlank(zsCydw.getCydwbm())) {
                    // cjsj is formatted as yyyy-MM-dd HH:mm:ss and left out when null.
                    if (zsCydw.getCjsj() != null) {
                        cydwMap.put("创建时间", time.format(zsCydw.getCjsj()));
                    }
                    cydwMap.put("联系电话", zsCydw.getLxfs());
                    cydwMap.put("联系人", zsCydw.getLxr());
                    cydwMap.put("印制厂商编码", zsCydw.getCydwbm());
                    cydwMap.put("印制厂商名称", zsCydw.getCydwmc());
                    cydwInfo.put(zsCydw.getCydwmc(), cydwMap);
                }
            }
        }
        saveZsRzjlByCzlx(czlxbm, JSON.toJSONString(cydwInfo));
    }

    /**
     * 获取当前登录用户，未登录时从平台 cookie 校验获取
     */
    public UserAuthDTO getCurrentUser(HttpServletRequest request) {
        // 获取当前用户登录信息
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Stays null when neither path finds a user.
        UserAuthDTO userAuthDTO = null;
        // 判断当前用户登录信息是否为空
        if (null == authentication) {
            //从平台获取用户登录信息
            String cookieName = AppConfig.getProperty("platform.cookiename");
            // With no authentication, the cookie named by platform.cookiename is validated; if
            // several cookies share that name, the last one's result wins.
            Cookie[] diskCookies = request.getCookies();
            if (diskCookies != null) {
                for (int i = 0; i < diskCookies.length; i++) {
                    if (diskCookies[i].getName().equals(cookieName)) {
                        String cookieValue = diskCookies[i].getValue();
                        userAuthDTO = securitySSOHandleService.validUser(cookieValue);
                    }
                }
            }
        } else {
            // 根据当前用户登录信息的principal获取当前用户信息
            Object obj = authentication.getPrincipal();
            // An authenticated principal of any other type yields null.
            if (null != obj && obj instanceof UserAuthDTO) {
                // 强制类型转换，需要注意的是先判断obj是否为UserAuthDTO类型
                userAuthDTO = (UserAuthDTO) obj;
                // 获取当前用户所有权限
                userAuthDTO.getAuthorities();
            }
        }
        return userAuthDTO;
    }

    @Override
    public void saveDgdwXxLog(List<ZsSqbm> zsSqbmList, String czlxbm) {
        Map sqbmInfo = new HashMap();
        Map sqbmMap;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (zsSqbmList != null && zsSqbmList.size() > 0) {
            for (ZsSqbm zsSqbm : zsSqbmList) {
                sqbmMap = new HashMap();
                // Departments are keyed by bmmc and only logged when it is non-blank; a repeated
                // name keeps the later department.
                if (StringUtils.isNotBlank(zsSqbm.getBmmc())) {
                    if (zsSqbm.getCjsj() != null) {
                        sqbmMap.put("创建时间", time.format(zsSqbm.getCjsj()));
                    }
                    sqbmMap.put("手机电话", zsSqbm.getSjdh());
                    sqbmMap.put("联系电话", zsSqbm.getLxdh());
                    sqbmMap.put("联系人", zsSqbm.getLxr());
                    sqbmMap.put("邮编", zsSqbm.getYb());
                    sqbmMap.put("发货地址", zsSqbm.getFhdz());
                    // Unlike the other fields, cydwbm is added only when non-blank.
                    if (StringUtils.isNotBlank(zsSqbm.getCydwbm())) {
                        sqbmMap.put("印制厂商编码", zsSqbm.getCydwbm());
                    }
                    sqbmMap.put("部门ID", zsSqbm.getBmid());
                    sqbmMap.put("部门名称", zsSqbm.getBmmc());

                    sqbmInfo.put(zsSqbm.getBmmc(), sqbmMap);
                }
            }
        }

        saveZsRzjlByCzlx(czlxbm, JSON.toJSONString(sqbmInfo));
    }

    @Override
    public void saveZsDgHdglLog(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd, String czlxbm) {
        // Only non-blank arguments become keys, so an absent key means that value was blank.
        Map hdglMap = new HashMap();
        if (StringUtils.isNotBlank(sqbh)) {
            hdglMap.put("申请编号", sqbh);
        }
        if (StringUtils.isNotBlank(zsqshd)) {
            hdglMap.put("证书起始号段", zsqshd);
        }
        if (StringUtils.isNotBlank(zsjshd)) {
            hdglMap.put("证书结束号段", zsjshd);
        }
        if (StringUtils.isNotBlank(zmqshd)) {
            hdglMap.put("证明起始号段", zmqshd);
        }
        if (StringUtils.isNotBlank(zmjshd)) {
            hdglMap.put("证明结束号段", zmjshd);
        }

        // With every value blank the logged parameters are "{}".
        saveZsRzjlByCzlx(czlxbm, JSON.toJSONString(hdglMap));
    }

    @Override
    public void saveZsRzjlByCzlx(String czlx, String czcs) {
        // Needs a thread bound to a servlet request; outside one, the request attributes are null
        // and the call fails.
        RequestAttributes ra = RequestContextHolder.getRequestAttributes();
        ServletRequestAttributes sra = (ServletRequestAttributes) ra;
        HttpServletRequest request = sra.getRequest();
        // czyh stays null when no user is resolved.
        String usename = null;
        if (null != request) {
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            if (null != userAuthDTO) {
                usename = userAuthDTO.getUsername();
            }
        }
        ZsRzjl zsRzjl = new ZsRzjl();
        // Each call builds a new row with a freshly generated id.
        zsRzjl.setId(UUIDGenerator.generate18());
        zsRzjl.setCzcs(czcs);
        zsRzjl.setCzsj(new Date());
        zsRzjl.setCzyh(usename);
        zsRzjl.setCzlxbm(czlx);
        entityMapper.saveOrUpdate(zsRzjl, zsRzjl.getId());
    }

    @Override
    public JSONArray createRzjlParam(List<Map<String, String>> dataList, String[] idsArr, String czlx) {
        JSONArray rzjlParam = new JSONArray();
        // The per-row form needs both a non-null idsArr and a non-empty dataList.
        if (null != idsArr && CollectionUtils.isNotEmpty(dataList)) {
            JSONObject jsonObject;
            for (Map data : dataList) {
                jsonObject = new JSONObject();
                // Each row contributes one object holding its XFBH under 下发编号.
                jsonObject.put("下发编号", data.get("XFBH"));
                rzjlParam.add(jsonObject);
            }
        } else {
            // Otherwise a single object maps czlx to 所有记录, e.g. czlx "X" gives [{"X":"所有记录"}].
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(czlx, "所有记录");
            rzjlParam.add(jsonObject);
        }
        return rzjlParam;
    }
}

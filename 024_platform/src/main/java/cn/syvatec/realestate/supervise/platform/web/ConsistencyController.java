/*
 * Serves paged listings of consistency-check records under /api/v1/jgSjYzx and records reviewers'
 * verdicts on them. Each list endpoint turns its non-blank request parameters into a filter map
 * and passes it, with the name of a paging statement, to the shared Repo. It then walks the
 * returned rows and edits them in place. Rows with a blank SHZT are enriched by a follow-up
 * ConsistencyService.getShsj lookup keyed on BDCDYH, BDCQZH and, when BDLX is "1", YWH; rows with
 * an SHZT get their SHSJ turned into text. The two check endpoints take the logged-in user from
 * the current request and send the reviewer name, the current time and a fixed shzt of "1" to the
 * service, and report any exception as a fail code with its message.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtUser;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/api/v1/jgSjYzx")
public class ConsistencyController extends BaseController {
    private static final Logger logger = LoggerFactory.getLogger(ConsistencyController.class);

    @Autowired
    private Repo repository;
    @Autowired
    private ConsistencyService consistencyService;

    @RequestMapping(value = "queryYzxBdxx")
    @ResponseBody
    //一致性表查询
    public Object queryJgYzxBdList(Pageable pageable, String bdcdyh, String bdcqzh, String state, String checkState) {
        // Only non-blank parameters become keys, so an omitted or blank filter is absent from the
        // map rather than present as an empty string.
        Map<String, String> queryMap = new HashMap();
        if (StringUtils.isNotBlank(bdcdyh)) {
            queryMap.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            queryMap.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(checkState)) {
            queryMap.put("checkState", checkState);
        }
        // state selects one of five flag keys, each set to "是": "1" gives qlrxx, "3" gives
        // bdcdyxx, "5" gives wsjsb. Any other value adds no flag, so the map is the same as if
        // state had been omitted.
        if (StringUtils.isNotBlank(state)) {
            switch (state) {
                case ("1"):
                    queryMap.put("qlrxx", "是");
                    break;
                case ("2"):
                    queryMap.put("qlxx", "是");
                    break;
                case ("3"):
                    queryMap.put("bdcdyxx", "是");
                    break;
                case ("4"):
                    queryMap.put("djywxx", "是");
                    break;
                case ("5"):
                    queryMap.put("wsjsb", "是");
                    break;
                default:
                    break;
            }
        }
        // The first argument names the statement Repo runs. The rows come back as maps keyed by
        // the upper-case column names read below, such as SHZT, BDCDYH and SHSJ.
        Page<Map> page = repository.selectPaging("getSjBdxxByPage", queryMap, pageable);
        // SimpleDateFormat is not thread-safe, so a new formatter is built for each call instead
        // of being shared between requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Rows are changed in place inside the page, so the returned page carries any added XZID
        // or reformatted SHSJ.
        for (Map flag : page.getRows()) {
            // A blank SHZT sends the row to a second lookup through the service; a row with an
            // SHZT only needs its SHSJ reformatted.
            if (StringUtils.isBlank(CommonUtil.formatEmptyValue(flag.get("SHZT")))) {
                // queryMap is reassigned to a fresh map for each row's lookup; the filter map is
                // not needed once the page has been fetched.
                queryMap = new HashMap();
                queryMap.put("bdcdyh", CommonUtil.formatEmptyValue(flag.get("BDCDYH")));
                queryMap.put("bdcqzh", CommonUtil.formatEmptyValue(flag.get("BDCQZH")));
                // YWH joins the lookup only when BDLX is "1". For example, BDLX "1" sends three
                // keys (bdcdyh, bdcqzh, ywh), while BDLX "2" matches on bdcdyh and bdcqzh alone.
                if (StringUtils.equals("1", CommonUtil.formatEmptyValue(flag.get("BDLX")))) {
                    queryMap.put("ywh", CommonUtil.formatEmptyValue(flag.get("YWH")));
                }
                // When getShsj finds a record, its ID is exposed on the row as XZID; a null result
                // leaves the row without XZID.
                Map map = consistencyService.getShsj(queryMap);
                if (null != map) {
                    flag.put("XZID", map.get("ID"));
                }
            } else {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("SHSJ")))) {
                    // SHSJ is replaced by its yyyy-MM-dd HH:mm:ss text. SimpleDateFormat.format
                    // accepts a Date or a Number and throws IllegalArgumentException for any other
                    // type.
                    flag.put("SHSJ", sdf.format(flag.get("SHSJ")));
                }
            }

        }
        return page;
    }


    /**
     * Same filters and row handling as queryYzxBdxx, but the page comes from the
     * getSjBdxxYxzByPage statement.
     */
    @RequestMapping(value = "queryYzxBdxxYxz")
    @ResponseBody
    //一致性表查询
    public Object queryJgYzxBdYxzList(Pageable pageable, String bdcdyh, String bdcqzh, String state, String checkState) {
        Map<String, String> queryMap = new HashMap();
        if (StringUtils.isNotBlank(bdcdyh)) {
            queryMap.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            queryMap.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(checkState)) {
            queryMap.put("checkState", checkState);
        }
        if (StringUtils.isNotBlank(state)) {
            switch (state) {
                case ("1"):
                    queryMap.put("qlrxx", "是");
                    break;
                case ("2"):
                    queryMap.put("qlxx", "是");
                    break;
                case ("3"):
                    queryMap.put("bdcdyxx", "是");
                    break;
                case ("4"):
                    queryMap.put("djywxx", "是");
                    break;
                case ("5"):
                    queryMap.put("wsjsb", "是");
                    break;
                default:
                    break;
            }
        }
        Page<Map> page = repository.selectPaging("getSjBdxxYxzByPage", queryMap, pageable);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map flag : page.getRows()) {
            if (StringUtils.isBlank(CommonUtil.formatEmptyValue(flag.get("SHZT")))) {
                queryMap = new HashMap();
                queryMap.put("bdcdyh", CommonUtil.formatEmptyValue(flag.get("BDCDYH")));
                queryMap.put("bdcqzh", CommonUtil.formatEmptyValue(flag.get("BDCQZH")));
                if (StringUtils.equals("1", CommonUtil.formatEmptyValue(flag.get("BDLX")))) {
                    queryMap.put("ywh", CommonUtil.formatEmptyValue(flag.get("YWH")));
                }
                Map map = consistencyService.getShsj(queryMap);
                if (null != map) {
                    flag.put("XZID", map.get("ID"));
                }
            } else {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("SHSJ")))) {
                    flag.put("SHSJ", sdf.format(flag.get("SHSJ")));
                }
            }

        }
        return page;
    }

    /**
     * Detail-row listing for one byzsjid. The key is always put in the map, even when it is null
     * or blank, and the page is returned without any row processing.
     */
    @RequestMapping(value = "queryYzxBdMx")
    @ResponseBody
    //一致性表查询
    public Object queryJgYzxBdList(Pageable pageable, String byzsjid) {
        Map<String, String> queryMap = new HashMap();
        queryMap.put("byzsjid", byzsjid);
        return repository.selectPaging("getSjBdMxByPage", queryMap, pageable);
    }


    /**
     * Records a review of a consistency record. The given id, opinion, situation and result are
     * sent together with the current user as shr, DateUtils.now() as shsj, and shzt fixed to "1".
     */
    @RequestMapping(value = "check")
    @ResponseBody
    public Map<String, String> check(String id, String shyj, String shzt, String shqk, String shjg) {
        // RequestContextHolder supplies the servlet request bound to the current thread, so this
        // works only while a request is being handled. The inherited getCurrentUser then resolves
        // the logged-in user from that request.
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        XtUser xtUser = userAuthDTO.getXtUser();
        Map queryMap = new HashMap();
        queryMap.put("id", id);
        queryMap.put("shr", xtUser.getUserName());
        queryMap.put("shyj", shyj);
        queryMap.put("shsj", DateUtils.now());
        queryMap.put("shzt", "1");
        queryMap.put("shqk", shqk);
        queryMap.put("shjg", shjg);

        Map<String, String> resaltMap = new HashMap();
        // Any exception from the service becomes code "fail" with the exception message instead of
        // an error response; only a normal return yields "success".
        try {
            consistencyService.check(queryMap);
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "修改成功!");
        return resaltMap;
    }

    /**
     * Lists records from getYzxBbdxxByPage filtered only by state, and marks each row with SFSH to
     * show whether its review data came from the lookup.
     */
    @RequestMapping(value = "queryYzxBbdxx")
    @ResponseBody
    public Object queryYzxBbdxxList(Pageable pageable,String state) {
        Map<String, String> queryMap = new HashMap();
        if (StringUtils.isNotBlank(state)) {
            queryMap.put("state", state);
        }
        Page<Map> page = repository.selectPaging("getYzxBbdxxByPage", queryMap, pageable);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map flag : page.getRows()) {
            // For a row without SHZT, the review fields SJSM, SHR, SHYJ, SHSJ and SHZT are copied
            // from the getShsj result and SFSH is set to "1". If getShsj returns null, the row
            // gets no SFSH at all.
            if (StringUtils.isBlank(CommonUtil.formatEmptyValue(flag.get("SHZT")))) {
                queryMap = new HashMap();
                queryMap.put("bdcdyh", CommonUtil.formatEmptyValue(flag.get("BDCDYH")));
                queryMap.put("bdcqzh", CommonUtil.formatEmptyValue(flag.get("BDCQZH")));
                if (StringUtils.equals("1", CommonUtil.formatEmptyValue(flag.get("BDLX")))) {
                    queryMap.put("ywh", CommonUtil.formatEmptyValue(flag.get("YWH")));
                }
                Map map = consistencyService.getShsj(queryMap);
                if (null != map) {
                    flag.put("SJSM", map.get("SJSM"));
                    flag.put("SHR", map.get("SHR"));
                    flag.put("SHYJ", map.get("SHYJ"));
                    // The looked-up SHSJ is formatted and copied only when it is non-blank, so an
                    // empty lookup time leaves the row's own SHSJ untouched.
                    if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(map.get("SHSJ")))) {
                        flag.put("SHSJ", sdf.format(map.get("SHSJ")));
                    }
                    flag.put("SHZT", map.get("SHZT"));
                    flag.put("SFSH", "1");
                }
            } else {
                if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("SHSJ")))) {
                    flag.put("SHSJ", sdf.format(flag.get("SHSJ")));
                }
                // Rows that already carry an SHZT keep their own review data and get SFSH "0".
                flag.put("SFSH", "0");
            }

        }
        return page;
    }

    /**
     * Unlike the earlier lists, state is passed through as a raw key and the rows get no service
     * lookup; only SHSJ is formatted.
     */
    @RequestMapping(value = "queryBbdsj")
    @ResponseBody
    public Object queryBbdsjList(Pageable pageable, String bdcdyh, String bdcqzh, String state, String checkState) {
        Map<String, String> queryMap = new HashMap();
        if (StringUtils.isNotBlank(bdcdyh)) {
            queryMap.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            queryMap.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(checkState)) {
            queryMap.put("checkState", checkState);
        }
        if (StringUtils.isNotBlank(state)){
            queryMap.put("state", state);
        }
        Page<Map> page = repository.selectPaging("getBbdsjByPage", queryMap, pageable);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map flag : page.getRows()) {
            if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(flag.get("SHSJ")))) {
                flag.put("SHSJ", sdf.format(flag.get("SHSJ")));
            }
        }
        return page;
    }

    /**
     * Second check overload, bound to checkBbd. It takes no shqk and derives zbdzt from shjg
     * before calling ConsistencyService.checkBbd.
     */
    @RequestMapping(value = "checkBbd")
    @ResponseBody
    public Map<String, String> check(String id, String shyj, String shjg) {
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        XtUser xtUser = userAuthDTO.getXtUser();
        Map queryMap = new HashMap();
        queryMap.put("id", id);
        queryMap.put("shr", xtUser.getUserName());
        queryMap.put("shyj", shyj);
        queryMap.put("shsj", DateUtils.now());
        queryMap.put("shzt", "1");
        queryMap.put("shjg", shjg);
        // zbdzt is the inverse of shjg: shjg "0" gives zbdzt "1", and shjg "1" gives "0". Any
        // other shjg, including null, leaves zbdzt out of the map.
        if (StringUtils.equals("0", CommonUtil.formatEmptyValue(shjg))){
            queryMap.put("zbdzt", "1");
        }
        if (StringUtils.equals("1", CommonUtil.formatEmptyValue(shjg))){
            queryMap.put("zbdzt", "0");
        }

        Map<String, String> resaltMap = new HashMap();
        try {
            consistencyService.checkBbd(queryMap);
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "修改成功!");
        return resaltMap;
    }

    /**
     * Passes all four parameters, null ones included, straight to ConsistencyService.detail and
     * returns its map as the response body.
     */
    @RequestMapping(value = "detail")
    @ResponseBody
    public Map<String, String> detail(String ywh,String bdcdyh, String bdcqzh,String bdlx) {
        Map queryMap = new HashMap();
        queryMap.put("ywh", ywh);
        queryMap.put("bdcdyh", bdcdyh);
        queryMap.put("bdcqzh", bdcqzh);
        queryMap.put("bdlx", bdlx);
        return consistencyService.detail(queryMap);
    }
}

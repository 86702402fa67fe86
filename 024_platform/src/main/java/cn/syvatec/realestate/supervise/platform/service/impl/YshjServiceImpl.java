/*
 * Serves the second-hand-housing duration statistics pages by turning region filters into a
 * parameter map and running one of two named paged queries through Repo.
 * queryEsfbltjResultPageJson picks the query: nationwide and city-only requests use the city-level
 * statement with sfsbj "1", while county requests use the county-level one. recursionQueryEsfbltj
 * steps the date forward one day at a time until a page has rows or the date passes a cut-off. The
 * remaining methods are thin wrappers over TjYshjMapper that return null for empty input.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.TjYshjMapper;
import cn.syvatec.realestate.supervise.platform.service.YshjService;

import com.gtis.config.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class YshjServiceImpl implements YshjService {

    /**
     * Read once per instance from AppConfig with a default of 2, and added as "sl" to every paged
     * query.
     */
    private final int CONFIG_CQSL = AppConfig.getIntProperty("yshj.esfblsctj.cqsl", 2);
    private static final String SFBHQX_YES = "1";
    private static final String SFCQ_YES = "1";
    private static final String SFSBJ_YES = "1";

    @Autowired
    private Repo repo;

    @Autowired
    private TjYshjMapper tjYshjMapper;

    /**
     * 全国预审汇集-二手房办理时长统计-结果页面
     * @param sqhdm 省区市单位code
     * @param xqhdm 区县行政code
     * @param rq 根据传入日期从前往后递归,若是当日查询不到,查询下个日期的tj(用于递归)
     * @param sfbhqx 是否包含区县
     * @param sfcq 是否需要重庆上报市级数据
     * @param ids id的集合
     * @param page 分页条件
     * @return
     */
    @Override
    public Page<Object> queryEsfbltjResultPageJson(String sqhdm, String xqhdm, String rq, String sfbhqx, String sfcq, List<String> ids, Pageable page) {
        String flag = "";
        // ids must not be null since its size is read; a non-empty list sets flag to "true",
        // otherwise flag stays "".
        if (ids.size() > 0) {
            flag = "true";
        }
        Map<String, Object> param = new HashMap<>();

        if (StringUtils.isNotBlank(sqhdm)) {
            //如果省区县不为空，根据区县查询结果
            if (StringUtils.isBlank(xqhdm)) {
                //如果是否包含下级为否且不需要重庆上报数据取市级sfsbj=1的数据，不考虑多个市
                if (!StringUtils.equals(sfbhqx, SFBHQX_YES ) && !StringUtils.equals(sfcq, SFCQ_YES)) {
                    param.put("sqhdm", sqhdm);
                    param.put("sfsbj", SFSBJ_YES);
                    param.put("rq", rq);
                    param.put("ids", ids);
                    param.put("flag", flag);
                    return geSjEsfblsctjDataByPage(param, page);
                } else {
                    //如果是否包含下级为是或需要上报市级数据，根据每个市查询数据
                    List<String> xqhdms = getXqhdmList(sqhdm, sfcq);
                    param.put("sqhdm", sqhdm);
                    param.put("xqhdms", xqhdms);
                    param.put("rq", rq);
                    param.put("ids", ids);
                    param.put("flag", flag);
                    return geXjEsfblsctjDataByPage(param, page);
                }
            } else {
                //根据具体区县查询结果集
                param.put("sqhdm", sqhdm);
                param.put("xqhdm", xqhdm);
                param.put("rq", rq);
                param.put("ids", ids);
                param.put("flag", flag);
                return geXjEsfblsctjDataByPage(param, page);
            }
        } else {
            // 全国查询，获取全部市级code列表
            List<String> sqhdms = getSqhdmList();
            param.put("sqhdms", sqhdms);
            param.put("sfsbj", "1");
            param.put("rq", rq);
            param.put("ids", ids);
            param.put("flag", flag);
            return geSjEsfblsctjDataByPage(param, page);
        }
    }

    /**
     * 递归若是取不到数据,则查找后面最近的一天的数据
     * @param sqhdm
     * @param xqhdm
     * @param rq
     * @param sfbhqx
     * @param sfcq
     * @param page
     * @return
     */
    @Override
    public Page<Object> recursionQueryEsfbltj(String sqhdm, String xqhdm, String rq, String sfbhqx, String sfcq, Pageable page, Date lastZyslsj, List<String> ids) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            parse = dateFormat.parse(rq);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Termination check: once rq is past lastZyslsj an empty page is returned. Example:
        // starting two days before the day of lastZyslsj with empty results, the method queries
        // that day, the next and lastZyslsj's own day, then stops, because the following midnight
        // is later than lastZyslsj.
        if(lastZyslsj.compareTo(parse) < 0){
           return (Page) new PageImpl(new ArrayList<>(), 0, page);
        }
        Page<Object> resultPage = queryEsfbltjResultPageJson(sqhdm, xqhdm, rq, sfbhqx, sfcq, ids, page);
        // A null page and a page with no rows are both treated as missing data for that day.
        if (resultPage == null || (resultPage != null && CollectionUtils.isEmpty(resultPage.getRows())) ) {
            // Advancing one day per call keeps the recursion depth equal to the number of days
            // tried.
            String tempRq = CalendarUtil.addDay(rq, 1);
            resultPage = recursionQueryEsfbltj(sqhdm, xqhdm, tempRq, sfbhqx, sfcq, page, lastZyslsj, ids);
        }
        return resultPage;
    }


    /**
     * 分页查询省级及重庆上传的市级数据
     *
     * @param param
     * @param page
     * @return
     */
    @Override
    public Page<Object> geSjEsfblsctjDataByPage(Map<String, Object> param, Pageable page) {
        // Mutates the caller's map by adding "sl" before paging.
        param.put("sl", this.CONFIG_CQSL);
        return repo.selectPaging("geSjEsfblsctjDataByPage", param, page);
    }

    /**
     * 分页根据市级查询所有区县数据
     *
     * @param param
     * @param page
     * @return
     */
    @Override
    public Page<Object> geXjEsfblsctjDataByPage(Map<String, Object> param, Pageable page) {
        param.put("sl", this.CONFIG_CQSL);
        return repo.selectPaging("geXjEsfblsctjDataByPage", param, page);
    }

    /**
     * 获取区县code
     *
     * @param sqhdm
     * @return
     */
    @Override
    public List<String> getXqhdmList(String sqhdm, String sfcq) {
        // A blank sqhdm returns null rather than an empty list; sfcq is handed to the mapper
        // unchanged.
        if (StringUtils.isNotBlank(sqhdm)) {
            Map paramMap = new HashMap();
            paramMap.put("sqhdm", sqhdm);
            paramMap.put("sfcq", sfcq);
            return tjYshjMapper.getXqhdmList(paramMap);
        }
        return null;
    }

    /**
     * 获取所有市级code,考虑多个市
     *
     * @return
     */
    @Override
    public List<String> getSqhdmList() {
        return tjYshjMapper.getSqhdmList();
    }

    /**
     * 导出/打印数据
     *
     * @param idList
     * @return
     */
    @Override
    public List<Map> getGxYshjEsfblsctjDataList(List<String> idList) {
        // An empty or null id list returns null without querying.
        if (CollectionUtils.isNotEmpty(idList)) {
            Map param = new HashMap();
            param.put("idList", idList);
            return tjYshjMapper.getGxYshjEsfblsctjDataList(param);
        }
        return null;
    }

    /**
     * 根据xqhdm获取区县二手房办理时长统计结果
     *
     * @param xqhdm
     * @return
     */
    @Override
    public List<Map> getGxYshjEsfblDataByXqhdm(String xqhdm) {
        // An empty xqhdm returns null without querying.
        if (StringUtils.isNotEmpty(xqhdm)) {
            return tjYshjMapper.getGxYshjEsfblDataByXqhdm(xqhdm);
        }
        return null;
    }

    /**
     * 根据上级名称查区县
     * @param map
     * @return
     */
    @Override
    public List<Map<String, String>> getRegion(Map<String, String> map) {
        return tjYshjMapper.getRegion(map);
    }

    @Override
    public Map<String, String> getXzq(Map<String, String> map) {
        return tjYshjMapper.getXzq(map);
    }

    /**
     * 根据区县code集合，获取对应数据结果集合
     *
     * @param sbjQxs
     * @return
     */
    @Override
    public List<Map> getGxYshjEsfblDataByXqhdms(List<String> sbjQxs) {
        // An empty or null code list returns null without querying.
        if (CollectionUtils.isNotEmpty(sbjQxs)) {
            return tjYshjMapper.getGxYshjEsfblDataByXqhdms(sbjQxs);
        }
        return null;
    }

}

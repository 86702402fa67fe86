/*
 * Serves monitoring of connected systems through paged and plain queries over system and outage
 * statistics, a check task dispatched per system, and outage-log upkeep. Each query method first
 * passes its parameters through getXydjByMap. That method turns a selected credit level xydj into
 * xydj1/xydj2/xydj3 keys using the zd_xydj dictionary, and the query then runs a named statement
 * through Repo.selectPaging or the mapper. saveTjXtjkrz updates or creates a TjXtjkrz log row
 * found by system code and the current time.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjXtjk;
import cn.syvatec.realestate.supervise.entity.TjXtjkrz;
import cn.syvatec.realestate.supervise.platform.dao.TjXtjkMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjXtjkService;
import cn.syvatec.realestate.supervise.platform.thread.TjXtjkTask;

import com.gtis.common.util.UUIDGenerator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
@Configurable
public class TjXtjkServiceImpl implements TjXtjkService {
    private final static Logger logger = LoggerFactory.getLogger(TjXtjkService.class);

    @Autowired
    private TjXtjkMapper tjXtjkMapper;

    @Autowired
    private TjXtjkTask tjXtjkTask;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private Repo repo;

    @Autowired
    EntityMapper entityMapper;

    @Override
    public List<TjXtjk> getAllTjXtjk() {
        // Passes a null parameter map to the mapper's paging statement and returns its list
        // without paging.
        return tjXtjkMapper.getTjXtjkByPage(null);
    }

    @Override
    public Page getTjXtjkByPage(Map<String, Object> params, Pageable page) {
        Map<String, Object> param = getXydjByMap(params);

        // The string is a statement id resolved by Repo; the map rewritten by getXydjByMap is its
        // parameter object.
        return repo.selectPaging("getTjXtjkByPage", param, page);
    }

    @Override
    public void updateTjXtjk() {
        List<TjXtjk> list = getAllTjXtjk();
        for (int i = 0; i < list.size(); i++) {
            // Systems are handed to TjXtjkTask one at a time, and the log line below follows the
            // last hand-off.
            tjXtjkTask.executeAsyncXtjkTask(list.get(i));
        }
        logger.info("线程调用结束");
    }

    @Override
    public void testTransaction() {
        Map<String, Object> param = new HashMap<String, Object>();
        // Math.random gives a different system code on each call, so repeated calls do not reuse
        // the same xtbm.
        param.put("xtbm", String.valueOf(Math.random()));
        param.put("xtmc", "test2");
        param.put("xtdz","127.0.0.1");
        param.put("xtdk","1521");
        tjXtjkMapper.testInsertTjXtjk(param);
    }

    @Override
    public void saveTjXtjkrz(TjXtjk tjXtjk){
        Map<String,Object> param = new HashMap<String,Object>(2);
        String xtzt = tjXtjk.getXtzt();
        // A blank status leaves the log untouched; only "0" and "1" are acted on below.
        if(org.apache.commons.lang3.StringUtils.isNotBlank(xtzt)){
            param.put("xtbm",tjXtjk.getXtbm());
            param.put("jksj",new Date());
            // Looks up the log row for this system code at the current time (jksj); null means no
            // row matched.
            TjXtjkrz tjXtjkrz = tjXtjkMapper.getTjXtjkrzByMap(param);
            // Status "0" with no matching log does nothing; with one, its end time is set to now
            // and its counter grows.
            if (org.apache.commons.lang3.StringUtils.equals(xtzt, "0") && tjXtjkrz != null) {
                //数据在时间范围，状态为断开，则仅对断开进行累加
                tjXtjkrz.setWldkjssj(new Date());
                // The counter is kept as text: "4" becomes "5", blank becomes "1"; non-numeric
                // text throws NumberFormatException.
                String xtcs = StringUtils.isNotBlank(tjXtjkrz.getXtcs())? String.valueOf(Integer.valueOf(tjXtjkrz.getXtcs())+1):"1";
                tjXtjkrz.setXtcs(xtcs);
                entityMapper.saveOrUpdate(tjXtjkrz,tjXtjkrz.getId());
            } else if (org.apache.commons.lang3.StringUtils.equals(xtzt, "1")) {
                if(tjXtjkrz!=null){
                    String xtcs = StringUtils.isNotBlank(tjXtjkrz.getXtcs())? String.valueOf(Integer.valueOf(tjXtjkrz.getXtcs())+1):"1";
                    tjXtjkrz.setXtcs(xtcs);
                    entityMapper.saveOrUpdate(tjXtjkrz,tjXtjkrz.getId());
                }else{
                    // A new log starts with start time now, the system's code and district, and
                    // counter "1"; its id comes from UUIDGenerator.generate18.
                    TjXtjkrz tjXtjkrzTemp = new TjXtjkrz();
                    tjXtjkrzTemp.setId(UUIDGenerator.generate18());
                    tjXtjkrzTemp.setWldkkssj(new Date());
                    tjXtjkrzTemp.setXtbm(tjXtjk.getXtbm());
                    tjXtjkrzTemp.setQhdm(tjXtjk.getQhdm());
                    tjXtjkrzTemp.setXtcs("1");
                    entityMapper.saveOrUpdate(tjXtjkrzTemp,tjXtjkrzTemp.getId());
                }
            }
        }
    }

    @Override
    public Page getTjXtjkTjByPage(Map<String, Object> param, Pageable page) {
        Map<String, Object> params = getXydjByMap(param);

        return repo.selectPaging("getTjXtjkTjByPage", params, page);
    }

    @Override
    public Page getXtjkDkTjPageJson(Map<String, Object> param, Pageable page) {
        Map<String, Object> params = getXydjByMap(param);

        return repo.selectPaging("getTjXtjkDkTjByPage", params, page);
    }

    @Override
    public List<Map<String, String>> getWljkTjData(Map map) {
        Map<String, Object> params = getXydjByMap(map);

        return tjXtjkMapper.getTjXtjkTjByPage(params);
    }

    /**
     * 根据信用等级范围查询
     * @param param 查询参数map
     * @return map
     */
    private Map<String, Object> getXydjByMap(Map param) {
        // Acts only when the key xydj is present; the caller's map is changed in place and the
        // same object returned, or null when param is null.
        if (param != null && param.containsKey("xydj")) {
            String xydj = param.get("xydj") != null ? param.get("xydj").toString() : "";
            Map<String, String> map = new HashMap<>(3);
            map.put("tableName", "zd_xydj");
            map.put("sidx", "fz");
            map.put("sord", "desc");
            // Entries come back sorted by fz descending, so entry i+1 is the next one in that
            // order.
            List<Map> zdXydjs = zdObjectMapper.getAllZd(map);
            if (StringUtils.isNotBlank(xydj)) {
                for (int i = 0; i < zdXydjs.size(); i++) {
                    Map zdXydj = zdXydjs.get(i);
                    String fz = zdXydj.get("FZ") != null ? zdXydj.get("FZ").toString() : "";
                    if (StringUtils.equalsIgnoreCase(xydj, fz)) {
                        // With a next entry, e.g. FZ values 90, 80, 60 and xydj "80", the keys
                        // become xydj1 = 60, xydj2 = 80, xydj3 = 60. If xydj is the text "null",
                        // xydj1 and xydj2 become null and xydj3 takes the matched FZ.
                        if (zdXydjs.size() > i + 1) {
                            String xydj1 = zdXydjs.get(i + 1).get("FZ") != null ? zdXydjs.get(i + 1).get("FZ").toString() : "";
                            String xydj2 = fz;
                            param.put("xydj1", StringUtils.equalsIgnoreCase("null", xydj) ? null : xydj1);
                            param.put("xydj2", StringUtils.equalsIgnoreCase("null", xydj) ? null : xydj2);
                            param.put("xydj3",StringUtils.equalsIgnoreCase("null", xydj) ? xydj2 : xydj1);
                        } else {
                            String xydj1 = fz;
                            param.put("xydj2", xydj1);
                        }
                    }
                }
            }
        }
        return param;
    }
}

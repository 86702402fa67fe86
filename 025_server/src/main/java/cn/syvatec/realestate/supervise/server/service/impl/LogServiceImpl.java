/*
 * Wraps MyBatis mappers. Lookup lists come straight from BaYwbmMapper and BaLogMapper, and regions
 * are mapped from XtRegion entities into qhdm/qhmc maps. Rows are written with
 * entityMapper.insertSelective. insertStsbLog builds a failure row and stores it through
 * insertBalog, so every insert in this class takes that one path.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaLogMapper;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaSftpMapper;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaYwbmMapper;
import cn.syvatec.realestate.supervise.server.entity.Log;
import cn.syvatec.realestate.supervise.server.service.LogService;
import com.gtis.common.util.UUIDGenerator;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 操作日志(ba_log)
 */
@Service
public class LogServiceImpl implements LogService {

    @Autowired
    EntityMapper entityMapper;
    @Autowired
    BaLogMapper baLogMapper;
    @Autowired
    BaYwbmMapper baYwbmMapper;
    @Autowired
    BaSftpMapper baSftpMapper;

    @Override
    public List<Map<String, String>> getYwbmInfos() {
        return baYwbmMapper.getYwbmInfos();
    }

    @Override
    public List<Map<String, String>> queryXzqhInfos() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        // The Example carries no criteria, so no filter is added here. Each region becomes a map
        // keyed qhdm and qhmc, in the order the mapper returns them.
        List<XtRegion> regions = entityMapper.selectByExample(XtRegion.class, new Example(XtRegion.class));
        for (XtRegion region : regions) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("qhdm", region.getQhdm());
            map.put("qhmc", region.getQhmc());
            list.add(map);
        }
        return list;
    }

    @Override
    public void insertBalog(Log balog) {
        entityMapper.insertSelective(balog);
    }

    @Override
    public Map<String, String> queryCznrInfos(String jrdm) {
        return baLogMapper.queryCznrInfos(jrdm);
    }

    @Override
    public void delBwInfos(Map<String, String> sbmxb, UserAuthDTO userInfo) {
        // Only the ywh entry of sbmxb reaches the mapper.
        baSftpMapper.delBwInfos(sbmxb.get("ywh"));
    }

    @Override
    public List<Map<String, String>> queryCzlx() {
        return baLogMapper.queryCzlx();
    }

    /**
     * 上图失败日志
     */
    public void insertStsbLog(String bdcdyh, String msg) {
        Log log = new Log();
        // The id comes from UUIDGenerator.generate18, and only id, czlx, cznr and czrq are set
        // before the row is inserted.
        log.setId(UUIDGenerator.generate18());
        log.setCzlx("上图失败");
        // For example, bdcdyh 320102001001GB00003W00000000 and msg M give
        // 不动产单元号:320102001001GB00003W00000000, then a newline, then M. Tests find the row by
        // matching the unit number in cznr.
        log.setCznr("不动产单元号:" + bdcdyh + "\n" + msg);
        log.setCzrq(new Date());
        insertBalog(log);
    }
}

/*
 * Spring service whose three query methods each pass their arguments unchanged to the same-named
 * method of the injected GxJgccbRelMapper and return its result as is. No validation, caching or
 * state is added, so null or blank arguments reach the mapper directly.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxJgccbRelMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxJgccbRelService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxJgccbRelServiceImpl implements GxJgccbRelService {

    @Autowired
    GxJgccbRelMapper gxJgccbRelMapper;

    /**
     * 根据机构编码和业务类别代码获取可用的机构出参表表及表中字段信息
     *
     * @param cxjgbs
     * @param ywlbdm
     * @return
     */
    @Override
    public List<GxJgccbRel> getJgccbRelInfos(String cxjgbs, String ywlbdm) {
        return gxJgccbRelMapper.getJgccbRelInfos(cxjgbs,ywlbdm);
    }

    @Override
    public List<Map<String, String>> getAllTableInfos(String bmc, String sqdh, String wsbh) {
        return gxJgccbRelMapper.getAllTableInfos(bmc,sqdh,wsbh);
    }

    @Override
    public List<Map<String, Object>> getTableInfos(String bmc, String zddmStr, String sqdh, String wsbh) {
        // zddmStr goes through as one string and is not split here; it travels with the same
        // table, sqdh and wsbh arguments that getAllTableInfos takes.
        return gxJgccbRelMapper.getTableInfos(bmc,zddmStr,sqdh,wsbh);
    }
}

/*
 * Contract of list-based calls: initData and saveOrUpdate take Tjclsjgxsj rows, with initData also
 * taking a type lx, and delAndinst takes GqxdjClsj rows. initList and initListzjd take report rows
 * plus a map list and return one, and GqxdjsjDcMs maps one map list to another.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import cn.syvatec.realestate.supervise.platform.model.report.GqxdjClsj;
import cn.syvatec.realestate.supervise.platform.model.report.Tjclsjgxsj;
import cn.syvatec.realestate.supervise.platform.model.report.YbbFzs;
import cn.syvatec.realestate.supervise.platform.model.report.ZjdYbb;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古集体土地、宅基地统计
 */
public interface NmgJtZjDTjService {
    void initData(List<Tjclsjgxsj> tjjw, String lx);
    List<Map> initList(List<YbbFzs> ybbfzs, List<Map> tjList);
    List<Map> initListzjd(List<ZjdYbb> zjdybb, List<Map> tjList);
    void delAndinst(List<GqxdjClsj> list);
    void saveOrUpdate(List<Tjclsjgxsj> list);
    List<Map> GqxdjsjDcMs(List<Map> list);
}

/*
 * Computes and stores household-split rates for legacy residential projects, numbers parcel
 * records by region, and reconciles per-unit legacy project records against registration results.
 * updateDataNmgFdcYlxmByMap reads project statistics rows, derives five percentage strings for
 * each row and writes each row back. handleNmgYlxmDjh gives parcel rows fresh ids and region-wide
 * sequence numbers, then batch-inserts them. handleNmgYlxm reads the NmgYlxmDjh rows with a parcel
 * number, which handleNmgYlxmDjh inserts, so it depends on that job having run first. For each
 * unit it keeps one NmgYlxm record, updating, inserting or deleting as needed; the remaining
 * methods read, save and delete building and household rows.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.platform.dao.NmgFdcYlxmMapper;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm150000;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm150000Qo;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmDjh;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmFwhs;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;
import cn.syvatec.realestate.supervise.platform.model.report.TjYlxmfl;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxm2Service;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxmService;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 内蒙古房地产遗留项目统计实现类
 */
@Service
public class NmgFdcYlxmServiceImpl implements NmgFdcYlxmService {
    /**
     * Logs batch-insert failures and the progress of the handleNmgYlxm job;
     * updateDataNmgFdcYlxmByMap prints its stack traces instead of using it.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NmgFdcYlxmServiceImpl.class);
    /**
     * Custom mapper that provides the statistics query, the project update, the maximum-sequence
     * and parcel lookups, and the registration-result query.
     */
    @Autowired
    private NmgFdcYlxmMapper nmgFdcYlxmMapper;
    /**
     * Generic mapper that does CRUD on NmgYlxm, NmgYlxmDjh, NmgYlxmLjz and NmgYlxmFwhs, by entity
     * class plus primary key or by Example criteria.
     */
    @Autowired
    EntityMapper entityMapper;
    /**
     * Only getRegion is called, to list the regions under code "150000".
     */
    @Autowired
    private CqjgService cqjgService;
    /**
     * Only used to check whether a project has any building rows.
     */
    @Autowired
    private NmgFdcYlxm2Service nmgFdcYlxm2Service;
    /**
     * 历史遗留项目统计
     */
    final static String LSLYXM_ZZ1 = "#历史遗留-住宅1";
    /**
     * 遗留项目是否上报 不动产分户
     */
    final static String YLXM_SFSB_BDCFH = "是";
    /**
     * Status kept or assigned when a unit matches type-700 registration results, as
     * YLXM_SFSB_BDCFH is for type 200.
     */
    final static String YLXM_SFSB_BDCYGFH = "是预告分户";
    final static String YLXM_SFSB_FDCFH = "房产分户";
    /**
     * 遗留项目是否上报 未上报
     */
    final static String YLXM_SFSB_SB = "否";

    /**
     * 查询项目信息
     *
     * @return
     */
    @Override
    public List<NmgYlxm150000Qo> getNmgFdcYlxmByPage(Map map) {
        // The map is passed through unchanged, so its keys must be the ones the mapper query
        // reads.
        return nmgFdcYlxmMapper.getNmgFdcYlxmByPage(map);
    }

    /**
     * 项目信息清空
     *
     * @param map
     * @return
     */
    @Override
    public int clearNmgFdcYlxmByMap(Map map) {
        // Returns the affected-row count reported by the mapper.
        return nmgFdcYlxmMapper.clearNmgFdcYlxmByMap(map);
    }

    /**
     * 项目信息生成
     *
     * @param map
     * @return
     */
    @Override
    public boolean updateDataNmgFdcYlxmByMap(Map map) {
        /**
         * 返回
         */
        boolean response = true;
        /**
         * 根据条件查询出需要项目统计数据
         */
        List<NmgYlxm150000> list = nmgFdcYlxmMapper.statisticsNmgFdcYlxmByMap(map);
        // A null or empty statistics result updates nothing and returns true.
        if (CollectionUtils.isNotEmpty(list)) {
            for (NmgYlxm150000 nmgYlxm150000 : list) {
                // Each project has its own try, so one failure sets response to false while the
                // loop goes on; this method is not transactional, so rows already updated stay
                // updated.
                try {
                    /**
                     * 计算百分比
                     */
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    //设置百分数精确度2即保留两位小数
                    numberFormat.setMaximumFractionDigits(2);
                    //查询是否存在楼幢信息
                    Map map1 = new HashMap();
                    // The key is the project sequence number joined directly to the project name
                    // with no separator, e.g. xmxh "A1" and xmmc "X" give "A1X".
                    map1.put("xmxhxmmc", nmgYlxm150000.getXmxh() + nmgYlxm150000.getXmmc());
                    List<NmgYlxmLjz> nmgYlxmLjzList = nmgFdcYlxm2Service.getNmgYlxmLjzNewByMap(map1);

                    // sfwcsc becomes 是 when at least one building row exists, otherwise 否.
                    if (CollectionUtils.isNotEmpty(nmgYlxmLjzList)) {
                        nmgYlxm150000.setSfwcsc("是");
                    } else {
                        nmgYlxm150000.setSfwcsc("否");
                    }
                    //楼幢住户信息表（NMG_YLXM_FWHS）LLTS 统计加和  不动产分户数（BDCFHSL）房屋分户数（FCFHSL）之和 / LLTS 之和  /没有楼栋信息的项目统计为0
                    if (CollectionUtils.isNotEmpty(nmgYlxmLjzList)) {
                        // Numerator of llfhl: the sum of the real-estate and housing split counts,
                        // held as float so the division below is not integer division.
                        float numner1 = nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getFcfhsl();
                        int sumLjzLlts = 0;
                        Map map2 = new HashMap();
                        map2.put("xmxh", nmgYlxm150000.getXmxh());
                        // Household-count rows are queried by xmxh alone, not by the xmxh+xmmc key
                        // used for the building lookup.
                        List<Map> listLlts = nmgFdcYlxmMapper.getNmgYlxmFwhsLlTsByMap(map2);
                        if (CollectionUtils.isNotEmpty(listLlts)) {
                            sumLjzLlts = 0;
                            for (Map itemMap : listLlts) {
                                // getIntValue gives 0 when the LLTS key is missing or not numeric,
                                // so such rows add nothing to the sum.
                                sumLjzLlts += MapUtils.getIntValue(itemMap, "LLTS");
                            }
                        }
                        // A zero sum, for example when every LLTS is missing, gives "0%" instead
                        // of dividing by zero.
                        if (sumLjzLlts != 0) {
                            // Unlike the rates below, llfhl has no 100% cap. Example: 3+2 over an
                            // LLTS sum of 7 gives 71.428…, formatted as "71.43", parsed back to
                            // 71.43 and stored as "71.43%". An exact 100 parses as a whole number,
                            // so doubleValue prints "100.0%".
                            String res = numberFormat.format(numner1 / sumLjzLlts * 100);
                            double d = new DecimalFormat().parse(res).doubleValue();
                            nmgYlxm150000.setLlfhl(d + "%");
                        } else {
                            nmgYlxm150000.setLlfhl("0%");
                        }

                    } else {
                        nmgYlxm150000.setLlfhl("0%");
                    }
                    //实际分户率=不动产分户数和房产分户数之和/受邀调查总户数
                    if (nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getFcfhsl() > nmgYlxm150000.getScdjts()) {
                        nmgYlxm150000.setSjfhl("100%");
                    } else {
                        float numner1 = nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getFcfhsl();
                        float numner2 = nmgYlxm150000.getScdjts();
                        if (numner2 != 0) {
                            // Example: 3+2 over scdjts 8 gives 62.5, stored as "62.5%". The
                            // formatter keeps at most two decimals and drops trailing zeros.
                            String res = numberFormat.format(numner1 / numner2 * 100);
                            nmgYlxm150000.setSjfhl(res + "%");
                        } else {
                            nmgYlxm150000.setSjfhl("0%");
                        }
                    }
                    //解压管分户率  不动产分户数、不动产预分户数和房产分户数之和/受邀总户数
                    if ((nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getBdcygfhsl() + nmgYlxm150000.getFcfhsl()) > nmgYlxm150000.getScdjts()) {
                        // Same rule as sjfhl, except the numerator also counts the pre-notice
                        // splits (bdcygfhsl).
                        nmgYlxm150000.setJygfhl("100%");
                    } else {
                        float numner1 = (nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getBdcygfhsl() + nmgYlxm150000.getFcfhsl());
                        float numner2 = nmgYlxm150000.getScdjts();
                        if (numner2 != 0) {
                            String res = numberFormat.format(numner1 / numner2 * 100);
                            nmgYlxm150000.setJygfhl(res + "%");
                        } else {
                            nmgYlxm150000.setJygfhl("0%");
                        }

                    }
                    //无主管分户率   （ 不动产分户数+房产分户数 ）/ （ 受邀请调查总户数-分户时已亡人注销户数-已废弃户数-  不是解放后建成的房屋不必办理不动产证的户数 -  无房户数 ）
                    if (nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getFcfhsl() > (nmgYlxm150000.getScdjts() - nmgYlxm150000.getYzwyyblts() - nmgYlxm150000.getWcsts() - nmgYlxm150000.getBsjgrcqwxfhts() - nmgYlxm150000.getCkhspts())) {
                        // The denominator is scdjts minus four exclusion counts. With non-negative
                        // counts, a negative denominator always takes this 100% branch, and a zero
                        // denominator reaches the else only with a zero numerator, which gives
                        // "0%".
                        nmgYlxm150000.setWygfhl("100%");
                    } else {
                        float numner1 = (nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getFcfhsl());
                        // Example: scdjts 20 minus exclusions 2, 1, 1 and 0 gives 16; a numerator
                        // of 8 then yields "50%".
                        float numner2 = (nmgYlxm150000.getScdjts() - nmgYlxm150000.getYzwyyblts() - nmgYlxm150000.getWcsts() - nmgYlxm150000.getBsjgrcqwxfhts() - nmgYlxm150000.getCkhspts());
                        if (numner2 != 0) {
                            String res = numberFormat.format(numner1 / numner2 * 100);
                            nmgYlxm150000.setWygfhl(res + "%");
                        } else {
                            nmgYlxm150000.setWygfhl("0%");
                        }
                    }
                    //有主管分户率 （ 不动产分户数 +  不动产预告分户数+  房产分户数）     /  （ 受邀请调查总户数-分户时已亡人注销户数-已废弃户数-  不是解放后建成的房屋不必办理不动产证的户数 -  无房户数 ）
                    if ((nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getBdcygfhsl() + nmgYlxm150000.getFcfhsl()) > (nmgYlxm150000.getScdjts() - nmgYlxm150000.getYzwyyblts() - nmgYlxm150000.getWcsts() - nmgYlxm150000.getBsjgrcqwxfhts() - nmgYlxm150000.getCkhspts())) {
                        // Uses the same reduced denominator as wygfhl, with bdcygfhsl added to the
                        // numerator.
                        nmgYlxm150000.setYygfhl("100%");
                    } else {
                        float numner1 = (nmgYlxm150000.getBdcfhsl() + nmgYlxm150000.getBdcygfhsl() + nmgYlxm150000.getFcfhsl());
                        float numner2 = (nmgYlxm150000.getScdjts() - nmgYlxm150000.getYzwyyblts() - nmgYlxm150000.getWcsts() - nmgYlxm150000.getBsjgrcqwxfhts() - nmgYlxm150000.getCkhspts());
                        if (numner2 != 0) {
                            String res = numberFormat.format(numner1 / numner2 * 100);
                            nmgYlxm150000.setYygfhl(res + "%");
                        } else {
                            nmgYlxm150000.setYygfhl("0%");
                        }
                    }
                    //更新项目信息
                    nmgFdcYlxmMapper.updateNmgFdcYlxmByMap(nmgYlxm150000);
                } catch (Exception e) {
                    // The failure goes to standard error rather than LOGGER, and the method's
                    // result becomes false.
                    e.printStackTrace();
                    response = false;
                }
            }
        }
        // True only if every project row finished without an exception.
        return response;
    }

    //批量生成 房地产历史遗留项目-住宅1 地籍号
    @Override
    public void handleNmgYlxmDjh() {
        // Each region is numbered independently, so sequence numbers restart per region.
        List<Map> regionList = cqjgService.getRegion("150000");
        if (CollectionUtils.isNotEmpty(regionList)) {
            for (Map region : regionList) {
                //区划代码
                String fdm = MapUtils.getString(region, "QHDM");
                Map map = new HashMap();
                map.put("fdm", fdm);
                // The sequence starts at 1 when a region has no numbered rows yet. It is a float,
                // which affects the xmxh text built below.
                float f = 1;
                //查询当前固化后最大项目序号
                NmgYlxmDjh nmgYlxmDjh = nmgFdcYlxmMapper.getMaxBaNmgYlxmDjh(map);
                if (nmgYlxmDjh != null && null != nmgYlxmDjh.getXh()) {
                    // Continues after the highest stored number; e.g. a maximum xh of 12 makes the
                    // first new row 13.
                    f = nmgYlxmDjh.getXh() + 1;
                }
                //查询原始地籍号表中 已固化地籍号
                List<NmgYlxmDjh> nmgYlxmDjhList = nmgFdcYlxmMapper.getBaNmgYlxmDjh(map);
                if (CollectionUtils.isNotEmpty(nmgYlxmDjhList)) {
                    for (NmgYlxmDjh nmgYlxmDjh1 : nmgYlxmDjhList) {
                        //生成主键
                        nmgYlxmDjh1.setId(UUIDGenerator.generate18());
                        //项目序号
                        nmgYlxmDjh1.setXh(f);
                        //项目序号+编号
                        nmgYlxmDjh1.setXmxh(nmgYlxmDjh1.getXmxh() + "_" + f);
                        // Numbers are consecutive in the order the mapper returns the rows.
                        f++;
                    }
                    int subCount = 500;
                    int length = nmgYlxmDjhList.size();
                    // Ceiling division: 1201 rows give (1201+499)/500 = 3 batches, covering 0–500,
                    // 500–1000 and 1000–1201.
                    int num = (length + subCount - 1) / subCount;
                    for (int i = 0; i < num; i++) {
                        List<NmgYlxmDjh> newList = new ArrayList();
                        int fromIndex = i * subCount;
                        // The last batch is clipped to the list length so subList stays in range.
                        int toIndex = (i + 1) * subCount < length ? (i + 1) * subCount : length;
                        // Copies the range into its own list, so the insert gets a standalone list
                        // instead of a subList view.
                        newList.addAll(nmgYlxmDjhList.subList(fromIndex, toIndex));
                        try {
                            // A failed batch is logged and skipped while later batches still run;
                            // the sequence numbers that batch held are not reused.
                            entityMapper.insertBatchSelective(newList);
                        } catch (Exception e) {
                            LOGGER.error("内蒙古 房地产遗留项目分类统计 NMG_YLXM_DJH表历史遗留-住宅1地籍号handleNmgYlxmDjh insertBatchSelective 异常", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * For every parcel with a djh, finds registration results of type 200, or of type 700 when
     * there are none. Then, for each unit number in those results, it leaves one NmgYlxm record
     * with the matching status. It keeps the first record already carrying that status, or
     * converts unreported ones, deletes the others, and inserts a new record when nothing is kept.
     * Nothing is transactional or caught here, so an exception ends the job with earlier writes
     * kept.
     */
    @Override
    public void handleNmgYlxm() {
        //查询 地籍号 不为空的 数据
        Example example = new Example(NmgYlxmDjh.class);
        // The database filter only excludes null; the isNotEmpty check inside the loop also skips
        // empty strings.
        example.createCriteria().andIsNotNull("djh");
        List<NmgYlxmDjh> nmgYlxmDjhList = entityMapper.selectByExample(example);
        LOGGER.info("handleNmgYlxm定时任务   遗留项目涉及地籍号总计：{} 个，执行时间：{}", CollectionUtils.isEmpty(nmgYlxmDjhList) ? 0 : nmgYlxmDjhList.size(), DateUtils.now());
        if (CollectionUtils.isNotEmpty(nmgYlxmDjhList)) {
            for (NmgYlxmDjh nmgYlxmDjh : nmgYlxmDjhList) {
                if (StringUtils.isNotEmpty(nmgYlxmDjh.getDjh())) {
                    //查询 历史遗留-住宅1 不动产分户项目不动产单元号 200
                    Map map = new HashMap();
                    map.put("djh", nmgYlxmDjh.getDjh());
                    // This map is reused for the type-700 query, with only djlx replaced, so the
                    // djh and bz filters apply there too.
                    map.put("bz", LSLYXM_ZZ1);
                    map.put("djlx", "200");
                    List<TjYlxmfl> tjYlxmfl_bdcfh_List = nmgFdcYlxmMapper.getTjYlxmflByMap(map);
                    LOGGER.info("handleNmgYlxm定时任务   地籍号：{} ，获取到不动产分户遗留项目不动产单元号：{}个", nmgYlxmDjh.getDjh(), CollectionUtils.isEmpty(tjYlxmfl_bdcfh_List) ? 0 : tjYlxmfl_bdcfh_List.size());
                    if (CollectionUtils.isNotEmpty(tjYlxmfl_bdcfh_List)) {
                        //根据不动产单元号查询 遗留项目有没有
                        for (TjYlxmfl tjYlxmfl : tjYlxmfl_bdcfh_List) {
                            Example example_ylxm = new Example(NmgYlxm.class);
                            // Records are matched by unit number alone, regardless of which
                            // project they belong to.
                            example_ylxm.createCriteria().andEqualTo("bdcdyh", tjYlxmfl.getBdcdyh());
                            List<NmgYlxm> nmgYlxmList = entityMapper.selectByExample(example_ylxm);
                            LOGGER.info("handleNmgYlxm定时任务   地籍号：{} ，获取到不动产预告分户遗留项目不动产单元号：{} 个", nmgYlxmDjh.getDjh(), CollectionUtils.isEmpty(nmgYlxmList) ? 0 : nmgYlxmList.size());
                            if (CollectionUtils.isNotEmpty(nmgYlxmList)) {
                                // The first pass finds the first record whose sfsb is "是", copies
                                // it into saveNmgYlxm and stops, so any later "是" records end up
                                // in the deletion list.
                                boolean bdcfh = false;
                                //加载最早保存的信息
                                NmgYlxm saveNmgYlxm = new NmgYlxm();
                                //需要删除的多余的数据
                                List<NmgYlxm> delNmgYlxmList = new ArrayList();
                                for (NmgYlxm nmgYlxm : nmgYlxmList) {
                                    //是上报的 不动产分户
                                    if (StringUtils.isNotEmpty(nmgYlxm.getSfsb()) && nmgYlxm.getSfsb().equals(YLXM_SFSB_BDCFH)) {
                                        bdcfh = true;
                                        //不动产证号为空
                                        if (StringUtils.isEmpty(nmgYlxm.getBdcqzh())) {
                                            // The missing certificate number is filled on the
                                            // record before copying, so the update below writes
                                            // it.
                                            nmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                        }
                                        try {
                                            // Spring's copyProperties takes source then target, so
                                            // values flow from the list record into saveNmgYlxm,
                                            // including its id.
                                            BeanUtils.copyProperties(nmgYlxm, saveNmgYlxm);
                                        } catch (Exception e) {
                                            LOGGER.error("nmgYlxm 赋值异常", e);
                                        }
                                        break;
                                    }
                                }
                                // When a kept record exists, every other id is queued for
                                // deletion. Otherwise each record with sfsb "否" or empty is
                                // converted and copied over saveNmgYlxm, so the last such record
                                // in list order is the one updated. Records with any other status
                                // are deleted.
                                for (NmgYlxm nmgYlxm : nmgYlxmList) {
                                    if (bdcfh) {
                                        //不是 最早保存的不动产证信息 就是多余的数据
                                        if (!StringUtils.equals(nmgYlxm.getId(), saveNmgYlxm.getId())) {
                                            delNmgYlxmList.add(nmgYlxm);
                                        }
                                    } else {
                                        //未上报的，改为不动产分户
                                        if ((StringUtils.isNotEmpty(nmgYlxm.getSfsb()) && nmgYlxm.getSfsb().equals(YLXM_SFSB_SB)) || StringUtils.isEmpty(nmgYlxm.getSfsb())) {
                                            nmgYlxm.setSfsb(YLXM_SFSB_BDCFH);
                                            if (StringUtils.isEmpty(nmgYlxm.getBdcqzh())) {
                                                nmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                            }
                                            try {
                                                BeanUtils.copyProperties(nmgYlxm, saveNmgYlxm);
                                            } catch (Exception e) {
                                                LOGGER.error("nmgYlxm 赋值异常", e);
                                            }
                                        } else {
                                            delNmgYlxmList.add(nmgYlxm);
                                        }
                                    }
                                }
                                // A non-empty id means a list record was copied, and the selective
                                // update writes only its non-null fields. Otherwise every record
                                // was queued for deletion and a new one is inserted.
                                if (StringUtils.isNotEmpty(saveNmgYlxm.getId())) {
                                    entityMapper.updateByPrimaryKeySelective(saveNmgYlxm);
                                } else {
                                    //生成遗留项目
                                    saveNmgYlxm.setId(UUIDGenerator.generate18());
                                    saveNmgYlxm.setSfsb(YLXM_SFSB_BDCFH);
                                    // sjly "1" and this bz text mark records created by this job
                                    // rather than entered by hand.
                                    saveNmgYlxm.setSjly("1");
                                    saveNmgYlxm.setBz("由报文抽取得到");
                                    saveNmgYlxm.setXmxh(nmgYlxmDjh.getXmxh());
                                    saveNmgYlxm.setXzqdm(nmgYlxmDjh.getXzqdm());
                                    saveNmgYlxm.setXzqmc(nmgYlxmDjh.getXzqmc());
                                    saveNmgYlxm.setXmmc(nmgYlxmDjh.getXmmc());
                                    saveNmgYlxm.setBdcdyh(tjYlxmfl.getBdcdyh());
                                    saveNmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                    // The building-name field takes the result's zl value.
                                    saveNmgYlxm.setLzmc(tjYlxmfl.getZl());
                                    entityMapper.insertSelective(saveNmgYlxm);
                                }
                                LOGGER.info("handleNmgYlxm 定时任务   不动产单元号：{} ，保存或更新的不动产分户信息：{} ", tjYlxmfl.getBdcdyh(), JSON.toJSONString(saveNmgYlxm));
                                // Deletions run after the save or insert, one primary-key delete
                                // per extra record.
                                if (CollectionUtils.isNotEmpty(delNmgYlxmList)) {
                                    LOGGER.info("handleNmgYlxm定时任务   不动产单元号：{} ，需要删除多余的非不动产分户遗留项目信息：{} ", tjYlxmfl.getBdcdyh(), JSON.toJSONString(delNmgYlxmList));
                                    for (NmgYlxm nmgYlxm : delNmgYlxmList) {
                                        entityMapper.deleteByPrimaryKey(NmgYlxm.class, nmgYlxm.getId());
                                    }
                                }
                            } else {
                                //生成遗留项目
                                NmgYlxm saveNmgYlxm = new NmgYlxm();
                                // With no existing record for the unit, a new reported record is
                                // built from the parcel row and the registration result.
                                saveNmgYlxm.setId(UUIDGenerator.generate18());
                                saveNmgYlxm.setSfsb(YLXM_SFSB_BDCFH);
                                saveNmgYlxm.setSjly("1");
                                saveNmgYlxm.setBz("由报文抽取得到");
                                saveNmgYlxm.setXmxh(nmgYlxmDjh.getXmxh());
                                saveNmgYlxm.setXzqdm(nmgYlxmDjh.getXzqdm());
                                saveNmgYlxm.setXzqmc(nmgYlxmDjh.getXzqmc());
                                saveNmgYlxm.setXmmc(nmgYlxmDjh.getXmmc());
                                saveNmgYlxm.setBdcdyh(tjYlxmfl.getBdcdyh());
                                saveNmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                saveNmgYlxm.setLzmc(tjYlxmfl.getZl());
                                entityMapper.insertSelective(saveNmgYlxm);
                            }
                        }
                    } else {
                        // Type 700 is queried only when type 200 returned nothing for this parcel.
                        map.put("djlx", "700");
                        List<TjYlxmfl> tjYlxmfl_bdcygfh_List = nmgFdcYlxmMapper.getTjYlxmflByMap(map);
                        if (CollectionUtils.isNotEmpty(tjYlxmfl_bdcygfh_List)) {
                            for (TjYlxmfl tjYlxmfl : tjYlxmfl_bdcygfh_List) {
                                Example example_ylxm = new Example(NmgYlxm.class);
                                example_ylxm.createCriteria().andEqualTo("bdcdyh", tjYlxmfl.getBdcdyh());
                                List<NmgYlxm> nmgYlxmList = entityMapper.selectByExample(example_ylxm);
                                if (CollectionUtils.isNotEmpty(nmgYlxmList)) {
                                    // Mirrors the type-200 branch with "是预告分户" as the kept status.
                                    // When no record has that status, records already marked "是"
                                    // are not "否" or empty, so they are deleted here.
                                    boolean bdcygfh = false;
                                    //加载最早保存的信息
                                    NmgYlxm saveNmgYlxm = new NmgYlxm();
                                    //需要删除的多余的数据
                                    List<NmgYlxm> delNmgYlxmList = new ArrayList();
                                    for (NmgYlxm nmgYlxm : nmgYlxmList) {
                                        //是上报的 不动产预告分户
                                        if (StringUtils.isNotEmpty(nmgYlxm.getSfsb()) && nmgYlxm.getSfsb().equals(YLXM_SFSB_BDCYGFH)) {
                                            bdcygfh = true;
                                            //不动产证号为空
                                            if (StringUtils.isEmpty(nmgYlxm.getBdcqzh())) {
                                                nmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                            }
                                            try {
                                                BeanUtils.copyProperties(nmgYlxm, saveNmgYlxm);
                                            } catch (Exception e) {
                                                LOGGER.error("nmgYlxm 赋值异常", e);
                                            }
                                            break;
                                        }
                                    }
                                    for (NmgYlxm nmgYlxm : nmgYlxmList) {
                                        if (bdcygfh) {
                                            //不是 最早保存的不动产证信息 就是多余的数据
                                            if (!StringUtils.equals(nmgYlxm.getId(), saveNmgYlxm.getId())) {
                                                delNmgYlxmList.add(nmgYlxm);
                                            }
                                        } else {
                                            //未上报的，改为不动产预告分户
                                            if ((StringUtils.isNotEmpty(nmgYlxm.getSfsb()) && nmgYlxm.getSfsb().equals(YLXM_SFSB_SB)) || StringUtils.isEmpty(nmgYlxm.getSfsb())) {
                                                nmgYlxm.setSfsb(YLXM_SFSB_BDCYGFH);
                                                if (StringUtils.isEmpty(nmgYlxm.getBdcqzh())) {
                                                    nmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                                }
                                                try {
                                                    BeanUtils.copyProperties(nmgYlxm, saveNmgYlxm);
                                                } catch (Exception e) {
                                                    LOGGER.error("nmgYlxm 赋值异常", e);
                                                }
                                            } else {
                                                delNmgYlxmList.add(nmgYlxm);
                                            }
                                        }
                                    }
                                    // Same choice as the type-200 branch: update the copied record
                                    // if there is one, otherwise insert a new one.
                                    if (StringUtils.isNotEmpty(saveNmgYlxm.getId())) {
                                        entityMapper.updateByPrimaryKeySelective(saveNmgYlxm);
                                    } else {
                                        //生成遗留项目
                                        saveNmgYlxm.setId(UUIDGenerator.generate18());
                                        saveNmgYlxm.setSfsb(YLXM_SFSB_BDCYGFH);
                                        saveNmgYlxm.setSjly("1");
                                        saveNmgYlxm.setBz("由报文抽取得到");
                                        saveNmgYlxm.setXmxh(nmgYlxmDjh.getXmxh());
                                        saveNmgYlxm.setXzqdm(nmgYlxmDjh.getXzqdm());
                                        saveNmgYlxm.setXzqmc(nmgYlxmDjh.getXzqmc());
                                        saveNmgYlxm.setXmmc(nmgYlxmDjh.getXmmc());
                                        saveNmgYlxm.setBdcdyh(tjYlxmfl.getBdcdyh());
                                        saveNmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                        saveNmgYlxm.setLzmc(tjYlxmfl.getZl());
                                        entityMapper.insertSelective(saveNmgYlxm);

                                    }
                                    // Logs the saved or updated record as JSON before any
                                    // deletions.
                                    LOGGER.info("handleNmgYlxm定时任务   不动产单元号：{} ，保存或更新的不动产预告分户信息：{} ", tjYlxmfl.getBdcdyh(), JSON.toJSONString(saveNmgYlxm));
                                    if (CollectionUtils.isNotEmpty(delNmgYlxmList)) {
                                        LOGGER.info("handleNmgYlxm定时任务   不动产单元号：{} ，需要删除多余的非不动产预告分户遗留项目信息：{} ", tjYlxmfl.getBdcdyh(), JSON.toJSONString(delNmgYlxmList));
                                        for (NmgYlxm nmgYlxm : delNmgYlxmList) {
                                            entityMapper.deleteByPrimaryKey(NmgYlxm.class, nmgYlxm.getId());
                                        }
                                    }
                                } else {
                                    //生成遗留项目
                                    NmgYlxm saveNmgYlxm = new NmgYlxm();
                                    saveNmgYlxm.setId(UUIDGenerator.generate18());
                                    // New records from this branch get the pre-notice status
                                    // instead of "是".
                                    saveNmgYlxm.setSfsb(YLXM_SFSB_BDCYGFH);
                                    saveNmgYlxm.setSjly("1");
                                    saveNmgYlxm.setBz("由报文抽取得到");
                                    saveNmgYlxm.setXmxh(nmgYlxmDjh.getXmxh());
                                    saveNmgYlxm.setXzqdm(nmgYlxmDjh.getXzqdm());
                                    saveNmgYlxm.setXzqmc(nmgYlxmDjh.getXzqmc());
                                    saveNmgYlxm.setXmmc(nmgYlxmDjh.getXmmc());
                                    saveNmgYlxm.setBdcdyh(tjYlxmfl.getBdcdyh());
                                    saveNmgYlxm.setBdcqzh(tjYlxmfl.getBdcqzh());
                                    saveNmgYlxm.setLzmc(tjYlxmfl.getZl());
                                    entityMapper.insertSelective(saveNmgYlxm);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除遗留项目楼幢信息及其房屋户室信息
     *
     * @param ljzid
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteYlxmLjz(String ljzid) {
        // Household rows are deleted before their building row, inside one transaction that is
        // rolled back on any exception.
        Example example = new Example(NmgYlxmFwhs.class);
        example.createCriteria().andEqualTo("ljzid", ljzid);
        entityMapper.deleteByExample(example);
        entityMapper.deleteByPrimaryKey(NmgYlxmLjz.class, ljzid);
    }

    @Override
    public NmgYlxmFwhs getNmgFdcYlfwhsByid(String fwhsid) {
        // Primary-key lookup through the generic mapper; the result is whatever the mapper returns
        // for a missing id.
        return entityMapper.selectByPrimaryKey(NmgYlxmFwhs.class, fwhsid);
    }

    @Override
    public NmgYlxmLjz getNmgFdcYlljzByid(String ljzid) {
        // Primary-key lookup of a building row through the generic mapper.
        return entityMapper.selectByPrimaryKey(NmgYlxmLjz.class, ljzid);
    }

    @Override
    public int editaddNmgFdcYlfwhs(NmgYlxmFwhs nmgYlxmFwhs) {
        // A null argument returns -1 without touching the database.
        if (nmgYlxmFwhs != null) {
            if (StringUtils.isEmpty(nmgYlxmFwhs.getFwhsid())) {
                // A new id is generated when none is set, so saveOrUpdate always gets a key;
                // existing ids are passed through unchanged.
                nmgYlxmFwhs.setFwhsid(UUIDGenerator.generate18());
            }
            return entityMapper.saveOrUpdate(nmgYlxmFwhs, nmgYlxmFwhs.getFwhsid());
        }
        return -1;
    }

    @Override
    public int delNmgFdcYlfwhs(NmgYlxmFwhs nmgYlxmFwhs) {
        // Any non-null id, including an empty string, reaches the delete; a null id returns -1.
        if (nmgYlxmFwhs.getFwhsid() != null || StringUtils.isNotEmpty(nmgYlxmFwhs.getFwhsid())) {
            return entityMapper.deleteByPrimaryKey(NmgYlxmFwhs.class, nmgYlxmFwhs.getFwhsid());
        }
        return -1;
    }
}

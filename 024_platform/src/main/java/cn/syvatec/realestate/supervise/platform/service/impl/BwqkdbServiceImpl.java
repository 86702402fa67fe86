package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.platform.dao.JgQkbdxzxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.NmQkdb.NmgJgQkbdxzxxMapper;
import cn.syvatec.realestate.supervise.platform.model.JgQkbdjlLog;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzbyzXx;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzqsXx;
import cn.syvatec.realestate.supervise.platform.service.BwqkdbService;
import cn.syvatec.realestate.supervise.platform.utils.ConstantsDataCompare;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BwqkdbServiceImpl implements BwqkdbService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BwqkdbServiceImpl.class);

    /**
     * Buffer size for the temporary-table batch inserts. A saveLs* call flushes its buffer when it
     * reaches this count, or earlier when the caller marks the row as the last one.
     */
    private static final int batchInsertSize = 3000;

    //比对失败
    private static final String BDZT_FAIL = "0";

    //比对成功
    private static final String BDZT_SUCCESS = "1";

    /**
     * Read once from region.qhdm when the class loads. Equal to 150000, it selects the nm branch
     * in both jobs and makes each of the three saveLs* methods fetch a sequence value for every id
     * it builds.
     */
    public static final String regionQhdm = AppConfig.getProperty("region.qhdm");

    /**
     * Used by both branches for the district and city code lists, the ingestion status, the
     * temporary-table deletes and batch inserts, the file-name lookups and the log reads. The nm
     * branch swaps in nmgJgQkbdxzxxMapper only for the compare queries and the unsettled-record
     * reads.
     */
    @Autowired
    private JgQkbdxzxxMapper jgQkbdxzxxMapper;

    @Autowired
    private NmgJgQkbdxzxxMapper nmgJgQkbdxzxxMapper;

    /**
     * Writes the per-table compare log through saveOrUpdate in saveQkbdjlLog.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * When true, each value table from the three maps gets an underscore and the district code
     * appended; value T for district D becomes T_D. That suffixed name is used both in the queries
     * and as the table name in the log, so switching this flag changes which log rows match.
     */
    private boolean shardingEnable = AppConfig.getBooleanProperty("platform.sharding.enable");


    /**
     * @Description 比对各区县缺失及不一致数据
     */
    @Override
    public void dataQksjCompare() {

    /**
     * 1. 获取所有区县代码
     * 2. 判断该区县代码数据是否入库
     * 3. 获取该区县代码下所有的业务表和比对表数据
     * 4. 获取当前比对时间，查询比对日志表，判断是否进行比对
     * 5. 进行比对
     * 6. 比对成功，记录比对日志，再次比对的时候，跳过已经比对的区县代码和对应的表
     * 7. 该区县代码所有表都比对成功，更新入库日志的比对状态
     */

        Boolean nm = false;

        // nm selects the NmgJgQkbdxzxxMapper queries, the province-level ingestion status lookup
        // and an ingestion month shifted back three months.
        if (StringUtils.equals(BwqkdbServiceImpl.regionQhdm, "150000")) {
            nm = true;
        }

        // 入库日志日期
        String dateStr = CalendarUtil.getNowTime("yyyy-MM");
        // In the nm branch the ingestion log is searched for the month three months before now. A
        // run in May looks for February, and a run in January looks for October of the previous
        // year, because Calendar.add rolls the year.
        if (nm) {
            // 当前时间前三个月
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -3);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            dateStr = sdf.format(calendar.getTime());
        }
        // qhdmList drives the per-district compare loop below. sjdmList only names the per-city
        // temporary tables, which are cleared first.
        List<String> qhdmList = jgQkbdxzxxMapper.getAllQxdm();
        List<String> sjdmList = jgQkbdxzxxMapper.getAllSjdm();
        //清空 临时表 数据
        LOGGER.info("-----开始删除临时表数据-----");
        // The three temporary tables of every city are emptied before any comparison, so they end
        // up holding only rows written by this run. Pairs already logged as successful for this
        // month are skipped below, so a second run in the same month does not rewrite those pairs'
        // rows after this clear.
        for (String sjdm : sjdmList) {
            String qsxxTableName = ConstantsDataCompare.JG_LSWXZQS_TABLE_PREFIX + sjdm;
            String dfqsxxTableName = ConstantsDataCompare.JG_LSWXZDFQS_TABLE_PREFIX + sjdm;
            String byzxxTableName = ConstantsDataCompare.JG_LSWXZZTBYZ_TABLE_PREFIX + sjdm;
            jgQkbdxzxxMapper.delLsWxzbwxx(qsxxTableName);
            jgQkbdxzxxMapper.delLsWxzbwxx(dfqsxxTableName);
            jgQkbdxzxxMapper.delLsWxzbwxx(byzxxTableName);
        }
        LOGGER.info("-----临时表数据删除完成-----");
        // bdsj is the compare-month stamp that is stored in the log and matched against it. Status
        // is therefore tracked per district, per table and per month, and a new month starts every
        // pair afresh.
        String bdsj = CalendarUtil.sdf_point_YM.format(new Date());
        System.out.println("对比代码总数为" + qhdmList.size());
        for (String qhdm : qhdmList) {
            System.out.println("开始对比代码：" + qhdm + "--------------------------------------------------------------------------");
            boolean compareSuccess = true;
            Map rkztMap = new HashMap<>();
            // The nm and non-nm lookups take the same district code and ingestion month but read
            // different ingestion records.
            if (nm) {
                //判断 省厅mdb 库是否入库
                rkztMap = jgQkbdxzxxMapper.getMdbRkztByXzqdmNm(qhdm, dateStr);
            } else {
                //判断 市库mdb 库是否入库
                rkztMap = jgQkbdxzxxMapper.getMdbRkztByXzqdm(qhdm, dateStr);
            }
            // Only a status map whose RKZT is 1 lets the district be compared. A null map or any
            // other status just logs that the data is not yet ingested. The map's ID is kept so
            // the ingestion record can be marked as compared at the end.
            if (rkztMap != null && StringUtils.equals(BDZT_SUCCESS, CommonUtil.formatEmptyValue(rkztMap.get("RKZT")))) {
                String mdbRzjlId = CommonUtil.formatEmptyValue(rkztMap.get("ID"));
                Set<String> bdcdyhTableMapKeySet = ConstantsDataCompare.bdcdyhTableMap.keySet();
                // Each entry pairs two tables. The key is queried as tablename1 for missing rows.
                // The value, with the district suffix when sharding is on, is tablename1 for
                // locally missing rows and for inconsistent rows.
                for (String bdcdyhTableMapKey : bdcdyhTableMapKeySet) {
                    String bdcdyhTableMapValue = ConstantsDataCompare.bdcdyhTableMap.get(bdcdyhTableMapKey);
                    if (shardingEnable){
                        bdcdyhTableMapValue = bdcdyhTableMapValue +"_" + qhdm;
                    }
                    // A fresh id is used unless the log already holds a failed record for this
                    // district, table and month. In that case its id is reused, so the retry is
                    // written under the same id instead of adding a second log row.
                    String id = UUIDGenerator.generate18();
                    JgQkbdjlLog jgQkbdjlLog = getBdztByXzqdmAndTableName(qhdm, bdcdyhTableMapValue, bdsj);

                    // A record already logged as successful this month skips the pair entirely, so
                    // a rerun resumes at the pairs that failed or were never reached.
                    if (jgQkbdjlLog != null && StringUtils.equals(jgQkbdjlLog.getBdzt(), BDZT_SUCCESS)) {
                        LOGGER.info("区县：{}, 表：{}, 已比对。", qhdm, bdcdyhTableMapValue);
                        continue;
                    } else if (jgQkbdjlLog != null && StringUtils.equals(jgQkbdjlLog.getBdzt(), BDZT_FAIL)) {
                        id = jgQkbdjlLog.getId();
                    }

                    // All three queries and their inserts share one try. An exception in any of
                    // them marks only this pair as failed, and the loop carries on with the next
                    // pair.
                    try {
                        //-------缺失数据比对------------------------------------------------------------
                        List<Map> bdcdyhTableXxs = new ArrayList<>();
                        if (nm) {
                            // Missing rows come from querying the key table first and the value
                            // table second. They are recorded with the key table as lybm in the
                            // missing temporary table.
                            bdcdyhTableXxs = nmgJgQkbdxzxxMapper.getBdcdyhTableQsXxByQxdm(bdcdyhTableMapKey, bdcdyhTableMapValue, qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcdyhTableMapKey + " 比对表 tablename2：" + bdcdyhTableMapValue + " 比对数据量：" + bdcdyhTableXxs.size());
                        } else {
                            //bdcdyh tablename1
                            bdcdyhTableXxs = jgQkbdxzxxMapper.getBdcdyhTableQsXxByQxdm(bdcdyhTableMapKey, bdcdyhTableMapValue, qhdm);
                        }

                        // An empty result writes nothing. The insert helpers are only called with
                        // at least one row, so the row that carries their last-row flush is always
                        // reached.
                        if (CollectionUtils.isNotEmpty(bdcdyhTableXxs)) {
                            LOGGER.info(bdcdyhTableMapValue + " 缺失数据量：" + bdcdyhTableXxs.size());
                            insertBdcdyhLsQsxx(bdcdyhTableXxs, qhdm, bdcdyhTableMapKey);
                        } else {
                            LOGGER.info(bdcdyhTableMapValue + " 缺失数据量：0");
                        }
                        // -------地方缺失数据比对-------------------------------------------------------------
                        List<Map> bdcdyhJrkXxs = new ArrayList<>();
                        if (nm) {
                            // Locally missing rows use the same query with the two tables swapped.
                            // They are recorded with the value table as lybm in the locally
                            // missing temporary table.
                            bdcdyhJrkXxs = nmgJgQkbdxzxxMapper.getBdcdyhTableQsXxByQxdm(bdcdyhTableMapValue, bdcdyhTableMapKey, qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcdyhTableMapValue + " 比对表 tablename2：" + bdcdyhTableMapKey + " 比对数据量：" + bdcdyhJrkXxs.size());
                        } else {
                            //bdcdyh tablename1
                            bdcdyhJrkXxs = jgQkbdxzxxMapper.getBdcdyhTableQsXxByQxdm(bdcdyhTableMapValue, bdcdyhTableMapKey, qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcdyhJrkXxs)) {
                            LOGGER.info(bdcdyhTableMapKey + " 地方缺失数据量：" + bdcdyhJrkXxs.size());
                            insertBdcdyhLsDfQsxx(bdcdyhJrkXxs, qhdm, bdcdyhTableMapValue);
                        } else {
                            LOGGER.info(bdcdyhTableMapKey + " 地方缺失数据量：0");
                        }
                        //--------不一致数据比对--------------------------------------------------
                        List<Map> bdcdyhByzXxs = new ArrayList<>();
                        if (nm) {
                            // Inconsistent rows compare the value table against the key table.
                            // They go to the inconsistency temporary table with type 1 and the
                            // value table as lybm.
                            bdcdyhByzXxs = nmgJgQkbdxzxxMapper.getBdcdyhTableByzXxByQxdm(bdcdyhTableMapValue, bdcdyhTableMapKey, qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcdyhTableMapValue + " 比对表 tablename2：" + bdcdyhTableMapKey + " 比对数据量：" + bdcdyhByzXxs.size());
                        } else {
                            bdcdyhByzXxs = jgQkbdxzxxMapper.getBdcdyhTableByzXxByQxdm(bdcdyhTableMapValue, bdcdyhTableMapKey, qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcdyhByzXxs)) {
                            LOGGER.info(bdcdyhTableMapKey + "&" + bdcdyhTableMapValue + " 不一致数据量：" + bdcdyhByzXxs.size());
                            insertZtLsByzxx(bdcdyhByzXxs, qhdm, bdcdyhTableMapValue);
                        } else {
                            LOGGER.info(bdcdyhTableMapKey + "&" + bdcdyhTableMapValue + " 不一致数据量：0");
                        }

                        // A pair is logged as a success only after all three queries and their
                        // writes have finished.
                        saveQkbdjlLog(id, qhdm, bdcdyhTableMapValue, BDZT_SUCCESS, bdsj);
                    } catch (Exception e) {
                        // One failed pair sets compareSuccess to false for the whole district, so
                        // its ingestion record is not marked as compared. Only e.getMessage() is
                        // logged, not the stack trace.
                        compareSuccess = false;
                        saveQkbdjlLog(id, qhdm, bdcdyhTableMapValue, BDZT_FAIL, bdsj);
                        LOGGER.error("区县：{}, 表：{}。比对失败，异常信息：{}", qhdm, bdcdyhTableMapValue, e.getMessage());
                    }
                }
                // The second map repeats the same three steps. Rows are keyed on BDCDJZMH and
                // recorded with type 2.
                Set<String> bdcdjzmhTableMapKeySet = ConstantsDataCompare.bdcdjzmhTableMap.keySet();
                for (String bdcdjzmhTableMapKey : bdcdjzmhTableMapKeySet) {
                    String bdcdjzmhTableMapValue = ConstantsDataCompare.bdcdjzmhTableMap.get(bdcdjzmhTableMapKey);
                    if (shardingEnable){
                        bdcdjzmhTableMapValue = bdcdjzmhTableMapValue +"_" + qhdm;
                    }
                    // The same skip rule and id reuse apply as in the first map.
                    String id = UUIDGenerator.generate18();
                    JgQkbdjlLog jgQkbdjlLog = getBdztByXzqdmAndTableName(qhdm, bdcdjzmhTableMapValue, bdsj);
                    if (jgQkbdjlLog != null && StringUtils.equals(jgQkbdjlLog.getBdzt(), BDZT_SUCCESS)) {
                        LOGGER.info("区县：{}, 表：{}, 已比对。", qhdm, bdcdjzmhTableMapValue);
                        continue;
                    } else if (jgQkbdjlLog != null && StringUtils.equals(jgQkbdjlLog.getBdzt(), BDZT_FAIL)) {
                        id = jgQkbdjlLog.getId();
                    }
                    try {
                        //-------缺失数据比对------------------------------------------------------------
                        List<Map> bdcdjzmhTableXxs = new ArrayList<>();
                        if (nm) {
                            bdcdjzmhTableXxs = nmgJgQkbdxzxxMapper.getBdcdjzmhTableQsXxByQxdm(bdcdjzmhTableMapKey, bdcdjzmhTableMapValue,qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcdjzmhTableMapKey + " 比对表 tablename2：" + bdcdjzmhTableMapValue + " 比对数据量：" + bdcdjzmhTableXxs.size());
                        } else {
                            bdcdjzmhTableXxs = jgQkbdxzxxMapper.getBdcdjzmhTableQsXxByQxdm(bdcdjzmhTableMapKey, bdcdjzmhTableMapValue,qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcdjzmhTableXxs)) {
                            LOGGER.info(bdcdjzmhTableMapValue + " 缺失数据量：" + bdcdjzmhTableXxs.size());
                            insertBdcdjzmhLsQsxx(bdcdjzmhTableXxs, qhdm, bdcdjzmhTableMapKey);
                        } else {
                            LOGGER.info(bdcdjzmhTableMapValue + " 缺失数据量：0");
                        }
                        // -------地方缺失数据比对-------------------------------------------------------------
                        List<Map> bdcdjzmhJrkXxs = new ArrayList<>();
                        if (nm) {
                            bdcdjzmhJrkXxs = nmgJgQkbdxzxxMapper.getBdcdjzmhTableQsXxByQxdm(bdcdjzmhTableMapValue, bdcdjzmhTableMapKey,qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcdjzmhTableMapValue + " 比对表 tablename2：" + bdcdjzmhTableMapKey + " 比对数据量：" + bdcdjzmhJrkXxs.size());
                        } else {
                            bdcdjzmhJrkXxs = jgQkbdxzxxMapper.getBdcdjzmhTableQsXxByQxdm(bdcdjzmhTableMapValue, bdcdjzmhTableMapKey,qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcdjzmhJrkXxs)) {
                            LOGGER.info(bdcdjzmhTableMapKey + " 地方缺失数据量：" + bdcdjzmhJrkXxs.size());
                            insertBdcdjzmhLsDfQsxx(bdcdjzmhJrkXxs, qhdm, bdcdjzmhTableMapValue);
                        } else {
                            LOGGER.info(bdcdjzmhTableMapKey + " 地方缺失数据量：0");
                        }

                        // --------不一致数据比对--------------------------------------------------
                        List<Map> bdcdjzmhByzXxs = new ArrayList<>();
                        if (nm) {
                            bdcdjzmhByzXxs = nmgJgQkbdxzxxMapper.getBdcdjzmhTableByzXxByQxdm(bdcdjzmhTableMapValue, bdcdjzmhTableMapKey,qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcdjzmhTableMapValue + " 比对表 tablename2：" + bdcdjzmhTableMapKey + " 比对数据量：" + bdcdjzmhByzXxs.size());
                        } else {
                            bdcdjzmhByzXxs = jgQkbdxzxxMapper.getBdcdjzmhTableByzXxByQxdm(bdcdjzmhTableMapValue, bdcdjzmhTableMapKey,qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcdjzmhByzXxs)) {
                            LOGGER.info(bdcdjzmhTableMapKey + "&" + bdcdjzmhTableMapValue + " 不一致数据量：" + bdcdjzmhByzXxs.size());
                            insertQsztLsByzxx(bdcdjzmhByzXxs, qhdm, bdcdjzmhTableMapValue);
                        } else {
                            LOGGER.info(bdcdjzmhTableMapKey + "&" + bdcdjzmhTableMapValue + " 不一致数据量：0");
                        }
                        saveQkbdjlLog(id, qhdm, bdcdjzmhTableMapValue, BDZT_SUCCESS, bdsj);

                    } catch (Exception e) {
                        compareSuccess = false;
                        saveQkbdjlLog(id, qhdm, bdcdjzmhTableMapValue, BDZT_FAIL, bdsj);
                        LOGGER.error("区县：{}, 表：{}。比对失败，异常信息：{}", qhdm, bdcdjzmhTableMapValue, e.getMessage());
                    }
                }
                // The third map runs the same three steps, with rows keyed on BDCQZH and recorded
                // with type 3. The three maps run in this fixed order for every ingested district.
                Set<String> bdcqzhTableMapKeySet = ConstantsDataCompare.bdcqzhTableMap.keySet();
                for (String bdcqzhTableMapKey : bdcqzhTableMapKeySet) {
                    String bdcqzhTableMapValue = ConstantsDataCompare.bdcqzhTableMap.get(bdcqzhTableMapKey);
                    if (shardingEnable){
                        bdcqzhTableMapValue = bdcqzhTableMapValue +"_" + qhdm;
                    }
                    String id = UUIDGenerator.generate18();
                    JgQkbdjlLog jgQkbdjlLog = getBdztByXzqdmAndTableName(qhdm, bdcqzhTableMapValue, bdsj);
                    if (jgQkbdjlLog != null && StringUtils.equals(jgQkbdjlLog.getBdzt(), BDZT_SUCCESS)) {
                        LOGGER.info("区县：{}, 表：{}, 已比对。", qhdm, bdcqzhTableMapValue);
                        continue;
                    } else if (jgQkbdjlLog != null && StringUtils.equals(jgQkbdjlLog.getBdzt(), BDZT_FAIL)) {
                        id = jgQkbdjlLog.getId();
                    }
                    try {
                        //-------缺失数据比对------------------------------------------------------------
                        List<Map> bdcqzhTableXxs = new ArrayList<>();
                        if (nm) {
                            bdcqzhTableXxs = nmgJgQkbdxzxxMapper.getBdcqzhTableQsXxByQxdm(bdcqzhTableMapKey, bdcqzhTableMapValue,qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcqzhTableMapKey + " 比对表 tablename2：" + bdcqzhTableMapValue + " 比对数据量：" + bdcqzhTableXxs.size());
                        } else {
                            bdcqzhTableXxs = jgQkbdxzxxMapper.getBdcqzhTableQsXxByQxdm(bdcqzhTableMapKey, bdcqzhTableMapValue,qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcqzhTableXxs)) {
                            LOGGER.info(bdcqzhTableMapValue + " 缺失数据量：" + bdcqzhTableXxs.size());
                            insertBdcqzhLsQsxx(bdcqzhTableXxs, qhdm, bdcqzhTableMapKey);
                        } else {
                            LOGGER.info(bdcqzhTableMapValue + " 缺失数据量：0");
                        }
                        // -------地方缺失数据比对-------------------------------------------------------------
                        List<Map> bdcqzhJrkXxs = new ArrayList<>();
                        if (nm) {
                            bdcqzhJrkXxs = nmgJgQkbdxzxxMapper.getBdcqzhTableQsXxByQxdm(bdcqzhTableMapValue, bdcqzhTableMapKey,qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcqzhTableMapValue + " 比对表 tablename2：" + bdcqzhTableMapKey + " 比对数据量：" + bdcqzhJrkXxs.size());
                        } else {
                            bdcqzhJrkXxs = jgQkbdxzxxMapper.getBdcqzhTableQsXxByQxdm(bdcqzhTableMapValue, bdcqzhTableMapKey,qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcqzhJrkXxs)) {
                            LOGGER.info(bdcqzhTableMapKey + " 地方缺失数据量：" + bdcqzhJrkXxs.size());
                            insertBdcqzhLsDfQsxx(bdcqzhJrkXxs, qhdm, bdcqzhTableMapValue);
                        } else {
                            LOGGER.info(bdcqzhTableMapKey + " 地方缺失数据量：0");
                        }
                        // --------不一致数据比对--------------------------------------------------
                        List<Map> bdcqzhByzXxs = new ArrayList<>();
                        if (nm) {
                            bdcqzhByzXxs = nmgJgQkbdxzxxMapper.getBdcqzhTableByzXxByQxdm(bdcqzhTableMapValue, bdcqzhTableMapKey,qhdm);
                            System.out.println("区县：" + qhdm + " 比对表 tablename1：" + bdcqzhTableMapValue + " 比对表 tablename2：" + bdcqzhTableMapKey + " 比对数据量：" + bdcqzhByzXxs.size());
                        } else {
                            bdcqzhByzXxs = jgQkbdxzxxMapper.getBdcqzhTableByzXxByQxdm(bdcqzhTableMapValue, bdcqzhTableMapKey,qhdm);
                        }
                        if (CollectionUtils.isNotEmpty(bdcqzhByzXxs)) {
                            LOGGER.info(bdcqzhTableMapKey + "&" + bdcqzhTableMapValue + " 不一致数据量：" + bdcqzhByzXxs.size());
                            insertBdcqzhQsztByzxx(bdcqzhByzXxs, qhdm, bdcqzhTableMapValue);
                        } else {
                            LOGGER.info(bdcqzhTableMapKey + "&" + bdcqzhTableMapValue + " 不一致数据量：0");
                        }
                        saveQkbdjlLog(id, qhdm, bdcqzhTableMapValue, BDZT_SUCCESS, bdsj);
                    } catch (Exception e) {
                        compareSuccess = false;
                        saveQkbdjlLog(id, qhdm, bdcqzhTableMapValue, BDZT_FAIL, bdsj);
                        LOGGER.error("区县：{}, 表：{}。比对失败，异常信息：{}", qhdm, bdcqzhTableMapValue, e.getMessage());
                    }
                }
                // This is reached after all three maps. If every pair succeeded or had already
                // succeeded this month, the ingestion record's status is set to 1. Skipped pairs
                // leave compareSuccess true.
                if (compareSuccess) {

                    jgQkbdxzxxMapper.updateJgMdbRzjlBdzt(BDZT_SUCCESS, mdbRzjlId);
                }
            } else {
                // Districts that are not yet ingested are not logged in the compare log, so they
                // are tried again in full on the next run.
                LOGGER.info("区划代码：{}, MDB数据尚未入库。", qhdm);
            }
            System.out.println("对比代码：" + qhdm + "结束--------------------------------------------------------------------------");

        }
    }

    /**
     * Settlement job. It acts only when the extraction status reports SJCQZT as 1. For each city
     * code it saves the temporary rows into the unsettled tables, then tries to settle every
     * unsettled missing, locally missing and inconsistent record. The status record's id is passed
     * to updateSjbdztByDate at the end, whether or not settlement ran.
     */
    @Override
    public void dataQkxzTjCompare() {
        Boolean nm = false;
        if (StringUtils.equals(BwqkdbServiceImpl.regionQhdm, "150000")) {
            nm = true;
        }
        //判断数据抽取完成
        Map sjcqztMap = jgQkbdxzxxMapper.getSjcqztByDate();
        String sjcqzt = CommonUtil.formatEmptyValue(sjcqztMap.get("SJCQZT"));
        String id = CommonUtil.formatEmptyValue(sjcqztMap.get("ID"));
        // Any status other than 1, including an empty one, skips straight to the final update.
        if (StringUtils.isNotBlank(sjcqzt) && StringUtils.equals(sjcqzt, BDZT_SUCCESS)) {
            // For each city code, nine table names are built from prefixes plus that code:
            // unsettled, settled and temporary, for each of the three record kinds.
            List<String> sjdms = jgQkbdxzxxMapper.getAllSjdm();//获取所有市级代码
            //开始销账
            for (String sjdm : sjdms) {
                //缺失数据表清单
                String qsxxTableName = ConstantsDataCompare.JG_WXZQS_TABLE_PREFIX + sjdm;
                //地方缺失数据表
                String dfqsxxTableName = ConstantsDataCompare.JG_WXZDFQS_TABLE_PREFIX + sjdm;
                //不一致数据表
                String byzxxTableName = ConstantsDataCompare.JG_WXZZTBYZ_TABLE_PREFIX + sjdm;
                //已销账缺失数据表清单
                String yxzQsxxTableName = ConstantsDataCompare.JG_YXZQS_TABLE_PREFIX + sjdm;
                //已销账地方缺失数据表
                String yxzDfQsxxTableName = ConstantsDataCompare.JG_YXZDFQS_TABLE_PREFIX + sjdm;
                //已销账不一致数据表
                String yxzByzxxTableName = ConstantsDataCompare.JG_YXZZTBYZ_TABLE_PREFIX + sjdm;
                //临时未销账缺失数据表
                String lsqsxxTableName = ConstantsDataCompare.JG_LSWXZQS_TABLE_PREFIX + sjdm;

                //保存未销账缺失信息
                saveWxzQsxx(qsxxTableName, lsqsxxTableName);
                LOGGER.info("大市代码：" + sjdm + "未销账缺失信息表保存完成");
                //------------
                String lsdfqsxxTableName = ConstantsDataCompare.JG_LSWXZDFQS_TABLE_PREFIX + sjdm;
                //保存未销账地方缺失信息
                saveWxzDfQsxx(dfqsxxTableName, lsdfqsxxTableName);
                LOGGER.info("大市代码：" + sjdm + "未销账地方缺失信息表保存完成");
                //------------
                String lsbyzxxTableName = ConstantsDataCompare.JG_LSWXZZTBYZ_TABLE_PREFIX + sjdm;
                //保存未销账不一致信息
                saveWxzByzxx(byzxxTableName, lsbyzxxTableName);
                LOGGER.info("大市代码：" + sjdm + "未销账不一致信息表保存完成");

                //开始处理缺失数据——————————————————————————————————————————————————————————————————————————
                List<JgWxzqsXx> jgWxzqsXxList = new ArrayList<>();
                // Unsettled missing records are read after the unsettled table has been filled
                // from the temporary table just above, so this run's comparison results are
                // included.
                if (nm) {
                    jgWxzqsXxList = nmgJgQkbdxzxxMapper.getWxzQsxxSjsj(qsxxTableName);
                } else {
                    jgWxzqsXxList = jgQkbdxzxxMapper.getWxzQsxxSjsj(qsxxTableName);
                }
                // qslx decides how report files are found. Type 1 uses the bdcdyh in qslxh; type 2
                // uses the bdcdjzmh plus a table name taken from bdcdjzmhTableMap; any other type
                // uses the bdcqzh plus a table name from bdcqzhTableMap.
                for (JgWxzqsXx jgWxzqsXx : jgWxzqsXxList) {
                    String lybm = jgWxzqsXx.getLybm();
                    String qslx = jgWxzqsXx.getQslx();
                    List<String> fileNames = new ArrayList<>();
                    //qslx 类型(1-不动产单元号 2-不动产登记证明号 3-不动产权证号)
                    if (StringUtils.equals(qslx, "1")) {
                        //如果是不动产单元号
                        String bdcdyh = jgWxzqsXx.getQslxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcdyh(bdcdyh);
                    } else if (StringUtils.equals(qslx, "2")) {
                        // lybm is used as a key of bdcdjzmhTableMap, and the mapped table name
                        // jrkbm is passed to the file-name query together with the number.
                        String jrkbm = ConstantsDataCompare.bdcdjzmhTableMap.get(lybm);
                        String bdcdjzmh = jgWxzqsXx.getQslxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcdjzmh(bdcdjzmh, jrkbm);
                    } else {
                        String jrkbm = ConstantsDataCompare.bdcqzhTableMap.get(lybm);
                        String bdcqzh = jgWxzqsXx.getQslxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcqzh(bdcqzh, jrkbm);
                    }
                    // A record with no matching files is left in the unsettled table for a later
                    // run.
                    if (CollectionUtils.isNotEmpty(fileNames)) {
                        // 逐个上报报文文件进行销账
                        for (String fileName : fileNames) {
                            // Each file is posted in its own try. An exception for one file, from
                            // the HTTP call, the JSON parsing or the settlement writes, is logged
                            // with its stack trace, and the next file is still tried.
                            try {
                                // The endpoint is server.url plus /bwrzldb/qkbwxz. It is read from
                                // config for every file, and fileName is the only parameter sent.
                                String url = AppConfig.getProperty("server.url") + "/bwrzldb/qkbwxz";
                                Map<String, Object> paraMap = new HashMap<>();
                                paraMap.put("fileName", fileName);
                                String response = HttpClientUtil.sendHttpDataClient(url, paraMap);
                                JSONObject jsonObject = JSON.parseObject(response);
                                String code = jsonObject.getString("code");
                                // Only a reply code of 0000 settles the record. Any other code
                                // leaves it unsettled and writes no log line.
                                if (StringUtils.equals(code, "0000")) {
                                    //销账成功后，将未销账数据添加至已销账表，并删除未销账缺失信息表中的数据
                                    LOGGER.info("省报文上报成功，{}", fileName);
                                    // Settlement happens inside the file loop, once for each file
                                    // that returns 0000.
                                    handleWxzQsXxToYxzxx(jgWxzqsXx, yxzQsxxTableName, qsxxTableName);
                                }
                            } catch (Exception e) {
                                LOGGER.error("省报文报部销账异常：" + e.getMessage(), e);
                            }
                        }
                    }
                }
                //处理完成-------------------------------------------------
                //地方缺失数据 未销账
                List<JgWxzqsXx> jgWxzDfqsXxList = new ArrayList<>();
                if (nm) {
                    jgWxzDfqsXxList = nmgJgQkbdxzxxMapper.getWxzQsxxSjsj(dfqsxxTableName);
                } else {
                    jgWxzDfqsXxList = jgQkbdxzxxMapper.getWxzQsxxSjsj(dfqsxxTableName);
                }
                // Locally missing records use the same file lookup and settlement. They move into
                // the settled locally missing table and are deleted from the unsettled one.
                for (JgWxzqsXx jgWxzqsXx : jgWxzDfqsXxList) {
                    String lybm = jgWxzqsXx.getLybm();
                    String qslx = jgWxzqsXx.getQslx();
                    List<String> fileNames = new ArrayList<>();

                    if (StringUtils.equals(qslx, "1")) {
                        //如果是不动产单元号
                        String bdcdyh = jgWxzqsXx.getQslxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcdyh(bdcdyh);
                    } else if (StringUtils.equals(qslx, "2")) {
                        String jrkbm = ConstantsDataCompare.bdcdjzmhTableMap.get(lybm);
                        String bdcdjzmh = jgWxzqsXx.getQslxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcdjzmh(bdcdjzmh, jrkbm);
                    } else {
                        String jrkbm = ConstantsDataCompare.bdcqzhTableMap.get(lybm);
                        String bdcqzh = jgWxzqsXx.getQslxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcqzh(bdcqzh, jrkbm);
                    }
                    if (CollectionUtils.isNotEmpty(fileNames)) {
                        // 逐个上报报文文件进行销账
                        for (String fileName : fileNames) {
                            try {
                                String url = AppConfig.getProperty("server.url") + "/bwrzldb/qkbwxz";
                                Map<String, Object> paraMap = new HashMap<>();
                                paraMap.put("fileName", fileName);
                                String response = HttpClientUtil.sendHttpDataClient(url, paraMap);
                                JSONObject jsonObject = JSON.parseObject(response);
                                String code = jsonObject.getString("code");
                                if (StringUtils.equals(code, "0000")) {
                                    LOGGER.info("省报文上报成功，{}", fileName);
                                    handleWxzQsXxToYxzxx(jgWxzqsXx,
                                            yxzDfQsxxTableName, dfqsxxTableName);
                                }
                            } catch (Exception e) {
                                LOGGER.error("省报文报部销账异常：" + e.getMessage(), e);
                            }
                        }
                    }

                }

                //不一致数据
                List<JgWxzbyzXx> jgWxzbyzXxList = new ArrayList<>();
                // Inconsistent records take their type from byzlx and their number from byzlxh
                // instead of qslx and qslxh. They are read through getWxzYxzxxSjsj as JgWxzbyzXx
                // objects.
                if (nm) {
                    jgWxzbyzXxList = nmgJgQkbdxzxxMapper.getWxzYxzxxSjsj(byzxxTableName);
                } else {
                    jgWxzbyzXxList = jgQkbdxzxxMapper.getWxzYxzxxSjsj(byzxxTableName);
                }
                for (JgWxzbyzXx jgWxzbyzXx : jgWxzbyzXxList) {
                    String lybm = jgWxzbyzXx.getLybm();
                    //qslx 取 byzlx 字段  (不一致证类型)
                    String qslx = jgWxzbyzXx.getByzlx();
                    List<String> fileNames = new ArrayList<>();

                    if (StringUtils.equals(qslx, "1")) {
                        //如果是不动产单元号
                        String bdcdyh = jgWxzbyzXx.getByzlxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcdyh(bdcdyh);
                    } else if (StringUtils.equals(qslx, "2")) {
                        String jrkbm = ConstantsDataCompare.bdcdjzmhTableMap.get(lybm);
                        String bdcdjzmh = jgWxzbyzXx.getByzlxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcdjzmh(bdcdjzmh, jrkbm);
                    } else {
                        String jrkbm = ConstantsDataCompare.bdcqzhTableMap.get(lybm);
                        String bdcqzh = jgWxzbyzXx.getByzlxh();
                        fileNames = jgQkbdxzxxMapper.getFileNamesByBdcqzh(bdcqzh, jrkbm);
                    }
                    if (CollectionUtils.isNotEmpty(fileNames)) {
                        // 逐个上报报文文件进行销账
                        for (String fileName : fileNames) {
                            try {
                                String url = AppConfig.getProperty("server.url") + "/bwrzldb/qkbwxz";
                                Map<String, Object> paraMap = new HashMap<>();
                                paraMap.put("fileName", fileName);
                                String response = HttpClientUtil.sendHttpDataClient(url, paraMap);
                                JSONObject jsonObject = JSON.parseObject(response);
                                String code = jsonObject.getString("code");
                                if (StringUtils.equals(code, "0000")) {
                                    LOGGER.info("省报文上报成功，{}", fileName);
                                    // Settled inconsistent records are moved with the
                                    // inconsistency variant, which writes to the settled
                                    // inconsistency table.
                                    handleWxzByzXxToYxzxx(jgWxzbyzXx,
                                            yxzByzxxTableName, byzxxTableName);
                                }
                            } catch (Exception e) {
                                LOGGER.error("省报文报部销账异常：" + e.getMessage(), e);
                            }
                        }
                    }

                }
                // This line is reached for each city code, whether or not any record was settled.
                LOGGER.info("大市代码：" + sjdm + ", 销账完成。");
            }
        }
        //更新同步标识
        jgQkbdxzxxMapper.updateSjbdztByDate(id);
    }

    /**
     * 销账成功后，将未销账数据添加至已销账表，并删除未销账缺失信息表中的数据
     *
     * @param jgWxzqsXx
     * @param yxzTableName
     * @param wxzTableName
     */
    private void handleWxzQsXxToYxzxx(JgWxzqsXx jgWxzqsXx, String yxzTableName, String wxzTableName) {
        //未销账数据 id
        String wxzId = jgWxzqsXx.getId();
        //添加入 已销账 表中
        //参数1 完善信息
        jgWxzqsXx.setXzy("1");
        // The record object itself becomes the insert parameter: xzy 1 and xzsj now mark it
        // settled, and tablename points the insert at the settled table. The original id was
        // captured first so the delete can use it. The insert comes before the delete, so a
        // failing insert throws before the unsettled row is removed.
        jgWxzqsXx.setXzsj(new Date());
        //参数2 设置存储表名
        jgWxzqsXx.setTablename(yxzTableName);
        //执行添加操作
        saveYxzQsBwxx(jgWxzqsXx);
        //已销账存储后，删除未销账缺失信息表中的数据
        //1.表名  2.id
        jgQkbdxzxxMapper.delWxzBwxxById(wxzTableName, wxzId);
    }

    /**
     * Does the same move as handleWxzQsXxToYxzxx for inconsistent records: mark the record
     * settled, insert it into yxzTableName, then delete it by its unsettled id from wxzTableName.
     * An exception from either call goes up to the caller's per-file catch.
     */
    private void handleWxzByzXxToYxzxx(JgWxzbyzXx jgWxzbyzXx, String yxzTableName, String wxzTableName) {
        //未销账数据 id
        String wxzId = jgWxzbyzXx.getId();
        //添加入 已销账 表中
        //参数1 完善信息
        jgWxzbyzXx.setXzy("1");
        jgWxzbyzXx.setXzsj(new Date());
        //参数2 设置存储表名
        jgWxzbyzXx.setTablename(yxzTableName);
        //执行添加操作
        saveYxzByzBwxx(jgWxzbyzXx);
        //已销账存储后，删除未销账不一致信息表中的数据
        //1.表名  2.id
        jgQkbdxzxxMapper.delWxzBwxxById(wxzTableName, wxzId);
    }

    /**
     * The only argument is the record, so the settled table name travels in the tablename field
     * that the caller sets beforehand.
     */
    private void saveYxzQsBwxx(JgWxzqsXx jgWxzqsXx) {
        jgQkbdxzxxMapper.insertYxzQsxx(jgWxzqsXx);
    }


    /**
     * Inconsistency counterpart of saveYxzQsBwxx; the target table also comes from the record's
     * tablename.
     */
    private void saveYxzByzBwxx(JgWxzbyzXx jgWxzbyzXx) {
        jgQkbdxzxxMapper.insertYxzByzxx(jgWxzbyzXx);
    }


    /**
     * Passes the unsettled missing table first and the temporary missing table second to the
     * mapper, which saves the temporary rows as unsettled records.
     */
    private void saveWxzQsxx(String wxzTableName, String lsTableName) {
        jgQkbdxzxxMapper.insertWxzQsxx(wxzTableName, lsTableName);
    }

    /**
     * Same call shape for the locally missing tables.
     */
    private void saveWxzDfQsxx(String wxzTableName, String lsTableName) {
        jgQkbdxzxxMapper.insertWxzDfQsxx(wxzTableName, lsTableName);
    }

    /**
     * Same call shape for the inconsistency tables.
     */
    private void saveWxzByzxx(String wxzTableName, String lsTableName) {
        jgQkbdxzxxMapper.insertWxzByzxx(wxzTableName, lsTableName);
    }


    /**
     * Turns each missing row's BDCDYH into a type 1 missing record, with the key table as lybm.
     * The last index passes saveFlag true so the final partial batch is written. For 7000 rows,
     * saveLsQsxx writes 3000 at index 2999, 3000 at index 5999 and the remaining 1000 at index
     * 6999.
     */
    @Transactional
    private void insertBdcdyhLsQsxx(List<Map> bdcdyhTableXxs, String qhdm, String bdcdyhTableMapKey) {
        List<Map> lsQsXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcdyhTableXxs.size(); i++) {
            Map bdcdyhTableXx = bdcdyhTableXxs.get(i);
            //bdcdyh 字段名称
            String bdcdyh = CommonUtil.formatEmptyValue(bdcdyhTableXx.get("BDCDYH"));
            if (bdcdyhTableXxs.size() - 1 == i) {
                //不动产单元号 qslx = 1
                saveLsQsxx(qhdm, "1", bdcdyh, bdcdyhTableMapKey, lsQsXxMaps, true);
            } else {
                saveLsQsxx(qhdm, "1", bdcdyh, bdcdyhTableMapKey, lsQsXxMaps, false);
            }
        }
    }

    /**
     * Uses the same batching for locally missing BDCDYH rows. They are written with the value
     * table as lybm into the locally missing temporary table.
     */
    @Transactional
    private void insertBdcdyhLsDfQsxx(List<Map> bdcdyhJrkXxs, String qhdm, String bdcdyhTableMapValue) {
        List<Map> lsDfQsXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcdyhJrkXxs.size(); i++) {
            Map bdcdyhJrkXx = bdcdyhJrkXxs.get(i);
            //bdcdyh 字段名称
            String bdcdyh = CommonUtil.formatEmptyValue(bdcdyhJrkXx.get("BDCDYH"));
            if (bdcdyhJrkXxs.size() - 1 == i) {
                //不动产单元号 qslx = 1
                saveLsDfQsxx(qhdm, "1", bdcdyh, bdcdyhTableMapValue, lsDfQsXxMaps, true);
            } else {
                saveLsDfQsxx(qhdm, "1", bdcdyh, bdcdyhTableMapValue, lsDfQsXxMaps, false);
            }
        }

    }

    /**
     * Turns inconsistent BDCDYH rows into type 1 records in the inconsistency temporary table.
     * Writes happen at every 3000 rows and at the last row. The method name passed along is the
     * only difference from the other two inconsistency helpers besides the column and type.
     */
    @Transactional
    private void insertZtLsByzxx(List<Map> bdcdyhByzXxs, String qhdm, String bdcdyhTableMapValue) {
        List<Map> lsByzXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcdyhByzXxs.size(); i++) {
            Map bdcdyhByzXx = bdcdyhByzXxs.get(i);
            //bdcdyh 字段名称
            String bdcdyh = CommonUtil.formatEmptyValue(bdcdyhByzXx.get("BDCDYH"));
            if (bdcdyhByzXxs.size() - 1 == i) {
                //不动产单元号 byzlx = 1
                saveLsByzxx(qhdm, "1", bdcdyh, bdcdyhTableMapValue, lsByzXxMaps, true, "insertZtLsByzxx");
            } else {
                saveLsByzxx(qhdm, "1", bdcdyh, bdcdyhTableMapValue, lsByzXxMaps, false, "insertZtLsByzxx");
            }
        }
    }

    /**
     * Turns missing BDCDJZMH rows into type 2 records, with the key table as lybm, using the same
     * 3000-row and last-row writes.
     */
    @Transactional
    private void insertBdcdjzmhLsQsxx(List<Map> bdcdjzmhTableXxs, String qhdm, String bdcdjzmhTableMapKey) {
        List<Map> lsQsXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcdjzmhTableXxs.size(); i++) {
            Map bdcdjzmhTableXx = bdcdjzmhTableXxs.get(i);
            //bdcdjzmh 字段名称
            String bdcdjzmh = CommonUtil.formatEmptyValue(bdcdjzmhTableXx.get("BDCDJZMH"));
            if (bdcdjzmhTableXxs.size() - 1 == i) {
                //不动产登记证明号 qslx = 2
                saveLsQsxx(qhdm, "2", bdcdjzmh, bdcdjzmhTableMapKey, lsQsXxMaps, true);
            } else {
                saveLsQsxx(qhdm, "2", bdcdjzmh, bdcdjzmhTableMapKey, lsQsXxMaps, false);
            }
        }
    }

    /**
     * Turns locally missing BDCDJZMH rows into type 2 records, with the value table as lybm, in
     * the locally missing temporary table.
     */
    @Transactional
    private void insertBdcdjzmhLsDfQsxx(List<Map> bdcdjzmhJrkXxs, String qhdm, String bdcdjzmhTableMapValue) {
        List<Map> lsDfQsXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcdjzmhJrkXxs.size(); i++) {
            Map bdcdjzmhJrkXx = bdcdjzmhJrkXxs.get(i);
            //bdcdjzmh 字段名称
            String bdcdjzmh = CommonUtil.formatEmptyValue(bdcdjzmhJrkXx.get("BDCDJZMH"));
            if (bdcdjzmhJrkXxs.size() - 1 == i) {
                //不动产登记证明号 qslx = 2
                saveLsDfQsxx(qhdm, "2", bdcdjzmh, bdcdjzmhTableMapValue, lsDfQsXxMaps, true);
            } else {
                saveLsDfQsxx(qhdm, "2", bdcdjzmh, bdcdjzmhTableMapValue, lsDfQsXxMaps, true);
            }
        }
    }

    /**
     * Turns inconsistent BDCDJZMH rows into type 2 records. The console gets start and end times,
     * and on each row the whole pending buffer printed as JSON, so each line grows with the
     * buffer, up to 3000 entries.
     */
    @Transactional
    private void insertQsztLsByzxx(List<Map> bdcdjzmhByzXxs, String qhdm,
                                   String bdcdjzmhTableMapValue) {
        List<Map> lsByzXxMaps = new ArrayList<>();
        System.out.println(" =======开始执行：调用方法名：insertQsztLsByzxx 开始时间：" + DateUtil.convertDateToStr2(DateUtils.now()));
        for (int i = 0; i < bdcdjzmhByzXxs.size(); i++) {
            Map bdcdjzmhByzXx = bdcdjzmhByzXxs.get(i);
            System.out.println(" =======调用方法名：insertQsztLsByzxx  执行次数：" + i + " 参数lsByzXxMaps值：" + JSON.toJSONString(lsByzXxMaps));
            //bdcdjzmh 字段名称
            String bdcdjzmh = CommonUtil.formatEmptyValue(bdcdjzmhByzXx.get("BDCDJZMH"));
            if (bdcdjzmhByzXxs.size() - 1 == i) {
                //不动产登记证明号 byzlx = 2
                saveLsByzxx(qhdm, "2", bdcdjzmh, bdcdjzmhTableMapValue, lsByzXxMaps, true, "insertQsztLsByzxx");
            } else {
                saveLsByzxx(qhdm, "2", bdcdjzmh, bdcdjzmhTableMapValue, lsByzXxMaps, false, "insertQsztLsByzxx");
            }
        }
        System.out.println(" =======结束执行：调用方法名：insertQsztLsByzxx 结束时间：" + DateUtil.convertDateToStr2(DateUtils.now()));
    }

    /**
     * Turns missing BDCQZH rows into type 3 records, with the key table as lybm, flushed at 3000
     * rows and at the last row.
     */
    @Transactional
    private void insertBdcqzhLsQsxx(List<Map> bdcqzhTableXxs, String qhdm, String bdcqzhTableMapKey) {
        List<Map> lsQsXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcqzhTableXxs.size(); i++) {
            Map bdcqzhTableXx = bdcqzhTableXxs.get(i);
            //bdcqzh 字段名称
            String bdcqzh = CommonUtil.formatEmptyValue(bdcqzhTableXx.get("BDCQZH"));
            if (bdcqzhTableXxs.size() - 1 == i) {
                //不动产权证号 qslx = 3
                saveLsQsxx(qhdm, "3", bdcqzh, bdcqzhTableMapKey, lsQsXxMaps, true);
            } else {
                saveLsQsxx(qhdm, "3", bdcqzh, bdcqzhTableMapKey, lsQsXxMaps, false);
            }
        }
    }

    /**
     * Turns locally missing BDCQZH rows into type 3 records, with the value table as lybm, in the
     * locally missing temporary table.
     */
    @Transactional
    private void insertBdcqzhLsDfQsxx(List<Map> bdcqzhJrkXxs, String qhdm, String bdcqzhTableMapValue) {
        List<Map> lsDfQsXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcqzhJrkXxs.size(); i++) {
            Map bdcqzhJrkXx = bdcqzhJrkXxs.get(i);
            //bdcqzh 字段名称
            String bdcqzh = CommonUtil.formatEmptyValue(bdcqzhJrkXx.get("BDCQZH"));
            if (bdcqzhJrkXxs.size() - 1 == i) {
                //不动产权证号 qslx = 3
                saveLsDfQsxx(qhdm, "3", bdcqzh, bdcqzhTableMapValue, lsDfQsXxMaps, true);
            } else {
                saveLsDfQsxx(qhdm, "3", bdcqzh, bdcqzhTableMapValue, lsDfQsXxMaps, false);
            }
        }
    }

    /**
     * Turns inconsistent BDCQZH rows into type 3 records in the inconsistency temporary table,
     * with the same batching as the other helpers.
     */
    @Transactional
    private void insertBdcqzhQsztByzxx(List<Map> bdcqzhByzXxs, String qhdm, String bdcqzhTableMapValue) {
        List<Map> lsByzXxMaps = new ArrayList<>();
        for (int i = 0; i < bdcqzhByzXxs.size(); i++) {
            Map bdcqzhByzXx = bdcqzhByzXxs.get(i);
            //bdcqzh 字段名称
            String bdcqzh = CommonUtil.formatEmptyValue(bdcqzhByzXx.get("BDCQZH"));
            if (bdcqzhByzXxs.size() - 1 == i) {
                //不动产权证号 byzlx = 3
                saveLsByzxx(qhdm, "3", bdcqzh, bdcqzhTableMapValue, lsByzXxMaps, true, "insertBdcqzhQsztByzxx");
            } else {
                saveLsByzxx(qhdm, "3", bdcqzh, bdcqzhTableMapValue, lsByzXxMaps, false, "insertBdcqzhQsztByzxx");
            }
        }

    }

    /**
     * Adds one inconsistency record to the caller's buffer and flushes the buffer when it holds
     * batchInsertSize entries or when saveFlag is set. The list is cleared after the insert, so
     * the caller must pass the same list throughout its loop for rows to accumulate into batches.
     */
    private void saveLsByzxx(String qxdm, String byzlx, String byzlxh, String lybm, List<Map> lsByzXxMaps, boolean saveFlag, String methodName) {
        Map map = new HashMap<>();
        String bwqksjdb_lsh_seq = "";
        // Under region 150000 every row costs one sequence query, and the value is appended after
        // an underscore to the generated id. Elsewhere nothing follows the underscore.
        if (StringUtils.equals("150000", regionQhdm)){
            bwqksjdb_lsh_seq =  jgQkbdxzxxMapper.getBwqksjdbLshSeq();
        }

        map.put("id", UUIDGenerator.generate18() + "_" + bwqksjdb_lsh_seq);
        map.put("xzqdm", qxdm);
        map.put("byzlx", byzlx);
        map.put("byzlxh", byzlxh);
        map.put("lybm", lybm);
        map.put("rzy", "2");
        map.put("rzsj", new Date());
        lsByzXxMaps.add(map);

        // The target table is resolved from the district code only at flush time. All rows in a
        // batch come from one caller call with one district code, so they belong in the same
        // city's table.
        if (lsByzXxMaps.size() == batchInsertSize || saveFlag) {

            String tableNamePrefix = ConstantsDataCompare.JG_LSWXZZTBYZ_TABLE_PREFIX;

            String sjdm = getSjdmByQxdm(qxdm);

            String tableName = tableNamePrefix + sjdm;

            // The insert runs before the clear, so if it throws, the buffered rows are still in
            // the list when the exception reaches the compare loop.
            jgQkbdxzxxMapper.batchInsertLsByzxx(tableName, lsByzXxMaps);
            lsByzXxMaps.clear();
        }
    }

    /**
     * Missing-record counterpart of saveLsByzxx. It fills qslx and qslxh and writes to the missing
     * temporary table of the district's city.
     */
    private void saveLsQsxx(String qxdm, String qslx, String qslxh, String lybm, List<Map> lsQsXxMaps, boolean saveFlag) {
        Map map = new HashMap<>();
        String bwqksjdb_lsh_seq = "";

        // Same sequence-suffixed id rule as in saveLsByzxx.
        if (StringUtils.equals("150000", regionQhdm)){
            bwqksjdb_lsh_seq =  jgQkbdxzxxMapper.getBwqksjdbLshSeq();
        }

        map.put("id", UUIDGenerator.generate18() + "_" + bwqksjdb_lsh_seq);
        map.put("xzqdm", qxdm);
        map.put("qslx", qslx);
        map.put("qslxh", qslxh);
        map.put("lybm", lybm);
        map.put("rzy", "2");
        map.put("rzsj", new Date());
        lsQsXxMaps.add(map);

        // Flushes at 3000 entries or when the caller marks the last row; the buffer is then
        // cleared for the next batch.
        if (lsQsXxMaps.size() == batchInsertSize || saveFlag) {

            String tableNamePrefix = ConstantsDataCompare.JG_LSWXZQS_TABLE_PREFIX;

            String sjdm = getSjdmByQxdm(qxdm);

            String tableName = tableNamePrefix + sjdm;

            jgQkbdxzxxMapper.batchInsertLsQsxx(tableName, lsQsXxMaps);
            lsQsXxMaps.clear();
        }
    }

    /**
     * Locally missing counterpart. It writes the same columns as saveLsQsxx into the locally
     * missing temporary table.
     */
    private void saveLsDfQsxx(String qxdm, String qslx, String qslxh, String lybm, List<Map> lsDfQsXxMaps, boolean saveFlag) {
        Map map = new HashMap<>();
        String bwqksjdb_lsh_seq = "";

        if (StringUtils.equals("150000", regionQhdm)){
            bwqksjdb_lsh_seq =  jgQkbdxzxxMapper.getBwqksjdbLshSeq();
        }

        map.put("id", UUIDGenerator.generate18() + "_" + bwqksjdb_lsh_seq);
        map.put("xzqdm", qxdm);
        map.put("qslx", qslx);
        map.put("qslxh", qslxh);
        map.put("lybm", lybm);
        map.put("rzy", "2");
        map.put("rzsj", new Date());
        lsDfQsXxMaps.add(map);

        // Same flush rule: a full batch or the caller's last-row flag triggers the batch insert
        // and then the clear.
        if (lsDfQsXxMaps.size() == batchInsertSize || saveFlag) {

            String tableNamePrefix = ConstantsDataCompare.JG_LSWXZDFQS_TABLE_PREFIX;

            String sjdm = getSjdmByQxdm(qxdm);

            String tableName = tableNamePrefix + sjdm;

            jgQkbdxzxxMapper.batchInsertLsDfQsxx(tableName, lsDfQsXxMaps);
            lsDfQsXxMaps.clear();
        }
    }

    /**
     * Maps a district code to the city code used as the temporary-table suffix. Both config values
     * are read again on every call, including once per flushed batch.
     */
    private String getSjdmByQxdm(String qxdm) {
        String sjdm = "";

        //内蒙版本下，配置的特殊区县代码直接作为市级代码使用
        boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable", false);
        List<String> specQxdmList = new ArrayList<>();
        if (nmgVersion) {
            String specQxdms = AppConfig.getProperty("platform.bwrzsjdb.quartz.nmg.qxdm");
            if (StringUtils.isNotBlank(specQxdms)) {
                // The list is split on commas without trimming. With A,B the code B matches, but
                // with A, B the second entry starts with a space and does not.
                specQxdmList = Arrays.asList(specQxdms.split(","));
            }
        }

        // A listed code in that version is used as its own city code, so its rows go to the table
        // suffixed with the district code itself.
        if (nmgVersion && specQxdmList.contains(qxdm)) {
            sjdm = qxdm;
        } else {

            // Any other code gets its parent code from getFdmByQxdm, so a code without a parent
            // row yields whatever that query returns as the suffix.
            sjdm = jgQkbdxzxxMapper.getFdmByQxdm(qxdm);
        }
        return sjdm;
    }

    /**
     * Looks up the log record for this district, table and compare month. The caller treats null
     * as no earlier attempt and checks bdzt only on a non-null record.
     */
    private JgQkbdjlLog getBdztByXzqdmAndTableName(String xzqdm, String tableName, String bdsj) {
        return jgQkbdxzxxMapper.getBdztByXzqdmAndTableName(xzqdm, tableName, bdsj);
    }

    /**
     * Success and failure both go through here with the caller's id. Because a failed record's id
     * is reused on retry, saveOrUpdate receives the existing id and the later status is written
     * under it.
     */
    private void saveQkbdjlLog(String id, String xzqdm, String tablename, String bdzt, String bdsj) {
        JgQkbdjlLog jgQkbdjlLog = new JgQkbdjlLog();
        jgQkbdjlLog.setId(id);
        jgQkbdjlLog.setXzqdm(xzqdm);
        jgQkbdjlLog.setTablename(tablename);
        jgQkbdjlLog.setBdzt(bdzt);
        jgQkbdjlLog.setBdsj(bdsj);
        entityMapper.saveOrUpdate(jgQkbdjlLog, id);
    }
}

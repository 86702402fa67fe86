/*
 * Retries write-offs that failed earlier, driven by three failure-record tables read through
 * BwXzbcMapper. Each pass loads every pending failure record and finds the matching rows in an
 * unsettled table. It inserts those rows into the matching settled table, marked with xzy "2" and
 * a write-off time, deletes the unsettled originals, and then deletes the failure record. Table
 * names are built from fixed prefixes plus a city-level code, or taken from the failure record
 * itself. A failure record whose rows cannot be found is left in place for the next run.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.platform.dao.BwXzbcMapper;
import cn.syvatec.realestate.supervise.platform.dao.ConsistencyMapper;
import cn.syvatec.realestate.supervise.platform.dao.JgQkbdxzxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.JgXzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.model.FailXzbwxx;
import cn.syvatec.realestate.supervise.platform.model.FailXzbwxxQk;
import cn.syvatec.realestate.supervise.platform.model.YzxFailXzbwxx;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgYxzByzsj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgYxzSjqssj;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzbyzXx;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzqsXx;
import cn.syvatec.realestate.supervise.platform.service.BwXzbcService;
import cn.syvatec.realestate.supervise.platform.utils.ConstantsDataCompare;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BwXzbcServiceImpl implements BwXzbcService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwXzbcServiceImpl.class);

    /**
     * These prefixes are completed by a city-level code: a code c gives JG_WXZBWXX_c for unsettled
     * rows and JG_YXZBWXX_c for settled ones.
     */
    private static String TABLE_WXZBWXX = "JG_WXZBWXX_";

    private static String TABLE_YXZBWXX = "JG_YXZBWXX_";

    @Autowired
    private JgXzbwxxMapper jgXzbwxxMapper;

    @Autowired
    private JgQkbdxzxxMapper jgQkbdxzxxMapper;

    @Autowired
    private BwXzbcMapper bwXzbcMapper;

    @Autowired
    private ConsistencyMapper consistencyMapper;

    @Autowired
    private EntityMapper entityMapper;

    /**
     * The city-level code comes from the record's qhdm. When it resolves to blank, the record is
     * only logged and is kept.
     */
    @Override
    public void failMessageCompensation() {
        List<FailXzbwxx> failXzbwxxes = bwXzbcMapper.getAllFailXzbwxx();
        for (FailXzbwxx failXzbwxx : failXzbwxxes) {
            String id = failXzbwxx.getId();
            String ywh = failXzbwxx.getYwh();
            String qhdm = failXzbwxx.getQhdm();
            String bwid = failXzbwxx.getBwid();
            String bdcdyh = failXzbwxx.getBdcdyh();
            String qllx = failXzbwxx.getQllx();
            String djlx = failXzbwxx.getDjlx();
            String sjdm = getSjdmByQxdm(qhdm);
            if (StringUtils.isNotBlank(sjdm)) {
                String tableName = TABLE_WXZBWXX + sjdm;
                List<JgWxzbwxx> jgWxzbwxxList = new ArrayList<JgWxzbwxx>();
                // The first lookup strips the BBXZ and CBXZ markers from bwid, so bwid 123BBXZ
                // searches for 123 together with ywh. It runs only when both bwid and ywh are
                // non-blank.
                if (StringUtils.isNotBlank(ywh) && StringUtils.isNotBlank(bwid)) {
                    jgWxzbwxxList = jgXzbwxxMapper.getWxzbwxxByYwh(tableName, bwid.replaceAll("BBXZ", "").replaceAll("CBXZ", ""), ywh);
                }
                // Falls back to matching by bdcdyh, ywh, djlx and qllx when the first lookup was
                // skipped or found nothing.
                if (CollectionUtils.isEmpty(jgWxzbwxxList)) {
                    jgWxzbwxxList = jgXzbwxxMapper.getWxzbwxxByBdcdyh(tableName, bdcdyh, ywh, djlx, qllx);
                }
                for (JgWxzbwxx jgWxzbwxx : jgWxzbwxxList) {
                    // Rows are moved only when bwid ends with one of the two markers; otherwise
                    // each matched row is just logged and the failure record stays.
                    if (StringUtils.endsWith(bwid, "BBXZ") || StringUtils.endsWith(bwid, "CBXZ")) {
                        removeXzData(sjdm, jgWxzbwxx);
                        //成功之后删除
                        bwXzbcMapper.deleteFailXzbwxxByid(id);
                        String ljTableName = "JG_LJZLCYXD_" + sjdm;
                        bwXzbcMapper.deleteLjxxByBdcdyh(ljTableName, bdcdyh, ywh, qllx, djlx);
                    } else {
                        LOGGER.info("报文无销账标识, 销账失败");
                    }
                }
            } else {
                LOGGER.info("未查询到大市代码，BA_FAILXZBWXX.ID:" + id);
            }
        }
    }

    /**
     * Handles failure records that name their unsettled table in bm. Records missing lx, lxh or bm
     * are skipped and kept.
     */
    @Override
    public void failQkMessageCompensation() {
        List<FailXzbwxxQk> failXzbwxxQks = bwXzbcMapper.getAllQkFailXzbwxx();
        for (FailXzbwxxQk failXzbwxxQk : failXzbwxxQks) {
            String id = failXzbwxxQk.getId();
            String lx = failXzbwxxQk.getLx();
            String lxh = failXzbwxxQk.getLxh();
            String bm = failXzbwxxQk.getBm();
            if (StringUtils.isNotBlank(lx) && StringUtils.isNotBlank(lxh) && StringUtils.isNotBlank(bm)) {
                // bm selects the table family. The settled table name is bm with its unsettled
                // prefix swapped for the settled one, and a bm matching neither of the first two
                // prefixes is treated as a JG_WXZZTBYZ table.
                if (bm.startsWith(ConstantsDataCompare.JG_WXZQS_TABLE_PREFIX)) {
                    String yxzTableName = bm.replace(ConstantsDataCompare.JG_WXZQS_TABLE_PREFIX,ConstantsDataCompare.JG_YXZQS_TABLE_PREFIX);
                    List<JgWxzqsXx> jgWxzqsXxs = jgQkbdxzxxMapper.getQsxxByQslxAndQslxh(bm,lx,lxh);
                    for (JgWxzqsXx jgWxzqsXx : jgWxzqsXxs) {
                        handleWxzQsXxToYxzxx(jgWxzqsXx, yxzTableName, bm);
                        // The failure record is deleted only inside the loop, so it is removed
                        // once at least one row has moved and is kept when none matched.
                        bwXzbcMapper.deleteQkFailXzbwxxByid(id);
                    }
                } else if (bm.startsWith(ConstantsDataCompare.JG_WXZDFQS_TABLE_PREFIX)) {
                    String yxzTableName = bm.replace(ConstantsDataCompare.JG_WXZDFQS_TABLE_PREFIX,ConstantsDataCompare.JG_YXZDFQS_TABLE_PREFIX);
                    List<JgWxzqsXx> jgWxzDfqsXxs = jgQkbdxzxxMapper.getQsxxByQslxAndQslxh(bm,lx,lxh);
                    for (JgWxzqsXx jgWxzqsXx : jgWxzDfqsXxs) {
                        handleWxzQsXxToYxzxx(jgWxzqsXx, yxzTableName, bm);
                        bwXzbcMapper.deleteQkFailXzbwxxByid(id);
                    }
                } else {
                    //JG_WXZZTBYZ
                    String yxzTableName = bm.replace(ConstantsDataCompare.JG_WXZZTBYZ_TABLE_PREFIX,ConstantsDataCompare.JG_YXZZTBYZ_TABLE_PREFIX);
                    // This family uses the byz row type and its own insert, unlike the two
                    // branches above, which share JgWxzqsXx.
                    List<JgWxzbyzXx> jgWxzbyzXxes = jgQkbdxzxxMapper.getByzxxByQslxAndQslxh(bm, lx, lxh);
                    for (JgWxzbyzXx jgWxzbyzXx : jgWxzbyzXxes) {
                        handleWxzByzXxToYxzxx(jgWxzbyzXx, yxzTableName, bm);
                        bwXzbcMapper.deleteQkFailXzbwxxByid(id);
                    }
                }
            }

        }
    }

    /**
     * Runs two independent passes, missing-data records first and then inconsistent-data records.
     * Each pass looks up the settled-form row by the record's xzid.
     */
    @Override
    public void yzxFailMessageCompensation() {
        //一致性缺失数据补偿销账
        List<YzxFailXzbwxx> yzxQsFailXzbwxxList = bwXzbcMapper.getAllYzxQsFailXzbwxx();
        for (YzxFailXzbwxx yzxFailXzbwxx : yzxQsFailXzbwxxList) {
            String id = yzxFailXzbwxx.getId();
            String xzid = yzxFailXzbwxx.getXzid();
            JgYxzSjqssj jgYxzSjqssj = consistencyMapper.queryQssjXz(xzid);
            if (jgYxzSjqssj != null) {
                // The row is saved or updated under its own id before the source rows for xzid are
                // deleted, and only then is the failure record removed. A lookup that returns null
                // logs and keeps the record.
                entityMapper.saveOrUpdate(jgYxzSjqssj, jgYxzSjqssj.getId());
                consistencyMapper.deleteQssj(xzid);
                LOGGER.info("数据一致性补偿销账 缺失数据销账完成， id：" + id);
                bwXzbcMapper.deleteYzxFailXzbwxxByid(id);
            } else {
                LOGGER.info("数据一致性补偿销账 未查询到缺失数据， id：" + id);
            }
        }
        //一致性不一致数据补偿销账

        List<YzxFailXzbwxx> yzxByzFailXzbwxxList = bwXzbcMapper.getAllYzxByzFailXzbwxx();
        for (YzxFailXzbwxx yzxFailXzbwxx : yzxByzFailXzbwxxList) {
            String id = yzxFailXzbwxx.getId();
            String xzid = yzxFailXzbwxx.getXzid();
            JgYxzByzsj jgYxzByzsj = consistencyMapper.queryByzsjXz(xzid);
            if (jgYxzByzsj != null) {
                entityMapper.saveOrUpdate(jgYxzByzsj, jgYxzByzsj.getId());
                consistencyMapper.deleteByzsj(xzid);
                LOGGER.info("数据一致性补偿销账 不一致数据销账完成， id：" + id);
                bwXzbcMapper.deleteYzxFailXzbwxxByid(id);
            } else {
                LOGGER.info("数据一致性补偿销账 未查询到不一致数据， id：" + id);
            }
        }
    }

    /**
     * 未销账的权属状态信息转移至已销账数据表
     * @param jgWxzqsXx
     * @param yxzTableName
     * @param wxzTableName
     */
    private void handleWxzQsXxToYxzxx(JgWxzqsXx jgWxzqsXx, String yxzTableName, String wxzTableName) {
        // The id is read before the entity is altered, and the insert into the settled table runs
        // before the delete, so an exception in the insert leaves the unsettled row in place.
        String wxzId = jgWxzqsXx.getId();
        //销账状态为 2-已销账
        jgWxzqsXx.setXzy("2");
        jgWxzqsXx.setXzsj(new Date());
        // The tablename set on the entity tells the insert which settled table to write to.
        jgWxzqsXx.setTablename(yxzTableName);
        saveYxzQsBwxx(jgWxzqsXx);
        jgQkbdxzxxMapper.delWxzBwxxById(wxzTableName, wxzId);
    }

    private void handleWxzByzXxToYxzxx(JgWxzbyzXx jgWxzbyzXx, String yxzTableName, String wxzTableName) {
        // Same order as the ownership-status move: capture the id, insert into the settled table,
        // then delete from the unsettled one.
        String wxzId = jgWxzbyzXx.getId();
        //销账状态为 2-已销账
        jgWxzbyzXx.setXzy("2");
        jgWxzbyzXx.setXzsj(new Date());
        jgWxzbyzXx.setTablename(yxzTableName);
        saveYxzByzBwxx(jgWxzbyzXx);
        jgQkbdxzxxMapper.delWxzBwxxById(wxzTableName, wxzId);
    }

    private void saveYxzQsBwxx(JgWxzqsXx jgWxzqsXx){
        jgQkbdxzxxMapper.insertYxzQsxx(jgWxzqsXx);
    }

    private void saveYxzByzBwxx(JgWxzbyzXx jgWxzbyzXx){
        jgQkbdxzxxMapper.insertYxzByzxx(jgWxzbyzXx);
    }

    private void removeXzData(String sjdm, JgWxzbwxx jgWxzbwxx) {
        String xzy = "2";
        String wxzTableName = TABLE_WXZBWXX + sjdm;
        String yxzTableName = TABLE_YXZBWXX + sjdm;
        // The entity is converted to a map through a JSON round trip so that extra keys can be
        // added for the insert. xzzt is dropped, and the target table name is supplied as
        // tableName.
        Map map = JSON.parseObject(JSON.toJSONString(jgWxzbwxx));
        map.remove("xzzt");
        map.put("tableName", yxzTableName);
        map.put("xzy", xzy);
        // The date-like fields are put back from the getters so the map holds the entity's own
        // values rather than their JSON-converted form; cjsj is set to the current time.
        map.put("rq", jgWxzbwxx.getRq());
        map.put("cjsj", new Date());
        map.put("djsj", jgWxzbwxx.getDjsj());
        map.put("rksj", jgWxzbwxx.getRksj());
        map.put("jrsj", jgWxzbwxx.getJrsj());
        map.put("dbxdjssj", jgWxzbwxx.getDbxdjssj());
        jgXzbwxxMapper.saveJgYxzbwxx(map);
        // The unsettled row is deleted only after the insert into the settled table returns.
        jgXzbwxxMapper.delWxzbwxxById(wxzTableName, jgWxzbwxx.getId());
    }

    /**
     * 通过区县代码查询市级代码
     *
     * @param qxdm
     * @return
     */
    private String getSjdmByQxdm(String qxdm) {
        // The configured list is split on commas without trimming, so a setting of a,b matches
        // qxdm b, but a, b does not.
        String sjdm = "";
        boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable", false);
        List<String> specQxdmList = new ArrayList<String>();
        //内蒙版本：配置的区县代码直接作为市级代码
        if (nmgVersion) {
            String specQxdms = AppConfig.getProperty("platform.bwrzsjdb.quartz.nmg.qxdm");
            if (StringUtils.isNotBlank(specQxdms)) {
                specQxdmList = Arrays.asList(specQxdms.split(","));
            }
        }
        // With the flag on and qxdm listed, qxdm is returned as is; for example, list a,b and qxdm
        // b gives b. Otherwise the mapper's lookup result is returned, which may be blank or null
        // and is checked by the caller.
        if (nmgVersion && specQxdmList.contains(qxdm)) {
            sjdm = qxdm;
        } else {
            sjdm = jgXzbwxxMapper.getFdmByQxdm(qxdm);
        }
        return sjdm;
    }
}

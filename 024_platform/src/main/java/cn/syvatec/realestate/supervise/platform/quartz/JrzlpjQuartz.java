/*
 * Daily job that scores data-access quality for each child region of the configured region.
 * execute builds a one-day window ending today and lists the regions under region.qhdm. For each
 * region it queries message, record, log and business counts through JrdbzlpjMapper. getSxyzxpf
 * turns the ratio of message count to log count into a banded score, getZhpf derives the overall
 * score from it, and saveTjJrzlpj writes one TjJrdbzlpj row per region through EntityMapper.
 * Regions are processed in the order the mapper returns them.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.JrdbzlpjMapper;
import cn.syvatec.realestate.supervise.platform.model.TjJrdbzlpj;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description 接入质量定时任务
 */
@Component
public class JrzlpjQuartz {

    /**
     * 谯城区代码
     */
    private static final String SBJ_DJJG = "341602";

    private static final String QCQ_DJJG = "亳州市谯城区不动产登记中心";

    private static final String SBJ = "1";

    private static final String SBJ_QHDM = "341602";

    private static final String SBJ_QHMC = "谯城区（亳州市）";

    private static final String SBJ_DBRZL_QHDM = "341602-1";

    private static final String QCQ = "0";

    private static final String QCQ_QHDM = "341602";

    private static final String QCQ_QHMC = "谯城区";

    private static final String QCQ_DBRZL_QHDM = "341602-2";

    private Logger logger = LoggerFactory.getLogger(JrzlpjQuartz.class);

    @Autowired
    private JrdbzlpjMapper jrdbzlpjMapper;

    @Autowired
    private EntityMapper entityMapper;

    public void execute() {
        boolean flag = AppConfig.getBooleanProperty("platform.jrzlpj.quartz.flag", false);

        if (flag) {
            logger.info("接入质量评价定时任务开始执行。。。");

            String jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
            // kssj is one day before jssj, so every count below covers the previous day up to
            // today; kssj is also stored as the row's statistics date.
            String kssj = CalendarUtil.subDay(jssj, 1);
            String fdm = AppConfig.getProperty("region.qhdm");

            List<Map> qhXxs = jrdbzlpjMapper.getQhdmByFdm(fdm);

            for (Map qxMap : qhXxs) {
                // Each returned row must carry non-null QHDM, QHMC and QHJB values, because
                // toString is called on them directly.
                String qhdm = qxMap.get("QHDM").toString();
                String qhmc = qxMap.get("QHMC").toString();
                String qhjb = qxMap.get("QHJB").toString();

                String xzdbrzl = "", xzjrywl = "";
                // Both yes/no flags start as 否 and are never changed in this loop, so getZhpf
                // never applies its 5-point deductions when called from here.
                String sfzcscyw = "否";
                String sfwzcsbdbrz = "否";
                String kfqkStr = "0";
                String xzjrbwl = "";
                String xzhbhqls = "", sxyzxpf = "0", zhpfStr = "0";

                // 新增接入报文量
                xzjrbwl = String.valueOf(jrdbzlpjMapper.getBzXzjrbwlByQhdm(kssj, jssj, qhdm, ""));
                int qls = jrdbzlpjMapper.getBzXzhbhqlsByQhdm(kssj, jssj, qhdm, "");
                xzhbhqls = String.valueOf(qls);

                // 新增登簿日志量，谯城区使用单独的区划代码
                int dbrzl = 0;
                // For the region whose code equals SBJ_DJJG, the log count is queried under
                // SBJ_DBRZL_QHDM instead of the plain region code; every other region uses its own
                // code.
                if (StringUtils.equals(SBJ_DJJG, qhdm)) {
                    dbrzl = jrdbzlpjMapper.getBzXzdbrzlByQhdm(kssj, jssj, SBJ_DBRZL_QHDM);
                } else {
                    dbrzl = jrdbzlpjMapper.getBzXzdbrzlByQhdm(kssj, jssj, qhdm);
                }
                xzdbrzl = String.valueOf(dbrzl);

                // 新增接入业务量
                xzjrywl = String.valueOf(jrdbzlpjMapper.getBzXzjrywlByQhdm(kssj, jssj, qhdm, ""));

                // The message count is passed as the numerator, so the score compares messages
                // received against log entries for the day.
                sxyzxpf = getSxyzxpf(dbrzl, Integer.parseInt(xzjrbwl));

                // 综合评分
                zhpfStr = getZhpf(sxyzxpf, sfzcscyw, sfwzcsbdbrz);

                saveTjJrzlpj(qhdm, qhmc, qhjb, fdm, xzdbrzl, xzjrywl, sfzcscyw, sfwzcsbdbrz, xzjrbwl, xzhbhqls, sxyzxpf, kfqkStr, zhpfStr, kssj);

            }
            logger.info("接入质量评价定时任务开始结束。。。");
        }
    }

    /**
     * Scores the ratio qls/dbrzl by its distance from 1. With dbrzl 100: qls 95 gives 0.95 and
     * "100"; qls 125 gives 1.25 and "70"; qls 150 gives 1.5 and "40"; qls 200 gives 2.0 and "10".
     * A zero dbrzl leaves the ratio at 0, which scores "10" unless qls is also 0, in which case
     * the score is "100".
     */
    private String getSxyzxpf(int dbrzl, int qls) {
        String sxyzxpf = "0";
        double yzxpf = 0;
        if (dbrzl > 0) {
            yzxpf = (double) qls / dbrzl;
        }

        // 按比值与1的偏离程度分档评分
        if (yzxpf >= 0.9 && yzxpf <= 1f || yzxpf >= 1f && yzxpf <= 1.1) {
            sxyzxpf = "100";
        } else if (yzxpf >= 0.6 && yzxpf < 0.9 || yzxpf > 1.1 && yzxpf <= 1.4) {
            sxyzxpf = "70";
        } else if (yzxpf >= 0.3 && yzxpf < 0.6 || yzxpf > 1.4 && yzxpf <= 1.7) {
            sxyzxpf = "40";
        } else if (yzxpf < 0.3 || yzxpf > 1.7) {
            sxyzxpf = "10";
            if (dbrzl == 0 && qls == 0) {
                sxyzxpf = "100";
            }

        }
        return sxyzxpf;
    }

    /**
     * kxlpf is a local fixed at 0, so the condition always holds and zhpf starts equal to sxyzxpf.
     * Each 是 flag then subtracts 5; for example, "70" with one 是 gives "65". sxyzxpf must be a
     * numeric string such as getSxyzxpf returns.
     */
    private String getZhpf(String sxyzxpf, String sfzcscyw, String sfwzcsbdbrz) {
        // 综合评分
        int zhpf = 0;
        // 目前固定为0
        int kxlpf = 0;
        if (kxlpf < 100) {
            zhpf = Integer.valueOf(sxyzxpf) - kxlpf;
        }
        if (StringUtils.equals("是", sfzcscyw)) {
            zhpf -= 5;
        }
        if (StringUtils.equals("是", sfwzcsbdbrz)) {
            zhpf -= 5;
        }

        return String.valueOf(zhpf);
    }

    private void saveTjJrzlpj(String qhdmStr, String qhmc, String qhjb, String fdm, String xzdbrzl, String xzjrywl, String sfzcscyw, String sfwzcsbdbrz, String xzjrbwl, String xzhbhqls, String sxyzxpf, String kfqkStr, String zhpfStr, String kssj) {
        TjJrdbzlpj tjJrdbzlpj = new TjJrdbzlpj();
        // Each call generates its own id, which is also the key passed to saveOrUpdate.
        tjJrdbzlpj.setId(UUIDGenerator.generate18());
        tjJrdbzlpj.setQhdm(qhdmStr);
        tjJrdbzlpj.setQhmc(qhmc);
        tjJrdbzlpj.setQhjb(qhjb);
        tjJrdbzlpj.setFdm(fdm);
        tjJrdbzlpj.setXzdbrzl(xzdbrzl);
        tjJrdbzlpj.setXzjrywl(xzjrywl);
        tjJrdbzlpj.setSfzcscyw(sfzcscyw);
        tjJrdbzlpj.setSfwzcsbdbrz(sfwzcsbdbrz);
        tjJrdbzlpj.setXzjrbwl(xzjrbwl);
        tjJrdbzlpj.setXzhbhqls(xzhbhqls);
        tjJrdbzlpj.setSxyzxpf(sxyzxpf);
        // The kxlpf column is filled from kfqkStr, which execute always passes as "0".
        tjJrdbzlpj.setKxlpf(kfqkStr);
        tjJrdbzlpj.setZhpf(zhpfStr);
        // The statistics time comes from kssj, the start of the window, not from the time the job
        // runs.
        tjJrdbzlpj.setTjsj(CalendarUtil.formatDate(kssj));

        entityMapper.saveOrUpdate(tjJrdbzlpj, tjJrdbzlpj.getId());
    }
}

/*
 * Reads bank collateral data by optional filters and stores extracted collateral rows into a
 * bank's own stock table. Storage first drops rows whose zzbs has already been seen. It splits any
 * row whose bdcdyh contains "等" into one row per unit found under its certificate number. Each row
 * is then sorted into an insert or an update list by looking for an existing row in that bank's
 * table. Inserts are written before updates, each in batched chunks of 2000 through a MyBatis
 * BATCH session that commits every chunk.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.BankExtractMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYhdyMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralInfo;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralExtractService;
import cn.syvatec.realestate.supervise.exchange.utils.SpringBeanFactory;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service that extracts bank collateral data and writes it into the table named by a GxZdYhzh row.
 */
@Service
public class BankCollateralExtractServiceImpl implements BankCollateralExtractService{
    @Autowired
    private BankExtractMapper bankExtractMapper;

    @Autowired
    private GxYhdyMapper gxYhdyMapper;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * 获取银行抵押信息
     * @param yhzhch
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public List<BankCollateralInfo> getBankCollateralData(String yhzhch,String kssj,String jssj){
        // Only non-blank arguments become filters, so a blank argument leaves that filter off.
        Map param = new HashMap<>();
        if (StringUtils.isNotBlank(yhzhch)){
            param.put("zhdm",yhzhch);
        }
        if (StringUtils.isNotBlank(kssj)){
            param.put("kssj",kssj);
        }
        if (StringUtils.isNotBlank(jssj)){
            param.put("jssj",jssj);
        }
        // With all three arguments blank nothing is queried and null is returned instead of an
        // unfiltered list.
        if (param.size()>0){
            return bankExtractMapper.getBankCollateralInfoList(param);
        }
        return null;
    }
    /**
     * 获取银行存量数据
     * @param yhzhch
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public List<BankCollateralInfo> getBankStockDate(String yhzhch,String kssj,String jssj){
        // Same optional-filter building as getBankCollateralData, but read from the stock data
        // query.
        Map param = new HashMap<>();
        if (StringUtils.isNotBlank(yhzhch)){
            param.put("zhdm",yhzhch);
        }
        if (StringUtils.isNotBlank(kssj)){
            param.put("kssj",kssj);
        }
        if (StringUtils.isNotBlank(jssj)){
            param.put("jssj",jssj);
        }
        // Again null when no filter was given.
        if (param.size()>0){
            return gxYhdyMapper.ZhDataList(param);
        }
        return null;
    }
    /**
     * Returns false only when a "等" row finds no units; because writes happen after the loop,
     * nothing is stored in that case.
     */
    @Override
    @Transactional
    public  Boolean storageBankCollateralData(List<BankCollateralInfo> bankCollateralInfoList, GxZdYhzh gxZdYhzh , Date cqsj) throws Exception{

        // A null or empty list, or a null bank row, writes nothing and still returns true.
        if (CollectionUtils.isNotEmpty(bankCollateralInfoList) && gxZdYhzh != null) {
            List<BankCollateralInfo> insertBankCollateralInfoList = new ArrayList<>();
            List<BankCollateralInfo> updateBankCollateralInfoList = new ArrayList<>();

            // Tracks the zzbs values already handled, so only the first row per zzbs is kept.
            List<String> zzbsList = new ArrayList<>();
            for (BankCollateralInfo bankCollateralInfo : bankCollateralInfoList) {
                if (zzbsList.contains(bankCollateralInfo.getZzbs())) {
                    continue;
                }
                // Every stored row carries the same extraction time passed by the caller.
                bankCollateralInfo.setCqsj(cqsj);
                // A bdcdyh containing "等" stands for several units, which are looked up by the
                // certificate number in bdcqzh.
                if (StringUtils.contains(bankCollateralInfo.getBdcdyh(), "等")) {
                    List<Map> resultMapList = bankExtractMapper.getBdcdyhListByBdcdjzmh(bankCollateralInfo.getBdcqzh());
                    if (!CollectionUtils.isNotEmpty(resultMapList)){
                        return false;
                    }
                    // For example, a certificate with 3 units yields 3 rows that share zzbs but
                    // each has its own bdcdyh and zl.
                    for (Map resultMap : resultMapList) {
                        bankCollateralInfo.setBdcdyh(CommonUtil.formatEmptyValue(resultMap.get("BDCDYH")));
                        bankCollateralInfo.setZl(CommonUtil.formatEmptyValue(resultMap.get("ZL")));

                        BankCollateralInfo bankCollateralInfoTemp = new BankCollateralInfo();
                        // Commons BeanUtils takes the destination first, so the current values are
                        // copied into a fresh object; each unit row must be its own object,
                        // because the original is overwritten on the next pass.
                        BeanUtils.copyProperties(bankCollateralInfoTemp, bankCollateralInfo);

                        fillBankCollateralInfoList(bankCollateralInfoTemp, insertBankCollateralInfoList, updateBankCollateralInfoList, gxZdYhzh);
                    }
                } else {
                   fillBankCollateralInfoList(bankCollateralInfo, insertBankCollateralInfoList, updateBankCollateralInfoList, gxZdYhzh);
                }

                // Recorded after processing, so a later row with the same zzbs is skipped even if
                // it came from expansion.
                zzbsList.add(bankCollateralInfo.getZzbs());
            }

            //存量库保存
            insertBankCollateralInfoList(insertBankCollateralInfoList, gxZdYhzh);
            // Updates run after inserts, each in its own batch session.
            updateBankCollateralInfoList(updateBankCollateralInfoList, gxZdYhzh);
        }
        return true;

    }

    /**
     * 处理抵押信息
     *
     * @param bankCollateralInfo
     * @param insertBankCollateralInfoList
     * @param updateBankCollateralInfoList
     * @param gxZdYhzh
     */
    private void fillBankCollateralInfoList(BankCollateralInfo bankCollateralInfo, List<BankCollateralInfo> insertBankCollateralInfoList, List<BankCollateralInfo> updateBankCollateralInfoList, GxZdYhzh gxZdYhzh) {
        // Does nothing when any list or the bank row is null.
        if (insertBankCollateralInfoList != null && updateBankCollateralInfoList != null && gxZdYhzh != null) {
            //判断数据库中是否存在该抵押信息
            Map param = new HashMap();
            // A row matches an existing one when both zzbs and bdcdyh match in the bank's table,
            // so units expanded from one certificate are matched one by one.
            param.put("zzbs", bankCollateralInfo.getZzbs());
            param.put("bdcdyh", bankCollateralInfo.getBdcdyh());
            param.put("tableNames", gxZdYhzh.getTablename());
            List<Map> bankCollateralInfoTempList = gxYhdyMapper.ypxxListByPage(param);
            if (CollectionUtils.isNotEmpty(bankCollateralInfoTempList)) {
                // The first match's YPXXID is reused so the batch update targets the existing row.
                bankCollateralInfo.setYpxxid(CommonUtil.formatEmptyValue(bankCollateralInfoTempList.get(0).get("YPXXID")));
                updateBankCollateralInfoList.add(bankCollateralInfo);
            } else {
                // A new id is generated for rows that are not yet stored.
                bankCollateralInfo.setYpxxid(UUIDGenerator.generate18());
                insertBankCollateralInfoList.add(bankCollateralInfo);
            }
        }
    }
    /**
     * 批量插入信息
     *
     * @param bankCollateralInfoList
     * @param gxZdYhzh
     */
    private void insertBankCollateralInfoList(List<BankCollateralInfo> bankCollateralInfoList, GxZdYhzh gxZdYhzh) {
        if (CollectionUtils.isNotEmpty(bankCollateralInfoList) && gxZdYhzh != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("tableName", gxZdYhzh.getTablename());
            // The session factory is fetched by bean name, and the session is opened in BATCH mode
            // without auto-commit.
            SqlSessionFactory sqlSessionFactory = (SqlSessionFactory) SpringBeanFactory.getBean("sqlSessionFactory");
            SqlSession session = sqlSessionFactory.openSession(ExecutorType.BATCH, false);
            try {
                final int size = 2000;
                // For example, 4500 rows give loop = 3, with chunks covering indexes 0–1999,
                // 2000–3999 and 4000–4499.
                int loop = (int) Math.ceil((double) bankCollateralInfoList.size() / size);
                // One list is reused for every chunk and cleared at the start of each pass.
                List<BankCollateralInfo> bankCollateralInfoTempList = new ArrayList<>(size);
                for (int i = 0; i < loop; i++) {
                    bankCollateralInfoTempList.clear();
                    int start = i * size;
                    // stop is inclusive and capped at the last index, so the final chunk is
                    // shorter.
                    int stop = Math.min(i * size + size - 1, bankCollateralInfoList.size() - 1);
                    for (int j = start; j <= stop; j++) {
                        bankCollateralInfoTempList.add(bankCollateralInfoList.get(j));
                    }
                    param.put("list", bankCollateralInfoTempList);
                    session.insert("cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYhdyMapper.InsertGxYhypxxBatch", param);
                    // Each chunk is committed on its own, so rows from earlier chunks stay written
                    // if a later chunk fails.
                    session.commit();
                    // Clearing the session cache after each commit stops the cache from growing
                    // across chunks.
                    session.clearCache();
                }
            } finally {
                // The session is closed even when an insert or commit throws.
                session.close();
            }
        }
    }
    /**
     * 批量更新抵押信息
     *
     * @param bankCollateralInfoList
     * @param gxZdYhzh
     */
    private void updateBankCollateralInfoList(List<BankCollateralInfo> bankCollateralInfoList, GxZdYhzh gxZdYhzh) {
        if (CollectionUtils.isNotEmpty(bankCollateralInfoList) && gxZdYhzh != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("tableName", gxZdYhzh.getTablename());
            SqlSessionFactory sqlSessionFactory = (SqlSessionFactory) SpringBeanFactory.getBean("sqlSessionFactory");
            SqlSession session = sqlSessionFactory.openSession(ExecutorType.BATCH, false);
            try {
                final int size = 2000;
                // Same chunking as inserts: ceil(n / 2000) passes.
                int loop = (int) Math.ceil((double) bankCollateralInfoList.size() / size);
                List<BankCollateralInfo> bankCollateralInfoTempList = new ArrayList<>(size);
                for (int i = 0; i < loop; i++) {
                    bankCollateralInfoTempList.clear();
                    int start = i * size;
                    int stop = Math.min(i * size + size - 1, bankCollateralInfoList.size() - 1);
                    for (int j = start; j <= stop; j++) {
                        bankCollateralInfoTempList.add(bankCollateralInfoList.get(j));
                    }
                    param.put("list", bankCollateralInfoTempList);
                    // The batch update statement matches rows by the ypxxid set in
                    // fillBankCollateralInfoList.
                    session.update("cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYhdyMapper.updateGxYhypxxBatch", param);
                    session.commit();
                    session.clearCache();
                }
            } finally {
                // The session is always closed, including on failure.
                session.close();
            }
        }
    }
}

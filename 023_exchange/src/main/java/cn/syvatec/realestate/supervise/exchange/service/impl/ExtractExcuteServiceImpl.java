/*
 * Hands bank collateral extraction jobs to a thread pool and reports at once whether each job was
 * accepted. Every path first registers the bank head office with the shared ExtractExcuteQue
 * instance through startNewEtl, and an exception there stops that office's job and puts its
 * message into the result map. Only after registration succeeds is a BankCollateralExtractThread
 * or BankCollateralSupplementExtractThread built and passed to taskExecutor. The returned map
 * therefore describes submission, not the extraction outcome, which the threads log. Scheduled
 * callers pass a single office, while manual callers look offices up by code through
 * gxZdYhzhMapper.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxZdYhzhMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.service.ExtractExcuteService;
import cn.syvatec.realestate.supervise.exchange.utils.BankCollateralExtractThread;
import cn.syvatec.realestate.supervise.exchange.utils.BankCollateralSupplementExtractThread;
import cn.syvatec.realestate.supervise.exchange.utils.ExtractExcuteQue;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service
public class ExtractExcuteServiceImpl implements ExtractExcuteService {
    /**
     * Runs the extraction threads; each method returns as soon as execute has accepted the job.
     */
    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;
    @Autowired
    private GxZdYhzhMapper gxZdYhzhMapper;

    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    private static Logger logger = LoggerFactory.getLogger(ExtractExcuteServiceImpl.class);

    /**
     * Scheduled full extraction for one head office over kssj to jssj. The thread gets the
     * extractor name "定时抽取" and false as its last flag, where the manual path passes true.
     */
    @Override
    public  Map<String, String> excuteExtract(GxZdYhzh gxZdYhzh, Date kssj, Date jssj){
        Map<String, String> resultMap = new HashMap<>();
        ExtractExcuteQue extractExcuteQue = ExtractExcuteQue.getExtractExcuteQueInstance();
        try {
            extractExcuteQue.startNewEtl(gxZdYhzh);
        }catch (Exception e ){
            resultMap.put("code","fail");
            resultMap.put("msg", e.getMessage());
            return resultMap;
        }

        BankCollateralExtractThread bankCollateralExtractThread = new BankCollateralExtractThread(gxZdYhzh, kssj, jssj,"定时抽取", false);
        taskExecutor.execute(bankCollateralExtractThread);
        resultMap.put("code","success");
        resultMap.put("msg","该银行押品抽取中，执行状态请在日志中查看！");
        logger.info("银行总行名称"+gxZdYhzh.getZhmc()+"数据抽取已经移交线程处理。。");
        return resultMap;
    }

    /**
     * 补充抵押权相关信息抽取
     * @param gxZdYhzh
     * @param gxYhypcqqk
     * @return
     */
    @Override
    public  Map<String, String> supplementExtractExcute(GxZdYhzh gxZdYhzh, GxYhypcqqk gxYhypcqqk, Date cqsj){
        Map<String, String> resultMap = new HashMap<>();
        ExtractExcuteQue extractExcuteQue = ExtractExcuteQue.getExtractExcuteQueInstance();
        try {
            extractExcuteQue.startNewEtl(gxZdYhzh);
        }catch (Exception e ){
            resultMap.put("code","fail");
            resultMap.put("msg", e.getMessage());
            return resultMap;
        }

        // Unlike excuteExtract, the supplement thread takes the collateral record and the caller's
        // cqsj instead of a date range.
        BankCollateralSupplementExtractThread bankCollateralSupplementExtractThread = new BankCollateralSupplementExtractThread(gxZdYhzh, gxYhypcqqk,"定时抽取", cqsj);
        taskExecutor.execute(bankCollateralSupplementExtractThread);
        resultMap.put("code","success");
        resultMap.put("msg","该银行押品抽取中，执行状态请在日志中查看！");
        logger.info("银行总行名称"+gxZdYhzh.getZhmc()+"数据补充抽取已经移交线程处理。。");
        return resultMap;
    }

    /**
     * 单个/批量手动执行抵押抽取
     * @param userAuthDTO
     * @return
     */
    @Override
    public  Map<String, String> excuteExtractManual(UserAuthDTO userAuthDTO, Date kssj, Date jssj, String zhdm){

        // With no user the extractor name stays empty; otherwise the logged-in user's name is
        // recorded on the thread.
        String cqr ="";
        if(userAuthDTO != null){
            cqr = userAuthDTO.getXtUser().getUserName();
        }

        Map map = new HashMap<>();
        map.put("zhdm", zhdm);
        List<GxZdYhzh> gxZdYhzhList = gxZdYhzhMapper.getGxZdYhzhList(map);
        Map<String, String> resultMap = new HashMap<>();
        ExtractExcuteQue extractExcuteQue = ExtractExcuteQue.getExtractExcuteQueInstance();
        // A non-empty zhdm after formatEmptyValue selects one office, the first match, and a
        // lookup with no match returns only a msg entry. An empty zhdm submits every office the
        // mapper returns.
        if(!CommonUtil.formatEmptyValue(zhdm).equals("")){
            if(gxZdYhzhList == null || gxZdYhzhList.isEmpty()){
                resultMap.put("msg", "未找到银行总行信息：" + zhdm);
                return resultMap;
            }
            GxZdYhzh gxZdYhzh = gxZdYhzhList.get(0);
            try {
                extractExcuteQue.startNewEtl(gxZdYhzh);
            }catch (Exception e ){
                resultMap.put("msg", e.getMessage());
                return resultMap;
            }
            BankCollateralExtractThread bankCollateralExtractThread = new BankCollateralExtractThread(gxZdYhzh, kssj, jssj, cqr, true);
            taskExecutor.execute(bankCollateralExtractThread);
            logger.info("银行总行名称"+gxZdYhzh.getZhmc()+"数据抽取已经移交线程处理。。");
        }else {
            // A failure here does not abort the batch: a failed registration writes msg and the
            // loop moves on, so only the last failure's message survives. A fully successful run
            // returns an empty map with no code entry.
            for(int i=0; i<gxZdYhzhList.size(); i++){
                GxZdYhzh gxZdYhzh = gxZdYhzhList.get(i);
                try {
                    extractExcuteQue.startNewEtl(gxZdYhzh);
                }catch (Exception e ){
                    resultMap.put("msg", e.getMessage());
                    continue;
                }
                BankCollateralExtractThread bankCollateralExtractThread = new BankCollateralExtractThread(gxZdYhzh, kssj, jssj, cqr, true);
                taskExecutor.execute(bankCollateralExtractThread);
                logger.info("银行总行名称"+gxZdYhzh.getZhmc()+"数据抽取已经移交线程处理。。");
            }

        }

        return resultMap;
    }

    @Override
    public Map<String, String> excutesSpplementExtractManual(UserAuthDTO userAuthDTO, List<GxYhypcqqk> gxYhypcqqkList){
        String cqr ="";
        if(userAuthDTO != null){
            cqr = userAuthDTO.getXtUser().getUserName();
        }

        Map<String, String> resultMap = new HashMap<>();
        ExtractExcuteQue extractExcuteQue = ExtractExcuteQue.getExtractExcuteQueInstance();
        // Each record is resolved to its own head office by its zhdm. A record whose office is
        // missing or whose registration fails only overwrites msg and is skipped.
        for(int i=0; i<gxYhypcqqkList.size(); i++){
            GxYhypcqqk gxYhypcqqk = gxYhypcqqkList.get(i);
            String zhdm = gxYhypcqqk.getZhdm();
            Map map = new HashMap();
            map.put("zhdm", zhdm);
            List<GxZdYhzh> yhzhList = gxZdYhzhMapper.getGxZdYhzhList(map);
            if(yhzhList == null || yhzhList.isEmpty()){
                resultMap.put("msg", "未找到银行总行信息：" + zhdm);
                continue;
            }
            GxZdYhzh gxZdYhzh = yhzhList.get(0);
            try {
                extractExcuteQue.startNewEtl(gxZdYhzh);
            }catch (Exception e ){
                resultMap.put("msg", e.getMessage());
                continue;
            }
            // The extraction time is the date CalendarUtil.getCurHMSDate returns at submission,
            // not a value supplied by the caller.
            BankCollateralSupplementExtractThread bankCollateralSupplementExtractThread = new BankCollateralSupplementExtractThread(gxZdYhzh, gxYhypcqqk,cqr, CalendarUtil.getCurHMSDate());
            taskExecutor.execute(bankCollateralSupplementExtractThread);
            logger.info("银行总行名称"+gxZdYhzh.getZhmc()+"数据抽取已经移交线程处理。。");
        }

        return resultMap;
    }
}

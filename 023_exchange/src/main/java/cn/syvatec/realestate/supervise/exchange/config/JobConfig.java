package cn.syvatec.realestate.supervise.exchange.config;

import cn.syvatec.realestate.supervise.exchange.common.checkJob;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralChangePushService;
import cn.syvatec.realestate.supervise.exchange.service.ExtractExcuteService;
import cn.syvatec.realestate.supervise.exchange.service.GxYhypcqqkService;
import cn.syvatec.realestate.supervise.exchange.service.GxZdYhzhService;
import cn.syvatec.realestate.supervise.exchange.web.ExtractData;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

import java.util.Date;
import java.util.HashMap;

/**
 * Triggers of the job methods (the missing XML scheduled them): each runs on the cron of its setting
 * exchange.job.&lt;job&gt;.cron; a blank cron leaves the job off. The jobs' own switches
 * (exchange.naturalRes.job.flag, extract.data.isopen) still apply. The banks' extraction and push take the registration
 * changes since their last successful window (from the start of time on the first run) up to now.
 */
@Configuration
@EnableScheduling
public class JobConfig implements SchedulingConfigurer {

    @Autowired
    private Environment environment;

    @Autowired
    private checkJob checkJob;

    @Autowired
    private ExtractData extractData;

    @Autowired
    private BankCollateralChangePushService bankCollateralChangePushService;

    @Autowired
    private ExtractExcuteService extractExcuteService;

    @Autowired
    private GxYhypcqqkService gxYhypcqqkService;

    @Autowired
    private GxZdYhzhService gxZdYhzhService;

    @Override
    public void configureTasks(ScheduledTaskRegistrar registrar) {
        add(registrar, "apply", checkJob::executeApply);
        add(registrar, "commitResult", checkJob::executeCommitResult);
        add(registrar, "receiveDoc", checkJob::executeReceiveDoc);
        add(registrar, "handleTask", checkJob::executeHandleTask);
        add(registrar, "extractData", extractData::extractData);
        add(registrar, "bankExtract", () -> {
            Date kssj = gxYhypcqqkService.getMaxDate();
            for (GxZdYhzh gxZdYhzh : gxZdYhzhService.getGxZdYhzhList(new HashMap())) {
                extractExcuteService.excuteExtract(gxZdYhzh, kssj != null ? kssj : new Date(0), new Date());
            }
        });
        add(registrar, "bankPush", () -> {
            Date kssj = bankCollateralChangePushService.getMaxDate();
            bankCollateralChangePushService.pushBankCollateralChangeInfo(kssj != null ? kssj : new Date(0), new Date());
        });
    }

    private void add(ScheduledTaskRegistrar registrar, String job, Runnable task) {
        String cron = environment.getProperty("exchange.job." + job + ".cron");
        if (StringUtils.isNotBlank(cron)) {
            registrar.addCronTask(task, cron);
        }
    }
}

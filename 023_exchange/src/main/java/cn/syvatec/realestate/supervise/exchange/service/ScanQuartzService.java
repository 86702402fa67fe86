/*
 * Spring service that hooks three startup callbacks: @PostConstruct initData runs before
 * InitializingBean.afterPropertiesSet during bean initialization, and onApplicationEvent runs on
 * each ContextRefreshedEvent.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxTaskRecordMapper;
import cn.syvatec.realestate.supervise.exchange.service.impl.CKInfoServiceImpl;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Service;

@Service
public class ScanQuartzService implements ApplicationListener<ContextRefreshedEvent>,InitializingBean {
	private static final Logger LOGGER = LoggerFactory.getLogger(ScanQuartzService.class);
    @Autowired
    GxTaskRecordMapper gxTaskRecordMapper;
	@Autowired
	CKInfoServiceImpl ckInfoService;


	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// Refresh events also reach listeners in child contexts, so the null-parent test limits
		// work to the root context and keeps it from running twice.
		if (event.getApplicationContext().getParent() == null) {
		}
	}

	@Override
	public void afterPropertiesSet() throws Exception {
	}


	@PostConstruct
	public void initData() {

	}

}

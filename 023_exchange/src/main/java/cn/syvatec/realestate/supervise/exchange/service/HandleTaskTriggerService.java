/*
 * Declares three task operations: handling failures over a kssj–jssj window, pushing a TaskRecord
 * list with a token, and deleting tasks by kssj, jgbs and cxlx.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.model.TaskRecord;

import java.util.Date;
import java.util.List;

public interface HandleTaskTriggerService {

	void handleFailTask(Date kssj,Date jssj,String zd,String lx);

	void pushResult(String token,List<TaskRecord> list,String qlrmc,String sqbh,String lx,String cwxx,String zt,String xzqhdm,String jgbs);
	void delNaturalResourcesTask(Date kssj,String jgbs,String cxlx);
}

package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * Both queries take and return maps with String values only.
 */
public interface JgJkjkYzxdbService  {
	/**
	 * 根据条件查询接口校验结果情况
	 * @param paramMap
	 * @return
	 */
	List<Map<String, String>> getcheckResult(Map<String, String> paramMap);

	/**
	 * 根据条件查询接口调用数据情况
	 * @param paramMap
	 * @return
	 */
	List<Map<String, String>> getInterfaceMonitorDataByPage(Map<String, String> paramMap);
}

package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Repository;

/**
 * Excel 访问通用接口
 */
@Repository
public interface ExcelExportService {

	/**
	 * Excel 导出备件率数据
	 * @param djxl 登记小类
	 * @param regionCode 区域编码
	 * @param regionName 区域名称
	 * @param groupBy 分组方式
	 * @param startDate 开始日期
	 * @param endDate 结束日期
	 * @param response
	 * @return
	 */
	String exportBjl(String djxl, String regionCode,String regionName, String groupBy, String startDate, String endDate,String BeanNames, String quality, String custom, List<Map<String, Object>> chartData, HttpServletResponse response);

	/**
	 * 通过Excel 导出数据
	 * @param
	 * @return
	 */
	public List<Map<String, Object>> getNodeBjlList(Map<String, Object> node);


	/**
	 * Excel 导出日志记录
	 * @param
	 * @return
	 */
	public void exportRuleLog(HttpServletResponse response, Map<String, String> map) throws IOException;
}

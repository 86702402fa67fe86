package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqCxjg;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.ZdCxsqCxzd;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

/**
 * Query applications: listing, save, update, delete, approval dictionaries, attachment upload and
 * download, and result export.
 */
public interface JgDjCxsqService {

	/**
	 * 获取当前登录用户下所有的查询申请记录
	 * @param pageable 分页参数
	 * @return
	 */
	Object getDjCxsqXxByPage(Pageable pageable, String regionCode, String startDate, String endDate, String sqlx, String cxmd);

	/**
	 * 保存登记查询申请信息
	 * @param cxztArry
	 * @param cxztlxArry
	 * @param cxztsjArry
	 * @param sqyyArry
	 * @param cxfwArry
	 * @param cxsqrArry
	 * @param lxfsArry
	 * @param sqsjArry
	 * @param id
	 * @param sqr
	 * @param sqrlx
	 * @return
	 */
	Map<String, String> saveDjCxsqXx(String cxztArry, String cxztlxArry, String cxztsjArry, String sqyyArry, String cxfwArry, String cxsqrArry, String lxfsArry, String sqsjArry, String id, String sqr, String sqrlx);

	/**
	 * 删除登记查询申请信息
	 * @param ids
	 * @return
	 */
	Map<String, String> delDjCxsqXx(List<String> ids);

	/**
	 * Takes the same arguments as saveDjCxsqXx plus a leading cxntArry. Every array parameter is
	 * passed as a single String.
	 */
	public Map<String, String> updateDjCxsqXx(String cxntArry, String cxztArry, String cxztlxArry, String cxztsjArry, String sqyyArry, String cxfwArry, String cxsqrArry, String lxfsArry, String sqsjArry, String id, String sqr, String sqrlx);

	/**
	 * 根据查询申请ID获取查询申请信息
	 * @param id
	 * @return
	 */
	public Map<String, String> getDjCxsqXxById(String id);

	/**
	 * 获取查询申请信息中的字典项
	 * @return
	 */
	public List<ZdCxsqCxzd> getDjCxsqXxzd();

	/**
	 * 审批页面字典维护
	 * @param cxblArry 查询办理字典
	 * @param cxblsmArry 查询办理说明字典
	 * @param id id
	 * @param pzr 批准人
	 * @return
	 */
	public Map<String, String> spDjCxsqXxzd(String cxblArry, String cxblsmArry, String id, String pzr);


	/**
	 * 上传申请材料附件并返回路径
	 * @param file
	 * @return
	 */
	public Map<String, String> uploadDjCxsqFj(MultipartFile file, String type);


	/**
	 * 上传查询结果附件并返回路径
	 * @param file
	 * @return
	 */
	public Map<String, String> uploadDjCxjgFj(MultipartFile file, String orgid, String type);

	/**
	 * 根据UserId获取用户类型
	 */
	public Map<String, String> getUserType(String userId);

	/**
	 * 获取所有城市数据
	 * @return
	 */
	public List<Map<String, String>> getAllCityInfo();

	/**
	 * 获取申请件的申请结果
	 * @param page
	 * @param userId
	 * @return
	 */
	public Page<JgCxsqCxjg> getDjCxsqJgByPage(Pageable page, String userId);


	/**
	 * 下载查询材料/反馈材料
	 * @param response
	 * @param path
	 */
	public void downloadFj(HttpServletResponse response, String path);

	/**
	 * Exports by userId, the same key getDjCxsqJgByPage pages by. Output goes to the response and
	 * may throw IOException.
	 */
	void cxsqJgExport(HttpServletResponse response, String userId) throws IOException;
}

/*
 * Exposes HTTP endpoints under /api/v1/djcxsq for registration query authorization: paging and
 * viewing requests, creating, updating, deleting and approving them, uploading and downloading
 * their attachments, and exporting results. Every endpoint hands its request parameters to
 * JgDjCxsqService and returns what it gives back. Create, update and approve also pass the current
 * user's id or name, read from the request through the inherited getCurrentUser. The two download
 * endpoints first load the stored record through JgDjCxsqMapper, answer 404 when there is none,
 * and pass an attachment address from that record to the service's downloadFj.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.platform.dao.JgDjCxsqMapper;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.JgCxsqSqxx;
import cn.syvatec.realestate.supervise.platform.model.djcxsq.ZdCxsqCxzd;
import cn.syvatec.realestate.supervise.platform.service.JgDjCxsqService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 登记查询授权
 */

@Controller
@RequestMapping("/api/v1/djcxsq")
public class JgDjCxsqController extends BaseInfoController {

    /**
     * Used by every endpoint in this controller, including the two downloads, which also use the
     * mapper below.
     */
    @Autowired
    JgDjCxsqService jgDjCxsqService;

    /**
     * Used only by the two download endpoints, to load one request record by its id.
     */
    @Autowired
    private JgDjCxsqMapper jgDjCxsqMapper;

    /**
     * 获取用户权限，管理员授权大厅人员登入登记查询授权
     * @param request
     */
    @RequestMapping("/getUserType")
    @ResponseBody
    public Map<String,String> getUserType(HttpServletRequest request){
        // The id comes from the user behind the request, not from a parameter, so the service
        // returns the type for that user only.
        String userId = getCurrentUser(request).getXtUser().getUserId();
        return jgDjCxsqService.getUserType(userId);
    }

    /**
     * 获取所有市县
     * @param request
     */
    @RequestMapping("/getAllCityInfo")
    @ResponseBody
    public List<Map<String,String>> getAllCityInfo(HttpServletRequest request){
        return jgDjCxsqService.getAllCityInfo();
    }

    /**
     * 登记查询授权
     * @param sqrq
     * @param qlr
     * @param qlrzjh
     * @param shzt
     * @return
     */
    @RequestMapping("/getDjCxsqXxByPage")
    @ResponseBody
    public Object getDjCxsqXxByPage(Pageable pageable, String sqrq, String qlr, String qlrzjh, String shzt, String yhlx) {
        // Filters the client leaves out are bound as null and passed on unchanged; how null is
        // handled is up to the service.
        return jgDjCxsqService.getDjCxsqXxByPage(pageable, sqrq, qlr, qlrzjh, shzt, yhlx);
    }

    /**
     * 登记查询授权反馈
     * @param pageable
     * @param cxsqid
     * @return
     */
    @RequestMapping("/getDjCxsqJgByPage")
    @ResponseBody
    public Object getDjCxsqJgByPage(Pageable pageable, String cxsqid) {
        return jgDjCxsqService.getDjCxsqJgByPage(pageable, cxsqid);
    }

    /**
     * 新增登记查询授权信息
     */
    @RequestMapping("/saveDjCxsqXx")
    @ResponseBody
    public Map<String, String> saveDjCxsqXx(HttpServletRequest request,String cxfw, String kssj, String jssj, String cxqllx, String qlrmc, String qlrzjh, String cxyt, String bz, String fjPath, String fjName) {
        String userId = getCurrentUser(request).getXtUser().getUserId();
        // The user id is added last, after the ten form fields, in the order the service expects.
        return jgDjCxsqService.saveDjCxsqXx(cxfw, kssj, jssj, cxqllx, qlrmc, qlrzjh, cxyt, bz, fjPath, fjName,userId);
    }

    /**
     * 修改登记查询授权信息
     *
     * @param cxsqid
     */
    @RequestMapping("/updateDjCxsqXx")
    @ResponseBody
    public Map<String, String> updateDjCxsqXx(HttpServletRequest request,String cxsqid, String cxfw, String kssj, String jssj, String cxqllx, String qlrmc, String qlrzjh, String cxyt, String bz, String fjPath, String fjName) {
        String userId = getCurrentUser(request).getXtUser().getUserId();
        // Same as saving, with cxsqid first to pick the record to change and the editing user's id
        // last.
        return jgDjCxsqService.updateDjCxsqXx(cxsqid, cxfw, kssj, jssj, cxqllx, qlrmc, qlrzjh, cxyt, bz, fjPath, fjName,userId);
    }

    /**
     * 获取登记查询授权信息
     *
     * @param cxsqId
     */
    @RequestMapping("/getDjCxsqXxById")
    @ResponseBody
    public Map<String, String> getDjCxsqXxById(String cxsqId) {
        return jgDjCxsqService.getDjCxsqXxById(cxsqId);
    }

    /**
     * 删除登记查询授权信息
     *
     * @param cxsqIds
     */
    @RequestMapping("/delDjCxsqXx")
    @ResponseBody
    public Map<String, String> delDjCxsqXx(@RequestBody List<String> cxsqIds) {
        // The ids arrive as a JSON array in the request body, for example ["a","b"], not as form
        // parameters.
        return jgDjCxsqService.delDjCxsqXx(cxsqIds);
    }


    /**
     * 获取登记查询授权-查询字段
     *
     */
    @RequestMapping("/getDjCxsqXxzd")
    @ResponseBody
    public List<ZdCxsqCxzd> getDjCxsqXxzd() {
        return jgDjCxsqService.getDjCxsqXxzd();
    }


    /**
     * 登记查询授权审批
     *
     * @param request
     * @param cxsqid
     * @param cxzds
     * @param shzt
     * @return
     */
    @RequestMapping("/spDjCxsqXxzd")
    @ResponseBody
    public Map<String,String> spDjCxsqXxzd(HttpServletRequest request, String cxsqid, String cxzds, String shzt) {
        // Approval passes the user's name, not the id used by save and update.
        String userName = getCurrentUser(request).getXtUser().getUserName();
        return jgDjCxsqService.spDjCxsqXxzd(cxsqid, cxzds, shzt,userName);
    }

    /**
     * 上传登记查询授权附件信息
     *
     */
    @RequestMapping("/uploadDjCxsqFj")
    @ResponseBody
    public Map<String, String> uploadDjCxsqFj(MultipartFile file, String fjlx) {
        // No request id is given here, unlike the feedback upload below, which ties the file to
        // cxsqid.
        return jgDjCxsqService.uploadDjCxsqFj(file, fjlx);
    }

    /**
     * 上传登记查询授权反馈信息
     *
     */
    @RequestMapping("/uploadDjCxjgFj")
    @ResponseBody
    public Map<String, String> uploadDjCxjgFj(MultipartFile file, String fjlx, String cxsqid) {
        return jgDjCxsqService.uploadDjCxjgFj(file, fjlx, cxsqid);
    }


    /**
     * 下载登记查询授权结果附件
     *
     */
    @RequestMapping(value = "downloadSqjgFj")
    public void downloadSqjgFj(HttpServletResponse response, String cxsqid) {
        // The record is read straight from the mapper because only its stored attachment address
        // is needed.
        JgCxsqSqxx jgCxsqSqxx = jgDjCxsqMapper.getDjCxsqXxById(cxsqid);
        // A missing record ends the call with an empty 404 response, before downloadFj is ever
        // reached.
        if (jgCxsqSqxx == null) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // Takes the feedback attachment address, not the application attachment that
        // downloadCxsqFj sends.
        String jgfjdz = jgCxsqSqxx.getFkxxfjdz();
        jgDjCxsqService.downloadFj(response,jgfjdz);
    }

	/**
	 * 下载登记查询授权申请附件
	 *
	 */
	@RequestMapping(value = "downloadCxsqFj")
	public void downloadCxsqFj(HttpServletResponse response, String cxsqid) {
		JgCxsqSqxx jgCxsqSqxx = jgDjCxsqMapper.getDjCxsqXxById(cxsqid);
		if (jgCxsqSqxx == null) {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// Takes the application attachment address, not the feedback attachment that
		// downloadSqjgFj sends.
		String sqfjdz = jgCxsqSqxx.getSqfjdz();
		jgDjCxsqService.downloadFj(response,sqfjdz);
	}


    /**
     * 导出登记查询授权结果
     */
    @RequestMapping(value = "cxsqJgExport")
    public void cxsqJgExport(HttpServletResponse response, String cxsqid) throws IOException {
        // The service writes the export straight into the response, and any IOException leaves
        // this method unhandled.
        jgDjCxsqService.cxsqJgExport(response,cxsqid);
    }


}

/*
 * Spring MVC controller under /gxyw that maintains four linked configuration entities: GxYwlb,
 * GxYwlbbRel, GxRcZd and GxBzdRel. Their @Log operation names call them business categories,
 * output tables, input fields and output fields. The index view gets AppConfig properties and two
 * dictionary lists from the mappers. Each query endpoint runs a named paged statement through Repo
 * with a string parameter map. Writes go to GxYwlbService, and each write endpoint carries @Log.
 * Check, delete and update endpoints answer with a map whose only key, "message", holds "success",
 * "fail" or, for updates, whatever the service returns.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;

import com.gtis.config.AppConfig;
import com.mangofactory.swagger.annotations.ApiIgnore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@ApiIgnore
@RequestMapping("/gxyw")
public class GxywController {
	@Autowired
	GxYwlbService gxYwlbService;
	@Autowired
	GxYwlbMapper gxYwlbMapper;
	/**
	 * Runs the named paged statements; each call passes a statement id, a map of filter values and
	 * the request's Pageable.
	 */
	@Autowired
	private Repo Repository;
	@Autowired
	JgxxMapper jgxxMapper;
	@Autowired
	EntityMapper entityMapper;

	@RequestMapping("")
	public String initIndex(Model model){
		String exchangeUrl =	AppConfig.getProperty("exchange.url");
		String deptName = AppConfig.getProperty("exchange.other.deptName");
		String userName = AppConfig.getProperty("exchange.other.userName");
		String businessNumber = AppConfig.getProperty("exchange.other.businessNumber");
		String cxqqdh = AppConfig.getProperty("exchange.other.cxqqdh");
		String xzqdm = AppConfig.getProperty("region.qhdm");

		model.addAttribute("exchangeUrl",exchangeUrl);
		List<Map<String, String>> jgList = jgxxMapper.getJgxxZd();
		List<Map<String, String>> ywList= gxYwlbMapper.getGxywZd();
		model.addAttribute("jgxxs",jgList);
		model.addAttribute("ywlbs",ywList);
		model.addAttribute("deptName",deptName);
		model.addAttribute("userName",userName);
		model.addAttribute("businessNumber",businessNumber);
		model.addAttribute("cxqqdh",cxqqdh);
		model.addAttribute("xzqdm",xzqdm);

		return "xtpz/gxYwpz";
	}

	@Log(decription = "3",czmc = "添加业务类别")
	@ResponseBody
	@RequestMapping("/addywlb")
	public void addYwlb(GxYwlb gxYwlb) {
		gxYwlbService.addGxyw(gxYwlb);
	}
	@RequestMapping("/queryGxyw")
	@ResponseBody
	public Object queryGxyw(Pageable pageable,String ywdm,String jgdm){
		// Both filters are put in even when a request leaves them out, so the map can hold null
		// values for the statement to deal with.
		Map<String,String> paraMap = new HashMap<String, String>();
		paraMap.put("ywdm",ywdm);
		paraMap.put("jgdm",jgdm);
		return Repository.selectPaging("queryGxywByPage", paraMap, pageable);
	}
	@Log(decription = "3",czmc = "删除业务类别")
	@ResponseBody
	@RequestMapping("delywlb")
	public Map<String,String> delYwlb(String id,String mc,String bdm){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "fail";
		if(StringUtils.isNotBlank(id)){
			gxYwlbService.deleteYwlb(id);
			message = "success";
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@Log(decription = "3",czmc = "更新业务类别")
	@ResponseBody
	@RequestMapping("updywlb")
	public Map<String,String> updYwlb(GxYwlb gxYwlb){
		Map<String,String> resultMap = new HashMap<String, String>();
		// The service's return value is passed to the client unchanged, so its wording sets what
		// the page sees.
		String message = gxYwlbService.updateGxyw(gxYwlb);
		resultMap.put("message",message);
		return resultMap;
	}
	@RequestMapping("/queryCcb")
	@ResponseBody
	public Object queryCcb(Pageable pageable,String ywdm){
		Map<String,String> paraMap = new HashMap<String, String>();
		// The request parameter ywdm is stored under the key "ywlbdm", which is the name
		// queryCcbByPage receives.
		paraMap.put("ywlbdm",ywdm);
		return Repository.selectPaging("queryCcbByPage", paraMap, pageable);
	}
	@Log(decription = "3",czmc = "添加出参表")
	@ResponseBody
	@RequestMapping("addccb")
	public void addYwlbb(GxYwlbbRel gxYwlbbRel) {
		gxYwlbService.addYwlbb(gxYwlbbRel);
	}

	@Log(decription = "3",czmc = "更新出参表")
	@ResponseBody
	@RequestMapping("updccb")
	public Map<String,String> updateYwlbb(GxYwlbbRel gxYwlbbRel){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = gxYwlbService.updateYwlbb(gxYwlbbRel);
		resultMap.put("message",message);
		return resultMap;
	}
	@Log(decription = "3",czmc = "删除出参表")
	@ResponseBody
	@RequestMapping("delccb")
	public Map<String,String> delccb(String id,String mc,String bdm){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "fail";
		if(StringUtils.isNotBlank(id)){
			gxYwlbService.deleteCcb(id);
			message = "success";
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@RequestMapping("/queryRczd")
	@ResponseBody
	public Object queryRczd(Pageable pageable,String ywdm){
		Map<String,String> paraMap = new HashMap<String, String>();
		// Here ywdm keeps its own name as the key, unlike queryCcb.
		paraMap.put("ywdm",ywdm);
		return Repository.selectPaging("queryRczdByPage", paraMap, pageable);
	}
	@Log(decription = "3",czmc = "添加入参字段")
	@ResponseBody
	@RequestMapping("addrczd")
	public void addRczd(GxRcZd gxRcZd) {
		gxYwlbService.addRczd(gxRcZd);
	}

	@Log(decription = "3",czmc = "更新入参字段")
	@ResponseBody
	@RequestMapping("updrczd")
	public Map<String,String> updateRczd(GxRcZd gxRcZd){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = gxYwlbService.updateRczd(gxRcZd);
		resultMap.put("message",message);
		return resultMap;
	}
	@Log(decription = "3",czmc = "删除入参字段")
	@ResponseBody
	@RequestMapping("delrczd")
	public Map<String,String> delrczd(String id,String mc,String bdm){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "fail";
		if(StringUtils.isNotBlank(id)){
			gxYwlbService.deleteRczd(id);
			message = "success";
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@RequestMapping("/queryCczd")
	@ResponseBody
	public Object queryCczd(Pageable pageable,String bdm){
		Map<String,String> paraMap = new HashMap<String, String>();
		// Filters output fields by bdm, the table code they belong to.
		paraMap.put("bdm",bdm);
		return Repository.selectPaging("queryCczdByPage", paraMap, pageable);
	}
	@Log(decription = "3",czmc = "添加出参字段")
	@ResponseBody
	@RequestMapping("addcczd")
	public void addBzd(GxBzdRel gxBzdRel) {
		gxYwlbService.addBzd(gxBzdRel);
	}

	@Log(decription = "3",czmc = "更新出参字段")
	@ResponseBody
	@RequestMapping("updcczd")
	public Map<String,String> updateBzd(GxBzdRel gxBzdRel){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = gxYwlbService.updateBzd(gxBzdRel);
		resultMap.put("message",message);
		return resultMap;
	}
	@ResponseBody
	@Log(decription = "3",czmc = "删除出参字段")
	@RequestMapping("delcczd")
	public Map<String,String> delcczd(String id,String mc,String bdm){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "fail";
		if(StringUtils.isNotBlank(id)){
			gxYwlbService.deleteCczd(id);
			message = "success";
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@Log(decription = "3",czmc = "修改业务类别状态")
	@ResponseBody
	@RequestMapping("changeYxzt")
	public Object changeYxzt(String id,String yxzt,String mc){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "fail";
		if(StringUtils.isNotBlank(id)){
			GxYwlb gxYwlb = entityMapper.selectByPrimaryKey(GxYwlb.class,id);
			if(null!=gxYwlb){
				if(StringUtils.equals(gxYwlb.getYwlbzt(),"1")){
					gxYwlb.setYwlbzt("0");
				}else{
					gxYwlb.setYwlbzt("1");
				}
				gxYwlbService.updateGxyw(gxYwlb);
			}
			message = "success";
		}
		resultMap.put("message",message);
		return resultMap;
	}

	@ResponseBody
	@RequestMapping("checkBExist")
	public Map<String,String> checkBExist(String bdm){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "fail";
		// Answers "success" when no GxYwlbbRel has this bdm, so "fail" means the code is already
		// taken. The input is lowercased first: "ABC" is looked up as "abc", which matches only
		// stored codes in lower case. A missing bdm throws a NullPointerException.
		Example gxYwlbbRelExample =  new Example(GxYwlbbRel.class);
		gxYwlbbRelExample.createCriteria().andEqualTo("bdm",bdm.toLowerCase());
		List<GxYwlbbRel> ccbList = entityMapper.selectByExample(gxYwlbbRelExample);
		if(CollectionUtils.isEmpty(ccbList)){
			message = "success";
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@ResponseBody
	@RequestMapping("checkCczdExist")
	public Map<String,String> checkCczdExist(GxBzdRel bzdRel){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message ="success";
		// The lowercased zddm is rejected outright when CommonUtil.indexOfStrs finds it in
		// Constant.CCBMRZDS. Otherwise every field of the same bdm is loaded, and a match against
		// a stored zddm is case-sensitive: input "Name" matches stored "name" but not stored
		// "Name". A null zddm throws.
		if(CommonUtil.indexOfStrs(Constant.CCBMRZDS,bzdRel.getZddm().toLowerCase())){
			message = "fail";
		}else{
			Example gxBzdRelExample = new Example(GxBzdRel.class);
			gxBzdRelExample.createCriteria().andEqualTo("bdm",bzdRel.getBdm());
			List<GxBzdRel> cczdList = entityMapper.selectByExample(gxBzdRelExample);
			if(CollectionUtils.isNotEmpty(cczdList)){
				for(GxBzdRel gxBzdRel:cczdList){
					if(StringUtils.equals(bzdRel.getZddm().toLowerCase(),gxBzdRel.getZddm())){
						message = "fail";
						break;
					}
				}
			}
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@ResponseBody
	@RequestMapping("checkRczdExist")
	public Map<String,String> checkRczdExist(GxRcZd gxRcZd){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "success";
		// The service picks the candidate rows from the whole GxRcZd. The zddm comparison here is
		// exact, with no lowercasing, unlike checkCczdExist.
		List<GxRcZd> rczdList = gxYwlbService.getRczdList(gxRcZd);
		if(CollectionUtils.isNotEmpty(rczdList)){
			for(GxRcZd rczdItem:rczdList){
				if(StringUtils.equals(gxRcZd.getZddm(),rczdItem.getZddm())){
					message = "fail";
					break;
				}
			}
		}
		resultMap.put("message",message);
		return resultMap;
	}
	@ResponseBody
	@RequestMapping("checkYwlbExist")
	public Map<String,String> checkYwlbExist(GxYwlb gxYwlb){
		Map<String,String> resultMap = new HashMap<String, String>();
		String message = "success";
		// Any existing row with the same ywlbdm, compared exactly, makes the answer "fail".
		Example gxYwlbRelExample = new Example(GxYwlb.class);
		gxYwlbRelExample.createCriteria().andEqualTo("ywlbdm",gxYwlb.getYwlbdm());
		List<GxYwlb> ywlbList = entityMapper.selectByExample(gxYwlbRelExample);
		if(CollectionUtils.isNotEmpty(ywlbList)){
			message = "fail";
		}
		resultMap.put("message",message);
		return resultMap;
	}

	@ResponseBody
	@RequestMapping("getOldCcb")
	public List<Map> getOldCcb(String ywbm){
		Map<String,String> paraMap = new HashMap<String, String>();
		// The parameter ywbm is sent to the mapper under the key "ywlbdm".
		paraMap.put("ywlbdm",ywbm);
		return gxYwlbMapper.getOldCcb(paraMap);
	}
}

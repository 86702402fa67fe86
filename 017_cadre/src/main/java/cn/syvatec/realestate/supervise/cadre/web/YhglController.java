/*
 * Serves a page and JSON endpoints for creating, listing, reading, updating and deleting GbQxpz
 * records keyed by qxdm. Before any jymm value is stored, it is hashed with an MD5 encoder and a
 * null salt. When a record is read back, the stored hash is cleared. When an update leaves jymm
 * blank, the existing hash is kept. Paged listing goes through the Repository using a named query,
 * and single-record work goes through EntityMapper.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.security.authentication.encoding.Md5PasswordEncoder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/yhgl")
@Controller
public class YhglController {

	@Autowired
	EntityMapper entityMapper;
	@Autowired
	QxpzMapper qxpzMapper;

	@Autowired
	AESUtil aesUtil;

	@Autowired
	private Repository repository;
	private Md5PasswordEncoder md5PasswordEncoder = new Md5PasswordEncoder();

	@RequestMapping("")
	public String init(Model model) {
		// The "cadre.url" setting reaches the view as the model attribute cadreUrl.
		String url = AppConfig.getProperty("cadre.url");
		model.addAttribute("cadreUrl", url);
		return "/rlrw/yhgl";
	}

	@PostMapping("addQxpz")
	@ResponseBody
	public Object addQxpz(GbQxpz gbQxpz) {
		// The lookup runs first so that an existing qxdm yields flag "false" and nothing is saved;
		// only a new qxdm is written.
		GbQxpz gbQxpz1 = entityMapper.selectByPrimaryKey(GbQxpz.class, gbQxpz.getQxdm());
		// jymm is hashed before the check result is known, so the hash is computed even for a
		// rejected duplicate.
		gbQxpz.setJymm(md5PasswordEncoder.encodePassword(gbQxpz.getJymm(),null));
		Map<String,String> map = Maps.newHashMap();
		if(null==gbQxpz1){
			entityMapper.saveOrUpdate(gbQxpz,gbQxpz.getQxdm());
			map.put("flag","true");
		}else{
			map.put("flag","false");
		}
		return map;
	}

	@RequestMapping("getQxpz")
	@ResponseBody
	public Object getQxpz(String qxmc, Pageable pageable){
		Map<String, Object> param= Maps.newHashMap();
		// A blank qxmc leaves the qxmc key out of the parameter map entirely rather than passing
		// an empty value.
		if(!StringUtils.isBlank(qxmc)){
			param.put("qxmc",qxmc);
		}
		return repository.selectPaging("getQxpzInfosByPage", param, pageable);
	}

	@RequestMapping("getQxpzByQxdm")
	@ResponseBody
	public GbQxpz getQxpzByQxdm(String qxdm){
		// A null or blank qxdm, or one with no stored record, returns an empty GbQxpz instead of
		// null.
		if(null==qxdm||StringUtils.isBlank(qxdm)){
			return new GbQxpz();
		}else{
			GbQxpz gbQxpz = entityMapper.selectByPrimaryKey(GbQxpz.class, qxdm);
			if(null==gbQxpz){
				return new GbQxpz();
			}
			// Blanking jymm keeps the stored hash out of the response; updateData relies on that
			// blank to keep the old hash.
			gbQxpz.setJymm("");
			return gbQxpz;
		}

	}
	@ResponseBody
	@RequestMapping("updateData")
	public Map<String,String> updateData(GbQxpz gbQxpz){
		Map<String,String> map = Maps.newHashMap();
		// The saved record is loaded only when jymm is blank and qxdm is given. For example, an
		// edit submitted with jymm "" reuses the stored hash, while a typed value is hashed fresh.
		// If no record exists, the blank value itself gets hashed.
		GbQxpz saved = StringUtils.isBlank(gbQxpz.getJymm()) && StringUtils.isNotBlank(gbQxpz.getQxdm())
				? entityMapper.selectByPrimaryKey(GbQxpz.class, gbQxpz.getQxdm()) : null;
		if(null!=saved){
			gbQxpz.setJymm(saved.getJymm());
		}else{
			gbQxpz.setJymm(md5PasswordEncoder.encodePassword(gbQxpz.getJymm(),null));
		}
		// Any exception from saveOrUpdate becomes msg "fail" instead of propagating.
		try{
			entityMapper.saveOrUpdate(gbQxpz,gbQxpz.getQxdm());
		}catch (Exception e){
			map.put("msg","fail");
			return map;
		}

		map.put("msg","success");
		return map;
	}

	@RequestMapping("delQxpz")
	@ResponseBody
	public Map<String,String> delQxpz(String qxdms){
		// qxdms is comma-separated, and blank pieces are skipped, so "a,,b" deletes a and b. The
		// first failing delete returns "fail" at once, and the remaining codes are not attempted.
		String[] qxdm = qxdms.split(",");
		Map<String,String> map = Maps.newHashMap();
		for (String temp:qxdm){
			if(!StringUtils.isBlank(temp)){
				try{
					entityMapper.deleteByPrimaryKey(GbQxpz.class,temp);
				}catch (Exception e){
					map.put("msg","fail");
					return map;
				}
			}

		}
		map.put("msg","success");
		return map;
	}


}

/*
 * Checks, for one process, that the data needed at its current workflow stage is present before
 * the case moves on. validate reads the latest flow record for proid, compares its stage id with
 * stage ids configured in AppConfig, and runs the matching per-stage check. Every check returns a
 * map that is empty on success. On failure the map holds "msg" with a Chinese message and "flag"
 * "false". Checks that do not return at the first failure let a later failure overwrite msg.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.supervise.certificate.dao.FjscMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsLsMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsPhMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSpyjMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsYzhzMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSpyj;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 按当前流程节点校验办理信息
 */
@RequestMapping("/check")
@Controller
public class CheckController {

    @Autowired
    ZsLsMapper zsLsMapper;

    @Autowired
    ZsSqxxMapper zsSqxxMapper;

    @Autowired
    ZsPhMapper zsPhMapper;

    @Autowired
    ZsSpyjMapper zsSpyjMapper;

    @Autowired
    ZsYzhzMapper zsYzhzMapper;

    @Autowired
    private FjscMapper fjscMapper;

    @RequestMapping("")
    @ResponseBody
    public Object validate(String proid) {
        // StringUtils.equals is null-safe. If certificate.sqjd is unset and the current stage is
        // also null, the first branch matches.
        String sqjd = AppConfig.getProperty("certificate.sqjd");
        String phjd = AppConfig.getProperty("certificate.phjd");
        String fsjd = AppConfig.getProperty("certificate.fsjd");
        String hdjd = AppConfig.getProperty("certificate.hdjd");
        AppConfig.getProperty("certificate.xfjd");
        String lqjd = AppConfig.getProperty("certificate.lqjd");
        String bjjd = AppConfig.getProperty("certificate.bjjd");
        String csjd = AppConfig.getProperty("certificate.csjd");
        String fjjd = AppConfig.getProperty("certificate.fjjd");
        ZsLs zsLs = zsLsMapper.getLastLsByProid(proid);
        String dqjd = zsLs.getDqjd();
        // The branches are tried in this order and the first match wins. A stage that matches none
        // returns an empty map, which the caller reads as passing.
        if (StringUtils.equals(sqjd, dqjd)) {
            return sqjdValidate(proid);
        } else if (StringUtils.equals(csjd, dqjd)) {

            return csjdValidate(proid, dqjd);
        } else if (StringUtils.equals(phjd, dqjd)) {
            return phjdValidate(proid, dqjd);
        } else if (StringUtils.equals(fsjd, dqjd)) {
            return fsjdValidate(proid, dqjd);
        } else if (StringUtils.equals(lqjd, dqjd)) {
            return lqjdValidate(proid);
        } else if (StringUtils.equals(hdjd, dqjd)) {
            return hdjdValidate(proid, dqjd);
        } else if (StringUtils.equals(bjjd, dqjd)) {
            return bjjdValidate(proid);
        }else if (StringUtils.equals(fjjd, dqjd)){
            return fjscValidate(proid);
        }
        return Maps.newHashMap();
    }

    public Map<String, Object> sqjdValidate(String proid) {
        ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
        Map<String, Object> map = Maps.newHashMap();
        if (null != zsSqxx) {
            String lxr = zsSqxx.getLxr();
            // Contact name, then phone, then quantities are checked in turn, and the first one
            // missing is reported.
            if (!StringUtils.isNotBlank(lxr)) {
                map.put("msg", "联系人信息为空");
                map.put("flag", "false");
                return map;
            } else {
                String lxdh = zsSqxx.getLxdh();
                if (!StringUtils.isNotBlank(lxdh)) {
                    map.put("msg", "联系电话信息为空");
                    map.put("flag", "false");
                    return map;
                } else {
                    Integer zssqsl = zsSqxx.getZssqsldy();
                    Integer zmsqsl = zsSqxx.getZmsqsl();
                    // The check fails only when both quantities are null. A value of 0 in either
                    // one passes here.
                    if (null == zssqsl && null == zmsqsl) {
                        map.put("msg", "证书数量或证明数量为空");
                        map.put("flag", "false");
                        return map;
                    }
                }
            }
        } else {
            map.put("msg", "申请信息为空");
            map.put("flag", "false");
        }
        return map;
    }

    public Map<String, Object> csjdValidate(String proid, String dqjd) {
        Map<String, Object> map = Maps.newHashMap();
        // This passes only if an approval-opinion record exists for this process at exactly the
        // current stage id dqjd.
        ZsSpyj zsSpyj = zsSpyjMapper.getSpyjByProidJdid(proid, dqjd);
        if(null == zsSpyj){
            map.put("msg", "请先提交审核表信息再转发！");
            map.put("flag", "false");
            return map;
        }
        return map;

    }

    public Map<String, Object> phjdValidate(String proid, String dqjd) {
        ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
        Map<String, Object> map = Maps.newHashMap();
        Integer zssqsl = zsSqxx.getZssqsldy();
        Integer zmsqsl = zsSqxx.getZmsqsl();
        String sqbh = zsSqxx.getSqbh();
        List<ZsPhjl> zsPhjlList = zsPhMapper.getPhjlBySqbh(sqbh);
        // count is the number of non-zero requested quantities. For example, zssqsldy=5 and
        // zmsqsl=0 give count 1, so exactly one numbering record must exist.
        int count = 0;
        if (null != zssqsl && zssqsl != 0) {
            count ++;
        }
        if (null != zmsqsl && zmsqsl != 0) {
            count ++;
        }
        // An empty record list is reported as 配号记录为空 before the count comparison is made.
        if (CollectionUtils.isNotEmpty(zsPhjlList)) {
            int size = zsPhjlList.size();
            if(count != size){
                map.put("msg", "配号记录与申请信息不匹配");
                map.put("flag", "false");
                return map;
            }else {
                String sqdwyj = zsSqxx.getSqdwyj();
                // Each record's start and end numbers must both appear as substrings of the
                // applicant unit's opinion text. The first record missing either one fails the
                // check.
                for(ZsPhjl zsPhjl:zsPhjlList){
                    String sqhd = zsPhjl.getQshd();
                    String jshd = zsPhjl.getJshd();
                    if(sqdwyj.indexOf(sqhd)<0){
                        map.put("msg", "申请单位意见没有配号信息");
                        map.put("flag", "false");
                        return map;
                    }
                    if(sqdwyj.indexOf(jshd)<0){
                        map.put("msg", "申请单位意见没有配号信息");
                        map.put("flag", "false");
                        return map;
                    }
                }
            }
        } else {
            map.put("msg", "配号记录为空");
            map.put("flag", "false");
            return map;
        }
        return map;
    }

    public Map<String, Object> fsjdValidate(String proid, String dqjd) {
        ZsSpyj zsSpyj = zsSpyjMapper.getSpyjByProidJdid(proid, dqjd);
        Map<String, Object> map = Maps.newHashMap();
        if(null == zsSpyj){
            map.put("msg", "请先提交审核表信息再转发！");
            map.put("flag", "false");
            return map;
        }
        return map;

    }

    /**
     * Neither missing date returns early, so when both are absent the message left is the
     * printing-task one. If no application exists, the map stays empty and the check passes.
     */
    public Map<String, Object> xfjdValidate(String proid) {
        ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
        Map<String, Object> map = Maps.newHashMap();
        if(null != zsSqxx){
            Date lqpzsj = zsSqxx.getLqpzsj();
            if(lqpzsj == null){
                map.put("msg", "领取凭证时间为空");
                map.put("flag", "false");
            }
            Date yzrwsj = zsSqxx.getYzrwsj();
            if(yzrwsj == null){
                map.put("msg", "印制任务时间为空？请先提交印制任务书");
                map.put("flag", "false");
            }
        }

        return map;
    }

    public Map<String, Object> lqjdValidate(String proid) {
        ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
        Map<String, Object> map = Maps.newHashMap();
        if(null != zsSqxx){
            Date lqsj = zsSqxx.getLqsj();
            // A missing collection date sets the failure but does not stop the checks. Any later
            // failing check replaces its message.
            if(lqsj == null){
                map.put("msg", "领取日期不能为空");
                map.put("flag", "false");
            }
            String lqfs = zsSqxx.getLqfs();
            if (!StringUtils.isNotBlank(lqfs)) {
                map.put("msg", "领取方式为空");
                map.put("flag", "false");
                return map;
            }
            String cydwpj = zsSqxx.getCydwpj();
            if (!StringUtils.isNotBlank(cydwpj)) {
                map.put("msg", "承印单位评价为空");
                map.put("flag", "false");
                return map;
            }
            String lqdwyj = zsSqxx.getLqdwyj();
            if(!StringUtils.isNotBlank(lqdwyj)){
                map.put("msg", "领取单位意见为空");
                map.put("flag", "false");
                return map;
            }
        }else {
            map.put("msg", "申请信息为空");
            map.put("flag", "false");
        }
        // The attachment check runs even when no application was found. In that case it can
        // replace 申请信息为空 with 未上传附件.
        if(fjscMapper.getXmLqbFileName(proid) == null){
            map.put("msg","未上传附件");
            map.put("flag","false");
            return map;
        }
        return map;

    }

    public Map<String, Object> hdjdValidate(String proid, String dqjd) {
        // This is the same rule as the first-review check: an opinion record must exist for this
        // process at the current stage.
        ZsSpyj zsSpyj = zsSpyjMapper.getSpyjByProidJdid(proid, dqjd);
        Map<String, Object> map = Maps.newHashMap();
        if(null == zsSpyj){
            map.put("msg", "请先提交审核表信息再转发！");
            map.put("flag", "false");
            return map;
        }
        return map;
    }

    public Map<String,Object> bjjdValidate(String proid){
        Map<String,Object> map = Maps.newHashMap();
        // At least one receipt record counted for this process is required.
        int count = zsYzhzMapper.getCountByProid(proid);
        if(count == 0){
            map.put("msg","未上传回执文件");
            map.put("flag","false");
        }
        return map;
    }

    public Map<String,Object> fjscValidate(String proid){
        Map<String,Object> map = Maps.newHashMap();
        Object obj = zsYzhzMapper.getXmSqbBlob(proid);
        // Spring's ObjectUtils.isEmpty treats null, empty strings, arrays, collections and maps as
        // empty. Any other non-null object returned for the blob passes.
        if(ObjectUtils.isEmpty(obj)){
            map.put("msg","未上传附件");
            map.put("flag","false");
        }
        return map;
    }

}

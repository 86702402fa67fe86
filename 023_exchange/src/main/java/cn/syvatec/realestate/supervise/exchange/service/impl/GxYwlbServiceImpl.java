/*
 * Keeps metadata rows for GxYwlb, GxRcZd, GxYwlbbRel and GxBzdRel records, and pairs most
 * GxYwlbbRel and GxBzdRel changes with GxYwlbMapper statements on a table named "gx_" plus bdm.
 * EntityMapper handles the rows generically, while GxYwlbMapper receives a string map with keys
 * such as tableName, zdmc, zdlx, sfbt and zdms. Names and types from the incoming record pass
 * checkName or checkLength, and descriptions pass quoteLiteral, before they enter that map. Update
 * methods return "0" on success and "1" or "2" for a clash or a blocked change. Every public
 * writer except preData is synchronized, so check-then-write steps do not interleave on this
 * singleton service.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxBzdRelMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbService;

import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GxYwlbServiceImpl implements GxYwlbService {
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    GxYwlbMapper gxYwlbMapper;
    @Autowired
    GxBzdRelMapper gxBzdRelMapper;

    /**
     * Overwrites any id on the argument with a new UUIDGenerator.generate18 value and stamps cjsj
     * with the current time before inserting. It returns true unless the insert throws.
     */
    @Override
    public synchronized boolean addGxyw(GxYwlb gxYwlb) {
        gxYwlb.setId(UUIDGenerator.generate18());
        gxYwlb.setCjsj(new Date());
        entityMapper.insertSelective(gxYwlb);
        return true;
    }

    @Override
    public List<Map<String, Object>> queryGxyw(String ywdm) {
        return gxYwlbMapper.queryGxyw(ywdm);
    }

    /**
     * Returns "1" only when exactly one stored GxYwlb has this ywlbdm and its id differs from the
     * argument's. With no match, several matches or a matching id, it saves under the argument's
     * id and returns "0". Example: stored id A with ywlbdm X and incoming id B with ywlbdm X gives
     * "1".
     */
    @Override
    public synchronized String updateGxyw(GxYwlb gxYwlb) {
        String message = "0";
        Example gxYwlbExample = new Example(GxYwlb.class);
        gxYwlbExample.createCriteria().andEqualTo("ywlbdm",gxYwlb.getYwlbdm());
        List<GxYwlb> gxYwlblList = entityMapper.selectByExample(gxYwlbExample);
        if(CollectionUtils.isNotEmpty(gxYwlblList) && gxYwlblList.size() == 1){
            if(StringUtils.equals(gxYwlblList.get(0).getId(),gxYwlb.getId())){
                entityMapper.saveOrUpdate(gxYwlb,gxYwlb.getId());
            }else{
                message = "1";
            }
        }else{
            entityMapper.saveOrUpdate(gxYwlb,gxYwlb.getId());
        }
        return message;
    }

    @Override
    public synchronized boolean addRczd(GxRcZd gxRcZd) {
        String id = UUIDGenerator.generate18();
        gxRcZd.setId(id);
        entityMapper.insertSelective(gxRcZd);
        return true;
    }

    /**
     * Normalizes bdm through getTheBdm, checkName and lower-casing, sets bmc to "gx_" plus it, and
     * passes the upper-cased bmc with the quoted bms to checkBEx. createCcb runs only when that
     * count is 0, while addTableComment and the row insert run either way. Example: bdm ",Fwxx"
     * gives bdm "fwxx", bmc "gx_fwxx" and tableName "GX_FWXX".
     */
    @Override
    public synchronized boolean addYwlbb(GxYwlbbRel gxYwlbbRel) {
        String id = UUIDGenerator.generate18();
        gxYwlbbRel.setId(id);
        String bdm = getTheBdm(gxYwlbbRel);
        gxYwlbbRel.setBdm(checkName(bdm).toLowerCase());
        gxYwlbbRel.setBmc("gx_" + gxYwlbbRel.getBdm());
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("tableName", gxYwlbbRel.getBmc().toUpperCase());
        // bms is free text, so it enters as a quoted literal: ab'c becomes 'ab''c'.
        paraMap.put("bms", quoteLiteral(gxYwlbbRel.getBms()));
        int flag = gxYwlbMapper.checkBEx(paraMap);

        if(flag == 0){
            gxYwlbMapper.createCcb(paraMap);
        }
        gxYwlbMapper.addTableComment(paraMap);
        entityMapper.insertSelective(gxYwlbbRel);
        return true;
    }

    /**
     * Lower-cases zddm on the record and builds column parameters for table "gx_" plus the checked
     * bdm as given. It then runs addmiCczd, addComment and the row insert in that order.
     */
    @Override
    public synchronized boolean addBzd(GxBzdRel gxBzdRel) {
        String id = UUIDGenerator.generate18();
        gxBzdRel.setId(id);
        gxBzdRel.setZddm(gxBzdRel.getZddm().toLowerCase());
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("tableName","gx_" + checkName(gxBzdRel.getBdm()));
        paraMap.put("zdmc", checkName(gxBzdRel.getZddm()));
        paraMap.put("zdlx", checkName(gxBzdRel.getZdlx()));
        // Only an exact "Date" keeps the bare type. Any other type, including "date", gets the
        // checked length appended, so zdlx "varchar2" with zdcd 50 becomes "varchar2(50)", and
        // zdcd "10,2" gives the suffix "(10,2)".
        if(!StringUtils.equals(gxBzdRel.getZdlx(),"Date")){
            String zdlx = gxBzdRel.getZdlx() + "(" + checkLength(gxBzdRel.getZdcd()) + ")";
            paraMap.put("zdlx", zdlx);
        }
        paraMap.put("sfbt", gxBzdRel.getSfbt());
        paraMap.put("zdms", quoteLiteral(gxBzdRel.getZdms()));
        gxYwlbMapper.addmiCczd(paraMap);
        gxYwlbMapper.addComment(paraMap);
        entityMapper.insertSelective(gxBzdRel);
        return true;
    }

    /**
     * Saves directly when zddm matches the stored row's. For a new zddm it returns "1" if any
     * stored GxRcZd already has that zddm under the same ywlbdm, so one zddm may repeat across
     * different ywlbdm values.
     */
    @Override
    public synchronized String updateRczd(GxRcZd gxRcZd) {
        String message = "0";
        GxRcZd yGxRcZd = entityMapper.selectByPrimaryKey(GxRcZd.class,gxRcZd.getId());

        if(StringUtils.equals(gxRcZd.getZddm() , yGxRcZd.getZddm())){
            entityMapper.saveOrUpdate(gxRcZd,gxRcZd.getId());
        }else{
            Example gxRcZdRelExample = new Example(GxRcZd.class);
            gxRcZdRelExample.createCriteria().andEqualTo("zddm",gxRcZd.getZddm());
            List<GxRcZd> gxRcZdRels = entityMapper.selectByExample(gxRcZdRelExample);
            boolean flag = false;
            if(CollectionUtils.isNotEmpty(gxRcZdRels)){
                for(GxRcZd rcZd : gxRcZdRels){
                    if(StringUtils.equals(rcZd.getZddm(),gxRcZd.getZddm()) && StringUtils.equals(rcZd.getYwlbdm(),gxRcZd.getYwlbdm())){
                        flag = true;
                        message = "1";
                        break;
                    }
                }
            }
            if(!flag){
                entityMapper.saveOrUpdate(gxRcZd,gxRcZd.getId());
            }
        }
        return message;
    }

    /**
     * Normalizes bdm as addYwlbb does and compares it with the stored row's. An unchanged bdm just
     * saves the record. A new bdm returns "1" if any GxYwlbbRel with it has the same ywlbdm;
     * otherwise updateCcb, updateBdm and the save run in that order inside one Spring transaction.
     */
    @Override
    @Transactional
    public synchronized String updateYwlbb(GxYwlbbRel gxYwlbbRel) {
        String message = "0";
        String bdm = getTheBdm(gxYwlbbRel);
        gxYwlbbRel.setBdm(checkName(bdm).toLowerCase());
        gxYwlbbRel.setBmc("gx_" + gxYwlbbRel.getBdm());
        GxYwlbbRel yGxYwlbbRel = entityMapper.selectByPrimaryKey(GxYwlbbRel.class,gxYwlbbRel.getId());

        if(StringUtils.equals(yGxYwlbbRel.getBdm(),gxYwlbbRel.getBdm())){
            entityMapper.saveOrUpdate(gxYwlbbRel,gxYwlbbRel.getId());
        }else{
            Example gxYwlbbRelExample = new Example(GxYwlbbRel.class);
            gxYwlbbRelExample.createCriteria().andEqualTo("bdm",gxYwlbbRel.getBdm());

            List<GxYwlbbRel> gxYwlbbRels = entityMapper.selectByExample(gxYwlbbRelExample);
            boolean flag = false;

            if(CollectionUtils.isNotEmpty(gxYwlbbRels)){
                for(GxYwlbbRel ywlbbRel : gxYwlbbRels){
                    if(StringUtils.equals(ywlbbRel.getYwlbdm(),gxYwlbbRel.getYwlbdm())){
                        flag = true;
                        message = "1";
                        break;
                    }
                }
            }
            if(!flag){
                Map<String, String> paraMap = new HashMap<>();
                // The old name comes from the stored row, because the argument's bdm was already
                // replaced above.
                paraMap.put("tableName", "gx_" + yGxYwlbbRel.getBdm());
                paraMap.put("newTableName", "gx_" + gxYwlbbRel.getBdm());
                gxYwlbMapper.updateCcb(paraMap);

                Map<String,String> inParams = Maps.newHashMap();
                inParams.put("newBdm",gxYwlbbRel.getBdm());
                inParams.put("oldBdm",yGxYwlbbRel.getBdm());
                gxBzdRelMapper.updateBdm(inParams);
                entityMapper.saveOrUpdate(gxYwlbbRel, gxYwlbbRel.getId());
            }
        }
        return message;
    }

    /**
     * Returns "1" when the normalized zddm satisfies CommonUtil.indexOfStrs against
     * Constant.CCBMRZDS, or clashes with another GxBzdRel of the same bdm. It returns "2" when
     * type or sfbt would change while checkBIsBlank gives a non-zero count, and "0" otherwise.
     * Note that "2" is decided only at the end, after any rename and preData save have already
     * run.
     */
    @Override
    public synchronized String updateBzd(GxBzdRel gxBzdRel) {
        String message = "0";
        gxBzdRel.setZddm(checkName(gxBzdRel.getZddm()).toLowerCase());
        if(CommonUtil.indexOfStrs(Constant.CCBMRZDS,gxBzdRel.getZddm())){
            message = "1";
             return message;
        }

        String bName = "GX_"+checkName(gxBzdRel.getBdm());
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("tableName",bName);
        GxBzdRel yGxBzdRel = entityMapper.selectByPrimaryKey(GxBzdRel.class,gxBzdRel.getId());
        paraMap.put("zdmc", yGxBzdRel.getZddm());
        // Checked against the stored column name, since any rename happens later. This one count
        // steers both the save choice and the final type step.
        int blankCount = gxYwlbMapper.checkBIsBlank(paraMap);
        if(StringUtils.equals(yGxBzdRel.getZddm() , gxBzdRel.getZddm())){
            if(blankCount == 0){
                entityMapper.saveOrUpdate(gxBzdRel,gxBzdRel.getId());
            }else{
                preData(gxBzdRel,yGxBzdRel);
            }
        }else{
            Example gxBzdRelRelExample = new Example(GxBzdRel.class);
            gxBzdRelRelExample.createCriteria().andEqualTo("zddm",gxBzdRel.getZddm());
            List<GxBzdRel> gxBzdRels = entityMapper.selectByExample(gxBzdRelRelExample);
            boolean flag = false;
            if(CollectionUtils.isNotEmpty(gxBzdRels)){
                for(GxBzdRel bzdRel : gxBzdRels){
                    if(StringUtils.equals(bzdRel.getBdm(),gxBzdRel.getBdm())){
                        flag = true;
                        message = "1";
                        break;
                    }
                }
            }
            if(!flag){
                paraMap.put("newZdmc", gxBzdRel.getZddm());
                // renameCczd reads zdmc as the old name and newZdmc as the new one. zdmc is then
                // switched so that addComment and the later updateCczd address the renamed column.
                gxYwlbMapper.renameCczd(paraMap);
                paraMap.put("zdmc", gxBzdRel.getZddm());
                paraMap.put("zdms", quoteLiteral(gxBzdRel.getZdms()));
                gxYwlbMapper.addComment(paraMap);

                if(blankCount == 0){
                    entityMapper.saveOrUpdate(gxBzdRel,gxBzdRel.getId());
                }else{
                    preData(gxBzdRel,yGxBzdRel);
                }
            }
        }

        if(StringUtils.equals(message,"0")){
            if(blankCount == 0){
                paraMap.put("zdlx", checkName(gxBzdRel.getZdlx()));
                // sfbt enters the map only when it differs from the stored value, so an unchanged
                // flag is absent from updateCczd's parameters.
                if(!StringUtils.equals(yGxBzdRel.getSfbt(),gxBzdRel.getSfbt())){
                    paraMap.put("sfbt", gxBzdRel.getSfbt());
                }

                // Only the exact type "varchar2" gets a length here, e.g. zdcd 100 gives
                // "varchar2(100)"; other types are passed bare.
                if(StringUtils.equals(gxBzdRel.getZdlx(),"varchar2")){
                    paraMap.put("zdlx", gxBzdRel.getZdlx() + "(" + checkLength(gxBzdRel.getZdcd()) +  ")");
                }
                paraMap.put("zdmc",gxBzdRel.getZddm());
                paraMap.put("zdms", quoteLiteral(gxBzdRel.getZdms()));

                gxYwlbMapper.updateCczd(paraMap);
                gxYwlbMapper.addComment(paraMap);
            }else{
                // the table already holds data, so type and nullability cannot change
                if(!StringUtils.equals(yGxBzdRel.getSfbt(),gxBzdRel.getSfbt())){
                    message = "2";
                }
                if(!StringUtils.equals(yGxBzdRel.getZdlx(),gxBzdRel.getZdlx())){
                    message = "2";
                }
            }
        }
        return message;
    }

    /**
     * Doubles each single quote and wraps the result in single quotes. A null value yields the
     * text 'null' with quotes.
     */
    private static String quoteLiteral(String value) {
        return "'" + StringUtils.replace(value, "'", "''") + "'";
    }

    /**
     * Accepts only ASCII letters, digits, _, $ and #, including the empty string, and throws
     * IllegalArgumentException for anything else. Null is returned without a check.
     */
    private static String checkName(String value) {
        if (value != null && !value.matches("[A-Za-z0-9_$#]*")) {
            throw new IllegalArgumentException("invalid name: " + value);
        }
        return value;
    }

    /**
     * Allows digits with an optional comma and a second digit group, spaces around them, and even
     * an empty value. So "20", "10,2" and " 8 " pass, while "20)" throws. Null skips the check and
     * comes back as "null".
     */
    private static String checkLength(Object value) {
        String text = String.valueOf(value);
        if (value != null && !text.matches("\\s*\\d*\\s*(,\\s*\\d+\\s*)?")) {
            throw new IllegalArgumentException("invalid length: " + text);
        }
        return text;
    }

    /**
     * Saves a record whose id, bdm, zddm, zdmc and zdms come from the incoming record but whose
     * sfbt, zdlx and zdcd come from the stored one, so only the descriptive fields change.
     */
    public void preData(GxBzdRel gxBzdRel,GxBzdRel yGxBzdRel){
        GxBzdRel gxBzdRelNew = new GxBzdRel();
        gxBzdRelNew.setId(gxBzdRel.getId());
        gxBzdRelNew.setBdm(gxBzdRel.getBdm());
        gxBzdRelNew.setZddm(gxBzdRel.getZddm());
        gxBzdRelNew.setZdmc(gxBzdRel.getZdmc());
        gxBzdRelNew.setZdms(gxBzdRel.getZdms());
        gxBzdRelNew.setSfbt(yGxBzdRel.getSfbt());
        gxBzdRelNew.setZdlx(yGxBzdRel.getZdlx());
        gxBzdRelNew.setZdcd(yGxBzdRel.getZdcd());
        entityMapper.saveOrUpdate(gxBzdRelNew,gxBzdRelNew.getId());
    }

    @Override
    public synchronized void deleteRczd(String id) {
        entityMapper.deleteByPrimaryKey(GxRcZd.class,id);
    }

    /**
     * Reads the row first because its bdm and zddm name the table and column for deleteCczd. The
     * key delete runs even when no row was found.
     */
    @Override
    public synchronized void deleteCczd(String id) {
        GxBzdRel gxBzdRel = entityMapper.selectByPrimaryKey(GxBzdRel.class,id);
        if(null != gxBzdRel){
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("tableName","gx_" + gxBzdRel.getBdm());
            paraMap.put("zdmc", gxBzdRel.getZddm());
            gxYwlbMapper.deleteCczd(paraMap);
        }
        entityMapper.deleteByPrimaryKey(GxBzdRel.class,id);
    }

    @Override
    public synchronized void deleteCcb(String id) {
        entityMapper.deleteByPrimaryKey(GxYwlbbRel.class,id);
    }

    @Override
    public List<GxRcZd> getRczdList(GxRcZd gxRcZd) {
        Example gxRcZdRelExample = new Example(GxRcZd.class);
        gxRcZdRelExample.createCriteria().andEqualTo("ywlbdm",gxRcZd.getYwlbdm());
        return entityMapper.selectByExample(gxRcZdRelExample);
    }

    @Override
    @Transactional
    public synchronized void deleteYwlb(String id) {
        GxYwlb gxYwlb = entityMapper.selectByPrimaryKey(GxYwlb.class,id);

        Example gxRcZdExample = new Example(GxRcZd.class);
        gxRcZdExample.createCriteria().andEqualTo("ywlbdm",gxYwlb.getYwlbdm());
        entityMapper.deleteByExample(gxRcZdExample);

        Example gxYwlbBExample = new Example(GxYwlbbRel.class);
        gxYwlbBExample.createCriteria().andEqualTo("ywlbdm",gxYwlb.getYwlbdm());
        List<GxYwlbbRel> gxYwlbbRelList = entityMapper.selectByExample(GxYwlbbRel.class,gxYwlbBExample);
        if(CollectionUtils.isNotEmpty(gxYwlbbRelList)){
            for(GxYwlbbRel gxYwlbbRel : gxYwlbbRelList){
                deleteCcb(gxYwlbbRel.getId());
            }
        }

        entityMapper.deleteByPrimaryKey(GxYwlb .class,id);

    }

    /**
     * Returns "" for a null record, otherwise bdm, or for a value with a comma its first non-blank
     * piece: ",,abc,def" gives "abc". When every piece is blank, as in ",", the original string is
     * kept.
     */
    public String getTheBdm(GxYwlbbRel gxYwlbbRel){
        String result = "";
        if(!(null == gxYwlbbRel)){
            result = gxYwlbbRel.getBdm();
            // comma-separated value: take the first non-blank entry
            if(result.indexOf(",") > -1){
                String[] bdms = gxYwlbbRel.getBdm().split(",");
                for(String bdm : bdms){
                    if(StringUtils.isNotBlank(bdm)){
                        result = bdm;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Counts GxYwlbbRel rows with exactly this bdm; a blank argument or no match gives 0.
     */
    public int checkBEx(String bdm){
        int result = 0;
        if(StringUtils.isNotBlank(bdm)){
            Example gxYwlbbRelExample = new Example(GxYwlbbRel.class);
            gxYwlbbRelExample.createCriteria().andEqualTo("bdm",bdm);
            List<GxYwlbbRel> gxYwlbbRels = entityMapper.selectByExample(gxYwlbbRelExample);
            if(CollectionUtils.isNotEmpty(gxYwlbbRels)){
                    result = gxYwlbbRels.size();
            }
        }
        return result;
    }
}

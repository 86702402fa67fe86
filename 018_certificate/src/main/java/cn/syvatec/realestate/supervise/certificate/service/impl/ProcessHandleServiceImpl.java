/*
 * Moves a certificate project through an ordered chain of workflow nodes. startProcess creates a
 * ZsXm project and immediately calls turnNextTask to open its first ZsLs process record. Each ZsLs
 * row is one stay at a node: it is created with hdzt "0" and closed with "1", and getLastLsByProid
 * is relied on to return the current row. turnNextTask goes forward via getNextJd, and
 * BackToUpTask goes back via getUpJd and undoes data tied to the node being left. endProcess
 * closes the last row and marks the project finished, while the paging queries split pending and
 * done lists by isAdmin.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJdMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJsMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsLsMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsRyMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSpyjMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsXmMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJd;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.model.Project;
import cn.syvatec.realestate.supervise.certificate.service.FjscService;
import cn.syvatec.realestate.supervise.certificate.service.ProcessHandleService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProcessHandleServiceImpl implements ProcessHandleService {

    @Autowired
    private ZsRyMapper zsRyMapper;

    @Autowired
    private ZsSqbmMapper zsSqbmMapper;

    @Autowired
    private ZsLsMapper zsLsMapper;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private ZsJdMapper zsJdMapper;

    @Autowired
    private ZsXmMapper zsXmMapper;

    @Autowired
    private ZsJsMapper zsJsMapper;

    /**
     * Runs named paged statements; the ids passed in getPendingProjects and getDoneProjectLst must
     * exist in its mapping.
     */
    @Autowired
    private Repo repository;

    @Autowired
    private ZsSqxxMapper zsSqxxMapper;

    @Autowired
    private ZsSpyjMapper zsSpyjMapper;

    @Autowired
    private FjscService fjscService;

    @Autowired
    private ZsPhService zsPhService;

    /**
     * 启动流程
     *
     * @param dlm
     * @return
     */
    @Override
    public ZsXm startProcess(String dlm) {
        // The login name must map to a workflow user, otherwise no project is created.
        ZsRy zsRy = zsRyMapper.getRyBydlm(dlm);

        if(null == zsRy){
            throw new AppException("登录用户没有对应的流程用户！");
        }

        // The user's ssbm is used as the department id, and the department name becomes the prefix
        // of the project name.
        ZsSqbm zsSqbm = zsSqbmMapper.getSqbmByBmId(zsRy.getSsbm());

        if(null == zsSqbm){
            throw  new AppException("流程用户没有配置对应的所属部门！");
        }

        String bmmc = zsSqbm.getBmmc();

        ZsSqbm zsSqbm1 = zsSqbmMapper.getZssqbmBmmc(bmmc);

        // Only when sczt is "1" must a department also be found again by that name. For any other
        // value the second lookup is ignored.
        if(zsSqbm.getSczt().equals("1")){
            if(null==zsSqbm1){
                throw  new AppException("该人员无部门！");
            }
        }
        // The project name is the department name, then yyyyMMdd, then a three-digit sequence. The
        // current maximum for that prefix comes from getMaxXmmc.
        String  dateStr = DateUtil.parseDate(new Date(System.currentTimeMillis()),"yyyyMMdd");
        String xmmc = zsSqbm.getBmmc()+dateStr;
        String maxSxh = zsXmMapper.getMaxXmmc(xmmc);
        if(StringUtils.isBlank(maxSxh)){
            maxSxh = "0";
        }
        // Example: a stored maximum of "41" becomes 42 and is padded to "042", and no earlier
        // project gives "001". Past 999 the number grows to four digits because padding only adds
        // zeros. parseInt throws NumberFormatException if the maximum is not plain digits.
        maxSxh = String.valueOf(Integer.parseInt(maxSxh) + 1);
        while(maxSxh.length() < 3){
            maxSxh = "0" + maxSxh;
        }
        xmmc += maxSxh;

        ZsXm zsXm = new ZsXm();
        zsXm.setCjr(dlm);
        zsXm.setCjsj(new Date(System.currentTimeMillis()));
        zsXm.setProid(UUIDGenerator.generate18());
        zsXm.setXmmc(xmmc);
        // xmzt starts as "0", and endProcess later sets it to "1". The project is saved before
        // turnNextTask runs, which keys its record on this proid.
        zsXm.setXmzt("0");
        entityMapper.saveOrUpdate(zsXm,zsXm.getProid());
        // With no process record yet, this opens one at the first node.
        turnNextTask(zsXm.getProid(),dlm);
        return zsXm;
    }

    /**
     * 对当前节点转发
     *
     * @param proid      项目id
     * @param handleUser 处理人
     * @return
     */
    @Transactional
    @Override
    public ZsLs turnNextTask(String proid, String handleUser) {
        // The latest record decides the branch: none means the project has not entered the
        // workflow yet.
        ZsLs zsLs = zsLsMapper.getLastLsByProid(proid);
        ZsJd zsJd;
        if(null == zsLs){
            zsJd = zsJdMapper.getFirstJd();
            if(null == zsJd){
                throw new AppException("节点定义出错，未找到顺序为1的节点！");
            }
            zsLs =  new ZsLs();
            zsLs.setLsid(UUIDGenerator.generate18());
            zsLs.setProid(proid);
            zsLs.setHdcjsj(new Date(System.currentTimeMillis()));
            zsLs.setHdzt("0");
            // Only the record at the first node gets its handler when opened. Later records get
            // hdry only when they are closed.
            zsLs.setHdry(handleUser);
            zsLs.setDqjd(zsJd.getJdid());
            entityMapper.saveOrUpdate(zsLs,zsLs.getLsid());
        }else{
            // Closes the current record with end time, hdzt "1" and the acting user, then opens a
            // record at the node after its dqjd.
            zsLs.setHdjssj(new Date(System.currentTimeMillis()));
            zsLs.setHdzt("1");
            zsLs.setHdry(handleUser);
            entityMapper.saveOrUpdate(zsLs,zsLs.getLsid());
            zsJd = zsJdMapper.getNextJd(zsLs.getDqjd());
            // With no successor configured for this node, forwarding stops with an exception.
            if(null == zsJd){
                throw new AppException("节点定义出错，当前节点无法转发！");
            }
            zsLs =  new ZsLs();
            zsLs.setLsid(UUIDGenerator.generate18());
            zsLs.setProid(proid);
            zsLs.setHdcjsj(new Date(System.currentTimeMillis()));
            zsLs.setHdzt("0");
            zsLs.setDqjd(zsJd.getJdid());
            entityMapper.saveOrUpdate(zsLs,zsLs.getLsid());
        }
        // Returns the newly opened record, not the closed one.
        return zsLs;
    }

    /**
     * 对当前节点退回
     *
     * @param proid      项目id
     * @param handleUser 处理人
     * @param data
     * @return
     */
    @Transactional
    @Override
    public ZsLs BackToUpTask(String proid, String handleUser,String data) {
        // Node ids are read from configuration on every call. originJd is compared with them below
        // to decide which data to undo.
        String phjd=AppConfig.getProperty("certificate.phjd");
        String csjd=AppConfig.getProperty("certificate.csjd");
        String fjjd=AppConfig.getProperty("certificate.fjjd");
        String hdjd=AppConfig.getProperty("certificate.hdjd");
        String fsjd=AppConfig.getProperty("certificate.fsjd");
        String xfjd=AppConfig.getProperty("certificate.xfjd");
        String lqjd=AppConfig.getProperty("certificate.lqjd");
        ZsLs zsLs = zsLsMapper.getLastLsByProid(proid);
        //若退回至票号，税管员减的胡的证书号回退
        if(null!=zsLs) {
            // When the current node is the one configured as certificate.phjd, csToSqOp runs with
            // the caller's data before anything else.
            if (StringUtils.equals(phjd, zsLs.getDqjd())) {
                zsPhService.csToSqOp(proid,data);
            }
        }
        if(null == zsLs){
            throw new AppException("未找到项目的流程记录，当前节点无法退回！");
        }
        // getUpJd gives the node before the current one. originJd keeps the node being left
        // because zsLs is reassigned below.
        ZsJd zsJd = zsJdMapper.getUpJd(zsLs.getDqjd());
        String originJd=zsLs.getDqjd();
        zsLs.setHdjssj(new Date(System.currentTimeMillis()));
        zsLs.setHdzt("1");
        zsLs.setHdry(handleUser);
        // Only this method sets isth "1", marking the record as closed by a return; turnNextTask
        // never sets it.
        zsLs.setIsth("1");
        entityMapper.saveOrUpdate(zsLs,zsLs.getLsid());
        if(null == zsJd){
            throw new AppException("节点定义出错，当前节点无法退回！");
        }
        // The new record at the previous node is opened without a handler, as in turnNextTask.
        zsLs =  new ZsLs();
        zsLs.setLsid(UUIDGenerator.generate18());
        zsLs.setProid(proid);
        zsLs.setHdcjsj(new Date(System.currentTimeMillis()));
        zsLs.setHdzt("0");
        zsLs.setDqjd(zsJd.getJdid());
        entityMapper.saveOrUpdate(zsLs,zsLs.getLsid());
        //按退回的原节点删除相应的审批意见
        if(StringUtils.equals(originJd,xfjd)){
            zsSpyjMapper.deleteSpyjByProidJdid(proid,xfjd);
            zsSpyjMapper.deleteSpyjByProidJdid(proid,hdjd);
        }
        if(StringUtils.equals(originJd,hdjd)){
            zsSpyjMapper.deleteSpyjByProidJdid(proid,hdjd);
            zsSpyjMapper.deleteSpyjByProidJdid(proid,fsjd);
        }
        if(StringUtils.equals(originJd,fsjd)){
            zsSpyjMapper.deleteSpyjByProidJdid(proid,fsjd);
            zsSpyjMapper.deleteSpyjByProidJdid(proid,csjd);
        }
        //若从附件上传或初审节点退回，删除附件
        if(StringUtils.equals(originJd,fjjd)||StringUtils.equals(originJd,csjd)){
            // A null blob and an empty type clear both the stored application file and its file
            // type.
            fjscService.updateSqbBlob(null,proid);
            fjscService.updateSqbWjlx("",proid);
        }
        //若从领取节点退回，删除证书领取核准信息
        if(StringUtils.equals(originJd,lqjd)){
            // The keys must match the parameter names of updateLqhzInfoByProid. The null values
            // are passed to that update for the project given by proid.
            Map map= new HashMap();
            map.put("lqsj",null);
            map.put("lqr",null);
            map.put("lqfs",null);
            map.put("cydwpj",null);
            map.put("lqdqpj",null);
            map.put("lqhzsj",null);
            map.put("proid",proid);
            zsSqxxMapper.updateLqhzInfoByProid(map);
        }
        // Returns the new open record at the previous node.
        return zsLs;
    }

    /**
     * 删除项目信息
     *
     * @param proid 项目id
     */
    @Transactional
    @Override
    public void deleteXmByProid(String  proid) {
        // Deletes the project row by primary key, then its process records by proid, in one
        // transaction.
        entityMapper.deleteByPrimaryKey(ZsXm.class,proid);
        zsLsMapper.deleteZsLsByProid(proid);
    }

    /**
     * 流程结束
     *
     * @param proid
     * @param userName
     * @return
     */
    @Transactional
    @Override
    public ZsXm endProcess(String proid, String userName) {
        ZsXm zsXm = zsXmMapper.getXmByProid(proid);
        // Sets the project finished with a completion time, then closes the last record without
        // opening another, so no node stays open.
        zsXm.setXmzt("1");
        zsXm.setBjsj(new Date(System.currentTimeMillis()));
        entityMapper.saveOrUpdate(zsXm,zsXm.getProid());
        ZsLs zsLs = zsLsMapper.getLastLsByProid(proid);
        zsLs.setHdjssj(new Date(System.currentTimeMillis()));
        zsLs.setHdzt("1");
        zsLs.setHdry(userName);
        entityMapper.saveOrUpdate(zsLs,zsLs.getLsid());
        return zsXm;
    }

    /**
     * 查询个人待办
     * @param dlm
     * @param paraMap
     * @param pageable
     * @return
     */
    @Override
    public Page<Project> getPendingProjects(String dlm, Map<String,Object> paraMap, Pageable pageable) {
        // A blank login name is rejected. Administrators use the admin statement, and paraMap is
        // passed without dlm. Other users get dlm written into the caller's map, so the map passed
        // in is changed.
        if(StringUtils.isNotBlank(dlm)){
            boolean isAdmin = isAdmin(dlm);
            Page<Project> projects;
            if(isAdmin){
                projects = repository.selectPaging("getAdminPendingProjectsByPage",paraMap,pageable);
            }else{
                paraMap.put("dlm",dlm);
                projects = repository.selectPaging("getPendingProjectsByPage",paraMap,pageable);
            }
            return projects;
        }else{
            throw new AppException("登录用户发生错误！");
        }
    }

    /**
     * 查询个人已办
     * @param dlm
     * @param paraMap
     * @param pageable
     * @return
     */
    @Override
    public Page<Project> getDoneProjectLst(String dlm, Map<String,Object> paraMap, Pageable pageable) {
        // Same split as getPendingProjects, using the done-list statements.
        if(StringUtils.isNotBlank(dlm)){
            boolean isAdmin = isAdmin(dlm);
            Page<Project> projects;
            if(isAdmin){
                projects = repository.selectPaging("getAdminDoneProjectsByPage",paraMap,pageable);
            }else{
                paraMap.put("dlm",dlm);
                projects = repository.selectPaging("getDoneProjectsByPage",paraMap,pageable);
            }
            return projects;
        }else{
            throw new AppException("登录用户发生错误！");
        }
    }

    /**
     * 判断是否为管理员
     * @param dlm
     * @return
     */
    @Override
    public boolean isAdmin(String dlm) {
        // Returns true on the first role whose jsid equals the role.admin property. No roles, or
        // no match, gives false.
        List<ZsJs> zsJses = zsJsMapper.getUserHasRole(dlm);
        if(CollectionUtils.isEmpty(zsJses)){
            return false;
        }else{
            String roleAdmin = AppConfig.getProperty("role.admin");
            for(ZsJs zsJs : zsJses){
                String roleName = zsJs.getJsid();
                if(StringUtils.equals(roleName,roleAdmin)){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 说明：该证书是否为该项目所使用（若已开具且开自己，则true）
     * @param proid
     * @param zszm
     * @return
     */
    @Override
    public boolean checkZsZmUsed(String proid,String zszm) {
        if(StringUtils.isNotBlank(proid)) {
            // Loads the application by proid, then ZsPh rows whose phlx equals zszm and ZsPhjl
            // rows for the application's sqbh with the same phlx.
            ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
            if (null != zsSqxx) {
                Example example = new Example(ZsPh.class);
                example.createCriteria()
                        .andEqualTo("phlx", zszm);
                List<ZsPh> zsPhs = entityMapper.selectByExample(example);

                example = new Example(ZsPhjl.class);
                example.createCriteria()
                        .andEqualTo("sqbh", zsSqxx.getSqbh())
                        .andEqualTo("phlx", zszm);
                List<ZsPhjl> zsPhjls = entityMapper.selectByExample(example);

                // Reaching this line means the application record exists. If either list is empty,
                // nothing was issued to compare, and false is returned without comparing ranges.
                if (!CollectionUtils.isNotEmpty(zsPhjls) || !CollectionUtils.isNotEmpty(zsPhs)) {
                    return false;
                }
                ZsPhjl zsPhjl = zsPhjls.get(0);
                //项目使用号段
                ZsPh zsPh = zsPhs.get(0);
                // 项目使用号段中，包含转出号段
                if (Integer.compare(Integer.parseInt(zsPh.getZdhd()), Integer.parseInt(zsPhjl.getJshd())) < 1) {
                    return true;
                }
            }
        }
        // A blank proid, or no application record, also yields false.
        return false;
    }
}

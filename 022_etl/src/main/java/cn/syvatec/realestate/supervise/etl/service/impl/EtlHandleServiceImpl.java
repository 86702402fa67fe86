/*
 * Manages Kettle tasks stored as .ktr and .kjb files in one directory, with their records in
 * etl_transformation. An upload copies the file into that directory and saves a record whose code
 * is the file name before its first dot. addTrans and getExistDisplayName read that file back by
 * its original name to match its connections against stored data sources. excuteTransTask claims a
 * name in the shared EtlExcuteQue, loads the file, applies stored connection settings and hands
 * the run to the thread pool, so callers get a reply before the run ends.
 */
package cn.syvatec.realestate.supervise.etl.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.etl.mapper.EtlDataSourceMapper;
import cn.syvatec.realestate.supervise.etl.mapper.EtlTransformationMapper;
import cn.syvatec.realestate.supervise.etl.model.EtlDatasource;
import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;
import cn.syvatec.realestate.supervise.etl.service.EtlHandleService;
import cn.syvatec.realestate.supervise.etl.thread.JobExcuteThread;
import cn.syvatec.realestate.supervise.etl.thread.TransExcuteThread;
import cn.syvatec.realestate.supervise.etl.util.EtlExcuteQue;
import cn.syvatec.realestate.supervise.etl.util.QuartzParamUtils;
import cn.syvatec.realestate.supervise.etl.util.QuartzUtils;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleMissingPluginsException;
import org.pentaho.di.core.exception.KettleXMLException;
import org.pentaho.di.core.util.EnvUtil;
import org.pentaho.di.job.Job;
import org.pentaho.di.job.JobMeta;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class EtlHandleServiceImpl implements EtlHandleService {

    /**
     * The path is read once, at class load, from the egov.conf property with "etl/trans" appended,
     * so a changed property needs a restart.
     */
    private static final String etlTransUrl = AppConfig.getProperty("egov.conf")+"etl/trans";

    @Autowired
    private EtlTransformationMapper etlTransformationMapper;

    @Autowired
    private EtlDataSourceMapper etlDataSourceMapper;

    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;

    @Autowired
    private EntityMapper entityMapper;

    private static String getEtlTransUrl() {
        // Everything up to and including the first slash is dropped. file:/data/etl/trans gives
        // data/etl/trans, which is then resolved against the working directory. A value with no
        // slash is used whole.
        return etlTransUrl.substring(etlTransUrl.indexOf("/") + 1);
    }

    private static File getTransFile(String fileName) throws IOException {
        // Both paths are made canonical, which resolves ".." and links, so the prefix check
        // compares real locations.
        File baseDir = new File(getEtlTransUrl()).getCanonicalFile();
        File targetFile = new File(getEtlTransUrl() + File.separatorChar + fileName).getCanonicalFile();
        // Throws IOException for a blank name, a name that resolves to the directory itself, or
        // one that leaves the directory, such as ../x.ktr.
        if (StringUtils.isBlank(fileName) || targetFile.equals(baseDir) || !targetFile.toPath().startsWith(baseDir.toPath())) {
            throw new IOException("文件名不合法：" + fileName);
        }
        return targetFile;
    }

    @Override
    public List<EtlTransformation> getQuartzExcuteTrans() {
        return etlTransformationMapper.getQuartzExcuteTrans();
    }

    @Override
    public String excuteTransTask(String transName, String transCode, Map<String, String> params) {
        EtlExcuteQue etlExcuteQue = EtlExcuteQue.getEtlExcuteQueInstance();
        // When no name is given, the code serves as the key in the execution queue, which is what
        // the scheduled callers rely on.
        if (StringUtils.isBlank(transName)) {
            transName = transCode;
        }
        try {
            // If the queue refuses the name, the exception message goes back to the caller and no
            // record is touched.
            etlExcuteQue.startNewEtl(transName);
        } catch (Exception e) {
            return e.getMessage();
        }
        // The record is looked up only after the name is claimed, so both the not-found branch and
        // the catch below release the name.
        EtlTransformation etlTransformation = etlTransformationMapper.getEtlTransByCode(transCode);

        try {
            if (null == etlTransformation) {
                etlExcuteQue.endOldEtl(transName);
                return "任务不存在！";
            } else {
                // Marks the run as started. The runner methods then save it with state "2" before
                // submitting it.
                etlTransformation.setLastExcutetime(new Date());
                etlTransformation.setLastExcutestate("1");
                // Kettle's environment must be initialized before job or transformation files can
                // be loaded, so this is done on every run.
                KettleEnvironment.init();
                EnvUtil.environmentInit();
                if(StringUtils.equals(etlTransformation.getTransType(),"1")){       //作业执行
                    runKettleJob(transName, etlTransformation, params);
                } else{                                                            //转换执行
                    runKettleTransfer(transName, etlTransformation, params);
                }
                // "success" only means the run was submitted to the pool, not that it finished.
                return "success";
            }
        } catch (Exception e) {
            // Any failure while loading or submitting releases the name and saves the record with
            // state "1" and a fresh time. The reply carries the exception message.
            etlExcuteQue.endOldEtl(transName);
            etlTransformation.setLastExcutetime(new Date());
            etlTransformation.setLastExcutestate("1");
            entityMapper.saveOrUpdate(etlTransformation,etlTransformation.getTransId());
            return "系统异常：" + e.getMessage();
        }
    }

    /**
     * 使用多线程执行kettle任务
     *
     * @param transName the name the run holds in the execution queue, released when it ends
     * @param etlTransformation
     * @param params
     * @throws KettleXMLException
     */
    private void runKettleJob(String transName, EtlTransformation etlTransformation, Map<String, String> params) throws KettleXMLException {

        if (etlTransformation != null) {
            // The job file is the task code plus .kjb in the trans directory; with the example
            // path above, code sales gives data/etl/trans/sales.kjb.
            String jobPath = getEtlTransUrl() +"/"+etlTransformation.getTransCode()+".kjb";
            JobMeta jobMeta = new JobMeta(jobPath, null);
            Job job = new Job(null, jobMeta);
            // Each parameter becomes a Kettle variable on the job; when params is null or empty,
            // no variables are set.
            if(MapUtils.isNotEmpty(params)) {
                for(Map.Entry<String,String> entry:params.entrySet()){
                    job.setVariable(entry.getKey(), entry.getValue());
                }
            }

            JobExcuteThread jobExcuteThread = new JobExcuteThread(transName, job, etlTransformation,entityMapper);
            // State "2" is saved before the job is handed to the pool, so the job's own final
            // state is never overwritten by it.
            etlTransformation.setLastExcutestate("2");
            entityMapper.saveOrUpdate(etlTransformation, etlTransformation.getTransId());
            taskExecutor.execute(jobExcuteThread);
        }
    }
    private void runKettleTransfer(String transName, EtlTransformation etlTransformation, Map<String, String> params) throws KettleXMLException, KettleMissingPluginsException {

        if (etlTransformation != null) {
            // Transformations follow the same naming rule as jobs, using the .ktr extension.
            String ktrPath = getEtlTransUrl() +"/"+etlTransformation.getTransCode()+".ktr";
            TransMeta transMeta = new TransMeta(ktrPath);
            List<DatabaseMeta> dmlist = transMeta.getDatabases();
            // For each connection in the file, a stored data source with the same name replaces
            // the host, database, port, user and password. Connections without a stored match keep
            // the values from the file.
            for (DatabaseMeta dm : dmlist) {
                String connection_name = dm.getName();
                EtlDatasource etlDatasource = etlDataSourceMapper.getDataSourceByName(connection_name);
                if (null != etlDatasource) {
                    // 需要设置的几个连接属性，根据情况可自行添加
                    dm.setHostname(etlDatasource.getHostName());
                    dm.setDBName(etlDatasource.getDbName());
                    dm.setDBPort(etlDatasource.getDbPort());
                    dm.setUsername(etlDatasource.getUserName());
                    dm.setPassword(etlDatasource.getPassWord());
                }
            }
            Trans trans = new Trans(transMeta);
            if(MapUtils.isNotEmpty(params)) {
                for(Map.Entry<String,String> entry:params.entrySet()){
                    trans.setVariable(entry.getKey(), entry.getValue());
                }
            }

            TransExcuteThread transExcuteThread = new TransExcuteThread(transName, trans, etlTransformation,entityMapper);
            etlTransformation.setLastExcutestate("2");
            entityMapper.saveOrUpdate(etlTransformation, etlTransformation.getTransId());
            taskExecutor.execute(transExcuteThread);
        }
    }


    @Override
    public void changeExcuteModel(String transCode, String excuteModel) {
        etlTransformationMapper.changeExcuteModel(transCode, excuteModel);
    }

    @Override
    public void changeEtlState(String transCode, String state) {
        etlTransformationMapper.changeEtlState(transCode, state);
    }

    @Override
    public String addNewTrans(EtlTransformation etlTransformation, MultipartFile transFile) {


        String fileName = transFile.getOriginalFilename();
        // The upload is refused when its name exactly matches a file already in the directory. The
        // comparison is case-sensitive, and nothing is written or saved on refusal.
        File file = new File(getEtlTransUrl());
        //判断文件是否是文件夹
        if (file.isDirectory()) {
            //获取文件夹下所有文件
            File[] files = file.listFiles();
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File nowFile = files[i];
                    if(StringUtils.equals(fileName,nowFile.getName())){
                        return "已上传相同任务！";
                    }
                }
            }
        }

        try {
            // Before writing, the name is checked and resolved inside the directory. Any
            // IOException, including a rejected name, gives the same failure reply.
            File newFile = getTransFile(fileName);
            transFile.transferTo(newFile);
        } catch (IOException e) {
            return "上传文件失败！";
        }

        // The code is the name up to the first dot, so sales.v2.ktr gives sales. The record then
        // gets a newly generated id and state "0", and it is saved only after the file is written.
        String transCode = fileName.split("\\.")[0];
        etlTransformation.setTransCode(transCode);
        etlTransformation.setTransId(UUIDGenerator.generate18());
        etlTransformation.setTransState("0");

        entityMapper.saveOrUpdate(etlTransformation, etlTransformation.getTransId());
        return "success";
    }

    @Override
    public boolean removeEtlTrans(String transCode) {
        // The mapper's result is ignored, so this reports true whenever no exception is thrown.
        // The task file stays in the directory.
        etlTransformationMapper.removeEtlTrans(transCode);
        return true;
    }

    @Override
    public EtlTransformation getTransformation(String transCode) {
        return etlTransformationMapper.getEtlTransByCode(transCode);
    }

    @Override
    public List<String> getExistDisplayName(MultipartFile file) throws Exception {

        // The file is read from the trans directory under its original name, so it must already be
        // there, for instance uploaded by addNewTrans. The uploaded content itself is not read.
        String ktrPath = file.getOriginalFilename();    //上传文件的原始名称
        List<String> displayName = new ArrayList<String>();  //用于存储已存在的连接

        KettleEnvironment.init();
        EnvUtil.environmentInit();

        // 获取汇总的转换文件路径
        TransMeta transMeta = new TransMeta(getTransFile(ktrPath).getPath());
        List<DatabaseMeta> dmlist = transMeta.getDatabases();

        //收集已存在的数据库连接
        for (DatabaseMeta dm : dmlist) {
            String connectionName = dm.getName();
            // Only connections whose names already have a stored data source are returned, in the
            // order the file lists them.
            EtlDatasource etlDatasource = etlDataSourceMapper.getDataSourceByName(connectionName);
               if(etlDatasource !=null){
               displayName.add(connectionName);
            }

        }
        return  displayName;
    }

    @Override
    public Map<String, String> addTrans(EtlTransformation etlTransformation, MultipartFile transFile) {

        // The reply map holds code success or fail, plus msg on failure.
        Map<String, String> resultMap = new HashMap<String, String>(5);
        try {
            // The record is saved before the file is read, so a later failure in this method
            // leaves it saved while the reply says fail.
            entityMapper.saveOrUpdate(etlTransformation, etlTransformation.getTransId());
            String ktrPath = transFile.getOriginalFilename();    //上传文件的原始名称
            KettleEnvironment.init();
            EnvUtil.environmentInit();
            // 获取汇总的转换文件路径
            TransMeta transMeta = new TransMeta(getTransFile(ktrPath).getPath());

            List<DatabaseMeta> dmlist = transMeta.getDatabases();


            //不存在则存储
            for (DatabaseMeta dm : dmlist) {
                String connection_name = dm.getName();
                EtlDatasource etlDatasource = etlDataSourceMapper.getDataSourceByName(connection_name);
                //存在则跳过
                if(etlDatasource != null){
                    continue;
                }
                etlDatasource = new EtlDatasource();
                etlDatasource.setDatasourceId(UUIDGenerator.generate18());
                etlDatasource.setHostName(dm.getHostname());
                etlDatasource.setDbName(dm.getDatabaseName());
                etlDatasource.setUserName(dm.getUsername());
                etlDatasource.setPassWord(dm.getPassword());
                etlDatasource.setDisplayName(dm.getDisplayName());
                etlDatasource.setDbPort(dm.getDatabasePortNumberString());
                entityMapper.saveOrUpdate(etlDatasource, etlDatasource.getDatasourceId());

            }
            // Only tasks whose execution model is "1" get a Quartz schedule built from the record.
            if("1".equals(etlTransformation.getExcuteModel())) {
                QuartzParamUtils.createSheduler(QuartzUtils.getScheduler(), etlTransformation);
            }

        } catch (Exception e) {
            // Any failure, including one from the scheduler, skips the remaining steps and returns
            // fail with the exception message.
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            e.printStackTrace();
            return resultMap;
        }
        resultMap.put("code", "success");
        return resultMap;

    }

    @Override
    public void updateJob(String transCode, String cron) {
        // Only the stored cron changes; no scheduler is touched here.
        etlTransformationMapper.updateJob(transCode,cron);
    }

}

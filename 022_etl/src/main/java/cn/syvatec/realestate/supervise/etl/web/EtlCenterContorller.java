/*
 * Spring MVC controller under /etlCenter that lists ETL transformation tasks, runs them by hand
 * one at a time or in batches, reports whether they are running, imports new task files, and edits
 * or deletes their scheduled jobs. Task records are read and written through EtlHandleService, and
 * Quartz jobs are kept in step through QuartzParamUtils. When a task's state, execute model or
 * cron changes, the database is written first, the record is reloaded, and the Quartz job is then
 * created, removed or rescheduled from that reloaded record. Running-status checks read the shared
 * EtlExcuteQue singleton rather than the database.
 */
package cn.syvatec.realestate.supervise.etl.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;
import cn.syvatec.realestate.supervise.etl.service.EtlHandleService;
import cn.syvatec.realestate.supervise.etl.util.EtlExcuteQue;
import cn.syvatec.realestate.supervise.etl.util.QuartzParamUtils;
import cn.syvatec.realestate.supervise.etl.util.QuartzUtils;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: ETL定时任务配置
 */
@Controller
@RequestMapping("/etlCenter")
public class EtlCenterContorller extends BaseController{

    @Autowired
    private Repo repository;
    @Autowired
    private EtlHandleService etlHandleService;

    /**
     * Renders the task page, passing the etl.url setting to the view as etlUrl.
     */
    @RequestMapping("")
    public String queryEtlCenter(Model model){
        model.addAttribute("etlUrl",AppConfig.getProperty("etl.url"));
        return "query/etlCenter";
    }

    /**
     * 获取etl任务列表
     * @param pageable
     * @param transCode
     * @param transName
     * @return
     */
    @RequestMapping("getEtlTrans")
    @ResponseBody
    public Object getEtlTrans(Pageable pageable,String transCode,String transName){
        // Blank filters are left out of the map, so the paged query "getEtlTransByPage" sees no
        // key for them rather than an empty string.
        Map param=new HashMap<>();
        if(StringUtils.isNotBlank(transCode)){
            param.put("transCode",transCode);
        }
        if(StringUtils.isNotBlank(transName)){
            param.put("transName",transName);
        }
        return repository.selectPaging("getEtlTransByPage", param, pageable);
    }

    /**
     * 更改etl任务状态
     * @param transCode
     * @param state
     */
    @RequestMapping("changeEtlState")
    @ResponseBody
    public void changeEtlState(String transCode,String state){
        // If either argument is blank, nothing is changed and the call returns silently.
        if(StringUtils.isNotBlank(transCode)&&StringUtils.isNotBlank(state)){
            // The previous state is read before the update so the catch block can restore it.
            String oldState=etlHandleService.getTransformation(transCode).getTransState();
            etlHandleService.changeEtlState(transCode,state);
            /* 启动/关闭定时任务 */
            EtlTransformation etlTransformation=etlHandleService.getTransformation(transCode);
            try {
                // Only tasks with excuteModel "1" own a Quartz job. State "1" removes the job and
                // state "0" creates it, which makes "0" the running state. The new state is stored
                // first; on a scheduler exception the previous state is restored and the error is
                // rethrown.
                if("1".equals(state)&&"1".equals(etlTransformation.getExcuteModel())) {
                    QuartzParamUtils.deleteScheduler(etlTransformation);
                }
                if("0".equals(state)&&"1".equals(etlTransformation.getExcuteModel())){
                    QuartzParamUtils.createSheduler(QuartzUtils.getScheduler(),etlTransformation);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only the state is reverted; the original exception is wrapped and rethrown so
                // the request fails.
                etlHandleService.changeEtlState(transCode,oldState);
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 修改执行状态
     * @param transCode
     * @param excuteModel
     */
    @RequestMapping("changeModel")
    @ResponseBody
    public void changeModel(String transCode,String excuteModel){
        // Mirror of changeEtlState with the roles swapped: here the model changes and the job is
        // touched only while the task's state is "0".
        if(StringUtils.isNotBlank(transCode)&&StringUtils.isNotBlank(excuteModel)){
            String oldModel=etlHandleService.getTransformation(transCode).getExcuteModel();
            etlHandleService.changeExcuteModel(transCode,excuteModel);
            /* 启动/关闭定时任务 */
            EtlTransformation etlTransformation=etlHandleService.getTransformation(transCode);
            try {
                // Model "1" on a task in state "0" creates the Quartz job and model "0" removes
                // it. Any other model value, or a task not in state "0", only stores the new
                // model.
                if("0".equals(etlTransformation.getTransState())&&"1".equals(excuteModel)){
                    QuartzParamUtils.createSheduler(QuartzUtils.getScheduler(),etlTransformation);
                }
                if("0".equals(etlTransformation.getTransState())&&"0".equals(excuteModel)){
                    QuartzParamUtils.deleteScheduler(etlTransformation);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a scheduler error the previous model is restored and the error is rethrown
                // wrapped in IllegalStateException.
                etlHandleService.changeExcuteModel(transCode,oldModel);
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 手动执行任务
     * @param transCode 交换任务编码
     * @return
     */
    @RequestMapping("startEtlTrans")
    @ResponseBody
    public String startEtlTrans(String transCode){
        // This message is returned unchanged when transCode is blank; otherwise the service's
        // message replaces it.
        String msg="开始执行!";
        if(StringUtils.isNotBlank(transCode)){
            // A manual run uses an empty queue name and no parameters.
            msg = etlHandleService.excuteTransTask("", transCode, null);
        }
        return msg;
    }

    /**
     * 批量执行交换任务
     * @param excuteTrans
     * @return
     */
    @RequestMapping("startEtlTransBatch")
    @ResponseBody
    public Object startEtlTrans(@RequestBody Map<String, Map<String, String>> excuteTrans){
        Map<String , String> resultMap = new HashMap<>();
        if(MapUtils.isNotEmpty(excuteTrans)){
            // These are declared inside the loop, so an entry without transName gets "" as its
            // queue name and never reuses the previous entry's.
            for(Map.Entry<String, Map<String, String>> transEntry:excuteTrans.entrySet()){
                String transQueName = "";
                String transName = "";
                String transCode = transEntry.getKey();
                Map<String, String> params = transEntry.getValue();
                if(null != params && params.containsKey("transName")){
                    transName = params.get("transName");
                }
                if(StringUtils.isNotBlank(transName)){
                    transQueName = transName+"_"+transCode;
                }
                String msg = etlHandleService.excuteTransTask(transQueName, transCode, params);
                resultMap.put(transCode,msg);
            }
        }
        return resultMap;
    }

    /**
     * 判断ETL任务运行状态
     * @param transCodes
     * @return
     */
    @RequestMapping("volidTrans")
    @ResponseBody
    public Map<String,Boolean> getTransState(@RequestBody List<String> transCodes){
        Map<String, Boolean>  resultMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(transCodes)){
            // A transCode listed twice gives a single map entry, because the result is keyed by
            // code.
            EtlExcuteQue etlExcuteQue = EtlExcuteQue.getEtlExcuteQueInstance();
            for(String transCode:transCodes){
                boolean isRunning = etlExcuteQue.isRunning(transCode);
                resultMap.put(transCode,isRunning);
            }
        }
        return resultMap;
    }

    /**
     * Registers a new task from an uploaded file. When mark is blank, the code must be unused, the
     * file is saved into the etl/trans directory, and any display names that the service reports
     * as already existing are returned with code "exist". A non-blank mark skips all three steps
     * and goes straight to creating the record.
     */
    @RequestMapping("importTransFile")
    @ResponseBody
    public Map<String,String> importTransFile(@RequestParam("file") MultipartFile file,String transCode,String transName,String excuteModel,String showType,String mark,String cron){
        Map resultMap = new HashMap<>(5);
        if(StringUtils.isBlank(mark)){
            EtlTransformation etlTransformation = etlHandleService.getTransformation(transCode);
            if(etlTransformation != null){
                resultMap.put("code","fail");
                resultMap.put("msg","任务编码已存在");
                return resultMap;
            }
            String fileName = file.getOriginalFilename();
            // Everything up to and including the first "/" is removed. A value such as "file:/x/"
            // becomes "x/etl/trans"; a value with no "/" is kept whole, because indexOf returns -1
            // and the substring starts at 0.
            String etlTransUrl = AppConfig.getProperty("egov.conf")+"etl/trans";
            etlTransUrl = etlTransUrl.substring(etlTransUrl.indexOf("/")+1);
            File newFile = new File(etlTransUrl+File.separatorChar+fileName);
            try {
                String basePath = new File(etlTransUrl).getCanonicalPath();
                // The resolved target must lie directly under the base directory. A file name
                // whose ".." segments resolve outside it is refused with the same failure message
                // as an I/O error.
                if(!newFile.getCanonicalPath().startsWith(basePath + File.separator)){
                    resultMap.put("code","fail");
                    resultMap.put("msg","上传文件失败！");
                    return resultMap;
                }
                file.transferTo(newFile);
            } catch (IOException e) {
                resultMap.put("code","fail");
                resultMap.put("msg","上传文件失败！");
                e.printStackTrace();
                return resultMap;
            }
            try{
                List<String> display = etlHandleService.getExistDisplayName(file);
                if(CollectionUtils.isNotEmpty(display)){
                    resultMap.put("code","exist");
                    resultMap.put("msg",display);
                    return resultMap;
                }
            }catch (Exception e){
                resultMap.put("code","fail");
                resultMap.put("msg",e.getMessage());
                e.printStackTrace();
                return resultMap;
            }
        }
        // New tasks start in state "0", get an 18-character generated id and the current upload
        // time. The response map comes from addTrans, which also receives the uploaded file.
        EtlTransformation etlTransformation = new EtlTransformation();
        etlTransformation.setTransCode(transCode);
        etlTransformation.setTransName(transName);
        etlTransformation.setExcuteModel(excuteModel);
        etlTransformation.setShowType(showType);
        etlTransformation.setTransId(UUIDGenerator.generate18());
        etlTransformation.setUploadTime(new Date());
        etlTransformation.setTransState("0");
        etlTransformation.setCron(cron);
        resultMap = etlHandleService.addTrans(etlTransformation,file);
        return resultMap;
    }

    @RequestMapping("updateJob")
    @ResponseBody
    public Map<String,String> updateJob(String transCode,String cron){
        Map<String,String> resultMap = new HashMap<>(5);
        if(StringUtils.isBlank(transCode) || StringUtils.isBlank(cron)){
            resultMap.put("code","fail");
            resultMap.put("msg","参数不能为空！");
            return resultMap;
        }
        try{
            etlHandleService.updateJob(transCode,cron);
            // The task is reloaded after the update so the rescheduled job uses the new cron.
            EtlTransformation etlTransformation = etlHandleService.getTransformation(transCode);
            if("0".equals(etlTransformation.getTransState()) && "1".equals(etlTransformation.getExcuteModel())){
                QuartzParamUtils.updateScheduler(etlTransformation);
            }
            resultMap.put("code","success");
        }catch (Exception e){
            resultMap.put("code","fail");
            resultMap.put("msg",e.getMessage());
            e.printStackTrace();
        }
        return resultMap;
    }

    @RequestMapping("delJob")
    @ResponseBody
    public Map<String,String> delJob(String transCode){
        Map<String,String> resultMap = new HashMap<>(5);
        if(StringUtils.isNotBlank(transCode)){
            try{
                // The record is read before removal because the job is deleted from its values
                // afterwards.
                EtlTransformation etlTransformation = etlHandleService.getTransformation(transCode);
                etlHandleService.removeEtlTrans(transCode);
                if("1".equals(etlTransformation.getExcuteModel())){
                    QuartzParamUtils.deleteScheduler(etlTransformation);
                }
                resultMap.put("code","success");
            }catch (Exception e){
                resultMap.put("code","fail");
                resultMap.put("msg",e.getMessage());
                e.printStackTrace();
            }
        }
        return resultMap;
    }
}

/*
 * Spring MVC controller under /etl-datasource that pages through the configured ETL data sources,
 * updates a data source's connection fields and tests its connection through EtlDataSourceService.
 * JSON replies are maps whose "res" key holds "success", "failure" or an error text, with "data"
 * carrying the update's result.
 */
package cn.syvatec.realestate.supervise.etl.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.etl.model.EtlDatasource;
import cn.syvatec.realestate.supervise.etl.service.EtlDataSourceService;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: ETL数据源配置
 */
@Controller
@RequestMapping("/etl-datasource")
public class EtlDataSourceContorller extends BaseController{
    @Autowired
    private Repo repository;
    @Autowired
    private EtlDataSourceService etlDataSourceService;

    /**
     * Keys and values shared by the JSON replies of both update and connection check.
     */
    private static final String RES ="res";
    private static final String SUCCESS ="success";
    private static final String FAILURE ="failure";
    private static final String DATA ="data";

    /**
     * Renders the data-source page, passing the etl.url setting to the view as etlUrl.
     */
    @RequestMapping("")
    public String queryEtlDataSource(Model model){
        model.addAttribute("etlUrl",AppConfig.getProperty("etl.url"));
        return "query/etlDataSource";
    }

    /**
     * 获取etl数据源列表
     * @param pageable
     * @param displayName
     * @param hostName
     * @param dbName
     * @param dbPort
     * @param userName
     * @param passWord
     * @return
     */
    @RequestMapping("list-etl-datasource")
    @ResponseBody
    public Object getEtlDataSources(Pageable pageable,String displayName,String hostName,String dbName,String dbPort,String userName,String passWord){
        // Each non-blank argument becomes a filter key for the "listEtlDataSourceByPage"
        // statement; blank ones are left out entirely.
        Map param=new HashMap<>();
        if(StringUtils.isNotBlank(displayName)){
            param.put("displayName",displayName);
        }
        if(StringUtils.isNotBlank(hostName)){
            param.put("hostName",hostName);
        }
        if(StringUtils.isNotBlank(dbName)){
            param.put("dbName",dbName);
        }
        if(StringUtils.isNotBlank(dbPort)){
            param.put("dbPort",dbPort);
        }
        if(StringUtils.isNotBlank(userName)){
            param.put("userName",userName);
        }
        if(StringUtils.isNotBlank(passWord)){
            param.put("passWord",passWord);
        }
        return repository.selectPaging("listEtlDataSourceByPage", param, pageable);
    }

    /**
     * 更新etl数据源
     * @param datasourceId
     * @param hostName
     * @param dbName
     * @param dbPort
     * @param userName
     * @param passWord
     */
    @RequestMapping("update-etl-datasource")
    @ResponseBody
    public Map<String,Object> updateEtlDataSource(String datasourceId,String hostName,String dbName,String dbPort,String userName,String passWord){
        Map<String,Object> result = Maps.newHashMap();
        EtlDatasource etlDatasource = new EtlDatasource();
        if(StringUtils.isNotBlank(datasourceId)){
            etlDatasource.setDatasourceId(datasourceId);
            if(StringUtils.isNotBlank(hostName)){
                etlDatasource.setHostName(hostName);
            }
            if(StringUtils.isNotBlank(dbName)){
                etlDatasource.setDbName(dbName);
            }
            if(StringUtils.isNotBlank(dbPort)){
                etlDatasource.setDbPort(dbPort);
            }
            if(StringUtils.isNotBlank(userName)){
                etlDatasource.setUserName(userName);
            }
            if(StringUtils.isNotBlank(passWord)){
                etlDatasource.setPassWord(passWord);
            }
            // "data" holds whatever updateDateSource returns.
            result.put(RES, SUCCESS);
            result.put(DATA,etlDataSourceService.updateDateSource(etlDatasource));
        }else{
            result.put(RES, FAILURE);
        }
        return result;
    }



    /**
     * 检测数据源连接
     * @param datasourceId
     */
    @RequestMapping("check-etl-datasource-connection")
    @ResponseBody
    public Map<String,Object> checkEtlDataSourceConnection(String datasourceId){
        // The service returns a blank or null text when the connection works. Otherwise that text
        // itself becomes the res value, so a caller must treat anything other than "success" as
        // the error message.
        String errorMessage = etlDataSourceService.checkDataSourceConnection(datasourceId);
        Map<String,Object> result = Maps.newHashMap();
        if(StringUtils.isBlank(errorMessage)){
            result.put(RES, SUCCESS);
        }else{
            result.put(RES, errorMessage);
        }
        return result;
    }



}

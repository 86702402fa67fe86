/*
 * Starts projects and handles related lookups. openXm refuses to start unless the default
 * department exists; it then starts a process for dlm and initialises application data under the
 * new proid. The other methods pass straight to mappers, deleting records by proid and file names
 * and reading process history.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsLsMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsYzhzMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.service.ProcessHandleService;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsXmService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ZsXmServiceImpl implements ZsXmService {
    @Autowired
    private ProcessHandleService processHandleService;
    @Autowired
    private SqbService sqbService;
    @Autowired
    private ZsSqbmService zsSqbmService;
    @Autowired
    private ZsYzhzMapper zsYzhzMapper;
    @Autowired
    private ZsLsMapper zsLsMapper;

    /**
     * Results go into the caller's resultMap under result, plus data when the default check
     * passes. A blank dlm skips the process start and returns success with empty data. A null ZsXm
     * from startProcess returns 创建项目失败 with empty data.
     */
    @Override
    @Transactional
    public Map<String, String> openXm(String dlm, Map<String, String> resultMap) {
        String data = "";
        String back = "success";
        // checkMrbm("") looks up the configured default department and returns true when it is
        // absent.
        if (zsSqbmService.checkMrbm("")) {
            back = "请先设置默认部门";
            resultMap.put("result", back);
            return resultMap;
        }
        if (StringUtils.isNotBlank(dlm)) {
            ZsXm zsxm = processHandleService.startProcess(dlm);
            if (null != zsxm) {
                data = zsxm.getProid();
                sqbService.initSqxxByProid(data, dlm);
            } else {
                back = "创建项目失败";
            }
        }
        resultMap.put("data", data);
        resultMap.put("result", back);
        return resultMap;
    }

    @Override
    public int delYzhzByProidWjm(String proid, List<String> wjmList) {
        // The mapper receives proid and the file-name list under the key wjms.
        Map<String, Object> map = new HashMap<>();
        map.put("proid", proid);
        map.put("wjms", wjmList);
        return zsYzhzMapper.delYzhzByProidWjm(map);
    }

    @Override
    public List<Map<String, String>> processJdLs(String proid) {
        return zsLsMapper.getJdProcess(proid);
    }
}

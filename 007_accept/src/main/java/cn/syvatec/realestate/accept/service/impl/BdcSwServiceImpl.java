/*
 * Keeps the tax assessment rows of acceptance projects and relays tax and bank requests to the
 * exchange service, naming each remote interface by a string. Pushes go through pushParam, which
 * sends a JSON snapshot built by getTsswDataDTO holding the record, projects, applicants, trade
 * rows and tax rows. Query answers come back as generic objects that querySwxx converts to
 * QuerySwxxResponseDTO, and handleQuerySwxxResponse replaces a project's stored rows with the
 * returned ones. Other methods update the paid status by contract number or taxpayer number, or
 * judge from the stored rows whether a whole process is paid.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlJbxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlJyxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlSqrService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.service.BdcSwService;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJyxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSfSsxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSwxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.TsswDataDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.QuerySwxxResponseDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.ReceiveSwxxRequestDTO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSwxxQO;
import cn.syvatec.realestate.common.core.qo.accept.TsswDataQO;
import cn.syvatec.realestate.common.core.service.feign.exchange.ExchangeInterfaceFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 税务。核税信息（BDC_SL_HSXX：纳税人、应纳税额、完税状态）存于受理库；税务系统（含“大库”）与银行缴库经共享交换
 * （exchange-app）的接口调用，接口名即方法名（tsClfSwxx、getSwxx、qxzfSwxx、yhjkrk ...），参数为流程、项目与推送数据。
 */
@Service
public class BdcSwServiceImpl implements BdcSwService {
    /** 完税 */
    private static final String WSZT_YWS = "1";

    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcSlJbxxService bdcSlJbxxService;
    @Autowired
    private BdcSlXmService bdcSlXmService;
    @Autowired
    private BdcSlSqrService bdcSlSqrService;
    @Autowired
    private BdcSlJyxxService bdcSlJyxxService;
    @Autowired
    private ExchangeInterfaceFeignService exchangeInterfaceFeignService;

    @Override
    public Object tsClfSwxx(String gzlslid) {
        // tsClfSwxx, tsSpfSwxx and their Dk variants each send the whole process snapshot and
        // differ only in the interface name they pass.
        return exchangeInterfaceFeignService.requestInterface("tsClfSwxx", pushParam(gzlslid, null));
    }

    @Override
    public Object tsSpfSwxx(String gzlslid) {
        return exchangeInterfaceFeignService.requestInterface("tsSpfSwxx", pushParam(gzlslid, null));
    }

    @Override
    public Object tsClfSwxxDk(String gzlslid) {
        return exchangeInterfaceFeignService.requestInterface("tsClfSwxxDk", pushParam(gzlslid, null));
    }

    @Override
    public Object tsSpfSwxxDk(String gzlslid) {
        return exchangeInterfaceFeignService.requestInterface("tsSpfSwxxDk", pushParam(gzlslid, null));
    }

    @Override
    public Object tsjsxx(String gzlslid, String beanName, String xmid) {
        // Unlike the fixed pushes, the caller chooses the remote interface through beanName, and
        // xmid narrows the snapshot to that one project.
        return exchangeInterfaceFeignService.requestInterface(beanName, pushParam(gzlslid, xmid));
    }

    @Override
    public QuerySwxxResponseDTO getSwxx(BdcSwxxQO bdcSwxxQO) {
        return querySwxx("getSwxx", bdcSwxxQO.getXmid(), bdcSwxxQO.getSlbh(), bdcSwxxQO.getGxlx());
    }

    /**
     * 税务返回的核税信息替换项目该关系类型（申请人类别）的核税信息
     */
    @Override
    public void handleQuerySwxxResponse(QuerySwxxResponseDTO responseDTO, String xmid, String gxlx) {
        // A missing response or list leaves the stored rows untouched, so a failed query never
        // wipes the project's assessments.
        if (responseDTO == null || responseDTO.getBdcSlHsxxDOList() == null) {
            return;
        }
        // Delete first, then insert. With gxlx set, only rows of that applicant category are
        // dropped; with gxlx blank, every row of the project is dropped.
        for (BdcSlHsxxDO hsxx : listHsxx(xmid, gxlx)) {
            entityMapper.deleteByPrimaryKey(BdcSlHsxxDO.class, hsxx.getHsxxid());
        }
        for (BdcSlHsxxDO hsxx : responseDTO.getBdcSlHsxxDOList()) {
            // Each returned row gets a fresh id and is bound to this project. Its category falls
            // back to the row's own value when gxlx is blank, and its paid status falls back to
            // the response-level one when the row has none.
            hsxx.setHsxxid(UUIDGenerator.generate16());
            hsxx.setXmid(xmid);
            hsxx.setSqrlb(StringUtils.defaultIfBlank(gxlx, hsxx.getSqrlb()));
            hsxx.setWszt(StringUtils.defaultIfBlank(hsxx.getWszt(), responseDTO.getWszt()));
            entityMapper.insertSelective(hsxx);
        }
    }

    @Override
    public QuerySwxxResponseDTO getSwxxDk(String xmid, String slbh, String gxlx) {
        // Calling this twice with the same answer still leaves one row per returned item, because
        // the second call deletes what the first stored.
        QuerySwxxResponseDTO responseDTO = querySwxx("getSwxxDk", xmid, slbh, gxlx);
        handleQuerySwxxResponse(responseDTO, xmid, gxlx);
        return responseDTO;
    }

    @Override
    public Object qxzfSwxx(String xmid, String slbh) {
        // No snapshot is sent here, only the project id and the acceptance code.
        return exchangeInterfaceFeignService.requestInterface("qxzfSwxx", param("xmid", xmid, "slbh", slbh));
    }

    @Override
    public Object qxzfSwxxDK(String xmid, String slbh) {
        return exchangeInterfaceFeignService.requestInterface("qxzfSwxxDk", param("xmid", xmid, "slbh", slbh));
    }

    @Override
    public Object qxzfLcSwxx(String processInsId) {
        BdcSlJbxxDO jbxx = bdcSlJbxxService.queryBdcSlJbxxByGzlslid(processInsId);
        List<Object> result = new ArrayList<>();
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(processInsId)) {
            // One void request per project of the process; each carries the process's acceptance
            // code, or null when no record exists.
            result.add(qxzfSwxx(bdcSlXmDO.getXmid(), jbxx == null ? null : jbxx.getSlbh()));
        }
        return result;
    }

    /**
     * 合同所关联项目的核税信息与交易信息改为此完税状态
     */
    @Override
    public Map updateWsztByHtbh(String htbh, String wszt) {
        // count sums only the tax-row updates; the trade rows are updated but not counted.
        int count = 0;
        for (BdcSlJyxxDO jyxx : bdcSlJyxxService.listBdcSlJyxxByHtbh(htbh)) {
            // A fresh object holding just the key and the new status, so the selective update
            // changes only that column.
            BdcSlJyxxDO updated = new BdcSlJyxxDO();
            updated.setJyxxid(jyxx.getJyxxid());
            updated.setWszt(wszt);
            entityMapper.updateByPrimaryKeySelective(updated);
            for (BdcSlHsxxDO hsxx : listHsxx(jyxx.getXmid(), null)) {
                BdcSlHsxxDO hsxxWszt = new BdcSlHsxxDO();
                hsxxWszt.setHsxxid(hsxx.getHsxxid());
                hsxxWszt.setWszt(wszt);
                count += entityMapper.updateByPrimaryKeySelective(hsxxWszt);
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("htbh", htbh);
        result.put("wszt", wszt);
        result.put("count", count);
        return result;
    }

    /**
     * 流程有核税信息且全部完税
     */
    @Override
    public Boolean checkSfwsByGzlslid(String gzlslid) {
        boolean hasHsxx = false;
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
            // The first row whose status differs from WSZT_YWS ends the check with false. A
            // process with no rows at all also yields false, since hasHsxx is set only after a
            // paid row.
            for (BdcSlHsxxDO hsxx : listHsxx(bdcSlXmDO.getXmid(), null)) {
                if (!WSZT_YWS.equals(hsxx.getWszt())) {
                    return false;
                }
                hasHsxx = true;
            }
        }
        return hasHsxx;
    }

    @Override
    public List<QuerySwxxResponseDTO> querySpfwszt(String gzlslid) {
        List<QuerySwxxResponseDTO> result = new ArrayList<>();
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
            BdcXmDO bdcXmDO = new BdcXmDO();
            bdcXmDO.setXmid(bdcSlXmDO.getXmid());
            // Only xmid is filled, so the remote query receives a null acceptance code.
            result.add(getSpfXmWszt(bdcXmDO, null));
        }
        return result;
    }

    @Override
    public QuerySwxxResponseDTO getSpfXmWszt(BdcXmDO bdcXmDO, String gxlx) {
        QuerySwxxResponseDTO responseDTO = querySwxx("getSpfXmWszt", bdcXmDO.getXmid(), bdcXmDO.getSlbh(), gxlx);
        if (responseDTO != null) {
            // The project id is written onto the response so the entries in querySpfwszt's list
            // can be told apart; a null response stays null.
            responseDTO.setXmid(bdcXmDO.getXmid());
        }
        return responseDTO;
    }

    /**
     * 三要素核税：流程各项目的核税信息
     */
    @Override
    public String getSwsysHsxx(String gzlslid) {
        List<BdcSlHsxxDO> hsxxList = new ArrayList<>();
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
            hsxxList.addAll(listHsxx(bdcSlXmDO.getXmid(), null));
        }
        // Rows of all projects are joined, in project order, into one JSON array.
        return JSON.toJSONString(hsxxList);
    }

    @Override
    public Object yhddcxAndJkrk(String gzlslid) {
        Map<String, Object> result = new HashMap<>();
        // The order query runs first, then the bank deposit request; both results are returned
        // under ddxx and jkrk.
        result.put("ddxx", exchangeInterfaceFeignService.requestInterface("yhddcx", param("gzlslid", gzlslid)));
        result.put("jkrk", exchangeInterfaceFeignService.requestInterface("yhjkrk", param("gzlslid", gzlslid)));
        return result;
    }

    @Override
    public Object yhjkrk(BdcSfSsxxDTO bdcSfSsxxDTO) {
        return exchangeInterfaceFeignService.requestInterface("yhjkrk",
                param("gzlslid", bdcSfSsxxDTO.getGzlslid(), "sfxxid", bdcSfSsxxDTO.getSfxxid()));
    }

    /**
     * 推送税务的数据：基本信息、项目（xmid 非空时只此项目）、申请人、交易信息、核税信息
     */
    @Override
    public TsswDataDTO getTsswDataDTO(TsswDataQO tsswDataQO) {
        TsswDataDTO tsswDataDTO = new TsswDataDTO();
        tsswDataDTO.setBdcSlJbxxDO(bdcSlJbxxService.queryBdcSlJbxxByGzlslid(tsswDataQO.getGzlslid()));
        // A non-blank xmid restricts the snapshot to that project; otherwise every project of the
        // process is included.
        List<BdcSlXmDO> xmList = StringUtils.isNotBlank(tsswDataQO.getXmid())
                ? bdcSlXmService.listBdcSlXmByXmids(Collections.singletonList(tsswDataQO.getXmid()))
                : bdcSlXmService.listBdcSlXmByGzlslid(tsswDataQO.getGzlslid());
        tsswDataDTO.setBdcSlXmDOList(xmList);
        tsswDataDTO.setBdcSlSqrDOList(new ArrayList<>());
        tsswDataDTO.setBdcSlJyxxDOList(new ArrayList<>());
        tsswDataDTO.setBdcSlHsxxDOList(new ArrayList<>());
        // Applicants, trade rows and tax rows of each project are appended to flat lists that are
        // not grouped by project.
        for (BdcSlXmDO bdcSlXmDO : xmList) {
            tsswDataDTO.getBdcSlSqrDOList().addAll(bdcSlSqrService.listBdcSlSqrByXmid(bdcSlXmDO.getXmid(), null));
            tsswDataDTO.getBdcSlJyxxDOList().addAll(bdcSlJyxxService.listBdcSlJyxxByXmid(bdcSlXmDO.getXmid()));
            tsswDataDTO.getBdcSlHsxxDOList().addAll(listHsxx(bdcSlXmDO.getXmid(), null));
        }
        return tsswDataDTO;
    }

    @Override
    public void saveSwxxDTOByHtbh(List<BdcSwxxDTO> bdcSwxxDTOList, String htbh) {
        // An empty or null list returns before the contract lookup.
        if (CollectionUtils.isEmpty(bdcSwxxDTOList)) {
            return;
        }
        // Every DTO is stored once for every trade row of the contract: two trade rows and three
        // DTOs give six new rows.
        for (BdcSlJyxxDO jyxx : bdcSlJyxxService.listBdcSlJyxxByHtbh(htbh)) {
            for (BdcSwxxDTO swxx : bdcSwxxDTOList) {
                // The JSON round trip copies the fields whose property names match between
                // BdcSwxxDTO and BdcSlHsxxDO.
                BdcSlHsxxDO hsxx = JSON.parseObject(JSON.toJSONString(swxx), BdcSlHsxxDO.class);
                hsxx.setHsxxid(UUIDGenerator.generate16());
                hsxx.setXmid(jyxx.getXmid());
                entityMapper.insertSelective(hsxx);
            }
        }
    }

    /**
     * 按纳税人识别号与受理编号更新应纳税额与完税状态
     */
    @Override
    public void updateSwsysByNsrbhAndSlbh(List<BdcSlHsxxDO> bdcSlHsxxDOList, String slbh) {
        if (CollectionUtils.isEmpty(bdcSlHsxxDOList)) {
            return;
        }
        for (BdcSlHsxxDO source : bdcSlHsxxDOList) {
            Example example = new Example(BdcSlHsxxDO.class);
            // Rows are matched on taxpayer number and acceptance code together, and each match
            // gets the amount and status of its source entry.
            example.createCriteria().andEqualTo("nsrsbh", StringUtils.defaultString(source.getNsrsbh())).andEqualTo("slbh", StringUtils.defaultString(slbh));
            for (Object found : entityMapper.selectByExample(example)) {
                BdcSlHsxxDO updated = new BdcSlHsxxDO();
                updated.setHsxxid(((BdcSlHsxxDO) found).getHsxxid());
                updated.setYnse(source.getYnse());
                updated.setWszt(source.getWszt());
                entityMapper.updateByPrimaryKeySelective(updated);
            }
        }
    }

    /**
     * 接收税务推来的核税信息：有 hsxxid 的更新，其余新增
     */
    @Override
    public Map insertOrUpdateSwxx(ReceiveSwxxRequestDTO receiveSwxxRequestDTO) {
        int count = 0;
        if (receiveSwxxRequestDTO.getBdcSlHsxxDOList() != null) {
            for (BdcSlHsxxDO hsxx : receiveSwxxRequestDTO.getBdcSlHsxxDOList()) {
                // A row without its own acceptance code takes the request's code.
                hsxx.setSlbh(StringUtils.defaultIfBlank(hsxx.getSlbh(), receiveSwxxRequestDTO.getSlbh()));
                // A blank id is replaced by a new one before saveOrUpdate, which is keyed on
                // hsxxid.
                if (StringUtils.isBlank(hsxx.getHsxxid())) {
                    hsxx.setHsxxid(UUIDGenerator.generate16());
                }
                count += entityMapper.saveOrUpdate(hsxx, hsxx.getHsxxid());
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("slbh", receiveSwxxRequestDTO.getSlbh());
        result.put("count", count);
        return result;
    }

    /**
     * 流程各项目取完税信息并存为核税信息
     */
    @Override
    public Object getAndHandleWsxx(String gzlslid) {
        BdcSlJbxxDO jbxx = bdcSlJbxxService.queryBdcSlJbxxByGzlslid(gzlslid);
        List<QuerySwxxResponseDTO> result = new ArrayList<>();
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
            // gxlx is null, so handleQuerySwxxResponse replaces every stored row of the project; a
            // null response is still added to the result list.
            QuerySwxxResponseDTO responseDTO = querySwxx("getWsxx", bdcSlXmDO.getXmid(), jbxx == null ? null : jbxx.getSlbh(), null);
            handleQuerySwxxResponse(responseDTO, bdcSlXmDO.getXmid(), null);
            result.add(responseDTO);
        }
        return result;
    }

    @Override
    public void tsFjcl(String gzlslid) {
        // The response is discarded.
        exchangeInterfaceFeignService.requestInterface("tsFjcl", param("gzlslid", gzlslid));
    }

    @Override
    public Object showSpWsXx(String processInsId, String sply) {
        return exchangeInterfaceFeignService.requestInterface("showSpWsXx", param("processInsId", processInsId, "sply", sply));
    }

    @Override
    public Object tshsxx(String gzlslid) {
        return exchangeInterfaceFeignService.requestInterface("tshsxx", pushParam(gzlslid, null));
    }

    private List<BdcSlHsxxDO> listHsxx(String xmid, String sqrlb) {
        Example example = new Example(BdcSlHsxxDO.class);
        // Ordered by hsxxid so callers see a stable order; the applicant category filter is added
        // only when a category is given.
        example.setOrderByClause("hsxxid");
        Example.Criteria criteria = example.createCriteria().andEqualTo("xmid", StringUtils.defaultString(xmid));
        if (StringUtils.isNotBlank(sqrlb)) {
            criteria.andEqualTo("sqrlb", sqrlb);
        }
        return entityMapper.selectByExample(example);
    }

    private QuerySwxxResponseDTO querySwxx(String beanName, String xmid, String slbh, String gxlx) {
        Object response = exchangeInterfaceFeignService.requestInterface(beanName, param("xmid", xmid, "slbh", slbh, "gxlx", gxlx));
        // The Feign result arrives as a generic object; serializing it and parsing it back maps it
        // onto the DTO by property name.
        return response == null ? null : JSON.parseObject(JSON.toJSONString(response), QuerySwxxResponseDTO.class);
    }

    private Map<String, String> pushParam(String gzlslid, String xmid) {
        TsswDataQO tsswDataQO = new TsswDataQO();
        tsswDataQO.setGzlslid(gzlslid);
        tsswDataQO.setXmid(xmid);
        // The snapshot travels as a JSON string under the data key, beside the plain gzlslid and
        // xmid keys.
        return param("gzlslid", gzlslid, "xmid", xmid, "data", JSON.toJSONString(getTsswDataDTO(tsswDataQO)));
    }

    private static Map<String, String> param(String... keyValues) {
        Map<String, String> param = new HashMap<>();
        // Reads key, value pairs and drops a trailing key that has no value. For example,
        // param("xmid", "XM001", "slbh", null) gives a map holding xmid and a null slbh.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            param.put(keyValues[i], keyValues[i + 1]);
        }
        return param;
    }
}

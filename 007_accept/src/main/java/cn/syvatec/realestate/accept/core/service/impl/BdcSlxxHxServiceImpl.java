/*
 * Writes acceptance information back into the workflow instance's custom extension record, and
 * only while the instance has no registration projects yet. Both public methods look up
 * registration projects by gzlslid and then hand off to initProcessInsExtendDto; they differ only
 * in whether a caller map is merged in. That method first fills the record from the basic info. It
 * then overlays values from acceptance projects, applicants, a survey application, cdxx and xzxx
 * records, in that order, so later sources overwrite QLR, ZL and BDCDYH. Finally it updates an
 * existing record or adds a new one.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.gtc.workflow.clients.manage.ProcessInsCustomExtendClient;
import cn.syvatec.realestate.accept.config.FdjywConfig;
import cn.syvatec.realestate.accept.core.service.BdcSlCdxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlQjdcService;
import cn.syvatec.realestate.accept.core.service.BdcSlSqrService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.core.service.BdcSlXzxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlxxHxService;
import cn.syvatec.realestate.common.config.accept.QcjdConfig;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlCdxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlQjdcsqDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXzxxDO;
import cn.syvatec.realestate.common.core.dozer.DozerBeanMapper;
import cn.syvatec.realestate.common.core.dto.init.BdcXmDTO;
import cn.syvatec.realestate.common.core.qo.init.BdcCdxxQO;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;
import cn.syvatec.realestate.common.util.StringToolUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 受理信息回写实现类
 */
@Service
public class BdcSlxxHxServiceImpl implements BdcSlxxHxService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BdcSlxxHxServiceImpl.class);
    @Autowired
    private BdcSlXmService bdcSlXmService;
    @Autowired
    private DozerBeanMapper acceptDozerMapper;
    @Autowired
    private BdcSlSqrService bdcSlSqrService;
    @Autowired
    BdcXmFeignService bdcXmFeignService;
    @Autowired
    private ProcessInsCustomExtendClient processInsCustomExtendClient;

    @Autowired
    BdcSlQjdcService bdcSlQjdcService;
    @Autowired
    FdjywConfig fdjywConfig;
    @Autowired
    BdcSlCdxxService bdcSlCdxxService;
    @Autowired
    QcjdConfig qcjdConfig;
    @Autowired
    BdcSlXzxxService bdcSlXzxxService;

    @Override
    public void hxBdcSlxx(BdcSlJbxxDO bdcSlJbxxDO) throws Exception {
        if (bdcSlJbxxDO != null && StringUtils.isNotBlank(bdcSlJbxxDO.getGzlslid())) {
            List<BdcXmDTO> bdcXmDTOList = bdcXmFeignService.listBdcXmBfxxByGzlslid(bdcSlJbxxDO.getGzlslid());
            LOGGER.info("回写受理信息时登记项目数据数量：{},基本信息：{}", CollectionUtils.size(bdcXmDTOList), JSON.toJSONString(bdcSlJbxxDO));
            // A null list counts as empty here, so a failed or absent lookup still triggers the
            // write-back.
            if (CollectionUtils.isEmpty(bdcXmDTOList)) {
                initProcessInsExtendDto(bdcSlJbxxDO, null);
            }
        }
    }

    @Override
    public void hxBdcSlxxWithZdyxx(BdcSlJbxxDO bdcSlJbxxDO, Map zdyxxMap) throws Exception {
        if (bdcSlJbxxDO != null && StringUtils.isNotBlank(bdcSlJbxxDO.getGzlslid())) {
            List<BdcXmDTO> bdcXmDTOList = bdcXmFeignService.listBdcXmBfxxByGzlslid(bdcSlJbxxDO.getGzlslid());
            LOGGER.info("回写受理信息时登记项目数据数量：{},基本信息：{}", CollectionUtils.size(bdcXmDTOList), JSON.toJSONString(bdcSlJbxxDO));
            if (CollectionUtils.isEmpty(bdcXmDTOList)) {
                initProcessInsExtendDto(bdcSlJbxxDO, zdyxxMap);
            }
        }
    }

    /**
     * 回写大云权利人、单元号、坐落、登记原因等信息
     *
     * @param bdcSlJbxxDO，zdyxxMap
     */
    private Map<String, Object> initProcessInsExtendDto(BdcSlJbxxDO bdcSlJbxxDO, Map zdyxxMap) {
        // Only the first existing extension row is used. If one exists, the method ends with an
        // update instead of an add.
        List<Map<String, Object>> list = processInsCustomExtendClient.getProcessInsCustomExtend(bdcSlJbxxDO.getGzlslid());
        boolean update = false;
        Map<String, Object> processInsExtendDto;
        if (CollectionUtils.isNotEmpty(list)) {
            processInsExtendDto = list.get(0);
            update = true;
        } else {
            processInsExtendDto = new HashMap<>();
        }
        // These base values are the fallback. Every later step may overwrite QLR and ZL, which
        // start from sqrxm and the basic-info zl.
        processInsExtendDto.put("PROC_INS_ID", bdcSlJbxxDO.getGzlslid());
        processInsExtendDto.put("SLBH", bdcSlJbxxDO.getSlbh());
        processInsExtendDto.put("QLR", bdcSlJbxxDO.getSqrxm());
        processInsExtendDto.put("ZL", bdcSlJbxxDO.getZl());
        processInsExtendDto.put("DJYY", bdcSlJbxxDO.getDjyy());
        processInsExtendDto.put("SPLY", "0");
        // The caller's entries go in after the base fields, so they override them. Project-derived
        // values written below can still override the caller's keys.
        if (MapUtils.isNotEmpty(zdyxxMap)) {
            processInsExtendDto.putAll(zdyxxMap);
        }
        // With a blank jbxxid, none of the project, survey, cdxx or xzxx overrides run, and only
        // the base fields and caller entries are written.
        if (StringUtils.isNotBlank(bdcSlJbxxDO.getJbxxid())) {
            List<BdcSlXmDO> bdcSlXmDOList = bdcSlXmService.listBdcSlXmByJbxxid(bdcSlJbxxDO.getJbxxid(), "");
            LOGGER.info("回写大云基本信息id{},受理项目数量{}", bdcSlJbxxDO.getJbxxid(), CollectionUtils.size(bdcSlXmDOList));
            if (CollectionUtils.isNotEmpty(bdcSlXmDOList)) {
                // The first project stands for the whole acceptance. Its bdcdyh and zl are altered
                // in place before being mapped.
                BdcSlXmDO bdcSlXmDO = bdcSlXmDOList.get(0);
                boolean multiple = bdcSlXmDOList.size() > 1;
                if (multiple) {
                    //不是同一个不动产单元号，不动产单元号加“等”字
                    Set<String> bdcdyhSet = new HashSet<>();
                    // The loop stops at the second distinct unit number. For units A, A, B the set
                    // stays {A} until B arrives, and then the first project's bdcdyh becomes "A等".
                    // When every unit number is the same, no suffix is added.
                    for (BdcSlXmDO slxm : bdcSlXmDOList) {
                        bdcdyhSet.add(slxm.getBdcdyh());
                        if (bdcdyhSet.size() > 1) {
                            bdcSlXmDO.setBdcdyh(bdcSlXmDO.getBdcdyh() + "等");
                            bdcSlXmDO.setZl(bdcSlXmDO.getZl() + "等");
                            break;
                        }
                    }
                    // For workflow definitions that qcjdConfig accepts, the unit number and
                    // location from the config's pair replace the "等"-suffixed values.
                    if (bdcdyhSet.size() > 1 && qcjdConfig.qcjd(bdcSlJbxxDO.getGzldyid())) {
                        Pair<String, String> pair = qcjdConfig.getNoTdzZlAndBdcdyhBySlXm(bdcSlXmDOList);
                        bdcSlXmDO.setBdcdyh(pair.getLeft());
                        bdcSlXmDO.setZl(pair.getRight());
                    }

                }
                // Applicants are read only from the first project. Category "1" feeds QLR and
                // category "2" feeds YWR, each joined with commas. If there are no applicants, QLR
                // keeps sqrxm and YWR is never set.
                List<BdcSlSqrDO> bdcSlSqrDOList = bdcSlSqrService.listBdcSlSqrByXmid(bdcSlXmDOList.get(0).getXmid(), "");
                if (CollectionUtils.isNotEmpty(bdcSlSqrDOList)) {
                    List<BdcSlSqrDO> qlrList = bdcSlSqrDOList.stream().filter(bdcQlr -> Objects.equals(bdcQlr.getSqrlb(), "1")).collect(Collectors.toList());
                    List<BdcSlSqrDO> ywrList = bdcSlSqrDOList.stream().filter(bdcQlr -> Objects.equals(bdcQlr.getSqrlb(), "2")).collect(Collectors.toList());
                    String qlr = StringToolUtils.resolveBeanToAppendStr(qlrList, "getSqrmc", ",");
                    String ywr = StringToolUtils.resolveBeanToAppendStr(ywrList, "getSqrmc", ",");
                    processInsExtendDto.put("QLR", qlr);
                    processInsExtendDto.put("YWR", ywr);
                }
                // Fields of the possibly suffixed first project are copied into the same map
                // according to acceptDozerMapper's mapping.
                acceptDozerMapper.map(bdcSlXmDO, processInsExtendDto);

            }
            //存在权籍调查申请时，以调查申请信息回写权利人、坐落和单元号
            List<BdcSlQjdcsqDO> bdcSlQjdcsqDOList = bdcSlQjdcService.listSlQjdc(bdcSlJbxxDO.getGzlslid());
            // This runs even when there are no acceptance projects. The first survey application
            // overrides QLR, ZL and BDCDYH.
            if (CollectionUtils.isNotEmpty(bdcSlQjdcsqDOList)) {
                processInsExtendDto.put("QLR", bdcSlQjdcsqDOList.get(0).getDcsqr());
                processInsExtendDto.put("ZL", bdcSlQjdcsqDOList.get(0).getZl());
                processInsExtendDto.put("BDCDYH", bdcSlQjdcsqDOList.get(0).getBdcdyh());
            }
            List<String> cdxxGzldyidList = fdjywConfig.getFdjywlcDyidList("cdxx");
            // This applies only when gzldyid is configured under "cdxx" and projects exist. QLR
            // then becomes the first project's xcxr.
            if (CollectionUtils.isNotEmpty(cdxxGzldyidList) && cdxxGzldyidList.contains(bdcSlJbxxDO.getGzldyid()) && CollectionUtils.isNotEmpty(bdcSlXmDOList)) {
                BdcCdxxQO bdcCdxxQO = new BdcCdxxQO();
                bdcCdxxQO.setXmid(bdcSlXmDOList.get(0).getXmid());
                BdcSlCdxxDO bdcSlCdxxDO = bdcSlCdxxService.queryBdcCdxx(bdcCdxxQO);
                if (Objects.nonNull(bdcSlCdxxDO)) {
                    processInsExtendDto.put("QLR", bdcSlCdxxDO.getXcxr());
                }
            }
            List<String> xzlcGzldyidList = fdjywConfig.getFdjywlcDyidList("xzlc");
            // This is the last override applied, so for configured "xzlc" definitions the xzxx qlr
            // and zl win over every earlier source.
            if (CollectionUtils.isNotEmpty(xzlcGzldyidList) && xzlcGzldyidList.contains(bdcSlJbxxDO.getGzldyid()) && CollectionUtils.isNotEmpty(bdcSlXmDOList)) {
                BdcSlXzxxDO bdcSlXzxxQO = new BdcSlXzxxDO();
                bdcSlXzxxQO.setGzlslid(bdcSlJbxxDO.getGzlslid());
                BdcSlXzxxDO bdcSlXzxxDO = bdcSlXzxxService.queryBdcSlXzxx(bdcSlXzxxQO);
                if (Objects.nonNull(bdcSlXzxxDO)) {
                    processInsExtendDto.put("QLR", bdcSlXzxxDO.getQlr());
                    processInsExtendDto.put("ZL", bdcSlXzxxDO.getZl());
                }
            }
        }
        LOGGER.info("开始回写大云信息是否更新{},工作流实例id为{},数据信息：{}", update, bdcSlJbxxDO.getGzlslid(), JSON.toJSONString(processInsExtendDto));
        // An update is keyed by gzlslid. An add relies on PROC_INS_ID already being set in the
        // map.
        if (update) {
            processInsCustomExtendClient.updateProcessInsCustomExtend(bdcSlJbxxDO.getGzlslid(), processInsExtendDto);
        } else {
            processInsCustomExtendClient.addProcessInsCustomExtend(processInsExtendDto);
        }
        return processInsExtendDto;
    }
}

/*
 * Looks up the housing held by a project's applicants and their family members through a remote
 * housing query, counts the units whose planning-use code is in a configured list, and writes that
 * count back to each applicant. The same query code runs in three flows: listBdcZfxxDTO,
 * listBdcZfxxDTONT and compareFwtcxx. For each applicant it queries, each flow deletes that
 * applicant's stored house rows first, then builds new rows from the merged query result and saves
 * them in one call. Each flow also saves the applicant's updated count. drFwtcxx only writes a
 * declared count. Between calls the class keeps no state of its own beyond the injected services
 * and the configured code list.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.realestate.accept.config.FwtccxConfig;
import cn.syvatec.realestate.accept.core.service.BdcSlFwtcxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlJtcyService;
import cn.syvatec.realestate.accept.core.service.BdcSlSqrService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.service.BdcSlFwCxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJtcyDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcFwxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.CompareFwtcxxResultDTO;
import cn.syvatec.realestate.common.core.dto.accept.CompareFwtcxxResultDataDTO;
import cn.syvatec.realestate.common.core.dto.accept.CompareResultSqrDTO;
import cn.syvatec.realestate.common.core.dto.inquiry.BdcZfxxDTO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.accept.CompareFwtcxxQO;
import cn.syvatec.realestate.common.core.qo.init.BdcQlrQO;
import cn.syvatec.realestate.common.core.qo.inquiry.BdcZfxxQO;
import cn.syvatec.realestate.common.core.service.feign.exchange.ExchangeInterfaceFeignService;
import cn.syvatec.realestate.common.core.service.feign.inquiry.BdcZfxxCxFeignService;
import cn.syvatec.realestate.common.util.CommonConstantUtils;
import cn.syvatec.realestate.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class BdcSlFwCxServiceImpl implements BdcSlFwCxService {
    protected final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private BdcSlSqrService bdcSlSqrService;

    @Autowired
    private BdcSlJtcyService bdcSlJtcyService;
    @Autowired
    BdcZfxxCxFeignService bdcZfxxCxFeignService;
    @Autowired
    BdcSlFwtcxxService bdcSlFwtcxxService;
    @Autowired
    BdcSlXmService bdcSlXmService;
    @Autowired
    ExchangeInterfaceFeignService exchangeInterfaceFeignService;

    /**
     * Its getQjgldm map turns the project's qjgldm code into the value sent with the query in
     * listBdcZfxxDTO. If the map has no entry for that code, MapUtils.getString gives null.
     */
    @Autowired
    FwtccxConfig fwtccxConfig;

    /**
     * Comma-separated planning-use codes that decide which units are counted. The default is
     * empty, and then no unit is counted: each applicant that is queried gets a count of 0, though
     * all units are still stored as rows.
     */
    @Value("${fwtccx.ghyt:}")
    private String fwtcghyt;

    @Override
    public BdcFwxxDTO listFwxxByXmid(String xmid) {
        BdcFwxxDTO bdcFwxxDTO = new BdcFwxxDTO();
        if (StringUtils.isBlank(xmid)) {
            throw new MissingArgumentException("缺少参数：xmid");
        }
        //获取转入方房屋信息
        List<BdcSlFwtcxxDO> bdcZrfZfxxDTOList = listBdcZfxxDTO(xmid, "1",false);
        bdcFwxxDTO.setBdcZrfZfxxDTOList(bdcZrfZfxxDTOList);
        //获取转出方房屋信息
        List<BdcSlFwtcxxDO> bdcZcfZfxxDTOList = listBdcZfxxDTO(xmid, "2",false);
        bdcFwxxDTO.setBdcZcfZfxxDTOList(bdcZcfZfxxDTOList);
        return bdcFwxxDTO;
    }

    /**
     * Works on the applicants of one type. An applicant that passes the skip rules has its rows
     * deleted, and the remote service is queried with the applicant plus family members. The units
     * returned are merged by unit number, the filtered count is saved as fwtc, and the project is
     * marked as queried. Rows from all applicants are deduplicated once at the end and saved. With
     * isYz true, a transferee (type "1") whose count differs from sbfwtc aborts the call.
     */
    @Override
    public List<BdcSlFwtcxxDO> listBdcZfxxDTO(String xmid, String sqrlb,Boolean isYz) {
        //是否进行了房屋查询
        Boolean sffc = false;
        List<BdcSlFwtcxxDO> bdcSlFwtcxxDOList = new ArrayList<>();
        //获取申请人信息
        List<BdcSlSqrDO> bdcSlSqrDOList = bdcSlSqrService.listBdcSlSqrByXmid(xmid, sqrlb);
        if (CollectionUtils.isEmpty(bdcSlSqrDOList)) {
            logger.warn("未查询到对应的申请人信息，查询中止！");
            return Collections.emptyList();
        }
        BdcSlXmDO bdcSlXmDO = bdcSlXmService.queryBdcSlXmByXmid(xmid);
        for (BdcSlSqrDO bdcSlSqrDO : bdcSlSqrDOList) {
            // Applicants skipped by any rule below keep their stored rows and fwtc unchanged.
            Boolean sqrfwcxFlag = true;
            //转出方且jtmwwyzz为否时不查询房屋套次
            if ("2".equals(bdcSlSqrDO.getSqrlb())&& CommonConstantUtils.SF_F_DM.equals(bdcSlSqrDO.getJtmwwyzz())) {
                sqrfwcxFlag = false;
            }
            //房屋套次为九套及以上时不进行房屋套次查询
            if(StringUtils.isNotBlank(bdcSlSqrDO.getFwtc())&&StringUtils.equals("9",bdcSlSqrDO.getFwtc())){
                sqrfwcxFlag = false;
            }
            //转出方非个人时不查询房屋套次
            if ("2".equals(bdcSlSqrDO.getSqrlb()) && !CommonConstantUtils.QLRLX_GR.equals(bdcSlSqrDO.getSqrlx())) {
                sqrfwcxFlag = false;
            }
            if (sqrfwcxFlag) {
                // The delete runs before the query. If the remote call fails afterwards, this
                // applicant's old rows are already gone.
                bdcSlFwtcxxService.deleteBdcSlFwtcxxByXmid(xmid, sqrlb,bdcSlSqrDO.getSqrid());
                //封装申请人信息
                List<BdcQlrQO> bdcQlrQOList = generateBdcQlrQO(bdcSlSqrDO);
                if (CollectionUtils.isNotEmpty(bdcQlrQOList)) {
                    BdcZfxxQO bdcZfxxQO = new BdcZfxxQO();
                    bdcZfxxQO.setQlrxx(bdcQlrQOList);
                    bdcZfxxQO.setCxly("1");
                    if (bdcSlXmDO != null && StringUtils.isNotBlank(bdcSlXmDO.getQjgldm())) {
                        bdcZfxxQO.setQjgldm(MapUtils.getString(fwtccxConfig.getQjgldm(), bdcSlXmDO.getQjgldm()));
                    }
                    //调用接口获取房屋信息
                    List<BdcZfxxDTO> bdcSqrZfxxDTOList = bdcZfxxCxFeignService.listBdcZfxxDTO(bdcZfxxQO);
                    //封装返回信息+不动产单元号去除重复房屋信息
                    List<BdcZfxxDTO> bdcChangeSqrZfxxDTOList = changeZfxxDTOToCxjgDO(bdcSqrZfxxDTOList);
                    List<BdcZfxxDTO> fwtczfxxList = new ArrayList<>();
                    if(CollectionUtils.isNotEmpty(bdcChangeSqrZfxxDTOList)){
                        for(BdcZfxxDTO bdcZfxxDTO:bdcChangeSqrZfxxDTOList){
                            // Every merged unit becomes a stored row. Only units whose ghytdm
                            // matches the configured codes through CommonUtil.indexOfStrs go into
                            // the count.
                            if(StringUtils.isNotBlank(fwtcghyt) && CommonUtil.indexOfStrs(fwtcghyt.split(","),bdcZfxxDTO.getGhytdm())){
                                fwtczfxxList.add(bdcZfxxDTO);
                            }
                            BdcSlFwtcxxDO bdcSlFwtcxxDO = new BdcSlFwtcxxDO();
                            // Spring copies the properties that share a name and a compatible
                            // type. sqrid is then set so each row points back to its applicant.
                            BeanUtils.copyProperties(bdcZfxxDTO,bdcSlFwtcxxDO);
                            bdcSlFwtcxxDO.setSqrid(bdcSlSqrDO.getSqrid());
                            bdcSlFwtcxxDOList.add(bdcSlFwtcxxDO);
                        }
                    }
                    if(isYz){
                        // The count and sbfwtc are compared as text. For example, 2 matched units
                        // pass only against the exact string "2". The throw happens before the
                        // rows collected so far are saved at the end of the method.
                        if((!StringUtils.equals(fwtczfxxList.size()+"",bdcSlSqrDO.getSbfwtc()))&&StringUtils.equals("1",bdcSlSqrDO.getSqrlb())){
                            throw new AppException(bdcSlSqrDO.getSqrmc()+ "房屋套次为:"+fwtczfxxList.size()+"与申报房屋套次信息:"+ (StringUtils.isNotBlank(bdcSlSqrDO.getSbfwtc())? bdcSlSqrDO.getSbfwtc() : "0") +"不一致,请确认");
                        }
                    }
                    // Counts above 2 are stored as "9", and others exactly. For example, 3 units
                    // give "9" and 2 units give "2".
                    if(fwtczfxxList.size() > 2){
                        bdcSlSqrDO.setFwtc("9");
                    }else{
                        bdcSlSqrDO.setFwtc(String.valueOf(fwtczfxxList.size()));
                    }
                    bdcSlSqrService.updateBdcSlSqr(bdcSlSqrDO);
                    sffc = true;
                }
            }
        }
        // The project is marked as queried only when at least one applicant actually went through
        // a query.
        if(sffc&&bdcSlXmDO!=null){
            bdcSlXmDO.setSffc(CommonConstantUtils.SF_S_DM);
            bdcSlXmService.updateBdcSlXm(bdcSlXmDO);
        }
        // Rows with a blank unit number are set aside first. The TreeSet comparator calls
        // compareTo on bdcdyh, which would throw on a null value, and these rows must also survive
        // the deduplication.
        List<BdcSlFwtcxxDO> nullbcdyhFwtcList = bdcSlFwtcxxDOList.stream().filter(bdcSlFwtcxxDO1 -> StringUtils.isBlank(bdcSlFwtcxxDO1.getBdcdyh())).collect(Collectors.toList());
        bdcSlFwtcxxDOList.removeAll(nullbcdyhFwtcList);
        // Keeps the first row for each unit number and sorts the rows by it. If two applicants
        // hold the same unit, only one row remains, carrying the sqrid of the applicant processed
        // first.
        List<BdcSlFwtcxxDO> bdcSlFwtcxxDOS= bdcSlFwtcxxDOList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getBdcdyh()))), ArrayList::new));
        if(CollectionUtils.isNotEmpty(nullbcdyhFwtcList)){
            // Rows with a blank unit number are added back unsorted and without deduplication.
            bdcSlFwtcxxDOS.addAll(nullbcdyhFwtcList);
        }
        if(CollectionUtils.isNotEmpty(bdcSlFwtcxxDOS)){
            bdcSlFwtcxxService.addBdcSlFwtcxx(bdcSlFwtcxxDOS, xmid, sqrlb);
        }
        return bdcSlFwtcxxDOS;
    }

    @Override
    public List<BdcSlFwtcxxDO> listBdcZfxxDTONT(String xmid, String sqrlb,Boolean isYz) {
        //错误信息
        String yzmsg = "";
        //是否进行了房屋查询
        Boolean sffc = false;
        List<BdcSlFwtcxxDO> bdcSlFwtcxxDOList = new ArrayList<>();
        //获取申请人信息
        List<BdcSlSqrDO> bdcSlSqrDOList = bdcSlSqrService.listBdcSlSqrByXmid(xmid, sqrlb);
        if (CollectionUtils.isEmpty(bdcSlSqrDOList)) {
            logger.warn("未查询到对应的申请人信息，查询中止！");
            return Collections.emptyList();
        }
        for (BdcSlSqrDO bdcSlSqrDO : bdcSlSqrDOList) {
            Boolean sqrfwcxFlag = true;
            //转出方且jtmwwyzz为否时不查询房屋套次
            if ("2".equals(bdcSlSqrDO.getSqrlb())&& CommonConstantUtils.SF_F_DM.equals(bdcSlSqrDO.getJtmwwyzz())) {
                sqrfwcxFlag = false;
            }
            //当申报房屋套次为九套及以上时不进行房屋套次查询
            if(StringUtils.isNotBlank(bdcSlSqrDO.getSbfwtc())&&StringUtils.equals("9",bdcSlSqrDO.getSbfwtc())){
                sqrfwcxFlag = false;
            }
            if (sqrfwcxFlag) {
                bdcSlFwtcxxService.deleteBdcSlFwtcxxByXmid(xmid, sqrlb,bdcSlSqrDO.getSqrid());
                //封装申请人信息
                List<BdcQlrQO> bdcQlrQOList = generateBdcQlrQO(bdcSlSqrDO);
                if (CollectionUtils.isNotEmpty(bdcQlrQOList)) {
                    BdcZfxxQO bdcZfxxQO = new BdcZfxxQO();
                    for(BdcQlrQO bdcQlrQO : bdcQlrQOList){
                        // Each query object sent keeps only its zjh, because the name set by
                        // generateBdcQlrQO is removed here.
                        bdcQlrQO.setQlrmc(null);
                    }
                    bdcZfxxQO.setQlrxx(bdcQlrQOList);
                    bdcZfxxQO.setCxly("1");
                    //调用接口获取房屋信息
                    List<BdcZfxxDTO> bdcSqrZfxxDTOList = bdcZfxxCxFeignService.listBdcNtZfxxDTO(bdcZfxxQO);
                    //封装返回信息+不动产单元号去除重复房屋信息
                    List<BdcZfxxDTO> bdcChangeSqrZfxxDTOList = changeZfxxDTOToCxjgDO(bdcSqrZfxxDTOList);
                    List<BdcZfxxDTO> fwtczfxxList = new ArrayList<>();
                    if(CollectionUtils.isNotEmpty(bdcChangeSqrZfxxDTOList)){
                        for(BdcZfxxDTO bdcZfxxDTO:bdcChangeSqrZfxxDTOList){
                            if(StringUtils.isNotBlank(fwtcghyt) && CommonUtil.indexOfStrs(fwtcghyt.split(","),bdcZfxxDTO.getGhytdm())){
                                fwtczfxxList.add(bdcZfxxDTO);
                            }
                            BdcSlFwtcxxDO bdcSlFwtcxxDO = new BdcSlFwtcxxDO();
                            BeanUtils.copyProperties(bdcZfxxDTO,bdcSlFwtcxxDO);
                            bdcSlFwtcxxDO.setSqrid(bdcSlSqrDO.getSqrid());
                            bdcSlFwtcxxDOList.add(bdcSlFwtcxxDO);
                        }
                    }
                    // A null or blank declaration becomes 0. A non-numeric value makes
                    // parseInt throw.
                    int sbfwtc = Integer.parseInt(StringUtils.defaultIfBlank(bdcSlSqrDO.getSbfwtc(), "0"));
                    int fwcount = (fwtczfxxList.size());
                    if(isYz){
                        // Only a count above the declared value fails, so a lower count is
                        // accepted. For example, declared 1 with count 2 fails, and declared 2
                        // with count 1 passes. A declared 9 never fails here.
                        if(StringUtils.equals("1",bdcSlSqrDO.getSqrlb())&&(fwcount > (sbfwtc)) &&!StringUtils.equals("9",String.valueOf(sbfwtc))){
                            yzmsg += bdcSlSqrDO.getSqrmc()+"及其家庭成员房屋套次为:"+fwcount+"与申报房屋套次信息:"+ bdcSlSqrDO.getSbfwtc() +"不一致,请确认;";
                            // The cleared declaration is saved by the update below, so the next
                            // call parses it as 0.
                            bdcSlSqrDO.setSbfwtc("");
                        }
                    }
                    // The threshold here is 1, not 2 as in listBdcZfxxDTO. For example, 2 units
                    // are stored as "9".
                    if(fwcount > 1){
                        bdcSlSqrDO.setFwtc("9");
                    }else{
                        bdcSlSqrDO.setFwtc(String.valueOf(fwcount));
                    }
                    bdcSlSqrService.updateBdcSlSqr(bdcSlSqrDO);
                    sffc = true;
                }
            }
        }
        if(sffc){
            // The project is read only after the loop, and only when something was queried.
            BdcSlXmDO bdcSlXmDO = bdcSlXmService.queryBdcSlXmByXmid(xmid);
            if(bdcSlXmDO!=null){
                bdcSlXmDO.setSffc(CommonConstantUtils.SF_S_DM);
                bdcSlXmService.updateBdcSlXm(bdcSlXmDO);
            }
        }

        List<BdcSlFwtcxxDO> nullbcdyhFwtcList = bdcSlFwtcxxDOList.stream().filter(bdcSlFwtcxxDO1 -> StringUtils.isBlank(bdcSlFwtcxxDO1.getBdcdyh())).collect(Collectors.toList());
        bdcSlFwtcxxDOList.removeAll(nullbcdyhFwtcList);
        List<BdcSlFwtcxxDO> bdcSlFwtcxxDOS= bdcSlFwtcxxDOList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getBdcdyh()))), ArrayList::new));
        if(CollectionUtils.isNotEmpty(nullbcdyhFwtcList)){
            bdcSlFwtcxxDOS.addAll(nullbcdyhFwtcList);
        }
        if(CollectionUtils.isNotEmpty(bdcSlFwtcxxDOS)){
            bdcSlFwtcxxService.addBdcSlFwtcxx(bdcSlFwtcxxDOS, xmid, sqrlb);
        }
        // All applicants' messages are joined and reported in one exception after everything has
        // been saved.
        if(StringUtils.isNotBlank(yzmsg)){
            throw new AppException("房屋套次验证不通过："+yzmsg);
        }
        return bdcSlFwtcxxDOS;
    }

    @Override
    public CompareFwtcxxResultDTO compareFwtcxx(CompareFwtcxxQO compareFwtcxxQO){
        if(StringUtils.isBlank(compareFwtcxxQO.getXmid())&&StringUtils.isBlank(compareFwtcxxQO.getSqrid())){
            throw new AppException("项目ID,申请人ID不能均为空");
        }
        // The new declaration is saved before the applicant is read below, so the comparison uses
        // it.
        if(StringUtils.isNotBlank(compareFwtcxxQO.getSqrid())&&StringUtils.isNotBlank(compareFwtcxxQO.getSbfwtc())){
            BdcSlSqrDO sqr = new BdcSlSqrDO();
            sqr.setSqrid(compareFwtcxxQO.getSqrid());
            sqr.setSbfwtc(compareFwtcxxQO.getSbfwtc());
            bdcSlSqrService.updateBdcSlSqr(sqr);
        }
        CompareFwtcxxResultDTO resultDTO = new CompareFwtcxxResultDTO();
        //错误信息
        String yzmsg = "";
        List<BdcSlFwtcxxDO> bdcSlFwtcxxDOList = new ArrayList<>();
        //获取申请人信息
        List<BdcSlSqrDO> bdcSlSqrDOList = new ArrayList<>();
        if(StringUtils.isNotBlank(compareFwtcxxQO.getSqrid())){
            BdcSlSqrDO bdcSlSqrDO = bdcSlSqrService.queryBdcSlSqrBySqrid(compareFwtcxxQO.getSqrid());
            if(bdcSlSqrDO!=null){
                bdcSlSqrDOList.add(bdcSlSqrDO);
                // xmid and sqrlb are overwritten from the applicant record. The delete and save
                // calls below therefore use the applicant's own project and type.
                compareFwtcxxQO.setXmid(bdcSlSqrDO.getXmid());
                compareFwtcxxQO.setSqrlb(bdcSlSqrDO.getSqrlb());
            }
        }else{
            bdcSlSqrDOList = bdcSlSqrService.listBdcSlSqrByXmid(compareFwtcxxQO.getXmid(), compareFwtcxxQO.getSqrlb());
        }
        if (CollectionUtils.isEmpty(bdcSlSqrDOList)) {
            throw new AppException("未查询到对应的申请人信息,比对终止!");
        }
        List<CompareFwtcxxResultDataDTO> resultDataDTOList = new ArrayList<>();
        for (BdcSlSqrDO bdcSlSqrDO1 : bdcSlSqrDOList) {
            CompareFwtcxxResultDataDTO compareFwtcxxResultDataDTO = new CompareFwtcxxResultDataDTO();
            // Reset on each pass.
            yzmsg = "";
            Boolean sqrfwcxFlag = true;
            //转出方且jtmwwyzz为否时不查询房屋套次
            if ("2".equals(bdcSlSqrDO1.getSqrlb())&& CommonConstantUtils.SF_F_DM.equals(bdcSlSqrDO1.getJtmwwyzz())) {
                sqrfwcxFlag = false;
            }
            if (sqrfwcxFlag) {
                // Unlike the other two flows, only the jtmwwyzz rule can skip an applicant here.
                bdcSlFwtcxxService.deleteBdcSlFwtcxxByXmid(compareFwtcxxQO.getXmid(), compareFwtcxxQO.getSqrlb(),bdcSlSqrDO1.getSqrid());
                //封装申请人信息
                List<BdcQlrQO> bdcQlrQOList = generateBdcQlrQO(bdcSlSqrDO1);
                if (CollectionUtils.isNotEmpty(bdcQlrQOList)) {
                    BdcZfxxQO bdcZfxxQO = new BdcZfxxQO();
                    for(BdcQlrQO bdcQlrQO : bdcQlrQOList){
                        bdcQlrQO.setQlrmc(null);
                    }
                    bdcZfxxQO.setQlrxx(bdcQlrQOList);
                    bdcZfxxQO.setCxly("1");
                    //调用接口获取房屋信息
                    List<BdcZfxxDTO> bdcSqrZfxxDTOList = bdcZfxxCxFeignService.listBdcNtZfxxDTO(bdcZfxxQO);
                    //封装返回信息+不动产单元号去除重复房屋信息
                    List<BdcZfxxDTO> bdcChangeSqrZfxxDTOList = changeZfxxDTOToCxjgDO(bdcSqrZfxxDTOList);
                    List<BdcZfxxDTO> fwtczfxxList = new ArrayList<>();
                    if(CollectionUtils.isNotEmpty(bdcChangeSqrZfxxDTOList)){
                        for(BdcZfxxDTO bdcZfxxDTO:bdcChangeSqrZfxxDTOList){
                            if(StringUtils.isNotBlank(fwtcghyt) && CommonUtil.indexOfStrs(fwtcghyt.split(","),bdcZfxxDTO.getGhytdm())){
                                fwtczfxxList.add(bdcZfxxDTO);
                            }
                            BdcSlFwtcxxDO bdcSlFwtcxxDO = new BdcSlFwtcxxDO();
                            BeanUtils.copyProperties(bdcZfxxDTO,bdcSlFwtcxxDO);
                            bdcSlFwtcxxDO.setSqrid(bdcSlSqrDO1.getSqrid());
                            bdcSlFwtcxxDOList.add(bdcSlFwtcxxDO);
                        }
                    }
                    int sbfwtc = Integer.parseInt(StringUtils.defaultIfBlank(bdcSlSqrDO1.getSbfwtc(), "0"));
                    int fwcount = (fwtczfxxList.size());
                    // A transferor (type "2") may hold one unit more than declared. For example,
                    // declared 1 allows up to 2 units, so a count of 3 fails.
                    if(StringUtils.equals("2",bdcSlSqrDO1.getSqrlb())){
                        sbfwtc = sbfwtc + 1;
                    }
                    if((fwcount > sbfwtc ) &&!StringUtils.equals("9",String.valueOf(sbfwtc))){
                        yzmsg += bdcSlSqrDO1.getSqrmc()+"及其家庭成员房屋套次为:"+fwcount+"与申报房屋套次信息:"+ bdcSlSqrDO1.getSbfwtc() +"不一致,请确认;";
                        // fwtcbdjg stores the result of the comparison: the "no" code on failure
                        // and the "yes" code on success.
                        bdcSlSqrDO1.setFwtcbdjg(CommonConstantUtils.SF_F_DM);
                    }else{
                        bdcSlSqrDO1.setFwtcbdjg(CommonConstantUtils.SF_S_DM);
                    }
                    if(fwcount > 1){
                        bdcSlSqrDO1.setFwtc("9");
                    }else{
                        bdcSlSqrDO1.setFwtc(String.valueOf(fwcount));
                    }
                    bdcSlSqrService.updateBdcSlSqr(bdcSlSqrDO1);
                    // Stays unset for applicants that were skipped.
                    compareFwtcxxResultDataDTO.setFilterYtFwtcxx(fwtczfxxList);
                }
            }
            List<BdcSlFwtcxxDO> nullbcdyhFwtcList = bdcSlFwtcxxDOList.stream().filter(bdcSlFwtcxxDO -> StringUtils.isBlank(bdcSlFwtcxxDO.getBdcdyh())).collect(Collectors.toList());
            bdcSlFwtcxxDOList.removeAll(nullbcdyhFwtcList);
            List<BdcSlFwtcxxDO> bdcSlFwtcxxDOS= bdcSlFwtcxxDOList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getBdcdyh()))), ArrayList::new));
            if(CollectionUtils.isNotEmpty(nullbcdyhFwtcList)){
                bdcSlFwtcxxDOS.addAll(nullbcdyhFwtcList);
            }
            if(CollectionUtils.isNotEmpty(bdcSlFwtcxxDOS)){
                bdcSlFwtcxxService.addBdcSlFwtcxx(bdcSlFwtcxxDOS, compareFwtcxxQO.getXmid(), compareFwtcxxQO.getSqrlb());
            }
            // yzmsg is cleared at the start of each pass, so it holds only this applicant's
            // message.
            if(StringUtils.isNotBlank(yzmsg)){
               // "0002" marks a failed comparison and "0000" a passed one.
               compareFwtcxxResultDataDTO.setCode("0002");
               compareFwtcxxResultDataDTO.setMsg("房屋套次验证不通过:"+yzmsg);
            }else{
                compareFwtcxxResultDataDTO.setCode("0000");
            }
            CompareResultSqrDTO sqrDTO = new CompareResultSqrDTO();
            sqrDTO.setSqrid(bdcSlSqrDO1.getSqrid());
            sqrDTO.setSqrmc(bdcSlSqrDO1.getSqrmc());
            // A missing document type becomes an empty string.
            sqrDTO.setSqrzjzl(Objects.nonNull(bdcSlSqrDO1.getZjzl())?String.valueOf(bdcSlSqrDO1.getZjzl()):"");
            sqrDTO.setSqrzjh(bdcSlSqrDO1.getZjh());
            sqrDTO.setSqrlb(bdcSlSqrDO1.getSqrlb());
            compareFwtcxxResultDataDTO.setSqrDTO(sqrDTO);
            compareFwtcxxResultDataDTO.setBdcSlFwtcxxDOS(bdcSlFwtcxxDOS);
            resultDataDTOList.add(compareFwtcxxResultDataDTO);
        }
        resultDTO.setResultDataDTOList(resultDataDTOList);
        return resultDTO;
    }

    @Override
    public void drFwtcxx(CompareFwtcxxQO compareFwtcxxQO) {
        if(StringUtils.isBlank(compareFwtcxxQO.getSqrid())){
            throw new AppException("缺失申请人ID");
        }
        BdcSlSqrDO bdcSlSqrDO = new BdcSlSqrDO();
        bdcSlSqrDO.setSbfwtc(compareFwtcxxQO.getSbfwtc());
        bdcSlSqrDO.setFwtcbdjg(CommonConstantUtils.SF_S_DM);
        bdcSlSqrDO.setSqrid(compareFwtcxxQO.getSqrid());
        bdcSlSqrService.updateBdcSlSqr(bdcSlSqrDO);
    }

    /**
     * 装配查询条件
     */
    private List<BdcQlrQO> generateBdcQlrQO(BdcSlSqrDO bdcSlSqrDO) {
        List<BdcQlrQO> bdcQlrQOList = new ArrayList<>();
        BdcQlrQO bdcQlrQO = new BdcQlrQO();
        bdcQlrQO.setQlrmc(bdcSlSqrDO.getSqrmc());
        bdcQlrQO.setZjh(bdcSlSqrDO.getZjh());
        bdcQlrQOList.add(bdcQlrQO);
        //获取家庭成员信息
        List<BdcSlJtcyDO> bdcSlJtcyDOList = bdcSlJtcyService.listBdcSlJtcyBySqrid(bdcSlSqrDO.getSqrid());
        if (CollectionUtils.isNotEmpty(bdcSlJtcyDOList)) {
            for (BdcSlJtcyDO bdcSlJtcyDO : bdcSlJtcyDOList) {
                BdcQlrQO bdcJtcyQlrQO = new BdcQlrQO();
                bdcJtcyQlrQO.setQlrmc(bdcSlJtcyDO.getJtcymc());
                bdcJtcyQlrQO.setZjh(bdcSlJtcyDO.getZjh());
                bdcQlrQOList.add(bdcJtcyQlrQO);
            }
        }
        return bdcQlrQOList;
    }
    /**
     * 按不动产单元号合并重复的住房信息
     */
    private List<BdcZfxxDTO> changeZfxxDTOToCxjgDO(List<BdcZfxxDTO> bdcSqrZfxxDTOList) {
        List<BdcZfxxDTO> bdcZfxxDTOList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(bdcSqrZfxxDTOList)){
            // HashMap accepts a null key, so all records without a unit number merge into one
            // entry.
            Map<String,BdcZfxxDTO> bdcdyhMap = new HashMap<>();
            for(BdcZfxxDTO bdcZfxxDTO:bdcSqrZfxxDTOList){
                if(bdcdyhMap.containsKey(bdcZfxxDTO.getBdcdyh())){
                    BdcZfxxDTO ybdcZfxxDTO = bdcdyhMap.get(bdcZfxxDTO.getBdcdyh());
                    if(StringUtils.isNotBlank(ybdcZfxxDTO.getBdcqzh())&&!StringUtils.contains(ybdcZfxxDTO.getBdcqzh(), bdcZfxxDTO.getBdcqzh())){
                        ybdcZfxxDTO.setBdcqzh(ybdcZfxxDTO.getBdcqzh() + "等");
                    }
                    ybdcZfxxDTO.setQlrmc(StringUtils.isNotBlank(ybdcZfxxDTO.getQlrmc())? ybdcZfxxDTO.getQlrmc()+"等" :bdcZfxxDTO.getQlrmc());
                    ybdcZfxxDTO.setQlrzjh(StringUtils.isNotBlank(ybdcZfxxDTO.getQlrzjh())? ybdcZfxxDTO.getQlrzjh()+"等" :bdcZfxxDTO.getQlrzjh());
                }else{
                    bdcdyhMap.put(bdcZfxxDTO.getBdcdyh(),bdcZfxxDTO);

                }
            }

            // HashMap iteration order is unspecified, so the order of the result can differ from
            // the input.
            for (Map.Entry<String, BdcZfxxDTO> entry : bdcdyhMap.entrySet()) {
                BdcZfxxDTO bdcZfxxDTO = entry.getValue();
                bdcZfxxDTOList.add(bdcZfxxDTO);
            }
        }
        return bdcZfxxDTOList;
    }
}

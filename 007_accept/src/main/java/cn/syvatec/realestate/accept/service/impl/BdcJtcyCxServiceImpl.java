/*
 * Runs external marriage and household-member lookups for the applicants of a workflow instance,
 * stores the people found as family members, and prints the results into PDF files that are
 * uploaded against the instance. queryHyxxAndGenerateFile replaces each applicant's stored family
 * members with the spouse from the marriage lookup. queryHjxxAndGenerateFile reads those stored
 * spouse rows to widen the household lookup, so spouse households are only included after the
 * marriage step has run. Both share one print path: getPrintData builds print XML, generatePdfFile
 * renders it through a docx template and uploads the PDF. queryJtcyYmxx reads the stored rows back
 * and merges applicants and family members by ID number for display.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.gtc.storage.clients.v1.StorageClient;
import cn.syvatec.realestate.accept.core.service.BdcSlFwtcxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlFwxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlJbxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlJtcyService;
import cn.syvatec.realestate.accept.core.service.BdcSlSjclService;
import cn.syvatec.realestate.accept.core.service.BdcSlSqrService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.service.BdcJtcyCxService;
import cn.syvatec.realestate.common.core.domain.BdcDysjPzDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwtcxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlFwxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJtcyDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.dozer.DozerBeanMapper;
import cn.syvatec.realestate.common.core.dto.BdcPdfDTO;
import cn.syvatec.realestate.common.core.dto.OfficeExportDTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcFileBase64DTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlJtcyGroupDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryDataDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryParamDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryRequestDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryResponseDTO;
import cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment.PoliceHouseholdMembersRequestDTO;
import cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment.PoliceHouseholdMembersResponseDTO;
import cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment.PoliceHouseholdMembersResponseDataDTO;
import cn.syvatec.realestate.common.core.dto.register.BdcDysjDTO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.qo.accept.BdcSlJtcyQO;
import cn.syvatec.realestate.common.core.qo.accept.GetJtcyxxQO;
import cn.syvatec.realestate.common.core.service.BdcDysjPzService;
import cn.syvatec.realestate.common.core.service.feign.exchange.ExchangeInterfaceFeignService;
import cn.syvatec.realestate.common.core.service.feign.exchange.NaturalResourcesFeignService;
import cn.syvatec.realestate.common.core.service.feign.exchange.ProvincialPublicSecurityDepartmentFeignService;
import cn.syvatec.realestate.common.core.service.feign.register.BdcDypzFeignService;
import cn.syvatec.realestate.common.core.service.feign.register.BdcPrintFeignService;
import cn.syvatec.realestate.common.core.support.pdf.PdfController;
import cn.syvatec.realestate.common.core.vo.accept.ui.BdcJtcyCxYmxxVO;
import cn.syvatec.realestate.common.util.BdcUploadFileUtils;
import cn.syvatec.realestate.common.util.CommonConstantUtils;
import cn.syvatec.realestate.common.util.IDCardUtils;
import cn.syvatec.realestate.common.util.ImageUtils;
import cn.syvatec.realestate.common.util.UserManagerUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 家庭成员查询功能实现类
 */
@Service
public class BdcJtcyCxServiceImpl implements BdcJtcyCxService{

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcJtcyCxServiceImpl.class);

    @Autowired
    NaturalResourcesFeignService naturalResourcesFeignService;

    @Autowired
    ProvincialPublicSecurityDepartmentFeignService provincialPublicSecurityDepartmentFeignService;

    @Autowired
    BdcDypzFeignService bdcDypzFeignService;
    @Autowired
    BdcDysjPzService bdcDysjPzService;
    @Autowired
    BdcPrintFeignService bdcPrintFeignService;

    @Autowired
    PdfController pdfController;

    @Autowired
    BdcSlJtcyService bdcSlJtcyService;

    @Autowired
    BdcSlJbxxService bdcSlJbxxService;

    @Autowired
    BdcSlXmService bdcSlXmService;

    /**
     * Used both with its default mappings (applicant or family row to group DTO) and with the
     * named mapping "hjxxToJtcy" for household lookup results.
     */
    @Autowired
    DozerBeanMapper acceptDozerMapper;

    @Autowired
    BdcSlSjclService bdcSlSjclService;

    @Autowired
    UserManagerUtils userManagerUtils;

    @Autowired
    StorageClient storageClient;

    @Autowired
    BdcSlSqrService bdcSlSqrService;

    @Autowired
    BdcSlFwxxService bdcSlFwxxService;

    @Autowired
    BdcSlFwtcxxService bdcSlFwtcxxService;

    @Autowired
    BdcUploadFileUtils bdcUploadFileUtils;

    @Autowired
    ExchangeInterfaceFeignService exchangeInterfaceFeignService;

    /**
     * Prefix joined directly with the print type and ".docx", so the value must end with a path
     * separator, as the default does.
     */
    @Value("${print.path:/usr/local/bdc3/print/}")
    private String printPath;

    /**
     * Defaults to empty; uploadScreenShot refuses to run while this is blank or points at a
     * missing file.
     */
    @Value("${watermark.image.path:}")
    private String watermarkImagePath;


    /**
     * Checks run in order and each throws AppException code 54: blank gzlslid, missing base
     * record, then no applicants from the first project.
     */
    @Override
    public void queryHyxxAndGenerateFile(String gzlslid) {
        if(StringUtils.isBlank(gzlslid)){
            throw new AppException(54, "缺少工作流实例ID信息");
        }
        BdcSlJbxxDO bdcSlJbxxDO = bdcSlJbxxService.queryBdcSlJbxxByGzlslid(gzlslid);
        if(Objects.isNull(bdcSlJbxxDO)){
            throw new AppException(54,"未获取到不动产受理基本信息.");
        }

        List<BdcSlSqrDO> bdcSlSqrDOList = getSqrxxList(gzlslid);
        if(CollectionUtils.isEmpty(bdcSlSqrDOList)){
            throw new AppException(54,"未获取到申请人信息.");
        }

        // 查询申请人婚姻信息并保存配偶信息
        generateJtcypoxx(bdcSlSqrDOList, bdcSlJbxxDO.getSlbh());

        // 查询 婚姻信息
        List<CivilMarriageQueryDataDTO> hyxxList = getHyxxCxxx(bdcSlSqrDOList, bdcSlJbxxDO.getSlbh());

        // JSON round trip turns the DTOs into plain maps so getPrintData can scan their entries;
        // an empty lookup result still yields a PDF with no rows.
        List<Map> dataList = JSONArray.parseArray(JSON.toJSONString(hyxxList), Map.class);
        // 生成婚姻查询信息
        BdcPdfDTO bdcPdfDTO = new BdcPdfDTO(gzlslid, "hyxxcx",
                "民政查询信息", "民政公安查询结果", ".pdf");
        // The marriage service is reached twice per run: once per applicant through requestHyxx
        // above, and once as a batch in getHyxxCxxx.
        generatePdfFile(bdcPdfDTO, dataList);
    }

    @Override
    public void queryHjxxAndGenerateFile(String gzlslid){
        if(StringUtils.isBlank(gzlslid)){
            throw new AppException(54, "缺少查询信息");
        }
        List<BdcSlSqrDO> bdcSlSqrDOList = getSqrxxList(gzlslid);
        if(CollectionUtils.isEmpty(bdcSlSqrDOList)){
            throw new AppException(54, "未获取到申请人信息");
        }
        // Holds one map per applicant and household-number pair, so a household shared by two
        // applicants appears twice in the PDF.
        List<Map> dataList = new ArrayList<>();
        for(BdcSlSqrDO sqrxx : bdcSlSqrDOList){
            // 查询当前申请人的户籍信息并保存家庭成员
           List<BdcSlJtcyDO> sqrJtcyxxList = generateJtcyxxByHjxxCx(sqrxx);
            // 组装印码信息
            // 根据家庭成员的户号分组生成户籍信息凭证
           sqrJtcyxxList.stream().filter(t-> StringUtils.isNotBlank(t.getHh()))
                   .collect(Collectors.groupingBy(BdcSlJtcyDO::getHh)).forEach((key, value) ->{
                       // Each entry carries "hh" and the list "jtcyxx"; getPrintData turns that
                       // list into the child table "ZB_jtcyxx". Members with a blank hh are saved
                       // but left out here; members with hh A, A, B give two maps.
                       Map<String,Object> map = new HashMap<>(1);
                       // 户号
                       map.put("hh", key);
                       map.put("jtcyxx", JSONArray.parseArray(JSON.toJSONString(value), Map.class));
                       dataList.add(map);
           });
        }
        // 生成户籍信息查询信息
        BdcPdfDTO bdcPdfDTO = new BdcPdfDTO(gzlslid, "hjxxcx",
                "公安查询信息", "民政公安查询结果", ".pdf");
        generatePdfFile(bdcPdfDTO, dataList);
    }

    /**
     * Only the first project of the instance is consulted, with a null category. A new empty list
     * instead of null lets callers test with isEmpty.
     */
    private List<BdcSlSqrDO> getSqrxxList(String gzlslid) {
        List<BdcSlXmDO> bdcSlXmDOList = bdcSlXmService.listBdcSlXmByGzlslid(gzlslid);
        if(CollectionUtils.isNotEmpty(bdcSlXmDOList)){
            String xmid = bdcSlXmDOList.get(0).getXmid();
            List<BdcSlSqrDO> bdcSlSqrDOList = bdcSlSqrService.listBdcSlSqrByXmid(xmid, null);
            if(CollectionUtils.isNotEmpty(bdcSlSqrDOList)){
                return bdcSlSqrDOList;
            }
        }
        return new ArrayList<>();
    }

    /**
     * 调用接口查询申请人婚姻信息，将查询到的配偶保存为申请人的家庭成员
     * @param bdcSlSqrDOList
     * @param slbh
     */
    private void generateJtcypoxx(List<BdcSlSqrDO> bdcSlSqrDOList,String slbh){
        // Existing family members of each applicant are deleted before the lookup, so a repeat run
        // replaces data; if the lookup returns null, that applicant is left with none.
        for(BdcSlSqrDO sqrxx : bdcSlSqrDOList){
            // 删除现有家庭成员的关系数据
            bdcSlJtcyService.deleteBdcSlJtcyBySqrid(sqrxx.getSqrid());
            GetJtcyxxQO jtcyxxQO = new GetJtcyxxQO(sqrxx.getSqrmc(), sqrxx.getZjh(), sqrxx.getSqrid())
                    .withSlbh(slbh);
            BdcSlJtcyDO poJtcy = bdcSlJtcyService.requestHyxx(jtcyxxQO, true);
            if(Objects.nonNull(poJtcy)){
                // 存储家庭成员信息
                poJtcy.setSqrid(sqrxx.getSqrid());
                bdcSlJtcyService.insertBdcSlJtcy(poJtcy);
            }
        }
    }

    /**
     * 查询婚姻信息
     * @return
     */
    private List<CivilMarriageQueryDataDTO> getHyxxCxxx(List<BdcSlSqrDO> bdcSlSqrDOList, String slbh){
        // Sends every applicant's ID number and name in a single request tagged with slbh. A null
        // response or empty data gives an immutable empty list.
        CivilMarriageQueryRequestDTO info = new CivilMarriageQueryRequestDTO();
        List<CivilMarriageQueryParamDTO> paramDTOList = new ArrayList<>(bdcSlSqrDOList.size());
        for(BdcSlSqrDO bdcSlSqrDO : bdcSlSqrDOList){
            paramDTOList.add(new CivilMarriageQueryParamDTO(bdcSlSqrDO.getZjh(),bdcSlSqrDO.getSqrmc()));
        }
        info.setParamDTOList(paramDTOList);
        info.setSlbh(slbh);
        CivilMarriageQueryResponseDTO civilMarriageQueryResponseDTO = naturalResourcesFeignService.marriageQuery(info);
        if(civilMarriageQueryResponseDTO != null
                && CollectionUtils.isNotEmpty(civilMarriageQueryResponseDTO.getDataDTOList())){
            return civilMarriageQueryResponseDTO.getDataDTOList();
        }
        return Collections.emptyList();
    }

    /**
     * 查询户籍信息
     * @param sqrxx 申请人信息
     * @return 查询到的户籍信息
     */
    private List<BdcSlJtcyDO> generateJtcyxxByHjxxCx(BdcSlSqrDO sqrxx){
        // 1、获取当前申请人的家庭成员信息
        List<BdcSlJtcyDO> sqrJtcyxxList = getHjxxCxxx(sqrxx.getZjh());
        // 2、过滤出申请人本人及未成年的家庭成员
        List<BdcSlJtcyDO> sqrJtcyxxListNeed = getFilterJtcy(sqrJtcyxxList,sqrxx.getZjh());

        // 查询数据库中是否存在配偶信息,如果有则继续查询配偶的户籍信息
        BdcSlJtcyQO bdcSlJtcyQO = new BdcSlJtcyQO();
        // Reads the spouse rows that generateJtcypoxx stored for this applicant, matched by sqrid
        // and the relation value "配偶".
        bdcSlJtcyQO.setSqrid(sqrxx.getSqrid());
        // 家庭关系
        bdcSlJtcyQO.setYsqrgx("配偶");
        List<BdcSlJtcyDO> poxxList  = bdcSlJtcyService.listBdcSlJtcy(bdcSlJtcyQO);
        // 配偶信息存在，则继续查询配偶户籍下的成员信息
        if(CollectionUtils.isNotEmpty(poxxList)){
            for(BdcSlJtcyDO poxx : poxxList){
                // 查询证件号码所在的户籍下的其他成员信息
                List<BdcSlJtcyDO> sqrPoJtcyxxList = getHjxxCxxx(poxx.getZjh());
                // 过滤配偶户籍下的成员信息后合并
                List<BdcSlJtcyDO> sqrPoJtcyxxListNeed = getFilterJtcy(sqrPoJtcyxxList, poxx.getZjh());
                // Each spouse's household is filtered against the spouse's own ID number, so the
                // adult test there is relative to the spouse, not to the applicant.
                sqrJtcyxxListNeed.addAll(sqrPoJtcyxxListNeed);
            }
        }
        LOGGER.info("查询到户籍信息：{}",JSON.toJSONString(sqrJtcyxxListNeed));

        // 过滤家庭成员信息，证件号相同者，保留有【户号】的数据，否则保留第一条
        sqrJtcyxxListNeed = filterJtcyxx(sqrJtcyxxListNeed);

        // Saving is skipped when nothing is left, so an empty lookup leaves earlier stored rows
        // untouched.
        if(CollectionUtils.isNotEmpty(sqrJtcyxxListNeed)){
            GetJtcyxxQO jtcyxxQO = new GetJtcyxxQO(sqrxx.getSqrmc(), sqrxx.getZjh(), sqrxx.getSqrid());
            // 新建家庭成员
            bdcSlJtcyService.saveJkJtcyxx(sqrJtcyxxListNeed, jtcyxxQO);
        }
        // Returns the deduplicated list, which the caller groups by hh; its order follows the map
        // used in filterJtcyxx, not the lookup order.
        return sqrJtcyxxListNeed;
    }

    /**
     * 过滤家庭信息：当前申请人为成年人时，只保留申请人本人及未成年的家庭成员（证件号为空的成员舍去）；
     * 当前申请人为未成年人时，不进行过滤
     * @param sqrJtcyxxList 当前申请人的家庭成员信息
     * @param zjh 当前申请人的证件号
     * @return 当前申请人的家庭成员信息
     */
    private List<BdcSlJtcyDO> getFilterJtcy(List<BdcSlJtcyDO> sqrJtcyxxList, String zjh) {
        // 判断当前申请人是否是成年人
        boolean isAdult = IDCardUtils.isAdult(zjh);
        // For an adult owner, keeps the owner's own row plus rows whose ID number is not adult,
        // and drops rows with a blank ID number. Example: adult applicant, adult spouse, child in
        // one household gives the applicant and the child. For a minor owner, the input list
        // itself is returned unfiltered, and callers then append to that same list.
        List<BdcSlJtcyDO> sqrJtcyxxListFilter = new ArrayList<>();

        // 过滤家庭成员中[成年人]的信息
        if(isAdult){
            for(BdcSlJtcyDO bdcSlJtcyDO : sqrJtcyxxList){
                if(StringUtils.isNotBlank(bdcSlJtcyDO.getZjh())){
                    // 如果家庭成员中存在当前申请人的证件号码，则直接加入
                    if(zjh.equals(bdcSlJtcyDO.getZjh())){
                        sqrJtcyxxListFilter.add(bdcSlJtcyDO);
                    }else{
                        boolean isAdultJtcy = IDCardUtils.isAdult(bdcSlJtcyDO.getZjh());
                        // 如果是成年人，则过滤
                        if(!isAdultJtcy){
                            sqrJtcyxxListFilter.add(bdcSlJtcyDO);
                        }
                    }
                }
            }
        }else{
            // 如果是未成年人，则不进行证件号的过滤
            sqrJtcyxxListFilter = sqrJtcyxxList;
        }
        return sqrJtcyxxListFilter;
    }

    /**
     * 获取户籍成员信息
     * @param qlrzjh 权利人证件号
     * @return 户籍成员信息
     */
    private List<BdcSlJtcyDO> getHjxxCxxx(String qlrzjh){
        // A blank ID number returns an empty list without calling the household service.
        if(StringUtils.isNotBlank(qlrzjh)){
            PoliceHouseholdMembersRequestDTO queryInfo = new PoliceHouseholdMembersRequestDTO();
            queryInfo.setIdentityNumber(qlrzjh);
            PoliceHouseholdMembersResponseDTO policeHouseholdMembersResponseDTO = provincialPublicSecurityDepartmentFeignService.policeHouseholdMembers(queryInfo);
            if(policeHouseholdMembersResponseDTO != null
                    && CollectionUtils.isNotEmpty(policeHouseholdMembersResponseDTO.getResponseDataDTOList())){
                LOGGER.info("查询接口policeHouseholdMembers，返回值：{}", JSONObject.toJSONString(policeHouseholdMembersResponseDTO));
                List<BdcSlJtcyDO> jtcyDOList = new ArrayList<>();
                for(PoliceHouseholdMembersResponseDataDTO hjxx : policeHouseholdMembersResponseDTO.getResponseDataDTOList()){
                    BdcSlJtcyDO bdcSlJtcyDO = new BdcSlJtcyDO();
                    // The named mapping fills a new family row from each returned household
                    // record.
                    acceptDozerMapper.map(hjxx, bdcSlJtcyDO, "hjxxToJtcy");
                    jtcyDOList.add(bdcSlJtcyDO);
                }
                return jtcyDOList;
            }
        }
        // A mutable list is returned because generateJtcyxxByHjxxCx appends spouse results onto
        // it.
        return new ArrayList<>();
    }


    /**
     * Collapses rows with the same ID number. The merge keeps the first row that has an hh,
     * otherwise the first row; example: a row with no hh, then a row with hh "H1" for the same ID
     * keeps the second. Values come back in hash order.
     */
    private List<BdcSlJtcyDO> filterJtcyxx(List<BdcSlJtcyDO> jtcyDOList){
        if(CollectionUtils.isNotEmpty(jtcyDOList)){
            jtcyDOList = jtcyDOList.stream().collect(Collectors.toMap(BdcSlJtcyDO::getZjh, a -> a,
                    (o1, o2) -> {
                        // 保留户号不为空的数据
                        if(StringUtils.isNotBlank(o1.getHh())){
                            return o1;
                        }else if(StringUtils.isNotBlank(o2.getHh())){
                            return o2;
                        }else{
                            // 都没有户号时保留第一条
                            return o1;
                        }
                    })).values().stream().collect(Collectors.toList());
        }
        return jtcyDOList;
    }

    /**
     * 生成pdf文件
     * @param bdcPdfDTO
     */
    private void generatePdfFile(BdcPdfDTO bdcPdfDTO, List<Map> dataList){
        // Template and output names come from the print type: type "hyxxcx" with gzlslid "123"
        // uses template printPath + "hyxxcx.docx" and file name "hyxxcx123".
        String xmlData = getPrintData(bdcPdfDTO.getDylx(), bdcPdfDTO.getGzlslid(), dataList);
        OfficeExportDTO pdfExportDTO = new OfficeExportDTO();
        pdfExportDTO.setModelName(this.printPath + bdcPdfDTO.getDylx() + ".docx");
        pdfExportDTO.setFileName(bdcPdfDTO.getDylx() + bdcPdfDTO.getGzlslid());
        pdfExportDTO.setXmlData(xmlData);
        String pdfFilePath = pdfController.generatePdfFile(pdfExportDTO);

        try {
            bdcPdfDTO.setPdfFilePath(pdfFilePath);
            // An IOException from the upload is rethrown as AppException carrying its message, so
            // the caller sees a failure rather than a missing file.
            bdcUploadFileUtils.uploadPdfByFilePath(bdcPdfDTO);
        } catch (IOException e) {
            throw new AppException("上传PDF文件至大云中心出错，错误信息为："+e.getMessage());
        }
    }

    /**
     * 获取打印数据
     * @param dylx
     * @param gzlslid
     * @param dataList
     * @return
     */
    private String getPrintData(String dylx, String gzlslid, List<Map> dataList) {
        // Looks up print configuration by print type alone; with no configuration the print stops,
        // and with several only the first one's dysjy and dyzd are used.
        BdcDysjPzDO bdcDysjPzDO = new BdcDysjPzDO();
        bdcDysjPzDO.setDylx(dylx);
        List<BdcDysjPzDO> bdcDysjPzDOList = bdcDypzFeignService.listBdcDysjPz(bdcDysjPzDO);
        if (CollectionUtils.isEmpty(bdcDysjPzDOList)) {
            throw new AppException("未获取到打印配置,请检查配置");
        }
        //主数据
        Map<String, String> parentData = new HashMap<>(2);
        // The main data always contains gzlslid; extra fields are queried through
        // "bdcSlConfigMapper" only when the first configuration has a non-blank dysjy.
        parentData.put("gzlslid", gzlslid);
        if(StringUtils.isNotBlank(bdcDysjPzDOList.get(0).getDysjy())){
            Map sjldatas = bdcDysjPzService.queryPrintDatasList(parentData, "bdcSlConfigMapper", bdcDysjPzDOList);
            if (sjldatas != null) {
                parentData.putAll(sjldatas);
            }
        }
        //子表数据
        Multimap<String, List> childData = ArrayListMultimap.create();
        //子表循环顺序号
        if (CollectionUtils.isNotEmpty(dataList)) {
            // zbxh is the 1-based position of the parent row, stamped on each row of its nested
            // lists so child rows can be tied back to it; rows under the second household map get
            // zbxh 2.
            int zbxh = 0;
            for (Map<Object, Object> zbData : dataList) {
                zbxh++;
                for (Map.Entry entry : zbData.entrySet()) {
                    Object entryValue = entry.getValue();
                    if (entryValue instanceof List) {
                        List<Map> zbList = (List<Map>) entryValue;
                        int finalZbxh = zbxh;
                        // Writes into the maps inside dataList, so the same rows under the "ZT_"
                        // key also carry zbxh.
                        zbList.forEach(zb -> zb.put("zbxh", finalZbxh));
                        // The multimap keeps one list per parent row under the same key, for
                        // example several lists under "ZB_jtcyxx".
                        childData.put("ZB_" + entry.getKey().toString(), zbList);
                    }
                }
            }
        }
        //模板数据
        childData.put("ZT_" + dylx, dataList);
        List<BdcDysjDTO> bdcDysjDTOList = new ArrayList<>(1);
        BdcDysjDTO bdcDysjDTO = new BdcDysjDTO();
        bdcDysjDTO.setDysj(JSONObject.toJSONString(parentData));
        bdcDysjDTO.setDyzbsj(JSONObject.toJSONString(childData));
        bdcDysjDTO.setDyzd(bdcDysjPzDOList.get(0).getDyzd());
        bdcDysjDTOList.add(bdcDysjDTO);
        // Returns the print service's XML string, which generatePdfFile hands to the PDF export as
        // xmlData.
        return bdcPrintFeignService.printDatas(bdcDysjDTOList);
    }

    @Override
    public void uploadScreenShot(BdcFileBase64DTO bdcFileBase64DTO) {
        // Both gzlslid and the base64 image are required, or AppException code 54 is thrown.
        if(StringUtils.isAnyBlank(bdcFileBase64DTO.getGzlslid(), bdcFileBase64DTO.getBase64())){
            throw new AppException(54, "缺失参数工作流实例或图片base64字符串。");
        }
        try {
            // These AppExceptions are not IOExceptions, so they pass through the catch unchanged
            // with code 2.
            if(StringUtils.isBlank(watermarkImagePath)){
                throw new AppException(2, "未配置水印图片的地址。");
            }
            if(!new File(watermarkImagePath).exists()){
                throw new AppException(2, "未获取到配置的水印图片，请检查。");
            }
            // A null result is treated as a failed base64 conversion; an IOException from
            // watermarking becomes AppException code 8.
            MultipartFile file = ImageUtils.addImageWaterMarkBottomRight(bdcFileBase64DTO.getBase64(), watermarkImagePath);
            if(Objects.isNull(file)){
                throw new AppException("Base64转图片失败!");
            }
            // 上传文件记录
            BdcPdfDTO bdcPdfDTO = new BdcPdfDTO(bdcFileBase64DTO.getGzlslid(), "", "家庭主房查询信息", "家庭成员住房查询", ".png");
            // Uploaded as a ".png" record with an empty print type.
            bdcUploadFileUtils.upload(bdcPdfDTO, file);
        } catch (IOException e) {
            throw new AppException(8, "图片添加水印异常");
        }
    }

    @Override
    public BdcJtcyCxYmxxVO queryJtcyYmxx(String gzlslid){
        // Checks gzlslid, base record and project list in turn, each failing with AppException
        // code 54.
        if(StringUtils.isBlank(gzlslid)){
            throw new AppException(54, "缺失参数工作流实例ID");
        }
        BdcSlJbxxDO bdcSlJbxxDO = bdcSlJbxxService.queryBdcSlJbxxByGzlslid(gzlslid);
        if(Objects.isNull(bdcSlJbxxDO)){
            throw new AppException(54,"未获取到不动产受理基本信息.");
        }

        List<BdcSlXmDO> bdcSlXmDOList = bdcSlXmService.listBdcSlXmByGzlslid(gzlslid);
        if(CollectionUtils.isEmpty(bdcSlXmDOList)){
            throw new AppException(54,"未获取到不动产受理项目信息.");
        }

        // 只获取房地产权的项目
        BdcSlXmDO fdcqxm = null;
        // The first project whose qllx is in QLLX_FDCQ is used for all later reads; later matching
        // projects are ignored.
        for(BdcSlXmDO bdcSlXmDO : bdcSlXmDOList){
            if (ArrayUtils.contains(CommonConstantUtils.QLLX_FDCQ, bdcSlXmDO.getQllx())){
                fdcqxm = bdcSlXmDO;
                break;
            }
        }
        if(Objects.isNull(fdcqxm)){
            throw new AppException(54,"未获取到产权的项目信息。");
        }
        String xmid = fdcqxm.getXmid();

        BdcJtcyCxYmxxVO bdcJtcyCxYmxxVO = new BdcJtcyCxYmxxVO();
        bdcJtcyCxYmxxVO.setBdcSlJbxxDO(bdcSlJbxxDO);
        bdcJtcyCxYmxxVO.setBdcSlXmDO(fdcqxm);

        // 权利人家庭数据 分组
        List<List<BdcSlJtcyGroupDTO>> qlrGroupJtcyxxList = getSqrxxGroupByJtWithSqrlb(xmid, "1");
        // Group lists, house data and the two fwtcxx lists are set only when non-empty, so the
        // view object holds null for anything missing.
        if(CollectionUtils.isNotEmpty(qlrGroupJtcyxxList)){
            bdcJtcyCxYmxxVO.setBdcQlrGroupDTOLists(qlrGroupJtcyxxList);
        }
        // 义务人家庭数据 分组
        List<List<BdcSlJtcyGroupDTO>> ywrGroupJtcyxxList = getSqrxxGroupByJtWithSqrlb(xmid, "2");
        if(CollectionUtils.isNotEmpty(ywrGroupJtcyxxList)){
            bdcJtcyCxYmxxVO.setBdcYwrGroupDTOLists(ywrGroupJtcyxxList);
        }
        // 查询房屋信息
        List<BdcSlFwxxDO> bdcSlFwxxDOList = bdcSlFwxxService.listBdcSlFwxxByXmid(xmid);
        if(CollectionUtils.isNotEmpty(bdcSlFwxxDOList)){
            // Only the first house record of the project is shown.
            bdcJtcyCxYmxxVO.setBdcSlFwxxDO(bdcSlFwxxDOList.get(0));
        }
        List<BdcSlFwtcxxDO> zrffwtcxxList = bdcSlFwtcxxService.listBdcSlFwtcxxByXmid(xmid, "1");
        if(CollectionUtils.isNotEmpty(zrffwtcxxList)){
            bdcJtcyCxYmxxVO.setBdcZrfZfxxDTOList(zrffwtcxxList);
        }

        List<BdcSlFwtcxxDO> zcffwtcxxList = bdcSlFwtcxxService.listBdcSlFwtcxxByXmid(xmid, "2");
        if(CollectionUtils.isNotEmpty(zcffwtcxxList)){
            bdcJtcyCxYmxxVO.setBdcZcfZfxxDTOList(zcffwtcxxList);
        }

        return bdcJtcyCxYmxxVO;
    }

    /**
     * 获取申请人信息，按照户号分组（申请人类别）
     *
     * @param xmid 项目Id
     * @param sqrlb 申请人类别
     * @return
     */
    public List<List<BdcSlJtcyGroupDTO>> getSqrxxGroupByJtWithSqrlb(String xmid, String sqrlb) {
        // The outer list holds at most one inner list: all applicants of the category and their
        // family members together.
        List<List<BdcSlJtcyGroupDTO>> lists = new ArrayList<>();
        List<BdcSlSqrDO> bdcSlSqrDOList = bdcSlSqrService.listBdcSlSqrByXmid(xmid, sqrlb);

        // 如果该项目下存在该类别的申请人信息，则获取家庭成员信息
        if(CollectionUtils.isNotEmpty(bdcSlSqrDOList)){
            // 获取申请人证件号信息
            List<String> sqrZjhList = bdcSlSqrDOList.stream().map(BdcSlSqrDO::getZjh).collect(Collectors.toList());
            // 存储组装起来的家庭成员数据
            Map<String, BdcSlJtcyGroupDTO> bdcSlJtcyGroupDTOMap = new LinkedHashMap(10);
            // 先放入申请人信息，确定家庭基本信息
            for(BdcSlSqrDO bdcSlSqrDO : bdcSlSqrDOList){
                BdcSlJtcyGroupDTO bdcSlJtcyGroupDTO = new BdcSlJtcyGroupDTO();
                acceptDozerMapper.map(bdcSlSqrDO, bdcSlJtcyGroupDTO);
                // Keyed by ID number in insertion order, so applicants come first; two applicants
                // with the same ID number share one entry, the later one's data replacing the
                // earlier.
                bdcSlJtcyGroupDTOMap.put(bdcSlSqrDO.getZjh(), bdcSlJtcyGroupDTO);
            }
            // 再获取家庭成员信息
            BdcSlJtcyQO bdcSlJtcyQO = new BdcSlJtcyQO();
            bdcSlJtcyQO.setXmid(xmid);
            bdcSlJtcyQO.setSqrlb(sqrlb);
            // 获取家庭成员信息，重新组合，包含已有的申请人信息
            List<BdcSlJtcyDO> slJtcyDOList = bdcSlJtcyService.listBdcSlJtcy(bdcSlJtcyQO);
            if(CollectionUtils.isNotEmpty(slJtcyDOList)){
                // 匹配家庭成员信息
                for(BdcSlJtcyDO bdcSlJtcyDO : slJtcyDOList){
                    // Three cases: a row for an applicant's own ID only copies a non-blank hh and
                    // xb onto the applicant; a row for an already-added member appends its sqrid;
                    // an unseen ID number adds a new member. Example: member 2 stored for
                    // applicants s1 and s2 ends with sqridList [s1, s2].
                    if(bdcSlJtcyGroupDTOMap.containsKey(bdcSlJtcyDO.getZjh())){
                        // 找到 则检查当前证件号是否是申请人的证件号
                        if(sqrZjhList.contains(bdcSlJtcyDO.getZjh())){
                            // hh、xb可能为空
                            if(StringUtils.isNotBlank(bdcSlJtcyDO.getHh())){
                                bdcSlJtcyGroupDTOMap.get(bdcSlJtcyDO.getZjh()).setHh(bdcSlJtcyDO.getHh());
                            }
                            if(StringUtils.isNotBlank(bdcSlJtcyDO.getXb())){
                                bdcSlJtcyGroupDTOMap.get(bdcSlJtcyDO.getZjh()).setXb(bdcSlJtcyDO.getXb());
                            }
                            continue;
                        }else{
                            // 不是申请人的证件号，则将此家庭成员相应的申请人id存入
                            bdcSlJtcyGroupDTOMap.get(bdcSlJtcyDO.getZjh()).getSqridList().add(bdcSlJtcyDO.getSqrid());
                        }
                    }else{
                        // 没找到，则新增
                        BdcSlJtcyGroupDTO jtcyGroupDTO = new BdcSlJtcyGroupDTO();
                        acceptDozerMapper.map(bdcSlJtcyDO, jtcyGroupDTO);
                        // 记录该家庭成员对应的申请人id
                        List<String> sqridList = Stream.of(bdcSlJtcyDO.getSqrid()).collect(Collectors.toList());
                        jtcyGroupDTO.setSqridList(sqridList);
                        bdcSlJtcyGroupDTOMap.put(bdcSlJtcyDO.getZjh(), jtcyGroupDTO);
                    }
                }
            }
            // 封装成list
            if(MapUtils.isNotEmpty(bdcSlJtcyGroupDTOMap)){
                List<BdcSlJtcyGroupDTO> bdcSlJtcyGroupDTOList = new ArrayList<>();
                bdcSlJtcyGroupDTOMap.forEach((key, value) -> bdcSlJtcyGroupDTOList.add(value));
                lists.add(bdcSlJtcyGroupDTOList);
            }
        }
        return lists;
    }

    /**
     * 获取申请人户号信息
     * @param bdcSlJtcyGroupDTO 申请人信息
     */
    private void getJtcyHH(BdcSlJtcyGroupDTO bdcSlJtcyGroupDTO){
        // Null input or a blank ID number does nothing; otherwise hh is taken from the first
        // family row matching ID number and name, and left as is when none match.
        if(null != bdcSlJtcyGroupDTO && StringUtils.isNotBlank(bdcSlJtcyGroupDTO.getZjh())){

            LOGGER.info("开始同步申请人中的hh");
            BdcSlJtcyQO bdcJtcyQO = new BdcSlJtcyQO();
            // 证件号和名称
            bdcJtcyQO.setZjh(bdcSlJtcyGroupDTO.getZjh());
            bdcJtcyQO.setJtcymc(bdcSlJtcyGroupDTO.getMc());

            LOGGER.info("查询家庭成员条件为{}，{}", bdcSlJtcyGroupDTO.getZjh(), bdcSlJtcyGroupDTO.getMc());
            List<BdcSlJtcyDO> listJtcy = bdcSlJtcyService.listBdcSlJtcy(bdcJtcyQO);
            if(CollectionUtils.isNotEmpty(listJtcy)){
                LOGGER.info("查询家庭成员返回值：{}",JSONObject.toJSONString(listJtcy));
                bdcSlJtcyGroupDTO.setHh(listJtcy.get(0).getHh());
            }
        }
    }
}

/*
 * Checks one real-estate unit number for blocking records and turns each hit into a BdcLwxxDTO
 * carrying a qzyzms code of "cf", "sd" or "yy" and a prompt text. Before querying, the methods ask
 * RulesQzyzService.queryNoExamineSqlxAndGzljd whether their check type applies to the given
 * BdcGzYzsjDTO and no-examine map, and a result of "false" skips that check. The single-record
 * queries read BdcCfDO, BdcDysdDO or BdcYyDO rows through the shared EntityMapper and report only
 * the first match. The certificate query walks projects, then right holders, then certificate lock
 * records. The last method reads status flags from the building Feign service instead of the local
 * tables.
 */
package cn.syvatec.realestate.rules.service.impl;

import cn.syvatec.realestate.common.core.domain.BdcCfDO;
import cn.syvatec.realestate.common.core.domain.BdcDysdDO;
import cn.syvatec.realestate.common.core.domain.BdcQlrDO;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.BdcYyDO;
import cn.syvatec.realestate.common.core.domain.BdcZssdDO;
import cn.syvatec.realestate.common.core.dto.building.BdcdyhZtResponseDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;
import cn.syvatec.realestate.common.core.service.feign.building.BdcdyhZtFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.rules.service.QueryTsxxService;
import cn.syvatec.realestate.rules.service.RulesQzyzService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryTsxxServiceImpl implements QueryTsxxService {
    /**
     * Generic mapper used for every table query below; each query builds its own Example.
     */
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    BdcdyhZtFeignService bdcdyhZtFeignService;
    /**
     * Supplies the gate that decides, per check type, whether the current request is exempt from a
     * check.
     */
    @Autowired
    RulesQzyzService rulesQzyzService;

    /**
     * Returns null when the gate says "false", when bdcdyh is empty, or when no row matches.
     * Otherwise it copies bdcdyh, qlid, cfwh and xmid from the first matching BdcCfDO only, so
     * further matches are not reported.
     */
    @Override
    public BdcLwxxDTO queryBdcCfXxByBdcdyh(Map cfNoExamineMap, String bdcdyh, String key, BdcGzYzsjDTO bdcGzYzsjDTO){
        // Gate check for type "cf". Any result other than the exact string "false", including
        // null, lets the query proceed.
        String message=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,cfNoExamineMap,"cf");
        if(StringUtils.equals(message,"false")){
            return null;
        }
        BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
        if(StringUtils.isNotEmpty(bdcdyh)) {
            Example bdcCfExample=new Example(BdcCfDO.class);
            // Keeps rows for this exact unit number and drops those whose qszt is 2 through
            // andNotEqualNvlTo, which also receives 0 as its extra argument.
            bdcCfExample.createCriteria()
                    .andEqualTo("bdcdyh",bdcdyh)
                    .andNotEqualNvlTo("qszt",2,0);
            List<BdcCfDO> bdcCfDOList=entityMapper.selectByExample(bdcCfExample);
            if(CollectionUtils.isNotEmpty(bdcCfDOList)){
                bdcLwxxDTO.setBdcdyh(bdcCfDOList.get(0).getBdcdyh());
                bdcLwxxDTO.setQlid(bdcCfDOList.get(0).getQlid());
                bdcLwxxDTO.setCfwh(bdcCfDOList.get(0).getCfwh());
                bdcLwxxDTO.setXmid(bdcCfDOList.get(0).getXmid());
                bdcLwxxDTO.setQzyzms("cf");
                // The two key groups share no value, so at most one text is set. A key in neither
                // group leaves tsxx unset while the DTO is still returned.
                if(StringUtils.equals("bdc",key) || StringUtils.equals("bdcfcdah",key) ||StringUtils.equals("qjfwbm",key)||StringUtils.equals("fwdcbindex",key)||StringUtils.equals("ljzfcdah",key)||StringUtils.equals("qjfcdah",key)) {
                    bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u5b58\u5728\u67e5\u5c01");
                }
                // Second key group, which gets a different prompt text from the first group.
                if(StringUtils.equals("bdcdjh",key) || StringUtils.equals("bdcdjhs",key) ||StringUtils.equals("bdcszzd",key)||StringUtils.equals("ljzszzd",key)||StringUtils.equals("qjdjh",key)) {
                    bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u6240\u5728\u5b97\u5730\u5b58\u5728\u67e5\u5c01");
                }
                return bdcLwxxDTO;
            }else{
                return null;
            }
        }else{
            return null;
        }
    }
    /**
     * Same flow as the "cf" query, but a row counts only when sdzt equals 1 and no qszt filter
     * applies. qlid is filled from dysdid, and neither cfwh nor xmid is set.
     */
    @Override
    public BdcLwxxDTO queryBdcDysdXxByBdcdyh(Map sdNoExamineMap, String bdcdyh,String key,BdcGzYzsjDTO bdcGzYzsjDTO){
        // Uses gate type "sd", the same gate the certificate lock query uses.
        String message=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,sdNoExamineMap,"sd");
        if(StringUtils.equals(message,"false")){
            return null;
        }
        BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
        if(StringUtils.isNotEmpty(bdcdyh)) {
            Example bdcDysdxample = new Example(BdcDysdDO.class);
            bdcDysdxample.createCriteria().andEqualTo("bdcdyh",bdcdyh)
                    .andEqualTo("sdzt",1);
            List<BdcDysdDO> bdcDysdDOList =entityMapper.selectByExample(bdcDysdxample);
            if(CollectionUtils.isNotEmpty(bdcDysdDOList)){
                bdcLwxxDTO.setBdcdyh(bdcDysdDOList.get(0).getBdcdyh());
                bdcLwxxDTO.setQlid(bdcDysdDOList.get(0).getDysdid());
                bdcLwxxDTO.setQzyzms("sd");
                if(StringUtils.equals("bdc",key) || StringUtils.equals("bdcfcdah",key) ||StringUtils.equals("qjfwbm",key)||StringUtils.equals("fwdcbindex",key)||StringUtils.equals("ljzfcdah",key)||StringUtils.equals("qjfcdah",key)) {
                    bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u5b58\u5728\u9501\u5b9a");
                }

                if(StringUtils.equals("bdcdjh",key) || StringUtils.equals("bdcdjhs",key) ||StringUtils.equals("bdcszzd",key)||StringUtils.equals("ljzszzd",key)||StringUtils.equals("qjdjh",key)) {
                    bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u6240\u5728\u5b97\u5730\u5b58\u5728\u9501\u5b9a");
                }
                return bdcLwxxDTO;
            }else{
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * Mirrors the "cf" query on BdcYyDO rows with the same qszt filter, copying only bdcdyh and
     * qlid from the first match.
     */
    @Override
    public BdcLwxxDTO queryBdcYyXxByBdcdyh(Map yyNoExamineMap, String bdcdyh,String key,BdcGzYzsjDTO bdcGzYzsjDTO){
        String message=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,yyNoExamineMap,"yy");
        if(StringUtils.equals(message,"false")){
            return null;
        }
        BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
        if(StringUtils.isNotEmpty(bdcdyh)){
            Example bdcYyExample=new Example(BdcYyDO.class);
            bdcYyExample.createCriteria()
                    .andEqualTo("bdcdyh",bdcdyh)
                    .andNotEqualNvlTo("qszt",2,0);
            List<BdcYyDO> bdcYyDOList=entityMapper.selectByExample(bdcYyExample);
            if(CollectionUtils.isNotEmpty(bdcYyDOList)){
                bdcLwxxDTO.setBdcdyh(bdcYyDOList.get(0).getBdcdyh());
                bdcLwxxDTO.setQlid(bdcYyDOList.get(0).getQlid());
                bdcLwxxDTO.setQzyzms("yy");
                if(StringUtils.equals("bdc",key) || StringUtils.equals("bdcfcdah",key) ||StringUtils.equals("qjfwbm",key)||StringUtils.equals("fwdcbindex",key)||StringUtils.equals("ljzfcdah",key)||StringUtils.equals("qjfcdah",key)) {
                    bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u5b58\u5728\u5f02\u8bae");
                }
                if(StringUtils.equals("bdcdjh",key) || StringUtils.equals("bdcdjhs",key) ||StringUtils.equals("bdcszzd",key)||StringUtils.equals("ljzszzd",key)||StringUtils.equals("qjdjh",key)) {
                    bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u6240\u5728\u5b97\u5730\u5b58\u5728\u5f02\u8bae");
                }
                return bdcLwxxDTO;
            }else{
                return null;
            }
        }else{
            return null;
        }
    }
    /**
     * Returns one DTO for every certificate lock record with sdzt 1 reached from the unit's
     * projects, so several locks, holders or projects give several entries. The gate and
     * empty-input cases return an immutable empty list rather than null.
     */
    @Override
    public List<BdcLwxxDTO> queryBdcZssdXxByBdcdyh(Map sdNoExamineMap,BdcGzYzsjDTO bdcGzYzsjDTO) {
        String message=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,sdNoExamineMap,"sd");
        if(StringUtils.equals(message,"false")){
            return Collections.emptyList();
        }
        List<BdcLwxxDTO> bdcLwxxDTOList = new ArrayList<>();
        // The unit number is read from the DTO here rather than passed as a separate argument.
        if(StringUtils.isNotEmpty(bdcGzYzsjDTO.getBdcdyh())) {
            Example bdcXmExample = new Example(BdcXmDO.class);
            Example bdcQlrExample = new Example(BdcQlrDO.class);
            Example bdcZssdExample = new Example(BdcZssdDO.class);
            bdcXmExample.createCriteria().andEqualTo("bdcdyh",bdcGzYzsjDTO.getBdcdyh());
            List<BdcXmDO> bdcXmList = new ArrayList<>();
            // Projects registered directly on the unit number come first in the combined list.
            List<BdcXmDO> bdcXmDOList = entityMapper.selectByExample(bdcXmExample);
            if(CollectionUtils.isNotEmpty(bdcXmDOList)){
                bdcXmList = bdcXmDOList;
            }
            // also look up projects registered on the parcel-level unit number
            bdcXmExample = new Example(BdcXmDO.class);
            // Units longer than 19 characters keep their first 19 characters plus "W00000000". For
            // example, a 28-character number maps to another 28-character number. Numbers that map
            // to themselves (19 characters or fewer, or already parcel-level) are not queried again.
            String zdBdcdyh=(bdcGzYzsjDTO.getBdcdyh().length()>19)?(bdcGzYzsjDTO.getBdcdyh().substring(0,19)+"W00000000"):bdcGzYzsjDTO.getBdcdyh();
            bdcXmExample.createCriteria().andEqualTo("bdcdyh",zdBdcdyh);
            // The null stored here when the second query is skipped is what the isNotEmpty checks
            // below see, so neither merge branch runs.
            List<BdcXmDO> bdcXmDOS=StringUtils.equals(zdBdcdyh,bdcGzYzsjDTO.getBdcdyh())?null:entityMapper.selectByExample(bdcXmExample);
            // If the direct query found nothing, the parcel-level projects become the list;
            // otherwise they are appended after the direct ones. For example, 2 direct projects
            // and 1 parcel project give 3 projects to scan.
            if(CollectionUtils.isNotEmpty(bdcXmDOS) && CollectionUtils.isEmpty(bdcXmList)){
                bdcXmList = bdcXmDOS;
            }else if(CollectionUtils.isNotEmpty(bdcXmDOS) && CollectionUtils.isNotEmpty(bdcXmList)){
                bdcXmList.addAll(bdcXmDOS);
            }
            if(CollectionUtils.isNotEmpty(bdcXmList)){
                for (BdcXmDO bdcXmDO:bdcXmList) {
                    // Each project gets its own holder query keyed by its xmid.
                    bdcQlrExample = new Example(BdcQlrDO.class);
                    bdcQlrExample.createCriteria().andEqualTo("xmid",bdcXmDO.getXmid());
                    List<BdcQlrDO> bdcQlrDOList = entityMapper.selectByExample(bdcQlrExample);
                    if(CollectionUtils.isNotEmpty(bdcQlrDOList)){
                        for (BdcQlrDO bdcQlrDO:bdcQlrDOList) {
                            // Holders without a zsid are skipped. A holder with a zsid can still
                            // contribute several entries, one per locked record.
                            if(StringUtils.isNotEmpty(bdcQlrDO.getZsid())){
                                bdcZssdExample = new Example(BdcZssdDO.class);
                                bdcZssdExample.createCriteria().andEqualTo("zsid",bdcQlrDO.getZsid()).andEqualTo("sdzt",1);
                                List<BdcZssdDO> bdcZssdDOList =entityMapper.selectByExample(bdcZssdExample);
                                if(CollectionUtils.isNotEmpty(bdcZssdDOList)){
                                    for (BdcZssdDO bdcZssdDO:bdcZssdDOList) {
                                        BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
                                        // bdcdyh and xmid come from the project, so an entry found
                                        // through the parcel-level number carries that number
                                        // rather than the input. qlid holds zssdid.
                                        bdcLwxxDTO.setBdcdyh(bdcXmDO.getBdcdyh());
                                        bdcLwxxDTO.setTsxx("\u8be5\u8bc1\u4e66\u5b58\u5728\u9501\u5b9a");
                                        bdcLwxxDTO.setQlid(bdcZssdDO.getZssdid());
                                        bdcLwxxDTO.setXmid(bdcXmDO.getXmid());
                                        bdcLwxxDTO.setQzyzms("sd");
                                        bdcLwxxDTOList.add(bdcLwxxDTO);
                                    }
                                }else{
                                    continue;
                                }
                            }
                        }
                    }else{
                        continue;
                    }
                }
                return bdcLwxxDTOList;
            }else{
                return Collections.emptyList();
            }
        }else{
            return Collections.emptyList();
        }
    }

    /**
     * Adds up to three entries, in the order "cf", "sd", "yy". Each one is added when the building
     * service's matching flag is true and that type's gate did not return "false". The entries
     * carry bdcdyh, text and qzyzms but no qlid or xmid.
     */
    @Override
    public List<BdcLwxxDTO> queryQjXxByBdcdyh(BdcGzYzsjDTO bdcGzYzsjDTO, Map cfNoExamineMap, Map sdNoExamineMap, Map yyNoExamineMap){
        List<BdcLwxxDTO> bdcLwxxDTOList=new ArrayList<>();
        if(StringUtils.isNotEmpty(bdcGzYzsjDTO.getBdcdyh())){
            // All three gates are evaluated before the remote call, even when the response later
            // turns out null.
            String cfxx=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,cfNoExamineMap,"cf");
            String sdxx=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,sdNoExamineMap,"sd");
            String yyxx=rulesQzyzService.queryNoExamineSqlxAndGzljd(bdcGzYzsjDTO,yyNoExamineMap,"yy");
            // A null response adds no entries, so the method ends with an empty list.
            BdcdyhZtResponseDTO bdcdyhZtResponseDTO=bdcdyhZtFeignService.queryBdcdyhZtBybdcdyh(bdcGzYzsjDTO.getBdcdyh());
            if(bdcdyhZtResponseDTO!=null && bdcdyhZtResponseDTO.getXscfcs() && !StringUtils.equals(cfxx,"false")){
                BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
                // bdcdyh is taken from the response, not from the request DTO.
                bdcLwxxDTO.setBdcdyh(bdcdyhZtResponseDTO.getBdcdyh());
                bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u5728\u6743\u7c4d\u5b58\u5728\u67e5\u5c01");
                bdcLwxxDTO.setQzyzms("cf");
                bdcLwxxDTOList.add(bdcLwxxDTO);
            }
            if(bdcdyhZtResponseDTO!=null && bdcdyhZtResponseDTO.getXssdcs() && !StringUtils.equals(sdxx,"false")){
                BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
                bdcLwxxDTO.setBdcdyh(bdcdyhZtResponseDTO.getBdcdyh());
                bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u5728\u6743\u7c4d\u5b58\u5728\u9501\u5b9a");
                bdcLwxxDTO.setQzyzms("sd");
                bdcLwxxDTOList.add(bdcLwxxDTO);
            }
            if(bdcdyhZtResponseDTO!=null && bdcdyhZtResponseDTO.getXsyycs() && !StringUtils.equals(yyxx,"false")){
                BdcLwxxDTO bdcLwxxDTO=new BdcLwxxDTO();
                bdcLwxxDTO.setBdcdyh(bdcdyhZtResponseDTO.getBdcdyh());
                bdcLwxxDTO.setTsxx("\u8be5\u4e0d\u52a8\u4ea7\u5355\u5143\u5728\u6743\u7c4d\u5b58\u5728\u5f02\u8bae");
                bdcLwxxDTO.setQzyzms("yy");
                bdcLwxxDTOList.add(bdcLwxxDTO);
            }
        }
        // An empty result, including the case of an empty input unit number, comes back as the
        // immutable Collections.emptyList().
        if(CollectionUtils.isEmpty(bdcLwxxDTOList)){
            return Collections.emptyList();
        }
        return bdcLwxxDTOList;
    }

}

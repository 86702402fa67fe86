/*
 * Collects the forced-validation findings for each unit in a rule query and filters them: seizure,
 * lock, objection and cadastral records. listFoceValidateCheckInfo expands each validation item
 * into related unit numbers through getBdcdyh, grouped by how they were found. It then asks
 * queryTsxxService for records per unit and per item, passing in the three per-type exemption maps
 * that every call shares. removeLwData drops records whose document number or unit number is
 * registered as allowed for the calling workflow definition. queryNoExamineSqlxAndGzljd decides
 * from the project's djxl and node name whether a check type should not run.
 */
package cn.syvatec.realestate.rules.service.impl;

import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzXzyzlwDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;
import cn.syvatec.realestate.common.core.service.feign.building.BdcdyhZtFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwHsFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwLjzFeginService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.rules.config.RestParameterBeanConfig;
import cn.syvatec.realestate.rules.core.mapper.BdcLwRyMapper;
import cn.syvatec.realestate.rules.core.mapper.RulesQzyzMapper;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.service.QueryBdcdyhService;
import cn.syvatec.realestate.rules.service.QueryTsxxService;
import cn.syvatec.realestate.rules.service.RuleService;
import cn.syvatec.realestate.rules.service.RulesQzyzService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RulesQzyzServiceImpl implements RulesQzyzService {

    @Autowired
    BdcdyhZtFeignService bdcdyhZtFeignService;

    @Autowired
    BdcLwRyMapper bdcLwRyMapper;

    @Autowired
    RuleService ruleService;

    @Autowired
    FwHsFeignService fwHsFeignService;

    @Autowired
    FwLjzFeginService fwLjzFeginService;

    @Autowired
    BdcGzYwgzService bdcGzYwgzService;

    @Autowired
    RulesQzyzMapper rulesQzyzMapper;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    QueryBdcdyhService queryBdcdyhService;

    @Autowired
    QueryTsxxService queryTsxxService;

    @Autowired
    RestParameterBeanConfig restParameterBeanConfig;

    /**
     * Exemption map for seizure checks, passed unchanged into each seizure and cadastral lookup on
     * queryTsxxService. The sd and yy maps below do the same for lock and objection lookups. Each
     * stays null until its setter is called.
     */
    private Map<String, String> cfNoExamineMap;

    private Map<String, String> sdNoExamineMap;

    private Map<String, String> yyNoExamineMap;

    public Map<String, String> getCfNoExamineMap() {
        return cfNoExamineMap;
    }

    public void setCfNoExamineMap(Map<String, String> cfNoExamineMap) {
        this.cfNoExamineMap = cfNoExamineMap;
    }

    public Map<String, String> getSdNoExamineMap() {
        return sdNoExamineMap;
    }

    public void setSdNoExamineMap(Map<String, String> sdNoExamineMap) {
        this.sdNoExamineMap = sdNoExamineMap;
    }

    public Map<String, String> getYyNoExamineMap() {
        return yyNoExamineMap;
    }

    public void setYyNoExamineMap(Map<String, String> yyNoExamineMap) {
        this.yyNoExamineMap = yyNoExamineMap;
    }

    @Override
    public List<BdcLwxxDTO> listFoceValidateCheckInfo(BdcGzZhQO bdcGzZhQO) {
        List<BdcLwxxDTO> checkInfoList = new ArrayList<>();
        List<BdcLwxxDTO> bdcGzyzTsxxBdcDTOList = new ArrayList<>();
        // Results from all items go into one list in item order. Within an item, the per-unit cf,
        // sd and yy records come first, followed by the item-wide cadastral and current-lock
        // records.
        for (BdcGzYzsjDTO bdcGzYzsjDTO : bdcGzZhQO.getBdcgzyzsjdtolist()) {
            //获取需要遍历的其他不动产单元号
            Map<String, List> bdcdyhMap = getBdcdyh(bdcGzYzsjDTO);
            // key names the route by which these unit numbers were found, for example "bdc" for
            // the item's own unit, and is forwarded to each of the three lookups.
            for (String key : bdcdyhMap.keySet()) {
                List bdcdyhList = bdcdyhMap.get(key);
                for (int i = 0; i < bdcdyhList.size(); i++) {
                    // The map holds raw lists, so each element is turned into text with
                    // String.valueOf before it is used as a unit number.
                    String bdcdyh = String.valueOf(bdcdyhList.get(i));
                    //根据不动产单元号查询查封信息
                    BdcLwxxDTO bdcCfxx = queryTsxxService.queryBdcCfXxByBdcdyh(cfNoExamineMap, bdcdyh, key, bdcGzYzsjDTO);
                    // A null result means there is no record of that type for this unit, so
                    // nothing is added; the same holds for the lock and objection lookups below.
                    if (bdcCfxx != null) {
                        bdcGzyzTsxxBdcDTOList.add(bdcCfxx);
                    }

                    //根据不动产单元号查询单元锁定信息
                    BdcLwxxDTO bdcDysdXx = queryTsxxService.queryBdcDysdXxByBdcdyh(sdNoExamineMap, bdcdyh, key, bdcGzYzsjDTO);
                    if (bdcDysdXx != null) {
                        bdcGzyzTsxxBdcDTOList.add(bdcDysdXx);
                    }

                    //查询该不动产单元上是否有异议
                    BdcLwxxDTO bdcYyXx = queryTsxxService.queryBdcYyXxByBdcdyh(yyNoExamineMap, bdcdyh, key, bdcGzYzsjDTO);
                    if (bdcYyXx != null) {
                        bdcGzyzTsxxBdcDTOList.add(bdcYyXx);
                    }
                }
            }

            //根据不动产单元号查询权籍信息
            List<BdcLwxxDTO> bdcQjLwxxList = queryTsxxService.queryQjXxByBdcdyh(bdcGzYzsjDTO, cfNoExamineMap, sdNoExamineMap, yyNoExamineMap);
            if (CollectionUtils.isNotEmpty(bdcQjLwxxList)) {
                bdcGzyzTsxxBdcDTOList.addAll(bdcQjLwxxList);
            }

            //根据不动产单元号判断是否有正在锁定的锁定信息
            List<BdcLwxxDTO> bdcZssdXxList = queryTsxxService.queryBdcZssdXxByBdcdyh(sdNoExamineMap, bdcGzYzsjDTO);
            if (CollectionUtils.isNotEmpty(bdcZssdXxList)) {
                bdcGzyzTsxxBdcDTOList.addAll(bdcZssdXxList);
            }

        }
        // Copying into checkInfoList means the caller gets an empty list, never null, when nothing
        // was found.
        if (CollectionUtils.isNotEmpty(bdcGzyzTsxxBdcDTOList)) {
            checkInfoList.addAll(bdcGzyzTsxxBdcDTOList);
        }
        return checkInfoList;
    }

    @Override
    public List<BdcLwxxDTO> removeLwData(List<BdcLwxxDTO> bdcLwxxDTOList, BdcGzZhQO bdcGzZhQO) {
        List<BdcLwxxDTO> bdcLwxxBackList = new ArrayList<>();
        // Without a workflow definition id there is no allow-list to match against, so every
        // record is returned unchanged.
        if (StringUtils.isNotEmpty(bdcGzZhQO.getGzldyid())) {
            // A record reaches the result only through one of the two branches below. A record
            // whose qzyzms is none of cf, sd or yy, or an sd/yy record with a blank bdcdyh, is not
            // returned.
            for (BdcLwxxDTO bdcLwxxDTO : bdcLwxxDTOList) {
                //调用流程不允许查封
                if (StringUtils.equals("cf", bdcLwxxDTO.getQzyzms())) {
                    // Seizure records are matched by their document number cfwh, used as lwwh. A
                    // seizure record without one cannot be matched and is kept.
                    if (StringUtils.isNotEmpty(bdcLwxxDTO.getCfwh())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("lwwh", bdcLwxxDTO.getCfwh());
                        map.put("gzldyid", bdcGzZhQO.getGzldyid());
                        List<BdcGzXzyzlwDO> bdcXzyzLwList = bdcLwRyMapper.listXzLwYz(map);
                        // An empty result means this document is not allowed for the workflow, so
                        // the record stays in the output; any match drops it.
                        if (CollectionUtils.isEmpty(bdcXzyzLwList)) {
                            bdcLwxxBackList.add(bdcLwxxDTO);
                        }
                    } else {
                        bdcLwxxBackList.add(bdcLwxxDTO);
                    }
                }
                //调用流程不允许锁定或异议，以不动产单元号作为lwwh过滤
                if (StringUtils.isNotBlank(bdcLwxxDTO.getBdcdyh()) && (StringUtils.equals("sd", bdcLwxxDTO.getQzyzms()) || StringUtils.equals("yy", bdcLwxxDTO.getQzyzms()))) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("lwwh", bdcLwxxDTO.getBdcdyh());
                    map.put("gzldyid", bdcGzZhQO.getGzldyid());
                    List<BdcGzXzyzlwDO> bdcXzyzLwList = bdcLwRyMapper.listXzLwYz(map);
                    if (CollectionUtils.isEmpty(bdcXzyzLwList)) {
                        bdcLwxxBackList.add(bdcLwxxDTO);
                    }
                }
            }
        } else {
            bdcLwxxBackList.addAll(bdcLwxxDTOList);
        }

        return bdcLwxxBackList;
    }

    @Override
    public String queryNoExamineSqlxAndGzljd(BdcGzYzsjDTO bdcGzYzsjDTO, Map noExaminMap, String lx) {
        // The result is the text "true", meaning run the check, unless a rule below gives "false".
        // A missing xmid or an unknown project leaves it "true".
        String message = "true";
        //根据xmid查询项目信息
        BdcXmDO bdcXmDO = null;
        if (StringUtils.isNotEmpty(bdcGzYzsjDTO.getXmid())) {
            bdcXmDO = entityMapper.selectByPrimaryKey(BdcXmDO.class, bdcGzYzsjDTO.getXmid());
        }
        if (bdcXmDO != null) {
            // lx selects a configured comma-separated list of djxl codes for which this check type
            // is skipped outright.
            String noExamieDjxl = restParameterBeanConfig.getTemplatePathOfMapItem(lx);
            // The djxl must equal one of the comma-separated configured codes. A djxl of "10" does
            // not match a configured "100,200".
            if (ArrayUtils.contains(StringUtils.split(noExamieDjxl, ","), bdcXmDO.getDjxl())) {
                message = "false";
                return message;
            }
            String noExamineGzljd = "";
            // The entry for the project's djxl wins, otherwise the "default" entry is used,
            // otherwise the string stays empty. For example, map {"200":"受理", "default":"default"}
            // with djxl "300" gives "default", so the next test returns "false".
            if (noExaminMap.get(bdcXmDO.getDjxl()) != null) {
                noExamineGzljd = noExaminMap.get(bdcXmDO.getDjxl()).toString();
            } else if (noExaminMap.get("default") != null) {
                noExamineGzljd = noExaminMap.get("default").toString();
            }
            //如果包含default，则直接不执行，即全部不执行
            if (StringUtils.indexOf(noExamineGzljd, "default") > -1) {
                message = "false";
                return message;
            } else if (noExamineGzljd != null && StringUtils.isNotBlank(bdcXmDO.getGzljdmc()) && StringUtils.indexOf(noExamineGzljd, bdcXmDO.getGzljdmc()) > -1) {
                message = "false";
                return message;
            }
        }
        return message;
    }

    /**
     * 根据前置验证数据获取相关的其他不动产单元号
     *
     * @param bdcGzYzsjDTO 前置验证实体
     * @return 按查询方式分组的不动产单元号
     */
    private Map<String, List> getBdcdyh(BdcGzYzsjDTO bdcGzYzsjDTO) {
        List bdcdyhList = new ArrayList();
        Map<String, List> bdcdyhMap = new HashMap<String, List>();
        // A null item yields an empty map, so the caller's unit loop does nothing for it.
        if (bdcGzYzsjDTO != null) {
            String bdcdyh = bdcGzYzsjDTO.getBdcdyh();
            bdcdyhList.add(bdcdyh);
            // The "bdc" group holds the item's own unit number. Each put below stores whatever
            // list its lookup returns under a fixed key, and that key is later passed to
            // queryTsxxService as the route name.
            bdcdyhMap.put("bdc", bdcdyhList);

            //根据不动产地籍号查询
            bdcdyhMap.put("bdcdjh", queryBdcdyhService.queryBdcdyhByBdcDjh(bdcGzYzsjDTO));
            //根据房产档案号查询
            bdcdyhMap.put("bdcfcdah", queryBdcdyhService.queryBdcdyhByFcdah(bdcGzYzsjDTO));
            //根据地籍号查询
            bdcdyhMap.put("bdcdjhs", queryBdcdyhService.queryBdcdyhByDjh(bdcGzYzsjDTO));
            //根据地籍号查询所在宗地的不动产单元号
            bdcdyhMap.put("bdcszzd", queryBdcdyhService.queryZdBdcdyhByDjh(bdcGzYzsjDTO));
            //根据权籍房屋编码查询
            bdcdyhMap.put("qjfwbm", queryBdcdyhService.queryBdcdyhByFwbm(bdcGzYzsjDTO));
            //根据房屋调查表主键查询
            bdcdyhMap.put("fwdcbindex", queryBdcdyhService.queryBdcdyhByFwdcbIndex(bdcGzYzsjDTO));
            //根据房屋调查表主键查询所在宗地的不动产单元号
            bdcdyhMap.put("ljzszzd", queryBdcdyhService.queryZdBdcdyhByFwdcbIndex(bdcGzYzsjDTO));
            //根据房屋调查表主键及地籍号查询
            bdcdyhMap.put("qjdjh", queryBdcdyhService.queryBdcdyhByFwdcbIndexDjh(bdcGzYzsjDTO));
            //根据房屋调查表主键及房屋编码查询
            bdcdyhMap.put("ljzfcdah", queryBdcdyhService.queryBdcdyhByFwdcbIndexFwbm(bdcGzYzsjDTO));
            //根据权籍房产档案号查询
            bdcdyhMap.put("qjfcdah", queryBdcdyhService.queryBdcdyhByQjFcdah(bdcGzYzsjDTO));
        }
        return bdcdyhMap;
    }
}

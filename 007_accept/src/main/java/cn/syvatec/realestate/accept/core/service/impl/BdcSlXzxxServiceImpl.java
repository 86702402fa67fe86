/*
 * Stores, looks up and deletes correction-info records (BdcSlXzxxDO) through the generic entity
 * mapper, and creates them when a correction workflow instance is started. initFdjywxx builds one
 * record per accepted project that has a previous-project link, or a single record from the DTO's
 * own fields when there are no accepted projects or the source is XZLY_WSJ, then inserts them all
 * in one batch. For two correction sources it first resolves the previous project's djxl with
 * dealYxmDjxl and passes it to insertCshKgsl, which adds a switch-instance record for that project
 * if it has none. getInterfaceCode reports which workflow definition ids this handler serves.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.config.FdjywConfig;
import cn.syvatec.realestate.accept.core.service.BdcSlFdjywService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmLsgxService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.accept.core.service.BdcSlXzxxService;
import cn.syvatec.realestate.common.core.domain.BdcCshFwkgDO;
import cn.syvatec.realestate.common.core.domain.BdcCshFwkgSlDO;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.BdcXmLsgxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXzxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.accept.BdcSlXzxxQO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmLsgxQO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;
import cn.syvatec.realestate.common.core.service.feign.init.BdcCshXtPzFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcLsgxFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.CheckParameter;
import cn.syvatec.realestate.common.util.CommonConstantUtils;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 修正信息受理服务实现类
 */
@Service
public class BdcSlXzxxServiceImpl implements BdcSlFdjywService, BdcSlXzxxService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcSlXzxxServiceImpl.class);

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    BdcSlXmService bdcSlXmService;

    @Autowired
    BdcXmFeignService bdcXmFeignService;

    @Autowired
    FdjywConfig fdjywConfig;

    @Autowired
    BdcSlXmLsgxService bdcSlXmLsgxService;

    @Autowired
    BdcCshXtPzFeignService bdcCshXtPzFeignService;

    @Autowired
    BdcLsgxFeignService bdcLsgxFeignService;

    @Override
    public BdcSlXzxxDO queryBdcSlXzxx(BdcSlXzxxDO bdcSlXzxxDO) {
        List<BdcSlXzxxDO> bdcSlXzxxDOList = new ArrayList<>(1);
        // The preallocated list above is discarded here; only the mapper's result is used.
        bdcSlXzxxDOList = entityMapper.selectByObj(bdcSlXzxxDO);
        if (CollectionUtils.isNotEmpty(bdcSlXzxxDOList)) {
            return bdcSlXzxxDOList.get(0);
        }
        return new BdcSlXzxxDO();
    }

    @Override
    public BdcSlXzxxDO saveBdcSlXzxx(BdcSlXzxxDO bdcSlXzxxDO) {
        // A blank id marks a new record: the id is generated and set on the caller's object before
        // the insert, so the returned object carries it; otherwise the row is updated by primary
        // key.
        if (StringUtils.isBlank(bdcSlXzxxDO.getXzxxid())) {
            bdcSlXzxxDO.setXzxxid(UUIDGenerator.generate16());
            entityMapper.insertSelective(bdcSlXzxxDO);
        } else {
            entityMapper.updateByPrimaryKeySelective(bdcSlXzxxDO);
        }
        return bdcSlXzxxDO;
    }

    @Override
    public int deleteBdcSlXzxx(String Xzxxid, String xmid) {
        if (StringUtils.isNotBlank(Xzxxid)) {
            return entityMapper.deleteByPrimaryKey(BdcSlXzxxDO.class, Xzxxid);
        }
        if (StringUtils.isNotBlank(xmid)) {
            Example example = new Example(BdcSlXzxxDO.class);
            example.createCriteria().andEqualTo("xmid", xmid);
            return entityMapper.deleteByExample(example);
        }
        return -1;
    }

    @Override
    public void deleteBdcSlXzxxByGzlslid(String gzlslid) {
        // A blank gzlslid deletes nothing, so an empty condition can never reach deleteByExample.
        if (StringUtils.isNotBlank(gzlslid)) {
            Example example = new Example(BdcSlXzxxDO.class);
            example.createCriteria().andEqualTo("gzlslid", gzlslid);
            entityMapper.deleteByExample(example);
        }
    }

    @Override
    public void cshBdcXzxx(String processInsId, BdcSlCshDTO bdcSlCshDTO) {

    }

    /**
     * Returns the workflow definition ids configured under "xzlc", or the literal "xzlc" itself
     * when none are configured; the LinkedHashSet keeps the configured order and drops duplicates.
     */
    public Set<String> getInterfaceCode() {
        Set<String> set = new LinkedHashSet<>(2);
        List<String> xzlcGzldyidList = fdjywConfig.getFdjywlcDyidList("xzlc");
        if (CollectionUtils.isNotEmpty(xzlcGzldyidList)) {
            set.addAll(xzlcGzldyidList);
        } else {
            set.add("xzlc");
        }
        return set;
    }

    @Override
    public List<BdcSlXzxxDO> listBdcSlXzxx(BdcSlXzxxQO bdcSlXzxxQO) {
        // When CheckParameter finds no query field set, the call fails with
        // MissingArgumentException instead of running an unfiltered query.
        if (!CheckParameter.checkAnyParameter(bdcSlXzxxQO)) {
            throw new MissingArgumentException("缺失查询参数" + bdcSlXzxxQO.toString());
        }
        BdcSlXzxxDO bdcSlXzxxDO = new BdcSlXzxxDO();
        // Same-named properties are copied onto an entity so the mapper can match on them.
        BeanUtils.copyProperties(bdcSlXzxxQO,bdcSlXzxxDO);
        List<BdcSlXzxxDO> bdcSlXzxxDOList = new ArrayList<>(1);
        bdcSlXzxxDOList = entityMapper.selectByObj(bdcSlXzxxDO);
        if (CollectionUtils.isNotEmpty(bdcSlXzxxDOList)) {
            return bdcSlXzxxDOList;
        }
        // No match yields an empty list, not null.
        return Collections.emptyList();
    }

    @Override
    public void initFdjywxx(BdcSlCshDTO bdcSlCshDTO) {
        List<BdcSlXzxxDO> bdcSlXzxxDOList = new ArrayList<>(1);
        // A blank gzlslid inserts nothing at all.
        if (StringUtils.isNotBlank(bdcSlCshDTO.getGzlslid())) {
            //修正流程读取上一手的数据
            List<BdcSlXmDO> bdcSlXmDOLsit = bdcSlXmService.listBdcSlXmByGzlslid(bdcSlCshDTO.getGzlslid());
            LOGGER.info("当前修正来源{}", bdcSlCshDTO.getXzly());
            // Previous-project data is used only when the workflow has accepted projects and the
            // source is not XZLY_WSJ; otherwise the else branch builds one record from the DTO.
            if (CollectionUtils.isNotEmpty(bdcSlXmDOLsit) && !Objects.equals(CommonConstantUtils.XZLY_WSJ, bdcSlCshDTO.getXzly())) {
                for (BdcSlXmDO bdcSlXmDO : bdcSlXmDOLsit) {
                    // Projects with no previous-project link produce no record; only the first
                    // link's yxmid is used.
                    List<BdcSlXmLsgxDO> bdcSlXmLsgxDOList = bdcSlXmLsgxService.listBdcSlXmLsgx(bdcSlXmDO.getXmid(), "", CommonConstantUtils.SF_F_DM);
                    if (CollectionUtils.isNotEmpty(bdcSlXmLsgxDOList)) {
                        BdcSlXzxxDO bdcSlXzxxDO = new BdcSlXzxxDO();
                        bdcSlXzxxDO.setYxmid(bdcSlXmLsgxDOList.get(0).getYxmid());
                        bdcSlXzxxDO.setBdcqzh(bdcSlXmDO.getYbdcqz());
                        bdcSlXzxxDO.setZl(bdcSlXmDO.getZl());
                        bdcSlXzxxDO.setGzlslid(bdcSlCshDTO.getGzlslid());
                        bdcSlXzxxDO.setQlr(bdcSlXmDO.getQlr());
                        // blfs is 2 for records built from previous-project data and 1 for the
                        // record built from the DTO fields.
                        bdcSlXzxxDO.setBlfs(2);
                        bdcSlXzxxDO.setXzxxid(UUIDGenerator.generate16());
                        bdcSlXzxxDO.setXzly(bdcSlCshDTO.getXzly());
                        //修正来源为行政调整的时候顺带检查原项目的登记小类
                        if (Objects.equals(CommonConstantUtils.XZLY_XZTZ, bdcSlCshDTO.getXzly())) {
                            // The switch-instance check uses the linked previous project, before
                            // any in-progress project below can replace yxmid.
                            String djxl = dealYxmDjxl(bdcSlXmLsgxDOList.get(0).getYxmid());
                            //上一手数据缺少初始化开关实例时补充
                            insertCshKgsl(bdcSlXmLsgxDOList.get(0).getYxmid(), djxl);
                            //该不动产单元存在在办项目时，改用在办项目的数据
                            BdcXmQO bdcXmQO = new BdcXmQO();
                            bdcXmQO.setBdcdyh(bdcSlXmDO.getBdcdyh());
                            bdcXmQO.setAjzt(CommonConstantUtils.AJZT_ZB_DM);
                            // Looks up projects on the same bdcdyh in state AJZT_ZB_DM; if any
                            // exist, the first one replaces the record's yxmid, bdcqzh, zl and
                            // qlr, and the source becomes XZLY_XZTZ_ZZBL.
                            List<BdcXmDO> bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
                            if (CollectionUtils.isNotEmpty(bdcXmDOList)) {
                                LOGGER.info("当前选择台账数据存在正在办理业务{},修正来源调整为4",bdcXmDOList.get(0).getSlbh());
                                bdcSlXzxxDO.setYxmid(bdcXmDOList.get(0).getXmid());
                                bdcSlXzxxDO.setBdcqzh(bdcXmDOList.get(0).getBdcqzh());
                                bdcSlXzxxDO.setZl(bdcXmDOList.get(0).getZl());
                                bdcSlXzxxDO.setQlr(bdcXmDOList.get(0).getQlr());
                                bdcSlXzxxDO.setXzly(CommonConstantUtils.XZLY_XZTZ_ZZBL);
                            }
                        }
                        //流程内初始化
                        if (Objects.equals(CommonConstantUtils.XZLY_LCNCJ, bdcSlCshDTO.getXzly())) {
                            BdcXmLsgxQO bdcXmLsgxQO = new BdcXmLsgxQO();
                            bdcXmLsgxQO.setXmid(bdcSlXzxxDO.getYxmid());
                            List<BdcXmLsgxDO> bdcXmLsgxDOList = bdcLsgxFeignService.listXmLsgxByXmid(bdcXmLsgxQO);
                            if (CollectionUtils.isNotEmpty(bdcXmLsgxDOList)) {
                                LOGGER.info("当前修正来源{},现势数据xmid{}", 2, bdcXmLsgxDOList.get(0).getYxmid());
                                String djxl = dealYxmDjxl(bdcXmLsgxDOList.get(0).getYxmid());
                                //上一手数据缺少初始化开关实例时补充
                                insertCshKgsl(bdcXmLsgxDOList.get(0).getYxmid(), djxl);
                            }
                        }
                        bdcSlXzxxDOList.add(bdcSlXzxxDO);
                    }
                }
            } else {
                BdcSlXzxxDO bdcSlXzxxDO = new BdcSlXzxxDO();
                bdcSlXzxxDO.setQlr(bdcSlCshDTO.getCdqlr());
                bdcSlXzxxDO.setBdcqzh(bdcSlCshDTO.getCdcqzh());
                bdcSlXzxxDO.setZl(bdcSlCshDTO.getCdzl());
                bdcSlXzxxDO.setBlfs(1);
                bdcSlXzxxDO.setGzlslid(bdcSlCshDTO.getGzlslid());
                // Records from the DTO's cd fields always get source 3 and blfs 1.
                bdcSlXzxxDO.setXzly(3);
                bdcSlXzxxDO.setXzxxid(UUIDGenerator.generate16());
                bdcSlXzxxDOList.add(bdcSlXzxxDO);
            }
        }

        if (CollectionUtils.isNotEmpty(bdcSlXzxxDOList)) {
            // All records go in one batch insert, which is skipped when the list is empty.
            entityMapper.insertBatchSelective(bdcSlXzxxDOList);
        }
    }

    /**
     * Acts only when the project has no switch instance or one with a blank id; the new instance
     * copies the fields of the switch config for djxl and takes yxmid as its id, tying it to that
     * project; with no config for djxl only an error is logged.
     */
    public void insertCshKgsl(String yxmid, String djxl) {
        BdcCshFwkgSlDO bdcCshFwkgSlDO = bdcXmFeignService.queryFwkgsl(yxmid);
        if (Objects.isNull(bdcCshFwkgSlDO) || StringUtils.isBlank(bdcCshFwkgSlDO.getId())) {
            LOGGER.warn("修正流程的上一手数据xmid{}没有对应的初始化开关实例数据,手动新增,登记小类为{}", yxmid, djxl);
            BdcCshFwkgDO bdcCshFwkgDO = bdcCshXtPzFeignService.queryBdcCshFwKgDO(djxl);
            if (Objects.nonNull(bdcCshFwkgDO)) {
                BdcCshFwkgSlDO cshFwkgSlDO = new BdcCshFwkgSlDO();
                cshFwkgSlDO.setYwrsjly(bdcCshFwkgDO.getYwrsjly());
                cshFwkgSlDO.setSfsczs(bdcCshFwkgDO.getSfsczs());
                cshFwkgSlDO.setDjxl(bdcCshFwkgDO.getDjxl());
                cshFwkgSlDO.setSfzxyql(bdcCshFwkgDO.getSfzxyql());
                cshFwkgSlDO.setQlsjly(bdcCshFwkgDO.getQlsjly());
                cshFwkgSlDO.setSfscql(bdcCshFwkgDO.getSfscql());
                cshFwkgSlDO.setZszl(bdcCshFwkgDO.getZszl());
                cshFwkgSlDO.setYwrsjly(bdcCshFwkgDO.getYwrsjly());
                cshFwkgSlDO.setId(yxmid);
                bdcXmFeignService.insertBdcCshFwkgSl(cshFwkgSlDO);
            } else {
                LOGGER.error("当前登记小类未配置初始化开关实例{}", djxl);
            }
        }
    }

    /**
     * Returns the first matching project's djxl when it is numeric; otherwise builds djlx plus
     * qllx padded to two digits plus "01", writes it back to the project and returns it (djlx 2,
     * qllx 4 gives "20401"); with no project found it returns an empty string.
     */
    public String dealYxmDjxl(String yxmid) {
        StringBuffer djxl = new StringBuffer();
        BdcXmQO bdcXmQO = new BdcXmQO(yxmid);
        List<BdcXmDO> bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
        if (CollectionUtils.isNotEmpty(bdcXmDOList)) {
            LOGGER.error("修正上一手数据xmid{}对应的登记小类:{}", yxmid, bdcXmDOList.get(0).getDjxl());
            //登记小类非数字时，按登记类型+两位权利类型+01生成并回写到项目
            if (StringUtils.isNumeric(bdcXmDOList.get(0).getDjxl())) {
                return bdcXmDOList.get(0).getDjxl();
            } else {
                BdcXmDO bdcXmDO = bdcXmDOList.get(0);
                bdcXmDO.setDjxl(String.valueOf(djxl.append(bdcXmDO.getDjlx()).append(String.format("%02d", bdcXmDO.getQllx()))
                        .append("01")));
                LOGGER.error("修正上一手数据受理编号{}，项目id{}，对应登记小类非数字，程序自动转换为{}", bdcXmDO.getSlbh(), bdcXmDO.getXmid(), bdcXmDO.getDjxl());
                bdcXmFeignService.updateBdcXm(bdcXmDO);
            }
        }
        return djxl.toString();
    }

}

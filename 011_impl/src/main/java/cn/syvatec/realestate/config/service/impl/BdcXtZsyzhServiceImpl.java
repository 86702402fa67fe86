/*
 * Manages printed certificate-number records: paged listing, bulk generation of a number range,
 * editing, deletion by id, and voiding one number with a usage-detail row. Generation first checks
 * required fields and range order. It then asks countYzh about the input and stops on any non-zero
 * count. Only after that does it build one record per number and insert them in batches of 1000.
 * Creator and user fields come from the current user supplied by UserManagerUtils.
 */
package cn.syvatec.realestate.config.service.impl;

import cn.syvatec.gtc.sso.domain.dto.UserDto;
import cn.syvatec.realestate.common.core.domain.certificate.BdcYzhDO;
import cn.syvatec.realestate.common.core.domain.certificate.BdcYzhsymxDO;
import cn.syvatec.realestate.common.core.enums.BdcZssyqkEnum;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.ex.EntityExistsException;
import cn.syvatec.realestate.common.core.qo.config.BdcYzhQO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.core.vo.config.ui.BdcYzhVO;
import cn.syvatec.realestate.common.util.StringToolUtils;
import cn.syvatec.realestate.common.util.UUIDGenerator;
import cn.syvatec.realestate.common.util.UserManagerUtils;
import cn.syvatec.realestate.config.core.mapper.BdcXtZsyzhMapper;
import cn.syvatec.realestate.config.service.BdcXtZsyzhService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BdcXtZsyzhServiceImpl implements BdcXtZsyzhService {
    @Autowired
    private Repo repo;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcXtZsyzhMapper bdcXtZsyzhMapper;
    @Autowired
    private UserManagerUtils userManagerUtils;

    /**
     * 系统配置-配置证号模报表-分页查询
     *
     * @param pageable
     * @param bdcYzhQO
     */
    @Override
    public Page<BdcYzhDO> listBdcXtZsyzh(Pageable pageable, BdcYzhQO bdcYzhQO) {
        return this.repo.selectPaging("listBdcXtZsyzhByPageOrder", bdcYzhQO, pageable);
    }

    /**
     * 系统配置-配置证号模报表-生成证号
     *
     * @param bdcYzhVO
     * @return 生成数量
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int generateBdcZsyzh(BdcYzhVO bdcYzhVO) {
        // nf, sqdm and qxdm must be non-empty strings, and zslx, bhws, qsbh and jsbh must be
        // present, before any range arithmetic uses them.
        if (StringToolUtils.existItemNullOrEmpty(bdcYzhVO.getNf(), bdcYzhVO.getSqdm(), bdcYzhVO.getQxdm()) || StringToolUtils.existIntegerItemNullOrEmpty(bdcYzhVO.getZslx(), bdcYzhVO.getBhws(), bdcYzhVO.getQsbh(), bdcYzhVO.getJsbh())) {
            throw new NullPointerException("证书印制号模板存在必填项为空问题！");
        }
        // Equal start and end numbers are allowed and produce a single record.
        if (bdcYzhVO.getQsbh() > bdcYzhVO.getJsbh()) {
            throw new AppException("错误：证书印制号模板起始编号大于结束编号！");
        }
        // Any existing match for the requested input aborts before anything is inserted.
        int num = bdcXtZsyzhMapper.countYzh(bdcYzhVO);
        if (num > 0) {
            throw new EntityExistsException("指定区间范围的部分证书印制号已经存在！");
        }

        UserDto userDTO = userManagerUtils.getCurrentUser();
        String userName = null;
        String userId = null;
        // With no current user, cjr and cjrid are left null and generation still proceeds.
        if (null != userDTO) {
            userName = userDTO.getAlias();
            userId = userDTO.getId();
        }

        // The range is inclusive; e.g. qsbh 1 and jsbh 2500 give 2500. That value is the list
        // capacity and also the method's return value.
        int size = bdcYzhVO.getJsbh() - bdcYzhVO.getQsbh() + 1;
        List<BdcYzhDO> bdcYzhDOList = new ArrayList<>(size);

        for (int qsbh = bdcYzhVO.getQsbh(); qsbh <= bdcYzhVO.getJsbh(); qsbh++) {
            BdcYzhDO bdcYzhDO = new BdcYzhDO();
            bdcYzhDO.setYzhid(UUIDGenerator.generate());
            bdcYzhDO.setNf(bdcYzhVO.getNf());
            bdcYzhDO.setQxdm(bdcYzhVO.getQxdm());
            bdcYzhDO.setZslx(bdcYzhVO.getZslx());
            bdcYzhDO.setQzysxlh(getQzysxlh(bdcYzhVO, qsbh));
            // Every generated number starts in the YLY usage state.
            bdcYzhDO.setSyqk(BdcZssyqkEnum.YLY.getCode());
            bdcYzhDO.setCjr(userName);
            bdcYzhDO.setCjrid(userId);
            bdcYzhDO.setCjsj(new Date());
            bdcYzhDO.setLqbm(bdcYzhVO.getLqbm());
            bdcYzhDO.setLqbmid(bdcYzhVO.getLqbmid());
            bdcYzhDO.setLqr(bdcYzhVO.getLqr());
            bdcYzhDO.setLqrid(bdcYzhVO.getLqrid());
            bdcYzhDOList.add(bdcYzhDO);

            // 每满1000条批量插入一次
            if (bdcYzhDOList.size() >= 1000) {
                entityMapper.insertBatchSelective(bdcYzhDOList);
                bdcYzhDOList.clear();
            }
        }

        // Inserts the remainder that did not fill a full batch; it is skipped when the count was
        // an exact multiple of 1000.
        if (CollectionUtils.isNotEmpty(bdcYzhDOList)) {
            entityMapper.insertBatchSelective(bdcYzhDOList);
        }
        return size;
    }

    /**
     * 获取权证印制编号：编号左补0至编号位数，再以省区代码替换开头部分
     *
     * @param bdcYzhVO
     * @param qsbh 当前编号
     * @return 权证印制序列号
     */
    private String getQzysxlh(BdcYzhVO bdcYzhVO, int qsbh) {
        // Example: qsbh 42, bhws 8 and sqdm "32" pad to "00000042", then the first two characters
        // become "32", giving "32000042". The padded string must be at least as long as sqdm, or
        // substring throws.
        String qzysxlh = String.valueOf(qsbh);
        if (qzysxlh.length() < bdcYzhVO.getBhws()) {
            do {
                // join with no separator just prefixes one "0" per pass; numbers already bhws
                // digits or longer are not padded.
                qzysxlh = StringUtils.join("0", qzysxlh);
            } while (qzysxlh.length() < bdcYzhVO.getBhws());
        }
        return bdcYzhVO.getSqdm() + qzysxlh.substring(bdcYzhVO.getSqdm().length());
    }

    /**
     * 系统配置-配置证号模报表-保存证号信息
     *
     * @param bdcYzhDO
     * @return 更新数量
     */
    @Override
    public int saveBdcZsyzh(BdcYzhDO bdcYzhDO) {
        // zslx is checked separately because it is not a string.
        if (StringToolUtils.existItemNullOrEmpty(bdcYzhDO.getNf(), bdcYzhDO.getQxdm(), bdcYzhDO.getQzysxlh()) || null == bdcYzhDO.getZslx() ) {
            throw new NullPointerException("证书印制号模板存在必填项为空问题！");
        }

        //查看指定证号是否已被其他记录使用
        Example example = new Example(BdcYzhDO.class);
        example.createCriteria().andEqualTo("qzysxlh", bdcYzhDO.getQzysxlh());
        List<BdcYzhDO> bdcYzhDOList = entityMapper.selectByExample(example);
        // Another record with the same qzysxlh but a different yzhid blocks the save; a match on
        // the same yzhid is the record itself.
        if (CollectionUtils.isNotEmpty(bdcYzhDOList) && null != bdcYzhDOList.get(0) && !StringUtils.equals(bdcYzhDO.getYzhid(), bdcYzhDOList.get(0).getYzhid())) {
            throw new EntityExistsException("指定证书印制号已经存在！");
        }

        // The selective update keys on yzhid and leaves columns whose fields are null unchanged.
        return entityMapper.updateByPrimaryKeySelective(bdcYzhDO);
    }

    /**
     * 系统配置-配置证号模-删除证号
     *
     * @param bdcYzhDOList
     * @return 删除数量
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int deleteBdcZsyzh(List<BdcYzhDO> bdcYzhDOList) {
        if (CollectionUtils.isEmpty(bdcYzhDOList)) {
            return 0;
        }
        int count = 0;
        for (BdcYzhDO bdcYzhDO : bdcYzhDOList) {
            // Only yzhid is used; other fields of each element are ignored, and missing rows add 0
            // to the count.
            count += entityMapper.deleteByPrimaryKey(BdcYzhDO.class, bdcYzhDO.getYzhid());
        }
        return count;
    }

    /**
     * 作废证书印制号，并记录使用明细
     *
     * @param bdcYzhsymxDO
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteBdcZsyzh(BdcYzhsymxDO bdcYzhsymxDO) {
        // The detail row gets a new id, the current user, the current time and the ZF state.
        bdcYzhsymxDO.setYzhsymxid(UUIDGenerator.generate());
        bdcYzhsymxDO.setSyr(userManagerUtils.getCurrentUser().getAlias());
        bdcYzhsymxDO.setSyrid(userManagerUtils.getCurrentUser().getId());
        bdcYzhsymxDO.setSysj(new Date());
        bdcYzhsymxDO.setSyqk(BdcZssyqkEnum.ZF.getCode());

        List<String> slbhList = bdcXtZsyzhMapper.listBdcXmSlbhByZsyzh(bdcYzhsymxDO.getYzhid());
        // The first slbh found for this number is recorded only when it is non-blank.
        if (CollectionUtils.isNotEmpty(slbhList) && StringUtils.isNotBlank(slbhList.get(0))) {
            bdcYzhsymxDO.setSlbh(slbhList.get(0));
        }

        // 插入使用明细
        entityMapper.insertSelective(bdcYzhsymxDO);

        // 更新使用情况
        BdcYzhDO bdcYzhDO = new BdcYzhDO();
        bdcYzhDO.setYzhid(bdcYzhsymxDO.getYzhid());
        bdcYzhDO.setSyqk(BdcZssyqkEnum.ZF.getCode());

        entityMapper.updateByPrimaryKeySelective(bdcYzhDO);
    }
}

/*
 * Keeps issuance records in the certificate rows themselves. Collector, issuer, issue time and
 * remark are written through selective updates of a fresh BdcZsDO that holds only the ID and the
 * changed fields. Reads take project rows from listFzjlXm, by xmid or by gzlslid with the other
 * left null, and attach the matching certificates through fillZs. The sfhb flag widens a call from
 * one project to the whole workflow instance.
 */
package cn.syvatec.realestate.certificate.service.impl;

import cn.syvatec.gtc.sso.domain.dto.UserDto;
import cn.syvatec.realestate.certificate.core.mapper.BdcZsMapper;
import cn.syvatec.realestate.certificate.service.BdcFzjlService;
import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlDTO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlZsDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 发证记录：项目的证书及其领证人、发证人、备注，存于证书表
 */
@Service
public class BdcFzjlServiceImpl implements BdcFzjlService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcZsMapper bdcZsMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFzjlLzr(List<BdcFzjlZsDTO> bdcFzjlZsDTOList) {
        // Null or empty input updates nothing and returns 0. Entries with a blank zsid are
        // skipped, and the result sums the row counts that the updates report.
        if (CollectionUtils.isEmpty(bdcFzjlZsDTOList)) {
            return 0;
        }
        int count = 0;
        for (BdcFzjlZsDTO fzjlZsDTO : bdcFzjlZsDTOList) {
            if (StringUtils.isNotBlank(fzjlZsDTO.getZsid())) {
                BdcZsDO bdcZsDO = new BdcZsDO();
                bdcZsDO.setZsid(fzjlZsDTO.getZsid());
                bdcZsDO.setLzr(fzjlZsDTO.getLzr());
                bdcZsDO.setLzrzjh(fzjlZsDTO.getLzrzjh());
                count += entityMapper.updateByPrimaryKeySelective(bdcZsDO);
            }
        }
        return count;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFzjlBz(String xmid, boolean sfhb, String bz) {
        // Returns the number of certificates found, not the rows the updates report. With sfhb, an
        // unknown project yields no certificates and returns 0.
        List<BdcZsDO> zsList = listZs(xmid, sfhb);
        for (BdcZsDO zs : zsList) {
            BdcZsDO bdcZsDO = new BdcZsDO();
            bdcZsDO.setZsid(zs.getZsid());
            bdcZsDO.setBz(bz);
            entityMapper.updateByPrimaryKeySelective(bdcZsDO);
        }
        return zsList.size();
    }

    @Override
    public BdcFzjlDTO queryFzjl(String xmid) {
        // Only the first project row is used, and when there is no row the method returns null
        // rather than an empty record.
        List<BdcFzjlDTO> xmList = bdcZsMapper.listFzjlXm(xmid, null);
        if (CollectionUtils.isEmpty(xmList)) {
            return null;
        }
        BdcZsQO bdcZsQO = new BdcZsQO();
        bdcZsQO.setXmid(xmid);
        return fillZs(xmList.get(0), bdcZsMapper.listBdcZs(bdcZsQO));
    }

    @Override
    public BdcFzjlDTO queryHbFzjl(String gzlslid) {
        // Certificates are selected by gzlslid, so the single record returned carries every
        // certificate of the instance under the first project row.
        List<BdcFzjlDTO> xmList = bdcZsMapper.listFzjlXm(null, gzlslid);
        if (CollectionUtils.isEmpty(xmList)) {
            return null;
        }
        BdcZsQO bdcZsQO = new BdcZsQO();
        bdcZsQO.setGzlslid(gzlslid);
        return fillZs(xmList.get(0), bdcZsMapper.listBdcZs(bdcZsQO));
    }

    @Override
    public List<BdcFzjlDTO> queryListBdcFzjl(String gzlslid, boolean sfhb) {
        // With sfhb the result is one combined record or an empty list. Otherwise there is one
        // record per project row, each rebuilt through queryFzjl, which costs two more queries per
        // project.
        if (sfhb) {
            BdcFzjlDTO hbFzjl = queryHbFzjl(gzlslid);
            return hbFzjl == null ? Collections.<BdcFzjlDTO>emptyList() : Collections.singletonList(hbFzjl);
        }
        List<BdcFzjlDTO> result = new ArrayList<>();
        for (BdcFzjlDTO xm : bdcZsMapper.listFzjlXm(null, gzlslid)) {
            result.add(queryFzjl(xm.getXmid()));
        }
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateFzr(String gzlslid, UserDto userDto) {
        // Both arguments are checked before any query. Every certificate of the instance gets the
        // user's alias as fzr, the user's id as fzrid, and the same fzsj, taken once before the
        // loop.
        if (StringUtils.isBlank(gzlslid) || userDto == null) {
            throw new MissingArgumentException("工作流实例ID与发证人不能为空！");
        }
        BdcZsQO bdcZsQO = new BdcZsQO();
        bdcZsQO.setGzlslid(gzlslid);
        List<BdcZsDO> zsList = bdcZsMapper.listBdcZs(bdcZsQO);
        Date fzsj = new Date();
        for (BdcZsDO zs : zsList) {
            BdcZsDO bdcZsDO = new BdcZsDO();
            bdcZsDO.setZsid(zs.getZsid());
            bdcZsDO.setFzr(userDto.getAlias());
            bdcZsDO.setFzrid(userDto.getId());
            bdcZsDO.setFzsj(fzsj);
            entityMapper.updateByPrimaryKeySelective(bdcZsDO);
        }
        return zsList.size();
    }

    private List<BdcZsDO> listZs(String xmid, boolean sfhb) {
        BdcZsQO bdcZsQO = new BdcZsQO();
        if (sfhb) {
            // Looks up the project to learn its gzlslid; an unknown project returns an empty list
            // without querying certificates.
            List<BdcFzjlDTO> xmList = bdcZsMapper.listFzjlXm(xmid, null);
            if (CollectionUtils.isEmpty(xmList)) {
                return Collections.emptyList();
            }
            bdcZsQO.setGzlslid(xmList.get(0).getGzlslid());
        } else {
            bdcZsQO.setXmid(xmid);
        }
        return bdcZsMapper.listBdcZs(bdcZsQO);
    }

    private static BdcFzjlDTO fillZs(BdcFzjlDTO fzjl, List<BdcZsDO> zsList) {
        List<BdcFzjlZsDTO> fzjlZsList = new ArrayList<>(zsList.size());
        for (BdcZsDO zs : zsList) {
            BdcFzjlZsDTO fzjlZs = new BdcFzjlZsDTO();
            fzjlZs.setZsid(zs.getZsid());
            fzjlZs.setBdcqzh(zs.getBdcqzh());
            fzjlZs.setQlr(zs.getQlr());
            fzjlZs.setLzr(zs.getLzr());
            fzjlZs.setLzrzjh(zs.getLzrzjh());
            fzjlZsList.add(fzjlZs);
            // While fzr is still null, each certificate overwrites fzr, fzsj and bz. They
            // therefore end up from the first certificate with a non-null fzr, or from the last
            // certificate if none has one. For example, fzr values null, "u" and "v" give the
            // second certificate's fzr, fzsj and bz. A record that already had fzr keeps its own
            // values.
            if (fzjl.getFzr() == null) {
                fzjl.setFzr(zs.getFzr());
                fzjl.setFzsj(zs.getFzsj());
                fzjl.setBz(zs.getBz());
            }
        }
        fzjl.setBdcFzjlZsDTOList(fzjlZsList);
        return fzjl;
    }
}

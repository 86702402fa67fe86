/*
 * Stores BdcSlJyxxDO rows through the generic EntityMapper and pulls contract, filing,
 * purchase-restriction and maintenance-fund data from ExchangeInterfaceFeignService by interface
 * name. Remote results pass through request, which turns the untyped response into the wanted DTO
 * via a JSON round trip. Filing results land locally through dealFsssBaxx, which copies htbh, fwyt
 * and jyje into the project's first row or a new one; the import, handle and query-by-htbh paths
 * all funnel into it. Partial updates go through merge, which overlays JSON values on a row while
 * pinning its jyxxid and xmid, and djxlMatches gates those updates on the project's djxl.
 */
package cn.syvatec.realestate.accept.core.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlJyxxService;
import cn.syvatec.realestate.accept.core.service.BdcSlSqrService;
import cn.syvatec.realestate.accept.core.service.BdcSlXmService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJyxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSqrDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.dto.accept.FcjyBaxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxHttpResponseDTO;
import cn.syvatec.realestate.common.core.qo.BaseQO;
import cn.syvatec.realestate.common.core.qo.accept.FcjyxxQO;
import cn.syvatec.realestate.common.core.service.feign.exchange.ExchangeInterfaceFeignService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.CommonConstantUtils;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 受理交易信息。房产交易系统（合同、备案、限购）与维修资金系统经共享交换（exchange-app）的接口查询，
 * 接口名即方法名：queryFcjyHtxx、queryFcjyXgxx、listQlrXgxx、queryHfwxzjJnzt。
 */
@Service
public class BdcSlJyxxServiceImpl implements BdcSlJyxxService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcSlXmService bdcSlXmService;
    @Autowired
    private BdcSlSqrService bdcSlSqrService;
    /**
     * Each remote lookup in this class goes through requestInterface with an interface name and a
     * flat string map.
     */
    @Autowired
    private ExchangeInterfaceFeignService exchangeInterfaceFeignService;

    @Override
    public BdcSlJyxxDO saveBdcSlJyxx(BdcSlJyxxDO bdcSlJyxxDO) {
        if (StringUtils.isBlank(bdcSlJyxxDO.getJyxxid())) {
            bdcSlJyxxDO.setJyxxid(UUIDGenerator.generate16());
        }
        // A blank jyxxid is replaced before the call, so saveOrUpdate is always handed a key.
        entityMapper.saveOrUpdate(bdcSlJyxxDO, bdcSlJyxxDO.getJyxxid());
        return bdcSlJyxxDO;
    }

    @Override
    public List<BdcSlJyxxDO> listBdcSlJyxxByXmid(String xmid) {
        // A null xmid becomes an empty string before the equality query, so no null reaches the
        // Example.
        return listBy("xmid", StringUtils.defaultString(xmid));
    }

    @Override
    public BdcSlJyxxDO queryBdcSlJyxxByJyxxid(String jyxxid) {
        return entityMapper.selectByPrimaryKey(BdcSlJyxxDO.class, jyxxid);
    }

    @Override
    public BdcSlJyxxDO insertBdcSlJyxx(BdcSlJyxxDO bdcSlJyxxDO) {
        if (StringUtils.isBlank(bdcSlJyxxDO.getJyxxid())) {
            bdcSlJyxxDO.setJyxxid(UUIDGenerator.generate16());
        }
        entityMapper.insertSelective(bdcSlJyxxDO);
        return bdcSlJyxxDO;
    }

    @Override
    public Integer deleteBdcSlJyxxByJyxxid(String jyxxid) {
        return entityMapper.deleteByPrimaryKey(BdcSlJyxxDO.class, jyxxid);
    }

    @Override
    public Integer deleteBdcSlJyxxByXmid(String xmid) {
        Example example = new Example(BdcSlJyxxDO.class);
        example.createCriteria().andEqualTo("xmid", xmid);
        // Unlike the list methods, xmid is passed through as given, without defaultString.
        return entityMapper.deleteByExample(example);
    }

    @Override
    public XgxxHttpResponseDTO queryFcjyXgxx(String name, String cardNo) {
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("cardNo", cardNo);
        // The keys name and cardNo are what the queryFcjyXgxx interface receives; a null response
        // yields null.
        return request("queryFcjyXgxx", param, XgxxHttpResponseDTO.class);
    }

    @Override
    public FcjyBaxxDTO queryFcjyHtxx(FcjyxxQO fcjyxxQO) {
        Map<String, String> param = new HashMap<>();
        param.put("htbh", fcjyxxQO.getHtbh());
        param.put("fwlx", fcjyxxQO.getFwlx());
        param.put("xmid", fcjyxxQO.getXmid());
        // Null fields of the query object are sent as null map values; a null fcjyxxQO throws
        // NullPointerException.
        return request("queryFcjyHtxx", param, FcjyBaxxDTO.class);
    }

    /**
     * 流程的指定项目（空时为全部项目）的交易信息改为 jsonStr 中的值
     */
    @Override
    public int updateBatchBdcSlJyxx(String gzlslid, String jsonStr, List<String> xmidList) {
        List<String> xmids = xmidList;
        // A null or empty list means every project under gzlslid, e.g. a process with projects A
        // and B updates both.
        if (CollectionUtils.isEmpty(xmids)) {
            xmids = new ArrayList<>();
            for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
                xmids.add(bdcSlXmDO.getXmid());
            }
        }
        int count = 0;
        for (String xmid : xmids) {
            // djxl is null here, so djxlMatches passes every project and no djxl filter applies.
            count += updateSlJyxxByXmid(xmid, jsonStr, null);
        }
        return count;
    }

    /**
     * 项目没有交易信息时新建一条
     */
    @Override
    public int updateXmSlJyxx(String xmid, String jsonStr, String djxl) {
        // With a djxl given, a project whose stored djxl differs, or that does not exist, is
        // skipped and counts 0.
        if (!djxlMatches(xmid, djxl)) {
            return 0;
        }
        if (listBdcSlJyxxByXmid(xmid).isEmpty()) {
            // The new row is built wholly from jsonStr, with jyxxid cleared so insertBdcSlJyxx
            // generates one and xmid forced to this project; the call then counts as 1.
            BdcSlJyxxDO bdcSlJyxxDO = JSON.parseObject(jsonStr, BdcSlJyxxDO.class);
            bdcSlJyxxDO.setJyxxid(null);
            bdcSlJyxxDO.setXmid(xmid);
            insertBdcSlJyxx(bdcSlJyxxDO);
            return 1;
        }
        // Existing rows take the jsonStr values through updateSlJyxxByXmid, which rechecks djxl
        // with the same result.
        return updateSlJyxxByXmid(xmid, jsonStr, djxl);
    }

    @Override
    public int updateSlJyxxByXmid(String xmid, String jsonStr, String djxl) {
        if (!djxlMatches(xmid, djxl)) {
            return 0;
        }
        int count = 0;
        for (BdcSlJyxxDO bdcSlJyxxDO : listBdcSlJyxxByXmid(xmid)) {
            // Every row of the project gets the same values, and the count sums the mapper
            // results, e.g. two rows that both update give 2.
            count += merge(bdcSlJyxxDO, JSON.parseObject(jsonStr));
        }
        return count;
    }

    @Override
    public String queryHfwxzjJnzt(String xmid) {
        Map<String, String> param = new HashMap<>();
        param.put("xmid", xmid);
        List<BdcSlJyxxDO> jyxxList = listBdcSlJyxxByXmid(xmid);
        // Only the first row's htbh, in jyxxid order, is sent; with no rows htbh goes as null.
        param.put("htbh", jyxxList.isEmpty() ? null : jyxxList.get(0).getHtbh());
        Object response = exchangeInterfaceFeignService.requestInterface("queryHfwxzjJnzt", param);
        // Any non-null response is turned into text with String.valueOf, so a structured response
        // arrives as its toString form.
        return response == null ? null : String.valueOf(response);
    }

    @Override
    public List<BdcSlJyxxDO> listBdcSlJyxxByHtbh(String htbh) {
        return listBy("htbh", StringUtils.defaultString(htbh));
    }

    /**
     * 备案信息（合同编号、房屋用途、交易价格）记入项目的交易信息
     */
    @Override
    public void dealFsssBaxx(FcjyBaxxDTO fcjyBaxxDTO, String xmid) {
        // Null filing data or a blank xmid is ignored silently.
        if (fcjyBaxxDTO == null || StringUtils.isBlank(xmid)) {
            return;
        }
        List<BdcSlJyxxDO> jyxxList = listBdcSlJyxxByXmid(xmid);
        // When a project has several rows only the first is rewritten; with none a new row is
        // built, and saveBdcSlJyxx gives it an id.
        BdcSlJyxxDO bdcSlJyxxDO = jyxxList.isEmpty() ? new BdcSlJyxxDO() : jyxxList.get(0);
        bdcSlJyxxDO.setXmid(xmid);
        bdcSlJyxxDO.setHtbh(fcjyBaxxDTO.getHtbh());
        bdcSlJyxxDO.setFwyt(fcjyBaxxDTO.getFwyt());
        bdcSlJyxxDO.setJyje(fcjyBaxxDTO.getJyje());
        saveBdcSlJyxx(bdcSlJyxxDO);
    }

    /**
     * @param sfck 是否仅查看：否时把查到的备案信息记入项目
     */
    @Override
    public Object queryFcjyHtxxByHtbh(String htbh, String fwlx, String xmid, boolean sfck) {
        FcjyxxQO fcjyxxQO = new FcjyxxQO();
        fcjyxxQO.setHtbh(htbh);
        fcjyxxQO.setFwlx(fwlx);
        fcjyxxQO.setXmid(xmid);
        FcjyBaxxDTO fcjyBaxxDTO = queryFcjyHtxx(fcjyxxQO);
        // When sfck is false the lookup is stored through dealFsssBaxx, which skips a null result;
        // either way the DTO, possibly null, is returned.
        if (!sfck) {
            dealFsssBaxx(fcjyBaxxDTO, xmid);
        }
        return fcjyBaxxDTO;
    }

    @Override
    public List<BdcSlJyxxDO> listBdcSlJyxxByXmids(BaseQO baseQO) {
        List<BdcSlJyxxDO> result = new ArrayList<>();
        // Results are concatenated per xmid in list order with one query per xmid; a null query
        // object or empty list gives an empty list.
        if (baseQO != null && CollectionUtils.isNotEmpty(baseQO.getXmidList())) {
            for (String xmid : baseQO.getXmidList()) {
                result.addAll(listBdcSlJyxxByXmid(xmid));
            }
        }
        return result;
    }

    @Override
    public boolean checkHtbhLinked(String htbh, String fwyt) {
        for (BdcSlJyxxDO bdcSlJyxxDO : listBdcSlJyxxByHtbh(htbh)) {
            // A blank fwyt accepts the first row found, so the answer is then just whether htbh
            // has any row; a null htbh is queried as an empty string.
            if (StringUtils.isBlank(fwyt) || StringUtils.equals(fwyt, bdcSlJyxxDO.getFwyt())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateJyxxByHtbh(JSONObject jsonObject, String htbh) {
        for (BdcSlJyxxDO bdcSlJyxxDO : listBdcSlJyxxByHtbh(htbh)) {
            // Each row with this htbh gets the same values; the merge counts are neither summed
            // nor returned.
            merge(bdcSlJyxxDO, jsonObject);
        }
    }

    @Override
    public FcjyBaxxDTO queryFcjyxxWithImport(FcjyxxQO fcjyxxQO) throws Exception {
        FcjyBaxxDTO fcjyBaxxDTO = queryFcjyHtxx(fcjyxxQO);
        // Unlike queryFcjyHtxxByHtbh, this always records the result, using the query object's
        // xmid.
        dealFsssBaxx(fcjyBaxxDTO, fcjyxxQO.getXmid());
        return fcjyBaxxDTO;
    }

    /**
     * 备案信息记入已关联该合同的各项目
     *
     * @param lclx 未用：各流程类型同样处理
     */
    @Override
    public void handleFcjyxx(FcjyBaxxDTO fcjyBaxxDTO, String lclx) throws Exception {
        // fcjyBaxxDTO must be non-null, as its htbh is read before dealFsssBaxx can skip it; each
        // matched row's project has its first row rewritten, so two rows of one project update
        // that same first row twice.
        for (BdcSlJyxxDO bdcSlJyxxDO : listBdcSlJyxxByHtbh(fcjyBaxxDTO.getHtbh())) {
            dealFsssBaxx(fcjyBaxxDTO, bdcSlJyxxDO.getXmid());
        }
    }

    @Override
    public XgxxDTO listQlrXgxx(List<Object> qlrxx) {
        Map<String, String> param = new HashMap<>();
        // The whole qlrxx list is serialized into one JSON string under the qlrxx key.
        param.put("qlrxx", JSON.toJSONString(qlrxx));
        return request("listQlrXgxx", param, XgxxDTO.class);
    }

    /**
     * 流程各项目权利人的限购信息
     */
    @Override
    public List<XgxxDTO> listXgxx(String gzlslid) {
        List<XgxxDTO> result = new ArrayList<>();
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmService.listBdcSlXmByGzlslid(gzlslid)) {
            // Only applicants of the QLRLB_QLR_DM category are queried, one remote call per
            // applicant per project, e.g. two projects with two such applicants each make four
            // calls.
            for (BdcSlSqrDO sqr : bdcSlSqrService.listBdcSlSqrByXmid(bdcSlXmDO.getXmid(), String.valueOf(CommonConstantUtils.QLRLB_QLR_DM))) {
                XgxxHttpResponseDTO response = queryFcjyXgxx(sqr.getSqrmc(), sqr.getZjh());
                // A null response or data list contributes nothing to the result.
                if (response != null && response.getData() != null) {
                    result.addAll(response.getData());
                }
            }
        }
        return result;
    }

    /**
     * @param gzlslid 未用：备案信息记入产权项目 cqxmid
     */
    @Override
    public void dealSlJyxx(FcjyBaxxDTO fcjyBaxxDTO, String gzlslid, String cqxmid) {
        dealFsssBaxx(fcjyBaxxDTO, cqxmid);
    }

    private List<BdcSlJyxxDO> listBy(String property, String value) {
        Example example = new Example(BdcSlJyxxDO.class);
        // Ordering by jyxxid is what makes the first row used by dealFsssBaxx and queryHfwxzjJnzt
        // repeatable.
        example.setOrderByClause("jyxxid");
        example.createCriteria().andEqualTo(property, value);
        return entityMapper.selectByExample(example);
    }

    private boolean djxlMatches(String xmid, String djxl) {
        // A blank djxl disables the check; otherwise the project must exist and its djxl must
        // equal the argument exactly.
        if (StringUtils.isBlank(djxl)) {
            return true;
        }
        BdcSlXmDO bdcSlXmDO = bdcSlXmService.queryBdcSlXmByXmid(xmid);
        return bdcSlXmDO != null && StringUtils.equals(djxl, bdcSlXmDO.getDjxl());
    }

    private int merge(BdcSlJyxxDO bdcSlJyxxDO, JSONObject values) {
        // The row becomes a JSONObject so incoming keys overwrite matching fields, while keys
        // absent from values keep the row's current value.
        JSONObject merged = (JSONObject) JSON.toJSON(bdcSlJyxxDO);
        // putAll replaces a field even with a JSON null, but the selective update below then
        // leaves that column as stored.
        merged.putAll(values);
        BdcSlJyxxDO updated = merged.toJavaObject(BdcSlJyxxDO.class);
        // jyxxid and xmid are pinned back so values cannot retarget the update to another row or
        // project.
        updated.setJyxxid(bdcSlJyxxDO.getJyxxid());
        updated.setXmid(bdcSlJyxxDO.getXmid());
        // Returns the mapper's count for this one primary key, which callers add up.
        return entityMapper.updateByPrimaryKeySelective(updated);
    }

    private <T> T request(String beanName, Map<String, String> param, Class<T> type) {
        Object response = exchangeInterfaceFeignService.requestInterface(beanName, param);
        // Serializing and reparsing matches fields by name into type and drops unknown ones; a
        // null response gives null rather than an exception.
        return response == null ? null : JSON.parseObject(JSON.toJSONString(response), type);
    }
}

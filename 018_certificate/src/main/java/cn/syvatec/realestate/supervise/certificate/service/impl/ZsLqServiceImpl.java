/*
 * Allocates certificate (ZS) and proof (ZM) number blocks to departments and records who received
 * them. It also imports, lists and exports those receipt records. Free number blocks are held as
 * Guava range sets, where each range's upper endpoint is one past its last number. getZsZmHdRange
 * carves the requested count off a unit's free ranges, updateYxHd rewrites the free-block records
 * from what is left, and createZsLqJlByZsZmHd turns the taken ranges into one receipt per range.
 * Those receipts are returned for the caller to store through insertBatchZsLqjl, while
 * saveZsLqJlByHdgl stores a single receipt and trims the free blocks itself.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsLqJlMapper;
import cn.syvatec.realestate.supervise.certificate.dto.ZsLqJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.log.InterFaceLog;
import cn.syvatec.realestate.supervise.certificate.service.FreeMarkConfigService;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsHdjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsLqService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;
import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 证书领取服务实现类
 */
@Service
public class ZsLqServiceImpl implements ZsLqService {

    @Autowired
    private Repo repository;
    @Autowired
    private ZsLqJlMapper zsLqJlMapper;
    /**
     * Generic mapper used for every insert, delete and save of entities here; the typed mapper and
     * the paging repository serve the queries.
     */
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    ZsHdjlService zsHdjlService;
    @Autowired
    ZsCydwService zsCydwService;
    @Autowired
    ZsSqbmService zsSqbmService;
    @Autowired
    FreeMarkConfigService freeMarkConfigService;
    @Autowired
    ZsRzjlService zsRzjlService;

    @Override
    public Page<ZsLqJl> getZsLqJlByPage(Pageable pageable, ZsLqJlDto zsLqJlDto) {
        // Runs the mapped statement named getZsLqJlByPage with the DTO as its filter and lets the
        // repository apply the page bounds.
        return repository.selectPaging("getZsLqJlByPage", zsLqJlDto, pageable);
    }

    @Override
    public Map<String, Object> getZsLqJlById(String id) {
        // A blank id returns null rather than querying.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        return zsLqJlMapper.getZsLqJlById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ZsLqJl> createZsLqJl(ZsLqJl zsLqJl) {

        //获取证书、证明号段
        Map<String, Object> param = new HashMap<>(3);
        // The department's first matching row supplies the unit code. With no match cydwbm stays
        // null, both range sets stay null, and an empty list is returned.
        String bmid = zsLqJl.getBmid();
        param.put("bmid", bmid);
        List<ZsSqbm> zsSqbmList = zsSqbmService.getZsSqbmWithOutQz(param);
        String cydwbm = null;
        if (CollectionUtils.isNotEmpty(zsSqbmList)) {
            cydwbm = zsSqbmList.get(0).getCydwbm();
            zsLqJl.setCydwbm(cydwbm);
        }
        boolean zsslAvalible = StringUtils.isNotBlank(zsLqJl.getZssl());
        boolean zmslAvalible = StringUtils.isNotBlank(zsLqJl.getZmsl());
        boolean cydwbmAvalible = StringUtils.isNotBlank(cydwbm);
        // The same map is reused: the ZM call overwrites phlx, so each lookup sees only its own
        // type together with the unit code.
        param.clear();
        param.put("cydwbm",cydwbm);
        Set<Range<Long>> zsRanges = null;
        Set<Range<Long>> zmRanges = null;
        // Both allocations and the block rewrites they trigger run inside this method's
        // transaction, so a failure in the ZM step also rolls back the ZS step; the built receipts
        // are returned unsaved.
        if (zsslAvalible && cydwbmAvalible ) {
            //获取证书领取的号段
            param.put("phlx", "ZS");
            RangeSet<Long> zsRangeSet = getZsZmHdRange(param, zsLqJl.getZssl());
            zsRanges = zsRangeSet.asRanges();
        }
        if (zmslAvalible && cydwbmAvalible ) {
            //获取证明领取的号段
            param.put("phlx", "ZM");
            RangeSet<Long> zsRangeSet = getZsZmHdRange(param, zsLqJl.getZmsl());
            zmRanges = zsRangeSet.asRanges();
        }
        //根据证书、证明号段创建领取记录
        return createZsLqJlByZsZmHd(zsRanges, zmRanges, zsLqJl);
    }

    @Override
    public RangeSet<Long> getZsZmHdRange( Map<String, Object> param, String sl) {
        // Loads the unit's free-block records of the given type and merges them into one range
        // set.
        List<ZsHdjl> hdjls = zsHdjlService.listZsHdJl(param);
        RangeSet<Long> hdRange = zsHdjlService.createHdBhRangeSet(hdjls);
        Iterator iterator = hdRange.asRanges().iterator();
        // sl must parse as a long, otherwise NumberFormatException is thrown before any record
        // changes.
        Long num = Long.parseLong(sl);
        TreeRangeSet set = TreeRangeSet.create();
        Long x;
        // Each pass subtracts the full width of the range just visited, even when only part of it
        // was taken, so after a partial take num goes negative and the loop stops. For example,
        // ranges [1,101) and [201,301) with sl 150 take all of the first (width 100, 50 left),
        // then the closed range [201,251], and num becomes -50.
        for (; iterator.hasNext() && num > 0L; num = num - x) {
            Range<Long> range = (Range)iterator.next();
            x = range.upperEndpoint() - range.lowerEndpoint();
            // A range no wider than what is still needed is taken whole; a wider one contributes
            // only a block starting at its lower endpoint.
            if (x <= num) {
                set.add(range);
            } else {
                set.add(Range.closed(range.lowerEndpoint(), range.lowerEndpoint() + num));
            }
        }
        // Runs even when the free ranges hold fewer numbers than requested; in that case
        // everything is taken and the returned set holds fewer than sl numbers.
        updateYxHd(hdRange, (RangeSet<Long>)set, hdjls, String.valueOf(param.get("cydwbm")), String.valueOf(param.get("phlx")));
        return (RangeSet<Long>) set;
    }

    @Override
    public void updateYxHd(RangeSet<Long> hdRange, RangeSet<Long> usedHdRange, List<ZsHdjl> hdjls, String cydwbm, String phlx) {
        //更新可用号段
        hdRange.removeAll(usedHdRange);
        // Every record passed in is deleted and the free blocks are rebuilt only from hdRange, so
        // hdjls must be the records hdRange was built from; any other record in it is deleted
        // without being rebuilt.
        for (ZsHdjl zsHdjl:hdjls) {
            entityMapper.delete(zsHdjl);
        }
        Set<Range<Long>> ranges = hdRange.asRanges();
        List<ZsHdjl> zsHdjls = new ArrayList<>(ranges.size());
        for (Iterator iterator = ranges.iterator(); iterator.hasNext(); ) {
            Range<Long> range = (Range) iterator.next();
            Long upper = range.upperEndpoint();
            Long lower = range.lowerEndpoint();
            ZsHdjl hdjl = new ZsHdjl();
            hdjl.setId(UUIDGenerator.generate18());
            hdjl.setCydwbm(cydwbm);
            // The upper endpoint is one past the last number, so the stored end is upper - 1 and
            // the count is upper - lower; a remaining range [301,401) becomes qshd 301, jshd 400,
            // yxsl 100.
            hdjl.setJshd(String.valueOf((upper - 1)));
            hdjl.setQshd(String.valueOf(lower));
            hdjl.setPhlx(phlx);
            hdjl.setYxsl(upper - lower);
            zsHdjls.add(hdjl);
        }
        // When nothing remains no insert is issued, leaving the unit with no free blocks of this
        // type.
        if (CollectionUtils.isNotEmpty(zsHdjls)) {
            entityMapper.insertBatchSelective(zsHdjls);
        }
    }

    @Override
    public List<ZsLqJl> createZsLqJlByZsZmHd(Set<Range<Long>> zsRanges, Set<Range<Long>> zmRanges, ZsLqJl zsLqJl) {
        // A null set counts as zero ranges.
        int zshdNum = (zsRanges != null) ? zsRanges.size() : 0;
        int zmhdNum = (zmRanges != null) ? zmRanges.size() : 0;
        List<ZsLqJl> zsLqJlList = new ArrayList<>(Math.max(zmhdNum, zshdNum));
        // One receipt is built per position up to the larger range count, pairing the x-th ZS
        // range with the x-th ZM range in the sets' iteration order. With two ZS ranges and one ZM
        // range, the second receipt gets only ZS numbers and keeps the ZM values copied from the
        // input.
        int num = (zshdNum > zmhdNum) ? zshdNum : zmhdNum;
        Object [] zsrangesArray = (null != zsRanges) ? zsRanges.toArray() : new Object[0];
        Object [] zmrangesArray = (null != zmRanges) ? zmRanges.toArray() : new Object[0];

        for(int x = 0; x < num; x++){
            ZsLqJl lqJlNew = new ZsLqJl();
            // Each receipt starts as a copy of the input record, then gets its own id, the current
            // time and a distribution number from createXfBh.
            BeanUtils.copyProperties(zsLqJl, lqJlNew);
            lqJlNew.setDgrq(new Date());
            lqJlNew.setId(UUIDGenerator.generate18());
            lqJlNew.setXfbh(createXfBh());
            if (x < zsrangesArray.length) {
                Long zsjsbh = (Long)((Range)zsrangesArray[x]).upperEndpoint();
                Long zsqsbh = (Long)((Range)zsrangesArray[x]).lowerEndpoint();
                // Same half-open convention as the free blocks: [501,551) gives start 501, end
                // 550, count 50.
                lqJlNew.setZsjsbh(String.valueOf(zsjsbh - 1));
                lqJlNew.setZsqsbh(String.valueOf(zsqsbh));
                lqJlNew.setZssl(String.valueOf(zsjsbh - zsqsbh));
            }
            if (x < zmrangesArray.length) {
                Long zmjsbh = (Long)((Range)zmrangesArray[x]).upperEndpoint();
                Long zmqsbh = (Long)((Range)zmrangesArray[x]).lowerEndpoint();
                lqJlNew.setZmjsbh(String.valueOf(zmjsbh - 1));
                lqJlNew.setZmqsbh(String.valueOf(zmqsbh));
                lqJlNew.setZmsl(String.valueOf(zmjsbh - zmqsbh));
            }
            zsLqJlList.add(lqJlNew);
        }
        return zsLqJlList;
    }

    @Override
    @InterFaceLog(logType = LogTypeEnum.ZSLQ)
    public int insertBatchZsLqjl(JSONArray jsonArray, ArrayList<ZsLqJl> zsLqJlList) {
        // Stores the whole list in one batch insert and returns the mapper's result.
        return entityMapper.insertBatchSelective(zsLqJlList);
    }

    @Override
    public List<Map<String, String>> listZsLqJl(Map<String, Object> param) {
        // An empty or null map returns null, not an empty list; the same guard precedes the other
        // map-driven queries below.
        if (MapUtils.isEmpty(param)) {
            return null;
        }
        return zsLqJlMapper.listZsLqJl(param);
    }

    @Override
    public List<Map<String, String>> getColumnComments(Map<String, Object> param) {
        if (MapUtils.isEmpty(param)) {
            return null;
        }
        return zsLqJlMapper.getColumnComments(param);
    }

    @Override
    public ResponseEntity exportExcel(Map<String, Object> dataList, String ftlAddress) throws IOException {
        // Renders the template at ftlAddress with dataList through freeMarkConfigService, and the
        // output is sent as UTF-8 bytes.
        String excelXml = freeMarkConfigService.getFtlJsonData(dataList, ftlAddress);
        Date now = new Date();
        // The download name gets a yyyy-MM-dd date, an underscore and the epoch milliseconds
        // before .xls, so repeated exports on the same day get different names.
        String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        HttpStatus httpState = HttpStatus.NOT_FOUND;
        byte[] body = excelXml.getBytes("UTF-8");
        ResponseEntity entity = null;
        // A missing fileName entry becomes the text "null".
        String fileName = String.valueOf(dataList.get("fileName"));
        // Needs a current servlet request that sends a User-Agent header; outside a request, or
        // without that header, this line or the next throws NullPointerException.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        String agent = request.getHeader("User-Agent").toUpperCase();
        // Agents containing MSIE or RV get a percent-encoded name; others get the UTF-8 bytes
        // re-read as ISO-8859-1, so the header carries the raw UTF-8 bytes of the name.
        if ((agent.contains("RV")) || (agent.contains("MSIE"))) {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } else {
            fileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
        }
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
            headers.add("Content-Length", Integer.toString(body.length));
            headers.add("Content-Disposition", "attachment;filename=" + fileName + timeStr + ".xls");
            httpState = HttpStatus.OK;
            entity = new ResponseEntity<byte[]>(body, headers, httpState);
        } catch (Exception e) {
            // Failures while building headers or the entity surface as AppException with code
            // 2001; any response actually returned has status OK.
            throw new AppException(e, 2001);
        }
        return entity;
    }
    @Override
    public ArrayList<Map<String, String>> listZsLqJlExcel(Map<String, Object> param) {
        if (MapUtils.isEmpty(param)) {
            return null;
        }
        return zsLqJlMapper.listZsLqJlExcel(param);
    }

    @Override
    public Map<String, Object> allocateNum(String sl, String type, String bmid) {
        Map<String, Object> result = null;
        // Any blank argument makes the result null; sl must parse as a long.
        if (StringUtils.isNotBlank(sl) && StringUtils.isNotBlank(type) && StringUtils.isNotBlank(bmid)) {
            result = new HashMap<>(2);
            Map<String, Object> param = new HashMap<>(2);
            param.put("bmid", bmid);
            param.put("phlx", type);
            String minqshd = zsHdjlService.getMinQsHd(param);
            // With no free block recorded, numbering starts at 1. The end is inclusive, so a
            // minimum of 501 and sl 100 give qsbh 501 and jsbh 600.
            Long qshd = StringUtils.isNotBlank(minqshd) ? Long.valueOf(minqshd) : 1L;
            Long jshd = qshd + Long.valueOf(sl) - 1;
            result.put("qsbh", qshd);
            result.put("jsbh", jshd);
        }
        return result;
    }

    @Override
    public List<ZsLqJl> listZsLqJlForZsHs(Map<String, Object> param) {
        if (MapUtils.isEmpty(param)) {
            return null;
        }
        return zsLqJlMapper.listZsLqJlForZsHs(param);
    }

    @Override
    @InterFaceLog(logType = LogTypeEnum.DRZSLQ)
    public List<ZsLqJl> createZsLqjlByExcelRowList(String fileName, ArrayList<ArrayList<String>> list) {
        // A null or empty list returns null without saving.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        ZsLqJl zsLqJl = null;
        List<ZsLqJl> zsLqJlList = new ArrayList<>(list.size());
        Long zsslNum;
        Long zmslNum;
        // Each row needs at least eleven cells (indexes 0 to 10); cell 11, the remark, is
        // optional.
        for (List<String> rowList : list) {
            zsLqJl = new ZsLqJl();
            zsLqJl.setId(UUIDGenerator.generate18());
            //0、领取日期
            zsLqJl.setDgrq(DateUtil.parseStringToDate(rowList.get(0), "yyyy.MM.dd"));
            //1、证书数量
            String zssl = rowList.get(1);
            zsLqJl.setZssl(zssl);
            //2、证书起始编号
            zsLqJl.setZsqsbh(rowList.get(2));
            //3、证书结束编号
            zsLqJl.setZsjsbh(rowList.get(3));
            //4、证明书数量
            String zmsl = rowList.get(4);
            zsLqJl.setZmsl(zmsl);
            //5、证明书起始编号
            zsLqJl.setZmqsbh(rowList.get(5));
            //6、证明书结束编号
            zsLqJl.setZmjsbh(rowList.get(6));
            //7、持证单位名称
            Map<String, Object> param = new HashMap<>(1);
            // The unit and the department are matched by name and the first match wins; an
            // unmatched name leaves cydwbm or bmid null, and the row is still saved.
            param.put("cydwmc", rowList.get(7));
            List<ZsCydw> zsCydws = zsCydwService.getZsCydwByMap(param);
            if (CollectionUtils.isNotEmpty(zsCydws)) {
                zsLqJl.setCydwbm(zsCydws.get(0).getCydwbm());
            }
            //8、领取部门名称
            param.clear();
            param.put("bmmc", rowList.get(8));
            List<ZsSqbm> zsSqbms = zsSqbmService.getZsSqbmWithOutQz(param);
            if (CollectionUtils.isNotEmpty(zsSqbms)) {
                zsLqJl.setBmid(zsSqbms.get(0).getBmid());
            }
            //9、联系人
            zsLqJl.setLxr(rowList.get(9));
            //10、联系电话
            zsLqJl.setLxdh(rowList.get(10));
            //11、备注
            zsLqJl.setBz(rowList.size() > 11 ? rowList.get(11) : null);
            //12、证书单价
            zsLqJl.setZsdj(String.valueOf(4.16));
            //13、证明书单价
            zsLqJl.setZmdj(String.valueOf(0.96));
            // Unit prices are fixed at 4.16 and 0.96, and totals are double products turned into
            // text, so a blank quantity counts as 0 and gives "0.0". A non-numeric quantity throws
            // NumberFormatException, and since saving happens only after the loop, no row of the
            // file is stored.
            zsslNum = (!StringUtils.isNotBlank(zssl)) ? 0L : Long.parseLong(zsLqJl.getZssl());
            zmslNum = (!StringUtils.isNotBlank(zmsl)) ? 0L : Long.parseLong(zsLqJl.getZmsl());
            //14、证书总计
            zsLqJl.setZszj(String.valueOf(4.16* zsslNum));
            //15、证明书总计
            zsLqJl.setZmzj(String.valueOf(0.96* zmslNum));
            zsLqJlList.add(zsLqJl);
            zsLqJl = null;
            param = null;
            zsSqbms = null;
            zsCydws = null;
        }
        if (CollectionUtils.isNotEmpty(zsLqJlList)) {
            //批量保存领取记录
            entityMapper.batchSaveSelective(zsLqJlList);
        }
        return zsLqJlList;
    }

    @Override
    @InterFaceLog(logType = LogTypeEnum.DCZSLQ)
    public ResponseEntity exporZsLqJlExcel(JSONArray rzjlParam, ArrayList<Map<String, String>> dataList) throws IOException {
        Map<String, Object> excelParam = new HashMap<>(2);
        excelParam.put("dataList", dataList);
        // Fixed download name and template path; exportExcel appends the date-and-millis suffix
        // and .xls.
        excelParam.put("fileName", "证书(证明)领取记录");
        return exportExcel(excelParam, "views/excel/zslqExcel.ftl");
    }

    @Override
    public synchronized String createXfBh() {
        String maxLsh = zsLqJlMapper.getMaxXfBhLsh();
        StringBuffer result = new StringBuffer();
        result.append("X");
        result.append(DateUtil.getCurrentYear()).append("-");
        // The mapper's value is used as-is with no increment here, and a missing value becomes 1.
        // %03d pads to at least three digits, so 7 gives X, the current year, a hyphen and 007,
        // while 1234 stays 1234.
        maxLsh = StringUtils.isEmpty(maxLsh) ? "1" : maxLsh;
        result.append(String.format("%03d", Integer.parseInt(maxLsh)));
        return result.toString();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ZsLqJl saveZsLqJlByHdgl(ZsLqJl zsLqJl, String isst) {
        try {
            boolean zsjsbhavalible = StringUtils.isNotBlank(zsLqJl.getZsjsbh());
            boolean zsqsbhavalible = StringUtils.isNotBlank(zsLqJl.getZsqsbh());
            boolean zmjsbhavalible = StringUtils.isNotBlank(zsLqJl.getZmjsbh());
            boolean zmqsbhavalible = StringUtils.isNotBlank(zsLqJl.getZmqsbh());
            boolean bmidavalible = StringUtils.isNotBlank(zsLqJl.getBmid());
            //获取证书、证明号段
            Map<String, Object> param = new HashMap<>(3);
            //领用部门
            String stbmid = zsLqJl.getBmid();
            // Boolean.parseBoolean accepts only "true", ignoring case; anything else, including
            // null, keeps the input bmid. When the department named by bmmc.st, or by the default
            // name, is found, its bmid is used for the restarted blocks.
            if (Boolean.parseBoolean(isst)) {
                //省厅需要把领用部门设置为省厅
                String stmc = StringUtils.isNotBlank(AppConfig.getProperty("bmmc.st")) ?
                        AppConfig.getProperty("bmmc.st") : "省厅";
                ZsSqbm zsSqbm = zsSqbmService.getZsSqbmByBmmc(stmc);
                if (zsSqbm != null && StringUtils.isNotBlank(zsSqbm.getBmid())) {
                    stbmid = zsSqbm.getBmid();
                }
            }
            // The guard checks the input bmid, not stbmid. For each type, ranges ending between the
            // given start and end numbers are deleted, and any remaining range is restarted at end + 1.
            if (zsjsbhavalible && zsqsbhavalible && bmidavalible) {
                //更新证书回收作废和可用
                param.put("jshd", zsLqJl.getZsjsbh());
                param.put("qshd", zsLqJl.getZsqsbh());
                param.put("phlx", "ZS");
                //删除作废和可用号段
                zsHdjlService.deleteHdjlLessThanJsHd(param);
                Long yxsl = zsHdjlService.getHdjlYxsl(param);
                if (yxsl > 0L) {
                    //更新未回收的证书号段的起始号段
                    zsHdjlService.updateHdjlQshdAndYxsl(String.valueOf(Long.parseLong(zsLqJl.getZsjsbh())+1),
                            yxsl, "ZS",stbmid);
                }
            }
            if (zmjsbhavalible && zmqsbhavalible && bmidavalible) {
                // param is not cleared, so the ZM keys overwrite the ZS ones.
                param.put("jshd", zsLqJl.getZmjsbh());
                param.put("qshd", zsLqJl.getZmqsbh());
                param.put("phlx", "ZM");
                //删除作废和可用号段
                zsHdjlService.deleteHdjlLessThanJsHd(param);
                long yxsl = zsHdjlService.getHdjlYxsl(param);
                if (yxsl > 0L) {
                    //更新未回收的证明书号段的起始号段
                    zsHdjlService.updateHdjlQshdAndYxsl(String.valueOf(Long.parseLong(zsLqJl.getZmjsbh())+1),
                            yxsl, "ZM",stbmid);
                }
            }
            // A blank unit code is stored as an empty string.
            String cydwbm = StringUtils.isNotBlank(zsLqJl.getCydwbm()) ? zsLqJl.getCydwbm() : "";
            zsLqJl.setCydwbm(cydwbm);
            zsLqJl.setXfbh(createXfBh());
            zsLqJl.setDgrq(new Date());
            //保存证书领取记录
            zsLqJl.setId(UUIDGenerator.generate18());
            entityMapper.saveOrUpdate(zsLqJl, zsLqJl.getId());
            //记录日志
            Map paramMap = new HashMap();
            paramMap.put("下发编号", zsLqJl.getXfbh());
            // Logs the distribution number as JSON under the key 下发编号 with the ZSLQ operation
            // code; this runs inside the same try, so a logging failure also fails the save.
            zsRzjlService.saveZsRzjlByCzlx(String.valueOf(LogTypeEnum.ZSLQ.getiNum()), JSON.toJSONString(paramMap));
        }catch(Exception e){
            e.printStackTrace();
            // Every failure is rethrown as a RuntimeException, which rolls back the block
            // deletions, the block updates and the saved receipt.
            throw new RuntimeException(e);
        }
        return zsLqJl;
    }
}

/*
 * Two endpoints serve records from the "sy_dyaq" index, whose party-name fields dyqr and dyr are
 * held in encrypted form. For the paged query, the name filters pass through the inherited
 * encryptStored before matching. After QueryIndexService returns, each row's comma-joined names
 * are decrypted piece by piece and written back into the row. The export path encrypts the two
 * names itself and hands a parameter map to QueryDycxService. Both paths choose between the SM4
 * utility and AESDecryptUtil by the static flag NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4. When that
 * flag is on, each path opens the SM4 connection with getConnect before any cipher call and closes
 * it with getClose in a finally block.
 */
package cn.syvatec.realestate.supervise.platform.web.v2;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexReq;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexResp;
import cn.syvatec.realestate.supervise.platform.model.v2.SyDyaq;
import cn.syvatec.realestate.supervise.platform.service.QueryDycxService;
import cn.syvatec.realestate.supervise.platform.service.v2.QueryIndexService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 抵押查询(新，使用新索引服务)
 */
@Controller
@RequestMapping("/queryDycx/v2")
public class NewQueryDycxController extends QueryBaseController {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private Repo repository;

    /**
     * Used only by the export path.
     */
    @Autowired
    private QueryDycxService queryDycxService;

    /**
     * Supplies the paged results; the export does not go through it.
     */
    @Autowired
    private QueryIndexService queryIndexService;

    /**
     * 查询抵押查询信息
     *
     * @param bdcdyh
     * @param dyqr
     * @param dyr
     * @param qszt
     * @param dsqh
     * @param xjqh
     * @param currRegion
     * @return
     */
    @Log(decription = "\u62b5\u62bc\u67e5\u8be2")
    @ResponseBody
    @RequestMapping("getDycxPagesJson")
    public Object getbdcdyPages(Pageable pageable,String bdcdyh, String dyqr, String dyr, String qszt, String dsqh, String xjqh, String currRegion) {

        Map<String, Object> matchMap = Maps.newHashMap();
        // All whitespace is removed, not just the ends, so a value of only spaces adds no
        // condition.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            matchMap.put("bdcdyh",StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(dyqr))){
            // The name filters match on what encryptStored returns for the whitespace-stripped
            // input, not on the plain text the user typed.
            String dyqrEnc = encryptStored(StringUtils.deleteWhitespace(dyqr));
            matchMap.put("dyqr",dyqrEnc);
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(dyr))){
            String dyrEnc = encryptStored(StringUtils.deleteWhitespace(dyr));
            matchMap.put("dyr",dyrEnc);
        }
        //权属状态
        if (StringUtils.isNotBlank(qszt)){
            matchMap.put("qszt",qszt);
        }
        //市级代码
        if (StringUtils.isNotBlank(dsqh)){
            // City and county codes travel under the index field names "sjdm" and "qxdm", not
            // under the parameter names.
            matchMap.put("sjdm",dsqh);
        }
        //县级代码
        if (StringUtils.isNotBlank(xjqh)){
            matchMap.put("qxdm",xjqh);
        }

        // rangeMap and sortMapList are sent empty, so no range or sort conditions are requested.
        Map<String,List<Map<String,String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        dateList.add(dateTempMap);

        List<Map<String,String>> sortMapList=new ArrayList<>();

        //调用索引查询
        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        queryIndexReq.setPage(pageable.getPageNumber());
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        // The index name, the SyDyaq template and the key names bind this request to the sy_dyaq
        // index and its row type.
        queryIndexReq.setIndexName("sy_dyaq");
        queryIndexReq.setIndexTableObject(new SyDyaq());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");

        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);
        // The result is kept as a Page so its rows can be post-processed before the method
        // returns.
        Page dataPaging = new PageImpl<>(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);

        if (null != dataPaging) {
            List<Map<String, Object>> dycxList = dataPaging.getRows();
            // An empty result skips the whole block, so no SM4 connection is opened.
            if (CollectionUtils.isNotEmpty(dycxList)) {
                try {
                    //判断是否启用SM4加密
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        //建立连接
                        NmYwSm4DecryptUtil.getConnect();
                    }

                    for (Map<String,Object> map: dycxList) {
                        // Each row map is round-tripped through JSON into SyDyaq only to read dyqr
                        // and dyr in typed form; the parsed object is a separate copy of the row.
                        SyDyaq dycx = JSON.parseObject(JSON.toJSONString(map), SyDyaq.class);
                        if (null != dycx.getDyqr()) {
                            // A stored value may hold several names joined by commas, and each
                            // piece is decrypted on its own with the cipher the flag selects.
                            String[] name = dycx.getDyqr().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                String dyqrmc = NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4 ? NmYwSm4DecryptUtil.decrypt(name[i]) : AESDecryptUtil.decrypt(name[i]);
                                sb.append(dyqrmc + ',');
                            }
                            // Every piece adds a trailing comma, so dropping the last character
                            // turns "A,B," into "A,B".
                            String dyqrs = sb.substring(0,sb.length()-1);
                            dycx.setDyqr(dyqrs);
                            // The decrypted string is written back into the row map through the
                            // inherited putRowValue, because the parsed SyDyaq is a copy and
                            // setting it alone leaves the row map unchanged.
                            putRowValue(map, "dyqr", dyqrs);
                        }
                        if (null != dycx.getDyr()) {
                            // Same split, decrypt and rejoin steps as for dyqr.
                            String[] name = dycx.getDyr().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                String dyrmc = NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4 ? NmYwSm4DecryptUtil.decrypt(name[i]) : AESDecryptUtil.decrypt(name[i]);
                                sb.append(dyrmc + ',');
                            }
                            String dyrs = sb.substring(0,sb.length()-1);
                            dycx.setDyr(dyrs);
                            putRowValue(map, "dyr", dyrs);
                        }
                    }
                }catch (Exception e){
                    // A failure is only logged: the loop stops, rows not yet reached keep their
                    // stored values and the page is still returned.
                    logger.error(e.getMessage(),e);
                }
                finally {
                    // This checks the same flag as the open step, so getClose runs only when
                    // getConnect was called.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    /**
     * 导出抵押信息到excel
     * @param response
     * @param bdcdyh 不动产单元号
     * @param dyqr 抵押权人
     * @param dyr 抵押人
     * @param qszt 权属状态
     * @param dsqh 市级区划
     * @param xjqh 县级区划
     * @param currRegion
     * @param request
     * @throws IOException
     */
    @RequestMapping("dycxExport")
    public void dycxExport(HttpServletResponse response, String bdcdyh, String dyqr, String dyr, String qszt, String dsqh, String xjqh, String currRegion, HttpServletRequest request) throws IOException {
        // bdcdyh goes in as sent; unlike the paged query, no whitespace is stripped from any
        // parameter here.
        Map map = new HashMap<>(10);
        if (StringUtils.isNotBlank(bdcdyh)) map.put("bdcdyh", bdcdyh);
        // The name filters are encrypted inside this try because either cipher can throw.
        try {
            //判断是否启用SM4加密
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                //建立连接
                NmYwSm4DecryptUtil.getConnect();
            }
            if (StringUtils.isNotBlank(dyqr)){
                // The cipher follows the same flag that chooses decryption in getbdcdyPages, so
                // export filters use the same SM4-or-AES choice.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    dyqr = NmYwSm4DecryptUtil.encrypt(dyqr);
                }else {
                    dyqr = AESDecryptUtil.encrypt(dyqr);
                }
                map.put("dyqr", dyqr);
            }
            if (StringUtils.isNotBlank(dyr)){
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    dyr = NmYwSm4DecryptUtil.encrypt(dyr);
                }else {
                    dyr = AESDecryptUtil.encrypt(dyr);
                }
                map.put("dyr", dyr);
            }
        }catch (Exception e){
            logger.error(e.getMessage(),e);
            // Any cipher failure is rethrown as an IOException, so the export stops instead of
            // running without the name filters.
            throw new IOException(e);
        }
        finally {
            // Runs on both success and failure, keeping the connection open only for the
            // encryption steps above.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                NmYwSm4DecryptUtil.getClose();
            }
        }

        if (StringUtils.isNotBlank(qszt)) map.put("qszt", qszt);
        if (StringUtils.isNotBlank(dsqh)) map.put("dsqh", dsqh);
        if (StringUtils.isNotBlank(xjqh)) map.put("xjqh", xjqh);
        // regions is set on every call, whatever currRegion holds.
        map.put("regions", getCurrRegions(currRegion));

        //根据配置追加 containsSxs 及 szxRegions 查询条件
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // Only the exact string "true" enables this block; a missing property or other casing
        // leaves it off.
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                // The split on commas does no trimming, so "a,b" gives [a, b]; when the property
                // is blank, containsSxs is still set but szxRegions is absent.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        // The service receives the name filters already encrypted and writes the export to the
        // response.
        queryDycxService.dycxExport(response, map);
    }
}

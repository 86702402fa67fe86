/*
 * Serves the list page, paged query, Excel import, export, delete and status refresh for the
 * resettlement records, reading through a paging Repo and JgFpbqazMapper and writing through
 * EntityMapper. The name (azryxm) and ID (sfz) fields are stored encrypted: initData encrypts them
 * on import, and the paged query and the export decrypt them after reading. When
 * NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4 is set the SM4 utility is used, bracketed by getConnect
 * and getClose; otherwise AESDecryptUtil is used. initData also sets sfsb to 是 when the row's
 * certificate number matches a record from listCqqlByZqzh, else 否, and updateFpbqazSbzt reruns
 * that check on rows still marked 否.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.estateplat.filecreate.utils.UploadUtil;
import cn.syvatec.realestate.supervise.platform.dao.JgFpbqazMapper;
import cn.syvatec.realestate.supervise.platform.model.report.FpbqazDo;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 易地扶贫搬迁安置
 */
@Controller
@RequestMapping("/fpbqaz")
public class BdcFpbqazController extends QueryBaseInfoController {
    /**
     * Writes rows in initData: insertSelective for imported rows, updateByPrimaryKeySelective for
     * status refresh.
     */
    @Autowired
    EntityMapper entityMapper;

    /**
     * Used only by getXxcxByPage, for the paged run of the getFpbqazByPage statement.
     */
    @Autowired
    private Repo repository;

    @Autowired
    private CqjgService cqjgService;

    @Autowired
    private JgFpbqazMapper jgFpbqazMapper;

    /**
     * Read once when the class loads; it is the parent region code whose child regions fill the
     * list page's city options.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    /**
     * 易地扶贫搬迁安置列表页面
     *
     * @param model
     * @return String
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String manage(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/fpbqaz_list";
    }

    /**
     * 易地扶贫搬迁安置分页查询
     *
     * @return 分页数据
     */
    @SuppressWarnings("unchecked")
    @ResponseBody
    @RequestMapping(value = "/getFpbqazByPage", method = RequestMethod.POST)
    public Object getXxcxByPage(Integer page, Integer limit, String cityDwmc, String areaDwmc, String sfsb,Boolean loadTotal) {
        // The client sends a 1-based page and selectPaging gets it 0-based, so page=3 becomes 2; a
        // missing page means the first page.
        if (null != page) {
            page = page - 1;
        } else
            page = 0;
        Map<String, Object> paramMap = new HashMap<String, Object>(2);
        // Each filter is added only when not blank, so a blank filter widens the query instead of
        // matching empty values.
        if (StringUtils.isNotBlank(cityDwmc)) {
            paramMap.put("cityDwmc", cityDwmc);
        }
        if (StringUtils.isNotBlank(areaDwmc)) {
            paramMap.put("areaDwmc", areaDwmc);
        }
        if (StringUtils.isNotBlank(sfsb)) {
            paramMap.put("sfsb", sfsb);
        }
        // loadTotal is always put, even when null, unlike the three filters.
        paramMap.put("loadTotal",loadTotal);
        Page<FpbqazDo> dataPaging = repository.selectPaging("getFpbqazByPage", paramMap, page, limit);
        if (null != dataPaging) {
            List<FpbqazDo> fpbqazDoList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(fpbqazDoList)) {
                try {
                    // One connect before the loop serves every decrypt call in it; the finally
                    // block closes it on every path.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (FpbqazDo fpbqazDo : fpbqazDoList) {
                        if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                            // Rows come back as stored, so both fields are decrypted in place
                            // before the page goes to the client.
                            fpbqazDo.setAzryxm(NmYwSm4DecryptUtil.decrypt(fpbqazDo.getAzryxm()));
                            fpbqazDo.setSfz(NmYwSm4DecryptUtil.decrypt(fpbqazDo.getSfz()));
                        } else {
                            fpbqazDo.setAzryxm(AESDecryptUtil.decrypt(fpbqazDo.getAzryxm()));
                            fpbqazDo.setSfz(AESDecryptUtil.decrypt(fpbqazDo.getSfz()));
                        }
                    }
                } catch (Exception e) {
                    // If decryption throws, the error is printed and the page is still returned.
                    // Rows before the failing one are decrypted, and the rest stay as stored.
                    e.printStackTrace();
                    // Returning here still runs the finally block, so the SM4 connection is
                    // closed.
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    /**
     * Builds the same filters as getXxcxByPage but without loadTotal; export, delete and status
     * refresh share it.
     */
    private Map getParamMap(String cityDwmc, String areaDwmc, String sfsb) {
        Map<String, Object> paramMap = new HashMap<String, Object>(2);
        if (StringUtils.isNotBlank(cityDwmc)) {
            paramMap.put("cityDwmc", cityDwmc);
        }
        if (StringUtils.isNotBlank(areaDwmc)) {
            paramMap.put("areaDwmc", areaDwmc);
        }
        if (StringUtils.isNotBlank(sfsb)) {
            paramMap.put("sfsb", sfsb);
        }
        return paramMap;
    }

    @SuppressWarnings("unchecked")
    @ResponseBody
    @RequestMapping(value = "/import", method = RequestMethod.POST)
    public Object uploadPlData(@RequestParam("file") MultipartFile multiFile) {
        // A null upload, an empty read or any exception from reading, parsing or initData ends in
        // responseFalse; exceptions are only printed.
        if (null != multiFile) {
            try {
                byte[] bytes = multiFile.getBytes();
                if (null != bytes) {
                    List<FpbqazDo> list = UploadUtil.syncReadEaseExcel(new ByteArrayInputStream(bytes), FpbqazDo.class, 2);
                    initData(list, "insert");
                    return ResponseUtil.responseSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ResponseUtil.responseFalse();
    }

    /**
     * Stores each row that has no match by xh, city, district and certificate number. Each stored
     * row gets a new id, a creation time, bh derived from that time, and a sfsb flag. Only type
     * "insert" encrypts name and ID. Type "update" instead rewrites the sfsb flag of each given
     * row by its id.
     */
    private void initData(List<FpbqazDo> list, String type) {
        // A null or empty list does nothing and never opens the SM4 connection.
        if (CollectionUtils.isNotEmpty(list)) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (FpbqazDo fpbqazDo : list) {
                    // Rows already present are skipped on import, so importing the same file twice
                    // adds nothing.
                    boolean update = StringUtils.equals(type, "update");
                    // Update mode skips the duplicate lookup, so list1 is null and every given row
                    // is processed.
                    List<FpbqazDo> list1 = update ? null : listFpbqazDo(fpbqazDo);
                    if (CollectionUtils.isEmpty(list1)) {
                        String sfsb = "否";
                        String bdcqzh = fpbqazDo.getBdcqzh();
                        Date now = DateUtil.now();
                        // Update mode keeps the row's own id, cjsj and bh, so the primary-key
                        // update targets the existing row.
                        if (!update) {
                            fpbqazDo.setId(UUIDGenerator.generate18());
                            fpbqazDo.setCjsj(now);
                            fpbqazDo.setBh(DateUtil.convertDateToStr2(now));
                        }
                        // Update rows come straight from the mapper still encrypted, so encrypting
                        // them again would store doubly encrypted values.
                        if (StringUtils.equals(type, "insert")) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                fpbqazDo.setAzryxm(NmYwSm4DecryptUtil.encrypt(fpbqazDo.getAzryxm()));
                                fpbqazDo.setSfz(NmYwSm4DecryptUtil.encrypt(fpbqazDo.getSfz()));
                            } else {
                                fpbqazDo.setAzryxm(AESDecryptUtil.encrypt(fpbqazDo.getAzryxm()));
                                fpbqazDo.setSfz(AESDecryptUtil.encrypt(fpbqazDo.getSfz()));
                            }
                        }
                        // bdcqzh was read before the row was changed. Every whitespace is
                        // stripped, then a second form swaps the first half-width and full-width
                        // parentheses, e.g. "A (1) B" gives "A(1)B" and "A（1）B".
                        if (StringUtils.isNotBlank(bdcqzh)) {
                            bdcqzh = bdcqzh.replaceAll("\\s*", "");
                            String replaceCqzh = bdcqzh.replaceAll("\\s*", "");
                            Map map = new HashMap();
                            map.put("cqzh", bdcqzh);
                            // If the text holds both kinds of opening bracket, only the half-width
                            // one is swapped; closing brackets follow the same rule.
                            if (replaceCqzh.contains("(")) {
                                replaceCqzh = replaceCqzh.replaceFirst("\\(", "（");
                            } else if (replaceCqzh.contains("（")) {
                                replaceCqzh = replaceCqzh.replaceFirst("（", "(");
                            }
                            if (replaceCqzh.contains(")")) {
                                replaceCqzh = replaceCqzh.replaceFirst("\\)", "）");
                            } else if (replaceCqzh.contains("）")) {
                                replaceCqzh = replaceCqzh.replaceFirst("）", ")");
                            }
                            map.put("replaceCqzh", replaceCqzh);
                            // Both spellings are sent, so a match in either bracket style counts;
                            // any match marks the row 是.
                            List<Map> list2 = jgFpbqazMapper.listCqqlByZqzh(map);
                            if (CollectionUtils.isNotEmpty(list2)) {
                                sfsb = "是";
                            }
                        }
                        // A row with no certificate number, or no match, is written as 否, even in
                        // update mode.
                        fpbqazDo.setSfsb(sfsb);
                        if (update) {
                            entityMapper.updateByPrimaryKeySelective(fpbqazDo);
                        } else {
                            entityMapper.insertSelective(fpbqazDo);
                        }
                    }
                }
            } catch (Exception e) {
                // The first failure stops the loop, so rows after it are neither inserted nor
                // updated; the finally block still closes the connection.
                throw new RuntimeException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
    }

    /**
     * Duplicate check for import: the row's ms and qx fill the cityDwmc and areaDwmc keys of the
     * same query the list uses, together with xh and bdcqzh.
     */
    private List<FpbqazDo> listFpbqazDo(FpbqazDo fpbqazDo) {
        Map map = new HashMap(2);
        map.put("xh", fpbqazDo.getXh());
        map.put("cityDwmc", fpbqazDo.getMs());
        map.put("areaDwmc", fpbqazDo.getQx());
        //查重条件包含不动产权证号
        map.put("bdcqzh", fpbqazDo.getBdcqzh());
        return jgFpbqazMapper.getFpbqazByPage(map);
    }

    /**
     * 易地扶贫搬迁安置列表导出
     * @param response
     * @param cityDwmc
     * @param areaDwmc
     * @param sfsb
     */
    @RequestMapping(value = "/export", method = RequestMethod.GET)
    public void exportXxcx( HttpServletResponse response, String cityDwmc, String areaDwmc, String sfsb) {
        // Export runs the list query unpaged with the same filters, so it returns every matching
        // row.
        List<FpbqazDo> list = jgFpbqazMapper.getFpbqazByPage(getParamMap(cityDwmc, areaDwmc, sfsb));
        // With no matching rows nothing is written to the response.
        if (CollectionUtils.isNotEmpty(list)) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                // A decryption failure is printed and ends this loop. The export still runs, and
                // rows not yet reached keep their stored values.
                for (FpbqazDo fpbqazDo : list) {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        fpbqazDo.setAzryxm(NmYwSm4DecryptUtil.decrypt(fpbqazDo.getAzryxm()));
                        fpbqazDo.setSfz(NmYwSm4DecryptUtil.decrypt(fpbqazDo.getSfz()));
                    } else {
                        fpbqazDo.setAzryxm(AESDecryptUtil.decrypt(fpbqazDo.getAzryxm()));
                        fpbqazDo.setSfz(AESDecryptUtil.decrypt(fpbqazDo.getSfz()));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
            try {
                // The Excel template sits under the egov.conf directory; the decrypted rows fill
                // it and the download name ends with the current date from PublicUtil.
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_fpbqaz_list.xlsx");
                DownLoadUtil.downExcel(response, filePath, "易地扶贫搬迁安置查询结果" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", list, FpbqazDo.class);
            } catch (IOException e) {
                e.printStackTrace();
                // Status 500 is set only if nothing has reached the client yet; otherwise the
                // partial output stays as sent.
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        }
    }

    /**
     * 根据父级代码获取行政区划下拉框中的选项
     */
    @ResponseBody
    @RequestMapping(value = "/getXzqhSelectData", method = RequestMethod.GET)
    public Object getXzqhSelectData(@RequestParam String fdm) {
        // A blank parent code gets responseFalse and does no region lookup.
        if (StringUtils.isNotBlank(fdm)) {
            return ResponseUtil.responseSuccess(cqjgService.getRegion(fdm));
        } else {
            return ResponseUtil.responseFalse();
        }
    }

    /**
     * 删除易地扶贫搬迁安置数据
     */
    @ResponseBody
    @RequestMapping(value = "/deleteFpbqaz", method = RequestMethod.GET)
    public Object deleteFpbqaz(String cityDwmc, String areaDwmc) {
        // sfsb is passed as null, so only the city and district filters, when not blank, reach the
        // delete.
        jgFpbqazMapper.deleteFpbqazByMap(getParamMap(cityDwmc, areaDwmc, null));
        return ResponseUtil.responseSuccess();
    }

    /**
     * 更新易地扶贫搬迁安置是否上报状态
     * @param cityDwmc
     * @param areaDwmc
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/updateFpbqazSbzt", method = RequestMethod.GET)
    public Object updateFpbqazSbzt(String cityDwmc, String areaDwmc) {
        // Reloads rows still marked 否 and reruns the certificate match through initData's update
        // mode, so rows that now match become 是.
        List<FpbqazDo> list = jgFpbqazMapper.getFpbqazByPage(getParamMap(cityDwmc, areaDwmc, "否"));
        initData(list, "update");
        return ResponseUtil.responseSuccess();
    }
}

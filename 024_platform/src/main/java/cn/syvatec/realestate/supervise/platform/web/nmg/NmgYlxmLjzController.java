/*
 * Manages logical-building (ljz) records of legacy projects through a list page, a filtered paged
 * JSON query, Excel imports, a batch delete and a project select list. Each import turns every
 * sheet row into a new ljz or house (fwhs) record tied to the ids sent with the upload. Queries
 * and inserts go straight to the injected repository and mappers, while deletes go through
 * NmgFdcYlxmService. Import and delete outcomes are wrapped by ResponseUtil as success or failure.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.estateplat.filecreate.utils.UploadUtil;
import cn.syvatec.realestate.supervise.platform.dao.NmgFdcYlxmMapper;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmFwhs;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxmService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * @description: 遗留逻辑幢管理
 */
@Controller
@RequestMapping("/NmgYlxmLjz")
public class NmgYlxmLjzController extends QueryBaseController {

    @Autowired
    private Repo repository;

    @Autowired
    private CqjgService cqjgService;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    NmgFdcYlxmMapper nmgFdcYlxmMapper;

    @Autowired
    NmgFdcYlxmService nmgFdcYlxmService;

    /**
     * Region code read once from AppConfig when the class loads; it seeds the city list on the
     * list page.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    @RequestMapping(value = "/list")
    public String queryBdczs(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/nmylxm_ljz_list";
    }


    @Log(decription = "遗留项目逻辑幢查询")
    @ResponseBody
    @RequestMapping("getYlxmLjzPagesJson")
    public Object getYlxmLjzPagesJson(Integer page, Integer limit, String xmxh, String cityDwdm, String areaDwdm) {
        // Turns the client's 1-based page into the 0-based index passed to selectPaging, so page 3
        // becomes 2 and a missing page becomes 0. limit is passed on as given, even when null.
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        Map map = new HashMap(6);
        // deleteWhitespace strips every whitespace character, so " 15 02 " filters as "1502". A
        // whitespace-only value adds no key, which leaves that filter off.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(xmxh))) {
            map.put("xmxh", StringUtils.deleteWhitespace(xmxh));
        }

        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(cityDwdm))) {
            map.put("cityDwdm", StringUtils.deleteWhitespace(cityDwdm));
        }

        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(areaDwdm))) {
            map.put("areaDwdm", StringUtils.deleteWhitespace(areaDwdm));
        }
        return repository.selectPaging("getNmgYlxmLjzByPage", map, page, limit);
    }

    @ResponseBody
    @RequestMapping(value = "/importLjz", method = RequestMethod.POST)
    public Object importLjz(@RequestParam("file") MultipartFile multiFile,
                            @RequestParam("xmmc") String xmmc,
                            @RequestParam("xmxh") String xmxh) {
        // xmmc is checked before xmxh, so a request missing both reports only the project-name
        // message.
        if (StringUtils.isBlank(xmmc)) {
            return ResponseUtil.responseFalse("请先选择要导入的项目名称！");
        } else if (StringUtils.isBlank(xmxh)) {
            return ResponseUtil.responseFalse("该项目名称的项目序号为空！");
        }
        byte[] bytes = null;
        if (null != multiFile) {
            try {
                bytes = multiFile.getBytes();
                if (null != bytes) {
                    List<NmgYlxmLjz> list = UploadUtil
                            .syncReadEaseExcel(new ByteArrayInputStream(bytes), NmgYlxmLjz.class);
                    if (CollectionUtils.isNotEmpty(list)) {
                        // Each parsed row gets a fresh id from UUIDGenerator and the project name
                        // and number from the request, replacing whatever the sheet held for those
                        // fields, and is then inserted on its own.
                        for (NmgYlxmLjz nmgYlxmLjz : list) {
                            nmgYlxmLjz.setLjzid(UUIDGenerator.generate18());
                            nmgYlxmLjz.setXmmc(xmmc);
                            nmgYlxmLjz.setXmxh(xmxh);
                            entityMapper.insertSelective(nmgYlxmLjz);
                        }
                    }
                    // Success is returned even when the sheet yields no rows, because an empty
                    // list just skips the loop.
                    return ResponseUtil.responseSuccess();
                }
            } catch (IOException e) {
                // An IOException is only printed; control then falls to the generic failure
                // response, as it does for a null file.
                e.printStackTrace();
            }
        }
        return ResponseUtil.responseFalse();
    }

    @ResponseBody
    @RequestMapping(value = "/importLpb", method = RequestMethod.POST)
    public Object importLpb(@RequestParam("file") MultipartFile multiFile,
                            @RequestParam("ljzid") String ljzid,
                            @RequestParam("xmmc") String xmmc,
                            @RequestParam("xmxh") String xmxh,
                            @RequestParam("xzqmc") String xzqmc,
                            @RequestParam("xzqdm") String xzqdm,
                            @RequestParam("dh") String dh,
                            @RequestParam("xh") String xh) {
        // Only ljzid is validated; the other request values are copied onto every imported house
        // row exactly as sent, blanks included.
        if (StringUtils.isBlank(ljzid)) {
            return ResponseUtil.responseFalse("逻辑幢ID不可为空！");
        }
        byte[] bytes = null;
        if (null != multiFile) {
            try {
                bytes = multiFile.getBytes();
                if (null != bytes) {
                    List<NmgYlxmFwhs> list = UploadUtil
                            .syncReadEaseExcel(new ByteArrayInputStream(bytes), NmgYlxmFwhs.class);
                    if (CollectionUtils.isNotEmpty(list)) {
                        // Each row gets its own new fwhsid, and all rows share the ljzid, xmmc,
                        // xmxh, xzqmc, xzqdm, dh and xh values from the request.
                        for (NmgYlxmFwhs nmgYlxmFwhs : list) {
                            nmgYlxmFwhs.setFwhsid(UUIDGenerator.generate18());
                            nmgYlxmFwhs.setLjzid(ljzid);
                            nmgYlxmFwhs.setXmmc(xmmc);
                            nmgYlxmFwhs.setXmxh(xmxh);
                            nmgYlxmFwhs.setXzqmc(xzqmc);
                            nmgYlxmFwhs.setXzqdm(xzqdm);
                            nmgYlxmFwhs.setDh(dh);
                            nmgYlxmFwhs.setXh(xh);
                            entityMapper.insertSelective(nmgYlxmFwhs);
                        }
                    }
                    return ResponseUtil.responseSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ResponseUtil.responseFalse();
    }


    @ResponseBody
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public Object delete(String ljzids) {
        if (StringUtils.isNotBlank(ljzids)) {
            // Ids are split on commas and deleted one by one through the service. For "a,,b" an
            // empty string is also passed for the middle slot, while split drops trailing commas.
            // Success is reported once the loop ends.
            String[] ljzidArr = ljzids.split(",");
            for (String ljzid : ljzidArr) {
                nmgFdcYlxmService.deleteYlxmLjz(ljzid);
            }
            return ResponseUtil.responseSuccess();
        }
        // A null or blank id string deletes nothing and reports failure.
        return ResponseUtil.responseFalse();
    }

    @ResponseBody
    @RequestMapping(value = "/getYlxmXmmcSelectData", method = RequestMethod.GET)
    public Object getXzqhSelectData(@RequestParam String areaDwdm) {
        if (StringUtils.isNotBlank(areaDwdm)) {
            Map map = new HashMap(2);
            map.put("areaDwdm", areaDwdm);
            // Only areaDwdm goes into the map, so this path gives the mapper query no paging or
            // other filter keys.
            return ResponseUtil.responseSuccess(nmgFdcYlxmMapper.getNmgFdcYlxmByPage(map));
        }
        return ResponseUtil.responseFalse();
    }
}

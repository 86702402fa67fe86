/*
 * Serves JSON endpoints under /api/v1/jgVideo for registration centers and the terminal devices
 * tied to them, plus region lookups and a file download. Most handlers copy non-blank request
 * values into a small String-keyed map and pass it to JgVideoRegisService, the Repo paging helper
 * or the mapper. They wrap the outcome in a map whose code is success or fail, with a msg. Save
 * handlers pick insert or update by whether the id is blank, and give new rows an id from
 * UUIDGenerator.generate18. Region endpoints read regionQhdm and getCurrentUser from
 * QueryBaseInfoController.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.JgDevice;
import cn.syvatec.realestate.supervise.entity.JgRegisCenter;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.JgVideoRegisMapper;
import cn.syvatec.realestate.supervise.platform.service.JgVideoRegisService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 登记机构视频登记信息
 */
@Controller
@RequestMapping("/api/v1/jgVideo")
public class JgVideoRegisController extends QueryBaseInfoController {
    private static final Logger LOGGER = LoggerFactory.getLogger(JgVideoRegisController.class);

    /**
     * Used directly only by getRegisList, which calls the paging statement without paging.
     */
    @Autowired
    JgVideoRegisMapper jgVideoRegisMapper;

    @Autowired
    private JgVideoRegisService videoRegisService;
    /**
     * Used by getRegisCenter to run a named statement with a Pageable.
     */
    @Autowired
    private Repo repository;

    @RequestMapping("/getProvinceAndCity")
    @ResponseBody
    public Map<String, Object> getProvinceAndCity(String xzq) {
        Map<String, String> map = new HashMap<>(3);
        map.put("qhdm", regionQhdm);
        if (StringUtils.isNotBlank(xzq)) {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        Map<String, Object> resultMap = new HashMap<>(5);
        try {
            // On success the response is the service's own map with code added. If the call
            // throws, the fresh empty map gets code and msg instead.
            resultMap = videoRegisService.getProvinceAndCity(map);
            resultMap.put("code", "success");
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            resultMap.put("code", "fail");
            resultMap.put("msg", "系统错误，请联系管理员！");
        }
        return resultMap;
    }

    /**
     * 新增或修改登记机构
     */
    @RequestMapping("/inertRegisCenter")
    @ResponseBody
    public Map<String, String> inertRegisCenter(JgRegisCenter regisCenter) {
        Map<String, String> resultMap = new HashMap<>();
        if (StringUtils.isNotBlank(regisCenter.getId())) {
            try {
                videoRegisService.editRegisCenter(regisCenter);
            } catch (Exception e) {
                // On failure, code holds a message text rather than fail, and msg holds the
                // exception message; the same holds for the insert branch.
                resultMap.put("code", "新增失败!");
                resultMap.put("msg", e.getMessage());
                LOGGER.error("msg", e);
                return resultMap;
            }

            resultMap.put("code", "success");
            resultMap.put("id", regisCenter.getId());
        } else {
            // The id is set on the entity before the insert so that the stored row and the
            // returned id match.
            String uuid = UUIDGenerator.generate18();
            regisCenter.setId(uuid);
            try {
                videoRegisService.inertRegisCenter(regisCenter);
            } catch (Exception e) {
                resultMap.put("code", "新增失败!");
                resultMap.put("msg", e.getMessage());
                LOGGER.error("msg", e);
                return resultMap;
            }

            resultMap.put("code", "success");
            resultMap.put("id", uuid);
        }
        return resultMap;
    }

    /**
     * 根据id获取登记机构信息
     */
    @RequestMapping("/getRegisCenterById")
    @ResponseBody
    public Map<String, Object> getRegisCenterById(String id) {
        Map<String, String> map = new HashMap<>(2);

        JgRegisCenter regisCenter = new JgRegisCenter();
        List<JgDevice> deviceList = new ArrayList<>();
        if (StringUtils.isNotEmpty(id)) {
            map.put("id", id);
            regisCenter = videoRegisService.getRegisCenterById(map);
            Map<String, String> param = new HashMap<>(2);
            param.put("regisId", id);
            // Devices are looked up by regisId, which is the center's own id.
            deviceList = videoRegisService.getDeviceByRegisId(param);

        }

        Map<String, Object> result = new HashMap<>(3);
        result.put("regisCenter", regisCenter);
        result.put("deviceList", deviceList);
        return result;
    }

    /**
     * 终端设备批量新增和修改
     */
    @RequestMapping("/addDevice")
    @ResponseBody
    public Map<String, String> addDevice(@RequestBody List<JgDevice> devices) {
        Map<String, String> resultMap = new HashMap<>(3);
        List<JgDevice> paramList = new ArrayList<>();
        List<JgDevice> editList = new ArrayList<>();
        // Re-parses the bound list through fastjson so that every element is built as a JgDevice.
        List<JgDevice> deviceList = JSON.parseArray(JSON.toJSONString(devices), JgDevice.class);
        if (CollectionUtils.isNotEmpty(deviceList)) {
            // Splits the batch: a blank id gets a generated id and goes to insert, and any other
            // id goes to edit. For example, [{id:""}, {id:"a"}] gives one insert and one edit.
            for (JgDevice device : deviceList) {
                if (StringUtils.isNotBlank(device.getId())) {
                    editList.add(device);
                } else {
                    String uuid = UUIDGenerator.generate18();
                    device.setId(uuid);
                    paramList.add(device);
                }
            }
        }

        // Inserts run before edits. A failed insert returns at once, so no edit is tried, and
        // inserts already done are not undone by this method.
        if (CollectionUtils.isNotEmpty(paramList)) {
            try {
                videoRegisService.addDevice(paramList);
            } catch (Exception e) {
                resultMap.put("code", "fail");
                resultMap.put("msg", e.getMessage());
                LOGGER.error("msg", e);
                return resultMap;
            }
        }
        if (CollectionUtils.isNotEmpty(editList)) {
            try {
                videoRegisService.editDevice(editList);
            } catch (Exception e) {
                resultMap.put("code", "fail");
                resultMap.put("msg", e.getMessage());
                LOGGER.error("msg", e);
                return resultMap;
            }
        }
        // A null or empty device list also reaches here and reports success.
        resultMap.put("code", "success");
        resultMap.put("msg", "新增成功!");
        return resultMap;
    }

    /**
     * 根据id查询设备详细信息
     */
    @RequestMapping("/getDeviceById")
    @ResponseBody
    public JgDevice getDeviceById(String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        Map<String, String> map = new HashMap<>(2);
        map.put("id", id);
        return videoRegisService.getDeviceById(map);
    }

    /**
     * 删除设备信息
     */
    @RequestMapping("/deleteDevice")
    @ResponseBody
    public Map<String, String> deleteDevice(String id) {
        Map<String, String> resaltMap = new HashMap<>(3);
        if (StringUtils.isBlank(id)) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", "删除失败!");
            return resaltMap;
        }
        Map<String, String> map = new HashMap<>(2);
        map.put("id", id);
        try {
            videoRegisService.deleteDevice(map);
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            LOGGER.error("删除失败!", e);
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "删除成功!");
        return resaltMap;
    }

    @RequestMapping("/getRegisCenter")
    @ResponseBody
    public Object getRegisCenter(Pageable pageable, String qhdm, String regisName, String xzq) {
        Map<String, String> map = new HashMap<>(3);
        Map<String, Object> resultMap = new HashMap<>(5);
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(regisName)) {
            map.put("regisName", regisName);
        }
        if (StringUtils.isNotBlank(xzq)) {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        try {
            // code is set to success before the query runs; if the query throws, it is overwritten
            // with fail and no data key is added.
            resultMap.put("code", "success");
            resultMap.put("data", repository.selectPaging("getRegisCenterByPage", map, pageable));
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", "系统错误，请联系管理员！");
            LOGGER.error(e.getMessage());
        }

        return resultMap;
    }

    /**
     * 视频登记机构列表获取
     */
    @RequestMapping("/getRegisList")
    @ResponseBody
    public Object getRegisList(String djjg) {
        Map<String, String> map = new HashMap<>(1);
        if (StringUtils.isNotEmpty(djjg)) {
            map.put("regisName", djjg);
        }
        Map<String, Object> resultMap = new HashMap<>(5);
        try {
            resultMap.put("code", "success");
            resultMap.put("data", jgVideoRegisMapper.getRegisCenterByPage(map));
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", "系统错误，请联系管理员！");
            LOGGER.error(e.getMessage());
        }

        return resultMap;
    }

    /**
     * 根据主键id删除登记中心
     */
    @RequestMapping("/deleteRegisCenterById")
    @ResponseBody
    public Map<String, String> deleteRegisCenterById(String id) {
        Map<String, String> resaltMap = new HashMap<>(3);
        try {
            videoRegisService.deleteRegisCenterById(id);
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            LOGGER.error("删除失败!", e);
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "删除成功!");
        return resaltMap;

    }

    /**
     * 下载播放器
     *
     * @param response
     * @return: void
     */
    @RequestMapping("/download")
    @ResponseBody
    public void download(HttpServletResponse response) throws IOException {
        String address = AppConfig.getProperty("platform.bfq");
        File file = new File(address);
        String fileName = file.getName();
        // The stream is opened before the try, so a missing file throws out of the method before
        // any header is set.
        InputStream inStream = new FileInputStream(file);
        // The reset clears any headers or buffered body before the binary content type is set.
        response.reset();
        response.setContentType("application/octet-stream");
        response.addHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");

        // Copies in 100-byte chunks until read returns -1; a zero-length read would also stop the
        // loop.
        byte[] buffer = new byte[100];
        int len;
        try {
            while ((len = inStream.read(buffer)) > 0) {
                response.getOutputStream().write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A failed copy is logged and answered with status 500 while nothing is sent yet, and
            // the input stream is still closed in finally.
            LOGGER.error("msg", e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            inStream.close();
        }
    }

    /**
     * 获取当前用户可见的登记中心及区划信息
     */
    @RequestMapping(value = "/getRegiscenterInfo")
    @ResponseBody
    public Map<String, Object> getRegiscenterInfo(HttpServletRequest request) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, Object> regionMap = userAuthDTO.getRegions().get(0);
        String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
        List<Map<String, Object>> result;
        if (StringUtils.equals(level, "县级")) {
            result = videoRegisService.getRegiscenter(CommonUtil.formatEmptyValue(regionMap.get("qhdm")));
        } else {
            result = videoRegisService.getRegiscenter("");
        }

        Map<String, Object> resultMap = new HashMap<String, Object>(3);
        resultMap.put("regisCenter", result);
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("qhdm", regionQhdm);
        // Reads the row for regionQhdm, whose keys are upper-case. A QHJB of 省级 fills the province
        // keys; any other value fills the city keys, and qhjb is always returned.
        Map<String, String> qhdmMap = videoRegisService.getRegion(map);
        if ("省级".equals(qhdmMap.get("QHJB"))) {
            resultMap.put("provinceQhdm", qhdmMap.get("QHDM"));
            resultMap.put("provinceQhmc", qhdmMap.get("QHMC"));
        } else {
            resultMap.put("cityQhdm", qhdmMap.get("QHDM"));
            resultMap.put("cityQhmc", qhdmMap.get("QHMC"));
        }
        resultMap.put("qhjb", qhdmMap.get("QHJB"));
        return resultMap;
    }

    /**
     * 获取终端设备类型
     */
    @RequestMapping("getDeviceType")
    @ResponseBody
    public Map<String, Object> getDeviceType() {
        Map<String, Object> resultMap = new HashMap<>(5);
        resultMap.put("code", "success");
        resultMap.put("data", videoRegisService.getDeviceType());
        return resultMap;
    }

}

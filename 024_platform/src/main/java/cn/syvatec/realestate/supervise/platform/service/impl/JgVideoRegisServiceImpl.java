/*
 * Backs video registration by resolving region hierarchies for selection, maintaining registration
 * centers and their devices, and grouping centers for display by city and region name. Most
 * methods pass their arguments straight to JgVideoRegisMapper, and child regions can also come
 * from ZdObjectMapper. Deleting a center also deletes devices linked to it through a regisId
 * parameter. The grouping method turns one flat query into a nested list of single-key maps.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.JgDevice;
import cn.syvatec.realestate.supervise.entity.JgRegisCenter;
import cn.syvatec.realestate.supervise.platform.dao.JgVideoRegisMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.JgVideoRegisService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 视频登记实时service实现
 */
@Service
public class JgVideoRegisServiceImpl implements JgVideoRegisService {

    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    private JgVideoRegisMapper videoRegisMapper;

    @Override
    public Map<String, Object> getProvinceAndCity(Map<String, String> map) {

        Map<String,Object> result = new HashMap<>(5);
        Map<String, String> regionParam = new HashMap<>(1);

        // When the caller supplies the XZQ key, its value becomes the parent code, and only the
        // "city" entry is returned, holding that parent's child regions from getRegionList.
        if (map.containsKey(ParamMapKeyEnum.XZQ.getParamKeyName())) {
            regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),map.get(ParamMapKeyEnum.XZQ.getParamKeyName()));
            result.put("city",videoRegisMapper.getRegionList(regionParam));
            return result;
        }
        // Otherwise the "qhdm" value is the parent code, its children come from ZdObjectMapper,
        // and the region itself is looked up with the whole input map.
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),map.get("qhdm"));
        List<Map> cityList = zdObjectMapper.getXtRegionByFdm(regionParam);
        Map<String, String> city = videoRegisMapper.getRegion(map);
        result.put("qxdm", city);
        // If the region is not found, the result holds only "qxdm" mapped to null and has no
        // "city" entry.
        if (city == null) {
            return result;
        }
        // For a region whose QHJB is "省级", the children go under "city". For any other level, the
        // region itself becomes the single "city" element and its children go under "country".
        if ("省级".equals(city.get("QHJB"))) {
            result.put("city", cityList);
        } else {
            List<Map> temp = new ArrayList<>();
            temp.add(city);
            result.put("city", temp);
            result.put("country", cityList);
        }

        return result;
    }

    @Override
    public void deleteRegisCenterById(String id) {
        // The center row is deleted first, then the device delete runs with the same id passed as
        // regisId, as two separate mapper calls.
        Map<String,String> map = new HashMap<>(2);
        map.put("id",id);
        videoRegisMapper.deleteRegisCenter(map);
        Map<String,String> param = new HashMap<>(2);
        param.put("regisId",id);
        videoRegisMapper.deleteDevice(param);
    }


    @Override
    public void inertRegisCenter(JgRegisCenter regisCenter) {
        videoRegisMapper.inertRegisCenter(regisCenter);
    }

    @Override
    public void editRegisCenter(JgRegisCenter regisCenter) {
        videoRegisMapper.editRegisCenter(regisCenter);
    }

    @Override
    public JgRegisCenter getRegisCenterById(Map<String, String> map) {
        return videoRegisMapper.getRegisCenterById(map);
    }

    @Override
    public void addDevice(JgDevice device) {
        videoRegisMapper.addDevice(device);
    }

    @Override
    public void addDevice(List<JgDevice> list) {
        videoRegisMapper.addDeviceList(list);
    }

    @Override
    public void editDevice(JgDevice device) {
        videoRegisMapper.editDevice(device);
    }

    @Override
    public void editDevice(List<JgDevice> list) {
        // Issues one editDevice call per element, unlike the batch insert above, so an empty list
        // makes no calls.
        for (JgDevice device : list) {
            videoRegisMapper.editDevice(device);
        }
    }

    @Override
    public JgDevice getDeviceById(Map<String, String> map) {
        return videoRegisMapper.getDeviceById(map);
    }

    @Override
    public void deleteDevice(Map<String, String> map) {
        videoRegisMapper.deleteDevice(map);
    }


    @Override
    public List<JgDevice> getDeviceByRegisId(Map<String, String> map) {
        return videoRegisMapper.getDeviceByRegidId(map);
    }

    @Override
    public List<Map<String, Object>> getRegiscenter(String qhdm) {
        List<Map<String, String>> regiscenterList = videoRegisMapper.getRegiscenter(qhdm);
        List<Map<String, Object>> result = new ArrayList<>();
        List<String> qhmcList = new ArrayList<>();
        List<String> cityList = new ArrayList<>();
        // Collects distinct non-null region names and distinct non-blank cities in first-seen
        // order. Rows lacking either value are never placed in any group.
        for (Map<String,String> map:regiscenterList){
            if (!qhmcList.contains(map.get("QHMC"))&&map.get("QHMC")!=null){
                qhmcList.add(map.get("QHMC"));
            }
            if (!cityList.contains(map.get("CITY"))&&!StringUtils.isBlank(map.get("CITY"))){
                cityList.add(map.get("CITY"));
            }
        }
        // group centers by city, then by region name; regions without centers are skipped
        boolean flag = true;
        // Example: rows (QHMC A, CITY X), (B, X), (A, Y) give [{X: [{info:[row1], title:A},
        // {info:[row2], title:B}]}, {Y: [{info:[row3], title:A}]}]. Each city becomes one
        // single-key map in the result list.
        for(String city:cityList){
            Map<String,Object> temp = new HashMap<>();
            List<Map<String, Object>> resultList = new ArrayList<>();
            for (String qhmc:qhmcList){
                List<Map<String, String>> regiscen = new ArrayList<>();
                for (Map<String, String> map:regiscenterList) {
                    if (qhmc.equals(map.get("QHMC"))&&city.equals(map.get("CITY"))){
                        regiscen.add(map);
                        flag = false;
                    }
                }
                // flag stays true only when no row matched this region and city, so that region is
                // left out. It is reset to true after each added entry. A city whose rows all lack
                // a region name still appears, with an empty list.
                if (flag){
                    continue;
                }
                // LinkedHashMap keeps insertion order, so "info" comes before "title" when the map
                // is iterated.
                Map<String, Object> resultMap = new LinkedHashMap<>(16);
                resultMap.put("info",regiscen);
                resultMap.put("title",qhmc);
                resultList.add(resultMap);
                flag = true;
            }
            temp.put(city,resultList);
            result.add(temp);
        }
        return result;
    }

    @Override
    public Map<String, String> getRegion(Map<String, String> map) {
        return videoRegisMapper.getRegion(map);
    }

    @Override
    public List<Map<String, String>> getDeviceType() {
        return videoRegisMapper.getDeviceType();
    }

}

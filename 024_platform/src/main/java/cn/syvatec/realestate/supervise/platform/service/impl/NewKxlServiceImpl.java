package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.NewKxlMapper;
import cn.syvatec.realestate.supervise.platform.service.NewKxlService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Empty-field rates (空项率) of certificates, proofs and registers per city and county. Each row
 * holds the rates as text under the keys of Constants.KXL_ZD_MAP (e.g. ZS_ZL_KXL = "1.25%"),
 * cities under CITY_QHDM and counties under COUNTY_QHDM, with the county rows of a city as its
 * "children".
 */
@Service
public class NewKxlServiceImpl implements NewKxlService {
    private static final String ZERO_RATE = "0.00%";

    @Autowired
    private NewKxlMapper newKxlMapper;

    @Override
    public String getlastJssj() {
        return newKxlMapper.getlastJssj();
    }

    /**
     * City rows for the query in map (kssj, jssj, qhdm); with b the county rows of each city are
     * attached to it as "children".
     */
    @Override
    public List<Map<String, Object>> listCityAndCountyData(Map<String, Object> map, boolean b) {
        List<Map<String, Object>> cityList = newKxlMapper.listCityKxl(map);
        if (cityList == null) {
            return new ArrayList<>();
        }
        if (b) {
            Map<String, List<Map<String, Object>>> countyByCity = new HashMap<>();
            List<Map<String, Object>> countyList = newKxlMapper.listCountyKxl(map);
            if (countyList != null) {
                for (Map<String, Object> county : countyList) {
                    String cityQhdm = String.valueOf(county.get("CITY_QHDM"));
                    if (!countyByCity.containsKey(cityQhdm)) {
                        countyByCity.put(cityQhdm, new ArrayList<Map<String, Object>>());
                    }
                    countyByCity.get(cityQhdm).add(county);
                }
            }
            for (Map<String, Object> city : cityList) {
                List<Map<String, Object>> children = countyByCity.get(String.valueOf(city.get("CITY_QHDM")));
                city.put("children", children != null ? children : new ArrayList<Map<String, Object>>());
            }
        }
        return cityList;
    }

    /**
     * Rows of the city sjdm between kssj and jssj, each with KFQK: the points deducted, one for
     * every field of Constants.KXL_ZD_MAP whose empty-field rate is not 0.00%.
     */
    @Override
    public List<Map<String, Object>> getKxlpf(String kssj, String jssj, String sjdm) {
        Map<String, Object> map = new HashMap<>();
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("qhdm", sjdm);
        List<Map<String, Object>> cityList = listCityAndCountyData(map, true);
        for (Map<String, Object> city : cityList) {
            city.put("KFQK", countKfqk(city));
            for (Map<String, Object> county : (List<Map<String, Object>>) city.get("children")) {
                county.put("KFQK", countKfqk(county));
            }
        }
        return cityList;
    }

    private int countKfqk(Map<String, Object> row) {
        int kfqk = 0;
        for (String key : Constants.KXL_ZD_MAP.keySet()) {
            Object rate = row.get(key);
            if (rate != null && !ZERO_RATE.equals(rate.toString())) {
                kfqk++;
            }
        }
        return kfqk;
    }
}

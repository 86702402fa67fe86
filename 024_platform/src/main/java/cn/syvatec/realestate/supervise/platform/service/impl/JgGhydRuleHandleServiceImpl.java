/*
 * Flags parcels whose boundary is not wholly inside the planning layer named by gh.sde.mc. It
 * reads the same parcel list and boundary points as the supply-land check: via HTTP when
 * shardingEnable is set, otherwise through JgGdldRuleMapper. For each row with a BDCDYH, it builds
 * a one-polygon GeoJSON string and intersects it through geoService. Rows whose first feature
 * reports IN_SHAPE_AREA different from SHAPE_AREA are returned merged with that feature's
 * properties. Nothing is decrypted, and no owner or use comparison is made.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.onemap.service.GeoService;
import cn.syvatec.realestate.supervise.entity.BaZdk103;
import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.model.graph.base.Area;
import cn.syvatec.realestate.supervise.model.graph.base.Line;
import cn.syvatec.realestate.supervise.model.graph.base.Point;
import cn.syvatec.realestate.supervise.platform.dao.JgGdldRuleMapper;
import cn.syvatec.realestate.supervise.platform.service.JgRuleHandleService;
import cn.syvatec.realestate.supervise.platform.utils.Feature;
import cn.syvatec.realestate.supervise.platform.utils.FeatureCollection;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 规划用地规则处理
 */
public class JgGhydRuleHandleServiceImpl implements JgRuleHandleService {

    private static Logger logger = LoggerFactory.getLogger(JgGhydRuleHandleServiceImpl.class);

    @Autowired
    private JgGdldRuleMapper jgGdldRuleMapper;

    @Autowired
    private GeoService geoService;

    @Value("${platform.sharding.enable:false}")
    private boolean shardingEnable;

    /**
     * Uses the same property keys as the supply-land check, so both checks read the same parcel
     * list and boundary source.
     */
    @Value("${sharding.server.queryGdldRule.url:}")
    private String queryGdldRuleUrl;

    @Value("${sharding.server.getBaZdk103Info.url:}")
    private String getBaZdk103InfoUrl;

    /**
     * jgRule is not read. Rows without BDCDYH, features, properties or both area keys are skipped
     * without logging. A failure on one row is logged and the loop continues.
     */
    @Override
    public List<Map<String, Object>> ruleHandle(JgRule jgRule) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        if (shardingEnable) {
            try {
                // On IOException the error is logged, maps stays empty, and an empty result is
                // returned.
                String resp = HttpClientUtil.sendHttpDataClient(queryGdldRuleUrl, new HashMap<>());
                List<Map> list = JSON.parseArray(resp, Map.class);
                for (Map map : list) {
                    maps.add(map);
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        } else {
            maps = jgGdldRuleMapper.getGdldTds();
        }
        List<Map<String, Object>> resultMaps = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(maps)) {
            for (Map<String, Object> tdMap : maps) {
                if (tdMap.containsKey("BDCDYH")) {
                    String bdcdyh = tdMap.get("BDCDYH").toString();
                    try {
                        Area area = getGraphicByBdcdyhByType(bdcdyh);
                        String geoJson = getGeoJson(area);
                        // Only the layer name differs from the supply-land check; the rest of the
                        // intersect call is the same.
                        String ghtcmc = AppConfig.getProperty("gh.sde.mc");
                        String resultJson = geoService.intersect(ghtcmc, geoJson, "*", null);
                        if (StringUtils.isNotBlank(resultJson)) {
                            JSONObject jo = (JSONObject) JSON.parse(resultJson);
                            if (MapUtils.isNotEmpty(jo) && jo.containsKey("features")) {
                                // 地图相交返回值是数组，正常取第0个值即可
                                JSONArray ja = (JSONArray) jo.get("features");
                                if (CollectionUtils.isNotEmpty(ja)) {
                                    // Only the first intersecting feature is used; any other
                                    // features are ignored.
                                    JSONObject jsonObject = (JSONObject) ja.get(0);
                                    if (MapUtils.isNotEmpty(jsonObject) && jsonObject.containsKey("properties")) {
                                        // 这个参数map有shape_area（地图面积）和in_shape_area（相交面积）
                                        Map<String, Object> gdresultMap = (Map) jsonObject.get("properties");
                                        if (gdresultMap.containsKey("SHAPE_AREA") && gdresultMap.containsKey("IN_SHAPE_AREA")) {
                                            // compareTo ignores scale, so 250.00 and 250 count as
                                            // equal and the row passes; 250 against 240 flags the
                                            // row.
                                            BigDecimal shapeArea = new BigDecimal(gdresultMap.get("SHAPE_AREA").toString());
                                            BigDecimal inShapeArea = new BigDecimal(gdresultMap.get("IN_SHAPE_AREA").toString());
                                            // 相交面积与地图面积相等即为正常，其余为异常
                                            if (inShapeArea.compareTo(shapeArea) == 0) {
                                            } else {
                                                // The properties map itself receives the row's
                                                // columns, and the row's values win on duplicate
                                                // keys.
                                                Map<String, Object> resultMap = gdresultMap;
                                                resultMap.putAll(tdMap);
                                                resultMaps.add(resultMap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The log text is the same as in the supply-land check, and only the
                        // exception message is recorded.
                        logger.error("不动产单元号为" + bdcdyh + "供地检查发生错误" + e.getMessage());
                    }
                }
            }
        }
        logger.info("共检查了" + resultMaps.size() + "错误项");
        return resultMaps;
    }

    /**
     * @desc 根据不动产单元号获取图形信息
     */
    public Area getGraphicByBdcdyhByType(String bdcdyh) {
        // One vertex is taken per BaZdk103 row, in the order returned. After an IOException on the
        // sharding path, the Area holds a single empty line.
        List<BaZdk103> zdinfo = new ArrayList<>();
        if (shardingEnable) {
            try {
                Map<String, Object> param = new HashMap<>();
                param.put("bdcdyh", bdcdyh);
                String resp = HttpClientUtil.sendHttpDataClient(getBaZdk103InfoUrl, param);
                zdinfo = JSON.parseArray(resp, BaZdk103.class);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        } else {
            zdinfo = jgGdldRuleMapper.getBaZdk103Info(bdcdyh);
        }
        Line line = new Line();
        Area area = new Area();
        for (BaZdk103 baZdk103 : zdinfo) {
            Point point = new Point();
            point.setX(baZdk103.getXzb());
            point.setY(baZdk103.getYzb());
            line.add(point);
        }
        area.addLine(line);
        area.MustArea();
        return area;
    }

    /**
     * 面转geojson
     */
    public String getGeoJson(Area area) {
        // Wraps the area as the coordinates of one "Polygon" Feature. The collection's toString
        // output is the geometry string sent to intersect.
        FeatureCollection featureCollection = new FeatureCollection();
        List<Feature> featureList = new ArrayList<>();
        Feature feature = new Feature();
        feature.setType("Polygon");
        feature.setCoordinates(area);
        featureList.add(feature);
        featureCollection.setFeatureList(featureList);
        return featureCollection.toString();
    }
}

/*
 * Serves map-based queries for registered buildings around a point or inside a box. Each query
 * endpoint turns optional numeric request strings into a typed parameter map and hands it to
 * FjDjLdService. getMapInfo supplies the initial map view from configuration, while getFjData and
 * getDjData return service rows unchanged. getNhData reuses the getFjData rows: it groups them by
 * TDJG, drops small groups and edge rows, and fits cubic curves through each group's maximum,
 * minimum and mean JYJG, then samples those curves for drawing. The configuration fields are read
 * once per controller instance and only read afterwards.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.service.FjDjLdService;
import cn.syvatec.realestate.supervise.decision.utils.MathUtil;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("fjdjld")
public class FjDjLdController {

    @Autowired
    private FjDjLdService fjDjLdService;

    /**
     * 界面参数
     */
    private String centerLng = AppConfig.getProperty("bdcfjdjld.map.center.lng"); // 中心点经度
    private String centerLat = AppConfig.getProperty("bdcfjdjld.map.center.lat"); // 中心点纬度
    private String zoom = AppConfig.getProperty("bdcfjdjld.map.zoom"); // 地图缩放级别
    /**
     * Sent to the page by getMapInfo; the query endpoints take radius from the request, not from
     * this field.
     */
    private String radius = AppConfig.getProperty("bdcfjdjld.radius"); // 查询半径
    /**
     * Floor on the raw row count in getNhData, parsed there with a fallback of 0, so a missing or
     * non-numeric value switches the check off.
     */
    private String minDataLength = AppConfig.getProperty("bdcfjdjld.min.data.length"); // 最小数据量

    /**
     * 获取地图参数信息
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("get-map-info")
    public Map<String, Object> getMapInfo() {
        // Only the view settings go to the client; minDataLength is used on the server only.
        Map<String, Object> data = Maps.newHashMap();
        data.put("centerLng", centerLng);
        data.put("centerLat", centerLat);
        data.put("zoom", zoom);
        data.put("radius", radius);
        return data;
    }

    /**
     * 获取附近登记楼栋
     *
     * @param radius        半径
     * @param centerLng     中心点经度
     * @param centerLat     中心点纬度
     * @param southWestLng  左下角经度
     * @param southWestLat  左下角纬度
     * @param northEastLng  右上角经度
     * @param northEastLat  右上角纬度
     * @param circleFlag    地图元素类型  true圆 false框
     * @return
     */
    @ResponseBody
    @RequestMapping("get-fj-data")
    public Map<String, Object> getFjData(String radius, String centerLng, String centerLat,
                                         String southWestLng, String southWestLat, String northEastLng, String northEastLat,
                                         String circleFlag) {
        // Blank arguments are left out of the map rather than stored as null, so the service sees
        // only the filters that were supplied. A non-blank value that is not a number makes
        // Double.parseDouble throw NumberFormatException and the request fails. circleFlag is kept
        // as a string.
        Map<String, Object> param = Maps.newHashMap();
        if (StringUtils.isNotBlank(radius)) {
            param.put("radius", Double.parseDouble(radius));
        }
        if (StringUtils.isNotBlank(centerLat)) {
            param.put("centerLat", Double.parseDouble(centerLat));
        }
        if (StringUtils.isNotBlank(centerLng)) {
            param.put("centerLng", Double.parseDouble(centerLng));
        }
        if (StringUtils.isNotBlank(southWestLng)) {
            param.put("southWestLng", Double.parseDouble(southWestLng));
        }
        if (StringUtils.isNotBlank(southWestLat)) {
            param.put("southWestLat", Double.parseDouble(southWestLat));
        }
        if (StringUtils.isNotBlank(northEastLng)) {
            param.put("northEastLng", Double.parseDouble(northEastLng));
        }
        if (StringUtils.isNotBlank(northEastLat)) {
            param.put("northEastLat", Double.parseDouble(northEastLat));
        }
        if (StringUtils.isNotBlank(circleFlag)) {
            param.put("circleFlag", circleFlag);
        }
        Map<String, Object> data = Maps.newHashMap();
        // The service rows are wrapped under the single key data.
        data.put("data", fjDjLdService.getFjData(param));
        return data;
    }

    /**
     * 获取拟合数据
     *
     * @param radius        半径
     * @param centerLng     中心点经度
     * @param centerLat     中心点纬度
     * @param southWestLng  左下角经度
     * @param southWestLat  左下角纬度
     * @param northEastLng  右上角经度
     * @param northEastLat  右上角纬度
     * @param circleFlag    地图元素类型  true圆 false框
     * @return
     */
    @ResponseBody
    @RequestMapping("get-nh-data")
    public Map<String, Object> getNhData(String radius, String centerLng, String centerLat,
                                         String southWestLng, String southWestLat, String northEastLng, String northEastLat,
                                         String circleFlag) {
        // Same parameter handling as getFjData, so the fitted curves describe exactly the rows
        // that endpoint returns.
        Map<String, Object> param = Maps.newHashMap();
        if (StringUtils.isNotBlank(radius)) {
            param.put("radius", Double.parseDouble(radius));
        }
        if (StringUtils.isNotBlank(centerLat)) {
            param.put("centerLat", Double.parseDouble(centerLat));
        }
        if (StringUtils.isNotBlank(centerLng)) {
            param.put("centerLng", Double.parseDouble(centerLng));
        }
        if (StringUtils.isNotBlank(southWestLng)) {
            param.put("southWestLng", Double.parseDouble(southWestLng));
        }
        if (StringUtils.isNotBlank(southWestLat)) {
            param.put("southWestLat", Double.parseDouble(southWestLat));
        }
        if (StringUtils.isNotBlank(northEastLng)) {
            param.put("northEastLng", Double.parseDouble(northEastLng));
        }
        if (StringUtils.isNotBlank(northEastLat)) {
            param.put("northEastLat", Double.parseDouble(northEastLat));
        }
        if (StringUtils.isNotBlank(circleFlag)) {
            param.put("circleFlag", circleFlag);
        }
        //初始化数据
        Map<String, Object> data = Maps.newHashMap();
        List<Map<String, Object>> datalist = fjDjLdService.getFjData(param);
        // All maps are keyed by TDJG. MaxNumdata counts every row per value, while Maxdata,
        // Mindata, Sumdata and Numdata count only rows that pass the filter below, so these four
        // always share one key set.
        Map<Double, Double> Maxdata = Maps.newHashMap();
        Map<Double, Double> Mindata = Maps.newHashMap();
        Map<Double, Double> Middata = Maps.newHashMap();
        Map<Double, Double> Sumdata = Maps.newHashMap();
        Map<Double, Integer> Numdata = Maps.newHashMap();
        Map<Double, Integer> MaxNumdata = Maps.newHashMap();
        // MaxNum is the largest group size, but it is raised only when a count is incremented, so
        // it stays 0 when every TDJG value occurs once; then every group passes the 10% test.
        Integer MaxNum = 0;
        Integer keynum = 0;
        Double Mindj = 0.0;
        Double Maxdj = 0.0;

        //统计各TDJG值的出现次数及取值范围
        for (Map<String, Object> fdjdata : datalist) {
            // Fields are read through String.valueOf, so a missing value becomes the text null and
            // parsing throws NumberFormatException.
            Double tdjg = Double.parseDouble(String.valueOf(fdjdata.get("TDJG")));
            Double jyjg = Double.parseDouble(String.valueOf(fdjdata.get("JYJG")));//交易价格

            //各TDJG值的出现次数
            if (MaxNumdata.get(tdjg) != null) {
                MaxNumdata.put(tdjg, MaxNumdata.get(tdjg) + 1);
                if (MaxNumdata.get(tdjg) > MaxNum) MaxNum = MaxNumdata.get(tdjg);
            } else {
                MaxNumdata.put(tdjg, 1);
            }

            // 最大最小值
            if (Mindj == 0) Mindj = tdjg;
            else if (tdjg < Mindj) Mindj = tdjg;
            // Mindj takes the first TDJG seen and then any smaller one; Mindj and Maxdj bound the
            // x range sampled when the curves are drawn.
            if (tdjg > Maxdj) Maxdj = tdjg;

        }

        //各TDJG值对应的交易价格最大、最小值及合计
        for (Map<String, Object> fdjdata : datalist) {
            // TOP_ROW is compared with the size of its TDJG group below, so it is treated as the
            // row's position inside that group.
            Double TOP_ROW = Double.parseDouble(String.valueOf(fdjdata.get("TOP_ROW")));//行号
            Double tdjg = Double.parseDouble(String.valueOf(fdjdata.get("TDJG")));
            Double jyjg = Double.parseDouble(String.valueOf(fdjdata.get("JYJG")));//交易价格


            // 排除数量不超过最大数量10%的分组，并只取行号在3%到97%之间的数据
            if (MaxNumdata.get(tdjg) > MaxNum * 0.1 && TOP_ROW < MaxNumdata.get(tdjg) * 0.97 && TOP_ROW > MaxNumdata.get(tdjg) * 0.03) {
                // Reached only for kept rows. Example: with MaxNum 50, a group of 5 is dropped
                // because 5 is not above 5.0. A group of 40 passes, and only its rows with TOP_ROW
                // above 1.2 and below 38.8, that is 2 to 38, are kept.
                if (Maxdata.get(tdjg) != null) {
                    if (jyjg > Maxdata.get(tdjg)) {
                        Maxdata.put(tdjg, jyjg);
                    }
                } else {
                    Maxdata.put(tdjg, jyjg);
                }
                if (Mindata.get(tdjg) != null) {
                    if (jyjg < Mindata.get(tdjg)) {
                        Mindata.put(tdjg, jyjg);
                    }
                } else {
                    Mindata.put(tdjg, jyjg);
                }
                if (Sumdata.get(tdjg) != null) {
                    // The running sum, together with the count in Numdata, gives the group mean in
                    // the next loop.
                    Sumdata.put(tdjg, Sumdata.get(tdjg) + jyjg);
                } else {
                    Sumdata.put(tdjg, jyjg);
                }
                if (Numdata.get(tdjg) != null) Numdata.put(tdjg, Numdata.get(tdjg) + 1);
                else Numdata.put(tdjg, 1);

            }

        }

        //平均值
        for (Double key : Numdata.keySet()) {
            // Numdata holds a key only where at least one row was kept, so no count here is zero.
            // keynum ends as the number of groups available as fit points.
            Middata.put(key, Sumdata.get(key) / Numdata.get(key));
            keynum = keynum + 1;
        }

        // 数据不足时不拟合，返回空曲线
        if (keynum < 4 || datalist.size() < NumberUtils.toInt(StringUtils.trim(minDataLength), 0)) {
            // Fewer than four points cannot fix four cubic coefficients, and minDataLength adds a
            // floor on the raw row count; an empty datalist also ends here. The response keeps the
            // same six keys with empty strings and maps, so callers handle one shape.
            data.put("sresultmax", "");
            data.put("sresultmin", "");
            data.put("sresultmid", "");
            data.put("Maxdata", Maps.<String, Double>newHashMap());
            data.put("Mindata", Maps.<String, Double>newHashMap());
            data.put("Middata", Maps.<String, Double>newHashMap());
            return data;
        }

        //     计算拟合曲线 并返回参数


        double[] x = new double[keynum];
        double[] ymax = new double[keynum];
        double[] ymin = new double[keynum];
        double[] ymid = new double[keynum];

        Integer i = 0;
        String sresultmax = "";
        String sresultmin = "";
        String sresultmid = "";
        // One pass over Numdata fills all four arrays, so index i pairs one TDJG value with its
        // maximum, minimum and mean.
        for (Double key : Numdata.keySet()) {
            x[i] = key;
            ymax[i] = Maxdata.get(key);
            ymin[i] = Mindata.get(key);
            ymid[i] = Middata.get(key);
            i++;
        }
        // Each result is read as four coefficients, constant term first, of y = a0 + a1*x + a2*x^2
        // + a3*x^3.
        double[] resultmax = MathUtil.dxsFitting(x, ymax, 3);
        double[] resultmin = MathUtil.dxsFitting(x, ymin, 3);
        double[] resultmid = MathUtil.dxsFitting(x, ymid, 3);

        // Equation text for display; the concatenation uses Double.toString, which can produce
        // exponent form such as 1.5E-4.
        sresultmax = "y=" + resultmax[0] + " + " + resultmax[1] + "*x + " + resultmax[2] + "*x^2 + " + resultmax[3] + "*x^3";
        sresultmin = "y=" + resultmin[0] + " + " + resultmin[1] + "*x + " + resultmin[2] + "*x^2 + " + resultmin[3] + "*x^3";
        sresultmid = "y=" + resultmid[0] + " + " + resultmid[1] + "*x + " + resultmid[2] + "*x^2 + " + resultmid[3] + "*x^3";


        //拟合曲线
        Map<String, Double> rMaxdata = Maps.newHashMap();
        Map<String, Double> rMindata = Maps.newHashMap();
        Map<String, Double> rMiddata = Maps.newHashMap();

        // Samples x in steps of 0.05 by counting twentieths in an integer. Example: Mindj 1.23 and
        // Maxdj 1.4 give i from 24 (the cast truncates) to 28, so m is 1.2, 1.25, 1.3, 1.35 and
        // 1.4; the first sample can lie slightly below Mindj.
        i = (int) (Mindj * 20);
        while ( i <= Maxdj * 20) {
            double m = i / 20.0d;
            // Keys are Double.toString(m), for example "1.25", so the three curve maps share the
            // same keys.
            rMaxdata.put(Double.toString(m), (resultmax[0] + resultmax[1] * m + resultmax[2] * m * m + resultmax[3] * m * m * m));
            rMindata.put(Double.toString(m), (resultmin[0] + resultmin[1] * m + resultmin[2] * m * m + resultmin[3] * m * m * m));
            rMiddata.put(Double.toString(m), (resultmid[0] + resultmid[1] * m + resultmid[2] * m * m + resultmid[3] * m * m * m));
            i++;
        }


        // Same keys as the early return, now filled with the equations and sampled points.
        data.put("sresultmax", sresultmax);
        data.put("sresultmin", sresultmin);
        data.put("sresultmid", sresultmid);
        data.put("Maxdata", rMaxdata);
        data.put("Mindata", rMindata);
        data.put("Middata", rMiddata);
        return data;
    }

    /**
     * 获取登记楼栋
     *
     * @param radius        半径
     * @param centerLng     中心点经度
     * @param centerLat     中心点纬度
     * @param southWestLng  左下角经度
     * @param southWestLat  左下角纬度
     * @param northEastLng  右上角经度
     * @param northEastLat  右上角纬度
     * @param circleFlag    地图元素类型  true圆 false框
     * @return
     */
    @ResponseBody
    @RequestMapping("get-dj-data")
    public Map<String, Object> getDjData(String radius, String centerLng, String centerLat,
                                         String southWestLng, String southWestLat, String northEastLng, String northEastLat,
                                         String circleFlag) {
        Map<String, Object> param = Maps.newHashMap();
        if (StringUtils.isNotBlank(radius)) {
            param.put("radius", Double.parseDouble(radius));
        }
        if (StringUtils.isNotBlank(centerLat)) {
            param.put("centerLat", Double.parseDouble(centerLat));
        }
        if (StringUtils.isNotBlank(centerLng)) {
            param.put("centerLng", Double.parseDouble(centerLng));
        }
        if (StringUtils.isNotBlank(southWestLng)) {
            param.put("southWestLng", Double.parseDouble(southWestLng));
        }
        if (StringUtils.isNotBlank(southWestLat)) {
            param.put("southWestLat", Double.parseDouble(southWestLat));
        }
        if (StringUtils.isNotBlank(northEastLng)) {
            param.put("northEastLng", Double.parseDouble(northEastLng));
        }
        if (StringUtils.isNotBlank(northEastLat)) {
            param.put("northEastLat", Double.parseDouble(northEastLat));
        }
        if (StringUtils.isNotBlank(circleFlag)) {
            param.put("circleFlag", circleFlag);
        }
        Map<String, Object> data = Maps.newHashMap();
        data.put("data", fjDjLdService.getDjData(param));
        return data;
    }

}

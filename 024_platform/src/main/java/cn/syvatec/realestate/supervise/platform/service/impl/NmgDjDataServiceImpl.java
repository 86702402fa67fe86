/*
 * Builds a statistics table of registration data per county, city and region, and hands that table
 * to an exporter. getDjData first loads the three levels of regions through the mapper and stops
 * with an AppException if any level comes back empty. It then seeds one zero-filled row per county
 * with initCountyDataList and lets consistCountyDataList fill those rows in place from one mapper
 * query per djlx value. Finally it arranges the county rows, adding per-city subtotal rows and
 * sometimes a grand-total row, according to the isAllArea, areaDwdm and city entries of the
 * caller's map. Every row is a Map<String, String>, and numbers travel between the steps as
 * decimal strings that are parsed back into BigDecimal whenever they are summed.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.NmgDjDataMapper;
import cn.syvatec.realestate.supervise.platform.service.NmgDjDataService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean with no fields besides the logger and the injected mapper, so one instance
 * can serve concurrent calls; all working state lives in local variables and in the caller's
 * parameter map.
 */
@Service
public class NmgDjDataServiceImpl implements NmgDjDataService {

    /**
     * Used only when a region query returns an empty level, just before the AppException is
     * thrown.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies both region lists, queried by the qhjb key, and the per-djlx county figures that
     * consistCountyDataList merges into the rows.
     */
    @Autowired
    private NmgDjDataMapper nmgDjDataMapper;

    /**
     * Passes the caller's filter map straight to the mapper and returns its result unchanged, with
     * no checks of its own.
     */
    @Override
    public List<XtRegion> getRegionListByMap(Map<String, String> map) {
        return nmgDjDataMapper.getRegionListByMap(map);
    }

    /**
     * Returns the finished table rows in display order. The caller's map is changed as a side
     * effect: cityList is replaced by a list of region codes, and djlx is left holding the last
     * value set by consistCountyDataList. Throws AppException when any of the three region levels
     * is empty.
     */
    @Override
    public List<Map<String, String>> getDjData(Map<String, Object> map) {
        // Collects the rows that are returned. In the isAllArea "false" branch, rows are appended
        // in the order they are found. In the other branch the total row goes first and the
        // per-city rows follow.
        List<Map<String, String>> resultList = new ArrayList<>();

        // The same single-key map is reused for all three region queries, and each put overwrites
        // qhjb before the next call. The mapper therefore must not hold on to the map between
        // calls.
        Map<String, String> searchMap = new HashMap<>(1);

        // The region-level lists are loaded before any other work, because the empty-list check
        // below decides whether the statistics step runs at all.
        searchMap.put("qhjb", "省级");
        //自治区级行政区
        List<XtRegion> provinceRegionList = nmgDjDataMapper.getRegionListByMap(searchMap);
        //地市级行政区
        searchMap.put("qhjb", "市级");
        // Each city's qhdm is later compared with the fdm of counties to group county rows under
        // their city.
        List<XtRegion> cityRegionList = nmgDjDataMapper.getRegionListByMap(searchMap);
        //区县级行政区
        searchMap.put("qhjb", "县级");
        // This list defines which county rows exist. Counties missing here get no row, even if the
        // mapper returns data for their code.
        List<XtRegion> countyRegionList = nmgDjDataMapper.getRegionListByMap(searchMap);

        // All three lists must be non-empty. The province list is used only in this check and
        // nowhere else in the method.
        if (CollectionUtils.isNotEmpty(provinceRegionList) && CollectionUtils.isNotEmpty(cityRegionList) && CollectionUtils.isNotEmpty(countyRegionList)) {
            // Gathers the qhdm codes of the requested cities so that the mapper receives plain
            // code strings instead of XtRegion objects.
            List<String> cityDwdmList = new ArrayList<>();

            // When cityList is absent, the map goes to the mapper without it and is not touched
            // here.
            if (null != map.get("cityList")) {
                // Unchecked cast. The entry must hold XtRegion objects on entry, because after
                // this block it holds Strings. Passing the same map in a second time would make
                // this cast meet String elements while iterating.
                List<XtRegion> cityList = (List<XtRegion>) map.get("cityList");

                for (XtRegion xtRegion : cityList) {
                    cityDwdmList.add(xtRegion.getQhdm());
                }

                // Overwrites the caller's entry in place, so later mapper calls in
                // consistCountyDataList see the code list under the same key.
                map.put("cityList", cityDwdmList);
            }

            // Seeding every county with "0" for each numeric key guarantees that the BigDecimal
            // parsing and summing below never meet a missing key for a county that has no
            // registration rows.
            List<Map<String, String>> countyDataList = initCountyDataList(countyRegionList);

            // Fills the seeded rows in place. It must run after seeding and before any grouping,
            // because the grouping code below only reads the rows and sums them.
            consistCountyDataList(countyDataList, map);

            // Only the exact string "false" selects the filtered branches. A null or any other
            // value falls to the else branch, which builds the full table with a grand total.
            if (null != map.get("isAllArea") && StringUtils.equals(map.get("isAllArea").toString(), "false")) {
                // A non-empty areaDwdm takes priority over city. In that case the result holds
                // only the rows of that single county, with no subtotal row.
                if (null != map.get("areaDwdm") && !"".equals(map.get("areaDwdm"))) {
                    // The outer loop over region records means that a code appearing twice among
                    // the counties would add its row twice. A code that is not among the counties
                    // yields an empty result.
                    for (XtRegion countyRegion : countyRegionList) {
                        if (StringUtils.equals(countyRegion.getQhdm(), map.get("areaDwdm").toString())) {
                            for (Map<String, String> dataMap : countyDataList) {
                                if (StringUtils.equals(dataMap.get("dwdm"), countyRegion.getQhdm())) {
                                    resultList.add(dataMap);
                                }
                            }
                        }
                    }
                } else if (null != map.get("city")) {
                    // Reached when areaDwdm is null or empty and city is set. If neither is set,
                    // resultList stays empty and an empty list is returned.
                    for (XtRegion cityRegion : cityRegionList) {
                        if (StringUtils.equals(cityRegion.getQhdm(), map.get("city").toString())) {
                            // The subtotal row carries xzqmc and the numeric keys, but no dwdm, so
                            // it never matches the county lookups above.
                            Map<String, String> countCountyCountDataMap = new HashMap<>();

                            // There is one accumulator per numeric key. Any key added to
                            // initCountyDataList must also be added here, to the summing lines and
                            // to the puts below, or it will be missing from the subtotal.
                            BigDecimal zszlCountyCount = new BigDecimal(0);
                            BigDecimal zmzlCountyCount = new BigDecimal(0);
                            BigDecimal dbzlCountyCount = new BigDecimal(0);
                            BigDecimal zds1CountyCount = new BigDecimal(0);
                            BigDecimal zdmj1CountyCount = new BigDecimal(0);
                            BigDecimal fwmj1CountyCount = new BigDecimal(0);
                            BigDecimal zds2CountyCount = new BigDecimal(0);
                            BigDecimal zdmj2CountyCount = new BigDecimal(0);
                            BigDecimal fwmj2CountyCount = new BigDecimal(0);
                            BigDecimal zds3CountyCount = new BigDecimal(0);
                            BigDecimal zdmj3CountyCount = new BigDecimal(0);
                            BigDecimal fwmj3CountyCount = new BigDecimal(0);
                            BigDecimal zds4CountyCount = new BigDecimal(0);
                            BigDecimal zdmj4CountyCount = new BigDecimal(0);
                            BigDecimal fwmj4CountyCount = new BigDecimal(0);
                            BigDecimal zds5CountyCount = new BigDecimal(0);
                            BigDecimal zdmj5CountyCount = new BigDecimal(0);
                            BigDecimal fwmj5CountyCount = new BigDecimal(0);
                            BigDecimal zds6CountyCount = new BigDecimal(0);
                            BigDecimal zdmj6CountyCount = new BigDecimal(0);
                            BigDecimal fwmj6CountyCount = new BigDecimal(0);
                            BigDecimal zds7CountyCount = new BigDecimal(0);
                            BigDecimal zdmj7CountyCount = new BigDecimal(0);
                            BigDecimal fwmj7CountyCount = new BigDecimal(0);
                            BigDecimal zds8CountyCount = new BigDecimal(0);
                            BigDecimal zdmj8CountyCount = new BigDecimal(0);
                            BigDecimal fwmj8CountyCount = new BigDecimal(0);
                            BigDecimal zds9CountyCount = new BigDecimal(0);
                            BigDecimal zdmj9CountyCount = new BigDecimal(0);
                            BigDecimal fwmj9CountyCount = new BigDecimal(0);
                            BigDecimal zds10CountyCount = new BigDecimal(0);
                            BigDecimal zdmj10CountyCount = new BigDecimal(0);
                            BigDecimal fwmj10CountyCount = new BigDecimal(0);
                            BigDecimal dyje10CountyCount = new BigDecimal(0);
                            BigDecimal dymj10CountyCount = new BigDecimal(0);

                            // Picks the counties whose fdm equals this city's qhdm, and then finds
                            // each one's row by dwdm. The county rows are added in region-list
                            // order.
                            for (XtRegion countyRegion : countyRegionList) {
                                if (StringUtils.equals(countyRegion.getFdm(), cityRegion.getQhdm())) {
                                    for (Map<String, String> dataMap : countyDataList) {
                                        if (StringUtils.equals(dataMap.get("dwdm"), countyRegion.getQhdm())) {
                                            // The same map instance goes into the result that is
                                            // also summed, so later edits to a returned row would
                                            // also change what the row shows.
                                            resultList.add(dataMap);

                                            // Each value must parse as a BigDecimal. For example,
                                            // rows with zszl "2" and "3" give a subtotal of 5. A
                                            // non-numeric string would raise NumberFormatException
                                            // out of getDjData.
                                            zszlCountyCount = zszlCountyCount.add(new BigDecimal(dataMap.get("zszl")));
                                            zmzlCountyCount = zmzlCountyCount.add(new BigDecimal(dataMap.get("zmzl")));
                                            dbzlCountyCount = dbzlCountyCount.add(new BigDecimal(dataMap.get("dbzl")));
                                            zds1CountyCount = zds1CountyCount.add(new BigDecimal(dataMap.get("zds-1")));
                                            zdmj1CountyCount = zdmj1CountyCount.add(new BigDecimal(dataMap.get("zdmj-1")));
                                            fwmj1CountyCount = fwmj1CountyCount.add(new BigDecimal(dataMap.get("fwmj-1")));
                                            zds2CountyCount = zds2CountyCount.add(new BigDecimal(dataMap.get("zds-2")));
                                            zdmj2CountyCount = zdmj2CountyCount.add(new BigDecimal(dataMap.get("zdmj-2")));
                                            fwmj2CountyCount = fwmj2CountyCount.add(new BigDecimal(dataMap.get("fwmj-2")));
                                            zds3CountyCount = zds3CountyCount.add(new BigDecimal(dataMap.get("zds-3")));
                                            zdmj3CountyCount = zdmj3CountyCount.add(new BigDecimal(dataMap.get("zdmj-3")));
                                            fwmj3CountyCount = fwmj3CountyCount.add(new BigDecimal(dataMap.get("fwmj-3")));
                                            zds4CountyCount = zds4CountyCount.add(new BigDecimal(dataMap.get("zds-4")));
                                            zdmj4CountyCount = zdmj4CountyCount.add(new BigDecimal(dataMap.get("zdmj-4")));
                                            fwmj4CountyCount = fwmj4CountyCount.add(new BigDecimal(dataMap.get("fwmj-4")));
                                            zds5CountyCount = zds5CountyCount.add(new BigDecimal(dataMap.get("zds-5")));
                                            zdmj5CountyCount = zdmj5CountyCount.add(new BigDecimal(dataMap.get("zdmj-5")));
                                            fwmj5CountyCount = fwmj5CountyCount.add(new BigDecimal(dataMap.get("fwmj-5")));
                                            zds6CountyCount = zds6CountyCount.add(new BigDecimal(dataMap.get("zds-6")));
                                            zdmj6CountyCount = zdmj6CountyCount.add(new BigDecimal(dataMap.get("zdmj-6")));
                                            fwmj6CountyCount = fwmj6CountyCount.add(new BigDecimal(dataMap.get("fwmj-6")));
                                            zds7CountyCount = zds7CountyCount.add(new BigDecimal(dataMap.get("zds-7")));
                                            zdmj7CountyCount = zdmj7CountyCount.add(new BigDecimal(dataMap.get("zdmj-7")));
                                            fwmj7CountyCount = fwmj7CountyCount.add(new BigDecimal(dataMap.get("fwmj-7")));
                                            zds8CountyCount = zds8CountyCount.add(new BigDecimal(dataMap.get("zds-8")));
                                            zdmj8CountyCount = zdmj8CountyCount.add(new BigDecimal(dataMap.get("zdmj-8")));
                                            fwmj8CountyCount = fwmj8CountyCount.add(new BigDecimal(dataMap.get("fwmj-8")));
                                            zds9CountyCount = zds9CountyCount.add(new BigDecimal(dataMap.get("zds-9")));
                                            zdmj9CountyCount = zdmj9CountyCount.add(new BigDecimal(dataMap.get("zdmj-9")));
                                            fwmj9CountyCount = fwmj9CountyCount.add(new BigDecimal(dataMap.get("fwmj-9")));
                                            zds10CountyCount = zds10CountyCount.add(new BigDecimal(dataMap.get("zds-10")));
                                            zdmj10CountyCount = zdmj10CountyCount.add(new BigDecimal(dataMap.get("zdmj-10")));
                                            fwmj10CountyCount = fwmj10CountyCount.add(new BigDecimal(dataMap.get("fwmj-10")));
                                            dyje10CountyCount = dyje10CountyCount.add(new BigDecimal(dataMap.get("dyje-10")));
                                            dymj10CountyCount = dymj10CountyCount.add(new BigDecimal(dataMap.get("dymj-10")));
                                        }
                                    }
                                }
                            }

                            // The subtotal label is the city name plus a fixed suffix. The sums
                            // are written with BigDecimal.toString, so scale is kept, for example
                            // 1.50 + 2.5 gives "4.00".
                            countCountyCountDataMap.put("xzqmc", cityRegion.getQhmc() + "（小计）");
                            countCountyCountDataMap.put("zszl", zszlCountyCount.toString());
                            countCountyCountDataMap.put("zmzl", zmzlCountyCount.toString());
                            countCountyCountDataMap.put("dbzl", dbzlCountyCount.toString());
                            countCountyCountDataMap.put("zds-1", zds1CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-1", zdmj1CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-1", fwmj1CountyCount.toString());
                            countCountyCountDataMap.put("zds-2", zds2CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-2", zdmj2CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-2", fwmj2CountyCount.toString());
                            countCountyCountDataMap.put("zds-3", zds3CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-3", zdmj3CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-3", fwmj3CountyCount.toString());
                            countCountyCountDataMap.put("zds-4", zds4CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-4", zdmj4CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-4", fwmj4CountyCount.toString());
                            countCountyCountDataMap.put("zds-5", zds5CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-5", zdmj5CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-5", fwmj5CountyCount.toString());
                            countCountyCountDataMap.put("zds-6", zds6CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-6", zdmj6CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-6", fwmj6CountyCount.toString());
                            countCountyCountDataMap.put("zds-7", zds7CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-7", zdmj7CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-7", fwmj7CountyCount.toString());
                            countCountyCountDataMap.put("zds-8", zds8CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-8", zdmj8CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-8", fwmj8CountyCount.toString());
                            countCountyCountDataMap.put("zds-9", zds9CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-9", zdmj9CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-9", fwmj9CountyCount.toString());
                            countCountyCountDataMap.put("zds-10", zds10CountyCount.toString());
                            countCountyCountDataMap.put("zdmj-10", zdmj10CountyCount.toString());
                            countCountyCountDataMap.put("fwmj-10", fwmj10CountyCount.toString());
                            countCountyCountDataMap.put("dyje-10", dyje10CountyCount.toString());
                            countCountyCountDataMap.put("dymj-10", dymj10CountyCount.toString());

                            // The subtotal row is appended after its county rows, so in this
                            // branch the city's counties come first and then their sum.
                            resultList.add(countCountyCountDataMap);
                        }
                    }
                }
            } else {
                // Holds the county rows and city subtotals in order, so the grand-total row, which
                // is known only after every city is summed, can be placed ahead of them.
                List<Map<String, String>> resultTempList = new ArrayList<>();

                // The grand-total row is built from the city subtotals, not from the county rows
                // directly. A county whose fdm matches no city code is therefore left out of both
                // the listing and the total.
                Map<String, String> countProvinceCountDataMap = new HashMap<>();

                // These accumulate across all cities, while the county-level accumulators below
                // are reset for each city.
                BigDecimal zszlProvinceCount = new BigDecimal(0);
                BigDecimal zmzlProvinceCount = new BigDecimal(0);
                BigDecimal dbzlProvinceCount = new BigDecimal(0);
                BigDecimal zds1ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj1ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj1ProvinceCount = new BigDecimal(0);
                BigDecimal zds2ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj2ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj2ProvinceCount = new BigDecimal(0);
                BigDecimal zds3ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj3ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj3ProvinceCount = new BigDecimal(0);
                BigDecimal zds4ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj4ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj4ProvinceCount = new BigDecimal(0);
                BigDecimal zds5ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj5ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj5ProvinceCount = new BigDecimal(0);
                BigDecimal zds6ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj6ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj6ProvinceCount = new BigDecimal(0);
                BigDecimal zds7ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj7ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj7ProvinceCount = new BigDecimal(0);
                BigDecimal zds8ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj8ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj8ProvinceCount = new BigDecimal(0);
                BigDecimal zds9ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj9ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj9ProvinceCount = new BigDecimal(0);
                BigDecimal zds10ProvinceCount = new BigDecimal(0);
                BigDecimal zdmj10ProvinceCount = new BigDecimal(0);
                BigDecimal fwmj10ProvinceCount = new BigDecimal(0);
                BigDecimal dyje10ProvinceCount = new BigDecimal(0);
                BigDecimal dymj10ProvinceCount = new BigDecimal(0);

                // Every city gets a subtotal row, even one with no matching counties. That row
                // then shows "0" for every key.
                for (XtRegion cityRegion : cityRegionList) {
                    // A new map is made for each city, so the subtotal rows in resultTempList are
                    // all separate objects.
                    Map<String, String> countCountyCountDataMap = new HashMap<>();

                    BigDecimal zszlCountyCount = new BigDecimal(0);
                    BigDecimal zmzlCountyCount = new BigDecimal(0);
                    BigDecimal dbzlCountyCount = new BigDecimal(0);
                    BigDecimal zds1CountyCount = new BigDecimal(0);
                    BigDecimal zdmj1CountyCount = new BigDecimal(0);
                    BigDecimal fwmj1CountyCount = new BigDecimal(0);
                    BigDecimal zds2CountyCount = new BigDecimal(0);
                    BigDecimal zdmj2CountyCount = new BigDecimal(0);
                    BigDecimal fwmj2CountyCount = new BigDecimal(0);
                    BigDecimal zds3CountyCount = new BigDecimal(0);
                    BigDecimal zdmj3CountyCount = new BigDecimal(0);
                    BigDecimal fwmj3CountyCount = new BigDecimal(0);
                    BigDecimal zds4CountyCount = new BigDecimal(0);
                    BigDecimal zdmj4CountyCount = new BigDecimal(0);
                    BigDecimal fwmj4CountyCount = new BigDecimal(0);
                    BigDecimal zds5CountyCount = new BigDecimal(0);
                    BigDecimal zdmj5CountyCount = new BigDecimal(0);
                    BigDecimal fwmj5CountyCount = new BigDecimal(0);
                    BigDecimal zds6CountyCount = new BigDecimal(0);
                    BigDecimal zdmj6CountyCount = new BigDecimal(0);
                    BigDecimal fwmj6CountyCount = new BigDecimal(0);
                    BigDecimal zds7CountyCount = new BigDecimal(0);
                    BigDecimal zdmj7CountyCount = new BigDecimal(0);
                    BigDecimal fwmj7CountyCount = new BigDecimal(0);
                    BigDecimal zds8CountyCount = new BigDecimal(0);
                    BigDecimal zdmj8CountyCount = new BigDecimal(0);
                    BigDecimal fwmj8CountyCount = new BigDecimal(0);
                    BigDecimal zds9CountyCount = new BigDecimal(0);
                    BigDecimal zdmj9CountyCount = new BigDecimal(0);
                    BigDecimal fwmj9CountyCount = new BigDecimal(0);
                    BigDecimal zds10CountyCount = new BigDecimal(0);
                    BigDecimal zdmj10CountyCount = new BigDecimal(0);
                    BigDecimal fwmj10CountyCount = new BigDecimal(0);
                    BigDecimal dyje10CountyCount = new BigDecimal(0);
                    BigDecimal dymj10CountyCount = new BigDecimal(0);

                    // Same matching rule as the single-city branch: counties whose fdm equals the
                    // city's qhdm, with each row located by dwdm.
                    for (XtRegion countyRegion : countyRegionList) {
                        if (StringUtils.equals(countyRegion.getFdm(), cityRegion.getQhdm())) {
                            for (Map<String, String> dataMap : countyDataList) {
                                if (StringUtils.equals(dataMap.get("dwdm"), countyRegion.getQhdm())) {
                                    // County rows are appended as soon as they are matched, and
                                    // the city's subtotal is added only after the loop. This gives
                                    // county rows followed by their subtotal for each city.
                                    resultTempList.add(dataMap);

                                    // Sums the string values as BigDecimal. For example, two
                                    // counties with dbzl "4" and "6" give a city dbzl of 10.
                                    zszlCountyCount = zszlCountyCount.add(new BigDecimal(dataMap.get("zszl")));
                                    zmzlCountyCount = zmzlCountyCount.add(new BigDecimal(dataMap.get("zmzl")));
                                    dbzlCountyCount = dbzlCountyCount.add(new BigDecimal(dataMap.get("dbzl")));
                                    zds1CountyCount = zds1CountyCount.add(new BigDecimal(dataMap.get("zds-1")));
                                    zdmj1CountyCount = zdmj1CountyCount.add(new BigDecimal(dataMap.get("zdmj-1")));
                                    fwmj1CountyCount = fwmj1CountyCount.add(new BigDecimal(dataMap.get("fwmj-1")));
                                    zds2CountyCount = zds2CountyCount.add(new BigDecimal(dataMap.get("zds-2")));
                                    zdmj2CountyCount = zdmj2CountyCount.add(new BigDecimal(dataMap.get("zdmj-2")));
                                    fwmj2CountyCount = fwmj2CountyCount.add(new BigDecimal(dataMap.get("fwmj-2")));
                                    zds3CountyCount = zds3CountyCount.add(new BigDecimal(dataMap.get("zds-3")));
                                    zdmj3CountyCount = zdmj3CountyCount.add(new BigDecimal(dataMap.get("zdmj-3")));
                                    fwmj3CountyCount = fwmj3CountyCount.add(new BigDecimal(dataMap.get("fwmj-3")));
                                    zds4CountyCount = zds4CountyCount.add(new BigDecimal(dataMap.get("zds-4")));
                                    zdmj4CountyCount = zdmj4CountyCount.add(new BigDecimal(dataMap.get("zdmj-4")));
                                    fwmj4CountyCount = fwmj4CountyCount.add(new BigDecimal(dataMap.get("fwmj-4")));
                                    zds5CountyCount = zds5CountyCount.add(new BigDecimal(dataMap.get("zds-5")));
                                    zdmj5CountyCount = zdmj5CountyCount.add(new BigDecimal(dataMap.get("zdmj-5")));
                                    fwmj5CountyCount = fwmj5CountyCount.add(new BigDecimal(dataMap.get("fwmj-5")));
                                    zds6CountyCount = zds6CountyCount.add(new BigDecimal(dataMap.get("zds-6")));
                                    zdmj6CountyCount = zdmj6CountyCount.add(new BigDecimal(dataMap.get("zdmj-6")));
                                    fwmj6CountyCount = fwmj6CountyCount.add(new BigDecimal(dataMap.get("fwmj-6")));
                                    zds7CountyCount = zds7CountyCount.add(new BigDecimal(dataMap.get("zds-7")));
                                    zdmj7CountyCount = zdmj7CountyCount.add(new BigDecimal(dataMap.get("zdmj-7")));
                                    fwmj7CountyCount = fwmj7CountyCount.add(new BigDecimal(dataMap.get("fwmj-7")));
                                    zds8CountyCount = zds8CountyCount.add(new BigDecimal(dataMap.get("zds-8")));
                                    zdmj8CountyCount = zdmj8CountyCount.add(new BigDecimal(dataMap.get("zdmj-8")));
                                    fwmj8CountyCount = fwmj8CountyCount.add(new BigDecimal(dataMap.get("fwmj-8")));
                                    zds9CountyCount = zds9CountyCount.add(new BigDecimal(dataMap.get("zds-9")));
                                    zdmj9CountyCount = zdmj9CountyCount.add(new BigDecimal(dataMap.get("zdmj-9")));
                                    fwmj9CountyCount = fwmj9CountyCount.add(new BigDecimal(dataMap.get("fwmj-9")));
                                    zds10CountyCount = zds10CountyCount.add(new BigDecimal(dataMap.get("zds-10")));
                                    zdmj10CountyCount = zdmj10CountyCount.add(new BigDecimal(dataMap.get("zdmj-10")));
                                    fwmj10CountyCount = fwmj10CountyCount.add(new BigDecimal(dataMap.get("fwmj-10")));
                                    dyje10CountyCount = dyje10CountyCount.add(new BigDecimal(dataMap.get("dyje-10")));
                                    dymj10CountyCount = dymj10CountyCount.add(new BigDecimal(dataMap.get("dymj-10")));
                                }
                            }
                        }
                    }

                    // Same key set and label format as the single-city branch. Keeping the two
                    // branches identical keeps the exported columns aligned.
                    countCountyCountDataMap.put("xzqmc", cityRegion.getQhmc() + "（小计）");
                    countCountyCountDataMap.put("zszl", zszlCountyCount.toString());
                    countCountyCountDataMap.put("zmzl", zmzlCountyCount.toString());
                    countCountyCountDataMap.put("dbzl", dbzlCountyCount.toString());
                    countCountyCountDataMap.put("zds-1", zds1CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-1", zdmj1CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-1", fwmj1CountyCount.toString());
                    countCountyCountDataMap.put("zds-2", zds2CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-2", zdmj2CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-2", fwmj2CountyCount.toString());
                    countCountyCountDataMap.put("zds-3", zds3CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-3", zdmj3CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-3", fwmj3CountyCount.toString());
                    countCountyCountDataMap.put("zds-4", zds4CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-4", zdmj4CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-4", fwmj4CountyCount.toString());
                    countCountyCountDataMap.put("zds-5", zds5CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-5", zdmj5CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-5", fwmj5CountyCount.toString());
                    countCountyCountDataMap.put("zds-6", zds6CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-6", zdmj6CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-6", fwmj6CountyCount.toString());
                    countCountyCountDataMap.put("zds-7", zds7CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-7", zdmj7CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-7", fwmj7CountyCount.toString());
                    countCountyCountDataMap.put("zds-8", zds8CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-8", zdmj8CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-8", fwmj8CountyCount.toString());
                    countCountyCountDataMap.put("zds-9", zds9CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-9", zdmj9CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-9", fwmj9CountyCount.toString());
                    countCountyCountDataMap.put("zds-10", zds10CountyCount.toString());
                    countCountyCountDataMap.put("zdmj-10", zdmj10CountyCount.toString());
                    countCountyCountDataMap.put("fwmj-10", fwmj10CountyCount.toString());
                    countCountyCountDataMap.put("dyje-10", dyje10CountyCount.toString());
                    countCountyCountDataMap.put("dymj-10", dymj10CountyCount.toString());

                    // The subtotal is placed right after that city's county rows in the temporary
                    // list.
                    resultTempList.add(countCountyCountDataMap);

                    // Adds the finished city subtotals into the grand total. For example, cities
                    // with zszl 10 and 7 give a total zszl of 17.
                    zszlProvinceCount = zszlProvinceCount.add(zszlCountyCount);
                    zmzlProvinceCount = zmzlProvinceCount.add(zmzlCountyCount);
                    dbzlProvinceCount = dbzlProvinceCount.add(dbzlCountyCount);
                    zds1ProvinceCount = zds1ProvinceCount.add(zds1CountyCount);
                    zdmj1ProvinceCount = zdmj1ProvinceCount.add(zdmj1CountyCount);
                    fwmj1ProvinceCount = fwmj1ProvinceCount.add(fwmj1CountyCount);
                    zds2ProvinceCount = zds2ProvinceCount.add(zds2CountyCount);
                    zdmj2ProvinceCount = zdmj2ProvinceCount.add(zdmj2CountyCount);
                    fwmj2ProvinceCount = fwmj2ProvinceCount.add(fwmj2CountyCount);
                    zds3ProvinceCount = zds3ProvinceCount.add(zds3CountyCount);
                    zdmj3ProvinceCount = zdmj3ProvinceCount.add(zdmj3CountyCount);
                    fwmj3ProvinceCount = fwmj3ProvinceCount.add(fwmj3CountyCount);
                    zds4ProvinceCount = zds4ProvinceCount.add(zds4CountyCount);
                    zdmj4ProvinceCount = zdmj4ProvinceCount.add(zdmj4CountyCount);
                    fwmj4ProvinceCount = fwmj4ProvinceCount.add(fwmj4CountyCount);
                    zds5ProvinceCount = zds5ProvinceCount.add(zds5CountyCount);
                    zdmj5ProvinceCount = zdmj5ProvinceCount.add(zdmj5CountyCount);
                    fwmj5ProvinceCount = fwmj5ProvinceCount.add(fwmj5CountyCount);
                    zds6ProvinceCount = zds6ProvinceCount.add(zds6CountyCount);
                    zdmj6ProvinceCount = zdmj6ProvinceCount.add(zdmj6CountyCount);
                    fwmj6ProvinceCount = fwmj6ProvinceCount.add(fwmj6CountyCount);
                    zds7ProvinceCount = zds7ProvinceCount.add(zds7CountyCount);
                    zdmj7ProvinceCount = zdmj7ProvinceCount.add(zdmj7CountyCount);
                    fwmj7ProvinceCount = fwmj7ProvinceCount.add(fwmj7CountyCount);
                    zds8ProvinceCount = zds8ProvinceCount.add(zds8CountyCount);
                    zdmj8ProvinceCount = zdmj8ProvinceCount.add(zdmj8CountyCount);
                    fwmj8ProvinceCount = fwmj8ProvinceCount.add(fwmj8CountyCount);
                    zds9ProvinceCount = zds9ProvinceCount.add(zds9CountyCount);
                    zdmj9ProvinceCount = zdmj9ProvinceCount.add(zdmj9CountyCount);
                    fwmj9ProvinceCount = fwmj9ProvinceCount.add(fwmj9CountyCount);
                    zds10ProvinceCount = zds10ProvinceCount.add(zds10CountyCount);
                    zdmj10ProvinceCount = zdmj10ProvinceCount.add(zdmj10CountyCount);
                    fwmj10ProvinceCount = fwmj10ProvinceCount.add(fwmj10CountyCount);
                    dyje10ProvinceCount = dyje10ProvinceCount.add(dyje10CountyCount);
                    dymj10ProvinceCount = dymj10ProvinceCount.add(dymj10CountyCount);
                }

                // The total row has a fixed label and no dwdm. It holds the sum of every city
                // subtotal.
                countProvinceCountDataMap.put("xzqmc", "自治区（总计）");
                countProvinceCountDataMap.put("zszl", zszlProvinceCount.toString());
                countProvinceCountDataMap.put("zmzl", zmzlProvinceCount.toString());
                countProvinceCountDataMap.put("dbzl", dbzlProvinceCount.toString());
                countProvinceCountDataMap.put("zds-1", zds1ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-1", zdmj1ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-1", fwmj1ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-2", zds2ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-2", zdmj2ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-2", fwmj2ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-3", zds3ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-3", zdmj3ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-3", fwmj3ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-4", zds4ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-4", zdmj4ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-4", fwmj4ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-5", zds5ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-5", zdmj5ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-5", fwmj5ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-6", zds6ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-6", zdmj6ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-6", fwmj6ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-7", zds7ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-7", zdmj7ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-7", fwmj7ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-8", zds8ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-8", zdmj8ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-8", fwmj8ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-9", zds9ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-9", zdmj9ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-9", fwmj9ProvinceCount.toString());
                countProvinceCountDataMap.put("zds-10", zds10ProvinceCount.toString());
                countProvinceCountDataMap.put("zdmj-10", zdmj10ProvinceCount.toString());
                countProvinceCountDataMap.put("fwmj-10", fwmj10ProvinceCount.toString());
                countProvinceCountDataMap.put("dyje-10", dyje10ProvinceCount.toString());
                countProvinceCountDataMap.put("dymj-10", dymj10ProvinceCount.toString());

                // The total row is added first so that it heads the table.
                resultList.add(countProvinceCountDataMap);
                // Then come all cities in city-list order, each as its county rows followed by its
                // subtotal.
                resultList.addAll(resultTempList);
            }

            // In the "false" branches this can be an empty list when no county or city code
            // matches.
            return resultList;
        } else {
            // The log records only the current time. The thrown message is what reaches the
            // caller.
            logger.error("登记数据统计-行政区划查询错误！日期：{}", new Date());
            throw new AppException("登记数据统计-行政区划查询错误，请联系管理员！");
        }
    }

    /**
     * Forwards the table rows, the response and the file name unchanged to ExportUtils, which
     * produces the output. IOException from writing passes through to the caller.
     */
    @Override
    public void djDataExport(HttpServletResponse response, String fileName, List<Map<String, String>> djDataList) throws IOException {
        ExportUtils.djDataExport(response, fileName, djDataList);
    }

    /**
     * Makes one mutable row per county record in list order, with every numeric key set to "0".
     * These rows are the targets that consistCountyDataList writes into and getDjData sums.
     */
    private List<Map<String, String>> initCountyDataList(List<XtRegion> countyRegionList) {
        List<Map<String, String>> countyDataList = new ArrayList<>();

        // Duplicate county records produce duplicate rows. Lookups by dwdm then reach each of
        // them.
        for (XtRegion countyRegion : countyRegionList) {
            Map<String, String> countyData = new HashMap<>();

            // dwdm is the join key between these rows, the county regions and the mapper results,
            // and xzqmc is the display name.
            countyData.put("dwdm", countyRegion.getQhdm());
            countyData.put("xzqmc", countyRegion.getQhmc());
            // "0" rather than a missing value keeps new BigDecimal(...) valid for counties with no
            // data. The key set must match the keys summed and written in getDjData.
            countyData.put("zszl", "0");
            countyData.put("zmzl", "0");
            countyData.put("dbzl", "0");
            countyData.put("zds-1", "0");
            countyData.put("zdmj-1", "0");
            countyData.put("fwmj-1", "0");
            countyData.put("zds-2", "0");
            countyData.put("zdmj-2", "0");
            countyData.put("fwmj-2", "0");
            countyData.put("zds-3", "0");
            countyData.put("zdmj-3", "0");
            countyData.put("fwmj-3", "0");
            countyData.put("zds-4", "0");
            countyData.put("zdmj-4", "0");
            countyData.put("fwmj-4", "0");
            countyData.put("zds-5", "0");
            countyData.put("zdmj-5", "0");
            countyData.put("fwmj-5", "0");
            countyData.put("zds-6", "0");
            countyData.put("zdmj-6", "0");
            countyData.put("fwmj-6", "0");
            countyData.put("zds-7", "0");
            countyData.put("zdmj-7", "0");
            countyData.put("fwmj-7", "0");
            countyData.put("zds-8", "0");
            countyData.put("zdmj-8", "0");
            countyData.put("fwmj-8", "0");
            countyData.put("zds-9", "0");
            countyData.put("zdmj-9", "0");
            countyData.put("fwmj-9", "0");
            countyData.put("zds-10", "0");
            countyData.put("zdmj-10", "0");
            countyData.put("fwmj-10", "0");
            countyData.put("dyje-10", "0");
            countyData.put("dymj-10", "0");

            // A new HashMap is made for every county, so writes to one county's row never affect
            // another.
            countyDataList.add(countyData);
        }

        return countyDataList;
    }

    /**
     * Runs one mapper query for each djlx value and merges the results into the county rows by
     * dwdm. zds-N, zdmj-N and fwmj-N are replaced by the matched values. zszl, zmzl and dbzl are
     * running totals that carry over from one djlx to the next. The djlx values map to column
     * suffixes as 100→1 through 800→8, then 1000→9 and 900→10, and the queries run in that order.
     * The mutation of the shared map means djlx ends at "900".
     */
    private void consistCountyDataList(List<Map<String, String>> countyDataList, Map<String, Object> map) {
        //首次登记
        map.put("djlx", "100");
        // The same parameter map, with djlx set just before this call, filters the query. The
        // other filter entries, such as cityList, stay as getDjData left them.
        List<Map<String, Object>> scdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        // If the query returns nothing, the county rows keep their current values for this djlx.
        if (CollectionUtils.isNotEmpty(scdjDataList)) {
            // Every county row is scanned against the whole result list, so the cost grows with
            // counties times returned rows for each djlx.
            for (Map<String, String> countyData : countyDataList) {
                // Marks whether cqsl was found. Without it, counties with no cqsl would have zszl
                // and dbzl reset to 0 and lose totals from earlier djlx values.
                boolean isUpdate = false;

                // These only hold the new totals until the write below. They start at 0, but that
                // value is never written unless isUpdate is set.
                BigDecimal zszlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                // Only the first result row with a matching dwdm is used, because of the break
                // below. Later rows with the same code are ignored.
                for (Map<String, Object> scdjData : scdjDataList) {
                    // dwdm is compared as a string, so a non-String value from the mapper is
                    // matched through its toString form.
                    if (null != scdjData.get("dwdm") && scdjData.get("dwdm") != "" &&
                            StringUtils.equals(scdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        // The column is overwritten, not added to, so it shows the value of this
                        // single matched row. A missing value leaves the seeded "0" or any earlier
                        // value in place.
                        if (null != scdjData.get("zdsl") && scdjData.get("zdsl") != "") {
                            // Values are stored with toString, and getDjData later parses them as
                            // BigDecimal, so the mapper has to return numeric values here.
                            countyData.put("zds-1", scdjData.get("zdsl").toString());
                        }
                        if (null != scdjData.get("zdmj") && scdjData.get("zdmj") != "") {
                            countyData.put("zdmj-1", scdjData.get("zdmj").toString());
                        }
                        if (null != scdjData.get("fwmj") && scdjData.get("fwmj") != "") {
                            countyData.put("fwmj-1", scdjData.get("fwmj").toString());
                        }
                        // cqsl feeds the running totals. For djlx 100 it is added to both zszl and
                        // dbzl.
                        if (null != scdjData.get("cqsl") && scdjData.get("cqsl") != "") {
                            // The cast requires the mapper to return cqsl as a BigDecimal, or a
                            // ClassCastException is thrown. For example, zszl "0" with cqsl 2
                            // gives "2".
                            zszlCount = new BigDecimal(countyData.get("zszl")).add((BigDecimal) scdjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) scdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        // Stops after the first matching row and moves on to the next county.
                        break;
                    }
                }

                // Writes both totals at once, and only when cqsl was present.
                if (isUpdate) {
                    countyData.put("zszl", zszlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //转移登记
        map.put("djlx", "200");
        // djlx 200 fills the suffix-2 columns and adds cqsl to both zszl and dbzl, on top of what
        // djlx 100 left.
        List<Map<String, Object>> zydjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(zydjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal zszlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> zydjData : zydjDataList) {
                    if (null != zydjData.get("dwdm") && zydjData.get("dwdm") != "" &&
                            StringUtils.equals(zydjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != zydjData.get("zdsl") && zydjData.get("zdsl") != "") {
                            countyData.put("zds-2", zydjData.get("zdsl").toString());
                        }
                        if (null != zydjData.get("zdmj") && zydjData.get("zdmj") != "") {
                            countyData.put("zdmj-2", zydjData.get("zdmj").toString());
                        }
                        if (null != zydjData.get("fwmj") && zydjData.get("fwmj") != "") {
                            countyData.put("fwmj-2", zydjData.get("fwmj").toString());
                        }
                        if (null != zydjData.get("cqsl") && zydjData.get("cqsl") != "") {
                            // Reads the current zszl, which may already include djlx 100. For
                            // example, "2" plus cqsl 1 gives "3".
                            zszlCount = new BigDecimal(countyData.get("zszl")).add((BigDecimal) zydjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) zydjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("zszl", zszlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //变更登记
        map.put("djlx", "300");
        // djlx 300 fills the suffix-3 columns and, like 100 and 200, adds cqsl to zszl and dbzl.
        List<Map<String, Object>> bgdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(bgdjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal zszlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> bgdjData : bgdjDataList) {
                    if (null != bgdjData.get("dwdm") && bgdjData.get("dwdm") != "" &&
                            StringUtils.equals(bgdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != bgdjData.get("zdsl") && bgdjData.get("zdsl") != "") {
                            countyData.put("zds-3", bgdjData.get("zdsl").toString());
                        }
                        if (null != bgdjData.get("zdmj") && bgdjData.get("zdmj") != "") {
                            countyData.put("zdmj-3", bgdjData.get("zdmj").toString());
                        }
                        if (null != bgdjData.get("fwmj") && bgdjData.get("fwmj") != "") {
                            countyData.put("fwmj-3", bgdjData.get("fwmj").toString());
                        }
                        if (null != bgdjData.get("cqsl") && bgdjData.get("cqsl") != "") {
                            zszlCount = new BigDecimal(countyData.get("zszl")).add((BigDecimal) bgdjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) bgdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("zszl", zszlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //注销登记
        map.put("djlx", "400");
        // djlx 400 fills the suffix-4 columns, but its cqsl goes only into dbzl. zszl is not
        // touched, so only one accumulator is declared.
        List<Map<String, Object>> zxdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(zxdjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                // With only dbzl changing, a county whose dbzl was "3" and whose row has cqsl 1
                // ends at "4", while zszl keeps its earlier value.
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> zsdjData : zxdjDataList) {
                    if (null != zsdjData.get("dwdm") && zsdjData.get("dwdm") != "" &&
                            StringUtils.equals(zsdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != zsdjData.get("zdsl") && zsdjData.get("zdsl") != "") {
                            countyData.put("zds-4", zsdjData.get("zdsl").toString());
                        }
                        if (null != zsdjData.get("zdmj") && zsdjData.get("zdmj") != "") {
                            countyData.put("zdmj-4", zsdjData.get("zdmj").toString());
                        }
                        if (null != zsdjData.get("fwmj") && zsdjData.get("fwmj") != "") {
                            countyData.put("fwmj-4", zsdjData.get("fwmj").toString());
                        }
                        // This cqsl check updates dbzl alone, unlike the blocks for 100, 200, 300
                        // and 500.
                        if (null != zsdjData.get("cqsl") && zsdjData.get("cqsl") != "") {
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) zsdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //更正登记
        map.put("djlx", "500");
        // djlx 500 fills the suffix-5 columns and adds cqsl to both zszl and dbzl.
        List<Map<String, Object>> gzdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(gzdjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal zszlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> gzdjData : gzdjDataList) {
                    if (null != gzdjData.get("dwdm") && gzdjData.get("dwdm") != "" &&
                            StringUtils.equals(gzdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != gzdjData.get("zdsl") && gzdjData.get("zdsl") != "") {
                            countyData.put("zds-5", gzdjData.get("zdsl").toString());
                        }
                        if (null != gzdjData.get("zdmj") && gzdjData.get("zdmj") != "") {
                            countyData.put("zdmj-5", gzdjData.get("zdmj").toString());
                        }
                        if (null != gzdjData.get("fwmj") && gzdjData.get("fwmj") != "") {
                            countyData.put("fwmj-5", gzdjData.get("fwmj").toString());
                        }
                        if (null != gzdjData.get("cqsl") && gzdjData.get("cqsl") != "") {
                            zszlCount = new BigDecimal(countyData.get("zszl")).add((BigDecimal) gzdjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) gzdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("zszl", zszlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //异议登记
        map.put("djlx", "600");
        // djlx 600 fills the suffix-6 columns and adds cqsl to dbzl only.
        List<Map<String, Object>> yydjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(yydjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> yydjData : yydjDataList) {
                    if (null != yydjData.get("dwdm") && yydjData.get("dwdm") != "" &&
                            StringUtils.equals(yydjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != yydjData.get("zdsl") && yydjData.get("zdsl") != "") {
                            countyData.put("zds-6", yydjData.get("zdsl").toString());
                        }
                        if (null != yydjData.get("zdmj") && yydjData.get("zdmj") != "") {
                            countyData.put("zdmj-6", yydjData.get("zdmj").toString());
                        }
                        if (null != yydjData.get("fwmj") && yydjData.get("fwmj") != "") {
                            countyData.put("fwmj-6", yydjData.get("fwmj").toString());
                        }
                        // Only dbzl grows here. For example, dbzl "4" with cqsl 2 becomes "6".
                        if (null != yydjData.get("cqsl") && yydjData.get("cqsl") != "") {
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) yydjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //预告登记
        map.put("djlx", "700");
        // djlx 700 fills the suffix-7 columns and sends cqsl to zmzl and dbzl instead of zszl.
        List<Map<String, Object>> ygdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(ygdjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal zmzlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> ygdjData : ygdjDataList) {
                    if (null != ygdjData.get("dwdm") && ygdjData.get("dwdm") != "" &&
                            StringUtils.equals(ygdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != ygdjData.get("zdsl") && ygdjData.get("zdsl") != "") {
                            countyData.put("zds-7", ygdjData.get("zdsl").toString());
                        }
                        if (null != ygdjData.get("zdmj") && ygdjData.get("zdmj") != "") {
                            countyData.put("zdmj-7", ygdjData.get("zdmj").toString());
                        }
                        if (null != ygdjData.get("fwmj") && ygdjData.get("fwmj") != "") {
                            countyData.put("fwmj-7", ygdjData.get("fwmj").toString());
                        }
                        if (null != ygdjData.get("cqsl") && ygdjData.get("cqsl") != "") {
                            // This is the first block that changes zmzl. For example, zmzl "0" and
                            // dbzl "6" with cqsl 4 become "4" and "10".
                            zmzlCount = new BigDecimal(countyData.get("zmzl")).add((BigDecimal) ygdjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) ygdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("zmzl", zmzlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //查封登记
        map.put("djlx", "800");
        // djlx 800 fills the suffix-8 columns and adds cqsl to dbzl only.
        List<Map<String, Object>> cfdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(cfdjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> cfdjData : cfdjDataList) {
                    if (null != cfdjData.get("dwdm") && cfdjData.get("dwdm") != "" &&
                            StringUtils.equals(cfdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != cfdjData.get("zdsl") && cfdjData.get("zdsl") != "") {
                            countyData.put("zds-8", cfdjData.get("zdsl").toString());
                        }
                        if (null != cfdjData.get("zdmj") && cfdjData.get("zdmj") != "") {
                            countyData.put("zdmj-8", cfdjData.get("zdmj").toString());
                        }
                        if (null != cfdjData.get("fwmj") && cfdjData.get("fwmj") != "") {
                            countyData.put("fwmj-8", cfdjData.get("fwmj").toString());
                        }
                        if (null != cfdjData.get("cqsl") && cfdjData.get("cqsl") != "") {
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) cfdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //其他登记
        map.put("djlx", "1000");
        // djlx 1000 runs before 900 and fills the suffix-9 columns. Its cqsl is added to zszl and
        // dbzl.
        List<Map<String, Object>> qtdjDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(qtdjDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal zszlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> qtdjData : qtdjDataList) {
                    if (null != qtdjData.get("dwdm") && qtdjData.get("dwdm") != "" &&
                            StringUtils.equals(qtdjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != qtdjData.get("zdsl") && qtdjData.get("zdsl") != "") {
                            countyData.put("zds-9", qtdjData.get("zdsl").toString());
                        }
                        if (null != qtdjData.get("zdmj") && qtdjData.get("zdmj") != "") {
                            countyData.put("zdmj-9", qtdjData.get("zdmj").toString());
                        }
                        if (null != qtdjData.get("fwmj") && qtdjData.get("fwmj") != "") {
                            countyData.put("fwmj-9", qtdjData.get("fwmj").toString());
                        }
                        if (null != qtdjData.get("cqsl") && qtdjData.get("cqsl") != "") {
                            zszlCount = new BigDecimal(countyData.get("zszl")).add((BigDecimal) qtdjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) qtdjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                if (isUpdate) {
                    countyData.put("zszl", zszlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }

        //抵押登记
        map.put("djlx", "900");
        // djlx 900 runs last and fills the suffix-10 columns. It is the only query whose dyje and
        // dymj values are copied, and its cqsl goes to zmzl and dbzl. As a result, dbzl ends as
        // the sum of the matched cqsl values across all ten queries.
        List<Map<String, Object>> dyaDataList = nmgDjDataMapper.getNewZdFwDataByMap(map);
        if (CollectionUtils.isNotEmpty(dyaDataList)) {
            for (Map<String, String> countyData : countyDataList) {
                boolean isUpdate = false;

                BigDecimal zmzlCount = new BigDecimal(0);
                BigDecimal dbzlCount = new BigDecimal(0);

                for (Map<String, Object> dyadjData : dyaDataList) {
                    if (null != dyadjData.get("dwdm") && dyadjData.get("dwdm") != "" &&
                            StringUtils.equals(dyadjData.get("dwdm").toString(), countyData.get("dwdm"))) {
                        if (null != dyadjData.get("zdsl") && dyadjData.get("zdsl") != "") {
                            countyData.put("zds-10", dyadjData.get("zdsl").toString());
                        }
                        if (null != dyadjData.get("zdmj") && dyadjData.get("zdmj") != "") {
                            countyData.put("zdmj-10", dyadjData.get("zdmj").toString());
                        }
                        if (null != dyadjData.get("fwmj") && dyadjData.get("fwmj") != "") {
                            countyData.put("fwmj-10", dyadjData.get("fwmj").toString());
                        }
                        // dyje and dymj exist only in the suffix-10 group. Like the other columns,
                        // they are replaced by the first matching row's value when present.
                        if (null != dyadjData.get("dyje") && dyadjData.get("dyje") != "") {
                            countyData.put("dyje-10", dyadjData.get("dyje").toString());
                        }
                        if (null != dyadjData.get("dymj") && dyadjData.get("dymj") != "") {
                            countyData.put("dymj-10", dyadjData.get("dymj").toString());
                        }
                        if (null != dyadjData.get("cqsl") && dyadjData.get("cqsl") != "") {
                            // Adds to the zmzl that djlx 700 may already have raised. For example,
                            // "4" plus cqsl 3 gives "7".
                            zmzlCount = new BigDecimal(countyData.get("zmzl")).add((BigDecimal) dyadjData.get("cqsl"));
                            dbzlCount = new BigDecimal(countyData.get("dbzl")).add((BigDecimal) dyadjData.get("cqsl"));
                            isUpdate = true;
                        }

                        break;
                    }
                }

                // After this write the county rows are final. getDjData then only reads and sums
                // them.
                if (isUpdate) {
                    countyData.put("zmzl", zmzlCount.toString());
                    countyData.put("dbzl", dbzlCount.toString());
                }
            }
        }
    }
}

package cn.syvatec.stubs.building;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for building-app (楼盘表服务), the platform service that holds houses (户室, FW_HS), logical buildings
 * (逻辑幢, FW_LJZ), the changes of houses (户室变更, FW_HS_BG) and the cadastral status of units (权籍状态,
 * BDCDY_ZT). It answers the calls of the rules service's (013) and the analysis UI's (008) Feign clients from its
 * own H2 database, created and filled from building/schema.sql and building/data.sql at each start (settings:
 * building.properties).
 */
@SpringBootApplication
@RestController
@RequestMapping("/building/rest/v1.0")
public class BuildingApp {

    private static final String FWHS = "select fwhsid as \"fwhsid\", fwbm as \"fwbm\", fcdah as \"fcdah\", bdcdyh as \"bdcdyh\" from fw_hs";

    private final JdbcTemplate jdbc;

    public BuildingApp(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "building");
        SpringApplication.run(BuildingApp.class, args);
    }

    @GetMapping("/fwHs/queryFwhsByBdcdyh")
    public Map<String, Object> queryFwhsByBdcdyh(@RequestParam(required = false) String bdcdyh) {
        return first(jdbc.queryForList(FWHS + " where bdcdyh = ?", bdcdyh));
    }

    @GetMapping("/fwHs/listFwhsByFcdah")
    public List<Map<String, Object>> listFwhsByFcdah(@RequestParam(required = false) String fcdah) {
        return jdbc.queryForList(FWHS + " where fcdah = ?", fcdah);
    }

    @GetMapping("/fwHs/listFwhsByFwbm")
    public List<Map<String, Object>> listFwhsByFwbm(@RequestParam(required = false) String fwbm) {
        return jdbc.queryForList(FWHS + " where fwbm = ?", fwbm);
    }

    @GetMapping("/fwHs/listFwhsByFwDcbIndex")
    public List<Map<String, Object>> listFwhsByFwDcbIndex(@RequestParam(required = false) String fwDcbIndex) {
        return jdbc.queryForList(FWHS + " where fw_dcb_index = ?", fwDcbIndex);
    }

    @GetMapping("/bdcdy/queryHsByBdcdyh")
    public Map<String, Object> queryHsByBdcdyh(@RequestParam(required = false) String bdcdyh,
                                               @RequestParam(required = false) String qjgldm) {
        return queryFwhsByBdcdyh(bdcdyh);
    }

    /**
     * 户室的变更历史，从最近一次起往前：每次变更一组（该次变更的全部行），再追到变更前户室的变更
     */
    @GetMapping("/fwHsHistroy/getHsBgHistoryByBdcdyh")
    public List<List<Map<String, Object>>> getHsBgHistoryByBdcdyh(@RequestParam(required = false) String bdcdyh) {
        List<List<Map<String, Object>>> history = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<String> fwhsids = jdbc.queryForList("select fwhsid from fw_hs where bdcdyh = ?", String.class, bdcdyh);
        while (!fwhsids.isEmpty()) {
            List<String> previous = new ArrayList<>();
            for (String fwhsid : fwhsids) {
                for (String bgbh : jdbc.queryForList("select distinct bgbh from fw_hs_bg where fwhsid = ?", String.class, fwhsid)) {
                    if (seen.add(bgbh)) {
                        List<Map<String, Object>> rows = jdbc.queryForList("select bgbh as \"bgbh\", bglx as \"bglx\","
                                + " to_char(bgrq, 'yyyy-MM-dd') as \"bgrq\", yfwhsid as \"yfwhsid\", ybdcdyh as \"ybdcdyh\","
                                + " fwhsid as \"fwhsid\", bdcdyh as \"bdcdyh\" from fw_hs_bg where bgbh = ? order by fwhsid, yfwhsid", bgbh);
                        history.add(rows);
                        rows.forEach(row -> previous.add((String) row.get("yfwhsid")));
                    }
                }
            }
            fwhsids = previous;
        }
        return history;
    }

    @GetMapping("/fwLjz/queryLjzByFwDcbIndex")
    public Map<String, Object> queryLjzByFwDcbIndex(@RequestParam(required = false) String fwDcbIndex) {
        return first(jdbc.queryForList("select fwljzid as \"fwljzid\", bdcdyh as \"bdcdyh\", lszd as \"lszd\" from fw_ljz"
                + " where fw_dcb_index = ?", fwDcbIndex));
    }

    /**
     * 权籍中该单元的查封、锁定、异议状态；权籍中没有的单元三项都为 false
     */
    @GetMapping("/bdcdyhZt/queryBdcdyhZtBybdcdyh")
    public Map<String, Object> queryBdcdyhZtBybdcdyh(@RequestParam(required = false) String bdcdyh) {
        Map<String, Object> zt = new LinkedHashMap<>();
        zt.put("bdcdyh", bdcdyh);
        zt.put("xscfcs", exists("cf", bdcdyh));
        zt.put("xssdcs", exists("sd", bdcdyh));
        zt.put("xsyycs", exists("yy", bdcdyh));
        return zt;
    }

    private boolean exists(String lx, String bdcdyh) {
        Integer count = jdbc.queryForObject("select count(*) from bdcdy_zt where bdcdyh = ? and ztlx = ?", Integer.class, bdcdyh, lx);
        return count != null && count > 0;
    }

    private static Map<String, Object> first(List<Map<String, Object>> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}

package cn.syvatec.stubs.register;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for register-app (登记服务), here only its redundant fields (冗余字段): the holder names and id numbers
 * (BDC_XM.qlr/qlrzjh, ywr/ywrzjh) and the joint-ownership text (gyqk) of the registration projects, computed from
 * their rights holders (BDC_QLR). The real service shares the registration database with init-app, so this stand-in
 * reads and writes init-app's stand-in database (stubs/init-app) through H2's TCP server (settings:
 * register.properties).
 */
@SpringBootApplication
@RestController
@RequestMapping("/realestate-register/rest/v1.0/bdcRyzd")
public class RegisterApp {

    private final JdbcTemplate jdbc;

    public RegisterApp(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "register");
        SpringApplication.run(RegisterApp.class, args);
    }

    /**
     * 各项目该类别（1 权利人、2 义务人）的名称与证件号写入项目
     */
    @PostMapping("/updateRyzdQlrXm")
    public void updateRyzdQlrXm(@RequestBody List<Map<String, Object>> qlrXmList) {
        for (Map<String, Object> qlrXm : qlrXmList) {
            for (Object xmid : (List<?>) qlrXm.get("xmidList")) {
                updateRyzd(xmid.toString(), String.valueOf(qlrXm.get("qlrlb")));
            }
        }
    }

    @GetMapping("/updateRyzdQlrWithProcessInstId")
    public void updateRyzdQlrWithProcessInstId(@RequestParam(required = false) String gzlslid) {
        for (String xmid : xmids(gzlslid)) {
            updateRyzd(xmid, "1");
            updateRyzd(xmid, "2");
        }
    }

    /**
     * 共有情况：一个权利人单独所有；有按份共有的列出各人份额；其余共同共有
     */
    @GetMapping("/updateGyqkWithGzlslid")
    public void updateGyqkWithGzlslid(@RequestParam(required = false) String gzlslid) {
        for (String xmid : xmids(gzlslid)) {
            List<Map<String, Object>> qlrList = jdbc.queryForList("select qlrmc, gyfs, qlbl from bdc_qlr where xmid = ? and qlrlb = '1' order by sxh, qlrid", xmid);
            String gyqk = null;
            if (qlrList.size() == 1) {
                gyqk = "单独所有";
            } else if (qlrList.stream().anyMatch(qlr -> "2".equals(String.valueOf(qlr.get("GYFS"))))) {
                List<String> fe = new ArrayList<>();
                qlrList.forEach(qlr -> fe.add(qlr.get("QLRMC") + "占" + (qlr.get("QLBL") == null ? "" : qlr.get("QLBL"))));
                gyqk = String.join(",", fe);
            } else if (!qlrList.isEmpty()) {
                gyqk = "共同共有";
            }
            jdbc.update("update bdc_xm set gyqk = ? where xmid = ?", gyqk, xmid);
        }
    }

    private void updateRyzd(String xmid, String qlrlb) {
        List<Map<String, Object>> qlrList = jdbc.queryForList("select qlrmc, zjh from bdc_qlr where xmid = ? and qlrlb = ? order by sxh, qlrid", xmid, qlrlb);
        List<String> mc = new ArrayList<>();
        List<String> zjh = new ArrayList<>();
        qlrList.forEach(qlr -> {
            mc.add(String.valueOf(qlr.get("QLRMC")));
            if (qlr.get("ZJH") != null) {
                zjh.add(qlr.get("ZJH").toString());
            }
        });
        String columns = "2".equals(qlrlb) ? "ywr = ?, ywrzjh = ?" : "qlr = ?, qlrzjh = ?";
        jdbc.update("update bdc_xm set " + columns + " where xmid = ?", String.join(",", mc), String.join(",", zjh), xmid);
    }

    private List<String> xmids(String gzlslid) {
        return jdbc.queryForList("select xmid from bdc_xm where gzlslid = ? order by xmid", String.class, gzlslid);
    }
}

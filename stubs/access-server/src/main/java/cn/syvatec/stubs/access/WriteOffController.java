package cn.syvatec.stubs.access;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the access server's message write-off endpoints (报文销账) that the platform's daily and full comparison
 * jobs call under server.url: a message the province received (table BWRZLDB_BW, by its file name) is written off
 * once; the answer is {"code": "0000"} when it is, else another code and the reason.
 */
@RestController
public class WriteOffController {

    private final JdbcTemplate jdbc;

    public WriteOffController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** Write-off of a daily-increment message; xzbwlx is the kind of difference (1 check, 2 storage, 3 not reported). */
    @PostMapping("/bwrzldb/bwxz")
    public Map<String, String> bwxz(@RequestBody Map<String, Object> body) {
        return writeOff(body, "RZL");
    }

    /** Write-off of a message sent again (file names with BBXZ/CBXZ). */
    @PostMapping("/bwrzldb/bxfbwxz")
    public Map<String, String> bxfbwxz(@RequestBody Map<String, Object> body) {
        return writeOff(body, "BXF");
    }

    /** Write-off of a message found by the full comparison. */
    @PostMapping("/bwrzldb/qkbwxz")
    public Map<String, String> qkbwxz(@RequestBody Map<String, Object> body) {
        return writeOff(body, "QK");
    }

    private Map<String, String> writeOff(Map<String, Object> body, String xzlx) {
        Object fileName = body.get("fileName");
        Object xzbwlx = body.get("xzbwlx");
        if (fileName == null || String.valueOf(fileName).trim().isEmpty()) {
            return answer("0002", "入参异常：fileName 为空");
        }
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT XZZT FROM BWRZLDB_BW WHERE FILENAME = ?", fileName);
        if (rows.isEmpty()) {
            return answer("0001", "未找到报文：" + fileName);
        }
        if ("1".equals(rows.get(0).get("XZZT"))) {
            return answer("0003", "报文已销账：" + fileName);
        }
        jdbc.update("UPDATE BWRZLDB_BW SET XZZT = '1', XZLX = ?, XZBWLX = ?, XZSJ = CURRENT_TIMESTAMP WHERE FILENAME = ?",
                xzlx, xzbwlx == null ? null : String.valueOf(xzbwlx), fileName);
        return answer("0000", "销账成功");
    }

    private static Map<String, String> answer(String code, String msg) {
        Map<String, String> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}

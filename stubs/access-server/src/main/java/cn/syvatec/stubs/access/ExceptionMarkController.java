package cn.syvatec.stubs.access;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the access server's endpoint that marks reported businesses as exceptions (是否例外), which the platform's
 * rule-result page calls at sflw.server.url before it marks its results: every business number (ywh) must be one the
 * access server received (table JR_YWLW); they all get the flag sflw and the answer is {"code": "1"}, else nothing
 * changes and the code is "0".
 */
@RestController
public class ExceptionMarkController {

    private final JdbcTemplate jdbc;

    public ExceptionMarkController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @PostMapping("/sflw")
    public Map<String, String> sflw(@RequestBody Map<String, Object> body) {
        Map<String, String> answer = new HashMap<>();
        Object ywhs = body.get("ywh");
        if (!(ywhs instanceof Collection) || ((Collection<?>) ywhs).isEmpty()) {
            answer.put("code", "0");
            answer.put("msg", "入参异常：ywh 为空");
            return answer;
        }
        for (Object ywh : (Collection<?>) ywhs) {
            if (jdbc.queryForObject("SELECT COUNT(1) FROM JR_YWLW WHERE YWH = ?", Integer.class, String.valueOf(ywh)) == 0) {
                answer.put("code", "0");
                answer.put("msg", "未找到业务：" + ywh);
                return answer;
            }
        }
        Object sflw = body.get("sflw");
        for (Object ywh : (Collection<?>) ywhs) {
            jdbc.update("UPDATE JR_YWLW SET SFLW = ?, LWSJ = CURRENT_TIMESTAMP WHERE YWH = ?",
                    sflw == null ? "1" : String.valueOf(sflw), String.valueOf(ywh));
        }
        answer.put("code", "1");
        answer.put("msg", "成功");
        return answer;
    }
}

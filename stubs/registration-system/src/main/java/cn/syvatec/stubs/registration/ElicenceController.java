package cn.syvatec.stubs.registration;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for a county's e-licence service as the supervision platform's comprehensive query asks it (024's
 * conf/platform/dzzz_nt.xml, with the token of /sharing/token): /dzzz/dzzzcx (JSON zzlxdm, bdcqzh, yymc) finds the
 * licence of a certificate number in DJ_DZZZ (registration-system/schema-query-services.sql), /dzzz/dzzzxz (JSON zzbs) gives the
 * licence file and /dzzz/qszmpdf?bdcqzh=&amp;xmid= the ownership proof, each a one-page PDF (Base64) written from the
 * licence's record.
 */
@RestController
public class ElicenceController {

    private final NamedParameterJdbcTemplate jdbc;

    private final SharingStatController sharing;

    public ElicenceController(NamedParameterJdbcTemplate jdbc, SharingStatController sharing) {
        this.jdbc = jdbc;
        this.sharing = sharing;
    }

    private List<Map<String, Object>> licences(String column, String value) {
        return jdbc.queryForList("SELECT ZZBS, BDCQZH, BDCDYH, QXDM FROM DJ_DZZZ WHERE " + column + " = :v",
                new MapSqlParameterSource("v", value));
    }

    private static Map<String, Object> head(String key, String value) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put(key, value);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("head", head);
        return result;
    }

    @RequestMapping("/dzzz/dzzzcx")
    public Map<String, Object> dzzzcx(String access_token, @RequestBody Map<String, Object> body) {
        List<Map<String, Object>> found = sharing.valid(access_token) ? licences("BDCQZH", String.valueOf(body.get("bdcqzh")))
                : java.util.Collections.<Map<String, Object>>emptyList();
        if (found.isEmpty()) {
            return head("status", "1");
        }
        Map<String, Object> result = head("status", "0");
        Map<String, Object> licence = new LinkedHashMap<>();
        licence.put("zzbs", found.get(0).get("ZZBS"));
        result.put("data", java.util.Collections.singletonList(licence));
        return result;
    }

    @RequestMapping("/dzzz/dzzzxz")
    public Map<String, Object> dzzzxz(String access_token, @RequestBody Map<String, Object> body) {
        List<Map<String, Object>> found = sharing.valid(access_token) ? licences("ZZBS", String.valueOf(body.get("zzbs")))
                : java.util.Collections.<Map<String, Object>>emptyList();
        if (found.isEmpty()) {
            return head("status", "1");
        }
        Map<String, Object> result = head("status", "0");
        result.put("data", java.util.Collections.singletonMap("content", pdf("E-LICENCE " + found.get(0).get("ZZBS")
                + " UNIT " + found.get(0).get("BDCDYH"))));
        return result;
    }

    @RequestMapping("/dzzz/qszmpdf")
    public Map<String, Object> qszmpdf(String access_token, String bdcqzh, String xmid) {
        List<Map<String, Object>> found = sharing.valid(access_token) ? licences("BDCQZH", bdcqzh)
                : java.util.Collections.<Map<String, Object>>emptyList();
        if (found.isEmpty()) {
            return head("responsecode", "404");
        }
        Map<String, Object> result = head("responsecode", "200");
        result.put("data", pdf("OWNERSHIP PROOF UNIT " + found.get(0).get("BDCDYH") + " CASE " + xmid));
        return result;
    }

    /** A one-page PDF showing the line (ASCII), Base64. */
    static String pdf(String line) {
        String text = "BT /F1 12 Tf 40 780 Td (" + line.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}

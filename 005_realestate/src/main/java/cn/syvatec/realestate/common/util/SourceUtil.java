/*
 * Pages through rows spread over several remote sources that follow a block of mainSize local
 * rows. For each source in map order, it fetches a token and asks for that source's total. Only
 * when the source's slice of the combined sequence overlaps the requested page does it fetch the
 * overlap. The returned total is the sum over the sources alone, without mainSize, and the
 * returned rows are converted to clazz and filtered by key.
 */
package cn.syvatec.realestate.common.util;

import cn.syvatec.realestate.common.core.dto.analysis.BdcInterfaceDTO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 跨区县分页查询：本地数据排在前面（mainSize 条），其后依次是各区县的数据。
 * 每个区县先用 client_id/client_secret 向 authUrl 取 access_token（client_credentials），
 * 再向 url POST 查询条件：queryTotal=true 时返回总数，否则按 startNum（从 1 开始）与 sourceSize 返回一段数据；
 * 返回格式与 BdcInterfaceDTO 相同（total、data）。
 */
public final class SourceUtil {

    /**
     * One shared RestTemplate with default settings makes every token and query call.
     */
    private static final RestTemplate REST_TEMPLATE = new RestTemplate();

    private SourceUtil() {
    }

    /**
     * @param paramMap 区县代码 -> {url, authUrl, client_id, client_secret}，按查询顺序排列
     * @param param    查询条件
     * @param pageable 整体分页（页码从 0 开始）
     * @param mainSize 本地数据总数
     * @param key      去重的属性名，同一值只保留第一次出现的行
     * @param clazz    行的类型
     * @return 各区县总数之和与落在本页内的行
     */
    public static <T> BdcInterfaceDTO queryListContainTotalByPage(LinkedHashMap<String, Map<String, String>> paramMap, JSONObject param,
                                                                  Pageable pageable, int mainSize, String key, Class<T> clazz) {
        BdcInterfaceDTO result = new BdcInterfaceDTO();
        List<T> rows = new ArrayList<>();
        Set<Object> keys = new HashSet<>();
        long pageStart = pageable.getOffset();
        long pageEnd = pageStart + pageable.getPageSize();
        // Positions refer to the combined sequence: local rows fill 0 to mainSize-1, and each
        // source's range starts where the previous source's ended.
        long before = mainSize;
        int total = 0;
        for (Map<String, String> source : paramMap.values()) {
            String token = token(source);
            JSONObject countParam = new JSONObject(param);
            countParam.put("queryTotal", true);
            BdcInterfaceDTO count = post(source.get("url"), token, countParam);
            // A source that returns no body counts as zero rows.
            int sourceTotal = count == null ? 0 : count.getTotal();
            total += sourceTotal;
            // This is the overlap of the page with the current source's range. For example, with
            // mainSize 25, page size 10 at offset 30, and a source of 12 rows, the source spans 25
            // to 37. That gives from 30 and to 37, so 7 rows are requested starting at startNum 6.
            long from = Math.max(pageStart, before);
            long to = Math.min(pageEnd, before + sourceTotal);
            if (from < to) {
                JSONObject pageParam = new JSONObject(param);
                pageParam.put("queryTotal", false);
                // startNum is 1-based within the source, hence the added 1.
                pageParam.put("startNum", from - before + 1);
                pageParam.put("sourceSize", to - from);
                BdcInterfaceDTO page = post(source.get("url"), token, pageParam);
                if (page != null && page.getData() != null) {
                    for (T row : JSON.parseArray(JSON.toJSONString(page.getData()), clazz)) {
                        // Each row is round-tripped through JSON so the key property can be read
                        // by name whatever clazz is.
                        Object value = JSON.parseObject(JSON.toJSONString(row)).get(key);
                        // Rows without a key value are always kept. A value already seen, in this
                        // source or an earlier one, drops the row, so the page can come back
                        // shorter than its size.
                        if (value == null || keys.add(value)) {
                            rows.add(row);
                        }
                    }
                }
            }
            // The running offset advances even when nothing was fetched, which keeps later
            // sources' ranges aligned.
            before += sourceTotal;
        }
        result.setTotal(total);
        result.setData(rows);
        return result;
    }

    private static String token(Map<String, String> source) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("grant_type", "client_credentials");
        form.add("client_id", source.get("client_id"));
        form.add("client_secret", source.get("client_secret"));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        Map<?, ?> body = REST_TEMPLATE.postForObject(source.get("authUrl"), new HttpEntity<>(form, headers), Map.class);
        // Gives null when the auth response has no body or no access_token. post then sends the
        // request without an Authorization header.
        return body == null ? null : (String) body.get("access_token");
    }

    private static BdcInterfaceDTO post(String url, String token, JSONObject param) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.setBearerAuth(token);
        }
        String body = REST_TEMPLATE.postForObject(url, new HttpEntity<>(param.toJSONString(), headers), String.class);
        return body == null ? null : JSON.parseObject(body, BdcInterfaceDTO.class);
    }
}

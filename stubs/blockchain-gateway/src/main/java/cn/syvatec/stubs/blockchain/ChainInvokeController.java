package cn.syvatec.stubs.blockchain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The chain code the platform invokes: {channelId, chainCodeId, chainCodeVersion, funcName "findByBdcParam", args
 * [unit number, certificate number, holder's id number, business number]} answers {"code":200,"data":"<json>"} whose
 * DataList holds, for every chain record (CHAIN_RECORD) matching the non-blank arguments, its headModel (estateNum,
 * preCertID, recFlowID, regType, areaCode) and dataModel (qltFwFdcqYzList, zttGyQlrList, djtDjSlsqList). An unknown
 * function answers code 404.
 */
@RestController
public class ChainInvokeController {

    private final NamedParameterJdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    public ChainInvokeController(NamedParameterJdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @RequestMapping(value = "/rest/v1/chain/invoke", produces = "application/json;charset=UTF-8")
    public Map<String, Object> invoke(@RequestBody Map<String, Object> request) throws JsonProcessingException {
        Map<String, Object> result = new LinkedHashMap<>();
        if (!"findByBdcParam".equals(request.get("funcName"))) {
            result.put("code", 404);
            result.put("message", "unknown function " + request.get("funcName"));
            return result;
        }
        List<?> args = request.get("args") instanceof List ? (List<?>) request.get("args") : Collections.emptyList();
        MapSqlParameterSource params = new MapSqlParameterSource();
        String[] columns = {"BDCDYH", "BDCQZH", "QLRZJH", "YWH"};
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        for (int i = 0; i < columns.length; i++) {
            Object value = i < args.size() ? args.get(i) : null;
            if (value != null && !value.toString().trim().isEmpty()) {
                where.append(" AND ").append(columns[i]).append(" = :").append(columns[i]);
                params.addValue(columns[i], value.toString().trim());
            }
        }
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (Map<String, Object> row : jdbc.queryForList("SELECT * FROM CHAIN_RECORD" + where + " ORDER BY ID", params)) {
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("estateNum", row.get("BDCDYH"));
            head.put("preCertID", row.get("BDCQZH"));
            head.put("recFlowID", row.get("YWH"));
            head.put("regType", row.get("DJLX"));
            head.put("areaCode", row.get("QXDM"));
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> right = new LinkedHashMap<>();
            right.put("ghyt", row.get("GHYT"));
            right.put("qszt", row.get("QSZT"));
            data.put("qltFwFdcqYzList", Collections.singletonList(right));
            Map<String, Object> holder = new LinkedHashMap<>();
            holder.put("qlrmc", row.get("QLRMC"));
            holder.put("zjh", row.get("QLRZJH"));
            data.put("zttGyQlrList", Collections.singletonList(holder));
            data.put("djtDjSlsqList", Collections.singletonList(Collections.singletonMap("zl", row.get("ZL"))));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("headModel", head);
            record.put("dataModel", data);
            dataList.add(record);
        }
        result.put("code", 200);
        result.put("data", json.writeValueAsString(Collections.singletonMap("DataList", dataList)));
        return result;
    }
}

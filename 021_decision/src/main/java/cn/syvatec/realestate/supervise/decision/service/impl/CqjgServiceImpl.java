/*
 * Fetches chart rows from the mapper and adds a percentage column to rows of string maps.
 * fetchJdtjChart1 hands its parameter map to fetchJdtj_3 and returns the rows, or null after
 * logging a DataAccessException. calculateBl is a separate step: for each row it divides the value
 * under one key by the value under another. It writes the result under "BL" as a one-decimal
 * percent string, changing the rows in place.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.dao.CqjgMapper;
import cn.syvatec.realestate.supervise.decision.service.CqjgService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class CqjgServiceImpl implements CqjgService {
    private Logger LOG = LoggerFactory.getLogger(CqjgServiceImpl.class);

    private static String BL = "BL";

    @Autowired
    private CqjgMapper cqjgMapper;

    @Override
    public List<Map<String, String>> fetchJdtjChart1(Map<String, Object> param) {
        // Stays null when the query fails, so callers get null rather than an empty list.
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchJdtj_3(param);
        } catch (DataAccessException e) {
            LOG.error("fetchJdtjChart1:{}", e.getMessage());
        }
        return resultList;
    }

    @Override
    public void calculateBl(List<Map<String, String>> resultList, String fzKey, String fmKey) {
        // A null or empty list is left as it is.
        if (CollectionUtils.isNotEmpty(resultList)) {
            BigDecimal fz = null;
            BigDecimal fm = null;
            DecimalFormat df = new DecimalFormat("0.0");
            for (int i = 0; i < resultList.size(); i++) {
                // Reset for each row so values from the previous row never carry over.
                fz = null;
                fm = null;
                if (StringUtils.isNotBlank(MapUtils.getString(resultList.get(i), fzKey)) && StringUtils.isNotBlank(MapUtils.getString(resultList.get(i), fmKey))) {
                    // A non-numeric string here makes the BigDecimal constructor throw
                    // NumberFormatException.
                    fz = new BigDecimal(MapUtils.getString(resultList.get(i), fzKey));
                    fm = new BigDecimal(MapUtils.getString(resultList.get(i), fmKey));
                }
                // Zero-valued operands give "0.0%". The check uses signum, so an operand below
                // 1, such as 0.5, is still divided. Example: fz 1, fm 3 divides to 0.333 and
                // formats as "33.3%".
                if (null != fz && null != fm && fz.signum() != 0 && fm.signum() != 0) {
                    // The quotient keeps three decimals before scaling. For example, fz 2 and fm 7
                    // give 0.286, which formats as "28.6%".
                    resultList.get(i).put(BL, df.format(fz.divide(fm, 3, RoundingMode.HALF_UP).floatValue() * 100) + "%");
                } else {
                    resultList.get(i).put(BL, "0.0%");
                }
            }
        }
    }
}

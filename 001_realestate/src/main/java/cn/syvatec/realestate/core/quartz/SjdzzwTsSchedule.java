/*
 * Pushes BdcDzzzZzxx records to a remote service in fixed-size batches, but only when the
 * BdcDzzzPdfUtil.DZZZ_SJDZZZ switch is on. dsTsSjdzzwCl runs two queries over the same day window,
 * one on creation time and one on change time. execute slices each result list and passes every
 * slice to the BdcDzzwTsService that BdcDzzzDzzwConfigService returns for
 * BdcDzzzPdfUtil.DZZZ_DWDM.
 */
package cn.syvatec.realestate.core.quartz;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzZwtsxxMapper;
import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.service.dzzw.BdcDzzzDzzwConfigService;
import cn.syvatec.realestate.util.BdcDzzzPdfUtil;
import cn.syvatec.realestate.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SjdzzwTsSchedule {
    private final Logger logger = LoggerFactory.getLogger(SjdzzwTsSchedule.class);

    @Autowired
    private BdcDzzzZwtsxxMapper bdcDzzzZwtsxxMapper;
    @Autowired
    private BdcDzzzDzzwConfigService bdcDzzzDzzwConfigService;

    /**
     * Both queries share the window from getYesterdayStart to getYesterdayEnd, and each result set
     * is pushed before the next query runs.
     */
    public void dsTsSjdzzwCl() {
        if (BdcDzzzPdfUtil.DZZZ_SJDZZZ) {
            logger.info("省级电子政务前置机推送增量数据开始, 开始时间：{}", DateUtil.now());
            Date cjsjjssj = DateUtil.getYesterdayEnd();
            Date cjsjqssj = DateUtil.getYesterdayStart();
            Map<String, Object> map = new HashMap<>();
            // 按创建时间获取昨日的证照信息
            map.put("cjsjqssj", cjsjqssj);
            map.put("cjsjjssj", cjsjjssj);
            map.put("tszt", "true");
            execute(bdcDzzzZwtsxxMapper.getDzzzZzzwTsByMap(map));
            // 按证照变更时间获取昨日的证照信息
            map.clear();
            // The map is cleared first so that the creation-time keys cannot leak into this query.
            // The same dates are reused as change-time bounds, and tszt switches to the string
            // "false".
            map.put("zzbgsjqssj", cjsjqssj);
            map.put("zzbgsjjssj", cjsjjssj);
            map.put("tszt", "false");
            execute(bdcDzzzZwtsxxMapper.getDzzzZzzwTsByMap(map));
        }
    }

    /**
     * An empty or null list does nothing. SJDZZZ_COUNT must be positive, because a value of zero
     * makes the batch-count division throw ArithmeticException.
     */
    private void execute(List<BdcDzzzZzxx> resultList) {
        if (CollectionUtils.isNotEmpty(resultList)) {
            logger.info("省级电子政务前置机推送数据, 数量 {}", resultList.size());
            int subCount = BdcDzzzPdfUtil.SJDZZZ_COUNT;//截取到的数据数量
            int length = resultList.size();//原集合返回的数据数量
            // This is ceiling division. For example, with length 250 and subCount 100, (250 + 99)
            // / 100 = 3 batches.
            int num = (length + subCount - 1) / subCount; //计算拆分后的新集合数量
            for (int i = 0; i < num; i++) {
                List<BdcDzzzZzxx> newList = new ArrayList<>();
                int fromIndex = i * subCount;
                // 按照每批 subCount 条去截取原集合中的数据
                int toIndex = (i + 1) * subCount < length ? (i + 1) * subCount : length;
                // subList returns a view of resultList, so its items are copied into a separate
                // ArrayList before being handed to the service.
                newList.addAll(resultList.subList(fromIndex, toIndex));
                // The service is looked up again for every batch, always with the same DZZZ_DWDM
                // code.
                bdcDzzzDzzwConfigService.getService(BdcDzzzPdfUtil.DZZZ_DWDM).dzzzDzzwTs(newList);
            }
        }
    }

}

/*
 * Reads a comma-separated list of workflow definition ids from accept.qcjd.gzldyid once, when the
 * bean is built. qcjd tells whether a given id is in that list, and getNoTdzZlAndBdcdyhBySlXm
 * picks which project's unit number and location are used.
 */
package cn.syvatec.realestate.common.config.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.util.CommonConstantUtils;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 去除土地（qcjd）配置：设置 accept.qcjd.gzldyid 列出的流程，回写的坐落与单元号只取房屋的一条
 */
@Component
public class QcjdConfig {

    private final List<String> gzldyids;

    public QcjdConfig(@Value("${accept.qcjd.gzldyid:}") String gzldyids) {
        // StringUtils.split drops empty parts and does not trim, so the default "" gives an empty
        // list and "a,,b" gives [a, b], while "a, b" keeps " b" with its space.
        this.gzldyids = Arrays.asList(StringUtils.split(gzldyids, ","));
    }

    public boolean qcjd(String gzldyid) {
        return gzldyid != null && gzldyids.contains(gzldyid);
    }

    /**
     * 第一个房地产权项目（不是土地证）的单元号与坐落；没有时取第一个项目的
     *
     * @return left 为不动产单元号，right 为坐落
     */
    public Pair<String, String> getNoTdzZlAndBdcdyhBySlXm(List<BdcSlXmDO> bdcSlXmDOList) {
        // A null or empty list gives a pair of two empty strings, never null.
        if (bdcSlXmDOList == null || bdcSlXmDOList.isEmpty()) {
            return Pair.of("", "");
        }
        // Falls back to the first project when no project's qllx is in QLLX_FDCQ.
        BdcSlXmDO chosen = bdcSlXmDOList.get(0);
        for (BdcSlXmDO bdcSlXmDO : bdcSlXmDOList) {
            // The first match wins, so later matching projects are ignored.
            if (ArrayUtils.contains(CommonConstantUtils.QLLX_FDCQ, bdcSlXmDO.getQllx())) {
                chosen = bdcSlXmDO;
                break;
            }
        }
        return Pair.of(chosen.getBdcdyh(), chosen.getZl());
    }
}

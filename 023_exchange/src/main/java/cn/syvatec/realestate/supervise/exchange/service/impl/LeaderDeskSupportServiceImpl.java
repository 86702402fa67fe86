/*
 * Thin service over LeaderDeskSupportMapper: both methods pass the region code and end date
 * through unchanged and return the mapper's result, one as a single count and one as a list of
 * rows keyed by column name.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.LeaderDeskSupportMapper;
import cn.syvatec.realestate.supervise.exchange.service.LeaderDeskSupportService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Map;

/**
 * 领导桌面：截至某日（含当日，空为不限）某区划（代码前缀，空为全部）的查询申请数量，以及按查询状态分组的数量。
 * The controller passes the region prefix and the end date.
 */
@Service
public class LeaderDeskSupportServiceImpl implements LeaderDeskSupportService {

    @Autowired
    private LeaderDeskSupportMapper leaderDeskSupportMapper;

    @Override
    public int getCountCxsq(String xzqhdm, String endDate) {
        // No null or blank handling happens here; an empty or null argument reaches the mapper as
        // given.
        return leaderDeskSupportMapper.getCountCxsq(xzqhdm, endDate);
    }

    @Override
    public List<Map<String, Object>> getCxsqCountGroupByCxjg(String xzqhdm, String endDate) {
        return leaderDeskSupportMapper.getCxsqCountGroupByCxjg(xzqhdm, endDate);
    }
}

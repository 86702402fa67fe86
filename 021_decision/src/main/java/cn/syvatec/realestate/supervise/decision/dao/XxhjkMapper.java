/*
 * Repository returning mostly single String values, with two Date queries and two CPUHS queries in
 * recent and second-recent pairs; only getSumYcsl, getSumJQGwzd and getSumYcResult take
 * parameters.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:XxhjkMapper
 */
@Repository
public interface XxhjkMapper {
    String getSumJks();
    String getSumFwq();
    String getSumWlzd();
    String getSumYcsl(Map<String, String> params);
    String getSumJQGwzd(Map<String, String> params);
    List<String> getSexYcid();
    String getSumYcResult(Map<String,String> params);
    String getZcData();
    String getYcData();
    Date getRecentDate();
    Date getSecondRecentDate();
    String getRecentCPUHS();
    String getSecondRecentCPUHS();
    String getYHMCZH();
}

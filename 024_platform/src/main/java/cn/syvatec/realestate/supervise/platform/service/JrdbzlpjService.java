package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * @description 监管平台
 */
public interface JrdbzlpjService {

    /* 备件率-接入单位链接数
     * 默认时间为一周
     *
     * @param paramMap 查询条件
     * @return
     * */
    List<Map<String, String>> getBzJrzlpjData(Map<String, String> paramMap);
}

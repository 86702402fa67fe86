package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 不动产登记-自动复核统计
 * </p>
 *
 */
public interface BdcdjZdfhtjService {
    /**
     * 登记-缺件率统计展示
     *
     * @return
     */
    Map<String, Object> getQktjData(String type, String time);

    /**
     * 登记-缺件率统计展示-导出
     * @param response
     * @param type
     * @param time
     */
    void exportQktjData(HttpServletResponse response, String type, String time);
}

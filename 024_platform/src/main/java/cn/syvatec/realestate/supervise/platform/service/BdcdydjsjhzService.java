package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.Bdcdydjsjhz;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Both methods take region, bh, qsbd and key in the same order. Keep them aligned when changing
 * either.
 */
public interface BdcdydjsjhzService {
    /**
     * 接口数据汇总分页查询
     * @param region 区县
     * @param bh
     * @param qsbd
     * @param key
     * @return
     */
    List<Bdcdydjsjhz> getXxcxByPage(String region, String bh, String qsbd, String key);

    /**
     * 信息查询导出
     * @param response
     * @param region
     * @param bh
     * @param qsbd
     * @param key
     * @throws IOException
     */
    void jdsjExport(HttpServletResponse response, String region, String bh, String qsbd, String key) throws IOException;
}

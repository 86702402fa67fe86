package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 互联网不动产登记业务量统计Service
 */
public interface HlwbdcdjywltjService {

    /**
     * 互联网不动产登记业务量统计
     * @param gzlx,startTime,endTime
     * @return
     */
    List<Map<String, Object>>getHlwbdcdjywltj(String gzlx, String startTime,  String endTime);

    /**
     * 互联网不动产登记业务量统计 - 导出
     * @param response,gzlx,startTime,endTime
     * @return
     */
    void HlwbdcdjywltjExport(HttpServletResponse response,String gzlx,String startTime,String endTime) throws IOException;
}

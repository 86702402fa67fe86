package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * @Description 登簿数据质量评价
 */
public interface JgDjsjzlpjService {


  /**
   * @param pageable
   * @param
   * @return
   * @description 获取监控网点信息
   */
  Object getJkwdxInfoByPage(Pageable pageable, String djlx,String region,String zdzhh);

  /**
   * @param ids 登簿ID
   * @return
   * @description 根据登薄ID删除监控网点信息
   */
  Map<String, String> delJkwxdXx(List<String> ids);

  /**
   * @return
   * @description 保存监控网点信息
   */
  Map<String, String> saveJkwdXx(String djlx, String wdmc, String zp, String yz, String glzh, String ip);

    /**
     * @param filePath 文件路径
     * @return
     * @description 读取excel文件
     */
    Map<String, String>  handleExcel(String filePath);

    /**
     *  登簿数据质量评价
     * @param startDate
     * @param endDate
     * @return
     */
    List<Map<String,Object>> getDjsjzlpj(String startDate, String endDate);

}

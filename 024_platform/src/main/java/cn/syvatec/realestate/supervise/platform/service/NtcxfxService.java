package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;

/**
 * 农态档案查询分析
 */
public interface NtcxfxService {


    /**
     * 物理人员分析
     * @param kssj
     * @param jssj
     * @return
     */
    List getWlryfx(String kssj, String jssj);

    /**
     * 年龄段分析
     * @param kssj
     * @param jssj
     * @return
     */
    List getNldfx(String kssj ,String jssj);

    /**
     * 企业分析
     * @return
     */
    List getQyfx();

    /**
     * 时间段分析
     * @param kssj
     * @param jssj
     * @return
     */
    List getSjdfx(String kssj, String jssj);

    /**
     * 科分所分析
     * @param kssj
     * @param jssj
     * @return
     */
    List getKfsfx(String kssj, String jssj);
}

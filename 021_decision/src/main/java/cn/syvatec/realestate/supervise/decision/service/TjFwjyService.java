/*
 * Service returning single String figures from string parameter maps, except getjyhot, which
 * returns rows; most figures come in an unsuffixed or ByCity form and a ByProvince form, and a few
 * also come in a ByQx form.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

/**
 * 类名:TjFwjyService
 */
public interface TjFwjyService {
    String getJyzhByCity(Map<String,String> params);
    String getJyslByCity(Map<String,String> params);
    String getZmjByCity(Map<String,String> params);
    String getJyjj(Map<String,String> params);
    String getFcjyjj(Map<String,String> params);
    /**
     * The _HB methods appear in the unsuffixed set and the ByProvince set, with none for Qx.
     */
    String getJylbh_HB(Map<String,String> params);
    String getJgbh_HB(Map<String,String> params);
    String getTjmjbh_HB(Map<String,String> params);
    List<Map<String,String>> getjyhot(Map<String,String> params);
    String getJyzhByProvince(Map<String,String> params);
    String getJyslByProvince(Map<String,String> params);
    String getZmjByProvince(Map<String,String> params);
    String getJyjjByProvince(Map<String,String> params);
    String getFcjyjjByProvince(Map<String,String> params);
    String getJylbh_HBByProvince(Map<String,String> params);
    String getJgbh_HBByProvince(Map<String,String> params);
    String getTjmjbh_HBByProvince(Map<String,String> params);
    /**
     * These two keep the mapper's exact method names, unlike the renamed city and province methods
     * above.
     */
    String getJyzeFromFwjyByQx(Map<String, String> params);
    String getZmjFromFwjyByQx(Map<String, String> params);
    String getJyjjByQx(Map<String,String> params);
}

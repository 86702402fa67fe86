/*
 * Lookup contract whose methods return single records or row lists as string-keyed maps, plus one
 * int lookup by ljzh.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

public interface EstateplatService {

    Map<String, Object> getBaLjz(Map<String, Object> params);

    /**
     * listH and nmlistH take the same ljzh and zdzhh arguments and return the same row shape.
     */
    List<Map<String, Object>> listH(String ljzh, String zdzhh);
    List<Map<String, Object>> nmlistH(String ljzh, String zdzhh);
    List<Map<String, Object>> listC(String fwzl);
    Map<String, Object> getZrz(String zrzbh);
    int getMinChByLjzh(String ljzh);
}

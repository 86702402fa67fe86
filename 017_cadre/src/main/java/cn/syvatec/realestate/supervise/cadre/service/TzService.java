/*
 * Lists ds entries and deletes xftz or fktz data, with its folder, for a batch number.
 */
package cn.syvatec.realestate.supervise.cadre.service;

import java.util.List;
import java.util.Map;

public interface TzService {
    List<Map<String, String>> getDsList();

    boolean delXftzInfo(String filePath, String pch);

    boolean delFktzInfo(String filePath, String pch);
}

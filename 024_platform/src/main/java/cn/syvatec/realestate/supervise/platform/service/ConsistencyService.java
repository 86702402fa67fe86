/*
 * Declares comparison and check operations on electronic licence and query records. It also
 * declares insert, update and selection helpers that work on lists of map rows.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.consistency.ElectronicLicenseObject;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgDzzzbdjl;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgJzcxbdjl;

import java.util.List;
import java.util.Map;

public interface ConsistencyService {
    void dzzzComparison(String creator);
    void libraryComparison(ElectronicLicenseObject electronicLicenseObject,JgDzzzbdjl jgDzzzbdjl);
    void jzcxComparison(String creator,String id);
    void realTimeQueryComparison(JgJzcxbdjl jgJzcxbdjl);
    void handleQsbwxz(String ywh);
    void handleByzbwxz(String ywh);
    Map getShsj(Map<String, String> params);
    void check(Map params);
    void checkBbd(Map params);
    Map detail(Map params);
    /**
     * Returns a list of strings from the inserted rows, which updateList accepts as its fwhlist
     * argument.
     */
    List<String> insetList(List<Map> list);
    void updateList(List<Map> list,List<String> fwhlist);
    boolean selectYxzList(List<Map> list);
    boolean selectNodataList(List<Map> list);
    List<Map> selectQxXzsbList();
}

/*
 * Declares an open call taking a dlm and a String map that returns a String map, an int-returning
 * delete by proid and a wjm list, and a String-map list for a proid.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import java.util.List;
import java.util.Map;

/**
 * @ProjectName:作业证书
 * @FileName: ZsXmService
 * @Description: 项目相关接口
 */
public interface ZsXmService {

    Map<String, String> openXm(String dlm, Map<String, String> resultMap);

    int delYzhzByProidWjm(String proid, List<String> wjm);

    List<Map<String, String>> processJdLs(String proid);

}

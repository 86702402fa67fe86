package cn.syvatec.realestate.supervise.court.service;

import cn.syvatec.realestate.supervise.court.entity.GxCxsq;
import cn.syvatec.realestate.supervise.court.model.GxFyCxqq;

import java.util.List;

/**
 * Operations against the court's web service. Each takes the service url, namespace and method
 * name, the account used to build the usermarker parameter, and cxjgbs, the querying institution
 * code.
 */
public interface CourtHandleService {

    /**
     * 权利查询
     *
     * @param userName 用户名
     * @param password 密码
     * @param url      接口地址
     * @param cxjg     断言信息
     * @return 查询到的数据
     */
    List<GxFyCxqq> handleCxBdcQL(String userName, String password, String url, String nameSpace, String method, String cxjgbs, String cxjg);

    /**
     * 反馈
     *
     * @param userName 用户名
     * @param password 密码
     * @param url      接口地址
     * @return 查询结果
     */
    List<String> handleFeedBdcQL(String userName, String password, String url, String nameSpace, String method, String cxjgbs);

    /**
     * 解除权利占封
     *
     * @param userName 用户名
     * @param password 密码
     * @param wsbhList 文书编号列表
     * @param url      接口地址
     * @return
     */
    String handleUnfeedQL(String userName, String password, String url, String nameSpace, String method, String cxjgbs, List<String> wsbhList);

    /**
     * 文书查询
     *
     * @param userName 用户名
     * @param password 密码
     * @param wsbh     文书编号
     * @param url      接口地址
     * @param cxsqdh   请求单号
     * @return
     */
    String handleCxwsInfo(String userName, String password, String url, String wsbh, String cxsqdh, String nameSpace, String method, String cxjgbs);

    /**
     * 调用webservice接口进行操作
     *
     * @param gxCxsq    请求实体
     * @param cxjgbs    查询机构标识
     * @param userName  用户名
     * @param password  密码
     * @param url       接口地址
     * @param nameSpace 命名空间
     * @param method    方法名
     * @return
     */
    String handleZjInfo(String userName, String password, String url, GxCxsq gxCxsq, String nameSpace, String method, String cxjgbs);


    String getToken();

    String uploadDoc(String sqdh, String dirPath);

    /**
     * Callers treat a non-blank result as the error message of the response and return it instead
     * of parsing further.
     */
    String checkErrorMsg(String stringBack);
}

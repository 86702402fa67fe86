package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.server.entity.CheckRule;

import java.util.List;
import java.util.Map;

/**
 * update takes a typed CheckRule. shortWeight takes only a path String and returns nothing.
 */
public interface RuleFiterService {

    /**
     * @description 获取规则过滤信息
     * @param param
     * @return
     */
    List<CheckRule> getRuleInfoList(Map param);

    /**
     * @param checkRule
     * @param userInfo
     * @return
     */
    boolean update(CheckRule checkRule, UserAuthDTO userInfo);

    /**
     * @description 获取已通过的规则信息
     * @return
     */
    List<CheckRule> getRuleInfoByCheck();

    /**
     * @description 外网数据接入文件入库时检索程序类型为C、CJ且程序代码包含__1的文件并入库，以方便日后的电子证照数据抽取
     * @param filePath
     * @param userInfo
     */
    void shortWeight(String filePath,UserAuthDTO userInfo);
}

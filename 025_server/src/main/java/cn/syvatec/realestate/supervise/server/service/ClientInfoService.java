package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.server.entity.Bajrdxzqh;
import cn.syvatec.realestate.supervise.server.entity.ClientInfo;

import java.util.List;
import java.util.Map;

/**
 * save and update take a typed ClientInfo. delete and deleteQxData take a raw Map, so the compiler
 * does not check their keys. getUserInfoList and getUserInfos both map a Map to List<ClientInfo>.
 */
public interface ClientInfoService {

    /**
     * @description 获取接入单位信息
     * @param param
     * @return
     */
    List<ClientInfo> getUserInfoList(Map param);

    /**
     * @description 保存接入单位信息
     * @param clientInfo
     * @param userAuthDTO
     * @return
     */
    boolean save(ClientInfo clientInfo, UserAuthDTO userAuthDTO);

    /**
     * @description 更新接入单位信息
     * @param clientInfo
     * @param userAuthDTO
     * @return
     */
    boolean update(ClientInfo clientInfo, UserAuthDTO userAuthDTO);

    /**
     * 删除
     *
     * @param param
     * @param userInfo
     */
    void delete(Map param, UserAuthDTO userInfo);

    /**
     * 获取所有的接入单位信息
     */
    List<ClientInfo> getUserInfos(Map param);

    /**
     * @description 根据单位代码获取单位概括信息（包含：接入时间卡口，已验证文件束，未验证文件束，最后一次心跳包时间）
     * @param jrdm
     * @return
     */
    Map<String, Object> getJrdgk(String jrdm);

    /**
     * @param param
     * @param userAuthDTO
     */
    void deleteQxData(Map param, UserAuthDTO userAuthDTO);

    /**
     * @description 保存接入单位区县信息
     * @param bajrdxzqh
     * @param userAuthDTO
     */
    void saveJrdqx(Bajrdxzqh bajrdxzqh, UserAuthDTO userAuthDTO);
}

package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.server.entity.Babwcxrkxx;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * @description 不完整程序入库
 */
public interface BwcxrkService {

    /**
     * Returns nothing, so callers learn the outcome only through side effects or a thrown
     * exception.
     */
    void dataHandle(Map<String,Object> upParams, UserAuthDTO userInfo, HttpServletRequest request);

    /**
     * @description 根据文件名称更新日科接收时间和入库完成时间
     * @param babwcxrkxx
     */
    boolean updateRkkjsjAndrkjssj(Babwcxrkxx babwcxrkxx,UserAuthDTO userInfo);

    /**
     * @description 根据文件名称更新不完整程序入库表入库状态，入库数量，文件大小，是否存在错误等
     * @param babwcxrkxx
     */
    boolean updateRkzt(Babwcxrkxx babwcxrkxx,UserAuthDTO userInfo);

    /**
     * @description 插入日志
     * @param babwsdxx
     * @param czlx
     * @param czms
     */
    void insertLog(Map<String,Object> babwsdxx, String czlx, String czms);

    /**
     * @description 不完整文件手动入库
     * @param fileName
     * @return
     */
    Map<String,String> bwsdrkHandle(String fileName, UserAuthDTO userInfo,HttpServletRequest request);

    /**
     * @description 根据文件名称获取程序客户段编码
     * @param fileName
     * @return
     */
    String getKhdbmByFileName(String fileName);
}

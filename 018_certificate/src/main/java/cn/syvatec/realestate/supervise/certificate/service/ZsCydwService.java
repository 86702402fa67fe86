/*
 * Declares maintenance and queries over ZsCydw: lookups by fzqy, dwbm or cydwbm, int-returning
 * add, update and delete calls, void save and delete calls, lists filtered by a raw Map, plus
 * ZsQy, year, ZsZbwj and region reads. One export writes its output to an HttpServletResponse for
 * a given UserAuthDTO.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsZbwj;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @ProjectName:作业证书
 * @FileName: ZsCydwService
 * @Description: 从业单位相关接口
 */
public interface ZsCydwService {


    ZsCydw getCydwByFzqy(String fzqy, String dwbm);

    ZsCydw getCydwByCydwbm(String cydwbm);

    int addCydw(ZsCydw cydw);

    int updateCydw(ZsCydw cydw);

    int deleteByDwbm(String dwbm);

    /**
     * Returns a String-to-String map rather than a ZsCydw entity, unlike getCydwByCydwbm.
     */
    Map<String,String> getCydwByDwbm(String dwbm);

    List<ZsQy> getFzqyList();

    List<String> queryCynf();

    int queryCydwByFzqyCynf(String fzqy, String cynf, String dwbm, String cydwbm);

    List<ZsCydw> getZsCydwByMap(Map map);

    /**
     * Declares IOException because it writes to the servlet response; a failure while writing
     * propagates to the caller.
     */
    void exportHdgl(Map<String, Object> params, HttpServletResponse response, UserAuthDTO user) throws IOException;

    List<ZsCydw> getAllCydws();

    String checkZsCydw(String cydwbmGrid);

    /**
     * 保存从业单位信息
     *
     * @param cydw
     */
    void saveZscydw(ZsCydw cydw);

    /**
     * 删除从业单位
     * @param cydwbm
     */
    void delZscydw(String cydwbm);

    List<ZsZbwj> queryZbwj();

    void deleteZbwj(String cydwbm);

    List<Map<String, String>> getQycs();
}

/*
 * Declares save calls taking ZsCydw or ZsSqbm lists with a czlx, a czlx and czcs pair, or six
 * String bounds and codes. It also declares one builder of a fastjson JSONArray.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;

import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

/**
 * @ProjectName:作业证书
 * @FileName: ZsRzjlService
 * @Description: 证书日志记录接口
 */
public interface ZsRzjlService {

    void saveCydwXxLog(List<ZsCydw> zsCydws, String czlx);

    void saveDgdwXxLog(List<ZsSqbm> zsSqbms, String czlx);

    void saveZsRzjlByCzlx(String czlx,String czcs);

    void saveZsDgHdglLog(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd, String czlxbm);

    /**
     * Its JSONArray matches the rzjlParam type taken by ZsHsService.exporZsHsJlExcel and
     * ZsLqService.exporZsLqJlExcel, so the result can be passed to either.
     */
    JSONArray createRzjlParam(List<Map<String, String>> dataList, String[] idsArr, String czlx);
}

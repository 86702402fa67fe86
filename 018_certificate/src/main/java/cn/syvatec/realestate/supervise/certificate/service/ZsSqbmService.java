/*
 * Declares maintenance of ZsSqbm records keyed by bmId. Add and update take an untyped Map and two
 * MultipartFile uploads, and two selects return separate Object values per bmId. Further calls
 * list, filter by Map, look up by bmmc, set and check a default, and read regions.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ProjectName:作业证书
 * @FileName: ZsSqbmService
 * @Description: 申请部门相关接口
 */
public interface ZsSqbmService {

    ZsSqbm getSqbmByBmId(String bmId);



    String addZsSqbm(Map jsonmap, MultipartFile file, MultipartFile file2);

    String delZsSqbm(String bmId);

    String updZsSqbm(Map jsonmap, MultipartFile file, MultipartFile file2);

    String checkBmmc(String bmmc, String bmid);

    /**
     * Returns Object, so the caller has to cast it; the same holds for selectBmqz2ByBmid.
     */
    Object selectBmqz1ByBmid(String bmId);

    Object selectBmqz2ByBmid(String bmId);

    List<Map> getAllBms();

    List<ZsQy> getAllQys();

    String setDefault(String bmId);

    boolean checkMrbm(String bmId);

    String delbmqz2(String bmId);

    List<ZsSqbm> getZsSqbmByMap(Map map);

    List<ZsSqbm> getZsSqbmWithOutQz(Map map);

    void saveZsSqbmByBmid(ZsSqbm zsSqbm);

    void delZsSqbmByBmid(String bmId);

    ZsSqbm getZsSqbmByBmmc(String bmmc);

    List<Map<String, String>> getAllXzq();
}

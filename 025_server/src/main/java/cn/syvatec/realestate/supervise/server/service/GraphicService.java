package cn.syvatec.realestate.supervise.server.service;

/**
 * 图形识别子串入库
 */
public interface GraphicService {

    /**
     * 后缀streetMap.txt不入库标准表
     * @return
     */
    boolean insertZhGraphic();

    /**
     * 后缀streetMapZd.txt入库Bazdt.BATAB_DZT_JCZ表
     * @return
     */
    boolean insertZdGraphic();
}

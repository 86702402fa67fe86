package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcBawq;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcDyqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcXzdJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcYcfmx;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcZydj;

import java.util.List;
import java.util.zip.ZipOutputStream;

import org.springframework.stereotype.Service;

/**
 * Every query takes the same four filters in the same order: xzqhm, djxlx, hdjsj, qdjsj. Methods
 * ending in ByXzq split the same figures by district, and ByXmmc splits them by project. Each
 * export method writes its entries into a ZipOutputStream supplied by the caller, under
 * bjbnFolder. This lets several exports go into one archive, and the zip stream is never created
 * inside these methods. Keep the argument order consistent between a query and its matching export
 * so both read the same data.
 */
@Service
public interface BdcJyfxService {

    /**
     * 新建商品房转移登记
     */
    List<TjYcBdcZydj> getXjspfZydj(String xzqhm,String djxlx,String hdjsj,String qdjsj);

    /**
     * 新建商品房转移登记(分县区)
     */
    List<TjYcBdcZydj> getXjspfZydjByXzq(String xzqhm,String djxlx,String hdjsj,String qdjsj);

    /**
     * 新建商品房备案网签
     */
    List<TjYcBdcBawq> getXjspfBawq(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 新建商品房备案网签（分县区）
     */
    List<TjYcBdcBawq> getXjspfBawqByXzq(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 商品房库存基本情况
     */
    List<TjYcBdcJbqk> getSpfkcJbqk(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 商品房库存基本情况（分县区）
     */
    List<TjYcBdcJbqk> getSpfkcJbqkByXzq(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 基本情况
     */
    List<TjYcBdcXzdJbqk> getZsxzdJbqk(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 商品房项目抵押情况
     */
    List<TjYcBdcDyqk> getSpfXmDyqk(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 商品房项目抵押情况（分县区）
     */
    List<TjYcBdcDyqk> getSpfXmDyqkByXzq(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 商品房项目抵押情况（分项目）
     */
    List<TjYcBdcDyqk> getSpfXmDyqkByXmmc(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /**
     * 新建商品房房屋明细
     */
    List<TjYcBdcYcfmx> getXjspfYcfmx(String xzqhm, String djxlx, String hdjsj, String qdjsj);

    /***
     * 导出新建商品房转移登记
     * @param xzqhm
     * @param djxlx
     * @param hdjsj
     * @param qdjsj
     * @param zos
     */
    void exportZydj(String xzqhm,String djxlx,String hdjsj,String qdjsj,ZipOutputStream zos,String bjbnFolder);

    /***
     * 导出备案网签信息
     * @param xzqhm
     * @param djxlx
     * @param hdjsj
     * @param qdjsj
     * @param zos
     */
    void exportBawq(String xzqhm, String djxlx, String hdjsj, String qdjsj, ZipOutputStream zos,String bjbnFolder);

    /***
     * 导出商品房基本情况
     * @param xzqhm
     * @param djxlx
     * @param hdjsj
     * @param qdjsj
     * @param zos
     */
    void exportJbqk(String xzqhm, String djxlx, String hdjsj, String qdjsj, ZipOutputStream zos,String bjbnFolder);

    /***
     * 导出抵押情况
     * @param xzqhm
     * @param djxlx
     * @param hdjsj
     * @param qdjsj
     * @param zos
     */
    void exportDyqk(String xzqhm, String djxlx, String hdjsj, String qdjsj, ZipOutputStream zos,String bjbnFolder);

    /***
     * 导出房屋明细
     * @param xzqhm
     * @param djxlx
     * @param hdjsj
     * @param qdjsj
     * @param zos
     */
    void exportYcfmx(String xzqhm, String djxlx, String hdjsj, String qdjsj, ZipOutputStream zos,String bjbnFolder);
}

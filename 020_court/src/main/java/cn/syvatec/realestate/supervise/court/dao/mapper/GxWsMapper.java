/*
 * MyBatis mapper, found by CourtConfig's @MapperScan, that reads GxWs rows and file-type codes as
 * plain strings.
 */
package cn.syvatec.realestate.supervise.court.dao.mapper;

import cn.syvatec.realestate.supervise.court.entity.GxWs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 查询申请的法院文书 (GX_WS) 及文件类型字典 (GX_ZD_WJLX)
 */
public interface GxWsMapper {

    List<GxWs> getWsBySqdhWs(@Param("sqdh") String sqdh, @Param("wsbh") String wsbh);

    String getWsMaxXh(@Param("sqdh") String sqdh, @Param("wsbh") String wsbh);

    /** 法院给出的文件格式（代码或扩展名）对应的文件类型代码 */
    String getWsWjlx(String wjgs);

    /** 文件类型代码对应的扩展名 */
    String getWsWjlxmc(String wjlx);
}

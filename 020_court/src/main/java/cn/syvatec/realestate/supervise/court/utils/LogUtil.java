/*
 * Writes interface-call log records. Each call builds a record with a newly generated id, the
 * current time, the interface name and the operator, then saves it through the mapper passed in.
 * The second overload also sends the same id, with the request and response JSON, to the search
 * service, so the database row and its index entry share one key.
 */
package cn.syvatec.realestate.supervise.court.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.court.entity.GxJkRz;
import cn.syvatec.realestate.supervise.court.service.EsService;

import com.gtis.common.util.UUIDGenerator;

import java.util.Date;

public class LogUtil {

    public static void saveJkRz(String jkmc, EntityMapper entityMapper, String czyh) {
        GxJkRz gxJkRz = new GxJkRz();
        String id = UUIDGenerator.generate18();
        gxJkRz.setId(id);
        gxJkRz.setCzsj(new Date(System.currentTimeMillis()));
        gxJkRz.setJkmc(jkmc);
        gxJkRz.setCzyh(czyh);
        entityMapper.saveOrUpdate(gxJkRz, gxJkRz.getId());
    }

    public static void saveJkRz(String jkmc, EntityMapper entityMapper,String czyh, String rcJson, String ccJson, EsService esService) {
        GxJkRz gxJkRz = new GxJkRz();
        String id = UUIDGenerator.generate18();
       gxJkRz.setId(id);
       gxJkRz.setCzsj(new Date(System.currentTimeMillis()));
       gxJkRz.setJkmc(jkmc);
        gxJkRz.setCzyh(czyh);
        // The row is saved before indexing, so if createRzIndex fails, the database record already
        // exists.
        entityMapper.saveOrUpdate( gxJkRz, gxJkRz.getId());
        esService.createRzIndex(id, rcJson, ccJson );
    }
}

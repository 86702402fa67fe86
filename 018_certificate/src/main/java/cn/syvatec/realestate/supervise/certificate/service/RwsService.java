/*
 * Declares two ZsCydw lookups that both take an fzqy and nf pair, and one ZsSqxx lookup by yzrwbh.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;

public interface RwsService {



    ZsCydw getCydwByFzqy(String fzqy, String nf);

    ZsCydw getOriCydwByFzqy(String fzqy, String nf);

    ZsSqxx getSqxxByYzrwbh(String yzrwbh);

}

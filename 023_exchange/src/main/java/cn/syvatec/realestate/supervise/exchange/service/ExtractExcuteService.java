/*
 * Declares extraction operations that each return a String-to-String map: two take a GxZdYhzh with
 * dates or a GxYhypcqqk, and two take a UserAuthDTO.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ExtractExcuteService {

    Map<String,String> excuteExtract(GxZdYhzh zhzd,Date kjsj,Date jssj);

    Map<String,String> supplementExtractExcute(GxZdYhzh zhzd,GxYhypcqqk cqqk,Date rq);

    /**
     * Only this variant declares the checked ParseException, so callers must catch or rethrow it;
     * the other three declare no checked exception.
     */
    Map<String,String> excuteExtractManual(UserAuthDTO user,Date kssj,Date jssj,String cqqkid) throws ParseException;

    Map<String,String> excutesSpplementExtractManual(UserAuthDTO user,List<GxYhypcqqk> list);



}

/*
 * Keeps one shared in-memory pool of query requests, each tagged with an institution code, and
 * hands each request out repeatedly until it has been fetched a fixed number of times or is
 * removed. add queues a request unless an entry with the same request number and code is already
 * present. getAllGxFyCxqqList returns every request for a code and counts that fetch. remove drops
 * one entry by number and code. The shared list is only touched inside methods synchronized on the
 * single instance returned by getHandleCxSqPoolInstance.
 */
package cn.syvatec.realestate.supervise.court.utils;

import cn.syvatec.realestate.supervise.court.model.GxFyCxqq;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HandleCxSqPool {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Created lazily by getHandleCxSqPoolInstance; the constructor is private, so that method is
     * the only way to obtain the pool.
     */
    private static HandleCxSqPool handleCxSqPool=null;
    /**
     * Kept in insertion order, with at most one entry per pair of request number and institution
     * code, because add checks for that pair first.
     */
    private List<CxSqEvent> gxsqEvents =new ArrayList<>();

    /**
     * Number of fetches after which an entry leaves the pool; with 3, a request is returned by
     * three calls for its code and is dropped during the third.
     */
    private static int MAX_INDEX=3;

    private HandleCxSqPool(){}

    /**
     * Synchronized on the class, so concurrent first calls cannot create two pools.
     */
    public static synchronized HandleCxSqPool getHandleCxSqPoolInstance(){
        if(null==handleCxSqPool){
            handleCxSqPool=new HandleCxSqPool();
        }
        return handleCxSqPool;
    }

    public synchronized void add(GxFyCxqq gxFyCxqq,String cxjgdm){
        // A null request or a blank request number is ignored, so every stored entry has a request
        // that hasCxSqEvent and remove can read without a null check.
        if( null!=gxFyCxqq&& StringUtils.isNotBlank(gxFyCxqq.getCxqqdh())){
            boolean isHas=hasCxSqEvent(gxFyCxqq,cxjgdm);
            if(!isHas){
                CxSqEvent cxSqEvent=new CxSqEvent();
                cxSqEvent.setDate(new Date(System.currentTimeMillis()));
                cxSqEvent.setGxFyCxqq(gxFyCxqq);
                // New entries start at zero fetches; getAllGxFyCxqqList increments the count.
                cxSqEvent.setIndex(0);
                cxSqEvent.setCxjgdm(cxjgdm);
                gxsqEvents.add(cxSqEvent);
            }else{
                // Duplicates are only logged, so the existing entry keeps its fetch count and
                // time.
                logger.info("存在一条重复单号，申请单号为："+gxFyCxqq.getCxqqdh()+";机构代码为："+cxjgdm);
            }

        }
    }

    /**
     * 获取指定机构代码的所有查询请求，取满MAX_INDEX次的请求从池中移除
     * @param cxjgdm
     * @return
     */
    public synchronized List<GxFyCxqq> getAllGxFyCxqqList(String cxjgdm){
        List<GxFyCxqq> gxFyCxqqs=new ArrayList<>();
        List<CxSqEvent> removeCxSqEvents=new ArrayList<>();
        // Entries for other codes are not returned, and their count stays unchanged.
        for(int i=0;i<gxsqEvents.size();i++){
            CxSqEvent cxSqEvent=gxsqEvents.get(i);
            int index=cxSqEvent.getIndex();
            if(StringUtils.equals(cxSqEvent.getCxjgdm(),cxjgdm)){
                gxFyCxqqs.add(cxSqEvent.getGxFyCxqq());
                index++;
                cxSqEvent.setIndex(index);
            }

            if(index>=MAX_INDEX){
                removeCxSqEvents.add(cxSqEvent);
            }
        }
        // Removal is collected and applied after the loop, because removing while indexing through
        // the list would skip the following element.
        gxsqEvents.removeAll(removeCxSqEvents);
        return gxFyCxqqs;
    }

    /**
     * 移除申请
     * @param cxsqdh
     * @param cxjgdm
     */
    public synchronized void remove(String cxsqdh, String cxjgdm){
        // Stops at the first match; since add refuses duplicates, there is at most one.
        for(int i=0;i<gxsqEvents.size();i++){
            CxSqEvent cxSqEvent=gxsqEvents.get(i);
            if(StringUtils.equals(cxsqdh,cxSqEvent.getGxFyCxqq().getCxqqdh())&&StringUtils.equals(cxSqEvent.getCxjgdm(),cxjgdm)){
                gxsqEvents.remove(cxSqEvent);
                break;
            }
        }
    }


    /**
     * Pool entry pairing a request with its institution code, fetch count and time of adding.
     */
    private class CxSqEvent{
        private int index;
        private GxFyCxqq gxFyCxqq;
        private Date date;
        private String cxjgdm;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public GxFyCxqq getGxFyCxqq() {
            return gxFyCxqq;
        }

        public void setGxFyCxqq(GxFyCxqq gxFyCxqq) {
            this.gxFyCxqq = gxFyCxqq;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getCxjgdm() {
            return cxjgdm;
        }

        public void setCxjgdm(String cxjgdm) {
            this.cxjgdm = cxjgdm;
        }
    }

    // 判断池中是否已有相同单号和机构代码的请求
    private boolean hasCxSqEvent(GxFyCxqq gxFyCxqq,String cxjgdm){
        boolean flag=false;
        if(CollectionUtils.isNotEmpty(gxsqEvents)){
            for(int i=0;i<gxsqEvents.size();i++){
                CxSqEvent cxSqEvent= gxsqEvents.get(i);
                // StringUtils.equals treats two nulls as equal, so a null code matches another
                // entry stored with a null code.
                if(StringUtils.equals(gxFyCxqq.getCxqqdh(),cxSqEvent.getGxFyCxqq().getCxqqdh())&&StringUtils.equals(cxSqEvent.getCxjgdm(),cxjgdm)){
                    flag=true;
                    break;
                }
            }
        }
        return flag;
    }

}

/*
 * Builds polygon geometry for every key queued for type "zd" or "zh", checks it for topology
 * errors through GeoService, and records the outcome. getInsertInfo fetches the keys, registers
 * them in GraphicData and queues a worker task on the ThreadPoolUtils pool. For each key it then
 * builds an Area with getGraphicByBdcdyhByType and compares the Area's string form with the sign
 * stored through checkGraphicByBdcdyh. It only re-validates through dataHandle when the sign
 * differs or is absent. dataHandle wraps the area and the properties from getPropertiesInfo into a
 * feature-collection string via getServiceInfo; strings that pass go into GraphicData maps, and
 * failures are logged and recorded.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.onemap.service.GeoService;
import cn.syvatec.realestate.supervise.entity.BaZdjbxx;
import cn.syvatec.realestate.supervise.entity.BaZdk103;
import cn.syvatec.realestate.supervise.entity.BaZhjbxx;
import cn.syvatec.realestate.supervise.entity.BaZhk105;
import cn.syvatec.realestate.supervise.model.graph.base.Area;
import cn.syvatec.realestate.supervise.model.graph.base.Line;
import cn.syvatec.realestate.supervise.model.graph.base.Point;
import cn.syvatec.realestate.supervise.server.dao.CheckGraphicByBdcdyh;
import cn.syvatec.realestate.supervise.server.dao.GetAllMapInfoByBdcdyh;
import cn.syvatec.realestate.supervise.server.dao.InsertGraphicInfo;
import cn.syvatec.realestate.supervise.server.dao.mapper.BaBdcdyhInfos;
import cn.syvatec.realestate.supervise.server.entity.CheckGraphicInfo;
import cn.syvatec.realestate.supervise.server.entity.GraphicInfo;
import cn.syvatec.realestate.supervise.server.model.GraphicData;
import cn.syvatec.realestate.supervise.server.service.GraphicService;
import cn.syvatec.realestate.supervise.server.service.GraphicZdThreadService;
import cn.syvatec.realestate.supervise.server.service.GraphicZhThreadService;
import cn.syvatec.realestate.supervise.server.utils.Feature;
import cn.syvatec.realestate.supervise.server.utils.FeatureCollection;
import cn.syvatec.realestate.supervise.server.utils.ThreadPoolUtils;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GraphicServiceImpl implements GraphicService {

    private static final Logger LOGGER= LoggerFactory.getLogger(GraphicServiceImpl.class);

  /**
   * Type codes are compared with StringUtils.equals throughout, so any other value matches no
   * branch and the methods fall through to their empty or no-op results.
   */
  private  static final String ZD="zd";

  private  static final  String ZH="zh";

    @Autowired
    private GeoService geoService;
    @Autowired
    BaBdcdyhInfos baBdcdyhInfos;
    @Autowired
    InsertGraphicInfo insertGraphicInfo;
    @Autowired
    GetAllMapInfoByBdcdyh getAllMapInfoByBdcdyh;
    @Autowired
    CheckGraphicByBdcdyh checkGraphicByBdcdyh;
    @Autowired
    LogServiceImpl logService;

    @Override
    public boolean insertZhGraphic() {
        return getInsertInfo(ZH);
    }

    @Override
    public boolean insertZdGraphic() {
        return getInsertInfo(ZD);
    }

    /**
     * 上图核心点
     */
    private boolean getInsertInfo(String type){
        // Returns true whenever it completes, because exceptions for a single key are caught
        // inside the loop; only a failure while fetching keys or queuing the worker reaches the
        // caller.
        List<String>  datas=getAllGraphicBdcdyh(type);
        if(StringUtils.equals(ZH,type)) {
            // Keys are registered in GraphicData before the worker is queued, and the loop below
            // then fills GraphicData's graphic maps as each key passes validation.
            GraphicData.addZhAllList(datas);
            ThreadPoolUtils threadPoolUtils=ThreadPoolUtils.getInstance();
            threadPoolUtils.addTask(new GraphicZhThreadService(baBdcdyhInfos,geoService,insertGraphicInfo,logService,checkGraphicByBdcdyh));
         }
        if(StringUtils.equals(ZD,type)){
            GraphicData.addZdAllList(datas);  //存储本地图号要上的数据
            ThreadPoolUtils threadPoolUtils=ThreadPoolUtils.getInstance();
            threadPoolUtils.addTask(new GraphicZdThreadService(geoService,baBdcdyhInfos,insertGraphicInfo,logService,checkGraphicByBdcdyh));
        }

        // Each key is handled on its own: an exception ends only that key's iteration, and for
        // that key the removeZdList or removeZhList call at the end is skipped.
        for(String key:datas){
        try{
            Area graphicInfo=getGraphicByBdcdyhByType(key,type);
           // The stored sign is the Area's toString from the last accepted run, so an equal sign
           // means the geometry is unchanged and the topology check is skipped.
           List<CheckGraphicInfo> infos=checkGraphicByBdcdyh.getCheckGraphicInfo(key);
           if(null!=infos&&!infos.isEmpty()) {
               CheckGraphicInfo info = infos.get(0);
               String sign=info.getSign();
                // Only when validation succeeds is the old check record deleted and re-inserted
                // with the new sign; on failure dataHandle deletes the record itself.
                if(!StringUtils.equals(sign,graphicInfo.toString())){
                    Map<String,String> tempGraphicInfos=new HashMap<String,String>();
                    boolean res=dataHandle(key,type,graphicInfo,tempGraphicInfos);
                    if(res){
                        checkGraphicByBdcdyh.delCheckGraphicInfo(key);
                        info.setSign(graphicInfo.toString());
                        checkGraphicByBdcdyh.insertCheckGraphicInfos(info);
                    }
                    if(ZD.equals(type)&&res)
                      GraphicData.putZdGraphic(tempGraphicInfos);
                    if(ZH.equals(type)&&res)
                      GraphicData.putZhGraphic(tempGraphicInfos);
                }else{
                    // For unchanged geometry the key is flagged through updateZdstbj or
                    // updateZhstbj, and a success entry is written without calling the geo
                    // service.
                    if(StringUtils.equals(ZD,type))
                       baBdcdyhInfos.updateZdstbj(key);
                    if(StringUtils.equals(ZH,type))
                       baBdcdyhInfos.updateZhstbj(key);
                    GraphicInfo graphicInfo1=new GraphicInfo();
                    graphicInfo1.setId(key);
                    graphicInfo1.setBdcdyh(key);
                    graphicInfo1.setSuccess("true");
                    graphicInfo1.setMessage("上图成功");
                    insertGraphicInfo.insertGraphicInfo(graphicInfo1);
                 }
           }else
           {
               // A new key's check record, holding the current sign, is inserted before
               // validation; if dataHandle then fails it deletes this record, so the key is
               // treated as new again on the next run.
               CheckGraphicInfo info=new CheckGraphicInfo();
               info.setId(key);
               info.setBdcdyh(key);
               info.setSign(graphicInfo.toString());
               checkGraphicByBdcdyh.insertCheckGraphicInfos(info);
               Map<String,String> graphicInfos=new HashMap<String,String>();
               boolean res=dataHandle(key,type,graphicInfo,graphicInfos);

               if(StringUtils.equals(ZD,type)&&res)
                GraphicData.putZdGraphic(graphicInfos);
               if(StringUtils.equals(ZH,type)&&res)
                GraphicData.putZhGraphic(graphicInfos);
           }

           // Reached once for every key that did not throw, whether its geometry was changed,
           // unchanged or new.
           if(StringUtils.equals(ZD,type))
               GraphicData.removeZdList();
           if(StringUtils.equals(ZH,type))
              GraphicData.removeZhList();
        }catch (Exception e){
            LOGGER.error("上图异常,异常信息:{}",e);
        }

        }

        return true;
    }
    /**
     * @param key 核心点-bdcdyh
     * @param type 上图类型 zd zh
     * @param graphicInfo 核心点数据
     */
    private   boolean  dataHandle(String key,String type,Area graphicInfo, Map<String,String> graphicInfos ){
       // Returns true and stores key → feature-collection string in graphicInfos only when
       // findTopoError returns a blank result. Otherwise, or on any exception, it calls
       // updateStbj, writes a failed GraphicInfo carrying the error text, deletes the check
       // record, logs through logService and returns false.
       try{
           Object  properties=getPropertiesInfo(key,type);
           String ges=getServiceInfo(graphicInfo,properties);
           String error=geoService.findTopoError(ges);
           if(StringUtils.isBlank(error)){
               graphicInfos.put(key,ges);
               LOGGER.info("准备开始上图:"+key);
               return  true;
           }else {
               // The error branch takes the same steps as the catch block below, though the insert
               // and the delete come in the opposite order.
               updateStbj(key,type);
               GraphicInfo info=new GraphicInfo();
               info.setId(key);
               info.setBdcdyh(key);
               info.setSuccess("false");
               info.setMessage(error);
               insertGraphicInfo.insertGraphicInfo(info);
               checkGraphicByBdcdyh.delCheckGraphicInfo(key);
               logService.insertStsbLog(key,error);
               LOGGER.error("------------上图失败,bdcdyh:{}-----------",key);
               return  false;
           }
       }catch (Exception e){
           LOGGER.error("---上图失败信息 in ，bdcdyh:{},异常信息:{}-------",key,e);
            updateStbj(key,type);
            GraphicInfo info=new GraphicInfo();
            info.setId(key);
            info.setBdcdyh(key);
            info.setSuccess("false");
            // e.getMessage() can be null, and it is then stored and logged as null.
            info.setMessage(e.getMessage());
            checkGraphicByBdcdyh.delCheckGraphicInfo(key);
            insertGraphicInfo.insertGraphicInfo(info);
           logService.insertStsbLog(key,e.getMessage());
           LOGGER.error("---上图失败信息 out ，bdcdyh:{},异常信息:{}------",key,e);
           return  false;
       }
    }
    /**
     * 根据type 统计类型，获取需要上图的核心数据
     */
    private  List<String>   getAllGraphicBdcdyh(String type){
        // Any type other than the two codes gets an empty list, so getInsertInfo's loop has
        // nothing to do.
        if(StringUtils.equals(ZH,type))
          return  baBdcdyhInfos.queryZhBdcdyhInfos();
        if(StringUtils.equals(ZD,type))
         return baBdcdyhInfos.queryZdBdcdyhInfos();
        return  Lists.newArrayList();
    }
    /**
     *
     * 根据核心点bdcdyh 、type 上图类型 zd，zh 查找符合的核心点Area 坐标
     * 单个上图核心操作点
     */
    @Transactional
    public Area  getGraphicByBdcdyhByType(String bdcdyh,String type){
        // Both lists start empty so that only the list matching type is filled; for any other type
        // the Area receives a single empty Line.
        List<BaZhk105> zhinfo=Lists.newArrayList();
        List<BaZdk103> zdinfo=Lists.newArrayList();
        if(StringUtils.equals(ZD,type))
          zdinfo=getAllMapInfoByBdcdyh.getBaZdk103Info(bdcdyh);
        if(StringUtils.equals(ZH,type))
            zhinfo=getAllMapInfoByBdcdyh.getBaZhk105Info(bdcdyh);
        Line line=new Line();
        Area area=new Area();
        if(CollectionUtils.isNotEmpty(zdinfo)){
            for(BaZdk103 baZdk103:zdinfo){
                Point point=new Point();
                point.setX(baZdk103.getXzb());
                point.setY(baZdk103.getYzb());
                // Each coordinate row is passed to its update method as soon as it is read, and
                // points are appended in the order the query returns them.
                getAllMapInfoByBdcdyh.updateBaZdk103(baZdk103);
                line.add(point);
            }
        }
        if(CollectionUtils.isNotEmpty(zhinfo)){
            for(BaZhk105 baZhk105:zhinfo){
                Point point=new Point();
                point.setX(baZhk105.getXzb());
                point.setY(baZhk105.getYzb());
                getAllMapInfoByBdcdyh.updateBaZhk105(baZhk105);
                line.add(point);
            }
        }
        // All points form a single line of the area, and MustArea is called only after that line
        // has been added.
        area.addLine(line);

        area.MustArea();

        return area;
    }
    /**
     * 根据不同的统计类型bdcdyh，统计不同的类型地籍信息
     */
    private Object  getPropertiesInfo(String bdcdyh,String type){
        // Returns the first matching row with sjly set to "0", which changes the fetched entity
        // object itself; it returns null when no row exists or the type is unknown.
        if(StringUtils.equals(ZD,type)){
            List<BaZdjbxx> info = getAllMapInfoByBdcdyh.getZdXX(bdcdyh);
            if(CollectionUtils.isNotEmpty(info))
            {
                BaZdjbxx baZdjbxx=info.get(0);
                baZdjbxx.setSjly("0");
                return baZdjbxx;
            }else{
                return null;
            }
        }
        if(StringUtils.equals(ZH,type)){
             List<BaZhjbxx> info =   getAllMapInfoByBdcdyh.getZhXX(bdcdyh);
            if(CollectionUtils.isNotEmpty(info))
            {
                BaZhjbxx baZhjbxx=info.get(0);
                baZhjbxx.setSjly("0");
                return baZhjbxx;
            }else{
            return null;
            }
         }

          return  null;
    }

    /**
     * Wraps the area as one feature of type "Polygon" with the given properties, or null, inside a
     * FeatureCollection; the resulting string is both what findTopoError checks and what is stored
     * for the key.
     */
    private String getServiceInfo(Area area,Object properties) {
         FeatureCollection featureCollection=new FeatureCollection();
         List<Feature> featureList=new ArrayList<Feature>();
         Feature feature=new Feature();
         feature.setType("Polygon");
         feature.setCoordinates(area);
         if(null!=properties)
          feature.setProperties(properties);
         else
             feature.setProperties(null);
         featureList.add(feature);
        featureCollection.setFeatureList(featureList);
        return  featureCollection.toString();
    }

 /**
  * Called from both failure paths of dataHandle; a type other than the two codes changes nothing.
  */
 public void  updateStbj(String bdcdyh,String type){
     if(StringUtils.equals(ZD,type))
      baBdcdyhInfos.updateBaZdk103Info(bdcdyh);
     if(StringUtils.equals(ZH,type))
      baBdcdyhInfos.updateBaZhk105Info(bdcdyh);
 }
}

/*
 * Assembles the data for a workflow diagram page: it loads the layout XML and the process XML of
 * one workflow definition from two CLOB columns, parses each with dom4j with external entities and
 * external DTD loading turned off, and merges them into one node list. Each activity receives its
 * layout attributes, a jdwz marker (1 begin, 3 end, 2 otherwise), a from predecessor and a to list
 * of outgoing transitions. The result also carries the largest left and top found in the layout
 * and marginLeft, one tenth of that left. Any parse or number failure is rethrown as a
 * RuntimeException.
 */
package cn.syvatec.realestate.core.service.impl;

import cn.syvatec.realestate.core.mapper.PfWorkflowForImageMapper;
import cn.syvatec.realestate.core.service.PfWorkflowForImageService;

import java.io.StringReader;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

/**
 * @description ：查看工作流程图
 */
@Service
public class PfWorkflowForImageServiceImpl implements PfWorkflowForImageService {

    @Autowired
    PfWorkflowForImageMapper pfWorkflowForImageMapper;

    @Override
    public String toWorkflowForImage(String wdid, Model model) {
        // Only passes wdid to the view; the diagram data itself is built by getWorkflowForImage.
        model.addAttribute("wdid", wdid);
        return "workflowForImage/image";
    }

    @Override
    public Map getWorkflowForImage(String wdid) {
        Map parameMap = new HashMap();
        parameMap.put("wdid", wdid);
        // MapUtils.getObject yields null when the row or column is missing; clobToString then
        // fails on the null CLOB inside the try and the error surfaces as a RuntimeException.
        Map resMap = pfWorkflowForImageMapper.getWorkflowXmlByWdid(parameMap);
        Clob workflowLocationClob = (Clob) MapUtils.getObject(resMap, "WORKFLOW_LOCATION");//流程位置描述
        Clob workflowXmlClob = (Clob) MapUtils.getObject(resMap, "WORKFLOW_XML");//流程xml文件
        List<Map<String,  Object>> activityListRet=new ArrayList<>();
        //流程左边间距
        int marginLeft=0;
        Map returnMap = new HashMap();
        try {
            SAXReader readerSy = new SAXReader();
            // 禁止加载外部实体
            readerSy.setFeature("http://xml.org/sax/features/external-general-entities", false);
            readerSy.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            readerSy.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document domSy = readerSy.read(new StringReader(clobToString(workflowLocationClob)));
            List<Map<String, String>> locationList = getAllLocationList(domSy);//活动节点位置

            SAXReader reader = new SAXReader();
            // 禁止加载外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document dom = reader.read(new StringReader(clobToString(workflowXmlClob)));
            List<Map<String, String>> transitionList = getTransitionList(dom);//活动转换所有数据
            List<Map<String, Object>> activityList = getActivityList(dom);//活动节点所有数据
            String beginActivity = getBeginActivityDefine(dom);//开始节点
            String endActivity = getEndActivityDefine(dom);//结束节点
            List<Map<String,  Object>> activityListNew =new ArrayList<>();
            if (CollectionUtils.isNotEmpty(activityList)) {
                Iterator<Map<String, Object>> activityIterator = activityList.iterator();
                while (activityIterator.hasNext()) {
                    Map<String, Object> activity=activityIterator.next();
                    for(Map<String, String> locationMap:locationList){
                        // Copies every attribute of the first layout entry with the same id,
                        // including left and top; an activity with no layout entry keeps only id
                        // and name.
                        if (activity.get("id").equals(locationMap.get("id"))) {
                            activity.putAll(locationMap);
                            break;
                        }
                    }
                    // Begin is tested first, so an id that is both begin and end gets 1; if no
                    // begin or end attribute exists, the null never matches and those activities
                    // get 2.
                    if (activity.get("id").equals(beginActivity)) {
                        activity.put("jdwz","1");
                    } else if (activity.get("id").equals(endActivity)) {
                        activity.put("jdwz","3");
                    }else{
                        activity.put("jdwz","2");
                    }
                    List<Map<String, String>> transitionToList = new ArrayList<>();
                    for (Map<String, String> transition : transitionList) {
                        // from is overwritten on every matching pass, so with transitions A to C
                        // and then B to C, node C ends with from B. The begin node gets its own
                        // id, but only if at least one transition exists; a node with no incoming
                        // transition gets no from key.
                        if (activity.get("id").equals(beginActivity)) {
                            activity.put("from",beginActivity);
                        }else if (activity.get("id").equals(transition.get("to"))) {
                            activity.put("from",transition.get("from"));
                        }

                        // Outgoing transitions are collected in document order, each as its id and
                        // target.
                        if (activity.get("id").equals(transition.get("from"))) {
                            Map<String, String> transitionMap=new HashMap();
                            transitionMap.put("transitionId",transition.get("id"));
                            transitionMap.put("to",transition.get("to"));
                            transitionToList.add(transitionMap);
                        }
                    }
                    activity.put("to",transitionToList);
                    activityListNew.add(activity);
                }
            }
            activityListRet.addAll(activityListNew);
            int maxleft=0;
            int maxTop=0;
            // Every layout entry is parsed as an integer, so a left or top such as 12.5, or an
            // absent one, throws NumberFormatException and aborts the whole call.
            for(Map itemMap:locationList){
                if(Integer.parseInt(MapUtils.getString(itemMap,"left"))>maxleft){
                    maxleft=Integer.parseInt(MapUtils.getString(itemMap,"left"));
                }
                if(Integer.parseInt(MapUtils.getString(itemMap,"top"))>maxTop){
                    maxTop=Integer.parseInt(MapUtils.getString(itemMap,"top"));
                }
            }
            if(maxleft>0){
                // Integer division: a maxleft of 955 gives marginLeft 95; zero or negative leaves
                // it at 0.
                marginLeft=maxleft/10;
            }
            returnMap.put("maxleft",maxleft);
            returnMap.put("maxTop",maxTop);


        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        returnMap.put("jdList",activityListRet);
        returnMap.put("marginLeft",marginLeft);
        return returnMap;
    }

    /**
     * 获取所有节点的位置描述
     *
     * @param doc
     * @return 由{@code Map<String, String>}组成的列表<br/>
     *         Map值如下：
     *         <ul>
     *         <li>id--->Data/@id</li>
     *         <li>left--->Data/@left</li>
     *         <li>top--->Data/@top</li>
     *         <li>width--->Data/@width</li>
     *         <li>height--->Data/@height</li>
     *         </ul>
     */
    public List<Map<String, String>> getAllLocationList(Document doc) {
        // The path matches Data elements under a DataSet at any depth; attribute names here are
        // lowercase, unlike the capitalized Id, From and To read from the process XML.
        List<Map<String, String>> locationList = new Vector<Map<String, String>>();
        List<Node> lstNodes = doc.selectNodes("//DataSet/Data");
        for (Node tmpNode : lstNodes) {
            Map resMap = new HashMap();
            resMap.put("id", tmpNode.valueOf("@id"));
            resMap.put("left", tmpNode.valueOf("@left"));
            resMap.put("top", tmpNode.valueOf("@top"));
            resMap.put("width", tmpNode.valueOf("@width"));
            resMap.put("height", tmpNode.valueOf("@height"));
            locationList.add(resMap);
        }
        return locationList;
    }

    /**
     * With no transitions in the document, every activity ends with an empty to list and no from
     * key.
     */
    public List<Map<String, String>> getTransitionList(Document doc) {
        List<Map<String, String>> transitionsList = new Vector<Map<String, String>>();
        List<Node> lstNodes = doc.selectNodes("//Transitions/Transition");
        for (Node tmpNode : lstNodes) {
            Map resMap = new HashMap();
            resMap.put("id", tmpNode.valueOf("@Id"));
            resMap.put("from", tmpNode.valueOf("@From"));
            resMap.put("to", tmpNode.valueOf("@To"));
            transitionsList.add(resMap);
        }
        return transitionsList;
    }

    /**
     * Returns an empty list for a null document or one without activities, which makes the caller
     * skip the merge and return an empty jdList.
     */
    public List<Map<String, Object>> getActivityList(Document doc) {
        List<Map<String, Object>> activityList = new ArrayList<Map<String, Object>>();
        if (doc != null) {
            List<Node> activityNodeList = doc.selectNodes("//Activities/Activity");
            if (activityNodeList != null && !activityNodeList.isEmpty()) {
                for (Node actNode : activityNodeList) {
                    Map resMap = new HashMap();
                    resMap.put("id", actNode.valueOf("@Id"));
                    resMap.put("name", actNode.valueOf("@Name"));
                    activityList.add(resMap);
                }
            }
        }
        return activityList;
    }

    /**
     * 获得开始节点.
     *
     * @param doc
     * @return String
     */
    @Override
    public String getBeginActivityDefine(Document doc) {
        // Returns null when the document is null or lacks the PROCESS_BEGIN_ACTIVITYID attribute;
        // the caller then treats no node as the start.
        if (doc != null) {
            Node tmpNode = doc.selectSingleNode("//WorkflowProcess/ExtendedAttributes/ExtendedAttribute[@Name='PROCESS_BEGIN_ACTIVITYID']");
            if (tmpNode != null) {
                return tmpNode.valueOf("@Value");
            }
        }
        return null;
    }

    /**
     * 获取结束节点.
     *
     * @param doc
     * @return String
     */
    @Override
    public String getEndActivityDefine(Document doc) {
        // Mirrors the begin lookup with PROCESS_END_ACTIVITYID; null means no node is marked 3.
        if (doc != null) {
            Node tmpNode = doc.selectSingleNode("//WorkflowProcess/ExtendedAttributes/ExtendedAttribute[@Name='PROCESS_END_ACTIVITYID']");
            if (tmpNode != null) {
                return tmpNode.valueOf("@Value");
            }
        }
        return null;
    }

    /**
     * Reads the whole CLOB with getSubString, whose positions start at 1, and copies it out
     * through a 1024-character buffer; bytesRead counts characters, not bytes, and the length is
     * cast to int.
     */
    private String clobToString(Clob clob) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[1024];
        try (StringReader reader = new StringReader(
                clob.getSubString(1, (int) clob.length()))) {
            int bytesRead;
            while ((bytesRead = reader.read(buffer)) != -1) { // 循环读出流到数组中
                sb.append(buffer, 0, bytesRead); // 把数组中的数据添加到StringBuilder中
            }
        }
        return sb.toString(); // 返回数据
    }
}

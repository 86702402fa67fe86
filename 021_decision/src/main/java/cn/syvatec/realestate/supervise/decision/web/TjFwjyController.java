/*
 * Answers house-transaction statistics requests under /TjFwjy by filling parameter maps from
 * request values and passing each figure to the service. GetJyjj builds a twelve-month series per
 * district, takes its month list from getLastYear, and picks city or district queries from the
 * first code. The two summary handlers run seven service queries against one map and return the
 * results under fixed keys. The province variant widens the district code to a two-character
 * prefix pattern.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.service.impl.TjFwjyServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 房屋交易统计
 */
@Controller
@RequestMapping("/TjFwjy")
public class TjFwjyController {
     private static final Logger LOGGER = LoggerFactory.getLogger(SourceBuyersController.class);

    @Autowired
    private TjFwjyServiceImpl tjFwjyService;

    /**
     *房产交易价格走势
     * @param djsj 登记时间
     * @param xzqList 行政区划
     * @return
     */
    @RequestMapping(value = "GetJyjj")
    @ResponseBody
    public Map<String,Object> GetJyjj(String djsj, @RequestParam(value = "xzqList", required = false) List<String> xzqList) {
        // A missing xzqList returns an empty map without any query; the mapping marks the argument
        // as optional.
        if(xzqList==null){
            return new HashMap<>(5);
        }
        List<String> list1=new ArrayList();
        //行政区list删除标点符号
        for (int i=0;i<xzqList.size();i++){
            // Strips Unicode and ASCII punctuation from each code, so "320100," becomes "320100";
            // the cleaned codes serve both as query values and as keys of the result.
            list1.add(xzqList.get(i).replaceAll("[\\pP\\p{Punct}]", ""));
        }
        //判断切换数据是否是市级
        Boolean flag=false;
        // Only the first cleaned code decides the level for the whole request: a code ending in
        // "00" counts as city level and sends every district through getJyjj, otherwise
        // getJyjjByQx is used. This expects at least one code of two or more characters.
        String xzq=list1.get(0);
        if(xzq.substring(xzq.length()-2,xzq.length()).equals("00")){
            flag=true;
        }
        //存取前12个月的登记时间
        List<String> listMonth=getLastYear(djsj);
        Map<String,Object> resultMap=new HashMap<>(5);
        Map<String,String> map=new HashMap<>(5);
        if(StringUtils.isNotBlank(djsj)){
            map.put("djsj",djsj);
        }
        //存取行政区名称并作为key和对应行政区近12个月的均价作为值存入map中
        for (String str:list1) {
            List<String> list=new ArrayList<>();
            for (String string:listMonth) {
                // One map is reused for every call: each step overwrites djsj with the current
                // month and puts the same district into both yjxzq and ejxzq, so the djsj stored
                // above is replaced on the first call.
                map.put("djsj",string);
                map.put("yjxzq",str);
                map.put("ejxzq",str);
                String str1;
                //行政区是市级，则调用getJyjj()语句，是区级调用getJyjjByQx()
                if(flag){
                    str1=tjFwjyService.getJyjj(map);
                }else {
                    str1=tjFwjyService.getJyjjByQx(map);
                }
                if(list.size()==listMonth.size()){
                    list.clear();
                }
              list.add(str1);
            }
            // Each district maps to its results in month order; a duplicated code overwrites its
            // earlier entry.
            resultMap.put(str,list);

            if(resultMap.size()==list1.size()){
                break;
            }
        }
        return resultMap;
    }

    /**
     * 获取查询时间前12个月的登记时间
     * @param djsj 登记时间
     * @return
     */
    @RequestMapping(value="/GetLastYear")
    @ResponseBody
    public List<String> getLastYear(String djsj){
        return tjFwjyService.getLastYear(djsj);
    }

    /**
     * 获取房产交易过热指数
     * @param djsj
     * @return
     */
    @RequestMapping(value = "getJyhot")
    @ResponseBody
    public List<Map<String,String>> getJyhot(String djsj){
        // When djsj is blank the service receives an empty map with no djsj key.
        Map<String,String> map=new HashMap<>(5);
        List<Map<String,String>> resultList=new ArrayList<>();
        if(StringUtils.isNotBlank(djsj)){
            map.put("djsj",djsj);
        }
        resultList=tjFwjyService.getjyhot(map);


        return  resultList;
    }


    /**
     * 根据登记时间和行政区划区划查询分页数据(省级模式)
     * @param djsj  登记时间
     * @param xzq  行政区划
     * @return
     */
    @RequestMapping(value = "getPageDataByProvince")
    @ResponseBody
    public Map<String,String> getPageDataByDjsj(String djsj,String xzq) {

        Map<String,String> map=new HashMap<>();

        Map<String,String> map1 = new HashMap<>(7);
        //判断登记时间是否为空
        if(StringUtils.isNotBlank(djsj)){
            map.put("djsj",djsj);
        }
        // Cuts the district code to its first two characters plus a trailing %, so "320100" gives
        // "32%", a prefix pattern covering every code that starts with those two characters. xzq
        // must be non-null and at least two characters long.
        map.put("yjxzq",xzq.substring(0,2).concat("%"));

        //全省房屋交易均价
        String jj=tjFwjyService.getFcjyjjByProvince(map);
        //价格环比
        String jgbh_hb =tjFwjyService.getJgbh_HBByProvince(map);
        //交易量环比
        String jylbh_hb =tjFwjyService.getJylbh_HBByProvince(map);
        //套均面积环比
        String tjmjbh_hb =tjFwjyService.getTjmjbh_HBByProvince(map);
        //交易量
        String jyl=tjFwjyService.getJyzhByProvince(map);
        //交易数量
        String jysl=tjFwjyService.getJyslByProvince(map);
        //房屋均价(当前月)
        String fwjj=tjFwjyService.getJyjjByProvince(map);











        // Results go under fixed keys; a null returned by the service is kept as a null value,
        // which HashMap allows.
        map1.put("jj",jj);
        map1.put("jgbh_hb",jgbh_hb);
        map1.put("jylbh_hb",jylbh_hb);
        map1.put("tjmjbh_hb",tjmjbh_hb);
        map1.put("jyl",jyl);
        map1.put("jysl",jysl);
        map1.put("fwjj",fwjj);


        return map1;
    }



    /**
     * 根据登记时间和行政区划区划查询分页数据(市级模式)
     * @param djsj  登记时间
     * @param xzq  行政区划
     * @return
     */
    @RequestMapping(value = "getPageDataByCity")
    @ResponseBody
    public Map<String,String> getPageDataByCity(String djsj,String xzq) {

        Map<String,String> map=new HashMap<>();

        Map<String,String> map1 = new HashMap<>(7);
        //判断登记时间是否为空
        if(StringUtils.isNotBlank(djsj)){
            map.put("djsj",djsj);
        }
        // Unlike the province mode, the code is passed unchanged, and the current-month price
        // reuses the getJyjj query that GetJyjj calls for city-level codes.
        map.put("yjxzq",xzq);
        //房屋交易均价
        String jj=tjFwjyService.getFcjyjj(map);
        //价格环比
        String jgbh_hb =tjFwjyService.getJgbh_HB(map);
        //交易量环比
        String jylbh_hb =tjFwjyService.getJylbh_HB(map);
        //套均面积环比
        String tjmjbh_hb =tjFwjyService.getTjmjbh_HB(map);
        //交易量
        String jyl=tjFwjyService.getJyzhByCity(map);
        //交易数量
        String jysl=tjFwjyService.getJyslByCity(map);
        //房屋均价(当前月)
        String fwjj=tjFwjyService.getJyjj(map);

        map1.put("jj",jj);
        map1.put("jgbh_hb",jgbh_hb);
        map1.put("jylbh_hb",jylbh_hb);
        map1.put("tjmjbh_hb",tjmjbh_hb);
        map1.put("jyl",jyl);
        map1.put("jysl",jysl);
        map1.put("fwjj",fwjj);

        return map1;
    }


}

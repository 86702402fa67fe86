/*
 * Assembles dashboard figures under /xxhjk. getxxhdata reads several totals straight from the
 * mapper and derives a rate from the two most recent sampled values. It also counts records in the
 * last 24 hours and the last 7 days, then returns everything as strings in one map. The other two
 * endpoints delegate to the service, and getBeforeByHourTime supplies the earlier bound of each
 * time window.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.dao.XxhjkMapper;
import cn.syvatec.realestate.supervise.decision.service.XxhjkService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 信息化监控页面后台
 */
@Controller
@RequestMapping("/xxhjk")
public class XxhJkController {
    @Autowired
    XxhjkMapper xxhjkMapper;
    @Autowired
    XxhjkService xxhjkService;
    /**
     * 获取各种实时数据
     * @return
     * @throws ParseException
     */
    @RequestMapping(value="getxxhdata")
    @ResponseBody
    public Map<String,Object> getxxhdata() throws ParseException {
      Map<String,Object> Allsumzsmap=new HashMap<>();
      Map<String,String> dateMap=new HashMap<>();
      Map<String,String> jqgwzdMap=new HashMap<>();

      //获取各种数据
      String Jksumzs=xxhjkMapper.getSumJks();
      String Fwqsumzs=xxhjkMapper.getSumFwq();
      String Wlzdsumzs=xxhjkMapper.getSumWlzd();
      //最后两个时间点
      Double recentDate=(double)xxhjkMapper.getRecentDate().getTime()/1000;
      Double lastRecentDate=(double)xxhjkMapper.getSecondRecentDate().getTime()/1000;
      //最后两个时间点的汇聚数据
      Double recentCPUHS=Double.valueOf(xxhjkMapper.getRecentCPUHS());
      Double lastRecentCPUHS=Double.valueOf( xxhjkMapper.getSecondRecentCPUHS());
      Double yhmczh=Double.valueOf( xxhjkMapper.getYHMCZH());
      //算出sjkyl
      Double sjkyl=(recentCPUHS-lastRecentCPUHS)/yhmczh/(recentDate-lastRecentDate);


     //算出前24小时的异常数量
        //前24小时时间
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowTime =sdf.format(d);
        String TwentyfouTime=getBeforeByHourTime(24);
        // startTime holds the current minute and endTime the time 24 hours earlier, both in
        // yyyy-MM-dd HH:mm form.
        dateMap.put("startTime",nowTime);
        dateMap.put("endTime",TwentyfouTime);
        String Twentyfoursumzs=xxhjkMapper.getSumYcsl(dateMap);
        //过去一周数量
        String oneWeekTime=getBeforeByHourTime(24*7);
        jqgwzdMap.put("startTime",nowTime);
        jqgwzdMap.put("endTime",oneWeekTime);
        String Jqgwzdsumzs=xxhjkMapper.getSumJQGwzd(jqgwzdMap);
      //在册节点和异常节点
        String Zcjdsumzs=xxhjkMapper.getZcData();
        String Ycjdsumzs=xxhjkMapper.getYcData();


      //定义进入页面显示的各节点最新值
      Allsumzsmap.put("Jksumzs",Jksumzs);
      Allsumzsmap.put("Fwqsumzs",Fwqsumzs);
      Allsumzsmap.put("Wlzdsumzs",Wlzdsumzs);
      Allsumzsmap.put("Jqgwzdsumzs",Jqgwzdsumzs);
      Allsumzsmap.put("Twentyfoursumzs",Twentyfoursumzs);
      Allsumzsmap.put("Zcjdsumzs",Zcjdsumzs);
      Allsumzsmap.put("Ycjdsumzs",Ycjdsumzs);
      Allsumzsmap.put("sjkyl",sjkyl.toString());

      return Allsumzsmap;

    }

    /**
     * 获取有异常的节点名字
     * @return
     */
    @ResponseBody
    @RequestMapping(value="getxxhjkdtName")
    public List<String> getxxhjkdtName(){
        return xxhjkService.getSixYcName();

    }
    /**
     * 获取异常前6的节点的id和百分比
     */
    @RequestMapping(value="getxxhjkdtData")
    @ResponseBody
    public Map<String,Object> getxxhjkdtData(){
        return xxhjkService.getSixYcid();
    }
    /**
     * 获取当前时间前指定小时数的时间
     * @param ihour 小时数
     * @return
     */
    public  String getBeforeByHourTime(int ihour) {
        String returnstr="";
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so an hour below zero rolls back into earlier days. At
        // 10:30 with ihour 24 the hour becomes -14, which gives 10:30 on the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - ihour);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        returnstr=df.format(calendar.getTime());
        return returnstr;
    }

}

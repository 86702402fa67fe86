/*
 * Records and scores registration data quality. Interface stability check records are saved one at
 * a time by saveJkwdXx, saved in bulk from the first sheet of an Excel file by handleExcel, listed
 * page by page through the Repo paging query and deleted by id. Each of the write methods reports
 * code 0000 on success, or 0001 with the exception message on failure. getDjsjzlpj builds a region
 * tree from the configured deployment region and XtRegion lookups. For each region it hands the
 * mapper's aggregate counts to countSjzlpf, which turns them into ten item scores, pf1 to pf10,
 * plus their total zf.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JgDjsjzlpjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.JgBdcdjSjzlpj;
import cn.syvatec.realestate.supervise.platform.service.JgDjsjzlpjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportExcelUtils;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

/**
 * @description 登记质量评价实现类
 */
@Service
public class JgDjsjzlpjServiceImpl implements JgDjsjzlpjService {

    /**
     * Runs the deletes, the inserts and all the count queries behind the ten score items.
     */
    @Autowired
    private JgDjsjzlpjMapper jgDjsjzlpjMapper;

    /**
     * Resolves region names to codes and back, parent codes, and the city and district lists that
     * shape the getDjsjzlpj tree.
     */
    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * Used only for the paged query in getJkwdxInfoByPage.
     */
    @Autowired
    private Repo repo;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 计算百分比
     * @param fz
     * @param fm
     * @return
     */
    private double countPercnet(int fz,int fm){
        // A zero denominator yields 0 instead of a division error. Scores of the form 10*(1-ratio)
        // are therefore 10 when there is nothing to count, and pf7 is 0.
        if(fm==0){
            return 0;
        }
        // The division runs in double, so 19/20 gives 0.95 and 9/10 gives 0.9, meeting the 0.95 and
        // 0.9 thresholds used later, and 3/4 and 1/2 stay exact.
        return (double)fz/fm;
    }

    /**
     * 格式化Double类型
     * @param a
     * @return
     */
    private String formatDouble(double a){
        // The instance follows the default locale. With zero fraction digits it rounds half to
        // even, so 8.5 gives "8" and 9.5 gives "10". countSjzlpf passes these strings to
        // Integer.valueOf, so each must be plain integer text.
        NumberFormat numberFormat = NumberFormat.getInstance();//得到一个 NumberFormat 对象
        numberFormat.setMaximumFractionDigits(0);//设置保留小数的位数,这里设为0
        String result = numberFormat.format(a);//格式化
        return result;
    }

    /**
     * @description 获取接口稳定性相关信息
     * @param pageable
     * @param sjdm
     * @param qxdm
     * @param rq
     * @return
     */
    @Override
    public Object getJkwdxInfoByPage(Pageable pageable, String sjdm, String qxdm, String rq) {
        // The keys must match the parameter names of the getJkwdxInfoByPage statement. A null
        // argument is stored as null and passed through unchanged.
        Map<String,String> param=new HashMap();
        param.put("sjdm",sjdm);
        param.put("qxdm",qxdm);
        param.put("rq",rq);
        return repo.selectPaging("getJkwdxInfoByPage", param,
                pageable);
    }

    /**
     * @param ids
     * @description 批量删除接口稳定性信息
     * @return
     */
    @Override
    public Map<String,String> delJkwxdXx(List<String> ids) {
        // Unlike the other writes, this method collects no rows.
        Map<String,String> resultMap=new HashMap<>(2);
        try {
            // Ids are deleted one call at a time. An exception ends the loop at that id, after the
            // ids before it have already been passed to delDjsjzlpjById, and the method still
            // returns 0001.
            for (String id : ids) {
                jgDjsjzlpjMapper.delDjsjzlpjById(id);
            }
            resultMap.put("code","0000");
            resultMap.put("msg","删除成功");
        }catch (Exception e){
            logger.error("删除申请信息异常："+e.getMessage(),e);
            resultMap.put("code","0001");
            resultMap.put("msg","删除申请信息异常："+e.getMessage());
        }
        return resultMap;
    }

    /**
     * @param sjdm  上级代码
     * @param qxdm  区县代码
     * @param rq  日期
     * @param jklx  接口类型（1：办件进度接口 2：12345投诉工单）
     * @param hcjg  核查结果（1：正常 2：异常）
     * @param ycqksm  异常情况说明
     * @description 保存接口稳定性相关信息
     * @return
     */
    @Override
    public Map<String,String> saveJkwdXx(String sjdm, String qxdm, String rq, String jklx, String hcjg, String ycqksm) {
        Map<String,String> resultMap=new HashMap<>(2);
        Map param=new HashMap();
        // The id is generated here rather than in the mapper, so every call inserts a new row and
        // never updates an existing one.
        param.put("id", UUIDGenerator.generate18());
        // Every field goes through CommonUtil.formatEmptyValue, so a null argument is not passed
        // to the insert as it stands.
        param.put("sjdm",CommonUtil.formatEmptyValue(sjdm));
        param.put("qxdm",CommonUtil.formatEmptyValue(qxdm));
        param.put("rq",CommonUtil.formatEmptyValue(rq));
        param.put("jklx",CommonUtil.formatEmptyValue(jklx));
        param.put("hcjg",CommonUtil.formatEmptyValue(hcjg));
        param.put("ycqksm",CommonUtil.formatEmptyValue(ycqksm));
        try {
            jgDjsjzlpjMapper.saveJkwdxInfo(param);
            resultMap.put("code","0000");
            resultMap.put("msg","保存成功");
        }catch (Exception e){
            logger.error("查询申请信息保存异常："+e.getMessage(),e);
            resultMap.put("code","0001");
            resultMap.put("msg","查询申请信息保存异常："+e.getMessage());
        }
        return resultMap;
    }

    /**
     * @description 从excel中解析数据到数据库中
     * @param filePath
     * @return
     */
    @Override
    public Map<String, String> handleExcel(String filePath) {
        Map map = new HashMap();

        File file = new File(filePath);
        // The file is read outside the try, so a workbook that cannot be opened is not turned into
        // a 0001 result.
        Workbook workbook = ExportExcelUtils.getWorkBook(file);
        Sheet checksheet = workbook.getSheetAt(0);

        // getLastRowNum is the zero-based index of the last row. Starting at 1 skips the header
        // row, and the <= bound keeps the final row.
        int rows = checksheet.getLastRowNum();

        try {
            List<Map<String, String>> mapList = new ArrayList();
            for (int i = 1; i <= rows; i++) {

                Map<String, String> tempMap = new HashMap<>();
                // Cells are read by position: district name, interface type name, date, exception
                // note and check result. The date cell must hold a date value and the others must
                // hold text.
                Row row = checksheet.getRow(i);
                String qxmc = row.getCell(0).getStringCellValue();
                String jklxmc = row.getCell(1).getStringCellValue();
                String rq = CalendarUtil.formateDatetoStr(row.getCell(2).getDateCellValue());
                String ycqksm = row.getCell(3).getStringCellValue();
                String hcjgmc = row.getCell(4).getStringCellValue();

                // The district name is trimmed and looked up by name. Its parent code is then
                // looked up from the district code just found.
                String qxdm = xtRegionMapper.getQhdmByQhmc(qxmc.trim());
                String sjdm = xtRegionMapper.getFdmByQxdm(qxdm);

                tempMap.put("id", UUIDGenerator.generate18());
                tempMap.put("sjdm", sjdm);
                tempMap.put("qxdm", qxdm);
                tempMap.put("rq", rq);
                String jklx = "";
                // A type name other than the two known labels leaves jklx as an empty string. It
                // is still saved.
                if (StringUtils.equals(jklxmc.trim(), "办件进度")) {
                    jklx = "1";
                } else if (StringUtils.equals(jklxmc.trim(), "12345投诉工单")) {
                    jklx = "2";
                }

                String hcjg = "";
                // Result labels map the same way, "正常" to 1 and "异常" to 2, and anything else is
                // saved as an empty string.
                if (StringUtils.equals(hcjgmc.trim(), "正常")){
                    hcjg = "1";
                }else if (StringUtils.equals(hcjgmc.trim(), "异常")){
                    hcjg = "2";
                }

                tempMap.put("jklx", jklx);
                tempMap.put("hcjg", hcjg);
                tempMap.put("ycqksm", ycqksm);

                // Each row is inserted as soon as it is parsed. If a later row throws, the rows
                // before it have already been handed to the mapper, and the message reports
                // failure instead of a count.
                jgDjsjzlpjMapper.saveJkwdxInfo(tempMap);

                mapList.add(tempMap);
            }

            map.put("code", "0000");
            map.put("msg", "成功导入" + mapList.size() + "条");
        } catch (Exception e) {
            logger.error("数据解析入库失败，" + e.getMessage(), e);
            map.put("code", "0001");
            map.put("msg", "数据解析入库失败，" + e.getMessage());
        }
        return map;
    }

    /**
     * @description 查询数据质量评价信息
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public List<Map<String, Object>> getDjsjzlpj(String kssj, String jssj) {
        List<Map<String, Object>> resultList=new ArrayList<>();
        //获取部署所在地区
        String regionQhdm=AppConfig.getProperty("region.qhdm");
        // Only the value "省级" adds a province-wide row at the head of the list. Any other level
        // starts directly with the cities.
        String regionLevel=AppConfig.getProperty("region.level");
        //所在地区名称
        String regionName=xtRegionMapper.getQhmcByQhdm(regionQhdm);
        //当前季度日期，用于判断查询区间是否为当前季度
        String jdkssj= DateUtil.getSeasonStartDate(new Date());
        // Both season bounds are taken from the current date, so only a query for the running
        // quarter turns the flag on.
        String jdjssj= DateUtil.getSeasonEndDate(new Date());
        //是否统计季度相关信息
        boolean tjqkxxFlag=false;
        // The flag is true only when kssj equals getSeasonStartDate and jssj equals
        // getSeasonEndDate, compared as exact strings. Only then are pf9 and pf10 computed from
        // data.
        if (StringUtils.equals(kssj,jdkssj)&& StringUtils.equals(jssj,jdjssj)){
            tjqkxxFlag=true;
        }

        //根据地区级别生成不同的地区表格
        if(StringUtils.equals("省级",regionLevel)){
            //省级生成一个地方省自身数据+市的数据的表格
            JgBdcdjSjzlpj jgBdcdjSjzlpj=jgDjsjzlpjMapper.getDjsjzlpjTjByDate(kssj,jssj,"","");
            Map resultMap=countSjzlpf(kssj,jssj,jgBdcdjSjzlpj,tjqkxxFlag,"","");
            resultMap.put("qhmc",regionName);
            resultMap.put("qhdm",regionQhdm);
            resultList.add(resultMap);
        }
        //查询市级地区
        List<XtRegion> sjdmList=xtRegionMapper.getAllRegion();
        //生成市级相关的数据信息
        for (XtRegion xtRegion:sjdmList) {
            String sjdm=xtRegion.getQhdm();
            String sjmc=xtRegion.getQhmc();
            // City rows pass the city code as the fourth argument and leave the district code
            // empty. District rows below do the reverse.
            JgBdcdjSjzlpj jgBdcdjSjzlpj=jgDjsjzlpjMapper.getDjsjzlpjTjByDate(kssj,jssj,"",sjdm);
            Map resultMap=countSjzlpf(kssj,jssj,jgBdcdjSjzlpj,tjqkxxFlag,"",sjdm);
            resultMap.put("qhmc",sjmc);
            resultMap.put("qhdm",sjdm);
            List<XtRegion> qxdmList=xtRegionMapper.getQhxxByFdm(sjdm);
            List<Map<String,Object>> qxList=new ArrayList<>();
            for (XtRegion qxRegion:qxdmList) {
                String qxdm=qxRegion.getQhdm();
                String qxmc=qxRegion.getQhmc();
                JgBdcdjSjzlpj jgBdcdjSjzlpjQx=jgDjsjzlpjMapper.getDjsjzlpjTjByDate(kssj,jssj,qxdm,"");
                Map qxMap=countSjzlpf(kssj,jssj,jgBdcdjSjzlpjQx,tjqkxxFlag,qxdm,"");
                qxMap.put("qhmc",qxmc);
                qxMap.put("qhdm",qxdm);
                qxList.add(qxMap);
            }
            resultMap.put("children",qxList);
            resultList.add(resultMap);
        }
        return resultList;
    }

    /**
     * @description 计算数据质量评分项信息
     * @param kssj
     * @param jssj
     * @param jgBdcdjSjzlpj
     * @param tjqkxxFlag
     * @param qhdm
     * @param sjdm
     * @return
     */
    private Map<String,String> countSjzlpf(String kssj,String jssj,JgBdcdjSjzlpj jgBdcdjSjzlpj,boolean tjqkxxFlag,String qhdm,String sjdm){
        // Scores are stored as strings, except for zf, which is stored as an int. jgBdcdjSjzlpj
        // must not be null, because its getters are called directly.
        Map zlpfMap=new HashMap();
        //系统更新率评分
        int jrzl=jgBdcdjSjzlpj.getJrzl();
        int jssl=jgBdcdjSjzlpj.getJssl();
        double jsl=countPercnet(jssl,jrzl);
        String pf1;
        // Example: 3 of 4 gives 0.75 and scores 10. 1 of 2 gives 0.5 and scores 9. Anything lower,
        // including a zero total, scores 8.
        if(jsl>=0.75){
            pf1="10";
        }else if(jsl>=0.5&&jsl<0.75){
            pf1="9";
        }else{
            pf1="8";
        }
        zlpfMap.put("pf1",pf1);
        //错证率评分
        int sfyc=jgBdcdjSjzlpj.getSfyc();
        int ts=jgBdcdjSjzlpj.getTs();
        // Example: sfyc 2 and ts 10 give 10*(1-0.2) = 8, which is formatted as "8".
        String pf2=formatDouble(10*(1-countPercnet(sfyc,ts)));
        zlpfMap.put("pf2",pf2);
        //异地申办率评分
        int jrsbsl=jgBdcdjSjzlpj.getJrsbsl();
        int dbsl=jgBdcdjSjzlpj.getDbsl();
        String pf3=formatDouble(10*(1-countPercnet(jrsbsl,dbsl)));
        zlpfMap.put("pf3",pf3);
        //重复房屋比率评分
        int jzcxbdsl=jgBdcdjSjzlpj.getJzcxbdsl();
        int dzzzbdsl=jgBdcdjSjzlpj.getDzzzbdsl();
        int jzcxbyzsl=jgBdcdjSjzlpj.getJzcxbyzsl();
        int dzzzbyzsl=jgBdcdjSjzlpj.getDzzzbyzsl();
        // The unmatched counts of both comparison sources are summed and divided by the summed
        // compared counts of the two sources.
        String pf4=formatDouble(10*(1-countPercnet((jzcxbyzsl+dzzzbyzsl),(jzcxbdsl+dzzzbdsl))));
        zlpfMap.put("pf4",pf4);
        //业务要件一致性评分
        int zlbdyxzsl=jgBdcdjSjzlpj.getZlbdyxzsl();
        int jcbdyxzsl=jgBdcdjSjzlpj.getJcbdyxzsl();
        int zlbdxyxzsl=jgBdcdjSjzlpj.getZlbdxyxzsl();
        int jcbdxyxzsl=jgBdcdjSjzlpj.getJcbdxyxzsl();
        String pf5=formatDouble(10*(1-countPercnet((jcbdyxzsl+zlbdyxzsl),(jcbdxyxzsl+zlbdxyxzsl))));
        zlpfMap.put("pf5",pf5);
        //现状界址符合率评分
        int zlbdjsxzsl=jgBdcdjSjzlpj.getZlbdjsxzsl();
        int jcbdjsxzsl=jgBdcdjSjzlpj.getJcbdjsxzsl();
        // The denominator is the same pair of counts used for pf5. A zero total gives 0 and scores
        // 8.
        double xzjsl=countPercnet((zlbdjsxzsl+jcbdjsxzsl),(jcbdxyxzsl+zlbdxyxzsl));
        String pf6;
        if (xzjsl>=0.9){
            pf6="10";
        }else if(xzjsl>=0.6&&xzjsl<0.9){
            pf6="9";
        }else{
            pf6="8";
        }
        zlpfMap.put("pf6",pf6);
        //共享限制反馈率评分
        //共享限制反馈信息
        Map<String,String> gxxzfkXxMap=jgDjsjzlpjMapper.getGxxzfkXxByQhdm(kssj,jssj,qhdm,sjdm);
        int yxzzsl=0,yxzsl=0,yfksl=0;
        // With no row from the mapper, all three counts stay 0, so pf7 becomes 0.
        if(gxxzfkXxMap!=null){
            yxzzsl=Integer.valueOf(CommonUtil.formatEmptyValue(gxxzfkXxMap.get("YXZZSL")));
            yxzsl=Integer.valueOf(CommonUtil.formatEmptyValue(gxxzfkXxMap.get("YXZSL")));
            yfksl=Integer.valueOf(CommonUtil.formatEmptyValue(gxxzfkXxMap.get("YFKSL")));
        }
        double  xzl=countPercnet(yxzsl,yxzzsl);
        double  fkl=countPercnet(yfksl,yxzzsl);
        // The score is the product of two shares of yxzzsl. Example: yxzzsl 10, yxzsl 5 and yfksl
        // 10 give 10*0.5*1 = 5.
        String pf7=formatDouble(10*xzl*fkl);
        zlpfMap.put("pf7",pf7);
        //无异常件反馈率评分
        int jzcxycs=jgBdcdjSjzlpj.getJzcxycs();
        Map<String,String> qtjkMap=jgDjsjzlpjMapper.getBjjkYcs(kssj,jssj,qhdm,sjdm);
        int bjjkycs=0;
        if(qtjkMap!=null){
            bjjkycs=Integer.valueOf(CommonUtil.formatEmptyValue(qtjkMap.get("YCS")));
        }
        // Exceptions from two sources are subtracted against the same ts total as pf2.
        String pf8=formatDouble(10*(1-countPercnet((jzcxycs+bjjkycs),ts)));
        zlpfMap.put("pf8",pf8);
        //证籍一致率评分
        String pf9="10";
        int wxzsl=0,bysl=0;
        //当前季度的证籍一致率计算得分
        if(tjqkxxFlag){
            // This window comes from DateUtil.getStartQuarter and getLastQuarter of the current
            // date, not from kssj and jssj.
            String sjdkssj=DateUtil.getStartQuarter(new Date());
            String sjdjssj=DateUtil.getLastQuarter(new Date());
            int qlbdzl=jgDjsjzlpjMapper.getQkbdslByQhdm(sjdkssj,sjdjssj,qhdm,sjdm);
            // Each of the six keys read below must be present, because the values are unboxed
            // straight into int.
            Map<String,Integer> byzslMap=jgDjsjzlpjMapper.getQkbdbyzslByQhdm(sjdkssj,sjdjssj,qhdm,sjdm);
            if(byzslMap!=null){
                int qssl=byzslMap.get("QSSL");
                int dfqssl=byzslMap.get("DFQSSL");
                int byzsl=byzslMap.get("BYZSL");
                //未回传证书数量
                wxzsl=qssl+dfqssl+byzsl;
                int yxzqs=byzslMap.get("YXZQS");
                int yxzdfqs=byzslMap.get("YXZDFQS");
                int yxzbyz=byzslMap.get("YXZBYZ");
                //已回传证书数量
                bysl=qssl+dfqssl+byzsl+yxzqs+yxzdfqs+yxzbyz;
            }
            // 19 of 20 gives 0.95 and scores 10. Each step below that is 0.05 wide, and
            // anything under 0.80 scores 5.
            double yzl=countPercnet(bysl,qlbdzl);
            if(yzl>=0.95){
                pf9="10";
            }else if (yzl>=0.90&&yzl<0.95){
                pf9="9";
            }else if (yzl>=0.85&&yzl<0.90){
                pf9="8";
            }else if (yzl>=0.80&&yzl<0.85){
                pf9="7";
            }else if (yzl>=0.75&&yzl<0.80){
                pf9="6";
            }else{
                pf9="5";
            }
        }
        zlpfMap.put("pf9",pf9);
        String pf10="10";
        //未回传证书可更新重复信息
        if(tjqkxxFlag&&wxzsl!=0){
            pf10="5";
        }
        zlpfMap.put("pf10",pf10);
        //总分
        int zf=Integer.valueOf(pf1)+Integer.valueOf(pf2)+Integer.valueOf(pf3)+
                Integer.valueOf(pf4)+Integer.valueOf(pf5)+Integer.valueOf(pf6)+
                Integer.valueOf(pf7)+Integer.valueOf(pf8)+Integer.valueOf(pf9)+Integer.valueOf(pf10);
        zlpfMap.put("zf",zf);
        return zlpfMap;
    }
}

/*
 * Builds per-region counts of registration cases by registration type, and fills them into an
 * Excel template for download; it also gives a second per-region listing of business cases.
 * getDjlxBjlTjXx picks the regions, runs three count queries against each region's own tables, and
 * handleData folds the three result lists into one row per type from Constants.DJLX_LIST.
 * djlxBjlTjxxExport reuses that list and writes it into a template read from the egov.conf
 * directory, so the template's row order must match the list's region-then-type order.
 * getDjywbjltj returns the mapper's rows for each region with only light relabelling.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.DjlxBjlTjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.service.DjlxBjlTjService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DjlxBjlTjServiceImpl implements DjlxBjlTjService{

    /**
     * Read once when the class loads; it decides how the template path is trimmed in
     * djlxBjlTjxxExport.
     */
    private static final String OSNAME = System.getProperty("os.name");

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private DjlxBjlTjMapper djlxBjlTjMapper;

    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * With a non-empty qhdm, only the regions that getNtXtRegionByQhdm returns are counted;
     * otherwise every region from getNtXtRegionList is counted. Each region adds exactly
     * Constants.DJLX_LIST.size() rows, in that list's order, so the result is grouped by region in
     * mapper order.
     */
    @Override
    public List<Map<String, String>> getDjlxBjlTjXx(String kssj,String  jssj,String qhdm){
        List<Map<String, String>> resultMapList=new ArrayList<>();
        List<XtRegion> xtRegionList;
        if (StringUtils.isNotEmpty(qhdm))
            xtRegionList=xtRegionMapper.getNtXtRegionByQhdm(qhdm);
        else
            xtRegionList=xtRegionMapper.getNtXtRegionList();
        for (XtRegion xtRegion:xtRegionList){
            String qhmc=xtRegion.getQhmc();
            String qxdm=xtRegion.getQhdm();
            // Region code 320602 is queried under 320600, so its table names and its qxdm
            // parameter are those of 320600, while qhmc stays the region's own name.
            if (StringUtils.equals("320602",qxdm)){
                qxdm="320600";
            }
            // Table names are resolved per region code and passed as parameters, so the three
            // queries below read that region's own bdc_xm and bdc_zd_djlx tables.
            String bdc_xm=DataUtil.getTableName(qxdm, "bdc_xm");
            String bdc_zd_djlx=DataUtil.getTableName(qxdm, "bdc_zd_djlx");
            Map<String,String> param=new HashMap<>();
            param.put("kssj",kssj);
            param.put("jssj",jssj);
            param.put("qxdm",qxdm);
            param.put("bdc_xm",bdc_xm);
            param.put("bdc_zd_djlx",bdc_zd_djlx);
            List<Map<String,String>>xsbjlMaps=djlxBjlTjMapper.queryDjlxXsBjlByQhdm(param);
            List<Map<String,String>>xxbjlMaps=djlxBjlTjMapper.queryDjlxXxBjlByQhdm(param);
            List<Map<String,String>>zbjlMaps=djlxBjlTjMapper.queryDjlxZBjlByQhdm(param);
            List<Map<String, String>> data=handleData(xsbjlMaps,xxbjlMaps,zbjlMaps,qhmc);
            resultMapList.addAll(data);
        }

        return resultMapList;
    }

    /**
     * Each type row takes the first entry in each list whose MC equals the type. A type absent
     * from a list keeps "0" for that count, and list entries whose MC is not in DJLX_LIST are
     * dropped. For example, if zbjlMaps holds one entry with MC equal to a type and ZBJL "12",
     * that type's row gets zbjl "12" while xsbjl and xxbjl stay "0".
     */
    private List<Map<String, String>> handleData(List<Map<String,String>>xsbjlMaps,List<Map<String,String>>xxbjlMaps,List<Map<String,String>>zbjlMaps,String qhmc){
        List<Map<String, String>> dataList=new ArrayList<>();
        for (String djlx:Constants.DJLX_LIST){
            String zbjl="0";
            String xsbjl="0";
            String xxbjl="0";
            for (Map<String,String> xsbjlMap:xsbjlMaps){
                if (StringUtils.equals(djlx, CommonUtil.formatEmptyValue(xsbjlMap.get("MC")))){
                    xsbjl=CommonUtil.formatEmptyValue(xsbjlMap.get("XSBJL"));
                    break;
                }
            }
            for (Map<String,String> xxbjlMap:xxbjlMaps){
                if (StringUtils.equals(djlx, CommonUtil.formatEmptyValue(xxbjlMap.get("MC")))){
                    xxbjl=CommonUtil.formatEmptyValue(xxbjlMap.get("XXBJL"));
                    break;
                }
            }
            for (Map<String,String> zbjlMap:zbjlMaps){
                if (StringUtils.equals(djlx, CommonUtil.formatEmptyValue(zbjlMap.get("MC")))){
                    zbjl=CommonUtil.formatEmptyValue(zbjlMap.get("ZBJL"));
                    break;
                }
            }
            Map<String,String> map=new HashMap<>();
            map.put("qhmc",qhmc);
            map.put("djlx",djlx);
            map.put("zbjl",zbjl);
            map.put("xsbjl",xsbjl);
            map.put("xxbjl",xxbjl);
            dataList.add(map);
        }
        return dataList;
    }

    @Override
    public void djlxBjlTjxxExport(HttpServletResponse response ,String kssj,String jssj,String qhdm){
        List<Map<String,String>>dataList=getDjlxBjlTjXx(kssj,jssj,qhdm);
        String excelName="登记类型办件量统计";
        String egovConf=AppConfig.getProperty("egov.conf");
        // A non-empty qhdm selects a template named after that code; otherwise the shared template
        // is used.
        String filePath=egovConf+"/platform/";
        String fileName="";
        if (StringUtils.isNotEmpty(qhdm))
            fileName="djlxbjltj_model_"+qhdm+".xlsx";
        else
            fileName="djlxbjltj_model.xlsx";
        // new File(name).getName() strips any directory part, so a qhdm containing a path
        // separator makes the two strings differ. The export then stops after logging and writes
        // nothing to the response.
        if (!StringUtils.equals(new File(fileName).getName(), fileName)) {
            logger.error("invalid template file name: {}", fileName);
            return;
        }
        filePath=filePath+fileName;
        if(OSNAME.contains("Windows")){
            filePath = filePath.substring(filePath.indexOf("/")+1);
        }else{
            filePath = filePath.substring(filePath.indexOf(":")+1);
        }
        try(
                InputStream is = new FileInputStream(filePath);
                XSSFWorkbook wb = new XSSFWorkbook(is);
        ){
            XSSFSheet sheet = wb.getSheetAt(0);
            // Row 0 of the template is the header. Data rows are filled by position, so the
            // template must already hold one row with cells 2 to 4 for every entry, in the same
            // region and type order as dataList. A missing row or cell throws, and the exception
            // is logged and rethrown.
            int rows = 1;
            for (Map<String, String> vlog : dataList) {
                XSSFRow row = sheet.getRow(rows);
                row.getCell(2).setCellValue(CommonUtil.formatEmptyValue(vlog.get("zbjl")));
                row.getCell(3).setCellValue(CommonUtil.formatEmptyValue(vlog.get("xsbjl")));
                row.getCell(4).setCellValue(CommonUtil.formatEmptyValue(vlog.get("xxbjl")));
                rows = rows+1;
            }
            Date now = new Date();
            // The title's bytes in the platform default charset are re-read as ISO-8859-1
            // characters, so the header value carries those bytes unchanged. The timestamp suffix
            // makes each download name distinct to the second.
            String timeStr = new String(excelName.getBytes(),"iso-8859-1")+"_"+ DateUtil.getDateFormat(now,"yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            // The workbook and input stream are closed by try-with-resources; the response stream
            // is closed here after writing.
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception ex) {
            logger.error("msg", ex);
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Unlike getDjlxBjlTjXx, rows here come straight from queryDjywlblzlByQhdm with the mapper's
     * own keys. Region selection follows the same qhdm rule.
     */
    @Override
    public List<Map<String, String>> getDjywbjltj(String kssj,String  jssj,String qhdm){
        List<Map<String, String>> resultMapList=new ArrayList<>();
        List<XtRegion> xtRegionList;
        if (StringUtils.isNotEmpty(qhdm))
            xtRegionList=xtRegionMapper.getNtXtRegionByQhdm(qhdm);
        else
            xtRegionList=xtRegionMapper.getNtXtRegionList();
        for (XtRegion xtRegion:xtRegionList){
            String qhmc=xtRegion.getQhmc();
            String qxdm=xtRegion.getQhdm();
            if (StringUtils.equals("320602",qxdm)){
                qxdm="320600";
            }
            String bdc_xm=DataUtil.getTableName(qxdm, "bdc_xm");
            Map<String,String> param=new HashMap<>();
            param.put("kssj",kssj);
            param.put("jssj",jssj);
            param.put("qxdm",qxdm);
            param.put("bdc_xm",bdc_xm);
            List<Map<String, String>> data=djlxBjlTjMapper.queryDjywlblzlByQhdm(param);
            // Only rows queried under 320600, which includes region 320602 after remapping, get
            // QHMC set to the region's name from XtRegion. Other regions keep whatever QHMC the
            // mapper returned.
            if (StringUtils.equals("320600",qxdm)){
                for (Map<String,String> map:data){
                    map.put("QHMC",qhmc);
                }
            }
            resultMapList.addAll(data);
        }

        return resultMapList;
    }
}

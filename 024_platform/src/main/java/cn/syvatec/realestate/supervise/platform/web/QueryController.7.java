package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.XtLog;
import cn.syvatec.realestate.supervise.entity.XtLogSign;
import cn.syvatec.realestate.supervise.platform.dao.ZdzhxxMapper;
import cn.syvatec.realestate.supervise.platform.service.LogService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzmService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcxmService;
import cn.syvatec.realestate.supervise.platform.service.TjZfqkService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.CellFormat;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Export endpoints under /query. Each one builds a parameter map from request values and passes it
 * to a service that writes the file into the response.
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private LogService logService ;
    @Autowired
    private TjBdcqzmService tjBdcqzmService ;
    @Autowired
    private TjBdcxmService tjBdcxmService ;
    @Autowired
    private TjZfqkService tjZfqkService ;
    @Autowired
    ZdzhxxMapper zdzhxxMapper;
    private final Logger logger = LoggerFactory.getLogger(getClass()) ;


    /**
     * 不动产证明
     * @param response
     * @throws IOException
     */
    @RequestMapping("/sxBdczmExport")
    public void sxBdczmExport(HttpServletRequest request,HttpServletResponse response, String startTime, String endTime, String qhdm, String fdm) throws IOException {
        Map map = new HashMap(4);
        if (StringUtils.isNotBlank(startTime)) {
            map.put("kssj", startTime);
        }
        if (StringUtils.isNotBlank(endTime)) {
            map.put("jssj", endTime);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(fdm)){
            map.put("fdm",fdm);
        }
        tjBdcqzmService.sxBdcqzmExport(response,map) ;
        OperationalLogUtil.log(request,"1","不动产证明查询", "综合监管系统");
    }

    /**
     * 不动产项目
     * @param response
     * @throws IOException
     */
    @RequestMapping("/bdcxmExport")
    public void bdcxmExport(HttpServletRequest request,HttpServletResponse response, String sqlx, String bdcdyh, String zl, String djkssj, String djjssj, String qxdm,String currRegion) throws IOException {
        Map map =new HashMap(7);
        if(StringUtils.isNotBlank(bdcdyh)){
            map.put("bdcdyh", org.apache.commons.lang3.StringUtils.deleteWhitespace(bdcdyh));
        }
        if(StringUtils.isNotBlank(org.apache.commons.lang3.StringUtils.deleteWhitespace(zl))){
            map.put("zl", org.apache.commons.lang3.StringUtils.deleteWhitespace(zl));
        }
        map.put("sqlx", sqlx);
        map.put("djkssj", djkssj);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj =null;
        try {
            // Moves the end date forward one day so records on the chosen end day are included.
            // Calendar carries the month, so the 31st of a month becomes the 1st of the next. If
            // parsing fails, the error is logged and the original string is kept.
            if(djjssj!=null && djjssj!=""){
                jssj = sdf.parse(djjssj) ;
                Calendar calendar   =   new   GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(calendar.DATE,1);
                jssj=calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString()+"_"+e.getMessage(),e);
        }
        map.put("djjssj", djjssj);
        if(StringUtils.isNotBlank(qxdm)){
            String qhjb  = getQhjbByQhdm(qxdm);
            // A city-level region code is stored as "fdm". Any other level is stored as "qxdm", so
            // the service receives only one of the two keys.
            if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                map.put("fdm", qxdm);
            }else {
                map.put("qxdm", qxdm);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        tjBdcxmService.bdcxmExport(response,map) ;
        OperationalLogUtil.log(request,"1","不动产项目查询", "综合监管系统");
    }

    /**
     * 权利类型
     * @param response
     * @throws IOException
     */
    @RequestMapping("/bdcqllxExport")
    public void bdcqllxExport(HttpServletRequest request,HttpServletResponse response, String qllx, String bdcdyh, String djjg, String djkssj, String djjssj, String qxdm,String currRegion) throws IOException {
        Map map =new HashMap(7);
        if(StringUtils.isNotBlank(bdcdyh)){
            map.put("bdcdyh", org.apache.commons.lang3.StringUtils.deleteWhitespace(bdcdyh));
        }
        if(StringUtils.isNotBlank(org.apache.commons.lang3.StringUtils.deleteWhitespace(djjg))){
            map.put("djjg", org.apache.commons.lang3.StringUtils.deleteWhitespace(djjg));
        }
        map.put("qllx", qllx);
        map.put("djkssj", djkssj);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj =null;
        try {
            // Same one-day shift of the end date as in the project export.
            if(djjssj!=null && djjssj!=""){
                jssj = sdf.parse(djjssj) ;
                Calendar calendar   =   new   GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(calendar.DATE,1);
                jssj=calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString()+"_"+e.getMessage(),e);
        }
        map.put("djjssj", djjssj);
        if(StringUtils.isNotBlank(qxdm)){
            String qhjb  = getQhjbByQhdm(qxdm);
            if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                map.put("fdm", qxdm);
            }else {
                map.put("qxdm", qxdm);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        tjBdcxmService.bdcxmExport(response,map) ;
        OperationalLogUtil.log(request,"1","不动产权利类型查询", "综合监管系统");
    }


    /**
     * 住房查询导出
     * @param response
     * @throws IOException
     */
    @RequestMapping("/bdcZfExport")
    public void bdcZfExport(HttpServletRequest request,HttpServletResponse response, String qlrmc, String qlrzjh, String yjxzq,String currRegion) throws IOException {
        Map map =new HashMap(6);
        try {
            // With the SM4 flag set, the connection must be opened before encrypting and closed in
            // the finally block. Without the flag, AES is used instead. Blank values are stored as
            // they are, not encrypted.
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else{
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            map.put("qlrmc", qlrmc);
            if(StringUtils.isNotBlank(qlrzjh)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else{
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
            map.put("qlrzjh", qlrzjh);
        }catch (Exception e){

        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb  = getQhjbByQhdm(yjxzq);
            // If the level lookup returns blank, the code falls through and is stored as "yjxzq".
            if(StringUtils.isNotBlank(qhjb) &&  qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm", yjxzq);
            }else {
                map.put("yjxzq",yjxzq);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // The flag applies only when the property is exactly "true". Its code list is comma
        // separated and is added only when it is non-blank.
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        tjZfqkService.zfqkExport(response,map) ;
    }

    /**
     * 按上传的Excel批量导出查询结果
     * @param request
     * @param response
     * @param fileName
     * @param qszt
     * @param yjxzq
     * @param currRegion
     */
    @RequestMapping("/bdcZfExportByExc")
    public void bdcZfExportByExc(HttpServletRequest request,HttpServletResponse response,String fileName,String qszt,String yjxzq,String currRegion){
        if(StringUtils.isNotBlank(fileName)) {
            String path = request.getSession().getServletContext()
                    .getRealPath("/upload");
            String filePath = path + File.separator + fileName;
            // The file name comes from the request, so the resolved path must stay inside the
            // upload folder. Otherwise the method logs and returns without writing any response.
            if(!isInsideFolder(path, filePath)){
                logger.error("文件路径不在上传目录内：" + fileName);
                return;
            }
            try(InputStream inputStream  = new FileInputStream(filePath) ;XSSFWorkbook wb = new XSSFWorkbook(inputStream);){
                // When the SM4 flag is set, the connection opened here is always released in the
                // finally block below. The workbook and the stream are closed by
                // try-with-resources.
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                List<String> qlrs =new ArrayList<>();
                Map map =new HashMap(4);
                //第一个sheet
                XSSFSheet sheet = wb.getSheetAt(0);
                int rowheight = sheet.getLastRowNum();
                // Starts at row 1, so row 0 is treated as a header. Rows the sheet never created
                // come back null and are skipped.
                for (int k = 1; k <= rowheight; k++) {
                    XSSFRow row = sheet.getRow(k);
                    if(null==row){
                        continue;
                    }
                    XSSFCell cell = row.getCell(0);
                    //权利人名称
                    String qlrmc = CellFormat.getCellFormatValue(cell);
                    cell = row.getCell(1);
                    //权利人证件号
                    String qlrzjh = CellFormat.getCellFormatValue(cell);
                    // The first row missing either the name or the ID number ends the whole scan.
                    // Later rows are never read, even if they are filled.
                    if(StringUtils.isEmpty(qlrzjh) || StringUtils.isEmpty(qlrmc)){
                        break;
                    }
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        // Each entry is the encrypted name and the encrypted ID number joined by
                        // "_". The cipher is chosen by the same flag as the single-person queries.
                        qlrs.add(NmYwSm4DecryptUtil.encrypt(qlrmc)+"_"+NmYwSm4DecryptUtil.encrypt(qlrzjh));
                    }else{
                        qlrs.add(AESDecryptUtil.encrypt(qlrmc)+"_"+AESDecryptUtil.encrypt(qlrzjh));
                    }
                }
                map.put("qlrs", qlrs);
                map.put("qszt", qszt);
                map.put("yjxzq",yjxzq);
                map.put("regions", getCurrRegions(currRegion));
                // A non-blank qszt selects the housing export. A blank one selects the cadre
                // export, and the operation log records which one ran.
                if(StringUtils.isNotBlank(qszt)){
                    tjZfqkService.zfqkExport(response,map) ;
                    OperationalLogUtil.log(request,"1","住房查询", "综合监管系统");
                }else{
                    tjZfqkService.gbExport(response,map) ;
                    OperationalLogUtil.log(request,"1","干部查询", "综合监管系统");
                }
            }catch(Exception e){
                logger.error(e.toString()+"_"+e.getMessage(),e);
            }finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
    }

    /**
     * Returns true only when filePath resolves strictly below basePath. A null argument, or any
     * failure to resolve either path, returns false.
     */
    private static boolean isInsideFolder(String basePath, String filePath) {
        if (basePath == null || filePath == null) {
            return false;
        }
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            // Appending the separator keeps a sibling folder such as "/upload2" from passing as
            // inside "/upload". Canonical paths resolve ".." and links first, so "../x" cannot
            // escape the upload folder.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 干部信息档案
     * @param response
     * @param qlrmc
     * @param qlrzjh
     * @param yjxzq
     * @param currRegion
     * @throws IOException
     */
    @RequestMapping("/gBExport")
    public void gBExport(HttpServletResponse response, String qlrmc, String qlrzjh, String yjxzq,String currRegion) throws IOException {
        Map map =new HashMap(4);
        try {
            // Encrypts the same way as the housing query. The map is filled after the finally
            // block, so it receives whatever values the two strings hold when encryption stops.
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else{
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            if(StringUtils.isNotBlank(qlrzjh)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else{
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
        }catch (Exception e){

        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        map.put("qlrmc", qlrmc);
        map.put("qlrzjh", qlrzjh);
        map.put("yjxzq",yjxzq);
        map.put("regions", getCurrRegions(currRegion));
        tjZfqkService.gbExport(response,map) ;
    }

    /**
     * 导出日志
     * @param response
     * @param beginDate
     * @param endDate
     * @param loginUser
     * @param logHandle
     * @throws IOException
     */
    @RequestMapping("/LogExport")
    public void LogExport(HttpServletResponse response,String beginDate,String endDate,String loginUser,String logHandle,HttpServletRequest request) throws IOException {
        Map map =new HashMap(4);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("loginUser", loginUser);
        map.put("logHandle", logHandle);
        logService.LogExport(response,map) ;
        OperationalLogUtil.log(request,"1","日志查看", "综合监管系统");
    }

    @RequestMapping("/LogExportNt")
    public void LogExportNt(HttpServletResponse response,String beginDate,String endDate,String loginUser,String logHandle,HttpServletRequest request) throws IOException {
        Map map =new HashMap(5);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        // Unlike LogExport, users and handles arrive comma separated and are passed as arrays. A
        // blank value leaves its key out instead of storing null.
        if(StringUtils.isNotBlank(loginUser)){
            String[] loginUserList = loginUser.split(",");
            map.put("loginUser", loginUserList);
        }
        if(StringUtils.isNotBlank(logHandle)){
            String[] logHandleList = logHandle.split(",");
            map.put("logHandle", logHandleList);
        }
        logService.LogExportNt(response,map) ;
        OperationalLogUtil.log(request,"1","日志查看", "综合监管系统");
    }
    /**
     * 内蒙签名验证
     * @param logid
     * @return 核验结果
     */
    @RequestMapping("nmgSm2VerifySign")
    @ResponseBody
    public String nmgSm2VerifySign(String logid){
        String msg = "核验失败";
        try {
            // Verification runs only under the SM4 flag. With the flag off, the default failure
            // message is returned.
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
                XtLogSign xtLogSign = entityMapper.selectByPrimaryKey(XtLogSign.class, logid);
                if (xtLogSign != null) {
                    XtLog xtLog = entityMapper.selectByPrimaryKey(XtLog.class, logid);
                    // A missing log row leaves the default failure message, while a missing
                    // signature row gets its own message.
                    if (xtLogSign != null && xtLog != null) {
                        // The signed data is the log handle immediately followed by the login
                        // user, with no separator. The order must match the signing side.
                        String sm2InData = xtLog.getLogHandle() + xtLog.getLoginUser();
                        String sm2SignHexData = xtLogSign.getSign();

                        Boolean signJg = NmYwSm4DecryptUtil.sm2VerifySign(sm2InData, sm2SignHexData);

                        if (signJg) {
                            msg = "签名验证通过";
                        } else {
                            msg = "签名验证不通过,请检查！";
                        }
                    }
                } else {
                    msg = "无签名信息，无法核验";
                }
            }
        }catch (Exception e){
            logger.error("内蒙古鱼翁加密机-日志签名异常，异常信息：",e);
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        return msg;
    }

    /**
     * 当值为空是填充空值
     * @param value
     * @return
     */
    public Object turnStrVal( Object value){
        // Null becomes a single space, not an empty string.
        if(null ==value){
            value=" ";
        }
        return  value;
    }

    /**
     * 当值为空是填充0
     * @param value
     * @return
     */
    public Object turnBigVal( Object value){
        // Null becomes zero, so callers can do arithmetic without null checks.
        if(null ==value){
            value=new BigDecimal(0);
        }
        return  value;
    }

    /**
     * 统计宗地数量、面积及登记占比
     * @param zds  宗地
     * @return
     */
    public List<Map<String,Object>> getZdDataList(List<String> zds){
        HashMap paramMap=new HashMap(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("zddmList", zds);
        }
        List<Map<String, Object>> zdList = zdzhxxMapper.tjZdxxByZddms(paramMap);
        String zmj= zdzhxxMapper.getZdZmj(paramMap);
        // Defaults to 1 when the total area is blank, so MJZB then equals the parcel area itself
        // instead of a share.
        BigDecimal zdZmj=new BigDecimal(1);
        if (StringUtils.isNotBlank(zmj)) {
            zdZmj=new BigDecimal(zmj);
        }
        if (CollectionUtils.isNotEmpty(zdList)) {
            for (Map<String, Object> map: zdList) {
                if(null !=map.get("ZDSL")){
                    BigDecimal zsl=new BigDecimal(zds.size());//宗地总数
                    BigDecimal slzb = new BigDecimal(map.get("ZDSL").toString()).divide(zsl, 4, 4);
                    map.put("SLZB",slzb.toString());
                    if(null !=map.get("DJZDSL")){
                        // The registered share is taken against the row's own count, not the
                        // overall total. For example, 2 registered of 4 gives 0.5000.
                        BigDecimal ydjslbl= new BigDecimal(map.get("DJZDSL").toString()).divide(new BigDecimal(map.get("ZDSL").toString()),4,4);
                        map.put("YDJSLBL", ydjslbl.toString());
                    }else{
                        map.put("YDJSLBL", "0");
                    }
                }
                if(null !=map.get("ZDMJ")){
                    BigDecimal zdmj = new BigDecimal(map.get("ZDMJ").toString());
                    BigDecimal mjzb = zdmj.divide(zdZmj,4,4);
                    map.put("MJZB",mjzb.toString());
                    if(null !=map.get("DJZDMJ")){
                        BigDecimal djzdmj= new BigDecimal(map.get("DJZDMJ").toString());
                        // For example, 120.5 registered out of 241 gives 0.5000.
                        BigDecimal mjbl= djzdmj.divide(zdmj,4,4);
                        map.put("YDJMJBL", mjbl.toString());
                    }else{
                        map.put("YDJMJBL", "0");
                    }
                }
            }
        }
        return  zdList;
    }
}

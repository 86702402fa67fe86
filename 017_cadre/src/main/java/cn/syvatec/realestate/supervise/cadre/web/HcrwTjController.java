/*
 * Serves the check-task pages and their AJAX endpoints. Two endpoints accept a rar or zip archive,
 * save it in a per-request temporary folder, have FileUtil unpack and read its spreadsheets, pass
 * the resulting map to HcrwService for publishing or updating, and then delete the folder. Paging
 * and lookup endpoints read through Repo, HcrwMapper and HcrwService, and the paged task list gets
 * one extra value per row. The export endpoints build Excel output with ExportExcelUtils, either
 * one workbook or a zip of workbooks, and change each exported task's state through changeHcrwZt.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.cadre.dao.HcrwMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbHcrw;
import cn.syvatec.realestate.supervise.cadre.model.GbCxRwKc;
import cn.syvatec.realestate.supervise.cadre.model.GbFkHzxx;
import cn.syvatec.realestate.supervise.cadre.service.HcrwService;
import cn.syvatec.realestate.supervise.cadre.utils.ExportExcelUtils;
import cn.syvatec.realestate.supervise.cadre.utils.FileUtil;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;
import cn.syvatec.realestate.supervise.utils.XssFilterUtil;

import com.github.junrar.exception.RarException;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Controller
@RequestMapping("hcrwtj")
public class HcrwTjController extends BaseController {
    private static final Logger logger = LoggerFactory.getLogger(HcrwTjController.class);

    @Autowired
    private HcrwService hcrwService;

    @Autowired
    private Repo repository;

    @Autowired
    HcrwMapper hcrwMapper;

    @RequestMapping("")
    public String hcrwtj(Model model) {
        String cadreUrl = AppConfig.getProperty("cadre.url");
        model.addAttribute("cadreUrl",cadreUrl);
        // Both counts come from HcrwMapper with no filter, and getSumInfos returns the same pair
        // as JSON.
        int wfksl = hcrwMapper.getHcrwwfk();
        int wjssl = hcrwMapper.getHcrwwjs();
        model.addAttribute("wfksl", wfksl);
        model.addAttribute("wjssl", wjssl);
        return "hcrw/hcrwtj";
    }

    /**
     * Null and empty values are returned as they are, so XssFilterUtil only sees text with at
     * least one character; whitespace-only text still goes through it.
     */
    private String clearXss(String value, HttpServletRequest request) {
        if ( StringUtils.isEmpty(value)) {
            return value;
        }

        return XssFilterUtil.stripXss(value, request);
    }

    /**
     * Keeps only what follows the later of the last '/' and the last '\\', so a client path
     * shrinks to a file name. For example, "C:\docs\task.zip" gives idx 7 and returns "task.zip",
     * while a name with no separator gives idx -1 and comes back whole.
     */
    private static String baseName(String fileName) {
        if (fileName == null) {
            return null;
        }
        int idx = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return fileName.substring(idx + 1);
    }

    /**
     * Publishes a new check task from an uploaded archive. The empty and type checks return early
     * with no operation-log entry, but every later path, including a missing yqfkqx, is logged at
     * the end. Blank sftj and sffh default to "0" and go to hcrwJx together with the filtered
     * yqfkqx and the current user name.
     */
    @RequestMapping("/uploadHcrw")
    @ResponseBody
    public Map<String, String> uploadHcrw(String sftj,String sffh, @RequestParam("yqfkqx") String yqfkqx,
                                          @RequestParam("theFile") CommonsMultipartFile theFile, HttpServletRequest request) {
        Map<String,String> resultMap = new HashMap<>();
        if(CommonsMultipartFileUtil.checkFileIsEnpty(theFile)){
            resultMap.put("state", "error");
            resultMap.put("msg", "发送通知失败，请检查文件大小");
            return resultMap;
        }

        String fileType = "rar,zip";
        if(!CommonsMultipartFileUtil.checkFileIsAllowed(fileType, theFile)){
            resultMap.put("state", "error");
            resultMap.put("msg", "文件类型不符合要求");
            return resultMap;
        }

        if (StringUtils.isBlank(sftj)) {
            sftj = "0";
        }
        if (StringUtils.isBlank(sffh)) {
            sffh = "0";
        }


        // The filter runs before the blank check, so a value that the filter reduces to blank ends
        // in the "参数不完整" error.
        yqfkqx = clearXss(yqfkqx, request);
        if (StringUtils.isNotBlank(yqfkqx) && !theFile.isEmpty()) {
            String fileName = baseName(theFile.getOriginalFilename());
            String egovConf = AppConfig.getProperty("egov.conf");
            // The extension is whatever follows the last dot. Only an exact, case-sensitive "rar"
            // selects the rar folder and anything else selects the zip folder; the same string is
            // passed to analyzeFile as the archive type.
            String hzm = fileName.substring(fileName.lastIndexOf('.') + 1);
            String fileTypePath;
            if (hzm.equals("rar")) {
                fileTypePath = egovConf + File.separatorChar + "cadre" + File.separatorChar + "rar" + File.separatorChar;
            } else {
                fileTypePath = egovConf + File.separatorChar + "cadre" + File.separatorChar + "zip" + File.separatorChar;
            }
            // Drops everything up to and including the first '/'. For example,
            // "/home/egov/cadre/rar/" becomes "home/egov/cadre/rar/", which File then resolves
            // against the working directory; with no '/', indexOf returns -1 and the path stays
            // whole.
            fileTypePath = fileTypePath.substring(fileTypePath.indexOf('/') + 1);
            // Each request works in its own subfolder.
            fileTypePath = fileTypePath + UUID.randomUUID().toString() + File.separatorChar;
            // Runs of spaces are removed only from the saved archive's name; the extraction folder
            // below is still named from the unmodified name.
            String filePath = fileTypePath + fileName.replaceAll(" +", "");
            if(!new File(fileTypePath).exists()){
                new File(fileTypePath).mkdirs();
            }
            File newFile = new File(filePath);
            try {
                //保存到临时路径
                theFile.transferTo(newFile);
                // splitStr[0] is the text before the first dot, so "a.b.rar" is extracted into a
                // folder named "a" inside the request folder.
                String[] splitStr = fileName.split("\\.");
                // The size of the returned map is reported to the client as the table count, and
                // the map itself is handed to the service.
                Map<String, String> excleMap = FileUtil.analyzeFile(filePath, fileTypePath + splitStr[0] + File.separatorChar, hzm);
                UserAuthDTO userAuthDTO = super.getCurrentUser(request);
                String userName = userAuthDTO.getUsername();
                Map<String, String> filemap = hcrwService.hcrwJx(yqfkqx,excleMap,userName, sftj,sffh);
                // The folder's contents are removed first because File.delete fails on a non-empty
                // directory. The uploaded archive goes last. The request folder is cleared on
                // every path.
                FileUtil.delAllFile(fileTypePath + splitStr[0]);
                File myFilePath = new File(fileTypePath + splitStr[0]);
                myFilePath.delete();
                newFile.delete();
                resultMap.put("state", "success");
                resultMap.put("msg", "解析完成!");
                // A non-empty filemap is reported as failed tables while state stays "success".
                // Its keys are joined with a trailing comma, so keys a and b give "...请检查a,b,".
                if (filemap.size() != 0) {
                    String filename = "";
                    for (String key : filemap.keySet()) {
                        filename += key + ",";
                    }
                    String value = "表格总数" + excleMap.size() + '个' + "," + "发布失败" + ',' + "请检查" + filename;
                    resultMap.put("filefaile", value);
                } else {
                    resultMap.put("filesize", String.valueOf(excleMap.size()));
                }

            } catch (IOException e) {
                logger.error("解析文件异常,异常信息:{}", e.getMessage());
                newFile.delete();
                resultMap.put("state", "error");
                resultMap.put("msg", e.getMessage());
            } catch (RarException rarException) {
                logger.error("解析文件异常!:{}", rarException.getMessage());
                newFile.delete();
                resultMap.put("state", "error");
                resultMap.put("msg", "请用WINRAR5.0以下版本压缩文件！或Excel表为空！");
            } catch (Exception ex) {
                logger.error("解析文件异常!:{}", ex.getMessage());
                newFile.delete();
                resultMap.put("state", "error");
                resultMap.put("msg", "房产查询地字段值太长！");

            } finally {
                // Runs after success and after every caught exception, emptying the request folder
                // and then deleting the folder itself.
                FileUtil.delAllFile(fileTypePath);
                new File(fileTypePath).delete();
            }
        } else {
            resultMap.put("state", "error");
            resultMap.put("msg", "参数不完整!");
        }
        OperationalLogUtil.log(request, "2","核查任务发布","干部查询");
        return resultMap;
    }

    /**
     * Re-parses an archive for the existing task zpchOld and hands the result to hcrwJxUpdate,
     * with blank sftjOld and sffhOld defaulting to "0". When the file is empty or yqfkqxOld is
     * blank, it returns an empty map with no state key.
     */
    @RequestMapping("/updateHcrw")
    @ResponseBody
    public Map<String, String> updateHcrw(String sftjOld,String sffhOld,@RequestParam("zpchOld") String zpchOld, @RequestParam("yqfkqxOld") String yqfkqxOld,
                                          @RequestParam("theFileOld") CommonsMultipartFile theFileOld, HttpServletRequest request) {
        if(StringUtils.isBlank(sftjOld)){
            sftjOld = "0";
        }
        if(StringUtils.isBlank(sffhOld)){
            sffhOld = "0";
        }
        Map<String,String> resultMap = new HashMap<>();
        if (!theFileOld.isEmpty() && StringUtils.isNotBlank(yqfkqxOld)) {
            String fileName = baseName(theFileOld.getOriginalFilename());
            String egovConf = AppConfig.getProperty("egov.conf");
            String hzm = fileName.substring(fileName.lastIndexOf('.') + 1);
            String fileTypePath;
            if (hzm.equals("rar")) {
                fileTypePath = egovConf + File.separatorChar + "cadre" + File.separatorChar + "rar" + File.separatorChar;
            } else {
                fileTypePath = egovConf + File.separatorChar + "cadre" + File.separatorChar + "zip" + File.separatorChar;
            }
            // Same prefix stripping as in uploadHcrw, so both endpoints write under the same
            // folders, each request in its own subfolder.
            fileTypePath = fileTypePath.substring(fileTypePath.indexOf('/') + 1);
            fileTypePath = fileTypePath + UUID.randomUUID().toString() + File.separatorChar;
            String filePath = fileTypePath + fileName.replaceAll(" +", "");
            if(!new File(fileTypePath).exists()){
                new File(fileTypePath).mkdirs();
            }
            File newFile = new File(filePath);
            try {
                theFileOld.transferTo(newFile);
                String[] splitStr = fileName.split("\\.");
                Map<String,String> excleMap = FileUtil.analyzeFile(filePath,fileTypePath + splitStr[0] + File.separatorChar,hzm);
                UserAuthDTO userAuthDTO = super.getCurrentUser(request);
                String userName = userAuthDTO.getUsername();
                Map<String,String> filemap = hcrwService.hcrwJxUpdate(yqfkqxOld,excleMap,userName, zpchOld,sftjOld,sffhOld);
                FileUtil.delAllFile(fileTypePath + splitStr[0]);
                File myFilePath = new File(fileTypePath + splitStr[0]);
                myFilePath.delete();
                newFile.delete();
                resultMap.put("state", "success");
                resultMap.put("msg", "解析完成!");
                resultMap.put("msg", "解析完成!");
                // Reports failures the same way as uploadHcrw: failed keys joined with commas
                // under filefaile, otherwise the table count under filesize.
                if(filemap.size()!=0){
                    String filename = "";
                    for(String key : filemap.keySet()){
                        filename += key + ",";
                    }
                    String value = "表格总数"+excleMap.size() + '个'+","+ "发布失败" + ',' + "请检查"+filename;
                    resultMap.put("filefaile", value);
                }else{
                    resultMap.put("filesize", String.valueOf(excleMap.size()));
                }

            } catch (IOException e) {
                logger.error("解析更新文件异常,异常信息:{}", e.getMessage());
                resultMap.put("state", "error");
                resultMap.put("msg", e.getMessage());
            } catch (Exception ex) {
                logger.error("解析更新文件异常！:{}", ex.getMessage());
                resultMap.put("state", "error");
                resultMap.put("msg", "请用WINRAR5.0以下版本压缩文件！或Excel表为空！");
            } finally {
                FileUtil.delAllFile(fileTypePath);
                new File(fileTypePath).delete();
            }
        }
        return resultMap;
    }

    /**
     * Pages tasks through getHcrwByPage with only the non-blank filters, then adds WFKDQ to each
     * row with one getWfkduByZpch call per row. Each row must carry a non-null ZPCH, because
     * toString is called on it.
     */
    @RequestMapping("getGbHcRwByPage")
    @ResponseBody
    public Page<Map> getGbHcRwByPage(Pageable pageable,String zpch,String rwzt,String dypch){
        Map<String,Object> param = new HashMap<>();
        if(StringUtils.isNotBlank(zpch)){
            param.put("zpch",zpch);
        }
        if(StringUtils.isNotBlank(rwzt)){
            param.put("rwzt",rwzt);
        }
        if(StringUtils.isNotBlank(dypch)){
            param.put("dypch",dypch);
        }
        Page<Map>  hcrwMapLst = repository.selectPaging("getHcrwByPage",param,pageable);
        if(null != hcrwMapLst && CollectionUtils.isNotEmpty(hcrwMapLst.getRows())){
            for(Map hcrw : hcrwMapLst.getRows()){
                hcrw.put("WFKDQ",hcrwService.getWfkduByZpch(hcrw.get("ZPCH").toString()));
            }
        }
        return hcrwMapLst;
    }

    @RequestMapping("showCxrwByZpch")
    @ResponseBody
    public List<GbCxRwKc> showCxrwByZpch(String zpch){
        return hcrwService.getGbCxrwByZpch(zpch);
    }

    @RequestMapping("showXfqxQk")
    @ResponseBody
    public List<Map<String, String>> showXfqxQk(String cxrwbh) {
        // A blank cxrwbh returns an empty list without calling the service.
        if(StringUtils.isBlank(cxrwbh)){
            return Lists.newArrayList();
        }
        return hcrwService.getXfdqQkByBh(cxrwbh);
    }

    /**
     * Streams one summary workbook for cxrwbh. The task state is changed through changeHcrwZt
     * before the export is written, so a failing export still leaves the state changed. Nothing is
     * written or logged when cxrwbh is blank.
     */
    @RequestMapping("summaryDate")
    public void summaryDate(String cxrwbh,String fileName, HttpServletResponse response, HttpServletRequest request){
        if(StringUtils.isNotBlank(cxrwbh)){
            List<GbFkHzxx> gbFkHzxxes = hcrwService.getGbCxxxByCxrwbh(cxrwbh);
            hcrwService.changeHcrwZt(cxrwbh);
            ExportExcelUtils.exportSummary(gbFkHzxxes,fileName,response);
            OperationalLogUtil.log(request, "1","核查任务发布","干部查询");
        }

    }


    /**
     * Returns the mapper's per-row counts for the optional kssj/jssj range, with the getHcrwzs
     * totals map appended as the last element, so callers read the total from the end of the list.
     */
    @RequestMapping("/getHcrwsbsl")
    @ResponseBody
    public List<Map<String, String>> getHcrwsbsl(String kssj, String jssj) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        List<Map<String, String>> hcrwsbsl = hcrwMapper.getHcrwsbsl(map);
        Map<String, String> hcrwzs = hcrwMapper.getHcrwzs(map);
        hcrwsbsl.add(hcrwzs);
        return hcrwsbsl;
    }

    /**
     * Always answers "退回成功"; an exception from backToQx propagates instead of changing this
     * message.
     */
    @RequestMapping("backToQx")
    @ResponseBody
    public String backToQx(String xfid){
        String msg = "退回成功";
        hcrwService.backToQx(xfid);
        return msg;
    }

    @RequestMapping("getSumInfos")
    @ResponseBody
    public Object getSumInfos(){
        int wfksl = hcrwMapper.getHcrwwfk();
        int wjssl = hcrwMapper.getHcrwwjs();
        Map map = Maps.newHashMap();
        map.put("wfksl",wfksl);
        map.put("wjssl",wjssl);
        return map;
    }

    @RequestMapping("login")
    public String login() {
        return "rlrw/login";
    }

    /**
     * Builds one zip holding an .xlsx per query task of zpch, each named by its wjm. A non-blank
     * cxrwbh is read as a comma-separated list, and only tasks whose number appears in it are
     * included, e.g. "b1,b3" keeps tasks b1 and b3. Nothing is sent when zpch is blank or has no
     * tasks, yet the operation is still logged.
     */
    @RequestMapping("download-all")
    public void downloadAll(String zpch,String cxrwbh,HttpServletResponse response, HttpServletRequest request){
        List<GbCxRwKc> gbCxRwKcList = null;
        if (StringUtils.isNotBlank(zpch)) {
            gbCxRwKcList = hcrwService.getGbCxrwByZpch(zpch);
        }

        if(CollectionUtils.isNotEmpty(gbCxRwKcList)){
            GbHcrw gbHcrw = hcrwMapper.getHcrw(zpch);
            String zipFileName = gbHcrw.getDypch() + "查询结果";
            try {
                // Re-reads the UTF-8 bytes as ISO8859-1 so that each byte becomes one header
                // character. A Chinese name then reaches the content-disposition header as its raw
                // UTF-8 bytes.
                zipFileName = new String(zipFileName.getBytes("UTF-8"), "ISO8859-1");
            }catch (UnsupportedEncodingException e){
                logger.error("打包文件名异常:{}",e);
            }
            OutputStream fOut = null;
            ZipOutputStream zos = null;
            response.reset();
            response.setContentType("application/zip");
            response.setCharacterEncoding("utf-8");
            response.setHeader("content-disposition", "attachment;filename=" + zipFileName+".zip");
            response.setHeader("Location",zipFileName+".zip");
            // flag turns true on any failure while writing, and task states are changed only when
            // the whole zip was written without one.
            boolean flag = false;
            try {
                fOut = response.getOutputStream();
                zos = new ZipOutputStream(fOut);
                for(GbCxRwKc gbCxRwKc:gbCxRwKcList){
                    if(StringUtils.isNotBlank(cxrwbh)){
                        String[] cxrwbhArray = cxrwbh.split(",");
                        if(!Arrays.asList(cxrwbhArray).contains(gbCxRwKc.getCxrwbh())){
                            continue;
                        }
                    }
                    List<GbFkHzxx> gbFkHzxxes = hcrwService.getGbCxxxByCxrwbh(gbCxRwKc.getCxrwbh());
                    zos.putNextEntry(new ZipEntry(gbCxRwKc.getWjm() + ".xlsx"));// 设置ZipEntry对象
                    // Each workbook is first serialized into memory and then copied into the
                    // currently open zip entry.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    ExportExcelUtils.exportSummaryWorkBook(gbFkHzxxes).write(bos);
                    bos.writeTo(zos);
                    zos.closeEntry();//关闭zipEntry
                    bos.close();//close stream
                }
                zos.close();
                fOut.close();
                fOut.flush();
            }catch (Exception e){
                logger.error("打包导出文件异常:{}",e);
                flag = true;
            }
            // Repeats the same cxrwbh filter, so exactly the tasks that were put into the zip have
            // their state changed.
            if(!flag){
                for(GbCxRwKc gbCxRwKc:gbCxRwKcList){
                    if(StringUtils.isNotBlank(cxrwbh)){
                        String[] cxrwbhArray = cxrwbh.split(",");
                        if(!Arrays.asList(cxrwbhArray).contains(gbCxRwKc.getCxrwbh())){
                            continue;
                        }
                    }
                    hcrwService.changeHcrwZt(gbCxRwKc.getCxrwbh());
                }
            }
        }

        OperationalLogUtil.log(request, "1","核查任务发布","干部查询");
    }
}

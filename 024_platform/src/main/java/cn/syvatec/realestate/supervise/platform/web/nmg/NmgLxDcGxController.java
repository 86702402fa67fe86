/*
 * Serves a page and POST endpoints that list a database user's tables and export them, either as
 * an exp dump or as CSV files, into the directory set by platform.gxdc.path. The dump path looks
 * up the department's login through NmgGxbmMapper and decrypts its password with RSAUtils. It then
 * builds an exp command line and runs it through cmd in expFile. The CSV path reads each table's
 * rows through NmgLxDcGxMapper and writes them with exportCsv. Both paths store one TJ_GXDCJL
 * record per attempt through setRz and return a map whose code is 200 or 500.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.entity.platform.ZdGxBm;
import cn.syvatec.realestate.supervise.platform.dao.NmgGxZySjZsMapper;
import cn.syvatec.realestate.supervise.platform.dao.NmgGxbmMapper;
import cn.syvatec.realestate.supervise.platform.dao.NmgLxDcGxMapper;
import cn.syvatec.realestate.supervise.platform.model.report.TJ_GXDCJL;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.RSAUtils;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgLxDcGx")
public class NmgLxDcGxController extends QueryBaseInfoController {

    /**
     * Runs the named paged queries used by getAllDate and getGxJlByPage.
     */
    @Autowired
    private Repo repository;

    @Autowired
    private NmgGxZySjZsMapper nmgGxZySjZsMapper;

    /**
     * Inserts the export records built by setRz.
     */
    @Autowired
    EntityMapper entityMapper;

    @Autowired
    NmgLxDcGxMapper nmgLxDcGxMapper;

    /**
     * Supplies the department row whose dbName and encrypted dbPassword form the login for the
     * dump export.
     */
    @Autowired
    NmgGxbmMapper nmgGxbmMapper;

    /**
     * Only returns the view name; the page loads its data through the POST endpoints below.
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String  list(org.springframework.ui.Model model){

        return "/query/nm/nmgLxDcGx";
    }

    @RequestMapping(value = "/getAllDate", method = RequestMethod.POST)
    @ResponseBody
    public Object  getAllDate(Pageable pageable){
        // No filters are added, so the named query gets an empty parameter map and paging comes
        // entirely from pageable.
        Map map= new HashMap();
        return repository.selectPaging("getAllDateByPage",map, pageable);
    }

    @RequestMapping(value = "/getGxJlByPage", method = RequestMethod.POST)
    @ResponseBody
    public Object  getGxJlByPage(Pageable pageable,Integer page,Integer limit){
        Map map= new HashMap();
        // Callers send a 1-based page number, so page=3 becomes 2, and a missing page falls back
        // to the first page (0). limit is passed through unchanged.
        if(null!=page){
            // 页码从0开始
            page= page-1;
        }else{
            page= 0;
        }
        return repository.selectPaging("getGxJlByPage",map, page,limit);
    }

    /**
     * Lists the tables owned by the database user named in dbName, so the page can choose what to
     * export.
     */
    @RequestMapping(value = "/getTable", method = RequestMethod.POST)
    @ResponseBody
    public Object getTable(String dbName){
        //查询对应用户下  的表
        return nmgGxZySjZsMapper.getTablesByUserName(dbName);
    }

    @RequestMapping(value = "/expDmp", method = RequestMethod.POST)
    @ResponseBody
    public Object  expDmp(String dbname,String table,String gxbm){
        Map map=new HashMap();
        String dlxx = "";
        String dk= AppConfig.getProperty("platform.gxdc.url");//数据库实例名
        // When gxbm is blank no dm filter is set, but the check below still ends the request, so
        // the unfiltered list is never used.
        if(StringUtils.isNotBlank(gxbm)){
            map.put("dm", gxbm);
        }
        List<ZdGxBm> zdGxBmList = nmgGxbmMapper.getGxbmByPage(map);
        // Without a department code or a matching row there is no login to export with, so the
        // request ends with code 500 and no export record is written.
        if(StringUtils.isBlank(gxbm) || zdGxBmList == null || zdGxBmList.isEmpty()){
            Map resMap=new HashMap();
            resMap.put("code", 500);
            resMap.put("msg","success");
            return resMap;
        }
        // Only the first matching row is used. The dbname request parameter only names the output
        // files, while the login user comes from this row.
        String dbnames=zdGxBmList.get(0).getDbName();
        String password=RSAUtils.decryptDataOnJava(zdGxBmList.get(0).getDbPassword());

        // 文件存储路径
        String url= AppConfig.getProperty("platform.gxdc.path");
        // With dbname "U", table "T1,T2" and path P this gives P//UT1_T2<millis>.dmp. The log name
        // is built the same way with its own currentTimeMillis call, so the two stamps can differ.
        String file=url+"//"+dbname+""+table.replace(",","_")+System.currentTimeMillis()+".dmp";
        String tables="("+table+")";
        String log="log="+url+"//"+dbname+table.replace(",","_")+System.currentTimeMillis()+".log";
        // The command has the form exp user/password@instance file=... tables=(T1,T2) log=... The
        // parentheses pass a comma-separated list as one tables value.
        dlxx ="exp "+dbnames+"/"+password+"@"+dk+" file="+file+" "+"tables="+tables+" "+log;
        // 参数中含有cmd特殊字符或exp参数分隔字符时不执行命令
        Boolean fige =!containsShellChars(dbname) && !containsShellChars(table) && expFile(dlxx);
        // The && chain stops early, so if dbname or table holds a character matched by
        // containsShellChars, the command is never run and the attempt is recorded as a failure.
        // The two branches differ only in dczt and code; msg is "success" either way.
        if(fige){
            // 成功 写入导出记录
            TJ_GXDCJL tj_gxdcjl=new TJ_GXDCJL();
            tj_gxdcjl.setDcbm(gxbm);
            tj_gxdcjl.setDcid(UUIDGenerator.generate18());
            tj_gxdcjl.setDcsj(DateUtils.now());
            tj_gxdcjl.setDcxx(table);
            tj_gxdcjl.setDczt("导出成功");
            tj_gxdcjl.setDcgs("DMP");
            setRz(tj_gxdcjl);
            map.put("code", 200);
            map.put("msg","success");
        }else{
            // 失败 写入导出记录
            TJ_GXDCJL tj_gxdcjl=new TJ_GXDCJL();
            tj_gxdcjl.setDcbm(gxbm);
            tj_gxdcjl.setDcid(UUIDGenerator.generate18());
            tj_gxdcjl.setDcsj(DateUtils.now());
            tj_gxdcjl.setDcxx(table);
            tj_gxdcjl.setDcgs("DMP");
            tj_gxdcjl.setDczt("导出失败");
            setRz(tj_gxdcjl);
            map.put("code", 500);
            map.put("msg","success");
        }
        return map;
    }

    /**
     * True when value contains any of & | < > ^ " % ( ) = / \ or whitespace. (?s) lets .* cross
     * line breaks, so a character after a newline is still found. A null value gives false.
     */
    private static boolean containsShellChars(String value){
        return value != null && value.matches("(?s).*[&|<>^\"%()=/\\\\\\s].*");
    }

    /**
     * Quotes a field the CSV way: a"b,c becomes "a""b,c", while a value with no comma, quote or
     * line break comes back unchanged. value must not be null; exportCsv always passes a non-null
     * string.
     */
    private static String escapeCsv(String value){
        if(value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")){
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    // 执行dmp 函数
    public Boolean expFile(String mb){
        // The whole command goes as one string after cmd /C, so the Windows shell parses it, not
        // Runtime.exec's tokenizer.
        StringBuffer commandBuf = new StringBuffer();
        String[] cmds=new String[3];
        commandBuf.append(mb);
        cmds[0]="cmd";
        cmds[1]="/C";
        cmds[2]=commandBuf.toString();
        // 日志中隐藏数据库密码
        System.out.println("NmgLxDcGxController执行语句"+cmds[2].replaceAll("/\\S*@","/******@"));
        Process process = null;
        try {
            // A failure to start the process returns false here, so the code below can rely on
            // process being non-null.
            process = Runtime.getRuntime().exec(cmds);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        boolean isFalse = false;
        // Only stderr is read, line by line, and each line is echoed to stdout. Reading stops at
        // the first line containing the literal "????", and such a line or a read error ends with
        // the process destroyed and false returned.
        try {
            InputStreamReader isr = new InputStreamReader(process.getErrorStream());
            BufferedReader br = new BufferedReader(isr);
            String line =null;
            while ((line = br.readLine()) != null) {
                System.out.println(line);
                if(line.indexOf("????")!=-1){
                    isFalse=true;
                    break;
                }
            }
        } catch (IOException ioe) {
            isFalse=true;
        }
        // Otherwise the result depends only on whether waitFor is interrupted. The exit value is
        // printed but not compared, so true is returned once the process ends.
        if(isFalse){
            process.destroy();
            return false;
        }else{
            try {
                int exitVal = process.waitFor();
                System.out.print(exitVal);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
    /**
     * Assigns a fresh id and the current time before inserting, replacing the values the caller
     * already set.
     */
    public void setRz(TJ_GXDCJL tj_gxdcjl){
        tj_gxdcjl.setDcid(UUIDGenerator.generate18());
        tj_gxdcjl.setDcsj(DateUtils.now());
        entityMapper.insertSelective(tj_gxdcjl);
    }


    @RequestMapping(value = "/expCsv", method = RequestMethod.POST)
    @ResponseBody
    public Object  expCsv(String dbname,String table,String gxbm) throws IOException {
        // With dbname "U" and table "T1,T2" this yields U.T1 and U.T2, each exported to its own
        // file named like U.T1_<yyyyMMddHHmmss>.csv.
        List<String> tableList = Arrays.asList(table.split(","));
        Map resMap=new HashMap();
        String [] tableNameArray=new String[tableList.size()];
        for( int i = 0; i<tableList.size();i++){
            String tableName=dbname+"."+tableList.get(i);
            tableNameArray[i]=tableName;
        }
        // 文件存储地址
        String url= AppConfig.getProperty("platform.gxdc.path");
        for(String dbNameAndTableName:tableNameArray){
            Map map = new HashMap();
            map.put("tableName", dbNameAndTableName);
            //获取表数据
            List<Map<String, Object>> itemRes= nmgLxDcGxMapper.getTableDate(map);
            Boolean flage=exportCsv(itemRes,url,dbNameAndTableName+"_"+ PublicUtil.getDateyyyyMMddHHmmss(DateUtils.now()));
            // A failure always sets code to 500, while a success sets 200 only if no code is
            // present yet. The response is therefore 200 only when every table succeeds; T1
            // failing and then T2 succeeding still leaves 500.
            if(flage){
                // 成功 写入导出记录
                TJ_GXDCJL tj_gxdcjl=new TJ_GXDCJL();
                tj_gxdcjl.setDcbm(gxbm);
                tj_gxdcjl.setDcid(UUIDGenerator.generate18());
                tj_gxdcjl.setDcsj(DateUtils.now());
                tj_gxdcjl.setDcxx(dbNameAndTableName);
                tj_gxdcjl.setDczt("导出成功");
                tj_gxdcjl.setDcgs("CSV");
                setRz(tj_gxdcjl);
                resMap.putIfAbsent("code", 200);
                resMap.put("msg","success");
            }else{
                // 失败 写入导出记录
                TJ_GXDCJL tj_gxdcjl=new TJ_GXDCJL();
                tj_gxdcjl.setDcbm(gxbm);
                tj_gxdcjl.setDcid(UUIDGenerator.generate18());
                tj_gxdcjl.setDcsj(DateUtils.now());
                tj_gxdcjl.setDcxx(dbNameAndTableName);
                tj_gxdcjl.setDczt("导出失败");
                tj_gxdcjl.setDcgs("CSV");
                setRz(tj_gxdcjl);
                resMap.put("code", 500);
                resMap.put("msg","success");
            }
        }
        return resMap;
    }

    //插入文件到指定的目录
    public Boolean exportCsv(List<Map<String, Object>> dataList, String filePath,String fileName) throws IOException {
        // 定义文件
        File file = new File(filePath,fileName+".csv");
        // 定义文件输出流
        FileWriter fw = null;
        // 定义缓冲输出流
        BufferedWriter bw = null;
        // Writes one header line from the first row's keys, then one line per row from its values.
        // Columns line up only if every row map iterates its entries in the same order as the
        // first. Header names are written without escaping.
        try {
            // 定义一个fileWriter对象，用来初始化BufferedWriter
            fw = new FileWriter(file);
            // 定义BufferedWriter输出流
            bw = new BufferedWriter(fw);
            // 定义标题行
            if (!dataList.isEmpty()) {
                // 取出List集合中的第一条数据，用来生成标题行
                Map<String, Object> firstData = dataList.get(0);
                StringBuffer headerLine = new StringBuffer();
                // 生成标题行
                for (String key : firstData.keySet()) {
                    // A comma goes before every column but the first, so keys a, b, c give
                    // "a,b,c".
                    if (headerLine.length() > 0) {
                        // 每一列之前要加逗号
                        headerLine.append(",");
                    }
                    headerLine.append(key);
                }
                // 加换行符
                headerLine.append("\n");
                // 写入标题行
                bw.write(headerLine.toString());
            }
            // 写入数据行
            // 遍历原始数据，生成数据行
            for (Map<String, Object> data : dataList) {
                StringBuffer line = new StringBuffer();
                for (Object value : data.values()) {
                    if (line.length() > 0) {
                        line.append(",");
                    }
                    // 处理时间类型，转换成 yyyy-MM-dd HH:mm:ss 格式
                    String valueStr;
                    // Dates get a new SimpleDateFormat for each value, and null values become
                    // empty fields.
                    if (value instanceof Date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if(value != null) {
                            valueStr = value != null ? sdf.format(value) : "";
                        }else{
                            valueStr="";
                        }
                    } else {
                        valueStr = value != null ? value.toString() : "";
                    }
                    line.append(escapeCsv(valueStr));
                }
                line.append("\n");
                bw.write(line.toString());
            }
        }catch (Exception e){
            // Any error while writing returns false, and the file may be left with partial
            // content.
            e.printStackTrace();
            return false;
        }finally {
            // Closing bw flushes the buffered lines to the file. A close error is only printed, so
            // true can still be returned after it.
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An empty dataList still creates an empty file and returns true.
        return true;
    }
}

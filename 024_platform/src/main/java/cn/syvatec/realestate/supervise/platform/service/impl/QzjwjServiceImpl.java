/*
 * Moves files between local dated directories under file.savepath and remote processor hosts
 * (WjQzjpz configurations) over SFTP. Each file is tracked as a WjRzjl record: importFile and
 * downLoadFile create records through creatRzjl, while updateRelList marks a record as forwarded
 * to users. placeFile pushes the stored file to hosts and logs each push through saveXfjl, and
 * deleteRzjls removes the file with its records. The static save path, the exclude list and the
 * OS-dependent separator are read once at class load and shared by every method. Record, relation
 * and push-record rows are all written through QzjwjMapper.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.WjQzjpz;
import cn.syvatec.realestate.supervise.entity.WjRzjl;
import cn.syvatec.realestate.supervise.entity.XtRole;
import cn.syvatec.realestate.supervise.entity.XtUser;
import cn.syvatec.realestate.supervise.platform.dao.QzjwjMapper;
import cn.syvatec.realestate.supervise.platform.service.QzjwjService;
import cn.syvatec.realestate.supervise.platform.utils.SftpUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import freemarker.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class QzjwjServiceImpl implements QzjwjService {
    private static final String SAVEPATH = AppConfig.getProperty("file.savepath");
    private static final String EXCLUDEPATH = AppConfig.getProperty("file.exclude.path");
    /**
     * Set to a backslash on Windows. getSavePath, placeFile and down join paths with it, while
     * importFile and deleteRzjls join with "/" literally.
     */
    private static String fileSeparator = "/";
    static {
        String osName = System.getProperty("os.name");
        if (osName.contains("Windows")) {
            fileSeparator = "\\";
        }
    }

    private Logger log = Logger.getLogger(QzjwjServiceImpl.class.toString());

    @Autowired
    private QzjwjMapper qzjwjMapper;

    @Override
    public List<Map<String, String>> getImpower(String userId) {
        return qzjwjMapper.getImpower(userId);
    }

    @Override
    public List<WjQzjpz> getProcessor() {
        // Passes a null id to the same mapper query that downLoadFile and getFilesPath call with
        // one specific id.
        return qzjwjMapper.getProcessor(null);
    }

    @Override
    public boolean importFile(MultipartFile file, XtUser xtUser) throws IOException {
        Date date = new Date();
        String path = getSavePath(date);
        // Without a configured save path, nothing is written and no record is created.
        if (StringUtils.isBlank(path)) return false;
        //只取文件名，去掉客户端传入的目录部分
        String fileName = FilenameUtils.getName(file.getOriginalFilename());
        // FilenameUtils.getName keeps only the last path segment. Copying over an existing file
        // replaces it, so the same name uploaded twice on one day leaves one file on disk but two
        // records.
        File outFile = new File(path + "/" + fileName);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        FileUtils.copyInputStreamToFile(file.getInputStream(), outFile);
        String rzjlId = UUID.randomUUID().toString();
        //新增转发记录
        creatRzjl(rzjlId, fileName, path, "1", date, xtUser.getUserId());
        return true;
    }

    @Override
    public List<Map> getRelList(String rzjlId) {
        return qzjwjMapper.getRelList(rzjlId);
    }

    @Override
    public boolean updateRelList(String userIds, String rzjlId, String userId) {
        //删除原来关联关系
        qzjwjMapper.deleteByRzjlId(rzjlId);
        //创建关联关系
        String[] users = userIds.split(",");
        // Relations are replaced rather than merged: all existing ones for the record are deleted
        // first, then one row of type "1" is inserted for each comma-separated user id.
        for (int i = 0; i < users.length; i++) {
            qzjwjMapper.saveRels(UUID.randomUUID().toString(), users[i], rzjlId, "1");
        }
        //修改转发记录
        WjRzjl rzjl = qzjwjMapper.getRzJLById(rzjlId);
        // Marks the record as forwarded and stamps who forwarded it and when.
        rzjl.setZfr(userId);
        rzjl.setZfsj(new Date());
        rzjl.setZfzt("1");
        qzjwjMapper.updateRzjlById(rzjl);
        return true;
    }

    @Override
    public List<Map<String, String>> getPlaceList(String rzjlId) {
        return qzjwjMapper.getPlaceList(rzjlId);
    }

    @Override
    public boolean downLoadFile(String qzjid, String wjljs, String userId) throws Exception {
        //获取前置机信息
        List<WjQzjpz> processor = qzjwjMapper.getProcessor(qzjid);
        // Exactly one configuration must match the id; zero or several return false before
        // anything is downloaded.
        if (processor.size() != 1) return false;
        WjQzjpz wjQzjpz = processor.get(0);
        //创建文件目录
        Date date = new Date();
        String path = getSavePath(date);
        String[] wjs = wjljs.split(",");
        for (int i = 0; i < wjs.length; i++) {
            //获取文件名和文件路径
            String wjmc = wjs[i].substring(wjs[i].lastIndexOf("/") + 1);
            String wjlj = wjs[i].substring(0, wjs[i].lastIndexOf("/") + 1);
            if (wjlj.length() < wjs[i].length()) {
                //下载文件
                SftpUtil.downFile(wjQzjpz, wjlj, wjmc, path);
                //创建接入记录
                String rzjlId = UUID.randomUUID().toString();
                creatRzjl(rzjlId, wjmc, path, "2", date, userId);
            }
        }
        return true;
    }

    @Override
    public boolean placeFile(String rzjlid, String qzjids, String xfjlid, String userId) throws Exception {
        WjRzjl wjRzjl = qzjwjMapper.getRzJLById(rzjlid);
        String[] split = qzjids.split(",");
        boolean cxxf=false;
        // Re-push mode applies only when an existing push record id is given and exactly one host
        // is targeted; saveXfjl then updates that record instead of inserting a new one.
        if(StringUtils.isNotBlank(xfjlid)&&split.length==1){
            cxxf=true;
        }
        List<WjQzjpz> wjQzjpzs = qzjwjMapper.getProcessorList(split);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date());
        // Each host gets a fresh stream of the same local file, uploaded into
        // "<qzjml>/<yyyy-MM-dd>". An upload failure is logged and recorded with result "0", the
        // loop continues, and the method still returns true.
        for (WjQzjpz wjQzjpz : wjQzjpzs) {
            File file = new File(wjRzjl.getWjlj() + fileSeparator + wjRzjl.getWjmc());
            InputStream inputStream = new FileInputStream(file);
            try {
                SftpUtil.uploadFile(wjQzjpz, wjQzjpz.getQzjml() + "/" + date, wjRzjl.getWjmc(), inputStream);
                saveXfjl(wjRzjl, wjQzjpz, userId, "1",cxxf,xfjlid);
            } catch (Exception e) {
                log.error("下发前置机错误:" + e.getMessage());
                saveXfjl(wjRzjl, wjQzjpz, userId, "0",cxxf,xfjlid);
            } finally {
                inputStream.close();
            }
        }
        return true;
    }

    @Override
    public List<Map<String, Object>> getFilesPath(String qzjId) throws Exception {
        //根据前置机id获取前置机信息
        List<WjQzjpz> wjQzjpzs = qzjwjMapper.getProcessor(qzjId);
        if (wjQzjpzs.size() != 1) {
            throw new IllegalArgumentException("前置机数据配置错误");
        }
        WjQzjpz wjQzjpz = wjQzjpzs.get(0);
        // file.exclude.path is a comma-separated list of paths passed to SftpUtil.getAllFiles.
        String[] splitPath = EXCLUDEPATH.split(",");
        return SftpUtil.getAllFiles(wjQzjpz, Arrays.asList(splitPath));
    }

    @Override
    public Object deleteRzjls(String rzjlIds) {
        String[] ids = rzjlIds.split(",");
        List<WjRzjl> wjRzjls = qzjwjMapper.getRzjlByIds(Arrays.asList(ids));
        // For each record, the local file is deleted (its boolean result is ignored), then the
        // record, its push records and its user relations are deleted.
        for (WjRzjl wjRzjl : wjRzjls) {
            File file = new File(wjRzjl.getWjlj()+"/"+wjRzjl.getWjmc());
            file.delete();
            qzjwjMapper.deleteRzjlByRzjlId(wjRzjl.getId());
            qzjwjMapper.deleteXfjlByRzjlId(wjRzjl.getId());
            qzjwjMapper.deleteRelByRzjlId(wjRzjl.getId());
        }
        return true;
    }
    @Override
    public List<XtUser> getUsers(String userId) {
        return qzjwjMapper.getUsers(userId);
    }

    @Override
    public void down(HttpServletResponse response, String id) throws FileNotFoundException, UnsupportedEncodingException {
        WjRzjl wjRzjl = qzjwjMapper.getRzJLById(id);
        String fileName= wjRzjl.getWjmc();
        // The file is opened before the response is reset, so a missing file throws
        // FileNotFoundException before any header is written.
        InputStream inStream =new FileInputStream(wjRzjl.getWjlj()+fileSeparator+fileName);
        //设置输出的格式
        response.reset();
        response.setContentType("application/octet-stream");

        // URL-encodes the name so non-ASCII characters survive the header; URLEncoder turns spaces
        // into "+".
        fileName = URLEncoder.encode(fileName, "UTF-8");
        response.addHeader("Content-Disposition","attachment; filename="+fileName);
        byte[] b =new byte[100];
        int len;
        //循环取出流中的数据
        try{
            // Copies in 100-byte chunks; a read or write error is printed and ends the copy, and
            // the finally block closes the input stream.
            while ((len = inStream.read(b)) >0){
                response.getOutputStream().write(b,0,len);
            }
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            IOUtils.closeQuietly(inStream);
        }
    }

    @Override
    public Object delRel(String relId) {
        // Any mapper error is reported as message "fail" instead of being thrown.
        Map resultMap = new HashMap();
        try {
            qzjwjMapper.delRel(relId);
            resultMap.put("message","success");
        }catch (Exception e){
            resultMap.put("message","fail");
        }
        return resultMap;
    }

    @Override
    public List<Map<String, String>> getAllRoleUsers() {
        List<Map<String, String>> resultList = new ArrayList<>();
        List<XtRole> xtRoles = qzjwjMapper.getXtRoles();
        for (XtRole xtRole : xtRoles) {
            String roleid = xtRole.getRoleId();
            Map<String, String> roleMap = new HashMap<>();
            // Each role adds one header row (random PARENTID, ID set to the role id, blank user
            // fields) followed by that role's users from the mapper. The result is one flat list:
            // role, its users, next role, and so on.
            roleMap.put("PARENTID", UUIDGenerator.generate18());
            roleMap.put("ID", roleid);
            roleMap.put("ROLENAME", xtRole.getRoleName());
            roleMap.put("USERNAME", "");
            roleMap.put("LOGINNAME","");
            resultList.add(roleMap);
            List<Map<String, String>> userList = qzjwjMapper.getUsersByRoleId(roleid);
            resultList.addAll(userList);
        }
        return resultList;
    }

    /**
     * In re-push mode, the existing push record is loaded by xfjlid and only its result is
     * overwritten. Otherwise the file record is stamped as pushed (xfzt "1" even when xfjg is "0")
     * and a new push record linking the file record and host is inserted.
     */
    private void saveXfjl(WjRzjl wjRzjl, WjQzjpz wjQzjpz, String userId, String xfjg,boolean cxxf,String xfjlid) {
        Map<String, String> mapXfjl = new HashMap<>();
        if(cxxf){
            mapXfjl=qzjwjMapper.getXfjlById(xfjlid);
            mapXfjl.put("xfjg",xfjg);
            qzjwjMapper.updateXfjlXfjg(mapXfjl);
        }else {
            wjRzjl.setXfsj(new Date());
            wjRzjl.setXfr(userId);
            wjRzjl.setXfzt("1");
            qzjwjMapper.updateRzjlById(wjRzjl);
            mapXfjl.put("id", UUID.randomUUID().toString());
            mapXfjl.put("rzjlid", wjRzjl.getId());
            mapXfjl.put("qzjpzid", wjQzjpz.getId());
            mapXfjl.put("xfjg", xfjg);
            qzjwjMapper.insertXfjl(mapXfjl);
        }
    }

    /**
     * Inserts a file record with push and forward states both "0", plus a relation of type "0"
     * linking it to the creating user.
     */
    private void creatRzjl(String rzjlId, String wjmc, String path, String wjly, Date date, String userId) {
        WjRzjl wjRzjl = new WjRzjl();
        wjRzjl.setId(rzjlId);
        wjRzjl.setWjmc(wjmc);
        wjRzjl.setWjlj(path);
        wjRzjl.setWjly(wjly);
        wjRzjl.setCjsj(date);
        wjRzjl.setCjr(userId);
        wjRzjl.setXfzt("0");
        wjRzjl.setZfzt("0");
        qzjwjMapper.insertWjRzjl(wjRzjl);
        Map map = new HashMap();
        map.put("id", UUID.randomUUID().toString());
        map.put("userId", userId);
        map.put("rzjlId", rzjlId);
        map.put("yhlx", "0");
        qzjwjMapper.insertUserRzjlRel(map);
    }

    /**
     * Returns "" when file.savepath is blank; otherwise returns SAVEPATH + separator + yyyy-MM-dd
     * of the given date, so files from one day share a directory.
     */
    private String getSavePath(Date date) {
        String path = "";
        if (StringUtils.isBlank(SAVEPATH)) {
            return "";
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = time.format(date);
        path = SAVEPATH + fileSeparator + dateStr;
        return path;
    }
}

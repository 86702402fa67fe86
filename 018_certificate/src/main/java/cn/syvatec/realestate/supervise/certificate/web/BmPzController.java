/*
 * Serves the /bmpz pages for authorised departments. It renders the page with the region list,
 * pages through departments by name, and adds or updates a department together with up to two
 * uploaded signature files. It also deletes departments, checks name clashes, streams a stored
 * signature image, marks a default department and removes the second signature. Each write-style
 * endpoint hands its parameters to ZsSqbmService and returns that service's string in a one-entry
 * map, so the client reads one field for every action.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;

import com.gtis.common.util.UUIDGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 部门配置控制
 */
@Controller
@RequestMapping("/bmpz")
public class BmPzController {

    @Autowired
    private Repo repo;
    
    @Autowired
    ZsSqbmService zsBmService;
    
    @Autowired
    ZsSqbmMapper zsSqbmMapper;
    
    @Autowired
    ZsRyService zsRyService;

    /**
     * This is the map key under which each JSON reply carries the service's answer; setDefault
     * writes the same key as the literal "result".
     */
    static String RESULT = "result";
    
    /**
     * 授权部门设置
     * 
     * @param model
     * @return
     */
    @RequestMapping("")
    public String turnToZsSqbm(Model model) {
        // The region list from the service is exposed to the pz/bmpz view as ssqys.
        model.addAttribute("ssqys", zsBmService.getAllQys());
        return "pz/bmpz";
    }

    /**
     * 分页查询数据
     * 
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping("/getZsSqbmData")
    public Object getZsSqbmData(Pageable pageable, String bmmc) {
        // A null bmmc is still put into the map. The named paging statement getZsSqbmByPage
        // receives it along with the Pageable that Spring binds from the request's paging
        // parameters.
        Map<String, String> paraMap = new HashMap<String, String>(1);
        paraMap.put("bmmc", bmmc);
        return repo.selectPaging("getZsSqbmByPage",paraMap, pageable);
    }

    /**
     * 保存授权部门信息
     * 
     * @param bmmc
     * @param theFile1
     * @param theFile2
     * @return
     */
    @ResponseBody
    @RequestMapping("/addZsbm")
    public Map<String, String> addZsSqbm(String bmmc, String ssqy,
            @RequestParam(value = "theFile1",required = false) MultipartFile[] theFile1,
            @RequestParam(value = "theFile2",required = false) MultipartFile[] theFile2) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        Map<String, String> paraMap = new HashMap<String, String>(3);
        MultipartFile file1 = (theFile1 != null && theFile1.length > 0) ? theFile1[0] : null;
        MultipartFile file2 = (theFile2 != null && theFile2.length > 0) ? theFile2[0] : null;
        // Each call mints a new bmid here, so the client never supplies the key of a new
        // department.
        paraMap.put("bmid", UUIDGenerator.generate18());
        paraMap.put("bmmc", bmmc);
        paraMap.put("ssqy", ssqy);
        // Only the first file under each name is passed on; a name without a file passes null.
        String back = zsBmService.addZsSqbm(paraMap, file1, file2);
        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 删除部门
     * @param bmid
     * @return
     */
    @ResponseBody
    @RequestMapping("/delZsbm")
    public Map<String, String> delZsSqbm(String bmid) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back = "";
        try{
            // A failure is not rethrown. Its message becomes the result, so the client receives a
            // normal reply whose text is the exception message, which may itself be null.
            back = zsBmService.delZsSqbm(bmid);
        }catch(Exception e){
            e.printStackTrace();
            back = e.getMessage();
        }        
        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 修改授权部门
     * 
     * @param bmmc
     * @param bmid
     * @param theFile1
     * @param theFile2
     * @return
     */
    @ResponseBody
    @RequestMapping("/updZsbm")
    public Map<String, String> updZsSqbm(String bmmc, String ssqy,String bmid,
            @RequestParam(value = "theFile1",required = false) MultipartFile[] theFile1,
            @RequestParam(value = "theFile2",required = false) MultipartFile[] theFile2) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        Map<String, String> paraMap = new HashMap<String, String>(3);
        MultipartFile file1 = (theFile1 != null && theFile1.length > 0) ? theFile1[0] : null;
        MultipartFile file2 = (theFile2 != null && theFile2.length > 0) ? theFile2[0] : null;
        paraMap.put("bmid", bmid);
        paraMap.put("bmmc", bmmc);
        paraMap.put("ssqy", ssqy);
        // bmid picks the row to update. As in add, only index 0 of each file array is used; a
        // missing file keeps the stored signature.
        String back = zsBmService.updZsSqbm(paraMap, file1, file2);
        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 校验部门名称是否重名
     * 
     * @param bmmc
     * @return
     */
    @ResponseBody
    @RequestMapping("/checkBmmc")
    public Map<String, String> checkBmid(String bmmc, String bmid) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        // bmmc and bmid are both handed to the service, and its string is returned without change.
        String back = zsBmService.checkBmmc(bmmc, bmid);
        resultMap.put(RESULT, back);
        return resultMap;
    }    

    /**
     * 获取电子签字
     * @param request
     * @param response
     * @param bmid
     * @param bmqz1
     * @return
     */
    @ResponseBody
    @RequestMapping("/getBmDzqz")
    public Object getDzqz(HttpServletRequest request, HttpServletResponse response, String bmid, boolean bmqz1){
        try {
            OutputStream outputStream = response.getOutputStream();
            Blob blob = null;
            // bmqz1 chooses which stored signature to send. An absent bmqz1 binds to false for a
            // primitive boolean, so the second signature is read.
            if(bmqz1){
                blob =(Blob)zsBmService.selectBmqz1ByBmid(bmid);    
            }else {
                blob =(Blob)zsBmService.selectBmqz2ByBmid(bmid);
            }            
             if (null != blob) {
                 InputStream inputStream = blob.getBinaryStream();
                 try {
                 // The buffer is sized to the whole blob, and the loop copies whatever each read
                 // returns until end of stream. The streams are closed in finally even if a write
                 // fails. When the service returns null, nothing is written.
                 int blobSize = (int) blob.length();
                 if(blobSize > 0) {
                     byte[] blobbytes = new byte[blobSize];
                     int bytesRead = 0;
                     while ((bytesRead = inputStream.read(blobbytes)) != -1) {
                         outputStream.write(blobbytes, 0, bytesRead);
                     }
                 }
                 outputStream.flush();
                 } finally {
                 inputStream.close();
                 outputStream.close();
                 }
             }
         } catch (IOException e) {
             e.printStackTrace();
         }catch(SQLException se){
             se.printStackTrace();
         }
        // The image bytes go straight to the servlet output stream, so the null return adds
        // nothing to the body. IO and SQL errors are only printed.
        return null;
    }

    /**
     * 将该部门设置为默认部门
     * @param  bmid
     * @return
     */
    @ResponseBody
    @RequestMapping("/setDefault")
    public Map<String, String> setDefault(String bmid) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back = "";
        try {
            // As in delete, an exception's message is sent back as the result instead of an error
            // response.
            back = zsBmService.setDefault(bmid);
        } catch (Exception e) {
            back = e.getMessage();
            e.printStackTrace();
        }
        resultMap.put("result", back);
        return resultMap;
    }
    
    /**
     * 第二签字人
     * @param bmid
     * @param bmqz2
     * @return
     */
    @ResponseBody
    @RequestMapping("/delbmqz2")
    public Map<String, String> delbmqz2(String bmid, Object bmqz2) {
        Map<String, String> resultMap = new HashMap<String, String>(1);
        String back = "";
        try {
            // Only bmid reaches the service; the bmqz2 argument is not read.
            back = zsBmService.delbmqz2(bmid);
        } catch (Exception e) {
            e.printStackTrace();
            back = e.getMessage();
        }
        resultMap.put(RESULT, back);
        return resultMap;
    }

}

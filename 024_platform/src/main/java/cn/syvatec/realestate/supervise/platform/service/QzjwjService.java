/*
 * Declares per-user lists, file import, download and placement, relation updates and user lookups,
 * most keyed by a user id string.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.WjQzjpz;
import cn.syvatec.realestate.supervise.entity.XtUser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 权证交下载制证
 */
public interface QzjwjService {
    List<Map<String, String>> getImpower(String userId);

    List<WjQzjpz> getProcessor();

    /**
     * Reports its outcome as a boolean and may also throw IOException, so callers must handle
     * both.
     */
    boolean importFile( MultipartFile file,XtUser user) throws IOException;

    List<Map> getRelList(String userId);

    /**
     * The processor ids and the impower ids each arrive as one string, and the result is a
     * boolean.
     */
    boolean updateRelList(String userId,String processorIds,String impowerIds);

    List<Map<String,String>> getPlaceList(String userId);

    boolean downLoadFile(String ids,String pathName,String userId)throws Exception;

    boolean placeFile(String ids,String plaIds,String path,String userId)throws Exception;

    List<Map<String, Object>> getFilesPath(String ids) throws Exception;

    /**
     * The delete calls here return Object, which leaves the result type to the implementation.
     */
    Object deleteRzjls(String id);

    List<XtUser> getUsers(String id);

    void down(HttpServletResponse response,String fileName) throws FileNotFoundException, UnsupportedEncodingException;

    Object delRel(String id);

    List<Map<String,String>> getAllRoleUsers();
}

/*
 * Lists entries straight from QxpzMapper, and deletes the database rows for a batch number
 * followed by that batch's folder under a given base path. The folder is touched only when the
 * batch number is a single path segment, so the target is always a direct child of filePath.
 */
package cn.syvatec.realestate.supervise.cadre.service.impl;

import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.dao.TzMapper;
import cn.syvatec.realestate.supervise.cadre.service.TzService;
import cn.syvatec.realestate.supervise.cadre.utils.FileUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TzServiceImpl implements TzService {
    @Autowired
    QxpzMapper qxpzMapper;
    @Autowired
    TzMapper tzMapper;

    @Override
    public List<Map<String, String>> getDsList() {
        return qxpzMapper.getDsInfos();
    }

    @Override
    public boolean delXftzInfo(String filePath, String pch) {
        // The database delete runs before the name check, so an invalid pch still loses its rows
        // but returns false with no file touched.
        tzMapper.delXftz(pch);
        if (!isSingleName(pch)) {
            return false;
        }
        String osName = System.getProperty("os.name");
        String filePathStr = "";
        // The separator is chosen from os.name; delAllFile empties the folder, then delFolder
        // removes it, and only delFolder's result is returned.
        if (osName.contains("Windows")){
            filePathStr = filePath+"\\"+pch;
        }else{
            filePathStr = filePath+"/"+pch;
        }
        FileUtil.delAllFile(filePathStr);
        return FileUtil.delFolder(filePathStr);
    }

    @Override
    public boolean delFktzInfo(String filePath,String pch) {
        // Same order and checks as delXftzInfo, applied to the fktz rows.
        tzMapper.delFktz(pch);
        if (!isSingleName(pch)) {
            return false;
        }
        String osName = System.getProperty("os.name");
        String filePathStr = "";
        if (osName.contains("Windows")){
            filePathStr = filePath+"\\"+pch;
        }else{
            filePathStr = filePath+"/"+pch;
        }
        FileUtil.delAllFile(filePathStr);
        return FileUtil.delFolder(filePathStr);
    }

    /**
     * True only for a non-empty name with no separator that is not . or ..; e.g. "../x" gives
     * getName "x", so it is rejected.
     */
    private static boolean isSingleName(String name) {
        return name != null && !name.isEmpty() && new File(name).getName().equals(name)
                && !".".equals(name) && !"..".equals(name);
    }
}

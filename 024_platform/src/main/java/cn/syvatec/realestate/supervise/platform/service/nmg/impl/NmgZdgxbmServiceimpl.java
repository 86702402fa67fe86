/*
 * Validates a shared-department record, stores it with an encrypted database password, then
 * creates a tablespace, tables and grants for that department's database user. saveOrUpdate
 * returns a map whose "code" starts as "fail" and becomes "success" only after every step has run.
 * Each failed check returns early with a "msg" saying why. The password arrives RSA-encrypted, is
 * decrypted for the database calls, and is encrypted again for storage. The tablespace file
 * directory is taken from the platform database user's own tablespace file.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.platform.ZdGxBm;
import cn.syvatec.realestate.supervise.platform.dao.NmgGxbmMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgZdgxbmService;
import cn.syvatec.realestate.supervise.platform.utils.RSAUtils;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class NmgZdgxbmServiceimpl implements NmgZdgxbmService {
    private static final Logger logger = LoggerFactory.getLogger(NmgZdgxbmServiceimpl.class);
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    private NmgGxbmMapper nmgGxbmMapper;
    /**
     * Read once when the bean is created; when it is blank no directory can be found, and every
     * save fails with the storage-path message.
     */
    private String platDbName = AppConfig.getProperty("platform.db.username");

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map saveOrUpdate(ZdGxBm zdGxBm) {
        Map<String, String> resaltMap = new HashMap<String, String>();
        resaltMap.put("code", "fail");
        //获取数据库用户名
        if(StringUtils.isBlank(zdGxBm.getDbName())){
            resaltMap.put("msg", "数据库用户名称不可为空！");
            return resaltMap;
        }
        //数据库用户名不可重复
        Map mapDbUser = nmgGxbmMapper.getDbUser(zdGxBm.getDbName());
        if(MapUtils.isNotEmpty(mapDbUser)){
            resaltMap.put("msg", "该数据库用户名称已存在！");
            return resaltMap;
        }
        //获取数据库用户密码
        if(StringUtils.isBlank(zdGxBm.getDbPassword())){
            resaltMap.put("msg", "数据库密码不可为空！");
            return resaltMap;
        }
        // Decrypted here so the plain value can be kept for the create calls further down.
        String password = RSAUtils.decryptDataOnJava(zdGxBm.getDbPassword());
        zdGxBm.setDbPassword(password);
        //获取表空间名称
        if(StringUtils.isBlank(zdGxBm.getDbTableSpace())){
            resaltMap.put("msg", "表空间名称不可为空！");
            return resaltMap;
        }
        //表空间名称不可重复
        Map mapTableSpace = nmgGxbmMapper.getdbTableSpace(zdGxBm.getDbTableSpace());
        if(MapUtils.isNotEmpty(mapTableSpace)){
            resaltMap.put("msg", "该表空间名称已存在！");
            return resaltMap;
        }
        //取平台用户表空间文件所在目录作为存储路径
        String fileName = null;
        if(StringUtils.isNotBlank(platDbName)){
            fileName = nmgGxbmMapper.getdbTableSpaceFileName(platDbName);
            // Keeps the directory with its trailing separator, e.g. D:\ora\plat01.dbf becomes
            // D:\ora\. Backslash is tested first, so a path holding both separators is cut at the
            // last backslash.
            if(StringUtils.isNotBlank(fileName) && fileName.contains("\\")){
                fileName = fileName.substring(0, fileName.lastIndexOf("\\")+1);
            } else if(StringUtils.isNotBlank(fileName) && fileName.contains("/")){
                fileName = fileName.substring(0, fileName.lastIndexOf("/")+1);
            }
        }

        if(StringUtils.isBlank(fileName)){
            resaltMap.put("msg", "表空间存储路径获取失败！");
            return resaltMap;
        }
        // Wrapped in single quotes for use in SQL, e.g. directory /u01/data/ and tablespace dept1
        // give '/u01/data/DEPT1.dbf'.
        zdGxBm.setDbTableSpaceFileName("'"+fileName + zdGxBm.getDbTableSpace().toUpperCase() + ".dbf'");
        String plainPassword = zdGxBm.getDbPassword();
        //将密码进行加密保存
        password = RSAUtils.encryptedDataOnJava(zdGxBm.getDbPassword());
        zdGxBm.setDbPassword(password);
        //存储共享配置表信息
        int result = entityMapper.saveOrUpdate(zdGxBm,zdGxBm.getDm());
        if(result<=0){
            resaltMap.put("msg", "共享部门数据保存失败！");
            return resaltMap;
        }
        //生成数据库
        zdGxBm.setDbPassword(plainPassword);
        nmgGxbmMapper.createTableSpace(zdGxBm);
        nmgGxbmMapper.createTable(zdGxBm);
        nmgGxbmMapper.tableAuthorization(zdGxBm);
        // The encrypted value is put back, so the caller's object matches what was stored.
        zdGxBm.setDbPassword(password);
        resaltMap.put("code","success");
        return resaltMap;
    }
}

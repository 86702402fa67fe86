/*
 * Manages department records: creating, updating and deleting them, checking that names are
 * unique, and choosing the default department named by the certificate.bmid setting. Up to two
 * uploaded files are stored as byte arrays under bmqz1 and bmqz2. Writes go through ZsSqbmMapper
 * or the generic EntityMapper, and deleting a department through delZsSqbm also removes its staff
 * through ZsRyMapper. addZsSqbm serialises its name check and insert with addLock, which stays
 * held until the Spring transaction finishes.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsRyMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

@Service("zsSqbmService")
public class ZsSqbmServiceImpl implements ZsSqbmService {
    private static final Logger logger = LoggerFactory.getLogger(ZsSqbmServiceImpl.class);
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    ZsSqbmMapper zsSqbmMapper;
    @Autowired
    ZsRyMapper zsRyMapper;
    // Held from the name check in addZsSqbm until the surrounding transaction completes.
    private final ReentrantLock addLock = new ReentrantLock();

    /**
     * Locks addLock and registers a transaction callback that unlocks it after commit or rollback.
     * A second addZsSqbm caller therefore blocks here until the first insert is visible, and its
     * checkBmmc then sees the new name; the method-level synchronized alone ends at return, before
     * commit. When no transaction synchronization is active, nothing is locked, because no
     * callback could release the lock.
     */
    private void holdAddLockUntilCompletion() {
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            return;
        }
        addLock.lock();
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
            @Override
            public void afterCompletion(int status) {
                addLock.unlock();
            }
        });
    }

    /**
     * 根据部门id查询部门信息
     *
     * @param bmId
     * @return
     */
    @Override
    public ZsSqbm getSqbmByBmId(String bmId) {

        return zsSqbmMapper.getSqbmByBmId(bmId);
    }

    /**
     * Checks the name against all departments by passing a null bmid. If the check fails, its
     * message, such as 已存在, is returned and nothing is inserted; otherwise uploads are copied into
     * the map and the row is inserted. The map must hold a non-null bmmc. An IOException while
     * reading an upload happens before the insert, so nothing is stored and its message is
     * returned instead of success.
     */
    @Transactional
    @Override
    public synchronized String addZsSqbm(Map map, MultipartFile file1, MultipartFile file2) {
        holdAddLockUntilCompletion();
        String checkMsg = this.checkBmmc(map.get("bmmc").toString(), null);
        String back = "success";
        if (!StringUtils.equals(checkMsg, "success")) {

            return checkMsg;
        }
        try {

            // A missing or empty upload leaves bmqz1 as the caller put it in the map.
            if (file1 != null && !file1.isEmpty()) {
                //将文件转为byte数组
                map.put("bmqz1", FileCopyUtils.copyToByteArray(file1.getInputStream()));
            }
            if (file2 != null && !file2.isEmpty()) {
                map.put("bmqz2", FileCopyUtils.copyToByteArray(file2.getInputStream()));
            }
            // A missing or empty second upload is stored as an empty string, so the insert always
            // gets a bmqz2 value.
            if (file2 == null || file2.isEmpty()) {
                map.put("bmqz2", "");
            }
            zsSqbmMapper.insertZsbm(map);
        } catch (IOException e) {
            logger.info(e.getMessage());
            back = e.getMessage();
        }
        return back;
    }

    /**
     * Deletes each comma-separated department and its staff only when getBmSqxmxx finds no items
     * for it; otherwise it collects the department's name. The default-id check runs over the
     * whole list first, so a list containing the default deletes nothing. Deletion is per id: for
     * "A,B" where only B has items, A is removed and the result is 部门名称:<B's name>，存在未办结任务，不能删除.
     * An id string of one character or less skips all work and returns success.
     */
    @Transactional
    @Override
    public synchronized String delZsSqbm(String bmid) {
        String defaultId = AppConfig.getProperty("certificate.bmid");

        if (bmid.length() > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("部门名称:");
            boolean flag = false;
            for (String bm : bmid.split(",")) {
                if (StringUtils.equals(bm, defaultId)) {
                    return new StringBuilder().append("默认部门不能删除!").toString();
                }
            }
            for (String bm : bmid.split(",")) {
                if (StringUtils.isNotBlank(bm)) {
                    List<Map<String, Object>> xmList = zsSqbmMapper.getBmSqxmxx(bm);
                    if (CollectionUtils.isEmpty(xmList)) {
                        zsSqbmMapper.deleteZsbmByBmid(bm);
                        zsRyMapper.deleteZsryByBmid(bm);
                    } else {
                        ZsSqbm zsSqbm = zsSqbmMapper.getSqbmByBmId(bm);
                        String bmmc = zsSqbm.getBmmc();
                        sb.append(bmmc + "，");
                        flag = true;
                    }
                }
            }
            if (flag) {
                sb.append("存在未办结任务，不能删除");
                return sb.toString();
            }
        }
        return "success";
    }

    /**
     * Only non-empty uploads replace bmqz1 or bmqz2 before updateZsbmByBmid. Unlike addZsSqbm,
     * there is no name check and no empty-string default. On IOException the update is skipped and
     * the message is returned.
     */
    @Transactional
    @Override
    public synchronized String updZsSqbm(Map map, MultipartFile file1, MultipartFile file2) {
        // A missing or empty upload leaves its key as supplied, so the update gets whatever the
        // caller put there.
        String back = "success";
        try {
            if (file1 != null && !file1.isEmpty()) {
                //将文件转为byte数组
                map.put("bmqz1", FileCopyUtils.copyToByteArray(file1.getInputStream()));
            }
            if (file2 != null && !file2.isEmpty()) {
                map.put("bmqz2", FileCopyUtils.copyToByteArray(file2.getInputStream()));
            }
            zsSqbmMapper.updateZsbmByBmid(map);
        } catch (IOException e) {
            back = e.getMessage();
            logger.info(back);
        }
        return back;
    }

    /**
     * 检查部门名称是否已存在
     *
     * @param bmmc
     * @return
     */
    @Override
    public String checkBmmc(String bmmc, String bmid) {
        // The bmid is passed to the query along with the name, and addZsSqbm passes null. Any
        // match yields 已存在; no match yields success.
        List<ZsSqbm> zsSqbms = zsSqbmMapper.checkBmmc(bmmc, bmid);
        if (CollectionUtils.isEmpty(zsSqbms)) {
            return "success";
        }
        return "已存在";
    }

    @Override
    public Object selectBmqz1ByBmid(String bmid) {
        return zsSqbmMapper.selectBmqz1ByBmid(bmid);
    }

    @Override
    public Object selectBmqz2ByBmid(String bmid) {
        return zsSqbmMapper.selectBmqz2ByBmid(bmid);
    }

    @Override
    public List<Map> getAllBms() {
        return zsSqbmMapper.getAllBms();
    }

    @Override
    public List<ZsQy> getAllQys() {
        return zsSqbmMapper.getAllQys();
    }

    /**
     * Returns TOMCAT配置错误 when certificate.bmid is blank, and success when bmid already equals it.
     * Otherwise, a record found under the default id means a default exists, so an AppException is
     * thrown. If none exists and bmid is non-blank, setDefaultBmid is called with both ids. A
     * blank bmid returns success with no change.
     */
    @Transactional
    @Override
    public String setDefault(String bmid) {
        String defaultId = AppConfig.getProperty("certificate.bmid");
        if (StringUtils.isBlank(defaultId)) {
            return "TOMCAT配置错误";
        }
        if (StringUtils.equals(bmid, defaultId)) {
            return "success";
        } else {
            ZsSqbm zsSqbm = this.getSqbmByBmId(defaultId);
            if (null != zsSqbm) {
                throw new AppException("默认部门已存在，不能重复设置");
            } else {
                if (StringUtils.isNotBlank(bmid) && !StringUtils.equals(bmid, defaultId)) {
                    zsSqbmMapper.setDefaultBmid(defaultId, bmid);
                }
                return "success";
            }
        }
    }

    /**
     * 判断默认部门是否存在
     *
     * @param bmid
     * @return
     */
    @Override
    public boolean checkMrbm(String bmid) {
        // Returns true when no department is found, so true means the department is missing. A
        // blank bmid is replaced by the certificate.bmid setting, which makes this a check for the
        // default department.
        if (StringUtils.isBlank(bmid)) {
            bmid = AppConfig.getProperty("certificate.bmid");
        }
        ZsSqbm zsSqbm = zsSqbmMapper.getSqbmByBmId(bmid);
        return null == zsSqbm;
    }

    @Override
    public String delbmqz2(String bmid) {
        // Clears bmqz2 for each non-blank comma-separated id. As in delZsSqbm, an id string of one
        // character or less does nothing, and success is returned in every case.
        if (bmid.length() > 1) {
            for (String bm : bmid.split(",")) {
                if (StringUtils.isNotBlank(bm)) {
                    zsSqbmMapper.deletebmqz2ByBmid(bm);
                }
            }
        }
        return "success";
    }

    /**
     * 根据条件获取部门信息
     *
     * @param map
     * @return
     */
    @Override
    public List<ZsSqbm> getZsSqbmByMap(Map map) {

        return zsSqbmMapper.getZsSqbmByMap(map);
    }

    /**
     * 查询部门信息，不封装签章
     *
     * @param map
     * @return
     */
    @Override
    public List<ZsSqbm> getZsSqbmWithOutQz(Map map) {
        return zsSqbmMapper.getZsSqbmWithOutQz(map);
    }


    /**
     * 保存部门
     *
     * @param zsSqbm
     */
    @Override
    public void saveZsSqbmByBmid(ZsSqbm zsSqbm) {
        // Without a bmid nothing is saved; otherwise bmid is given to saveOrUpdate as the key.
        if (StringUtils.isNotBlank(zsSqbm.getBmid())) {
            entityMapper.saveOrUpdate(zsSqbm, zsSqbm.getBmid());
        }
    }

    /**
     * 删除部门
     *
     * @param bmid
     */
    @Override
    public void delZsSqbmByBmid(String bmid) {
        if (StringUtils.isNotBlank(bmid)) {
            // Empty pieces such as the middle of "a,,b" are skipped. The other ids are deleted one
            // by one by primary key, without the default and open-item checks of delZsSqbm.
            String ids[] = bmid.split(",");
            for (String id : ids) {
                if (StringUtils.isNotBlank(id)) {
                    entityMapper.deleteByPrimaryKey(ZsSqbm.class, id);
                }
            }
        }
    }

    /**
     * 部门名称查询部门
     */
    @Override
    public ZsSqbm getZsSqbmByBmmc(String bmmc) {
        // A blank name returns null without querying.
        if (StringUtils.isBlank(bmmc)) {
            return null;
        }
        return zsSqbmMapper.getZssqbmBmmc(bmmc);
    }

    /**
     * 获取全部县市区
     *
     * @return
     */
    @Override
    public List<Map<String, String>> getAllXzq() {
        return zsSqbmMapper.getAllXzq();
    }
}

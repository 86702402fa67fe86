/*
 * Manages login users (ZsRy rows) and their role links through ZsRyMapper and the generic
 * EntityMapper. Adds check the login name with checkDlm before inserting, under a lock held until
 * the surrounding transaction ends. Deletes, updates and status toggles are synchronized on the
 * service instance. Uploaded digital-certificate files are read into the map under dzqz before the
 * mapper call. Role ids arrive as one string joined by $, and the write methods answer with
 * "success" or an error text.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJsMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsRyMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRyJsRel;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ZsRyServiceImpl implements ZsRyService {
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    ZsRyMapper zsRyMapper;
    @Autowired
    private ZsJsMapper zsJsMapper;

    /**
     * Serializes addZsRy calls, so two adds of the same name cannot both pass checkDlm before
     * either one inserts.
     */
    private final ReentrantLock addLock = new ReentrantLock();

    /**
     * Locks only when transaction synchronization is active and unlocks in afterCompletion, after
     * commit or rollback; with no active transaction no lock is taken.
     */
    private void holdAddLockUntilCompletion() {
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            addLock.lock();
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCompletion(int status) {
                    addLock.unlock();
                }
            });
        }
    }


    @Override
    @Transactional
    public String addZsRy(Map map, MultipartFile file) {
        holdAddLockUntilCompletion();
        // The map must hold a non-null dlm; an existing name returns "已存在" and nothing is
        // inserted.
        String checkMsg = checkDlm(map.get("dlm").toString());
        if (!StringUtils.equals(checkMsg, "success")) {
            return checkMsg;
        }
        try {
            //数字证书
            if (file != null && !file.isEmpty()) {
                // dzqz is set only for a non-empty upload; otherwise the map carries no dzqz key.
                map.put("dzqz", FileCopyUtils.copyToByteArray(file.getInputStream()));
            }
            //登录人保存
            zsRyMapper.insertZsry(map);
        } catch (IOException e) {
            // A read failure returns its message before the insert runs, so no row is written.
            e.printStackTrace();
            return e.getMessage();
        }
        return "success";
    }

    @Override
    @Transactional
    public synchronized String delZsRy(String dlm) {
        // Input of one character or less is ignored; otherwise it is split on commas with blank
        // items skipped, so "a,,b" deletes a and b.
        if (dlm.length() > 1) {
            String[] dlms = dlm.split(",");
            for (String dlmItem : dlms) {
                if (StringUtils.isNotBlank(dlmItem)) {
                    zsRyMapper.deleteZsry(dlmItem);
                }
            }
        }

        return "success";
    }

    @Override
    @Transactional
    public synchronized String updZsRy(Map map, MultipartFile file) {
        String back = "success";

        try {
            // Without a non-empty file the map has no dzqz, and what happens to the stored
            // certificate is left to updateZsryByDlm.
            if (file != null && !file.isEmpty()) {
                map.put("dzqz", FileCopyUtils.copyToByteArray(file.getInputStream()));
            }
            //登录人修改
            zsRyMapper.updateZsryByDlm(map);
        } catch (IOException e) {
            e.printStackTrace();
            return e.getMessage();
        }
        return back;
    }

    @Override
    public synchronized String chaZsRy(String dlm, String ryzt) {
        Map<String, String> paraMap = new HashMap<String, String>(2);
        paraMap.put("dlm", dlm);
        // Flips the status: "0" becomes "1", and any other value, null included, becomes "0".
        paraMap.put("ryzt", "0".equals(ryzt) ? "1" : "0");
        try {
            zsRyMapper.updateRyztByDlm(paraMap);
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
        return "success";
    }

    @Override
    public String checkDlm(String dlm) {
        Example example = new Example(ZsRy.class);
        example.createCriteria().andEqualTo("dlm", dlm);
        List<ZsRy> zsRys = entityMapper.selectByExample(example);
        // Callers compare the result against "success"; "已存在" means the name is already taken.
        if (CollectionUtils.isEmpty(zsRys)) {
            return "success";
        } else {
            return "已存在";
        }
    }

    @Override
    public Object selectDzqzByDlm(String dlm) {
        return zsRyMapper.selectDzqzByDlm(dlm);

    }

    @Override
    @Transactional
    public String deleteRyjs(String dlm, String jsid) {
        // Splits on a literal $, escaped because split takes a regex, so "r1$r2" gives r1 and r2;
        // unlike insertRyjs, empty pieces are passed on.
        String[] jsids = jsid.split("\\$");
        Map<String, Object> paraMap = new HashMap<String, Object>(2);
        List<String> jsidss = Arrays.asList(jsids);
        paraMap.put("dlm", dlm);
        paraMap.put("jsids", jsidss);
        zsRyMapper.deleteRyjs(paraMap);

        return "success";
    }

    @Override
    public void deleteZsryByBmid(String ssbm) {
        zsRyMapper.deleteZsryByBmid(ssbm);
    }

    @Override
    public String insertRyjs(String dlm, String jsid) {
        List<ZsRyJsRel> zsRyJsRels = new ArrayList<ZsRyJsRel>();
        ZsRyJsRel zsRyJsRel;
        String[] jsids = jsid.split("\\$");
        for (String js : jsids) {
            zsRyJsRel = new ZsRyJsRel();
            // Blank ids are skipped, and each link gets a new relid from UUIDGenerator.generate18.
            if (StringUtils.isNotBlank(js)) {
                zsRyJsRel.setDlm(dlm);
                zsRyJsRel.setJsid(js);
                zsRyJsRel.setRelid(UUIDGenerator.generate18());
                zsRyJsRels.add(zsRyJsRel);
            }
        }
        // The batch save runs only when at least one id remains.
        if (CollectionUtils.isNotEmpty(zsRyJsRels)) {
            entityMapper.batchSaveSelective(zsRyJsRels);
        }
        return "success";
    }

    @Override
    public ZsRy getRyBydlm(String dlm) {
        return zsRyMapper.getRyBydlm(dlm);
    }

    @Override
    public List<ZsRy> getDlrsByBmid(String bmid) {
        return zsRyMapper.getDlrsByBmid(bmid);
    }

    @Override
    public boolean checkCurrUser(String dlm, String jd) {
        List<Map<String, String>> users = zsRyMapper.getAllJdsByDlm(dlm);
        boolean result = false;
        if (CollectionUtils.isNotEmpty(users)) {
            for (Map<String, String> user : users) {
                // Matches by substring: jd "J01,J02" contains JDID "J01", so the user counts as
                // current; a null JDID or JDMC never matches.
                if (StringUtils.indexOf(jd, user.get("JDID")) > -1 || StringUtils.indexOf(jd, user.get("JDMC")) > -1) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<Map<String, String>> getAllJdsByDlm(String dlm) {
        // Uses getAllDlJdsByDlm, a different query from the getAllJdsByDlm that checkCurrUser
        // uses.
        return zsRyMapper.getAllDlJdsByDlm(dlm);
    }

    /**
     * @param dlm 登录名
     * @param adminJsid 管理员角色id，为空时取配置
     * @name isAdmin
     * @desc 判断登录人是否为管理员
     */
    @Override
    public boolean isAdmin(String dlm, String adminJsid) {
        boolean result = false;
        // A blank dlm returns false without querying; a blank adminJsid falls back to the
        // role.admin setting, and any matching count above zero means admin.
        if (StringUtils.isNotBlank(dlm)) {
            if (StringUtils.isBlank(adminJsid)) {
                adminJsid = AppConfig.getProperty("role.admin");
            }
            int count = zsRyMapper.checkIsAdmin(dlm, adminJsid);
            if (count > 0) {
                result = true;
            }
        }
        return result;
    }

}

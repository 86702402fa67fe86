/*
 * Manages role records (ZsJs) and their jdid links stored through ZsJdMapper. Add, update and
 * delete run under the instance monitor and return "success" or the exception message instead of
 * throwing. updateJds replaces a role's links inside a transaction while holding jdsLock, which is
 * released only when that transaction completes, so concurrent replacements run one after another.
 * checkJsmc and the read methods take no lock.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJdMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJsMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;
import cn.syvatec.realestate.supervise.certificate.service.ZsJsService;

import com.gtis.common.util.UUIDGenerator;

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

/**
 * @description: 角色信息
 **/
@Service
public class ZsJsServiceImpl implements ZsJsService {

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    ZsJdMapper zsJdMapper;

    @Autowired
    private ZsJsMapper zsJsMapper;

    /**
     * Held from the start of updateJds until its transaction commits or rolls back, not merely
     * until the method returns, so a second replacement cannot interleave with uncommitted deletes
     * and inserts.
     */
    private final ReentrantLock jdsLock = new ReentrantLock();

    /**
     * Needs an active transaction with synchronization enabled; otherwise registerSynchronization
     * throws and the catch releases the lock before rethrowing so it is not left held.
     */
    private void lockJdsUntilCompletion() {
        jdsLock.lock();
        try {
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCompletion(int status) {
                    // Runs after both commit and rollback, on the thread that took the lock.
                    jdsLock.unlock();
                }
            });
        } catch (RuntimeException e) {
            jdsLock.unlock();
            throw e;
        }
    }

    @Override
    public synchronized String addZsJs(ZsJs zsJs) {
        try {
            // The same saveOrUpdate call keyed by jsid serves both addZsJs and updZsJs.
            entityMapper.saveOrUpdate(zsJs, zsJs.getJsid());
            return "success";
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }


    @Override
    public synchronized String delZsJs(String jsids) {
        try {
            // For "a,,b" the empty piece is skipped and two deletes run; on the first failure its
            // message is returned and later ids are not attempted.
            for (String jsid : jsids.split(",")) {
                if (StringUtils.isNotBlank(jsid)) {
                    entityMapper.deleteByPrimaryKey(ZsJs.class, jsid);
                }
            }
            return "success";
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }

    }

    @Override
    public synchronized String updZsJs(ZsJs zsJs) {
        try {
            entityMapper.saveOrUpdate(zsJs, zsJs.getJsid());
            return "success";
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    @Override
    public String checkJsmc(ZsJs zsJs) {
        Example example = new Example(ZsJs.class);
        example.createCriteria().andEqualTo("jsmc", zsJs.getJsmc());
        List<ZsJs> zsJses = entityMapper.selectByExample(example);
        if (CollectionUtils.isEmpty(zsJses)) {
            return "success";
        }
        // Only the first match is compared, so keeping a role's own name passes while a name held
        // by another jsid fails.
        if (CollectionUtils.isNotEmpty(zsJses) && StringUtils.equals(zsJses.get(0).getJsid(), zsJs.getJsid())) {
            return "success";
        }
        return "已存在";
    }


    @Override
    public List<Map> getAllJds(String jsid) {
//        1.获取拥有角色id的菜单id：jsid
        return zsJdMapper.getAllJds(jsid);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateJds(String[] jdidss, String jsid) {
        lockJdsUntilCompletion();
        //1删除该角色原有的关联
        zsJdMapper.deleteJds(jsid);
        //2.添加新的关联
        Map<String, String> paraMap = new HashMap<>(3);
        // Blank ids are skipped and each kept id gets a fresh relid; a null array throws, rolling
        // back the delete.
        for (String jdid : jdidss) {
            if (StringUtils.isNotBlank(jdid)) {
                paraMap.put("jdid", jdid);
                paraMap.put("jsid", jsid);
                paraMap.put("relid", UUIDGenerator.generate18());
                zsJdMapper.updateJds(paraMap);
            }
        }
    }

    @Override
    public List<ZsJs> getUserHasRole(String dlm) {
        return zsJsMapper.getUserHasRole(dlm);
    }
}

/*
 * Deletes, in one transaction, the records whose ids are in dlids, passing dlm to the mapper under
 * the key cjr. It returns the constant "success" whenever the delete returns without throwing.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsDlMapper;
import cn.syvatec.realestate.supervise.certificate.service.ZsDlService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 证书管理(代理)相关服务实现类
 */
@Service
public class ZsDlServiceImpl implements ZsDlService {

    @Autowired
    private ZsDlMapper zsDlMapper;

    @Override
    @Transactional
    public String delDlrByDlids(String dlm, List<String> dlids) {
        // The mapper gets its arguments only through this map, by the keys cjr and dlids, so those
        // key names must stay as they are.
        Map<String, Object> paraMap = new HashMap<>(2);
        paraMap.put("cjr", dlm);
        paraMap.put("dlids", dlids);
        zsDlMapper.deleteZsDls(paraMap);
        return "success";
    }
}

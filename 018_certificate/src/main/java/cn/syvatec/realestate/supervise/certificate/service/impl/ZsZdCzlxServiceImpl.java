/*
 * Returns the full operation-type dictionary as rows of string maps, read through ZsZdCzlxMapper
 * with no filtering.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsZdCzlxMapper;
import cn.syvatec.realestate.supervise.certificate.service.ZsZdCzlxService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZsZdCzlxServiceImpl implements ZsZdCzlxService{
    @Autowired
    ZsZdCzlxMapper zsZdCzlxMapper;
    /**
     * 获取所有操作类型字典
     * @return
     */
    @Override
    public List<Map<String, String>> getAllZsZdCzlx() {
        return zsZdCzlxMapper.getAllZsZdCzlx();
    }
}

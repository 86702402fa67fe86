/*
 * Looks up JgGzxx records for one check type by passing jcType to JgGzxxMapper.getGzxxByjcType and
 * returning the mapper's list as is.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.JgGzxxMapper;
import cn.syvatec.realestate.supervise.platform.model.JgGzxx;
import cn.syvatec.realestate.supervise.platform.service.JgGzxxService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按检查类型查询信息的服务实现类
 */

@Service
public class JgGzxxServiceImpl implements JgGzxxService {

    @Autowired
    JgGzxxMapper jgGzxxMapper;

    @Override
    public List<JgGzxx> getGzxxByjcType(String jcType) {
        return jgGzxxMapper.getGzxxByjcType(jcType);
    }
}

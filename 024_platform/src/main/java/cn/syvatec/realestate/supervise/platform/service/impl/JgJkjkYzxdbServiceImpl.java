/*
 * Spring service that hands the caller's search map unchanged to JgJkjkYzxdbMapper and returns the
 * mapper's rows. Neither method checks or reshapes anything, so any paging or filtering depends
 * only on the keys the caller puts in searchData.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.JgJkjkYzxdbMapper;
import cn.syvatec.realestate.supervise.platform.service.JgJkjkYzxdbService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JgJkjkYzxdbServiceImpl implements JgJkjkYzxdbService{
    @Autowired
    private JgJkjkYzxdbMapper jgJkjkYzxdbMapper;

    @Override
    public List<Map<String, String>> getcheckResult(Map<String,String> searchData) {
        return jgJkjkYzxdbMapper.getcheckResultByPage(searchData);
    }

	@Override
	public List<Map<String, String>> getInterfaceMonitorDataByPage(Map<String, String> searchData) {
		return jgJkjkYzxdbMapper.getInterfaceMonitorDataByPage(searchData);
	}
}

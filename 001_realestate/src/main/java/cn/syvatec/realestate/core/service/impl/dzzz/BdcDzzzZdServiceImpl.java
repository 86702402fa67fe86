/*
 * Fetches the dictionary entries of one type from the BdcDzzzZd table through its mapper, passing
 * the type as the only query parameter.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzZdMapper;
import cn.syvatec.realestate.core.model.domain.BdcDzzzZdDo;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzZdService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzZdServiceImpl implements BdcDzzzZdService {

    @Autowired
    private BdcDzzzZdMapper bdcDzzzZdMapper;

    @Override
    public List<BdcDzzzZdDo> initDzzzZd(String type) {
        // The type is added without a blank check, so a null type is passed on as is.
        Map map = new HashMap(2);
        map.put("type", type);
        return bdcDzzzZdMapper.queryBdcDzzzZdDoByMap(map);
    }
}

/*
 * Returns, as a JSON body, the rows that ZdDataMapper.getDjlxSxData yields.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.ZdDataMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/zdData")
public class ZdDataController {

    @Autowired
    private ZdDataMapper zdDataMapper;

    /**
     * 获取登记类型的审项关联数据
     */
    @RequestMapping("/getDjlxSxList")
    @ResponseBody
    public List<Map<String,String>> getDjlxSxList(){
        // The mapper's list is returned as is, with no filtering or conversion.
        return zdDataMapper.getDjlxSxData();
    }
}

/*
 * Serves a lookup under /ycjqcx by name, ID type, ID number and area through
 * YcRealTimeQueryService. The lookup pages the full result in memory and wraps it with a code and
 * a message. An export endpoint runs the same lookup without paging and writes the result out, and
 * two further endpoints return plain lookup lists.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.YcRealTimeQueryService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/ycjqcx")
public class YcRealTimeQueryController extends BaseInfoController {
    private static final Logger LOGGER = LoggerFactory.getLogger(YcRealTimeQueryController.class);

    @Autowired
    private YcRealTimeQueryService ycRealTimeQueryService;
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Log(decription = "盐城-精确查询")
    @ResponseBody
    @RequestMapping(value = "/getRealTimeTable", method = RequestMethod.POST)
    public Object getRealTimeTable(String xm, String zjzl, String zjhm, String qhdm, int page, int rows, HttpServletRequest request) {
        // Starts as code 0000/success; any exception during the query or the slicing switches it
        // to 9999/fail and keeps whatever total was already put.
        Map<String,Object> result=new HashMap<>();
        result.put("code", "0000");
        result.put("msg","success");
        try {
            //获取详细信息
            List<Map<String,Object>> list=ycRealTimeQueryService.queryRealTime(xm,zjzl,zjhm,qhdm);
            // total is the full count before slicing.
            result.put("total", list.size());
            // page is 1-based. With 23 rows and rows=10, page 2 takes indices 10 to 20, page 3
            // takes 20 to 23, and page 4 gets an empty list. Page 0 gives a negative start, which
            // subList rejects, ending in code 9999.
            if (list.size() >= page * rows) {
                list = list.subList((page - 1) * rows, page * rows);
            } else if (list.size() >= (page - 1) * rows) {
                list = list.subList((page - 1) * rows, list.size());
            } else {
                list = new ArrayList<>();
            }
            result.put("data", list);
        } catch (Exception e) {
            LOGGER.error("Exception:{}", e.getMessage());
            result.put("code", "9999");
            result.put("msg", "fail");
        }
        return result;
    }


    @RequestMapping("/ycJqcxExport")
    public void bdcdyExport(HttpServletResponse response,String xm,String zjzl,String zjhm, String qhdm, HttpServletRequest request) throws IOException {
        // The export repeats the query with no paging, and the operation is logged only after the
        // export call returns normally.
        List<Map<String,Object>> list= ycRealTimeQueryService.queryRealTime(xm,zjzl,zjhm,qhdm);
        ycRealTimeQueryService.ycJqcxExport(response,list);
        OperationalLogUtil.log(request, "1", "盐城精确查询", "综合监管系统");
    }

    @RequestMapping("/getZjzlList")
    @ResponseBody
    public List<Map<String,Object>> getZjzlList(){
        return zdObjectMapper.getZjzl();
    }

    @RequestMapping("/getGxJgcczdRel")
    @ResponseBody
    public List<Map<String,Object>> getGxJgcczdRel(){
        return ycRealTimeQueryService.queryGxJgcczdRel();
    }
}

/*
 * Serves the seizure-record query in pages and exports the same query to Excel. The export runs
 * the paging query with the caller's map, turns each record into an ordered map of labelled
 * columns, and decodes the type and status codes into labels. When the query returns nothing, one
 * blank row is written instead.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.QueryCfcxMapper;
import cn.syvatec.realestate.supervise.platform.model.BdcBaCfcx;
import cn.syvatec.realestate.supervise.platform.service.QueryCfcxService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 查封查询实现类
 **/
@Service
public class QueryCfcxServiceImpl implements QueryCfcxService {
    @Autowired
    private QueryCfcxMapper queryCfcxMapper;
    @Override
    public List<BdcBaCfcx> getCfcxByPage(Map map) {
        // The map is passed to the mapper as-is, so its keys must match the parameters that query
        // expects.
        return queryCfcxMapper.getCfcxByPage(map);
    }

    @Override
    public void cfcxExport(HttpServletResponse response, Map map) throws IOException {
        // The export reuses the paging query, so it writes only the records the paging parameters
        // in map select.
        List<BdcBaCfcx> list = queryCfcxMapper.getCfcxByPage(map);
        List<Map<String, String>> list2 = new ArrayList<>();
        if(!list.isEmpty()){
            for (BdcBaCfcx cfcx:list) {
                // Insertion order fixes the column order in the sheet, and seven entries are added
                // per record.
                Map<String, String> map2 = new LinkedHashMap<>(7);
                map2.put("不动产单元号",cfcx.getBdcdyh());
                map2.put("坐落",cfcx.getZl());
                map2.put("查封文号",cfcx.getCfwh());
                // Type codes 1 to 4 are turned into labels; any other code, including null,
                // becomes an empty cell.
                if("1".equals(cfcx.getCflx())){
                    map2.put("查封类型","查封");
                }else if("2".equals(cfcx.getCflx())){
                    map2.put("查封类型","轮候查封");
                }else if("3".equals(cfcx.getCflx())){
                    map2.put("查封类型","预查封");
                }else if("4".equals(cfcx.getCflx())){
                    map2.put("查封类型","轮候预查封");
                }else {
                    map2.put("查封类型","");
                }
                map2.put("查封机关",cfcx.getCfjg());
                // Status code 1 means current and 2 means historical; anything else becomes empty.
                if("1".equals(cfcx.getQszt())){
                    map2.put("权属状态","现势");
                }else if("2".equals(cfcx.getQszt())){
                    map2.put("权属状态","历史");
                }else {
                    map2.put("权属状态","");
                }
                map2.put("行政区",cfcx.getQhmc());
                list2.add(map2);
            }
        }else {
            // An empty result still produces one blank row, with the same seven keys in the same
            // order as filled rows.
            Map<String, String> map2 = new LinkedHashMap<>(7);
            map2.put("不动产单元号","");
            map2.put("坐落","");
            map2.put("查封文号","");
            map2.put("查封类型","");
            map2.put("查封机关","");
            map2.put("权属状态","");
            map2.put("行政区","");
            list2.add(map2);
        }
        // Writes the rows to the response under the title "查封查询列表".
        ExportUtils.ExportExcel(response, "查封查询列表", list2);
    }
}

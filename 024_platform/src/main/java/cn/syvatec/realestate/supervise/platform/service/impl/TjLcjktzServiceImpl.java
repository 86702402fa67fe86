/*
 * Reads uploaded spreadsheets and serves the ledger, node and chart data of the flow-monitoring
 * pages. Paged lists pass their mapper statement name as a string to Repo.selectPaging, so
 * renaming getLcjktzByPage or getLcNodeByPage fails only at runtime. The remaining methods call
 * TjLcjktzMapper directly, and getData runs getLcjktzByPage without paging.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.dao.TjLcjktzMapper;
import cn.syvatec.realestate.supervise.platform.service.TjLcjktzService;
import cn.syvatec.realestate.supervise.platform.utils.CellFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Flow-monitoring ledger (流程监控台账): ledger rows of TjLcjktzMapper.getLcjktzByPage, node
 * workloads of getLcNodeByPage, and the three pie charts of the ledger page.
 */
@Service
public class TjLcjktzServiceImpl implements TjLcjktzService {
    private static final Logger LOGGER = LoggerFactory.getLogger(TjLcjktzServiceImpl.class);

    @Autowired
    private TjLcjktzMapper tjLcjktzMapper;
    /**
     * Runs mapper statements by id with paging.
     */
    @Autowired
    private Repo repo;

    /**
     * Cell texts of the first sheet, one array per row; an unreadable file gives an empty list.
     */
    @Override
    public List<String[]> getExcelData(MultipartFile file) {
        List<String[]> result = new ArrayList<>();
        try (InputStream is = file.getInputStream()) {
            Workbook workbook = WorkbookFactory.create(is);
            // Only the first sheet is read, and only the two exceptions below are caught; any
            // other error reaches the caller.
            Sheet sheet = workbook.getSheetAt(0);
            // POI iterates only rows that exist, so blank rows are skipped and list indexes can
            // drift from sheet row numbers.
            for (Row row : sheet) {
                // getLastCellNum is one past the last cell, or -1 for a row without cells, which
                // becomes an empty array. For example, cells in A and C give 3.
                int cells = Math.max(row.getLastCellNum(), 0);
                String[] values = new String[cells];
                for (int i = 0; i < cells; i++) {
                    // Absent cells, such as B in that example, come back null;
                    // CellFormat.getCellValue decides their text.
                    values[i] = CellFormat.getCellValue(row.getCell(i));
                }
                result.add(values);
            }
        } catch (IOException | InvalidFormatException e) {
            // The error is logged and swallowed, so a failed read looks like an empty sheet.
            LOGGER.error("读取Excel失败", e);
        }
        return result;
    }

    /**
     * Ledger rows of one page; colData names the columns the caller edits and reaches the
     * statement as "colData".
     */
    @Override
    public List<Map<String, Object>> getLcjktzDataByParam(List<String> colData, Pageable pageable) {
        Map<String, Object> param = new HashMap<>();
        param.put("colData", colData);
        // Only the rows are returned; any totals the Page holds are dropped.
        Page<Map<String, Object>> page = repo.selectPaging("getLcjktzByPage", param, pageable);
        return page.getRows();
    }

    /**
     * Dictionaries of the node workload page: handling departments (bjbmList) and time limits
     * (cqsxList).
     */
    @Override
    public Map<String, Object> getLcjkZdData() {
        Map<String, Object> zdData = new HashMap<>();
        zdData.put("bjbmList", tjLcjktzMapper.getGxZdBjbm());
        zdData.put("cqsxList", tjLcjktzMapper.getCqsx());
        return zdData;
    }

    @Override
    public Page<Object> getLcjkDataByPage(Map<String, Object> pageParam, Pageable pageable) {
        return repo.selectPaging("getLcNodeByPage", pageParam, pageable);
    }

    @Override
    public List<Map<String, Object>> getBjlTjByMulDimension(Map<String, Object> paramsMap) {
        return tjLcjktzMapper.getBjlTjByMulDimension(paramsMap);
    }

    /**
     * Runs the same statement as the List overload, but the caller's map goes in as given and the
     * Page comes back typed as Object.
     */
    @Override
    public Object getLcjktzDataByParam(Map<String, Object> tableMap, Pageable pageable) {
        return repo.selectPaging("getLcjktzByPage", tableMap, pageable);
    }

    /**
     * pie1: overdue and in-time cases {cq, wcq}; pie2: cases per flow type [{lx, total}]; pie3:
     * cases per department [{bm, total}].
     */
    @Override
    public Map<String, Object> getlcjktzEchartsData(Map<String, Object> colMap) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> pie1 = new HashMap<>();
        List<Map<String, Object>> cqlData = tjLcjktzMapper.getCqlData(colMap);
        // Only the first row is used. A null or empty result becomes an empty map, so both counts
        // below are 0.
        Map<String, Object> cql = CollectionUtils.isNotEmpty(cqlData) ? cqlData.get(0) : new HashMap<String, Object>();
        // Keys are case-sensitive, so the statement must alias CQ and WCQ exactly. A Number such
        // as BigDecimal 12 gives 12, and a missing value gives 0.
        pie1.put("cq", MapUtils.getIntValue(cql, "CQ"));
        pie1.put("wcq", MapUtils.getIntValue(cql, "WCQ"));
        resultMap.put("pie1", pie1);
        resultMap.put("pie2", toPie(tjLcjktzMapper.getLcblData(colMap), "LX", "lx"));
        resultMap.put("pie3", toPie(tjLcjktzMapper.getBjlData(colMap), "BM", "bm"));
        return resultMap;
    }

    /**
     * Copies the label from column to key and TOTAL to total: {LX: A, TOTAL: 5} with LX and lx
     * gives {lx: A, total: 5}. A missing TOTAL gives 0, and a null list gives an empty one.
     */
    private List<Map<String, Object>> toPie(List<Map<String, Object>> rows, String column, String key) {
        List<Map<String, Object>> pie = new ArrayList<>();
        if (rows != null) {
            for (Map<String, Object> row : rows) {
                Map<String, Object> item = new HashMap<>();
                item.put(key, row.get(column));
                item.put("total", MapUtils.getIntValue(row, "TOTAL"));
                pie.add(item);
            }
        }
        return pie;
    }

    /**
     * All ledger rows for the filters, unpaged (the export).
     */
    @Override
    public List<Map<String, Object>> getData(Map<String, Object> params) {
        return tjLcjktzMapper.getLcjktzByPage(params);
    }
}

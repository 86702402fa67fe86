/*
 * Manages printing-vendor records and exports the number-range list. Most methods hand their
 * arguments to one ZsCydwMapper call. exportHdgl works differently: it reads range rows from
 * ZsSqxxMapper and turns each into a map keyed by header text. ExcelExportUtil then writes that
 * map list as a workbook straight into the HTTP response.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsCydwMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsQy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsZbwj;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.utils.ExcelExportUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 承印（查样）单位
 */
@Service
public class ZsCydwServiceImpl implements ZsCydwService {
    /**
     * 号段导出的列：表头与号段列表（getHdglByPage）的列
     */
    private static final List<String> HDGL_HEAD = Arrays.asList("申请编号", "订购单位", "承印单位", "证书起始号", "证书结束号",
            "证书数量", "证明起始号", "证明结束号", "证明数量", "订购日期");
    /**
     * HDGL_COLUMNS pairs with HDGL_HEAD by index: the i-th key fills the i-th header. Both lists
     * must keep the same length and order. If HDGL_COLUMNS becomes shorter, exportHdgl throws
     * IndexOutOfBoundsException. If it becomes longer, the extra keys are silently ignored.
     */
    private static final List<String> HDGL_COLUMNS = Arrays.asList("SQBH", "BMMC", "CYDWMC", "ZSQSHD", "ZSJSHD",
            "ZSSQSLDY", "ZMQSHD", "ZMJSHD", "ZMSQSL", "SQSJ");

    @Autowired
    private ZsCydwMapper zsCydwMapper;
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;

    @Override
    public ZsCydw getCydwByFzqy(String fzqy, String dwbm) {
        return zsCydwMapper.getCydwByFzqy(fzqy, dwbm);
    }

    @Override
    public ZsCydw getCydwByCydwbm(String cydwbm) {
        return zsCydwMapper.getCydwByCydwbm(cydwbm);
    }

    @Override
    public int addCydw(ZsCydw cydw) {
        return zsCydwMapper.addCydw(cydw);
    }

    @Override
    public int updateCydw(ZsCydw cydw) {
        return zsCydwMapper.updateCydw(cydw);
    }

    @Override
    public int deleteByDwbm(String dwbm) {
        return zsCydwMapper.deleteByDwbm(dwbm);
    }

    @Override
    public Map<String, String> getCydwByDwbm(String dwbm) {
        return zsCydwMapper.getCydwByDwbm(dwbm);
    }

    @Override
    public List<ZsQy> getFzqyList() {
        return zsCydwMapper.getFzqyList();
    }

    @Override
    public List<String> queryCynf() {
        return zsCydwMapper.queryCynf();
    }

    @Override
    public int queryCydwByFzqyCynf(String fzqy, String cynf, String dwbm, String cydwbm) {
        // Returns a count, not a record. The test expects 1 for a window inside a vendor's
        // printing period and 0 for a window in the following year.
        return zsCydwMapper.queryCydwByFzqyCynf(fzqy, cynf, dwbm, cydwbm);
    }

    @Override
    public List<ZsCydw> getZsCydwByMap(Map map) {
        return zsCydwMapper.getZsCydwByMap(map);
    }

    /**
     * 号段列表（条件同列表页：cydw、sqbh、dgdw 或申请编号 sqbhlist）导出为 Excel
     */
    @Override
    public void exportHdgl(Map<String, Object> params, HttpServletResponse response, UserAuthDTO user) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        // params goes to the mapper unchanged, so the export uses the same filters as the list
        // page.
        for (Map<?, ?> hdgl : zsSqxxMapper.getHdglByPage(params)) {
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < HDGL_HEAD.size(); i++) {
                // A key missing from a row reads as null, just like a null value, and both become
                // an empty cell.
                Object value = hdgl.get(HDGL_COLUMNS.get(i));
                // String.valueOf gives the default text of whatever the mapper returned; for
                // example, a BigDecimal 10 becomes "10".
                row.put(HDGL_HEAD.get(i), value == null ? "" : String.valueOf(value));
            }
            rows.add(row);
        }
        // startRow 2 puts the title in row 0, the header in row 1 and data from row 2 onwards.
        ExcelExportUtil.exportExcel(rows, "号段信息", HDGL_HEAD, 2, response);
    }

    @Override
    public List<ZsCydw> getAllCydws() {
        return zsCydwMapper.getAllCydws();
    }

    /**
     * 单位编码已有承印单位时为 "fail"，否则为 "success"（同 checkCydwMc）
     */
    @Override
    public String checkZsCydw(String cydwbmGrid) {
        // Only existence is tested: any row found for the code gives "fail", whatever its
        // contents.
        return zsCydwMapper.getCydwByCydwbm(cydwbmGrid) != null ? "fail" : "success";
    }

    @Override
    public void saveZscydw(ZsCydw cydw) {
        // The insert count is dropped, so callers cannot tell how many rows were written.
        zsCydwMapper.addCydw(cydw);
    }

    @Override
    public void delZscydw(String cydwbm) {
        zsCydwMapper.deleteByDwbm(cydwbm);
    }

    @Override
    public List<ZsZbwj> queryZbwj() {
        return zsCydwMapper.queryZbwj();
    }

    @Override
    public void deleteZbwj(String cydwbm) {
        zsCydwMapper.deleteZbwj(cydwbm);
    }

    @Override
    public List<Map<String, String>> getQycs() {
        return zsCydwMapper.getQycs();
    }
}

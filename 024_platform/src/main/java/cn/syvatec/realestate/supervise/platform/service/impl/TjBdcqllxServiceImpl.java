/*
 * Turns a filtered query of real-estate unit rows into an Excel download with six fixed columns.
 * The mapper rows are raw column maps; owner names in QLRMC are decrypted with SM4 or AES, chosen
 * by a static flag, and other columns are copied or blanked. The SM4 connection is opened before
 * the row loop and closed in the finally block, and only when the flag is set. An empty result
 * still exports one blank row. Any failure while building rows aborts the export as an
 * IOException.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcqllxMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqllxService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjBdcqllxServiceImpl implements TjBdcqllxService {


    /**
     * Field-injected mapper; the export and getQlr both use it, passing the caller's map on
     * unchanged.
     */
    @Autowired
    TjBdcqllxMapper tjBdcqllxMapper;

    @Override
    public List<Map<String, Object>> getBdcqllxByPage(Map<String, String> params) {
        return null;
    }

    @Override
    public void bdcxmExport(HttpServletResponse response, Map map) throws IOException{
        // Each row is a column-name map, read below by the upper-case keys BDCDYH, QLRMC, ZL,
        // SLSJ, SQLX and QHMC.
        List<Map<String, Object>> bdcxmlist = tjBdcqllxMapper.getBdcqllxByPage(map);

        // LinkedHashMap keeps insertion order, so every row lists its six columns in the same
        // sequence; the capacity of 5 is only an initial size.
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>(5);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        if(bdcxmlist.size()!=0) {
            try {
                // The flag is read again for every name, so one call decrypts all names with the
                // same algorithm.
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                // Any exception thrown inside this loop lands in the catch below. That ends the
                // loop and is rethrown as an IOException, so nothing is exported.
                for (int i = 0; i < bdcxmlist.size(); i++) {
                    Map<String, String> map2 = new LinkedHashMap<String, String>();
                    map2.put("不动产单元号", bdcxmlist.get(i).get("BDCDYH").toString());
                    if (bdcxmlist.get(i).get("QLRMC") != null) {

                        String qlr = bdcxmlist.get(i).get("QLRMC").toString();

                        // A comma marks several encrypted names. For example "a,,b" splits to "a",
                        // "" and "b"; the blank piece is skipped and the result is ",A,B" before
                        // the leading comma is cut.
                        if(StringUtils.contains(qlr,",")){
                            String[] qlrs = qlr.split(",");
                            String qlrmc = "";

                            for(String qlrTemp:qlrs){
                                if(StringUtils.isNotBlank(qlrTemp)){
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                    }else{
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                    }
                                    qlrmc +=","+qlrTemp;
                                }
                            }
                            // The guard covers input such as ",", which splits to no pieces and
                            // leaves qlrmc empty, so there is no leading comma to remove.
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1,qlrmc.length());
                            map2.put("权利人", qlrmc);

                        }else{
                            // A value without a comma is treated as a single encrypted name and
                            // decrypted whole.
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                map2.put("权利人", qlrmc);
                            }else{
                                String qlrmc = AESDecryptUtil.decrypt(qlr);
                                map2.put("权利人", qlrmc);

                            }
                        }

                    } else {
                        map2.put("权利人", "");
                    }
                    if (bdcxmlist.get(i).get("ZL") != null) {
                        map2.put("坐落", bdcxmlist.get(i).get("ZL").toString());
                    } else {
                        map2.put("坐落", "");
                    }
                    // SLSJ is cast straight to Date and formatted as a four-digit year, month and
                    // day joined by dashes.
                    Date date = (Date) bdcxmlist.get(i).get("SLSJ");
                    String djsj = formatter.format(date);
                    map2.put("登记时间", djsj);
                    if (null != bdcxmlist.get(i).get("SQLX")) {
                        map2.put("业务类型", bdcxmlist.get(i).get("SQLX").toString());
                    } else {
                        map2.put("业务类型", "");
                    }
                    if (null != bdcxmlist.get(i).get("QHMC")) {
                        map2.put("行政区", bdcxmlist.get(i).get("QHMC").toString());
                    } else {
                        map2.put("行政区", "");
                    }
                    list2.add(map2);
                }
            }catch (Exception e){
                throw new IOException(e);
            }
            finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }


        }else{
            // With no rows, one row of empty strings under the same six keys is exported in place
            // of data.
            Map<String, String> map2 = new LinkedHashMap<String, String>(5);
            map2.put("不动产单元号", "");
            map2.put("权利人", "");
            map2.put("坐落", "");
            map2.put("登记时间", "");
            map2.put("业务类型", "");
            map2.put("行政区", "");
            list2.add(map2);
        }
        ExportUtils.ExportExcel(response, "不动产项目列表", list2);
    }

    @Override
    public List<Map<String, Object>> getQlr(Map<String, Object> params) {
        // Passes the map to the mapper's getQlr and returns its rows unchanged.
        return tjBdcqllxMapper.getQlr(params);
    }
}

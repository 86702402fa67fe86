/*
 * Builds an Excel export of real-estate project rows. bdcxmExport loads rows through the mapper
 * and refreshes each row's rights-holder names through getQlr. It decrypts those names with SM4 or
 * AES, chosen by NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4, and maps each row to six ordered Chinese
 * column keys before handing the list to ExportUtils. When the SM4 flag is set, a
 * business-database connection is opened before the row loop and closed in a finally block, so
 * every SM4 decrypt call runs between getConnect and getClose.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcxmMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcxmService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjBdcxmServiceImpl implements TjBdcxmService {

    @Autowired
    TjBdcxmMapper tjBdcxmMapper;

    @Override
    public  List<Map<String, Object>> getBdcxmByPage(Map<String, String> params) {
        return null;
    }

    @Override
    public void bdcxmExport(HttpServletResponse response, Map map) throws IOException {
        // The caller's map goes straight to the mapper query, and each returned row is later
        // changed in place when its QLRMC is overwritten.
        List<Map<String, Object>> bdcxmlist = tjBdcxmMapper.getBdcxmByPage(map);
        List<Map<String, String>> list2 = new ArrayList<>(5);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        String BDCDYH="BDCDYH";
        String YWH="YWH";

        // An empty result still yields one all-blank row in the else branch, so the exported list
        // is never empty and always carries the same six keys.
        if(bdcxmlist.size() != 0){
            try {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    //连接业务数据库
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < bdcxmlist.size(); i++) {
                    // LinkedHashMap keeps insertion order, so columns come out as put: unit
                    // number, rights holder, location, registration time, business type, district.
                    Map<String, String> map2 = new LinkedHashMap<>();
                    map2.put("不动产单元号", MapUtils.getString(bdcxmlist.get(i), BDCDYH, ""));

                    List<String> ywhs = new ArrayList<String>();
                    List<String> bdcdyhs = new ArrayList<String>();

                    Map<String,Object> param = new HashMap<String,Object>();
                    // Each holder lookup covers one row only: single-element lists holding that
                    // row's YWH and BDCDYH, either of which may be null if the row lacks the key.
                    ywhs.add(MapUtils.getString(bdcxmlist.get(i),YWH));
                    bdcdyhs.add(MapUtils.getString(bdcxmlist.get(i),BDCDYH));
                    // 查询权利人
                    if(CollectionUtils.isNotEmpty(ywhs)&&CollectionUtils.isNotEmpty(bdcdyhs)){
                        param.put("ywhs",ywhs);
                        param.put("bdcdyhs",bdcdyhs);
                        List<Map<String,Object>> qlrList = getQlr(param);
                        if(CollectionUtils.isNotEmpty(qlrList)){
                            // Only the first holder record is used; its QLRMC replaces the row's
                            // own QLRMC before the decryption below.
                            Map<String,Object> data = qlrList.get(0);
                            if(null != data.get("QLRMC")){
                                String[] name = data.get("QLRMC").toString().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int j = 0; j < name.length; j++) {
                                    sb.append(name[j]+',');
                                }
                                // Splitting and rejoining keeps the comma-separated form and trims
                                // the trailing comma, e.g. "a,b" becomes "a,b," and then "a,b"; an
                                // empty builder gives "".
                                String qlrmcs = sb.length() == 0 ? "" : sb.substring(0,sb.length()-1);
                                bdcxmlist.get(i).put("QLRMC",qlrmcs);
                            }
                        }
                    }
                    if(bdcxmlist.get(i).get("QLRMC") != null){
                        String qlr = bdcxmlist.get(i).get("QLRMC").toString();
                        //逗号分隔
                        if(StringUtils.contains(qlr, ",")){
                            // A name list holding a comma is decrypted piece by piece and
                            // rejoined; blank pieces are skipped and never decrypted.
                            String[] qlrs = qlr.split(",");
                            String qlrmc="";
                            for(String qlrTemp:qlrs){
                                if(StringUtils.isNotBlank(qlrTemp)){
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                        qlrmc += "," + qlrTemp;
                                    }else {
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                        qlrmc += "," + qlrTemp;
                                    }
                                }
                            }
                            // Every piece was appended with a leading comma, so the first
                            // character is dropped: pieces x and y decrypting to X and Y build
                            // ",X,Y", giving "X,Y".
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1,qlrmc.length());
                            map2.put("权利人",  qlrmc);
                        }else{
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                //业务解密
                                qlr = NmYwSm4DecryptUtil.decrypt(qlr);
                                map2.put("权利人",  qlr);
                            }else {
                                qlr = AESDecryptUtil.decrypt(qlr);
                                map2.put("权利人",  qlr);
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

                    // SLSJ must be a java.util.Date (a java.sql.Timestamp qualifies); any other
                    // type throws ClassCastException, which the catch turns into an IOException.
                    Date date = (Date) bdcxmlist.get(i).get("SLSJ");
                    String djsj = date != null ? formatter.format(date) : "";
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

            } catch (Exception e) {
                // Any failure in the loop, including a decrypt error, aborts the whole export with
                // the cause kept, so ExportExcel is never reached with a partial list.
                throw new IOException("Failed to build the project export rows", e);
            }  finally{
                // Guarded by the same flag as getConnect, so the connection is closed whether the
                // loop finished or threw.
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    //关闭业务数据库
                    NmYwSm4DecryptUtil.getClose();
                }
            }

        }else{
            Map<String, String> map2 = new LinkedHashMap<>(5);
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
    public List<Map<String, Object>> getQlr(Map<String,Object> param){
        // bdcxmExport calls this with "ywhs" and "bdcdyhs" list parameters; the mapper result is
        // returned unchanged.
        return tjBdcxmMapper.getQlr(param);
    }
}

/*
 * Exports query rows from the mapper as an Excel sheet, using the same mapper query that the
 * listing method returns directly. For export, each row becomes an ordered column map, and its
 * comma-separated mortgagee and mortgagor fields are decrypted part by part. The static
 * NmYwSm4DecryptUtil flag chooses between SM4 and AES decryption. When SM4 is used, the connection
 * is opened once before the loop and closed in finally, so every decrypt call runs between
 * getConnect and getClose. The finished list goes to ExportUtils, which writes it to the servlet
 * response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.QueryDycxMapper;
import cn.syvatec.realestate.supervise.platform.model.BaDycx;
import cn.syvatec.realestate.supervise.platform.service.QueryDycxService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryDycxServiceImpl implements QueryDycxService {
    @Autowired
    QueryDycxMapper queryDycxMapper;

    @Override
    public List<BaDycx> getDycxByPage(Map map) {
        // The export method calls this same mapper query with the caller's parameter map, so
        // exported rows follow the same filters as the listing.
        return queryDycxMapper.getDycxByPage(map);
    }

    @Override
    public void dycxExport(HttpServletResponse response, Map map) throws IOException {
        List<Map<String,String>> dyList = new ArrayList<>();
        List<BaDycx> dycxs = queryDycxMapper.getDycxByPage(map);
        // With no matching rows, one row of blank cells is exported so the sheet still shows its
        // seven column headers.
        if (!dycxs.isEmpty()){
            try{
                // The connection is opened once for all rows rather than per name, and the finally
                // block below closes it even when a decrypt call throws.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                for(BaDycx dycx : dycxs){
                    // LinkedHashMap keeps insertion order, which becomes the column order in the
                    // sheet; the capacity of 7 matches the seven columns put below.
                    Map<String,String> dycxMap = new LinkedHashMap<String,String>(7);
                    dycxMap.put("不动产登记证明号", dycx.getBdcdjzmh());
                    dycxMap.put("不动产单元号", dycx.getBdcdyh());
                    dycxMap.put("坐落", dycx.getZl());
                    if (null != dycx.getDyqr()){
                        // Each comma-separated part is decrypted on its own and the parts are
                        // rejoined with commas. For example, "a,b" becomes decrypt(a) + "," +
                        // decrypt(b). The result is written back into the entity so the getter
                        // below returns plain text.
                        String [] name = dycx.getDyqr().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                String dyqrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(dyqrmc + ',');
                            }else{
                                String dyqrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(dyqrmc + ',');
                            }
                        }
                        // Drops the trailing comma added after the last name. A value of commas
                        // only splits into no parts and leaves the builder empty.
                        String dyqrs = sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
                        dycx.setDyqr(dyqrs);
                    }
                    dycxMap.put("抵押权人", dycx.getDyqr());
                    // The mortgagor field is split, decrypted and rejoined the same way as the
                    // mortgagee field above.
                    if (null != dycx.getDyr()){
                        String [] name = dycx.getDyr().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                String dyrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(dyrmc + ',');
                            }else{
                                String dyrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(dyrmc + ',');
                            }
                        }
                        String dyrs = sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
                        dycx.setDyr(dyrs);
                    }
                    dycxMap.put("抵押人", dycx.getDyr());
                    // Status code "1" and code "2" each map to a fixed label; null or any other
                    // code leaves the cell empty.
                    if ("1".equals(dycx.getQszt())){
                        dycxMap.put("权属状态","现势");
                    }else if("2".equals(dycx.getQszt())){
                        dycxMap.put("权属状态","历史");
                    }else{
                        dycxMap.put("权属状态","");
                    }
                    dycxMap.put("行政区", dycx.getQhmc());
                    dyList.add(dycxMap);
                }
            }catch (Exception e){
                // Any failure, such as a decrypt error, is rethrown as the checked IOException the
                // method declares; the rows built so far are dropped and no sheet is written.
                throw new IOException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }else{
            Map<String,String> dycxMap = new LinkedHashMap<String,String>(7);
            dycxMap.put("不动产登记证明号", "");
            dycxMap.put("不动产单元号", "");
            dycxMap.put("坐落", "");
            dycxMap.put("抵押权人", "");
            dycxMap.put("抵押人", "");
            dycxMap.put("权属状态","");
            dycxMap.put("行政区", "");
            dyList.add(dycxMap);

        }

        // Runs on both branches, so a file is written for empty and non-empty results alike.
        ExportUtils.ExportExcel(response,"抵押查询列表",dyList);
    }
}

/*
 * Exports lists of real-estate registration certificates to Excel and exposes simple mapper
 * lookups. bdcqzmExport reads from one of two mappers, depending on whether the bdclx filter
 * equals "tdsl"; sxBdcqzmExport always reads from TjBdcqzmMapper. Both split comma-joined owner
 * and obligor names and decrypt each piece with SM4 or AES, chosen by a static flag. The SM4
 * connection is opened before the row loop and closed in finally. Each builds ordered row maps for
 * ExportUtils, and with no rows each exports a single row of blanks. A failure in any row is
 * rethrown as an IOException.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzm;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcqzmMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjLqBdcZsMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzmService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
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
public class TjBdcqzmServiceImpl implements TjBdcqzmService{
    /**
     * Main source for certificate lists, totals and the filtered-certificate export.
     */
    @Autowired
    TjBdcqzmMapper tjBdcqzmMapper;
    /**
     * Used only by bdcqzmExport, for the "tdsl" branch.
     */
    @Autowired
    TjLqBdcZsMapper tjLqBdcZsMapper;

    @Override
    public List<TjBdcqzm> getAllBdcqzm() {
        // Returns the mapper's list unchanged.
        return tjBdcqzmMapper.getAllBdcqzm();
    }

    @Override
    public BigDecimal getBdcqzmTj() {
        // Returns the mapper's total unchanged.
        return tjBdcqzmMapper.getBdcqzmTj();
    }

    @Override
    public List<TjBdcqzm> getBdcqzm(Map map) {
        // Runs the same query as the non-"tdsl" branch of bdcqzmExport.
        return tjBdcqzmMapper.getBdcdyzmByPage(map);
    }

    @Override
    public void bdcqzmExport(HttpServletResponse response, Map map) throws IOException {
        List<TjBdcqzm> list = new ArrayList<TjBdcqzm>();
        // Only the exact string "tdsl" selects the other mapper; a missing key or any other value
        // uses getBdcdyzmByPage.
        boolean sftdsl = null != map.get("bdclx") && "tdsl".equals(MapUtils.getString(map, "bdclx")) ? true : false;
        if(sftdsl){
            list = tjLqBdcZsMapper.getNmgLqBdcdyzmByPage(map);
        }else{
            list = tjBdcqzmMapper.getBdcdyzmByPage(map);
        }
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so either case goes
        // to the blank-row branch.
        if(CollectionUtils.isNotEmpty(list)){
            try {
                // The flag is read again for each name, so one call uses a single algorithm for
                // every name.
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                // An exception in any row is rethrown by the catch below as an IOException, and
                // no spreadsheet is exported.
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map2 = new LinkedHashMap<String, String>(8);
                    map2.put("不动产单元号", list.get(i).getBdcdyh());

                    // isNotBlank sends null, empty and whitespace-only names to the empty-string
                    // branch.
                    if (StringUtils.isNotBlank(list.get(i).getQlrmc())) {

                        String qlr = list.get(i).getQlrmc();
                        // For example "a,b," splits to "a" and "b" because split drops trailing
                        // empty pieces. Each is decrypted and appended after a comma, giving
                        // ",A,B".
                        if(StringUtils.contains(qlr,",")){
                            String[] qlrs = qlr.split(",");
                            String qlrmc = "";

                            for(String qlrTemp:qlrs){
                                if(StringUtils.isNotBlank(qlrTemp)){
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                        qlrmc +=","+qlrTemp;
                                    }else{
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                        qlrmc +=","+qlrTemp;
                                    }
                                }
                            }
                            // Cuts the leading comma. The guard handles input such as ",", where
                            // no piece survives and qlrmc stays empty.
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1,qlrmc.length());
                            map2.put("权利人", qlrmc);

                        }else{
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
                    // Obligor names follow exactly the same split, skip-blank and decrypt rules as
                    // the owner names above.
                    if (StringUtils.isNotBlank(list.get(i).getYwrmc())) {

                        String qlr = list.get(i).getYwrmc();
                        if(StringUtils.contains(qlr,",")){
                            String[] qlrs = qlr.split(",");
                            String qlrmc = "";

                            for(String qlrTemp:qlrs){
                                if(StringUtils.isNotBlank(qlrTemp)){
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                        qlrmc +=","+qlrTemp;
                                    }else{
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                        qlrmc +=","+qlrTemp;
                                    }
                                }
                            }
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1,qlrmc.length());
                            map2.put("义务人", qlrmc);

                        }else{
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                map2.put("义务人", qlrmc);
                            }else{
                                String qlrmc = AESDecryptUtil.decrypt(qlr);
                                map2.put("义务人", qlrmc);

                            }
                        }

                    } else {
                        map2.put("义务人", "");
                    }
                    // Location, certificate number, business type and district are copied from the
                    // entity as they are, null included.
                    map2.put("坐落", list.get(i).getZl());
                    map2.put("不动产权证号", list.get(i).getBdcqzh());
                    // Code "1" becomes 现势 and "2" becomes 历史; any other value, null included, is
                    // exported unchanged.
                    String qszt = list.get(i).getQszt();
                    if (StringUtils.equals(qszt, "1")) {
                        qszt = "现势";
                    }
                    if (StringUtils.equals(qszt, "2")) {
                        qszt = "历史";
                    }
                    map2.put("权属状态", qszt);
                    map2.put("业务类型", list.get(i).getYwlx());
                    map2.put("行政区", list.get(i).getYjxzq());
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
            // The blank row uses the same eight keys, in the same order, as a data row.
            Map<String, String> map2 = new LinkedHashMap<String, String>(8);
            map2.put("不动产单元号", "");
            map2.put("权利人", "");
            map2.put("义务人", "");
            map2.put("坐落", "");
            map2.put("不动产权证号", "");
            map2.put("权属状态", "");
            map2.put("业务类型", "");
            map2.put("行政区", "");
            list2.add(map2);
        }
        // Both export methods pass the same sheet title.
        ExportUtils.ExportExcel(response, "不动产登记证明列表", list2);
    }



    @Override
    public void sxBdcqzmExport(HttpServletResponse response, Map map) throws IOException {
        // Unlike bdcqzmExport, this method has no mapper choice and always uses
        // getSxBdcdyzmByPage.
        List<TjSxBdcqzm> list = tjBdcqzmMapper.getSxBdcdyzmByPage(map);
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        if(CollectionUtils.isNotEmpty(list)){
            try {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                // Each row holds nine columns. An exception in any row is turned into the
                // IOException below, and nothing is exported.
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map2 = new LinkedHashMap<String, String>(9);
                    map2.put("行政区", list.get(i).getQhmc());
                    map2.put("登记机构名称", list.get(i).getDjjg());
                    map2.put("不动产证明号", list.get(i).getBdcqzh());
                    // Same rules as bdcqzmExport: split on commas, skip blank pieces, decrypt each
                    // one, then rejoin.
                    if (StringUtils.isNotBlank(list.get(i).getQlrmc())) {
                        String qlr = list.get(i).getQlrmc();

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
                                    qlrmc+=","+qlrTemp;
                                }
                            }
                            // substring(1) drops only the leading comma, the same as substring(1,
                            // length) elsewhere.
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1);
                            map2.put("权利人", qlrmc);

                        }else{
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
                    // Obligor names are split and decrypted the same way; a blank value becomes an
                    // empty string.
                    if (StringUtils.isNotBlank(list.get(i).getYwrmc())) {
                        String ywr = list.get(i).getYwrmc();

                        if(StringUtils.contains(ywr,",")){
                            String[] ywrs = ywr.split(",");
                            String ywrmc = "";

                            for(String ywrTemp:ywrs){
                                if(StringUtils.isNotBlank(ywrTemp)){
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        ywrTemp = NmYwSm4DecryptUtil.decrypt(ywrTemp);
                                    }else{
                                        ywrTemp = AESDecryptUtil.decrypt(ywrTemp);
                                    }
                                    ywrmc+=","+ywrTemp;
                                }
                            }
                            ywrmc = ywrmc.isEmpty() ? ywrmc : ywrmc.substring(1);
                            map2.put("义务人", ywrmc);

                        }else{
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(ywr);
                                map2.put("义务人", qlrmc);
                            }else{
                                String qlrmc = AESDecryptUtil.decrypt(ywr);
                                map2.put("义务人", qlrmc);

                            }
                        }
                    } else {
                        map2.put("义务人", "");
                    }
                    map2.put("坐落", list.get(i).getZl());
                    map2.put("不动产单元号", list.get(i).getBdcdyh());

                    // A null registration time gives an empty cell rather than being passed to
                    // CalendarUtil.
                    String djsjStr="";
                    if (list.get(i).getDjsj()!=null) {
                        djsjStr = CalendarUtil.formateDatetoStr(list.get(i).getDjsj());
                    }
                    map2.put("登记时间",djsjStr);
                    map2.put("附记", list.get(i).getFj());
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
            // The blank row carries all nine keys in data-row order; the capacity of 8 is only an
            // initial size.
            Map<String, String> map2 = new LinkedHashMap<String, String>(8);
            map2.put("行政区", "");
            map2.put("登记机构名称", "");
            map2.put("不动产证明号", "");
            map2.put("权利人", "");
            map2.put("义务人", "");
            map2.put("坐落", "");
            map2.put("不动产单元号", "");
            map2.put("登记时间","");
            map2.put("附记", "");
            list2.add(map2);
        }
        // Uses the same sheet title as bdcqzmExport, though the columns differ.
        ExportUtils.ExportExcel(response, "不动产登记证明列表", list2);
    }



}

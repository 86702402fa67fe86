/*
 * Serves property-certificate statistics and builds two spreadsheet exports from mapper queries.
 * bdcqzsExport picks a query by the configured region code and by the "bdclx" request parameter.
 * It then turns each certificate into an ordered row of Chinese-headed columns, decrypting owner
 * names and, for "balq" exports, ID numbers, and sends the rows to ExportUtils. sxBdcqzsExport
 * does the same for a second query with a wider column set and AES decryption only. getZsysqkData
 * merges per-region usage counts onto the list of regions under a parent code.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzs;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcqzsMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjLqBdcZsMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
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
public class TjBdcqzsServiceImpl implements TjBdcqzsService {
    /**
     * Read once, when the class loads, from the "region.qhdm" setting. Only bdcqzsExport uses it:
     * a value starting with "15" switches it to the region-specific mapper queries.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    @Autowired
    TjBdcqzsMapper tjBdcqzsMapper;

    /**
     * Used only by bdcqzsExport, and only when the region code starts with "15" and the export is
     * a "balq" one.
     */
    @Autowired
    TjLqBdcZsMapper tjLqBdcZsMapper;
    /**
     * Supplies the region list that getZsysqkData uses as the backbone of its result.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Override
    public List<TjBdcqzs> getAllBdcqzs() {
        return tjBdcqzsMapper.getAllBdcqzs();
    }

    @Override
    public BigDecimal getBdcqzsTj() {
        return tjBdcqzsMapper.getBdcqzsTj();
    }

    /**
     * Runs the same paged query as the default branch of bdcqzsExport, so both return the same
     * rows for the same parameter map.
     */
    @Override
    public List<TjBdcqzs> getBdcqzs(Map map) {
        return tjBdcqzsMapper.getBdcdyzsByPage(map);
    }

    @Override
    public void bdcqzsExport(HttpServletResponse response,Map map) throws IOException {
        List<TjBdcqzs> list = new ArrayList<>();
        // True only when "bdclx" is exactly "balq". It chooses the other query in the "15" region,
        // and in every region it adds the owner ID-number column to each row.
        boolean sfBalq = null!=map.get("bdclx")&&"balq".equals(MapUtils.getString(map,"bdclx"));
        if(StringUtils.startsWith(qhdm,"15")){
            if (sfBalq) {
                list = tjLqBdcZsMapper.getNmgLqBdcdyzsByPage(map);
            } else {
                list = tjBdcqzsMapper.getNmgBdcdyzsByPage(map);
            }
        }else {
            list = tjBdcqzsMapper.getBdcdyzsByPage(map);
        }

        List<Map<String, String>> list2 = new ArrayList<>(   );

        if(CollectionUtils.isNotEmpty(list)){
            try {

                // The SM4 flag is checked before the loop, for every field, and again in finally,
                // so one open connection serves all rows and is closed even when decryption
                // throws.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }

                for (int i = 0; i < list.size(); i++) {

                    // LinkedHashMap keeps keys in insertion order, so the put order below sets the
                    // column order handed to ExportUtils.
                    Map<String, String> rowMap = new LinkedHashMap<String, String>(8);

                    rowMap.put("不动产单元号",list.get(i).getBdcdyh());
                    if(StringUtils.isNotBlank(list.get(i).getQlrmc())){
                        String qlrmc;
                        String qlr=list.get(i).getQlrmc();
                        // A comma-separated value holds several encrypted names. Blank pieces are
                        // skipped and each other piece is decrypted and joined with a leading
                        // comma. For example, "a,,b" becomes ",A,B" and then "A,B".
                        if(StringUtils.contains(qlr,",")){
                            String[] qlrs=qlr.split(",");
                            qlrmc="";

                            for(String qlrTemp:qlrs){
                                if(StringUtils.isNotBlank(qlrTemp)){
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                        qlrmc=qlrmc+","+qlrTemp;
                                    }else{
                                        qlrTemp=AESDecryptUtil.decrypt(qlrTemp);
                                        qlrmc=qlrmc+","+qlrTemp;
                                    }
                                }
                            }
                            // The isEmpty guard matters when every piece was blank, for example a
                            // value of just ",". Then split yields no pieces, qlrmc stays "", and
                            // substring(1) would otherwise throw.
                            qlrmc=qlrmc.isEmpty()?qlrmc:qlrmc.substring(1,qlrmc.length());
                            rowMap.put("权利人",qlrmc);
                        }else{
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                rowMap.put("权利人",qlrmc);
                            }else {
                                qlrmc=AESDecryptUtil.decrypt(qlr);
                                rowMap.put("权利人",qlrmc);
                            }
                        }
                    }else{
                        rowMap.put("权利人","");
                    }
                    // The ID column exists only in "balq" rows. It is split, decrypted and joined
                    // exactly like the owner names above.
                    if (sfBalq) {
                        if(StringUtils.isNotBlank(list.get(i).getQlrzjh())){
                            String qlrzjh;
                            String qlrzjhs=list.get(i).getQlrzjh();
                            if(StringUtils.contains(qlrzjhs,",")){
                                String[] zjhs=qlrzjhs.split(",");
                                qlrzjh="";

                                for(String qlrzjhTemp:zjhs){
                                    if(StringUtils.isNotBlank(qlrzjhTemp)){
                                        if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                            qlrzjhTemp = NmYwSm4DecryptUtil.decrypt(qlrzjhTemp);
                                            qlrzjh=qlrzjh+","+qlrzjhTemp;
                                        }else{
                                            qlrzjhTemp=AESDecryptUtil.decrypt(qlrzjhTemp);
                                            qlrzjh=qlrzjh+","+qlrzjhTemp;
                                        }
                                    }
                                }
                                qlrzjh=qlrzjh.isEmpty()?qlrzjh:qlrzjh.substring(1,qlrzjh.length());
                                rowMap.put("权利人证件号",qlrzjh);
                            }else{
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    qlrzjh = NmYwSm4DecryptUtil.decrypt(qlrzjhs);
                                    rowMap.put("权利人证件号",qlrzjh);
                                }else {
                                    qlrzjh=AESDecryptUtil.decrypt(qlrzjhs);
                                    rowMap.put("权利人证件号",qlrzjh);
                                }
                            }
                        }else{
                            rowMap.put("权利人证件号","");
                        }
                    }
                    rowMap.put("坐落",list.get(i).getZl());
                    rowMap.put("产权证号",list.get(i).getBdcqzh());
                    // Usage needs both the usage code and the unit number. Each row makes its own
                    // mapper call, and only the "MC" value of the first returned row is used. An
                    // empty result gives "".
                    if (list.get(i).getYt() != null && list.get(i).getBdcdyh() != null) {
                        List<Map<String, String>> temp = getBdcYt(list.get(i).getYt(), list.get(i).getBdcdyh());
                        if (CollectionUtils.isNotEmpty(temp)) {
                            rowMap.put("用途", temp.get(0).get("MC"));
                        } else {
                            rowMap.put("用途", "");
                        }
                    } else {
                        rowMap.put("用途", "");
                    }

                    // Status "1" and "2" map to their Chinese labels. Any other value, null
                    // included, is written unchanged.
                    String qszt = list.get(i).getQszt();
                    if (StringUtils.equals(qszt, "1"))
                        qszt = "现势";
                    if (StringUtils.equals(qszt, "2"))
                        qszt = "历史";
                    rowMap.put("权属状态", qszt);

                    // Restriction codes are comma-separated. Known codes are replaced by labels
                    // and the results are concatenated with no separator, so "CF,DY" becomes
                    // "查封抵押". Unknown codes pass through unchanged. A null value means "正常", while
                    // "" yields an empty cell.
                    String x = list.get(i).getXzzt();

                    StringBuffer xzzt = new StringBuffer();
                    if (x != null) {
                        String[] str = x.split(",");
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals("CF"))
                                str[j] = "查封";
                            if (str[j].equals("ZC"))
                                str[j] = "正常";
                            if (str[j].equals("DY"))
                                str[j] = "抵押";
                            if (str[j].equals("YY"))
                                str[j] = "异议";
                            if (str[j].equals("YG"))
                                str[j] = "预告";
                            if (str[j].equals("ZX"))
                                str[j] = "注销";

                            xzzt.append(str[j]);
                        }
                    } else {
                        xzzt.append("正常");
                    }
                    rowMap.put("限制状态", xzzt.toString());
                    // Also adds the administrative-region column, taken from the record's region
                    // field.
                    rowMap.put("行政区",list.get(i).getYjxzq());
                    list2.add(rowMap);
                }
            } catch (Exception e){
                throw new IOException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else{
            // With no records, one blank row is still exported so the sheet carries headers. It
            // has the eight non-"balq" columns, without the ID-number column.
            Map<String, String> rowMap = new LinkedHashMap<String, String>(8);
            rowMap.put("不动产单元号", "");
            rowMap.put("权利人", "");
            rowMap.put("坐落", "");
            rowMap.put("产权证号", "");
            rowMap.put("用途", "");
            rowMap.put("权属状态", "");
            rowMap.put("限制状态", "");
            rowMap.put("行政区", "");
            list2.add(rowMap);
        }

        // The export is reached only when no exception is thrown while building the rows. Such an
        // exception is rethrown as an IOException, and nothing is exported.
        ExportUtils.ExportExcel(response, "不动产权证书列表", list2);
    }

    /**
     * Returns one map per region under the parent code given by the FDM key in tjx, in the
     * mapper's region order. Each map has "qhmc" and "qhdm", plus zs* and/or zm* counts when query
     * rows exist for that region.
     */
    @Override
    public List<Map<String,Object>> getZsysqkData(Map<String,String> tjx) {
        List<Map<String,Object>> result=new ArrayList<Map<String, Object>>();
        List<Map<String,Object>> queryData=tjBdcqzsMapper.getZssyqkData(tjx);
        Map<String, String> regionParam = new HashMap<String, String>(1);
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()));
        // Only the FDM entry is passed on. The other tjx entries filter the statistics query but
        // not the region list.
        List<Map> regionList = zdObjectMapper.getXtRegionByFdm(regionParam);
        for(Map map:regionList){
            Map<String,Object> resultMap = new HashMap<String,Object>();
            resultMap.put("qhmc",map.get("QHMC"));
            resultMap.put("qhdm",map.get("QHDM"));
            // Every query row is scanned for every region. If several rows share a region and
            // type, the last one scanned wins. Rows whose ZSLX is neither "ZS" nor "ZM" are
            // ignored, and a region with no rows keeps only its name and code.
            if(!queryData.isEmpty()){
                for(Map<String,Object> data:queryData){
                    if(map.get("QHDM").equals(data.get("QHDM"))){
                        if("ZS".equals(data.get("ZSLX"))){
                            resultMap.put("zsylqs",data.get("YLQS"));
                            resultMap.put("zsysys",data.get("YSYS"));
                            resultMap.put("zsyzfs",data.get("YZFS"));
                            resultMap.put("zswsys",data.get("WSYS"));
                        }
                        if("ZM".equals(data.get("ZSLX"))){
                            resultMap.put("zmylqs",data.get("YLQS"));
                            resultMap.put("zmysys",data.get("YSYS"));
                            resultMap.put("zmyzfs",data.get("YZFS"));
                            resultMap.put("zmwsys",data.get("WSYS"));
                        }
                    }
                }
            }
            result.add(resultMap);
        }
        return result;
    }

    /**
     * Returns the usage-name rows for the code and unit number. bdcqzsExport reads only the "MC"
     * value of the first row.
     */
    @Override
    public List<Map<String, String>> getBdcYt(String yt, String bdcdyh) {
        return tjBdcqzsMapper.getBdcYt(yt, bdcdyh);
    }

    @Override
    public void sxBdcqzsExport(HttpServletResponse response, Map map) throws IOException {
        List<TjSxBdcqzs> list = tjBdcqzsMapper.getSxBdcdyzsByPage(map);
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        if(CollectionUtils.isNotEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                // The insertion order of the puts below sets the column order. The initial
                // capacity of 15 matches the most columns a row can get.
                Map<String, String> rowMap = new LinkedHashMap<String, String>(15);
                rowMap.put("行政区划", list.get(i).getQhmc());
                rowMap.put("登记机构名称", list.get(i).getDjjg());
                rowMap.put("不动产权证号", list.get(i).getBdcqzh());
                if(StringUtils.isNotBlank(list.get(i).getQlrmc())){
                    String qlrmc;
                    String qlr=list.get(i).getQlrmc();
                    if(StringUtils.contains(qlr,",")){
                        String[] qlrs=qlr.split(",");
                        qlrmc="";

                        for(String qlrTemp:qlrs){
                            if(StringUtils.isNotBlank(qlrTemp)){
                                qlrTemp=AESDecryptUtil.decrypt(qlrTemp);
                                qlrmc=qlrmc+","+qlrTemp;
                            }
                        }
                        // Pieces are joined the same way as in bdcqzsExport. The isEmpty guard
                        // prevents substring on a value made only of commas.
                        qlrmc=qlrmc.isEmpty()?qlrmc:qlrmc.substring(1);
                        rowMap.put("权利人",qlrmc);
                    }else{
                        qlrmc=AESDecryptUtil.decrypt(qlr);
                        rowMap.put("权利人",qlrmc);
                    }
                } else {
                    rowMap.put("权利人","");
                }
                rowMap.put("共有情况", list.get(i).getGyqk());
                rowMap.put("坐落", list.get(i).getZl());
                rowMap.put("不动产单元号", list.get(i).getBdcdyh());
                rowMap.put("权利类型", list.get(i).getQllx());
                // Land and building usage are combined. For example, "住宅" and "成套住宅" become "住宅 /
                // 成套住宅". A blank land usage yields only the building usage, and a null building
                // usage after a non-blank land usage is appended as the text "null".
                String yt = list.get(i).getTdyt();
                if (StringUtils.isNotBlank(yt)) {
                    yt = yt  + " / " + list.get(i).getFwyt();
                } else {
                    yt = list.get(i).getFwyt();
                }
                rowMap.put("用途", yt);
                rowMap.put("面积", list.get(i).getSjmj());
                // The term column is added only when both start and end dates are non-blank.
                // Otherwise that row simply has no "使用期限" key, so it has one column fewer than
                // rows that do have the key.
                if (StringUtils.isNotBlank(list.get(i).getSyqssj()) && StringUtils.isNotBlank(list.get(i).getSyjssj())
                        ) {
                    String syqssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(list.get(i).getSyqssj()));
                    String syjssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(list.get(i).getSyjssj()));
                    rowMap.put("使用期限", syqssj + "起至" + syjssj + "止");
                }
                // The registration date is formatted by CalendarUtil without a blank check, unlike
                // the term dates above.
                rowMap.put("登记时间", CalendarUtil.formatDateToString(list.get(i).getDjsj()));
                rowMap.put("附记", list.get(i).getFj());
                String qszt = list.get(i).getQszt();
                if (StringUtils.equals(qszt, "1"))
                    qszt = "现势";
                if (StringUtils.equals(qszt, "2"))
                    qszt = "历史";
                rowMap.put("权属状态", qszt);

                // Restriction codes are converted and concatenated as in bdcqzsExport. Null
                // becomes "正常" and unknown codes pass through.
                String x = list.get(i).getXzzt();

                StringBuffer xzzt = new StringBuffer();
                if (x != null) {
                    String[] str = x.split(",");
                    for (int j = 0; j < str.length; j++) {
                        if (str[j].equals("CF"))
                            str[j] = "查封";
                        if (str[j].equals("ZC"))
                            str[j] = "正常";
                        if (str[j].equals("DY"))
                            str[j] = "抵押";
                        if (str[j].equals("YY"))
                            str[j] = "异议";
                        if (str[j].equals("YG"))
                            str[j] = "预告";
                        if (str[j].equals("ZX"))
                            str[j] = "注销";

                        xzzt.append(str[j]);
                    }
                } else {
                    xzzt.append("正常");
                }
                rowMap.put("限制状态", xzzt.toString());
                list2.add(rowMap);
            }
        } else {
            // With no records, one blank row with all fifteen headers is exported so the sheet
            // keeps its column layout. The capacity of 8 is only an initial size and does not
            // limit the map.
            Map<String, String> rowMap = new LinkedHashMap<String, String>(8);
            rowMap.put("行政区划", "");
            rowMap.put("登记机构名称", "");
            rowMap.put("不动产权证号", "");
            rowMap.put("权利人", "");
            rowMap.put("共有情况", "");
            rowMap.put("坐落", "");
            rowMap.put("不动产单元号", "");
            rowMap.put("权利类型", "");
            rowMap.put("用途", "");
            rowMap.put("面积", "");
            rowMap.put("使用期限", "");
            rowMap.put("登记时间", "");
            rowMap.put("附记", "");
            rowMap.put("权属状态", "");
            rowMap.put("限制状态", "");
            list2.add(rowMap);
        }

        // Written under the same sheet title as bdcqzsExport. Any exception from the row building
        // above prevents this export.
        ExportUtils.ExportExcel(response, "不动产权证书列表", list2);
    }
}

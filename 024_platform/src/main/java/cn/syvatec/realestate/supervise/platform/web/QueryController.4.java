package cn.syvatec.realestate.supervise.platform.web;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzs;
import cn.syvatec.realestate.supervise.platform.service.TjBdcxmService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import com.gtis.config.AppConfig;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Query endpoints that page through the registration tables and turn the encrypted party fields
 * into display text before returning the page.
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController{
	
	@Autowired
	private Repo repository;
    @Autowired
    private TjBdcxmService tjBdcxmService;
    private final Logger logger = LoggerFactory.getLogger(getClass());


	/**
	 * @param kssj 发证开始时间
	 * @param jssj 发证结束时间
	 */
	@ResponseBody
    @RequestMapping(value = "getSxBdcdyzsPagesJson")
    public Object getSxBdcdyzsPages(Pageable pageable,String kssj,String jssj,String qxdm,String fdm,String qszt,String qllx,String tdyt,String fwyt) {
    	// Only non-blank filters are added, so a blank parameter drops that condition instead of
    	// matching empty values. Note that qxdm is stored under the key "qhdm".
    	Map map=new HashMap(8);
    	if(StringUtils.isNotBlank(kssj)){
    		map.put("kssj",kssj);
    	}
    	if (StringUtils.isNotBlank(jssj)) {
    		map.put("jssj",jssj);
		}
    	if(StringUtils.isNotBlank(qxdm)){
			map.put("qhdm",qxdm);
		}
    	if(StringUtils.isNotBlank(fdm)){
    		map.put("fdm",fdm);
		}
		if(StringUtils.isNotBlank(qszt)){
            map.put("qszt",qszt);
        }
		if(StringUtils.isNotBlank(qllx)){
            map.put("qllx",qllx);
        }
		if(StringUtils.isNotBlank(tdyt)){
            map.put("tdyt",tdyt);
        }
		if(StringUtils.isNotBlank(fwyt)){
            map.put("fwyt",fwyt);
        }
        Page<TjSxBdcqzs> dataPaging = repository.selectPaging("getSxBdcdyzsByPage", map, pageable);
        if (null != dataPaging) {
            List<TjSxBdcqzs> bdcqzsList = dataPaging.getRows();
            if(CollectionUtils.isNotEmpty(bdcqzsList)){
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                //开启脱敏
                String tm = AppConfig.getProperty("platform.field.desensitization");
                for (TjSxBdcqzs bdcqzs : bdcqzsList) {
                    // Decryption runs first and masking second, so masking always sees plaintext.
                    // When platform.qlrmc.mw is "true", decryption is skipped and masking, if on,
                    // works on the stored value.
                    if (!"true".equals(mw) && null != bdcqzs.getQlrmc()) {
                        // Several holders are stored in one comma-joined field. Each part is
                        // decrypted on its own and then re-joined.
                        String[] name = bdcqzs.getQlrmc().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            String qlrmc = AESDecryptUtil.decrypt(name[i]);
                            sb.append(qlrmc + ',');
                        }
                        // Drops the trailing comma added by the loop. For example, parts "a","b"
                        // build "a,b," and this yields "a,b".
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        bdcqzs.setQlrmc(qlrmcs);
                    }
                    //脱敏
                    if ("true".equals(tm) && null != bdcqzs.getQlrmc()) {
                        String[] name = bdcqzs.getQlrmc().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            String qlrmc= PublicUtil.desensitization(name[i],"QLRMC");
                            sb.append(qlrmc + ',');
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        bdcqzs.setQlrmc(qlrmcs);
                    }
                    // Combined use label. With tdyt "A" and fwyt "B" the result is "A / B". A
                    // blank tdyt gives fwyt alone.
                    String yt = bdcqzs.getTdyt();
                    if (StringUtils.isNotBlank(yt)) {
                        yt = yt + " / " + bdcqzs.getFwyt();
                    } else {
                        yt = bdcqzs.getFwyt();
                    }
                    bdcqzs.setYt(yt);
                    // The term text is built only when both the start and the end are present. If
                    // either is blank, syqx is left untouched.
                    if (StringUtils.isNotBlank(bdcqzs.getSyqssj()) && StringUtils.isNotBlank(bdcqzs.getSyjssj())) {
                        String syqssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(bdcqzs.getSyqssj()));
                        String syjssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(bdcqzs.getSyjssj()));
                        bdcqzs.setSyqx(syqssj + "起至" + syjssj + "止");
                    }
                }
            }
        }
        return dataPaging;
    }
    

    /**
     * 不动产证明查询
     * @param pageable 分页参数
     * @param bdcdyh 不动产单元号
     * @param zl 坐落
     * @param bdcqzh 不动产权证号
     */
	@Log(decription = "不动产证明查询")
    @ResponseBody
    @RequestMapping(value = "getBdcdyzmPagesJson")
    public Object getbdcdyzmPages(Pageable pageable,String bdcdyh,String zl,String xzzt,String yjxzq,String bdcqzh,String currRegion,String qszt,Boolean loadTotal) {
        Map map = new HashMap(8);
        // loadTotal is always put, even when it is null, so the mapper sees the key either way.
        map.put("loadTotal",loadTotal);
        //不动产单元号
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            // When regionQhdm is 150000, the value goes under a different parameter name, so the
            // mapper takes another branch for it.
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcdyhjqcx", StringUtils.deleteWhitespace(bdcdyh));
            }else{
                map.put("bdcdyh",StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl",StringUtils.deleteWhitespace(zl));
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))){
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            }else{
                map.put("bdcqzh",StringUtils.deleteWhitespace(bdcqzh));
            }
        }

        if(StringUtils.isNotBlank(xzzt)){
            map.put("xzzt",xzzt);
        }
        if(StringUtils.isNotBlank(qszt)){
            map.put("qszt",qszt);
        }
        if(StringUtils.isNotBlank(yjxzq)){


            // These two codes always filter as yjxzq without a level lookup. Any other code
            // filters as fdm when it resolves to city level, and as yjxzq otherwise.
            if(StringUtils.equals(yjxzq,"150781")||StringUtils.equals(yjxzq,"152501")){
                map.put("yjxzq",yjxzq);
            }else{
                String qhjb = getQhjbByQhdm(yjxzq);
                if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                    map.put("fdm",yjxzq);
                }else{
                    map.put("yjxzq",yjxzq);
                }
            }
        }

        map.put("regions", getCurrRegions(currRegion));


        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // szxRegions is added only when the flag is "true" and a code list is configured. The
        // parts are not trimmed, so "a, b" passes " b" with its leading space.
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            //配置数据为逗号分隔的单位代码
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        Page<TjBdcqzm> dataPaging = repository.selectPaging("getBdcdyzmByPage", map, pageable);
        if (null != dataPaging) {
            List<TjBdcqzm> bdcqzmList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzmList)) {
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                //开启脱敏
                String tm = AppConfig.getProperty("platform.field.desensitization");
                // With SM4 on, one connection is opened for the whole page and closed in finally,
                // even when decryption throws.
                try {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjBdcqzm bdcqzm : bdcqzmList) {
                        // The four party fields are handled the same way: split on commas, decrypt
                        // each part, re-join. The SM4 flag picks the cipher for every part.
                        if (!"true".equals(mw)) {
                            if (null != bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }else{
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzm.getQlrzjh()) {
                                String[] name = bdcqzm.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }else{
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrzjh(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }else{
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrzjh()) {
                                String[] name = bdcqzm.getYwrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }else{
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrzjh(ywrmcs);
                            }
                        }
                        // Masking is independent of mw. Holder names are masked with the QLRMC
                        // rule and obligor names reuse it. Both ID-number fields use the QLRZJH
                        // rule.
                        if ("true".equals(tm)) {
                            if (null != bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String qlrmc= PublicUtil.desensitization(name[i],"QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzm.getQlrzjh()) {
                                String[] name = bdcqzm.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc= PublicUtil.desensitization(name[i],"QLRZJH");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrzjh(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc= PublicUtil.desensitization(name[i],"QLRMC");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrzjh()) {
                                String[] name = bdcqzm.getYwrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc= PublicUtil.desensitization(name[i],"QLRZJH");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrzjh(ywrmcs);
                            }
                        }
                    }
                }catch (Exception e){
                    return dataPaging;
                }finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    @Log(decription = "不动产登记案件查询")
    @ResponseBody
    @RequestMapping(value = "getBdcxmPagesJson")
    public Object getbdcxmPages(Pageable pageable, String bdcdyh, String zl, String djkssj, String djjssj, String sqlx, String qxdm, String currRegion, Boolean loadTotal) {
        @SuppressWarnings({"rawtypes", "unchecked"})
        Map map = new HashMap(7);
        // loadTotal is always put, even when null, as in the certificate query.
        map.put("loadTotal",loadTotal);
        //不动产单元号
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl",StringUtils.deleteWhitespace(zl));
        }

        // Only the start date is passed as given. The end date is adjusted below.
        if(StringUtils.isNotBlank(djkssj)){
            map.put("djkssj",djkssj);
        }

        if(StringUtils.isNotBlank(sqlx)){
            map.put("sqlx",sqlx);
        }

        // A city-level code filters as fdm. Every other code, including one with no level found,
        // filters as qxdm.
        if(StringUtils.isNotBlank(qxdm)){
            String qhjb = getQhjbByQhdm(qxdm);
            if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                map.put("fdm",qxdm);
            }else{
                map.put("qxdm",qxdm);
            }
        }

        map.put("regions", getCurrRegions(currRegion));

        // 结束日期加一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            if (StringUtils.isNotBlank(djjssj)) {
                jssj = sdf.parse(djjssj);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(Calendar.DATE, 1);
                jssj = calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        map.put("djjssj", djjssj);
        Page<Map<String,Object>> dataPaging = repository.selectPaging("getBdcxmByPage", map, pageable);

        List<Map<String,Object>> rows = dataPaging.getRows();
        List<String> ywhs = new ArrayList<>();
        List<String> bdcdyhs = new ArrayList<>();
        String bdcdyhStr = "BDCDYH";
        String ywhStr = "YWH";
        String qlrmcStr = "QLRMC";
        String qlrzjhStr = "QLRZJH";
        // The two lists stay the same length as rows and in the same order. Null YWH or BDCDYH
        // values are kept as nulls.
        for (int i = 0; i < rows.size(); i++) {
            ywhs.add(MapUtils.getString(rows.get(i),ywhStr));
            bdcdyhs.add(MapUtils.getString(rows.get(i),bdcdyhStr));
        }

        // Both lists are non-empty exactly when the page has rows, so an empty page skips the
        // holder lookup.
        if(CollectionUtils.isNotEmpty(ywhs)&&CollectionUtils.isNotEmpty(bdcdyhs)){
            Map<String,Object> params = new HashMap<>();
            params.put("ywhs",ywhs);
            params.put("bdcdyhs",bdcdyhs);
            List<Map<String,Object>> qlrList = tjBdcxmService.getQlr(params);
            for (int i = 0; i < rows.size(); i++) {
                for (int j = 0; j < qlrList.size(); j++) {
                    // A row matches a holder record only when both YWH and BDCDYH are equal. If
                    // several records match, the last one wins. Rows with no match keep whatever
                    // the main query returned.
                    if(StringUtils.equals(MapUtils.getString(rows.get(i),ywhStr),MapUtils.getString(qlrList.get(j),ywhStr)) && StringUtils.equals(MapUtils.getString(rows.get(i),bdcdyhStr),MapUtils.getString(qlrList.get(j),bdcdyhStr))){
                        rows.get(i).put(qlrmcStr,MapUtils.getString(qlrList.get(j),qlrmcStr));
                        rows.get(i).put(qlrzjhStr,MapUtils.getString(qlrList.get(j),qlrzjhStr));

                    }
                }
            }
        }

        List<Map<String,Object>> dataPagingRows = dataPaging.getRows();
        // When regionQhdm is 320600, the holder fields are returned without decryption.
        if (CollectionUtils.isNotEmpty(dataPagingRows)&&!StringUtils.equals(regionQhdm,"320600")) {
            try {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                // Decryption covers only QLRMC and QLRZJH. Each is split on commas and re-joined
                // without the trailing comma, as in the other queries.
                for (Map<String,Object> data : dataPagingRows) {
                    if (null != data.get("QLRMC")) {
                        String[] name = data.get("QLRMC").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }else{
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        data.put("QLRMC", qlrmcs);
                    }
                    if (null != data.get("QLRZJH")) {
                        String[] name = data.get("QLRZJH").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                String qlrzjh = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrzjh + ',');
                            }else{
                                String qlrzjh = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrzjh + ',');
                            }
                        }
                        String qlrzjhs = sb.substring(0, sb.length() - 1);
                        data.put("QLRZJH", qlrzjhs);
                    }
                }
            }catch (Exception e){
                return dataPaging;
            }finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        return dataPaging;
    }
}

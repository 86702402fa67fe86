package cn.syvatec.realestate.supervise.platform.web;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcdyMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import com.gtis.config.AppConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/query")
public class QueryController extends QueryBaseController{
    @Autowired
    private Repo                   repository;
    @Autowired
    private TjBdcqzsService tjBdcqzsService;
    @Autowired
    TjBdcdyMapper tjBdcdyMapper;
    private final Logger logger=LoggerFactory.getLogger(this.getClass());
    @Log(decription = "不动产单元查询")
    @ResponseBody
    @RequestMapping(value = "getBdcdyPagesJson")
    public Object getbdcdyPages(Pageable pageable, String bdcdyh, String zl , String bdclx,String yjxzq ,String currRegion,String areaCode,Boolean loadTotal,String qlrmcCx,String qlrzjhCx) {
        Map map = new HashMap(8);
        map.put("loadTotal",loadTotal);
        // deleteWhitespace removes inner spaces too, so " 1505 02 " is searched as "150502".
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            // When the inherited regionQhdm is 150000, the unit number goes under bdcdyhjzcx
            // instead of bdcdyh, so the mapper applies a different condition to it.
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcdyhjzcx", StringUtils.deleteWhitespace(bdcdyh));
            }else {
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if(StringUtils.isNotBlank(bdclx)){
            map.put("bdclx", bdclx);
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmcCx))&&StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmcCx))){
            qlrmcCx = StringUtils.deleteWhitespace(qlrmcCx);
            // Result rows carry encrypted names that are decrypted below. So the search value is
            // encrypted with the same AES utility to be compared in its stored form.
            qlrmcCx = AESDecryptUtil.encrypt(qlrmcCx);
            map.put("qlrmcCx", qlrmcCx);
            qlrzjhCx = StringUtils.deleteWhitespace(qlrzjhCx);
            qlrzjhCx = AESDecryptUtil.encrypt(qlrzjhCx);
            map.put("qlrzjhCx",qlrzjhCx);
            map.put("jzcxqlr",true);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            if(StringUtils.equals(yjxzq,"150781")||StringUtils.equals(yjxzq,"152501")){
                //满洲里和二连以一级行政区代码作为检索条件
                map.put("yjxzq", yjxzq);
            }else {
                // A code whose level is city goes under fdm. Any other level, or a code with no
                // known level, stays under yjxzq.
                String qhjb=getQhjbByQhdm(yjxzq);
                if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                    map.put("fdm",yjxzq);
                }else {
                    map.put("yjxzq",yjxzq);
                }
            }
        }
        // The regions restriction is added whenever yjxzq is not one of the two codes above,
        // including when yjxzq is blank. Those two codes are filtered by yjxzq alone.
        if (!StringUtils.equals(yjxzq,"150781")&&!StringUtils.equals(yjxzq,"152501")){
            map.put("regions",getCurrRegions(currRegion));
        }
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        Page<TjBdcdy> dataPaging = null;
        // A non-empty areaCode switches to a separate statement that gets only areaCode. Every
        // other condition built above, including loadTotal, the regions and the sub-region
        // settings, is dropped. The check is isEmpty, not isBlank, so an areaCode of only spaces
        // still takes this branch.
        if (StringUtils.isEmpty(areaCode)){
           dataPaging = repository.selectPaging("getBdcdyByPage", map, pageable);
        } else {
            Map queryParam = new HashMap();
            queryParam.put("areaCode", areaCode);
            dataPaging = repository.selectPaging("getAreaBdcdyByPage", queryParam, pageable);
        }

        if (null != dataPaging) {
            List<TjBdcdy> bdcdyList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcdyList)) {
                // Decryption is skipped only when platform.qlrmc.mw is exactly "true". A missing
                // property or any other value means the stored names and ID numbers get decrypted.
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                if(!"true".equals(mw)) {
                    try {
                        // One SM4 connection serves the whole page. The finally block closes it
                        // even when a decrypt throws.
                        if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                            NmYwSm4DecryptUtil.getConnect();
                        }
                        for (TjBdcdy bdcdy : bdcdyList) {
                            if (null != bdcdy.getQlrmc()) {
                                // Several holders are stored as one comma-joined field. Each part
                                // is decrypted on its own and the parts are joined again, so "x,y"
                                // becomes decrypt(x) + "," + decrypt(y).
                                String[] name = bdcdy.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                // Drops the comma appended after the last part.
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcdy.setQlrmc(qlrmcs);
                            }
                            if (null != bdcdy.getQlrzjh()) {
                                String[] zjh = bdcdy.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    } else {
                                        String qlrzjh = AESDecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    }
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcdy.setQlrzjh(qlrzjhs);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                            NmYwSm4DecryptUtil.getClose();
                        }
                    }
                }
                // Masking runs after decryption, so it sees plain values. If mw is "true", it
                // masks the stored values instead.
                String tm = AppConfig.getProperty("platform.field.desensitization");
                if ("true".equals(tm)) {
                    for (TjBdcdy bdcdy : bdcdyList) {
                        if (null != bdcdy.getQlrmc()) {
                            String[] name = bdcdy.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                String qlrmc = PublicUtil.desensitization(name[i],"QLRMC");
                                sb.append(qlrmc + ',');
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bdcdy.setQlrmc(qlrmcs);
                        }
                        if (null != bdcdy.getQlrzjh()) {
                            String[] zjh = bdcdy.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                String qlrzjh = PublicUtil.desensitization(zjh[i],"QLRZJH");
                                sb.append(qlrzjh + ',');
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            bdcdy.setQlrzjh(qlrzjhs);
                        }
                    }
                }
            }
        }
        //盐城需求处理
        String qhdm = AppConfig.getProperty("region.qhdm");
        // The extra holder lookup below runs only when region.qhdm is 320900. Every other region
        // returns the page here.
        if(!StringUtils.equals(qhdm,"320900")){
            return dataPaging;
        }
        logger.info("----------------进入盐城逻辑开始-----------------------");
        List<String> bdcdyhLists=new ArrayList<>();
        for(TjBdcdy tjBdcdy:dataPaging.getRows()){
            String bdcdyh_yc=tjBdcdy.getBdcdyh();
            bdcdyhLists.add(bdcdyh_yc);
        }
        if (CollectionUtils.isNotEmpty(bdcdyhLists)){
            String tableName = AppConfig.getProperty("bdcdqcx");
            // The table name comes from the bdcdqcx property. One unit may match several result
            // rows.
            List<Map<String,String>> qlrxx =tjBdcdyMapper.selectZjhQrlmcByBdcdyh(tableName,bdcdyhLists);
            // All matching rows are concatenated, and a row's name and ID fields are replaced only
            // when at least one match was found. Rows without a match keep the values set above.
            for(TjBdcdy tjBdcdy:dataPaging.getRows()){
                String qlrmc="";
                String zjh="";
                try {
                    // Here the SM4 connection is opened and closed once per page row, not once per
                    // page.
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map<String,String> qlr:qlrxx){
                        if (StringUtils.equals(tjBdcdy.getBdcdyh(),qlr.get("BDCDYH"))){

                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String newQlrmc = NmYwSm4DecryptUtil.decrypt(qlr.get("QLRMC"));
                                String newQlrzjh = NmYwSm4DecryptUtil.decrypt(qlr.get("ZJH"));
                                qlrmc +=newQlrmc+",";
                                zjh +=newQlrzjh+",";
                            } else {
                                String newQlrmc = AESDecryptUtil.decrypt(qlr.get("QLRMC"));
                                String newQlrzjh = AESDecryptUtil.decrypt(qlr.get("ZJH"));
                                qlrmc +=newQlrmc+",";
                                zjh +=newQlrzjh+",";
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
                if (StringUtils.isNotBlank(qlrmc)){
                    tjBdcdy.setQlrmc(qlrmc.substring(0,qlrmc.length()-1));
                }
                if (StringUtils.isNotBlank(zjh)){
                    tjBdcdy.setQlrzjh(zjh.substring(0,zjh.length()-1));
                }
            }
        }
        logger.info("----------------进入盐城逻辑结束-----------------------");
        return dataPaging;
    }
    @ResponseBody
    @RequestMapping(value = "getQlzt")
    public Object getQlzt(String bdcdyh){
        String qlzts="";
        Map<String,String> resultMap=new HashMap<>();
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("bdcdyh",bdcdyh);
       // The states are joined with commas, and an empty list gives "". The response is always a
       // map with a single "data" entry.
       List<String> qlztList=tjBdcdyMapper.getQlztByBdcdyh(paramMap);
        if(CollectionUtils.isNotEmpty(qlztList)){
            for(String qlzt:qlztList){
                qlzts+=qlzt+",";
            }
        }
        if(StringUtils.isNotBlank(qlzts)){
            qlzts=qlzts.substring(0,qlzts.length()-1);
        }
        resultMap.put("data",qlzts);
        return resultMap;
    }





    @Log(decription = "不动产权证书查询")
    @ResponseBody
    @RequestMapping(value = "getBdcdyzsPagesJson")
    public Object getbdcdyzsPages(Pageable pageable, String bdcdyh, String zl , String xzzt,String yjxzq,String ejxzq,String bdcqzh,String currRegion,String qszt,Boolean loadTotal) {
        Map map = new HashMap(6);
        map.put("loadTotal",loadTotal);
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            // Under 150000, the unit number and certificate number go under their own keys instead
            // of bdcdyh and bdcqzh.
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcdyhjqxc", StringUtils.deleteWhitespace(bdcdyh));
            }else {
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        // The blank check is on the raw value, but the stored value has all whitespace removed.
        if(StringUtils.isNotBlank(bdcqzh)){
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            }else {
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
            }
        }
        if(StringUtils.isNotBlank(xzzt)){
            map.put("xzzt", xzzt);
        }
        if(StringUtils.isNotBlank(qszt)){
            map.put("qszt",qszt);
        }
        // The level lookup is the same as in the unit query, but there are no special codes and no
        // regions restriction here.
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb=getQhjbByQhdm(yjxzq);
            if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm",yjxzq);
            }else {
                map.put("yjxzq",yjxzq);
            }
        }
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        Page<TjBdcqzs> dataPaging = repository.selectPaging("getBdcdyzsByPage", map, pageable);

        if (null != dataPaging) {
            List<TjBdcqzs> bdcqzsList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzsList)) {
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                String tm = AppConfig.getProperty("platform.field.desensitization");
                // In this method decryption, masking and the use lookup all run per row inside one
                // try. For each row, decryption comes before masking.
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjBdcqzs bdcqzs : bdcqzsList) {
                        if (!"true".equals(mw)) {
                            if (null != bdcqzs.getQlrmc()) {
                                String[] name = bdcqzs.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzs.getQlrzjh()) {
                                String[] zjh = bdcqzs.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    } else {
                                        String qlrzjh = AESDecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    }
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrzjh(qlrzjhs);
                            }
                        }
                        if ("true".equals(tm)) {
                            if (null != bdcqzs.getQlrmc()) {
                                String[] name = bdcqzs.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzs.getQlrzjh()) {
                                String[] zjh = bdcqzs.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    String qlrzjh = PublicUtil.desensitization(zjh[i], "QLRZJH");
                                    sb.append(qlrzjh + ',');
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrzjh(qlrzjhs);
                            }
                        }
                        // yt is replaced by the MC value of the first record the service returns
                        // for this use code and unit. It becomes "" when there is no record or
                        // when either input is null.
                        if(bdcqzs.getYt()!=null&&bdcqzs.getBdcdyh()!=null){
                            List<Map<String, String>> temp = tjBdcqzsService.getBdcYt(bdcqzs.getYt(), bdcqzs.getBdcdyh());
                            if(CollectionUtils.isNotEmpty(temp)){
                                bdcqzs.setYt(tjBdcqzsService.getBdcYt(bdcqzs.getYt(),bdcqzs.getBdcdyh()).get(0).get("MC"));
                            }else{
                                bdcqzs.setYt("");
                            }
                        }else{
                            bdcqzs.setYt("");
                        }
                    }
                } catch (Exception e) {
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }





}

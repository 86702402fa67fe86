package cn.syvatec.realestate.supervise.platform.web;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjZfqk;
import cn.syvatec.realestate.supervise.entity.XtLog;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;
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

import javax.servlet.http.HttpServletRequest;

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
public class QueryController extends QueryBaseController {


    @Autowired
    private Repo repository;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 不动产登记案件查询功能
     *
     * @param pageable pageable
     * @return Page
     */
    @Log(decription = "不动产登记案件查询")
    @ResponseBody
    @RequestMapping(value = "getBdcqllxPagesJson")
    public Object getbdcqllxPages(Pageable pageable, String bdcdyh, String djjg, String djkssj, String djjssj, String qllx, String qxdm, String currRegion) {
        Map map = new HashMap(7);
        // deleteWhitespace strips all whitespace, including inner spaces, so "a b" is matched as
        // "ab".
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(djjg))) {
            map.put("djjg", StringUtils.deleteWhitespace(djjg));
        }
        if (StringUtils.isNotBlank(djkssj)) {
            map.put("djkssj", djkssj);
        }
        if (StringUtils.isNotBlank(qllx)) {
            map.put("qllx", qllx);
        }
        if (StringUtils.isNotBlank(qxdm)) {
            // A city-level code is filtered through the parent code key "fdm", and any other level
            // through "qxdm". Calling equals on the enum side keeps a null qhjb from throwing.
            String qhjb = getQhjbByQhdm(qxdm);
            if (QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)) {
                map.put("fdm", qxdm);
            } else {
                map.put("qxdm", qxdm);
            }
        }
        //获取登记结束时间的后一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            // Only null and "" are skipped. Any other text that fails to parse reaches the catch,
            // and the raw string is passed on.
            if (!(djjssj == null || "".equals(djjssj))) {
                jssj = sdf.parse(djjssj);
                //获取日历类，判断年份、月、日
                Calendar rightNow = new GregorianCalendar();
                rightNow.setTime(jssj);
                // The end date is moved one day later so the query's upper bound covers the whole
                // end day. For example, the 31st of a 31-day month becomes the 1st of the next
                // month.
                rightNow.add(Calendar.DATE, 1);//放入修改过的时间，调用日期加1添加一天
                jssj = rightNow.getTime();//使用getTime方法输出加1天后的日期时间。
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            // On a parse failure the request still runs with the original djjssj.
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        // Put unconditionally, so the mapper receives null, "", the shifted date or the unparsed
        // input.
        map.put("djjssj", djjssj);
        Page<Map<String, Object>> dataPaging = repository.selectPaging("getBdcqllxByPage", map, pageable);
        return dataPaging;
    }


    /**
     * 住房情况查询
     * @param pageable
     * @param qlrmc
     * @param qlrzjh
     * @param currRegion
     * @param yjxzq
     * @param loadTotal
     * @return
     */
    @Log(decription = "住房情况查询")
    @ResponseBody
    @RequestMapping(value = "getZfPagesJson")
    public Object getZfPages(Pageable pageable, String qlrmc, String qlrzjh, String currRegion, String yjxzq, Boolean loadTotal) {
        Map map = new HashMap(6);
        map.put("loadTotal",loadTotal);
        try{
            // getConnect must come before any encrypt call, and the finally block below must close
            // it. Every branch reads the same flag, so opening, encrypting and closing stay on the
            // same scheme.
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getConnect();
            }
            //加密
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else {
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            // A blank qlrmc is put unencrypted, so the mapper sees the blank or null value itself.
            map.put("qlrmc",qlrmc);
            if (StringUtils.isNotBlank(qlrzjh)) {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else {
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
            // If an encrypt call throws, the exception is swallowed and the puts after it in this
            // block are skipped. The query then runs without those keys.
            map.put("qlrzjh",qlrzjh);
        }catch (Exception e){
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            // A blank qhjb falls through to "yjxzq", so unknown codes are filtered as a plain
            // district code.
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
               map.put("fdm",yjxzq);
            }else{
                map.put("yjxzq", yjxzq);
            }
         }

        // The region list from the current region is always passed, even when yjxzq is also set.
        map.put("regions",getCurrRegions(currRegion));

        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // Only the exact string "true" turns this on. Any other value, or no value, leaves both
        // keys out.
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);

            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                // dwdm is a comma-separated list of codes. szxRegions is only added when that list
                // is non-blank, so the mapper may see containsSxs without szxRegions.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }

        Page<TjZfqk> dataPaging = repository.selectPaging("getZfByPage", map, pageable);

        if(null != dataPaging){
            List<TjZfqk> zfqkLst = dataPaging.getRows();
            //解密
            if(CollectionUtils.isNotEmpty(zfqkLst)){
                // The SM4 connection is opened once for the whole page rather than per row, and
                // the finally block closes it even when a row fails.
                try{
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjZfqk tjZfqk : zfqkLst) {
                        if(null != tjZfqk.getQlrmc()){
                            // Each field is stored as comma-joined ciphertexts, so every piece is
                            // decrypted on its own and the plain values are joined again with
                            // commas in the same order.
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            // Dropping the last character removes the trailing comma. The builder
                            // is never empty here, because split always returns at least one
                            // element, even for an empty string.
                            String qlrmcs = sb.substring(0, sb.length() - 1);//群权利人名称
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if(null != tjZfqk.getQlrzjh()){
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            // Drops the trailing comma, the same way as the name field above.
                            String qlrzjhs = sb.substring(0, sb.length() - 1);//群权利人证件号
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        //转换用途，多个情况下逗号转顿号
                        if(StringUtils.isNotBlank(tjZfqk.getYt()) && !StringUtils.equals(tjZfqk.getYt(),"/")){
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt:ytArr){
                                 // The use name is looked up per code together with the row's
                                 // bdcdyh, which costs one mapper call for each code in each row.
                                 sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt,tjZfqk.getBdcdyh())+"、");
                            }
                            // Removes the single trailing "、" added by the loop.
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }

                    }
                }catch (Exception e){
                }finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    /**
     * 干部查询功能
     *
     * @param pageable
     * @return
     */
    @Log(decription = "干部查询")
    @ResponseBody
    @RequestMapping(value = "getGbPagesJson")
    public Object getGbPages(Pageable pageable, String qlrmc, String qlrzjh, String currRegion, String yjxzq) {
        Map map = new HashMap(4);
        try{
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getConnect();
            }
            //加密
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else {
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            map.put("qlrmc",qlrmc);
            if (StringUtils.isNotBlank(qlrzjh)) {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else {
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
        }catch (Exception e){
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // Put outside the try, so it is added even when encryption threw, with whatever value
        // qlrzjh held at that moment.
        map.put("qlrzjh",qlrzjh);
        map.put("regions",getCurrRegions(currRegion));
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                map.put("fdm", yjxzq);
            } else {
                map.put("yjxzq", yjxzq);
            }
        }

        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);

            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }

        Page<TjZfqk> dataPaging = repository.selectPaging("getGbByPage", map, pageable);

        if(null != dataPaging){
            List<TjZfqk> zfqkLst = dataPaging.getRows();
            //解密
            if(CollectionUtils.isNotEmpty(zfqkLst)){
                try{
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjZfqk tjZfqk : zfqkLst) {
                        if(null != tjZfqk.getQlrmc()){
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);//群权利人名称
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if(null != tjZfqk.getQlrzjh()){
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);//群权利人证件号
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        //转换用途，多个情况下逗号转顿号
                        if(StringUtils.isNotBlank(tjZfqk.getYt()) && !StringUtils.equals(tjZfqk.getYt(),"/")){
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt:ytArr){
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt,tjZfqk.getBdcdyh())+"、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                }catch (Exception e){
                }finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    @ResponseBody
    @RequestMapping(value = "exPortMbxz")
    public Object exPortMbxz(HttpServletRequest request,String zylj) {
        String msg = "success";
        try{
            // Only "gbcx" and "zfcx" write a log entry. Any other zylj still returns "success",
            // and "fail" is returned only if logging throws.
            if (StringUtils.equals(zylj, "gbcx")){
                OperationalLogUtil.log(request, "1", "干部查询--模板下载", "综合监管系统");
            }
            if (StringUtils.equals(zylj, "zfcx")){
                OperationalLogUtil.log(request, "1", "住房查询--模板下载", "综合监管系统");
            }
        }catch (Exception ex){
            msg = "fail";
        }
        return msg;
    }

    /**
     * 查询日志list
     *
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getLogPagesJson")
    public Object getLogPages(Pageable pageable, String beginDate, String endDate, String loginUser
            , String logHandle, Boolean loadTotal) {
        // Every filter is put even when null, so the mapper must handle absent values itself.
        // loginUser and logHandle are passed as single strings, not split.
        Map map = new HashMap(4);
        map.put("loadTotal", loadTotal);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("loginUser", loginUser);
        map.put("logHandle", logHandle);
        Page<XtLog> dataPaging = repository.selectPaging("getLogByPage", map, pageable);
        return dataPaging;
    }

    /**
     * 操作日志查询，登录用户与操作类型可用逗号分隔多个
     *
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getNtLogPagesJson")
    public Object getNtLogPagesJson(Pageable pageable, String beginDate, String endDate, String loginUser, String logHandle, Boolean loadTotal) {

        Map map = new HashMap(4);
        map.put("loadTotal",loadTotal);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        // The values are split into arrays so several users or handles can be matched at once.
        // Blank input leaves the key out rather than passing an empty array.
        if (StringUtils.isNotBlank(loginUser)) {
            String[] loginUserList =loginUser.split(",");
            map.put("loginUser", loginUserList);
        }

        if (StringUtils.isNotBlank(logHandle)) {
            String[] logHandleList = logHandle.split(",");
            map.put("logHandle", logHandleList);
        }
        Page<XtLog> dataPaging = repository.selectPaging("getNtLogByPage", map, pageable);
        return dataPaging;
    }

}

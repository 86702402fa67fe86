/*
 * Fills query-result rows for every JgGbcxJbxx record in batch pch, using a region-specific remote
 * registration service. For each record it reads the token and query URLs configured for qxdm,
 * POSTs for an access token, then sends the person's name, ID number and region code to the query
 * URL with that token appended. A successful response gives one JgGbcxCxjg row per Fwxx in its
 * first Data element, linked by jbxxId, or a single placeholder row when Data is empty. Each
 * record has its own try block, so a failed record is logged and the loop moves on.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.platform.dao.GbcxDjXxMapper;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.BdcxxEntity;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.Data;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.Fwxx;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.JgGbcxCxjg;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.JgGbcxJbxx;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.Qlrxx;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.TokenEntity;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class GbcxDjxxTask {
    private static final Logger logger = LoggerFactory.getLogger(GbcxDjxxTask.class);

    @Autowired
    private GbcxDjXxMapper gbcxDjXxMapper;
    @Autowired
    private EntityMapper entityMapper;

    @Async
    public void queryGbcxDjxx(String pch) {
        List<JgGbcxJbxx> jgGbcxJbxxes = gbcxDjXxMapper.getJgGbcxJbxxByPch(pch);
        for (JgGbcxJbxx jgGbcxJbxx : jgGbcxJbxxes) {
            String qxdm = jgGbcxJbxx.getQxdm();
            String cxrmc = jgGbcxJbxx.getCxrmc();
            String cxrzjh = jgGbcxJbxx.getCxrzjh();
            String jbxxId = jgGbcxJbxx.getId();
            //通过行政区划代码获取token地址和不动产信息查询地址配置
            Map<String, String> urlMap = XmlUtil.getDjjkxxConfig(qxdm);
            String tokenUrl = urlMap.get("tokenurl");
            String bdcxxcxUrl = urlMap.get("bdcxxcxurl");
            //通过http 请求token  调用 不动产信息获取
            try {
                logger.info("token获取地址：" + tokenUrl);
                String resultToken = HttpClientUtil.sendPostHttpClient(tokenUrl);
                logger.info("token获取响应已收到");
                // Any exception from here on, such as an unreachable URL or an unparsable
                // response, is caught at the end of the loop body. Only the current record is
                // skipped.
                TokenEntity tokenEntity = JSON.parseObject(resultToken, TokenEntity.class);
                String access_token = tokenEntity.getAccess_token();
                //调用不动产登记信息批量查询接口
                List<Map<String, String>> list = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("qlrmc", cxrmc);
                map.put("zjh", cxrzjh);
                //行政区划代码为320602时按320600传入
                if (StringUtils.equals(qxdm, "320602")) {
                    // Only the request body is changed. The URL configuration was already looked
                    // up with the original qxdm, so 320602 still needs its own configuration
                    // entry.
                    map.put("qxdm", "320600");
                } else {
                    map.put("qxdm", qxdm);
                }

                list.add(map);
                // The token is appended with no separator, so the configured query URL must
                // already end where the token value belongs.
                String url = bdcxxcxUrl + access_token;
                // The base URL is logged rather than url, so the access token does not appear in
                // the log.
                logger.info("不动产登记数据批量查询接口地址：" + bdcxxcxUrl);
                logger.info("不动产登记数据批量查询接口入参：" + JSON.toJSONString(list));
                String reslut = HttpClientUtil.sendHttpObjectClient(url, list);
                logger.info("不动产登记数据批量查询接口响应数据：" + reslut);
                BdcxxEntity bdcxxEntity = JSON.parseObject(reslut, BdcxxEntity.class);
                String code = bdcxxEntity.getCode();
                // Only code "1" counts as success. Any other code, including a missing one, is a
                // failed query: it is thrown to the catch below, so the record gets no row.
                if (StringUtils.equals(code, "1")) {
                    List<Data> dataList = bdcxxEntity.getData();
                    if (CollectionUtils.isNotEmpty(dataList)) {
                        // Only the first Data element is read. Any later elements in the response
                        // are ignored.
                        Data data = dataList.get(0);
                        List<Fwxx> fwxxList = data.getFwxx();
                        // A Data element with no Fwxx writes no rows at all, unlike an empty data
                        // list, which writes the placeholder row.
                        if (CollectionUtils.isNotEmpty(fwxxList)) {
                            for (Fwxx fwxx : fwxxList) {
                                // These three values start empty for each house, so notes never
                                // carry over from one Fwxx to the next.
                                String bz = "";
                                String gyr = "";
                                String zdxx = "";
                                String zl = fwxx.getZl();
                                String jzmj = fwxx.getJzmj();
                                String jysj = fwxx.getJysj();
                                String jyjg = fwxx.getJyjg();
                                String ghyt = fwxx.getGhyt();
                                String djyy = fwxx.getDjyy();
                                String qlrlb = fwxx.getQlrlb();
                                String fwxz = fwxx.getFwxz();
                                List<Qlrxx> qlrxxList = fwxx.getQlrxx();
                                if (CollectionUtils.isNotEmpty(qlrxxList)) {
                                    for (Qlrxx qlrxx : qlrxxList) {
                                        String qlrmc = qlrxx.getQlrmc();
                                        if (!StringUtils.equals(qlrmc, cxrmc)) {
                                            if (StringUtils.isNotEmpty(qlrmc)) {
                                                gyr = gyr + "," + qlrmc;
                                            }
                                        }
                                    }
                                }
                                if (StringUtils.isNotEmpty(gyr)) {
                                    bz = "与" + gyr.substring(1) + "共有。";
                                }
                                String fcly = "";
                                // fcly depends on both qlrlb and djyy. For example, qlrlb "义务人"
                                // with djyy "赠与" gives "赠与他人". Any qlrlb other than these two
                                // leaves fcly empty, which later adds "房产来源" to the missing-field
                                // note.
                                if (StringUtils.equals(qlrlb, "权利人")) {
                                    if (StringUtils.equals(djyy, "继承")) {
                                        fcly = "继承";
                                    } else if (StringUtils.equals(djyy, "赠与")) {
                                        fcly = "接受赠与";
                                    } else {
                                        fcly = "购买";
                                    }
                                } else if (StringUtils.equals(qlrlb, "义务人")) {
                                    if (StringUtils.equals(djyy, "继承")) {
                                        fcly = "其他";
                                    } else if (StringUtils.equals(djyy, "赠与")) {
                                        fcly = "赠与他人";
                                    } else {
                                        fcly = "出售";
                                    }
                                }
                                JgGbcxCxjg jgGbcxCxjg = new JgGbcxCxjg();
                                // Each house gets a freshly generated id, so rows from the same
                                // response never share a key.
                                jgGbcxCxjg.setId(UUIDGenerator.generate18());
                                jgGbcxCxjg.setJbxxid(jbxxId);
                                jgGbcxCxjg.setFcly(fcly);
                                jgGbcxCxjg.setJtdz(zl);
                                jgGbcxCxjg.setJzmj(jzmj);
                                String cqxz = "";
                                // For example, fwxz "X" with ghyt "Y" gives "X(Y)". With no ghyt or
                                // no fwxz, fwxz is used as is.
                                if (StringUtils.isNotEmpty(ghyt) && StringUtils.isNotEmpty(fwxz)) {
                                    cqxz = fwxz + "(" + ghyt + ")";
                                } else {
                                    cqxz = fwxz;
                                }
                                jgGbcxCxjg.setCqxz(cqxz);
                                // A value shaped like yyyy-MM-dd followed by a time is cut to
                                // yyyy.MM.dd. Values shorter than ten characters are kept
                                // unchanged, dashes included.
                                if (StringUtils.isNotEmpty(jysj) && jysj.length() >= 10) {
                                    //取前10位
                                    jysj = jysj.substring(0, 10);
                                    jysj = jysj.replaceAll("-", ".");
                                }
                                jgGbcxCxjg.setJysj(jysj);
                                jgGbcxCxjg.setJyjg(jyjg);
                                if (StringUtils.isEmpty(zl)) {
                                    zdxx = zdxx + "、坐落";
                                }
                                if (StringUtils.isEmpty(jzmj)) {
                                    zdxx = zdxx + "、建筑面积";
                                }
                                if (StringUtils.isEmpty(jysj)) {
                                    zdxx = zdxx + "、交易时间";
                                }
                                if (StringUtils.isEmpty(jyjg)) {
                                    zdxx = zdxx + "、交易价格";
                                }
                                if (StringUtils.isEmpty(fcly)) {
                                    zdxx = zdxx + "、房产来源";
                                }
                                // The value is read back from the entity but equals cqxz above,
                                // which is empty only when fwxz is empty.
                                if (StringUtils.isEmpty(jgGbcxCxjg.getCqxz())) {
                                    zdxx = zdxx + "、产权性质";
                                }

                                if (StringUtils.isNotEmpty(zdxx)) {
                                    // The missing-field text is appended after any co-owner
                                    // sentence, so bz can hold both parts.
                                    bz = bz + "经查询，登记资料中无" + zdxx.substring(1) + "等信息";
                                }
                                jgGbcxCxjg.setBz(bz);
                                // Each row is saved as soon as it is built. If a later house
                                // throws, the rows already saved for this record stay.
                                entityMapper.saveOrUpdate(jgGbcxCxjg, jgGbcxCxjg.getId());
                            }
                        }
                    } else {
                        // A successful code with a null or empty data list still records the
                        // query: one row with every field empty and a note that no registration
                        // data was found.
                        JgGbcxCxjg jgGbcxCxjg = new JgGbcxCxjg();
                        jgGbcxCxjg.setId(UUIDGenerator.generate18());
                        jgGbcxCxjg.setJbxxid(jbxxId);
                        jgGbcxCxjg.setFcly("");
                        jgGbcxCxjg.setJtdz("");
                        jgGbcxCxjg.setJzmj("");
                        jgGbcxCxjg.setCqxz("");
                        jgGbcxCxjg.setJysj("");
                        jgGbcxCxjg.setJyjg("");
                        jgGbcxCxjg.setBz("经查询，无相关登记信息");
                        entityMapper.saveOrUpdate(jgGbcxCxjg, jgGbcxCxjg.getId());
                    }
                } else {
                    // Throwing sends control to the catch below, which logs this message with the
                    // failing code.
                    throw new IllegalStateException("不动产登记数据批量查询失败，code：" + code);
                }
            } catch (Exception e) {
                // The exception is logged and swallowed, so the next record is still processed and
                // the async caller sees no error.
                logger.error(e.getMessage(), e);
            }
        }

    }

}

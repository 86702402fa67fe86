/*
 * Reverses certificate (ZS) and proof (ZM) number allocations when an application is sent back,
 * and offers plain lookups of allocation records and allocation rows through ZsPhMapper. csToSqOp
 * loads the application by proid and reads a two-character flag string to decide which kinds to
 * reverse. For each reversed record it subtracts the applied quantity from the matching ZsPh row's
 * zdhd counter and deletes the record. It then rewrites the application's sqdwyj text and
 * quantities so only the kept kinds remain. The ZsSqxx rows and the ZS and ZM ZsPh counter rows
 * are the state it changes.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsPhMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhService;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("zsPhjlService")
public class ZsPhServiceImpl implements ZsPhService {
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private ZsPhMapper zsPhMapper;

    /**
     * @param sqbh 申请编号
     * @return List
     * @name getPhjlBySqbh
     * @desc 根据申请编号获取领取记录
     */
    @Override
    public List<ZsPhjl> getPhjlBySqbh(String sqbh) {
        return zsPhMapper.getPhjlBySqbh(sqbh);
    }

    /**
     * @param proid
     * @param data
     * @name csToSqOp
     * @desc 该方法用于证书数退回删的时候数据去核减
     */
    @Override
    public void csToSqOp(String proid, String data) {
        // A blank proid or data, or no application found for proid, makes the call do nothing.
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(data)) {
            ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
            if (null != zsSqxx) {
                // data needs at least two characters because the first two are read by position;
                // for example "10" keeps certificate counts (zs=false) and reverses proof counts
                // (zm=true).
                boolean zs = true;
                boolean zm = true;
                //data 中从左到右 第一位为1 代表证书数不减去，第二位为1 代表证明数不减去，其他减去
                //第一位 为1 证书数不减去
                if (StringUtils.equals(data.substring(0, 1), "1")) {
                    zs = false;
                }
                //第二位 为1 证明数不减
                if (StringUtils.equals(data.substring(1, 2), "1")) {
                    zm = false;
                }
                //查找已领取记录
                List<ZsPhjl> zsPhjls = zsPhMapper.getPhjlBySqbh(zsSqxx.getSqbh());
                // Records are found by the application's sqbh, not by proid, and a record whose
                // kind is kept is neither subtracted nor deleted.
                if (CollectionUtils.isNotEmpty(zsPhjls)) {
                    for (ZsPhjl zsPhjl : zsPhjls) {
                        //减证书数
                        if (StringUtils.equals(zsPhjl.getPhlx(), "ZS") && zs) {
                            // The ZS row is re-read for each record, so several ZS records each
                            // subtract from the latest stored counter; zdhd is a numeric string,
                            // e.g. "500" minus zssqsldy 20 gives "480".
                            ZsPh zsPh = zsPhMapper.getPhByPhlx("ZS");
                            //减掉证书数
                            zsPh.setZdhd(String.valueOf(Integer.parseInt(zsPh.getZdhd()) - zsSqxx.getZssqsldy().intValue()));
                            //证书数更新
                            zsPh.setGxsj(new Date());
                            zsPhMapper.updatePh(zsPh);
                            //删除领取记录
                            zsPhMapper.deletePhjl(zsPhjl);

                        }
                        //减证明数
                        if (StringUtils.equals(zsPhjl.getPhlx(), "ZM") && zm) {
                            // Same steps as the ZS branch, but zmsqsl is subtracted from the ZM
                            // row.
                            ZsPh zsPh = zsPhMapper.getPhByPhlx("ZM");
                            //减掉证明数
                            zsPh.setZdhd(String.valueOf(Integer.parseInt(zsPh.getZdhd()) - zsSqxx.getZmsqsl().intValue()));
                            zsPh.setGxsj(new Date());
                            zsPhMapper.updatePh(zsPh);
                            //删除领取记录
                            zsPhMapper.deletePhjl(zsPhjl);
                        }
                    }
                }
                //证明和证书字段的申请数填充证明和证书的说明
                if (StringUtils.isNotBlank(zsSqxx.getSqdwyj())) {
                    // The application update, including clearing lxr and lxdh, happens only inside
                    // this non-blank branch.
                    String sqdwyj = zsSqxx.getSqdwyj();
                    // sqdwyj must contain 印制. The text before it is kept as a prefix, and the
                    // rest, minus its last character, is split on ; into label and detail pairs.
                    String katou = sqdwyj.substring(0, sqdwyj.indexOf("印制"));
                    sqdwyj = sqdwyj.substring(sqdwyj.indexOf("印制"), sqdwyj.length());
                    sqdwyj = sqdwyj.substring(0, sqdwyj.length() - 1);
                    String[] sqdwyjs = sqdwyj.split(";");
                    StringBuilder sf = new StringBuilder();
                    // Pieces pair as [0]/[1] and [2]/[3], and a pair is kept only if its label
                    // names a kind whose count was kept. With four or more pieces the second pair
                    // is appended before the first. When both kinds are reversed, sf stays empty
                    // and sqdwyj becomes an empty string.
                    if (sqdwyjs.length > 3) {
                        //证书
                        if (!zs && StringUtils.indexOf(sqdwyjs[2], "不动产权证书") > -1) {
                            sf.append(sqdwyjs[2]);
                            sf.append(";").append(sqdwyjs[3]);
                        }
                        //证明
                        if (!zm && StringUtils.indexOf(sqdwyjs[2], "不动产登记证明") > -1) {
                            sf.append(sqdwyjs[2]);
                            sf.append(";").append(sqdwyjs[3]);
                        }
                    }
                    if (sqdwyjs.length >= 2) {
                        //证书
                        if (!zs && StringUtils.indexOf(sqdwyjs[0], "不动产权证书") > -1) {
                            sf.append(sqdwyjs[0]);
                            sf.append(";").append(sqdwyjs[1]);
                        }
                        //证明
                        if (!zm && StringUtils.indexOf(sqdwyjs[0], "不动产登记证明") > -1) {
                            sf.append(sqdwyjs[0]);
                            sf.append(";").append(sqdwyjs[1]);
                        }
                    }
                    if (sf.length() > 0) {
                        // The prefix and a closing 。 are added only when at least one pair was
                        // kept.
                        sf.insert(0, katou).append("。");
                    }
                    sqdwyj = sf.toString();
                    zsSqxx.setSqdwyj(sqdwyj);
                    // Quantities of reversed kinds are cleared; those of kept kinds stay as they
                    // were.
                    if (zs) {
                        zsSqxx.setZssqsldy(null);
                    }
                    if (zm) {
                        zsSqxx.setZmsqsl(null);
                    }
                    //数据置空
                    zsSqxx.setLxr(null);
                    zsSqxx.setLxdh(null);
                    //要直接更新属性
                    zsSqxxMapper.updateSqxxForPart(zsSqxx);
                }
            }
        }
    }

    @Override
    public ZsPh getZsPhByPhlx(String phlx) {
        // Returns the allocation row for one kind such as ZS or ZM, the same lookup csToSqOp uses
        // before subtracting.
        return zsPhMapper.getPhByPhlx(phlx);
    }

}

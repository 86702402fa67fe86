/*
 * Reads application, department, numbering and workflow records through mappers, and creates an
 * application the first time a project asks for one. initSqxxByProid returns the stored record for
 * a project, or builds one, fills its department from the staff record, numbers it with handleLsh
 * and saves it. Most other methods pass their argument straight to a single mapper call.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsLsMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsPhMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsRyMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsRy;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 印制申请表：申请信息、订购单位、配号及流程的读取，新项目的申请信息
 */
@Service
public class SqbServiceImpl implements SqbService {
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;
    @Autowired
    private ZsPhMapper zsPhMapper;
    @Autowired
    private ZsLsMapper zsLsMapper;
    @Autowired
    private ZsRyMapper zsRyMapper;
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public ZsSqxx getSqxxByProid(String proid) {
        return zsSqxxMapper.getSqxxByProid(proid);
    }

    @Override
    public ZsSqxx getSqxxByLzbh(String lzbh) {
        return zsSqxxMapper.getSqxxByLzbh(lzbh);
    }

    @Override
    public ZsPh getPhByPhlx(String phlx) {
        return zsPhMapper.getPhByPhlx(phlx);
    }

    @Override
    public List<ZsPhjl> getPhjlBySqdh(String sqdh) {
        // The argument goes to getPhjlBySqbh, so sqdh must be an application number.
        return zsPhMapper.getPhjlBySqbh(sqdh);
    }

    @Override
    public ZsSqbm getSqbmBySqdw(String sqdw) {
        // sqdw is looked up as a department id. initSqxxByProid fills sqdw from the staff member's
        // ssbm, so the two values agree.
        return zsSqbmMapper.getSqbmByBmId(sqdw);
    }

    /**
     * 项目的申请信息；项目还没有时，以用户 yhm 所属部门为申请单位新建一份
     */
    @Override
    public ZsSqxx initSqxxByProid(String proid, String yhm) {
        // Get-or-create: an existing record is returned as stored, without being renumbered or
        // saved again.
        ZsSqxx sqxx = zsSqxxMapper.getSqxxByProid(proid);
        if (sqxx == null) {
            sqxx = new ZsSqxx();
            sqxx.setProid(proid);
            ZsRy ry = zsRyMapper.getRyBydlm(yhm);
            // An unknown login name leaves sqdw null instead of failing; the record is still
            // numbered and saved.
            if (ry != null) {
                sqxx.setSqdw(ry.getSsbm());
            }
            sqxx.setSqsj(new Date());
            // Numbering must happen before the save, because saveOrUpdate receives sqbh as its
            // key. Without this step that key would be null.
            handleLsh(sqxx);
            entityMapper.saveOrUpdate(sqxx, sqxx.getSqbh());
        }
        return sqxx;
    }

    @Override
    public ZsSqxx getSqxxBySqbh(String proid) {
        return zsSqxxMapper.getSqxxBySqbh(proid);
    }

    @Override
    public ZsLs getLastLsByProid(String proid) {
        return zsLsMapper.getLastLsByProid(proid);
    }

    @Override
    public Map<String, Object> getSqbmqzByBmId(String bmId) {
        return zsSqbmMapper.getSqbmqzByBmId(bmId);
    }

    /**
     * 给申请信息编号：年月（yyyyMM）加至少三位的流水号（下一个流水号 SQLSH）；印制任务书、领取凭证与领取回执
     * 以申请编号为编号（打印数据的 sqbh 一栏即取它们）
     */
    @Override
    public ZsSqxx handleLsh(ZsSqxx sqxx) {
        Map<String, BigDecimal> max = zsSqxxMapper.getMaxLsh();
        // A missing row or a null SQLSH starts the serial at 1. Example: a serial of 7 gives the
        // current yyyyMM followed by 007. A serial of 1234 stays four digits, because %03d only
        // pads and never cuts.
        int lsh = max == null || max.get("SQLSH") == null ? 1 : max.get("SQLSH").intValue();
        sqxx.setSqbh(DateUtil.getDateFormat(new Date(), "yyyyMM") + String.format("%03d", lsh));
        // The three document numbers are overwritten each time this runs, so numbering a record
        // again also renumbers its task sheet, voucher and receipt.
        sqxx.setYzrwbh(sqxx.getSqbh());
        sqxx.setLzbh(sqxx.getSqbh());
        sqxx.setLqhzbh(sqxx.getSqbh());
        return sqxx;
    }
}

/*
 * Manages supply orders for two kinds of numbered forms, type codes ZS and ZM, plus a ZMJC range,
 * and keeps the records that go with each order consistent. addHandleZsDjSqxx writes a new order
 * together with its ZsXm project row, its per-type range records (ZsPhjl, ZsHdjl) and the per-type
 * highest-number rows (ZsPh); updHandleZsDjSqxx and delDgHdglXx change and remove orders, and
 * delDgHdglXx lowers the ZsPh highest number again when the deleted range sits at the top.
 * Spreadsheet import needs this call order: checkExcel (inside readSqxxFromXls), then
 * checkExcelHd, then handleExcelByZsDjSqxx. handleExcelByZsDjSqxx saves each row through the
 * injected proxy of this service and then adds a pickup record (ZsLqJl) through checkBmAndLq.
 * exportDgZsZm turns two statistics queries into an .xlsx download through exportExcel.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.certificate.dao.ZsLqJlMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsHdjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLqJl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPh;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.service.SqbService;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsHdjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsLqService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhService;
import cn.syvatec.realestate.supervise.certificate.service.ZsPhjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;
import cn.syvatec.realestate.supervise.certificate.utils.DateUtil;
import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * A Spring singleton whose collaborators are all injected, except the SSO helper, which is created
 * directly. Apart from those references the methods share no mutable fields, so every call works
 * only on its own arguments and the database.
 */
@Service
public class ZsSqxxServiceImpl implements ZsSqxxService {

    /**
     * Custom queries: lookup by proid, count and statistics maps, the current serial-number
     * maximum, and the partial update used by updateZsSqxx.
     */
    @Autowired
    ZsSqxxMapper zsSqxxMapper;

    /**
     * Generic persistence used for most writes. saveOrUpdate always receives the entity's primary
     * key explicitly: sqbh for ZsSqxx, proid for ZsXm, phid for ZsPh, jlid for ZsPhjl and id for
     * ZsHdjl.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * handleLsh returns the order entity with its new sqbh already assigned. addHandleZsDjSqxx
     * relies on that value as the key for every row it writes.
     */
    @Autowired
    SqbService sqbService;

    @Autowired
    ZsSqbmService zsSqbmService;

    /**
     * Reads the single ZsPh row for a type code. That row's zdhd is raised on add and lowered on
     * delete.
     */
    @Autowired
    ZsPhService zsPhService;

    @Autowired
    ZsCydwService zsCydwService;

    @Autowired
    ZsHdjlService zsHdjlService;

    /**
     * Supplies the range-conflict query used by checkSqxxHd and the range lookup used by
     * updateZsSqxxByZsLqJl.
     */
    @Autowired
    ZsPhjlService zsPhjlService;

    /**
     * Persists the pickup records built by checkBmAndLq.
     */
    @Autowired
    ZsLqService zsLqService;

    /**
     * Finds pickup records by range numbers so that delDgHdglXx can remove them.
     */
    @Autowired
    ZsLqJlMapper zsLqJlMapper;

    /**
     * Writes the operation log entry that addHandleZsDjSqxx records only for interactive adds.
     */
    @Autowired
    ZsRzjlService zsRzjlService;

    // This service through its transactional proxy, so that each imported order is saved in its
    // own transaction.
    @Autowired
    ZsSqxxService zsSqxxService;

    /**
     * Built with new rather than injected, so it is not a Spring proxy. getCurrentUser uses it to
     * turn an SSO cookie value into a user.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    /**
     * Returns the order that belongs to a project id, exactly as the mapper returns it.
     */
    @Override
    public ZsSqxx selectSqxxByProid(String proid) {
        return zsSqxxMapper.getSqxxByProid(proid);
    }

    /**
     * Passes the filter map straight to the mapper and returns its count map unchanged.
     */
    @Override
    public Map getZsZmsl(Map map) {
        return zsSqxxMapper.getZsZmsl(map);
    }

    /**
     * Appends one feedback entry to the order's fkyj field, using '#' as the separator between
     * entries. Any '#' inside the new text becomes a space first, so the stored string always
     * splits back into the same entries. For example, stored "a" plus new "b#c" gives "a#b c". The
     * method returns "success" even when proid or fkyj is blank or no order matches, because
     * nothing is written in those cases. Only a thrown exception changes the result, to that
     * exception's message.
     */
    @Override
    public String saveFkyj(String proid, String fkyj) {
        String result = "success";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(fkyj)) {
            try {
                if (fkyj.indexOf("#") > -1) {
                    fkyj = fkyj.replace("#", " ");
                }
                ZsSqxx zsSqxx = zsSqxxMapper.getSqxxByProid(proid);
                if (null != zsSqxx) {
                    String oldFkyj = zsSqxx.getFkyj();
                    if (StringUtils.isBlank(oldFkyj)) {
                        oldFkyj = fkyj;
                    } else {
                        oldFkyj += "#" + fkyj;
                    }
                    zsSqxx.setFkyj(oldFkyj);
                    // The order is saved under its sqbh key, which is why the record must be
                    // loaded before it can be changed.
                    entityMapper.saveOrUpdate(zsSqxx, zsSqxx.getSqbh());
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = e.getMessage();
            }
        }
        return result;
    }

    /**
     * Creates one complete order and returns a map with "msg" and, on success, "sqbh". It writes
     * the ZsXm project, the ZsSqxx order, and up to three ZsPh, ZsPhjl and ZsHdjl rows, one per
     * type whose start and end numbers are both present. The method depends on a surrounding
     * transaction and a bound web request. Its parameters fhdz, yb, sjdh and zmzbj are read only
     * where shown below.
     */
    @Override
    @Transactional
    public Map<String, String> addHandleZsDjSqxx(String btn_zssl, String btn_zmsl, String btn_zsqshd,
                                                 String btn_zmqshd, String btn_zsjshd, String btn_zmjshd,
                                                 String btn_zsjcsl, String xzZsCydw, String zszbj, String zmzbj,
                                                 String btn_zsjcqshd, String xzZsSqbm, String btn_zsjcjshd,
                                                 String btn_djsj, String lxr, String lxdh,
                                                 String fhdz, String yb, String sjdh, String bz,
                                                 String zssysl, String zmsysl, String sfxz) {
        String back = "success";
        Map<String, String> resultMap = new HashMap<>();
        // Exceptions are caught and turned into the msg value; the catch marks the transaction
        // for rollback, so nothing of a failed order is kept.
        try {
            // For ZS start and end numbers, whitespace is removed first, then a leading 'D' or 'd'
            // is dropped. For example, " D 00123" becomes "00123". Without a leading D the value
            // is kept exactly as given, spaces included. ZM and ZMJC numbers are never stripped.
            if (StringUtils.isNotBlank(btn_zsqshd) && StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(btn_zsqshd), "D")) {
                String zsqshdTemp = StringUtils.substring(StringUtils.deleteWhitespace(btn_zsqshd), 1);
                btn_zsqshd = zsqshdTemp;
            }
            if (StringUtils.isNotBlank(btn_zsjshd) && StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(btn_zsjshd), "D")) {
                String zsjshdTemp = StringUtils.substring(StringUtils.deleteWhitespace(btn_zsjshd), 1);
                btn_zsjshd = zsjshdTemp;
            }
            // This id links the ZsXm project row and the ZsSqxx order.
            String proid = UUIDGenerator.generate18();
            ZsSqxx zsSqxx = new ZsSqxx();
            // The sqbh assigned here is also used for the project name, the ZsPhjl rows and the
            // log entry.
            zsSqxx = sqbService.handleLsh(zsSqxx);
            String sqbh = zsSqxx.getSqbh();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date sqsj = new Date();
            // An unparsable or missing date is caught and leaves sqsj at the current time, so the
            // order is still saved.
            try {
                sqsj = format.parse(btn_djsj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String bmmc = "";
            if (StringUtils.isNotEmpty(xzZsSqbm)) {
                ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(xzZsSqbm);
                bmmc = zsSqbm.getBmmc();
            }
            // RequestContextHolder only holds attributes on a thread that is serving a request.
            // Outside one, this line throws, and the catch below rolls the order back.
            HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
            // The user name becomes the project's creator, so a caller that cannot be resolved
            // also ends in the rollback path.
            UserAuthDTO userAuthDTO = getCurrentUser(req);
            String handleUser = userAuthDTO.getUsername();

            // The project is named after the department and the order number, for example
            // "<bmmc>-<sqbh>", and it starts with status "1".
            ZsXm zsXm = new ZsXm();
            zsXm.setProid(proid);
            zsXm.setXmmc(bmmc + "-" + sqbh);
            zsXm.setXmzt("1");
            zsXm.setCjsj(sqsj);
            zsXm.setCjr(handleUser);
            entityMapper.saveOrUpdate(zsXm, zsXm.getProid());

            zsSqxx.setSqbh(sqbh);
            zsSqxx.setProid(proid);
            zsSqxx.setSqdw(xzZsSqbm);
            zsSqxx.setBmmc(bmmc);
            zsSqxx.setLxr(lxr);
            zsSqxx.setLxdh(lxdh);
            // Counts are stored only when given. A non-numeric count throws NumberFormatException,
            // and the whole order is rolled back.
            if (StringUtils.isNotEmpty(btn_zssl)) {
                zsSqxx.setZssqsldy(Integer.parseInt(btn_zssl));
            }
            if (StringUtils.isNotEmpty(btn_zsjcsl)) {
                zsSqxx.setZssqsljc(Integer.parseInt(btn_zsjcsl));
            }
            if (StringUtils.isNotEmpty(btn_zmsl)) {
                zsSqxx.setZmsqsl(Integer.parseInt(btn_zmsl));
            }
            zsSqxx.setSqsj(sqsj);
            zsSqxx.setCydw(xzZsCydw);
            zsSqxx.setBz(bz);
            entityMapper.saveOrUpdate(zsSqxx, zsSqxx.getSqbh());

            // The ZsPh row of each type holds the highest end number handed out so far. If the
            // type has no row yet, one is created with this end number. Otherwise the row is
            // raised only when the new end is numerically larger. For example, zdhd "1000" with
            // end "1500" becomes "1500", but end "800" leaves it unchanged. A stored blank zdhd is
            // never updated.
            if (StringUtils.isNotEmpty(btn_zsjshd)) {
                ZsPh zsPhzs = zsPhService.getZsPhByPhlx("ZS");
                if (zsPhzs == null) {
                    initZsPh(btn_zsjshd, "ZS");
                } else if (zsPhzs != null && StringUtils.isNotBlank(zsPhzs.getZdhd()) && (Long.parseLong(zsPhzs.getZdhd()) < Long.parseLong(btn_zsjshd))) {
                    zsPhzs.setZdhd(btn_zsjshd);
                    zsPhzs.setGxsj(new Date());
                    entityMapper.saveOrUpdate(zsPhzs, zsPhzs.getPhid());
                }
            }
            if (StringUtils.isNotEmpty(btn_zmjshd)) {
                ZsPh zsPhzm = zsPhService.getZsPhByPhlx("ZM");
                if (zsPhzm == null) {
                    initZsPh(btn_zmjshd, "ZM");
                } else if (zsPhzm != null && StringUtils.isNotBlank(zsPhzm.getZdhd()) && (Long.parseLong(zsPhzm.getZdhd()) < Long.parseLong(btn_zmjshd))) {
                    zsPhzm.setZdhd(btn_zmjshd);
                    zsPhzm.setGxsj(new Date());
                    entityMapper.saveOrUpdate(zsPhzm, zsPhzm.getPhid());
                }
            }
            // The ZMJC highest number is driven by the btn_zsjcjshd end number.
            if (StringUtils.isNotEmpty(btn_zsjcjshd)) {
                ZsPh zsPhzsjc = zsPhService.getZsPhByPhlx("ZMJC");
                if (zsPhzsjc == null) {
                    initZsPh(btn_zsjcjshd, "ZMJC");
                } else if (zsPhzsjc != null && StringUtils.isNotBlank(zsPhzsjc.getZdhd()) && (Long.parseLong(zsPhzsjc.getZdhd()) < Long.parseLong(btn_zsjcjshd))) {
                    zsPhzsjc.setZdhd(btn_zsjcjshd);
                    zsPhzsjc.setGxsj(new Date());
                    entityMapper.saveOrUpdate(zsPhzsjc, zsPhzsjc.getPhid());
                }
            }

            // Each ZsPhjl row ties one numbered range to this order. Its bj comes from zszbj,
            // which must be a decimal string whenever a ZS range is given; otherwise the
            // BigDecimal constructor throws and the order rolls back.
            if (StringUtils.isNotEmpty(btn_zsqshd) && StringUtils.isNotEmpty(btn_zsjshd)) {
                ZsPhjl zsPhjl = new ZsPhjl();
                zsPhjl.setJlid(UUIDGenerator.generate18());
                zsPhjl.setSqbh(sqbh);
                zsPhjl.setQshd(btn_zsqshd);
                zsPhjl.setJshd(btn_zsjshd);
                zsPhjl.setPhlx("ZS");
                BigDecimal zsbd = new BigDecimal(zszbj);
                zsPhjl.setBj(zsbd);
                entityMapper.saveOrUpdate(zsPhjl, zsPhjl.getJlid());
            }

            if (StringUtils.isNotEmpty(btn_zmqshd) && StringUtils.isNotEmpty(btn_zmjshd)) {
                ZsPhjl zmPhjl = new ZsPhjl();
                zmPhjl.setJlid(UUIDGenerator.generate18());
                zmPhjl.setSqbh(sqbh);
                zmPhjl.setQshd(btn_zmqshd);
                zmPhjl.setJshd(btn_zmjshd);
                zmPhjl.setPhlx("ZM");
                BigDecimal zmbd = new BigDecimal(zmzbj);
                zmPhjl.setBj(zmbd);
                entityMapper.saveOrUpdate(zmPhjl, zmPhjl.getJlid());
            }

            // Unlike the ZS and ZM rows, the ZMJC ZsPhjl row carries no bj amount.
            if (StringUtils.isNotEmpty(btn_zsjcqshd) && StringUtils.isNotEmpty(btn_zsjcjshd)) {
                ZsPhjl zsjcPhjl = new ZsPhjl();
                zsjcPhjl.setJlid(UUIDGenerator.generate18());
                zsjcPhjl.setSqbh(sqbh);
                zsjcPhjl.setQshd(btn_zsjcqshd);
                zsjcPhjl.setJshd(btn_zsjcjshd);
                zsjcPhjl.setPhlx("ZMJC");
                entityMapper.saveOrUpdate(zsjcPhjl, zsjcPhjl.getJlid());
            }

            // The ZsHdjl row records the range under the vendor code, with yxsl taken from the
            // remaining count when given and from the ordered count otherwise. For example, zssysl
            // "300" and btn_zssl "500" give 300, and an empty zssysl gives 500. If both are empty,
            // yxsl stays unset.
            if (StringUtils.isNotEmpty(btn_zsqshd) && StringUtils.isNotEmpty(btn_zsjshd)) {
                ZsHdjl zsHdjl = new ZsHdjl();
                zsHdjl.setId(UUIDGenerator.generate18());
                zsHdjl.setCydwbm(xzZsCydw);
                zsHdjl.setQshd(btn_zsqshd);
                zsHdjl.setJshd(btn_zsjshd);
                zsHdjl.setPhlx("ZS");
                if (StringUtils.isNotEmpty(zssysl)) {
                    zsHdjl.setYxsl(Long.parseLong(zssysl));
                } else if (StringUtils.isEmpty(zssysl) && StringUtils.isNotEmpty(btn_zssl)) {
                    zsHdjl.setYxsl(Long.parseLong(btn_zssl));
                }
                entityMapper.saveOrUpdate(zsHdjl, zsHdjl.getId());
            }

            if (StringUtils.isNotEmpty(btn_zmqshd) && StringUtils.isNotEmpty(btn_zmjshd)) {
                ZsHdjl zmHdjl = new ZsHdjl();
                zmHdjl.setId(UUIDGenerator.generate18());
                zmHdjl.setCydwbm(xzZsCydw);
                zmHdjl.setQshd(btn_zmqshd);
                zmHdjl.setJshd(btn_zmjshd);
                zmHdjl.setPhlx("ZM");
                if (StringUtils.isNotEmpty(zmsysl)) {
                    zmHdjl.setYxsl(Long.parseLong(zmsysl));
                } else if (StringUtils.isEmpty(zmsysl) && StringUtils.isNotEmpty(btn_zmsl)) {
                    zmHdjl.setYxsl(Long.parseLong(btn_zmsl));
                }
                entityMapper.saveOrUpdate(zmHdjl, zmHdjl.getId());
            }

            // For ZMJC, yxsl comes only from btn_zsjcsl. There is no remaining-count override for
            // this type.
            if (StringUtils.isNotEmpty(btn_zsjcqshd) && StringUtils.isNotEmpty(btn_zsjcjshd)) {
                ZsHdjl zsjcHdjl = new ZsHdjl();
                zsjcHdjl.setId(UUIDGenerator.generate18());
                zsjcHdjl.setCydwbm(xzZsCydw);
                zsjcHdjl.setQshd(btn_zsjcqshd);
                zsjcHdjl.setJshd(btn_zsjcjshd);
                zsjcHdjl.setPhlx("ZMJC");
                if (StringUtils.isNotEmpty(btn_zsjcsl)) {
                    zsjcHdjl.setYxsl(Long.parseLong(btn_zsjcsl));
                }
                entityMapper.saveOrUpdate(zsjcHdjl, zsjcHdjl.getId());
            }
            // Only the interactive add passes "add". Spreadsheet import passes "import", so
            // imported orders write no log entry.
            if (StringUtils.isNotBlank(sfxz)&& StringUtils.equals(sfxz,"add")){
                zsRzjlService.saveZsDgHdglLog(sqbh,"","","","",String.valueOf(LogTypeEnum.XZDJHDCZ.getiNum()));
            }
            resultMap.put("msg", back);
            resultMap.put("sqbh", sqbh);
        } catch (Exception e) {
            e.printStackTrace();
            // currentTransactionStatus throws when no transaction is active. That is the case when
            // the call bypasses the Spring proxy, so callers inside this class must go through the
            // injected zsSqxxService.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            back = e.getMessage();
            resultMap.put("msg", back);
        }
        return resultMap;
    }

    /**
     * Creates the first ZsPh row for a type code, using the given end number as its highest
     * number. Nothing is written when either argument is blank.
     */
    private void initZsPh(String zdhd, String phlx) {
        if (StringUtils.isNotBlank(zdhd) && StringUtils.isNotBlank(phlx)) {
            ZsPh zsPhzs = new ZsPh();
            zsPhzs.setPhlx(phlx);
            zsPhzs.setGxsj(new Date());
            zsPhzs.setZdhd(zdhd);
            zsPhzs.setPhid(UUIDGenerator.generate18());
            entityMapper.saveOrUpdate(zsPhzs, zsPhzs.getPhid());
        }
    }

    /**
     * Edits an existing order's department, contact, vendor, date and note only; its ranges and
     * counts are never changed here. It returns "success", or one of two refusal messages, or an
     * exception message. Both checks always run. When both fire, the count-change message wins
     * because it is assigned last. This method does not mark the transaction for rollback, so a
     * caught exception only becomes the return value.
     */
    @Override
    @Transactional
    public String updHandleZsDjSqxx(String sqbh,String zssqsldy, String zmsqsl,
                                    String zsqshd, String zmqshd, String zsjshd, String zmjshd,
                                    String zssqsljc, String cydwbm, String zsjcqshd,
                                    String bmid, String zsjcjshd,
                                    String sqsj, String lxr, String lxdh, String fhdz,
                                    String yb, String sjdh, String bz, String zssysl, String zmsysl) {
        String back = "success";
        try {
            // The range arguments are looked up as given, with no D stripping, so they must match
            // the stored ZsHdjl numbers exactly.
            boolean isLq= verificationIsLq(sqbh,zsqshd,zsjshd,zmqshd,zmjshd);
            boolean isModifySl=verificationIsModifySl(sqbh,zssqsldy,zmsqsl);
            if (isLq){
                 back="订购信息已被领取，不允许修改，请确认！";
            }
            if (isModifySl){
                back="只允许修改承印信息，不允许修改订购数量，请确认！";
            }
            if (!isLq&&!isModifySl&&StringUtils.isNotEmpty(sqbh)) {
                // Orders are matched by sqbh, and only the first match is edited.
                Example example=new Example(ZsSqxx.class);
                example.createCriteria().andEqualTo("sqbh",sqbh);
                List<ZsSqxx> zsSqxxList=entityMapper.selectByExample(example);
                if (CollectionUtils.isNotEmpty(zsSqxxList)){
                    ZsSqxx zsSqxx=zsSqxxList.get(0);
                    String bmmc="";
                    if (StringUtils.isNotEmpty(bmid)) {
                        ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(bmid);
                        bmmc = zsSqbm.getBmmc();
                    }
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date sqsj_upd = new Date();
                    // As in the add path, a bad or missing date silently becomes the current time.
                    try {
                        sqsj_upd = format.parse(sqsj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    zsSqxx.setSqdw(bmid);
                    zsSqxx.setBmmc(bmmc);
                    zsSqxx.setLxr(lxr);
                    zsSqxx.setLxdh(lxdh);
                    zsSqxx.setSqsj(sqsj_upd);
                    zsSqxx.setCydw(cydwbm);
                    zsSqxx.setBz(bz);
                    entityMapper.saveOrUpdate(zsSqxx, zsSqxx.getSqbh());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            back=e.getMessage();
        }
        return back;
    }

    /**
     * Turns the first sheet of a spreadsheet file into one map per data row, keyed by fixed codes
     * such as SQDWMC, ZSSL and ZSQSHD. If checkExcel does not accept the header layout, the file
     * is not parsed and an empty list is returned. The response parameter is only passed on to
     * checkExcel.
     */
    @Override
    public List<Map<String, Object>> readSqxxFromXls(String fileName,HttpServletResponse response ) {
        List<Map<String,Object>> resList = new ArrayList<Map<String,Object>>();
        String EXTENSION_XLS = "xls";
        String EXTENSION_XLSX = "xlsx";
        String msg=checkExcel(fileName,response);
        if (StringUtils.equals("success",msg)) {
            try (InputStream is = new FileInputStream(fileName)) {
                Workbook workbook = null;
                // The extension decides which reader is used. A name ending in "xlsx" does not end
                // in "xls", so the two checks never overlap. Any other extension is rejected
                // earlier, because checkExcel fails for it.
                if (fileName.endsWith(EXTENSION_XLS)) {
                    workbook = new HSSFWorkbook(is);
                } else if (fileName.endsWith(EXTENSION_XLSX)) {
                    workbook = new XSSFWorkbook(is);
                }
                Sheet sheet = workbook.getSheetAt(0); //只读取第一个sheet
                int lastRowIndex = sheet.getLastRowNum();
                // 前两行为表头，其中第3至11列的标题在第二行
                Row mcRow =sheet.getRow(0);
                Row mcRow1=sheet.getRow(1);
                // Data starts at row index 2, after the two header rows. A missing row (getRow
                // returns null) is skipped.
                for (int i = 2; i <= lastRowIndex; i++) {
                    Map<String,Object> resMap = new HashMap<String,Object>();
                    Row currentRow = sheet.getRow(i);  //当前行
                    if (currentRow == null) {
                        continue;
                    }
                    // getLastCellNum is one past the last cell index, so the loop visits one
                    // position beyond the row. getCell returns null there, and getCellValue turns
                    // that into "".
                    int firstColumnIndex = currentRow.getFirstCellNum();  //第一列
                    int lastColumnIndex = currentRow.getLastCellNum();   //最后一列
                    for (int j = firstColumnIndex; j <= lastColumnIndex; j++) {
                        Cell currentCell =  currentRow.getCell(j);
                        String value = "";   //当前行的值
                        value = getCellValue(currentCell,true);
                        // Whitespace is removed from every value, including names, so imported
                        // names are compared without spaces.
                        value =StringUtils.deleteWhitespace(value);
                        Cell mcCell=null;
                        // The same column-to-header rule is used in checkExcel. Columns 2 to 11
                        // (0-based) take their title from row 1, and all other columns from row 0.
                        if (j>1&&j<12){
                            mcCell =  mcRow1.getCell(j);
                        }else{
                            mcCell =  mcRow.getCell(j);
                        }
                        String titleName =  getCellValue(mcCell,true);
                        // Only cells with both a title and a value are stored. Titles are matched
                        // by exact text, and any title not listed here, such as the 不动产权证书集成版
                        // column, is ignored.
                        if(StringUtils.isNotEmpty(titleName)&&StringUtils.isNotEmpty(value)){
                            if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("订购单位",titleName)){
                                resMap.put("SQDWMC",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证书数量",titleName)){
                                resMap.put("ZSSL",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证书起始编号",titleName)){
                                // Only ZS start and end numbers lose a leading D, for example
                                // "D0001" becomes "0001". ZM numbers are stored unchanged.
                                String zsqsbh=(StringUtils.isNotBlank(value)&&StringUtils.startsWithIgnoreCase(value, "D"))?StringUtils.substring(value,1):value;
                                resMap.put("ZSQSHD",zsqsbh);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证书结束编号",titleName)){
                                String zsjsbh=(StringUtils.isNotBlank(value)&&StringUtils.startsWithIgnoreCase(value, "D"))?StringUtils.substring(value,1):value;
                                resMap.put("ZSJSHD",zsjsbh);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证书已下发数量",titleName)){
                                resMap.put("ZSYXFSL",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证书剩余数量",titleName)){
                                resMap.put("ZSSYSL",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证明数量",titleName)){
                                resMap.put("ZMSL",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证明起始编号",titleName)){
                                resMap.put("ZMQSHD",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证明结束编号",titleName)){
                                resMap.put("ZMJSHD",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证明已下发数量",titleName)){
                                resMap.put("ZMYXFSL",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("证明剩余数量",titleName)){
                                resMap.put("ZMSYSL",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("订购日期",titleName)){
                                resMap.put("DGSJ",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("印制厂商",titleName)){
                                resMap.put("CYDW",value);
                            }
                            else if(StringUtils.isNotBlank(titleName)&&StringUtils.equals("领取单位",titleName)){
                                resMap.put("LQDW",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("联系人",titleName)){
                                resMap.put("LXR",value);
                            }
                            else if(StringUtils.isNotEmpty(titleName)&&StringUtils.equals("备注",titleName)){
                                resMap.put("BZ",value);
                            }

                        }
                    }
                    // A row with no recognised non-empty cell produces an empty map and is
                    // dropped, so blank lines inside the data do not become orders.
                    if(null!=resMap&&resMap.size()>0){
                        resList.add(resMap);
                    }
             }
        } catch (Exception e) {
            // A read error ends parsing, and the rows collected up to that point are still
            // returned.
            e.printStackTrace();
        }
        }
        return resList;
    }
    /**
     * Checks that the sheet follows the import template. It reads the header title above every
     * column of the first data row (row index 2), using the same two-row rule as readSqxxFromXls,
     * into map under 1-based column keys. It then compares each key with mcmap. The response
     * parameter is not used.
     */
    private String checkExcel(String fileName,HttpServletResponse response){
        String EXTENSION_XLS = "xls";
        String EXTENSION_XLSX = "xlsx";
        String msg = "success";
        HashMap map =new HashMap();
        try (InputStream is = new FileInputStream(fileName)) {
            Workbook workbook = null;
            if (fileName.endsWith(EXTENSION_XLS)) {
                workbook = new HSSFWorkbook(is);
            } else if (fileName.endsWith(EXTENSION_XLSX)) {
                workbook = new XSSFWorkbook(is);
            }
            Sheet sheet = workbook.getSheetAt(0); //只读取第一个sheet
            Row mcRow =sheet.getRow(0);
            Row mcRow1=sheet.getRow(1);
            Row currentRow = sheet.getRow(2);  //当前行
            // The column span of row 2 alone decides how many titles are checked. If that row is
            // missing, the NullPointerException is caught and the result is "fail".
            int firstColumnIndex = currentRow.getFirstCellNum();  //第一列
            int lastColumnIndex = currentRow.getLastCellNum();   //最后一列
            for (int j = firstColumnIndex; j <= lastColumnIndex; j++) {
                Cell currentCell =  currentRow.getCell(j);
                String value = "";   //当前行的值
                value = getCellValue(currentCell,true);
                value =StringUtils.deleteWhitespace(value);
                Cell mcCell=null;
                if (j>1&&j<12){
                    mcCell =  mcRow1.getCell(j);
                }else{
                    mcCell =  mcRow.getCell(j);
                }
                String titleName =  getCellValue(mcCell,true);
                map.put((j+1),titleName);
            }
            // 模板要求的各列标题
            HashMap mcmap =new HashMap();
            mcmap.put(1,"序号");
            mcmap.put(2,"订购单位");
            mcmap.put(3,"证书数量");
            mcmap.put(4,"证书起始编号");
            mcmap.put(5,"证书结束编号");
            mcmap.put(6,"证书已下发数量");
            mcmap.put(7,"证书剩余数量");
            mcmap.put(8,"证明数量");
            mcmap.put(9,"证明起始编号");
            mcmap.put(10,"证明结束编号");
            mcmap.put(11,"证明已下发数量");
            mcmap.put(12,"证明剩余数量");
            // Positions 14 to 17 and 23 must have an empty title. An absent or blank header cell
            // reads as "" and therefore passes.
            mcmap.put(13,"不动产权证书集成版");
            mcmap.put(14,"");
            mcmap.put(15,"");
            mcmap.put(17,"");
            mcmap.put(16,"");
            mcmap.put(19,"印制厂商");
            mcmap.put(18,"订购日期");
            mcmap.put(21,"联系人");
            mcmap.put(20,"领取单位");
            mcmap.put(23,"");
            mcmap.put(22,"备注");
            // Keys are checked from 1 to map.size(), so the data row must start in column 0 and
            // must not reach past key 23. For example, a row whose first cell is at index 1 stores
            // keys 2 and up, key 1 is missing, and the check fails.
            for(int i=0;i<map.size();i++){
                if(map.containsKey((i+1))&&mcmap.containsKey((i+1))){
                    if(!StringUtils.equals(String.valueOf(map.get(i+1)),String.valueOf(mcmap.get(i+1)))){
                        return "fail";
                    }
                }
                else{
                    return "fail";
                }
            }
            return msg;
        }catch(Exception e){
            e.printStackTrace();
            return "fail";
        }
    }
    /**
     * Reads any cell as text. A null cell gives "". When treatAsStr is true, a date-formatted
     * numeric cell gives yyyy-MM-dd, and every other cell is switched to string type first, so 123
     * reads as "123" rather than "123.0". That switch changes the cell in the in-memory workbook.
     * Every caller in this class passes true.
     */
    private   String getCellValue(Cell cell, boolean treatAsStr){
        if(cell == null){
            return "";
        }
        if(treatAsStr){
            if(cell.getCellType() == Cell.CELL_TYPE_NUMERIC && org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell)){
                return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
            }
            cell.setCellType(Cell.CELL_TYPE_STRING);
        }
        if(cell.getCellType() == Cell.CELL_TYPE_BOOLEAN){
            return String.valueOf(cell.getBooleanCellValue());
        }else if(cell.getCellType() == Cell.CELL_TYPE_NUMERIC){
            return String.valueOf(cell.getNumericCellValue());
        }else{
            return String.valueOf(cell.getStringCellValue());
        }
    }
    /**
     * Validates parsed rows in order and returns the first problem found, as a message. It returns
     * "success" when every row passes, and "false" for an empty list. Per row it checks, in this
     * order: required names, paired start and end numbers, counts against the range length and the
     * issued/remaining split, that the receiving unit exists, and finally checkSqxxHd's range and
     * name checks. Number parsing is not caught here, so non-numeric ranges or counts propagate as
     * NumberFormatException.
     */
    @Override
    public String checkExcelHd(List<Map<String, Object>> list){
     String result="false";
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map = list.get(i);
                String btn_zsqshd = "";
                String btn_zmqshd = "";
                String btn_zsjshd = "";
                String btn_zmjshd = "";
                String zssl="";
                String zmsl="";
                String sqdwmc="";
                String cydwmc="";
                String lqdw="";
                String zsyxfsl="";
                String zssysl="";
                String zmyxfsl="";
                String zmsysl="";

                // Walking the key set picks each known key once. A missing key leaves its variable
                // as "".
                for (String key : map.keySet()) {
                    if (key.equals("ZSQSHD") && map.get("ZSQSHD") != null) {
                        btn_zsqshd = map.get("ZSQSHD").toString();
                    } else if (key.equals("ZSJSHD") && map.get("ZSJSHD") != null) {
                        btn_zsjshd = map.get("ZSJSHD").toString();
                    } else if (key.equals("ZMQSHD") && map.get("ZMQSHD") != null) {
                        btn_zmqshd = map.get("ZMQSHD").toString();
                    } else if (key.equals("ZMJSHD") && map.get("ZMJSHD") != null) {
                        btn_zmjshd = map.get("ZMJSHD").toString();
                    } else if (key.equals("SQDWMC") && map.get("SQDWMC") != null) {
                        sqdwmc = map.get("SQDWMC").toString();
                    } else if (key.equals("CYDW") && map.get("CYDW") != null) {
                        cydwmc = map.get("CYDW").toString();
                    } else if (key.equals("ZSSL") && map.get("ZSSL") != null) {
                        zssl = map.get("ZSSL").toString();
                    } else if (key.equals("ZMSL") && map.get("ZMSL") != null) {
                        zmsl = map.get("ZMSL").toString();
                    } else if (key.equals("LQDW") && map.get("LQDW") != null) {
                        lqdw = map.get("LQDW").toString();
                    }else if (key.equals("ZSYXFSL") && map.get("ZSYXFSL") != null) {
                        zsyxfsl = map.get("ZSYXFSL").toString();
                    }else if (key.equals("ZSSYSL") && map.get("ZSSYSL") != null) {
                        zssysl = map.get("ZSSYSL").toString();
                    }else if (key.equals("ZMYXFSL") && map.get("ZMYXFSL") != null) {
                        zmyxfsl = map.get("ZMYXFSL").toString();
                    }else if (key.equals("ZMSYSL") && map.get("ZMSYSL") != null) {
                        zmsysl = map.get("ZMSYSL").toString();
                    }
                }
                if (StringUtils.isEmpty(sqdwmc)){
                    return "表格内容缺失，申请单位名称不可设置为空！";
                }
                if (StringUtils.isEmpty(cydwmc)){
                    return "表格内容缺失，承印单位不可设置为空！";
                }
                // A range is valid only with both ends present or both absent. For example, a ZM
                // end number with no start returns the ZM message.
                if ((StringUtils.isNotBlank(btn_zmjshd) && StringUtils.isEmpty(btn_zmqshd)) ||
                        StringUtils.isNotBlank(btn_zmqshd)&& StringUtils.isEmpty(btn_zmjshd)) {
                    return "表格内容缺失，证明起始或结束号段不可设置为空";
                }
                if ((StringUtils.isNotBlank(btn_zsjshd) && StringUtils.isEmpty(btn_zsqshd)) ||
                        (StringUtils.isNotBlank(btn_zsqshd) && StringUtils.isEmpty(btn_zsjshd))) {
                    return "表格内容缺失，证书起始或结束号段不可设置为空";
                }
                if (StringUtils.isNotBlank(zssl)&&StringUtils.isNotBlank(btn_zsqshd) &&
                        StringUtils.isNotBlank(btn_zsjshd)){
                   // The count must equal end minus start plus one, compared as text. For example,
                   // start 0001 and end 0500 give 500, which matches "500" but not "0500".
                   Long zsslparam=Long.parseLong(btn_zsjshd)-Long.parseLong(btn_zsqshd)+1;
                   Boolean slEqul=checkZsZmslEqual(zssl,zsyxfsl,zssysl);
                   if (!(StringUtils.equals(zssl,String.valueOf(zsslparam))&&slEqul)){
                       return "数据有误，证书或证明数量不一致";
                   }
                }
                if (StringUtils.isNotBlank(zmsl)&&StringUtils.isNotBlank(btn_zmqshd) &&
                        StringUtils.isNotBlank(btn_zmjshd)){
                    Long zmslparam=Long.parseLong(btn_zmjshd)-Long.parseLong(btn_zmqshd)+1;
                    // ZM mismatches return the same message as ZS mismatches.
                    Boolean slEqul=checkZsZmslEqual(zmsl,zmyxfsl,zmsysl);
                    if (!(StringUtils.equals(zmsl,String.valueOf(zmslparam))&&slEqul)){
                        return "数据有误，证书或证明数量不一致";
                    }
                }
                // The receiving unit is looked up by its name, with whitespace already removed
                // during parsing.
                if (StringUtils.isNotBlank(lqdw)) {
                    ZsSqbm zsSqbm = zsSqbmService.getZsSqbmByBmmc(lqdw);
                    if (zsSqbm == null) {
                        return "数据有误，领取单位不存在";
                    }
                }
                // Leading D's were removed from the ZS numbers during parsing. checkSqxxHd strips
                // them again and also removes whitespace.
                result=checkSqxxHd(btn_zsqshd,btn_zmqshd,btn_zsjshd,
                        btn_zmjshd, sqdwmc, cydwmc);
                if (!StringUtils.equals(result,"success")){
                    return result;
                }
            }
        }
        return result;
    }
    /**
     * Checks the ordered total against the issued and remaining counts. When both are given, the
     * total must equal their sum; for example, 500 = 300 + 200 is true. When only issued is given,
     * it must equal the total as text. When only remaining is given, it must equal the total as
     * text. When both are empty, the result is false, so a row with a count and a range must fill
     * at least one of these columns.
     */
    private Boolean checkZsZmslEqual(String zszmzsl,String yxfsl,String sysl){
        Boolean msg=false;
        if (StringUtils.isNotBlank(sysl)&&StringUtils.isNotBlank(yxfsl)){
            if (Integer.parseInt(zszmzsl)==Integer.parseInt(sysl)+ Integer.parseInt(yxfsl)){
                msg=true;
            }
        }else if (StringUtils.isNotBlank(yxfsl)&& StringUtils.isEmpty(sysl)){
            if (StringUtils.equals(zszmzsl,yxfsl)){
                msg=true;
            }
        }else {
            msg=StringUtils.isEmpty(yxfsl) && StringUtils.isNotBlank(sysl) &&
                    StringUtils.equals(zszmzsl, sysl);
        }
        return msg;
    }
    /**
     * Saves each validated row as an order, then adds its pickup record. Sheet names are resolved
     * to codes first. The vendor name gives the vendor code and both bj amounts. The department
     * name gives the department id and the fhdz, yb, lxdh and sjdh contact fields; lxr comes from
     * the sheet. Each row is saved through the proxy, so a failing row rolls back only its own
     * writes. Rows saved before it stay saved.
     */
    @Override
    public Map<String,String> handleExcelByZsDjSqxx(List<Map<String, Object>>  list) {
        String result="false";
        Map<String, String> res = new HashMap<>();
        String sqbhs="";
        if (CollectionUtils.isNotEmpty(list)){
            for (int i=0;i<list.size();i++) {
                Map<String, Object> map=new HashMap<String, Object>();
                map=list.get(i);
                String btn_zssl="";
                String btn_zmsl="";
                String btn_zsqshd="";
                String btn_zmqshd="";
                String btn_zsjshd="";
                String btn_zmjshd="";
                String btn_zsjcsl="";
                String xzZsCydw="";
                String zszbj="";
                String zmzbj="";
                String btn_zsjcqshd="";
                String xzZsSqbm="";
                String btn_zsjcjshd="";
                String btn_djsj="";
                String lxr="";
                String lxdh="";
                String fhdz="";
                String yb="";
                String sjdh="";
                String bz="";
                String zssysl="";
                String zmsysl="";
                String lqdw="";
                for (String key : map.keySet()) {
                    if (key.equals("ZSSL")&&map.get("ZSSL")!=null){
                        btn_zssl=map.get("ZSSL").toString();
                    }else if (key.equals("ZMSL")&&map.get("ZMSL")!=null){
                        btn_zmsl=map.get("ZMSL").toString();
                    }
                    else if (key.equals("ZSQSHD")&&map.get("ZSQSHD")!=null){
                        btn_zsqshd=map.get("ZSQSHD").toString();
                    }
                    else if (key.equals("ZSJSHD")&&map.get("ZSJSHD")!=null){
                        btn_zsjshd=map.get("ZSJSHD").toString();
                    }
                    else if (key.equals("ZMQSHD")&&map.get("ZMQSHD")!=null){
                        btn_zmqshd=map.get("ZMQSHD").toString();
                    }
                    else if (key.equals("ZMJSHD")&&map.get("ZMJSHD")!=null){
                        btn_zmjshd=map.get("ZMJSHD").toString();
                    }
                    else if (key.equals("CYDW")&&map.get("CYDW")!=null){
                        String cydwmc=map.get("CYDW").toString();
                        // If the vendor name matches nothing, xzZsCydw stays "". The later
                        // BigDecimal constructor then throws for a given range, and that row
                        // fails.
                        if(StringUtils.isNotEmpty(cydwmc)) {
                            Map<String,Object> mapTem =new HashMap<>();
                            mapTem.put("cydwmc",cydwmc);
                            List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(mapTem);
                            if (CollectionUtils.isNotEmpty(zsCydwList)) {
                                xzZsCydw = zsCydwList.get(0).getCydwbm();
                                // the sheet has no 证保金 columns: the vendor's, as the add page takes them (obtainZsZmDj)
                                zszbj = String.valueOf(zsCydwList.get(0).getZszbj());
                                zmzbj = String.valueOf(zsCydwList.get(0).getZmzbj());
                            }
                        }
                    }else if (key.equals("ZSZBJ")&&map.get("ZSZBJ")!=null){
                        zszbj=map.get("ZSZBJ").toString();
                    }
                    else if (key.equals("ZMZBJ")&&map.get("ZMZBJ")!=null){
                        zmzbj=map.get("ZMZBJ").toString();
                    }
                    else if (key.equals("SQDWMC")&&map.get("SQDWMC")!=null){
                        String bmmc=map.get("SQDWMC").toString();
                        if(StringUtils.isNotEmpty(bmmc)) {
                            Map<String,Object> mapTem =new HashMap<>();
                            mapTem.put("bmmc",bmmc);
                            List<ZsSqbm> zsSqbmList = zsSqbmService.getZsSqbmByMap(mapTem);
                            if (CollectionUtils.isNotEmpty(zsSqbmList)) {
                                xzZsSqbm = zsSqbmList.get(0).getBmid();
                                // Blank department contact fields become "", so nulls from the
                                // department never reach the order.
                                fhdz=StringUtils.isNotBlank(zsSqbmList.get(0).getFhdz())?zsSqbmList.get(0).getFhdz():"";
                                yb=StringUtils.isNotBlank(zsSqbmList.get(0).getYb())?zsSqbmList.get(0).getYb():"";
                                lxdh=StringUtils.isNotBlank(zsSqbmList.get(0).getLxdh())?zsSqbmList.get(0).getLxdh():"";
                                sjdh=StringUtils.isNotBlank(zsSqbmList.get(0).getSjdh())?zsSqbmList.get(0).getSjdh():"";
                            }
                        }
                    }
                    else if (key.equals("DGSJ")&&map.get("DGSJ")!=null){
                        btn_djsj=map.get("DGSJ").toString();
                    }else if (key.equals("LXR")&&map.get("LXR")!=null){
                        lxr=map.get("LXR").toString();
                    }else if (key.equals("BZ")&&map.get("BZ")!=null){
                        bz=map.get("BZ").toString();
                    }
                    else if (key.equals("ZSSYSL")&&map.get("ZSSYSL")!=null){
                        zssysl=map.get("ZSSYSL").toString();
                    }else if (key.equals("ZMSYSL")&&map.get("ZMSYSL")!=null){
                        zmsysl=map.get("ZMSYSL").toString();
                    }else if (key.equals("LQDW")&&map.get("LQDW")!=null){
                        lqdw=map.get("LQDW").toString();
                    }
                }
                String sfxz="import";
                // Going through zsSqxxService rather than this gives each call its own
                // transaction, which addHandleZsDjSqxx needs for its rollback call.
                Map<String,String> resMap=zsSqxxService.addHandleZsDjSqxx(btn_zssl,btn_zmsl,btn_zsqshd,btn_zmqshd,btn_zsjshd,
                        btn_zmjshd,btn_zsjcsl,xzZsCydw,zszbj,zmzbj,btn_zsjcqshd,xzZsSqbm,
                        btn_zsjcjshd,btn_djsj,lxr,lxdh,fhdz,yb,sjdh,bz,zssysl,zmsysl,sfxz);
                // The sqbh of each saved row is joined with commas, for example "A,B". Failed rows
                // add nothing.
                if (resMap.containsKey("sqbh")){
                    sqbhs=StringUtils.isEmpty(sqbhs)?resMap.get("sqbh"):sqbhs+","+resMap.get("sqbh");
                }
                String rowResult=resMap.get("msg");
                // The pickup record is created only after the order itself saved. Its outcome,
                // "success" or "fail", then becomes this row's result.
                if (StringUtils.isNotBlank(resMap.get("msg"))&&StringUtils.equals(resMap.get("msg"),"success")){
                    rowResult=checkBmAndLq (btn_zssl,btn_zmsl,btn_zsqshd,btn_zmqshd,btn_zsjshd,
                            btn_zmjshd,btn_zsjcsl,xzZsCydw,btn_zsjcqshd,xzZsSqbm,btn_zsjcjshd,btn_djsj,lxr,lxdh,
                            fhdz,yb,sjdh,bz,zssysl,zmsysl,lqdw);
                }
                // Keeps the first failure. The first row always sets the result, and later rows
                // replace it only while it is still "success". For example, success, fail, success
                // gives "fail".
                if (i==0||StringUtils.equals(result,"success")){
                    result=rowResult;
                }
            }
        }
        res.put("msg",result);
        if (StringUtils.isNotBlank(sqbhs)){
            res.put("sqbh",sqbhs);
        }
        return res;
    }

    /**
     * Returns the first reason a row cannot be imported, or "success". The reasons are: an
     * existing ZsPhjl found for the ZS range (after removing whitespace and a leading D), an
     * existing one for the ZM range (values used as given), a department name that matches no
     * department, or a vendor name that matches no vendor. Range checks run only when both ends
     * are present. Any exception becomes the return value.
     */
    @Override
    public String checkSqxxHd(String btn_zsqshd, String btn_zmqshd, String btn_zsjshd, String btn_zmjshd, String sqdwmc, String cydwm) {
        String back="success";
        HashMap hashMap=new HashMap();
        try{
            if(StringUtils.isNotBlank(btn_zsqshd) && StringUtils.isNotBlank(btn_zsjshd)){
                hashMap.put("phlx", "ZS");
                String zsqshdParam = StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(btn_zsqshd), "D")?StringUtils.substring(StringUtils.deleteWhitespace(btn_zsqshd),1):StringUtils.deleteWhitespace(btn_zsqshd);
                String zsjshdParam = StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(btn_zsjshd), "D")?StringUtils.substring(StringUtils.deleteWhitespace(btn_zsjshd),1):StringUtils.deleteWhitespace(btn_zsjshd);
                hashMap.put("qshd", zsqshdParam);
                hashMap.put("jshd", zsjshdParam);
                ZsPhjl zsPhjl_zs = zsPhjlService.asyncGetZsPhjl(hashMap);
                if(zsPhjl_zs!=null){
                    back="证书号段为"+btn_zsqshd+"至"+btn_zsjshd+"已存在被申请号段！请检查...";
                    return  back;
                }
            }
            if(StringUtils.isNotBlank(btn_zmqshd) && StringUtils.isNotBlank(btn_zmjshd)){
                // The same parameter map is reused for the ZM lookup, so it is cleared first to
                // drop the ZS values.
                hashMap.clear();
                hashMap.put("phlx", "ZM");
                hashMap.put("qshd", btn_zmqshd);
                hashMap.put("jshd", btn_zmjshd);
                ZsPhjl  zsPhjl_zm = zsPhjlService.asyncGetZsPhjl(hashMap);
                if(zsPhjl_zm!=null){
                    back="证明号段为"+btn_zmqshd+"至"+btn_zmjshd+"已存在被申请号段！请检查...";
                    return  back;
                }
            }

            if(StringUtils.isNotEmpty(sqdwmc)){
                Example example = new Example(ZsSqbm.class);
                // Department names are matched exactly after whitespace removal, which matches how
                // parsed names were stored.
                example.createCriteria().andEqualTo("bmmc", StringUtils.deleteWhitespace(sqdwmc));
                List<ZsSqbm>zsSqbmList= entityMapper.selectByExample(example);
                if (CollectionUtils.isEmpty(zsSqbmList)) {
                    back=sqdwmc+" 单位不存在！请检查...";
                    return  back;
                }
            }
            if (StringUtils.isNotEmpty(cydwm)){
                Map<String,Object> map=new HashMap<>();
                map.put("cydwmc",StringUtils.deleteWhitespace(cydwm));
                List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(map);
                if (CollectionUtils.isEmpty(zsCydwList)) {
                    back=cydwm+" 印制厂商不存在！请检查...";
                    return  back;
                }
            }
        }catch(Exception e){
                 e.printStackTrace();
                 back=e.getMessage();
        }
        return  back;
    }

    /**
     * Reports whether numbers from an order's ranges have already been drawn. For each range given
     * with both ends, it compares the remaining count stored in ZsHdjl with the count ordered. A
     * difference, or no ZsHdjl value at all, counts as drawn. For example, 500 ordered with 500
     * remaining is not drawn, while 480 remaining is. An unknown sqbh leaves the ordered counts at
     * 0. Blank ranges return false.
     */
    @Override
    public boolean verificationIsLq(String sqbh,String zsqshd,String zsjshd,String zmqshd,String zmjshd) {
        int zssqsldy=0;
        int zmsqsl=0;
        if (StringUtils.isNotEmpty(sqbh)) {
            Example example=new Example(ZsSqxx.class);
            example.createCriteria().andEqualTo("sqbh",sqbh);
            List<ZsSqxx> zsSqxxList=entityMapper.selectByExample(example);
            if (CollectionUtils.isNotEmpty(zsSqxxList)){
                ZsSqxx zsSqxx=zsSqxxList.get(0);
                if (zsSqxx.getZssqsldy()!=null){
                    zssqsldy=zsSqxx.getZssqsldy();
                }
                if (zsSqxx.getZmsqsl()!=null){
                    zmsqsl=zsSqxx.getZmsqsl();
                }
            }
        }
        // 号段剩余数量与订购数量不一致（或查不到号段记录）即视为已领取
        boolean isLq = false;
        HashMap hashMap=new HashMap();
        if(StringUtils.isNotBlank(zsqshd) && StringUtils.isNotBlank(zsjshd)){
            hashMap.put("phlx", "ZS");
            hashMap.put("qshd", zsqshd);
            hashMap.put("jshd", zsjshd);
            String zssySl = zsHdjlService.asyncGetZsHdjl(hashMap);
            if(StringUtils.isNotEmpty(zssySl)){
                // The Integer from valueOf is unboxed, so this is a numeric comparison. A
                // non-numeric stored value throws NumberFormatException to the caller.
                if (zssqsldy!=Integer.valueOf(zssySl)){
                    isLq=true;
                }
            }else if (StringUtils.isEmpty(zssySl)){
                isLq=true;
            }
        }
        if(StringUtils.isNotBlank(zmqshd) && StringUtils.isNotBlank(zmjshd)){
            hashMap.clear();
            hashMap.put("phlx", "ZM");
            hashMap.put("qshd", zmqshd);
            hashMap.put("jshd", zmjshd);
            String zmsySl = zsHdjlService.asyncGetZsHdjl(hashMap);
            if(StringUtils.isNotEmpty(zmsySl)){
                if (zmsqsl!=Integer.valueOf(zmsySl)){
                    isLq=true;
                }
            }else if (StringUtils.isEmpty(zmsySl)){
                isLq=true;
            }
        }
        return isLq;

    }

    /**
     * True when a count argument is given and differs from the stored count. Blank arguments and
     * an unknown sqbh give false. The stored Integer is unboxed for the comparison.
     */
    boolean verificationIsModifySl(String sqbh,String zssqsldy, String zmsqsl) {
        boolean isModifySl = false;
        if (StringUtils.isNotEmpty(sqbh)) {
            Example example=new Example(ZsSqxx.class);
            example.createCriteria().andEqualTo("sqbh",sqbh);
            List<ZsSqxx> zsSqxxList=entityMapper.selectByExample(example);
            if (CollectionUtils.isNotEmpty(zsSqxxList)){
                ZsSqxx zsSqxx=zsSqxxList.get(0);
                if (StringUtils.isNotEmpty(zssqsldy)&& zsSqxx.getZssqsldy()!=Integer.parseInt(zssqsldy)){
                    isModifySl = true;
                }
                if (StringUtils.isNotEmpty(zmsqsl)&&zsSqxx.getZmsqsl()!=Integer.parseInt(zmsqsl)){
                    isModifySl=true;
                }
            }
        }
        return isModifySl;
    }

    /**
     * Finds the acting user. An authenticated principal is used only when it is a UserAuthDTO; any
     * other principal gives null. With no authentication at all, the request cookies are scanned
     * for the name in platform.cookiename, and each matching cookie is validated by the SSO
     * service, so the last match decides the result. The result is null when nothing resolves.
     */
    public UserAuthDTO getCurrentUser( HttpServletRequest request) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        UserAuthDTO userAuthDTO = null;
        if (null == authentication) {
            String cookieName = AppConfig.getProperty("platform.cookiename");
            Cookie[] diskCookies = request.getCookies();
            if (diskCookies != null) {
                for(int i = 0; i < diskCookies.length; i++) {
                    if (diskCookies[i].getName().equals(cookieName)) {
                        String cookieValue = diskCookies[i].getValue();
                        userAuthDTO = securitySSOHandleService.validUser(cookieValue);

                    }
                }
            }

        } else {
            Object obj = authentication.getPrincipal();
            if ((null != obj) && (obj instanceof UserAuthDTO)) {
                userAuthDTO = (UserAuthDTO) obj;
                userAuthDTO.getAuthorities();
            }
        }
        return userAuthDTO;
    }

    /**
     * Creates the pickup record for an imported order and returns "success" or "fail". Nothing is
     * written, and "success" is returned, when bmid is blank, when the department has no name, or
     * when the department is the head department (bmmc.st, default 省厅) and no lqdw is given. For
     * the head department with an lqdw, the pickup is made out to the lqdw department, and its id,
     * vendor and contact fields replace the arguments. Only a failed save returns "fail".
     */
    @Override
    public String checkBmAndLq(String zssqsldy, String zmsqsl, String zsqshd, String zmqshd, String zsjshd, String zmjshd, String zssqsljc, String cydwbm, String zsjcqshd, String bmid, String zsjcjshd, String sqsj, String lxr, String lxdh, String fhdz, String yb, String sjdh, String bz, String zssysl, String zmsysl, String lqdw) {
        String msg="success";
        if (StringUtils.isNotBlank(bmid)){
            ZsSqbm zsSqbm = zsSqbmService.getSqbmByBmId(StringUtils.deleteWhitespace(bmid));
                String stmc = (StringUtils.isNotBlank(AppConfig.getProperty("bmmc.st"))) ? AppConfig.getProperty("bmmc.st") : "省厅";
                String bmmc=null != zsSqbm ? zsSqbm.getBmmc():null;
                if (StringUtils.isNotBlank(bmmc)&&(!StringUtils.equals(bmmc, stmc)||!StringUtils.isEmpty(lqdw))){
                    ZsLqJl zsLqJl=new ZsLqJl();
                    // isst is passed to the save as the string "true" or "false".
                    boolean isst=StringUtils.equals(bmmc, stmc)?true:false;
                    if (StringUtils.equals(bmmc, stmc)&&StringUtils.isNotBlank(lqdw)){
                        HashMap map = new HashMap();
                        map.put("bmmc", lqdw);
                        // If lqdw matches no department with a bmid, the head department's own id
                        // and the row's contact values are kept.
                        List<ZsSqbm> zsSqbmList = zsSqbmService.getZsSqbmWithOutQz(map);
                        if (zsSqbmList != null && zsSqbmList.size()>0) {
                            ZsSqbm zsSqbm1 = zsSqbmList.get(0);
                            if (zsSqbm1 != null && StringUtils.isNotBlank(zsSqbm1.getBmid())) {
                                 bmid = zsSqbm1.getBmid();
                                 fhdz=zsSqbm1.getFhdz();
                                 cydwbm=zsSqbm1.getCydwbm();
                                 lxr=zsSqbm1.getLxr();
                                 lxdh=zsSqbm1.getLxdh();
                                 sjdh=zsSqbm1.getSjdh();
                                 yb=zsSqbm1.getYb();
                            }
                        }
                    }
                    // A blank vendor code falls back to the department's. zsSqbm is non-null here,
                    // because a non-blank bmmc required it.
                    String cydw=StringUtils.isNotBlank(cydwbm)?cydwbm:zsSqbm.getCydwbm();
                    zsLqJl.setCydwbm(cydw);
                    zsLqJl.setBmid(bmid);
                    zsLqJl.setBz(bz);
                    zsLqJl.setYb(yb);
                    if (StringUtils.isNotBlank(fhdz))
                    zsLqJl.setFhdz(fhdz);
                    if (StringUtils.isNotBlank(sjdh))
                    zsLqJl.setSjdh(sjdh);
                    if (StringUtils.isNotBlank(lxr)) {
                        zsLqJl.setLxr(lxr);
                    }
                    if (StringUtils.isNotBlank(lxdh)) {
                        zsLqJl.setLxdh(lxdh);
                    }
                    if (StringUtils.isNotBlank(zssqsldy)) {
                        // The ZS unit price is always 4.2, whatever the order says.
                        zsLqJl.setZsdj("4.2");
                        zsLqJl.setZssl(zssqsldy);
                        // The total is zsdj times the count, with two decimals. For example, 10
                        // gives 42.00 and 3 gives 12.60.
                        zsLqJl.setZszj(String.valueOf(new DecimalFormat( "##0.00" ).format(new BigDecimal(zsLqJl.getZsdj()).multiply(BigDecimal.valueOf(Integer.parseInt(zssqsldy))))));
                    }
                    if (StringUtils.isNotBlank(zsqshd)) {
                        // Only ZS numbers lose the whitespace and leading D. ZM numbers are stored
                        // as given.
                        String zsqshdParam=StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(zsqshd), "D")?StringUtils.substring(StringUtils.deleteWhitespace(zsqshd),1):StringUtils.deleteWhitespace(zsqshd);
                        zsLqJl.setZsqsbh(zsqshdParam);
                    }
                    if (StringUtils.isNotBlank(zsjshd)) {
                        String zsjshdParam=StringUtils.startsWithIgnoreCase(StringUtils.deleteWhitespace(zsjshd), "D")?StringUtils.substring(StringUtils.deleteWhitespace(zsjshd),1):StringUtils.deleteWhitespace(zsjshd);
                        zsLqJl.setZsjsbh(zsjshdParam);
                    }
                    if (StringUtils.isNotBlank(zmsqsl)) {
                        zsLqJl.setZmdj("1.0");
                        zsLqJl.setZmsl(zmsqsl);
                        // The ZM total uses float arithmetic with the fixed price 1.0. For
                        // example, 250 gives 250.00.
                        zsLqJl.setZmzj(String.valueOf(new DecimalFormat( "##0.00" ).format(Float.parseFloat(zsLqJl.getZmdj())*Integer.parseInt(zmsqsl))));
                    }
                    if (StringUtils.isNotBlank(zmqshd)) {
                        zsLqJl.setZmqsbh(zmqshd);
                    }
                    if (StringUtils.isNotBlank(zmjshd)) {
                        zsLqJl.setZmjsbh(zmjshd);
                    }
                    try {
                        zsLqService.saveZsLqJlByHdgl(zsLqJl,String.valueOf(isst));
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg="fail";
                    }
                }

        }
        return msg;
    }

    /**
     * The returned map always has status false and msg equal to the given sqbh. The range
     * arguments are not read.
     */
    @Override
    public Map checkSqxx(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd) {
        Map map = new HashMap();
        map.put("status", false);
        map.put("msg", sqbh);
        if (StringUtils.isNotBlank(sqbh)) {
            int zs_dgsl = 0;
            int zm_dgsl = 0;
            ZsSqxx zsSqxx = getZsSqxxBySqbh(sqbh);
            if (zsSqxx != null) {
                zs_dgsl = zsSqxx.getZssqsldy();
                zm_dgsl = zsSqxx.getZmsqsl();
            }
        }
        return map;
    }

    /**
     * Looks the order up by its primary key. A blank sqbh gives null without a query.
     */
    @Override
    public ZsSqxx getZsSqxxBySqbh(String sqbh) {
        ZsSqxx zsSqxx = null;
        if (StringUtils.isNotBlank(sqbh)) {
            zsSqxx = entityMapper.selectByPrimaryKey(ZsSqxx.class, sqbh);
        }
        return zsSqxx;
    }

    /**
     * Tells whether sqbh is the most recently issued order number. SQLSH from getMaxLsh is treated
     * as the next serial, so the latest is SQLSH-1, zero-padded to three digits, and compared with
     * sqbh from index 6 on. For example, SQLSH 13 gives "012": an sqbh ending in "012" returns
     * "success", one ending in "010" returns 不是最大申请编号, and one ending in "015" returns "fail". A
     * non-numeric tail throws NumberFormatException.
     */
    @Override
    public String checkMaxSqbh(String sqbh) {
        String result="fail";
        if (StringUtils.isNotBlank(sqbh)) {
            Map<String, BigDecimal> map = zsSqxxMapper.getMaxLsh();
            if (map != null && map.containsKey("SQLSH")) {
                Integer lsh = null == map.get("SQLSH") ? null : map.get("SQLSH").intValue();
                if (lsh != null) {
                    // 流水号补足三位
                    String lshStr = String.valueOf(lsh - 1);
                    while (lshStr.length() < 3) {
                        lshStr = "0" + lshStr;
                    }
                    if (StringUtils.substring(sqbh, 6).equals(lshStr)) {
                        result="success";
                    }
                    if (Integer.parseInt(StringUtils.substring(sqbh, 6)) < lsh-1) {
                        return  result="不是最大申请编号";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes an order and its related rows: the ZsXm project, matching ZsHdjl rows, every ZsPhjl
     * row of the order, and the ZsSqxx row. When sfxf is "success", it also removes the pickup
     * records for its ranges. Returns "success" for any non-blank sqbh, even if no order exists,
     * and "fail" only for a blank sqbh.
     */
    @Override
    public String delDgHdglXx(String sqbh, String zsqshd, String zsjshd, String zmqshd, String zmjshd, String sfxf) {
        String msg="fail";
        if (StringUtils.isNotBlank(sqbh)) {
            String proid=null;
            ZsSqxx zsSqxx =getZsSqxxBySqbh(sqbh);
            if (zsSqxx!=null){
                proid=zsSqxx.getProid();
                if (StringUtils.isNotBlank(proid)){
                    entityMapper.deleteByPrimaryKey(ZsXm.class,proid);
                }
                ZsPh zsPh = zsPhService.getZsPhByPhlx("ZS");
                // The highest number is lowered only when it equals this range's end, as text. For
                // example, range 1001–1500 with zdhd "1500" becomes "1000", while any later range
                // leaves it untouched.
                if (zsPh!=null&&StringUtils.isNotBlank(zsPh.getZdhd())&&StringUtils.isNotBlank(zsjshd)
                        &&StringUtils.isNotBlank(zsqshd)&&StringUtils.equals(zsPh.getZdhd(),zsjshd)){
                    zsPh.setZdhd(String.valueOf(Long.parseLong(zsqshd)-1));
                    zsPh.setGxsj(new Date());
                    entityMapper.saveOrUpdate(zsPh,zsPh.getPhid());
                }
                zsPh = zsPhService.getZsPhByPhlx("ZM");
                if (zsPh!=null&&StringUtils.isNotBlank(zsPh.getZdhd())&&StringUtils.isNotBlank(zmjshd)
                        &&StringUtils.isNotBlank(zmqshd)&&StringUtils.equals(zsPh.getZdhd(),zmjshd)){
                    zsPh.setZdhd(String.valueOf(Long.parseLong(zmqshd)-1));
                    zsPh.setGxsj(new Date());
                    entityMapper.saveOrUpdate(zsPh,zsPh.getPhid());
                }
                HashMap hdjlParam = new HashMap();
                if (StringUtils.isNotBlank(zsjshd)&&StringUtils.isNotBlank(zsqshd)){
                    hdjlParam.put("phlx", "ZS");
                    hdjlParam.put("jshd",zsjshd);
                    // Range records are found by type and end number only, and at most one per
                    // type is deleted.
                    ZsHdjl zsHdjl = zsHdjlService.getZsHdjlByMap(hdjlParam);
                    if (zsHdjl != null&&StringUtils.isNotBlank(zsHdjl.getId())) {
                        entityMapper.deleteByPrimaryKey(ZsHdjl.class,zsHdjl.getId());
                    }
                }
                hdjlParam.clear();
                if (StringUtils.isNotBlank(zmjshd)&&StringUtils.isNotBlank(zmqshd)) {
                    hdjlParam.put("phlx", "ZM");
                    hdjlParam.put("jshd", zmjshd);
                    ZsHdjl zsHdjl = zsHdjlService.getZsHdjlByMap(hdjlParam);
                    if (zsHdjl != null && StringUtils.isNotBlank(zsHdjl.getId())) {
                        entityMapper.deleteByPrimaryKey(ZsHdjl.class, zsHdjl.getId());
                    }
                }
                Example example = new Example(ZsPhjl.class);
                example.createCriteria().andEqualTo("sqbh", sqbh);
                List<ZsPhjl> zsPhjlList = entityMapper.selectByExample(example);
                if (zsPhjlList!=null&&zsPhjlList.size()>0){
                    for (ZsPhjl zsPhjl :zsPhjlList){
                        if (zsPhjl!=null&&StringUtils.isNotBlank(zsPhjl.getJlid())){
                            entityMapper.deleteByPrimaryKey(ZsPhjl.class,zsPhjl.getJlid());
                        }
                    }
                }
                entityMapper.deleteByPrimaryKey(ZsSqxx.class,sqbh);
                if (StringUtils.equals(sfxf,"success")){
                    HashMap lqjlParam = new HashMap();
                    if (StringUtils.isNotBlank(zsqshd)&&StringUtils.isNotBlank(zsjshd)){
                        lqjlParam.put("zsqsbh",zsqshd);
                        lqjlParam.put("zsjsbh",zsjshd);
                    }
                    if (StringUtils.isNotBlank(zmqshd)&&StringUtils.isNotBlank(zmjshd)) {
                        lqjlParam.put("zmqsbh", zmqshd);
                        lqjlParam.put("zmjsbh", zmjshd);
                    }
                    // The lookup runs only when at least one complete range was added, that is,
                    // when the map holds two or more entries.
                    if (lqjlParam.size()>1){
                        List<ZsLqJl>  zsLqJlList = zsLqJlMapper.getZsLqJlByMap(lqjlParam);
                        if (CollectionUtils.isNotEmpty(zsLqJlList)) {
                            for (ZsLqJl zsLqJl:zsLqJlList){
                                if (zsLqJl!=null&&StringUtils.isNotBlank(zsLqJl.getId())){
                                    entityMapper.deleteByPrimaryKey(ZsLqJl.class,zsLqJl.getId());
                                }
                            }
                        }
                    }
                }
            }
            msg="success";
        }
        return msg;
    }

    /**
     * Writes a partial order through the mapper. It returns false only for null input and true
     * once the mapper call returns.
     */
    @Override
    public boolean updateZsSqxx(ZsSqxx zsSqxx){
        boolean result = Boolean.FALSE;
        if(zsSqxx == null){
            return result;
        }
        zsSqxxMapper.updateZsSqxx(zsSqxx);
        result = Boolean.TRUE;
        return result;
    }

    /**
     * For each pickup record, finds the order that owns its range and reassigns that order to the
     * head department (bmmc.st, default 省厅). The same param map is used for both lookups. With no
     * ZS range, the first lookup gets an empty map. With no ZM range, the second lookup repeats
     * the ZS values. The ZS match wins whenever one is found, and the ZM match is used only
     * otherwise. Returns true for any non-empty list.
     */
    @Override
    public boolean updateZsSqxxByZsLqJl(List<ZsLqJl> zsLqJlList){
        boolean result = Boolean.FALSE;
        if(CollectionUtils.isNotEmpty(zsLqJlList)){
            Map<String,Object> param = null;
            String stmc = AppConfig.getProperty("bmmc.st");
            String stbmmc = (StringUtils.isNotBlank(stmc)) ? stmc : "省厅";
            ZsSqbm zsSqbm =zsSqbmService.getZsSqbmByBmmc(stbmmc);
            // If the head department is not found, sqdw is null and is passed on as null.
            String sqdw = null != zsSqbm ? zsSqbm.getBmid() : null;
            for(ZsLqJl zsLqJl : zsLqJlList){
                param = new HashMap<>(3);
                if(StringUtils.isNotBlank(zsLqJl.getZsqsbh()) && StringUtils.isNotBlank(zsLqJl.getZsjsbh())){
                    param.put("phlx","ZS");
                    param.put("qsbh",zsLqJl.getZsqsbh());
                    param.put("jsbh",zsLqJl.getZsjsbh());
                }
                ZsPhjl zsPhjl = zsPhjlService.getPhJlByHd(param);
                if(StringUtils.isNotBlank(zsLqJl.getZmqsbh()) && StringUtils.isNotBlank(zsLqJl.getZmjsbh())){
                    param.put("phlx","ZM");
                    param.put("qsbh",zsLqJl.getZmqsbh());
                    param.put("jsbh",zsLqJl.getZmjsbh());
                }
                ZsPhjl zmPhjl = zsPhjlService.getPhJlByHd(param);
                String sqbh=null;
                if (zmPhjl!=null && zsPhjl!=null&&StringUtils.equals(zmPhjl.getSqbh(),zsPhjl.getSqbh())){
                    sqbh=zsPhjl.getSqbh();
                }
                if(StringUtils.isNotBlank(sqbh)||null!=zsPhjl){
                    updateZsSqxxBmmc(zsPhjl,stbmmc,sqdw);
                }else{
                    if (null!=zmPhjl) {
                        updateZsSqxxBmmc(zmPhjl, stbmmc, sqdw);
                    }
                }
            }
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * Builds an order holding only sqbh, bmmc and sqdw and hands it to updateZsSqxx. zsPhjl must
     * be non-null.
     */
    @Override
    public void updateZsSqxxBmmc(ZsPhjl zsPhjl,String stbmmc, String sqdw){
        ZsSqxx zsSqxx = new ZsSqxx();
        zsSqxx.setSqbh(zsPhjl.getSqbh());
        zsSqxx.setBmmc(stbmmc);
        zsSqxx.setSqdw(sqdw);
        updateZsSqxx(zsSqxx);
    }

    @Override
    public List<Map<String, String>> getSsqy() {
        return zsSqxxMapper.getSsqy();
    }

    /**
     * Returns the per-unit list, the per-region list and code "success". On any failure it returns
     * code "fail" with the exception message.
     */
    @Override
    public Map<String, Object> getDgZsZm(Map<String, String> map) {
        Map<String, Object> resultMap = new HashMap<>(5);
        try {
            resultMap.put("dgdwZsZm", zsSqxxMapper.getDgdwZsZm(map));
            resultMap.put("qyhzZszm", zsSqxxMapper.getQyhzZszm(map));
            resultMap.put("code", "success");
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            e.printStackTrace();
        }
        return resultMap;
    }

    @Override
    public String getDgZswff() {
        return zsSqxxMapper.getDgZswff();
    }

    @Override
    public String getDgZmwff() {
        return zsSqxxMapper.getDgZmwff();
    }

    /**
     * Builds the export rows from the two statistics queries. Each region row is followed by the
     * unit rows of the same region. Numbering runs through both kinds of row. For example, a
     * region with two units gets 1, its units 2 and 3, and the next region 4. The mapper's maps
     * are changed in place. A final total row follows, and the title list fixes the four columns
     * and their keys.
     */
    @Override
    public void exportDgZsZm(HttpServletResponse response, Map<String, String> map) {
        List<Map<String, String>> dgdwZsZm = zsSqxxMapper.getDgdwZsZm(map);
        List<Map<String, String>> qyhzZszm = zsSqxxMapper.getQyhzZszm(map);
        List<Map<String, String>> data = new ArrayList<>();
        int num = 1;
        long zs = 0;
        long zm = 0;
        // The default-locale formatter adds grouping separators. For example, 12345 may become
        // "12,345".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // 每个区域的汇总行后跟该区域下的订购单位明细
        for (int i = 0; i < qyhzZszm.size(); i++) {
            Map<String, String> temp = qyhzZszm.get(i);
            temp.put("xh", String.valueOf(num));
            temp.put("BMMC", temp.get("SSQY"));
            // Totals are summed from region rows only, so unit rows are not counted twice.
            zs += Long.valueOf(temp.get("ZSSL"));
            zm += Long.valueOf(temp.get("ZMSL"));
            temp.put("ZSSL", numberFormat.format(BigDecimal.valueOf(Long.valueOf(temp.get("ZSSL")))));
            temp.put("ZMSL", numberFormat.format(BigDecimal.valueOf(Long.valueOf(temp.get("ZMSL")))));
            // Any non-blank "font" value makes exportExcel print the row in bold.
            temp.put("font", "font");
            data.add(temp);
            for (int j = 0; j < dgdwZsZm.size(); j++) {
                // Every region scans the whole unit list, so units whose region matches no region
                // row never appear.
                if (StringUtils.equals(temp.get("SSQY"), dgdwZsZm.get(j).get("SSQY"))) {
                    num++;
                    temp = dgdwZsZm.get(j);
                    temp.put("xh", String.valueOf(num));
                    temp.put("ZSSL", numberFormat.format(BigDecimal.valueOf(Long.valueOf(temp.get("ZSSL")))));
                    temp.put("ZMSL", numberFormat.format(BigDecimal.valueOf(Long.valueOf(temp.get("ZMSL")))));
                    data.add(temp);
                }
            }
            num++;
        }

        Map<String, String> temp = new HashMap<>(5);
        temp.put("xh", String.valueOf(num));
        temp.put("BMMC", "合计");
        temp.put("ZSSL", numberFormat.format(BigDecimal.valueOf(zs)));
        temp.put("ZMSL", numberFormat.format(BigDecimal.valueOf(zm)));
        temp.put("font", "font");
        data.add(temp);
        // Each title entry pairs a row-map key with its header text. exportExcel reads the cells
        // in this order.
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>(5);
        titleMap.put("key", "xh");
        titleMap.put("value", "序号");
        title.add(titleMap);
        titleMap = new HashMap<>(5);
        titleMap.put("key", "BMMC");
        titleMap.put("value", "订购单位");
        title.add(titleMap);
        titleMap = new HashMap<>(5);
        titleMap.put("key", "ZSSL");
        titleMap.put("value", "不动产权证书订购数量（本）");
        title.add(titleMap);
        titleMap = new HashMap<>(5);
        titleMap.put("key", "ZMSL");
        titleMap.put("value", "不动产登记证明订购数量（张）");
        title.add(titleMap);
        exportExcel(response, "不动产权证书和不动产登记证明统计表", map, title, data);
    }

    /**
     * Writes a new .xlsx to the response. It contains a title row merged over columns A to D, an
     * optional period row, a header row from title, and one row per map. Any failure, including a
     * missing template file, is rethrown as AppException with code 2001.
     */
    public  void exportExcel(HttpServletResponse response, String exportName, Map<String, String> map, List<Map<String, String>> title, List<Map<String, String>> rowsList){
        String egovConf = AppConfig.getProperty("egov.conf");//获取gtis-conf路径
        String filePath = egovConf+"/platform/model.xlsx";//获取模板路径
        // Everything up to and including the first '/' is dropped, so an absolute path /a/b
        // becomes a/b, resolved against the working directory. The file is only opened and closed,
        // so it must exist at that path.
        filePath=filePath.substring(filePath.indexOf('/')+1);
        try {
            FileInputStream fis = new FileInputStream(filePath);
            fis.close();
            XSSFWorkbook wb = new XSSFWorkbook();
            XSSFSheet sheet = wb.createSheet();
            // Widths are in 1/256 of a character, so 6996 is about 27 characters for each of the
            // first five columns.
            for (int i = 0; i < 5; i++) {
                sheet.setColumnWidth(i, 6996);
            }
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 3));
            CellStyle style = wb.createCellStyle();
            style.setAlignment(CellStyle.ALIGN_CENTER);//水平居中
            style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);//垂直居中
            style.setBorderBottom(CellStyle.BORDER_THIN); //下边框
            style.setBorderTop(CellStyle.BORDER_THIN);//上边框
            style.setBorderLeft(CellStyle.BORDER_THIN);//左边框
            style.setBorderRight(CellStyle.BORDER_THIN);//右边框
            //创建标题行
            XSSFRow row = sheet.createRow(0);
            row.createCell(0).setCellValue("全省不动产权证书和不动产登记证明统计表");
            row.createCell(3).setCellValue("");
            row.getCell(0).setCellStyle(style);
            row.getCell(3).setCellStyle(style);
            // Row height is in twentieths of a point, so 500 gives 25 points.
            row.setHeight((short) (100 * 5));
            int startRow = 1;
            //创建时间行
            if (StringUtils.isNotBlank(map.get("xfkssj"))) {
                row = sheet.createRow(1);
                sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 3));
                String time = "时间：" + map.get("xfkssj") + "至" + map.get("xfjssj");
                CellStyle style2 = wb.createCellStyle();
                style2.setBorderBottom(CellStyle.BORDER_THIN); //下边框
                style2.setBorderTop(CellStyle.BORDER_THIN);//上边框
                style2.setBorderLeft(CellStyle.BORDER_THIN);//左边框
                style2.setBorderRight(CellStyle.BORDER_THIN);//右边框
                row.createCell(0).setCellValue(time);
                row.createCell(1).setCellValue("");
                row.createCell(2).setCellValue("");
                row.createCell(3).setCellValue("");
                row.getCell(0).setCellStyle(style2);
                row.getCell(1).setCellStyle(style2);
                row.getCell(2).setCellStyle(style2);
                row.getCell(3).setCellStyle(style2);
                startRow = 2;
            }
            //创建表头行 title
            row = sheet.createRow(startRow);
            if (CollectionUtils.isNotEmpty(title)) {
                for (int i = 0; i < title.size(); i++) {
                    //创建表头列
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);

                }
            }
            //循环创建行 创建列，循环列标题，获取行数据的列值并赋值
            startRow++;
            if (CollectionUtils.isNotEmpty(rowsList)) {
                for (int j = 0; j < rowsList.size(); j++) {
                    XSSFRow row1 = sheet.createRow(startRow + j);
                    //创建列数
                    for (int m = 0; m < title.size(); m++) {
                        String textValue = "";
                        // Date values are formatted, String and BigDecimal values are written as
                        // text, and anything else becomes "". The maps built by exportDgZsZm hold
                        // only strings.
                        if (rowsList.get(j).get(title.get(m).get("key")) != null) {
                            Object value = rowsList.get(j).get(title.get(m).get("key"));
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                textValue = sdf.format(date);
                            } else {
                                //其它数据类型都当作字符串简单处理
                                if (value instanceof String) {
                                    textValue = (String) value;
                                } else if (value instanceof BigDecimal) {
                                    textValue = String.valueOf(value);
                                } else {
                                    textValue = "";
                                }
                            }
                        }
                        row1.createCell(m).setCellValue(textValue);
                        Font font = wb.createFont();
                        // For bold rows, a new font and cell style are created for every cell.
                        if (StringUtils.isNotBlank(rowsList.get(j).get("font"))) {
                            font.setBold(true);
                            CellStyle style1 = wb.createCellStyle();
                            style1.setAlignment(CellStyle.ALIGN_CENTER);//水平居中
                            style1.setVerticalAlignment(CellStyle.VERTICAL_CENTER);//垂直居中
                            style1.setBorderBottom(CellStyle.BORDER_THIN); //下边框
                            style1.setBorderTop(CellStyle.BORDER_THIN);//上边框
                            style1.setBorderLeft(CellStyle.BORDER_THIN);//左边框
                            style1.setBorderRight(CellStyle.BORDER_THIN);//右边框
                            font.setBold(true);
                            style1.setFont(font);
                            row1.getCell(m).setCellStyle(style1);
                        } else {
                            row1.getCell(m).setCellStyle(style);
                        }

                    }

                }

            }

            Date now = new Date();
            // The name's bytes in the platform default charset are re-read as ISO-8859-1, so the
            // header carries those raw bytes. The name is followed by a yyyyMMddHHmmss timestamp.
            String timeStr = new String(exportName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            //输出Excel
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            fis.close();
            outputStream.close();

        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }
    }
}

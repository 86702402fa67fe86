/*
 * Generates synthetic test records and bulk-inserts them through the generic EntityMapper. One
 * request builds row pairs of TjBaQlrTemp and TjZfqkTemp that share a jlid. It encrypts the name
 * and ID-number fields with AESDecryptUtil. It then writes both lists in aligned batches of 500
 * and returns a Chinese status string reporting progress.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.platform.model.TjBaQlrTemp;
import cn.syvatec.realestate.supervise.platform.model.TjZfqkTemp;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/NmgTest")
public class NmgTestController extends QueryBaseController {
    @Autowired
    EntityMapper entityMapper;

    @RequestMapping(value = "/insetNmgTjZfqk")
    @ResponseBody
    public String insetNmgTjZfqk(Integer row, String dwdm) {
        // If row or dwdm is invalid, nothing is inserted, yet the completion message below is
        // still returned with row as passed, printing "null" for a missing row.
        if (row != null && row > 0 && StringUtils.isNotBlank(dwdm)) {
            List<TjZfqkTemp> tjZfqkTempList = new ArrayList<>();
            List<TjBaQlrTemp> tjBaQlrTempList = new ArrayList<>();
            // Since 0 % 10000 == 0, the first iteration always overwrites this value before it is
            // used.
            String nf ="19600101";
            int daycount = 0;
            for (int i = 0; i < row; i++) {
                // jlid links each TjBaQlrTemp to its TjZfqkTemp. With dwdm "150102" and i 42 it is
                // "Biz15010299900000042.xml".
                String jlid = "Biz" + dwdm + "999" + StringUtils.leftPad(String.valueOf(i), 8, "0")+".xml";

                // The date steps back one day every 10000 rows: rows 0–9999 get today's yyyyMMdd,
                // rows 10000–19999 get yesterday's, and so on.
                if (i % 10000 == 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.now());
                    calendar.add(Calendar.DATE, -daycount);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH)+1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    nf =  year + StringUtils.leftPad(String.valueOf(month), 2, "0") + StringUtils.leftPad(String.valueOf(day), 2, "0");
                    daycount++;
                }

                TjBaQlrTemp tjBaQlrTemp = new TjBaQlrTemp();
                tjBaQlrTemp.setId(UUIDGenerator.generate18());
                tjBaQlrTemp.setJlid(jlid);
                tjBaQlrTemp.setQlrmc(AESDecryptUtil.encrypt("张V"+i));
                // leftPad never truncates, so from i = 10000 the suffix has five digits instead of
                // four.
                String zjh = dwdm + nf + StringUtils.leftPad(String.valueOf(i), 4, "0");
                tjBaQlrTemp.setQlrzjh(AESDecryptUtil.encrypt(zjh));
                tjBaQlrTemp.setXb("1");
                tjBaQlrTempList.add(tjBaQlrTemp);

                TjZfqkTemp tjZfqkTemp = new TjZfqkTemp();
                tjZfqkTemp.setJlid(jlid);
                tjZfqkTemp.setBdcdyh(dwdm + StringUtils.leftPad(String.valueOf(i), 6, "0") + "GB" + StringUtils.leftPad(String.valueOf(i), 5, "0") + "F" + StringUtils.leftPad(String.valueOf(i), 8, "0"));
                tjZfqkTemp.setZl("内蒙古XXX市" + StringUtils.leftPad(String.valueOf(i), 8, "0") + "室");
                tjZfqkTemp.setBdcqzh("蒙(2023)XXX区不动产权第" + StringUtils.leftPad(String.valueOf(i), 7, "0") + "号" );
                tjZfqkTemp.setMj(134.4);
                tjZfqkTemp.setYt("10");
                tjZfqkTemp.setDjsj(DateUtils.now());
                tjZfqkTemp.setQszt("1");
                tjZfqkTemp.setJyjg(221.21);
                // dwdm must have at least four characters, or substring throws. "150102" gives
                // "150100".
                tjZfqkTemp.setYjxzq(dwdm.substring(0,4)+"00");
                tjZfqkTemp.setEjxzq(dwdm);
                tjZfqkTemp.setDjlx("200");
                tjZfqkTempList.add(tjZfqkTemp);
            }
            if (CollectionUtils.isNotEmpty(tjBaQlrTempList)
                    && CollectionUtils.isNotEmpty(tjZfqkTempList) && tjZfqkTempList.size() == tjBaQlrTempList.size()) {
                int subCount = 500;
                int length = tjBaQlrTempList.size();
                // Ceiling division: 1201 rows give 3 batches, covering 0–500, 500–1000 and
                // 1000–1201.
                int num=(length+subCount-1)/subCount;
                for (int i = 0; i < num; i++) {
                    List<TjBaQlrTemp> newList = new ArrayList<>();
                    List<TjZfqkTemp> newTjZfqkList = new ArrayList<>();
                    int fromIndex = i * subCount;
                    // Clamps the last batch to the list size so subList stays in range.
                    int toIndex = (i + 1) * subCount < length ? (i + 1) * subCount : length;
                    newList.addAll(tjBaQlrTempList.subList(fromIndex, toIndex));
                    newTjZfqkList.addAll(tjZfqkTempList.subList(fromIndex, toIndex));
                    // Each batch inserts the TjBaQlrTemp slice first, then the matching TjZfqkTemp
                    // slice. On any exception the loop stops, and the message reports fromIndex,
                    // which counts only rows in earlier batches.
                    try {
                        entityMapper.insertBatchSelective(newList);
                        entityMapper.insertBatchSelective(newTjZfqkList);
                    } catch (Exception e) {
                        System.out.println("内蒙古 TjBaQlrTemp  insertBatchSelective 异常");
                        e.printStackTrace();
                        return "执行异常，已完成 " + fromIndex + " 条，共 " + row + " 条！";
                    }
                }
            }
        }
        return "执行完成，总计执行 " + row + " 条！";
    }
}

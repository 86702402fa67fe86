/*
 * Checks start-up and configuration through the inherited mvc and database helpers. Settings are
 * already in static fields when the context starts, and unit codes reload for another province.
 * The city-to-units endpoint answers in the JSON envelope, and the scheduled push writes exchange
 * rows only once. Static fields are shared by every test in the run, so a test that changes one
 * puts it back.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.core.quartz.SjdzzwTsSchedule;
import cn.syvatec.realestate.util.BdcDzzzPdfUtil;
import cn.syvatec.realestate.util.DictConstants;
import cn.syvatec.realestate.util.ReadXmlPropsUtil;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The settings loaded at start, the unit codes of a city, and the daily push.
 */
public class StartAndConfigTest extends ProgramTestBase {

    /**
     * Injected from the application context, so the test calls the push job directly instead of
     * waiting for its schedule.
     */
    @Autowired
    private SjdzzwTsSchedule sjdzzwTsSchedule;

    @Test
    public void loadsTheDatabaseSettingsAtStart() {
        assertEquals("320000", BdcDzzzPdfUtil.DZZZ_DWDM);
        assertEquals(2, BdcDzzzPdfUtil.SJDZZZ_COUNT);
        assertEquals("DZZW-APP-KEY", BdcDzzzPdfUtil.SJDZZZ_APP_KEY);
        assertEquals(2, DictConstants.DZZZ_ZD_ZZLXS.size());
        assertEquals("数据格式错误", DictConstants.DZZZ_ZD_DZZW_ERRORS.get(0).getMc());
    }

    @Test
    public void heilongjiangLoadsItsUnitCodesFromTheConfigFolder() {
        // The unit code is saved and restored in finally, so a failed reload still leaves 320000
        // for the other tests in this JVM.
        String dwdm = BdcDzzzPdfUtil.DZZZ_DWDM;
        BdcDzzzPdfUtil.DZZZ_DWDM = "230000";
        try {
            ReadXmlPropsUtil.dzzwDwdmConfig();
        } finally {
            BdcDzzzPdfUtil.DZZZ_DWDM = dwdm;
        }
        // The reloaded tables outlive the restore: city 哈尔滨市 maps to 230100, and unit 230103 under
        // that city has the full name 南岗区.
        assertEquals("230100", ReadXmlPropsUtil.getDzzwDmConfig("哈尔滨市"));
        assertEquals("南岗区", ReadXmlPropsUtil.getDzzwDwdmConfig("230100", "230103").get("szsxqc"));
    }

    @Test
    public void listsTheUnitsOfACity() throws Exception {
        // Two comma-separated city codes return the units of both cities: three rows in the seed
        // data, with 320205 third.
        mvc.perform(get("/conf/listDwdmBySzsdwdm").param("szsdwdm", "320100,320200"))
                .andExpect(jsonPath("$.head.status").value("0000"))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[2].dwdm").value("320205"));
        // Leaving out szsdwdm raises no HTTP error; the envelope status becomes 0001 instead.
        mvc.perform(get("/conf/listDwdmBySzsdwdm")).andExpect(jsonPath("$.head.status").value("0001"));
    }

    @Test
    public void dailyPushSendsYesterdaysNewAndCancelledCertificates() {
        sjdzzwTsSchedule.dsTsSjdzzwCl();
        assertEquals("ISSUED", zw().queryForObject(
                "select CD_OPERATION from ex_index_0014000060 where ROW_GUID = 'ZZBS0005'", String.class));
        assertEquals("ABOLISHED", zw().queryForObject(
                "select CD_OPERATION from ex_index_0014000060 where ROW_GUID = 'ZZBS0004'", String.class));
        // pushed once: a second run finds nothing left to push
        sjdzzwTsSchedule.dsTsSjdzzwCl();
        // Counting rows, rather than reading the value, shows that the second run added no
        // duplicate.
        assertEquals(1, count(zw(), "select count(*) from ex_index_0014000060 where ROW_GUID = 'ZZBS0005'"));
    }
}

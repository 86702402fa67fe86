/*
 * Drives the acceptance REST endpoints under path A through MockMvc and checks the results in the
 * database with JdbcTemplate. The exchange Feign client is replaced by a Mockito mock, so tax
 * calls return whatever a test stubs. Each test runs in a transaction that is rolled back
 * afterwards. The tests rely on rows already present in the test database, such as process LC001
 * with projects XM001 and XM002, record JB001 and contract HT001.
 */
package cn.syvatec.realestate.accept;

import cn.syvatec.realestate.accept.core.service.BdcSlXqxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXqxxDO;
import cn.syvatec.realestate.common.core.service.feign.exchange.ExchangeInterfaceFeignService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * exchange-app (tax, housing-trade systems) is not part of the project: its Feign client is mocked here.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class AcceptAppTest {
    /**
     * Base path that every request URL starts from.
     */
    private static final String A = "/realestate-accept/rest/v1.0/";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @MockBean
    private ExchangeInterfaceFeignService exchange;
    @Autowired
    private BdcSlXqxxService bdcSlXqxxService;

    /**
     * Builds a flat JSON object with every value quoted as a string and nothing escaped:
     * json("djxl", "200") gives {"djxl":"200"}. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String json(Object... keyValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keyValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keyValues[i]).append("\":\"").append(keyValues[i + 1]).append('"');
        }
        return json.append('}').toString();
    }

    @Test
    void initialisesAcceptanceWithNextFreeNumberAndItsProjects() throws Exception {
        // The probed code already exists in the seed data, so the next sequence number is expected
        // back.
        mvc.perform(get(A + "bdcSlJbxx/dealSameSlbh/202401010001")).andExpect(content().string("202401010002"));
        // The body carries two projects without ids. The service gives them ids and links both to
        // the new record, which is checked by counting rows with the returned jbxxid.
        String jbxxid = com.jayway.jsonpath.JsonPath.read(mvc.perform(post(A + "bdcSlJbxx/insertBdcSlJbxx").contentType(MediaType.APPLICATION_JSON)
                .content("{\"gzlslid\":\"LC009\",\"bdcSlXmDOList\":[{\"djxl\":\"200\"},{\"djxl\":\"300\"}]}"))
                .andExpect(jsonPath("$.slbh").isNotEmpty()).andReturn().getResponse().getContentAsString(), "$.jbxxid");
        assertEquals(2, (int) jdbc.queryForObject("select count(1) from bdc_sl_xm where jbxxid = ?", Integer.class, jbxxid));
        mvc.perform(get(A + "bdcSlJbxx/queryBdcSlJbxxByGzlslid/LC009")).andExpect(jsonPath("$.jbxxid").value(jbxxid));
    }

    @Test
    void projectHistoryListsPredecessorsAndFiltersLinkedCertificates() throws Exception {
        mvc.perform(get(A + "bdcSlXmLsgx/sxxBdcXx").param("gzlslid", "LC001"))
                .andExpect(jsonPath("$[0].yxmid").value("YXM001"));
        mvc.perform(post(A + "bdcSlXmLsgx/insertBdcSlXmLsgx").contentType(MediaType.APPLICATION_JSON)
                .content("{\"xmid\":\"XM001\",\"yxmid\":\"TD001\",\"sfwlzs\":1}")).andExpect(jsonPath("$.gxid").isNotEmpty());
        mvc.perform(get(A + "bdcSlXmLsgx/listBdcSlXmLsgx").param("xmid", "XM001").param("sfwlzs", "1"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].yxmid").value("TD001"));
        // Deleting by record JB001 removes the link just added to XM001, so that project's list is
        // empty afterwards.
        mvc.perform(delete(A + "bdcSlXmLsgx/deleteBdcSlXmLsgxByJbxxid/JB001")).andExpect(status().isNoContent());
        mvc.perform(get(A + "bdcSlXmLsgx/listBdcSlXmLsgxByXmid/XM001")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void batchCollectorsReplaceThoseOfTheProcessProjectsOfTheSubtype() throws Exception {
        // A subtype with no project in the process replaces nothing and reports 0; subtype 200
        // matches two projects and reports 2.
        mvc.perform(post(A + "bdcSlLzr/updatePlBdcLzr").param("processInsId", "LC001").param("djxl", "999")
                .contentType(MediaType.APPLICATION_JSON).content("[{\"lzrmc\":\"王五\"}]")).andExpect(content().string("0"));
        mvc.perform(post(A + "bdcSlLzr/updatePlBdcLzr").param("processInsId", "LC001").param("djxl", "200")
                .contentType(MediaType.APPLICATION_JSON).content("[{\"lzrmc\":\"王五\"}]")).andExpect(content().string("2"));
        // XM002 is one of the two projects updated above.
        mvc.perform(get(A + "bdcSlLzr/listBdcSlLzrByXmid/XM002")).andExpect(jsonPath("$[0].lzrmc").value("王五"));
    }

    @Test
    void configurationsOfFeesMaterialsAndLedgers() throws Exception {
        mvc.perform(get(A + "bdcSlSfxmPz/listAllBdcSlSfxmDTO"))
                .andExpect(jsonPath("$[0].sfxmdm").value("DJF"))
                .andExpect(jsonPath("$[0].bdcSlSfxmSfbzDOList.length()").value(2));
        // Highest sequence number among the fee configurations of subtype 200.
        mvc.perform(post(A + "bdcSlSfxmPz/querySfxmPzMaxSxh").contentType(MediaType.APPLICATION_JSON).content(json("djxl", "200")))
                .andExpect(content().string("2"));
        mvc.perform(get(A + "bdcSlSjclPz/listBdcSlSjclPzByPage").param("page", "1").param("size", "1"))
                .andExpect(jsonPath("$.content[0].pzid").value("PZ002")).andExpect(jsonPath("$.totalElements").value(2));
        // Saving a configuration for SPF001 reports 1, and the DTO query then lists type 3.
        mvc.perform(post(A + "bdcSlXztzPz/saveBdcSlXztzPzDO").contentType(MediaType.APPLICATION_JSON)
                .content(json("gzldyid", "SPF001", "xztzlx", "3"))).andExpect(content().string("1"));
        mvc.perform(get(A + "bdcSlXztzPz/queryBdcSlXztzPzDTOByGzldyid").param("gzldyid", "SPF001"))
                .andExpect(jsonPath("$.xztzlxList[0]").value("3"));
        // A blank definition id is rejected with HTTP 400 and a missing-argument message.
        mvc.perform(get(A + "bdcSlXztzPz/queryBdcSlXztzPzDOByGzldyid").param("gzldyid", ""))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.msg").value("缺少参数"));
    }

    @Test
    void tradeInfoIsCreatedOrUpdatedAndLinksTheContract() throws Exception {
        // XM002 has no trade row yet, so this call creates one. The XM001 call updates the
        // existing row, which keeps contract HT001 while its usage changes.
        mvc.perform(get(A + "bdcSlJyxx/updateXmSlJyxx").param("xmid", "XM002").param("jsonStr", json("htbh", "HT002", "fwyt", "20")))
                .andExpect(content().string("1"));
        mvc.perform(get(A + "bdcSlJyxx/updateXmSlJyxx").param("xmid", "XM001").param("jsonStr", json("fwyt", "30")))
                .andExpect(content().string("1"));
        mvc.perform(get(A + "bdcSlJyxx/listBdcSlJyxxByXmid/XM001")).andExpect(jsonPath("$[0].htbh").value("HT001"))
                .andExpect(jsonPath("$[0].fwyt").value("30"));
        // A contract counts as linked only when both the contract number and the usage match the
        // stored row.
        mvc.perform(get(A + "bdcSlJyxx/checkHtbhLinked").param("htbh", "HT002").param("fwyt", "10")).andExpect(content().string("false"));
        mvc.perform(get(A + "bdcSlJyxx/checkHtbhLinked").param("htbh", "HT002").param("fwyt", "20")).andExpect(content().string("true"));
    }

    @Test
    void taxInfoOfTheContractDecidesWhetherTheProcessIsTaxPaid() throws Exception {
        // Without tax rows the process counts as unpaid.
        mvc.perform(get(A + "bdcSw/checkSfwsByGzlslid/LC001")).andExpect(content().string("false"));
        // The saved entry is unpaid, so the check stays false until updateWsztByHtbh marks the one
        // row of contract HT001 as paid.
        mvc.perform(post(A + "bdcSw/saveSwxxDTOByHtbh").param("htbh", "HT001").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"sqrlb\":\"1\",\"nsrsbh\":\"N1\",\"ynse\":3000,\"wszt\":\"0\"}]")).andExpect(status().isOk());
        mvc.perform(get(A + "bdcSw/checkSfwsByGzlslid/LC001")).andExpect(content().string("false"));
        // count 1 means one tax row was updated; the trade row update is not counted.
        mvc.perform(get(A + "bdcSw/updateWsztByHtbh/HT001/1")).andExpect(jsonPath("$.count").value(1));
        mvc.perform(get(A + "bdcSw/checkSfwsByGzlslid/LC001")).andExpect(content().string("true"));
    }

    @Test
    void taxQueryThroughExchangeReplacesTheProjectsTaxInfo() throws Exception {
        Map<String, Object> hsxx = new HashMap<>();
        hsxx.put("nsrsbh", "N9");
        hsxx.put("ynse", 120.5);
        Map<String, Object> response = new HashMap<>();
        response.put("wszt", "1");
        response.put("bdcSlHsxxDOList", Collections.singletonList(hsxx));
        // The mock answers only getSwxxDk. The returned item has no wszt and no sqrlb of its own,
        // so the service fills them from the response-level status and from gxlx.
        when(exchange.requestInterface(eq("getSwxxDk"), anyMap())).thenReturn(response);
        mvc.perform(get(A + "bdcSw/getSwxxDk/XM001/202401010001").param("gxlx", "1")).andExpect(jsonPath("$.wszt").value("1"));
        // The second identical call replaces rows rather than adding them, so exactly one matching
        // row remains.
        mvc.perform(get(A + "bdcSw/getSwxxDk/XM001/202401010001").param("gxlx", "1")).andExpect(status().isOk());
        assertEquals(1, (int) jdbc.queryForObject("select count(1) from bdc_sl_hsxx where xmid = 'XM001' and sqrlb = '1' and wszt = '1'", Integer.class));
        // the update type is optional
        mvc.perform(get(A + "bdcSw/getSwxxDk/XM001/202401010001")).andExpect(jsonPath("$.wszt").value("1"));
    }

    @Test
    void savingANeedWithItsIdKeepsTheFieldsLeftOut() {
        // Saves a new need row, then saves again with only its id and a new xmid. The assertions
        // check that gzlslid, left out of the second save, keeps its first value.
        BdcSlXqxxDO xqxx = new BdcSlXqxxDO();
        xqxx.setGzlslid("LC009");
        xqxx.setXmid("XM009");
        String xqxxid = bdcSlXqxxService.saveBdcSlXqxx(xqxx).getXqxxid();
        BdcSlXqxxDO changed = new BdcSlXqxxDO();
        changed.setXqxxid(xqxxid);
        changed.setXmid("XM010");
        bdcSlXqxxService.saveBdcSlXqxx(changed);
        assertEquals("LC009", jdbc.queryForObject("select gzlslid from bdc_sl_xqxx where xqxxid = ?", String.class, xqxxid));
        assertEquals("XM010", jdbc.queryForObject("select xmid from bdc_sl_xqxx where xqxxid = ?", String.class, xqxxid));
    }
}

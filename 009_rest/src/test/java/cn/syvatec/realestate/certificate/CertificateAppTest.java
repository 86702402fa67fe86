/*
 * Spring Boot integration tests that drive the certificate REST endpoints through MockMvc and
 * check results with JSON paths and direct SQL through JdbcTemplate. Each test runs in a
 * transaction that Spring rolls back afterwards, so row updates, deletions and generated numbers
 * do not leak into other tests. Tests that need the project list stub it themselves.
 */
package cn.syvatec.realestate.certificate;

import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

import java.util.Arrays;
import java.util.Calendar;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * init-app is not part of the project: its Feign client is mocked here.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class CertificateAppTest {
    /**
     * Base paths of the certificate controller and the issuance-record controller; endpoint names
     * are appended to them.
     */
    private static final String ZS = "/realestate-certificate/rest/v1.0/zs/";
    private static final String FZJL = "/realestate-certificate/rest/v1.0/bdcFzjl/";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Unstubbed calls on this bean return Mockito defaults, such as an empty list.
     */
    @MockBean
    private BdcXmFeignService bdcXmFeignService;

    @Test
    void queriesCertificatesByProjectAndPage() throws Exception {
        mvc.perform(get(ZS + "queryBdcZsByXmid/XM002")).andExpect(status().isOk())
                .andExpect(jsonPath("$[0].zsid").value("ZS002"));
        // Copying zsid into bdcqzh gives the rows known, sortable numbers, so a descending sort
        // must put ZS002 first.
        jdbc.update("update bdc_zs set bdcqzh = zsid");
        // Asks for page 0 of size 1, sorted by bdcqzh,desc, for process LC001. The expected result
        // is one row, ZS002, out of 2 in total.
        mvc.perform(post(ZS + "bdcZsByPageJson").param("page", "0").param("size", "1").param("sort", "bdcqzh,desc")
                .contentType(MediaType.APPLICATION_JSON).content("{\"gzlslid\":\"LC001\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.content[0].bdcqzh").value("ZS002"))
                .andExpect(jsonPath("$.content[0].slbh").value("202400001"))
                .andExpect(jsonPath("$.totalElements").value(2));
        // The second page, unsorted, still holds one of the 2 rows.
        mvc.perform(post(ZS + "bdcZsByPageJson").param("page", "1").param("size", "1")
                .contentType(MediaType.APPLICATION_JSON).content("{\"gzlslid\":\"LC001\"}"))
                .andExpect(jsonPath("$.content.length()").value(1)).andExpect(jsonPath("$.totalElements").value(2));
    }

    @Test
    void generatesNumbersInSequenceAndKeepsThem() throws Exception {
        // The prefix is built from the current year because generated numbers carry it.
        String prefix = "苏(" + Calendar.getInstance().get(Calendar.YEAR) + ")320102不动产权第";
        mvc.perform(get(ZS + "generateBdcqzh/XM001")).andExpect(jsonPath("$[0].bdcqzh").value(prefix + "0000001号"));
        mvc.perform(get(ZS + "generateBdcqzh/XM002")).andExpect(jsonPath("$[0].bdcqzh").value(prefix + "0000002号"));
        // Asking again for XM001 returns its first number rather than a third one, and the
        // database still holds 0000002 for ZS002.
        mvc.perform(get(ZS + "generateBdcqzh/XM001")).andExpect(jsonPath("$[0].bdcqzh").value(prefix + "0000001号"));
        assertEquals(prefix + "0000002号", jdbc.queryForObject("select bdcqzh from bdc_zs where zsid = 'ZS002'", String.class));
    }

    @Test
    void generatesNumbersForTheProjectsInitAppNamesForTheProcess() throws Exception {
        BdcXmDO xm1 = new BdcXmDO();
        xm1.setXmid("XM001");
        BdcXmDO xm2 = new BdcXmDO();
        xm2.setXmid("XM002");
        // The matcher limits the stub to process LC001, which answers with XM001 and XM002.
        when(bdcXmFeignService.listBdcXm(argThat((BdcXmQO qo) -> qo != null && "LC001".equals(qo.getGzlslid()))))
                .thenReturn(Arrays.asList(xm1, xm2));
        mvc.perform(get(ZS + "generateBdcqzhWithProcessInsId").param("processInsId", "LC001"))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[1].zsid").value("ZS002"));
        // An unknown process gets the default empty list, so the response is an empty array.
        mvc.perform(get(ZS + "generateBdcqzhWithProcessInsId").param("processInsId", "LC404"))
                .andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void refusesNumbersWithoutTemplateOfTheYear() throws Exception {
        // With no numbering template for the year, generation fails with HTTP 500.
        jdbc.update("delete from bdc_xt_zsbhmb");
        mvc.perform(get(ZS + "generateBdcqzh/XM001")).andExpect(status().isInternalServerError());
    }

    @Test
    void printsTemplateLinkDataAndQrCode() throws Exception {
        // The print entry returns XML whose fr url names the template file and whose dataURL
        // points back to the /xml endpoint for the same project and type.
        mvc.perform(get(ZS + "print/XM001/zs")).andExpect(content().string(
                startsWith("<?xml version=\"1.0\" encoding=\"utf-8\" ?><frs><fr url=\"eprt://v2|designMode=false|frURL=http://127.0.0.1:8009/static/print/bdcqzs.fr3|dataURL=http://127.0.0.1:8009"
                        + ZS + "print/XM001/zs/xml|")));
        mvc.perform(get(ZS + "print/XM001/zs/xml"))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("<data name=\"qlr\" type=\"String\">张三</data>")));
        // The QR endpoint is called with a certificate id; the first two bytes checked are the
        // JPEG start-of-image marker.
        byte[] jpg = mvc.perform(get(ZS + "print/ZS001/ewm")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        assertEquals((byte) 0xFF, jpg[0]);
        assertEquals((byte) 0xD8, jpg[1]);
    }

    @Test
    void recordsCollectorRemarkAndIssuer() throws Exception {
        // Posts a remark and a collector for ZS001 under project XM001 with the flag true, and
        // expects the body 3.
        mvc.perform(post(FZJL + "updateFzjl/XM001/true").contentType(MediaType.APPLICATION_JSON)
                .content("{\"bz\":\"已领\",\"bdcFzjlZsDTOList\":[{\"zsid\":\"ZS001\",\"lzr\":\"王五\"}]}"))
                .andExpect(content().string("3"));
        // Sets the issuer for process LC001 from currentUserId admin and expects the body 2.
        mvc.perform(get("/realestate-certificate/rest/v1.0/certificateWorkflow/updateFzr")
                .param("processInsId", "LC001").param("currentUserId", "admin")).andExpect(content().string("2"));
        // The listing shows the collector on the first record, and the remark and the admin user's
        // name as issuer on the second.
        mvc.perform(get(FZJL + "listBdcFzjl/LC001/false"))
                .andExpect(jsonPath("$[0].bdcFzjlZsDTOList[0].lzr").value("王五"))
                .andExpect(jsonPath("$[1].bz").value("已领"))
                .andExpect(jsonPath("$[1].fzr").value("管理员"));
        // The merged record for the process lists both certificates.
        mvc.perform(get(FZJL + "queryHbFzjl/LC001")).andExpect(jsonPath("$.bdcFzjlZsDTOList.length()").value(2));
    }

    @Test
    void issuerOfRequestWithoutUseridIsTheDefaultUserWhateverItsHeaders() throws Exception {
        // An empty userid parameter wins over a userid header of u1, so the issuer is still the
        // default user's name.
        mvc.perform(get(FZJL + "updateFzr/LC001").param("userid", "").header("userid", "u1"))
                .andExpect(content().string("2"));
        mvc.perform(get(FZJL + "listBdcFzjl/LC001/false")).andExpect(jsonPath("$[1].fzr").value("管理员"));
    }
}

/*
 * Runs the analysis UI against real HTTP backends. Before the UI context starts, two AnalysisApp
 * instances and a BuildingApp start on free ports in the same JVM, and the second AnalysisApp
 * serves county 320104 from its own in-memory database. Discovery points at the first AnalysisApp
 * and at the BuildingApp. The county instance is not registered with discovery and is reached only
 * through the URL written into the first instance's area table. Each test drives UI endpoints
 * through MockMvc and checks values that come from those backends' data.
 */
package cn.syvatec.realestate.analysis.ui;

import cn.syvatec.stubs.analysis.AnalysisApp;
import cn.syvatec.stubs.building.BuildingApp;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The analysis UI's jobs through its own context, with the analysis-app and building-app stand-ins run in process
 * on their seeded data, and the workflow stand-in's seeded tasks.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AnalysisUiAppTest {

    private static ConfigurableApplicationContext analysis;
    private static ConfigurableApplicationContext county;
    private static ConfigurableApplicationContext building;

    @Autowired
    private MockMvc mvc;

    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) {
        // Port 0 lets each server bind a free port, which port() reads back later;
        // spring.config.name selects the property file each application loads.
        analysis = new SpringApplicationBuilder(AnalysisApp.class).run("--spring.config.name=analysis", "--server.port=0");
        building = new SpringApplicationBuilder(BuildingApp.class).run("--spring.config.name=building", "--server.port=0");
        // 秦淮区 is a second analysis-app serving its own county
        county = new SpringApplicationBuilder(AnalysisApp.class).run("--spring.config.name=analysis", "--server.port=0",
                "--analysis.areacode=320104", "--spring.datasource.url=jdbc:h2:mem:county;MODE=Oracle;DB_CLOSE_DELAY=-1");
        String countyUrl = "http://127.0.0.1:" + port(county) + "/realestate-analysis/rest/v1.0/";
        // Rewrites the first AnalysisApp's row for area 320104 so that its query URL and token URL
        // lead to the county instance. Queries that name 320104 then reach that instance.
        analysis.getBean(JdbcTemplate.class).update("update bdc_zfcx_area set url = ?, token_url = ? where code = '320104'",
                countyUrl + "bdcZfcx/listZfcxByNum", countyUrl + "oauth/token");
        // Registered as suppliers that Spring calls when the property is read. Lookups of the
        // analysis-app and building-app service IDs then resolve to the ports these contexts
        // actually bound.
        registry.add("spring.cloud.discovery.client.simple.instances.analysis-app[0].uri", () -> "http://127.0.0.1:" + port(analysis));
        registry.add("spring.cloud.discovery.client.simple.instances.building-app[0].uri", () -> "http://127.0.0.1:" + port(building));
    }

    private static int port(ConfigurableApplicationContext context) {
        // Only a web application context exposes the embedded server, and the server reports the
        // port actually bound when it was started with port 0.
        return ((WebServerApplicationContext) context).getWebServer().getPort();
    }

    @AfterAll
    static void stopStandIns() {
        analysis.close();
        county.close();
        building.close();
    }

    @Test
    void givesClientParametersNamedUrlsAndTheServicesSettings() throws Exception {
        // Checks that configured values pass through: the OAuth client parameters, a named page
        // address from url.list, and the analysis port as a string equal to the bound port. It
        // also checks both areas in the order 320102 then 320104, because contains is
        // order-sensitive.
        mvc.perform(get("/config/security/param"))
                .andExpect(jsonPath("$.oauthUrl").value("http://127.0.0.1:8002/account/oauth/token?grant_type=client_credentials"))
                .andExpect(jsonPath("$.clientId").value("analysis-ui"));
        mvc.perform(get("/config/url").param("urlLx", "portal-ui"))
                .andExpect(jsonPath("$.url").value("http://127.0.0.1:8002/realestate-portal-ui"));
        mvc.perform(get("/config/port")).andExpect(jsonPath("$.ANALYSIS_PORT").value(String.valueOf(port(analysis))));
        mvc.perform(post("/zfcx/config/area")).andExpect(jsonPath("$[*].id").value(org.hamcrest.Matchers.contains("320102", "320104")));
    }

    @Test
    void sumsCompletedTasksPerOrganisationAndPagesUsers() throws Exception {
        // The 2024 task counts per organisation are 6 and 1. The detail query treats page as
        // 1-based, so page 2 with limit 1 returns the second of the user's two tasks.
        mvc.perform(get("/gzltj/count").param("kssj", "2024-01-01").param("jzsj", "2024-12-31"))
                .andExpect(jsonPath("$[?(@.orgName=='登记科')].realCount").value(6))
                .andExpect(jsonPath("$[?(@.orgName=='发证科')].realCount").value(1));
        mvc.perform(get("/gzltj/ry/mx").param("kssj", "2024-01-01").param("jzsj", "2024-12-31").param("bmid", "B1")
                .param("ryid", "djy1").param("page", "2").param("limit", "1"))
                .andExpect(jsonPath("$.totalElements").value(2))
                .andExpect(jsonPath("$.content[0].procDefName").value("商品房转移登记"));
    }

    @Test
    void housingQueryJoinsTheCountiesAndExportsAFile() throws Exception {
        // One county gives 2 records, so page 2 with limit 1 holds the second. Adding 320104
        // brings in one record from the county instance for a total of 3, and page 2 with limit 2
        // holds only the third.
        mvc.perform(get("/zfcx/page").param("area", "320102").param("page", "2").param("limit", "1"))
                .andExpect(jsonPath("$.totalElements").value(2))
                .andExpect(jsonPath("$.content[0].xmid").value("XM002"));
        mvc.perform(get("/zfcx/page").param("area", "320102,320104").param("page", "2").param("limit", "2"))
                .andExpect(jsonPath("$.totalElements").value(3))
                .andExpect(jsonPath("$.content[0].xmid").value("XM003"));
        // With no area given, the first record's cf flag is set.
        mvc.perform(get("/zfcx/page").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.content[0].xzzt.cf").value(true));
        // The export writes zf.csv, and the download endpoint returns it with the holder's ID
        // number as a quoted CSV field.
        mvc.perform(post("/zfcx/detail").contentType(MediaType.APPLICATION_JSON).content("{\"xmidList\":[\"XM002\"],\"fileName\":\"zf\"}"))
                .andExpect(jsonPath("$.count").value(1));
        mvc.perform(get("/file/download").param("fileName", "zf.csv").param("type", "export"))
                .andExpect(content().string(org.hamcrest.Matchers.containsString(",\"320102198001010022\",")));
    }

    @Test
    void publicInformationListsCurrentRightsWithTheirRestrictions() throws Exception {
        // There are four current rights in all, and the first has dya set; an empty detail request
        // returns all four.
        mvc.perform(get("/xxgkcx/page").param("page", "1").param("limit", "2"))
                .andExpect(jsonPath("$.totalElements").value(4))
                .andExpect(jsonPath("$.content[0].xzzt.dya").value(true));
        mvc.perform(post("/xxgkcx/detail").contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(jsonPath("$", hasSize(4)));
    }

    @Test
    void certificateAndUnitQueriesFilter() throws Exception {
        // Filtering by the holder's ID number leaves one certificate; the unit list with no
        // filters has four.
        mvc.perform(get("/bdcqzscx/page").param("qlrzjh", "320102198001010022").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.totalElements").value(1))
                .andExpect(jsonPath("$.content[0].zsid").value("ZS002"));
        mvc.perform(get("/bdcdyxx/listbypage").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.totalElements").value(4));
    }

    @Test
    void certificateStatisticsCountByTypeAndList() throws Exception {
        // The per-user counts for 2024 are 2 and 1, and zslx 2 lists one certificate.
        mvc.perform(get("/sztj/count/szr").param("kssj", "2024-01-01").param("jzsj", "2024-12-31"))
                .andExpect(jsonPath("$[?(@.mc=='缮证员甲')].sl").value(2))
                .andExpect(jsonPath("$[?(@.mc=='缮证员乙')].sl").value(1));
        mvc.perform(get("/sztj/list").param("zslx", "2").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.totalElements").value(1))
                .andExpect(jsonPath("$.content[0].bdcqzh").value("苏(2023)南京市不动产权第0000900号"));
    }

    @Test
    void printNumbersCountedByUseAndListed() throws Exception {
        // District 320102 has 2 print numbers with syqk 2. The page query without qxdm finds 3, so
        // page 2 with limit 2 starts with the third.
        mvc.perform(get("/zsyzhtj/yzhsyqk/list").param("qxdm", "320102"))
                .andExpect(jsonPath("$[?(@.syqk==2)].sl").value(2));
        mvc.perform(get("/zsyzhtj/page").param("syqk", "2").param("page", "2").param("limit", "2"))
                .andExpect(jsonPath("$.totalElements").value(3))
                .andExpect(jsonPath("$.content[0].yzhid").value("YZH005"));
    }

    @Test
    void logPagesNewestFirst() throws Exception {
        // This endpoint takes Spring's page and size parameters, so page is 0-based, and the
        // newest of the three entries comes first.
        mvc.perform(get("/log/list").param("page", "0").param("size", "2"))
                .andExpect(jsonPath("$.totalElements").value(3))
                .andExpect(jsonPath("$.content[0].id").value("LOG003"));
    }

    @Test
    void restrictionStatusOfProjects() throws Exception {
        // A single project answers with one flags object, and the list form answers in the order
        // of xmidList.
        mvc.perform(get("/xzzt/XM001")).andExpect(jsonPath("$.cf").value(true)).andExpect(jsonPath("$.yy").value(false));
        mvc.perform(get("/xzzt").param("xmidList", "XM002,XM003"))
                .andExpect(jsonPath("$[0].cf").value(false))
                .andExpect(jsonPath("$[1].yy").value(true));
    }

    @Test
    void houseHistoryFollowsTheChangesBack() throws Exception {
        // XM001's house history has two levels of changes: the first is a 拆分 and the second
        // reaches back to HS004. XM002's property record resolves to house HS002.
        mvc.perform(get("/history/fwhs").param("xmid", "XM001"))
                .andExpect(jsonPath("$", hasSize(2)))
                .andExpect(jsonPath("$[0][0].bglx").value("拆分"))
                .andExpect(jsonPath("$[1][0].yfwhsid").value("HS004"));
        mvc.perform(get("/history/cqxx/bdcxx").param("xmid", "XM002")).andExpect(jsonPath("$.fwhsid").value("HS002"));
    }

    @Test
    void uploadedFileComesBack() throws Exception {
        // 内容 is two characters of three UTF-8 bytes each, so the reported size is 6. The download
        // under type fj returns the same bytes.
        mvc.perform(multipart("/file/upload").file(new MockMultipartFile("file", "a.txt", "text/plain", "内容".getBytes("UTF-8")))
                .param("type", "fj")).andExpect(jsonPath("$.size").value(6));
        mvc.perform(get("/file/download").param("fileName", "a.txt").param("type", "fj")).andExpect(content().bytes("内容".getBytes("UTF-8")));
    }
}

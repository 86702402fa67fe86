/*
 * Starts the rules service in-process, on a free port and an in-memory H2 database seeded from
 * db/schema.sql and db/data.sql, before the UI's own context is built. It then publishes the
 * service's URL as the simple discovery instance of rules-app, which is the URL the UI context
 * uses to reach it. Each test drives the UI controllers through MockMvc. All tests share that one
 * service and its database and rely on seed rows such as YWGZ001 and YWGZ002, and stopRulesApp
 * closes the service after the last test.
 */
package cn.syvatec.realestate.rules.ui;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.rules.RulesApp;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.TypeExcludeFilter;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The rules pages through the UI's own context, calling the rules service (013) run in-process on H2.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RuleUIAppTest {

    private static ConfigurableApplicationContext rules;

    @Autowired
    private MockMvc mvc;

    /** the rules service scans cn.syvatec.realestate.rules, which here also holds the UI's classes */
    static class WithoutUi extends TypeExcludeFilter {
        /**
         * True for every class in the ui package or below it; the trailing dot keeps out a sibling
         * package whose name merely starts with ui.
         */
        @Override
        public boolean match(MetadataReader reader, MetadataReaderFactory factory) {
            return reader.getClassMetadata().getClassName().startsWith("cn.syvatec.realestate.rules.ui.");
        }
    }

    @DynamicPropertySource
    static void rulesApp(DynamicPropertyRegistry registry) {
        // The initializer registers the filter before the context refreshes, so the filter is
        // already a bean when component scanning runs. server.port=0 lets the server pick a free
        // port, and DB_CLOSE_DELAY=-1 keeps the named H2 database alive when its last connection
        // closes.
        rules = new SpringApplicationBuilder(RulesApp.class)
                .initializers(context -> context.getBeanFactory().registerSingleton("withoutUi", new WithoutUi()))
                .run("--spring.config.name=rules-app", "--server.port=0", "--server.address=127.0.0.1",
                        "--spring.datasource.url=jdbc:h2:mem:rules-ui;MODE=Oracle;DB_CLOSE_DELAY=-1",
                        "--spring.datasource.schema=classpath:db/schema.sql", "--spring.datasource.data=classpath:db/data.sql",
                        "--spring.datasource.sql-script-encoding=UTF-8", "--mybatis.mapper-locations=classpath*:mapper/rules/*.xml",
                        "--spring.cloud.loadbalancer.ribbon.enabled=false");
        // The real port exists only once the server has started, so it is read here rather than
        // configured.
        int port = ((WebServerApplicationContext) rules).getWebServer().getPort();
        // A supplier, so the value is resolved when the UI context reads it, after this method
        // returns.
        registry.add("spring.cloud.discovery.client.simple.instances.rules-app[0].uri", () -> "http://127.0.0.1:" + port);
    }

    @AfterAll
    static void stopRulesApp() {
        rules.close();
    }

    @Test
    void pagesRender() throws Exception {
        mvc.perform(get("/bdcGzYwgz")).andExpect(status().isOk()).andExpect(content().string(containsString("业务规则")));
        mvc.perform(get("/bdcGzZh/addOrUpdateGzzh").param("zhid", "ZH001"))
                .andExpect(content().string(containsString("value=\"ZH001\"")));
    }

    @Test
    void businessRuleIsCheckedSavedListedAndDeleted() throws Exception {
        // tsxxTsxx holds double quotes; the listing below expects the stored tsxx to contain them
        // escaped, as setTsxx("有\"查封\"").
        mvc.perform(post("/bdcGzYwgz/saveOrUpdateYwgz").param("gzmc", "界面规则").param("sjlylx", "1")
                .param("sjsql", "select qlid from bdc_cf where bdcdyh in (#bdcdyh)")
                .param("gztj", "$bdcGzZhQO : BdcGzZhQO()  List(size > 0)").param("tsxxTsxx", "有\"查封\"").param("tsxxYzsjid", "cf"))
                .andExpect(jsonPath("$.msg").value("提交成功"));
        // Filtering by this unique name makes count exactly 1; the service generates the id, so it
        // is taken from this response for the calls that follow.
        String page = mvc.perform(get("/bdcGzYwgz/listBdcGzYwgzByPageJson").param("gzmc", "界面规则").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[0].tsxx", containsString("setTsxx(\"有\\\"查封\\\"\")")))
                .andReturn().getResponse().getContentAsString();
        String ywgzid = JsonPath.read(page, "$.data[0].ywgzid");
        mvc.perform(get("/bdcGzYwgz/queryYwgz").param("ywgzid", ywgzid)).andExpect(jsonPath("$.gzmc").value("界面规则"));
        mvc.perform(get("/bdcGzYwgz/deleteBdcGzYwgzByYwgzid").param("ywgzid", ywgzid)).andExpect(jsonPath("$.msg").value("success"));
        mvc.perform(get("/bdcGzYwgz/listBdcGzYwgzByPageJson").param("gzmc", "界面规则")).andExpect(jsonPath("$.count").value(0));
    }

    @Test
    void layuiPageAndLimitReachTheRulesServiceAsPageAndSize() throws Exception {
        // layui counts pages from 1, so page=2, limit=1 asks the service for index 1, the second
        // row; one row comes back as long as at least two rules exist.
        mvc.perform(get("/bdcGzYwgz/listBdcGzYwgzByPageJson").param("page", "2").param("limit", "1"))
                .andExpect(jsonPath("$.data", hasSize(1)));
    }

    @Test
    void faultyRuleOrSqlIsNotSaved() throws Exception {
        // The first post has a condition that does not parse and the second has SQL the service
        // rejects; the final listing by 坏 must find neither.
        mvc.perform(post("/bdcGzYwgz/saveOrUpdateYwgz").param("gzmc", "坏条件").param("sjlylx", "1")
                .param("sjsql", "select 1 from dual").param("gztj", "Nope()").param("tsxxTsxx", "x"))
                .andExpect(jsonPath("$.msg", startsWith("业务规则条件有误")));
        mvc.perform(post("/bdcGzYwgz/saveOrUpdateYwgz").param("gzmc", "坏语句").param("sjlylx", "1")
                .param("sjsql", "select nothing from nowhere").param("gztj", "List()").param("tsxxTsxx", "x"))
                .andExpect(jsonPath("$.msg").value("SQL语句出错，请核对后再进行保存！"));
        mvc.perform(get("/bdcGzYwgz/listBdcGzYwgzByPageJson").param("gzmc", "坏")).andExpect(jsonPath("$.count").value(0));
    }

    @Test
    void combinationIsSavedWithItsRulesAndDeletedWithThem() throws Exception {
        // ywgzid is comma-separated, and the relation listing below must hold one entry per id.
        mvc.perform(post("/bdcGzZh/saveOrUpdatGzZh").param("gzzhmc", "界面组合").param("gztj", "BdcGzZhQO(yzms == \"ui\")")
                .param("ywgzid", "YWGZ001,YWGZ002")).andExpect(jsonPath("$.success").value(true));
        String zhid = JsonPath.read(mvc.perform(get("/bdcGzZh/listBdcGzZhByPageJson").param("gzzhmc", "界面组合"))
                .andReturn().getResponse().getContentAsString(), "$.data[0].zhid");
        mvc.perform(get("/bdcGzZh/listBdcGzZhGx").param("zhid", zhid)).andExpect(jsonPath("$", hasSize(2)));
        // Saving again with zhid replaces the combination's rule links, leaving only YWGZ002.
        mvc.perform(post("/bdcGzZh/saveOrUpdatGzZh").param("zhid", zhid).param("gzzhmc", "界面组合").param("gztj", "BdcGzZhQO()")
                .param("ywgzid", "YWGZ002")).andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/bdcGzZh/listBdcGzZhGx").param("zhid", zhid)).andExpect(jsonPath("$[0].ywgzid").value("YWGZ002"));
        // An unparsable condition is refused even without a name or rules.
        mvc.perform(post("/bdcGzZh/saveOrUpdatGzZh").param("gztj", "BdcGzZhQO(yzms == )"))
                .andExpect(jsonPath("$.msg", startsWith("规则组合条件有误")));
        // Deleting the combination also removes its links, and queryGzzh then answers with an
        // empty body.
        mvc.perform(get("/bdcGzZh/deleteBdcGzZhByZhid").param("zhid", zhid)).andExpect(jsonPath("$.msg").value("success"));
        mvc.perform(get("/bdcGzZh/listBdcGzZhGx").param("zhid", zhid)).andExpect(jsonPath("$", hasSize(0)));
        mvc.perform(get("/bdcGzZh/queryGzzh").param("zhid", zhid)).andExpect(content().string(""));
    }
}

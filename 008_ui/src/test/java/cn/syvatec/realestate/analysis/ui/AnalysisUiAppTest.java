package cn.syvatec.realestate.analysis.ui;

import cn.syvatec.gtc.workflow.local.LocalWorkflowClients;
import cn.syvatec.realestate.common.core.dto.analysis.BdcInterfaceDTO;
import cn.syvatec.realestate.common.core.qo.analysis.BdcZfcxQO;
import cn.syvatec.realestate.common.core.qo.analysis.config.ZfcxAreaConfig;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcConfigFeignService;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcZfcxFeignService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.test.web.servlet.MockMvc;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * analysis-app is not part of the project: its Feign clients are mocked here.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AnalysisUiAppTest {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private LocalWorkflowClients workflow;
    @MockBean
    private BdcZfcxFeignService zfcxFeignService;
    @MockBean
    private BdcConfigFeignService configFeignService;

    @Test
    void givesClientParametersAndNamedUrls() throws Exception {
        mvc.perform(get("/config/security/param"))
                .andExpect(jsonPath("$.oauthUrl").value("http://127.0.0.1:8002/account/oauth/token?grant_type=client_credentials"))
                .andExpect(jsonPath("$.clientId").value("analysis-ui"));
        mvc.perform(get("/config/url").param("urlLx", "portal-ui"))
                .andExpect(jsonPath("$.url").value("http://127.0.0.1:8002/realestate-portal-ui"));
    }

    @Test
    void sumsCompletedTasksPerOrganisationAndPagesUsers() throws Exception {
        long day = 1767225600000L + 3600000L;
        workflow.completeTask(new LocalWorkflowClients.CompletedTask("B1", "登记科", "u1", "甲", day, "p", "t"));
        workflow.completeTask(new LocalWorkflowClients.CompletedTask("B1", "登记科", "u2", "乙", day, "p", "t"));
        workflow.completeTask(new LocalWorkflowClients.CompletedTask("B2", "发证科", "u3", "丙", day, "p", "t"));
        mvc.perform(get("/gzltj/count").param("kssj", "2025-12-01").param("jzsj", "2026-12-31"))
                .andExpect(jsonPath("$[?(@.orgName=='登记科')].realCount").value(2))
                .andExpect(jsonPath("$[?(@.orgName=='发证科')].realCount").value(1));
        mvc.perform(get("/gzltj/ry/mx").param("kssj", "2025-12-01").param("jzsj", "2026-12-31").param("bmid", "B1")
                .param("page", "2").param("limit", "1"))
                .andExpect(jsonPath("$.totalElements").value(2))
                .andExpect(jsonPath("$.content.length()").value(1));
    }

    @Test
    void housingQueryOfTheLocalAreaTakesLocalTotalAndWindow() throws Exception {
        ZfcxAreaConfig local = new ZfcxAreaConfig();
        local.setCode("320100");
        when(configFeignService.getZfcxAreaConfig()).thenReturn(Collections.singletonList(local));
        when(configFeignService.getApplicationAreacode()).thenReturn("320100");
        BdcInterfaceDTO total = new BdcInterfaceDTO();
        total.setTotal(11);
        BdcInterfaceDTO window = new BdcInterfaceDTO();
        Map<String, Object> row = new HashMap<>();
        row.put("xmid", "XM11");
        window.setData(Arrays.asList(row));
        when(zfcxFeignService.listZfcxByNum(any(BdcZfcxQO.class)))
                .thenAnswer(call -> ((BdcZfcxQO) call.getArgument(0)).isQueryTotal() ? total : window);
        mvc.perform(get("/zfcx/page").param("area", "320100").param("page", "2").param("limit", "10"))
                .andExpect(jsonPath("$.totalElements").value(11))
                .andExpect(jsonPath("$.content[0].xmid").value("XM11"));
    }
}

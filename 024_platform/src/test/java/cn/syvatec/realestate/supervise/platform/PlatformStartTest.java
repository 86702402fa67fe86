/*
 * Starts the whole Spring Boot application and checks it at three levels: the set of mapped
 * controller methods, the home page rendered from its model, and a JSON dictionary route. The
 * first test counts distinct handler methods of the web package in the request mappings; the other
 * two go through MockMvc and check status, view, model and body.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.HashSet;
import java.util.Set;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * The whole platform starts on H2 with every controller route mapped; the home page and a JSON route answer
 * from the seeded tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class PlatformStartTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private RequestMappingHandlerMapping handlerMapping;

    @Test
    public void everyControllerRouteIsMapped() {
        // A set of method signatures, so a method mapped under several paths is counted once.
        Set<String> methods = new HashSet<>();
        for (java.util.Map.Entry<RequestMappingInfo, HandlerMethod> entry : handlerMapping.getHandlerMethods().entrySet()) {
            HandlerMethod method = entry.getValue();
            // Only handlers whose class lies in the platform's web package count, not framework or
            // library endpoints.
            if (method.getBeanType().getName().startsWith("cn.syvatec.realestate.supervise.platform.web.")) {
                methods.add(method.getMethod().toGenericString());
            }
        }
        // This count must be updated whenever a controller method is added or removed.
        assertEquals(815, methods.size());
    }

    @Test
    public void homePageCountsUnitsByKind() throws Exception {
        // The model values are strings, and the same count must appear in the rendered HTML cell.
        mvc.perform(get("/index"))
                .andExpect(status().isOk())
                .andExpect(view().name("/index"))
                .andExpect(model().attribute("fwsl", "5"))
                .andExpect(model().attribute("tdsl", "3"))
                .andExpect(model().attribute("hysl", "1"))
                .andExpect(content().string(Matchers.containsString("<td id=\"fwsl\">5</td>")));
    }

    @Test
    public void unitKindDictionaryAnswersAsJson() throws Exception {
        // The dictionary answers a success code and four unit types, HY first.
        mvc.perform(get("/api/v1/initQuery/initBdcdyData"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("success"))
                .andExpect(jsonPath("$.bdclxList", hasSize(4)))
                .andExpect(jsonPath("$.bdclxList[0].DM").value("HY"));
    }
}

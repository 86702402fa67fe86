/*
 * Checks that the query-authorisation form's city list comes back through MockMvc with the full
 * Spring Boot context, its first city being 南京市 with the X coordinate given as text.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The query-authorisation form's city choice.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class QueryServicesAuditTest {

    @Autowired
    private MockMvc mvc;

    @Test
    public void queryAuthorisationOffersTheCitiesWithTheirCoordinates() throws Exception {
        // No user is signed in before this call; both the name and the coordinate are compared as
        // strings.
        mvc.perform(get("/api/v1/djcxsq/getAllCityInfo"))
                .andExpect(jsonPath("$[0].QHMC").value("南京市")).andExpect(jsonPath("$[0].GEOCORDX").value("118.796877"));
    }
}

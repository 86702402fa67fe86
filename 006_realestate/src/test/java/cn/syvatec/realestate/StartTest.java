package cn.syvatec.realestate;

import static org.junit.Assert.assertEquals;

import cn.syvatec.realestate.util.ConfigEgovUtils;

import org.junit.Test;

/**
 * java -jar / spring-boot:run go through main, which must read egov.properties (catalina.home is the module folder
 * in the tests, see the pom).
 */
public class StartTest {

    @Test
    public void mainReadsEgovProperties() {
        Application.main(new String[]{"--server.port=0", "--spring.datasource.url=jdbc:h2:mem:start;MODE=Oracle;DB_CLOSE_DELAY=-1"});
        assertEquals("http://127.0.0.1:8001", ConfigEgovUtils.ELECTRONIC_CONFIG_URL);
    }
}

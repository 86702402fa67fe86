/*
 * Starts the program through Application.main with the web environment off, with egov.conf
 * pointing at a temporary directory that holds egov.properties. One test checks that a key from
 * the file can be read through AppConfig. The other checks that a malformed file stops startup
 * with IllegalArgumentException.
 */
package cn.syvatec.realestate.wjgl;

import com.gtis.config.AppConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Started through main, the program loads the egov settings (SpringListenerConfig).
 */
public class ApplicationTest {

    @Test
    public void mainLoadsTheEgovSettings() throws Exception {
        Path conf = Files.createTempDirectory("egov");
        Files.write(conf.resolve("egov.properties"), "wjgl.egov.check=loaded\n".getBytes("UTF-8"));
        // Set before main runs so that startup finds this directory.
        System.setProperty("egov.conf", conf.toString());
        try {
            Application.main(new String[]{"--spring.main.web-environment=false"});
            assertEquals("loaded", AppConfig.getProperty("wjgl.egov.check"));
        } finally {
            System.clearProperty("egov.conf");
            // Cleared as well, because the loader copied it into the system properties and it
            // would otherwise remain for later tests.
            System.clearProperty("wjgl.egov.check");
        }
    }

    @Test
    public void mainStopsWhenTheEgovSettingsCannotBeRead() throws Exception {
        Path conf = Files.createTempDirectory("egov");
        Files.write(conf.resolve("egov.properties"), "egov.path=C:\\users\\egov\n".getBytes("UTF-8"));
        System.setProperty("egov.conf", conf.toString());
        try {
            Application.main(new String[]{"--spring.main.web-environment=false"});
            fail("started without its egov settings");
        } catch (IllegalArgumentException expected) {
            // the backslash before "users" starts a malformed unicode escape
        } finally {
            System.clearProperty("egov.conf");
        }
    }
}

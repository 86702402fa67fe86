/*
 * Builds a temporary catalina.home holding egov-home/bdc/conf/egov.properties, then checks that
 * PropertyUtil fills a class's annotated static fields from that file, converting each value to
 * its field's type.
 */
package cn.syvatec.realestate.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.syvatec.realestate.annotations.PropertiesAttribute;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class PropertyUtilTest {

    /**
     * The fields are static, so the reader writes class-level values; absent starts at 7 to show
     * what a missing key does.
     */
    static class Egov {
        @PropertiesAttribute(attributeName = "electronic-config.url")
        static String url;
        @PropertiesAttribute(attributeName = "pool.size")
        static int size;
        @PropertiesAttribute(attributeName = "push.on")
        static boolean on;
        @PropertiesAttribute(attributeName = "absent.count")
        static int absent = 7;
    }

    @BeforeClass
    public static void egovHome() throws Exception {
        File home = Files.createTempDirectory("catalina").toFile();
        // Set before any test, so the property reader resolves its files under this temporary
        // directory.
        System.setProperty("catalina.home", home.getPath());
        File conf = new File(home, "egov-home/bdc/conf");
        conf.mkdirs();
        Files.write(new File(conf, "egov.properties").toPath(),
                "electronic-config.url=http://127.0.0.1:8006/配置\npool.size=8\npush.on=true\n".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readEgovPropertyFillsAnnotatedStaticFields() {
        PropertyUtil.readEgovProperty(Egov.class);
        assertEquals("http://127.0.0.1:8006/配置", Egov.url);
        assertEquals(8, Egov.size);
        assertTrue(Egov.on);
        // absent.count is not in the file, yet the field reads 0 afterwards, not its initial 7.
        assertEquals(0, Egov.absent);
        // Server property files resolve under conf/server, with the given name appended.
        assertTrue(PropertyUtil.getServerPropertyPath("a.properties").endsWith("conf" + File.separator + "server" + File.separator + "a.properties"));
    }
}

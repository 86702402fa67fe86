/*
 * Checks that FormatTimeUtil.changeObjectFormate rewrites the marked fields of an entity in place.
 * It gives a new id, prefixes the business number with the first argument, takes the district code
 * from the second, and fills blank fields from the remaining arguments.
 */
package cn.syvatec.realestate.supervise.core.reflect;

import cn.syvatec.realestate.supervise.entity.BaC;
import cn.syvatec.realestate.supervise.entity.BaDyiq;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class FormatTimeUtilTest {

    @Test
    public void markedFieldsAreRewrittenForTheArea() throws Exception {
        BaC c = new BaC();
        c.setId("old");
        c.setYwh("A1");
        c.setQxdm("320101");
        c.setBdcdyh("320101001001GB00001F00010001");
        // As used here, the arguments are: area prefix, district code, unit number for a blank
        // bdcdyh, business number for a blank ywh, and message file name. No assertion here
        // observes the last one.
        FormatTimeUtil.changeObjectFormate(c, "320100", "320199", "unused", "Y9", "file.xml", "1000301");
        assertNotNull(c.getId());
        assertNotEquals("old", c.getId());
        assertEquals("320100_A1", c.getYwh());
        assertEquals("320199", c.getQxdm());
        // A bdcdyh that is already set is kept, so the fourth argument is used only when that
        // field is blank.
        assertEquals("320101001001GB00001F00010001", c.getBdcdyh());
        assertEquals("file.xml", c.getBwmc());
    }

    @Test
    public void blankValuesTakeTheArgumentsOrStayBlank() throws Exception {
        BaC c = new BaC();
        FormatTimeUtil.changeObjectFormate(c, "320100", "320199", "BDCDYH1", "Y9", "file.xml", "1000301");
        assertEquals("Y9", c.getYwh());
        assertEquals("BDCDYH1", c.getBdcdyh());
        // qxdm stays null when it was blank, even though a district code was given.
        assertNull(c.getQxdm());

        BaDyiq dyiq = new BaDyiq();
        dyiq.setSsywh("S1");
        FormatTimeUtil.changeObjectFormate(dyiq, "320100", null, null, null, null, null);
        assertEquals("320100_S1", dyiq.getSsywh());
        // An empty prefix leaves ssywh untouched, so the earlier prefix is neither doubled nor
        // replaced.
        FormatTimeUtil.changeObjectFormate(dyiq, "", null, null, null, null, null);
        assertEquals("320100_S1", dyiq.getSsywh());
    }
}

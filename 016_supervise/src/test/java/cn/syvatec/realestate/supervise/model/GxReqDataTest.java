/*
 * Parses a request with fastjson and checks that the getters read the head before the data. cxjgbs
 * comes from head even though data has one too, cxlb comes only from data, a missing xz is null,
 * and a non-numeric size reads as 0.
 */
package cn.syvatec.realestate.supervise.model;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GxReqDataTest {

    @Test
    public void requestFieldsAreReadFromTheHeadThenTheData() {
        GxReqData req = JSON.parseObject("{\"head\":{\"cxjgbs\":\"JG01\",\"xzqdm\":\"320100\",\"page\":\"2\",\"size\":\"x\"},"
                + "\"data\":{\"cxlb\":\"1\",\"cxjgbs\":\"other\"}}", GxReqData.class);
        assertEquals("JG01", req.getCxjgbs());
        assertEquals("320100", req.getXzqdm());
        assertEquals("1", req.getCxlb());
        assertNull(req.getXz());
        assertEquals(2, req.getPage());
        assertEquals(0, req.getSize());
    }
}

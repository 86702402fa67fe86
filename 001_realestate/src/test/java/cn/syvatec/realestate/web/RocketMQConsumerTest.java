package cn.syvatec.realestate.web;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The RocketMQ consumer pushes the certificate a message names.
 */
public class RocketMQConsumerTest extends ProgramTestBase {

    @Test
    public void pushesTheCertificateAMessageNames() throws Exception {
        String sql = "select count(*) from ex_index_0014000060 where ROW_GUID = 'ZZBS0002'";
        int before = count(zw(), sql);
        send("ZZBS0002");
        long end = System.currentTimeMillis() + 60000;
        while (count(zw(), sql) == before && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertEquals(before + 1, count(zw(), sql));
        assertEquals("2", dzzz().queryForObject("select tsfs from bdc_dzzz_zwtsxx where zzid = 'ZZID2'", String.class));
    }
}

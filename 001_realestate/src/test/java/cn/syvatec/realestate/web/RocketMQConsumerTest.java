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
        // the push record (tsfs 2 for a push by message) is written last
        String record = "select count(*) from bdc_dzzz_zwtsxx where zzid = 'ZZID2' and tsfs = '2'";
        long end = System.currentTimeMillis() + 60000;
        while (count(dzzz(), record) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertEquals(1, count(dzzz(), record));
        assertEquals(before + 1, count(zw(), sql));
    }
}

/*
 * Exercises the running server from ServerTestBase end to end. Client messages travel over
 * RocketMQ at NAMESRV through Clients. Because the server handles them asynchronously, tests poll
 * with await and count until rows appear, and only then check tables, history tables and replies.
 * The parcel graphic job is called directly, once with its GraphicService swapped by reflection to
 * fake a failed run. The /aes page is fetched over HTTP. Tests use their own file names, record
 * ids and units, so they can share one database and topic.
 */
package cn.syvatec.realestate.supervise.server;

import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.model.MessageServer;
import cn.syvatec.realestate.supervise.server.quartz.graphicservice.GraphicZdScheduledTasks;
import cn.syvatec.realestate.supervise.server.service.GraphicService;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The client messages over RocketMQ, the parcel graphic upload job and the AES page.
 */
public class ServerJobsTest extends ServerTestBase {

    /**
     * Parcel units in the test data: ZD_OK's shape must upload, and ZD_BOW_TIE's must be rejected.
     */
    private static final String ZD_OK = "320102001001GB00001W00000000";
    private static final String ZD_BOW_TIE = "320102001001GB00003W00000000";

    @Autowired
    GraphicZdScheduledTasks graphicZdScheduledTasks;
    @LocalServerPort
    int port;

    @Test
    public void storesAMessagesDataLogsItAndRepliesToTheClient() throws Exception {
        // The consumer for 320102 is started before the send, so the reply is collected.
        BlockingQueue<MessageServer> replies = Clients.replies(NAMESRV, "320102");
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320102", Clients.message("320102", Clients.file("Biz1.xml", "1000101",
                "<BaZdjbxx id=\"N1\" bdcdyh=\"320102001001GB00009W00000000\" zddm=\"320102001001GB00009\" zl=\"新地块\"/>")));
        // A ba_rzjl row appears once the file has been processed, so waiting for it puts the data
        // check after the server's work.
        assertTrue(await(() -> count("select count(*) from ba_rzjl where filename = 'Biz1.xml'") == 1));
        assertEquals(1, count("select count(*) from ba_zdjbxx where id = 'N1' and zl = '新地块'"));
        MessageServer reply = replies.poll(60, TimeUnit.SECONDS);
        assertNotNull(reply);
        assertEquals("Biz1.xml", reply.getRespond().getBizMsgID());
        // the file carries no signature of the ministry's key
        assertEquals("2", reply.getRespond().getSuccessFlag());
        // 2020 is the code these tests treat as stored; 2023 appears in answers to schema errors,
        // as the next test shows.
        assertEquals("2020", reply.getRespond().getResponseCode());
        assertFalse(reply.getRespond().getResponseInfo().contains("2023"));
    }

    @Test
    public void answersAFileThatBreaksItsSchema() throws Exception {
        BlockingQueue<MessageServer> replies = Clients.replies(NAMESRV, "320103");
        FileMessage file = Clients.file("Biz3.xml", "1000101", "");
        // The content is replaced with a message that lacks a Head and any entities, so it fails
        // the schema and the answer must list a 2023: item.
        file.setContent("<Message><Data/></Message>".getBytes(StandardCharsets.UTF_8));
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320103", Clients.message("320103", file));
        MessageServer reply = replies.poll(60, TimeUnit.SECONDS);
        assertNotNull(reply);
        assertTrue(reply.getRespond().getResponseInfo().contains("2023:"));
    }

    @Test
    public void aChangeMovesTheRowsItReplacesToHistory() throws Exception {
        String bdcdyh = "320102001001GB00007W00000000";
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320102", Clients.message("320102", Clients.file("Biz5.xml", "1000101",
                "<BaZdjbxx id=\"N5\" bdcdyh=\"" + bdcdyh + "\" zl=\"旧\"/>")));
        assertTrue(await(() -> count("select count(*) from ba_zdjbxx where id = 'N5'") == 1));
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320102", Clients.message("320102", Clients.file("Biz6.xml", "2000101",
                "<BaZdjbxx id=\"N6\" bdcdyh=\"" + bdcdyh + "\" zl=\"新\"/>")));
        assertTrue(await(() -> count("select count(*) from ba_zdjbxx where id = 'N6'") == 1));
        assertEquals(0, count("select count(*) from ba_zdjbxx where id = 'N5'"));
        // The history copy has an id other than N5, so it is found by the unit number and the old
        // zl value.
        assertEquals(1, count("select count(*) from ba_zdjbxx_ls where bdcdyh = ? and zl = '旧' and id <> 'N5'", bdcdyh));
    }

    @Test
    public void storesOwnershipSeizureAndMortgageAndMovesTheRowsTheyReplaceToHistory() throws Exception {
        BlockingQueue<MessageServer> replies = Clients.replies(NAMESRV, "320104");
        // business codes of the first and the second message, the element and its table
        String[][] records = {{"1000401", "2000401", "BaFdcq1", "ba_fdcq1"}, {"8000101", "8000101", "BaCfdj", "ba_cfdj"},
                {"1000901", "2000901", "BaDyaq", "ba_dyaq"}};
        // Pass 0 sends each record's first code and pass 1 its second. For example, BaFdcq1 goes
        // first as 1000401 with id BaFdcq10, then as 2000401 with id BaFdcq11.
        for (int second = 0; second < 2; second++) {
            for (String[] r : records) {
                String id = r[2] + second;
                Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320104", Clients.message("320104", Clients.file(id + ".xml",
                        r[second], "<" + r[2] + " id=\"" + id + "\" ywh=\"YWH-" + r[2] + "\" bdcdyh=\"320104001001GB00001F00010001\"/>")));
                // Waiting for the row and then for the reply before the next send keeps the
                // replies in step with the sends.
                assertTrue(await(() -> count("select count(*) from " + r[3] + " where id = ?", id) == 1));
                MessageServer reply = replies.poll(60, TimeUnit.SECONDS);
                assertEquals(id + ".xml", reply.getRespond().getBizMsgID());
                assertEquals("2020", reply.getRespond().getResponseCode());
            }
        }
        // Both passes share one ywh per element, so the second pass replaced the first. That
        // leaves one current row and one history row for each element, BaCfdj included, even
        // though its two codes are the same.
        for (String[] r : records) {
            assertEquals(1, count("select count(*) from " + r[3] + " where ywh = ?", "YWH-" + r[2]));
            assertEquals(1, count("select count(*) from " + r[3] + "_ls where ywh = ?", "YWH-" + r[2]));
        }
    }

    @Test
    public void aBuildingWithoutAreasKeepsThemEmptyAndSoDoesItsHistory() throws Exception {
        // A row written straight to ba_ljz stands in as the earlier record that this message
        // replaces.
        jdbc.update("insert into ba_ljz (id, ljzh, zrzh, zrzbh, mph) values ('L7', 'LJZ7', 'F0007', '320102001001GB00010_F0007', '旧')");
        // The message also carries a BaZrz, and its BaLjz gives scjzmj but no other area.
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320105", Clients.message("320105", Clients.file("Ljz8.xml", "2000301",
                "<BaZrz id=\"Z7\" zddm=\"320102001001GB00010\" zrzh=\"F0007\" bdcdyh=\"320102001001GB00010F00070000\"/>"
                        + "<BaLjz id=\"L8\" ljzh=\"LJZ7\" zrzh=\"F0007\" zrzbh=\"320102001001GB00010_F0007\" mph=\"新\" scjzmj=\"96.5\"/>")));
        assertTrue(await(() -> count("select count(*) from ba_ljz where ljzh = 'LJZ7' and mph = '新'") == 1));
        assertEquals(0, count("select count(*) from ba_ljz where ljzh = 'LJZ7' and mph = '旧'"));
        // Areas that the XML omits stay null, both in the new row and in the copied history row.
        assertEquals(1, count("select count(*) from ba_ljz where ljzh = 'LJZ7' and scjzmj = 96.5 and ycjzmj is null"));
        assertEquals(1, count("select count(*) from ba_ljz_ls where ljzh = 'LJZ7' and mph = '旧' and ycjzmj is null and scqtmj is null"));
    }

    @Test
    public void answersAnUnknownBusinessCodeWithoutStoring() throws Exception {
        // 1234567 is a business code the server does not know. It must log rkjg 0 with xybm 2022
        // in ba_rzjl and store no entity.
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320102", Clients.message("320102", Clients.file("Biz2.xml", "1234567",
                "<BaZdjbxx id=\"N2\" bdcdyh=\"320102001001GB00008W00000000\"/>")));
        assertTrue(await(() -> count("select count(*) from ba_rzjl where filename = 'Biz2.xml'") == 1));
        assertEquals(1, count("select count(*) from ba_rzjl where filename = 'Biz2.xml' and rkjg = '0' and xybm = '2022'"));
        assertEquals(0, count("select count(*) from ba_zdjbxx where id = 'N2'"));
    }

    @Test
    public void anEmptyMessageIsTheClientsHeartbeat() throws Exception {
        // With a null file the message has no contents, which the server treats as a heartbeat:
        // the ba_jrd row for 320102 gets zt 1 and a zhxtsj time.
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320102", Clients.message("320102", null));
        assertTrue(await(() -> count("select count(*) from ba_jrd where jrddm = '320102' and zt = '1' and zhxtsj is not null") == 1));
    }

    @Test
    public void uploadsValidParcelsAndRejectsOthers() throws Exception {
        // Runs the parcel job by hand instead of waiting for its schedule; its results appear
        // later, hence the wait that follows.
        graphicZdScheduledTasks.graphicZdCurrentTime();
        assertTrue(await(() -> count("select count(*) from ba_graphic_info where bdcdyh = ? and success = 'true'", ZD_OK) == 1));
        // Four ba_zdk103 rows of each unit must end with stbj 1 after the upload and stbj 2 after
        // the rejection.
        assertEquals(4, count("select count(*) from ba_zdk103 where bdcdyh = ? and stbj = '1'", ZD_OK));
        assertEquals(4, count("select count(*) from ba_zdk103 where bdcdyh = ? and stbj = '2'", ZD_BOW_TIE));
        assertEquals(1, count("select count(*) from ba_graphic_info where bdcdyh = ? and success = 'false'", ZD_BOW_TIE));
        // The rejection is also logged as insertStsbLog writes it: czlx 上图失败 with the unit number
        // in cznr.
        assertEquals(1, count("select count(*) from ba_log where czlx = '上图失败' and cznr like ?", "%" + ZD_BOW_TIE + "%"));
    }

    @Test
    public void aesPageShowsTheServerAddress() {
        String page = new TestRestTemplate().getForObject("http://127.0.0.1:" + port + "/aes", String.class);
        assertTrue(page.contains("http://127.0.0.1:8025"));
    }

    @Test
    public void theParcelJobRunsAgainAfterARunThatFailed() {
        // The real GraphicService is kept and put back in finally, so later tests use it even if
        // this test fails.
        GraphicService real = (GraphicService) ReflectionTestUtils.getField(graphicZdScheduledTasks, "graphicService");
        final AtomicInteger runs = new AtomicInteger();
        ReflectionTestUtils.setField(graphicZdScheduledTasks, "graphicService", new GraphicService() {
            @Override
            public boolean insertZhGraphic() {
                return true;
            }

            @Override
            public boolean insertZdGraphic() {
                // Only the first call throws; two counted runs show that the job ran again after
                // the failed one.
                if (runs.incrementAndGet() == 1) {
                    throw new IllegalStateException("database unreachable");
                }
                return true;
            }
        });
        try {
            try {
                graphicZdScheduledTasks.graphicZdCurrentTime();
            } catch (IllegalStateException expected) {
                // the first run fails
            }
            graphicZdScheduledTasks.graphicZdCurrentTime();
        } finally {
            ReflectionTestUtils.setField(graphicZdScheduledTasks, "graphicService", real);
        }
        assertEquals(2, runs.get());
    }

    @Test
    public void aProjectWithoutItsTotalUnitsKeepsThemEmptyAndSoDoesItsHistory() throws Exception {
        // The directly inserted Q7 stands in as the old project that Xm8 replaces. zts is absent
        // from both, so it must stay null in the new row and in its history.
        jdbc.update("insert into ba_fdcqxm (id, bdcdyh, xmmc) values ('Q7', '320102001001GB00011F00010001', '旧')");
        Clients.send(NAMESRV, Clients.SERVER_TOPIC, "320106", Clients.message("320106", Clients.file("Xm8.xml", "2000401",
                "<BaFdcqxm id=\"Q8\" bdcdyh=\"320102001001GB00011F00010001\" xmmc=\"新\"/>")));
        assertTrue(await(() -> count("select count(*) from ba_fdcqxm where id = 'Q8'") == 1));
        assertEquals(0, count("select count(*) from ba_fdcqxm where id = 'Q7'"));
        assertEquals(1, count("select count(*) from ba_fdcqxm where id = 'Q8' and zts is null"));
        assertEquals(1, count("select count(*) from ba_fdcqxm_ls where bdcdyh = '320102001001GB00011F00010001' and xmmc = '旧' and zts is null"));
    }
}

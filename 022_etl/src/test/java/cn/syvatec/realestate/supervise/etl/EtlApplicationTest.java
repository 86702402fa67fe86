/*
 * Drives the ETL application end to end through MockMvc and reads the results back with
 * JdbcTemplate and Quartz. A static block first builds a temporary configuration tree holding the
 * module's seeded tasks and a generated job. Runs finish after the HTTP answer returns, so the
 * tests wait on lastExcutestate through lastState, on the log table or on the run queue before
 * asserting. Every generated transformation inserts one etl_log row tagged with its code, and that
 * row is how a test proves the run took place.
 */
package cn.syvatec.realestate.supervise.etl;

import cn.syvatec.realestate.supervise.etl.util.EtlExcuteQue;
import cn.syvatec.realestate.supervise.etl.util.QuartzUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class EtlApplicationTest {

    static {
        // uploads go to <egov.conf>etl/trans, read as the code does (everything up to the first "/" dropped)
        File home = new File(System.getProperty("java.io.tmpdir"), "etl-test-" + System.nanoTime());
        // The static block runs once, when the class is initialized and before any test. The
        // nanoTime suffix gives each run a fresh home, which matters because Files.copy without
        // REPLACE_EXISTING throws if a target file is already there.
        System.setProperty("egov.conf", "file:/" + home.getAbsolutePath() + "/");
        // with the module's seeded job task
        File trans = new File(home, "etl/trans");
        // Creates both the etl and trans levels under the fresh home in one call.
        trans.mkdirs();
        // The second and third names are the seeded job's transformation and the extraction task
        // used later. The job test needs both the .kjb and its .ktr.
        for (String name : new String[]{"daily_log_job.kjb", "daily_log.ktr", "zjcq_zydj.ktr"}) {
            try {
                // The source path is relative, so it resolves against the working directory, and
                // the tests have to run from the module directory.
                java.nio.file.Files.copy(new File("etl-conf/etl/trans", name).toPath(), new File(trans, name).toPath());
            } catch (java.io.IOException e) {
                // A static initializer cannot throw a checked exception, so the IOException is
                // wrapped. A failure here stops the class from initializing, and every test fails.
                throw new IllegalStateException(e);
            }
        }
        // a job task whose transformation takes the variable logId
        try {
            // The entry names var.ktr through the job's directory variable, so the name resolves
            // to the file written next to var_job.kjb.
            Files.write(new File(trans, "var_job.kjb").toPath(), ("<job><entries><entry><name>var</name><type>TRANS</type>"
                    + "<filename>${Internal.Job.Filename.Directory}/var.ktr</filename></entry></entries></job>").getBytes(StandardCharsets.UTF_8));
            // KTR is reached through the class name because the static block comes before its
            // declaration. Being a compile-time constant, its value is already set here.
            Files.write(new File(trans, "var.ktr").toPath(), String.format(EtlApplicationTest.KTR, "var").getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * %1$s is the task code in all three places. For code sync this gives connection sync_h2 and a
     * row with logId 'sync-${logId}' and transId 'sync'. String.format leaves ${logId} alone, so
     * it is filled in at run time. The connection targets mem:etl, the database the etl_log counts
     * read through jdbc.
     */
    private static final String KTR = "<transformation>"
            + "<connection><name>%1$s_h2</name><type>H2</type><server>127.0.0.1</server><database>mem:etl</database>"
            + "<port>0</port><username>sa</username><password></password></connection>"
            + "<step><name>log</name><type>ExecSQL</type><connection>%1$s_h2</connection>"
            + "<sql>insert into etl_log (logId, transId, excuteState) values ('%1$s-${logId}', '%1$s', '0')</sql></step>"
            + "</transformation>";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Uploads a generated transformation whose file name, code and name all come from one code,
     * and fails the test unless the JSON answer's code is success.
     */
    private void upload(String code, String excuteModel, String cron) throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", code + ".ktr", "text/xml",
                String.format(KTR, code).getBytes(StandardCharsets.UTF_8));
        mvc.perform(fileUpload("/etlCenter/importTransFile").file(file).param("transCode", code)
                .param("transName", "任务" + code).param("excuteModel", excuteModel).param("showType", "1")
                .param("cron", cron))
                .andExpect(jsonPath("$.code").value("success"));
    }

    /**
     * Treats state 2 as still running. It polls up to 50 times at 100 ms, about five seconds, and
     * returns the first other value. If the run never leaves 2, it returns "2" and the caller's
     * assertEquals shows that value.
     */
    private String lastState(String code) throws InterruptedException {
        String state = null;
        // Each pass reads the task's row again, so the loop sees the update made by the run.
        for (int i = 0; i < 50; i++) {
            state = jdbc.queryForObject("select lastExcutestate from etl_transformation where transCode = ?", String.class, code);
            if (!"2".equals(state)) {
                break;
            }
            Thread.sleep(100);
        }
        return state;
    }

    @Test
    public void uploadedTransformationRunsOnItsConnection() throws Exception {
        // Model 0 with no cron, unlike the scheduled test's model 1, leaves the task to be started
        // on demand.
        upload("sync", "0", null);
        // the file's new connection is registered as a datasource
        assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "select count(*) from etl_datasource where displayName = 'sync_h2' and dbName = 'mem:etl'", Integer.class));
        // The start endpoint answers with a plain text body, not JSON, and the run itself is
        // awaited by lastState below.
        mvc.perform(post("/etlCenter/startEtlTrans").param("transCode", "sync")).andExpect(content().string("success"));
        assertEquals("0", lastState("sync"));
        // Exactly one row shows the task ran once.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from etl_log where transId = 'sync'", Integer.class));

        // The file is empty, and the duplicate code is still what the answer reports.
        mvc.perform(fileUpload("/etlCenter/importTransFile").file(new MockMultipartFile("file", "other.ktr", "text/xml", new byte[0]))
                .param("transCode", "sync")).andExpect(jsonPath("$.msg").value("任务编码已存在"));
        // The stored name is 任务sync, so searching by sync finds it only as a partial match.
        mvc.perform(get("/etlCenter/getEtlTrans").param("transName", "sync").param("page", "0").param("size", "10"))
                .andExpect(jsonPath("$.records").value(1));
        // An unknown code gets the not-found text as a plain body rather than success.
        mvc.perform(post("/etlCenter/startEtlTrans").param("transCode", "none")).andExpect(content().string("任务不存在！"));
        // and leaves no run of it in the queue
        mvc.perform(post("/etlCenter/volidTrans").contentType("application/json").content("[\"none\"]"))
                .andExpect(jsonPath("$.none").value(false));
    }

    /** The seeded job task (transType 1) runs as a Kettle job: its transformation writes the log row. */
    @Test
    public void seededJobTaskRunsItsTransformation() throws Exception {
        mvc.perform(post("/etlCenter/startEtlTrans").param("transCode", "daily_log_job")).andExpect(content().string("success"));
        assertEquals("0", lastState("daily_log_job"));
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from etl_log where transId = 'daily_log_job'", Integer.class));
    }

    /** A job task run in a batch hands the batch's parameters to its transformations as variables. */
    @Test
    public void jobTaskTakesTheBatchParameters() throws Exception {
        // The row's transCode matches the var_job.kjb written in the static block, so no upload is
        // needed. transType 1 marks it as a job.
        jdbc.update("insert into etl_transformation (transId, transCode, transName, transState, excuteModel, transType) "
                + "values ('TVAR', 'var_job', '变量作业', '0', '0', '1')");
        // The batch body maps each task code to its parameter map, and the answer maps each code
        // to its result.
        mvc.perform(post("/etlCenter/startEtlTransBatch").contentType("application/json")
                .content("{\"var_job\":{\"logId\":\"JOBVAR1\"}}")).andExpect(jsonPath("$.var_job").value("success"));
        assertEquals("0", lastState("var_job"));
        // The expected key 'var-JOBVAR1' is 'var-' plus the batch's logId, so the row proves the
        // parameter reached the transformation's ${logId}.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from etl_log where logId = 'var-JOBVAR1'", Integer.class));
    }

    /**
     * The platform's extraction of transfers (its dataExtraction hands these variables over) samples the platform's
     * reported registrations into JG_SJZJ_CQSJ: the platform's tables and seed, here in memory, in place of its file.
     */
    @Test
    public void extractionTaskSamplesThePlatformsRegistrations() throws Exception {
        // A second in-memory database in Oracle mode. DB_CLOSE_DELAY=-1 keeps its contents after
        // the populator's connection closes, so the task and the final query still see the seed.
        DriverManagerDataSource platform = new DriverManagerDataSource("jdbc:h2:mem:platform;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
        // Reads the sibling module's scripts through a path relative to the working directory.
        File db = new File("../024_platform/src/main/resources/db");
        ResourceDatabasePopulator seed = new ResourceDatabasePopulator(new FileSystemResource(new File(db, "schema.sql")),
                new FileSystemResource(new File(db, "data.sql")));
        seed.setSqlScriptEncoding("UTF-8");
        // its schema runs further scripts from its classpath
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // The loader's URL is the parent of db, so classpath names beginning db/ resolve to the
        // sibling module's script files.
        Thread.currentThread().setContextClassLoader(new java.net.URLClassLoader(new java.net.URL[]{db.getParentFile().toURI().toURL()}, loader));
        try {
            seed.execute(platform);
        } finally {
            // Restored in finally, so a failed seed does not leave the swapped loader on this
            // thread for later tests.
            Thread.currentThread().setContextClassLoader(loader);
        }
        // Points datasource DS0002 at the platform database. dbName carries the H2 options, so the
        // URL built from it reaches that same database.
        mvc.perform(post("/etl-datasource/update-etl-datasource").param("datasourceId", "DS0002")
                .param("dbName", "mem:platform;MODE=Oracle;DB_CLOSE_DELAY=-1")).andExpect(jsonPath("$.res").value("success"));
        // The qhdm value holds the quote-comma-quote inside it. Placed inside a quoted SQL list,
        // 'x' then yields '320102','320106', two codes. cqbl 0.5 asks for half of the matches.
        mvc.perform(post("/etlCenter/startEtlTransBatch").contentType("application/json").content("{\"zjcq_zydj\": {\"kssj\": \"2023-01-01\", "
                + "\"jssj\": \"2024-12-31\", \"cqbl\": \"0.5\", \"qhdm\": \"320102','320106\", \"cqpc\": \"202401010001\", \"zdcqs\": \"10\", "
                + "\"djlx\": \"200\"}}")).andExpect(jsonPath("$.zjcq_zydj").value("success"));
        // Which of the two matching transfers gets sampled is not fixed, so the check after this
        // accepts a single row from either one.
        assertEquals("0", lastState("zjcq_zydj"));
        // the seed's transfers of 320102 and 320106 registered in 2023-2024 are two (BA_FDCQ2 fd3, p8fd2): half is one
        assertThat(new JdbcTemplate(platform).queryForList("select BH || '/' || DJLX from JG_SJZJ_CQSJ where CQPC = '202401010001'",
                String.class), Matchers.anyOf(Matchers.contains("YWH2023060003/200"), Matchers.contains("YWHP8002/200")));
    }

    @Test
    public void failedStatementMarksTheRunFailed() throws Exception {
        // the batch run passes its parameters on as variables: the same logId twice breaks the key
        upload("dup", "0", null);
        // The first run with logId DUP1 must succeed and end in state 0 before the second is sent.
        mvc.perform(post("/etlCenter/startEtlTransBatch").contentType("application/json")
                .content("{\"dup\":{\"logId\":\"DUP1\"}}")).andExpect(jsonPath("$.dup").value("success"));
        assertEquals("0", lastState("dup"));
        // The batch answer is still success, because it only reports that the run was accepted.
        mvc.perform(post("/etlCenter/startEtlTransBatch").contentType("application/json")
                .content("{\"dup\":{\"logId\":\"DUP1\"}}")).andExpect(jsonPath("$.dup").value("success"));
        // The repeated logId DUP1 produces the same key dup-DUP1, the insert fails, and the run
        // ends in state 1.
        assertEquals("1", lastState("dup"));
    }

    /** A batch run under a transName leaves the queue when it ends, so it can run again. */
    @Test
    public void namedBatchRunLeavesTheQueue() throws Exception {
        upload("named", "0", null);
        mvc.perform(post("/etlCenter/startEtlTransBatch").contentType("application/json")
                .content("{\"named\":{\"transName\":\"n\",\"logId\":\"N1\"}}")).andExpect(jsonPath("$.named").value("success"));
        assertEquals("0", lastState("named"));
        // The queue entry's name is transName, an underscore, then the code: n_named. lastState
        // can report 0 before the entry is removed, so the queue is polled on its own, for up to
        // about five seconds.
        for (int i = 0; i < 50 && EtlExcuteQue.getEtlExcuteQueInstance().isRunning("n_named"); i++) {
            Thread.sleep(100);
        }
        // A second start is accepted only if the first run's entry has left the queue.
        mvc.perform(post("/etlCenter/startEtlTransBatch").contentType("application/json")
                .content("{\"named\":{\"transName\":\"n\",\"logId\":\"N2\"}}")).andExpect(jsonPath("$.named").value("success"));
    }

    @Test
    public void scheduledTaskFollowsModelStateAndCron() throws Exception {
        TriggerKey key = TriggerKey.triggerKey("timed", "timed");
        // Model 1 with a cron registers a trigger whose name and group are both the task code,
        // which is the key built above.
        upload("timed", "1", "0 0 3 * * ?");
        assertTrue(QuartzUtils.getScheduler().checkExists(key));
        // a firing runs the task (MyJob)
        QuartzUtils.getScheduler().triggerJob(org.quartz.JobKey.jobKey("timed", "timed"));
        for (int i = 0; i < 50 && jdbc.queryForObject("select count(*) from etl_log where transId = 'timed'", Integer.class) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("0", lastState("timed"));
        // updateJob swaps the cron on the same trigger key, as the getTrigger cast on the next
        // line shows.
        mvc.perform(post("/etlCenter/updateJob").param("transCode", "timed").param("cron", "0 30 4 * * ?"))
                .andExpect(jsonPath("$.code").value("success"));
        assertEquals("0 30 4 * * ?", ((org.quartz.CronTrigger) QuartzUtils.getScheduler().getTrigger(key)).getCronExpression());
        // State 1 takes the trigger off the scheduler, and state 0 puts it back under the same
        // key.
        mvc.perform(post("/etlCenter/changeEtlState").param("transCode", "timed").param("state", "1"));
        assertFalse(QuartzUtils.getScheduler().checkExists(key));
        mvc.perform(post("/etlCenter/changeEtlState").param("transCode", "timed").param("state", "0"));
        assertTrue(QuartzUtils.getScheduler().checkExists(key));
        // Deleting the task removes its trigger.
        mvc.perform(post("/etlCenter/delJob").param("transCode", "timed")).andExpect(jsonPath("$.code").value("success"));
        assertFalse(QuartzUtils.getScheduler().checkExists(key));
    }

    @Test
    public void datasourceIsListedUpdatedAndChecked() throws Exception {
        // data 1 is the number of datasource rows the update changed.
        mvc.perform(post("/etl-datasource/update-etl-datasource").param("datasourceId", "DS0001").param("dbPort", "15210"))
                .andExpect(jsonPath("$.res").value("success")).andExpect(jsonPath("$.data").value(1));
        // The list filters by the new port and pages from page 0.
        mvc.perform(get("/etl-datasource/list-etl-datasource").param("dbPort", "15210").param("page", "0").param("size", "10"))
                .andExpect(jsonPath("$.rows[0].datasourceId").value("DS0001"));
        // nothing listens there: the connection test answers the driver's message
        String res = mvc.perform(post("/etl-datasource/check-etl-datasource-connection").param("datasourceId", "DS0001"))
                .andReturn().getResponse().getContentAsString();
        // The check's answer is anything other than the success JSON; its text comes from the
        // driver.
        assertNotEquals("{\"res\":\"success\"}", res);
        // With no datasourceId, the update answers failure.
        mvc.perform(post("/etl-datasource/update-etl-datasource")).andExpect(jsonPath("$.res").value("failure"));
    }

    @Test
    public void pagesCarryTheProgramsAddress() throws Exception {
        // Both pages are server-rendered, and the first one's model carries the program's address.
        mvc.perform(get("/etlCenter")).andExpect(view().name("query/etlCenter"))
                .andExpect(model().attribute("etlUrl", "http://127.0.0.1:8022"));
        mvc.perform(get("/etl-datasource")).andExpect(view().name("query/etlDataSource"))
                .andExpect(content().string(org.hamcrest.Matchers.containsString("list-etl-datasource")));
    }
}

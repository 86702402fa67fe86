/*
 * Runs the platform's front-end-machine file routes end to end through MockMvc, with a real SFTP
 * server and a local HTTP portal. The class setup starts an in-process HTTP server that answers
 * the portal's validUser call and launches the SFTP server jar in its own JVM over a freshly
 * seeded folder tree. The single test then points the seeded front-end machine record at that SFTP
 * port, lists its files, downloads one into the platform's dated folder, uploads a file and places
 * it on the SFTP root. Static fields carry the servers, the port and the root from the setup
 * through the test to the teardown, which also deletes the files the test left in the platform's
 * folder.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.servlet.http.Cookie;
import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Front-end-machine files over SFTP, against the SFTP stand-in (stubs/sftp-server) started from its exec jar.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ProcessorTest {

    /**
     * In-process HTTP server for the portal; its random port reaches the platform only through the
     * portal.url system property set in the setup.
     */
    private static HttpServer portal;
    /**
     * Child JVM running the SFTP server; destroyed in stop().
     */
    private static Process sftp;
    /**
     * A free local port picked before launch; the test writes it into WJ_QZJPZ.QZJDK so the
     * platform connects to this run's server.
     */
    private static int sftpPort;
    private static final Path ROOT = Paths.get("target", "sftp-p8", "root");
    /**
     * Today's date as yyyy-MM-dd, fixed once at class load; the test and teardown rebuild the
     * dated download and placement paths from it, so a run crossing midnight would look in the
     * wrong folder.
     */
    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** the portal's validUser: every token is the provincial user u-admin */
    @BeforeClass
    public static void startPortalAndSftp() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 asks for the system default.
        portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/", exchange -> {
            // Only a path ending in /validUser gets the provincial user's JSON; every other path
            // gets an empty 200.
            byte[] bytes = exchange.getRequestURI().getPath().endsWith("/validUser")
                    ? "{\"username\":\"admin\",\"xtUser\":{\"userId\":\"u-admin\",\"loginName\":\"admin\"},\"regions\":[{\"qhdm\":\"320000\",\"level\":\"省级\"}]}".getBytes(StandardCharsets.UTF_8)
                    : new byte[0];
            // A length of -1 tells HttpServer that no body follows, whereas 0 would switch to
            // chunked encoding.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        portal.start();
        // The port is known only after start, so the property is set here and cleared again in
        // stop().
        System.setProperty("portal.url", "http://127.0.0.1:" + portal.getAddress().getPort());

        // Removes the whole sftp-p8 folder left by an earlier run, so the listing shows only the
        // file seeded below.
        FileUtils.deleteQuietly(ROOT.getParent().toFile());
        Files.createDirectories(ROOT.resolve("320000/reports"));
        Files.write(ROOT.resolve("320000/reports/sample.txt"), "front-end file".getBytes(StandardCharsets.UTF_8));
        // Binding port 0 learns a free port; the socket is closed at once so the child JVM can
        // bind the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            sftpPort = socket.getLocalPort();
        }
        // The path is relative to the module's working folder; the exec jar has to be built before
        // this test runs.
        Path jar = Paths.get("..", "stubs", "sftp-server", "target", "sftp-server-1.0-SNAPSHOT-exec.jar");
        // Uses the java binary of the running JVM and hands the port and root as system
        // properties; stdout and stderr both go to target/sftp-p8.log.
        sftp = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dsftp.port=" + sftpPort, "-Dsftp.root=" + ROOT, "-jar", jar.toString())
                .redirectOutput(new File("target/sftp-p8.log")).redirectErrorStream(true).start();
        // Waits for the child to accept TCP connections, trying up to 100 times with 100 ms
        // pauses, which is roughly ten seconds; the loop ends after the last try even if no
        // connection succeeded.
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", sftpPort)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        // Cleared so that test classes run later in the same JVM do not see the stopped portal's
        // URL.
        System.clearProperty("portal.url");
        portal.stop(0);
        sftp.destroy();
        // The download and the upload land in the platform's working folder outside target, so
        // they are removed by name here.
        FileUtils.deleteQuietly(new File("data/processor/" + DAY + "/sample.txt"));
        FileUtils.deleteQuietly(new File("data/processor/" + DAY + "/hello.txt"));
    }

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every request carries the platform_token cookie; the portal above answers any token with the
     * provincial user u-admin.
     */
    private org.springframework.test.web.servlet.ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.cookie(new Cookie("platform_token", "admin-token")));
    }

    @Test
    public void listsUploadsAndDownloadsFilesOfAProcessor() throws Exception {
        // The port changes each run, so the seeded machine qzj320000 is repointed before any call;
        // the column takes the port as a string.
        jdbc.update("UPDATE WJ_QZJPZ SET QZJDK = ? WHERE ID = 'qzj320000'", String.valueOf(sftpPort));
        call(get("/processor/getFilesPath").param("qzjId", "qzj320000"))
                .andExpect(jsonPath("$.data[*].fileName", hasItem("sample.txt")))
                .andExpect(jsonPath("$.data[?(@.fileName == 'sample.txt')].wjlj", hasItem("/320000/reports/")));

        // download from the processor into the platform's folder: a new received record (wjly 2)
        call(get("/processor/downLoadFile").param("qzjid", "qzj320000").param("wjljs", "/320000/reports/sample.txt"))
                .andExpect(jsonPath("$.message").value("success"));
        // The downloaded copy must sit under data/processor/<DAY>/ with the seeded content.
        assertEquals("front-end file", FileUtils.readFileToString(new File("data/processor/" + DAY + "/sample.txt"), "UTF-8"));
        // wjly 2 filters the received records, and the download must have added one for
        // sample.txt.
        call(get("/processor/getProcessorByPage").param("wjmc", "sample").param("wjly", "2"))
                .andExpect(jsonPath("$.rows[0].WJMC").value("sample.txt"));

        // upload to the platform, then send it to the processor
        call(fileUpload("/processor/importFile").file(new MockMultipartFile("file", "hello.txt", "text/plain", "hello".getBytes())))
                .andExpect(jsonPath("$.message").value("success"));
        // queryForObject needs exactly one row, so a hello.txt record left by an earlier run makes
        // this line throw.
        String id = jdbc.queryForObject("SELECT ID FROM WJ_RZJL WHERE WJMC = 'hello.txt'", String.class);
        call(get("/processor/placeFile").param("rzjlid", id).param("qzjids", "qzj320000"))
                .andExpect(jsonPath("$.message").value("success"));
        // Placing writes the file into the region's dated folder on the SFTP root,
        // 320000/<DAY>/hello.txt.
        assertEquals("hello", new String(Files.readAllBytes(ROOT.resolve("320000/" + DAY + "/hello.txt")), StandardCharsets.UTF_8));
        // The placement list for the upload names the province's machine with XFJG "1".
        call(get("/processor/getPlaceList").param("rzjlId", id))
                .andExpect(jsonPath("$[0].QZJMC").value("江苏省前置机"))
                .andExpect(jsonPath("$[0].XFJG").value("1"));
    }
}

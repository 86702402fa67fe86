/*
 * Calls the running server's SOAP endpoint through exchangeInfo. Each test then checks what the
 * ministry stub MINISTRY received and which ba_accesslog rows were kept. MINISTRY, count and the
 * server come from ServerTestBase. Each test uses its own area and date, so rows from the other
 * tests do not change its counts.
 */
package cn.syvatec.realestate.supervise.server;

import cn.syvatec.realestate.supervise.server.service.JrrzService;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The registration-log web service (SOAP exchangeInfo at /services/jrrzService) forwards the logs to the
 * ministry and keeps them in ba_accesslog.
 */
public class RegistrationLogServiceTest extends ServerTestBase {

    @LocalServerPort
    int port;
    @Autowired
    JrrzService jrrzService;

    private String exchangeInfo(String areaCode, String date) {
        // One AccessLog with a RegisterInfo part and an AccessInfo part. Tests expect two
        // ba_accesslog rows from it, one of which carries totalNum 5 and businessTypeCount 3.
        String logs = "<AccessLogs><AccessLog AccessDate=\"" + date + "\" AreaCode=\"" + areaCode + "\" AreaName=\"玄武区\" Remark=\"r\">"
                + "<RegisterInfo totalNum=\"5\" firstReg=\"2\" businessTypeCount=\"3\"/><AccessInfo totalNum=\"7\" firstReg=\"4\"/>"
                + "</AccessLog></AccessLogs>";
        // The log XML travels as text inside args0. & is escaped before <, otherwise the & of each
        // new &lt; would be escaped again; for example, <a&b> becomes &lt;a&amp;b>.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ws=\"http://loushang.ws\">"
                + "<soapenv:Body><ws:exchangeInfo><ws:args0>" + logs.replace("&", "&amp;").replace("<", "&lt;")
                + "</ws:args0></ws:exchangeInfo></soapenv:Body></soapenv:Envelope>";
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.valueOf("text/xml;charset=UTF-8"));
        String answer = new TestRestTemplate().postForObject("http://127.0.0.1:" + port + "/services/jrrzService",
                new HttpEntity<String>(envelope, headers), String.class);
        // Keeps only the text inside <return>, such as success or a reply that starts with fail.
        return answer.replaceAll(".*<return>(.*)</return>.*", "$1");
    }

    @Test
    public void forwardsLogsToTheMinistryAndKeepsThem() {
        assertEquals("success", exchangeInfo("320102", "20261201"));
        assertTrue(MINISTRY.getLogs().contains("320102 20261201 玄武区"));
        String rows = "select count(*) from ba_accesslog where areacode = '320102' and to_char(accessdate, 'yyyyMMdd') = '20261201'"
                + " and sfbb = 'true'";
        assertEquals(2, count(rows));
        assertEquals(1, count(rows + " and businesstypecount = 3 and totalnum = 5"));
    }

    @Test
    public void keepsLogsOfListedAreasWithoutForwarding() {
        // 320199 must be an area the server stores without forwarding. So no stub log starts with
        // it, and both of its rows have sfbb 'false'.
        assertEquals("success", exchangeInfo("320199", "20261202"));
        for (String log : MINISTRY.getLogs()) {
            assertFalse(log.startsWith("320199"));
        }
        assertEquals(2, count("select count(*) from ba_accesslog where areacode = '320199' and sfbb = 'false'"));
    }

    @Test
    public void answersTheMinistrysRefusalAndKeepsNothing() {
        // The stub refuses the seven-digit date, and the service passes that refusal back as its
        // answer.
        assertTrue(exchangeInfo("320102", "2026123").startsWith("fail"));
        assertEquals(0, count("select count(*) from ba_accesslog where accessdate is null"));
    }

    @Test
    public void resendsKeptLogs() {
        assertEquals("success", exchangeInfo("320102", "20261203"));
        // uploadData takes area_yyyy-MM-dd pairs joined by |. The stub's lines for that area and
        // date are counted whichever call produced them.
        assertEquals("success", jrrzService.uploadData("320102_2026-12-03|320102_2026-12-03", true));
        int sent = 0;
        for (String log : MINISTRY.getLogs()) {
            sent += log.startsWith("320102 20261203") ? 1 : 0;
        }
        assertEquals(2, sent);
    }
}

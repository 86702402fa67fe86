/*
 * Checks the masking helpers end to end: free-text log messages, a logback converter, JSON text,
 * SM4 encryption and reduction back, a List field on an argument, and Spring AOP around annotated
 * methods. Most tests rely on the rule set that DesConstants loads from the classpath config,
 * where, as the assertions expect, names keep all but their first character, phones their first
 * three and last four digits, and id numbers all but their last four. The SM4 test swaps the
 * static DesConstants.desensitizer and restores it in finally, because every test shares that
 * field.
 */
package cn.syvatec.realestate.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.syvatec.realestate.annotations.Desensitization;
import cn.syvatec.realestate.annotations.Reduction;
import cn.syvatec.realestate.converter.DesensitizeConverter;
import cn.syvatec.realestate.enums.DesensitizerItem;
import cn.syvatec.realestate.model.des.Desensitizer;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.LoggingEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

public class DesensitizeUtilTest {

    @Test
    public void logMessagesAreMaskedByTheRulersOfTheClasspathConfig() {
        // Both key=value and key:value forms are found inside free text, and each value is masked
        // by the rule for its key.
        assertEquals("查询 name=*三丰, phone:138****5678, zjh=23010219900101****",
                DesensitizeUtil.desensitize("查询 name=张三丰, phone:13812345678, zjh=230102199001011234"));
        // values not longer than replaceNum stay, and replace masking is not reversible
        assertEquals("xm=李", DesensitizeUtil.desensitize("xm=李"));
        assertEquals("phone:138****5678", DesensitizeUtil.reduction("phone:138****5678"));
        // The converter fills the {} placeholder from the event's arguments before masking, so the
        // phone passed as an argument is masked too.
        LoggingEvent event = new LoggingEvent("fqcn", new LoggerContext().getLogger("t"), Level.INFO,
                "推送 phone={}", null, new Object[]{"13812345678"});
        assertEquals("推送 phone=138****5678", new DesensitizeConverter().convert(event));
    }

    @Test
    public void jsonValuesAreMaskedPerSplitPartAndInNestedObjects() {
        // A phone value holding two numbers joined by a comma is masked as two parts, and the zjh
        // inside an object nested in an array is reached as well.
        assertEquals("{\"xm\":\"*四\",\"phone\":\"138****5678,139****5678\",\"list\":[{\"zjh\":\"23010219900101****\"}]}",
                DesensitizeUtil.desensitizeJson("{\"xm\":\"李四\",\"phone\":\"13812345678,13912345678\",\"list\":[{\"zjh\":\"230102199001011234\"}]}"));
    }

    @Test
    public void jsonWithAnArrayOfPlainValuesIsStillMasked() {
        // Strings, numbers and null inside a plain array pass through unchanged, and masking still
        // goes on for the keys after it.
        assertEquals("{\"xm\":\"*四\",\"tags\":[\"a\",1,null],\"list\":[{\"zjh\":\"23010219900101****\"}]}",
                DesensitizeUtil.desensitizeJson("{\"xm\":\"李四\",\"tags\":[\"a\",1,null],\"list\":[{\"zjh\":\"230102199001011234\"}]}"));
    }

    @Test
    public void sm4ItemEncryptsWithPrefixAndReducesBack() {
        // Keeps the shared rule set so that finally can put it back; without that, later tests
        // would run with the sm4 rules.
        Desensitizer replace = DesConstants.desensitizer;
        // A one-rule config built from bytes; item sm4 makes the phone value encrypted instead of
        // starred.
        DesConstants.desensitizer = DesConstants.initDesensitizer(("<desensitizer switch=\"true\" item=\"sm4\"><rulers>"
                + "<ruler replaceItem=\"left\" replaceNum=\"1\"><rulerKeys>phone</rulerKeys></ruler></rulers></desensitizer>")
                .getBytes(StandardCharsets.UTF_8));
        try {
            String masked = DesensitizeUtil.desensitize("phone=13812345678");
            // Only the prefix is pinned, not the ciphertext after it.
            assertTrue(masked.startsWith("phone=" + DesConstants.ENCRYPT_PREFIX_SM4));
            // reduction finds the prefixed value and decrypts it, giving back the original text
            // exactly.
            assertEquals("phone=13812345678", DesensitizeUtil.reduction(masked));
        } finally {
            DesConstants.desensitizer = replace;
        }
    }

    /**
     * Target object for the aspect tests; xm and phone match ruler keys by field name, and age
     * gives it a non-String field.
     */
    public static class Person {
        private String xm;
        private String phone;
        private int age;

        public Person(String xm, String phone) {
            this.xm = xm;
            this.phone = phone;
        }
    }

    /**
     * Each method returns its argument unchanged, so whatever the assertions see was done to the
     * argument by the aspect around the call.
     */
    public static class PersonService {
        @Desensitization
        public Person log(Person p) {
            return p;
        }

        /**
         * desItem chooses sm4 encryption instead of the default starred masking that log gets.
         */
        @Desensitization(desItem = DesensitizerItem.sm4)
        public Person encrypt(Person p) {
            return p;
        }

        @Reduction
        public Person decrypt(Person p) {
            return p;
        }
    }

    /**
     * Minimal Spring context: proxying is on and only the aspect package is scanned, so the
     * PersonService bean is a proxy whose annotated methods are advised.
     */
    @Configuration
    @EnableAspectJAutoProxy
    @ComponentScan("cn.syvatec.realestate.aspect")
    public static class AopConfig {
        @Bean
        public PersonService personService() {
            return new PersonService();
        }
    }

    /**
     * Holds a List of Strings instead of a String, to show that masking reaches the elements of a
     * collection field.
     */
    public static class Household {
        private List<String> phone = new ArrayList<>(Arrays.asList("13812345678", "13912345678"));
    }

    @Test
    public void argumentsGetTheStringsOfAListFieldMasked() {
        Household household = new Household();
        // Called directly, without Spring; the same Household is read back afterwards, so masking
        // changes the object that was passed in.
        DesensitizeUtil.desensitize(new Object[]{household}, DesensitizerItem.replace);
        assertEquals(Arrays.asList("138****5678", "139****5678"), household.phone);
    }

    @Test
    public void annotatedMethodsGetTheirArgumentsMaskedInPlace() {
        // try-with-resources closes the context when the test ends.
        try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(AopConfig.class)) {
            PersonService service = ctx.getBean(PersonService.class);
            // The call goes through the proxy, so the aspect masks the new Person before log
            // returns it.
            Person p = service.log(new Person("张三丰", "13812345678"));
            assertEquals("*三丰", p.xm);
            assertEquals("138****5678", p.phone);

            Person q = service.encrypt(new Person("张三丰", "13812345678"));
            // The test expects the PAMTG prefix and no trace of the original digits.
            assertTrue(q.phone.startsWith("PAMTG") && !q.phone.contains("13812345678"));
            assertEquals("13812345678", service.decrypt(q).phone);
            // After the encrypt and decrypt round trip, xm still holds the original name.
            assertEquals("张三丰", q.xm);
        }
    }
}

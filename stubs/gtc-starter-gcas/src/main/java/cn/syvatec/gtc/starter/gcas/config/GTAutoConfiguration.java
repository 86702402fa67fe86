package cn.syvatec.gtc.starter.gcas.config;

import java.util.List;

import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

/**
 * Stand-in for the gtc gcas starter's auto-configuration; the programs use its page type.
 */
@Configuration
public class GTAutoConfiguration {

    /**
     * A page of rows: page number (from 0), page size and the total row count of all pages.
     */
    public static class DefaultPageImpl<T> extends PageImpl<T> {

        public DefaultPageImpl(List<T> content, int page, int size, long total) {
            super(content, PageRequest.of(page, size), total);
        }
    }
}

package cn.syvatec.gtc.workflow.local;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers the in-memory workflow stand-in as the workflow clients of a program.
 */
@Configuration
public class LocalWorkflowAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public LocalWorkflowClients localWorkflowClients() {
        return new LocalWorkflowClients();
    }
}

package cn.syvatec.gtc.storage.local;

import cn.syvatec.gtc.storage.clients.v1.StorageClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers the directory-backed storage stand-in as the program's StorageClient.
 */
@Configuration
public class LocalStorageAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public StorageClient storageClient(@Value("${gtc.storage.dir:${java.io.tmpdir}/gtc-storage}") String dir) {
        return new LocalStorageClient(dir);
    }
}

package cn.syvatec.stubs.blockchain;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stands for the blockchain service (区块链 BaaS gateway) that the supervision platform's certificate query
 * (BlockchainCertificateInfoServiceImpl, setting BlockchainCertificateInterfaceAddress) invokes at
 * /rest/v1/chain/invoke. Its chain records are rows of its own H2 database, created and filled from
 * blockchain-gateway/schema.sql and data.sql at each start (settings: blockchain-gateway.properties, port 18031).
 */
@SpringBootApplication
public class BlockchainGatewayApp {

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "blockchain-gateway");
        SpringApplication.run(BlockchainGatewayApp.class, args);
    }
}

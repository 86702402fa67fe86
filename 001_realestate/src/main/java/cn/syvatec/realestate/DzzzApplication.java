package cn.syvatec.realestate;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration;

/**
 * The e-certificate push program; its beans are set up in core.support.config.DzzzConfig.
 */
@SpringBootApplication(exclude = MybatisAutoConfiguration.class)
public class DzzzApplication {

    public static void main(String[] args) {
        SpringApplication.run(DzzzApplication.class, args);
    }
}

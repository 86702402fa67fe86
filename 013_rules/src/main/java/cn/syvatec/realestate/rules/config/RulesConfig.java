/*
 * Registers the module's two data-layer beans. The EntityMapper works on the application's
 * DataSource and handles single-entity reads and writes. The Repo wraps the MyBatis
 * SqlSessionTemplate and runs paged queries by statement name. The rule services inject both
 * beans.
 */
package cn.syvatec.realestate.rules.config;

import cn.syvatec.realestate.common.core.support.mybatis.mapper.DefaultEntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.MybatisRepo;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;

import javax.sql.DataSource;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 数据层 bean：EntityMapper 与分页查询 Repo
 */
@Configuration
public class RulesConfig {

    @Bean
    public EntityMapper entityMapper(DataSource dataSource) {
        // The mapper is built on the raw DataSource, so it does not share the SqlSessionTemplate
        // that the Repo below uses.
        return new DefaultEntityMapper(dataSource);
    }

    @Bean
    public Repo repo(SqlSessionTemplate sqlSessionTemplate) {
        return new MybatisRepo(sqlSessionTemplate);
    }
}

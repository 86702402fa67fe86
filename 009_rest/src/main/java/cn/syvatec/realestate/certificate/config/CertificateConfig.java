/*
 * Supplies the certificate service's data-access beans and web settings: an EntityMapper over the
 * DataSource and a MyBatis Repo over the SqlSession. It also imports shared helpers and the
 * controller exception handler, and teaches Spring MVC to bind a sort request parameter to a Sort.
 */
package cn.syvatec.realestate.certificate.config;

import cn.syvatec.realestate.common.core.support.mybatis.mapper.DefaultEntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.MybatisRepo;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.core.support.spring.ControllerExceptionHandler;
import cn.syvatec.realestate.common.util.IPPortUtils;
import cn.syvatec.realestate.common.util.UserManagerUtils;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSession;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.domain.Sort;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 证书服务的数据层与公共组件
 */
@Configuration
@Import({IPPortUtils.class, UserManagerUtils.class, ControllerExceptionHandler.class})
public class CertificateConfig implements WebMvcConfigurer {

    @Bean
    public EntityMapper entityMapper(DataSource dataSource) {
        return new DefaultEntityMapper(dataSource);
    }

    @Bean
    public Repo repo(SqlSession sqlSession) {
        return new MybatisRepo(sqlSession);
    }

    /**
     * 请求参数 sort：“字段,asc|desc”，或 Sort 的文字“字段: DESC”
     */
    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Splits on a comma or a colon plus any spaces after it. "zsid,desc" and "zsid: DESC" both
        // give descending by zsid, and "zsid" alone gives ascending. Only the first two parts are
        // read, and an unrecognised direction makes Sort.Direction.fromString throw.
        registry.addConverter(String.class, Sort.class, text -> {
            String[] parts = text.split("[,:]\\s*");
            Sort.Direction direction = parts.length > 1 ? Sort.Direction.fromString(parts[1].trim()) : Sort.Direction.ASC;
            return Sort.by(direction, parts[0].trim());
        });
    }
}

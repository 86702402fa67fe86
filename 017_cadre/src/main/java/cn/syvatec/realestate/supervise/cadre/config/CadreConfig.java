/*
 * Wires the cadre service's persistence and web layer. One EncryptedFields instance backs both the
 * EntityMapper, which encrypts @encrypt fields on save, and a MyBatis interceptor that decrypts
 * cadre mapper results; a plain Repository and AESUtil are registered beside them. At startup it
 * copies the bundled summary template into the configuration folder when the folder has none. It
 * also sets up commons-fileupload with a configured size limit and swaps Jackson's JSON converter
 * for fastjson.
 */
package cn.syvatec.realestate.supervise.cadre.config;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.aes.AESUtil;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.ibatis.plugin.Interceptor;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * What the program's missing XML set up: the mappers, EntityMapper and Repository (with the @encrypt fields kept
 * encrypted, EncryptedFields), the AES tool, commons-fileupload for the uploads (the controllers take
 * CommonsMultipartFile), fastjson for JSON, and the summary template in its folder.
 */
@Configuration
@MapperScan("cn.syvatec.realestate.supervise.cadre.dao")
public class CadreConfig extends WebMvcConfigurerAdapter {

    /**
     * The summary template (ExportExcelUtils) is read from &lt;egov.conf&gt;cadre/model.xlsx: the one shipped in the
     * jar is put there when the folder has none.
     */
    @PostConstruct
    public void installSummaryTemplate() throws IOException {
        String path = AppConfig.getProperty("egov.conf") + "cadre/model.xlsx";
        // A file: prefix is removed so File gets a plain path, e.g.
        // "file:/C:/egov/cadre/model.xlsx" becomes "/C:/egov/cadre/model.xlsx".
        String local = path.startsWith("file:") ? path.substring("file:".length()) : path;
        // A Windows drive after leading slashes loses those slashes, giving
        // "C:/egov/cadre/model.xlsx". A path such as "/opt/egov/cadre/model.xlsx" does not match
        // and keeps its root.
        if (local.matches("/+[A-Za-z]:.*")) {
            local = local.replaceFirst("^/+", "");
        }
        File template = new File(local);
        // An existing template is never overwritten, so a changed copy in the folder survives
        // restarts.
        if (!template.exists()) {
            template.getParentFile().mkdirs();
            try (InputStream in = new ClassPathResource("cadre/model.xlsx").getInputStream()) {
                // If the folder could not be made, the copy throws an IOException, and that aborts
                // startup because the bean cannot be initialised.
                Files.copy(in, template.toPath());
            }
        }
    }

    @Bean
    public EncryptedFields encryptedFields(AESUtil aesUtil) {
        return new EncryptedFields(aesUtil);
    }

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate, EncryptedFields encryptedFields) {
        // Mapper is an inner class, so it is created through the EncryptedFields instance and uses
        // that instance's AESUtil.
        return encryptedFields.new Mapper(sqlSessionTemplate);
    }

    @Bean
    public Interceptor decryptingInterceptor(EncryptedFields encryptedFields) {
        // This is also an inner class of the same EncryptedFields, so saving and reading go
        // through one AESUtil.
        return encryptedFields.new Decrypting();
    }

    @Bean
    public Repository repository(SqlSessionTemplate sqlSessionTemplate) {
        // This Repository has no encrypting wrapper, so what it reads and writes does not pass
        // through EncryptedFields.
        return new Repository(sqlSessionTemplate);
    }

    @Bean
    public AESUtil aesUtil() {
        return new AESUtil();
    }

    @Bean
    public CommonsMultipartResolver multipartResolver(@Value("${cadre.upload.max-size}") long maxSize) {
        CommonsMultipartResolver resolver = new CommonsMultipartResolver();
        resolver.setDefaultEncoding("UTF-8");
        resolver.setMaxUploadSize(maxSize);
        return resolver;
    }

    /**
     * JSON through fastjson in Jackson's place.
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        // Each Jackson converter is replaced in place and keeps its position, so fastjson is tried
        // where Jackson would have been. fastjson is limited to application/json;charset=UTF-8.
        for (int i = 0; i < converters.size(); i++) {
            if (converters.get(i) instanceof MappingJackson2HttpMessageConverter) {
                FastJsonHttpMessageConverter fastJson = new FastJsonHttpMessageConverter();
                fastJson.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON_UTF8));
                converters.set(i, fastJson);
            }
        }
    }
}

package cn.syvatec.realestate.supervise.cadre.config;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.core.reflect.encrypt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.codec.binary.Base64;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;

/**
 * The fields marked @encrypt (names, id numbers, addresses) are kept AES-encrypted in the database: EntityMapper
 * encrypts them when it saves (a value that already decrypts is taken as encrypted), and the results of the cadre
 * mappers (cadre.dao) come back decrypted. EntityMapper's own reads give the stored text, as AesController's repair
 * of the stored values expects.
 */
public class EncryptedFields {

    private final AESUtil aesUtil;

    public EncryptedFields(AESUtil aesUtil) {
        this.aesUtil = aesUtil;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(encrypt.class) && field.getType() == String.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The plain text of an AES ciphertext (Base64 of whole blocks); null for any other text. */
    private String decryptOrNull(String value) {
        byte[] bytes = Base64.decodeBase64(value.trim());
        if (bytes.length == 0 || bytes.length % 16 != 0 || !Base64.encodeBase64String(bytes).equals(value.trim())) {
            return null;
        }
        String plain = aesUtil.decrypt(value);
        return plain.isEmpty() ? null : plain;
    }

    /** Encrypts the plain @encrypt values of the entity; gives the values it replaced. */
    Map<Field, String> encrypt(Object entity) throws IllegalAccessException {
        Map<Field, String> replaced = new LinkedHashMap<>();
        for (Field field : fields(entity.getClass())) {
            String value = (String) field.get(entity);
            if (value != null && !value.isEmpty() && decryptOrNull(value) == null) {
                replaced.put(field, value);
                field.set(entity, aesUtil.encrypt(value));
            }
        }
        return replaced;
    }

    void decrypt(Object result) throws IllegalAccessException {
        for (Field field : fields(result.getClass())) {
            String value = (String) field.get(result);
            String plain = value == null ? null : decryptOrNull(value);
            if (plain != null) {
                field.set(result, plain);
            }
        }
    }

    /** EntityMapper that stores the @encrypt fields encrypted; the caller's object keeps its plain values. */
    public class Mapper extends EntityMapper {

        public Mapper(SqlSession sqlSession) {
            super(sqlSession);
        }

        @Override
        public int saveOrUpdate(Object entity, Object id) {
            Map<Field, String> replaced = encryptQuietly(entity);
            try {
                return super.saveOrUpdate(entity, id);
            } finally {
                restore(entity, replaced);
            }
        }

        @Override
        public int batchSaveSelective(List<?> entities) {
            List<Map<Field, String>> replaced = new ArrayList<>();
            for (Object entity : entities) {
                replaced.add(encryptQuietly(entity));
            }
            try {
                return super.batchSaveSelective(entities);
            } finally {
                for (int i = 0; i < entities.size(); i++) {
                    restore(entities.get(i), replaced.get(i));
                }
            }
        }

        private Map<Field, String> encryptQuietly(Object entity) {
            try {
                return encrypt(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private void restore(Object entity, Map<Field, String> replaced) {
            try {
                for (Map.Entry<Field, String> entry : replaced.entrySet()) {
                    entry.getKey().set(entity, entry.getValue());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** MyBatis plugin: the results of the statements of the cadre mappers come back decrypted. */
    @Intercepts(@Signature(type = Executor.class, method = "query",
            args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
    public class Decrypting implements Interceptor {

        @Override
        public Object intercept(Invocation invocation) throws Throwable {
            Object result = invocation.proceed();
            MappedStatement statement = (MappedStatement) invocation.getArgs()[0];
            if (result instanceof List && statement.getId().startsWith("cn.syvatec.realestate.supervise.cadre.dao.")) {
                for (Object row : (List<?>) result) {
                    if (row != null) {
                        decrypt(row);
                    }
                }
            }
            return result;
        }

        @Override
        public Object plugin(Object target) {
            return Plugin.wrap(target, this);
        }

        @Override
        public void setProperties(Properties properties) {
        }
    }
}

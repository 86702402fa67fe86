/*
 * Leaves the cipher and keys to subclasses and uses reflection to find which fields of an entity
 * class carry @encrypt, returning their names in lower case.
 */
package cn.syvatec.realestate.supervise.aes;

import cn.syvatec.realestate.supervise.core.reflect.encrypt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 加解密工具的基类：加解密与密钥由子类给出；getAllAnnoationInfo 找出实体上要加密的字段。
 */
public abstract class SecurityUtil {

    /**
     * The lower-cased names of the fields marked @encrypt, those of superclasses included.
     */
    public List<String> getAllAnnoationInfo(Class<?> clazz) {
        List<String> names = new ArrayList<>();
        // Walks up to, but not including, Object, listing subclass fields first; a null class
        // gives an empty list, and a name declared at two levels appears twice. BaDyaqLs, for
        // example, yields ["dyr"].
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(encrypt.class)) {
                    names.add(field.getName().toLowerCase());
                }
            }
        }
        return names;
    }

    public abstract String decrypt(String encrypted);

    public abstract String encrypt(String clearPwd);

    public abstract byte[] getEncrKey();

    public abstract byte[] getDecrKey();
}

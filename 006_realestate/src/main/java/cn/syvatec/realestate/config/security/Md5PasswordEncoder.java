/*
 * The password encoder chosen when no other encoder type is configured; encode builds its value
 * through Md5Util.Build.
 */
package cn.syvatec.realestate.config.security;

import cn.syvatec.realestate.util.Md5Util;

import org.springframework.security.crypto.password.PasswordEncoder;

public class Md5PasswordEncoder implements PasswordEncoder {

    /**
     * The cast only works for a String argument; any other CharSequence type throws
     * ClassCastException.
     */
    public String encode(CharSequence rawPassword) {
        return Md5Util.Build((String) rawPassword);
    }

    @Override
    public boolean matches(CharSequence rawPassword, String encodedPassword) {
        return encodedPassword.equals(rawPassword);
    }
}

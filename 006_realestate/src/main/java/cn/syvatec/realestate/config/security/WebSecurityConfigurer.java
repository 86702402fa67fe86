/*
 * Configures Spring Security for the application. Login is by form at /login with the fields uname
 * and passwd, and the injected success and failure handlers respond to it. CSRF tokens are held in
 * a cookie, each user may have one session, and logout is at /logout. The password encoder is
 * chosen once, when the authentication manager is built, from password.encode.type. YUNNAN selects
 * the remote-hash encoder pointed at password.encode.yunnan.url, and any other value selects the
 * MD5 one.
 */
package cn.syvatec.realestate.config.security;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.security.web.csrf.CookieCsrfTokenRepository;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;

@Configuration
@EnableWebSecurity
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class WebSecurityConfigurer extends WebSecurityConfigurerAdapter {

    @Autowired
    private UserDetailsService userDetailsService;
    @Autowired
    private AuthenticationSuccessHandler defaultAuthenticationSuccessHandler;
    @Autowired
    private AuthenticationFailureHandler defaultAuthenticationFailureHandler;

    /**
     * When the property is unset this defaults to DEFAULT, which takes the MD5 branch.
     */
    @Value("${password.encode.type:DEFAULT}")
    String encodeType;

    /**
     * When the property is unset this defaults to the empty string, not null.
     */
    @Value("${password.encode.yunnan.url:}")
    String encodeUrl;

    /**
     * This method is not a bean, so each call creates a new encoder instance.
     */
    public PasswordEncoder md5PasswordEncoder() {
        return new Md5PasswordEncoder();
    }

    public PasswordEncoder yunNanPasswordEncoder() {
        return new YunNanPasswordEncoder(encodeUrl);
    }

    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        // StringUtils.equals is null-safe and case-sensitive, so a lower-case yunnan also falls to
        // the MD5 encoder.
        if(StringUtils.equals(encodeType,"YUNNAN")){
            auth.userDetailsService(userDetailsService).passwordEncoder(yunNanPasswordEncoder());
        }else {
            auth.userDetailsService(userDetailsService).passwordEncoder(md5PasswordEncoder());
        }
    }

    @Override
    public void configure(HttpSecurity http) throws Exception {
        http.headers().frameOptions();
        // Only static assets, webjars and the login view are open, and every other request needs
        // an authenticated user. The CSRF cookie is readable by scripts, so pages can send the
        // token back on posts. With maximumSessions(1) and maxSessionsPreventsLogin(false), a new
        // login expires the user's older session instead of being refused. A request with an
        // invalid session is sent to /loginView.
        http
                .authorizeRequests()
                .mvcMatchers("/static/**").permitAll()
                .mvcMatchers("/webjars/**").permitAll()
                .mvcMatchers("/loginView").permitAll()
                .anyRequest().authenticated()
                .and()
                .formLogin()
                .loginPage("/loginView")
                .loginProcessingUrl("/login")
                .usernameParameter("uname")
                .passwordParameter("passwd")
                .successHandler(defaultAuthenticationSuccessHandler)
                .failureHandler(defaultAuthenticationFailureHandler)
                .and().csrf().csrfTokenRepository(CookieCsrfTokenRepository.withHttpOnlyFalse())
                .and().sessionManagement().invalidSessionUrl("/loginView").maximumSessions(1).maxSessionsPreventsLogin(false).and()
                .and().logout().invalidateHttpSession(true).logoutRequestMatcher(new AntPathRequestMatcher("/logout")).logoutSuccessUrl("/loginView");
    }
}

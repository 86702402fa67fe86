/*
 * Maps GET /loginView to the login view; the returned name is resolved by Spring's view resolver.
 */
package cn.syvatec.realestate.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class LoginController {

    @RequestMapping(value = "/loginView", method = RequestMethod.GET)
    public String login() {
        return "login";
    }
}

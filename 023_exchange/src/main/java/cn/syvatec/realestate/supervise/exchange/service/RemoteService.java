/*
 * Fetches XtUser data as raw Maps, using the caller's servlet Cookie array.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

public interface RemoteService {
    List<Map> getAllXtUser(Cookie[]  cookies);
}

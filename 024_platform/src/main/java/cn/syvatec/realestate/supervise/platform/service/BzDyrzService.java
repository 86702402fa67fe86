/*
 * Declares one lookup keyed by username and bdcid that returns a string-to-string map.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

/**
 * @ClassName BzDyrzService
 * @Description 办证抵押相关
 */
public interface BzDyrzService {
    Map<String, String> getBzDyrzZydyr(String username, String bdcid);
}

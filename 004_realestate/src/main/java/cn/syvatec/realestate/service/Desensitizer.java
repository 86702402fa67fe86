/*
 * Contract for masking a string under a ReplaceRuler with desHandle and reversing it where
 * possible with redHandle.
 */
package cn.syvatec.realestate.service;

import cn.syvatec.realestate.model.ReplaceRuler;

public interface Desensitizer {

    public String desHandle(String str, ReplaceRuler replaceRuler);

    public String redHandle(String str);

}

/*
 * Single-method strategy that turns one string into its masked form.
 */
package cn.syvatec.realestate.service;

public interface Replace {

    public String replace(String str);

}

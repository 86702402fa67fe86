/*
 * Implementations report a title, a description, a file name, that file's lines and one line
 * number.
 */
package cn.syvatec.realestate.core.support.ex;

import java.util.List;

/**
 * 源码级异常描述。
 */
public interface Sourceable {

    String getTitle();

    public String getDescription();

    String getFile();

    List<String> getLines();

    int getLineNumber();
}

/*
 * Keeps only the latest error: setError swaps in a new one-item list, so getErrors returns null
 * before any call and exactly one entry afterwards.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.realestate.supervise.server.service.ServeLog;

import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ServeLogImpl implements ServeLog {

    private List<String> errors;

    @Override
    public List<String> getErrors() {
        return errors;
    }

    @Override
    public void setError(String error) {
        this.errors =  Lists.newArrayList();
        this.errors.add(error);
    }

}

package com.brasalor;

/**
 * Stand-in for the crypto device SDK's com.brasalor.FMException: a device call that failed.
 */
public class FMException extends Exception {

    public FMException(String message) {
        super(message);
    }
}

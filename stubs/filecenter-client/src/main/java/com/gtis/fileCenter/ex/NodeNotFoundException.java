/*
 * Stand-in for the gtis file centre's error for a node id, or a child name, that the tree does not hold.
 */
package com.gtis.fileCenter.ex;

public class NodeNotFoundException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public NodeNotFoundException(String message) {
        super(message);
    }
}

/*
 * Stand-in for the gtis file centre's workspace: the named root folder of a tree (e.g. WORK_FLOW_STUFF).
 */
package com.gtis.fileCenter.model;

public class Space extends Node {
    private static final long serialVersionUID = 1L;
}

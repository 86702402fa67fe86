/*
 * Stand-in for the gtis file centre's file service: stores a file's content as a file node under a folder.
 */
package com.gtis.fileCenter.service;

import com.gtis.fileCenter.model.Node;

import java.io.IOException;
import java.io.InputStream;

public interface FileService {

    /**
     * @param description not kept by the stand-in (the callers pass null)
     * @param replace     when a file of that name is already in the folder, overwrite it; else refuse
     * @param closeStream close the stream once read
     */
    Node uploadFile(InputStream in, Integer parentId, String name, String description, boolean replace,
                    boolean closeStream) throws IOException;
}

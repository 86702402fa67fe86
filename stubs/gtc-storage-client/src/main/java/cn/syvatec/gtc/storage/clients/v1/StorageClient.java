package cn.syvatec.gtc.storage.clients.v1;

import java.io.IOException;

/**
 * Stand-in for the gtc storage (大云中心) client: files are kept in folders named by the caller.
 */
public interface StorageClient {

    /**
     * Stores the content as folder/fileName, replacing a file of the same name.
     *
     * @return the stored file's id (folder/fileName)
     */
    String upload(String folder, String fileName, byte[] content) throws IOException;
}

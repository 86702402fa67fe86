/*
 * Stand-in for cn.syvatec.estateplat.filecreate.utils.FileUtil, the maker's file helper (not on Maven Central).
 */
package cn.syvatec.estateplat.filecreate.utils;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * A path under the egov configuration folder as a file path: a leading URL scheme such as "file:" is dropped.
     */
    public static String getEgovFilePath(String path) {
        if (path != null && path.startsWith("file:")) {
            return path.substring("file:".length());
        }
        return path;
    }
}

/*
 * Extracts rar or zip packs into one flat folder and reports which files came out, and deletes
 * folder trees. analyzeFile creates the target folder, then dispatches on type: rar goes through
 * junrar, and anything else goes through java.util.zip via open, which picks the name charset.
 * Each entry's destination comes from target, which drops folders and refuses names that escape
 * the folder. delAllFile and delFolder call each other to empty and then remove nested folders.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 压缩包（rar、zip）解压与目录删除
 */
public class FileUtil {

    /**
     * 把压缩包 archivePath（类型 type：rar 或 zip）解压到 extractDir，返回其中的文件：文件名 → 解压后的路径。
     * 目录层次不保留；名称越出 extractDir 的条目不解压。
     */
    public static Map<String, String> analyzeFile(String archivePath, String extractDir, String type) throws IOException, RarException {
        File dir = new File(extractDir);
        // mkdirs runs only when the folder is absent; a path that exists as a plain file fails
        // both checks and raises IOException before any extraction.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("不能建立目录: " + extractDir);
        }
        Map<String, String> files = new LinkedHashMap<>();
        // Only "rar", in any case, takes the junrar path; any other type, including null, is read
        // as zip.
        if ("rar".equalsIgnoreCase(type)) {
            try (Archive archive = new Archive(new File(archivePath), null)) {
                for (FileHeader header : archive.getFileHeaders()) {
                    if (header.isDirectory()) {
                        continue;
                    }
                    // Names stored as Unicode are read with getFileNameW; otherwise the legacy
                    // byte-string name is used.
                    String name = header.isUnicode() ? header.getFileNameW() : header.getFileNameString();
                    File target = target(dir, name);
                    // A null target means an empty or escaping name; that entry is skipped and
                    // left out of the result map.
                    if (target != null) {
                        // FileOutputStream truncates an existing file, so a later entry with the
                        // same base name replaces an earlier one.
                        try (OutputStream out = new FileOutputStream(target)) {
                            archive.extractFile(header, out);
                        }
                        // Keys are flattened base names, so a/x.xlsx followed by b/x.xlsx leaves
                        // one file and one map entry, holding the second entry's content.
                        files.put(target.getName(), target.getPath());
                    }
                }
            }
        } else {
            // try-with-resources closes the ZipFile that open returns, whichever charset it used.
            try (ZipFile zip = open(archivePath)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    File target = target(dir, entry.getName());
                    if (target != null) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            // REPLACE_EXISTING matches the rar path's overwrite behaviour; without
                            // it a repeated base name would throw FileAlreadyExistsException.
                            Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                        files.put(target.getName(), target.getPath());
                    }
                }
            }
        }
        return files;
    }

    /** Zip names in UTF-8, or else GBK (archives made on Chinese Windows). */
    private static ZipFile open(String path) throws IOException {
        ZipFile zip = new ZipFile(path, Charset.forName("UTF-8"));
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                // getName is called only to force every entry name to be decoded now, because
                // malformed UTF-8 surfaces as IllegalArgumentException during enumeration, not
                // when the file is opened.
                entries.nextElement().getName();
            }
            return zip;
        } catch (IllegalArgumentException e) {
            zip.close();
            // The GBK reopen is not checked in the same way; any later decoding error surfaces in
            // the caller's loop.
            return new ZipFile(path, Charset.forName("GBK"));
        }
    }

    /**
     * Returns the flattened destination inside dir, or null; getCanonicalPath can throw
     * IOException, which propagates out of analyzeFile.
     */
    private static File target(File dir, String name) throws IOException {
        String base = name.replace('\\', '/');
        // Keeps only the text after the last slash, with backslashes already turned into slashes:
        // "a\\b/c.xlsx" gives "c.xlsx", and "folder/" gives "", which returns null.
        base = base.substring(base.lastIndexOf('/') + 1);
        if (base.isEmpty()) {
            return null;
        }
        File target = new File(dir, base);
        // The separator is appended so that a sibling such as dirX does not pass as inside dir;
        // ".." resolves to the parent and "." to dir itself, and both fail the test.
        return target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) ? target : null;
    }

    /** 删除目录 path 下的所有文件和子目录（path 本身保留）。 */
    public static boolean delAllFile(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        // listFiles returns null when path is missing or is not a readable folder, so false here
        // means nothing was deleted.
        if (children == null) {
            return false;
        }
        boolean all = true;
        for (File child : children) {
            if (child.isDirectory()) {
                // &= keeps going after a failure, so one stuck entry does not stop the rest; the
                // result is true only if every entry went.
                all &= delFolder(child.getPath());
            } else {
                all &= child.delete();
            }
        }
        return all;
    }

    /** 删除目录 path 及其中的一切。 */
    public static boolean delFolder(String path) {
        // The result of emptying the folder is not used; the outcome is whether the folder itself
        // was deleted, and that fails if anything was left inside.
        delAllFile(path);
        return new File(path).delete();
    }
}

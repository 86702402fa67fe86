package cn.syvatec.gtc.storage.local;

import cn.syvatec.gtc.storage.clients.v1.StorageClient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the gtc storage server: keeps the files in a directory of this machine
 * (setting gtc.storage.dir, default the temp directory's gtc-storage).
 */
public class LocalStorageClient implements StorageClient {

    private final Path root;

    public LocalStorageClient(String dir) {
        this.root = Paths.get(dir).toAbsolutePath().normalize();
    }

    @Override
    public String upload(String folder, String fileName, byte[] content) throws IOException {
        Path file = resolve(folder + "/" + fileName);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
        return root.relativize(file).toString().replace('\\', '/');
    }

    private Path resolve(String id) throws IOException {
        Path file = root.resolve(id).normalize();
        if (!file.startsWith(root)) {
            throw new IOException("文件不在存储目录内: " + id);
        }
        return file;
    }
}

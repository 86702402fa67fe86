package cn.syvatec.stubs.sftp;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Properties;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Stands for the front-end machines (前置机) that 024 lists, uploads to and downloads from over SFTP:
 * an SFTP server on this machine. Settings (system properties): sftp.port (18022), sftp.root (./data/sftp, the
 * folder "/" of every login), sftp.users (a properties file login=password; default: the one in this jar).
 */
public class SftpServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("sftp.port", "18022"));
        Path root = Paths.get(System.getProperty("sftp.root", "data/sftp"));
        Properties users = new Properties();
        String file = System.getProperty("sftp.users");
        try (InputStream in = file == null ? SftpServer.class.getResourceAsStream("/sftp-users.properties")
                : new FileInputStream(file)) {
            users.load(in);
        }
        start(port, root, users);
        System.out.println("SFTP server on port " + port + ", root " + root.toAbsolutePath());
        Thread.currentThread().join();
    }

    public static SshServer start(int port, Path root, Properties users) throws Exception {
        Files.createDirectories(root);
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(port);
        // an EC host key: one that JSch 0.1.55 accepts
        SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider(root.resolveSibling("sftp-hostkey.ser"));
        keys.setAlgorithm("EC");
        server.setKeyPairProvider(keys);
        server.setPasswordAuthenticator((login, password, session) -> password != null && password.equals(users.getProperty(login)));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root.toAbsolutePath()));
        server.start();
        return server;
    }
}

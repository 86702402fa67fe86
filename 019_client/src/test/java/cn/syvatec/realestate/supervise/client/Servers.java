/*
 * Starts the tests' helper servers as child processes, each with a JVM shutdown hook that stops
 * it. start runs any command and writes its output to a log file. freePort finds an unused local
 * port and can require the next port to be free as well. startRabbitMQ takes such a pair to run a
 * private broker node, keeps its data, logs and plugin list under the given folder, and returns
 * once its port accepts connections.
 */
package cn.syvatec.realestate.supervise.client;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Map;

/**
 * Outside servers of the tests, each in its own process, stopped when the tests end.
 */
final class Servers {

    private Servers() {
    }

    static Process start(Path log, String... command) throws Exception {
        // Standard output and standard error go to one log file, and the hook destroys the process
        // when the JVM exits.
        final Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        return process;
    }

    /** A free port (pair: whose next port is free too, the broker's HA port). */
    static int freePort(boolean pair) throws Exception {
        while (true) {
            int port;
            // Port 0 lets the OS pick a free port; the socket is closed before the port is
            // returned, so the caller can bind it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            if (!pair) {
                return port;
            }
            // For a pair, port + 1 must bind as well. If it is taken, or the OS picked 65535 so
            // that 65536 is out of range, the exception sends the loop back for a new port.
            try (ServerSocket next = new ServerSocket(port + 1)) {
                return port;
            } catch (Exception e) {
                // taken: try another
            }
        }
    }

    /** A RabbitMQ broker (Debian's rabbitmq-server) of its own (node, port, folder dir); answers its port. */
    static int startRabbitMQ(Path dir) throws Exception {
        // Reserves the port and the one after it; for example, 40000 becomes the AMQP port and
        // 40001 the RABBITMQ_DIST_PORT.
        int port = freePort(true);
        // the broker runs as the rabbitmq user when started by root
        Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxrwxrwx"));
        // "[]." is an empty Erlang term list, so no plugins are enabled; the file is made readable
        // by everyone for the same reason as the folder.
        Files.write(dir.resolve("enabled_plugins"), "[].".getBytes(StandardCharsets.UTF_8));
        dir.resolve("enabled_plugins").toFile().setReadable(true, false);
        // Putting the port in the node name keeps this node apart from any other node on the same
        // host.
        final String node = "rabbit019-" + port + "@localhost";
        ProcessBuilder builder = new ProcessBuilder("rabbitmq-server").redirectErrorStream(true)
                .redirectOutput(dir.resolve("rabbitmq.log").toFile());
        Map<String, String> env = builder.environment();
        env.put("RABBITMQ_NODENAME", node);
        env.put("RABBITMQ_NODE_IP_ADDRESS", "127.0.0.1");
        env.put("RABBITMQ_NODE_PORT", Integer.toString(port));
        env.put("RABBITMQ_DIST_PORT", Integer.toString(port + 1));
        // Data, logs, the plugin file and the feature-flag file all sit under dir, so the node
        // uses none of its default locations.
        env.put("RABBITMQ_MNESIA_BASE", dir.resolve("mnesia").toString());
        env.put("RABBITMQ_LOG_BASE", dir.resolve("log").toString());
        env.put("RABBITMQ_ENABLED_PLUGINS_FILE", dir.resolve("enabled_plugins").toString());
        env.put("RABBITMQ_FEATURE_FLAGS_FILE", dir.resolve("feature_flags").toString());
        // The value "-" sends the broker's log to standard output, which the builder writes to
        // rabbitmq.log.
        env.put("RABBITMQ_LOGS", "-");
        final Process server = builder.start();
        // The hook is registered before the wait, so the node is stopped at JVM exit even if
        // startup times out. rabbitmqctl stops the node by its name, and destroy is used only if
        // that command cannot be run.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                new ProcessBuilder("rabbitmqctl", "-n", node, "stop").redirectErrorStream(true)
                        .redirectOutput(new File(dir.toFile(), "stop.log")).start().waitFor();
            } catch (Exception e) {
                server.destroy();
            }
        }));
        long end = System.currentTimeMillis() + 90000;
        while (true) {
            // A successful connect means the broker listens on its AMQP port; the probe socket is
            // closed at once.
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return port;
            } catch (Exception e) {
                // Gives up after 90 s, or immediately if the process has exited, and names the log
                // to read.
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw new IllegalStateException("rabbitmq-server did not start, see " + dir.resolve("rabbitmq.log"), e);
                }
                Thread.sleep(500);
            }
        }
    }
}

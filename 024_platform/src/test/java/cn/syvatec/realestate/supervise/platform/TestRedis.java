package cn.syvatec.realestate.supervise.platform;

import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A redis-server of one test class on a free port (setting redis.port); the platform's Jedis pool is made anew for it
 * and after it, so the other test classes of the shared context run without it.
 */
final class TestRedis {

    private static Process redis;

    private TestRedis() {
    }

    static void start(String log) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        redis = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--save", "", "--appendonly", "no")
                .redirectOutput(new File("target/" + log)).redirectErrorStream(true).start();
        System.setProperty("redis.port", String.valueOf(port));
        dropPool();
        for (int i = 0; i < 50; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }

    static void stop() throws Exception {
        redis.destroy();
        System.clearProperty("redis.port");
        dropPool();
    }

    private static void dropPool() throws Exception {
        Field pool = JedisPoolUtil.class.getDeclaredField("pool");
        pool.setAccessible(true);
        pool.set(null, null);
    }
}

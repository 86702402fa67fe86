/*
 * Stands for the RocketMQ servers that program 001's consumer (com.alibaba.rocketmq client 3.2.6) reads from: runs the
 * name server and one master broker of RocketMQ 3.2.6 in this JVM on this machine (127.0.0.1), their data under one
 * folder. A JVM whose classpath has RocketMQ's Netty 4.0 can call start/shutdown in-process; main starts them from the
 * command line:
 *
 *   java -jar rocketmq-server-1.0-SNAPSHOT-exec.jar [namesrvPort [storeDir]]
 *
 * Settings (system properties; the arguments win): rocketmq.namesrv.port (9876), rocketmq.broker.port (10911; the
 * broker's HA port is the next one), rocketmq.store.dir (java.io.tmpdir/rocketmq-server).
 */
package cn.syvatec.realestate.rocketmq;

import com.alibaba.rocketmq.broker.BrokerController;
import com.alibaba.rocketmq.common.BrokerConfig;
import com.alibaba.rocketmq.common.MQVersion;
import com.alibaba.rocketmq.common.namesrv.NamesrvConfig;
import com.alibaba.rocketmq.namesrv.NamesrvController;
import com.alibaba.rocketmq.remoting.RemotingServer;
import com.alibaba.rocketmq.remoting.netty.NettyClientConfig;
import com.alibaba.rocketmq.remoting.netty.NettyRemotingServer;
import com.alibaba.rocketmq.remoting.netty.NettyServerConfig;
import com.alibaba.rocketmq.remoting.protocol.RemotingCommand;
import com.alibaba.rocketmq.store.DefaultMessageStore;
import com.alibaba.rocketmq.store.config.MessageStoreConfig;

import io.netty.bootstrap.ServerBootstrap;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class RocketMQServer {

    public static final String HOST = "127.0.0.1";

    private static NamesrvController namesrv;
    private static BrokerController broker;

    private RocketMQServer() {
    }

    /**
     * Starts the name server on the given port and a broker that registers with it, on the broker port the setting
     * names, keeping their data under dir.
     *
     * @return the name server address for the clients' namesrvAddr, e.g. 127.0.0.1:9876
     */
    public static String start(int port, String dir) throws Exception {
        return start(port, Integer.getInteger("rocketmq.broker.port", 10911), dir);
    }

    public static synchronized String start(int port, int brokerPort, String dir) throws Exception {
        if (namesrv != null) {
            throw new IllegalStateException("RocketMQ is running already at " + namesrvAddr());
        }
        // As the servers' own start classes do: without it the broker's requests carry version 0 and the name server
        // reads its registration in the oldest form, without the broker's topics.
        System.setProperty(RemotingCommand.RemotingVersionKey, Integer.toString(MQVersion.CurrentVersion));
        File root = new File(dir).getAbsoluteFile();
        String namesrvAddr = HOST + ":" + port;

        try {
            NamesrvConfig namesrvConfig = new NamesrvConfig();
            namesrvConfig.setKvConfigPath(new File(root, "namesrv/kvConfig.json").getPath());
            NettyServerConfig namesrvServer = new NettyServerConfig();
            namesrvServer.setListenPort(port);
            namesrv = new NamesrvController(namesrvConfig, namesrvServer);
            if (!namesrv.initialize()) {
                throw new IllegalStateException("RocketMQ name server could not initialize");
            }
            listenOnLoopback(namesrv.getRemotingServer());
            namesrv.start();

            BrokerConfig brokerConfig = new BrokerConfig();
            brokerConfig.setNamesrvAddr(namesrvAddr);
            brokerConfig.setBrokerIP1(HOST);
            brokerConfig.setBrokerIP2(HOST);
            brokerConfig.setAutoCreateTopicEnable(true);
            NettyServerConfig brokerServer = new NettyServerConfig();
            brokerServer.setListenPort(brokerPort);
            MessageStoreConfig storeConfig = new MessageStoreConfig();
            storeConfig.setStorePathRootDir(new File(root, "store").getPath());
            storeConfig.setStorePathCommitLog(new File(root, "store/commitlog").getPath());
            storeConfig.setHaListenPort(brokerPort + 1);
            storeConfig.setMapedFileSizeCommitLog(64 * 1024 * 1024);
            broker = new BrokerController(brokerConfig, brokerServer, new NettyClientConfig(), storeConfig);
            if (!broker.initialize()) {
                throw new IllegalStateException("RocketMQ broker could not initialize (store " + root + ")");
            }
            listenOnLoopback(broker.getRemotingServer());
            Object haAccept = field(((DefaultMessageStore) broker.getMessageStore()).getHaService(),
                    "acceptSocketService");
            setField(haAccept, "socketAddressListen", new InetSocketAddress(HOST, brokerPort + 1));
            broker.start();
        } catch (Exception | Error e) {
            shutdown();
            throw e;
        }
        return namesrvAddr;
    }

    /**
     * RocketMQ 3.2.6 has no bind-address setting and listens on all interfaces; this makes the server bind its port on
     * 127.0.0.1 alone. Called after initialize(), before start().
     */
    private static void listenOnLoopback(RemotingServer server) throws ReflectiveOperationException {
        Field bootstrap = NettyRemotingServer.class.getDeclaredField("serverBootstrap");
        bootstrap.setAccessible(true);
        bootstrap.set(server, new ServerBootstrap() {
            @Override
            public ServerBootstrap localAddress(SocketAddress address) {
                return super.localAddress(new InetSocketAddress(HOST, ((InetSocketAddress) address).getPort()));
            }
        });
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void setField(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** The running name server's address, or null. */
    public static synchronized String namesrvAddr() {
        return namesrv == null ? null : HOST + ":" + namesrv.getNettyServerConfig().getListenPort();
    }

    /**
     * Stops the broker (which unregisters from the name server), then the name server. On JDK 9+ the broker's store
     * unmaps its files through JDK internals: the JVM needs --add-opens java.base/java.nio=ALL-UNNAMED and
     * --add-opens java.base/jdk.internal.ref=ALL-UNNAMED (the executable jar's manifest has them).
     */
    public static synchronized void shutdown() {
        try {
            if (broker != null) {
                broker.shutdown();
            }
        } finally {
            broker = null;
            if (namesrv != null) {
                namesrv.shutdown();
                namesrv = null;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("rocketmq.namesrv.port", 9876);
        String dir = args.length > 1 ? args[1]
                : System.getProperty("rocketmq.store.dir", new File(System.getProperty("java.io.tmpdir"),
                        "rocketmq-server").getPath());
        String addr = start(port, dir);
        Runtime.getRuntime().addShutdownHook(new Thread(RocketMQServer::shutdown, "rocketmq-server-shutdown"));
        System.out.println("RocketMQ name server at " + addr + ", broker at " + HOST + ":"
                + broker.getNettyServerConfig().getListenPort() + ", data in " + new File(dir).getAbsolutePath());
    }
}

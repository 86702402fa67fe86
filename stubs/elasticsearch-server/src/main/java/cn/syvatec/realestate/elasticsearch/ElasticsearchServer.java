/*
 * Stands for the Elasticsearch 2.x server of the supervision programs: one Elasticsearch 2.4.6 node (Maven Central
 * jar), listening on 127.0.0.1 only, transport on 9300 (the port the transport clients use) and HTTP on 9200.
 */
package cn.syvatec.realestate.elasticsearch;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class ElasticsearchServer {

    /**
     * Starts a node with its data under dataDir and waits until it serves; httpPort 0 leaves HTTP off.
     */
    public static Node start(int transportPort, int httpPort, String dataDir) {
        Settings.Builder settings = Settings.settingsBuilder()
                .put("cluster.name", "supervise")
                .put("path.home", dataDir)
                .put("network.host", "127.0.0.1")
                .put("transport.tcp.port", transportPort)
                .put("http.enabled", httpPort > 0)
                .put("discovery.zen.ping.multicast.enabled", false);
        if (httpPort > 0) {
            settings.put("http.port", httpPort);
        }
        Node node = NodeBuilder.nodeBuilder().settings(settings).node();
        node.client().admin().cluster().prepareHealth().setWaitForYellowStatus().get();
        return node;
    }

    /** Arguments: [transportPort [httpPort [dataDir]]], defaults 9300, 9200 and the temp directory's elasticsearch-server. */
    public static void main(String[] args) throws InterruptedException {
        int transportPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("es.transport.port", 9300);
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("es.http.port", 9200);
        String dataDir = args.length > 2 ? args[2] : System.getProperty("es.data.dir",
                new File(System.getProperty("java.io.tmpdir"), "elasticsearch-server").getPath());
        final Node node = start(transportPort, httpPort, dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(node::close));
        System.out.println("Elasticsearch 2.4.6 on 127.0.0.1: transport " + transportPort + ", http " + httpPort + ", data " + dataDir);
        // the node's threads are daemons: keep the JVM up until it is stopped
        new CountDownLatch(1).await();
    }
}

package cn.syvatec.realestate.elasticsearch;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

/**
 * Stands for the Elasticsearch 2.x server: runs an Elasticsearch 2.4.6 node on 127.0.0.1, transport port 9300
 * and HTTP port 9200, its data under es.home (default ./es-data). Any cluster name is accepted by the clients
 * (they ignore it). Program arguments: none, or -Des.home=..., -Des.transport.port=..., -Des.http.port=....
 */
public final class ElasticsearchServer {

    private ElasticsearchServer() {
    }

    /**
     * Starts a node; the caller closes it.
     */
    public static Node start(String home, int transportPort, int httpPort) {
        Settings settings = Settings.settingsBuilder()
                .put("path.home", home)
                .put("cluster.name", "exchange")
                .put("network.host", "127.0.0.1")
                .put("transport.tcp.port", transportPort)
                .put("http.enabled", httpPort > 0)
                .put("http.port", Math.max(httpPort, 9200))
                .put("discovery.zen.ping.multicast.enabled", false)
                .build();
        return NodeBuilder.nodeBuilder().settings(settings).local(false).node();
    }

    public static void main(String[] args) throws InterruptedException {
        final Node node = start(System.getProperty("es.home", "./es-data"),
                Integer.getInteger("es.transport.port", 9300), Integer.getInteger("es.http.port", 9200));
        Runtime.getRuntime().addShutdownHook(new Thread(node::close));
        System.out.println("Elasticsearch node started on 127.0.0.1:9300 (HTTP 9200)");
        // the node's threads are daemons: keep the JVM up until it is stopped
        new java.util.concurrent.CountDownLatch(1).await();
    }
}

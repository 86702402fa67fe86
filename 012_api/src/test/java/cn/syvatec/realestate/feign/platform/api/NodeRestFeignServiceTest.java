/*
 * Starts a small in-memory platform service on a random loopback port. It then starts a non-web
 * client context whose two Feign clients reach that service through simple discovery under the
 * name platform-app. The test walks one path: workspace, folder, upload, overwrite, rename and
 * removal. Each call crosses HTTP, so the client paths and parameters must match the server
 * mappings. Both contexts are shared by the class.
 */
package cn.syvatec.realestate.feign.platform.api;

import static org.assertj.core.api.Assertions.assertThat;

import cn.syvatec.realestate.platform.api.model.Node;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Feign clients, with their class-level @RequestMapping, against a platform-app node service
 * started on this machine (a small in-memory one, below). The client runs as a plain (non-web)
 * application, as a service calling platform-app would.
 */
class NodeRestFeignServiceTest {

    private static ConfigurableApplicationContext server;

    private static ConfigurableApplicationContext client;

    @BeforeAll
    static void start() {
        server = new SpringApplicationBuilder(ServerApp.class).properties("server.port=0", "server.address=127.0.0.1").run();
        // The real port is read back after startup so the client can be pointed at it.
        int port = ((ServletWebServerApplicationContext) server).getWebServer().getPort();
        // Simple discovery maps platform-app to that URI. Turning Ribbon off leaves load balancing
        // to Spring Cloud LoadBalancer.
        client = new SpringApplicationBuilder(ClientApp.class).web(WebApplicationType.NONE).properties(
                "spring.cloud.discovery.client.simple.instances.platform-app[0].uri=http://127.0.0.1:" + port,
                "spring.cloud.loadbalancer.ribbon.enabled=false",
                // both clients are named platform-app and carry no contextId
                "spring.main.allow-bean-definition-overriding=true").run();
    }

    @AfterAll
    static void stop() {
        client.close();
        server.close();
    }

    @Test
    void savesFindsAndRemovesNodesThroughTheClassLevelPaths() throws Exception {
        NodeRestFeignService nodeRestFeignService = client.getBean(NodeRestFeignService.class);
        FileRestFeignService fileRestFeignService = client.getBean(FileRestFeignService.class);
        // The workspace is created on first use, so its id comes back without any setup.
        Integer workSpace = nodeRestFeignService.getWorkSpace("WORK_FLOW_STUFF");
        Integer folder = nodeRestFeignService.createFileFolder(workSpace, "proid-1");
        // getFileFolder finds the folder just created and returns the same id.
        assertThat(nodeRestFeignService.getFileFolder(workSpace, "proid-1")).isEqualTo(folder);

        Node file = fileRestFeignService.uploadByte("abc".getBytes(), folder, "a.txt");
        assertThat(nodeRestFeignService.getChildNode(folder, "a.txt").getId()).isEqualTo(file.getId());
        // The overwrite reports true only because the file already has stored content.
        assertThat(fileRestFeignService.coverByte("abcd".getBytes(), file.getId())).isTrue();

        file.setName("b.txt");
        // save sends the whole node, and the server replaces its entry by id.
        nodeRestFeignService.save(file);
        assertThat(nodeRestFeignService.getNode(file.getId()).getName()).isEqualTo("b.txt");

        nodeRestFeignService.remove(file.getId());
        // After removal the server answers null, and the client must hand that back as null.
        assertThat(nodeRestFeignService.getFileNode(file.getId())).isNull();
    }

    /**
     * Client context: auto-configuration plus only the two Feign clients.
     */
    @Configuration
    @EnableAutoConfiguration
    @EnableFeignClients(clients = {NodeRestFeignService.class, FileRestFeignService.class})
    static class ClientApp {
    }

    @Configuration
    @EnableAutoConfiguration
    @Import(PlatformApp.class)
    static class ServerApp {
    }

    /**
     * platform-app's node and file endpoints, holding the nodes in memory
     */
    @RestController
    @RequestMapping("/estateplat-platform/rest/v1.0")
    static class PlatformApp {

        /**
         * Concurrent maps, because requests arrive on the server's worker threads.
         */
        private final Map<Integer, Node> nodes = new ConcurrentHashMap<>();

        private final Map<Integer, byte[]> contents = new ConcurrentHashMap<>();

        /**
         * Ids count up from 1 and are shared by folders and files.
         */
        private final AtomicInteger ids = new AtomicInteger();

        @GetMapping("/node/getWorkSpace")
        Integer getWorkSpace(@RequestParam String name) {
            return folder(null, name);
        }

        /**
         * One handler serves both create and get, so either call creates a missing folder or
         * returns an existing folder's id.
         */
        @GetMapping({"/node/createFileFolder", "/node/getFileFolder"})
        Integer folder(@RequestParam Integer parentNodeId, @RequestParam String name) {
            Node child = getChildNode(parentNodeId, name);
            return child != null ? child.getId() : add(parentNodeId, name, 0).getId();
        }

        @GetMapping({"/node/getNode", "/node/getFileNode"})
        Node getNode(@RequestParam Integer nodeId) {
            return nodes.get(nodeId);
        }

        @GetMapping("/node/getChildNode")
        Node getChildNode(@RequestParam(required = false) Integer nodeId, @RequestParam String name) {
            return nodes.values().stream().filter(n -> java.util.Objects.equals(n.getParentId(), nodeId) && n.getName().equals(name))
                    .findFirst().orElse(null);
        }

        @PostMapping("/node/save")
        Node save(@RequestBody Node node) {
            // Replaces the stored node under its id; the content, keyed by the same id, is kept.
            nodes.put(node.getId(), node);
            return node;
        }

        @GetMapping("/node/remove")
        void remove(@RequestParam Integer nodeId) {
            nodes.remove(nodeId);
            // The content is removed too, so a later coverByte on this id returns false.
            contents.remove(nodeId);
        }

        @PostMapping("/file/uploadByte")
        Node uploadByte(@RequestBody byte[] bytes, @RequestParam Integer parentId, @RequestParam String name) {
            Node node = add(parentId, name, 1);
            contents.put(node.getId(), bytes);
            return node;
        }

        @PostMapping("/file/coverByte")
        boolean coverByte(@RequestBody byte[] bytes, @RequestParam Integer nodeId) {
            // Returns false for an unknown id. For a known id the bytes are stored, but true comes
            // back only if content was already there.
            return nodes.containsKey(nodeId) && contents.put(nodeId, bytes) != null;
        }

        /**
         * Registers a node under the next id, with type 0 for folders and 1 for uploaded files.
         */
        private Node add(Integer parentId, String name, int type) {
            Node node = new Node();
            node.setId(ids.incrementAndGet());
            node.setParentId(parentId);
            node.setName(name);
            node.setType(type);
            nodes.put(node.getId(), node);
            return node;
        }
    }
}

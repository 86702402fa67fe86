/*
 * Stand-in for the gtis file centre's node store. The tree is kept in {store-dir}/nodes.json, a file's content in
 * {store-dir}/files/{id}. Workspaces are the nodes without a parent.
 */
package com.gtis.fileCenter.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gtis.fileCenter.ex.NodeNotFoundException;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@Service
public class DiskNodeService implements NodeService {

    /** One stored node. */
    public static class Entry {
        public Integer id;
        public Integer parentId;
        public String name;
        public int type;
    }

    /** What nodes.json holds: the last id given out (ids are never reused) and the nodes. */
    public static class Index {
        public int lastId;
        public List<Entry> nodes = new ArrayList<>();
    }

    private final ObjectMapper json = new ObjectMapper();

    private final Map<Integer, Entry> nodes = new LinkedHashMap<>();

    private int lastId;

    @Value("${filecenter.store-dir}")
    private File storeDir;

    private File index;

    private File filesDir;

    @PostConstruct
    public synchronized void load() throws IOException {
        index = new File(storeDir, "nodes.json");
        filesDir = new File(storeDir, "files");
        Files.createDirectories(filesDir.toPath());
        if (index.isFile()) {
            Index stored = json.readValue(index, Index.class);
            lastId = stored.lastId;
            for (Entry e : stored.nodes) {
                nodes.put(e.id, e);
            }
        }
    }

    @Override
    public synchronized Space getWorkSpace(String name) {
        for (Entry e : nodes.values()) {
            if (e.parentId == null && e.name.equals(name)) {
                return (Space) toNode(e);
            }
        }
        return (Space) toNode(add(null, name, Node.TYPE_FOLDER));
    }

    @Override
    public synchronized Node getNode(Integer parentId, String name, boolean create) {
        entry(parentId);
        Entry child = child(parentId, name);
        if (child == null) {
            if (!create) {
                throw new NodeNotFoundException("node " + parentId + " has no child named " + name);
            }
            child = add(parentId, name, Node.TYPE_FOLDER);
        }
        return toNode(child);
    }

    @Override
    public synchronized Node getNode(Integer id) {
        return toNode(entry(id));
    }

    @Override
    public synchronized List<Node> getAllChildNodes(Integer id) {
        List<Node> result = new ArrayList<>();
        for (Entry e : below(entry(id))) {
            result.add(toNode(e));
        }
        return result;
    }

    @Override
    public synchronized Node save(Node node, boolean unique) {
        Entry e = entry(node.getId());
        Entry same = child(e.parentId, node.getName());
        if (unique && same != null && same != e) {
            throw new IllegalArgumentException("a node named " + node.getName() + " is already in folder " + e.parentId);
        }
        e.name = node.getName();
        persist();
        return toNode(e);
    }

    @Override
    public synchronized void remove(Integer id) {
        Entry e = entry(id);
        List<Entry> gone = below(e);
        gone.add(e);
        for (Entry g : gone) {
            nodes.remove(g.id);
            new File(filesDir, String.valueOf(g.id)).delete();
        }
        persist();
    }

    /** Stores content as file {@code name} in folder parentId, overwriting a file of that name when replace. */
    public synchronized Integer storeFile(Integer parentId, String name, byte[] content, boolean replace) {
        Entry parent = entry(parentId);
        if (parent.type != Node.TYPE_FOLDER) {
            throw new IllegalArgumentException("node " + parentId + " is a file, not a folder");
        }
        Entry e = child(parentId, name);
        if (e != null && (!replace || e.type != Node.TYPE_FILE)) {
            throw new IllegalArgumentException("folder " + parentId + " already holds " + name);
        }
        if (e == null) {
            e = add(parentId, name, Node.TYPE_FILE);
        }
        try {
            Files.write(new File(filesDir, String.valueOf(e.id)).toPath(), content);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return e.id;
    }

    /** The file node's name and content. */
    public synchronized Map.Entry<String, byte[]> readFile(Integer id) throws IOException {
        Entry e = entry(id);
        File f = new File(filesDir, String.valueOf(id));
        if (e.type != Node.TYPE_FILE || !f.isFile()) {
            throw new NodeNotFoundException("node " + id + " is no file");
        }
        return new AbstractMap.SimpleEntry<>(e.name, Files.readAllBytes(f.toPath()));
    }

    private Entry entry(Integer id) {
        Entry e = id == null ? null : nodes.get(id);
        if (e == null) {
            throw new NodeNotFoundException("no node " + id);
        }
        return e;
    }

    private Entry child(Integer parentId, String name) {
        for (Entry e : nodes.values()) {
            if (Objects.equals(e.parentId, parentId) && Objects.equals(e.name, name)) {
                return e;
            }
        }
        return null;
    }

    private List<Entry> below(Entry top) {
        List<Entry> result = new ArrayList<>();
        for (Entry e : nodes.values()) {
            if (Objects.equals(e.parentId, top.id)) {
                result.add(e);
                result.addAll(below(e));
            }
        }
        return result;
    }

    private Entry add(Integer parentId, String name, int type) {
        Entry e = new Entry();
        e.id = ++lastId;
        e.parentId = parentId;
        e.name = name;
        e.type = type;
        nodes.put(e.id, e);
        persist();
        return e;
    }

    private void persist() {
        try {
            File tmp = new File(storeDir, "nodes.json.tmp");
            Index stored = new Index();
            stored.lastId = lastId;
            stored.nodes.addAll(nodes.values());
            json.writeValue(tmp, stored);
            Files.move(tmp.toPath(), index.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private Node toNode(Entry e) {
        Node n = e.parentId == null ? new Space() : new Node();
        n.setId(e.id);
        n.setParentId(e.parentId);
        n.setName(e.name);
        n.setType(e.type);
        String path = "";
        for (Entry p = e; p != null; p = p.parentId == null ? null : nodes.get(p.parentId)) {
            path = "/" + p.name + path;
        }
        n.setPath(path);
        if (e.type == Node.TYPE_FILE) {
            n.setStoreUrl(ServletUriComponentsBuilder.fromCurrentContextPath().path("/file/get")
                    .queryParam("fid", e.id).build().toUriString());
        }
        return n;
    }
}

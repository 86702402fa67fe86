/*
 * Stand-in for the gtis file centre's node service, which the file centre exports over Spring HTTP invoker
 * at {fileCenterUrl}/http/nodeService.
 */
package com.gtis.fileCenter.service;

import com.gtis.fileCenter.ex.NodeNotFoundException;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;

import java.util.List;

public interface NodeService {

    /** The workspace of that name (made on first use). */
    Space getWorkSpace(String name);

    /** The child of parentId with that name; when there is none, a new folder if create, else NodeNotFoundException. */
    Node getNode(Integer parentId, String name, boolean create) throws NodeNotFoundException;

    Node getNode(Integer id) throws NodeNotFoundException;

    /** Every node below id, at any depth. */
    List<Node> getAllChildNodes(Integer id) throws NodeNotFoundException;

    /** Stores the node's name; when unique, refuses a name that a sibling already has. */
    Node save(Node node, boolean unique) throws NodeNotFoundException;

    /** Removes the node with everything below it, files included. */
    void remove(Integer id) throws NodeNotFoundException;
}

/*
 * Wraps the file center's NodeService and FileService for the controllers. It resolves a project's
 * folder in the WORK_FLOW_STUFF workspace, lists child nodes, and looks up, renames, uploads,
 * deletes and creates nodes. Most methods turn a null argument or a caught exception into null,
 * false or -1 instead of throwing, so callers must check for those values.
 */
package cn.syvatec.realestate.wjgl.utils;

import com.gtis.fileCenter.ex.NodeNotFoundException;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目名称：登记平台文件中心
 * 类功能说明：登记平台工具类
 */

@Service("platformUtil")
public class PlatformUtil {

    @Autowired
    private NodeService nodeService;

    @Autowired
    private FileService fileService;


    /**
     * 功能描述：创建文件夹
     *
     */
    public int creatNode(String proid){
        // Every project folder is looked up in this one named workspace; getTreeData reuses the
        // same space id as the pid of its tree root.
        Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF");
        Node node = nodeService.getNode(space.getId(),proid,true);
        return node.getId();
    }

    /**
     * 功能描述：获取所有子节点
     *
     */
    public List<Node> getGlobleFileIds(Integer parentId){
        //获取所有子节点
        if(null!=parentId){
            return  nodeService.getAllChildNodes(parentId);
        }
        // A null parent yields null rather than an empty list.
        return null;
    }

    /**
     * 功能描述：根据节点id获取节点详细信息
     *
     */
    public Node getNode(Integer id){
        Node node = null;
        try {
            // A null id skips the lookup, and a NodeNotFoundException only prints a message; in
            // both cases the method returns null.
            if (id!=null) {
                node = nodeService.getNode(id);
            }
        }catch (NodeNotFoundException e){
            System.out.println("未找到节点："+id+e);
        }
        return node;
    }

    /**
     * 功能描述：修改文件名称
     *
     */
    public Node  reName(Node node){
        return nodeService.save(node,true);
    }

    /**
     * 功能描述：文件上传（byte[]）
     *
     */
    public Integer uploadFile(byte[] bytes,Integer parentId,String name){
        return uploadFile(new ByteArrayInputStream(bytes),parentId,name);
    }
    /**
     * 功能描述：文件上传（is）
     *
     */
    public Integer uploadFile(InputStream is, Integer parentId, String name){
        Integer result = null;
        try {
            // The result stays null if the upload throws IOException, returns no node, or returns
            // a node without an id.
            Node node = fileService.uploadFile(is, parentId, name, null, true,true);
            if(node != null && node.getId() != null) {
                result = node.getId();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 功能描述：物理删除节点
     *
     */
    public Boolean delProjectFileNodeId(Integer nodeId) {
        // The flag starts true, so a null nodeId counts as success even though nothing is removed;
        // any exception from remove sets it to false.
        Boolean bol = true;
        try {
            if(null!=nodeId){
                nodeService.remove(nodeId);
            }
        }catch (Exception e) {
            bol = false;
            e.printStackTrace();
        }
        return  bol;
    }

    /**
     * 功能描述：根据名称在指定文件夹创建子文件夹
     *
     */
    public Integer createFileFolderByclmc(Integer parentId,String folderNodeName){
        Node tempNode = null;
        if(StringUtils.isNotBlank(folderNodeName)){
            try {
                tempNode = nodeService.getNode(parentId, folderNodeName, true);
            } catch (NodeNotFoundException e) {
                e.printStackTrace();
            }
            // -1 stands for a blank name or a NodeNotFoundException; otherwise the value is the id
            // of the node returned for that name under parentId.
            return tempNode!=null?tempNode.getId():-1;
        }else {
            return -1;
        }
    }

}

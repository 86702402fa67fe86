/*
 * Serves the attachment pages and their AJAX endpoints for one project's folder in the file
 * center. getTreeData resolves the project folder through PlatformUtil and flattens its child
 * nodes into NodeTree records. It then adds the folder itself and links all records by pid into a
 * nested tree. The other endpoints rename, upload from multipart or Base64, delete and create
 * folders through PlatformUtil, each wrapping its result in a map with code "200".
 */
package cn.syvatec.realestate.wjgl.web;

import cn.syvatec.realestate.wjgl.model.NodeTree;
import cn.syvatec.realestate.wjgl.utils.Base64Util;
import cn.syvatec.realestate.wjgl.utils.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/scfj")
public class scfjController {

    @Autowired
    protected PlatformUtil platformUtil;

    @Autowired
    private NodeService nodeService;

    //进入上传页面
    @RequestMapping(value = "", method = RequestMethod.GET)
    public String index( Model model,String proid,String userid){
        // Exposes the project and user ids and the two base URLs to the scfj view.
        model.addAttribute("proid",proid);
        model.addAttribute("userid",userid);
        model.addAttribute("baseUrl",AppConfig.getProperty("wjgl.url"));
        model.addAttribute("fileCenterUrl",AppConfig.getFileCenterUrl());
        return "scfj";
    }

    //进入上传文件页面
    @RequestMapping(value = "/scPage", method = RequestMethod.GET)
    public String scpage( Model model,String id){
        model.addAttribute("id",id);
        model.addAttribute("baseUrl",AppConfig.getProperty("wjgl.url"));
        return "scfj_wjsc";
    }
    /**
     * 获取详细文件中心树
     * @param proid 组件业务ID
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getTreeData", method = RequestMethod.POST)
    public Object getTreeData(String proid) throws Exception {
        // The space id becomes the pid of the root folder record, which is how buildTree finds the
        // top level.
        Space space=nodeService.getWorkSpace("WORK_FLOW_STUFF");
        //获取根目录节点
        int ids = platformUtil.creatNode(proid);
        //获取所有子节点
        List<Node> resList= platformUtil.getGlobleFileIds(ids);
        List<NodeTree> data = convertToListMap(resList) ;
        // The project folder is added with pid set to the space id and type 0, so buildTree
        // returns it at the top level. For example, space 5, folder 100, child 101 with pid 100
        // and child 102 with pid 101 give the tree 100, then 101, then 102.
        NodeTree nodeTree = new NodeTree(ids,proid,space.getId());
        nodeTree.setType(0);
        data.add(nodeTree);
        //创建文件树
        List<NodeTree> nodes = buildTree(data,space.getId());

        Map maps = new HashMap<>();
        maps.put("code","200");
        maps.put("data",nodes);

        return nodes;
    }

    /**
     * 文件重命名
     * @param name  文件新名称
     * @param id    文件ID
     * @return  Node新节点对象
     */
    @ResponseBody
    @RequestMapping(value = "/reName", method = RequestMethod.POST)
    public Object reName(String  name,int id) throws Exception {
        // id is autoboxed, so getNode's null check never applies here; a missing node returns
        // null, which gives an empty response body.
        Node node = platformUtil.getNode(id);
        if (node == null) {
            return null;
        }
        node.setName(name);
        return platformUtil.reName(node);
    }

    /**
     * 文件上新
     * @param name  文件名称
     * @param id    父节点ID
     * @return  Map上传结果（新文件ID）
     */
    @ResponseBody
    @RequestMapping(value = "/upDate", method = RequestMethod.POST)
    public Object upDate(HttpServletRequest request, String name, int id,@RequestParam("file") MultipartFile file) throws Exception {
        // uploadFile returns Integer, and unboxing it into int means a null from a failed upload
        // surfaces as a NullPointerException instead of as a map entry.
        int ids = platformUtil.uploadFile(file.getBytes(),id,name);

        Map map = new HashMap<>();
        map.put("code","200");
        map.put("ids",ids);
        return map;
    }

    /**
     * 文件上新（image/base64）
     * @param name  文件名称
     * @param id    父节点ID
     * @return  Map上传结果（新文件ID）
     */
    @ResponseBody
    @RequestMapping(value = "/upDateByBase64", method = RequestMethod.POST)
    public Object upDateByBase64(HttpServletRequest request, String  name, int id,@RequestParam("imgBase64") String imgBase64) throws Exception {
        byte[] imgbyte = Base64Util.decodeBase64StrToByte(imgBase64);
        InputStream sbs = new ByteArrayInputStream(imgbyte);

        if(StringUtils.isEmpty(name)){
            long timestamp = System.currentTimeMillis();
            // A new SimpleDateFormat is made on each call because that class is not thread-safe
            // and requests run concurrently.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String timeString = sdf.format(new Date(timestamp));

            // The default name is the 14-digit yyyyMMddHHmmss timestamp, followed by
            // UUIDGenerator.generate18() and then .png.
            name = timeString+ UUIDGenerator.generate18()+".png";
        }

        int ids = platformUtil.uploadFile(sbs,id,name);
        Map map = new HashMap<>();
        map.put("code","200");
        map.put("ids",ids);
        return map;
    }

    /**
     * 删除文件夹下指定文件
     * @param id    文件ID
     * @return  Boolean删除结果
     */
    @ResponseBody
    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    public Object remove(int id) throws Exception {
        // code is always 200; res is false only when the delete threw.
        Boolean res = platformUtil.delProjectFileNodeId(id);
        Map map = new HashMap<>();
        map.put("code","200");
        map.put("res",res);

        return map;
    }

    /**
     * 创建文件夹
     * @param parentId  文件夹父节点
     * @param name  文件夹新名称
     * @return  int文件夹id
     */
    @ResponseBody
    @RequestMapping(value = "/addFileFolderByname", method = RequestMethod.POST)
    public Object addFileFolderByname(int parentId,String name) throws Exception {
        // data is -1 when the name is blank or the lookup threw NodeNotFoundException.
        int id = platformUtil.createFileFolderByclmc(parentId,name);
        Map map = new HashMap<>();
        map.put("code","200");
        map.put("data",id);
        return map;
    }

    /**
     * 将文件列表转化为树数据结构
     * @param nodeList
     * @return List<NodeTree>
     * @throws Exception
     */
    private static List<NodeTree> convertToListMap(List<Node> nodeList) throws Exception {
        List<NodeTree> data = new ArrayList<>();
        for (Node node:nodeList) {
            NodeTree nodeTree = new NodeTree(node.getId(),node.getName(),node.getParentId());
            nodeTree.setPath(node.getPath());
            nodeTree.setType(node.getType());
            // Only nodes with a type above 0 get a storeUrl, which is read reflectively from the
            // node object.
            if(node.getType()>0){
                nodeTree.setStoreUrl((String) getFieldValue(node,"storeUrl"));
            }
            data.add(nodeTree);
        }
        return data;
    }

    /**
     * 递归查询找到子节点
     * @param node
     * @param list
     * @return
     */
    private static NodeTree findChild(NodeTree node, List<NodeTree> list) {
        // For each node the whole list is scanned, and every entry whose pid equals this node's id
        // is attached and recursed into. Leaves keep a null children list, and the pid links must
        // not form a cycle, or the recursion never ends.
        for (NodeTree n:list) {
            if(Objects.equals(n.getPid(),node.getId())){
                if(node.getChildren()==null){
                    node.setChildren(new ArrayList<>());
                }
                node.getChildren().add(findChild(n,list));
            }
        }
        return node;
    }

    /**
     * 以pid为根构建文件树
     * @param list
     * @return
     */
    private static List<NodeTree> buildTree(List<NodeTree> list,Integer pid) {
        List<NodeTree> tree = new ArrayList();
        for (NodeTree node : list) {
            // Every entry whose pid equals the given pid becomes a root; in getTreeData that pid
            // is the space id set on the project folder.
            if(Objects.equals(node.getPid(),pid)){
                NodeTree childNode = findChild(node, list);
                tree.add(childNode);
            }
        }
        return tree;
    }
    public static  Object getFieldValue(Object obj, String fieldName) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, so a storeUrl declared in a superclass raises NoSuchFieldException. setAccessible
        // lets a private field be read.
        Field field = obj.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);

    }
}

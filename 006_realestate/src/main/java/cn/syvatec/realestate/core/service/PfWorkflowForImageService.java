package cn.syvatec.realestate.core.service;

import java.util.Map;

import org.dom4j.Document;
import org.springframework.ui.Model;

/**
 * Diagram support: the page takes wfIde, and the begin and end activity lookups read a dom4j
 * Document and return a String.
 */
public interface PfWorkflowForImageService {

    /**
     * 跳转流程图绘制页面
     * @param wfIde
     * @param model
     * @return
     */
    public String toWorkflowForImage(String wfIde, Model model);

    /**
     * 获取工作流绘图数据
     * @param wfIde
     * @return
     */
    public Map getWorkflowForImage(String wfIde);

    /**
     * 获取开始节点数据
     * @param imageElement
     * @return
     */
    public String getBeginActivityDefine(Document imageElement);

    /**
     * 获取结束节点数据
     * @param imageElement
     * @return
     */
    public String getEndActivityDefine(Document imageElement);
}

/*
 * MyBatis mapper for workflow definitions: list rows as raw maps, fetch one by id, and insert,
 * update and delete.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfWorkflowDefinitionDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface PfWorkflowDefinitionMapper {

    List<Map> getWfDefList(Map params);

    PfWorkflowDefinitionDo getWfDefById(String wdid);

    Boolean insertPfWorkflowDefinition(PfWorkflowDefinitionDo pfWorkflowDefinitionDo);

    Boolean updatePfWorkflowDefinition(PfWorkflowDefinitionDo pfWorkflowDefinitionDo);

    /**
     * Takes all ids in one string, not a list.
     */
    Boolean deletePfWorkflowDefinition(String ids);
}

/*
 * MyBatis mapper returning a single workflow row as a map, selected through a parameter map.
 */
package cn.syvatec.realestate.core.mapper;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface PfWorkflowForImageMapper {
    Map getWorkflowXmlByWdid(Map params);
}

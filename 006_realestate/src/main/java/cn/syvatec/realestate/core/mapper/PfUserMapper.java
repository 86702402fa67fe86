/*
 * MyBatis mapper for users and their organization links: user rows as string maps, lookup by id or
 * login name, and insert, update and delete for users and user-organization rows.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfUserDo;
import cn.syvatec.realestate.core.entity.PfUserOrganRelDo;
import cn.syvatec.realestate.core.entity.PfUserVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Title: PfUserMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 用户组织操作models
 */
@Repository
public interface PfUserMapper {

    /**
     * Each row is a column-to-value map of strings.
     */
    List<Map<String,String>> getPfUserList(Map map);

    PfUserDo getPfUserById(String userId);

    List<PfUserOrganRelDo> getPfUserOrganRel(Map map);

    Boolean insertPfUser(PfUserDo pfUserDo);

    Boolean insertPfUserOrganRel(PfUserOrganRelDo pfUserOrganRelDo);

    Boolean updatePfUser(PfUserDo pfUserDo);

    /**
     * Deletion takes a PfUserVo, while insert and update take a PfUserDo.
     */
    Boolean deletePfUser(PfUserVo pfUserVo);

    Boolean deletePfUserOrganRel(PfUserOrganRelDo pfUserOrganRelDo);

    /**
     * @param loginName
     * @return PfUserDo
     * @description 根据登录名获取
     */
    PfUserDo getPfUserByloginName(@Param("loginName") String loginName);
}

/*
 * MyBatis mapper for authorization records, read by id, by a filled-in example object or as
 * children through a map, and written through insert, update and delete.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfAuthorizeDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Title: PfAuthorizeMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 权限Mapper
 */
@Repository
public interface PfAuthorizeMapper {

    PfAuthorizeDo getPfAuthorizeDoById(String id);

    List<PfAuthorizeDo> getPfAuthorizeDoList(PfAuthorizeDo pfAuthorizeDo);

    List<PfAuthorizeDo> getPfAuthorizeChildren(Map params);

    Boolean insertPfAuthorize(PfAuthorizeDo pfAuthorizeDo);

    Boolean updatePfAuthorize(PfAuthorizeDo pfAuthorizeDo);

    /**
     * Delete criteria arrive as a map, while insert and update take the entity itself.
     */
    Boolean deletePfAuthorize(Map params);
}

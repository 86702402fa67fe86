package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfMenuDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Title: PfMenuMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 菜单Mapper
 */
@Repository
public interface PfMenuMapper {

    /**
     * 获取菜单列表
     *
     * @param menuMap
     * @return
     */
    List<PfMenuDo> getPfMenuList(Map menuMap);

    /**
     * 根据id获取菜单信息
     *
     * @param menuId
     * @return
     */
    PfMenuDo getPfMenuById(String menuId);

    /**
     * 新增菜单信息
     *
     * @param menuDo
     * @return
     */
    Boolean insertPfMenu(PfMenuDo menuDo);

    /**
     * 更新菜单
     *
     * @param menuDo
     * @return
     */
    Boolean updatePfMenu(PfMenuDo menuDo);

    /**
     * 根据id删除菜单
     *
     * @param map
     * @return
     */
    Boolean deletePfMenu(Map map);
}

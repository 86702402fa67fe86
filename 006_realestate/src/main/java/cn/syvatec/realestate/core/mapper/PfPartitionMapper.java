package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfPartitionInfoDo;
import cn.syvatec.realestate.core.entity.PfResourcePartitionDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Title: PfPartitionMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 分区管理
 */
@Repository
public interface PfPartitionMapper {

    /**
     * 根据查询条件，查找分区信息
     *
     * @param pfResourcePartitionDo
     * @return
     */
    List<PfResourcePartitionDo> getPfResourcePartitionList(PfResourcePartitionDo pfResourcePartitionDo);

    /**
     * 根据查询条件，查询分区信息
     *
     * @param pfPartitionInfoDo
     * @return
     */
    List<PfPartitionInfoDo> getPfPartitionInfoList(PfPartitionInfoDo pfPartitionInfoDo);

    /**
     * 根据id，查询分区
     *
     * @param partitionId
     * @return
     */
    PfResourcePartitionDo getPfResourcePartitionById(String partitionId);

    /**
     * 根据id，查询分区信息
     *
     * @param partitionInfoId
     * @return
     */
    PfPartitionInfoDo getPfPartitionInfoById(String partitionInfoId);

    /**
     * 获取分区和权限关系
     *
     * @param params
     * @return
     */
    List<Map> getPfPartitionAuthorizationList(Map<String, Object> params);

    /**
     * 新增分区管理
     *
     * @param pfResourcePartitionDo
     * @return
     */
    Boolean insertPfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo);

    /**
     * 新增分区信息
     *
     * @param pfPartitionInfoDo
     * @return
     */
    Boolean insertPfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo);

    /**
     * 根据id，更新分区
     *
     * @param pfResourcePartitionDo
     * @return
     */
    Boolean updatePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo);

    /**
     * 根据id，更新分区信息
     *
     * @param pfPartitionInfoDo
     * @return
     */
    Boolean updatePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo);

    /**
     * 根据id，删除分区
     *
     * @param pfResourcePartitionDo
     * @return
     */
    Boolean deletePfResourcePartition(PfResourcePartitionDo pfResourcePartitionDo);

    /**
     * 根据id，删除分区信息
     *
     * @param pfPartitionInfoDo
     * @return
     */
    Boolean deletePfPartitionInfo(PfPartitionInfoDo pfPartitionInfoDo);
}

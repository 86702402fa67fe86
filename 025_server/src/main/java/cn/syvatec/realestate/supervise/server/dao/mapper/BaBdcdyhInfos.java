/*
 * MyBatis mapper that lists bdcdyh values, updates per-bdcdyh flags and inserts CheckGraphicInfo
 * records. Each String-taking method passes one bdcdyh value with no @Param annotation.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.server.entity.CheckGraphicInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface BaBdcdyhInfos {
    /*获取宗海不动产单元号*/
    List<String> queryZhBdcdyhInfos();

    /*获取宗地不动产单元号*/
    List<String> queryZdBdcdyhInfos();

    /*更新宗地空间数据标记*/
    void updateBaZdk103Info(String bdcdyh);

    /*更新宗海空间数据标记*/
    void updateBaZhk105Info(String bdcdyh);


    void insertCheckGraphicInfos(CheckGraphicInfo checkGraphicInfo);

    void updateZdstbj(String bdcdyh);

    void updateZhstbj(String bdcdyh);
}

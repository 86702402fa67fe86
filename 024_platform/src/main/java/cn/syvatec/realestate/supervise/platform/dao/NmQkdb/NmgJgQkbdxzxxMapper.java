package cn.syvatec.realestate.supervise.platform.dao.NmQkdb;

import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzbyzXx;
import cn.syvatec.realestate.supervise.platform.model.qkbwbd.JgWxzqsXx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: NmgJgQkbdxzxxMapper
 */
@Repository
public interface NmgJgQkbdxzxxMapper  {

    /**
     * 查询不动产单元号表中产权信息
     *
     * @param  tablename 不动产单元号表名
     * @param  tablename2 不动产权证表明
     * @param qxdm     区县代码
     * @return QsxxMap
     */
    List<Map> getBdcdyhTableQsXxByQxdm(@Param("tablename1") String tablename, @Param("tablename2") String tablename2, @Param("qxdm") String qxdm);

    /**
     * 查询不动产单元号表中抵押信息
     *
     * @param  tablename 不动产单元号表名
     * @param  tablename2 不动产权证表明
     * @param  qxdm      区县代码
     * @return ByzxxMap
     */
    List<Map> getBdcdyhTableByzXxByQxdm(@Param("tablename1") String tablename, @Param("tablename2") String tablename2, @Param("qxdm") String qxdm);

    /**
     * 查询不动产权证表中产权信息
     *
     * @param  tablename 不动产权证表名
     * @param  tablename2 不动产单元号表名
     * @param qxdm     区县代码
     * @return QsxxMap
     */
    List<Map> getBdcqzhTableQsXxByQxdm(@Param("tablename1") String tablename, @Param("tablename2") String tablename2, @Param("qxdm") String qxdm);

    /**
     * 查询不动产权证表中抵押信息
     *
     * @param  tablename 不动产权证表名
     * @param  tablename2 不动产单元号表名
     * @param  qxdm      区县代码
     * @return ByzxxMap
     */
    List<Map> getBdcqzhTableByzXxByQxdm(@Param("tablename1") String tablename, @Param("tablename2") String tablename2, @Param("qxdm") String qxdm);


    /**
     * 查询不动产登记证明号表中产权信息
     *
     * @param  tablename 不动产登记证明号表名
     * @param  tablename2 不动产单元号表名
     * @param qxdm     区县代码
     * @return QsxxMap
     */
    List<Map> getBdcdjzmhTableQsXxByQxdm(@Param("tablename1") String tablename, @Param("tablename2") String tablename2, @Param("qxdm") String qxdm);

    /**
     * 查询不动产登记证明号表中抵押信息
     *
     * @param  tablename 不动产登记证明号表名
     * @param  tablename2 不动产单元号表名
     * @param  qxdm      区县代码
     * @return ByzxxMap
     */
    List<Map> getBdcdjzmhTableByzXxByQxdm(@Param("tablename1") String tablename, @Param("tablename2") String tablename2, @Param("qxdm") String qxdm);

    /**
     * 查询未匹配所有产权信息（根据所在区县代码）
     * @param tablename 表名
     * @return QsxxList
     */
    List<JgWxzqsXx> getAllQsxxBySjdm(@Param("tablename") String tablename);

    /**
     * 查询未匹配所有抵押信息（根据所在区县代码）
     * @param tablename 表名
     * @return byzxxList
     */
    List<JgWxzbyzXx> getAllByzxxBySjdm(@Param("tablename") String tablename);

    /**
     * 查询未匹配的产权信息（根据产权类型和产权类型号）
     * @param tablename  表名
     * @param qslx  产权类型
     * @param qslxh  产权类型号
     * @return QsxxApp
     */
    List<String> getWxzqsxxByQslxh(@Param("tablename") String tablename, @Param("qslx") String qslx, @Param("qslxh") String qslxh);

    /**
     * 查询未匹配的产权信息（根据抵押类型和抵押类型号）
     * @param tablename  表名
     * @param byzlx  抵押类型
     * @param byzlxh  抵押类型号
     * @return ByzxxApp
     */
    List<String> getWxzbyzxxByByzlxh(@Param("tablename") String tablename, @Param("byzlx") String byzlx, @Param("byzlxh") String byzlxh);

    /**
     * 查询未匹配所有产权事件信息
     * @param tablename  表名
     * @return QsxxApp
     */
    List<JgWxzqsXx> getWxzQsxxSjsj(@Param("tablename") String tablename);

    /**
     * 查询未匹配所有抵押事件信息
     * @param tablename  表名
     * @return ByzxxApp
     */
    List<JgWxzbyzXx> getWxzYxzxxSjsj(@Param("tablename") String tablename);

    /**
     * 根据未匹配主键信息，删除未匹配表中对应数据
     * @param tablename 表名
     * @param wxzid 未匹配表主键
     */
    void delWxzBwxxById(@Param("tablename") String tablename, @Param("wxzid") String wxzid);

    /**
     * 根据产权类型和产权类型号查询产权信息
     * @param tablename 表名
     * @param qslx 产权类型
     * @param qslxh 产权类型号
     * @return list
     */
    List<JgWxzqsXx> getQsxxByQslxAndQslxh(@Param("tablename") String tablename, @Param("qslx") String qslx, @Param("qslxh") String qslxh);

    /**
     * 根据抵押类型和抵押类型号查询权属信息
     * @param tablename 表名
     * @param byzlx 抵押类型
     * @param byzlxh 抵押类型号
     * @return list
     */
    List<JgWxzbyzXx> getByzxxByQslxAndQslxh(@Param("tablename") String tablename, @Param("byzlx") String byzlx, @Param("byzlxh") String byzlxh);

    /**
     * 删除流水基础库未匹配表中数据
     * @param tablename 流水表名
     */
    void delLsWxzbwxx(@Param("tablename") String tablename);
}

/*
 * Request object for an index query that carries paging, match, range and sort conditions together
 * with the index name and its key names; Lombok adds both constructors.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class QueryIndexReq {
    /**
     * As primitives, page and size default to 0 when left unset.
     */
    private int  page;//分页页码
    private int size;//分页条目数量
    private Map<String,Object> matchMap;//匹配条件集合
    /**
     * Each key maps to a list of string maps rather than one bound pair.
     */
    private Map<String, List<Map<String,String>>> rangeMap;//范围条件集合
    private List<Map<String,String>> sortMapList;//排序条件集合
    private String indexName ;//索引名称
    /**
     * Typed as Object, so any entity can be passed without a cast.
     */
    private Object indexTableObject;//索引表实体
    private String idKeyName;//主键名称
    private String qxdmKeyName;//区县代码名称
    private String  statement;//查询语句
}

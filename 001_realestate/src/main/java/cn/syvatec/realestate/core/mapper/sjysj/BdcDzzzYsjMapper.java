/*
 * Spring repository interface with one write operation, which stores a DzzzYsjHlj record.
 */
package cn.syvatec.realestate.core.mapper.sjysj;

import cn.syvatec.realestate.core.model.ysj.DzzzYsjHlj;

import org.springframework.stereotype.Repository;

@Repository
public interface BdcDzzzYsjMapper {
    void insertYsjtsxx(DzzzYsjHlj dzzzYsjHlj);
}

/*
 * Declares MyBatis mapper methods for five statistics record types. Each type has a task read that
 * returns a list, a delete with no arguments, and an add that takes one entity per call. Since the
 * deletes take no key, what each one removes is fixed entirely in its XML statement.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcbjl;
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.entity.TjZfqk;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Statements of DateEtlServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface DateEtlMapper {
    void addtjBdcbjlBatch(TjBdcbjl tjBdcbjl);
    void addtjBdcdyBatch(TjBdcdy tjBdcby);
    void addtjBdcqzmBatch(TjBdcqzm tjBdcqzm);
    void addtjBdcqzsBatch(TjBdcqzs tjBdcqzs);
    void addtjzfqkBatch(TjZfqk tjZfqk);
    /**
     * Takes no arguments, so a caller cannot narrow what it deletes. The other four deletes are
     * the same.
     */
    void deleteBdcdy();
    void deleteBdcqzm();
    void deleteBdcqzs();
    void deleteBjl();
    void deleteZfqk();
    List<TjBdcdy> getBdcdyTask();
    List<TjBdcqzm> getBdcqzmTask();
    List<TjBdcqzs> getBdcqzsTask();
    List<TjBdcbjl> getBjlTask();
    List<TjZfqk> getZfqkTask();
}

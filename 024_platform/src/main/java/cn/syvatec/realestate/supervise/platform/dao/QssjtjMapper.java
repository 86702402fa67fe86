package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.Qssjtj;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Statements of QssjtjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface QssjtjMapper {
    List<Qssjtj> getTableDate();
}

/*
 * Base class for controllers. Each subclass gets a logger named after its runtime class, an
 * injected Repo, and a helper that turns Spring paging order into a sort string.
 */
package cn.syvatec.realestate.certificate.web;

import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;

public class BaseController {
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    protected Repo repo;

    /**
     * 排序参数：Sort 的文字去掉冒号，如 "bdcqzh DESC"
     */
    public static Map pageableSort(Pageable pageable, Map map) {
        if (pageable.getSort() != null && pageable.getSort().isSorted()) {
            // Several orders stay comma-joined, so a: ASC,b: DESC becomes a ASC,b DESC. When there
            // is no sorting, the same map is returned untouched.
            map.put("sortParameter", String.valueOf(pageable.getSort()).replace(":", ""));
        }
        return map;
    }
}

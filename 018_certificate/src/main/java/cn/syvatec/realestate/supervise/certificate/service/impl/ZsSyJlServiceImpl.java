/*
 * Gives paged access to usage records: the DTO carries the filters, Pageable selects the page, and
 * the repository runs the mapped statement getZsSyJlByPage.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dto.ZsSyJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSyJl;
import cn.syvatec.realestate.supervise.certificate.service.ZsSyJlService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class ZsSyJlServiceImpl implements ZsSyJlService {

    @Autowired
    private Repo repository;

    /**
     * 分页查询使用记录
     *
     * @param zsSyJlDto
     * @return
     */
    @Override
    public Page<ZsSyJl> getZsSyJlByPage(Pageable pageable, ZsSyJlDto zsSyJlDto) {

        // The statement id string must match a mapped query name for the repository to find it.
        return repository.selectPaging("getZsSyJlByPage", zsSyJlDto, pageable);
    }

}

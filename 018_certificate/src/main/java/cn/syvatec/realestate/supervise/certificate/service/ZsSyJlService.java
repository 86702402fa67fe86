/*
 * Declares one paged read of ZsSyJl that takes a Spring Pageable and a ZsSyJlDto and returns the
 * project's own Page type, not Spring's.
 */
package cn.syvatec.realestate.supervise.certificate.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.certificate.dto.ZsSyJlDto;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSyJl;

import org.springframework.data.domain.Pageable;

/**
 * @FileName: ZsSyJlService
 * @Description: 证书记录分页查询接口
 */
public interface ZsSyJlService {

    Page<ZsSyJl> getZsSyJlByPage(Pageable pageable, ZsSyJlDto zsSyJlDto);
}

/*
 * A Feign client for the exchange service with one typed POST call. It sends a
 * CivilMarriageQueryRequestDTO and decodes the reply into a CivilMarriageQueryResponseDTO.
 */
package cn.syvatec.realestate.common.core.service.feign.exchange;

import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryRequestDTO;
import cn.syvatec.realestate.common.core.dto.exchange.naturalresources.civil.marriagequery.CivilMarriageQueryResponseDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 民政（婚姻登记）查询 Feign 客户端
 */
@FeignClient(name = "${app.services.exchange-app:exchange-app}", contextId = "NaturalResourcesFeignService")
public interface NaturalResourcesFeignService {

    /**
     * The whole request DTO is serialized as the JSON body, and no query parameters are used.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/naturalResources/marriageQuery")
    CivilMarriageQueryResponseDTO marriageQuery(@RequestBody CivilMarriageQueryRequestDTO info);
}

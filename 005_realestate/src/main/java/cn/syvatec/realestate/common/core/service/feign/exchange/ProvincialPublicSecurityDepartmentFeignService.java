/*
 * A Feign client for the exchange service with one typed POST call. It sends a
 * PoliceHouseholdMembersRequestDTO and decodes the reply into a PoliceHouseholdMembersResponseDTO.
 */
package cn.syvatec.realestate.common.core.service.feign.exchange;

import cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment.PoliceHouseholdMembersRequestDTO;
import cn.syvatec.realestate.common.core.dto.exchange.provincialpublicsecuritydepartment.PoliceHouseholdMembersResponseDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 省公安厅（户籍）查询 Feign 客户端
 */
@FeignClient(name = "${app.services.exchange-app:exchange-app}", contextId = "ProvincialPublicSecurityDepartmentFeignService")
public interface ProvincialPublicSecurityDepartmentFeignService {

    /**
     * queryInfo is serialized as the JSON body, and no query parameters are used.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/provincialPublicSecurityDepartment/policeHouseholdMembers")
    PoliceHouseholdMembersResponseDTO policeHouseholdMembers(@RequestBody PoliceHouseholdMembersRequestDTO queryInfo);
}

/*
 * Serves one JSON lookup under /conf. A comma-separated code list is split into an array and
 * passed to the config mapper, and the rows come back wrapped in the shared success response. A
 * blank input yields the FALSE failure response without querying.
 */
package cn.syvatec.realestate.web.main;

import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzConfigMapper;
import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.em.ResponseEnum;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/conf")
public class BdcDzzzConfigController extends BaseController {

    @Autowired
    private BdcDzzzService bdcDzzzService;

    @Autowired
    private BdcDzzzConfigMapper bdcDzzzConfigMapper;

    /**
     * This private logger hides the protected one inherited from BaseController; both are built
     * from getClass(), so they log under the same name.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * @param szsdwdm
     * @description 根据市辖单位代码 查询单位代码
     */
    @ResponseBody
    @RequestMapping(value = "/listDwdmBySzsdwdm",method = RequestMethod.GET)
    public DzzzResponseModel listDwdmBySzsdwdm(String szsdwdm){
        if(StringUtils.isNotBlank(szsdwdm)){
            Map param = new HashMap();
            // The mapper receives the split array under the key szsdwdms, e.g. "2301,2302" becomes
            // ["2301", "2302"]; String.split keeps inner empty pieces such as the middle one in
            // "2301,,2302" but drops trailing ones.
            param.put("szsdwdms",szsdwdm.split(","));
            return bdcDzzzService.dzzzResponseSuccess(bdcDzzzConfigMapper.listDwdmBySzsdwdm(param));
        }else {
            return bdcDzzzService.dzzzResponseFalse(ResponseEnum.FALSE);
        }
    }

}

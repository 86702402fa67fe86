package cn.syvatec.realestate.core.model.dzzzgx.verify;

import cn.syvatec.realestate.core.model.DzzzRequestModel;

/**
 * 校验请求模型
 */
public class DzzzVerifyRequestModel extends DzzzRequestModel<DzzzVerifyRequestData>{
}

package cn.syvatec.realestate.core.model.dzzzgx.token;

import cn.syvatec.realestate.core.model.DzzzRequestModel;

/**
 * 电子证照TOKEN请求模型
 */
public class DzzzTokenRequestModel extends DzzzRequestModel<DzzzTokenRequestData> {
}

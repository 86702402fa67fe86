package cn.syvatec.realestate.core.model.dzzzgx.query;

import cn.syvatec.realestate.core.model.DzzzRequestModel;

/**
 * 电子证照查询请求模型
 */
public class DzzzQueryRequestModel extends DzzzRequestModel<DzzzQueryRequestData> {

}

package cn.syvatec.realestate.core.model.dzzzgx.query;

import cn.syvatec.realestate.core.model.DzzzRequestArrayModel;

/**
 * 电子证照查询请求模型
 */
public class DzzzQueryRequestArrayModel extends DzzzRequestArrayModel<DzzzQueryRequestData> {
}

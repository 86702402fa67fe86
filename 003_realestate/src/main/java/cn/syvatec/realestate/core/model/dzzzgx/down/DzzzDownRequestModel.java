package cn.syvatec.realestate.core.model.dzzzgx.down;

import cn.syvatec.realestate.core.model.DzzzRequestModel;

/**
 * 电子证照下载请求模型
 */
public class DzzzDownRequestModel extends DzzzRequestModel<DzzzDownRequestData> {
}

package cn.syvatec.realestate.core.model.dzzzgx.query;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

/**
 * The certificate named in a query request.
 */
public class DzzzQueryRequestData extends BdcDzzzZzxx {
}

package cn.syvatec.realestate.core.model.dzzzgx.verify;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

/**
 * The certificate named in a verify request.
 */
public class DzzzVerifyRequestData extends BdcDzzzZzxx {
}

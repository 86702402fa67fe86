package cn.syvatec.realestate.core.model.domain;

/**
 * 证照附属信息, listed in a sign request.
 */
public class BdcDzzzFsxxDo {
}

package cn.syvatec.realestate.core.model.template;

/**
 * Where a signature is placed on the certificate.
 */
public class DzzzSignPosition {
}

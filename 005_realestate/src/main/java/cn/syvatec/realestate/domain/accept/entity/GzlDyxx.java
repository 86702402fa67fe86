package cn.syvatec.realestate.domain.accept.entity;

/**
 * Carries gzldyid and gzldymc as plain strings.
 */
public class GzlDyxx {
    private String gzldyid;
    private String gzldymc;

}

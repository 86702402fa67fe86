package cn.syvatec.realestate.certificate.service;

public interface BdcZsPrintService {

    /**
     * 证书打印数据 XML
     *
     * @param xmid 项目ID
     * @param zslx 证书类型：zs 证书，zm 证明，其他为全部
     */
    String zsPrintXml(String xmid, String zslx);
}

/*
 * Declares two parallel sets of calls keyed by a proid String, one for Sqb data and one for Lq
 * data, each with a byte-array write, a read returning Object, a wjlx write and a file-name read.
 */
package cn.syvatec.realestate.supervise.certificate.service;

public interface FjscService {

    void updateSqbBlob(byte[] fileBlob,String proid);

    void updateSqbWjlx(String wjlx,String proid);

    /**
     * Returns Object rather than byte[], so the caller has to cast or inspect the value.
     */
    Object getXmSqbBlob(String proid);

    String getXmSqbFileName(String proid);

    String getXmLqFileName(String proid);

    Object getXmLqbBlob(String proid);

    void updateLqbBlob(byte[] fileBlob, String proid);

    void updateLqbWjlx(String wjlx,String proid);
}

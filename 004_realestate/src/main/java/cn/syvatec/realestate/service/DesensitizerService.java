/*
 * Contract for a string transformer whose handle applies the configured DesensitizerMethod, with
 * accessors for that method and a replacement Ruler.
 */
package cn.syvatec.realestate.service;

import cn.syvatec.realestate.enums.DesensitizerMethod;
import cn.syvatec.realestate.model.des.Ruler;

public interface DesensitizerService {

    String handle(String value);

    DesensitizerMethod getDesensitizerMethod();

    void setDesensitizerMethod(DesensitizerMethod desensitizerMethod);

    Ruler getReplaceRuler();

    void setReplaceRuler(Ruler replaceRuler);
}

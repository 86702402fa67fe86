/*
 * Plain holder that groups what one signing step needs: a BdcDzzzZzxx record, a DzzzSignPosition
 * placement, the Seal to apply and a String content. It only stores and returns references through
 * getters and setters, checks nothing, and leaves each field null until its setter is called.
 */
package cn.syvatec.realestate.core.model.signature;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;
import cn.syvatec.realestate.core.model.template.DzzzSignPosition;

public class BdcDzzzSignaTure {
    private BdcDzzzZzxx bdcDzzzZzxx;
    private DzzzSignPosition position;
    private Seal seal;
    private String content;

    public BdcDzzzZzxx getBdcDzzzZzxx() {
        return bdcDzzzZzxx;
    }

    public void setBdcDzzzZzxx(BdcDzzzZzxx bdcDzzzZzxx) {
        this.bdcDzzzZzxx = bdcDzzzZzxx;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DzzzSignPosition getPosition() {
        return position;
    }

    public void setPosition(DzzzSignPosition position) {
        this.position = position;
    }

    public Seal getSeal() {
        return seal;
    }

    public void setSeal(Seal seal) {
        this.seal = seal;
    }
}

/*
 * Pairs an int zdx with a list of Zdxcoords. The setter stores the given list reference as it is,
 * and an unset zdx reads as 0.
 */
package cn.syvatec.realestate.supervise.server.model.check;

import java.util.List;

public class Coords {
    private int zdx;
    private List<Zdxcoords> zdxcoords;
    public void setZdx(int zdx){this.zdx=zdx;}
    public int getZdx(){return zdx;}

    public void setZdxcoords(List<Zdxcoords> zdxcoords){this.zdxcoords=zdxcoords;}
    public List<Zdxcoords> getZdxcoords(){return zdxcoords;}
}

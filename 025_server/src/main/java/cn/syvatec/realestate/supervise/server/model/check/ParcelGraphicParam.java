/*
 * Groups a double zdmj with a list of Coords, so one instance nests zdmj, then each Coords' zdx,
 * then its Zdxcoords list.
 */
package cn.syvatec.realestate.supervise.server.model.check;

import java.util.List;

public class ParcelGraphicParam {
    private double zdmj;
    private List<Coords> coords;
    public void setZdmj(double zdmj){this.zdmj=zdmj;}
    public double getZdmj(){return zdmj;}
    public void setCoords(List<Coords> coords){this.coords=coords;}
    public List<Coords> getCoords(){return coords;}
}

/*
 * Stand-in for the OneMap GIS service client (cn.syvatec.onemap.service.GeoService), which is not on Maven
 * Central. Only the members the programs call: intersect, findTopoError.
 */
package cn.syvatec.onemap.service;

/**
 * Spatial queries against the layers of the map service.
 */
public interface GeoService {

    /**
     * The features of layer {@code layerName} that intersect the geometries of {@code geoJson} (a GeoJSON
     * FeatureCollection, Feature or geometry), as a GeoJSON FeatureCollection. Each feature's properties are
     * the layer's plus SHAPE_AREA (the feature's area) and IN_SHAPE_AREA (the area it shares with the query
     * geometry). The programs ask for all fields ({@code outFields} "*") with no filter ({@code where} null),
     * which is all this stand-in serves.
     */
    String intersect(String layerName, String geoJson, String outFields, String where);

    /**
     * Topology errors of the geometries of {@code geoJson} (a GeoJSON FeatureCollection, Feature or geometry):
     * blank when every geometry is valid, else the first error found (its kind and place).
     */
    String findTopoError(String geoJson);
}

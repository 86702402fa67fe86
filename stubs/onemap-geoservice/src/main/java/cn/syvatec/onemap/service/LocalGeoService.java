/*
 * Stand-in for the OneMap GIS service (part of cn.syvatec.onemap): each layer is a GeoJSON FeatureCollection
 * file <layerName>.json in one folder; intersections are computed with JTS.
 */
package cn.syvatec.onemap.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.operation.valid.IsValidOp;
import org.locationtech.jts.operation.valid.TopologyValidationError;
import org.locationtech.jts.io.geojson.GeoJsonReader;
import org.locationtech.jts.io.geojson.GeoJsonWriter;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class LocalGeoService implements GeoService {

    private final File layerFolder;

    public LocalGeoService(String layerFolder) {
        this.layerFolder = new File(layerFolder);
    }

    @Override
    public String intersect(String layerName, String geoJson, String outFields, String where) {
        try {
            Geometry query = geometryOf(new JSONParser().parse(geoJson));
            JSONArray result = new JSONArray();
            File file = new File(layerFolder, layerName + ".json");
            if (file.isFile()) {
                Object layer = new JSONParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (Object f : features(layer)) {
                    JSONObject feature = (JSONObject) f;
                    Geometry shape = new GeoJsonReader().read(((JSONObject) feature.get("geometry")).toJSONString());
                    if (!shape.intersects(query)) {
                        continue;
                    }
                    JSONObject out = new JSONObject();
                    out.put("type", "Feature");
                    out.put("geometry", new JSONParser().parse(new GeoJsonWriter().write(shape.intersection(query))));
                    JSONObject props = new JSONObject();
                    if (feature.get("properties") instanceof Map) {
                        props.putAll((Map<?, ?>) feature.get("properties"));
                    }
                    props.put("SHAPE_AREA", shape.getArea());
                    props.put("IN_SHAPE_AREA", shape.intersection(query).getArea());
                    out.put("properties", props);
                    result.add(out);
                }
            }
            JSONObject collection = new JSONObject();
            collection.put("type", "FeatureCollection");
            collection.put("features", result);
            return collection.toJSONString();
        } catch (IOException | ParseException | org.json.simple.parser.ParseException e) {
            throw new IllegalStateException("intersect on layer " + layerName + " failed", e);
        }
    }

    @Override
    public String findTopoError(String geoJson) {
        try {
            for (Object f : features(new JSONParser().parse(geoJson))) {
                Geometry geometry = new GeoJsonReader().read(((JSONObject) ((JSONObject) f).get("geometry")).toJSONString());
                TopologyValidationError error = new IsValidOp(geometry).getValidationError();
                if (error != null) {
                    return error.toString();
                }
            }
            return "";
        } catch (ParseException | org.json.simple.parser.ParseException | RuntimeException e) {
            return "geometry not readable: " + e.getMessage();
        }
    }

    private static List<Object> features(Object json) {
        JSONObject object = (JSONObject) json;
        List<Object> list = new ArrayList<>();
        if ("FeatureCollection".equals(object.get("type"))) {
            list.addAll((JSONArray) object.get("features"));
        } else if ("Feature".equals(object.get("type"))) {
            list.add(object);
        } else {
            JSONObject feature = new JSONObject();
            feature.put("geometry", object);
            list.add(feature);
        }
        return list;
    }

    private static Geometry geometryOf(Object json) throws ParseException {
        List<Geometry> parts = new ArrayList<>();
        for (Object f : features(json)) {
            parts.add(new GeoJsonReader().read(((JSONObject) ((JSONObject) f).get("geometry")).toJSONString()));
        }
        return parts.size() == 1 ? parts.get(0)
                : new GeometryCollection(parts.toArray(new Geometry[0]), new GeometryFactory()).union();
    }
}

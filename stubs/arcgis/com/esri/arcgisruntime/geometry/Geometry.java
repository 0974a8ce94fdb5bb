// Stand-in for ArcGIS Runtime's Geometry (not served by any registry): base of the geometry kinds, with Esri JSON in and out.
package com.esri.arcgisruntime.geometry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Geometry {

    private final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public abstract Envelope getExtent();

    public abstract boolean isEmpty();

    /** Esri JSON, without spaces. */
    public abstract String toJson();

    /** The same kind of geometry with every (x, y) passed through f and labelled sr. */
    abstract Geometry map(UnaryOperator<double[]> f, SpatialReference sr);

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + toJson();
    }

    /**
     * Reads Esri JSON: "rings" gives a Polygon, "paths" a Polyline, "xmin" an Envelope and "x" a
     * Point. Text that is not JSON, or has none of these keys, gives null.
     */
    public static Geometry fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            SpatialReference sr = readSpatialReference(object.optJSONObject("spatialReference"));
            if (object.has("rings")) {
                return new Polygon(readParts(object.getJSONArray("rings"), sr), sr);
            }
            if (object.has("paths")) {
                return new Polyline(readParts(object.getJSONArray("paths"), sr), sr);
            }
            if (object.has("xmin")) {
                return new Envelope(object.getDouble("xmin"), object.getDouble("ymin"),
                        object.getDouble("xmax"), object.getDouble("ymax"), sr);
            }
            if (object.has("x")) {
                return new Point(object.getDouble("x"), object.getDouble("y"), sr);
            }
            return null;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    private static SpatialReference readSpatialReference(JSONObject object) {
        if (object == null) {
            return null;
        }
        int wkid = object.optInt("wkid", object.optInt("latestWkid", 0));
        return wkid == 0 ? null : SpatialReference.create(wkid);
    }

    private static List<PointCollection> readParts(JSONArray array, SpatialReference sr) throws JSONException {
        List<PointCollection> parts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            readPart(array.getJSONArray(i), sr, parts);
        }
        return parts;
    }

    /** A vertex is an array of numbers; an array of arrays met inside a part starts another part. */
    private static void readPart(JSONArray array, SpatialReference sr, List<PointCollection> parts) throws JSONException {
        PointCollection part = new PointCollection(sr);
        parts.add(part);
        for (int i = 0; i < array.length(); i++) {
            JSONArray vertex = array.getJSONArray(i);
            if (vertex.length() > 0 && vertex.opt(0) instanceof JSONArray) {
                readPart(vertex, sr, parts);
            } else {
                part.add(new Point(vertex.getDouble(0), vertex.getDouble(1), sr));
            }
        }
    }

    /** A number as plain text that reads back to the same double, e.g. 1, 8500000.5, 0.00001. */
    static String number(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "\"NaN\"";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** The ",\"spatialReference\":{...}" tail, or nothing without a spatial reference. */
    String spatialReferenceJson() {
        return spatialReference == null ? ""
                : ",\"spatialReference\":{\"wkid\":" + spatialReference.getWkid() + "}";
    }
}

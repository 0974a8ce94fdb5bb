// Stand-in for ArcGIS Runtime's Multipart (not served by any registry): shared part of Polygon and Polyline.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;

/** Keeps copies of the parts' vertices as given; a ring is not closed by adding its first point. */
public abstract class Multipart extends Geometry {

    private final List<PointCollection> parts;

    Multipart(List<? extends List<Point>> parts, SpatialReference spatialReference) {
        super(spatialReference);
        List<PointCollection> copies = new ArrayList<>();
        for (List<Point> part : parts) {
            PointCollection copy = new PointCollection(spatialReference);
            copy.addAll(part);
            copies.add(copy);
        }
        this.parts = Collections.unmodifiableList(copies);
    }

    /** The parts (rings or paths); do not change them. */
    public List<PointCollection> getParts() {
        return parts;
    }

    @Override
    public boolean isEmpty() {
        for (PointCollection part : parts) {
            if (!part.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Envelope getExtent() {
        double x1 = Double.NaN, y1 = Double.NaN, x2 = Double.NaN, y2 = Double.NaN;
        for (PointCollection part : parts) {
            for (Point p : part) {
                x1 = Double.isNaN(x1) ? p.getX() : Math.min(x1, p.getX());
                y1 = Double.isNaN(y1) ? p.getY() : Math.min(y1, p.getY());
                x2 = Double.isNaN(x2) ? p.getX() : Math.max(x2, p.getX());
                y2 = Double.isNaN(y2) ? p.getY() : Math.max(y2, p.getY());
            }
        }
        return new Envelope(x1, y1, x2, y2, getSpatialReference());
    }

    /** Mapped copies of the parts, labelled sr. */
    List<PointCollection> mapParts(UnaryOperator<double[]> f, SpatialReference sr) {
        List<PointCollection> mapped = new ArrayList<>();
        for (PointCollection part : parts) {
            PointCollection copy = new PointCollection(sr);
            for (Point p : part) {
                copy.add(p.map(f, sr));
            }
            mapped.add(copy);
        }
        return mapped;
    }

    /** {"key":[[[x,y],...],...]<spatial reference>}; empty parts are left out. */
    String toJson(String key) {
        StringBuilder json = new StringBuilder("{\"").append(key).append("\":[");
        boolean firstPart = true;
        for (PointCollection part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            json.append(firstPart ? "[" : ",[");
            firstPart = false;
            for (int i = 0; i < part.size(); i++) {
                Point p = part.get(i);
                json.append(i == 0 ? "[" : ",[").append(number(p.getX())).append(',').append(number(p.getY())).append(']');
            }
            json.append(']');
        }
        return json.append(']').append(spatialReferenceJson()).append('}').toString();
    }
}

// Stand-in for ArcGIS Runtime's Polygon (not served by any registry): one or more rings; Esri JSON key "rings".
package com.esri.arcgisruntime.geometry;

import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;

public final class Polygon extends Multipart {

    /** One ring from the points, in the collection's spatial reference. */
    public Polygon(PointCollection points) {
        this(Collections.singletonList(points), points.getSpatialReference());
    }

    Polygon(List<? extends List<Point>> rings, SpatialReference spatialReference) {
        super(rings, spatialReference);
    }

    @Override
    public String toJson() {
        return toJson("rings");
    }

    @Override
    Polygon map(UnaryOperator<double[]> f, SpatialReference sr) {
        return new Polygon(mapParts(f, sr), sr);
    }
}

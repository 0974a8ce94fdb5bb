// Stand-in for ArcGIS Runtime's Polyline (not served by any registry): one or more paths; Esri JSON key "paths".
package com.esri.arcgisruntime.geometry;

import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;

public final class Polyline extends Multipart {

    /** One path from the points, in the collection's spatial reference. */
    public Polyline(PointCollection points) {
        this(Collections.singletonList(points), points.getSpatialReference());
    }

    Polyline(List<? extends List<Point>> paths, SpatialReference spatialReference) {
        super(paths, spatialReference);
    }

    @Override
    public String toJson() {
        return toJson("paths");
    }

    @Override
    Polyline map(UnaryOperator<double[]> f, SpatialReference sr) {
        return new Polyline(mapParts(f, sr), sr);
    }
}

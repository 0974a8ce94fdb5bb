// Stand-in for ArcGIS Runtime's ProximityResult (not served by any registry): the vertex found by GeometryEngine.nearestVertex.
package com.esri.arcgisruntime.geometry;

public final class ProximityResult {

    private final Point coordinate;

    ProximityResult(Point coordinate) {
        this.coordinate = coordinate;
    }

    /** The nearest vertex, in the searched geometry's spatial reference. */
    public Point getCoordinate() {
        return coordinate;
    }
}

// Stand-in for ArcGIS Runtime's AreaUnit (not served by any registry): the unit GeometryEngine.areaGeodetic answers in.
package com.esri.arcgisruntime.geometry;

public final class AreaUnit {

    private final AreaUnitId id;

    public AreaUnit(AreaUnitId id) {
        this.id = id;
    }

    double fromSquareMeters(double squareMeters) {
        return squareMeters / id.squareMeters;
    }
}

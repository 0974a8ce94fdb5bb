// Stand-in for ArcGIS Runtime's LinearUnit (not served by any registry): the unit GeometryEngine.lengthGeodetic answers in.
package com.esri.arcgisruntime.geometry;

public final class LinearUnit {

    private final LinearUnitId id;

    public LinearUnit(LinearUnitId id) {
        this.id = id;
    }

    double fromMeters(double meters) {
        return meters / id.meters;
    }
}

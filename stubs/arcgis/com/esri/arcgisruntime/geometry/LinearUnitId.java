// Stand-in for ArcGIS Runtime's LinearUnitId (not served by any registry): length units, each with its size in metres.
package com.esri.arcgisruntime.geometry;

public enum LinearUnitId {
    METERS(1.0),
    KILOMETERS(1000.0),
    FEET(0.3048),
    MILES(1609.344);

    final double meters;

    LinearUnitId(double meters) {
        this.meters = meters;
    }
}

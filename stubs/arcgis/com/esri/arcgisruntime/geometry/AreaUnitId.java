// Stand-in for ArcGIS Runtime's AreaUnitId (not served by any registry): area units, each with its size in square metres.
package com.esri.arcgisruntime.geometry;

public enum AreaUnitId {
    SQUARE_METERS(1.0),
    SQUARE_KILOMETERS(1.0e6),
    SQUARE_FEET(0.09290304),
    SQUARE_MILES(2589988.110336);

    final double squareMeters;

    AreaUnitId(double squareMeters) {
        this.squareMeters = squareMeters;
    }
}

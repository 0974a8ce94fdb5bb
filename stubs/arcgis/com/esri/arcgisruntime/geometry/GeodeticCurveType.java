// Stand-in for ArcGIS Runtime's GeodeticCurveType (not served by any registry): how geodetic measures join vertices.
package com.esri.arcgisruntime.geometry;

/** GeometryEngine measures LOXODROME lengths along rhumb lines and everything else along geodesics. */
public enum GeodeticCurveType {
    GEODESIC,
    LOXODROME,
    GREAT_ELLIPTIC,
    NORMAL_SECTION,
    SHAPE_PRESERVING
}

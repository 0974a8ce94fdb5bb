// Stand-in for ArcGIS Runtime's SpatialReferences (not served by any registry): the two common spatial references.
package com.esri.arcgisruntime.geometry;

public final class SpatialReferences {

    private SpatialReferences() {
    }

    /** Web Mercator, WKID 3857. */
    public static SpatialReference getWebMercator() {
        return SpatialReference.create(3857);
    }

    /** Longitude and latitude on WGS 84, WKID 4326. */
    public static SpatialReference getWgs84() {
        return SpatialReference.create(4326);
    }
}

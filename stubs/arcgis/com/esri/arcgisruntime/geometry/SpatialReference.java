// Stand-in for ArcGIS Runtime's SpatialReference (not served by any registry): a coordinate system known by its WKID.
package com.esri.arcgisruntime.geometry;

public final class SpatialReference {

    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    /** 102100, 102113 and 900913 are older numbers for Web Mercator and become 3857. */
    public static SpatialReference create(int wkid) {
        if (wkid == 102100 || wkid == 102113 || wkid == 900913) {
            wkid = 3857;
        }
        return new SpatialReference(wkid);
    }

    public int getWkid() {
        return wkid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpatialReference && ((SpatialReference) other).wkid == wkid;
    }

    @Override
    public int hashCode() {
        return wkid;
    }

    @Override
    public String toString() {
        return "SpatialReference: " + wkid;
    }
}

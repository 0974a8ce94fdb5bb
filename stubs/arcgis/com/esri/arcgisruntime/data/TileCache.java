// Stand-in for ArcGIS Runtime's TileCache (not served by any registry): a tile package whose extent is fixed to Karnataka.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;

public class TileCache {

    private final String path;

    public TileCache(String path) {
        this.path = path;
    }

    /** The package is not read; the extent is Karnataka (74.0-78.6 E, 11.5-18.5 N) in Web Mercator. */
    public Envelope getFullExtent() {
        Envelope lonLat = new Envelope(74.0, 11.5, 78.6, 18.5, SpatialReferences.getWgs84());
        return (Envelope) GeometryEngine.project(lonLat, SpatialReferences.getWebMercator());
    }
}

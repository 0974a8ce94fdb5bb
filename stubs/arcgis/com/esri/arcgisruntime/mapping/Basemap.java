// Stand-in for ArcGIS Runtime's Basemap (not served by any registry): the bottom layer of a map; online basemaps are names only.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;

public class Basemap {

    private final Layer baseLayer;

    public Basemap(Layer baseLayer) {
        this.baseLayer = baseLayer;
    }

    public static Basemap createImagery() {
        return new Basemap(null);
    }

    public static Basemap createTopographic() {
        return new Basemap(null);
    }
}

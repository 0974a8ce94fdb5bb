// Stand-in for ArcGIS Runtime's Basemap (not served by any registry): the bottom layer of a map; online basemaps are names only.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListenableList;

public class Basemap {

    private final Layer baseLayer;

    public Basemap(Layer baseLayer) {
        this.baseLayer = baseLayer;
    }

    /** The base layer given to the constructor (none for the online basemaps). */
    public ListenableList<Layer> getBaseLayers() {
        ListenableList<Layer> layers = new ListenableList<>();
        if (baseLayer != null) {
            layers.add(baseLayer);
        }
        return layers;
    }

    public static Basemap createImagery() {
        return new Basemap(null);
    }

    public static Basemap createTopographic() {
        return new Basemap(null);
    }
}

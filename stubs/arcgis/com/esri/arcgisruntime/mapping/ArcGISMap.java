// Stand-in for ArcGIS Runtime's ArcGISMap (not served by any registry): a basemap plus operational layers, in Web Mercator.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListenableList;

public class ArcGISMap {

    /** A layer starts loading when it is added. */
    private final ListenableList<Layer> operationalLayers = new ListenableList<Layer>() {
        @Override
        public boolean add(Layer layer) {
            layer.loadAsync();
            return super.add(layer);
        }

        @Override
        public void add(int index, Layer layer) {
            layer.loadAsync();
            super.add(index, layer);
        }
    };
    private Basemap basemap;

    public ArcGISMap() {
    }

    public ArcGISMap(Basemap basemap) {
        this.basemap = basemap;
    }

    public ListenableList<Layer> getOperationalLayers() {
        return operationalLayers;
    }

    public SpatialReference getSpatialReference() {
        return SpatialReferences.getWebMercator();
    }

    public Basemap getBasemap() {
        return basemap;
    }

    public void setBasemap(Basemap basemap) {
        this.basemap = basemap;
    }
}

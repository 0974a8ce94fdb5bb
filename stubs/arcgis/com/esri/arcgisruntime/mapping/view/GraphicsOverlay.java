// Stand-in for ArcGIS Runtime's GraphicsOverlay (not served by any registry): a list of graphics drawn above the map.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.util.ListenableList;

public class GraphicsOverlay {

    private final ListenableList<Graphic> graphics = new ListenableList<>();

    public ListenableList<Graphic> getGraphics() {
        return graphics;
    }
}

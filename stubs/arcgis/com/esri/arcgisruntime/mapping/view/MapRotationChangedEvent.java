// Stand-in for ArcGIS Runtime's MapRotationChangedEvent (not served by any registry): names the map view whose rotation changed.
package com.esri.arcgisruntime.mapping.view;

public class MapRotationChangedEvent {

    private final MapView source;

    MapRotationChangedEvent(MapView source) {
        this.source = source;
    }

    public MapView getSource() {
        return source;
    }
}

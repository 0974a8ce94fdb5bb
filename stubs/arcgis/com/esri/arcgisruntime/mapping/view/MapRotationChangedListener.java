// Stand-in for ArcGIS Runtime's MapRotationChangedListener (not served by any registry): told when a map view's rotation changes.
package com.esri.arcgisruntime.mapping.view;

public interface MapRotationChangedListener {

    void mapRotationChanged(MapRotationChangedEvent event);
}

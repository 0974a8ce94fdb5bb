// Stand-in for ArcGIS Runtime's Viewpoint (not served by any registry): the area a map view should show.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;

public class Viewpoint {

    private final Envelope targetGeometry;

    public Viewpoint(Envelope targetGeometry) {
        this.targetGeometry = targetGeometry;
    }

    public Envelope getTargetGeometry() {
        return targetGeometry;
    }
}

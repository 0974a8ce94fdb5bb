// Stand-in for ArcGIS Runtime's ArcGISMapImageLayer (not served by any registry): a map service layer; nothing is fetched.
package com.esri.arcgisruntime.layers;

public class ArcGISMapImageLayer extends Layer {

    private final String url;

    public ArcGISMapImageLayer(String url) {
        this.url = url;
    }

    public String getUri() {
        return url;
    }
}

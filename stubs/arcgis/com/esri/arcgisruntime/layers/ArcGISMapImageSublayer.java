// Stand-in for ArcGIS Runtime's ArcGISMapImageSublayer (not served by any registry): a type only; the app declares fields of it.
package com.esri.arcgisruntime.layers;

public class ArcGISMapImageSublayer {
}

// Stand-in for ArcGIS Runtime's FeatureLayer (not served by any registry): a type only; the app declares fields of it.
package com.esri.arcgisruntime.layers;

public class FeatureLayer extends Layer {
}

// Stand-in for ArcGIS Runtime's ShapefileFeatureTable (not served by any registry): a type only; the app declares fields of it.
package com.esri.arcgisruntime.data;

public class ShapefileFeatureTable {
}

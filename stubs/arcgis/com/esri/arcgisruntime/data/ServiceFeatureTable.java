// Stand-in for ArcGIS Runtime's ServiceFeatureTable (not served by any registry): a type only; the app declares a field of it.
package com.esri.arcgisruntime.data;

public class ServiceFeatureTable {
}

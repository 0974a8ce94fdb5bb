// Stand-in for ArcGIS Runtime's Symbol (not served by any registry): base of the symbols a graphic is drawn with.
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}

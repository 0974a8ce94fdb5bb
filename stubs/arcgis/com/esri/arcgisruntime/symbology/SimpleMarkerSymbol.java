// Stand-in for ArcGIS Runtime's SimpleMarkerSymbol (not served by any registry): a marker shape, colour and size.
package com.esri.arcgisruntime.symbology;

public class SimpleMarkerSymbol extends Symbol {

    public enum Style {
        CIRCLE,
        DIAMOND,
        SQUARE,
        CROSS,
        X,
        TRIANGLE
    }

    private final Style style;
    private final int color;
    private final float size;

    public SimpleMarkerSymbol(Style style, int color, float size) {
        this.style = style;
        this.color = color;
        this.size = size;
    }

    public Style getStyle() {
        return style;
    }

    public int getColor() {
        return color;
    }

    public float getSize() {
        return size;
    }
}

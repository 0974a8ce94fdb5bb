// Stand-in for ArcGIS Runtime's TextSymbol (not served by any registry): a text label with colour, size, halo and alignment.
package com.esri.arcgisruntime.symbology;

/**
 * Unlike ArcGIS Runtime's TextSymbol, this has no font family, weight, angle or offset properties,
 * and no constructor that takes size, text, colour and alignments.
 */
public class TextSymbol extends Symbol {

    public enum HorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    public enum VerticalAlignment {
        TOP,
        MIDDLE,
        BOTTOM
    }

    private String text = "";
    private int color = 0xFF000000;
    private float size = 8;
    private int haloColor;
    private float haloWidth;
    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
    private VerticalAlignment verticalAlignment = VerticalAlignment.MIDDLE;

    public TextSymbol() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getHaloColor() {
        return haloColor;
    }

    public void setHaloColor(int haloColor) {
        this.haloColor = haloColor;
    }

    public float getHaloWidth() {
        return haloWidth;
    }

    public void setHaloWidth(float haloWidth) {
        this.haloWidth = haloWidth;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }
}

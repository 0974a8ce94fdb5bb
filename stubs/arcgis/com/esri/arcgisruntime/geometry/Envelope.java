// Stand-in for ArcGIS Runtime's Envelope (not served by any registry): an axis-aligned rectangle.
package com.esri.arcgisruntime.geometry;

import java.util.function.UnaryOperator;

/**
 * Only x and y bounds are kept here, whereas ArcGIS Runtime's Envelope also carries z and m ranges
 * (getZMin, getMMin and so on).
 */
public final class Envelope extends Geometry {

    private final double xMin;
    private final double yMin;
    private final double xMax;
    private final double yMax;

    /** The corners may be given in any order. */
    public Envelope(double x1, double y1, double x2, double y2, SpatialReference spatialReference) {
        super(spatialReference);
        this.xMin = Math.min(x1, x2);
        this.yMin = Math.min(y1, y2);
        this.xMax = Math.max(x1, x2);
        this.yMax = Math.max(y1, y2);
    }

    public double getXMin() {
        return xMin;
    }

    public double getYMin() {
        return yMin;
    }

    public double getXMax() {
        return xMax;
    }

    public double getYMax() {
        return yMax;
    }

    public double getWidth() {
        return xMax - xMin;
    }

    public double getHeight() {
        return yMax - yMin;
    }

    public Point getCenter() {
        return new Point((xMin + xMax) / 2, (yMin + yMax) / 2, getSpatialReference());
    }

    @Override
    public Envelope getExtent() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return Double.isNaN(xMin) || Double.isNaN(yMin) || Double.isNaN(xMax) || Double.isNaN(yMax);
    }

    @Override
    public String toJson() {
        return "{\"xmin\":" + number(xMin) + ",\"ymin\":" + number(yMin) + ",\"xmax\":" + number(xMax)
                + ",\"ymax\":" + number(yMax) + spatialReferenceJson() + "}";
    }

    /** The corners are mapped and the result is the rectangle around them. */
    @Override
    Envelope map(UnaryOperator<double[]> f, SpatialReference sr) {
        if (isEmpty()) {
            return new Envelope(xMin, yMin, xMax, yMax, sr);
        }
        double[][] corners = {f.apply(new double[] {xMin, yMin}), f.apply(new double[] {xMin, yMax}),
                f.apply(new double[] {xMax, yMin}), f.apply(new double[] {xMax, yMax})};
        double x1 = Double.POSITIVE_INFINITY, y1 = Double.POSITIVE_INFINITY;
        double x2 = Double.NEGATIVE_INFINITY, y2 = Double.NEGATIVE_INFINITY;
        for (double[] c : corners) {
            x1 = Math.min(x1, c[0]);
            y1 = Math.min(y1, c[1]);
            x2 = Math.max(x2, c[0]);
            y2 = Math.max(y2, c[1]);
        }
        return new Envelope(x1, y1, x2, y2, sr);
    }
}

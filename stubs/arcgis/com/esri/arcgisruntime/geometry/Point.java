// Stand-in for ArcGIS Runtime's Point (not served by any registry): an x, y location, equal to another by x, y and WKID.
package com.esri.arcgisruntime.geometry;

import java.util.Locale;
import java.util.Objects;
import java.util.function.UnaryOperator;

public final class Point extends Geometry {

    private final double x;
    private final double y;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public Envelope getExtent() {
        return new Envelope(x, y, x, y, getSpatialReference());
    }

    @Override
    public boolean isEmpty() {
        return Double.isNaN(x) || Double.isNaN(y);
    }

    @Override
    public String toJson() {
        return "{\"x\":" + number(x) + ",\"y\":" + number(y) + spatialReferenceJson() + "}";
    }

    @Override
    Point map(UnaryOperator<double[]> f, SpatialReference sr) {
        if (isEmpty()) {
            return new Point(x, y, sr);
        }
        double[] xy = f.apply(new double[] {x, y});
        return new Point(xy[0], xy[1], sr);
    }

    /** "Point: [x, y, 0.000000, NaN] SR: wkid" with six decimals; "SR: null" without a spatial reference. */
    @Override
    public String toString() {
        SpatialReference sr = getSpatialReference();
        // The z and m slots are fixed at 0 and NaN because this stub keeps no z or m, unlike
        // ArcGIS Runtime's Point, whose getZ and getM give stored values.
        return String.format(Locale.US, "Point: [%.6f, %.6f, 0.000000, NaN] SR: %s",
                x, y, sr == null ? "null" : String.valueOf(sr.getWkid()));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Point)) {
            return false;
        }
        Point point = (Point) other;
        return Double.compare(x, point.x) == 0 && Double.compare(y, point.y) == 0
                && Objects.equals(getSpatialReference(), point.getSpatialReference());
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, getSpatialReference());
    }
}

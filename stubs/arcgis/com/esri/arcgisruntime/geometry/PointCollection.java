// Stand-in for ArcGIS Runtime's PointCollection (not served by any registry): a list of points in one spatial reference.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A point added without a spatial reference takes the collection's; one in another spatial
 * reference is projected into it. toString is the list's "[p1, p2, ...]".
 */
public class PointCollection extends AbstractList<Point> {

    private final SpatialReference spatialReference;
    private final List<Point> points = new ArrayList<>();

    public PointCollection(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    @Override
    public Point get(int index) {
        return points.get(index);
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public Point set(int index, Point point) {
        return points.set(index, fit(point));
    }

    @Override
    public void add(int index, Point point) {
        points.add(index, fit(point));
        modCount++;
    }

    @Override
    public Point remove(int index) {
        modCount++;
        return points.remove(index);
    }

    private Point fit(Point point) {
        SpatialReference own = point.getSpatialReference();
        if (spatialReference == null || spatialReference.equals(own)) {
            return point;
        }
        if (own == null) {
            return new Point(point.getX(), point.getY(), spatialReference);
        }
        return (Point) GeometryEngine.project(point, spatialReference);
    }
}

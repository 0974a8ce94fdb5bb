// Stand-in for ArcGIS Runtime's GeometryEngine (not served by any registry): projection with proj4j, planar work with JTS, geodetic measures with GeographicLib.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.geographiclib.Geodesic;
import net.sf.geographiclib.GeodesicMask;
import net.sf.geographiclib.PolygonArea;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public final class GeometryEngine {

    private static final CRSFactory CRS_FACTORY = new CRSFactory();
    private static final CoordinateTransformFactory TRANSFORMS = new CoordinateTransformFactory();
    private static final GeometryFactory JTS = new GeometryFactory();

    private GeometryEngine() {
    }

    // ---------------------------------------------------------------- projection

    /**
     * The same kind of geometry in sr. Known references: 4326, 3857 and the WGS 84 UTM zones
     * (326xx north, 327xx south). A geometry without a spatial reference is taken to be in sr
     * already and is only labelled with it.
     */
    public static Geometry project(Geometry geometry, SpatialReference sr) {
        SpatialReference from = geometry.getSpatialReference();
        if (sr == null || sr.equals(from)) {
            return geometry;
        }
        if (from == null) {
            return geometry.map(xy -> xy, sr);
        }
        CoordinateTransform transform = TRANSFORMS.createTransform(crs(from.getWkid()), crs(sr.getWkid()));
        return geometry.map(xy -> {
            ProjCoordinate out = new ProjCoordinate();
            transform.transform(new ProjCoordinate(xy[0], xy[1]), out);
            return new double[] {out.x, out.y};
        }, sr);
    }

    private static CoordinateReferenceSystem crs(int wkid) {
        String parameters;
        if (wkid == 4326) {
            parameters = "+proj=longlat +datum=WGS84 +no_defs";
        } else if (wkid == 3857) {
            parameters = "+proj=merc +a=6378137 +b=6378137 +lat_ts=0 +lon_0=0 +x_0=0 +y_0=0 +k=1 +units=m +nadgrids=@null +no_defs";
        } else if (wkid > 32600 && wkid <= 32660) {
            parameters = "+proj=utm +zone=" + (wkid - 32600) + " +datum=WGS84 +units=m +no_defs";
        } else if (wkid > 32700 && wkid <= 32760) {
            parameters = "+proj=utm +zone=" + (wkid - 32700) + " +south +datum=WGS84 +units=m +no_defs";
        } else {
            throw new IllegalArgumentException("No projection known for WKID " + wkid);
        }
        return CRS_FACTORY.createFromParameters("EPSG:" + wkid, parameters);
    }

    // ---------------------------------------------------------------- planar operations

    /**
     * Planar distance in the units of the first geometry's spatial reference; the second is
     * projected into it first when the two differ.
     */
    public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
        Geometry other = sameReference(geometry1, geometry2);
        if (geometry1 instanceof Point && other instanceof Point) {
            Point a = (Point) geometry1;
            Point b = (Point) other;
            return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
        }
        return toJts(geometry1).distance(toJts(other));
    }

    /** The area within distance of the geometry, in its units and spatial reference. */
    public static Polygon buffer(Geometry geometry, double distance) {
        List<PointCollection> rings = new ArrayList<>();
        addRings(toJts(geometry).buffer(distance), geometry.getSpatialReference(), rings);
        return new Polygon(rings, geometry.getSpatialReference());
    }

    /** Whether the geometries share any point; the second is projected into the first's reference. */
    public static boolean intersects(Geometry geometry1, Geometry geometry2) {
        return toJts(geometry1).intersects(toJts(sameReference(geometry1, geometry2)));
    }

    /** The geometry's vertex closest to point (projected into the geometry's reference), or null. */
    public static ProximityResult nearestVertex(Geometry geometry, Point point) {
        Point target = (Point) sameReference(geometry, point);
        Point nearest = null;
        double best = Double.POSITIVE_INFINITY;
        for (List<Point> part : vertices(geometry)) {
            for (Point vertex : part) {
                double distance = Math.hypot(vertex.getX() - target.getX(), vertex.getY() - target.getY());
                if (distance < best) {
                    best = distance;
                    nearest = vertex;
                }
            }
        }
        return nearest == null ? null
                : new ProximityResult(new Point(nearest.getX(), nearest.getY(), geometry.getSpatialReference()));
    }

    private static Geometry sameReference(Geometry reference, Geometry geometry) {
        SpatialReference sr = reference.getSpatialReference();
        return sr == null || geometry.getSpatialReference() == null ? geometry : project(geometry, sr);
    }

    /** Vertex lists: the parts of a multipart, the four corners of an envelope, a point alone. */
    private static List<? extends List<Point>> vertices(Geometry geometry) {
        if (geometry instanceof Multipart) {
            return ((Multipart) geometry).getParts();
        }
        if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry;
            if (e.isEmpty()) {
                return Collections.emptyList();
            }
            SpatialReference sr = e.getSpatialReference();
            List<Point> ring = new ArrayList<>();
            ring.add(new Point(e.getXMin(), e.getYMin(), sr));
            ring.add(new Point(e.getXMin(), e.getYMax(), sr));
            ring.add(new Point(e.getXMax(), e.getYMax(), sr));
            ring.add(new Point(e.getXMax(), e.getYMin(), sr));
            return Collections.singletonList(ring);
        }
        Point point = (Point) geometry;
        return point.isEmpty() ? Collections.<List<Point>>emptyList() : Collections.singletonList(Collections.singletonList(point));
    }

    private static boolean isArea(Geometry geometry) {
        return geometry instanceof Polygon || geometry instanceof Envelope;
    }

    /**
     * JTS form. Rings become polygons; several rings are combined by even-odd (symmetric
     * difference), so holes need no particular orientation. Rings with fewer than three distinct
     * vertices, and paths, become lines or points.
     */
    private static org.locationtech.jts.geom.Geometry toJts(Geometry geometry) {
        List<org.locationtech.jts.geom.Geometry> pieces = new ArrayList<>();
        List<org.locationtech.jts.geom.Geometry> areas = new ArrayList<>();
        for (List<Point> part : vertices(geometry)) {
            List<Coordinate> coordinates = new ArrayList<>();
            for (Point p : part) {
                coordinates.add(new Coordinate(p.getX(), p.getY()));
            }
            if (coordinates.isEmpty()) {
                continue;
            }
            if (isArea(geometry) && !coordinates.get(0).equals2D(coordinates.get(coordinates.size() - 1))) {
                coordinates.add(new Coordinate(coordinates.get(0)));
            }
            Coordinate[] array = coordinates.toArray(new Coordinate[0]);
            if (isArea(geometry) && array.length >= 4) {
                areas.add(JTS.createPolygon(array));
            } else if (array.length >= 2) {
                pieces.add(JTS.createLineString(array));
            } else {
                pieces.add(JTS.createPoint(array[0]));
            }
        }
        if (!areas.isEmpty()) {
            org.locationtech.jts.geom.Geometry area = areas.get(0);
            try {
                for (int i = 1; i < areas.size(); i++) {
                    area = area.symDifference(areas.get(i));
                }
                pieces.add(area);
            } catch (RuntimeException e) {
                pieces.addAll(areas);
            }
        }
        return JTS.buildGeometry(pieces);
    }

    /** Adds the exterior and interior rings of every polygon in a JTS result. */
    private static void addRings(org.locationtech.jts.geom.Geometry jts, SpatialReference sr, List<PointCollection> rings) {
        if (jts instanceof org.locationtech.jts.geom.Polygon) {
            org.locationtech.jts.geom.Polygon polygon = (org.locationtech.jts.geom.Polygon) jts;
            if (polygon.isEmpty()) {
                return;
            }
            rings.add(ring(polygon.getExteriorRing().getCoordinates(), sr));
            for (int i = 0; i < polygon.getNumInteriorRing(); i++) {
                rings.add(ring(polygon.getInteriorRingN(i).getCoordinates(), sr));
            }
        } else {
            for (int i = 0; i < jts.getNumGeometries(); i++) {
                if (jts.getGeometryN(i) != jts) {
                    addRings(jts.getGeometryN(i), sr, rings);
                }
            }
        }
    }

    private static PointCollection ring(Coordinate[] coordinates, SpatialReference sr) {
        PointCollection ring = new PointCollection(sr);
        for (Coordinate c : coordinates) {
            ring.add(new Point(c.x, c.y, sr));
        }
        return ring;
    }

    // ---------------------------------------------------------------- geodetic measures

    /**
     * Area on the WGS 84 ellipsoid of a polygon or envelope (0 for other kinds), in unit. Rings are
     * summed with their orientation, so a ring running the other way from the first is a hole.
     */
    public static double areaGeodetic(Geometry geometry, AreaUnit unit, GeodeticCurveType curveType) {
        if (!isArea(geometry)) {
            return 0;
        }
        double total = 0;
        for (List<Point> ring : vertices(project(geometry, SpatialReferences.getWgs84()))) {
            if (ring.size() < 3) {
                continue;
            }
            PolygonArea area = new PolygonArea(Geodesic.WGS84, false);
            for (Point p : ring) {
                area.AddPoint(p.getY(), p.getX());
            }
            total += area.Compute(false, true).area;
        }
        return unit.fromSquareMeters(Math.abs(total));
    }

    /**
     * Length on the WGS 84 ellipsoid, in unit: paths of a polyline, perimeter of a polygon or
     * envelope (each ring closed back to its first vertex), 0 for a point. LOXODROME follows rhumb
     * lines; the other curve types follow geodesics.
     */
    public static double lengthGeodetic(Geometry geometry, LinearUnit unit, GeodeticCurveType curveType) {
        boolean rhumb = curveType == GeodeticCurveType.LOXODROME;
        double total = 0;
        for (List<Point> part : vertices(project(geometry, SpatialReferences.getWgs84()))) {
            for (int i = 1; i < part.size(); i++) {
                total += segment(part.get(i - 1), part.get(i), rhumb);
            }
            if (isArea(geometry) && part.size() > 2) {
                total += segment(part.get(part.size() - 1), part.get(0), rhumb);
            }
        }
        return unit.fromMeters(total);
    }

    private static double segment(Point a, Point b, boolean rhumb) {
        return rhumb ? rhumbLength(a.getY(), a.getX(), b.getY(), b.getX())
                : Geodesic.WGS84.Inverse(a.getY(), a.getX(), b.getY(), b.getX(), GeodesicMask.DISTANCE).s12;
    }

    /**
     * Rhumb-line length on the ellipsoid: s = q * hypot(dLambda, dPsi), where psi is the isometric
     * latitude and q = dM / dPsi (M the meridian arc), which tends to the parallel's radius when the
     * latitudes meet.
     */
    private static double rhumbLength(double lat1, double lon1, double lat2, double lon2) {
        double a = Geodesic.WGS84.EquatorialRadius();
        double f = Geodesic.WGS84.Flattening();
        double e = Math.sqrt(f * (2 - f));
        double dLambda = Math.IEEEremainder(Math.toRadians(lon2 - lon1), 2 * Math.PI);
        double dPsi = isometricLatitude(lat2, e) - isometricLatitude(lat1, e);
        double q;
        if (Math.abs(dPsi) > 1e-9) {
            double meridian = Geodesic.WGS84.Inverse(lat1, 0, lat2, 0, GeodesicMask.DISTANCE).s12;
            q = meridian / Math.abs(dPsi);
        } else {
            double phi = Math.toRadians((lat1 + lat2) / 2);
            q = a * Math.cos(phi) / Math.sqrt(1 - e * e * Math.sin(phi) * Math.sin(phi));
        }
        return q * Math.hypot(dLambda, dPsi);
    }

    private static double isometricLatitude(double latitude, double e) {
        double phi = Math.toRadians(latitude);
        double s = Math.sin(phi);
        return Math.log(Math.tan(Math.PI / 4 + phi / 2)) - e * 0.5 * Math.log((1 + e * s) / (1 - e * s));
    }
}

// Stand-in for ArcGIS Runtime's MapView (not served by any registry): a plain View that keeps the map, overlays and viewpoint and draws the graphics on white.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.esri.arcgisruntime.concurrent.CompletedFuture;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.util.ListenableList;

/**
 * The view shows the viewpoint's extent, centred and scaled to fit. Without a viewpoint it shows
 * the full extent of the map's first loaded tiled layer, else the whole world when the map has a
 * basemap, else nothing. Layers are not drawn; rotation is kept but not applied. Futures returned
 * here are already done.
 */
public class MapView extends View {

    private static final double WORLD = 20037508.342789244;

    private final ListenableList<GraphicsOverlay> graphicsOverlays = new ListenableList<>();
    private final List<MapRotationChangedListener> mapRotationChangedListeners = new ArrayList<>();
    private final LocationDisplay locationDisplay = new LocationDisplay();
    private ArcGISMap map;
    private Envelope viewpointExtent;
    private double mapRotation;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        invalidate();
    }

    public ArcGISMap getMap() {
        return map;
    }

    public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public LocationDisplay getLocationDisplay() {
        return locationDisplay;
    }

    /** Shows the viewpoint's extent, projected into the map's spatial reference; an empty one is ignored. */
    public void setViewpoint(Viewpoint viewpoint) {
        Envelope target = viewpoint == null ? null : viewpoint.getTargetGeometry();
        if (target != null && !target.isEmpty()) {
            viewpointExtent = (Envelope) GeometryEngine.project(target, spatialReference());
            invalidate();
        }
    }

    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        setViewpoint(viewpoint);
        return new CompletedFuture<>(true);
    }

    public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry) {
        setViewpoint(new Viewpoint(geometry.getExtent()));
        return new CompletedFuture<>(true);
    }

    /** Sets the rotation in degrees (kept in 0-360) and tells the listeners if it changed. */
    public ListenableFuture<Boolean> setViewpointRotationAsync(double angle) {
        double rotation = ((angle % 360) + 360) % 360;
        if (rotation != mapRotation) {
            mapRotation = rotation;
            MapRotationChangedEvent event = new MapRotationChangedEvent(this);
            for (MapRotationChangedListener listener : new ArrayList<>(mapRotationChangedListeners)) {
                listener.mapRotationChanged(event);
            }
        }
        return new CompletedFuture<>(true);
    }

    public double getMapRotation() {
        return mapRotation;
    }

    public void addMapRotationChangedListener(MapRotationChangedListener listener) {
        mapRotationChangedListeners.add(listener);
    }

    /** The map location under a screen pixel, or null before there is an extent and a size. */
    public Point screenToLocation(android.graphics.Point screenPoint) {
        // The conversion ignores mapRotation, whereas the real MapView takes rotation into account
        // when it maps screen points to locations.
        Frame frame = frame(getWidth(), getHeight());
        return frame == null ? null : new Point(frame.mapX(screenPoint.x), frame.mapY(screenPoint.y), spatialReference());
    }

    /** Map units per density-independent pixel, or NaN before there is an extent and a size. */
    public double getUnitsPerDensityIndependentPixel() {
        Frame frame = frame(getWidth(), getHeight());
        return frame == null ? Double.NaN : frame.unitsPerPixel * getResources().getDisplayMetrics().density;
    }

    /** A bitmap of the view's size (at least 1 x 1) with the graphics drawn on white. */
    public ListenableFuture<Bitmap> exportImageAsync() {
        // The image holds only the graphics on white; the real export captures the rendered map,
        // layers included.
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        drawMap(new Canvas(bitmap), width, height);
        return new CompletedFuture<>(bitmap);
    }

    /**
     * An empty body here; the real MapView pauses drawing.
     */
    public void pause() {
    }

    /**
     * Also empty; the real MapView resumes drawing.
     */
    public void resume() {
    }

    /**
     * Only stops the location display; the real dispose also frees the view's rendering resources.
     */
    public void dispose() {
        locationDisplay.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas, getWidth(), getHeight());
    }

    /** Moves the shown extent by a drag of (dx, dy) pixels. */
    void panBy(float dx, float dy) {
        Frame frame = frame(getWidth(), getHeight());
        if (frame == null) {
            return;
        }
        Envelope extent = currentExtent();
        double ox = dx * frame.unitsPerPixel;
        double oy = -dy * frame.unitsPerPixel;
        viewpointExtent = new Envelope(extent.getXMin() + ox, extent.getYMin() + oy,
                extent.getXMax() + ox, extent.getYMax() + oy, extent.getSpatialReference());
        invalidate();
    }

    private SpatialReference spatialReference() {
        return map == null ? SpatialReferences.getWebMercator() : map.getSpatialReference();
    }

    private Envelope currentExtent() {
        if (viewpointExtent != null || map == null) {
            return viewpointExtent;
        }
        for (Layer layer : map.getOperationalLayers()) {
            if (layer instanceof ArcGISTiledLayer && layer.getLoadStatus() == LoadStatus.LOADED) {
                return ((ArcGISTiledLayer) layer).getTileCache().getFullExtent();
            }
        }
        return map.getBasemap() == null ? null
                : new Envelope(-WORLD, -WORLD, WORLD, WORLD, SpatialReferences.getWebMercator());
    }

    private Frame frame(int width, int height) {
        Envelope extent = currentExtent();
        if (extent == null || width <= 0 || height <= 0) {
            return null;
        }
        double unitsPerPixel = Math.max(extent.getWidth() / width, extent.getHeight() / height);
        Point center = extent.getCenter();
        return new Frame(center.getX(), center.getY(), unitsPerPixel > 0 ? unitsPerPixel : 1, width, height);
    }

    private void drawMap(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.WHITE);
        Frame frame = frame(width, height);
        if (frame == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint();
        for (GraphicsOverlay overlay : graphicsOverlays) {
            for (Graphic graphic : overlay.getGraphics()) {
                drawGraphic(canvas, paint, graphic, frame, density);
            }
        }
    }

    private void drawGraphic(Canvas canvas, Paint paint, Graphic graphic, Frame frame, float density) {
        Geometry geometry = graphic.getGeometry();
        Symbol symbol = graphic.getSymbol();
        if (geometry == null || symbol == null || geometry.isEmpty()) {
            return;
        }
        try {
            geometry = GeometryEngine.project(geometry, spatialReference());
        } catch (IllegalArgumentException unknownSpatialReference) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        // Only text, simple marker and simple line symbols are drawn; a graphic with any other
        // symbol, such as a fill or picture symbol, is skipped, though the real view draws it.
        if (symbol instanceof TextSymbol) {
            drawText(canvas, paint, (TextSymbol) symbol, geometry.getExtent().getCenter(), frame, density);
        } else if (symbol instanceof SimpleMarkerSymbol) {
            SimpleMarkerSymbol marker = (SimpleMarkerSymbol) symbol;
            float r = marker.getSize() * density / 2;
            paint.setColor(marker.getColor());
            for (List<Point> part : vertices(geometry)) {
                for (Point p : part) {
                    float x = frame.screenX(p.getX());
                    float y = frame.screenY(p.getY());
                    // Only CIRCLE gets a circle; every other style, such as DIAMOND, CROSS or
                    // TRIANGLE, becomes a square, unlike the real view, which draws each style's
                    // own shape.
                    if (marker.getStyle() == SimpleMarkerSymbol.Style.CIRCLE) {
                        canvas.drawCircle(x, y, r, paint);
                    } else {
                        canvas.drawRect(x - r, y - r, x + r, y + r, paint);
                    }
                }
            }
        } else if (symbol instanceof SimpleLineSymbol) {
            SimpleLineSymbol line = (SimpleLineSymbol) symbol;
            paint.setColor(line.getColor());
            // Any line style is ignored and every line is solid, unlike the real view.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1, line.getWidth() * density));
            for (List<Point> part : vertices(geometry)) {
                Path path = new Path();
                for (int i = 0; i < part.size(); i++) {
                    float x = frame.screenX(part.get(i).getX());
                    float y = frame.screenY(part.get(i).getY());
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                if (geometry instanceof Polygon) {
                    path.close();
                }
                canvas.drawPath(path, paint);
            }
        }
    }

    private static void drawText(Canvas canvas, Paint paint, TextSymbol text, Point anchor, Frame frame, float density) {
        float size = text.getSize() * density;
        float x = frame.screenX(anchor.getX());
        float y = frame.screenY(anchor.getY());
        if (text.getVerticalAlignment() == TextSymbol.VerticalAlignment.TOP) {
            y += size;
        } else if (text.getVerticalAlignment() == TextSymbol.VerticalAlignment.MIDDLE) {
            y += size / 2;
        }
        paint.setTextSize(size);
        paint.setTextAlign(text.getHorizontalAlignment() == TextSymbol.HorizontalAlignment.LEFT ? Paint.Align.LEFT
                : text.getHorizontalAlignment() == TextSymbol.HorizontalAlignment.RIGHT ? Paint.Align.RIGHT
                : Paint.Align.CENTER);
        String label = text.getText() == null ? "" : text.getText();
        if (text.getHaloWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(text.getHaloWidth() * density);
            paint.setColor(text.getHaloColor());
            canvas.drawText(label, x, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(text.getColor());
        canvas.drawText(label, x, y, paint);
    }

    /** The vertex lists to draw: a multipart's parts, or a point alone; envelopes are not drawn. */
    private static List<? extends List<Point>> vertices(Geometry geometry) {
        if (geometry instanceof Multipart) {
            return ((Multipart) geometry).getParts();
        }
        if (geometry instanceof Point) {
            return Collections.singletonList(Collections.singletonList((Point) geometry));
        }
        return Collections.<List<Point>>emptyList();
    }

    /** Screen pixels to map units and back: the centre pixel shows (centerX, centerY). */
    private static final class Frame {

        final double centerX;
        final double centerY;
        final double unitsPerPixel;
        final int width;
        final int height;

        Frame(double centerX, double centerY, double unitsPerPixel, int width, int height) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.unitsPerPixel = unitsPerPixel;
            this.width = width;
            this.height = height;
        }

        double mapX(double screenX) {
            return centerX + (screenX - width / 2.0) * unitsPerPixel;
        }

        double mapY(double screenY) {
            return centerY - (screenY - height / 2.0) * unitsPerPixel;
        }

        float screenX(double mapX) {
            return (float) (width / 2.0 + (mapX - centerX) / unitsPerPixel);
        }

        float screenY(double mapY) {
            return (float) (height / 2.0 - (mapY - centerY) / unitsPerPixel);
        }
    }
}

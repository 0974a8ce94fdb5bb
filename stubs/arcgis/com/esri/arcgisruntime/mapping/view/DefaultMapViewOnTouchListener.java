// Stand-in for ArcGIS Runtime's DefaultMapViewOnTouchListener (not served by any registry): taps go to onSingleTapConfirmed, drags pan the view.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DefaultMapViewOnTouchListener implements View.OnTouchListener {

    protected final MapView mMapView;
    private final GestureDetector gestureDetector;

    public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
        mMapView = mapView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return DefaultMapViewOnTouchListener.this.onSingleTapConfirmed(event);
            }

            @Override
            public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
                mMapView.panBy(distanceX, distanceY);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Called for a tap that is not the start of a double tap; override to handle it. */
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }
}

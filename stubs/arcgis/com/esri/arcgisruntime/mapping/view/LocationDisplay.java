// Stand-in for ArcGIS Runtime's LocationDisplay (not served by any registry): start/stop state of a map view's location display; no position is read.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.location.LocationDataSource;

/** Status listeners are called at once, on the calling thread. */
public class LocationDisplay {

    public enum AutoPanMode {
        OFF,
        RECENTER
    }

    public interface DataSourceStatusChangedListener {

        void onStatusChanged(DataSourceStatusChangedEvent event);
    }

    public static class DataSourceStatusChangedEvent {

        private final LocationDisplay source;
        private final boolean started;

        DataSourceStatusChangedEvent(LocationDisplay source, boolean started) {
            this.source = source;
            this.started = started;
        }

        public LocationDisplay getSource() {
            return source;
        }

        public boolean isStarted() {
            return started;
        }

        /** Starting never fails here, so there is no error. */
        public Throwable getError() {
            return null;
        }
    }

    private final List<DataSourceStatusChangedListener> listeners = new ArrayList<>();
    private final LocationDataSource locationDataSource = new LocationDataSource();
    private AutoPanMode autoPanMode = AutoPanMode.OFF;
    private boolean started;

    LocationDisplay() {
    }

    public void addDataSourceStatusChangedListener(DataSourceStatusChangedListener listener) {
        listeners.add(listener);
    }

    public boolean removeDataSourceStatusChangedListener(DataSourceStatusChangedListener listener) {
        return listeners.remove(listener);
    }

    /**
     * The mode is only stored; unlike the real LocationDisplay, RECENTER never moves the map view,
     * since no position is read.
     */
    public void setAutoPanMode(AutoPanMode autoPanMode) {
        this.autoPanMode = autoPanMode;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Starting always succeeds and flips the state at once, where the real one can fail, for
     * example without location permission.
     */
    public void startAsync() {
        if (!started) {
            started = true;
            fire();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            fire();
        }
    }

    public LocationDataSource getLocationDataSource() {
        return locationDataSource;
    }

    private void fire() {
        DataSourceStatusChangedEvent event = new DataSourceStatusChangedEvent(this, started);
        for (DataSourceStatusChangedListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChanged(event);
        }
    }
}

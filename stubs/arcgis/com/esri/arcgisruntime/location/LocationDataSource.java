// Stand-in for ArcGIS Runtime's LocationDataSource (not served by any registry): the source behind a LocationDisplay; it never fails.
package com.esri.arcgisruntime.location;

public class LocationDataSource {

    /** The error that stopped the source; always null here. */
    public Throwable getError() {
        return null;
    }
}

// Stand-in for ArcGIS Runtime's ListenableFuture (not served by any registry): a Future that calls listeners when done.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

    /** Runs listener once the result is ready; at once if it already is. */
    void addDoneListener(Runnable listener);
}

// Stand-in helper for ArcGIS Runtime's ListenableFuture (not served by any registry): a future that already holds its value.
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.TimeUnit;

public final class CompletedFuture<V> implements ListenableFuture<V> {

    private final V value;

    public CompletedFuture(V value) {
        this.value = value;
    }

    @Override
    public void addDoneListener(Runnable listener) {
        listener.run();
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}

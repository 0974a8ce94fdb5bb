// Stand-in for ArcGIS Runtime's Layer (not served by any registry): a loadable layer that can be shown or hidden.
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.loadable.LoadStatus;

/** Loading happens at once, on the calling thread; a layer loads only once. */
public abstract class Layer {

    private final List<Runnable> doneLoadingListeners = new ArrayList<>();
    private LoadStatus loadStatus = LoadStatus.NOT_LOADED;
    private boolean visible = true;

    public void loadAsync() {
        if (loadStatus != LoadStatus.NOT_LOADED) {
            return;
        }
        loadStatus = LoadStatus.LOADING;
        loadStatus = load();
        List<Runnable> listeners = new ArrayList<>(doneLoadingListeners);
        doneLoadingListeners.clear();
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** The status loading ends in; nothing is fetched, so LOADED unless a subclass knows better. */
    LoadStatus load() {
        return LoadStatus.LOADED;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    /** Runs listener when loading ends; at once if it already has. */
    public void addDoneLoadingListener(Runnable listener) {
        if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) {
            listener.run();
        } else {
            doneLoadingListeners.add(listener);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

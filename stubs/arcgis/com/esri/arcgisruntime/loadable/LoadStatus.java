// Stand-in for ArcGIS Runtime's LoadStatus (not served by any registry): the loading state of a layer.
package com.esri.arcgisruntime.loadable;

public enum LoadStatus {
    NOT_LOADED,
    LOADING,
    LOADED,
    FAILED_TO_LOAD
}

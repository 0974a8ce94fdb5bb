// Stand-in for ArcGIS Runtime's ArcGISTiledLayer (not served by any registry): a tiled layer from a URL or a local tile package.
package com.esri.arcgisruntime.layers;

import java.io.File;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.loadable.LoadStatus;

public class ArcGISTiledLayer extends Layer {

    private final String uri;
    private final TileCache tileCache;

    public ArcGISTiledLayer(String uri) {
        this.uri = uri;
        this.tileCache = new TileCache(uri);
    }

    public TileCache getTileCache() {
        return tileCache;
    }

    /** An http(s) URL loads (nothing is fetched); a path loads only if the file exists. */
    @Override
    LoadStatus load() {
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            return LoadStatus.LOADED;
        }
        return uri != null && new File(uri).isFile() ? LoadStatus.LOADED : LoadStatus.FAILED_TO_LOAD;
    }
}

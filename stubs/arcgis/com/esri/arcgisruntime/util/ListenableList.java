// Stand-in for ArcGIS Runtime's ListenableList (not served by any registry): here a plain ArrayList.
package com.esri.arcgisruntime.util;

import java.util.ArrayList;

public class ListenableList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;
}

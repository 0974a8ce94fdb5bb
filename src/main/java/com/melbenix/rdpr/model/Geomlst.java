package com.melbenix.rdpr.model;

/* One geometry of the survey geometry reply, as "POLYGON,((x,y),...)" text. */
public class Geomlst {
    private String geom;

    public String getGeom() {
        return geom;
    }
}

/*
 * Bundles eight text values: owner name, extent, main owner, land type, government restriction,
 * court stay, alienation and transcation. All eight are set together by one constructor and can be
 * changed afterwards through a getter and setter each.
 */
package com.melbenix.rdpr.model;

public class Movie {
    private String ownerName;
    private String extent;
    private String mainowner;
    private String land_type;
    private String govt_restriction;
    private String court_stay;
    private String alienation;
    /**
     * transcation keeps that spelling in getTranscation and setTranscation, so callers must use it
     * as written.
     */
    private String transcation;

    /**
     * Because this constructor is declared, Java supplies no no-arg constructor, so every instance
     * needs all eight values. They are all Strings, so passing two in the wrong order compiles
     * without complaint and stores them under the wrong names.
     */
    public Movie(String ownerName,String extent,String mainowner,String land_type,String govt_restriction,String court_stay,String alienation,String transcation)
    {
        this.ownerName=ownerName;
        this.extent=extent;
        this.mainowner=mainowner;
        this.land_type=land_type;
        this.govt_restriction=govt_restriction;
        this.court_stay=court_stay;
        this.alienation=alienation;
        this.transcation=transcation;

    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    public String getMainowner() {
        return mainowner;
    }

    public void setMainowner(String mainowner) {
        this.mainowner = mainowner;
    }

    public String getLand_type() {
        return land_type;
    }

    public void setLand_type(String land_type) {
        this.land_type = land_type;
    }

    public String getGovt_restriction() {
        return govt_restriction;
    }

    public void setGovt_restriction(String govt_restriction) {
        this.govt_restriction = govt_restriction;
    }

    public String getCourt_stay() {
        return court_stay;
    }

    public void setCourt_stay(String court_stay) {
        this.court_stay = court_stay;
    }

    public String getAlienation() {
        return alienation;
    }

    public void setAlienation(String alienation) {
        this.alienation = alienation;
    }

    public String getTranscation() {
        return transcation;
    }

    public void setTranscation(String transcation) {
        this.transcation = transcation;
    }
}

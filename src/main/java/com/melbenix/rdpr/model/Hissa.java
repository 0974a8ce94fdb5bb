/*
 * Holds hissa, land code and Surnoc text for one record. It has a three-argument constructor and a
 * no-arg one, plus a getter and setter for each field.
 */
package com.melbenix.rdpr.model;

public class Hissa {
    /**
     * hissa_no and land_code are separate from hissa and Landcode below. The three-argument
     * constructor fills only hissa, Landcode and Surnoc, so hissa_no and land_code stay null until
     * their setters run.
     */
    private String hissa_no;
    private String land_code;
    private String hissa;
    private String Landcode;
    private String Surnoc;

    public Hissa(String hissa, String Landcode, String Surnoc) {
        this.hissa = hissa;
        this.Landcode = Landcode;
        this.Surnoc = Surnoc;
    }

    public Hissa() {
    }

    /* getter and setter method */
    public String getLand_code() {
        return land_code;
    }

    public String getHissa_no() {
        return hissa_no;
    }

    public void setLand_code(String land_code) {
        this.land_code = land_code;
    }


    public void setHissa_no(String hissa_no) {
        this.hissa_no = hissa_no;
    }


    public String gethissa() {
        return hissa;
    }

    public void sethissa(String hissa) {
        this.hissa = hissa;
    }

    public String getLandcode() {
        return Landcode;
    }

    public void setLandcode(String landcode) {
        this.Landcode = landcode;
    }

    public String getSurnoc() {
        return Surnoc;
    }

    public void setSurnoc(String surnoc) {
        this.Surnoc = surnoc;
    }
}

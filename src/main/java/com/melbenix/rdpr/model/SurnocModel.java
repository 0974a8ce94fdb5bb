/*
 * Holds one Surnoc string, which stays null until setSurnoc runs.
 */
package com.melbenix.rdpr.model;

public class SurnocModel {
    String surnoc;

    public String getSurnoc() {
        return surnoc;
    }

    public void setSurnoc(String surnoc) {
        this.surnoc = surnoc;
    }
}

/*
 * Wraps a list of ApplicationDetailsModel in RESPONCE_DATA, which stays null unless passed to the
 * constructor or the setter; the list reference is stored as given.
 */
package com.melbenix.rdpr.model;

import java.util.List;

public class ResponseApplicationDetailsModel {

    private List<ApplicationDetailsModel> RESPONCE_DATA = null;

    public ResponseApplicationDetailsModel() {
    }

    public ResponseApplicationDetailsModel(List<ApplicationDetailsModel> RESPONCE_DATA) {
        super();
        this.RESPONCE_DATA = RESPONCE_DATA;
    }

    public List<ApplicationDetailsModel> getResponceData() {
        return RESPONCE_DATA;
    }

    public void setResponceData(List<ApplicationDetailsModel> RESPONCE_DATA) {
        this.RESPONCE_DATA = RESPONCE_DATA;
    }
}

/*
 * Carries two text values, neighbourSurveynum and Application_Number, each behind a plain getter
 * and setter, and both start as null.
 */
package com.melbenix.rdpr.model;

public class Datalst2 {
    private String neighbourSurveynum;
    private String Application_Number;

    public String getNeighbourSurveynum() {
        return neighbourSurveynum;
    }

    public void setNeighbourSurveynum(String neighbourSurveynum) {
        this.neighbourSurveynum = neighbourSurveynum;
    }


    public String getApplication_Number() {
        return Application_Number;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this.
     */
    public void setApplication_Number(String application_Number) {
        Application_Number = application_Number;
    }
}

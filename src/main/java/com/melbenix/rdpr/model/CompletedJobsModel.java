/*
 * Holds only an application number string, read and written through a single getter and setter
 * pair.
 */
package com.melbenix.rdpr.model;

public class CompletedJobsModel {
    String Application_Number;

    public String getApplication_Number() {
        return Application_Number;
    }

    public void setApplication_Number(String application_Number) {
        Application_Number = application_Number;
    }
}

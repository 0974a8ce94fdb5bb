package com.melbenix.rdpr.model;

/* Request body of the generic Select service: parameter names and values joined with "$|$". */
public class GenericRequestModel {
    private String ApplicantId;
    private String Parameter;
    private String Values;

    public void setApplicantId(String applicantId) {
        ApplicantId = applicantId;
    }

    public void setParameter(String parameter) {
        Parameter = parameter;
    }

    public void setValues(String values) {
        Values = values;
    }
}

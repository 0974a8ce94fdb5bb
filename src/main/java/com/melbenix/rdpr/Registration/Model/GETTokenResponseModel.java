package com.melbenix.rdpr.Registration.Model;

import com.melbenix.rdpr.model.ResponseApplicationDetailsModel;

import java.util.List;

/* Reply of the token, OTP, validate-OTP and jobs services; read back as JSON under these names. */
public class GETTokenResponseModel {
    private String access_token;
    private String RESPONCE_OTP;
    private ResponseDetails ResponseDetails;
    private ResponseApplicationDetailsModel RESPONSE_JOB_DETAILS_SPLIT;

    public ResponseDetails getResponseDetails() {
        return ResponseDetails;
    }

    public ResponseApplicationDetailsModel getRESPONSE_JOB_DETAILS_SPLIT() {
        return RESPONSE_JOB_DETAILS_SPLIT;
    }

    public static class ResponseDetails {
        private List<OfficersDetailsModel> ResponceData;

        public List<OfficersDetailsModel> getResponceData() {
            return ResponceData;
        }
    }
}

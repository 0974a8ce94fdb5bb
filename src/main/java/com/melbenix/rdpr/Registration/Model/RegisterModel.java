package com.melbenix.rdpr.Registration.Model;

/* Request body of the OTP, validate-OTP and jobs services; the JSON keys are the field names. */
public class RegisterModel {
    private String MobileNo;
    private String OTP;
    private String Designation;
    private String UserID;
    private String Status;
    private String GPCode;

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setGPCode(String GPCode) {
        this.GPCode = GPCode;
    }
}

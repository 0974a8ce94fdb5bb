/*
 * Read-only holder of one officer's login id, name, designation, taluk and district, filled from
 * the reply's keys of the same names. A key missing from the reply leaves its getter returning
 * null.
 */
package com.melbenix.rdpr.Registration.Model;

/* One officer of the validate-OTP reply. */
public class OfficersDetailsModel {
    private String LoginId;
    private String OfficerName;
    private String Designation;
    private String TalukName;
    private String DistrictName;

    public String getLoginId() {
        return LoginId;
    }

    public String getOfficerName() {
        return OfficerName;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getTalukName() {
        return TalukName;
    }

    public String getDistrictName() {
        return DistrictName;
    }
}

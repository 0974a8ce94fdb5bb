package com.melbenix.rdpr.model;

/* One row of the admin hierarchy and survey services: key1/key2 district name/code, key3/key4 taluk,
 * key5/key6 hobli, key7/key8 village, key10 survey number, key11 KGIS village id. */
public class AdminResponseModel {
    private String key1;
    private String key2;
    private String key3;
    private String key4;
    private String key5;
    private String key6;
    private String key7;
    private String key8;
    private String key10;
    private String key11;

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getKey4() {
        return key4;
    }

    public String getKey5() {
        return key5;
    }

    public String getKey6() {
        return key6;
    }

    public String getKey7() {
        return key7;
    }

    public String getKey8() {
        return key8;
    }

    public String getKey10() {
        return key10;
    }

    public String getKey11() {
        return key11;
    }
}

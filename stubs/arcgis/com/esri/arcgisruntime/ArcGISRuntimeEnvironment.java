// Stand-in for ArcGIS Runtime's ArcGISRuntimeEnvironment (not served by any registry): accepts a license key and checks nothing.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {

    private ArcGISRuntimeEnvironment() {
    }

    public static LicenseResult setLicense(String licenseKey) {
        return new LicenseResult();
    }

    /** The outcome of setLicense; nothing is checked, so it carries nothing. */
    public static final class LicenseResult {

        private LicenseResult() {
        }
    }
}

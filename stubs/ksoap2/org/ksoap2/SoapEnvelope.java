// Stand-in for ksoap2's SoapEnvelope (not served by any registry): holds the SOAP version constant and the envelope's version.
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1, the only version this stand-in writes. */
    public static final int VER11 = 110;

    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

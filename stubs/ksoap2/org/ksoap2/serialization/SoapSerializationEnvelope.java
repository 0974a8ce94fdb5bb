// Stand-in for ksoap2's SoapSerializationEnvelope (not served by any registry): the outgoing SoapObject and the parsed reply.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** When true, the request's property elements are written in the method's namespace, as .NET services expect. */
    public boolean dotNet;

    /** After a call: a SoapObject for the response element, or a SoapFault. */
    public Object bodyIn;

    /** The request object, set by setOutputSoapObject. */
    public Object bodyOut;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The first child of the response element (a SoapPrimitive for a text-only child, otherwise a
     * SoapObject), or null when there is none. Throws the fault when the reply was a soap:Fault.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyIn;
            return body.getPropertyCount() == 0 ? null : body.getProperty(0);
        }
        return null;
    }
}

/*
 * Stand-in for ksoap2-android's SoapEnvelope, which no registry here serves: only the members the
 * app calls. The writing and reading of the envelope is in SoapSerializationEnvelope.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    /** The request: what setOutputSoapObject was given. */
    public Object bodyOut;
    /** The response: the first element in the response's Body, once a call has returned. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

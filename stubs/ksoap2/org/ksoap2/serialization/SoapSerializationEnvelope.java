/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope, which no registry here serves: only the
 * members the app calls. It writes the request as a SOAP 1.1 envelope and reads the response's
 * Body into nested SoapObjects.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** The app always sets it: properties are written in the request's namespace, as .NET reads them. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Writes bodyOut as the Body's element, with one child element per property. */
    public void write(XmlSerializer xml) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        xml.setPrefix("soap", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Body");
        xml.setPrefix("", request.getNamespace());
        xml.startTag(request.getNamespace(), request.getName());
        for (int i = 0; i < request.getPropertyCount(); i++) {
            // Properties always take the request's namespace, whatever dotNet says; ksoap2 does so
            // only when dotNet is set.
            xml.startTag(request.getNamespace(), request.getPropertyName(i));
            if (request.getProperty(i) != null) {
                xml.text(request.getProperty(i).toString());
            }
            xml.endTag(request.getNamespace(), request.getPropertyName(i));
        }
        xml.endTag(request.getNamespace(), request.getName());
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
    }

    /** Reads a response envelope; bodyIn becomes the Body's first element. */
    public void parse(XmlPullParser xml) throws IOException, XmlPullParserException {
        while (!(xml.next() == XmlPullParser.START_TAG && ENV.equals(xml.getNamespace())
                && "Body".equals(xml.getName()))) {
            if (xml.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No SOAP Body in the response");
            }
        }
        xml.nextTag();
        bodyIn = readElement(xml);
    }

    /** From an element's start tag to its end tag: a SoapObject when it holds elements, else its text. */
    private Object readElement(XmlPullParser xml) throws IOException, XmlPullParserException {
        SoapObject element = new SoapObject(xml.getNamespace(), xml.getName());
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        while (xml.next() != XmlPullParser.END_TAG) {
            if (xml.getEventType() == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = xml.getName();
                element.addProperty(name, readElement(xml));
            } else if (xml.getEventType() == XmlPullParser.TEXT) {
                text.append(xml.getText());
            }
        }
        // Text-only elements come back as String here, where ksoap2 gives a SoapPrimitive.
        return hasChildren ? element : text.toString();
    }
}

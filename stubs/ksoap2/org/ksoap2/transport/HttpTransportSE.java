/*
 * Stand-in for ksoap2-android's HttpTransportSE, which no registry here serves: only the members
 * the app calls. It posts the envelope over HTTP with its SOAPAction header and reads the answer.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Throws IOException when the server cannot be reached or answers with an HTTP error. */
    public void call(String soapAction, SoapSerializationEnvelope envelope)
            throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            try (OutputStream out = connection.getOutputStream()) {
                XmlSerializer xml = factory.newSerializer();
                xml.setOutput(out, "UTF-8");
                xml.startDocument("UTF-8", null);
                envelope.write(xml);
                xml.endDocument();
            }
            XmlPullParser parser = factory.newPullParser();
            // An HTTP error status throws here; ksoap2 instead parses a 500 response's body, where
            // SOAP faults arrive.
            parser.setInput(connection.getInputStream(), "UTF-8");
            envelope.parse(parser);
        } finally {
            connection.disconnect();
        }
    }
}

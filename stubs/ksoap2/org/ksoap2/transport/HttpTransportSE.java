// Stand-in for ksoap2's HttpTransportSE (not served by any registry): POSTs a SOAP 1.1 envelope over HttpURLConnection and parses the reply.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class HttpTransportSE {

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final int DEFAULT_TIMEOUT = 20000;

    private final String url;
    private final int timeout;
    private String xmlVersionTag = "";

    /** When true, call() keeps the request and reply text in requestDump and responseDump. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this(url, DEFAULT_TIMEOUT);
    }

    /** timeout: connect and read timeout in milliseconds. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** Text written before the envelope, e.g. an XML declaration. */
    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag == null ? "" : tag;
    }

    /**
     * Sends envelope.bodyOut to the URL with the given SOAPAction and stores the parsed reply in
     * envelope.bodyIn (a SoapObject, or a SoapFault for a soap:Fault reply). Throws IOException on
     * a network failure or when the reply cannot be parsed.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        // ksoap2 accepts any SoapEnvelope here, but this cast throws ClassCastException for one
        // that is not a SoapSerializationEnvelope.
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        String request = xmlVersionTag + buildEnvelope(env);
        byte[] requestBytes = request.getBytes(StandardCharsets.UTF_8);
        requestDump = debug ? request : null;
        responseDump = null;

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            // The action is always wrapped in double quotes, where ksoap2 sends a non-null action
            // as given and only substitutes a quoted empty string for null.
            conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            conn.setFixedLengthStreamingMode(requestBytes.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(requestBytes);
            } finally {
                out.close();
            }

            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
            }
            byte[] reply = readAll(in);
            if (debug) {
                responseDump = new String(reply, charsetOf(conn.getContentType()));
            }
            try {
                env.bodyIn = parseBody(reply);
            } catch (Exception e) {
                String why = code >= 400 ? "HTTP " + code + " " + conn.getResponseMessage()
                        : "Unreadable SOAP reply";
                // Unreadable replies surface as IOException here, where ksoap2 throws
                // XmlPullParserException.
                throw new IOException(why + ": " + e.getMessage(), e);
            }
        } finally {
            conn.disconnect();
        }
    }

    // ---- request writing ----

    private static String buildEnvelope(SoapSerializationEnvelope env) {
        StringBuilder sb = new StringBuilder();
        sb.append("<soap:Envelope xmlns:soap=\"").append(SOAP_ENV)
          .append("\" xmlns:xsi=\"").append(XSI)
          .append("\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        sb.append("<soap:Body>");
        if (env.bodyOut instanceof SoapObject) {
            SoapObject method = (SoapObject) env.bodyOut;
            String ns = method.getNamespace() == null ? "" : method.getNamespace();
            if (env.dotNet) {
                // Default namespace: the children inherit the method's namespace.
                sb.append('<').append(method.getName()).append(" xmlns=\"").append(escape(ns)).append("\">");
                writeProperties(sb, method);
                sb.append("</").append(method.getName()).append('>');
            } else {
                // Prefixed method element; the children stay unqualified.
                sb.append("<n0:").append(method.getName()).append(" xmlns:n0=\"").append(escape(ns)).append("\">");
                writeProperties(sb, method);
                sb.append("</n0:").append(method.getName()).append('>');
            }
        }
        sb.append("</soap:Body></soap:Envelope>");
        return sb.toString();
    }

    private static void writeProperties(StringBuilder sb, SoapObject obj) {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            String name = obj.getPropertyName(i);
            Object value = obj.getProperty(i);
            if (value == null) {
                sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
            } else if (value instanceof SoapObject) {
                sb.append('<').append(name).append('>');
                writeProperties(sb, (SoapObject) value);
                sb.append("</").append(name).append('>');
            } else {
                // No xsi:type attributes are written, where ksoap2 by default (implicitTypes
                // false) tags each simple property with one.
                sb.append('<').append(name).append('>')
                  .append(escape(String.valueOf(value)))
                  .append("</").append(name).append('>');
            }
        }
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                case '\r': sb.append("&#13;"); break;
                default:
                    // Control characters other than tab and newline are not allowed in XML 1.0.
                    if (c >= 0x20 || c == '\t' || c == '\n') sb.append(c);
            }
        }
        return sb.toString();
    }

    // ---- reply reading ----

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(part.substring(8).replace("\"", "").trim());
                    } catch (Exception ignored) {
                        // fall through to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static Object parseBody(byte[] reply) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setExpandEntityReferences(false);
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
            // not every parser knows this feature
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        db.setErrorHandler(new DefaultHandler()); // report errors by exception only, not on stderr
        Document doc = db.parse(new ByteArrayInputStream(reply));

        Element envelope = doc.getDocumentElement();
        Element body = null;
        if ("Envelope".equals(localName(envelope))) {
            for (Element e = firstElement(envelope); e != null; e = nextElement(e)) {
                if ("Body".equals(localName(e))) {
                    body = e;
                    break;
                }
            }
        }
        if (body == null) {
            throw new IOException("no soap:Body in reply");
        }
        Element content = firstElement(body);
        if (content == null) {
            return new SoapObject(null, "Body");
        }
        if ("Fault".equals(localName(content))) {
            String code = null;
            String string = null;
            // Only faultcode and faultstring are read; ksoap2's SoapFault also keeps faultactor
            // and detail.
            for (Element e = firstElement(content); e != null; e = nextElement(e)) {
                if ("faultcode".equals(localName(e))) code = e.getTextContent();
                else if ("faultstring".equals(localName(e))) string = e.getTextContent();
            }
            return new SoapFault(code, string);
        }
        return toSoapObject(content);
    }

    private static SoapObject toSoapObject(Element el) {
        SoapObject obj = new SoapObject(el.getNamespaceURI(), localName(el));
        for (Element child = firstElement(el); child != null; child = nextElement(child)) {
            String name = localName(child);
            if (firstElement(child) != null) {
                obj.addProperty(name, toSoapObject(child));
            } else if ("true".equals(child.getAttributeNS(XSI, "nil"))) {
                obj.addProperty(name, null);
            } else {
                obj.addProperty(name, new SoapPrimitive(child.getNamespaceURI(), name, child.getTextContent()));
            }
        }
        return obj;
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
        return (Element) n;
    }

    private static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) n = n.getNextSibling();
        return (Element) n;
    }
}

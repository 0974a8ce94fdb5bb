/*
 * Stand-in server for the app's servers. Tests and the start command run it on a loopback port and
 * point the system property rdpr.server at url(), so every address the app calls reaches it with
 * its path kept. It answers each path by looking the request up in the data file beside this class
 * (stubs/server/server/data.json, read relative to the project root) and keeps what is posted in
 * memory; the file itself is never rewritten.
 *
 * Paths answered, by their last segment:
 *   POST .../Select                                generic select service (ApplicantId 1_CheckAppVersion)
 *   POST .../emadata.asmx                          SOAP 1.1, the officer login-details method
 *   GET  .../fetchAppTransOnStatusAndGPCode?StatusFlag=&GPCode=
 *   POST .../makerUpdateAppTrans
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class StandInServer {

    /** The data file, relative to the project root (the working directory of tests and the start command). */
    public static final String DATA_FILE = "stubs/server/server/data.json";

    public static final String SELECT = "/Select";
    public static final String SOAP_EMADATA = "/emadata.asmx";
    public static final String FETCH_PROPERTIES = "/fetchAppTransOnStatusAndGPCode";
    public static final String MAKER_UPDATE = "/makerUpdateAppTrans";

    static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String TEMPURI = "http://tempuri.org/";
    static final String LOGIN_USER_DETAILS = "LoginUserDetails";

    private static final String JSON = "application/json; charset=utf-8";
    private static final String XML = "text/xml; charset=utf-8";
    private static final Pattern SEPARATOR = Pattern.compile(Pattern.quote("$|$"));

    private final Gson gson = new GsonBuilder().create();
    private final JsonObject data;
    private final Map<String, List<JsonObject>> posted = new LinkedHashMap<>();
    private final HttpServer http;

    private StandInServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Loads the data file and serves it on 127.0.0.1 at a free port. */
    public static StandInServer start() {
        return start(0);
    }

    /** Loads the data file and serves it on 127.0.0.1 at the given port (0 = any free port). */
    public static StandInServer start(int port) {
        File file = new File(DATA_FILE);
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            JsonObject data = new Gson().fromJson(in, JsonObject.class);
            StandInServer server = new StandInServer(data, port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server with " + file.getAbsolutePath(), e);
        }
    }

    /** Base address to put in the system property rdpr.server, e.g. "http://127.0.0.1:40123". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Copies of the records accepted on a path (e.g. MAKER_UPDATE), in the order they arrived. */
    public synchronized List<JsonObject> posted(String path) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject o : posted.getOrDefault(path, new ArrayList<>())) {
            copies.add(o.deepCopy());
        }
        return copies;
    }

    /** The live in-memory data (as loaded from the file plus changes); a test may adjust it. */
    public JsonObject data() {
        return data;
    }

    /** Runs the server on the port given as first argument (default 8099) until the process ends. */
    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in server at " + server.url());
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            switch (path.substring(path.lastIndexOf('/'))) {
                case SELECT:
                    if (!"POST".equals(method)) { methodNotAllowed(ex, JSON); return; }
                    send(ex, 200, JSON, gson.toJson(select(body(ex))));
                    return;
                case SOAP_EMADATA:
                    if (!"POST".equals(method)) { methodNotAllowed(ex, XML); return; }
                    soap(ex, body(ex));
                    return;
                case FETCH_PROPERTIES:
                    if (!"GET".equals(method)) { methodNotAllowed(ex, JSON); return; }
                    fetchProperties(ex, query(ex.getRequestURI().getRawQuery()));
                    return;
                case MAKER_UPDATE:
                    if (!"POST".equals(method)) { methodNotAllowed(ex, JSON); return; }
                    makerUpdate(ex, body(ex));
                    return;
                default:
                    send(ex, 404, JSON, gson.toJson(message("No service at " + path)));
            }
        } catch (RuntimeException e) {
            send(ex, 500, JSON, gson.toJson(message("Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    // ---- POST /Select ----

    /** Generic select: names in Parameter and values in Values, both joined with "$|$", paired by position. */
    private JsonArray select(String body) {
        JsonObject req = parseObject(body);
        if (req == null) {
            return messageArray("The request body is not a JSON object");
        }
        String id = text(req, "ApplicantId");
        String parameter = text(req, "Parameter");
        String values = text(req, "Values");
        if (id == null || parameter == null || values == null) {
            return messageArray("ApplicantId, Parameter and Values are all required");
        }
        String[] names = SEPARATOR.split(parameter, -1);
        String[] vals = SEPARATOR.split(values, -1);
        if (names.length != vals.length) {
            return messageArray("Parameter names " + names.length + " and values " + vals.length + " do not pair up");
        }
        Map<String, String> args = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            args.put(names[i].trim(), vals[i].trim());
        }
        if ("1_CheckAppVersion".equals(id)) {
            return checkAppVersion(args);
        }
        return messageArray("Unknown ApplicantId " + id);
    }

    /** P1 = application name, P2 = installed version; answers the current version of the data. */
    private JsonArray checkAppVersion(Map<String, String> args) {
        String app = args.get("P1");
        String installed = args.get("P2");
        if (app == null || app.isEmpty() || installed == null || installed.isEmpty()) {
            return messageArray("P1 (application) and P2 (installed version) are required");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", "1");
        answer.addProperty("CurrentVersion", text(data, "currentVersion"));
        JsonArray array = new JsonArray();
        array.add(answer);
        return array;
    }

    // ---- SOAP /ws/emadata.asmx ----

    private void soap(HttpExchange ex, String body) throws IOException {
        Element call;
        try {
            call = soapCall(body);
        } catch (Exception e) {
            soapFault(ex, "soap:Client", "Malformed SOAP request: " + e.getMessage());
            return;
        }
        String name = localName(call);
        if (!TEMPURI.equals(call.getNamespaceURI()) || !name.endsWith(LOGIN_USER_DETAILS)) {
            soapFault(ex, "soap:Client", "Unknown method {" + call.getNamespaceURI() + "}" + name);
            return;
        }
        String result = loginUserDetails(child(call, "LoginId"), child(call, "Mobile"), child(call, "MobileId"));
        String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + "<" + name + "Response xmlns=\"" + TEMPURI + "\">"
                + "<" + name + "Result>" + escape(result) + "</" + name + "Result>"
                + "</" + name + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, XML, reply);
    }

    /**
     * The result text: an XML document &lt;UserDetails&gt; with one &lt;User&gt; per officer whose
     * LoginId, Mobile and MobileId all match; &lt;UserDetails/&gt; when none does.
     */
    private String loginUserDetails(String loginId, String mobile, String mobileId) {
        StringBuilder sb = new StringBuilder("<UserDetails>");
        int found = 0;
        for (JsonElement e : data.getAsJsonArray("officers")) {
            JsonObject o = e.getAsJsonObject();
            if (loginId != null && mobile != null && mobileId != null
                    && loginId.trim().equals(text(o, "LoginId"))
                    && mobile.trim().equals(text(o, "Mobile"))
                    && mobileId.trim().equals(text(o, "MobileId"))) {
                sb.append("<User>");
                for (String field : new String[] {"RoleId", "OfficerName", "lgd_district_code",
                        "lgd_block_code", "lgd_panchayat_code"}) {
                    sb.append('<').append(field).append('>').append(escape(text(o, field)))
                      .append("</").append(field).append('>');
                }
                sb.append("</User>");
                found++;
            }
        }
        return found == 0 ? "<UserDetails/>" : sb.append("</UserDetails>").toString();
    }

    /** The element inside soap:Body (namespace-aware, any prefixes). */
    private static Element soapCall(String body) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        db.setErrorHandler(new DefaultHandler());
        Document doc = db.parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        Element envelope = doc.getDocumentElement();
        if (!"Envelope".equals(localName(envelope)) || !SOAP_ENV.equals(envelope.getNamespaceURI())) {
            throw new IllegalArgumentException("no SOAP 1.1 Envelope");
        }
        for (Element e = firstElement(envelope); e != null; e = nextElement(e)) {
            if ("Body".equals(localName(e)) && SOAP_ENV.equals(e.getNamespaceURI())) {
                Element call = firstElement(e);
                if (call == null) {
                    throw new IllegalArgumentException("empty Body");
                }
                return call;
            }
        }
        throw new IllegalArgumentException("no Body");
    }

    private void soapFault(HttpExchange ex, String code, String text) throws IOException {
        send(ex, 500, XML, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body><soap:Fault>"
                + "<faultcode>" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>");
    }

    /** Text of the first child element with this local name (any namespace), or null. */
    private static String child(Element parent, String name) {
        for (Element e = firstElement(parent); e != null; e = nextElement(e)) {
            if (name.equals(localName(e))) {
                return e.getTextContent();
            }
        }
        return null;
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

    // ---- GET fetchAppTransOnStatusAndGPCode ----

    /** The properties whose GPCode and StatusFlag equal the requested ones (possibly none). */
    private void fetchProperties(HttpExchange ex, Map<String, String> query) throws IOException {
        String status = query.get("StatusFlag");
        String gpCode = query.get("GPCode");
        if (status == null || gpCode == null) {
            send(ex, 400, JSON, gson.toJson(message("StatusFlag and GPCode are required")));
            return;
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("properties")) {
            JsonObject p = e.getAsJsonObject();
            if (gpCode.trim().equals(text(p, "GPCode")) && status.trim().equals(text(p, "StatusFlag"))) {
                result.add(p.deepCopy());
            }
        }
        send(ex, 200, JSON, gson.toJson(result));
    }

    // ---- POST makerUpdateAppTrans ----

    /**
     * Stores the maker's record of a fetched property and moves that property to StatusFlag "1".
     * The app tells the answers apart by Result == "Inserted Successfully" (success), else a body
     * containing the digit 2 (duplicate), else failure; so failure answers carry no digit at all.
     */
    private void makerUpdate(HttpExchange ex, String body) throws IOException {
        JsonObject record = parseObject(body);
        if (record == null) {
            failure(ex, "The request body is not a JSON object");
            return;
        }
        String propertyId = text(record, "PropertyID");
        String transId = text(record, "TransID");
        if (propertyId == null || propertyId.trim().isEmpty() || transId == null || transId.trim().isEmpty()) {
            failure(ex, "PropertyID and TransID are required");
            return;
        }
        JsonObject property = null;
        for (JsonElement e : data.getAsJsonArray("properties")) {
            if (propertyId.trim().equals(text(e.getAsJsonObject(), "propertyID"))) {
                property = e.getAsJsonObject();
            }
        }
        if (property == null) {
            failure(ex, "Unknown PropertyID");
            return;
        }
        if (!transId.trim().equals(text(property, "TransID"))) {
            failure(ex, "TransID does not belong to this PropertyID");
            return;
        }
        List<JsonObject> stored = posted.computeIfAbsent(MAKER_UPDATE, k -> new ArrayList<>());
        for (JsonObject earlier : stored) {
            if (propertyId.trim().equals(text(earlier, "PropertyID").trim())) {
                JsonObject duplicate = new JsonObject();
                duplicate.addProperty("Result", "2");
                duplicate.addProperty("MSG", "Already submitted");
                send(ex, 200, JSON, gson.toJson(duplicate));
                return;
            }
        }
        stored.add(record.deepCopy());
        property.addProperty("StatusFlag", "1");
        JsonObject ok = new JsonObject();
        ok.addProperty("Result", "Inserted Successfully");
        send(ex, 200, JSON, gson.toJson(ok));
    }

    /** Failure answer; the text must contain no digit (see makerUpdate). */
    private void failure(HttpExchange ex, String why) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", "Failed");
        answer.addProperty("MSG", why);
        send(ex, 400, JSON, gson.toJson(answer));
    }

    // ---- helpers ----

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("MSG", text);
        return o;
    }

    private static JsonArray messageArray(String text) {
        JsonArray a = new JsonArray();
        a.add(message(text));
        return a;
    }

    private JsonObject parseObject(String body) {
        try {
            JsonElement e = gson.fromJson(body, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A string (or number) member as text; null when missing, null or not a primitive. */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void methodNotAllowed(HttpExchange ex, String type) throws IOException {
        if (XML.equals(type)) {
            soapFault(ex, "soap:Client", "Method " + ex.getRequestMethod() + " is not allowed");
        } else {
            send(ex, 405, JSON, gson.toJson(message("Method " + ex.getRequestMethod() + " is not allowed")));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

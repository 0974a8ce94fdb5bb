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
 *   GET  .../V2/AdminHierarchy?Type=&Code=, .../getSurveydetails/{villageCode}/{villageName}
 *   GET  .../geomForLayer?layer=&code=, .../v3/geomForSurveyNum?surveyNo=&kgisVillgeCode=&kgisVillgeName=
 *   GET  .../verifYRegUser, .../getdetailsofcoordinates, .../GetSurveyNumberHissa, .../GetSurnoc, .../GetHissa, .../GetOwnerDetails
 *   POST .../InsertUserFeedBack
 *   GET  .../getVersionData, .../villagetpk/{districtName}/{villageCode}.tpk, .../Imagery/Metadata/Aerial/{lat},{lon}
 *   POST .../generalservice.asmx                   SOAP 1.1, the service-link method
 *   POST .../propertycard.asmx                     SOAP 1.1, the property card method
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

import java.awt.geom.Path2D;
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
    public static final String ADMIN_HIERARCHY = "/AdminHierarchy";
    public static final String SURVEY_DETAILS = "/getSurveydetails/";
    public static final String GEOM_FOR_LAYER = "/geomForLayer";
    public static final String GEOM_FOR_SURVEY = "/geomForSurveyNum";
    public static final String VERIFY_USER = "/verifYRegUser";
    public static final String DETAILS_OF_COORDINATES = "/getdetailsofcoordinates";
    public static final String SURVEY_NUMBER_HISSA = "/GetSurveyNumberHissa";
    public static final String GET_SURNOC = "/GetSurnoc";
    public static final String GET_HISSA = "/GetHissa";
    public static final String GET_OWNER_DETAILS = "/GetOwnerDetails";
    public static final String INSERT_FEEDBACK = "/InsertUserFeedBack";
    public static final String VERSION_DATA = "/getVersionData";
    public static final String SOAP_SERVICE_LINKS = "/generalservice.asmx";
    public static final String SOAP_PROPERTY_CARD = "/propertycard.asmx";
    public static final String IMAGERY_METADATA = "/Imagery/Metadata/";
    static final String SERVICE_NAME_LINK = "getservicenamelink";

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
            if (path.contains(SURVEY_DETAILS)) { surveyDetails(ex, path); return; }
            if (path.contains(IMAGERY_METADATA)) { imageryMetadata(ex, path); return; }
            if (path.endsWith(".tpk")) { villageTilePackage(ex, path); return; }
            String service = path.substring(path.lastIndexOf('/'));
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            switch (service) {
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
                    fetchProperties(ex, query);
                    return;
                case MAKER_UPDATE:
                    if (!"POST".equals(method)) { methodNotAllowed(ex, JSON); return; }
                    makerUpdate(ex, body(ex));
                    return;
                case ADMIN_HIERARCHY:
                    adminHierarchy(ex, query);
                    return;
                case GEOM_FOR_LAYER:
                    geomForLayer(ex, query);
                    return;
                case GEOM_FOR_SURVEY:
                    geomForSurveyNum(ex, query);
                    return;
                case VERIFY_USER:
                    verifyRegUser(ex, query);
                    return;
                case DETAILS_OF_COORDINATES:
                    detailsOfCoordinates(ex, query);
                    return;
                case SURVEY_NUMBER_HISSA:
                    surveyNumberHissa(ex, query);
                    return;
                case GET_SURNOC:
                case GET_HISSA:
                case GET_OWNER_DETAILS:
                    landDetails(ex, service, query);
                    return;
                case INSERT_FEEDBACK:
                    if (!"POST".equals(method)) { methodNotAllowed(ex, JSON); return; }
                    insertUserFeedback(ex, body(ex));
                    return;
                case VERSION_DATA:
                    versionData(ex);
                    return;
                case SOAP_SERVICE_LINKS:
                    serviceLinks(ex, body(ex));
                    return;
                case SOAP_PROPERTY_CARD:
                    propertyCard(ex, body(ex));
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
        // The SOAPAction header is never read; the method is picked only from the body element's
        // namespace and a local name ending in LoginUserDetails, where an .asmx service by default
        // routes by the SOAPAction header.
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
     * The app tells the answers apart by Result: "Inserted Successfully" (success), "2"
     * (duplicate), anything else failure.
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

    /** Failure answer (see makerUpdate). */
    private void failure(HttpExchange ex, String why) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", "Failed");
        answer.addProperty("MSG", why);
        send(ex, 400, JSON, gson.toJson(answer));
    }

    // ---- map screen: administrative units, surveys, land records (MainActivity, feedback, download) ----

    /** V2/AdminHierarchy?Type=&Code=: Type 1 the districts, 2 the taluks of district Code, 3 the hoblis of taluk Code, 4 the villages of hobli Code. */
    private void adminHierarchy(HttpExchange ex, Map<String, String> query) throws IOException {
        String type = query.get("Type");
        String code = query.get("Code");
        String[] levels = {"districts", "taluks", "hoblis", "villages"};
        String[] parents = {null, "district", "taluk", "hobli"};
        int level = type == null ? -1 : "1234".indexOf(type.trim());
        if (level < 0 || type.trim().length() != 1 || code == null) {
            send(ex, 400, JSON, gson.toJson(message("Type 1-4 and Code are required")));
            return;
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(levels[level])) {
            JsonObject unit = e.getAsJsonObject();
            if (parents[level] == null || code.trim().equals(text(unit, parents[level]))) {
                JsonObject row = new JsonObject();
                row.addProperty("key" + (2 * level + 1), text(unit, "name"));
                row.addProperty("key" + (2 * level + 2), text(unit, "code"));
                result.add(row);
            }
        }
        send(ex, 200, JSON, gson.toJson(result));
    }

    /** getSurveydetails/{villageCode}/{villageName}: the survey numbers of that village (none when code and name do not match). */
    private void surveyDetails(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(path.indexOf(SURVEY_DETAILS) + SURVEY_DETAILS.length()).split("/");
        JsonArray result = new JsonArray();
        JsonObject village = parts.length == 2 ? unit("villages", parts[0]) : null;
        if (village != null && parts[1].trim().equals(text(village, "name"))) {
            for (JsonObject survey : surveysOf(text(village, "code"))) {
                JsonObject row = new JsonObject();
                row.addProperty("key7", text(village, "name"));
                row.addProperty("key8", text(village, "code"));
                row.addProperty("key10", text(survey, "surveyNo"));
                row.addProperty("key11", text(village, "kgisId"));
                result.add(row);
            }
        }
        send(ex, 200, JSON, gson.toJson(result));
    }

    /** geomForLayer?layer=District|Taluk|Hobli|Village&code=: the unit's outline as WKT text; none when the code is unknown. */
    private void geomForLayer(HttpExchange ex, Map<String, String> query) throws IOException {
        String layer = query.getOrDefault("layer", "");
        Map<String, String> lists = Map.of("District", "districts", "Taluk", "taluks", "Hobli", "hoblis", "Village", "villages");
        if (!lists.containsKey(layer) || query.get("code") == null) {
            send(ex, 400, JSON, gson.toJson(message("layer District, Taluk, Hobli or Village and code are required")));
            return;
        }
        JsonArray result = new JsonArray();
        JsonObject unit = unit(lists.get(layer), query.get("code"));
        if (unit != null) {
            JsonObject row = new JsonObject();
            row.addProperty("geom", ring(unit, "POLYGON ((", " ", ", ", "))"));
            result.add(row);
        }
        send(ex, 200, JSON, gson.toJson(result));
    }

    /** v3/geomForSurveyNum?surveyNo=&kgisVillgeCode=&kgisVillgeName=: the survey's outline, or an empty geom when there is no such survey. */
    private void geomForSurveyNum(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject village = unit("villages", query.get("kgisVillgeCode"));
        JsonObject survey = null;
        if (village != null && text(village, "name").equals(query.getOrDefault("kgisVillgeName", "").trim())) {
            for (JsonObject s : surveysOf(text(village, "code"))) {
                if (text(s, "surveyNo").equals(query.getOrDefault("surveyNo", "").trim())) {
                    survey = s;
                }
            }
        }
        JsonObject geom = new JsonObject();
        geom.addProperty("geom", survey == null ? "" : surveyGeom(survey));
        JsonObject answer = new JsonObject();
        answer.add("geomlst", new JsonArray());
        answer.getAsJsonArray("geomlst").add(geom);
        send(ex, 200, JSON, gson.toJson(answer));
    }

    /** verifYRegUser?MobileNum=&MacAddr=: statusCode 200 for a registered mobile number, 401 otherwise. */
    private void verifyRegUser(HttpExchange ex, Map<String, String> query) throws IOException {
        String mobile = query.getOrDefault("MobileNum", "").trim();
        boolean registered = false;
        for (JsonElement e : data.getAsJsonArray("registeredMobiles")) {
            registered |= e.getAsString().equals(mobile);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", registered ? 200 : 401);
        answer.addProperty("message", registered ? "Registered user" : "Mobile number is not registered");
        send(ex, 200, JSON, gson.toJson(answer));
    }

    /** getdetailsofcoordinates?coordinates=northing,easting&type=&mac=: the survey under the point with its village chain and neighbour. */
    private void detailsOfCoordinates(HttpExchange ex, Map<String, String> query) throws IOException {
        String[] ne = query.getOrDefault("coordinates", "").split(",");
        if (ne.length != 2) {
            send(ex, 400, JSON, gson.toJson(message("coordinates must be northing,easting")));
            return;
        }
        JsonObject survey = surveyAt(Double.parseDouble(ne[1]), Double.parseDouble(ne[0]));
        JsonObject details = new JsonObject();
        details.add("datalst1", new JsonArray());
        details.add("datalst2", new JsonArray());
        if (survey != null) {
            JsonObject village = unit("villages", text(survey, "village"));
            JsonObject hobli = unit("hoblis", text(village, "hobli"));
            JsonObject taluk = unit("taluks", text(hobli, "taluk"));
            JsonObject district = unit("districts", text(taluk, "district"));
            JsonObject place = new JsonObject();
            String[] levels = {"district", "taluk", "hobli", "village"};
            JsonObject[] units = {district, taluk, hobli, village};
            for (int i = 0; i < levels.length; i++) {
                place.addProperty(levels[i] + "Name", text(units[i], "name"));
                place.addProperty(levels[i] + "Code", text(units[i], "code"));
            }
            place.addProperty("kgisvillageid", text(village, "kgisId"));
            place.addProperty("surveynum", text(survey, "surveyNo"));
            place.addProperty("geom", surveyGeom(survey));
            details.getAsJsonArray("datalst1").add(place);
            JsonObject neighbour = new JsonObject();
            neighbour.addProperty("neighbourSurveynum", text(survey, "neighbourSurveynum"));
            details.getAsJsonArray("datalst2").add(neighbour);
        }
        JsonArray result = new JsonArray();
        result.add(details);
        send(ex, 200, JSON, gson.toJson(result));
    }

    /** GetSurveyNumberHissa?lat=northing&lon=easting: the survey under the point; Landcode "0" when it has more than one land record. */
    private void surveyNumberHissa(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject survey = surveyAt(Double.parseDouble(query.getOrDefault("lon", "0")), Double.parseDouble(query.getOrDefault("lat", "0")));
        if (survey == null) {
            send(ex, 404, JSON, gson.toJson(message("No survey at this point")));
            return;
        }
        List<JsonObject> records = landRecords(text(survey, "village"), text(survey, "surveyNo"), null, null);
        JsonObject row = new JsonObject();
        row.addProperty("KGISVillageCode", text(survey, "village"));
        row.addProperty("KGISVillageName", text(unit("villages", text(survey, "village")), "name"));
        row.addProperty("surveynumberi", text(survey, "surveyNo"));
        row.addProperty("Landcode", records.size() == 1 ? text(records.get(0), "landCode") : "0");
        if (records.size() == 1) {
            row.addProperty("HissaNo", text(records.get(0), "hissa"));
            row.addProperty("Surnoc", text(records.get(0), "surnoc"));
        }
        JsonObject answer = new JsonObject();
        answer.add("landSurveyDetailsByLatLon", new JsonArray());
        answer.getAsJsonArray("landSurveyDetailsByLatLon").add(row);
        send(ex, 200, JSON, gson.toJson(answer));
    }

    /** GetSurnoc, GetHissa, GetOwnerDetails: the land records of DistrictCode+TalukCode+HobliCode+VillageCode, narrowed by SurveyNo, Surnoc, Land_code. */
    private void landDetails(HttpExchange ex, String service, Map<String, String> query) throws IOException {
        String village = query.getOrDefault("DistrictCode", "") + query.getOrDefault("TalukCode", "")
                + query.getOrDefault("HobliCode", "") + query.getOrDefault("VillageCode", "");
        JsonArray rows = new JsonArray();
        List<String> seen = new ArrayList<>();
        if (GET_OWNER_DETAILS.equals(service)) {
            for (JsonObject r : landRecords(village, null, null, query.get("Land_code"))) {
                for (JsonElement owner : r.getAsJsonArray("owners")) {
                    rows.add(owner.deepCopy());
                }
            }
        } else {
            boolean hissa = GET_HISSA.equals(service);
            for (JsonObject r : landRecords(village, query.get("SurveyNo"), hissa ? query.get("Surnoc") : null, null)) {
                JsonObject row = new JsonObject();
                if (hissa) {
                    row.addProperty("hissa_no", text(r, "hissa"));
                    row.addProperty("land_code", text(r, "landCode"));
                } else if (!seen.contains(text(r, "surnoc"))) {
                    seen.add(text(r, "surnoc"));
                    row.addProperty("surnoc", text(r, "surnoc"));
                }
                if (row.size() > 0) {
                    rows.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("landDetails", rows);
        send(ex, 200, JSON, gson.toJson(answer));
    }

    /** POST InsertUserFeedBack: stores a report whose codes form one district-taluk-hobli-village chain and whose survey is in that village. */
    private void insertUserFeedback(HttpExchange ex, String body) throws IOException {
        JsonObject report = parseObject(body);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", report != null);
        String why = null;
        for (String field : new String[] {"Districtcode", "Talukcode", "Hoblicode", "Villagecode", "SurveyNo", "ErrorType", "Descrition"}) {
            if (why == null && (report == null || text(report, field) == null || text(report, field).trim().isEmpty())) {
                why = field + " is required";
            }
        }
        JsonObject village = why == null ? unit("villages", text(report, "Villagecode")) : null;
        JsonObject hobli = village == null ? null : unit("hoblis", text(village, "hobli"));
        JsonObject taluk = hobli == null ? null : unit("taluks", text(hobli, "taluk"));
        if (why == null && (taluk == null || !text(report, "Hoblicode").equals(text(hobli, "code"))
                || !text(report, "Talukcode").equals(text(taluk, "code")) || !text(report, "Districtcode").equals(text(taluk, "district")))) {
            why = "The village is not in the given district, taluk and hobli";
        }
        if (why == null && surveysOf(text(village, "code")).stream().noneMatch(s -> text(s, "surveyNo").equals(text(report, "SurveyNo").trim()))) {
            why = "Survey number " + text(report, "SurveyNo").trim() + " is not in village " + text(village, "name");
        }
        if (why == null) {
            posted.computeIfAbsent(INSERT_FEEDBACK, k -> new ArrayList<>()).add(report.deepCopy());
        }
        answer.addProperty("statusCode", why == null ? 200 : 400);
        answer.addProperty("message", why == null ? "Feedback saved" : why);
        send(ex, 200, JSON, gson.toJson(answer));
    }

    /** getVersionData: the released versions, oldest first. */
    private void versionData(HttpExchange ex) throws IOException {
        send(ex, 200, JSON, gson.toJson(data.getAsJsonArray("versionHistory")));
    }

    /** .../villagetpk/{districtName}/{villageCode}.tpk: the placeholder tile package of a village of that district. */
    private void villageTilePackage(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        String code = parts[parts.length - 1].replace(".tpk", "");
        String districtName = URLDecoder.decode(parts[parts.length - 2], StandardCharsets.UTF_8);
        JsonObject village = unit("villages", code);
        JsonObject hobli = village == null ? null : unit("hoblis", text(village, "hobli"));
        JsonObject district = hobli == null ? null : unit("districts", text(unit("taluks", text(hobli, "taluk")), "district"));
        if (district == null || !districtName.equals(text(district, "name"))) {
            send(ex, 404, JSON, gson.toJson(message("No tile package for " + districtName + "/" + code)));
            return;
        }
        send(ex, 200, "application/octet-stream", text(data, "tilePackage") + code);
    }

    /** .../Imagery/Metadata/Aerial/{lat},{lon}: the imagery dates of the coverage holding the point (no resources outside). */
    private void imageryMetadata(HttpExchange ex, String path) throws IOException {
        String[] latLon = path.substring(path.lastIndexOf('/') + 1).split(",");
        double lat = Double.parseDouble(latLon[0]);
        double lon = Double.parseDouble(latLon[1]);
        JsonArray resources = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("imagery")) {
            JsonObject c = e.getAsJsonObject();
            if (lat >= c.get("minLat").getAsDouble() && lat <= c.get("maxLat").getAsDouble()
                    && lon >= c.get("minLon").getAsDouble() && lon <= c.get("maxLon").getAsDouble()) {
                JsonObject r = new JsonObject();
                r.addProperty("vintageStart", text(c, "vintageStart"));
                r.addProperty("vintageEnd", text(c, "vintageEnd"));
                resources.add(r);
            }
        }
        JsonObject set = new JsonObject();
        set.add("resources", resources);
        JsonObject answer = new JsonObject();
        answer.add("resourceSets", new JsonArray());
        answer.getAsJsonArray("resourceSets").add(set);
        send(ex, 200, JSON, gson.toJson(answer));
    }

    /** SOAP service links: the links of the requested service_type as a JSON array text. */
    private void serviceLinks(HttpExchange ex, String body) throws IOException {
        Element call;
        try {
            call = soapCall(body);
        } catch (Exception e) {
            soapFault(ex, "soap:Client", "Malformed SOAP request: " + e.getMessage());
            return;
        }
        String name = localName(call);
        String application = child(call, "appl_name");
        if (!TEMPURI.equals(call.getNamespaceURI()) || !name.endsWith(SERVICE_NAME_LINK) || application == null || application.trim().isEmpty()) {
            soapFault(ex, "soap:Client", "Unknown method {" + call.getNamespaceURI() + "}" + name + " or no appl_name");
            return;
        }
        JsonArray links = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("serviceLinks")) {
            JsonObject link = e.getAsJsonObject();
            if (text(link, "service_type").equals(child(call, "service_type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("service_name", text(link, "service_name"));
                row.addProperty("service_link", text(link, "service_link"));
                links.add(row);
            }
        }
        send(ex, 200, XML, soapReply(name, TEMPURI, escape(gson.toJson(links))));
    }

    /** SOAP property card: the card named by strRequestXML's districtcode, talukcode, townid and upornumber, as XML elements. */
    private void propertyCard(HttpExchange ex, String body) throws IOException {
        Map<String, String> wanted = new LinkedHashMap<>();
        Element call;
        try {
            call = soapCall(body);
            Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(child(call, "strRequestXML").getBytes(StandardCharsets.UTF_8)));
            for (String key : new String[] {"districtcode", "talukcode", "townid", "upornumber"}) {
                wanted.put(key, request.getElementsByTagName(key).item(0).getTextContent().trim());
            }
        } catch (Exception e) {
            soapFault(ex, "soap:Client", "Malformed property card request: " + e);
            return;
        }
        for (JsonElement e : data.getAsJsonArray("propertyCards")) {
            JsonObject card = e.getAsJsonObject();
            if (wanted.entrySet().stream().allMatch(w -> w.getValue().equals(text(card, w.getKey())))) {
                StringBuilder xml = new StringBuilder("<propertycardinfo>");
                String[][] groups = {{"owner", "ownerno", "ownername"}, {"propertydetail", "propertytype", "propertytypeid", "plotarea"},
                        {"ownersource", "documenttype", "dateofregistration", "documentnumber", "placeofregistration"}};
                for (String[] g : groups) {
                    xml.append('<').append(g[0]).append('>');
                    for (int i = 1; i < g.length; i++) {
                        xml.append('<').append(g[i]).append('>').append(escape(text(card, g[i]))).append("</").append(g[i]).append('>');
                    }
                    xml.append("</").append(g[0]).append('>');
                }
                send(ex, 200, XML, soapReply(localName(call), call.getNamespaceURI(), xml.append("</propertycardinfo>").toString()));
                return;
            }
        }
        soapFault(ex, "soap:Server", "No property card for " + wanted.get("upornumber"));
    }

    private static String soapReply(String method, String namespace, String result) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body>"
                + "<" + method + "Response xmlns=\"" + namespace + "\"><" + method + "Result>" + result
                + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
    }

    /** The unit of a list (districts, taluks, hoblis, villages) with this code, or null. */
    private JsonObject unit(String list, String code) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (code != null && code.trim().equals(text(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> surveysOf(String village) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("surveys")) {
            if (e.getAsJsonObject().get("village").getAsString().equals(village)) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    /** The survey whose outline holds the UTM point (easting, northing), or null. */
    private JsonObject surveyAt(double easting, double northing) {
        for (JsonElement e : data.getAsJsonArray("surveys")) {
            Path2D.Double outline = new Path2D.Double();
            for (JsonElement xy : e.getAsJsonObject().getAsJsonArray("ring")) {
                double x = xy.getAsJsonArray().get(0).getAsDouble();
                double y = xy.getAsJsonArray().get(1).getAsDouble();
                if (outline.getCurrentPoint() == null) outline.moveTo(x, y); else outline.lineTo(x, y);
            }
            if (outline.contains(easting, northing)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Land records of a village, narrowed by each non-null survey number, surnoc and land code. */
    private List<JsonObject> landRecords(String village, String surveyNo, String surnoc, String landCode) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("landRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (text(r, "village").equals(village) && (surveyNo == null || surveyNo.trim().equals(text(r, "surveyNo")))
                    && (surnoc == null || surnoc.trim().equals(text(r, "surnoc")))
                    && (landCode == null || landCode.trim().equals(text(r, "landCode")))) {
                result.add(r);
            }
        }
        return result;
    }

    /** A survey outline in the "POLYGON,((x,y),(x,y))" form the survey services answer with. */
    private static String surveyGeom(JsonObject survey) {
        return ring(survey, "POLYGON,((", ",", "),(", "))");
    }

    private static String ring(JsonObject unit, String start, String inPoint, String between, String end) {
        StringBuilder sb = new StringBuilder(start);
        JsonArray ring = unit.getAsJsonArray("ring");
        for (int i = 0; i < ring.size(); i++) {
            JsonArray xy = ring.get(i).getAsJsonArray();
            sb.append(i == 0 ? "" : between).append(xy.get(0).getAsBigDecimal().toPlainString())
              .append(inPoint).append(xy.get(1).getAsBigDecimal().toPlainString());
        }
        return sb.append(end).toString();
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

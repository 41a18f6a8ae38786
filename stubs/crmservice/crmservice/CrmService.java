/*
 * Stand-in for the CRM's .NET SOAP service (CRMMobileApp.asmx), which cannot be had here. It
 * listens on a loopback port and answers the operations the app calls, in the shape the app parses
 * (../shared/PLAN.md): OperationResponse/OperationResult with IsSucceed, ErrorMessage and Data, a
 * table in Data being a DataSet (schema, then a diffgram whose NewDataSet holds one element a row).
 * Its tables come from crm-data.txt beside it; leads and sign-in tokens are kept in memory.
 */
package crmservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class CrmService {

    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String[] ID_NAME = {"ID", "Name"};
    /** Operations that list a whole table of crm-data.txt, with that table's name. */
    private static final Map<String, String> LISTS = Map.of(
            "GetRegion", "region", "GetRating", "rating", "GetProductGroup", "productgroup",
            "GetBussinessType", "businesstype", "GetIndustry", "industry",
            "GetLeadSource", "leadsource", "GetLeadCampaignType", "campaigntype");

    private final Map<String, List<String[]>> tables = new HashMap<>();
    /** Signed-in tokens and their user's ID; Logout removes one. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Map<String, String>> leads = new ArrayList<>();
    private final HttpServer server;

    public CrmService(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] fields = line.split("\\|");
                tables.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(Arrays.copyOfRange(fields, 1, fields.length));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/CRMMobileApp.asmx", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/CRMMobileApp.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    /** Dispatches on the SOAPAction header; the request's values are the Body element's children. */
    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
            if (!"POST".equals(exchange.getRequestMethod()) || !action.startsWith(NAMESPACE)) {
                throw new IllegalArgumentException("Expected a SOAP 1.1 POST with a SOAPAction of " + NAMESPACE);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(in)
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            Map<String, String> request = new HashMap<>();
            for (Node operation = body.getFirstChild(); operation != null; operation = operation.getNextSibling()) {
                for (Node value = operation.getFirstChild(); value != null; value = value.getNextSibling()) {
                    if (value instanceof Element) {
                        request.put(value.getLocalName(), value.getTextContent());
                    }
                }
            }
            String operation = action.substring(NAMESPACE.length());
            answer = envelope("<" + operation + "Response xmlns=\"" + NAMESPACE + "\"><" + operation + "Result>"
                    + answer(operation, request) + "</" + operation + "Result></" + operation + "Response>");
        } catch (Exception e) {
            status = 500;
            answer = envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** What goes inside OperationResult. */
    private synchronized String answer(String operation, Map<String, String> request) {
        if (operation.equals("UserAuthentication")) {
            for (String[] user : tables.get("user")) {
                if (user[1].equals(request.get("UserName")) && user[2].equals(request.get("Password"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, user[0]);
                    return succeeded(dataSet(new String[]{"UserID", "UserName", "Token"},
                            List.of(new String[][]{{user[0], user[1], token}})));
                }
            }
            return failed("Invalid user name or password");
        }
        if (!tokens.containsKey(String.valueOf(request.get("Token")))) {
            return failed("Invalid or expired token, please login again");
        }
        if (LISTS.containsKey(operation)) {
            return succeeded(dataSet(ID_NAME, tables.get(LISTS.get(operation))));
        }
        switch (operation) {
            case "Logout":
                tokens.remove(request.get("Token"));
                return succeeded("");
            case "GetLeadCampaign":
                List<String[]> campaigns = new ArrayList<>();
                for (String[] campaign : tables.get("campaign")) {
                    if (campaign[2].equals(request.get("CampaignTypeID"))) {
                        campaigns.add(campaign);
                    }
                }
                return succeeded(dataSet(ID_NAME, campaigns));
            case "InsertLead":
                leads.add(new LinkedHashMap<>(request));
                return succeeded("");
            case "GetAllLeads":
                List<String[]> rows = new ArrayList<>();
                for (Map<String, String> lead : leads) {
                    rows.add(new String[]{String.valueOf(rows.size() + 1),
                            lead.get("FirstName") + " " + lead.get("LastName"), lead.get("CompanyName"),
                            nameOf("rating", lead.get("Rating")), "New"});
                }
                return succeeded(dataSet(new String[]{"LeadID", "Name", "CmpnyName", "Rating", "Status"}, rows));
            default:
                throw new IllegalArgumentException("Unknown operation " + operation);
        }
    }

    private String nameOf(String table, String id) {
        for (String[] row : tables.get(table)) {
            if (row[0].equals(id)) {
                return row[1];
            }
        }
        return "";
    }

    private static String succeeded(String data) {
        return "<IsSucceed>true</IsSucceed><ErrorMessage /><Data>" + data + "</Data>";
    }

    private static String failed(String message) {
        return "<IsSucceed>false</IsSucceed><ErrorMessage>" + escape(message) + "</ErrorMessage><Data />";
    }

    /**
     * A .NET DataSet of one table, Table, as a web service writes it: the schema, then the diffgram,
     * which holds no NewDataSet when there are no rows.
     */
    private static String dataSet(String[] columns, List<String[]> rows) {
        StringBuilder xml = new StringBuilder("<xs:schema id=\"NewDataSet\" xmlns=\"\""
                + " xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">"
                + "<xs:element name=\"NewDataSet\" msdata:IsDataSet=\"true\"><xs:complexType>"
                + "<xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\"><xs:element name=\"Table\"><xs:complexType><xs:sequence>");
        for (String column : columns) {
            xml.append("<xs:element name=\"").append(column).append("\" type=\"xs:string\" minOccurs=\"0\" />");
        }
        xml.append("</xs:sequence></xs:complexType></xs:element></xs:choice></xs:complexType></xs:element></xs:schema>"
                + "<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\""
                + " xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">");
        if (rows.isEmpty()) {
            return xml.append("</diffgr:diffgram>").toString();
        }
        xml.append("<NewDataSet xmlns=\"\">");
        for (int r = 0; r < rows.size(); r++) {
            xml.append("<Table diffgr:id=\"Table").append(r + 1).append("\" msdata:rowOrder=\"").append(r).append("\">");
            for (int c = 0; c < columns.length; c++) {
                xml.append("<").append(columns[c]).append(">").append(escape(rows.get(r)[c]))
                        .append("</").append(columns[c]).append(">");
            }
            xml.append("</Table>");
        }
        return xml.append("</NewDataSet></diffgr:diffgram>").toString();
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

// Stand-in for the app's backend (the maker's server can't be had): one request as the app sends
// it. The body is JSON (raw, or URL-encoded as some calls send it), multipart form parts (meta
// fields as parts of their own), or URL-encoded XML (kept as text in xml; its root's attributes,
// its children's attributes and texts are read into body, so meta(), text() and checkClient work
// on it too; clientAppCode and clientAccessToken are read as clientCode and clientToken).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {

    /** "prod", "uat" or "qa", from the port the request came in on. */
    public final String env;
    /** The path as in the app's @POST annotation, e.g. "v1_0/checkAppVersion". */
    public final String endpoint;
    public final JsonObject body;
    public final Map<String, byte[]> files = new HashMap<>();
    public String xml;
    /** Set by State.session for post-login calls. */
    public State.Session session;

    Request(String env, String endpoint, String contentType, byte[] raw) {
        this.env = env;
        this.endpoint = endpoint;
        JsonObject parsed = new JsonObject();
        if (contentType != null && contentType.startsWith("multipart/")) {
            readMultipart(contentType, raw, parsed);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{") && !text.startsWith("<")) {
                text = URLDecoder.decode(text, StandardCharsets.UTF_8).trim();
            }
            if (text.startsWith("{")) {
                parsed = JsonParser.parseString(text).getAsJsonObject();
            } else if (text.startsWith("<")) {
                xml = text;
                readXml(text, parsed);
            }
        }
        body = parsed;
    }

    /** The meta object; multipart calls send its fields as top-level parts. */
    public JsonObject meta() {
        return body.has("meta") && body.get("meta").isJsonObject() ? body.getAsJsonObject("meta") : body;
    }

    public JsonObject section(String name) {
        return body.has(name) && body.get(name).isJsonObject() ? body.getAsJsonObject(name) : new JsonObject();
    }

    public String info(String key) {
        return text(section("info"), key);
    }

    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static void readXml(String text, JsonObject into) {
        org.w3c.dom.Element root;
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            throw new ApiError("EMP-100", "Invalid request");
        }
        java.util.List<org.w3c.dom.Element> elements = new java.util.ArrayList<>(java.util.List.of(root));
        for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element) {
                elements.add((org.w3c.dom.Element) n);
                if (!n.getTextContent().trim().isEmpty()) {
                    into.addProperty(n.getNodeName(), n.getTextContent().trim());
                }
            }
        }
        for (org.w3c.dom.Element e : elements) {
            for (int i = 0; i < e.getAttributes().getLength(); i++) {
                org.w3c.dom.Node a = e.getAttributes().item(i);
                if (!into.has(a.getNodeName())) {
                    into.addProperty(a.getNodeName(), a.getNodeValue());
                }
            }
        }
        if (into.has("clientAppCode")) {
            into.addProperty("clientCode", text(into, "clientAppCode"));
            into.addProperty("clientToken", text(into, "clientAccessToken"));
        }
    }

    private void readMultipart(String contentType, byte[] raw, JsonObject into) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                into.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}

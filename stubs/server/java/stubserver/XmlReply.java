// Stand-in for the app's backend (the maker's server can't be had): the answer to a call sent as
// XML, in the shape the app's Simple XML models read: one root element whose attributes are the
// meta fields (ver, ts, txn, status, errorCode, errorMessage) and the reply's plain values, with
// one child element per object of the reply (e.g. kycData), its values as attributes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class XmlReply {

    private XmlReply() {
    }

    static byte[] render(String path, JsonObject reply) {
        JsonObject root = reply.getAsJsonObject("meta").deepCopy();
        for (String k : new String[]{"errorCode", "errorMessage"}) {
            if (!root.has(k)) {
                root.addProperty(k, "");
            }
        }
        StringBuilder children = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : reply.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                root.add(e.getKey(), e.getValue());
            } else if (e.getValue().isJsonObject() && !e.getKey().equals("meta")) {
                element(children, e.getKey(), e.getValue().getAsJsonObject(), "");
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        element(xml, path.substring(path.lastIndexOf('/') + 1) + "Response", root, children.toString());
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void element(StringBuilder xml, String name, JsonObject attributes, String children) {
        xml.append('<').append(name);
        for (Map.Entry<String, JsonElement> a : attributes.entrySet()) {
            if (a.getValue().isJsonPrimitive()) {
                xml.append(' ').append(a.getKey()).append("=\"").append(a.getValue().getAsString().replace("&", "&amp;")
                        .replace("<", "&lt;").replace("\"", "&quot;")).append('"');
            }
        }
        xml.append('>').append(children).append("</").append(name).append('>');
    }
}

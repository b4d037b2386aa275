// Stand-in for UIDAI (can't be had): opens an Aadhaar OTP authentication's Skey, Data and Hmac
// blocks as UIDAI would (session key by RSA with the stand-in's private key in uidai.p12, whose
// certificates the app ships in its assets; PID and its hash by AES-256-GCM, IV and AAD from the
// timestamp). Used by the endpoints that check an Aadhaar OTP sent inside a PID block.
package stubserver;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Element;

final class UidaiPid {

    /** The length of the PID timestamp (yyyy-MM-dd'T'HH:mm:ss) that leads the encrypted PID. */
    private static final int TS_LENGTH = 19;

    private UidaiPid() {
    }

    /** Opens the base64 Skey, Data and Hmac blocks sent to the env's UIDAI; the otp of the PID block's Pv. */
    static String otp(String env, String sKeyBase64, String dataBase64, String hmacBase64) {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stubserver.dir", "stubs/server")).resolve("uidai.p12"))) {
                keys.load(in, "changeit".toCharArray());
            }
            String alias = env.equals("prod") ? "production" : "pre-production";
            Element skey = parse(block(sKeyBase64));
            SimpleDateFormat expiry = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            expiry.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            if (!skey.getAttribute("ci").equals(expiry.format(((X509Certificate) keys.getCertificate(alias)).getNotAfter()))) {
                throw new ApiError("EMP-235", "The session key is not for UIDAI's current certificate");
            }
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, (PrivateKey) keys.getKey(alias, "changeit".toCharArray()));
            byte[] sessionKey = rsa.doFinal(Base64.getMimeDecoder().decode(skey.getTextContent().trim()));
            byte[] data = Base64.getMimeDecoder().decode(parse(block(dataBase64)).getTextContent().trim());
            String ts = new String(data, 0, TS_LENGTH, StandardCharsets.UTF_8);
            byte[] pid = gcm(sessionKey, ts, Arrays.copyOfRange(data, TS_LENGTH, data.length));
            byte[] hash = gcm(sessionKey, ts, Base64.getMimeDecoder().decode(parse(block(hmacBase64)).getTextContent().trim()));
            if (!Arrays.equals(hash, MessageDigest.getInstance("SHA-256").digest(pid))) {
                throw new ApiError("EMP-236", "The PID block does not match its hash");
            }
            Element pidBlock = parse(new String(pid, StandardCharsets.UTF_8));
            Element pv = (Element) pidBlock.getElementsByTagName("Pv").item(0);
            if (!ts.equals(pidBlock.getAttribute("ts")) || pv == null) {
                throw new ApiError("EMP-236", "The PID block cannot be read");
            }
            return pv.getAttribute("otp");
        } catch (ApiError e) {
            throw e;
        } catch (Exception e) {
            throw new ApiError("EMP-236", "The PID block cannot be read");
        }
    }

    private static String block(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static byte[] gcm(byte[] key, String ts, byte[] sealed) throws Exception {
        byte[] tsBytes = ts.getBytes(StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Arrays.copyOfRange(tsBytes, tsBytes.length - 12, tsBytes.length)));
        aes.updateAAD(Arrays.copyOfRange(tsBytes, tsBytes.length - 16, tsBytes.length));
        return aes.doFinal(sealed);
    }

    private static Element parse(String xml) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }
}

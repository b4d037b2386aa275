package com.dalvetix.empartner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.BuildConfig;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.Gson;

import org.w3c.dom.Document;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class Helper {

    //== request code of the Aadhaar consent screen, shared by the three screens that open it ==//
    public static final int LAUNCH_AADHAAR_CONSENT = 4001;

    //== shown before every amount; callers strip these four characters ("Rs. ") to read it back ==//
    private static final String PRICE_SYMBOL = "Rs. ";

    //== app keys live in their own private preferences file, one base64 AES key per alias ==//
    private static final String KEY_STORE_PREFS = "emPartnerKeyStore";
    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    //== prefs keys that belong to a logged-in session; the environment keys survive a logout ==//
    private static final String[] SESSION_KEYS = {"__ACCESSTOKEN__", "__DPID__", "__DSCID__", "__PARTNERNAME__",
            "__MOBILENUMBER__", "__PIN__", "__FINGERPRINTENABLED__", "__ISHIGHSECURITYENABLED__",
            "__ISCONVERTEDTOSTOCKMODEL__", "__ISADDCREDITSENABLED__", "__ISDIRECTPURCHASEENABLED__",
            "__ISPKAVAILABLE__", "__ISPARTNERUSER__", "__PARTNERMODELTYPE__", "__TOKENDELIVERYADDRESS__"};

    //== serializes an XML request document to its string form ==//
    public static String convertDocumentToString(Document document) throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(writer));
        return writer.toString();
    }

    // ---------------------------------------------------------------- keys and encryption

    //== makes the alias's AES-256 key once and keeps it in the app's private preferences ==//
    public static void generateAppKeystore(String alias, Context context) {
        PrefUtils.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        getAppKey(alias);
    }

    private static synchronized SecretKey getAppKey(String alias) {
        SecretKey key;
        SharedPreferences store = PrefUtils.appContext.getSharedPreferences(KEY_STORE_PREFS, Context.MODE_PRIVATE);
        String stored = store.getString(alias, null);
        try {
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                store.edit().putString(alias, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            } else {
                key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return key;
    }

    //== the key shared with the server for values sent encrypted (OTPs): SHA-256 of the pass phrase ==//
    private static SecretKey getServerKey() {
        try {
            return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(BuildConfig.PASS_PHRASE.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    //== base64(IV || AES-GCM ciphertext) ==//
    private static String seal(SecretKey key, String plainText) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    //== stores a value for this app: encrypted with the alias's key (null stays null) ==//
    public static String encrypt(String alias, String plainText) {
        if (plainText == null) {
            return null;
        }
        return seal(getAppKey(alias), plainText);
    }

    //== reads a stored value back: null stays null, "" stays "", anything that does not open is null ==//
    public static String decrypt(String alias, String encryptedText) {
        if (encryptedText == null) {
            return null;
        }
        if (encryptedText.isEmpty()) {
            return "";
        }
        try {
            byte[] data = Base64.decode(encryptedText, Base64.NO_WRAP);
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getAppKey(alias), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    //== encrypts a value for the server (OTPs) with the key derived from BuildConfig.PASS_PHRASE ==//
    public static String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        return seal(getServerKey(), plainText);
    }

    //== lowercase hex SHA-256 of the UTF-8 bytes ==//
    public static String sha256hash(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    // ---------------------------------------------------------------- environment and session

    public static void enableProductionEnv(Context context) {
        saveEnvironment(context, BuildConfig.PROD_API_URL, "1", BuildConfig.PROD_CLIENT_APP_CODE, BuildConfig.PROD_CLIENT_ACCESS_KEY);
    }

    public static void enableUATEnv(Context context) {
        saveEnvironment(context, BuildConfig.UAT_API_URL, "2", BuildConfig.UAT_CLIENT_APP_CODE, BuildConfig.UAT_CLIENT_ACCESS_KEY);
    }

    public static void enableQAEnv(Context context) {
        saveEnvironment(context, BuildConfig.QA_API_URL, "3", BuildConfig.QA_CLIENT_APP_CODE, BuildConfig.QA_CLIENT_ACCESS_KEY);
    }

    //== URL and type in plain text; client code and access key encrypted under the package name ==//
    private static void saveEnvironment(Context context, String apiUrl, String type, String clientAppCode, String clientAccessKey) {
        generateAppKeystore(context.getPackageName(), context);
        PrefUtils.saveDataToPrefs(context, "__APIURL__", apiUrl);
        PrefUtils.saveDataToPrefs(context, "__APIURLTYPE__", type);
        PrefUtils.saveDataToPrefs(context, "__CLIENTAPPCODE__", encrypt(context.getPackageName(), clientAppCode));
        PrefUtils.saveDataToPrefs(context, "__CLIENTACCESSKEY__", encrypt(context.getPackageName(), clientAccessKey));
    }

    //== drops the session's keys and marks the user logged out; the environment stays selected ==//
    public static void clearSavedData(Context context) {
        SharedPreferences.Editor editor = PrefUtils.getPrefs(context).edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.putString("__ISUSERLOGGEDIN__", "0");
        editor.apply();
    }

    //== clears the session and opens login as a new task ==//
    public static void doLocalUserLogout(Context context) {
        clearSavedData(context);
        Intent intent = new Intent(context, LoginV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    //== logout on a rejected session: clears it, optionally tells the user, opens login, closes the screen ==//
    public static void logoutUser(Activity activity, Context context, boolean showSessionExpiredMsg) {
        clearSavedData(context);
        if (showSessionExpiredMsg) {
            showDarkToastMsg(context, "Your session has expired. Please login again.");
        }
        Intent intent = new Intent(context, LoginV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (activity != null) {
            activity.finish();
        }
    }

    // ---------------------------------------------------------------- request meta

    //== clientToken = sha256hash(accessKey + ts + txn), with the same ts and txn that are sent ==//
    public static MetaPreLoginRequest getMetaPreLoginRequest(Context context) {
        String ts = getCurrentDateTimeISOFormat();
        String txn = getCurrentDateTimeISOFormatForTxn();
        String packageName = context.getPackageName();
        String clientCode = decrypt(packageName, PrefUtils.getDataFromPrefs(context, "__CLIENTAPPCODE__"));
        String accessKey = decrypt(packageName, PrefUtils.getDataFromPrefs(context, "__CLIENTACCESSKEY__"));
        return new MetaPreLoginRequest("1.0", clientCode, sha256hash(accessKey + ts + txn), txn, ts);
    }

    public static MetaPostLoginRequest getMetaPostLoginRequest(Context context) {
        String ts = getCurrentDateTimeISOFormat();
        String txn = getCurrentDateTimeISOFormatForTxn();
        String packageName = context.getPackageName();
        String clientCode = decrypt(packageName, PrefUtils.getDataFromPrefs(context, "__CLIENTAPPCODE__"));
        String accessKey = decrypt(packageName, PrefUtils.getDataFromPrefs(context, "__CLIENTACCESSKEY__"));
        String accessToken = decrypt(packageName, PrefUtils.getDataFromPrefs(context, "__ACCESSTOKEN__"));
        return new MetaPostLoginRequest("1.0", clientCode, sha256hash(accessKey + ts + txn), txn, accessToken, ts);
    }

    public static String generateJsonString(Object request) {
        return new Gson().toJson(request);
    }

    public static String getCurrentDateTimeISOFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getCurrentDateTimeISOFormatForTxn() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    public static String generateTransactionID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    } else if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception ignored) {
            // no address found
        }
        return "";
    }

    // ---------------------------------------------------------------- amounts and taxes

    public static double getCGST(long amount, long ratePercent) {
        return round2(amount * ratePercent / 100.0);
    }

    public static double getSGST(long amount, long ratePercent) {
        return round2(amount * ratePercent / 100.0);
    }

    public static double getIGST(long amount, long ratePercent) {
        return round2(amount * ratePercent / 100.0);
    }

    //== price + taxes + service charge, rounded to a whole amount ==//
    public static long getTotal(long price, double igst, double cgst, double sgst, long serviceCharge) {
        return Math.round(price + igst + cgst + sgst + serviceCharge);
    }

    //== numeric text to a double: "" or null is 0, everything but digits, '.' and '-' is dropped ==//
    public static double parseStringToDouble(String value) {
        if (value == null) {
            return 0;
        }
        String cleaned = value.replaceAll("[^0-9.-]", "");
        return cleaned.isEmpty() ? 0 : Double.parseDouble(cleaned);
    }

    //== the shown amount without its symbol and grouping, to two decimals ==//
    public static double getValueWithoutPriceSymbolWithPrecision(String shownValue, Context context) {
        String value = shownValue.startsWith(PRICE_SYMBOL) ? shownValue.substring(PRICE_SYMBOL.length()) : shownValue;
        return round2(parseStringToDouble(value));
    }

    public static SpannableString getCustomPriceToDisplay(Context context, long price) {
        return bold(PRICE_SYMBOL + format("#,##0", price));
    }

    public static SpannableString getCustomPriceToDisplay(Context context, double price) {
        return bold(PRICE_SYMBOL + format("#,##0.##", price));
    }

    public static SpannableString getCustomPriceToDisplay(Context context, double price, int colorRes) {
        SpannableString spannable = getCustomPriceToDisplay(context, price);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString getCustomPriceToDisplayWithPrecision(Context context, double price) {
        return bold(PRICE_SYMBOL + format("#,##0.00", price));
    }

    public static SpannableString getCustomPriceToDisplayWithoutBold(Context context, long price) {
        return new SpannableString(PRICE_SYMBOL + format("#,##0", price));
    }

    public static SpannableString getCustomPriceForTokenToDisplayWithoutBold(Context context, double price) {
        return new SpannableString(PRICE_SYMBOL + format("#,##0.00", price));
    }

    public static String getPriceWithPrecisionToDisplayWithoutBold(double price) {
        return PRICE_SYMBOL + format("#,##0.00", price);
    }

    public static SpannableString getCustomStringToDisplay(Context context, String text, int colorRes) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString getCustomStringToDisplay(Context context, long count) {
        return bold(format("#,##0", count));
    }

    private static SpannableString bold(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static String format(String pattern, double value) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    //== days from the first date to the second, both in the given format ==//
    public static long calculateDays(String fromDate, String toDate, String format) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        Date from = dateFormat.parse(fromDate);
        Date to = dateFormat.parse(toDate);
        return Math.round((to.getTime() - from.getTime()) / 86400000.0);
    }

    // ---------------------------------------------------------------- masking

    //== "XXXX XXXX 1234" ==//
    public static String getMaskedAadhaarNumber(String aadhaarNumber) {
        String digits = aadhaarNumber.replaceAll("\\s", "");
        if (digits.length() <= 4) {
            return digits;
        }
        return "XXXX XXXX " + digits.substring(digits.length() - 4);
    }

    public static String getMaskedPAN(String pan) {
        return maskAllBut(pan, 0, 4, 'X');
    }

    public static String getMaskedMobileNumber(String mobileNumber) {
        return maskAllBut(mobileNumber, 0, 4, 'X');
    }

    //== keeps the first two characters of the mailbox and the whole domain ==//
    public static String getMaskedEmail(String email) {
        int at = email.indexOf('@');
        if (at < 0) {
            return maskAllBut(email, 2, 0, '*');
        }
        return maskAllBut(email.substring(0, at), 2, 0, '*') + email.substring(at);
    }

    //== each word keeps its first letter: "RAVI KUMAR" gives "R*** K****" ==//
    public static String getMaskedPanName(String name) {
        StringBuilder masked = new StringBuilder();
        boolean wordStart = true;
        for (char c : name.toCharArray()) {
            if (Character.isWhitespace(c)) {
                masked.append(c);
                wordStart = true;
            } else {
                masked.append(wordStart ? c : '*');
                wordStart = false;
            }
        }
        return masked.toString();
    }

    //== letters and digits between the first and the last character become '*' ==//
    public static String maskAlphaNumericChars(String text) {
        StringBuilder masked = new StringBuilder(text);
        for (int i = 1; i < text.length() - 1; i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                masked.setCharAt(i, '*');
            }
        }
        return masked.toString();
    }

    private static String maskAllBut(String text, int keepStart, int keepEnd, char mask) {
        if (text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            masked.append(mask);
        }
        return masked.append(text.substring(text.length() - keepEnd)).toString();
    }

    // ---------------------------------------------------------------- validation

    public static boolean isValidEmail(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    //== person or organisation name: starts with a letter; letters, digits, spaces and . , ' & ( ) - ==//
    public static boolean isValidName(String name) {
        return name != null && name.matches("^[A-Za-z][A-Za-z0-9 .,'&()-]*$");
    }

    public static boolean isValidPanCardNo(String pan) {
        return pan != null && pan.matches("^[A-Z]{5}[0-9]{4}[A-Z]$");
    }

    //== login id: starts with a letter, then letters, digits, '.' or '_' ==//
    public static boolean isValidUsername(String username) {
        return username != null && username.matches("^[A-Za-z][A-Za-z0-9._]*$");
    }

    public static boolean isAlphaNumericString(String text) {
        return text != null && text.matches("^[A-Za-z0-9]+$");
    }

    public static boolean isAlphaNumericWithoutSpecialString(String text) {
        return text != null && text.matches("^[A-Za-z0-9 ]+$");
    }

    public static boolean isContainsOnlyCharString(String text) {
        return text != null && text.matches("^[A-Za-z ]+$");
    }

    //== letters, digits and spaces, with at least one letter ==//
    public static boolean checkIfAlphanumeric(String text) {
        return text != null && text.matches("^[A-Za-z0-9 ]*[A-Za-z][A-Za-z0-9 ]*$");
    }

    //== true when the text is free of special characters (letters, digits and spaces only): its
    //== caller (the offline add-credits bank name) refuses the text when this is false ==//
    public static boolean isFreeOfSpecialCharacters(String text) {
        return text != null && text.matches("^[A-Za-z0-9 ]*$");
    }

    //== a certificate DN value: has a letter or digit, no two special characters in a row, and
    //== does not start or end with a space or special character ==//
    public static boolean validateDNDetailsCharacters(String text) {
        if (text == null || !text.matches(".*[A-Za-z0-9].*")) {
            return false;
        }
        if (!Character.isLetterOrDigit(text.charAt(0)) || !(Character.isLetterOrDigit(text.charAt(text.length() - 1)) || text.endsWith("."))) {
            return false;
        }
        return !text.matches(".*[^A-Za-z0-9 ]{2,}.*");
    }

    //== "1|message" when the GSTIN is well formed, of the given state and its check digit holds, else "2|message" ==//
    public static String validateGSTINNumber(String gstin, String stateCode) {
        String value = gstin.trim().toUpperCase(Locale.US);
        if (!value.matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$")) {
            return "2|Please enter a valid GSTIN.";
        }
        if (stateCode != null && stateCode.matches("^[0-9]{1,2}$")
                && Integer.parseInt(stateCode) != Integer.parseInt(value.substring(0, 2))) {
            return "2|GSTIN does not belong to the selected state.";
        }
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int product = chars.indexOf(value.charAt(i)) * (i % 2 == 0 ? 1 : 2);
            sum += product / 36 + product % 36;
        }
        if (chars.charAt((36 - sum % 36) % 36) != value.charAt(14)) {
            return "2|Please enter a valid GSTIN.";
        }
        return "1|Valid GSTIN";
    }

    // ---------------------------------------------------------------- files

    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = context.getFilesDir();
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("Cannot create " + storageDir);
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    //== scales the image to at most 1280 px on its long side, saves it as JPEG in the cache and returns that path ==//
    public static String compressImage(Context context, String filePath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= 1280) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + filePath);
        }
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        return out.getAbsolutePath();
    }

    //== base64 of the file's bytes ==//
    public static String convertToBase64(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            return base64Encode(getBytes(in));
        }
    }

    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = inputStream.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }

    //== copies the Uri's content into the external cache; extension is "zip" or a MIME type; "" on failure ==//
    public static String copyToCache(Context context, Uri uri, String extension) {
        String ext = extension == null ? "" : extension;
        if (ext.contains("/")) {
            String mapped = MimeTypeMap.getSingleton().getExtensionFromMimeType(ext);
            ext = mapped != null ? mapped : ext.substring(ext.lastIndexOf('/') + 1);
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, "doc_" + System.currentTimeMillis() + (ext.isEmpty() ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            os.write(getBytes(in));
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    //== deletes the files inside the folder, the folder itself stays ==//
    public static void clearTempFiles(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearTempFiles(file);
            }
            file.delete();
        }
    }

    public static String getSelectedFileName(Uri uri, Context context) {
        return FileUtils.getFileName(context, uri);
    }

    public static String getMimeType(Context context, Uri uri) {
        return FileUtils.getMimeType(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return FileUtils.getPath(context, uri);
    }

    // ---------------------------------------------------------------- views

    public static void toggleVisibility(boolean isVisible, View view) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //== position of the first item whose text equals the value, ignoring case; 0 when absent ==//
    public static int getIndex(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equalsIgnoreCase(value)) {
                return i;
            }
        }
        return 0;
    }

    //== gives a ListView inside a scrolling parent the full height of its rows ==//
    public static void fitListViewHeightToRows(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static Typeface getSemiBoldFontType(Context context) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold);
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception ignored) {
            // a missing font falls back to the bold system face
        }
        return Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }

    //== short toast in the app's dark style ==//
    public static void showDarkToastMsg(Context context, String message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.component_dark_toast_msg, null);
        AppCompatTextView text = layout.findViewById(R.id.tv_toast_msg);
        text.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public static void showAlertDialog(Context context, String message) {
        showMessageDialog(context, message, "OK");
    }

    public static void showInformationDialog(Context context, String message) {
        showMessageDialog(context, message, "Got it");
    }

    //== the low-balance notice of the payment screens ==//
    public static void showAlertDialogDesigned(Context context) {
        showMessageDialog(context, "Your account balance is not sufficient for this payment. Please add credits to continue.", "OK");
    }

    private static void showMessageDialog(Context context, String message, String button) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alert_message, null);
        AppCompatTextView text = view.findViewById(R.id.tv_alert_msg);
        text.setText(message);
        new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}

package com.dalvetix.empartner.utils;

import android.content.Context;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.GCMModeCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Encryption of the Aadhaar authentication request (UIDAI Auth API 2.x). The PID block is
 * encrypted with a fresh AES-256 session key in GCM mode, whose IV and AAD are the last 12 and 16
 * bytes of the request timestamp; the session key itself is encrypted with RSA/ECB/PKCS1 under the
 * public key of the UIDAI certificate that the app ships in its assets.
 */
public final class AadhaarUtilities {

    private static final TimeZone IST = TimeZone.getTimeZone("Asia/Kolkata");
    private static final int GCM_TAG_BITS = 128;
    private static final int IV_SIZE = 12;
    private static final int AAD_SIZE = 16;

    private AadhaarUtilities() {
    }

    /**
     * Current time in IST as yyyy-MM-dd'T'HH:mm:ss, the form of the Pid ts attribute.
     */
    public static String getIsoDateIst() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(IST);
        return format.format(new Date());
    }

    /**
     * The Skey ci attribute: the expiry date (yyyyMMdd) of the certificate in the assets.
     */
    public static String getExpiryDate(Context context, String certificateFileName) throws IOException, GeneralSecurityException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        format.setTimeZone(IST);
        return format.format(readCertificate(context, certificateFileName).getNotAfter());
    }

    /**
     * A new random AES-256 session key.
     */
    public static byte[] generateSessionKey() throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256);
        return keyGenerator.generateKey().getEncoded();
    }

    /**
     * Encrypts data (the session key) with RSA/ECB/PKCS1Padding under the certificate's public key.
     */
    public static byte[] encryptUsingPublicKey(byte[] data, Context context, String certificateFileName) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, readCertificate(context, certificateFileName).getPublicKey());
        return cipher.doFinal(data);
    }

    /**
     * Encrypts the PID block with the session key; the result is the ts bytes followed by the GCM
     * cipher text and tag, so the receiver can derive the same IV and AAD.
     */
    public static byte[] encryptAadhaar(byte[] pidBytes, byte[] sessionKey, String ts) throws InvalidCipherTextException {
        byte[] tsBytes = ts.getBytes(StandardCharsets.UTF_8);
        byte[] cipherText = encryptDecryptUsingSessionKey(true, sessionKey, generateIv(ts), generateAad(ts), pidBytes);
        byte[] result = new byte[tsBytes.length + cipherText.length];
        System.arraycopy(tsBytes, 0, result, 0, tsBytes.length);
        System.arraycopy(cipherText, 0, result, tsBytes.length, cipherText.length);
        return result;
    }

    public static byte[] generateSha256Hash(byte[] data) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    /**
     * GCM IV: the last 12 bytes of the timestamp.
     */
    public static byte[] generateIv(String ts) {
        byte[] tsBytes = ts.getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOfRange(tsBytes, tsBytes.length - IV_SIZE, tsBytes.length);
    }

    /**
     * GCM additional authenticated data: the last 16 bytes of the timestamp.
     */
    public static byte[] generateAad(String ts) {
        byte[] tsBytes = ts.getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOfRange(tsBytes, tsBytes.length - AAD_SIZE, tsBytes.length);
    }

    /**
     * AES-256/GCM with a 128-bit tag: encrypts when encrypt is true (output is cipher text plus
     * tag), otherwise decrypts and verifies the tag.
     */
    public static byte[] encryptDecryptUsingSessionKey(boolean encrypt, byte[] sessionKey, byte[] iv, byte[] aad, byte[] data) throws InvalidCipherTextException {
        GCMModeCipher cipher = GCMBlockCipher.newInstance(AESEngine.newInstance());
        cipher.init(encrypt, new AEADParameters(new KeyParameter(sessionKey), GCM_TAG_BITS, iv, aad));
        byte[] output = new byte[cipher.getOutputSize(data.length)];
        int length = cipher.processBytes(data, 0, data.length, output, 0);
        length += cipher.doFinal(output, length);
        return length == output.length ? output : Arrays.copyOf(output, length);
    }

    private static X509Certificate readCertificate(Context context, String certificateFileName) throws IOException, GeneralSecurityException {
        try (InputStream inputStream = context.getAssets().open(certificateFileName)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
        }
    }
}

/*
 * Builds the Authorization header for a TC3-HMAC-SHA256 signed JSON POST to the moderation host.
 * signStr turns the timestamp into a UTC day and hashes the payload into a canonical request. It
 * hashes that request into the string to sign, derives a signing key by chaining HMACs over the
 * day, the service and "tc3_request", and signs with that key. hmac, sha256Hex and hex are the
 * primitives underneath, and no state is kept between calls.
 */
package com.ixleno.original.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs Tencent Cloud API calls (TC3-HMAC-SHA256) for the text moderation service. */
public class TencentUtils {
    private static final String SECRET_ID = "YOUR_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String SERVICE = "tms";
    private static final String HOST = "tms.tencentcloudapi.com";

    /** The Authorization header of a JSON POST to the moderation host made at timestamp (seconds). */
    public static String signStr(String timestamp, String payload) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Seconds become milliseconds for Date, and the day is formatted in UTC, so it does
            // not depend on the device's time zone; a non-numeric timestamp throws here and ends
            // in the catch.
            String date = format.format(new Date(Long.parseLong(timestamp) * 1000));
            // Method, path "/", empty query, the two headers each ending in a newline, a blank
            // line, the signed header list, then the payload hash; the request sent must carry
            // exactly these header values, and the list must match SignedHeaders in the returned
            // header.
            String canonicalRequest = "POST\n/\n\ncontent-type:application/json\nhost:" + HOST + "\n\ncontent-type;host\n" + sha256Hex(payload);
            String scope = date + "/" + SERVICE + "/tc3_request";
            String stringToSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + scope + "\n" + sha256Hex(canonicalRequest);
            // The key chain runs in a fixed order: "TC3"+key over the day, then the service, then
            // "tc3_request"; swapping any step gives a different signing key.
            byte[] secretDate = hmac(("TC3" + SECRET_KEY).getBytes(StandardCharsets.UTF_8), date);
            byte[] secretSigning = hmac(hmac(secretDate, SERVICE), "tc3_request");
            String signature = hex(hmac(secretSigning, stringToSign));
            return "TC3-HMAC-SHA256 Credential=" + SECRET_ID + "/" + scope + ", SignedHeaders=content-type;host, Signature=" + signature;
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception, so callers must treat ""
            // as no header.
            return "";
        }
    }

    private static byte[] hmac(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // The mask drops the sign so each byte becomes two lowercase hex digits, e.g. byte -1
        // gives "ff", not "ffffffff".
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }
}

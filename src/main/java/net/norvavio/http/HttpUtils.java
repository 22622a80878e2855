/*
 * Provides static helpers for building requests. They compose a user-agent string from device and
 * package data, create header maps with case-insensitive names, and gzip request bodies. They also
 * replace characters outside an allowed set with underscores.
 */
package net.norvavio.http;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.platform.DeviceIdentity;

import platform.Context2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public abstract class HttpUtils {
    /**
     * Each character that is neither a word character nor in the listed punctuation becomes "_".
     * For example, "Pixel 7" becomes "Pixel_7", because a space is not in the set.
     */
    public static final Pattern sanitizePattern = Pattern.compile("[^\\w\"'\\-+=!?_.,*&$#@|{}()\\[\\]<>;`~%^/\\\\]");
    public static final Pattern separatorPattern = Pattern.compile("[;,/]");

    public static String buildUserAgent(Context2 context2, String partner, String partnerVersion) {
        new DeviceIdentity(context2);
        PackageInfo packageInfo = runtime.PackageLookups.getPackageInfo(context2.context, android.content.pm.PackageManager.GET_PERMISSIONS);
        // The string is a leading 1 followed by nine semicolon-separated fields. The SoC model
        // field is empty below Android 12 (API 31), because Build.SOC_MODEL is not available
        // there.
        return String.format("1;%s;%s;%s;%s;%s;%s;%s;%s;%s", sanitize(partner), sanitize(partnerVersion), sanitize("android"), sanitize(String.valueOf(Build.VERSION.RELEASE)), sanitize(Build.MANUFACTURER), sanitize(Build.MODEL), sanitize(packageInfo.packageName), sanitize(packageInfo.versionName), sanitize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Build.SOC_MODEL : ""));
    }

    public static TreeMap newHeaderMap() {
        // Names compare without regard to case, so "Content-Type" and "content-type" share one
        // entry.
        return new TreeMap(String.CASE_INSENSITIVE_ORDER);
    }

    public static byte[] gzip(byte[] bArr) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(bArr);
        // Closing the gzip stream writes the gzip trailer, so the byte array must be taken only
        // after this close.
        gZIPOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public static String sanitize(String str) {
            if (str == null) {
                str = "";
            } else {
                str = str.trim();
            }
        return str != null ? sanitizePattern.matcher(str).replaceAll("_") : "";
    }

    public static String sanitizeSeparators(String str) {
        String replaceAll = separatorPattern.matcher(sanitize(str)).replaceAll("_");
        // This also replaces ';', ',' and '/', and maps an empty result to "_". For example, null
        // and "   " both become "_", while "a/b" becomes "a_b".
        return (replaceAll == null || replaceAll.isEmpty()) ? "_" : replaceAll;
    }
}

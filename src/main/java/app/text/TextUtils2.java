/*
 * Static string helpers: date reformatting to day/month/year with time, null-or-empty fallbacks,
 * raising the number after the last dot, a password strength check, and stripping a fixed set of
 * separator characters. Each method stands alone; no state is shared beyond the constant and the
 * pattern compiled in the static block.
 */
package app.text;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.wifi.WifiUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextUtils2 {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        // The compiled pattern is not stored anywhere.
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("\\p{InCombiningDiacriticalMarks}+"), "compile(...)");
    }

    public static final String formatIsoDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The 'Z' is matched as a literal letter, not a zone, so the time is read and written in
        // the default time zone without shifting; new formatter instances per call are not shared
        // between threads.
        DateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        DateFormat out = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        try {
            return out.format(iso.parse(str));
        } catch (ParseException e) {
            // Unparseable input is logged and returned unchanged, so callers get the raw text
            // instead of an exception.
            e.printStackTrace();
            return str;
        }
    }

    public static final String formatTimestamp(String input) {
        try {
            // Keeps text up to the first dot, then at most three characters after it, trimming a
            // longer fraction to milliseconds, e.g. "...:07.123456" gives "...:07.123"; with no
            // dot both sides fall back to the whole input.
            String dateStr = WifiUtils.concatThree(
                    StringsKt.substringBefore(input, ".", input),
                    ".",
                    StringsKt.take(StringsKt.substringAfter(input, ".", input), 3));
            DateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            DateFormat outFmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
            return StringFormat.concat(outFmt.format(inFmt.parse(dateStr)), " ");
        } catch (Throwable thrown) {
            // Any failure, including the checked ParseException, leaves through rethrow as the
            // original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns str when non-null and non-empty, otherwise str2; a null str2 throws
     * NullPointerException from the parameter check.
     */
    public static final String orDefault(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "default");
        if (str != null) {
            try {
                if (str.length() != 0) {
                    return str;
                }
            } catch (Exception unused) {
            }
        }
        return str2;
    }

    public static final String addToLastSegment(int increment, String str) {
        // A null input yields no segments and the method returns ""; split keeps empty segments,
        // so "a." ends in an empty last segment.
        List<String> segments = str != null ? StringsKt.split(str, new String[]{"."}, false, 0) : null;
        String result = "";
        if (segments != null) {
            int index = 0;
            for (Object obj : segments) {
                int i = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String segment = (String) obj;
                // Only the last segment changes: it is parsed and increment added, e.g. "a.b.9"
                // with 1 gives "a.b.10"; no upper bound applies, and values near Integer.MAX_VALUE
                // wrap around.
                if (index == segments.size() - 1) {
                    try {
                        result = result + (Integer.parseInt(segment) + increment);
                    } catch (Exception unused) {
                        // A non-numeric last segment is copied as it is, so "a.b" with any
                        // increment stays "a.b".
                        result = result + segment;
                    }
                } else {
                    result = result + segment + ".";
                }
                index = i;
            }
        }
        return result;
    }

    /**
     * Exact, case-sensitive match, so "b2c" gives false.
     */
    public static final boolean isB2c(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return Intrinsics.areEqual(str, "B2C");
    }

    public static final boolean isValidPassword(String password) {
        // Text made only of ASCII letters, digits and spaces fails at once; a null password
        // becomes "null" through String.valueOf and fails here too.
        if (Pattern.compile("[A-Za-z0-9 ]*").matcher(String.valueOf(password)).matches()) {
            return false;
        }
        String valueOf = String.valueOf(password);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = valueOf.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Text unchanged by lowercasing has no uppercase letter; the next test likewise rejects
        // text with no lowercase letter.
        if (Intrinsics.areEqual(valueOf, lowerCase)) {
            return false;
        }
        String valueOf2 = String.valueOf(password);
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
        String upperCase = valueOf2.toUpperCase(locale2);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (Intrinsics.areEqual(valueOf2, upperCase)) {
            return false;
        }
        String valueOf3 = String.valueOf(password);
        // One character from this ASCII punctuation set and one digit are also required, e.g.
        // "Abcdef1!" passes while "Abcdef!!" fails for lack of a digit.
        Pattern compile = Pattern.compile("[!\"#$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (!compile.matcher(valueOf3).find()) {
            return false;
        }
        String valueOf4 = String.valueOf(password);
        Pattern compile2 = Pattern.compile("[0-9]");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        return compile2.matcher(valueOf4).find();
    }

    public static final String orDash(String str) {
        if (str == null || str.length() == 0) {
            return "---";
        }
        return str;
    }

    /**
     * Removes every '.', '-', '/', '(', ' ', ':' and ')' one class at a time; no removal creates
     * another, so order does not affect the result, e.g. "a.b-c/d (e):f" becomes "abcdef".
     */
    public static final String stripFormatting(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Pattern compile = Pattern.compile("[.]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String strReplaceAll = compile.matcher(str).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        Pattern compile2 = Pattern.compile("[-]");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        String strReplaceAll2 = compile2.matcher(strReplaceAll).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
        Pattern compile3 = Pattern.compile("[/]");
        Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
        String strReplaceAll3 = compile3.matcher(strReplaceAll2).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll3, "replaceAll(...)");
        Pattern compile4 = Pattern.compile("[(]");
        Intrinsics.checkNotNullExpressionValue(compile4, "compile(...)");
        String strReplaceAll4 = compile4.matcher(strReplaceAll3).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll4, "replaceAll(...)");
        Pattern compile5 = Pattern.compile("[ ]");
        Intrinsics.checkNotNullExpressionValue(compile5, "compile(...)");
        String strReplaceAll5 = compile5.matcher(strReplaceAll4).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll5, "replaceAll(...)");
        Pattern compile6 = Pattern.compile("[:]");
        Intrinsics.checkNotNullExpressionValue(compile6, "compile(...)");
        String strReplaceAll6 = compile6.matcher(strReplaceAll5).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll6, "replaceAll(...)");
        Pattern compile7 = Pattern.compile("[)]");
        Intrinsics.checkNotNullExpressionValue(compile7, "compile(...)");
        String strReplaceAll7 = compile7.matcher(strReplaceAll6).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll7, "replaceAll(...)");
        return StringsKt.replace(strReplaceAll7, " ", "", false);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...), and nothing is ever returned.
        throw (T) thrown;
    }

    /** The text shown for a field of the specification screens: the value, or "---" when it is missing. */
    public static final String format(String str) {
        return orDash(str);
    }
}

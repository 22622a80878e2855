package app.time2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Small statics that several screens share.
 */
public final class AttributeReader {

    private AttributeReader() {
    }

    /** Puts text on the phone's clipboard as plain text, so the technician can paste it elsewhere. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The same copy, under the name the IP Light certification screen's copy button calls. */
    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }
}

package app.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text of the status rows.
 */
public final class StatusRowDates {
    private StatusRowDates() {
    }

    /** A local time saved as "yyyy-MM-dd'T'HH:mm:ss", as the row shows it ("dd/MM/yyyy HH:mm"); other text as is. */
    public static String format(Object savedText) {
        String text = String.valueOf(savedText);
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}

package app.text;

/**
 * Texts of the Wi-Fi host list.
 */
public final class HostListTexts {
    private HostListTexts() {
    }

    /** The label beside the repeater icon of a host that is not on the HGU: its access point's index. */
    public static String formatMacIndex(String index) {
        return "Repetidor " + index;
    }
}

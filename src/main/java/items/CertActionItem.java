package items;

/** One option of a pick list: the text shown and the value it stands for. */
public final class CertActionItem {
    public final String label;
    public final String value;

    public CertActionItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}

package positioning;

/**
 * The dictionary types a positioning tile may carry: each has the code it is stored under and the
 * bits per entry of its index. The project's code names none of them (the reader keeps what it
 * parses, and nothing reads it back), so no type is known here and every dictionary of a tile is
 * reported as unknown by the reader.
 */
public enum ChannelType {
    ;

    public final int code;
    public final byte slot;

    ChannelType(int code, byte slot) {
        this.code = code;
        this.slot = slot;
    }
}

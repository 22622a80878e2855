package app.loading;

/**
 * How a StatusChip looks: the approved or disapproved certification state, or plain text.
 */
public enum ChipStyle {
    APPROVED,
    DISAPPROVED,
    TEXT
}

package positioning;

/**
 * Declaration order fixes each constant's ordinal and its compareTo order.
 */
public enum MatchKind { EXACT, ADJACENT, MASKED_UMTS }

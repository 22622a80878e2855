/*
 * Wraps text so it displays correctly inside a left-to-right or right-to-left context using
 * Unicode bidi controls. unicodeWrap asks a heuristic for the text's direction, may add a leading
 * mark, embeds the text when its direction differs from the context's, and then adds a trailing
 * mark. That mark depends on getExitDirection, and the leading one on getEntryDirection. Both scan
 * through BidiState and track embedding levels to find the first or last strong direction. The two
 * shared instances differ only in context direction and both use flags 0x2 with the default
 * heuristic.
 */
package app.shimmer;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    
    /**
     * Bit 0x2 makes unicodeWrap consider a leading mark; without it only the embedding and
     * trailing mark are written.
     */
    private static final int DEFAULT_FLAGS = 0x2;
    private static final ShimmerDelegate DEFAULT_TEXT_DIRECTION_HEURISTIC = PartialCellFilter.DEFAULT_DELEGATE;

    /**
     * Direction results: -1 left-to-right, 1 right-to-left, 0 unknown.
     */
    private static final int DIR_LTR = -1;
    private static final int DIR_RTL = 1;
    private static final int DIR_UNKNOWN = 0;

    public static final BidiFormatter LTR_INSTANCE, RTL_INSTANCE;

    public static final String LRM_STRING, RLM_STRING;

    static {
        // U+200E is the left-to-right mark and U+200F the right-to-left mark.
        LRM_STRING = Character.toString('\u200E');
        RLM_STRING = Character.toString('\u200F');
        LTR_INSTANCE = new BidiFormatter(false, DEFAULT_FLAGS,
                DEFAULT_TEXT_DIRECTION_HEURISTIC);
        RTL_INSTANCE = new BidiFormatter(true, DEFAULT_FLAGS,
                DEFAULT_TEXT_DIRECTION_HEURISTIC);
    }

    public final boolean isRtl;
    public final int flags;
    public final ShimmerDelegate heuristic;

    // Direction of the first strong character, or of the embedding that encloses it.
    public static int getEntryDirection(CharSequence str) {
        final BidiState directionState = new BidiState(str);
        directionState.position = 0;
        // Level of the first character that is neither a bidi control nor a boundary neutral; the
        // scan stops once it becomes non-zero.
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = DIR_UNKNOWN;
        int embeddingLevel = 0;

        while (directionState.position < directionState.length && firstNonEmptyEmbeddingLevel == 0) {
            byte directionality;
            directionState.currentChar = directionState.text.charAt(directionState.position);
            // A surrogate pair is read as one code point, and position moves past both chars.
            if (Character.isHighSurrogate(directionState.currentChar)) {
                int codePoint = Character.codePointAt(directionState.text, directionState.position);
                directionState.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                directionState.position++;
                char current = directionState.currentChar;
                // Chars below U+0700 use BidiState's table; all others ask
                // Character.getDirectionality.
                if (current < '\u0700') {
                    directionality = BidiState.DIRECTIONALITY_TABLE[current];
                } else {
                    directionality = Character.getDirectionality(current);
                }
            }
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    // A strong char outside any embedding is the answer; inside one, its level is
                    // recorded and the scan ends.
                    if (embeddingLevel == 0) {
                        return DIR_LTR;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return DIR_RTL;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = DIR_LTR;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    embeddingLevel++;
                    embeddingLevelDir = DIR_RTL;
                    break;
                // Closing an embedding drops the level and forgets its direction, which may force
                // the backward walk below.
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel--;
                    embeddingLevelDir = DIR_UNKNOWN;
                    break;
                default:
                    // Weak and neutral chars at level 0 leave the value 0, so scanning goes on:
                    // for "1a" the digit is skipped and 'a' returns -1.
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }

        // Empty text, or text with only controls and neutrals outside embeddings, has no entry
        // direction.
        if (firstNonEmptyEmbeddingLevel == 0) {
            return DIR_UNKNOWN;
        }

        // The embedding still open when content was found sets the answer: RLE followed by '1'
        // returns 1.
        if (embeddingLevelDir != DIR_UNKNOWN) {
            return embeddingLevelDir;
        }

        // Walk back to find the embedding that opened the first non-empty level.
        while (directionState.position > 0) {
            // Each step moves position back by one char; for LRE RLE PDF '1' the walk passes the
            // closed RLE and reaches LRE at level 1, returning -1.
            switch (directionState.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel)
                        return DIR_LTR;
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel)
                        return DIR_RTL;
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return DIR_UNKNOWN;
    }

    // Direction of the last strong character, or of the embedding that encloses it.
    public static int getExitDirection(CharSequence str) {
        final BidiState directionState = new BidiState(str);
        // Starts after the last char and walks backward, so a PDF enters an embedding and raises
        // the level.
        directionState.position = directionState.length;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;

        while (directionState.position > 0) {
            switch (directionState.previousDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    // The last strong char outside any embedding decides at once.
                    if (embeddingLevel == 0)
                        return DIR_LTR;
                    // Inside an embedding only the innermost level holding the last content is
                    // kept, and the walk goes on to that level's opener.
                    if (lastNonEmptyEmbeddingLevel == 0)
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0)
                        return DIR_RTL;
                    if (lastNonEmptyEmbeddingLevel == 0)
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // Reaching the opener of the recorded level returns its direction: for 'x' RLE
                    // '1' PDF the walk returns 1 at RLE. An opener met at level 0 before any
                    // content also returns.
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return DIR_LTR;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return DIR_RTL;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }
        // Reached when no strong char or matching opener is found, including on empty text.
        return DIR_UNKNOWN;
    }

    public BidiFormatter(boolean isRtlContext, int flags, ShimmerDelegate heuristic) {
        this.isRtl = isRtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str, ShimmerDelegate heuristic) {
        // Null text gives null, not an empty builder.
        if (str == null)
            return null;
        // A match from the given heuristic over the whole text counts as right-to-left input.
        boolean isInputRtl = heuristic.isMatchAt(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        String mark = "";
        if ((flags & DEFAULT_FLAGS) != 0) {
            boolean dirReset = (isInputRtl ? PartialCellFilter.RTL_FILTER
                    : PartialCellFilter.LTR_FILTER).isMatchAt(str, str.length());
            // In an LTR context LRM is added when dirReset holds or the text starts right-to-left;
            // in an RTL context RLM is added when dirReset is false or the text starts
            // left-to-right.
            result.append(!isRtl && (dirReset || getEntryDirection(str) == DIR_RTL)
                    ? LRM_STRING
                    : isRtl && (!dirReset || getEntryDirection(str) == DIR_LTR) ? RLM_STRING : "");

        }
        // Text whose direction differs from the context is embedded: U+202B (RTL) or U+202A (LTR)
        // before it, U+202C after. RTL text in an LTR formatter becomes U+202B text U+202C.
        if (isInputRtl != isRtl) {
            result.append(isInputRtl ? '\u202B' : '\u202A');
            result.append(str);
            result.append('\u202C');
        } else {
            result.append(str);
        }
        boolean dirReset = (isInputRtl ? PartialCellFilter.RTL_FILTER
                : PartialCellFilter.LTR_FILTER).isMatchAt(str, str.length());
        // Same rule as the leading mark, using the exit direction; when neither branch applies,
        // mark stays empty and nothing is appended.
        if (!isRtl && (dirReset || getExitDirection(str) == DIR_RTL)) {
            mark = LRM_STRING;
        } else if (isRtl && (!dirReset || getExitDirection(str) == DIR_LTR)) {
            mark = RLM_STRING;
        }
        result.append(mark);
        return result;
    }
}

/*
 * Prints a help listing of command-line options. printOptions sorts the options with
 * optionComparator and builds a prefix for each from optPrefix, longPrefix and an "<arg>" marker.
 * It pads every prefix to the widest one and appends the description. It then breaks each line at
 * 74 columns using findWrapPos and rtrim, indenting continuation lines under the description
 * column. The prefixes and newLine are fields that the caller fills in before printing.
 */
package cli;

import beacon.BeaconComparator;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HelpFormatter {
    public BeaconComparator optionComparator;
    public String longPrefix;
    public String optPrefix;
    public String newLine;

    /**
     * Returns a string of the given number of spaces.
     *
     * @param width the required width of the buffer
     */
    public static String createPadding(int width) {
        // A width of 0 gives an empty string, and a negative width makes the StringBuffer
        // constructor throw.
        StringBuffer padding = new StringBuffer(width);
        for (int i = 0; i < width; i++) {
            padding.append(' ');
        }
        return padding.toString();
    }

    /**
     * Find the position where the next line should be wrapped.
     *
     * @param text The text being searched for the wrap position.
     * @return The position where the text should be wrapped, or -1 if it need not be.
     */
    public static int findWrapPos(String text) {
        // The width is fixed at 74. A newline, or failing that a tab, at or before that column
        // wins, and the break falls just after it; otherwise text no longer than 74 needs no
        // break.
        int pos = -1;

        int maxWidth = 74;
        if (((pos = text.indexOf('\n', 0)) != -1) && (pos <= maxWidth)) {
            pos++;
        } else if ((pos = text.indexOf('\t', 0)) == -1 || pos > maxWidth) {
            pos = -1;
        } else {
            pos++;
        }
        if (pos == -1) {
            if (maxWidth >= text.length()) {
                pos = -1;
            } else {
                // Scans back from column 74 for a space, newline or carriage return. For example,
                // 80 characters whose last space before 74 is at index 70 give 70.
                pos = maxWidth;
                char c;
                while ((pos >= 0) && (((c = text.charAt(pos)) != ' ') && (c != '\n') && (c != '\r')))
                    --pos;
                // When no usable break is found before column 74, it looks forward for the first
                // one instead, and returns -1 when the rest of the text has none.
                if (pos <= 0) {
                    pos = maxWidth;
                    while (pos < text.length()) {
                        if (((c = text.charAt(pos)) == ' ')
                                || (c == '\n')
                                || (c == '\r')) {
                            break;
                        }
                        pos++;
                    }
                    if (pos == text.length()) {
                        pos = -1;
                    }
                }
            }
        }
        return pos;
    }

    /** Strips trailing whitespace. */
    public static String rtrim(String s) {
        if ((s == null) || (s.length() == 0)) {
            return s;
        }

        int pos = s.length();

        while ((pos > 0) && Character.isWhitespace(s.charAt(pos - 1))) {
            --pos;
        }

        return s.substring(0, pos);
    }

    public final void printOptions(PrintWriter pw, Options2 options) {
        StringBuffer sb = new StringBuffer();
        String lpad = createPadding(1);
        String dpad = createPadding(3);
        int max = 0;
        List prefixList = new ArrayList();
        List optList = new ArrayList(options.shortOpts.values());

        // Both passes walk this same sorted list, so the prefix at index x in prefixList belongs
        // to the option at that position.
        Collections.sort(optList, optionComparator);

        Iterator it = optList.iterator();

        while (it.hasNext()) {
            AvailableResourceCoroutine option = (AvailableResourceCoroutine) it.next();
            StringBuffer optBuf = new StringBuffer(8);

            if (option.opt == null) {
                // Options with only a long name get three extra spaces where a short name would
                // go.
                optBuf.append(lpad).append("   " + this.longPrefix).append(option.longOpt);
            } else {
                optBuf.append(lpad).append(this.optPrefix).append(option.opt);

                if (option.longOpt != null) {
                    optBuf.append(',').append(this.longPrefix).append(option.longOpt);
                }
            }

            // Any positive argument count, or the value -2, adds one "<arg>" marker.
            if ((option.numberOfArgs > 0) || (option.numberOfArgs == -2)) {
                optBuf.append(" <").append("arg").append(">");
            }

            prefixList.add(optBuf);
            max = (optBuf.length() > max) ? optBuf.length() : max;
        }

        it = optList.iterator();
        int x = 0;
        while (it.hasNext()) {
            AvailableResourceCoroutine option = (AvailableResourceCoroutine) it.next();
            StringBuffer optBuf = new StringBuffer(prefixList.get(x++).toString());

            if (optBuf.length() < max) {
                optBuf.append(createPadding(max - optBuf.length()));
            }

            optBuf.append(dpad);

            // Descriptions start three columns after the widest prefix. Continuation lines are
            // indented to that column, or by a single space when it reaches 74.
            int nextLineTabStop = max + 3;

            if (option.description != null) {
                optBuf.append(option.description);
            }

            String line = optBuf.toString();
            int pos = findWrapPos(line);
            if (pos == -1) {
                sb.append(rtrim(line));
            } else {
                sb.append(rtrim(line.substring(0, pos))).append(newLine);
                int max2 = (nextLineTabStop >= 74) ? 1 : nextLineTabStop;
                StringBuffer padding = new StringBuffer(createPadding(max2));
                while (true) {
                    line = padding + line.substring(pos).trim();
                    pos = findWrapPos(line);
                    if (pos == -1) {
                        sb.append(line);
                        break;
                    } else {
                        // This happens when the only space before column 74 is the last padding
                        // space. For example, with 20 spaces of padding and an 80-character word,
                        // the break would fall at 19 and emit bare padding forever, so the word is
                        // cut at 74 instead.
                        if (line.length() > 74
                                && pos == max2 - 1) {
                            pos = 74;
                        }
                        sb.append(rtrim(line.substring(0, pos))).append(newLine);
                    }
                }
            }

            // Newlines go only between options; pw.println ends the last one.
            if (it.hasNext()) {
                sb.append(newLine);
            }
        }

        pw.println(sb.toString());
    }
}

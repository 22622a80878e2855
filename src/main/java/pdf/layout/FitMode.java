/*
 * PageSizeCalculator branches on ordinal, so constant order matters.
 */
package pdf.layout;

public enum FitMode {
    WIDTH,
    HEIGHT,
    BOTH
}

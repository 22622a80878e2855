/*
 * Finds four corner points of a dark shape in a BitMatrix. It starts from a small box and pushes
 * each side outward until all four sides cross only white pixels, then probes diagonally inward
 * from each box corner for the first set pixel. locateCorners drives the search, using
 * hasBlackInRange to test one box side and findBlackPointOnLine to walk each diagonal. The
 * constructor fields give the starting box and are only read, never changed. When the search
 * fails, including when the box reaches the matrix edge, it throws NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.common.BitMatrix;

/**
 * Class to detect the corners of a putatively rectangular, parallelogram or
 * square element.
 */
public final class CornerDetector {

    /**
     * The matrix every search method reads; declared as Cloneable, a type both BitMatrix and
     * arrays satisfy, and cast to BitMatrix wherever pixels are read.
     */
    public final Cloneable image;
    /**
     * Starting box bounds, inclusive, in matrix coordinates; locateCorners grows local copies, so
     * these keep their constructed values.
     */
    public final int        left;
    /**
     * The BitMatrix constructor sets this from the matrix height and height from the matrix width,
     * so vertical positions such as bottom are compared against width and horizontal ones such as
     * right against height.
     */
    public final int        width;
    public final int        height;
    public final int        right;
    public final int        top;
    public final int        bottom;

    /**
     * Takes the box bounds as given, with no range check; note that bottom comes before top in the
     * parameter list.
     */
    public CornerDetector(int width, int height, int left, int right, int bottom, int top, byte[] data) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
        image = data;
    }

    /**
     * Builds a box reaching initSize / 2 on each side of (x, y); for initSize 10 at (50, 40) the
     * bounds are left 45, right 55, top 35, bottom 45. Throws NotFoundException when any side
     * falls outside the matrix.
     */
    public CornerDetector(BitMatrix image2, int initSize, int x, int y) throws NotFoundException {
        image = image2;
        width = image2.getHeight();
        height = image2.getWidth();
        int halfsize = initSize / 2;
        left = x - halfsize;
        right = x + halfsize;
        top = y - halfsize;
        bottom = y + halfsize;

        if (top < 0 || left < 0 || bottom >= width || right >= height) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public CornerDetector(BitMatrix image2) throws NotFoundException {
        // Starts from a 10-pixel box at the matrix center; for a 100 by 80 matrix that is x
        // 45..55, y 35..45.
        this(image2, 10, image2.getWidth() / 2, image2.getHeight() / 2);
    }

    /**
     * Reports whether any set pixel lies between start and end inclusive, stopping at the first
     * hit; isVertical true walks x along row y = fixed, false walks y along column x = fixed. An
     * empty range (start > end) returns false.
     */
    public final boolean hasBlackInRange(int start, int end, int fixed, boolean isVertical) {
        int i;
        boolean result = false;
        Cloneable matrix = image;
        if (isVertical) {
            i = start;
            while (i <= end) {
                if (((BitMatrix) matrix).get(i, fixed)) {
                    result = true;
                    break;
                } else {
                    i++;
                }
            }
        } else {
            i = start;
            while (i <= end) {
                if (((BitMatrix) matrix).get(fixed, i)) {
                    result = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        return result;
    }

    public final ResultPoint[] locateCorners() throws NotFoundException {
        int right = this.right;
        int left = this.left;
        int top = this.top;
        int bottom = this.bottom;
        // The seen flags record per side whether it has crossed a set pixel yet, and they persist
        // across passes of the outer loop.
        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        boolean seenRight = false;
        boolean seenBottom = false;
        boolean seenLeft = false;
        boolean seenTop = false;

        // Grow the region border by border until all four borders are white
        while (foundOnBorder) {
            // Cleared each pass and set again by any side that moves over a set pixel, so the loop
            // ends only after a full pass in which all four sides were already white.
            foundOnBorder = false;

            boolean rightNotWhite = true;
            // Until this side first meets a set pixel it keeps stepping through white columns;
            // after that it advances only while its column holds a set pixel. If the shape is
            // never reached, the side walks off the matrix.
            while ((rightNotWhite || !seenRight) && right < height) {
                rightNotWhite = hasBlackInRange(top, bottom, right, false);
                if (rightNotWhite) {
                    right++;
                    foundOnBorder = true;
                    seenRight = true;
                } else if (!seenRight) {
                    right++;
                }
            }
            // A side at the matrix edge means the shape cannot be enclosed, so the search gives up
            // and throws below.
            if (right >= height) {
                sizeExceeded = true;
                break;
            }

            boolean bottomNotWhite = true;
            while ((bottomNotWhite || !seenBottom) && bottom < width) {
                // Uses the right bound just updated, so this row spans the widened box; the left
                // and top steps below likewise see each earlier update.
                bottomNotWhite = hasBlackInRange(left, right, bottom, true);
                if (bottomNotWhite) {
                    bottom++;
                    foundOnBorder = true;
                    seenBottom = true;
                } else if (!seenBottom) {
                    bottom++;
                }
            }
            if (bottom >= width) {
                sizeExceeded = true;
                break;
            }

            boolean leftNotWhite = true;
            // The left and top sides move the same way toward lower coordinates, failing once they
            // reach -1.
            while ((leftNotWhite || !seenLeft) && left >= 0) {
                leftNotWhite = hasBlackInRange(top, bottom, left, false);
                if (leftNotWhite) {
                    left--;
                    foundOnBorder = true;
                    seenLeft = true;
                } else if (!seenLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean topNotWhite = true;
            while ((topNotWhite || !seenTop) && top >= 0) {
                topNotWhite = hasBlackInRange(left, right, top, true);
                if (topNotWhite) {
                    top--;
                    foundOnBorder = true;
                    seenTop = true;
                } else if (!seenTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Diagonal probe lengths stay below the box width; when right - left is 1 or less every
        // loop below is skipped and the search throws.
        int maxSize = right - left;
        ResultPoint bl = null;

        // Cuts longer and longer diagonals across the bottom-left corner, from (left, bottom -
        // size) to (left + size, bottom), until one crosses a set pixel; the other three corners
        // use mirrored diagonals.
        for (int size = 1; bl == null && size < maxSize; size++) {
            bl = findBlackPointOnLine(left, bottom - size, left + size, bottom);
        }
        if (bl == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tl = null;

        for (int size = 1; tl == null && size < maxSize; size++) {
            tl = findBlackPointOnLine(left, top + size, left + size, top);
        }
        if (tl == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tr = null;

        for (int size = 1; tr == null && size < maxSize; size++) {
            tr = findBlackPointOnLine(right, top + size, right - size, top);
        }
        if (tr == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint br = null;

        for (int size = 1; br == null && size < maxSize; size++) {
            br = findBlackPointOnLine(right, bottom - size, right - size, bottom);
        }
        if (br == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Picks the offsets by which half of the matrix width holds the bottom-right point; in the
        // else branch each point moves one pixel diagonally toward the inside of the box.
        float cx = br.getX();
        if (cx < height / 2.0f) {
            return new ResultPoint[]{new ResultPoint(tl.getX() - 1f, tl.getY() + 1f),
                    new ResultPoint(bl.getX() + 1f, bl.getY() + 1f), new ResultPoint(tr.getX() - 1f, tr.getY() - 1f),
                    new ResultPoint(br.getX() + 1f, br.getY() - 1f)};
        } else {
            return new ResultPoint[]{new ResultPoint(tl.getX() + 1f, tl.getY() + 1f),
                    new ResultPoint(bl.getX() + 1f, bl.getY() - 1f), new ResultPoint(tr.getX() - 1f, tr.getY() + 1f),
                    new ResultPoint(br.getX() - 1f, br.getY() - 1f)};
        }
    }

    /**
     * Samples round(distance) points from (x, y) toward (wx, wy), one unit apart, and returns the
     * first set pixel, else null. The end point itself is not sampled: a size-1 diagonal has
     * length round(1.414) = 1, so only the start is checked, and a zero length samples nothing.
     */
    public final ResultPoint findBlackPointOnLine(float x, float y, float wx, float wy) {
        float dx;
        float dy;
        int len = MathUtils.round(MathUtils.distance(x, y, wx, wy));
        dx = (wx - x) / (float) len;
        dy = (wy - y) / (float) len;

        for (int i = 0; i < len; i++) {
            int cx = MathUtils.round(x + dx * (float) i);
            int cy = MathUtils.round(y + dy * (float) i);
            BitMatrix bitMatrix = (BitMatrix) image;
            if (bitMatrix.get(cx, cy)) {
                return new ResultPoint(cx, cy);
            }
        }
        return null;

    }

}

/*
 * Two page sizes are scaled into a view so that both share one zoom: the page the fit mode picks
 * is fitted to the view, and its scale is then applied to the other page. Sizes are floored to
 * whole pixels and kept with the scales that produced them.
 */
package pdf.layout;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

public final class PageSizeCalculator {

    public final FitMode mode;
    public final Size viewSize;
    public final boolean scaleToFit;
    public final SizeF firstSize;
    /**
     * Set in WIDTH and BOTH modes; in HEIGHT it keeps its default 0.
     */
    public float firstScale;
    public final SizeF secondSize;
    /**
     * Set in HEIGHT and BOTH modes; in WIDTH it keeps its default 0.
     */
    public float secondScale;

    public PageSizeCalculator(FitMode fitMode, Size firstPage, Size secondPage, Size viewSize, boolean scaleToFit) {
        this.mode = fitMode;
        this.viewSize = viewSize;
        this.scaleToFit = scaleToFit;
        // Ordinal 1 is HEIGHT and 2 is BOTH; anything else takes the width path.
        int ordinal = fitMode.ordinal();
        int viewHeight = viewSize.getHeight();
        if (ordinal != 1) {
            int viewWidth = viewSize.getWidth();
            if (ordinal != 2) {
                // WIDTH
                this.firstSize = fitWidth(firstPage, viewWidth);
                // Example: view width 1080 and a 540x720 first page give 1080x1440 and scale 2, so
                // a 600x400 second page becomes 1200x800.
                firstScale = this.firstSize.getWidth() / (float) firstPage.getWidth();
                this.secondSize = fitWidth(secondPage, secondPage.getWidth() * firstScale);
            } else {
                // BOTH
                float maxHeight = viewHeight;
                SizeF firstFit = fitWithin(firstPage, viewWidth, maxHeight);
                float firstWidth = firstPage.getWidth();
                float scale = firstFit.getWidth() / firstWidth;
                // The second page gets the first page's fitted scale, capped by view height; its
                // height scale then refits the first page, still bounded by the view width.
                this.secondSize = fitWithin(secondPage, secondPage.getWidth() * scale, maxHeight);
                secondScale = this.secondSize.getHeight() / (float) secondPage.getHeight();
                this.firstSize = fitWithin(firstPage, viewWidth, firstPage.getHeight() * secondScale);
                firstScale = this.firstSize.getWidth() / firstWidth;
            }
        } else {
            // HEIGHT
            this.secondSize = fitHeight(secondPage, viewHeight);
            secondScale = this.secondSize.getHeight() / (float) secondPage.getHeight();
            this.firstSize = fitHeight(firstPage, firstPage.getHeight() * secondScale);
        }
    }

    public static SizeF fitWidth(Size size, float maxWidth) {
        float widthHeightRatio = ((float) size.getWidth()) / ((float) size.getHeight());
        return new SizeF(maxWidth, (float) Math.floor(maxWidth / widthHeightRatio));
    }

    public static SizeF fitHeight(Size size, float maxHeight) {
        float width = size.getWidth();
        // Int height over float width is float division. Example: 600x400 at height 800 gives
        // width 1200.
        return new SizeF((float) Math.floor(maxHeight / (size.getHeight() / width)), maxHeight);
    }

    public static SizeF fitWithin(Size size, float maxWidth, float maxHeight) {
        float widthHeightRatio = ((float) size.getWidth()) / ((float) size.getHeight());
        float floor = (float) Math.floor(maxWidth / widthHeightRatio);
        // If the full width would overflow maxHeight, height is capped and width recomputed.
        // Example: 1000x500 in 1080x400 first gives 540 high, so it becomes 800x400.
        if (floor > maxHeight) {
            maxWidth = (float) Math.floor(widthHeightRatio * maxHeight);
            floor = maxHeight;
        }
        return new SizeF(maxWidth, floor);
    }
}

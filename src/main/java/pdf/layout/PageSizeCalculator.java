package pdf.layout;

import com.shockwave.pdfium.util.Size;

public final class PageSizeCalculator {

    public final FitMode mode;
    public final Size viewSize;
    public final boolean scaleToFit;
    public final kg.a_2 firstSize;
    public float firstScale;
    public final kg.a_2 secondSize;
    public float secondScale;

    /**
     * Both pages end up at one shared scale. WIDTH leaves secondScale at 0 and HEIGHT leaves
     * firstScale at 0.
     */
    public PageSizeCalculator(FitMode fitMode, Size firstPage, Size secondPage, Size viewSize, boolean scaleToFit) {
        this.mode = fitMode;
        this.viewSize = viewSize;
        this.scaleToFit = scaleToFit;
        int ordinal = fitMode.ordinal();
        int viewHeight = viewSize.b;
        if (ordinal != 1) {
            int viewWidth = viewSize.a;
            if (ordinal != 2) {
                // WIDTH
                this.firstSize = fitWidth(firstPage, viewWidth);
                // Example: a first page 600 wide in a 1200-wide view gives firstScale 2, so a
                // 500-wide second page gets width 1000.
                firstScale = this.firstSize.a / (float) firstPage.a;
                this.secondSize = fitWidth(secondPage, secondPage.a * firstScale);
            } else {
                // BOTH
                float maxHeight = viewHeight;
                kg.a_2 firstFit = fitWithin(firstPage, viewWidth, maxHeight);
                float firstWidth = firstPage.a;
                // The second page is fitted at the first page's scale, then the first is refitted
                // at the second's height scale so both agree within the view.
                float scale = firstFit.a / firstWidth;
                this.secondSize = fitWithin(secondPage, secondPage.a * scale, maxHeight);
                secondScale = this.secondSize.b / (float) secondPage.b;
                this.firstSize = fitWithin(firstPage, viewWidth, firstPage.b * secondScale);
                firstScale = this.firstSize.a / firstWidth;
            }
        } else {
            // HEIGHT
            this.secondSize = fitHeight(secondPage, viewHeight);
            secondScale = this.secondSize.b / (float) secondPage.b;
            this.firstSize = fitHeight(firstPage, firstPage.b * secondScale);
        }
    }

    public static kg.a_2 fitWidth(Size size, float maxWidth) {
        float widthHeightRatio = ((float) size.a) / ((float) size.b);
        // Height is floored; a 600x800 page at width 300 has ratio 0.75 and height 400.
        return new kg.a_2(maxWidth, (float) Math.floor(maxWidth / widthHeightRatio));
    }

    public static kg.a_2 fitHeight(Size size, float maxHeight) {
        float width = size.a;
        return new kg.a_2((float) Math.floor(maxHeight / (size.b / width)), maxHeight);
    }

    public static kg.a_2 fitWithin(Size size, float maxWidth, float maxHeight) {
        float widthHeightRatio = ((float) size.a) / ((float) size.b);
        float floor = (float) Math.floor(maxWidth / widthHeightRatio);
        // When the page is too tall for maxHeight, width comes from height instead, so 600x800
        // within 600x400 becomes 300x400.
        if (floor > maxHeight) {
            maxWidth = (float) Math.floor(widthHeightRatio * maxHeight);
            floor = maxHeight;
        }
        return new kg.a_2(maxWidth, floor);
    }
}

package app.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

/**
 * The tree's QR corner detector finds the corners of a QR code of a GPON serial made here, and
 * refuses an image with no code in it.
 */
public class CornerDetectorTest {

    @Test
    public void cornersOfAQrCodeBoundTheCode() throws Exception {
        BitMatrix image = new QRCodeWriter().encode("ZTEGC8A1B2C3", BarcodeFormat.QR_CODE, 120, 120);
        int[] box = image.getEnclosingRectangle(); // left, top, width, height of the dark modules

        ResultPoint[] corners = new CornerDetector(image).locateCorners();

        assertEquals(4, corners.length);
        float minX = Float.MAX_VALUE, maxX = -1, minY = Float.MAX_VALUE, maxY = -1;
        for (ResultPoint p : corners) {
            minX = Math.min(minX, p.getX());
            maxX = Math.max(maxX, p.getX());
            minY = Math.min(minY, p.getY());
            maxY = Math.max(maxY, p.getY());
        }
        assertEquals(box[0], minX, 2f);
        assertEquals(box[0] + box[2] - 1, maxX, 2f);
        assertEquals(box[1], minY, 2f);
        assertEquals(box[1] + box[3] - 1, maxY, 2f);
    }

    @Test
    public void blankImageHasNoCode() {
        BitMatrix blank = new BitMatrix(120, 120);
        assertThrows(NotFoundException.class, () -> new CornerDetector(blank).locateCorners());
    }
}

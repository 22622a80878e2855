/*
 * A Paint that clamps every alpha to the range 0..255. Below API 30 it stores that alpha in the
 * top byte of the color instead of calling Paint.setAlpha. The PorterDuff constructor enables
 * anti-aliasing and installs that transfer mode, and text-locale changes are ignored.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import n8.f_2;

public final class CompatPaint extends Paint {

    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode xferMode) {
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(xferMode));
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 the alpha is folded into the color instead.
            int color = getColor();
            int alphaMask = 0xFF << 24;
            PointF origin = f_2.a;
            color &= ~alphaMask;
            // Worked example: 300 becomes 255 and -5 becomes 0. With color 0x80FF0000 and alpha
            // 64, clearing gives 0x00FF0000 and the OR gives 0x40FF0000, so the RGB part is kept.
            alpha = Math.max(0, Math.min(255, alpha));
            color |= alpha << 24;
            setColor(color);
        } else {
            PointF origin = f_2.a;
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // Intentionally a no-op.
    }
}

/*
 * Maps animation progress through a table of evenly spaced sample values: inputs at or beyond the
 * ends clamp to 0 and 1, and other inputs blend the surrounding pair of samples with
 * HashUtils.lerp.
 */
package app.interpolate;

import android.view.animation.Interpolator;

import app.location.HashUtils;

public abstract class ArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Segment index, capped so min + 1 stays in range; with 5 values, step is 0.25, and f 0.6
        // gives segment 2 and fraction 0.4.
        int min = Math.min((int) ((values.length - 1) * f), values.length - 2);
        float step = this.step;
        float start = values[min];
        return HashUtils.lerp(values[min + 1], start, (f - (min * step)) / step, start);
    }
}

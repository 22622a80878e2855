/*
 * Immutable pair of floats giving an arc's start angle and sweep angle, with value-based equality,
 * hashing and toString.
 */
package app.ui.chart;

public final class Arc {
    public final float startAngle;
    public final float sweepAngle;

    public Arc(float f, float sweepAngle) {
        this.startAngle = f;
        this.sweepAngle = sweepAngle;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Arc) {
                Arc arc = (Arc) obj;
                // Float.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, unlike ==.
                if (Float.compare(this.startAngle, arc.startAngle) == 0 && Float.compare(this.sweepAngle, arc.sweepAngle) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the start-angle hash plus the sweep-angle hash.
        return Float.hashCode(this.sweepAngle) + (Float.hashCode(this.startAngle) * 31);
    }

    public final String toString() {
        return "Arc(startAngle=" + this.startAngle + ", sweepAngle=" + this.sweepAngle + ")";
    }
}

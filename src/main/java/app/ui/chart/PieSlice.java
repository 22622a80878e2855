/*
 * One pie slice built from a data point and a color; name starts empty, arc and percentage start
 * null and scaledValue starts at 0. arc, scaledValue and percentage are the mutable fields, and
 * equality, hashing and toString cover all six.
 */
package app.ui.chart;

import app.location.HashUtils;


public final class PieSlice {
    public final float dataPoint;
    public final int color;
    public final String name;
    /**
     * Mutable and part of equals and hashCode, so a slice's hash changes once arc, scaledValue or
     * percentage is assigned, and a slice already in a hash-based collection won't be found after
     * such a change.
     */
    public Arc arc;
    public Float scaledValue;
    public Integer percentage;

    public PieSlice(float f, int i) {
        Float valueOf = Float.valueOf(0.0f);
        this.dataPoint = f;
        this.color = i;
        this.name = "";
        this.arc = null;
        this.scaledValue = valueOf;
        this.percentage = null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PieSlice) {
                PieSlice pieSlice = (PieSlice) obj;
                if (Float.compare(this.dataPoint, pieSlice.dataPoint) == 0 && this.color == pieSlice.color && kotlin.jvm.internal.Intrinsics.areEqual(this.name, pieSlice.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.arc, pieSlice.arc) && kotlin.jvm.internal.Intrinsics.areEqual(this.scaledValue, pieSlice.scaledValue) && kotlin.jvm.internal.Intrinsics.areEqual(this.percentage, pieSlice.percentage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Float.hashCode(this.dataPoint) * 31;
        String str = this.name;
        // Folds color into the data-point hash via HashUtils.combineIntHash, then adds the name's
        // hash; each later field is added after multiplying by 31, with null counting as 0.
        int hashCode2 = HashUtils.combineIntHash(this.color, hashCode, 31) + (str == null ? 0 : str.hashCode());
        Arc arc = this.arc;
        int hashCode3 = (hashCode2 * 31) + (arc == null ? 0 : arc.hashCode());
        Float f = this.scaledValue;
        int hashCode4 = ((hashCode3 * 31) + (f == null ? 0 : f.hashCode())) * 31;
        Integer num = this.percentage;
        return hashCode4 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "Slice(dataPoint=" + this.dataPoint + ", color=" + this.color + ", name=" + this.name + ", arc=" + this.arc + ", scaledValue=" + this.scaledValue + ", percentage=" + this.percentage + ")";
    }
}

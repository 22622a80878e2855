/*
 * Describes one pie chart: the slices to draw plus an optional click listener, slice start point
 * and slice width. Equality, hashing and toString cover all four fields, and the three optional
 * ones may be null.
 */
package app.ui.chart;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;


public final class PieChartData {
    public final ArrayList slices;
    public final Function2 clickListener;
    public final Float sliceStartPoint;
    public final Float sliceWidth;

    public PieChartData(ArrayList slices, Function2 function2, Float sliceStartPoint, Float sliceWidth) {
        // slices must not be null; the other three arguments may be.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slices, "slices");
        this.slices = slices;
        this.clickListener = function2;
        this.sliceStartPoint = sliceStartPoint;
        this.sliceWidth = sliceWidth;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PieChartData) {
                PieChartData pieChartData = (PieChartData) obj;
                // Intrinsics.areEqual treats two nulls as equal; for the listener it defers to the
                // listener's own equals, which for objects that don't override it matches only the
                // same instance.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.slices, pieChartData.slices) && kotlin.jvm.internal.Intrinsics.areEqual(this.clickListener, pieChartData.clickListener) && kotlin.jvm.internal.Intrinsics.areEqual(this.sliceStartPoint, pieChartData.sliceStartPoint) && kotlin.jvm.internal.Intrinsics.areEqual(this.sliceWidth, pieChartData.sliceWidth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field's hash is added, then the sum is multiplied by 31, with null counting as 0;
        // when all three optionals are null the result is the slices hash times 29791.
        int hashCode = this.slices.hashCode() * 31;
        Function2 function2 = this.clickListener;
        int hashCode2 = (hashCode + (function2 == null ? 0 : function2.hashCode())) * 31;
        Float f = this.sliceStartPoint;
        int hashCode3 = (hashCode2 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.sliceWidth;
        return hashCode3 + (f2 != null ? f2.hashCode() : 0);
    }

    public final String toString() {
        return "PieChart(slices=" + this.slices + ", clickListener=" + this.clickListener + ", sliceStartPoint=" + this.sliceStartPoint + ", sliceWidth=" + this.sliceWidth + ")";
    }
}

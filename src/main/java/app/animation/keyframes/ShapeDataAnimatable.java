/*
 * Keyframed value that picks its runtime animation class from an integer type. Its list
 * constructor first normalises each start and end keyframe pair so that both sides share one set
 * of positions. createAnimation is only a lookup on type, and the list constructor always fixes
 * type at 1, so animations built from that constructor use LanbevanViewModel with flag 0.
 */
package app.animation.keyframes;

import app.animation.content.LocationClient;
import app.animation.runtime.ActivitySolsaDexBinding;
import app.animation.runtime.CertificationViewModel;
import app.animation.runtime.LanbevanViewModel;
import app.animation.runtime.PartialCellFilter;
import app.animation.runtime.PositionSubviewData;
import app.animation.runtime.SubmitStepJob;
import app.shimmer.ShimmerDelegate;
import app.tasks.ExpectRetryTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShapeDataAnimatable extends ShimmerDelegate {
    /**
     * Set once at construction and read only by createAnimation.
     */
    public final int type;

    public ShapeDataAnimatable(int type, List list) {
        super(5, list);
        this.type = type;
    }

    @Override // app.shimmer.ShimmerDelegate
    public final CertificationViewModel createAnimation() {
        // Types 1, 3 and 4 share LanbevanViewModel with flags 0, 1 and 2. Any type outside 0 to 5
        // gets SubmitStepJob.
        switch (this.type) {
            case 0:
                return new PositionSubviewData((List) this.keyframes);
            case 1:
                return new LanbevanViewModel(0, (List) this.keyframes);
            case 2:
                return new PartialCellFilter((List) this.keyframes);
            case 3:
                return new LanbevanViewModel(1, (List) this.keyframes);
            case 4:
                return new LanbevanViewModel(2, (List) this.keyframes);
            case 5:
                return new ActivitySolsaDexBinding((List) this.keyframes);
            default:
                return new SubmitStepJob((List) this.keyframes);
        }
    }

    public ShapeDataAnimatable(ArrayList arrayList) {
        super(5, arrayList);
        this.type = 1;
        // When start and end differ in size, both are rebuilt on the sorted union of their positions
        for (int index = 0; index < arrayList.size(); index++) {
            // Each element is cast to ExpectRetryTask, with start in first and end in second.
            // Pairs with a null side or with equal lengths are written back unchanged.
            ExpectRetryTask expectRetryTask = (ExpectRetryTask) arrayList.get(index);
            LocationClient locationClient = (LocationClient) expectRetryTask.first;
            LocationClient locationClient2 = (LocationClient) expectRetryTask.second;
            if (locationClient != null && locationClient2 != null && locationClient.positions.length != locationClient2.positions.length) {
                float[] startPositions = locationClient.positions;
                int length = startPositions.length;
                float[] endPositions = locationClient2.positions;
                // Concatenates both arrays and sorts them so that equal positions sit next to each
                // other. For example, start {0, 0.5, 1} and end {0, 1} give {0, 0, 0.5, 1, 1}.
                int total = endPositions.length + length;
                float[] merged = new float[total];
                System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                Arrays.sort(merged);
                // NaN compares unequal to every float, so the first sorted value is always kept.
                float previous = Float.NaN;
                int count = 0;
                // Compacts in place. count never passes j, so writes land only on entries already
                // read. The example above keeps {0, 0.5, 1}, and count ends at 3.
                for (int j = 0; j < total; j++) {
                    float value = merged[j];
                    if (value != previous) {
                        merged[count] = value;
                        count++;
                        previous = merged[j];
                    }
                }
                // Trims the array to its distinct values and passes that same array to
                // withPositions for both sides.
                float[] copyOfRange = Arrays.copyOfRange(merged, 0, count);
                expectRetryTask = new ExpectRetryTask(locationClient.withPositions(copyOfRange), locationClient2.withPositions(copyOfRange));
            }
            // Replaces the element at the same index, so the caller's list is changed in place.
            arrayList.set(index, expectRetryTask);
        }
    }
}

/*
 * Abstract base for shimmer delegates that keeps one int kind and one untyped data object; each
 * method casts data to the type it needs. The task accessors and reset use TaskContext,
 * updateGradient and parseAttributes use ShimmerSettings, isViewVisible uses FlowOperation,
 * isMatchAt uses RemoteRequester, and h, i and toString use List. Three constructors fix the
 * pairing: kind 7 with a TaskContext, 6 with new ShimmerSettings and 3 with a FlowOperation; the
 * two-argument constructor takes both values as given. Subclasses supply the abstract hooks, and
 * isMatchAt falls back to their isActive.
 */
package app.shimmer;

import ae.q_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import app.effects.ShimmerBuilder;
import app.effects.ShimmerSettings;
import app.flow2.FlowOperation;
import app.input.ScanInput;
import app.location.HashUtils;
import app.scan.ScanConfig;
import app.scan.ScanOutput;
import app.scheduling.ActivityUtils;
import app.tasks.ShimmerSource;
import app.tasks.TaskContext;
import app.tasks.TaskController;
import app.tasks.TaskRenderer;
import app.tasks.TaskScheduler;
import app.tasks.TaskSettings;
import app.tasks.TaskSurface;
import app.tasks.TaskTiming;
import app.tracking.TaskTracker;
import app.wifi.WifiUtils;

import com.google.android.gms.internal.measurement.i5_2;

import java.util.Arrays;
import java.util.List;

/**
 * A method called on an instance whose data holds a different type fails with ClassCastException,
 * so each instance supports only the methods that match what its constructor stored.
 */
public abstract class ShimmerDelegate implements h8.e_2, ShimmerSource {
    /**
     * The kind-fixing constructors set 7, 6 and 3; only toString reads it, printing data as a list
     * when it is 5.
     */
    public final int kind;
    public final Object data;

    public abstract kf.b_2 createState();

    public abstract boolean isActive();

    public abstract void setProgress(Object obj, float f);

    public abstract float measureItem(Object obj);

    public abstract ScanConfig replaceItem(int i, ScanConfig config);

    public abstract ScanOutput createAnimation(ScanInput input);

    /**
     * Stores kind and obj unchecked, so the caller decides which methods will later work;
     * FlagShimmerDelegate passes 0 here.
     */
    public ShimmerDelegate(int kind, Object obj) {
        this.kind = kind;
        this.data = obj;
    }

    /**
     * Sets kind 7 and passes context to q_2.s before storing it for the TaskContext accessors
     * below.
     */
    public ShimmerDelegate(TaskContext context) {
        this.kind = 7;
        q_2.s(context);
        this.data = context;
    }

    /**
     * Kind 6 with a new ShimmerSettings that updateGradient and parseAttributes then change in
     * place.
     */
    public ShimmerDelegate() {
        this.kind = 6;
        this.data = new ShimmerSettings();
    }

    /**
     * Passes flowOperation with the label operation to bf.a_2.n before storing it for
     * isViewVisible.
     */
    public ShimmerDelegate(FlowOperation flowOperation) {
        this.kind = 3;
        bf.a_2.n(flowOperation, "operation");
        this.data = flowOperation;
    }

    @Override
    public final i5_2 getViewConfig() {
        return ((TaskContext) this.data).viewConfig;
    }

    @Override
    public final Context getContext() {
        return ((TaskContext) this.data).context;
    }

    @Override
    public final TaskRenderer getRenderer() {
        TaskRenderer taskRenderer = ((TaskContext) this.data).renderer;
        // Renderer, controller, timing and surface go through a TaskContext check before they are
        // returned, while viewConfig, context, tracker, scheduler and settings are returned as
        // stored.
        TaskContext.checkInitialized(taskRenderer);
        return taskRenderer;
    }

    @Override
    public final TaskController getController() {
        TaskController taskController = ((TaskContext) this.data).controller;
        TaskContext.checkInitialized(taskController);
        return taskController;
    }

    @Override
    public final TaskTracker getTracker() {
        return ((TaskContext) this.data).tracker;
    }

    @Override
    public final List h() {
        return (List) this.data;
    }

    @Override
    public final boolean i() {
        // True for an empty list or a single element whose c() is true; || and && short-circuit,
        // so get(0) is reached only when size is exactly 1, and two elements give false without
        // calling c().
        return ((List) this.data).isEmpty() || (((List) this.data).size() == 1 && ((o8.a_2) ((List) this.data).get(0)).c());
    }

    /**
     * Rewrites the four-slot colors and positions arrays of the stored ShimmerSettings in place
     * from shape, baseColor, highlightColor, intensity and dropoff, and returns that same object,
     * so the arrays reflect those fields only as of the last call.
     */
    public final ShimmerSettings updateGradient() {
        Object obj = this.data;
        ShimmerSettings shimmerSettings = (ShimmerSettings) obj;
        int shape = shimmerSettings.shape;
        int[] colors = shimmerSettings.colors;
        // For any shape other than 1 the highlight fills the two middle slots with base at both
        // ends (base, highlight, highlight, base); shape 1 runs highlight, highlight, base, base.
        if (shape != 1) {
            int baseColor = ((ShimmerSettings) obj).baseColor;
            colors[0] = baseColor;
            int highlightColor = ((ShimmerSettings) obj).highlightColor;
            colors[2] = highlightColor;
            colors[1] = highlightColor;
            colors[3] = baseColor;
        } else {
            int highlightColor = ((ShimmerSettings) obj).highlightColor;
            colors[1] = highlightColor;
            colors[0] = highlightColor;
            int baseColor = ((ShimmerSettings) obj).baseColor;
            colors[3] = baseColor;
            colors[2] = baseColor;
        }
        ShimmerSettings shimmerSettings2 = (ShimmerSettings) this.data;
        int gradientShape = shimmerSettings2.shape;
        float[] positions = shimmerSettings2.positions;
        // Non-1 shapes place the stops symmetrically about 0.5; intensity 0 and dropoff 0.5 give
        // 0.25, 0.4995, 0.5005 and 0.75, and the 0.001 offsets keep the two middle stops apart
        // when intensity is 0.
        if (gradientShape != 1) {
            float intensity = shimmerSettings2.intensity;
            float dropoff = shimmerSettings2.dropoff;
            positions[0] = Math.max((1.0f - intensity) - dropoff, 0.0f) / 2;
            positions[1] = Math.max((1.0f - intensity) - 0.001f, 0.0f) / 2;
            positions[2] = Math.min((1.0f + intensity + 0.001f) / 2, 1.0f);
            positions[3] = Math.min(((intensity + 1.0f) + dropoff) / 2, 1.0f);
        } else {
            positions[0] = 0.0f;
            positions[1] = Math.min(shimmerSettings2.intensity, 1.0f);
            positions[2] = Math.min(((ShimmerSettings) this.data).intensity + ((ShimmerSettings) this.data).dropoff, 1.0f);
            positions[3] = 1.0f;
        }
        return (ShimmerSettings) this.data;
    }

    /**
     * Overrides only the settings whose index hasValue reports, in a fixed order, and throws
     * IllegalArgumentException for a negative duration, repeat delay, dropoff, size, intensity or
     * ratio; fields set before the failing one stay changed. The result casts this to
     * ShimmerBuilder, so any other subclass gets a ClassCastException here.
     */
    public ShimmerDelegate parseAttributes(TypedArray typedArray) {
        ShimmerSettings shimmerSettings;
        if (typedArray.hasValue(3)) {
            ((ShimmerSettings) this.data).clipToChildren = typedArray.getBoolean(3, ((ShimmerSettings) this.data).clipToChildren);
        }
        if (typedArray.hasValue(0)) {
            ((ShimmerSettings) this.data).autoStart = typedArray.getBoolean(0, ((ShimmerSettings) this.data).autoStart);
        }
        if (typedArray.hasValue(1)) {
            // The alpha is clamped to 0..1, scaled to 0..255 and truncated into the top byte, and
            // the low 24 color bits are kept; 0.3 gives 76 and 2.0 gives 255.
            int min = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(1, 0.3f))) * 255.0f);
            ShimmerSettings shimmerSettings2 = (ShimmerSettings) this.data;
            shimmerSettings2.baseColor = (min << 24) | (shimmerSettings2.baseColor & 16777215);
        }
        if (typedArray.hasValue(11)) {
            int min2 = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(11, 1.0f))) * 255.0f);
            ShimmerSettings shimmerSettings3 = (ShimmerSettings) this.data;
            shimmerSettings3.highlightColor = (min2 << 24) | (shimmerSettings3.highlightColor & 16777215);
        }
        if (typedArray.hasValue(7)) {
            // The long default is truncated to int for the read, and the result widens back to
            // long; 0 is accepted and any negative value throws.
            long j = typedArray.getInt(7, (int) ((ShimmerSettings) this.data).duration);
            if (j >= 0) {
                ((ShimmerSettings) this.data).duration = j;
            } else {
                throw new IllegalArgumentException(WifiUtils.concatLong("Given a negative duration: ", j));
            }
        }
        if (typedArray.hasValue(14)) {
            ((ShimmerSettings) this.data).repeatCount = typedArray.getInt(14, ((ShimmerSettings) this.data).repeatCount);
        }
        if (typedArray.hasValue(15)) {
            long delay = typedArray.getInt(15, (int) ((ShimmerSettings) this.data).repeatDelay);
            if (delay >= 0) {
                ((ShimmerSettings) this.data).repeatDelay = delay;
            } else {
                throw new IllegalArgumentException(WifiUtils.concatLong("Given a negative repeat delay: ", delay));
            }
        }
        if (typedArray.hasValue(16)) {
            ((ShimmerSettings) this.data).repeatMode = typedArray.getInt(16, ((ShimmerSettings) this.data).repeatMode);
        }
        if (typedArray.hasValue(5)) {
            // Values 1, 2 and 3 are kept; every other value, including negatives, becomes 0.
            int i = typedArray.getInt(5, ((ShimmerSettings) this.data).direction);
            shimmerSettings = (ShimmerSettings) this.data;
            if (i == 1) {
                shimmerSettings.direction = 1;
            } else if (i == 2) {
                shimmerSettings.direction = 2;
            } else if (i == 3) {
                shimmerSettings.direction = 3;
            } else {
                shimmerSettings.direction = 0;
            }
        }
        if (typedArray.hasValue(17)) {
            ShimmerSettings shimmerSettings4 = (ShimmerSettings) this.data;
            // Only 1 selects shape 1; any other value sets 0, which updateGradient treats as the
            // symmetric case.
            if (typedArray.getInt(17, shimmerSettings4.shape) != 1) {
                shimmerSettings4.shape = 0;
            } else {
                shimmerSettings4.shape = 1;
            }
        }
        if (typedArray.hasValue(6)) {
            float dropoff = typedArray.getFloat(6, ((ShimmerSettings) this.data).dropoff);
            // A NaN dropoff fails the >= test and throws too; the same holds for intensity and
            // both ratios below.
            if (dropoff >= 0.0f) {
                ((ShimmerSettings) this.data).dropoff = dropoff;
            } else {
                throw new IllegalArgumentException("Given invalid dropoff value: ".concat(String.valueOf(dropoff)));
            }
        }
        if (typedArray.hasValue(9)) {
            // The default is the current fixedWidth, and a width of 0 passes the check.
            int dimensionPixelSize = typedArray.getDimensionPixelSize(9, ((ShimmerSettings) this.data).fixedWidth);
            if (dimensionPixelSize >= 0) {
                ((ShimmerSettings) this.data).fixedWidth = dimensionPixelSize;
            } else {
                throw new IllegalArgumentException(HashUtils.concatInt("Given invalid width: ", dimensionPixelSize));
            }
        }
        if (typedArray.hasValue(8)) {
            int dimensionPixelSize2 = typedArray.getDimensionPixelSize(8, ((ShimmerSettings) this.data).fixedHeight);
            if (dimensionPixelSize2 >= 0) {
                ((ShimmerSettings) this.data).fixedHeight = dimensionPixelSize2;
            } else {
                throw new IllegalArgumentException(HashUtils.concatInt("Given invalid height: ", dimensionPixelSize2));
            }
        }
        if (typedArray.hasValue(13)) {
            float intensity = typedArray.getFloat(13, ((ShimmerSettings) this.data).intensity);
            if (intensity >= 0.0f) {
                ((ShimmerSettings) this.data).intensity = intensity;
            } else {
                throw new IllegalArgumentException("Given invalid intensity value: ".concat(String.valueOf(intensity)));
            }
        }
        if (typedArray.hasValue(19)) {
            float widthRatio = typedArray.getFloat(19, ((ShimmerSettings) this.data).widthRatio);
            if (widthRatio >= 0.0f) {
                ((ShimmerSettings) this.data).widthRatio = widthRatio;
            } else {
                throw new IllegalArgumentException("Given invalid width ratio: ".concat(String.valueOf(widthRatio)));
            }
        }
        if (typedArray.hasValue(10)) {
            float heightRatio = typedArray.getFloat(10, ((ShimmerSettings) this.data).heightRatio);
            if (heightRatio >= 0.0f) {
                ((ShimmerSettings) this.data).heightRatio = heightRatio;
            } else {
                throw new IllegalArgumentException("Given invalid height ratio: ".concat(String.valueOf(heightRatio)));
            }
        }
        // Tilt is copied with no range check, so negative values are kept.
        if (typedArray.hasValue(18)) {
            ((ShimmerSettings) this.data).tilt = typedArray.getFloat(18, ((ShimmerSettings) this.data).tilt);
        }
        return (ShimmerBuilder) this;
    }

    /**
     * Rejects a null sequence or an index outside 0..length, so i equal to length is accepted.
     * With a RemoteRequester in data, a check result of 0 means true and 1 means false; any other
     * result, and a null data, fall back to the subclass isActive.
     */
    public final boolean isMatchAt(CharSequence charSequence, int i) {
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        RemoteRequester remoteRequester = (RemoteRequester) this.data;
        if (remoteRequester != null) {
            int check = remoteRequester.check(charSequence, i);
            if (check == 0) {
                return true;
            }
            if (check == 1) {
                return false;
            }
        } else {
            return isActive();
        }
        return isActive();
    }

    public final boolean isViewVisible() {
        boolean z;
        View view = ((FlowOperation) this.data).target.view;
        int i = 0;

        // A missing target view counts as visibility 0; for example, 0 against state 1 gives true,
        // while 2 against 0 gives false.
        if (view != null) {
            i = ActivityUtils.getVisibility(view);
        }

        z = true;

        int state = ((FlowOperation) this.data).state;

        // Differing states only count as visible when neither side is state 2
        if (i != state) {
            if (i == 2 || state == 2) {
                z = false;
            }
        }

        return z;
    }

    public final TaskSettings getSettings() {
        return ((TaskContext) this.data).settings;
    }

    public final String toString() {
        // Kind 5 prints values= followed by the list contents, or an empty string for an empty
        // list; every other kind uses Object.toString.
        switch (this.kind) {
            case 5:
                StringBuilder builder = new StringBuilder();
                List list = (List) this.data;
                if (!list.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(list.toArray()));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public final TaskScheduler getScheduler() {
        return ((TaskContext) this.data).scheduler;
    }

    public final TaskTiming getTiming() {
        TaskTiming taskTiming = ((TaskContext) this.data).timing;
        // Timing and surface go through checkReady rather than the checkInitialized used for
        // renderer and controller.
        TaskContext.checkReady(taskTiming);
        return taskTiming;
    }

    public final TaskSurface getSurface() {
        TaskSurface taskSurface = ((TaskContext) this.data).surface;
        TaskContext.checkReady(taskSurface);
        return taskSurface;
    }

    /**
     * Unlike the final accessors, this can be overridden; it checks the controller as
     * getController does and then asks it to reset.
     */
    public void reset() {
        TaskController taskController = ((TaskContext) this.data).controller;
        TaskContext.checkInitialized(taskController);
        taskController.reset();
    }
}

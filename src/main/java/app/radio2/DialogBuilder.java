/*
 * Wraps several unrelated builder roles behind one class whose code, target and mode fields are
 * read differently per role. It can build an AlertDialog, make a DialogSpec, set a
 * BottomSheetBehavior state as an accessibility command, look up item holders by view type, or act
 * as an ItemFilter. The constructor sets the mode, and with it the target type that later calls
 * cast to. A builder is meant to stay within the methods of that one role.
 */
package app.radio2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import input.NumericMode;
import app.location.HashUtils;
import positioning.AbstractObservation;
import spec.DialogKind;
import spec.DialogSpec;
import app.util.ItemFilter;
import app.util.ScanUtils;
import app.view.ContentSpec;
import app.wifi2.AccessPoint;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;

/**
 * The meaning of code and target depends on mode: 2 holds an AlertDialog.Builder, 8 a DialogKind, 9 a
 * ContentSpec array, 10 a NumericMode, and any other mode a SparseArray of ItemHolder keyed by
 * view type. Each method casts target to the type of one mode, so calling it on a builder of
 * another mode throws ClassCastException.
 */
public final class DialogBuilder implements ItemFilter, AccessibilityViewCommand
{
    /**
     * Read as the dialog theme id in mode 2, the spec id in mode 8, the sheet state in perform,
     * and the threshold in matches.
     */
    public int code;
    public Object target;
    public int mode;

    public DialogBuilder(final int code, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.code = code;
    }

    /**
     * Stores the same three fields as the constructor above; only the argument order and the
     * Serializable target type differ.
     */
    public DialogBuilder(final int code, final Serializable target, final int mode) {
        this.mode = mode;
        this.code = code;
        this.target = target;
    }

    /**
     * The extra argument is dropped; this builds a mode 9 holder with a one-element ContentSpec
     * array.
     */
    public DialogBuilder(final int code, final ContentSpec contentSpec, final int extra) {
        this(code, contentSpec);
    }

    /**
     * Delegates to the two-spec constructor, so the result has mode 9 and code 62.
     */
    public DialogBuilder(final ContentSpec first, final ContentSpec second) {
        this(first, second, 0);
    }

    /**
     * code keeps its default 0 in every branch. A mode other than 8 or 10, including 2, gets an
     * empty SparseArray, so the dialog methods cannot be used on it.
     */
    public DialogBuilder(final int mode) {
        this.mode = mode;
        switch (mode) {
            case 8: {
                this.target = DialogKind.DEFAULT;
                break;
            }
            case 10: {
                this.code = 0;
                this.target = NumericMode.NUMERIC;
                break;
            }
            default: {
                this.target = new SparseArray();
                this.code = 0;
            }
        }
    }

    public DialogBuilder(final int code, final ContentSpec contentSpec) {
        this.mode = 9;
        this.code = code;
        this.target = new ContentSpec[] { contentSpec };
    }

    public DialogBuilder(final ContentSpec first, final ContentSpec second, final int extra) {
        this.mode = 9;
        this.code = 62;
        this.target = new ContentSpec[] { first, second };
    }

    /**
     * Theme id 0 lets AlertDialog.Builder take its theme from the context.
     */
    public DialogBuilder(final Context context) {
        this(context, 0);
    }

    public DialogBuilder(final Context context, final int code) {
        this.mode = 2;
        this.target = new AlertDialog.Builder(context, code);
        this.code = code;
    }

    /**
     * Mode 8 starts with DialogKind.DEFAULT, so buildSpec can be called on the result.
     */
    public static DialogBuilder createBuilder() {
        return new DialogBuilder(8);
    }

    /**
     * Requires target to be a BottomSheetBehavior and passes code as the new sheet state.
     * Returning true reports the accessibility command as handled.
     */
    @Override
    public final boolean perform(final View view, final AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) this.target).setState(this.code);
        return true;
    }

    /**
     * Only valid when target holds a DialogKind, as in mode 8.
     */
    public final DialogSpec buildSpec() {
        return new DialogSpec(this.code, (DialogKind) this.target);
    }

    /**
     * The dialog of the parameters set so far.
     */
    public final AlertDialog buildDialog() {
        return ((AlertDialog.Builder) this.target).create();
    }

    /** The same as buildDialog, under AlertDialog.Builder's name. */
    public final AlertDialog create() {
        return buildDialog();
    }

    public final void setCancelable(final boolean cancelable) {
        ((AlertDialog.Builder) this.target).setCancelable(cancelable);
    }

    public final void setMessage(final int n) {
        ((AlertDialog.Builder) this.target).setMessage(n);
    }

    public final void setMessageText(final CharSequence message) {
        ((AlertDialog.Builder) this.target).setMessage(message);
    }

    /**
     * An unregistered view type throws instead of returning null, and the message carries the
     * missing type number.
     */
    public final Object getWrapper(final int n) {
        final Object itemHolder = ((SparseArray) this.target).get(n);
        if (itemHolder != null) {
            return itemHolder;
        }
        throw new IllegalArgumentException(HashUtils.format("Cannot find the wrapper for global view type ", n));
    }

    public final void setNegativeButton(final int n, final DialogInterface.OnClickListener negativeListener) {
        ((AlertDialog.Builder) this.target).setNegativeButton(n, negativeListener);
    }

    public final void setPositiveButton(final int n, final DialogInterface.OnClickListener positiveListener) {
        ((AlertDialog.Builder) this.target).setPositiveButton(n, positiveListener);
    }

    public final void setTitle(final int n) {
        ((AlertDialog.Builder) this.target).setTitle(n);
    }

    /**
     * In mode 0, o must be a SizedCache, and the result is true once its size passes code. For
     * example, with code 100 a cache of size 120 matches. In any other mode, target is read as an
     * AbstractObservation and o as an AccessPoint, and the result is true when the score falls
     * below code. SizedCache.trimMatching passes an IndexedCache, so it relies on mode 0.
     */
    @Override
    public final boolean matches(final Object o) {
        switch (this.mode) {
            case 0: {
                return ((SizedCache) o).getCurrentSize() > this.code;
            }
            default: {
                final AccessPoint accessPoint = (AccessPoint) o;
                return ScanUtils.score((AbstractObservation) this.target, accessPoint) < this.code;
            }
        }
    }
}

package app.radio2;

import state.DeviceState;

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

import androidx.appcompat.app.AlertController$RecycleListView;

import binder.ViewBinder;
import app.ui2.AlertDialog2;
import app.ui2.AlertLayout;
import app.ui2.AlertParams;
import app.ui2.ItemClickListener;
import app.ui2.ListAdapterItem;
import input.NumericMode;
import app.location.HashUtils;
import positioning.AbstractObservation;
import app.recycler.ItemBinder;
import recycler.ItemHolder;
import recycler.ItemViewer;
import spec.DialogKind;
import spec.DialogSpec;
import app.util.ClickHandler;
import app.util.ScanUtils;
import app.view.ContentSpec;
import app.wifi2.AccessPoint;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;

/**
 * The meaning of code and target depends on mode: 2 holds AlertParams, 8 a DialogKind, 9 a
 * ContentSpec array, 10 a NumericMode, and any other mode a SparseArray of ItemHolder keyed by
 * view type. Each method casts target to the type of one mode, so calling it on a builder of
 * another mode throws ClassCastException.
 */
public final class DialogBuilder implements ClickHandler, ItemBinder, ViewBinder
{
    public int code;
    public Object target;
    public int mode;

    public DialogBuilder(final int code, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.code = code;
    }

    public DialogBuilder(final int code, final Serializable target, final int mode) {
        this.mode = mode;
        this.code = code;
        this.target = target;
    }

    /**
     * extra is ignored, so this gives the same mode 9 builder with a single spec as the
     * two-argument constructor.
     */
    public DialogBuilder(final int code, final ContentSpec contentSpec, final int extra) {
        this(code, contentSpec);
    }

    public DialogBuilder(final ContentSpec first, final ContentSpec second) {
        this(first, second, 0);
    }

    /**
     * Mode 8 never assigns code, so it stays at the int default of 0.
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
            // Every mode other than 8 and 10 gets an empty view-type registry for getWrapper.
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

    /**
     * extra is ignored and code is always 62 for a pair of specs.
     */
    public DialogBuilder(final ContentSpec first, final ContentSpec second, final int extra) {
        this.mode = 9;
        this.code = 62;
        this.target = new ContentSpec[] { first, second };
    }

    /**
     * The resolved theme is passed on as code, and the next constructor resolves it again for the
     * wrapper.
     */
    public DialogBuilder(final Context context) {
        this(context, AlertDialog2.resolveTheme(context, 0));
    }

    public DialogBuilder(final Context context, final int code) {
        this.mode = 2;
        this.target = new AlertParams(new ContextThemeWrapper(context, AlertDialog2.resolveTheme(context, code)));
        this.code = code;
    }

    public static DialogBuilder createBuilder() {
        return new DialogBuilder(8);
    }

    /**
     * target must be a BottomSheetBehavior here. The click is always reported as handled.
     */
    @Override
    public final boolean perform(final View view) {
        ((BottomSheetBehavior) this.target).I(this.code);
        return true;
    }

    public final DialogSpec buildSpec() {
        return new DialogSpec(this.code, (DialogKind) this.target);
    }

    /**
     * Copies only the parameters that were set onto the dialog layout. A custom title replaces
     * both title text and icon, which are then skipped.
     */
    public final AlertDialog2 buildDialog() {
        final AlertDialog2 alertDialog2 = new AlertDialog2(((AlertParams) this.target).context, this.code);
        final AlertParams alertParams = (AlertParams) this.target;
        final View customTitle = alertParams.customTitle;
        final AlertLayout layout = alertDialog2.layout;
        if (customTitle != null) {
            layout.customTitleView = customTitle;
        }
        else {
            final CharSequence title = alertParams.title;
            if (title != null) {
                layout.title = title;
                final TextView titleView = layout.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            final Drawable icon = alertParams.icon;
            if (icon != null) {
                layout.icon = icon;
                // Clearing iconId leaves the drawable as the only icon source.
                layout.iconId = 0;
                final ImageView iconView = layout.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    layout.iconView.setImageDrawable(icon);
                }
            }
        }
        final CharSequence message = alertParams.message;
        if (message != null) {
            layout.message = message;
            final TextView messageView = layout.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        final CharSequence positiveText = alertParams.positiveText;
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            layout.setButton(-1, positiveText, alertParams.positiveListener);
        }
        final CharSequence negativeText = alertParams.negativeText;
        if (negativeText != null) {
            layout.setButton(-2, negativeText, alertParams.negativeListener);
        }
        if (alertParams.adapter != null) {
            final AlertController$RecycleListView alertController$RecycleListView = (AlertController$RecycleListView) alertParams.inflater.inflate(layout.listLayout, null);
            int n;
            if (alertParams.singleChoice) {
                n = layout.singleChoiceItemLayout;
            }
            else {
                n = layout.multiChoiceItemLayout;
            }
            ListAdapter adapter = alertParams.adapter;
            if (adapter == null) {
                adapter = new ListAdapterItem(alertParams.context, n, android.R.id.text1, null);
            }
            layout.adapter = adapter;
            layout.checkedItem = alertParams.checkedItem;
            if (alertParams.itemClickListener != null) {
                alertController$RecycleListView.setOnItemClickListener(new ItemClickListener(alertParams, 0, layout));
            }
            if (alertParams.singleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE. Multi-choice lists keep the list view's
                // default mode.
                alertController$RecycleListView.setChoiceMode(1);
            }
            layout.listView = alertController$RecycleListView;
        }
        final View customView = alertParams.customView;
        if (customView != null) {
            layout.customView = customView;
            layout.viewSpacingLeft = 0;
            layout.viewSpacingSpecified = false;
        }
        alertDialog2.setCancelable(((AlertParams) this.target).cancelable);
        // Touch-outside cancelling is only ever switched on here, never off.
        if (((AlertParams) this.target).cancelable) {
            alertDialog2.setCanceledOnTouchOutside(true);
        }
        ((AlertParams) this.target).getClass();
        // Cancel and dismiss listeners are always cleared, whatever the params hold.
        alertDialog2.setOnCancelListener((DialogInterface.OnCancelListener)null);
        ((AlertParams) this.target).getClass();
        alertDialog2.setOnDismissListener((DialogInterface.OnDismissListener)null);
        final DialogInterface.OnKeyListener keyListener = ((AlertParams) this.target).keyListener;
        if (keyListener != null) {
            alertDialog2.setOnKeyListener(keyListener);
        }
        return alertDialog2;
    }

    public final void setCancelable(final boolean cancelable) {
        ((AlertParams) this.target).cancelable = cancelable;
    }

    public final void setMessage(final int n) {
        final AlertParams alertParams = (AlertParams) this.target;
        alertParams.message = alertParams.context.getText(n);
    }

    public final void setMessageText(final CharSequence message) {
        ((AlertParams) this.target).message = message;
    }

    /**
     * An unregistered view type throws instead of returning null, so every type must be put in the
     * SparseArray before binding.
     */
    @Override
    public final ItemHolder getWrapper(final int n) {
        final ItemHolder itemHolder = (ItemHolder) ((SparseArray) this.target).get(n);
        if (itemHolder != null) {
            return itemHolder;
        }
        throw new IllegalArgumentException(HashUtils.format("Cannot find the wrapper for global view type ", n));
    }

    public final void setNegativeButton(final int n, final DialogInterface.OnClickListener negativeListener) {
        final AlertParams alertParams = (AlertParams) this.target;
        alertParams.negativeText = alertParams.context.getText(n);
        ((AlertParams) this.target).negativeListener = negativeListener;
    }

    public final void setPositiveButton(final int n, final DialogInterface.OnClickListener positiveListener) {
        final AlertParams alertParams = (AlertParams) this.target;
        alertParams.positiveText = alertParams.context.getText(n);
        ((AlertParams) this.target).positiveListener = positiveListener;
    }

    public final void setTitle(final int n) {
        final AlertParams alertParams = (AlertParams) this.target;
        alertParams.title = alertParams.context.getText(n);
    }

    /**
     * Mode 0 expects a SizedCache and is true once its size exceeds code, which is the stop test
     * in SizedCache.trimMatching. Any other mode expects an AccessPoint and is true when its score
     * against target is below code.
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

    /**
     * Each holder gets its own state with one-slot index and count arrays, owned by this builder.
     */
    @Override
    public final ItemViewer createBinding(final ItemHolder itemHolder) {
        final DeviceState deviceState = new DeviceState();
        deviceState.owner = this;
        deviceState.indexes = new SparseIntArray(1);
        deviceState.counts = new SparseIntArray(1);
        deviceState.holder = itemHolder;
        return deviceState;
    }
}

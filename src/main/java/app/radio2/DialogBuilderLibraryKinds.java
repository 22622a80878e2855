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
import app.ui2.AlertDialog2;
import app.ui2.AlertLayout;
import app.ui2.AlertParams;
import app.ui2.ItemClickListener;
import app.ui2.ListAdapterItem;
import app.location.HashUtils;
import recycler.ItemHolder;
import recycler.ItemViewer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The library's own code R8 merged into DialogBuilder: appcompat's AlertDialog.Builder and
 * AlertController.AlertParams (mode 2), AppBarLayout/BottomSheetBehavior's accessibility action and
 * RecyclerView's isolated view-type storage (getWrapper, createBinding). They read
 * package-private members of appcompat, material and recyclerview and cannot compile against
 * them; nothing of the app starts them (DialogBuilder's mode 2 hands on to AlertDialog.Builder).
 * Kept here as they stand; this file is not built.
 */
public final class DialogBuilderLibraryKinds
{
    /** The moved members, under the class they came from. */
    static final class DialogBuilder
    {
    public int code;
    public Object target;
    public int mode;

    public DialogBuilder(final Context context, final int code) {
        this.mode = 2;
        this.target = new AlertParams(new ContextThemeWrapper(context, AlertDialog2.resolveTheme(context, code)));
        this.code = code;
    }

    public final boolean perform(final View view) {
        ((BottomSheetBehavior) this.target).I(this.code);
        return true;
    }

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

    public final ItemHolder getWrapper(final int n) {
        final ItemHolder itemHolder = (ItemHolder) ((SparseArray) this.target).get(n);
        if (itemHolder != null) {
            return itemHolder;
        }
        throw new IllegalArgumentException(HashUtils.format("Cannot find the wrapper for global view type ", n));
    }

    public final ItemViewer createBinding(final ItemHolder itemHolder) {
        final DeviceState deviceState = new DeviceState();
        deviceState.owner = this;
        deviceState.indexes = new SparseIntArray(1);
        deviceState.counts = new SparseIntArray(1);
        deviceState.holder = itemHolder;
        return deviceState;
    }
}
}

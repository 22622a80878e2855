/*
 * Holds a LinearLayout root, a label text view and a content LinearLayout, and answers both
 * RootViewProvider and ViewBinding with the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.RootViewProvider;

public final class LinearContentBinding implements RootViewProvider, androidx.viewbinding.ViewBinding {
    public final LinearLayout contentLayout;
    public final AppCompatTextView labelText;
    public final LinearLayout root;

    /**
     * Stores the three references as given, with no null checks.
     */
    public LinearContentBinding(LinearLayout rootView, AppCompatTextView labelText, LinearLayout contentLayout) {
        this.root = rootView;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }

    @Override // app.binding.RootViewProvider
    public final View getRootView() {
        return this.root;
    }

    /** The same root, for the list holders that keep it as a view binding. */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

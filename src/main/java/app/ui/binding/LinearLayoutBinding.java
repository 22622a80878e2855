/*
 * Holds a LinearLayout root together with its text view and content container, all found
 * beforehand by the caller; no lookup happens here, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout content;
    public final LinearLayout rootView;
    public final AppCompatTextView text;

    public LinearLayoutBinding(LinearLayout rootView, AppCompatTextView text, LinearLayout content) {
        this.rootView = rootView;
        this.text = text;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

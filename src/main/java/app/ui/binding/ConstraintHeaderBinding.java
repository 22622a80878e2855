/*
 * Holds a ConstraintLayout root with a label text view, a value text view and a HeaderSmall
 * header, and returns the root through RootViewProvider.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RootViewProvider;

import br.com.fenvedor.magictool.widget.HeaderSmall;

public final class ConstraintHeaderBinding implements RootViewProvider {
    public final AppCompatTextView labelText;
    public final ConstraintLayout root;
    public final HeaderSmall header;
    public final AppCompatTextView valueText;

    public ConstraintHeaderBinding(ConstraintLayout rootView, AppCompatTextView labelText, AppCompatTextView valueText, HeaderSmall header) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.header = header;
    }

    /**
     * The int argument is not stored, so this builds the same object as the four-argument
     * constructor.
     */
    public ConstraintHeaderBinding(ConstraintLayout rootView, AppCompatTextView labelText, AppCompatTextView valueText, HeaderSmall header, int variant) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.header = header;
    }

    public final View getRootView() {
        return this.root;
    }
}

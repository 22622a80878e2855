package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

/**
 * The screen header include (layout header_repeater): back arrow, repeater control and title.
 */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView firstView;
    public final Repeater repeater;
    public final AppCompatTextView thirdView;
    /** The repeater again, as the second view the "your connection" screen's refresh click is set on. */
    public final View secondView;

    public HeaderBinding(ConstraintLayout root, AppCompatImageView firstView, Repeater repeater, AppCompatTextView thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.repeater = repeater;
        this.thirdView = thirdView;
        this.secondView = repeater;
    }

    public static HeaderBinding bind(View rootView) {
        int id = R.id.iv_header_back;
        AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.repeater;
            Repeater repeater = ViewBindings.findChildViewById(rootView, id);
            if (repeater != null) {
                id = R.id.tv_header_title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new HeaderBinding((ConstraintLayout) rootView, back, repeater, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

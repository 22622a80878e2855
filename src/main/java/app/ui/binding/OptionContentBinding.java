package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of OptionContentBinding.
 */
public final class OptionContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** rootView, as the screen's Java listeners read it. */
    public final LinearLayout root;
    public final AppCompatTextView optionCaixaCto;
    public final LinearLayout optionGroupContent;

    public OptionContentBinding(LinearLayout rootView, AppCompatTextView optionCaixaCto, LinearLayout optionGroupContent) {
        this.rootView = rootView;
        this.root = rootView;
        this.optionCaixaCto = optionCaixaCto;
        this.optionGroupContent = optionGroupContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

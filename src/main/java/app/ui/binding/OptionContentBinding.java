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
    public final AppCompatTextView optionCaixaCto;
    public final LinearLayout optionGroupContent;

    public OptionContentBinding(LinearLayout rootView, AppCompatTextView optionCaixaCto, LinearLayout optionGroupContent) {
        this.rootView = rootView;
        this.optionCaixaCto = optionCaixaCto;
        this.optionGroupContent = optionGroupContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

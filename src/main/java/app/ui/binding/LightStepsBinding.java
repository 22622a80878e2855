package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of LightStepsBinding.
 */
public final class LightStepsBinding implements ViewBinding {
    public final HorizontalScrollView rootView;
    public final AppCompatImageView icArrowOntLight;
    public final AppCompatImageView icArrowRouterLight;
    public final AppCompatImageView icArrowValidLight;
    public final AppCompatImageView ivIconOntLight;
    public final AppCompatImageView ivIconRouterLight;
    public final AppCompatImageView ivIconValidLight;
    public final CardView ontContentLight;
    public final CardView routerContentLight;
    public final AppCompatTextView tvNameOntLight;
    public final AppCompatTextView tvNameRouterLight;
    public final AppCompatTextView tvNameValidLight;
    public final CardView validContentLight;

    public LightStepsBinding(HorizontalScrollView rootView, AppCompatImageView icArrowOntLight, AppCompatImageView icArrowRouterLight, AppCompatImageView icArrowValidLight, AppCompatImageView ivIconOntLight, AppCompatImageView ivIconRouterLight, AppCompatImageView ivIconValidLight, CardView ontContentLight, CardView routerContentLight, AppCompatTextView tvNameOntLight, AppCompatTextView tvNameRouterLight, AppCompatTextView tvNameValidLight, CardView validContentLight) {
        this.rootView = rootView;
        this.icArrowOntLight = icArrowOntLight;
        this.icArrowRouterLight = icArrowRouterLight;
        this.icArrowValidLight = icArrowValidLight;
        this.ivIconOntLight = ivIconOntLight;
        this.ivIconRouterLight = ivIconRouterLight;
        this.ivIconValidLight = ivIconValidLight;
        this.ontContentLight = ontContentLight;
        this.routerContentLight = routerContentLight;
        this.tvNameOntLight = tvNameOntLight;
        this.tvNameRouterLight = tvNameRouterLight;
        this.tvNameValidLight = tvNameValidLight;
        this.validContentLight = validContentLight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

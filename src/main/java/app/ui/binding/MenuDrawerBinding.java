package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of MenuDrawerBinding.
 */
public final class MenuDrawerBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView ipsArrow;
    public final AppCompatImageView ivMenuBack;
    public final AppCompatImageView ivMenuPhoto;
    public final AppCompatImageView ivParameterArrow;
    public final RelativeLayout menuAccessContent;
    public final LinearLayoutCompat menuHomeContent;
    public final RelativeLayout menuIpsContent;
    public final RelativeLayout menuIpsLanContent;
    public final RelativeLayout menuIpsLoopContent;
    public final LinearLayoutCompat menuIpsSubContent;
    public final RelativeLayout menuIpsWanContent;
    public final RelativeLayout menuOrderGeneralContent;
    public final LinearLayoutCompat menuParametersContent;
    public final View menuScriptSeparator;
    public final LinearLayoutCompat submenuParameter;
    public final AppCompatTextView tvUserName;
    public final AppCompatTextView tvUserOrder;

    public MenuDrawerBinding(LinearLayoutCompat rootView, AppCompatImageView ipsArrow, AppCompatImageView ivMenuBack, AppCompatImageView ivMenuPhoto, AppCompatImageView ivParameterArrow, RelativeLayout menuAccessContent, LinearLayoutCompat menuHomeContent, RelativeLayout menuIpsContent, RelativeLayout menuIpsLanContent, RelativeLayout menuIpsLoopContent, LinearLayoutCompat menuIpsSubContent, RelativeLayout menuIpsWanContent, RelativeLayout menuOrderGeneralContent, LinearLayoutCompat menuParametersContent, View menuScriptSeparator, LinearLayoutCompat submenuParameter, AppCompatTextView tvUserName, AppCompatTextView tvUserOrder) {
        this.rootView = rootView;
        this.ipsArrow = ipsArrow;
        this.ivMenuBack = ivMenuBack;
        this.ivMenuPhoto = ivMenuPhoto;
        this.ivParameterArrow = ivParameterArrow;
        this.menuAccessContent = menuAccessContent;
        this.menuHomeContent = menuHomeContent;
        this.menuIpsContent = menuIpsContent;
        this.menuIpsLanContent = menuIpsLanContent;
        this.menuIpsLoopContent = menuIpsLoopContent;
        this.menuIpsSubContent = menuIpsSubContent;
        this.menuIpsWanContent = menuIpsWanContent;
        this.menuOrderGeneralContent = menuOrderGeneralContent;
        this.menuParametersContent = menuParametersContent;
        this.menuScriptSeparator = menuScriptSeparator;
        this.submenuParameter = submenuParameter;
        this.tvUserName = tvUserName;
        this.tvUserOrder = tvUserOrder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

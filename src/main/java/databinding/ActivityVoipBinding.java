package databinding;

import app.ui.binding.HeaderBinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of ActivityVoipBinding.
 */
public final class ActivityVoipBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final AppCompatTextView appCompatTextView;
    public final HeaderBinding headerBinding;
    public final AppCompatImageView ivCardLine2;
    public final AppCompatImageView ivCardLine3;
    public final AppCompatImageView ivCardLine4;
    public final AppCompatImageView ivCardLine5;
    public final AppCompatImageView ivCardLine6;
    public final AppCompatImageView ivCardLine7;
    public final AppCompatImageView ivIms;
    public final AppCompatImageView ivPhone;
    public final AppCompatImageView ivRouter;
    public final RecyclerView rvItems;
    public final AppCompatTextView tvAndroidVersion;
    public final AppCompatTextView tvBlank;
    public final AppCompatTextView tvCardLine2;
    public final AppCompatTextView tvCardLine3;
    public final AppCompatTextView tvCardLine4;
    public final AppCompatTextView tvCardLine5;
    public final AppCompatTextView tvCardLine6;
    public final AppCompatTextView tvCardLine7;
    public final AppCompatTextView tvCardTitle;
    public final AppCompatTextView tvHguModel;
    public final AppCompatTextView tvImsValue;
    public final AppCompatTextView tvRxTx;
    public final View vwDivider;
    public final View vwStatusImsLeft;
    public final View vwStatusNetRight;

    public ActivityVoipBinding(NestedScrollView rootView, AppCompatTextView appCompatTextView, HeaderBinding headerBinding, AppCompatImageView ivCardLine2, AppCompatImageView ivCardLine3, AppCompatImageView ivCardLine4, AppCompatImageView ivCardLine5, AppCompatImageView ivCardLine6, AppCompatImageView ivCardLine7, AppCompatImageView ivIms, AppCompatImageView ivPhone, AppCompatImageView ivRouter, RecyclerView rvItems, AppCompatTextView tvAndroidVersion, AppCompatTextView tvBlank, AppCompatTextView tvCardLine2, AppCompatTextView tvCardLine3, AppCompatTextView tvCardLine4, AppCompatTextView tvCardLine5, AppCompatTextView tvCardLine6, AppCompatTextView tvCardLine7, AppCompatTextView tvCardTitle, AppCompatTextView tvHguModel, AppCompatTextView tvImsValue, AppCompatTextView tvRxTx, View vwDivider, View vwStatusImsLeft, View vwStatusNetRight) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.headerBinding = headerBinding;
        this.ivCardLine2 = ivCardLine2;
        this.ivCardLine3 = ivCardLine3;
        this.ivCardLine4 = ivCardLine4;
        this.ivCardLine5 = ivCardLine5;
        this.ivCardLine6 = ivCardLine6;
        this.ivCardLine7 = ivCardLine7;
        this.ivIms = ivIms;
        this.ivPhone = ivPhone;
        this.ivRouter = ivRouter;
        this.rvItems = rvItems;
        this.tvAndroidVersion = tvAndroidVersion;
        this.tvBlank = tvBlank;
        this.tvCardLine2 = tvCardLine2;
        this.tvCardLine3 = tvCardLine3;
        this.tvCardLine4 = tvCardLine4;
        this.tvCardLine5 = tvCardLine5;
        this.tvCardLine6 = tvCardLine6;
        this.tvCardLine7 = tvCardLine7;
        this.tvCardTitle = tvCardTitle;
        this.tvHguModel = tvHguModel;
        this.tvImsValue = tvImsValue;
        this.tvRxTx = tvRxTx;
        this.vwDivider = vwDivider;
        this.vwStatusImsLeft = vwStatusImsLeft;
        this.vwStatusNetRight = vwStatusNetRight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

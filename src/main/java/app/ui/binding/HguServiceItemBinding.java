/*
 * Inflates the service list item layout and keeps direct references to its card, icon and name
 * views, so callers reach them without repeated lookups. The static inflate method builds the view
 * tree, looks each required child up in turn, and then does one of two things: it returns a filled
 * binding, or it throws an exception naming the first child it could not find. getRoot hands back
 * the card.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.fenvedor.magictool.R;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

public final class HguServiceItemBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView cardView;
    public final AppCompatImageView icon;
    public final AppCompatTextView name;

    public HguServiceItemBinding(CardView rootView, CardView cardView, AppCompatImageView icon, AppCompatTextView name, int variant) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Passing the parent with attachToRoot false lets the parent's layout params apply to the card
     * while leaving the card detached, so the caller must add it to a parent itself.
     */
    public static HguServiceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_hgu_service, viewGroup, false);
        // i holds the id of the lookup in progress and is reassigned before each search, so if
        // tv_name is absent the exception reports tv_name.
        int i = R.id.appCompatImageView3;
        AppCompatImageView imageView = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.appCompatImageView3);
        if (imageView != null) {
            // The layout's root must be a CardView, or the cast throws; that one view fills both
            // rootView and cardView.
            CardView cardView = (CardView) inflate;
            i = R.id.iv_icon;
            AppCompatImageView icon = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.iv_icon);
            if (icon != null) {
                i = R.id.tv_name;
                AppCompatTextView name = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_name);
                if (name != null) {
                    return new HguServiceItemBinding(cardView, cardView, icon, name, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

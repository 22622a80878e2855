/*
 * Shows a list of CheckServices rows in a RecyclerView. onCreateViewHolder inflates
 * item_pre_validation and checks that its three child views exist. onBindViewHolder loads the
 * status image with Coil, sets the title, and enables or grays out the fix chip. The list starts
 * empty and is swapped from outside by assigning services and then calling refresh, which redraws
 * all rows.
 */
package app.fetch;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.DelegatingFunction1;
import coil.ImageLoader;
import coil.Coil;

import app.ui.binding.ItemViewBinding;
import app.equality.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.CheckServices;

import com.google.android.material.chip.Chip;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.location.HashUtils;

import app.evbetor.ClickHandler;

import androidx.core.content.ContextCompat;

import coil.request.ImageRequest;

import kotlin.collections.EmptyList;

public final class CheckServicesAdapter extends RecyclerView.Adapter {
    public final Function1 onItemClick;
    /**
     * Replaced as a whole and never edited in place; callers must call refresh after assigning it,
     * or the rows keep showing the old list.
     */
    public List services;

    public CheckServicesAdapter(DelegatingFunction1 onItemClick) {
        this.onItemClick = onItemClick;
        this.services = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.services.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        CheckServiceViewHolder checkServiceViewHolder = (CheckServiceViewHolder) viewHolderBase;
        CheckServices checkServices = (CheckServices) this.services.get(i);
        Intrinsics.checkNotNullParameter(checkServices, "item");
        ItemViewBinding itemViewBinding = checkServiceViewHolder.binding;
        Object object = itemViewBinding.thirdView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) object;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivIcon");
        Integer statusImage = checkServices.getStatusImage();
        // Uses the app-wide Coil image loader for the view's context; the request is built here
        // and run by HashUtils.loadInto.
        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
        imageRequestBuilder.data(statusImage);
        HashUtils.loadInto(imageRequestBuilder, appCompatImageView, imageLoader);
        ((AppCompatTextView) itemViewBinding.content).setText(checkServices.getName());
        // The chip is disabled when the check passed or has no alert text. For example, a failed
        // check with an empty alert list still gets a gray, disabled chip.
        if (checkServices.isPassed() || checkServices.getAlert().isEmpty()) {
            Object object2 = itemViewBinding.secondView;
            Chip chip = (Chip) object2;
            Intrinsics.checkNotNullExpressionValue(chip, "btFix");
            chip.setEnabled(false);
            // The chip's own background is saved under the bt_fix tag only once, before it is
            // first grayed; saving again would store gray over the original color.
            if (chip.getTag(R.id.bt_fix) == null) {
                chip.setTag(R.id.bt_fix, chip.getChipBackgroundColor());
            }
            ((Chip) object2).setChipBackgroundColor(ContextCompat.getColorStateList(itemViewBinding.asConstraintLayout().getContext(), R.color.dark_gray));
        } else {
            Chip chip = (Chip) itemViewBinding.secondView;
            chip.setEnabled(true);
            // A recycled chip that was grayed for an earlier row gets its saved color back here. A
            // chip that was never grayed has no tag and keeps its color.
            Object originalColor = chip.getTag(R.id.bt_fix);
            if (originalColor != null) {
                chip.setChipBackgroundColor((ColorStateList) originalColor);
            }
        }
        ((Chip) itemViewBinding.secondView).setOnClickListener(new ClickHandler(checkServiceViewHolder.adapter, 8, checkServices));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // viewType is ignored: every row uses the same layout, inflated without attaching it to
        // the parent, as RecyclerView requires.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_pre_validation, recyclerView, false);
        int i2 = R.id.bt_fix;
        // i2 tracks the ID looked up last, so the exception below names the first missing view.
        // For example, with bt_fix found and iv_icon absent, it names iv_icon.
        Chip chip = (Chip) AppUtils.findChildViewById(inflate, R.id.bt_fix);
        if (chip != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i2 = R.id.iv_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.iv_icon);
            if (appCompatImageView != null) {
                i2 = R.id.tv_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_title);
                if (appCompatTextView != null) {
                    return new CheckServiceViewHolder(this, new ItemViewBinding(constraintLayout, chip, constraintLayout, appCompatImageView, appCompatTextView, 15));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Redraws every row after the services were replaced. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}

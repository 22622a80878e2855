/*
 * Adapts one list to a RecyclerView in one of two modes fixed by the constructor: validation
 * results bound into an OrderBinding row, or device models bound into one of two title-only
 * layouts. The type field steers every overridden method through a switch, so the list elements
 * must match the mode: ValidationItem for type 0 and DeviceTypeDataModel otherwise, or the casts
 * in onBindViewHolder throw ClassCastException. showConfig is read both when creating rows, where
 * it picks the layout in mode 1, and when binding them, where it adds columns in mode 0. act keeps
 * whichever callback owner the chosen constructor received.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.model.DeviceTypeDataModel;
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity;

import app.cart.ActionClickListener;
import app.location.HashUtils;
import app.loading.CertModelClickListener;
import app.loading.ItemViewHolder;

import app.ui.binding.LinearContentBinding;
import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.OrderBinding;
import app.equality.AppUtils;
import coil.request.ImageRequest;
import app.view.ViewUtils;

import coil.Coil;

import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    /** 0: validation items with an {@link ItemClickListener}, 1: device models of the certification screen. */
    public final int type;
    /**
     * In mode 1 this picks the swt_item layout over router_item; in mode 0 it shows the divider
     * and config column and widens the row container.
     */
    public final boolean showConfig;
    public final List validationList;
    /**
     * Holds either the CertModelSelectActivity or the ItemClickListener passed in, so it is typed
     * as Object because the two share no type.
     */
    public final Object act;

    /**
     * Certification mode sets type 1; only mainWindow is null-checked here, and validationList is
     * stored without a check.
     */
    public DeviceListAdapter(List validationList, boolean showConfig, CertModelSelectActivity mainWindow) {
        super();
        this.type = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainWindow, "mainWindow");
        this.validationList = validationList;
        this.showConfig = showConfig;
        this.act = mainWindow;
    }

    /**
     * Validation mode sets type 0 and null-checks the list under the name items; the listener
     * itself is stored without a check.
     */
    public DeviceListAdapter(List validationList, boolean showConfig, ItemClickListener listener) {
        super();
        this.type = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validationList, "items");
        this.validationList = validationList;
        this.showConfig = showConfig;
        this.act = listener;
    }

    /**
     * Both branches return the list size, so an empty list shows no rows and a null list throws
     * here.
     */
    @Override
    public int getItemCount() {
        switch (this.type) {
            case 0:
                return this.validationList.size();
            default:
                return this.validationList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i2) {
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The parent is cast to RecyclerView, so this adapter must be attached to one; any
                // other ViewGroup parent throws ClassCastException.
                OrderBinding inflateCommonItem = OrderBinding.inflateCommonItem(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup);
                return new ValidationViewHolder(this, inflateCommonItem);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                androidx.viewbinding.ViewBinding viewBinding;
                // The layout follows showConfig, not the view type argument i2. Both layouts must
                // contain a model_title text view and have a LinearLayout root, or the cast and
                // lookup below fail.
                if (this.showConfig) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.swt_item, viewGroup, false);
                    int resourceId = R.id.model_title;
                    // If the title view is absent, the NullPointerException message carries the
                    // resource name returned by getResourceName for model_title, which makes the
                    // broken layout easy to identify.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(inflate, resourceId);
                    if (appCompatTextView != null) {
                        // The root LinearLayout is passed twice, once as the binding root and once
                        // as the clickable content container used in onBindViewHolder.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        viewBinding = new LinearContentBinding(linearLayout, appCompatTextView, linearLayout);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resourceId)));
                    }
                } else {
                    View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.router_item, viewGroup, false);
                    int resourceId2 = R.id.model_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, resourceId2);
                    if (appCompatTextView2 != null) {
                        LinearLayout linearLayout2 = (LinearLayout) inflate2;
                        viewBinding = new LinearLayoutBinding(linearLayout2, appCompatTextView2, linearLayout2);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(resourceId2)));
                    }
                }
                // ItemViewHolder receives this adapter as its owner, and binding later hands that
                // owner to CertModelClickListener.
                return new ItemViewHolder(this, viewBinding);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        switch (this.type) {
            case 0: {
                ValidationViewHolder validationViewHolder = (ValidationViewHolder) holder;
                // Mode 0 expects a ValidationItem at every position, and the null check rejects a
                // null element before any view is touched.
                ValidationItem validationItem = (ValidationItem) this.validationList.get(i2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validationItem, "item");
                // ReferenceItem rows also write their status into fourthView; other items set only
                // the name in secondView.
                if (validationItem instanceof ReferenceItem) {
                    ((AppCompatTextView) validationViewHolder.binding.secondView).setText(validationItem.getName());
                    ((AppCompatTextView) validationViewHolder.binding.fourthView).setText(((ReferenceItem) validationItem).getStatus());
                } else {
                    ((AppCompatTextView) validationViewHolder.binding.secondView).setText(validationItem.getName());
                }
                // The status icon is loaded through Coil with a drawable resource id as its data.
                // getImageStatus supplies circle_check when validation equals passed in any letter
                // case, and circle_fail otherwise, for example for failed or an empty string.
                AppCompatImageView appCompatImageView = (AppCompatImageView) validationViewHolder.binding.thirdView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivStatus");
                Integer valueOf = Integer.valueOf(validationItem.getImageStatus());
                coil.ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
                imageRequestBuilder.data(valueOf);
                HashUtils.load(imageRequestBuilder, appCompatImageView, imageLoader);
                ((LinearLayoutCompat) validationViewHolder.binding.firstView).setOnClickListener(new ActionClickListener(validationViewHolder.adapter, 11, validationItem));
                // The click listener on firstView is set before this check, so it applies whether
                // or not showConfig is set; the remaining steps run only when showConfig is true,
                // and since it is final every row of one adapter takes the same branch.
                if (!validationViewHolder.adapter.showConfig) {
                    return;
                }
                // The divider and the config text are only ever shown here, in the showConfig
                // branch.
                View view = (View) validationViewHolder.binding.fifthView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "vwDivider1");
                ViewUtils.show(view);
                AppCompatTextView appCompatTextView = (AppCompatTextView) validationViewHolder.binding.fourthView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvConfig");
                ViewUtils.show(appCompatTextView);
                // The row container then gets MATCH_PARENT width and height with layout weight
                // 14.0.
                OrderBinding orderBinding = validationViewHolder.binding;
                ((LinearLayoutCompat) orderBinding.firstView).setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 14.0f));
                return;
            }
            default: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Mode 1 expects a DeviceTypeDataModel at every position.
                DeviceTypeDataModel deviceTypeDataModel = (DeviceTypeDataModel) this.validationList.get(i2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceTypeDataModel, "item");
                androidx.viewbinding.ViewBinding viewBinding = itemViewHolder.binding;
                // Only one of the two checks can match, depending on which layout
                // onCreateViewHolder inflated from showConfig. The swt_item binding gets
                // CertModelClickListener code 0 and the router_item binding gets code 1.
                if (viewBinding instanceof LinearContentBinding) {
                    LinearContentBinding linearContentBinding = (LinearContentBinding) viewBinding;
                    linearContentBinding.labelText.setText(deviceTypeDataModel.getName());
                    linearContentBinding.contentLayout.setOnClickListener(new CertModelClickListener(itemViewHolder.owner, deviceTypeDataModel, 0));
                }
                if (viewBinding instanceof LinearLayoutBinding) {
                    LinearLayoutBinding linearLayoutBinding = (LinearLayoutBinding) viewBinding;
                    linearLayoutBinding.text.setText(deviceTypeDataModel.getName());
                    linearLayoutBinding.content.setOnClickListener(new CertModelClickListener(itemViewHolder.owner, deviceTypeDataModel, 1));
                }
                return;
            }
        }
    }
}

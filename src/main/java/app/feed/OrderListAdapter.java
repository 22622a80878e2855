/*
 * Turns a list of order records into rows of the order_list_item layout. onCreateViewHolder
 * inflates the layout, finds each required child view and wraps them in a LayoutBinding inside an
 * OrderItemHolder; onBindViewHolder then fills one row from the item at its position: identifier
 * and label, product icon, translated status, update time, a cancel link and five tinted progress
 * indicators. Taps go through OrderItemClickListener with action codes 0 to 3, which map onto the
 * three callbacks held here. The item list is shared with the caller, so rows show it as of their
 * last bind.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.response.OrderListDataModel;


import app.auth.AppConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.text.TextUtils2;

import app.view.ViewUtils;


/**
 * Adapter for the order history list: shows status text, step indicators and
 * wires row, copy and cancel clicks to the given callbacks.
 */
public final class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * Read by OrderItemClickListener at tap time: onIdClick gets the item's _id (row tap, action
     * 0), onDetailClick gets the item (actions 1 and 2), onCancelClick gets the item (action 3).
     */
    public final Function1 onCancelClick;
    public final Function1 onDetailClick;
    public final Function1 onIdClick;
    public final List<OrderListDataModel> items;

    /**
     * The list is kept by reference, so later changes to it are seen by both getItemCount() and onBindViewHolder().
     */
    public OrderListAdapter(List<OrderListDataModel> list, Function1 orderIdCallback, Function1 orderActionHandler, Function1 orderActionHandler2) {
        // Only the list is null-checked; a null callback fails later, at the first tap that
        // reaches it.
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.onIdClick = orderIdCallback;
        this.onDetailClick = orderActionHandler;
        this.onCancelClick = orderActionHandler2;
    }

    @Override
    public final int getItemCount() {
        // Size is read from the shared list on every call; after the caller changes the list,
        // RecyclerView only redraws once it is told through one of the notify methods.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns OrderItemHolder.
        OrderItemHolder orderItemHolder = (OrderItemHolder) holder;
        // The position must lie within the current list size; a null element makes the check below
        // throw.
        OrderListDataModel orderListDataModel = this.items.get(position);
        Intrinsics.checkNotNullParameter(orderListDataModel, "item");
        LayoutBinding binding = orderItemHolder.binding;
        // The holder's adapter is this instance, passed in by onCreateViewHolder. Every listener
        // is replaced on each bind and captures the current item, so a recycled row never fires
        // for the item it showed before; the whole row uses action 0.
        OrderListAdapter orderListAdapter = orderItemHolder.adapter;
        ((ConstraintLayout) binding.root).setOnClickListener(new OrderItemClickListener(orderListAdapter, orderListDataModel, 0));

        // The product icon is set only when the mapper returns a resource. Otherwise the image
        // view is cleared.
        Number iconRes = AppConfig.iconMapper.getIconRes(orderListDataModel.getProduct());
        AppCompatImageView ivIcon = (AppCompatImageView) binding.fifth;
        if (iconRes != null) {
            ivIcon.setImageResource(iconRes.intValue());
        } else {
            ivIcon.setImageDrawable(null);
        }

        // textFour uses action 1 and the fourth image action 2; both reach onDetailClick with the
        // same item.
        binding.textFour.setOnClickListener(new OrderItemClickListener(orderListAdapter, orderListDataModel, 1));
        ((AppCompatImageView) binding.fourth).setOnClickListener(new OrderItemClickListener(orderListAdapter, orderListDataModel, 2));
        // Without id_vantive the row falls back to the designador: the label "Designador", the
        // designador text (a null one shows as the word null through String.valueOf), and a fixed
        // icon that replaces whatever the mapper set above. With an id, the label comes from the
        // auth_client_id string and the mapped icon stays.
        if (orderListDataModel.getId_vantive() == null) {
            binding.textThree.setText("Designador");
            binding.textTwo.setText(String.valueOf(orderListDataModel.getDesignador()));
            ivIcon.setImageResource(R.drawable.icon_internt_fenix);
        } else {
            binding.textThree.setText(R.string.auth_client_id);
            binding.textTwo.setText(orderListDataModel.getId_vantive().toString());
        }

        ((AppCompatTextView) binding.thirteenth).setText(orderListDataModel.get_id());

        // Known statuses get a translated label; unknown ones are shown as they are.
        String status = orderListDataModel.getStatus();
        // Example: "IN PROGRESS" becomes "Em andamento" and a null status shows as empty text; the
        // null check must come first, because a switch on a null String throws.
        if (status != null) {
            switch (status) {
                case "CANCELLED":
                    status = "Cancelado";
                    break;
                case "COMPLETED":
                    status = "Finalizado";
                    break;
                case "IN PROGRESS":
                    status = "Em andamento";
                    break;
                case "FAILED":
                    status = "Falhou";
                    break;
                default:
                    break;
            }
        } else {
            status = "";
        }
        ((AppCompatTextView) binding.fifteenth).setText(status);

        binding.textFive.setText(TextUtils2.formatIsoDate(orderListDataModel.getUpdated_at()));

        // The cancel link is decided from the raw status string read again here, not from the
        // translated label above; it is shown for every status except the values of
        // Status.COMPLETED and Status.CANCELLED, and only then gets action 3.
        View tvCancel = binding.textOne;
        if (!Intrinsics.areEqual(orderListDataModel.getStatus(), Status.COMPLETED.getValue()) && !Intrinsics.areEqual(orderListDataModel.getStatus(), Status.CANCELLED.getValue())) {
            Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
            ViewUtils.show(tvCancel);
            tvCancel.setOnClickListener(new OrderItemClickListener(orderListAdapter, orderListDataModel, 3));
        } else {
            Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
            ViewUtils.hide(tvCancel);
        }

        // Each of the four step indicators takes the status of one task type and is tinted by
        // setIndicatorTint; a step with no status (null) turns gray.
        View ontIndicator = binding.eleventh;
        Intrinsics.checkNotNullExpressionValue(ontIndicator, "ontIndicator");
        setIndicatorTint(orderListAdapter, ontIndicator, orderListDataModel.getStatus(TaskType.PRE_ONT));
        View routerIndicator = binding.twelfth;
        Intrinsics.checkNotNullExpressionValue(routerIndicator, "routerIndicator");
        setIndicatorTint(orderListAdapter, routerIndicator, orderListDataModel.getStatus(TaskType.PRE_ROUTER));
        View configIndicator = binding.second;
        Intrinsics.checkNotNullExpressionValue(configIndicator, "configIndicator");
        setIndicatorTint(orderListAdapter, configIndicator, orderListDataModel.getStatus(TaskType.CONFIG));
        View certIndicator = binding.first;
        Intrinsics.checkNotNullExpressionValue(certIndicator, "certIndicator");
        setIndicatorTint(orderListAdapter, certIndicator, orderListDataModel.getStatus(TaskType.CERTIFICATION));
        // The end indicator follows the order's overall status with its own rule: "COMPLETED" is
        // green, "CANCELLED" is yellow and everything else, "IN PROGRESS" included, is gray,
        // whereas setIndicatorTint paints "CANCELLED" gray and "IN PROGRESS" yellow.
        View endIndicator = binding.third;
        Intrinsics.checkNotNullExpressionValue(endIndicator, "endIndicator");
        String status4 = orderListDataModel.getStatus();
        Context context = endIndicator.getContext();
        endIndicator.setBackgroundTintList(Intrinsics.areEqual(status4, "COMPLETED") ? ContextCompat.getColorStateList(context, R.color.indicator_green) : Intrinsics.areEqual(status4, "CANCELLED") ? ContextCompat.getColorStateList(context, R.color.indicator_yellow) : ContextCompat.getColorStateList(context, R.color.indicator_gray));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses this one layout whatever the view type; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        // i always holds the ID about to be looked up, so a null lookup falls through all the
        // nesting to the throw with that ID. Example: a layout without tv_status fails with a
        // message naming tv_status, and lookups stop at the first missing view.
        int i = R.id.cert_indicator;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.cert_indicator);
        if (findChildViewById != null) {
            i = R.id.config_indicator;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.config_indicator);
            if (findChildViewById2 != null) {
                i = R.id.end_indicator;
                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.end_indicator);
                if (findChildViewById3 != null) {
                    i = R.id.iv_copy;
                    // A view that exists but has a different type fails here with
                    // ClassCastException instead of the message below.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_copy);
                    if (appCompatImageView != null) {
                        i = R.id.iv_icon;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                        if (appCompatImageView2 != null) {
                            i = R.id.ll_cert_indicator;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_cert_indicator);
                            if (linearLayoutCompat != null) {
                                i = R.id.ll_config_indicator;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_config_indicator);
                                if (linearLayoutCompat2 != null) {
                                    i = R.id.ll_end_indicator;
                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_end_indicator);
                                    if (linearLayoutCompat3 != null) {
                                        i = R.id.ll_ont_indicator;
                                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_ont_indicator);
                                        if (linearLayoutCompat4 != null) {
                                            i = R.id.ll_router_indicator;
                                            LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_router_indicator);
                                            if (linearLayoutCompat5 != null) {
                                                i = R.id.ont_indicator;
                                                View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.ont_indicator);
                                                if (findChildViewById4 != null) {
                                                    i = R.id.router_indicator;
                                                    View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.router_indicator);
                                                    if (findChildViewById5 != null) {
                                                        i = R.id.tv_cancel;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.tv_client_id;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_client_id);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.tv_client_id_label;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_client_id_label);
                                                                if (appCompatTextView3 != null) {
                                                                    i = R.id.tv_copy;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_copy);
                                                                    if (appCompatTextView4 != null) {
                                                                        i = R.id.tv_date_time;
                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_date_time);
                                                                        if (appCompatTextView5 != null) {
                                                                            i = R.id.tv_status;
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                                                                            if (appCompatTextView6 != null) {
                                                                                i = R.id.tv_task_id;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_task_id);
                                                                                if (appCompatTextView7 != null) {
                                                                                    i = R.id.tv_task_id_label;
                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_task_id_label);
                                                                                    if (appCompatTextView8 != null) {
                                                                                        // Arguments are positional: root, then the cert,
                                                                                        // config and end indicators, the two images, the
                                                                                        // five indicator containers, the ont and router
                                                                                        // indicators and the eight text views; reordering
                                                                                        // them would silently swap views in every bind.
                                                                                        return new OrderItemHolder(this, new LayoutBinding((ConstraintLayout) view, findChildViewById, findChildViewById2, findChildViewById3, appCompatImageView, appCompatImageView2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, findChildViewById4, findChildViewById5, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Tints a step indicator by the step's status; anything not completed or in progress is gray.
     */
    public static final void setIndicatorTint(OrderListAdapter adapter, View view, String str) {
        // Example: "IN PROGRESS" gives yellow and "COMPLETED" green; null, "CANCELLED", "FAILED"
        // and any unknown string all fall to gray. The colour list is resolved through the view's
        // own context, so it follows that view's theme.
        Context context = view.getContext();
        view.setBackgroundTintList(str == null ? ContextCompat.getColorStateList(context, R.color.indicator_gray) : str.equals("COMPLETED") ? ContextCompat.getColorStateList(context, R.color.indicator_green) : str.equals("CANCELLED") ? ContextCompat.getColorStateList(context, R.color.indicator_gray) : str.equals("IN PROGRESS") ? ContextCompat.getColorStateList(context, R.color.indicator_yellow) : str.equals("FAILED") ? ContextCompat.getColorStateList(context, R.color.indicator_gray) : ContextCompat.getColorStateList(context, R.color.indicator_gray));
    }
}

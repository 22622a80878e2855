/*
 * Serves as one click listener shared by several screens. kind picks the branch, and that branch
 * casts target, argument and holder to its own types. The branches handle a subview selection on a
 * position card, a reason picked in a bottom sheet, toggling a checkbox in a list, confirming a
 * list, a floor-choice dialog and forwarding an install response. Any other kind cancels an order.
 * Each branch validates its captured values with Intrinsics and then acts directly on the views,
 * dialogs and view models it was given.
 */
package app.allocation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.InstallWifi6Response;
import br.com.fenvedor.magictool.data.entity.response.OrderListDataModel;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.binding.RoomItemBinding;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiLayoutBinding2;

import app.solsadex.CertViewHolder;
import app.solsadex.WifiCertAdapter;

import app.dispatch.CertActionListener;

import app.cert.flow.MultiActionClickListener;

import kotlin.collections.CollectionsKt;

import items.CertActionItem;

import kotlin.jvm.internal.Ref;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.resource.Resource;

import app.feed.HistoryFragment;
import app.feed.OrderHistoryViewModel;
import app.feed.CancelOrderCoroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import java.text.Normalizer;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Branch selector for onClick; values 0 to 5 have their own case, and every other value takes
     * the order-cancel path.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object holder;

    public ClickHandler(Object target, Object argument, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object holder = this.holder;
        Object argument = this.argument;
        Object target = this.target;
        // target, argument and holder must match the types the chosen case casts to, or the cast
        // throws ClassCastException. The Intrinsics checks also throw when a value a branch
        // requires is null.
        switch(kind) {
            case 5: {
                AppCompatDialog dialog = (BottomSheetDialog) target;
                InstallWifi6Response response = (InstallWifi6Response) argument;
                LoginHguStepsFragment fragment = (LoginHguStepsFragment) holder;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The sheet and the response may both be null here. A null response or a null
                // getInfoHgu skips the forward, but the sheet is still dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response != null) {
                    Resource infoHgu = response.getInfoHgu();
                    if (infoHgu != null) {
                        fragment.handleUiEvent(infoHgu);
                    }
                }
                return;
            }
            case 0: {
                AvailablePositionCardView cardView = (AvailablePositionCardView) target;
                Selectable selectable = (Selectable) argument;
                AvailablePositionSubview data = (AvailablePositionSubview) holder;
                Intrinsics.checkNotNullParameter(cardView, "this$0");
                Intrinsics.checkNotNullParameter(selectable, "$selectable");
                Intrinsics.checkNotNullParameter(data, "$data");
                // onSubviewSelected is optional; when it is unset the click does nothing. When
                // set, it receives the Selectable and the subview's allocationRequest.
                Function2 function = cardView.onSubviewSelected;
                if (function != null) {
                    function.invoke(selectable, data.allocationRequest);
                }
                return;
            }
            case 1: {
                LanbevanB2CActivity activity = (LanbevanB2CActivity) target;
                Ref.ObjectRef tempSelectedItem = (Ref.ObjectRef) argument;
                AppCompatDialog dialog = (BottomSheetDialog) holder;
                int defaultCode = LanbevanB2CActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(tempSelectedItem, "$tempSelectedItem");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The chosen text is stored on activity.statusText and also decomposed to NFD.
                // Removing \p{Mn} then drops accents: "São" becomes "S", "a", combining tilde,
                // "o", and ends up as "Sao".
                String normalized = Normalizer.normalize(activity.statusText = (String) tempSelectedItem.element, Normalizer.Form.NFD);
                Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
                Pattern pattern = Pattern.compile("\\p{Mn}+");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String stripped = pattern.matcher(normalized).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
                Intent launchIntent = activity.launchIntent;
                if (launchIntent != null) {
                    // The unaccented text rides on the launch intent as the "reason" extra. The
                    // sheet is then dismissed, the next activity is started and this one is
                    // finished, in that order.
                    launchIntent.putExtra("reason", stripped);
                }
                dialog.dismiss();
                activity.startActivity(activity.launchIntent);
                activity.finish();
                return;
            }
            case 2: {
                MultiLayoutBinding2 itemView = (MultiLayoutBinding2) target;
                List list = (List) argument;
                CertActionItem item = (CertActionItem) holder;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(item, "$item");
                CompoundButton checkBox = (CheckBox) itemView.cb;
                // Checkbox state and list membership flip together, so the list keeps exactly the
                // checked items: a checked box is cleared and its item removed, an unchecked one
                // is checked and its item added.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    list.remove(item);
                } else {
                    checkBox.setChecked(true);
                    list.add(item);
                }
                return;
            }
            case 4: {
                WifiCertAdapter adapter = (WifiCertAdapter) target;
                CertViewHolder viewHolder = (CertViewHolder) argument;
                CardWifiCertification certification = (CardWifiCertification) holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                Intrinsics.checkNotNullParameter(certification, "$item");
                // The label already shown in valueText decides which option starts out checked.
                // Choices made in the dialog are reported through a CertActionListener (variant 3)
                // built on this holder, adapter and certification.
                RoomItemBinding binding = viewHolder.binding;
                String text = binding.valueText.getText().toString();
                Context context = binding.rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                CertActionListener actionListener = new CertActionListener(viewHolder, adapter, certification, 3);
                ItemViewBinding dialogBinding = ItemViewBinding.inflateRadioDialog(LayoutInflater.from(context));
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogBinding.asCardView());
                Dialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
                // A transparent background inset by 20 px on each side lets the card layout show
                // through with a margin inside the dialog window.
                InsetDrawable insetDrawable = new InsetDrawable(drawable, 20);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(insetDrawable);
                }
                // Exactly three options are offered, with labels "Térreo", "1" and "2" and values
                // "0", "1" and "2". If the current text is "1", only the second row starts
                // checked. Each row's title click goes to MultiActionClickListener variant 1 with
                // the row, listener, item and dialog.
                for (CertActionItem item : CollectionsKt.listOf(new CertActionItem[]{new CertActionItem("T\u00e9rreo", "0"), new CertActionItem("1", "1"), new CertActionItem("2", "2")})) {
                    MultiLayoutBinding2 itemView = MultiLayoutBinding2.inflateCheckItem(LayoutInflater.from(context));
                    AppCompatTextView textView = (AppCompatTextView) itemView.title;
                    textView.setText(item.label);
                    if (Intrinsics.areEqual(text, item.label)) {
                        ((CheckBox) itemView.cb).setChecked(true);
                    }
                    textView.setOnClickListener(new MultiActionClickListener(itemView, actionListener, item, dialog, 1));
                    ((LinearLayout) dialogBinding.firstView).addView((RelativeLayout) itemView.item);
                }
                dialog.show();
                return;
            }
            case 3: {
                Function1 function = (Function1) target;
                List list = (List) argument;
                Dialog dialog = (AlertDialog) holder;
                Intrinsics.checkNotNullParameter(function, "$clickOK");
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                // The callback gets the same list instance the kind 2 clicks change, and the
                // dialog closes only after it returns.
                function.invoke(list);
                dialog.dismiss();
                return;
            }
            default: {
                HistoryFragment fragment = (HistoryFragment) target;
                OrderListDataModel model = (OrderListDataModel) argument;
                AppCompatDialog dialog = (BottomSheetDialog) holder;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(model, "$item");
                Intrinsics.checkNotNullParameter(dialog, "$cancelBottomSheetDialog");
                // The cancel request takes the order's id_vantive as a string, its product and
                // designador, and the fragment's tracking type. It runs in the history view
                // model's scope, so it continues after the sheet is dismissed but ends with that
                // view model.
                OrderHistoryViewModel viewModel = fragment.getViewModel();
                TrackingType type = fragment.trackingType;
                String orderId = String.valueOf(model.getId_vantive());
                String designador = model.getDesignador();
                String product = model.getProduct();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(type, "type");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelOrderCoroutine(orderId, product, designador, viewModel, type, null));
                dialog.dismiss();
            }
        }
    }
}

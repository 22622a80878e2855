/*
 * Runs one of three click handlers chosen by kind, each reading its own four captured objects from
 * the generic first to fourth slots. Kind 0 expands or collapses the sub-actions of a remote
 * action on the certification result screen. Kind 1 confirms one choice in a checklist dialog. The
 * default kind builds and shows a checklist dialog of six installed-device types for a Wi-Fi
 * certification card. The slots are cast per branch, so the caller must pass objects in the order
 * and types that branch expects, or the cast throws ClassCastException.
 */
package app.cert.flow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.ClickHandler;
import app.cart.DismissDialogClickListener;
import app.solsadex.CertViewHolder;
import app.solsadex.WifiCertAdapter;
import items.CertActionItem;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiLayoutBinding2;
import app.ui.lambda.CardWifiClickListener;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import br.com.fenvedor.magictool.data.entity.response.RemoteAction;
import br.com.fenvedor.magictool.features.cert.CertResultActivity;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Untyped captures whose meaning depends entirely on kind, as the casts in onClick show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // kind selects which captured click handler runs
        switch (kind) {
            case 0:
                // Kind 0 slots: the sub-action container, the row binding holding the indicator
                // image, the parent action and the result activity.
                LinearLayout linearLayout = (LinearLayout) first;
                ItemViewBinding itemViewBinding = (ItemViewBinding) second;
                RemoteAction remoteAction = (RemoteAction) third;
                CertResultActivity certResultActivity = (CertResultActivity) fourth;
                int noFlags = CertResultActivity.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemViewBinding, "$actionView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteAction, "$action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certResultActivity, "this$0");
                // A visible container means the list is open, so the indicator is turned back, the
                // container is hidden and its rows are removed; the next opening then rebuilds the
                // rows from the current actions without duplicates.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    ((AppCompatImageView) itemViewBinding.fourthChild).setRotation(0.0f);
                    ViewUtils.hide(linearLayout);
                    linearLayout.removeAllViews();
                    return;
                }
                ((AppCompatImageView) itemViewBinding.fourthChild).setRotation(180.0f);
                List<RemoteAction> actions = remoteAction.getActions();
                if (actions != null) {
                    for (RemoteAction remoteAction2 : actions) {
                        ItemViewBinding itemViewBindingInflateCertAction = ItemViewBinding.inflateCertAction(LayoutInflater.from(certResultActivity));
                        String id = remoteAction2.getId();
                        if (id != null) {
                            // The action id becomes the row's view id, so it must be numeric text:
                            // "12" gives id 12, a non-numeric value makes Integer.parseInt throw
                            // NumberFormatException, and a null id leaves the default view id.
                            itemViewBindingInflateCertAction.asLinearLayout().setId(Integer.parseInt(id));
                        }
                        ((AppCompatTextView) itemViewBindingInflateCertAction.firstChild).setText(remoteAction2.getAlias());
                        // The activity maps the sub-action's status onto the row's status icon.
                        certResultActivity.updateStatusIcon(null, (AppCompatImageView) itemViewBindingInflateCertAction.secondChild, remoteAction2.getStatus());
                        linearLayout.addView(itemViewBindingInflateCertAction.asLinearLayout());
                    }
                }
                ViewUtils.show(linearLayout);
                return;
            case 1:
                // Kind 1 slots: the checklist row, the callback, the chosen item and the dialog to
                // close.
                MultiLayoutBinding2 multiLayoutBinding2 = (MultiLayoutBinding2) first;
                Function1 function1 = (Function1) second;
                CertActionItem certActionItem = (CertActionItem) third;
                Dialog dialog = (AlertDialog) fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiLayoutBinding2, "$itemView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$clickOK");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certActionItem, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                ((CheckBox) multiLayoutBinding2.checkBox).setChecked(true);
                function1.invoke(certActionItem);
                dialog.dismiss();
                return;
            default:
                // Default slots: the adapter, a holder whose element is the list of already
                // selected values, the view holder and the card being edited.
                WifiCertAdapter wifiCertAdapter = (WifiCertAdapter) first;
                kotlin.jvm.internal.Ref.ObjectRef listAux = (kotlin.jvm.internal.Ref.ObjectRef) second;
                CertViewHolder this$1 = (CertViewHolder) third;
                CardWifiCertification item = (CardWifiCertification) fourth;
                int defaultViewType = CertViewHolder.DEFAULT_VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wifiCertAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAux, "$listAux");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$1, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // The selected values are read once, before the dialog is built; assigning a new
                // list to the holder afterwards does not change which rows of this dialog start
                // checked.
                List itemsAux = (List) listAux.element;
                Context context = this$1.binding.root.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Confirm handler for the card, built with the same holder, view holder, adapter
                // and card, and variant 1.
                CardWifiClickListener handler = new CardWifiClickListener(listAux, this$1, wifiCertAdapter, item, 1);
                ItemViewBinding itemViewBinding2 = ItemViewBinding.inflateRadioDialog(LayoutInflater.from(context));
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(itemViewBinding2.asCardView());
                AlertDialog alertDialogCreate = builder.create();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alertDialogCreate, "create(...)");
                // A transparent background inset by 20 pixels on each side replaces the default
                // dialog frame, so the card layout gives the dialog its look.
                InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20);
                Window window = alertDialogCreate.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(insetDrawable);
                }
                // Shared selection list for this dialog: it starts with the pre-checked items and
                // is passed to every row and to the confirm button.
                ArrayList arrayList = new ArrayList();
                ((AppCompatTextView) itemViewBinding2.thirdChild).setText("Selecione os dispositivos instalados\nneste comodo");
                for (CertActionItem certActionItem2 : java.util.Arrays.asList(new CertActionItem[]{new CertActionItem("HGU", "hgu"), new CertActionItem("BasePort Wi-Fi 5", "baseport_wifi_5"), new CertActionItem("BasePort Wi-Fi 6", "baseport_wifi_6"), new CertActionItem("STB Wi-Fi", "stb_wifi"), new CertActionItem("STB HPNA", "stb_hpna"), new CertActionItem("STB ETH", "stb_eth")})) {
                    MultiLayoutBinding2 multiLayoutBinding2InflateCheckItem = MultiLayoutBinding2.inflateCheckItem(LayoutInflater.from(context));
                    AppCompatTextView appCompatTextView = (AppCompatTextView) multiLayoutBinding2InflateCheckItem.label;
                    appCompatTextView.setText(certActionItem2.label);
                    // A null selection counts as empty, so no row starts checked.
                    if (itemsAux == null) {
                        itemsAux = kotlin.collections.EmptyList.INSTANCE;
                    }
                    // Matching is by value, not by label; for example, a holder with [hgu,
                    // stb_eth] starts HGU and STB ETH checked and puts both items in the selection
                    // list.
                    if (itemsAux.contains(certActionItem2.value)) {
                        ((CheckBox) multiLayoutBinding2InflateCheckItem.checkBox).setChecked(true);
                        arrayList.add(certActionItem2);
                    }
                    // Clicks go on the label text, not the checkbox; each row's handler gets the
                    // row binding, the shared selection list and its own item.
                    appCompatTextView.setOnClickListener(new ClickHandler(multiLayoutBinding2InflateCheckItem, arrayList, certActionItem2, 2));
                    ((MaterialButton) itemViewBinding2.fourthChild).setOnClickListener(new DismissDialogClickListener(alertDialogCreate, 7));
                    ((MaterialButton) itemViewBinding2.secondChild).setOnClickListener(new ClickHandler(handler, arrayList, alertDialogCreate, 3));
                    ((LinearLayout) itemViewBinding2.firstChild).addView((RelativeLayout) multiLayoutBinding2InflateCheckItem.root);
                }
                // The dialog is shown only after all six rows have been added.
                alertDialogCreate.show();
                return;
        }
    }
}

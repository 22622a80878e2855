/*
 * Routes the SoldeDex screen's asynchronous results into its views as one Kotlin Function1, with
 * its behaviour picked by an integer action code fixed at construction. invoke casts its single
 * argument to the type that code expects: a user model for code 1, an order response for code 5, a
 * facilities response for code 6, and a String for every other code, which it hands to updateUi.
 * updateUi shows dialogs, a no-connection toast or the loading overlay, and refreshes the order
 * status and menu listeners. Every branch acts on the activity's lateinit binding and throws
 * UninitializedPropertyAccessException if the binding is still unset.
 */
package app.soldedex.listeners;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.cart.ActionClickListener;
import app.heartbeat.NavigationHelper;
import app.loading.AlertDialogHelper;
import app.order.ServiceState2;
import app.order.flow.TrackingViewModel;
import app.text.TextUtils2;
import app.ui.binding.ActionPanel;
import app.ui.binding.ActivityIpInternetBinding;
import app.ui.binding.LightStepsBinding;
import databinding.ConfigurationStepsBinding;
import app.ui.binding.MenuBinding;
import app.ui.binding.RootViewSwitcher;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel;
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel;
import br.com.fenvedor.magictool.data.entity.response.Specifications;
import br.com.fenvedor.magictool.data.entity.response.UrbanPropertyAddress;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.widget.Loading;

import java.net.InetAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.view.ViewUtils;

/**
 * One instance is created per callback. The Lambda superclass and the Function1 interface let it
 * be passed wherever a one-argument Kotlin function is expected.
 */
public final class SoldeDexActionHandler extends Lambda implements Function1 {
    // Selects which of the screen's callbacks this instance runs
    public final int action;
    /**
     * Screen that every branch reads and writes: its binding, dialog helper, view model and
     * clientName.
     */
    public final SoldeDexActivity activity;

    /**
     * super(1) records an arity of one for the Lambda base. The action code is not range-checked,
     * so an unknown code falls into the default branches of invoke and updateUi.
     */
    public SoldeDexActionHandler(SoldeDexActivity soldeDexActivity, int i) {
        super(1);
        this.action = i;
        this.activity = soldeDexActivity;
    }

    /**
     * Handles the String-typed actions. invoke reaches it for codes 0, 2, 3 and 4 and for any code
     * without its own invoke case. Codes 1, 5 and 6 reach this method's default branch only if it
     * is called directly. It touches views and dialogs synchronously, so it belongs on the main
     * thread; the one exception is the network lookup in case 2.
     */
    public final void updateUi(final String str) {
        SoldeDexActivity activity = this.activity;
        switch (action) {
            // Ignores str. It refreshes the order status, dismisses the progress dialog, then
            // rewires the menu listeners; case 6 of invoke makes the same two activity calls in
            // the opposite order.
            case 0:
                NavigationHelper navigationHelper = SoldeDexActivity.Companion;
                activity.updateOrderStatus();
                activity.getDialogHelper().dismiss();
                activity.setupMenuListeners();
                return;
            case 2:
                NavigationHelper navigationHelper2 = SoldeDexActivity.Companion;
                // The progress dialog is dismissed at once, before the reachability result is
                // known.
                activity.getDialogHelper().dismiss();
                // The message is shown only when the host name resolves; the lookup runs off the
                // main thread.
                new Thread(() -> {
                    boolean reachable = false;
                    try {
                        // Resolving a fixed host name serves as the connectivity probe. Any
                        // exception, such as an unknown host, leaves reachable false, which leads
                        // to the toast.
                        reachable = !InetAddress.getByName("google.com").equals("");
                    } catch (Exception unused) {
                    }
                    // Copied into an effectively final local so the UI-thread lambda can capture
                    // it.
                    final boolean connected = reachable;
                    // Toasts and dialogs must be created on the main thread, so the result of the
                    // background lookup is posted back there.
                    activity.runOnUiThread(() -> {
                        if (!connected) {
                            Toast.makeText(activity, "Sem conexão com a internet!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Shows str as a message with a single OK button, handled by
                        // SoldeDexUnitLambda.FOURTH.
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity, str, true, null, 24);
                        alertDialogHelper.setPositiveButton(R.string.ok, SoldeDexUnitLambda.FOURTH);
                        alertDialogHelper.create().show();
                    });
                }).start();
                return;
            // Error message with two buttons, try again and cancel. Each button runs its own
            // SoldeDexActionLambda action on the activity.
            case 3:
                AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(activity, str, true, null, 24);
                alertDialogHelper2.setPositiveButton(R.string.try_again, new SoldeDexActionLambda(activity, 14));
                alertDialogHelper2.setNegativeButton(R.string.cancel, new SoldeDexActionLambda(activity, 15));
                alertDialogHelper2.create().show();
                return;
            case 4:
                // Message dialog with one OK button, whose handler is SoldeDexActionLambda code 16
                // on the activity.
                AlertDialogHelper alertDialogHelper3 = new AlertDialogHelper(activity, str, true, null, 24);
                alertDialogHelper3.setPositiveButton(R.string.ok, new SoldeDexActionLambda(activity, 16));
                alertDialogHelper3.create().show();
                return;
            // Loading-state toggle: a null str means loading finished, and a non-null str is the
            // text for the loading overlay. For example, passing a status message shows the
            // overlay titled with it and hides the scroll content; a later call with null reverses
            // both.
            default:
                if (str == null) {
                    NavigationHelper navigationHelper3 = SoldeDexActivity.Companion;
                    // Only the null path dismisses the progress dialog; the non-null path leaves
                    // it untouched.
                    activity.getDialogHelper().dismiss();
                    ActivityIpInternetBinding dashboardBinding6 = activity.binding;
                    if (dashboardBinding6 != null) {
                        ScrollView scrollView3 = dashboardBinding6.scSoldeDexContent;
                        Intrinsics.checkNotNullExpressionValue(scrollView3, "scSoldeDexContent");
                        ViewUtils.show(scrollView3);
                        // binding is re-read from the activity before each use rather than held,
                        // so each access repeats the lateinit check.
                        ActivityIpInternetBinding dashboardBinding7 = activity.binding;
                        if (dashboardBinding7 != null) {
                            Loading loading3 = dashboardBinding7.loading;
                            Intrinsics.checkNotNullExpressionValue(loading3, "loading");
                            ViewUtils.hide(loading3);
                            return;
                        } else {
                            // This Kotlin runtime call always throws
                            // UninitializedPropertyAccessException naming binding. The throw null
                            // after it is never reached and only ends the branch.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Steps in this path run in order: show the overlay, set its title to str, then
                // hide the content.
                ActivityIpInternetBinding dashboardBinding8 = activity.binding;
                if (dashboardBinding8 != null) {
                    Loading loading4 = dashboardBinding8.loading;
                    Intrinsics.checkNotNullExpressionValue(loading4, "loading");
                    ViewUtils.show(loading4);
                    ActivityIpInternetBinding dashboardBinding9 = activity.binding;
                    if (dashboardBinding9 != null) {
                        dashboardBinding9.loading.setTitle(str);
                        ActivityIpInternetBinding dashboardBinding10 = activity.binding;
                        if (dashboardBinding10 != null) {
                            ScrollView scrollView4 = dashboardBinding10.scSoldeDexContent;
                            Intrinsics.checkNotNullExpressionValue(scrollView4, "scSoldeDexContent");
                            ViewUtils.hide(scrollView4);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Entry point when the activity invokes this object as a function. The argument is cast
     * without checks, so a type that does not match the action code throws ClassCastException.
     * Every path that does not throw returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SoldeDexActivity activity = this.activity;
        switch (action) {
            case 0:
                updateUi((String) obj);
                return unit;
            case 1:
                // Stores the name from getName in the activity's clientName and shows fullName in
                // the header. A null model throws on the first getter.
                KeyCloakUserModel keyCloakUserModel = (KeyCloakUserModel) obj;
                activity.clientName = keyCloakUserModel.getName();
                ActivityIpInternetBinding dashboardBinding = activity.binding;
                if (dashboardBinding != null) {
                    ((AppCompatTextView) dashboardBinding.headerPanel.userName).setText(keyCloakUserModel.fullName());
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                updateUi((String) obj);
                return unit;
            case 3:
                updateUi((String) obj);
                return unit;
            case 4:
                updateUi((String) obj);
                return unit;
            case 5:
                // Fills the order header and detail fields. getData is called again for every
                // field and each result is null-checked, so a response without data still renders,
                // with every detail lookup yielding null.
                OrderByUserResponseModel orderByUserResponseModel = (OrderByUserResponseModel) obj;
                ActivityIpInternetBinding dashboardBinding2 = activity.binding;
                if (dashboardBinding2 != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) dashboardBinding2.headerPanel.userOrder;
                    OrderByUserResponseDataModel data = orderByUserResponseModel.getData();
                    // For example, data whose activity id is 123 gives the header "Ordem: 123";
                    // without data, String.valueOf turns the null into the text "null".
                    appCompatTextView.setText("Ordem: " + String.valueOf(data != null ? data.getActivityId() : null));
                    ActivityIpInternetBinding dashboardBinding3 = activity.binding;
                    if (dashboardBinding3 != null) {
                        OrderByUserResponseDataModel data2 = orderByUserResponseModel.getData();
                        Specifications specifications = data2 != null ? data2.getSpecifications() : null;
                        String xa_ORDER_SUBTYPE = specifications != null ? specifications.getXA_ORDER_SUBTYPE() : null;
                        // The order subtype falls back to an empty string instead of going through
                        // TextUtils2.orDash like the other fields.
                        if (xa_ORDER_SUBTYPE == null) {
                            xa_ORDER_SUBTYPE = "";
                        }
                        dashboardBinding3.naturezaValue.setText(xa_ORDER_SUBTYPE);
                        ActivityIpInternetBinding dashboardBinding4 = activity.binding;
                        if (dashboardBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        OrderByUserResponseDataModel data3 = orderByUserResponseModel.getData();
                        Specifications specifications2 = data3 != null ? data3.getSpecifications() : null;
                        String xa_ACCESS_DESIGNATOR = specifications2 != null ? specifications2.getXA_ACCESS_DESIGNATOR() : null;
                        // The remaining fields go through TextUtils2.orDash, which receives null
                        // whenever the data, its specifications or the field itself is missing.
                        dashboardBinding4.tvDesignador.setText(TextUtils2.orDash(xa_ACCESS_DESIGNATOR));
                        OrderByUserResponseDataModel data4 = orderByUserResponseModel.getData();
                        dashboardBinding4.tvClientName.setText(TextUtils2.orDash(data4 != null ? data4.getCustomerName() : null));
                        OrderByUserResponseDataModel data5 = orderByUserResponseModel.getData();
                        String activityType = data5 != null ? data5.getActivityType() : null;
                        dashboardBinding4.tvActType.setText(TextUtils2.orDash(activityType));
                        OrderByUserResponseDataModel data6 = orderByUserResponseModel.getData();
                        dashboardBinding4.tvActId.setText(TextUtils2.orDash(String.valueOf(data6 != null ? data6.getActivityId() : null)));
                        OrderByUserResponseDataModel data7 = orderByUserResponseModel.getData();
                        dashboardBinding4.tvOrderId.setText(TextUtils2.orDash(data7 != null ? data7.getCustomerOrderId() : null));
                        OrderByUserResponseDataModel data8 = orderByUserResponseModel.getData();
                        dashboardBinding4.tvOrderType.setText(TextUtils2.orDash(data8 != null ? data8.getCustomerOrderType() : null));
                        ((AppCompatTextView) dashboardBinding4.footerDivider).setOnClickListener(new SoldeDexToggleListener(dashboardBinding4, activity));
                        // break leaves the switch and reaches the shared return of Unit at the
                        // end.
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                // Keeps the facilities response in the static ServiceState2.facilities field,
                // where any other code using ServiceState2 can reach it. The GERAL specification
                // is then read from ServiceState2 twice, once for the network owner and once for
                // the service category.
                ServiceState2.facilities = (FacilitiesResponseModel) obj;
                ActivityIpInternetBinding dashboardBinding5 = activity.binding;
                if (dashboardBinding5 != null) {
                    JSONSpecification specification = ServiceState2.findSpecification("GERAL");
                    UrbanPropertyAddress placeReserved = specification != null ? specification.getPLACE_RESERVED() : null;
                    String networkOwner = placeReserved != null ? placeReserved.getNetwork_owner() : null;
                    dashboardBinding5.redeValue.setText(TextUtils2.orDash(networkOwner));
                    JSONSpecification specification2 = ServiceState2.findSpecification("GERAL");
                    dashboardBinding5.catValue.setText(TextUtils2.orDash(specification2 != null ? specification2.getCATEGORIA_SERVICO() : null));
                    // The toolbar shows the drawer icon, and its back click runs
                    // SoldeDexActionLambda code 13.
                    dashboardBinding5.toolbar.setIcon(Integer.valueOf(R.drawable.ic_menu_drawer));
                    dashboardBinding5.toolbar.setOnBackClickListener(new SoldeDexActionLambda(activity, 13));
                    // Wraps the configuration-steps binding so its content card, title and buttons
                    // can be reached by name.
                    ActionPanel actionPanel = ActionPanel.ofConfigurationSteps((ConfigurationStepsBinding) dashboardBinding5.configurationServiceBinding);
                    // The getClass call only dereferences the view model; the light-facility check
                    // that follows is static and does not take it.
                    activity.getViewModel().getClass();
                    // Light facilities hide the configuration content card and all others show it,
                    // so a repeated response leaves the card in the state that matches the current
                    // facility.
                    if (TrackingViewModel.isLightFacility()) {
                        CardView cardView = actionPanel.contentCard;
                        Intrinsics.checkNotNullExpressionValue(cardView, "serviceContent");
                        ViewUtils.hide(cardView);
                    } else {
                        CardView cardView2 = actionPanel.contentCard;
                        Intrinsics.checkNotNullExpressionValue(cardView2, "serviceContent");
                        ViewUtils.show(cardView2);
                    }
                    // For upgrade orders the panel is retitled and the pre-configuration router
                    // card is hidden. The new-SWA notice appears only when a temporary designator
                    // exists.
                    if (ServiceState2.isUpgradeOrder()) {
                        if (ServiceState2.hasTmpDesignator()) {
                            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity, "Identificamos que essa ordem de upgrade irá utilizar um novo SWA.", false, null, 24);
                            alertDialogHelper.setPositiveButton(R.string.ok, SoldeDexUnitLambda.SECOND);
                            alertDialogHelper.create().show();
                        }
                        actionPanel.title.setText("Upgrade de Circuito");
                        ActivityIpInternetBinding dashboardBinding6 = activity.binding;
                        if (dashboardBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CardView cardView3 = ActionPanel.ofPreConfiguration((ConfigurationStepsBinding) dashboardBinding6.preConfigurationBinding).contentCard;
                        Intrinsics.checkNotNullExpressionValue(cardView3, "routerContent");
                        ViewUtils.hide(cardView3);
                    }
                    // Click handlers: the content card goes to ActionClickListener code 18 with
                    // this panel, and the action button and ONT card go to SoldeDexClickListener
                    // codes 5 and 6.
                    actionPanel.contentCard.setOnClickListener(new ActionClickListener(activity, 18, actionPanel));
                    actionPanel.actionButton.setOnClickListener(new SoldeDexClickListener(activity, 5));
                    actionPanel.ontContent.setOnClickListener(new SoldeDexClickListener(activity, 6));
                    activity.getViewModel().getClass();
                    // Exactly one step layout is visible afterwards. Light facilities show the
                    // horizontal light-steps row and hide the pre-configuration layout; all others
                    // get the reverse.
                    if (TrackingViewModel.isLightFacility()) {
                        ActivityIpInternetBinding dashboardBinding7 = activity.binding;
                        if (dashboardBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        HorizontalScrollView horizontalScrollView = ((LightStepsBinding) dashboardBinding7.preConfigurationLightBinding).rootView;
                        Intrinsics.checkNotNullExpressionValue(horizontalScrollView, "getRoot(...)");
                        ViewUtils.show(horizontalScrollView);
                        ActivityIpInternetBinding dashboardBinding8 = activity.binding;
                        if (dashboardBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout = ActionPanel.ofPreConfiguration((ConfigurationStepsBinding) dashboardBinding8.preConfigurationBinding).root;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                        ViewUtils.hide(linearLayout);
                    } else {
                        ActivityIpInternetBinding dashboardBinding9 = activity.binding;
                        if (dashboardBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        HorizontalScrollView horizontalScrollView2 = ((LightStepsBinding) dashboardBinding9.preConfigurationLightBinding).rootView;
                        Intrinsics.checkNotNullExpressionValue(horizontalScrollView2, "getRoot(...)");
                        ViewUtils.hide(horizontalScrollView2);
                        ActivityIpInternetBinding dashboardBinding10 = activity.binding;
                        if (dashboardBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout2 = ActionPanel.ofPreConfiguration((ConfigurationStepsBinding) dashboardBinding10.preConfigurationBinding).root;
                        Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                        ViewUtils.show(linearLayout2);
                    }
                    ActivityIpInternetBinding dashboardBinding11 = activity.binding;
                    if (dashboardBinding11 != null) {
                        // On the light-steps cards, ONT card visibility follows isOntEnabled. The
                        // ONT, router and validation cards get SoldeDexActionLambda codes 1, 2 and
                        // 3, and a handler is attached even when the ONT card is hidden.
                        LightStepsBinding rootViewSwitcher = (LightStepsBinding) dashboardBinding11.preConfigurationLightBinding;
                        if (activity.getViewModel().isOntEnabled()) {
                            CardView cardView4 = rootViewSwitcher.ontContentLight;
                            Intrinsics.checkNotNullExpressionValue(cardView4, "ontContent");
                            ViewUtils.show(cardView4);
                        } else {
                            CardView cardView5 = rootViewSwitcher.ontContentLight;
                            Intrinsics.checkNotNullExpressionValue(cardView5, "ontContent");
                            ViewUtils.hide(cardView5);
                        }
                        CardView cardView6 = rootViewSwitcher.ontContentLight;
                        Intrinsics.checkNotNullExpressionValue(cardView6, "ontContent");
                        ViewUtils.setClick(cardView6, new SoldeDexActionLambda(activity, 1));
                        CardView cardView7 = rootViewSwitcher.routerContentLight;
                        Intrinsics.checkNotNullExpressionValue(cardView7, "routerContent");
                        ViewUtils.setClick(cardView7, new SoldeDexActionLambda(activity, 2));
                        CardView cardView8 = rootViewSwitcher.validContentLight;
                        Intrinsics.checkNotNullExpressionValue(cardView8, "validContent");
                        ViewUtils.setClick(cardView8, new SoldeDexActionLambda(activity, 3));
                        ActivityIpInternetBinding dashboardBinding12 = activity.binding;
                        if (dashboardBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ActionPanel actionPanel2 = ActionPanel.ofPreConfiguration((ConfigurationStepsBinding) dashboardBinding12.preConfigurationBinding);
                        // ERB access turns the pre-configuration ONT card into an SWT card with
                        // its own icon, title and click code 4. Otherwise the card keeps its
                        // layout and uses code 5.
                        if (activity.getViewModel().isErbAccess()) {
                            actionPanel2.icon.setImageResource(R.drawable.ic_swt);
                            actionPanel2.title.setText("SWT");
                            CardView cardView9 = actionPanel2.ontContent;
                            Intrinsics.checkNotNullExpressionValue(cardView9, "ontContent");
                            ViewUtils.setClick(cardView9, new SoldeDexActionLambda(activity, 4));
                        } else {
                            CardView cardView10 = actionPanel2.ontContent;
                            Intrinsics.checkNotNullExpressionValue(cardView10, "ontContent");
                            ViewUtils.setClick(cardView10, new SoldeDexActionLambda(activity, 5));
                        }
                        // The pre-configuration content card always runs SoldeDexActionLambda code
                        // 6, whatever the access type.
                        CardView cardView11 = actionPanel2.contentCard;
                        Intrinsics.checkNotNullExpressionValue(cardView11, "routerContent");
                        ViewUtils.setClick(cardView11, new SoldeDexActionLambda(activity, 6));
                        // Once every view is wired, the menu listeners are set up and the order
                        // status is refreshed, the same pair of calls updateUi case 0 makes.
                        activity.setupMenuListeners();
                        activity.updateOrderStatus();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any other code treats the argument as a String for updateUi. A null argument passes
            // the cast and reaches updateUi's null branch.
            default:
                updateUi((String) obj);
                return unit;
        }
        // Reached only through the break at the end of cases 5 and 6.
        return unit;
    }
}

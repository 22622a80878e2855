/*
 * Wraps one of several screen actions as a one-argument Kotlin function bound to a receiver,
 * chosen by an integer kind fixed at construction. The constructor passes FunctionReferenceImpl an
 * owner class, a method name and a JVM signature, all looked up from the same kind, so the
 * reference describes itself consistently. invoke casts the argument to the type its kind expects.
 * It then either acts inline (kinds 1 to 4 and 6) or forwards to showServiceAlerts,
 * showNextButtons or finishedConfiguration, which switch on kind again to cast the receiver to its
 * concrete screen. A receiver or argument of the wrong type for its kind throws
 * ClassCastException.
 */
package app.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.data.entity.response.CheckServices;
import br.com.fenvedor.magictool.data.entity.response.NewsletterModel;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity;
import br.com.fenvedor.magictool.features.pdf.PdfViewerActivity;
import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import app.fetch.ActionLambda;
import app.fetch.CertificationModel2;
import app.fetch.UnitLambda;
import app.loading.AlertDialogHelper;
import app.evbetor.ClickHandler;
import app.provisioning.CertTerminalClickListener;
import app.provisioning.UsbTerminalBaseActivity;
import app.cisco.terminal.SkipOrLogClickListener;
import app.cisco.terminal.TerminalClickListener;
import app.cisco.terminal.UsbTerminalActivity;
import app.ui.HomeFragment;
import app.ui.ServiceModel2;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.view.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import terminal.BaseTerminalActivity;
import terminal.FiberTerminalClickListener;
import terminal.SkipConfirmClickListener;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function reference whose owner and target are chosen by kind
public final class DelegatingFunction1 extends FunctionReferenceImpl implements Function1 {
    
    /**
     * Fixed per instance. Kinds 0 and 5 show check alerts, 1 and 2 open an HGU service, 3 opens a
     * newsletter PDF, 4 opens a home screen and 6 opens a certification screen. Kinds 7, 9 and 11
     * show the next-step prompt, and 8, 10 and 12 finish a configuration. In invoke, values above
     * 12 take the same default path as 12.
     */
    public final int kind;
    

    /**
     * The owner, name and signature helpers are static and take kind as an argument because they
     * run before super returns, when the field is not yet set. The arity is 1, and o becomes the
     * bound receiver.
     */
    public DelegatingFunction1(final int kind, final Object o) {
        super(1, o, ownerOf(kind), methodOf(kind), signatureOf(kind), 0);
        this.kind = kind;
    }
    
    /**
     * For each kind this names the same class the receiver is first cast to in invoke or its
     * helpers. For example, kind 9 reports UsbTerminalActivity, and showNextButtons casts through
     * UsbTerminalActivity to CiscoTerminalActivity.
     */
    private static Class<?> ownerOf(int kind) {
        switch (kind) {
            case 1:
            case 2: {
                return HguActivity.class;
            }
            case 3: {
                return HomeFragment.class;
            }
            case 4: {
                return HomeFragment.class;
            }
            case 5:
            case 6: {
                return PreValidationActivity.class;
            }
            case 7:
            case 8: {
                return UsbTerminalBaseActivity.class;
            }
            case 9:
            case 10: {
                return UsbTerminalActivity.class;
            }
            case 11:
            case 12: {
                return BaseTerminalActivity.class;
            }
            default: {
                return ClientNoConnectionValidationActivity.class;
            }
        }
    }
    
    /**
     * These names only label the reference and do not drive dispatch, because invoke's own switch
     * decides what runs. Kinds 1 and 2 report setupClickItem while they call openActivity, and
     * kind 0 shares the preValidationFixClickItem label with kind 5.
     */
    private static String methodOf(int kind) {
        switch (kind) {
            case 1:
            case 2: {
                return "setupClickItem";
            }
            case 3: {
                return "openUrl";
            }
            case 4: {
                return "openScreen";
            }
            case 5: {
                return "preValidationFixClickItem";
            }
            case 6: {
                return "certificationClickItem";
            }
            case 7:
            case 9:
            case 11: {
                return "showNextButtons";
            }
            case 8:
            case 10:
            case 12: {
                return "finishedConfiguration";
            }
            default: {
                return "preValidationFixClickItem";
            }
        }
    }
    
    /**
     * Each descriptor lists one parameter type and V for a void return, which matches arity 1. For
     * kind 8, "finishedConfiguration(Ljava/util/List;)V" reads as one List parameter. A kind's
     * name here must stay identical to the one methodOf gives.
     */
    private static String signatureOf(int kind) {
        switch (kind) {
            case 1:
            case 2: {
                return "setupClickItem(Lbr/com/fenvedor/magictool/features/hgu/ServiceModel;)V";
            }
            case 3: {
                return "openUrl(Lbr/com/fenvedor/magictool/data/entity/response/NewsletterModel;)V";
            }
            case 4: {
                return "openScreen(Lbr/com/fenvedor/magictool/features/main/home/ServiceModel;)V";
            }
            case 5: {
                return "preValidationFixClickItem(Lbr/com/fenvedor/magictool/data/entity/response/CheckServices;)V";
            }
            case 6: {
                return "certificationClickItem(Lbr/com/fenvedor/magictool/features/prevalidation/CertificationModel;)V";
            }
            case 7:
            case 9:
            case 11: {
                return "showNextButtons(Ljava/lang/String;)V";
            }
            case 8:
            case 10:
            case 12: {
                return "finishedConfiguration(Ljava/util/List;)V";
            }
            default: {
                return "preValidationFixClickItem(Lbr/com/fenvedor/magictool/data/entity/response/CheckServices;)V";
            }
        }
    }
    
    /**
     * Casts obj to the argument type of the current kind, so a caller passing another type gets
     * ClassCastException. Every branch returns the Unit instance.
     */
    @Override
    public final Object invoke(final Object obj) {
        final int kind = this.kind;
        // The object bound at construction, which each branch casts to its kind's screen class.
        final Object target = receiver;
        final Unit a = Unit.INSTANCE;
        switch (kind) {
            // Kind 0 shows the check's alerts with ClientNoConnectionValidationActivity as host,
            // through showServiceAlerts.
            case 0: {
                this.showServiceAlerts((CheckServices)obj);
                return a;
            }
            case 1: {
                final app.gallery.ServiceModel2 serviceModel = (app.gallery.ServiceModel2)obj;
                // Both inner branches call openActivity in the same way, so kinds 1 and 2 behave
                // alike. The null check rejects a null model before the receiver is touched.
                switch (kind) {
                    case 1: {
                        Intrinsics.checkNotNullParameter(serviceModel, "p0");
                        ((HguActivity)target).openActivity(serviceModel);
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(serviceModel, "p0");
                        ((HguActivity)target).openActivity(serviceModel);
                        break;
                    }
                }
                return a;
            }
            case 2: {
                final app.gallery.ServiceModel2 serviceModel = (app.gallery.ServiceModel2)obj;
                switch (kind) {
                    case 1: {
                        Intrinsics.checkNotNullParameter(serviceModel, "p0");
                        ((HguActivity)target).openActivity(serviceModel);
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(serviceModel, "p0");
                        ((HguActivity)target).openActivity(serviceModel);
                        break;
                    }
                }
                return a;
            }
            // Opens the PDF viewer for a newsletter item. A null link, document id or title
            // becomes an empty extra, but a null pdf URL makes checkNotNullParameter throw before
            // any intent is built.
            case 3: {
                final NewsletterModel newsletterModel = (NewsletterModel)obj;
                Intrinsics.checkNotNullParameter(newsletterModel, "p0");
                final Fragment fragment = (HomeFragment)target;
                // Called only for its implicit null check on the receiver, and the returned class
                // is unused.
                fragment.getClass();
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this kind must only be invoked while the fragment is attached.
                final Context context = fragment.requireContext();
                String link_site;
                if ((link_site = newsletterModel.getLink_site()) == null) {
                    link_site = "";
                }
                final String pdf = newsletterModel.getPdf();
                String id_doc;
                if ((id_doc = newsletterModel.getId_doc()) == null) {
                    id_doc = "";
                }
                String title_doc;
                if ((title_doc = newsletterModel.getTitle_doc()) == null) {
                    title_doc = "";
                }
                Intrinsics.checkNotNullParameter(pdf, "pdffUrl");
                final Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("item_name_args", link_site);
                intent.putExtra("item_url_args", pdf);
                intent.putExtra("item_id_doc_args", id_doc);
                intent.putExtra("item_title_doc_args", title_doc);
                context.startActivity(intent);
                return a;
            }
            // Without the view model's permission flag nothing opens. Otherwise the model's
            // onClickEvent, when present, takes precedence over its screen class name.
            case 4: {
                final ServiceModel2 serviceModel2 = (ServiceModel2)obj;
                Intrinsics.checkNotNullParameter(serviceModel2, "p0");
                final HomeFragment homeFragment = (HomeFragment)target;
                if (!homeFragment.getViewModel().hasPermissions) {
                    final FragmentActivity activity = homeFragment.getActivity();
                    // A detached fragment has no activity, so in that case the no-permission
                    // dialog is skipped and nothing happens.
                    if (activity != null) {
                        final AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity, homeFragment.getString(br.com.fenvedor.magictool.R.string.user_has_no_permission), false, null, 24);
                        alertDialogHelper.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.ok, app.ui.UnitLambda.INSTANCE);
                        alertDialogHelper.build().show();
                    }
                }
                else {
                    final String screen = serviceModel2.screen;
                    final Function0 onClickEvent = serviceModel2.onClickEvent;
                    if (onClickEvent != null) {
                        onClickEvent.invoke();
                    }
                    else {
                        try {
                            // screen must be a fully qualified class name. An unknown or null
                            // name, or a failing start, lands in the catch and shows a short toast
                            // with the service's name resource.
                            Intent intent = new Intent(homeFragment.requireContext(), Class.forName(screen));
                            // LoginHguActivity gets a dedicated intent that carries fragmentName
                            // when that name is non-empty. With a null or empty name the plain
                            // class intent is kept.
                            if (Intrinsics.areEqual(screen, LoginHguActivity.class.getName())) {
                                final String fragmentName = serviceModel2.fragmentName;
                                if (fragmentName != null && fragmentName.length() != 0) {
                                    intent = LoginHguActivity.DEFAULT_OPTIONS.newIntent(homeFragment.requireContext(), fragmentName);
                                }
                            }
                            homeFragment.requireContext().startActivity(intent);
                        }
                        catch (Exception ex) {
                            Toast.makeText(homeFragment.requireContext(), serviceModel2.nameResId, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return a;
            }
            case 5: {
                this.showServiceAlerts((CheckServices)obj);
                return a;
            }
            // Starts the certification screen named by its class name. A blank name (empty or
            // whitespace only) does nothing, and a failure shows the raw name in a toast.
            case 6: {
                final CertificationModel2 certification = (CertificationModel2)obj;
                Intrinsics.checkNotNullParameter(certification, "p0");
                final Context activity = (PreValidationActivity)target;
                activity.getClass();
                final String screen = certification.screen;
                if (!kotlin.text.StringsKt.isBlank(screen)) {
                    try {
                        activity.startActivity(new Intent(activity, Class.forName(screen)));
                    }
                    catch (final Exception ex) {
                        Toast.makeText(activity, screen, Toast.LENGTH_SHORT).show();
                    }
                }
                return a;
            }
            // Kinds 7, 9 and 11 share showNextButtons, and kinds 8, 10 and 12 share
            // finishedConfiguration. Those helpers switch on kind again to reach the right
            // terminal screen.
            case 7: {
                this.showNextButtons((String)obj);
                return a;
            }
            case 8: {
                this.finishedConfiguration((List)obj);
                return a;
            }
            case 9: {
                this.showNextButtons((String)obj);
                return a;
            }
            case 10: {
                this.finishedConfiguration((List)obj);
                return a;
            }
            case 11: {
                this.showNextButtons((String)obj);
                return a;
            }
            // Kind 12 and any higher value end up here.
            default: {
                this.finishedConfiguration((List)obj);
                return a;
            }
        }
    }
    /**
     * Hands the list to the matching screen. Kind 10 goes to the Cisco router view model and kind
     * 8 to onDevicesFound on the USB base activity. Any other kind goes to the Fiber terminal's
     * view model, which requires the receiver to be a FiberTerminalActivity.
     */
    public final void finishedConfiguration(final List list) {
        final int kind = this.kind;
        if (kind != 10) {
            if (kind != 8) {
                ((FiberTerminalActivity)(BaseTerminalActivity)this.receiver).getViewModel().finishConfiguration(list);
            }
            else {
                ((UsbTerminalBaseActivity)this.receiver).onDevicesFound(list);
            }
        }
        else {
            ((CiscoTerminalActivity)(UsbTerminalActivity)this.receiver).getRouterViewModel().finishConfiguration(list);
        }
    }
    /**
     * Shows the step that asks whether to continue with text, in six steps. It sets the prompt,
     * reveals the next-step content, scrolls to the bottom and wires the confirm (slotH) and skip
     * (slotD) buttons. It then collapses the bottom sheet and stops it from being hidden. Kind 9
     * uses the Cisco layout, kind 7 the certification layout, and every other kind the Fiber
     * layout.
     */
    public final void showNextButtons(final String text) {
        final int kind = this.kind;
        Object obj = receiver;
        switch (kind) {
            default: {
                final RouterTerminalBinding routerTerminalBinding = ((FiberTerminalActivity)(BaseTerminalActivity)obj).binding;
                // binding is assigned during the activity's setup, and reading it earlier throws
                // UninitializedPropertyAccessException. It is re-read before every step, so each
                // step repeats this check.
                if (routerTerminalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView textView = (AppCompatTextView)((MultiStateBinding)routerTerminalBinding.vendorLayoutOrStep).extraView;
                String lowerCase;
                // Locale.ROOT keeps the lowercasing independent of the device language. For text
                // "PPPoE" the prompt becomes "Continuar com pppoe?", and a null text prints
                // "Continuar com null?".
                if (text != null) {
                    lowerCase = text.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                }
                else {
                    lowerCase = null;
                }
                textView.setText("Continuar com " + lowerCase + "?");
                final RouterTerminalBinding binding = ((FiberTerminalActivity)(BaseTerminalActivity)obj).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final LinearLayoutCompat it = (LinearLayoutCompat)((MultiStateBinding)binding.vendorLayoutOrStep).slotC;
                Intrinsics.checkNotNullExpressionValue(it, "nextContent");
                // The next-step content is revealed before the scroll below, which moves to the
                // bottom of the step's scroll view.
                ViewUtils.show((View)it);
                final RouterTerminalBinding binding2 = ((FiberTerminalActivity)(BaseTerminalActivity)obj).binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NestedScrollView)((MultiStateBinding)binding2.vendorLayoutOrStep).slotE).fullScroll(View.FOCUS_DOWN);
                final RouterTerminalBinding binding3 = ((FiberTerminalActivity)(BaseTerminalActivity)obj).binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton)((MultiStateBinding)binding3.vendorLayoutOrStep).slotH).setOnClickListener(new FiberTerminalClickListener((FiberTerminalActivity)(BaseTerminalActivity)obj, 1));
                final RouterTerminalBinding binding4 = ((FiberTerminalActivity)(BaseTerminalActivity)obj).binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton)((MultiStateBinding)binding4.vendorLayoutOrStep).slotD).setOnClickListener(new SkipConfirmClickListener((FiberTerminalActivity)(BaseTerminalActivity)obj, text, 0));
                final RouterTerminalBinding binding5 = ((FiberTerminalActivity)(BaseTerminalActivity)obj).binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
                // layout params carry a BottomSheetBehavior. The sheet is then collapsed and made
                // non-hideable, so it cannot be swiped away.
                obj = BottomSheetBehavior.from((View)((ItemViewBinding)binding5.swtFieldsOrTerminal).content);
                Intrinsics.checkNotNullExpressionValue(obj, "from(...)");
                ((BottomSheetBehavior)obj).setState(BottomSheetBehavior.STATE_COLLAPSED);
                ((BottomSheetBehavior)obj).setSkipCollapsed(true);
                ((BottomSheetBehavior)obj).setHideable(false);
                return;
            }
            // Runs the same steps as the Fiber branch on the Cisco terminal, with that screen's
            // own confirm and skip listeners.
            case 9: {
                final RouterTerminalBinding binding6 = ((CiscoTerminalActivity)(UsbTerminalActivity)obj).binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView textView2 = (AppCompatTextView)((MultiStateBinding)binding6.vendorLayoutOrStep).extraView;
                String lowerCase2;
                if (text != null) {
                    lowerCase2 = text.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                }
                else {
                    lowerCase2 = null;
                }
                textView2.setText("Continuar com " + lowerCase2 + "?");
                final RouterTerminalBinding binding7 = ((CiscoTerminalActivity)(UsbTerminalActivity)obj).binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final LinearLayoutCompat it2 = (LinearLayoutCompat)((MultiStateBinding)binding7.vendorLayoutOrStep).slotC;
                Intrinsics.checkNotNullExpressionValue(it2, "nextContent");
                ViewUtils.show((View)it2);
                final RouterTerminalBinding binding8 = ((CiscoTerminalActivity)(UsbTerminalActivity)obj).binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NestedScrollView)((MultiStateBinding)binding8.vendorLayoutOrStep).slotE).fullScroll(View.FOCUS_DOWN);
                final RouterTerminalBinding binding9 = ((CiscoTerminalActivity)(UsbTerminalActivity)obj).binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton)((MultiStateBinding)binding9.vendorLayoutOrStep).slotH).setOnClickListener(new TerminalClickListener((CiscoTerminalActivity)(UsbTerminalActivity)obj, 1));
                final RouterTerminalBinding binding10 = ((CiscoTerminalActivity)(UsbTerminalActivity)obj).binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton)((MultiStateBinding)binding10.vendorLayoutOrStep).slotD).setOnClickListener(new SkipOrLogClickListener((CiscoTerminalActivity)(UsbTerminalActivity)obj, text, 0));
                final RouterTerminalBinding binding11 = ((CiscoTerminalActivity)(UsbTerminalActivity)obj).binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                obj = BottomSheetBehavior.from((View)((ItemViewBinding)binding11.swtFieldsOrTerminal).content);
                Intrinsics.checkNotNullExpressionValue(obj, "from(...)");
                ((BottomSheetBehavior)obj).setState(BottomSheetBehavior.STATE_COLLAPSED);
                ((BottomSheetBehavior)obj).setSkipCollapsed(true);
                ((BottomSheetBehavior)obj).setHideable(false);
                return;
            }
            // In the certification layout, binding is itself a MultiStateBinding. The step views
            // sit under slotF, and the bottom sheet is slotE's content.
            case 7: {
                final MultiStateBinding multiStateBinding2 = ((CertTerminalActivity)(UsbTerminalBaseActivity)obj).binding;
                if (multiStateBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView appCompatTextView = (AppCompatTextView)((MultiStateBinding)multiStateBinding2.slotF).extraView;
                String lowerCase;
                if (text != null) {
                    lowerCase = text.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                }
                else {
                    lowerCase = null;
                }
                appCompatTextView.setText("Continuar com " + lowerCase + "?");
                final MultiStateBinding binding12 = ((CertTerminalActivity)(UsbTerminalBaseActivity)obj).binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final LinearLayoutCompat it3 = (LinearLayoutCompat)((MultiStateBinding)binding12.slotF).slotC;
                Intrinsics.checkNotNullExpressionValue(it3, "nextContent");
                ViewUtils.show((View)it3);
                final MultiStateBinding binding13 = ((CertTerminalActivity)(UsbTerminalBaseActivity)obj).binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NestedScrollView)((MultiStateBinding)binding13.slotF).slotE).fullScroll(View.FOCUS_DOWN);
                final MultiStateBinding binding14 = ((CertTerminalActivity)(UsbTerminalBaseActivity)obj).binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton)((MultiStateBinding)binding14.slotF).slotH).setOnClickListener(new CertTerminalClickListener((CertTerminalActivity)(UsbTerminalBaseActivity)obj, 4));
                final MultiStateBinding binding15 = ((CertTerminalActivity)(UsbTerminalBaseActivity)obj).binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton)((MultiStateBinding)binding15.slotF).slotD).setOnClickListener(new ClickHandler((CertTerminalActivity)(UsbTerminalBaseActivity)obj, 11, text));
                final MultiStateBinding binding16 = ((CertTerminalActivity)(UsbTerminalBaseActivity)obj).binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                obj = BottomSheetBehavior.from((View)((ItemViewBinding)binding16.slotE).content);
                Intrinsics.checkNotNullExpressionValue(obj, "from(...)");
                ((BottomSheetBehavior)obj).setState(BottomSheetBehavior.STATE_COLLAPSED);
                ((BottomSheetBehavior)obj).setSkipCollapsed(true);
                ((BottomSheetBehavior)obj).setHideable(false);
                return;
            }
        }
    }
    /**
     * Shows a dialog for a failed check that has alert lines, while passed checks and checks
     * without alerts show nothing. Kind 0 uses ClientNoConnectionValidationActivity as host, and
     * every other kind uses PreValidationActivity.
     */
    public final void showServiceAlerts(final CheckServices s) {
        final int kind = this.kind;
        Object obj = receiver;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "p0");
                final ClientNoConnectionValidationActivity activity = (ClientNoConnectionValidationActivity)obj;
                activity.getClass();
                if (!s.isPassed()) {
                    // XOR with true negates isEmpty, so this branch runs only when the alert list
                    // has at least one entry.
                    if (((Collection)s.getAlert()).isEmpty() ^ true) {
                        // Only the check named exactly "Acesso GPON" offers automatic actions. Any
                        // other failed check gets a plain OK dialog.
                        if (Intrinsics.areEqual(s.getName(), "Acesso GPON")) {
                            // Alerts are joined one per line with no limit (-1), and the question
                            // follows after blank lines. For example, alerts ["A", "B"] give
                            // "A\nB\n\n\nIniciar ações automáticas?".
                            final AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity, kotlin.collections.CollectionsKt.joinToString((Iterable)s.getAlert(), "\n", "", "", -1, "...", null).concat("\n\n\nIniciar ações automáticas?"), true, null, 24);
                            // Yes runs ValidationActionCallback mode 1, which starts
                            // AutomaticActionActivity from this activity.
                            alertDialogHelper.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.yes, new ValidationActionCallback(activity, 1));
                            alertDialogHelper.setNegativeButtonRes(br.com.fenvedor.magictool.R.string.no, UnitFunction.THIRD);
                            alertDialogHelper.build().show();
                        }
                        else {
                            final AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(activity, kotlin.collections.CollectionsKt.joinToString((Iterable)s.getAlert(), "\n", "", "", -1, "...", null), true, null, 24);
                            alertDialogHelper2.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.ok, UnitFunction.FOURTH);
                            alertDialogHelper2.build().show();
                        }
                    }
                }
                return;
            }
            // Shows the same dialogs for PreValidationActivity, with that screen's own yes, no and
            // ok callbacks.
            default: {
                Intrinsics.checkNotNullParameter(s, "p0");
                final PreValidationActivity activity2 = (PreValidationActivity)obj;
                activity2.getClass();
                if (!s.isPassed()) {
                    if (((Collection)s.getAlert()).isEmpty() ^ true) {
                        if (Intrinsics.areEqual(s.getName(), "Acesso GPON")) {
                            final AlertDialogHelper alertDialogHelper3 = new AlertDialogHelper(activity2, kotlin.collections.CollectionsKt.joinToString((Iterable)s.getAlert(), "\n", "", "", -1, "...", null).concat("\n\n\nIniciar ações automáticas?"), true, null, 24);
                            alertDialogHelper3.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.yes, new ActionLambda(activity2, 1));
                            alertDialogHelper3.setNegativeButtonRes(br.com.fenvedor.magictool.R.string.no, UnitLambda.ONE_INSTANCE);
                            alertDialogHelper3.build().show();
                        }
                        else {
                            final AlertDialogHelper alertDialogHelper4 = new AlertDialogHelper(activity2, kotlin.collections.CollectionsKt.joinToString((Iterable)s.getAlert(), "\n", "", "", -1, "...", null), true, null, 24);
                            alertDialogHelper4.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.ok, UnitLambda.TWO_INSTANCE);
                            alertDialogHelper4.build().show();
                        }
                    }
                }
                return;
            }
        }
    }
}

/*
 * One-argument callback bound to the home fragment, whose behaviour is fixed by a variant number.
 * Variant 0 takes a service-type string and fills the fragment's services adapter with the menu
 * entries for that type. Variant 1 puts a string into a text view of the fragment's binding.
 * Variants 2 and higher take a Boolean and, when it is true, start either a login flow or the
 * registration screen. The untyped invoke casts its argument and routes to the typed overloads,
 * which switch on the same variant again.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.collections.CollectionsKt;

import flags.FeatureFlags;
import app.vivo2.state.OrderIntentFactory;

import app.gallery.MultiTypeAdapter;

import app.vivo2.state.AppConfig;

import app.text.TextUtils2;

import app.analytics.AnalyticsTracker;

import app.ui.binding.MultiLayoutBinding;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;
import br.com.fenvedor.magictool.features.erb.ErbInputClientIdActivity;
import br.com.fenvedor.magictool.features.fust.FustInputClientIdActivity;
import br.com.fenvedor.magictool.features.gpon.LoginGponLoadingActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixInputActivity;
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity;
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity;
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity;
import br.com.fenvedor.magictool.features.swt.SwtGeralInputClientIdActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2InputDataActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceListLambda extends Lambda implements Function1 {
    public final int variant;
    public final HomeFragment fragment;

    /**
     * super(1) declares an arity of one; i picks the variant and is never range-checked.
     */
    public ServiceListLambda(HomeFragment homeFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 expect a String and every other variant a Boolean; an argument of the
        // wrong type throws ClassCastException here. Unit is returned from every branch.
        switch (this.variant) {
            case 0:
                invoke((String) obj);
                return Unit.INSTANCE;
            case 1:
                invoke((String) obj);
                return Unit.INSTANCE;
            case 2:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            default:
                invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    public final void invoke(String it) {
        switch (this.variant) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = this.fragment.servicesAdapter;
                // A null service type throws here, before any list is built.
                Intrinsics.checkNotNull(it);
                List list;
                // A type that isB2c accepts gets three entries, plus a fourth when the flag is on;
                // any string it rejects gets the eight-entry list below.
                if (TextUtils2.isB2c(it)) {
                    // The flag values follow ServiceModel2's bit rules. 48 keeps the fragment name
                    // and drops the pill and click action. 56 drops all three. 24 keeps only the
                    // click action, here a HistoryTabLambda built with 1.
                    list = CollectionsKt.mutableListOf(new ServiceModel2(br.com.fenvedor.magictool.R.string.activity_with_os, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.icon_activity_with_os), LoginHguActivity.class.getName(), "LoginHguFragment", (Integer) null, (HistoryTabLambda) null, 48), new ServiceModel2(br.com.fenvedor.magictool.R.string.client_no_connection, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.no_connection), ClientNoConnectionActivity.class.getName(), (String) null, (Integer) null, (HistoryTabLambda) null, 56), new ServiceModel2(br.com.fenvedor.magictool.R.string.activity_history, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.icon_activity_history), SetupPhoneActivity.class.getName(), (String) null, (Integer) null, new HistoryTabLambda(this.fragment, 1), 24));
                    // The flag is read on each call, so a change to it shows only when the next
                    // service-type value arrives.
                    if (OrderIntentFactory.getInstance().getBoolean("LANBEVAN_ENABLED")) {
                        list.add(new ServiceModel2(br.com.fenvedor.magictool.R.string.lanbevan_b2c, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.lanbevan), LoginGponLoadingActivity.class.getName(), (String) null, (Integer) null, (HistoryTabLambda) null, 56));
                    }
                } else {
                    // The first three entries share one name string and differ by icon, target
                    // screen and pill. Flag 40 keeps the pill but nulls the fragment name and
                    // click action. The final history entry uses HistoryTabLambda with 0 rather
                    // than the 1 of the other list.
                    list = CollectionsKt.mutableListOf(new ServiceModel2(br.com.fenvedor.magictool.R.string.active_lp_router, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_lp_router_v1), EvbeTorInputClientIdActivity.class.getName(), (String) null, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_legado_pill), (HistoryTabLambda) null, 40), new ServiceModel2(br.com.fenvedor.magictool.R.string.active_lp_router, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_lp_router_v2), Vivo2InputDataActivity.class.getName(), (String) null, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_legado_pill), (HistoryTabLambda) null, 40), new ServiceModel2(br.com.fenvedor.magictool.R.string.active_lp_router, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_lp_router_fenix), SoldeDexActivity.class.getName(), (String) null, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_fenix_pill), (HistoryTabLambda) null, 40), new ServiceModel2(br.com.fenvedor.magictool.R.string.activ_fust, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_lp_router), FustInputClientIdActivity.class.getName(), (String) null, (Integer) null, (HistoryTabLambda) null, 56), new ServiceModel2(br.com.fenvedor.magictool.R.string.activ_erb, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_swt), ErbInputClientIdActivity.class.getName(), (String) null, (Integer) null, (HistoryTabLambda) null, 56), new ServiceModel2(br.com.fenvedor.magictool.R.string.activ_swt, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_swt_geral), SwtGeralInputClientIdActivity.class.getName(), (String) null, (Integer) null, (HistoryTabLambda) null, 56), new ServiceModel2(br.com.fenvedor.magictool.R.string.ip_light_with_manual_order, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.ic_router_wifi), AldeNixInputActivity.class.getName(), (String) null, (Integer) null, (HistoryTabLambda) null, 56), new ServiceModel2(br.com.fenvedor.magictool.R.string.activity_history, Integer.valueOf(br.com.fenvedor.magictool.R.drawable.icon_activity_history), SetupPhoneActivity.class.getName(), (String) null, (Integer) null, new HistoryTabLambda(this.fragment, 0), 24));
                }
                // A newly built list is submitted on every call, replacing what the adapter showed
                // before.
                multiTypeAdapter.submitList(list);
                return;
            default:
                MultiLayoutBinding multiLayoutBinding = this.fragment.binding;
                // Called before the fragment's binding is set, this throws
                // UninitializedPropertyAccessException for binding, so the text is never set.
                if (multiLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) multiLayoutBinding.tenthChild).setText(it);
                return;
        }
    }

    public final void invoke(Boolean it) {
        switch (this.variant) {
            case 2:
                Intrinsics.checkNotNull(it);
                // A null flag throws at the check above; false is ignored, so only true leads to
                // navigation.
                if (!it.booleanValue()) {
                    return;
                }
                AnalyticsTracker.getInstance().logEvent("");
                int i = LoginKeyCloakActivity.DEFAULT_STATE;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                AppConfig.launch(this.fragment.requireActivity());
                return;
            default:
                Intrinsics.checkNotNull(it);
                if (!it.booleanValue()) {
                    return;
                }
                // Every variant other than 2 that reaches this overload opens registration on a
                // true value.
                RegisterActivity.Companion.start(this.fragment.requireActivity());
                return;
        }
    }
}

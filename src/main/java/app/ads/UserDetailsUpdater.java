package app.ads;

import a1.u_2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.auth.ChangelogHistory;
import app.ui.binding.RouterBinding;

import b9.m_2;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;

import app.events.g0_2;
import app.events.j0_2;
import app.events.n_2;

import hd.g_2;

import app.tasks.f6_2;

import kotlin.jvm.internal.Lambda;
import kh.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import yg.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One function type serves three activity callbacks. id 0 fills the profile card, 1 shows an info
 * string, and any other id shows a changelog list.
 */
public final class UserDetailsUpdater extends Lambda implements Function1 {
    public final int id;
    public final UserDetailsActivity activity;

    public UserDetailsUpdater(UserDetailsActivity userDetailsActivity, int i) {
        super(1);
        this.id = i;
        this.activity = userDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list;
        UserDetailsActivity userDetailsActivity = this.activity;
        switch (this.id) {
            case 0:
                KeyCloakUserModel keyCloakUserModel = (KeyCloakUserModel) obj;
                RouterBinding routerBinding = userDetailsActivity.binding;
                // binding is set after construction. If it is still null here, the call ends in a
                // throw instead of updating views.
                if (routerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) routerBinding.tvFullName).setText(keyCloakUserModel.fullName());
                ((AppCompatTextView) routerBinding.tvReNumber).setText(userDetailsActivity.getString(R.string.re_number, keyCloakUserModel.getUsername()));
                ((AppCompatTextView) routerBinding.tvEmail).setText(keyCloakUserModel.getEmail());
                // Profile and regional may be null, and the view then gets null text rather than a
                // placeholder.
                String profile = keyCloakUserModel.getProfile();
                ((AppCompatTextView) routerBinding.tvProfile).setText(profile != null ? yj.k_2.E0(profile) : null);
                ((AppCompatTextView) routerBinding.tvSegment).setText(keyCloakUserModel.getSegmentFormatted());
                String regional = keyCloakUserModel.getRegional();
                ((AppCompatTextView) routerBinding.tvRegional).setText(regional != null ? regional.toUpperCase(Locale.ROOT) : null);
                ((AppCompatTextView) routerBinding.tvVersion).setText("3.12.102");
                // The changelog lookup uses the same version literal as the label. With no entry
                // the text is empty instead of failing, and entries are joined with newlines.
                List list2 = (List) ChangelogHistory.history.get("3.12.102");
                AppCompatTextView appCompatTextView = (AppCompatTextView) routerBinding.tvChangelog;
                if (list2 != null) {
                    list = list2;
                } else {
                    list = EmptyList.i;
                }
                appCompatTextView.setText(yg.p_2.x0(list, "\n", null, null, null, 62));
                // The tester icon is only ever shown here and never hidden, so non-testers keep
                // the layout default.
                if (keyCloakUserModel.isTester()) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) routerBinding.ivTester;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivTester");
                    ViewUtils.show(appCompatImageView);
                }
                UserDetailsActivity userDetailsActivity2 = this.activity;
                userDetailsActivity2.getClass();
                // Register the activity holder as a listener on the database reference
                u_2 reference = m_2.x().a();
                ActivityHolder activityHolder = new ActivityHolder(userDetailsActivity2);
                g0_2 registration = new g0_2((n_2) reference.a, activityHolder, reference.e());
                j0_2 registry = j0_2.b;
                // The registry map is changed only under its lock. The registration is stored
                // under its own key, and when registration.f.c() is false also under a key derived
                // from registration.f.a.
                synchronized (registry.a) {
                    List list3 = (List) registry.a.get(registration);
                    if (list3 == null) {
                        list3 = new ArrayList();
                        registry.a.put(registration, list3);
                    }
                    list3.add(registration);
                    if (!registration.f.c()) {
                        dd.e_2 baseRegistration = registration.a(g_2.a(registration.f.a));
                        List list4 = (List) registry.a.get(baseRegistration);
                        if (list4 == null) {
                            list4 = new ArrayList();
                            registry.a.put(baseRegistration, list4);
                        }
                        list4.add(registration);
                    }
                    registration.c = true;
                    gd.k_2.c(!registration.a.get());
                    gd.k_2.c(registration.b == null);
                    registration.b = registry;
                }
                ((n_2) reference.a).h(new f6_2(reference, registration, 18));
                return Unit.a;
            case 1:
                String str = (String) obj;
                RouterBinding routerBinding1 = userDetailsActivity.binding;
                if (routerBinding1 != null) {
                    routerBinding1.tvInfo.setText(str);
                    return Unit.a;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // The list is joined with newlines as in case 0, so the changelog looks the same
                // from either source.
                List list5 = (List) obj;
                RouterBinding routerBinding2 = userDetailsActivity.binding;
                if (routerBinding2 != null) {
                    ((AppCompatTextView) routerBinding2.tvChangelog).setText(yg.p_2.x0(list5, "\n", null, null, null, 62));
                    return Unit.a;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}

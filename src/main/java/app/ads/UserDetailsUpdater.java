/*
 * Fills the user details screen from three observed values, picked by id. Id 0 takes the user
 * model, writes the profile fields, the installed version and that version's changelog, and
 * registers an ActivityHolder on the database root. Id 1 sets the info text from a string, and any
 * other id shows a list as the changelog, one item per line. Every branch needs the activity's
 * binding to be set and throws otherwise. Each call with id 0 adds one more database listener
 * together with a lifecycle observer that removes it.
 */
package app.ads;

import com.google.firebase.database.DatabaseReference;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.auth.ChangelogHistory;
import br.com.fenvedor.magictool.databinding.ActivityUserDetailsBinding;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;




import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
                ActivityUserDetailsBinding routerBinding = userDetailsActivity.binding;
                if (routerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                routerBinding.tvFullName.setText(keyCloakUserModel.fullName());
                // The re_number string resource is formatted with the username as its argument.
                routerBinding.tvReNumber.setText(userDetailsActivity.getString(R.string.re_number, keyCloakUserModel.getUsername()));
                routerBinding.tvEmail.setText(keyCloakUserModel.getEmail());
                String profile = keyCloakUserModel.getProfile();
                // A null profile clears the text; otherwise its first letter is capitalized.
                routerBinding.tvProfile.setText(profile != null ? StringsKt.capitalize(profile) : null);
                routerBinding.tvSegment.setText(keyCloakUserModel.getSegmentFormatted());
                String regional = keyCloakUserModel.getRegional();
                // Locale.ROOT keeps the uppercasing the same whatever the device language.
                routerBinding.tvRegional.setText(regional != null ? regional.toUpperCase(Locale.ROOT) : null);
                routerBinding.tvVersion.setText("3.12.102");
                // The changelog is looked up under the same version string shown above; with no
                // entry an empty list is joined, which gives empty text.
                List list2 = (List) ChangelogHistory.releases.get("3.12.102");
                AppCompatTextView appCompatTextView = routerBinding.tvChangelog;
                if (list2 != null) {
                    list = list2;
                } else {
                    list = EmptyList.INSTANCE;
                }
                // A limit of -1 joins every item, one per line, with no prefix or postfix; the
                // "..." marker would only appear with a positive limit.
                appCompatTextView.setText(CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null));
                // Testers get the badge; nothing in this class hides it again.
                if (keyCloakUserModel.isTester()) {
                    AppCompatImageView appCompatImageView = routerBinding.ivTester;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivTester");
                    ViewUtils.show(appCompatImageView);
                }
                UserDetailsActivity userDetailsActivity2 = this.activity;
                userDetailsActivity2.getClass();
                // Register the activity holder as a listener on the database reference; it is
                // removed when the activity is destroyed
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                ActivityHolder activityHolder = new ActivityHolder(userDetailsActivity2);
                // The listener receives the current root right away and again after every change,
                // each time through ActivityHolder.onDataChange.
                reference.addValueEventListener(activityHolder);
                userDetailsActivity2.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        // Removing the listener on destroy stops later database changes from
                        // reaching this activity's views.
                        reference.removeEventListener(activityHolder);
                    }
                });
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                ActivityUserDetailsBinding routerBinding1 = userDetailsActivity.binding;
                if (routerBinding1 != null) {
                    routerBinding1.tvInfo.setText(str);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                List list5 = (List) obj;
                ActivityUserDetailsBinding routerBinding2 = userDetailsActivity.binding;
                if (routerBinding2 != null) {
                    // Uses the same joining as the installed version's changelog, but it takes the
                    // observed list and replaces whatever text was there.
                    routerBinding2.tvChangelog.setText(CollectionsKt.joinToString(list5, "\n", "", "", -1, "...", null));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}

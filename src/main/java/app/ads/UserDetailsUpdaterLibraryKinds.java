package app.ads;

import a1.u_2;

import b9.m_2;

import br.com.fenvedor.magictool.features.userdetails.UserDetailsActivity;

import app.events.g0_2;
import app.events.j0_2;
import app.events.n_2;

import hd.g_2;

import app.tasks.f6_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The Firebase Realtime Database library's own registration of a value listener
 * (Query.addValueEventListener: ValueEventRegistration, ZombieEventManager.recordEventRegistration,
 * Repo.scheduleNow), which R8 inlined into UserDetailsUpdater kind 0. It reads private and internal
 * members of firebase-database (not served) and cannot compile; nothing of the app starts it.
 * UserDetailsUpdater registers its listener through DatabaseReference.addValueEventListener.
 */
final class UserDetailsUpdaterLibraryKinds {
    private UserDetailsUpdaterLibraryKinds() {
    }

    static void addValueEventListener(UserDetailsActivity userDetailsActivity2) {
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
    }
}

package listeners;

import android.location.Location;

import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/** The phone's last location found; kind 9 then sends the Vivo2 dashboard's HGU login form. */
public final class IndexedSuccessListener implements OnSuccessListener<Location> {
    public final int kind;
    public final Object owner;

    public IndexedSuccessListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Location location) {
        ((Vivo2MainActivity) owner).submitIpForm();
    }
}

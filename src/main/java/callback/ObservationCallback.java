package callback;

import app.location.LocationFix;
import app.time.Ranked;

/** Told of each observation that was matched to a location fix, with the fix's position in its list. */
public abstract class ObservationCallback {
    public abstract void onMatch(Ranked observation, LocationFix fix, int index);
}

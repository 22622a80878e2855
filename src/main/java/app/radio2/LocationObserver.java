package app.radio2;

import app.location.LocationFix;

/** Told of each location fix (BaroCalibration calibrates against them). */
public interface LocationObserver {
    void onLocation(LocationFix fix);
}

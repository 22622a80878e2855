package network;

import app.util.LocationResult;

/**
 * One network of the device as the connectivity monitor lists it: its type and subtype names (a
 * pair, or null when unknown), its ConnectivityManager type and its state.
 */
public final class NetworkEntry {
    public final LocationResult typeNames;
    public final int type;
    public final int state;

    public NetworkEntry(LocationResult typeNames, int type, int state) {
        this.typeNames = typeNames;
        this.type = type;
        this.state = state;
    }
}

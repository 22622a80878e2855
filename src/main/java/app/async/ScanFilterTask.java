package app.async;

import app.location.TunableConfig;
import beacon.BeaconParser;
import logging.Logger2;
import positioning.Deserializer;
import beacon.AndroidBleBeaconScanner;

import java.util.Collections;
import java.util.List;

/**
 * Runnable whose work depends on type: 0 reapplies scan filters and starts the BLE scanner, and
 * any other value may abort the request processor.
 */
public final class ScanFilterTask implements Runnable {
    public final int type;
    public final Deserializer owner;

    public ScanFilterTask(Deserializer owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.type;
        Deserializer deserializer = this.owner;
        switch (i) {
            case 0:
                BleScanner bleScanner = (BleScanner) deserializer.context;
                List list = Collections.emptyList();
                BeaconParser parser;
                // Generic BLE mode scans without a beacon parser
                if (TunableConfig.getBoolean("EnforceGenericBleMode", "", false)) {
                    ((Logger2) deserializer.components).log(2, "in generic BLE mode");
                    parser = null;
                } else {
                    ((Logger2) deserializer.components).log(2, "using proximity beacon parser");
                    parser = new BeaconParser(22);
                }
                ScanSession session = bleScanner.session;
                List filters = (List) session.filters;
                // The filters are replaced with an always-empty list, so after this step the
                // session holds no filters.
                filters.clear();
                filters.addAll(list);
                Logger2 log = session.log;
                log.log(2, "%d scan filters set", filters.size());
                // The parser is only pushed to a running session's scanner; a stopped session
                // keeps whatever parser it already had.
                if (session.isRunning()) {
                    ((AndroidBleBeaconScanner) session.scanner).setBeaconParser(parser);
                    log.log(2, "beacon parser %s", parser == null ? "removed" : "set");
                }
                ((BleScanner) deserializer.context).start();
                return;
            default:
                // Abort happens only when hasMemberDeserializer is true; otherwise this does
                // nothing.
                if (deserializer.hasMemberDeserializer()) {
                    ((Logger2) deserializer.components).log(2, "aborting");
                    ((ProviderApi) deserializer.requestProcessor).abort();
                }
                return;
        }
    }
}

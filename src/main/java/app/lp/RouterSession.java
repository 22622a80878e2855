/*
 * Holds process-wide mutable state for the current router job: the busy and pending flags plus
 * cached response objects for the order, router config, HGU config, ERB network data and its
 * backup, and SWT data. Screens read and write these static fields directly. clear resets every
 * field to its default so that a new job starts empty.
 */
package app.lp;

import br.com.fenvedor.magictool.data.entity.response.ErbNetworkData;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.data.entity.response.SWTGeralData;

import kotlin.collections.ArraysKt;

public abstract class RouterSession {
    public static boolean busy = false;
    public static boolean pending;
    public static ErbNetworkData erbNetwork;
    public static ErbNetworkData erbNetworkBackup;
    public static HguConfig hguConfig;
    public static EvbeTorDataModel evbeTor;
    public static OrderDetailData orderDetail;
    public static RouterConfig routerConfig;
    public static SWTGeralData swtGeneral;
    /**
     * Has three states: null means no choice has been made yet, and ErbSwtAction sets it to TRUE
     * or FALSE.
     */
    public static Boolean swtEnabled = null;

    static {
        // The key list is built at class load; the result is not kept
        ArraysKt.asList(new String[]{"numeroLp", "cliente", "pePrincipal", "idServico", "idTecnologia"});
    }

    public static void clear() {
        busy = false;
        evbeTor = null;
        orderDetail = null;
        routerConfig = null;
        hguConfig = null;
        erbNetwork = null;
        erbNetworkBackup = null;
        swtEnabled = null;
        swtGeneral = null;
        pending = false;
    }
}

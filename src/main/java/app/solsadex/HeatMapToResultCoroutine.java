/*
 * Coroutine body that turns a heat map discovery response into the plain discovery response model
 * and publishes it as a success on the view model's discoveryResult. It copies each top-level
 * field and each host across one by one. Null strings become empty strings and null lists become
 * an empty list, so readers of the result never meet null in those places. The body has no
 * suspension point, so one call runs it to the end, and a null model publishes nothing.
 */
package app.solsadex;

import androidx.lifecycle.MutableLiveData;

import app.vivo2.state.AppConfig;
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel;
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverResponseModel;
import br.com.fenvedor.magictool.data.entity.response.HostDiscovery;
import br.com.fenvedor.magictool.data.entity.response.HostDiscoveryHeatMap;
import br.com.fenvedor.magictool.data.entity.response.Topologia;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HeatMapToResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The response to convert, captured at construction and passed on to each copy that create
     * makes; it may be null.
     */
    public final ExecCertDiscoverHeatMapResponseModel $model;
    public final SolsaDexViewModel $viewModel;

    public HeatMapToResultCoroutine(ExecCertDiscoverHeatMapResponseModel model, SolsaDexViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = model;
        this.$viewModel = viewModel;
    }

    /**
     * Builds a fresh instance with the same model and view model but the new continuation, which
     * is how the coroutine machinery starts each run.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HeatMapToResultCoroutine(this.$model, this.$viewModel, continuation);
    }

    // Converts the heat map response into a discovery result, with missing values as empty
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any field is read.
        ResultKt.throwOnFailure(obj);
        ExecCertDiscoverHeatMapResponseModel model = this.$model;
        // With a null model nothing is posted, so discoveryResult keeps whatever value it already
        // held.
        if (model != null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            List<String> alert = model.getAlert();
            // Null lists here and for the topology become the shared EmptyList, so the result's
            // list fields are never null.
            List alertList = alert == null ? emptyList : alert;
            String description = model.getDescription();
            if (description == null) {
                description = "";
            }
            String exception = model.getException();
            if (exception == null) {
                exception = "";
            }
            List<HostDiscoveryHeatMap> hosts = model.getHosts();
            Iterable iterable = hosts == null ? emptyList : hosts;
            // Uses the host collection's size as the starting capacity when it is a Collection,
            // and 10 otherwise; for 5 hosts the backing array starts at 5.
            ArrayList<HostDiscovery> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Each heat map host becomes exactly one HostDiscovery with the same values; no host
            // is filtered or merged, so the output keeps the input's order and count.
            for (HostDiscoveryHeatMap next : (Iterable<HostDiscoveryHeatMap>) iterable) {
                String ap_channel = next.getAp_channel();
                String ap_name = next.getAp_name();
                String ap_radio = next.getAp_radio();
                String ap_ssid = next.getAp_ssid();
                String ap_type = next.getAp_type();
                String autenthication = next.getAutenthication();
                double avg_veloc_down = next.getAvg_veloc_down();
                double avg_veloc_up = next.getAvg_veloc_up();
                String bw = next.getBw();
                String channel_utilization = next.getChannel_utilization();
                String hostname = next.getHostname();
                String index_mac_ap = next.getIndex_mac_ap();
                String ipaddr = next.getIpaddr();
                String macaddr = next.getMacaddr();
                double max_phyrate_hw = next.getMax_phyrate_hw();
                int per_channel_utilization = next.getPer_channel_utilization();
                String position_rssi = next.getPosition_rssi();
                String potencia = next.getPotencia();
                String radio = next.getRadio();
                String ieee80211v = next.getIeee80211v();
                // The 802.11v value is read last but passed first; arguments are positional and
                // mostly Strings, so a misplaced one still compiles but swaps fields.
                arrayList.add(new HostDiscovery(ieee80211v, ap_channel, ap_name, ap_radio, ap_ssid, ap_type, autenthication, avg_veloc_down, avg_veloc_up, bw, channel_utilization, hostname, index_mac_ap, ipaddr, macaddr, max_phyrate_hw, per_channel_utilization, position_rssi, potencia, radio));
            }
            // This and every string below follows the same rule: null becomes "", never a number
            // such as 0, so any code that parses these values must handle an empty string.
            String hostsRssiNok = model.getHostsRssiNok();
            if (hostsRssiNok == null) {
                hostsRssiNok = "";
            }
            String hostsRssiOk = model.getHostsRssiOk();
            if (hostsRssiOk == null) {
                hostsRssiOk = "";
            }
            String hostsVelocNok = model.getHostsVelocNok();
            if (hostsVelocNok == null) {
                hostsVelocNok = "";
            }
            String hostsVelocOk = model.getHostsVelocOk();
            if (hostsVelocOk == null) {
                hostsVelocOk = "";
            }
            String message = model.getMessage();
            if (message == null) {
                message = "";
            }
            String qtyBp = model.getQtyBp();
            if (qtyBp == null) {
                qtyBp = "";
            }
            String qtyHgu = model.getQtyHgu();
            if (qtyHgu == null) {
                qtyHgu = "";
            }
            String qtyHostsWifi = model.getQtyHostsWifi();
            if (qtyHostsWifi == null) {
                qtyHostsWifi = "";
            }
            String qtyStb = model.getQtyStb();
            if (qtyStb == null) {
                qtyStb = "";
            }
            String qtyTotalHosts = model.getQtyTotalHosts();
            if (qtyTotalHosts == null) {
                qtyTotalHosts = "";
            }
            String result = model.getResult();
            if (result == null) {
                result = "";
            }
            String rssiOkThreshold = model.getRssiOkThreshold();
            if (rssiOkThreshold == null) {
                rssiOkThreshold = "";
            }
            String timestamp = model.getTimestamp();
            if (timestamp == null) {
                timestamp = "";
            }
            List<Topologia> topologia = model.getTopologia();
            List topologiaList = topologia == null ? emptyList : topologia;
            String velocClient = model.getVelocClient();
            if (velocClient == null) {
                velocClient = "";
            }
            String velocOkThreshold = model.getVelocOkThreshold();
            if (velocOkThreshold == null) {
                velocOkThreshold = "";
            }
            String resultMediator = model.getResultMediator();
            if (resultMediator == null) {
                resultMediator = "";
            }
            // All 21 values are passed by position, so this order must match the constructor's;
            // because most of them are Strings, a swap would still compile.
            ExecCertDiscoverResponseModel execCertDiscoverResponseModel = new ExecCertDiscoverResponseModel(alertList, description, exception, arrayList, hostsRssiNok, hostsRssiOk, hostsVelocNok, hostsVelocOk, message, qtyBp, qtyHgu, qtyHostsWifi, qtyStb, qtyTotalHosts, result, rssiOkThreshold, timestamp, topologiaList, velocClient, velocOkThreshold, resultMediator);
            MutableLiveData discoveryResult = this.$viewModel.discoveryResult;
            int defaultFlag = Resource.DEFAULT_FLAG;
            // LiveData.setValue must run on the main thread, so this coroutine has to be launched
            // on a main dispatcher; the new value replaces any earlier result and observers are
            // notified.
            discoveryResult.setValue(AppConfig.success(execCertDiscoverResponseModel));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point when the coroutine is launched: the scope argument is only cast, then a
        // fresh instance from create runs the body with Unit as its resume value.
        return ((HeatMapToResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

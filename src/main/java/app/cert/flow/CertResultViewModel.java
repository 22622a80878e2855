/*
 * Holds the state of the connectivity certification and sends its final report. reset() clears the
 * logs and starts an ApFilter chain whose ping steps run through apply() as coroutines in
 * viewModelScope. hasError, errorLive and debugReason carry the outcome. submitResult() snapshots
 * the logs, together with router, order and operator data from this object and RouterSession, into
 * a TaskResultModel and launches SubmitResultJob. Jobs launched here are cancelled when the view
 * model is cleared.
 */
package app.cert.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppConfig;
import app.callback.ResultCallback;
import app.lp.RouterSession;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

import br.com.fenvedor.magictool.data.entity.request.ProductType;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.ExtraData;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailTechnology;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.data.entity.response.ServiceModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class CertResultViewModel extends ViewModel {
    public Integer routerId;
    /**
     * Read by ApFilter to choose ERROR or SUCCESS. Both reset() and ApFilter variant 0 clear it.
     */
    public boolean hasError;
    public String operatorName;
    public String serialNumber;
    public final TrackingRepository repository;
    public final PythonRemoteSource certService;
    public TrackingType trackingType;
    public final MutableLiveData debugReason;
    public final MutableLiveData errorLive;
    public final MutableLiveData progressLive;
    public final MutableLiveData resultLive;
    public final AppConfig flowType;
    public final MutableLiveData logLive;
    public final MutableLiveData finishedLive;
    /**
     * Log entries of the current run. reset() clears them, and submitResult copies them into the
     * report.
     */
    public final ArrayList logs;
    public String orderName;
    /**
     * Step numbers passed to apply(): ApFilter variant 1 uses stepWan (2) and variant 2 uses
     * stepPe (3).
     */
    public final int stepCpe;
    public final int stepWan;
    public final int stepPe;

    public CertResultViewModel(TrackingRepository repository, PythonRemoteSource certService) {
        this.repository = repository;
        this.certService = certService;
        trackingType = TrackingType.UNKNOW;
        debugReason = new MutableLiveData();
        errorLive = new MutableLiveData();
        progressLive = new MutableLiveData();
        resultLive = new MutableLiveData();
        new MutableLiveData();
        flowType = AppConfig.LP_ROUTER;
        logLive = new MutableLiveData();
        finishedLive = new MutableLiveData();
        logs = new ArrayList<>();
        orderName = "";
        stepCpe = 1;
        stepWan = 2;
        stepPe = 3;
    }

    /** Builds the task result from the collected logs and sends it as completed. */
    public final void submitResult() {
        OrderDetailResultsItem[] items = new OrderDetailResultsItem[1];
        String orderName = this.orderName;
        String serialNumber = this.serialNumber;
        Integer routerId = this.routerId;
        String operatorName = this.operatorName;
        // toList makes a copy, so entries added after this call do not change the report being
        // built.
        List logsCopy = kotlin.collections.CollectionsKt.toList(logs);
        // Uses the device's local time, with no zone and no milliseconds.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        RouterConfig config = RouterSession.routerConfig;
        String model = config != null ? config.getModel() : null;
        RouterConfig config1 = RouterSession.routerConfig;
        String vendor = config1 != null ? config1.getVendor() : null;
        items[0] = new OrderDetailResultsItem(orderName, serialNumber, routerId, operatorName, logsCopy, date, model, vendor);
        // The list holds a single item, so the joined log built below is just that item's complete
        // log text.
        ArrayList results = kotlin.collections.CollectionsKt.arrayListOf(items);
        Status status = Status.COMPLETED;
        // collectionSizeOrDefault returns the real size (1) for a collection; the 10 applies only
        // to iterables that are not collections.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10);
        ArrayList completeLogs = new ArrayList<>(size);
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            completeLogs.add(((OrderDetailResultsItem) iterator.next()).getCompleteLogs());
        }
        // The entries are joined with newlines, with no prefix, suffix or item limit.
        String joinedLogs = kotlin.collections.CollectionsKt.joinToString(completeLogs, "\n", "", "", -1, "...", null);
        Integer routerId1 = this.routerId;
        EvbeTorDataModel evbeTor = RouterSession.evbeTor;
        String idVantive = evbeTor != null ? evbeTor.getIdVantive() : null;
        RouterConfig config2 = RouterSession.routerConfig;
        String model2 = config2 != null ? config2.getModel() : null;
        RouterConfig config3 = RouterSession.routerConfig;
        String vendor2 = config3 != null ? config3.getVendor() : null;
        Integer techId = 2;
        OrderDetailTechnology technology = new OrderDetailTechnology("Gpon", techId);
        EvbeTorDataModel evbeTor1 = RouterSession.evbeTor;
        Integer serviceId = evbeTor1 != null ? evbeTor1.getIdServico() : null;
        EvbeTorDataModel evbeTor2 = RouterSession.evbeTor;
        ExtraData extra;
        String produto;
        // The product name falls back in order: extra.produto, then the service name, then an
        // empty string. With no extra but a service named X, produto is X; with neither,
        // ProductType receives an empty string.
        if (evbeTor2 == null || (extra = evbeTor2.getExtra()) == null || (produto = extra.getProduto()) == null) {
            EvbeTorDataModel evbeTor3 = RouterSession.evbeTor;
            ServiceModel service;
            if (evbeTor3 != null && (service = evbeTor3.getService()) != null) {
                produto = service.getName();
            } else {
                produto = null;
            }
            if (produto == null) {
                produto = "";
            }
        }
        ProductType type = new ProductType(serviceId, produto);
        TaskResultModel resultModel = new TaskResultModel(idVantive, null, null, routerId1, "Certifica\u00e7\u00e3o finalizada!", type, joinedLogs,
                technology, model2, vendor2, results);
        // ApFilter variant 0 goes to the job as its completion action. When invoked, it publishes
        // ERROR or SUCCESS on debugReason and clears hasError.
        ResultCallback callback = new ResultCallback(7, this);
        ApFilter onDone = new ApFilter(this, 0);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitResultJob(this, onDone, callback, status, resultModel, null));
    }

    /** Runs one ping step against {@code ip}, then continues with {@code next}. */
    public final void apply(int step, String ip, String loadingMessage, String title, String errorMessage, ApFilter next) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestJob(this, loadingMessage, ip, step, title, errorMessage, next, null));
    }

    /** (Re)starts the connectivity steps: the logs and any earlier failure are cleared, then the CPE WAN ping runs. */
    public final void reset() {
        logs.clear();
        hasError = false;
        new ApFilter(this, 1).invoke();
    }
}

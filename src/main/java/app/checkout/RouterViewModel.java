/*
 * Finishes a router configuration by reporting its outcome against the current order and
 * publishing a success flag with a message. finishConfiguration and finishWithStatus each take the
 * first tracking request holding a task of the pending type out of ServiceState2.trackingRequests.
 * They then derive a status code from the per-item results, fill a TaskResultModel from the helper
 * getters, and pass it to sendTaskResult with a callback that ends in publishResult. The helpers
 * build the hostname, client name, product, service name and category, and map masks to prefixes;
 * they read the shared ServiceState2, RouterSession and AppSession state plus the unifiedParams
 * field. Callers set trackingType, swtMode and unifiedParams before using these methods; until
 * then the getters fall back to their default branches and defaults.
 */
package app.checkout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.auth.AppConfig;
import app.order.ServiceState2;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;
import app.lp.RouterSession;
import app.designator.AppSession;
import kotlin.text.StringsKt;

import br.com.fenvedor.magictool.data.entity.request.ProductType;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.Task;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.B2BDevices;
import br.com.fenvedor.magictool.data.entity.response.B2BPatterns;
import br.com.fenvedor.magictool.data.entity.response.ExtraData;
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;
import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.MaskInfo;
import br.com.fenvedor.magictool.data.entity.response.NetworkInfos;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailTechnology;
import br.com.fenvedor.magictool.data.entity.response.ParamsB2BModel;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.data.entity.response.ServiceModel;
import br.com.fenvedor.magictool.data.entity.response.Specifications;
import br.com.fenvedor.magictool.data.entity.response.TechModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Builds and reports the router configuration result for the current order. Most getters switch on
 * trackingType: VIVO2 reads AppSession, HPSD reads the GERAL order specification, and every other
 * type reads RouterSession.evbeTorData. These are shared sessions, so values can change between
 * reads within one method.
 */
public final class RouterViewModel extends ViewModel {
    /**
     * Selects the SWT flow: it makes PRE_SWT the pending task type instead of PRE_ROUTER, and only
     * while it is true does getServiceCategory derive a category other than "IPD".
     */
    public boolean swtMode;
    /**
     * Unified parameters that supply the hostname length and the subnet mask table; while this is
     * null, getHostnameLength returns 10 and both mask lookups return null.
     */
    public ParamsUnifiedModel unifiedParams;
    public final TrackingRepository remoteRepository;
    public final PythonRemoteSource apiClient;
    /**
     * Starts as UNKNOW, so every getter takes its default branch (RouterSession data) until a
     * caller sets a specific type.
     */
    public TrackingType trackingType;
    /**
     * Receives a Pair of a Boolean success flag and a message text, from either the early path of
     * the finish methods or publishResult.
     */
    public final MutableLiveData resultLiveData;
    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData<Boolean> loadingLiveData;
    /** The vendors of the current mode, once the default parameters are loaded. */
    public final MutableLiveData vendorsLiveData = new MutableLiveData();
    /**
     * Fixed to LP_ROUTER at construction and only read back through getRouterType.
     */
    public final AppConfig flow;

    /**
     * The repository and the remote source are stored as given and exposed unchanged through
     * getRepository and getDataSource.
     */
    public RouterViewModel(TrackingRepository remoteRepository, PythonRemoteSource apiClient) {
        this.remoteRepository = remoteRepository;
        this.apiClient = apiClient;
        trackingType = TrackingType.UNKNOW;
        resultLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        messageLiveData = new MutableLiveData();
        loadingLiveData = new MutableLiveData();
        flow = AppConfig.LP_ROUTER;
    }

    /**
     * Reports a completed configuration run, where results holds one item per step whose
     * idStatusResult of 1 means success. The code is 1 with COMPLETED, or 2 with FAILED as soon as
     * one item is not 1. The complete logs, technology, router model and vendor are sent in the
     * task result, and the outcome is published once the result is handed on.
     */
    public final void finishConfiguration(List results) {
        String vantive = getVantive();
        // Without any order data there is nothing to report, so the result is published directly
        if ((vantive == null ? "" : vantive).length() == 0 && ServiceState2.orderByUser == null
                && AppSession.getInstance().getDesignador() == null) {
            // Any result item whose status is not 1 marks the configuration as failed on this path too.
            boolean allOk = true;
            // A null or empty results list leaves allOk true, so the published flag is TRUE with
            // the success message.
            if (results != null) {
                for (Object item : (Iterable) results) {
                    Integer idStatusResult = ((OrderDetailResultsItem) item).getIdStatusResult();
                    if (idStatusResult == null || idStatusResult.intValue() != 1) {
                        allOk = false;
                    }
                }
            }
            Boolean success = allOk;
            Pair result = new Pair(success, allOk ? "Router configurado com sucesso!" : "Erro na configura\u00e7\u00e3o do router!");
            resultLiveData.setValue(result);
            return;
        }
        // Drops the first tracking request holding a task of the pending type
        Iterator iterator = ServiceState2.trackingRequests.iterator();
        String noValue;
        Object request;
        Task task;
        // Scans the requests in order. A request whose task list is null, or which has no task
        // matching the pending type, sets task to null and the scan moves on. The loop ends at the
        // first match, or leaves request null when the list runs out.
        do {
            boolean hasNext = iterator.hasNext();
            // noValue is never assigned anything but null; it later serves as the vendor fallback.
            noValue = null;
            if (!hasNext) {
                request = null;
                break;
            }
            request = iterator.next();
            List<Task> tasks = ((TrackingRequestModel) request).getTasks();
            if (tasks != null) {
                Iterator taskIterator = ((Iterable) tasks).iterator();
                while (true) {
                    Object candidate;
                    if (taskIterator.hasNext()) {
                        candidate = taskIterator.next();
                        // The pending type is recomputed from swtMode for each task, and its
                        // string value is compared with the task's type.
                        if (!Intrinsics.areEqual(((Task) candidate).getTaskType(), getPendingTaskType().getValue())) {
                            continue;
                        }
                    } else {
                        candidate = null;
                    }
                    task = (Task) candidate;
                    break;
                }
            } else {
                task = null;
            }
        } while (task == null);
        TrackingRequestModel trackingRequest = (TrackingRequestModel) request;
        // When no request matched, nothing is removed, but the task result is still built and
        // sent.
        if (trackingRequest != null) {
            ServiceState2.trackingRequests.remove(trackingRequest);
        }
        Status status = Status.COMPLETED;
        // Mutable holders let the callback passed to sendTaskResult read the final code and
        // message after this loop may have changed them.
        IntRef statusCode = new IntRef();
        statusCode.element = 1;
        ObjectRef message = new ObjectRef();
        message.element = "Router configurado com sucesso!";
        // Any result item whose status is not 1 marks the configuration as failed
        if (results != null) {
            Iterator resultIterator = ((Iterable) results).iterator();
            // Stops at the first item whose idStatusResult is null or not 1. For statuses [1, 3,
            // 1] it stops at 3 and sets code 2, the error message and FAILED; for [1, 1] it runs
            // out, item is null, and the defaults stay.
            while (true) {
                Object item;
                if (resultIterator.hasNext()) {
                    item = resultIterator.next();
                    Integer idStatusResult = ((OrderDetailResultsItem) item).getIdStatusResult();
                    if (idStatusResult != null && idStatusResult.intValue() == 1) {
                        continue;
                    }
                } else {
                    item = null;
                }
                if ((OrderDetailResultsItem) item != null) {
                    statusCode.element = 2;
                    message.element = "Erro na configura\u00e7\u00e3o do router!";
                    status = Status.FAILED;
                }
                break;
            }
        }
        // These values are read after the tracking request is removed, so they reflect the
        // sessions at this moment, not when the configuration started.
        String taskVantive = getVantive();
        String designator = getDesignator();
        String osTbs = AppSession.getInstance().getOs_tbs();
        int code = statusCode.element;
        String text = (String) message.element;
        ProductType productType = getProductType();
        EvbeTorDataModel routerData = RouterSession.evbeTor;
        TechModel tech;
        String techName;
        // Technology name and id both come from RouterSession.evbeTorData and stay null when it
        // or the nested part is absent.
        if (routerData != null && (tech = routerData.getTech()) != null) {
            techName = tech.getName();
        } else {
            techName = null;
        }
        EvbeTorDataModel linkRouterData = RouterSession.evbeTor;
        LinkPrincipalModel linkPrincipalForm;
        Integer idTecnologia;
        if (linkRouterData != null && (linkPrincipalForm = linkRouterData.getLinkPrincipalForm()) != null) {
            idTecnologia = linkPrincipalForm.getIdTecnologia();
        } else {
            idTecnologia = null;
        }
        OrderDetailTechnology technology = new OrderDetailTechnology(techName, idTecnologia);
        // Collects each result item's complete logs in order, sized to the results list (10 when
        // the size is unknown). They are then joined with newlines and no limit: logs "a" and "b"
        // give "a\nb", and null results give an empty string.
        Object logs;
        if (results != null) {
            Iterable resultItems = (Iterable) results;
            int capacity = CollectionsKt.collectionSizeOrDefault(resultItems, 10);
            ArrayList logList = new ArrayList<>(capacity);
            logs = logList;
            for (OrderDetailResultsItem resultItem : (Iterable<OrderDetailResultsItem>) resultItems) {
                logList.add(resultItem.getCompleteLogs());
            }
        } else {
            logs = null;
        }
        // Null results are replaced by EmptyList.INSTANCE here, so no null reaches x0.
        String completeLogs = kotlin.collections.CollectionsKt.joinToString((Iterable) (logs == null ? EmptyList.INSTANCE : logs), "\n", "", "", -1, "...", null);
        RouterConfig modelConfig = RouterSession.routerConfig;
        String routerModel = modelConfig != null ? modelConfig.getModel() : null;
        RouterConfig vendorConfig = RouterSession.routerConfig;
        // When RouterSession has no router config, the vendor falls back to noValue, which is
        // null.
        String routerVendor = vendorConfig != null ? vendorConfig.getVendor() : noValue;
        Integer codeValue = code;
        // The task result carries the COMPLETED or FAILED status. The callback publishes the final
        // code and message, so the UI sees TRUE only when the code stayed 1, and HANDLE_SEND is
        // passed as the follow-up action.
        sendTaskResult(status, new TaskResultModel(taskVantive, designator, osTbs, codeValue, text, productType,
                completeLogs, technology, routerModel, routerVendor, results),
                () -> publishResult(statusCode.element, (String) message.element), TrackingRequestAction.HANDLE_SEND);
    }

    /**
     * Returns the access designator for the order. VIVO2 uses the AppSession designator; every
     * other type, HPSD included, reads XA_ACCESS_DESIGNATOR from the order-by-user specifications,
     * and yields null if the order, its data or its specifications are missing.
     */
    public final String getDesignator() {
        TrackingType type = trackingType;
        String designator;
        switch (type) {
            case VIVO2:
                designator = AppSession.getInstance().getDesignador();
                break;
            default:
                {
                    OrderByUserResponseModel orderByUser = ServiceState2.orderByUser;
                    if (orderByUser != null) {
                        OrderByUserResponseDataModel data = orderByUser.getData();
                        if (data != null) {
                            Specifications specifications = data.getSpecifications();
                            if (specifications != null) {
                                designator = specifications.getXA_ACCESS_DESIGNATOR();
                                break;
                            }
                        }
                    }
                    designator = null;
                    break;
                }
        }
        return designator;
    }

    /**
     * Returns the client name with spaces turned into underscores, for example "Loja Centro"
     * becomes "Loja_Centro". A missing source value gives an empty string, not null.
     */
    public final String getClientName() {
        TrackingType type = trackingType;
        String value = null;
        String clientName = "";
        switch (type) {
            case HPSD:
                {
                    JSONSpecification specification = ServiceState2.findSpecification("GERAL");
                    if (specification != null) {
                        value = specification.getRAZAO_SOCIAL();
                    }
                    if (value == null) {
                        break;
                    }
                    clientName = value;
                    break;
                }
            case VIVO2:
                {
                    String cliente = AppSession.getInstance().getCliente();
                    if (cliente == null) {
                        break;
                    }
                    clientName = cliente;
                    break;
                }
            default:
                {
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                    if (routerData != null) {
                        value = routerData.getCliente();
                    }
                    if (value == null) {
                        break;
                    }
                    clientName = value;
                    break;
                }
        }
        return kotlin.text.StringsKt.replace(clientName, " ", "_", false);
    }

    /**
     * Builds the hostname from the typed name: the name is cut to getHostnameLength characters,
     * its underscores become spaces and it is trimmed, an order-specific suffix is appended after
     * a space, and the whole is trimmed again, spaces become underscores and it is upper-cased.
     * For example, "Acme_Corp_Ltda" with length 10 gives "Acme Corp"; a default-type idVantive of
     * "12345" then yields "ACME_CORP_12345".
     */
    public final String buildHostname(String hostName) {
        // Math.min keeps a name shorter than the limit whole instead of throwing; hostName must
        // not be null.
        String prefix = hostName.substring(0, Math.min(hostName.length(), getHostnameLength()));
        String trimmed = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.replace(prefix, "_", " ", false)).toString();
        OrderByUserResponseModel orderByUser = ServiceState2.orderByUser;
        String suffix = null;
        OrderByUserResponseDataModel data;
        Specifications specifications;
        String accessDesignator;
        if (orderByUser != null && (data = orderByUser.getData()) != null && (specifications = data.getSpecifications()) != null) {
            accessDesignator = specifications.getXA_ACCESS_DESIGNATOR();
        } else {
            accessDesignator = null;
        }
        String empty = "";
        if (accessDesignator == null) {
            accessDesignator = "";
        }
        TrackingType type = trackingType;
        String composed;
        switch (type) {
            case HPSD:
                {
                    OrderByUserResponseModel hpsdOrder = ServiceState2.orderByUser;
                    if (hpsdOrder != null) {
                        OrderByUserResponseDataModel hpsdData = hpsdOrder.getData();
                        if (hpsdData != null) {
                            Specifications hpsdSpecifications = hpsdData.getSpecifications();
                            if (hpsdSpecifications != null) {
                                String hpsdDesignator = hpsdSpecifications.getXA_ACCESS_DESIGNATOR();
                                if (hpsdDesignator != null) {
                                    // Takes at most the last four characters of the designator,
                                    // for example "AB123456" gives "3456" and "AB" gives "AB". The
                                    // length bound comes from the same designator read earlier,
                                    // where null became "".
                                    suffix = kotlin.text.StringsKt.takeLast(hpsdDesignator, Math.min(accessDesignator.length(), 4));
                                }
                            }
                        }
                    }
                    // If the designator is missing, no suffix is appended.
                    composed = trimmed + " " + (suffix != null ? suffix : empty);
                    break;
                }
            case VIVO2:
                composed = trimmed + " " + AppSession.getInstance().getId_vantive();
                break;
            default:
                {
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                    if (routerData != null) {
                        suffix = routerData.getIdVantive();
                    }
                    composed = trimmed + " " + (suffix != null ? suffix : empty);
                    break;
                }
        }
        // Upper-casing with Locale.ROOT keeps the result independent of the device language.
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(composed).toString(), " ", "_", false).toUpperCase(Locale.ROOT);
    }

    /**
     * Returns the hostname length from the B2B device patterns of unifiedParams; if any link of
     * that chain or the value itself is null, it returns 10.
     */
    public final int getHostnameLength() {
        ParamsUnifiedModel params = this.unifiedParams;
        if (params != null) {
            ParamsB2BModel b2b = params.getB2b();
            if (b2b != null) {
                B2BDevices devices = b2b.getDevices();
                if (devices != null) {
                    B2BPatterns patterns = devices.getPatterns();
                    if (patterns != null) {
                        Integer hostname = patterns.getHostname();
                        if (hostname != null) {
                            return hostname;
                        }
                    }
                }
            }
        }
        return 10;
    }

    /**
     * Under VIVO2 this returns the AppSession designator, the same value getDesignator gives for
     * that type, not id_vantive. Other types return idVantive from evbeTorData, or null.
     */
    public final String getVantive() {
        TrackingType type = trackingType;
        String vantive = null;
        switch (type) {
            case VIVO2:
                if (AppSession.getInstance().getDesignador() != null) {
                    try {
                        vantive = AppSession.getInstance().getDesignador();
                    } catch (Exception e) {}
                }
                return vantive;
            default:
                {
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                    return routerData != null ? routerData.getIdVantive() : vantive;
                }
        }
    }

    /**
     * Finds the mask of the first subnet entry whose prefix equals the given prefix. It returns
     * null for a null prefix, for a missing unifiedParams chain or subnet list, or when no entry
     * matches; a duplicate prefix resolves to its first entry.
     */
    public final String findMaskByPrefix(String prefix) {
        String mask = null;
        if (prefix != null) {
            ParamsUnifiedModel params = this.unifiedParams;
            ParamsB2BModel b2b;
            B2BDevices devices;
            NetworkInfos networkInfo;
            List<MaskInfo> subnet;
            if (params != null && (b2b = params.getB2b()) != null && (devices = b2b.getDevices()) != null
                    && (networkInfo = devices.getNetwork_info()) != null) {
                subnet = networkInfo.getSubnet();
            } else {
                subnet = null;
            }
            // The chain is read a second time before the search; the search only runs if both
            // reads give a non-null subnet list.
            if (subnet != null) {
                ParamsUnifiedModel params1 = this.unifiedParams;
                if (params1 != null) {
                    ParamsB2BModel b2b1 = params1.getB2b();
                    if (b2b1 != null) {
                        B2BDevices devices1 = b2b1.getDevices();
                        if (devices1 != null) {
                            NetworkInfos networkInfo1 = devices1.getNetwork_info();
                            if (networkInfo1 != null) {
                                List<MaskInfo> subnet1 = networkInfo1.getSubnet();
                                if (subnet1 != null) {
                                    Iterator iterator = ((Iterable) subnet1).iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (!Intrinsics.areEqual(((MaskInfo) candidate).getPrefix(), prefix));
                                    MaskInfo info = (MaskInfo) candidate;
                                    if (info != null) {
                                        mask = info.getMask();
                                    }
                                    return mask;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mask;
    }

    /**
     * The reverse of findMaskByPrefix: returns the prefix of the first subnet entry whose mask
     * equals the given mask, or null under the same conditions.
     */
    public final String findPrefixByMask(String mask) {
        String prefix = null;
        if (mask != null) {
            ParamsUnifiedModel params = this.unifiedParams;
            ParamsB2BModel b2b;
            B2BDevices devices;
            NetworkInfos networkInfo;
            List<MaskInfo> subnet;
            if (params != null && (b2b = params.getB2b()) != null && (devices = b2b.getDevices()) != null
                    && (networkInfo = devices.getNetwork_info()) != null) {
                subnet = networkInfo.getSubnet();
            } else {
                subnet = null;
            }
            if (subnet != null) {
                ParamsUnifiedModel params1 = this.unifiedParams;
                if (params1 != null) {
                    ParamsB2BModel b2b1 = params1.getB2b();
                    if (b2b1 != null) {
                        B2BDevices devices1 = b2b1.getDevices();
                        if (devices1 != null) {
                            NetworkInfos networkInfo1 = devices1.getNetwork_info();
                            if (networkInfo1 != null) {
                                List<MaskInfo> subnet1 = networkInfo1.getSubnet();
                                if (subnet1 != null) {
                                    Iterator iterator = ((Iterable) subnet1).iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (!Intrinsics.areEqual(((MaskInfo) candidate).getMask(), mask));
                                    MaskInfo info = (MaskInfo) candidate;
                                    if (info != null) {
                                        prefix = info.getPrefix();
                                    }
                                    return prefix;
                                }
                            }
                        }
                    }
                }
            }
        }
        return prefix;
    }

    /**
     * Builds the product from the order. VIVO2 uses the AppSession designator parsed as a number
     * for the id and servico, or "", for the name. Other types use idServico from RouterSession,
     * with the name taken from extra.produto, then from service.name, then "".
     */
    public final ProductType getProductType() {
        TrackingType type = trackingType;
        String name = "";
        Integer id = null;
        String serviceName = null;
        ProductType productType;
        switch (type) {
            case VIVO2:
                {
                    if (AppSession.getInstance().getDesignador() != null) {
                        try {
                            String designador = AppSession.getInstance().getDesignador();
                            if (designador != null) {
                                // A designator that is not a plain integer throws here; the
                                // exception is caught and the id stays null. For example, "12345"
                                // gives 12345 and "AB12" gives null.
                                id = Integer.parseInt(designador);
                            }
                        } catch (Exception e) {}
                    }
                    String servico = AppSession.getInstance().getServico();
                    String productName = servico != null ? servico : name;
                    productType = new ProductType(id, productName);
                    break;
                }
            default:
                {
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                    Integer idServico = routerData != null ? routerData.getIdServico() : null;
                    EvbeTorDataModel extraRouterData = RouterSession.evbeTor;
                    ExtraData extra;
                    String produto;
                    if (extraRouterData != null && (extra = extraRouterData.getExtra()) != null && (produto = extra.getProduto()) != null) {
                        name = produto;
                    } else {
                        EvbeTorDataModel serviceRouterData = RouterSession.evbeTor;
                        if (serviceRouterData != null) {
                            ServiceModel service = serviceRouterData.getService();
                            if (service != null) {
                                serviceName = service.getName();
                            }
                        }
                        if (serviceName != null) {
                            name = serviceName;
                        }
                    }
                    productType = new ProductType(idServico, name);
                    break;
                }
        }
        return productType;
    }

    /**
     * Maps the order's service to the name used for the scripts. HPSD returns
     * "INTERNET_DEDICADA_ERB" when TIPO_ACESSO is "ERB", otherwise TIPO_SERVICO or "". VIVO2 and
     * the default branch look for SIP and GPON and otherwise return the raw service text, or ""
     * when it is null.
     */
    public final String getServiceName() {
        TrackingType type = trackingType;
        String empty = "";
        String lowered = null;
        String serviceName;
        String service;
        switch (type) {
            case HPSD:
                {
                    JSONSpecification specification = ServiceState2.findSpecification("GERAL");
                    if (Intrinsics.areEqual(specification != null ? specification.getTIPO_ACESSO() : null, "ERB")) {
                        return "INTERNET_DEDICADA_ERB";
                    }
                    JSONSpecification generalSpecification = ServiceState2.findSpecification("GERAL");
                    if (generalSpecification != null) {
                        lowered = generalSpecification.getTIPO_SERVICO();
                    }
                    return lowered != null ? lowered : empty;
                }
            case VIVO2:
                {
                    serviceName = "SIP TRUNKING";
                    service = AppSession.getInstance().getServico();
                    if (service == null) {
                        service = "";
                    }
                    String servico = AppSession.getInstance().getServico();
                    if (servico != null) {
                        lowered = servico.toLowerCase(Locale.ROOT);
                    }
                    // Only the GPON check ignores case; the SIP check is case-sensitive. For
                    // example, servico "SIP Trunking GPON" gives "SIP TRUNKING_GPON", while "sip
                    // gpon" matches neither rule and is returned unchanged.
                    if (kotlin.text.StringsKt.contains(lowered != null ? lowered : empty, "gpon", false) && kotlin.text.StringsKt.contains(service, "SIP", false)) {
                        return "SIP TRUNKING_GPON";
                    }
                    if (kotlin.text.StringsKt.contains(service, "SIP", false)) {
                        return serviceName;
                    }
                    // A VIVO2 service without "SIP" falls out of the switch and is returned as
                    // typed.
                    break;
                }
            default:
                {
                    serviceName = "SIP TRUNKING";
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                    ExtraData extra;
                    if (routerData != null && (extra = routerData.getExtra()) != null) {
                        service = extra.getProduto();
                    } else {
                        service = null;
                    }
                    if (service == null) {
                        service = "";
                    }
                    EvbeTorDataModel techRouterData = RouterSession.evbeTor;
                    if (techRouterData != null) {
                        TechModel tech = techRouterData.getTech();
                        if (tech != null) {
                            String name = tech.getName();
                            if (name != null) {
                                lowered = name.toLowerCase(Locale.ROOT);
                            }
                        }
                    }
                    // In this branch GPON is read from the technology name, not from the product:
                    // produto "SIP" with tech "GPON" gives "SIP TRUNKING_GPON".
                    if (kotlin.text.StringsKt.contains(lowered != null ? lowered : empty, "gpon", false) && kotlin.text.StringsKt.contains(service, "SIP", false)) {
                        return "SIP TRUNKING_GPON";
                    }
                    if (kotlin.text.StringsKt.contains(service, "SIP", false)) {
                        return serviceName;
                    }
                    String loweredService = service.toLowerCase(Locale.ROOT);
                    // The product is compared lower-cased, so "Rede IP Multi Serviços" in any case
                    // maps to "IP MULTI SERVIÇO".
                    if (Intrinsics.areEqual(loweredService, "rede ip multi servi\u00e7os")) {
                        return "IP MULTI SERVI\u00c7O";
                    }
                    break;
                }
        }
        // Reached only by the VIVO2 and default branches when no rule matched; it returns the raw
        // service text.
        serviceName = service;
        return serviceName;
    }

    /**
     * Returns "IPD" whenever swtMode is false. Otherwise it takes the service text for the type
     * (HPSD TIPO_ACESSO, VIVO2 servico, others extra.produto, each "" when absent) and classifies
     * it.
     */
    public final String getServiceCategory() {
        boolean swt = this.swtMode;
        String category = "IPD";
        if (!swt) {
            return "IPD";
        }
        TrackingType type = trackingType;
        String service = "";
        String value = null;
        switch (type) {
            case HPSD:
                {
                    JSONSpecification specification = ServiceState2.findSpecification("GERAL");
                    if (specification != null) {
                        value = specification.getTIPO_ACESSO();
                    }
                    if (value == null) {
                        break;
                    }
                    service = value;
                    break;
                }
            case VIVO2:
                {
                    String servico = AppSession.getInstance().getServico();
                    if (servico == null) {
                        break;
                    }
                    service = servico;
                    break;
                }
            default:
                {
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                    if (routerData != null) {
                        ExtraData extra = routerData.getExtra();
                        if (extra != null) {
                            value = extra.getProduto();
                        }
                    }
                    if (value == null) {
                        break;
                    }
                    service = value;
                    break;
                }
        }
        Locale locale = Locale.ROOT;
        String upperService = service.toUpperCase(locale);
        String matched = "SIP";
        // The checks run in a fixed order, upper-cased: "SIP" first, then "VPN", then "IP
        // DEDICADO", which maps to "IPD". For example, "Sip Vpn" gives "SIP", "vpn ip" gives
        // "VPN", and "Internet" matches nothing and is returned as typed.
        if (!kotlin.text.StringsKt.contains(upperService, "SIP", false)) {
            String upperServiceVpn = service.toUpperCase(locale);
            matched = "VPN";
            if (!kotlin.text.StringsKt.contains(upperServiceVpn, "VPN", false)) {
                String upperServiceIp = service.toUpperCase(locale);
                if (kotlin.text.StringsKt.contains(upperServiceIp, "IP DEDICADO", false)) {
                    return category;
                }
                return service;
            }
        }
        category = matched;
        return category;
    }

    /**
     * The task type whose tracking request the finish methods remove, chosen by swtMode.
     */
    public final TaskType getPendingTaskType() {
        return swtMode ? TaskType.PRE_SWT : TaskType.PRE_ROUTER;
    }

    /**
     * True when the service name equals, ignoring case, "VPN IP", "VPN IP MPLS" or "IP MULTI
     * SERVIÇO". Each check calls getServiceName again, so each one reads the shared sessions anew.
     */
    public final boolean isVpnService() {
        String serviceName = getServiceName();
        Locale locale = Locale.ROOT;
        String lowered = serviceName.toLowerCase(locale);
        boolean matches = true;
        if (!kotlin.text.StringsKt.equals(lowered, "VPN IP", true)) {
            String loweredMpls = getServiceName().toLowerCase(locale);
            if (!kotlin.text.StringsKt.equals(loweredMpls, "VPN IP MPLS", true)) {
                String loweredMulti = getServiceName().toLowerCase(locale);
                if (!kotlin.text.StringsKt.equals(loweredMulti, "IP MULTI SERVI\u00c7O", true)) {
                    matches = false;
                }
            }
        }
        return matches;
    }

    /**
     * Reports a run that ended with a given status, such as cancelled or failed. It removes the
     * pending tracking request like finishConfiguration, but sends only the vantive, the code, the
     * message, the product, the router model and vendor, and the results.
     */
    public final void finishWithStatus(ArrayList results, Status status, String message) {
        String vantive = getVantive();
        // Without any order data there is nothing to report, so the result is published directly
        if ((vantive == null ? "" : vantive).length() == 0 && ServiceState2.orderByUser == null
                && AppSession.getInstance().getDesignador() == null) {
            // This path publishes FALSE for a cancelled or failed status and TRUE otherwise, with
            // the given message, and no task result is sent.
            Pair result = new Pair(Boolean.valueOf(status != Status.CANCELLED && status != Status.FAILED), message);
            resultLiveData.setValue(result);
            return;
        }
        // Drops the first tracking request holding a task of the pending type
        Iterator iterator = ServiceState2.trackingRequests.iterator();
        Object request;
        Task task;
        // Same search as in finishConfiguration: the first request holding a task of the pending
        // type, or none.
        do {
            if (!iterator.hasNext()) {
                request = null;
                break;
            }
            request = iterator.next();
            List<Task> tasks = ((TrackingRequestModel) request).getTasks();
            if (tasks != null) {
                Iterator taskIterator = ((Iterable) tasks).iterator();
                while (true) {
                    Object candidate;
                    if (taskIterator.hasNext()) {
                        candidate = taskIterator.next();
                        if (!Intrinsics.areEqual(((Task) candidate).getTaskType(), getPendingTaskType().getValue())) {
                            continue;
                        }
                    } else {
                        candidate = null;
                    }
                    task = (Task) candidate;
                    break;
                }
            } else {
                task = null;
            }
        } while (task == null);
        TrackingRequestModel trackingRequest = (TrackingRequestModel) request;
        if (trackingRequest != null) {
            ServiceState2.trackingRequests.remove(trackingRequest);
        }
        IntRef statusCode = new IntRef();
        statusCode.element = 1;
        // Starts from 1 and becomes 2 at the first result item whose status is null or not 1; null
        // results leave 1.
        if (results != null) {
            Iterator resultIterator = results.iterator();
            while (true) {
                Object item;
                if (resultIterator.hasNext()) {
                    item = resultIterator.next();
                    Integer idStatusResult = ((OrderDetailResultsItem) item).getIdStatusResult();
                    if (idStatusResult != null && idStatusResult.intValue() == 1) {
                        continue;
                    }
                } else {
                    item = null;
                }
                if ((OrderDetailResultsItem) item != null) {
                    statusCode.element = 2;
                }
                break;
            }
        }
        // The given status overrides the result-based code: CANCELLED gives 5 and FAILED gives 0.
        // For example, results [1, 3] with FAILED send 0, not 2.
        if (status == Status.CANCELLED) {
            statusCode.element = 5;
        } else if (status == Status.FAILED) {
            statusCode.element = 0;
        }
        RouterConfig modelConfig;
        RouterConfig vendorConfig;
        // The published flag is TRUE only when the final code is 1, so a cancelled or failed
        // status publishes FALSE even when every result succeeded.
        sendTaskResult(status,
                new TaskResultModel(getVantive(), null, null, Integer.valueOf(statusCode.element), message, getProductType(), null, null,
                (modelConfig = RouterSession.routerConfig) != null ? modelConfig.getModel() : null,
                (vendorConfig = RouterSession.routerConfig) != null ? vendorConfig.getVendor() : null,
                results), () -> publishResult(statusCode.element, message), TrackingRequestAction.HANDLE_NOOP);
    }

    /**
     * True when the service name equals "IP MULTI SERVIÇO" ignoring case, or contains "sip" in any
     * case; the last check also covers the two exact SIP TRUNKING names.
     */
    public final boolean isSipOrMultiService() {
        String serviceName = getServiceName();
        Locale locale = Locale.ROOT;
        String lowered = serviceName.toLowerCase(locale);
        boolean matches = true;
        if (!kotlin.text.StringsKt.equals(lowered, "IP MULTI SERVI\u00c7O", true)) {
            String loweredPort = getServiceName().toLowerCase(locale);
            if (!kotlin.text.StringsKt.equals(loweredPort, "SIP TRUNKING PORT", true)) {
                String loweredTrunking = getServiceName().toLowerCase(locale);
                if (!kotlin.text.StringsKt.equals(loweredTrunking, "SIP TRUNKING", true)) {
                    String loweredSip = getServiceName().toLowerCase(locale);
                    if (!kotlin.text.StringsKt.contains(loweredSip, "SIP", true)) {
                        matches = false;
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Hands the status, the model, the completion callback and the follow-up action to
     * RouterViewModelTasks, passing this view model as well.
     */
    public final void sendTaskResult(Status status, TaskResultModel model, Function0 onSent, Function1 followUp) {
        RouterViewModelTasks.launchSaveTaskResult(this, onSent, followUp, status, model);
    }

    /** Publishes the outcome of a configuration: success when the reported code is 1. */
    public final Unit publishResult(int code, String message) {
        // Any code other than 1, such as 2, 5 or 0, publishes FALSE with the given message.
        resultLiveData.setValue(new Pair(code == 1, message));
        return Unit.INSTANCE;
    }

    public final TrackingRepository getRepository() {
        return remoteRepository;
    }

    public final PythonRemoteSource getDataSource() {
        return apiClient;
    }

    public final ParamsUnifiedModel getParamsUnified() {
        return unifiedParams;
    }

    /** The router type whose code is reported as the device type outside swtMode. */
    public final AppConfig getRouterType() {
        return flow;
    }

    /** The order the tracking request is sent for. */
    public final String getOrderKey() {
        // Same value as getVantive, so under VIVO2 it is the AppSession designator.
        return getVantive();
    }

    public final String getPrefixForMask(String mask) {
        // Plain delegate; returns null under the same conditions as findPrefixByMask.
        return findPrefixByMask(mask);
    }

    public final String getMaskForPrefix(String prefix) {
        // Plain delegate; returns null under the same conditions as findMaskByPrefix.
        return findMaskByPrefix(prefix);
    }

    public final boolean isVpnIp() {
        // Same result as isVpnService.
        return isVpnService();
    }

    public final boolean isSipService() {
        // Same result as isSipOrMultiService.
        return isSipOrMultiService();
    }

    /** Reports the terminal session's results with the given status (the terminals' cancel and finish). */
    public final void finishTask(ArrayList results, Status status, String message) {
        // The status decides the reported code as described in finishWithStatus.
        finishWithStatus(results, status, message);
    }

    /** The hostname typed in the form, cut to the configured length and given its suffix. */
    public final String formatInput(String hostName) {
        // The hostName argument must not be null, because buildHostname calls substring on it
        // directly.
        return buildHostname(hostName);
    }

    /** The service the scripts are fetched for. */
    public final String getServiceType() {
        // Returns getServiceName unchanged, so it is "" rather than null when the order has no
        // service.
        return getServiceName();
    }

    /** Reports a task result (the coroutines' name for sendTaskResult). */
    public final void runAsyncTask(Status status, TaskResultModel model, Function0 onSent, Function1 followUp) {
        sendTaskResult(status, model, onSent, followUp);
    }

    /** Whether the LAN network and broadcast addresses may stay empty (a VPN IP service hides them). */
    public final boolean isLanAddressOptional() {
        // Same check as isVpnService, so IP MULTI SERVIÇO also makes the addresses optional.
        return isVpnService();
    }
}

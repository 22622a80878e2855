/*
 * Holds the tracking screen's selections and builds an uppercase access key from a name plus a
 * suffix, reading the current order and router data from shared static session holders.
 * trackingType, UNKNOW until it is assigned, decides which suffix buildAccessKey appends.
 */
package app.provisioning;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel;
import br.com.fenvedor.magictool.data.entity.response.Specifications;

import app.order.ServiceState2;

import app.lp.RouterSession;

import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

import app.auth.AppConfig;

import app.auth.AppConfig;

import java.util.Locale;

public final class TrackingViewModel extends ViewModel {
    public boolean hasAccess;
    public final TrackingRepository repository;
    public TrackingType trackingType;
    public String selectedSku;
    public String selectedCode;
    public final MutableLiveData resultLiveData;

    /**
     * Starts with an unknown tracking type and an empty SKU and code; resultLiveData is the only
     * LiveData the instance keeps.
     */
    public TrackingViewModel(TrackingRepository repository, PythonRemoteSource pythonRepository) {
        this.repository = repository;
        trackingType = TrackingType.UNKNOW;
        selectedSku = "";
        selectedCode = "";
        new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        new MutableLiveData();
    }

    /**
     * Takes the first ten characters of name, then a space and a suffix, turns spaces into
     * underscores and uppercases the result. Example: name "Main router", type HPSD and designator
     * "AB12345" give "Main route 2345" and then "MAIN_ROUTE_2345". A null name throws
     * NullPointerException.
     */
    public final String buildAccessKey(String name) {
        String part1 = name.substring(0, Math.min(name.length(), 10));

        String designator;
        Specifications specifications;
        OrderByUserResponseDataModel dataResponse;
        // Walks the nullable chain of order, data and specifications; any missing link leaves the
        // designator empty.
        label78: {
            OrderByUserResponseModel orderModel = ServiceState2.orderByUser;
            if (orderModel != null) {
                dataResponse = orderModel.getData();
                if (dataResponse != null) {
                    specifications = dataResponse.getSpecifications();
                    if (specifications != null) {
                        designator = specifications.getXA_ACCESS_DESIGNATOR();
                        break label78;
                    }
                }
            }

            designator = null;
        }

        if (designator == null) {
            designator = "";
        }

        switch (trackingType) {
            case HPSD -> {
                String specificationsTwo;
                OrderByUserResponseModel orderModel2 = ServiceState2.orderByUser;
                label91: {
                    if (orderModel2 != null) {
                        dataResponse = orderModel2.getData();
                        if (dataResponse != null) {
                            specifications = dataResponse.getSpecifications();
                            if (specifications != null) {
                                specificationsTwo = specifications.getXA_ACCESS_DESIGNATOR();
                                if (specificationsTwo != null) {
                                    // Keeps at most the last four characters. An empty designator
                                    // gives an empty suffix, so the key then ends in an
                                    // underscore.
                                    specificationsTwo = kotlin.text.StringsKt.takeLast(specificationsTwo, Math.min(designator.length(), 4));
                                    break label91;
                                }
                            }
                        }
                    }

                    specificationsTwo = "";
                }

                part1 = part1 + " " + specificationsTwo;
            }

            // Every type other than HPSD, including the initial UNKNOW, uses the router session's
            // idVantive value, or nothing when no router data is loaded.
            default -> {
                EvbeTorDataModel evbeTorData = RouterSession.evbeTor;
                String evbeTorName = (evbeTorData != null) ? evbeTorData.getIdVantive() : null;
                part1 = part1 + " " + (evbeTorName != null ? evbeTorName : "");
            }
        }

        part1 = kotlin.text.StringsKt.replace(part1, " ", "_", false);

        // Locale.ROOT keeps the uppercase result the same whatever the device language is.
        return part1.toUpperCase(Locale.ROOT);
    }
}

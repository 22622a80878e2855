/*
 * Fills the pages of the order-detail pager with result data whenever the user selects a page. On
 * each selection the listener asks the adapter for the fragment at that index and checks it
 * against two fragment types. For the results fragment at positions 2 and 3, it inflates one card
 * per result and stacks sections of label/value rows inside it. For the order fragment at
 * positions 0 and 1, it hands over a list and asks the fragment to rebuild. Each fragment keeps
 * the first list it receives, so later selections redraw from that cached list.
 */
package app.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.Event;
import br.com.fenvedor.magictool.data.entity.response.FenixService;
import br.com.fenvedor.magictool.data.entity.response.FenixServiceCharacteristic;
import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;
import br.com.fenvedor.magictool.data.entity.response.ServiceOrder;
import br.com.fenvedor.magictool.data.entity.response.ServiceOrderItem;
import br.com.fenvedor.magictool.data.entity.response.ServiceSpecification;
import br.com.fenvedor.magictool.data.entity.response.TestResult;
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment;

import com.google.gson.Gson;

import app.home.ItemStatusToggleListener;
import app.home.OrderDetailPagerAdapter;
import app.location.HashUtils;
import app.lanbevan.LanbevanBaseModel;
import app.text.TextUtils2;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.MultiLayoutBinding2;

import kotlin.collections.CollectionsKt;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest.Builder;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import kotlin.Pair;
import com.google.gson.reflect.TypeToken;
import app.view.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The same listener instance serves every page. Each call reads only the two fields below and
 * writes only into the fragment it finds at the selected position.
 */
public final class OrderDetailPageListener implements OnPageChangeListener {
    /**
     * Supplies the fragment for each position. getItem is called twice per selection, once for
     * each fragment type that is checked.
     */
    public final OrderDetailPagerAdapter pagerAdapter;
    /**
     * Source of the four result lists. It may be null; the code checks for that, and every list
     * then falls back to null.
     */
    public final OrderDetailData orderData;

    /**
     * Stores both references as given. Neither is checked here, so a null adapter only fails
     * later, inside onPageSelected.
     */
    public OrderDetailPageListener(OrderDetailPagerAdapter pagerAdapter, OrderDetailData orderData) {
        this.pagerAdapter = pagerAdapter;
        this.orderData = orderData;
    }

    /**
     * Does nothing. The listener reacts only to page selection, not to scroll state.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Does nothing. Scroll offsets are not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs on every selection, including a repeated selection of the same page. The results page
     * is therefore cleared and all its cards are rebuilt each time. A page that is neither
     * fragment type gets no work at all.
     */
    @Override
    public void onPageSelected(int position) {
        OrderDetailPagerAdapter adapter = this.pagerAdapter;
        // getItem returns whatever the adapter holds at this index. The cast happens only after
        // the instanceof test; anything else leaves the local null.
        Object page = adapter.getItem(position);
        FenixOrderDetailFragment resultsFragment = page instanceof FenixOrderDetailFragment ? (FenixOrderDetailFragment) page : null;
        OrderDetailData data = this.orderData;
        if (resultsFragment != null) {
            // Pages 2 and 3 show the Fenix configuration and certification results
            List<OrderDetailConfigResult> results;
            // The position picks the list: 2 gives the configuration results and 3 gives the
            // certification results. Any other index, or null data, gives null, which then takes
            // effect only if the fragment's slot is still empty.
            if (position != 2) {
                if (position == 3 && data != null) {
                    results = data.getCertFenixResults();
                } else {
                    results = null;
                }
            } else if (data != null) {
                results = data.getFenixConfigResults();
            } else {
                results = null;
            }
            // Only an empty slot is filled, so the first list a fragment receives is kept for
            // good. A later selection ignores newer order data and redraws from the cached list.
            // If results is null the slot stays null, and the empty state below is shown.
            if (resultsFragment.orderItems == null) {
                resultsFragment.orderItems = results;
            }
            // The content container is emptied before drawing, so a repeated selection replaces
            // the cards instead of appending a second copy of each one.
            MultiLayoutBinding2 multiLayoutBinding = resultsFragment.binding;
            ((LinearLayoutCompat) multiLayoutBinding.content).removeAllViews();
            List orderItems = resultsFragment.orderItems;
            // A null list and an empty list are treated alike: both show the empty-state view and
            // add no cards.
            if (orderItems == null || orderItems.isEmpty()) {
                MultiLayoutBinding2 multiLayoutBinding2 = resultsFragment.binding;
                LinearLayoutCompat llEmptyState = (LinearLayoutCompat) multiLayoutBinding2.emptyState;
                ViewUtils.show(llEmptyState);
            } else {
                MultiLayoutBinding2 multiLayoutBinding3 = resultsFragment.binding;
                LinearLayoutCompat llEmptyState2 = (LinearLayoutCompat) multiLayoutBinding3.emptyState;
                ViewUtils.hide(llEmptyState2);
                List orderItems2 = resultsFragment.orderItems;
                if (orderItems2 != null) {
                    // Builds one card per result, in list order. Each card's sections are stacked,
                    // in build order, inside its thirdChild container.
                    for (OrderDetailConfigResult item : (List<OrderDetailConfigResult>) orderItems2) {
                        String requestDate;
                        String endDate;
                        String startDate;
                        String date;
                        String fieldValue;
                        Object match;
                        // Each result gets a freshly inflated list item, created with the
                        // fragment's context. The item is attached to the content container only
                        // at the end of the iteration.
                        MultiLayoutBinding itemBinding = MultiLayoutBinding.inflateListItem(LayoutInflater.from(resultsFragment.getContext()));
                        // Rows for the status section, as (label, value) pairs. A null value is
                        // still added as a row; how it is shown is up to addDetailSection.
                        ArrayList statusItems = new ArrayList();
                        OrderDetailResult result = item.getResult();
                        // The result → event → service order chain is walked again for every row.
                        // A null at any link yields a null value for that row, so a result with no
                        // service order still produces all seven labels.
                        Event event = result != null ? result.getEvent() : null;
                        ServiceOrder serviceOrder = event != null ? event.getServiceOrder() : null;
                        statusItems.add(new Pair("Id Hpsd", serviceOrder != null ? serviceOrder.getId() : null));
                        OrderDetailResult result2 = item.getResult();
                        Event event2 = result2 != null ? result2.getEvent() : null;
                        ServiceOrder serviceOrder2 = event2 != null ? event2.getServiceOrder() : null;
                        statusItems.add(new Pair("Id Magic", serviceOrder2 != null ? serviceOrder2.getExternalId() : null));
                        OrderDetailResult result3 = item.getResult();
                        Event event3 = result3 != null ? result3.getEvent() : null;
                        ServiceOrder serviceOrder3 = event3 != null ? event3.getServiceOrder() : null;
                        statusItems.add(new Pair("Categoria", serviceOrder3 != null ? serviceOrder3.getCategory() : null));
                        OrderDetailResult result4 = item.getResult();
                        Event event4 = result4 != null ? result4.getEvent() : null;
                        ServiceOrder serviceOrder4 = event4 != null ? event4.getServiceOrder() : null;
                        statusItems.add(new Pair("Status", serviceOrder4 != null ? serviceOrder4.getState() : null));
                        OrderDetailResult result5 = item.getResult();
                        Event event5 = result5 != null ? result5.getEvent() : null;
                        ServiceOrder serviceOrder5 = event5 != null ? event5.getServiceOrder() : null;
                        // The date is read inside the condition, and formatIsoDate is called only
                        // on a non-null string. A missing order or date leaves the row value null.
                        if (serviceOrder5 == null || (date = serviceOrder5.getRequestedStartDate()) == null) {
                            requestDate = null;
                        } else {
                            requestDate = TextUtils2.formatIsoDate(date);
                        }
                        statusItems.add(new Pair("Data request", requestDate));
                        OrderDetailResult result6 = item.getResult();
                        Event event6 = result6 != null ? result6.getEvent() : null;
                        ServiceOrder serviceOrder6 = event6 != null ? event6.getServiceOrder() : null;
                        // Same pattern for the completion date. The rows come out in the order
                        // request date, end date, then start date.
                        if (serviceOrder6 == null || (date = serviceOrder6.getCompletionDate()) == null) {
                            endDate = null;
                        } else {
                            endDate = TextUtils2.formatIsoDate(date);
                        }
                        statusItems.add(new Pair("Data fim", endDate));
                        OrderDetailResult result7 = item.getResult();
                        Event event7 = result7 != null ? result7.getEvent() : null;
                        ServiceOrder serviceOrder7 = event7 != null ? event7.getServiceOrder() : null;
                        if (serviceOrder7 == null || (date = serviceOrder7.getStartDate()) == null) {
                            startDate = null;
                        } else {
                            startDate = TextUtils2.formatIsoDate(date);
                        }
                        statusItems.add(new Pair("Data inicio", startDate));
                        // addDetailSection turns a title and its pairs into a view. Sections go
                        // into sectionContainer in this order: status, then order items, then one
                        // section per test.
                        View sectionView = resultsFragment.addDetailSection("Status Geral", statusItems);
                        ViewGroup sectionContainer = (LinearLayoutCompat) itemBinding.thirdChild;
                        sectionContainer.addView(sectionView);
                        OrderDetailResult result8 = item.getResult();
                        Event event8 = result8 != null ? result8.getEvent() : null;
                        ServiceOrder serviceOrder8 = event8 != null ? event8.getServiceOrder() : null;
                        // Only the first service-order item is used. If the list is null or empty,
                        // or that item has no service, the order-items and test sections are
                        // skipped, leaving the card with only its status section.
                        List<ServiceOrderItem> serviceOrderItems = serviceOrder8 != null ? serviceOrder8.getServiceOrderItem() : null;
                        ServiceOrderItem firstItem;
                        // firstOrNull returns null for an empty list, so an empty item list
                        // behaves the same as a missing one.
                        if (serviceOrderItems != null && (firstItem = CollectionsKt.firstOrNull(serviceOrderItems)) != null) {
                            FenixService fenixService = firstItem.getService();
                            if (fenixService != null) {
                                ArrayList serviceItems = new ArrayList();
                                String category = fenixService.getCategory();
                                // Category goes through orDash only when present. A missing
                                // category leaves the row value null rather than a dash.
                                fieldValue = category != null ? TextUtils2.orDash(category) : null;
                                serviceItems.add(new Pair("Tipo de a\u00e7\u00e3o ", fieldValue));
                                ServiceSpecification serviceSpecification = fenixService.getServiceSpecification();
                                String productId;
                                // Product falls back to the literal "internet" when either the
                                // specification or its id is missing.
                                if (serviceSpecification == null || (productId = serviceSpecification.getId()) == null) {
                                    productId = "internet";
                                }
                                serviceItems.add(new Pair("Produto", productId));
                                // Each characteristic lookup is a linear scan that stops at the
                                // first entry whose name equals the key. Objects.equals tolerates
                                // null names, and when names repeat the earliest entry wins: for
                                // example, [VENDOR=A, VENDOR=B] yields A.
                                List natureCharacteristics = fenixService.getServiceCharacteristic();
                                if (natureCharacteristics != null) {
                                    Iterator iterator = natureCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "NaturezaOrdem")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    if (characteristic != null) {
                                        // The order-nature value is shown as stored, without
                                        // orDash.
                                        fieldValue = characteristic.getValue();
                                    } else {
                                        fieldValue = null;
                                    }
                                } else {
                                    fieldValue = null;
                                }
                                // match and fieldValue are reused by every lookup below. Each
                                // branch assigns both before they are read, so no value carries
                                // over from one row to the next.
                                serviceItems.add(new Pair("Natureza da Ordem ", fieldValue));
                                List vendorCharacteristics = fenixService.getServiceCharacteristic();
                                if (vendorCharacteristics != null) {
                                    Iterator iterator = vendorCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "VENDOR")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    if (characteristic != null) {
                                        String value = characteristic.getValue();
                                        // Vendor, model and hostname values go through orDash when
                                        // present; order nature and technician login are shown
                                        // raw.
                                        fieldValue = value != null ? TextUtils2.orDash(value) : null;
                                    } else {
                                        fieldValue = null;
                                    }
                                } else {
                                    fieldValue = null;
                                }
                                serviceItems.add(new Pair("Vendor", fieldValue));
                                List modelCharacteristics = fenixService.getServiceCharacteristic();
                                if (modelCharacteristics != null) {
                                    Iterator iterator = modelCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "MODELO")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    if (characteristic != null) {
                                        String value2 = characteristic.getValue();
                                        fieldValue = value2 != null ? TextUtils2.orDash(value2) : null;
                                    } else {
                                        fieldValue = null;
                                    }
                                } else {
                                    fieldValue = null;
                                }
                                serviceItems.add(new Pair("Modelo", fieldValue));
                                List hostnameCharacteristics = fenixService.getServiceCharacteristic();
                                if (hostnameCharacteristics != null) {
                                    Iterator iterator = hostnameCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "HOSTNAME")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    if (characteristic != null) {
                                        String value3 = characteristic.getValue();
                                        fieldValue = value3 != null ? TextUtils2.orDash(value3) : null;
                                    } else {
                                        fieldValue = null;
                                    }
                                } else {
                                    fieldValue = null;
                                }
                                serviceItems.add(new Pair("Hostname", fieldValue));
                                List configTypeCharacteristics = fenixService.getServiceCharacteristic();
                                if (configTypeCharacteristics != null) {
                                    Iterator iterator = configTypeCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "TIPO_CONFIGURACAO")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    // The configuration type defaults to "AUTOMATICO" in all three
                                    // missing cases: no characteristic list, no entry with that
                                    // name, or an entry whose value is null.
                                    if (characteristic != null) {
                                        fieldValue = characteristic.getValue();
                                        if (fieldValue == null) {
                                            fieldValue = "AUTOMATICO";
                                        }
                                    } else {
                                        fieldValue = "AUTOMATICO";
                                    }
                                } else {
                                    fieldValue = "AUTOMATICO";
                                }
                                serviceItems.add(new Pair("Tipo de Configura\u00e7\u00e3o", fieldValue));
                                List loginCharacteristics = fenixService.getServiceCharacteristic();
                                if (loginCharacteristics != null) {
                                    Iterator iterator = loginCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "LOGIN_TECNICO_CONFIGURACAO")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    if (characteristic != null) {
                                        // The technician login is shown raw. A missing entry or
                                        // value leaves the row value null.
                                        fieldValue = characteristic.getValue();
                                    } else {
                                        fieldValue = null;
                                    }
                                } else {
                                    fieldValue = null;
                                }
                                serviceItems.add(new Pair("Login do T\u00e9cnico", fieldValue));
                                // This section is built only when the first item has a service,
                                // and it lands directly under the status section.
                                View sectionView2 = resultsFragment.addDetailSection("Itens da ordem ", serviceItems);
                                sectionContainer.addView(sectionView2);
                                List testCharacteristics = fenixService.getServiceCharacteristic();
                                if (testCharacteristics != null) {
                                    Iterator iterator = testCharacteristics.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        FenixServiceCharacteristic candidate = (FenixServiceCharacteristic) match;
                                        if (Objects.equals(candidate.getName(), "RESULTADOS_TESTES")) {
                                            break;
                                        }
                                    }
                                    FenixServiceCharacteristic characteristic = (FenixServiceCharacteristic) match;
                                    if (characteristic != null) {
                                        // The tests characteristic holds a JSON string rather than
                                        // structured objects, so it is parsed here. A null value
                                        // skips the tests entirely.
                                        String jsonTestes = characteristic.getValue();
                                        if (jsonTestes != null) {
                                            // The test results arrive as a JSON list; malformed JSON is ignored
                                            try {
                                                // The anonymous TypeToken subclass keeps the generic
                                                // element type, so Gson builds TestResult objects
                                                // rather than plain maps.
                                                Type testListType = new TypeToken<List<TestResult>>() { }.getType();
                                                List testResults = (List) new Gson().fromJson(jsonTestes, testListType);
                                                if (testResults != null) {
                                                    // The try also covers this loop. An exception on one
                                                    // test stops the remaining tests, while the sections
                                                    // already added stay in the card.
                                                    for (TestResult testResult : (List<TestResult>) testResults) {
                                                        // The same container as the earlier sections,
                                                        // fetched again for each test, so the test sections
                                                        // follow the order-items section.
                                                        ViewGroup testContainer = (LinearLayoutCompat) itemBinding.thirdChild;
                                                        // The section title is the test description, turned
                                                        // into a dash by orDash when missing.
                                                        String orDash = TextUtils2.orDash(testResult.getDescricaoTeste());
                                                        ArrayList testeItems = new ArrayList();
                                                        List<NetworkCommandResult> networkCommandResults = testResult.getNetworkCommandResults();
                                                        if (networkCommandResults != null) {
                                                            for (NetworkCommandResult networkCommand : networkCommandResults) {
                                                                // One row per network command, mapping its procedure
                                                                // description to its result, each passed through
                                                                // orDash.
                                                                testeItems.add(new Pair(TextUtils2.orDash(networkCommand.getProcedureDescription()), TextUtils2.orDash(networkCommand.getResult())));
                                                            }
                                                        }
                                                        // A test with no commands, or a null command list,
                                                        // still gets a section, with an empty row list.
                                                        View testView = resultsFragment.addDetailSection(orDash, testeItems);
                                                        testContainer.addView(testView);
                                                    }
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The header row toggles the card through ItemStatusToggleListener. The
                        // single-result case below hides this header, which takes the toggle away.
                        RelativeLayout relativeLayout = (RelativeLayout) itemBinding.fourthChild;
                        relativeLayout.setOnClickListener(new ItemStatusToggleListener(itemBinding, 1));
                        // Read after the sections are built. With several results nothing here
                        // changes the visibility of fifthChild or the section container, so that
                        // is left to the layout and the toggle listener.
                        List orderItems3 = resultsFragment.orderItems;
                        // A single result is shown expanded and cannot be collapsed
                        if (orderItems3 != null && orderItems3.size() == 1) {
                            ViewUtils.hide(relativeLayout);
                            LinearLayoutCompat llStatus = (LinearLayoutCompat) itemBinding.fifthChild;
                            ViewUtils.show(llStatus);
                            ViewUtils.show(sectionContainer);
                        }
                        // ninthChild and sixthChild both show the result status, and seventhChild
                        // always shows the fixed "IP DEDICADO" label.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) itemBinding.ninthChild;
                        appCompatTextView.setText(item.getStatus());
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemBinding.tenthChild;
                        String updated_at = item.getUpdated_at();
                        // updated_at is formatted only when present. Otherwise setText(null)
                        // leaves the view blank.
                        appCompatTextView2.setText(updated_at != null ? TextUtils2.formatIsoDate(updated_at) : null);
                        ((AppCompatTextView) itemBinding.seventhChild).setText("IP DEDICADO");
                        ((AppCompatTextView) itemBinding.sixthChild).setText(item.getStatus());
                        String source = item.getSource();
                        // Only an exact "MOBILE" source selects ic_cell. Any other value, null
                        // included, gets ic_comp.
                        if (Objects.equals(source, "MOBILE")) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) itemBinding.firstChild;
                            Integer icon = R.drawable.ic_cell;
                            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                            Context context = appCompatImageView.getContext();
                            // A Coil request is built for the drawable resource and passed,
                            // together with the target view and the loader, to HashUtils.loadInto.
                            Builder imageRequestBuilder = new Builder(context);
                            imageRequestBuilder.data(icon);
                            HashUtils.loadInto(imageRequestBuilder, appCompatImageView, imageLoader);
                        } else {
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) itemBinding.firstChild;
                            Integer icon2 = R.drawable.ic_comp;
                            ImageLoader imageLoader2 = Coil.imageLoader(appCompatImageView2.getContext());
                            Context context2 = appCompatImageView2.getContext();
                            Builder imageRequestBuilder2 = new Builder(context2);
                            imageRequestBuilder2.data(icon2);
                            HashUtils.loadInto(imageRequestBuilder2, appCompatImageView2, imageLoader2);
                        }
                        ImageView ivLog = (ImageView) itemBinding.secondChild;
                        // The second image, ivLog, is always hidden on these cards.
                        ViewUtils.hide(ivLog);
                        MultiLayoutBinding2 multiLayoutBinding4 = resultsFragment.binding;
                        ViewGroup view = (LinearLayoutCompat) multiLayoutBinding4.content;
                        LinearLayoutCompat itemView;
                        // Both switch branches take the root view, so the binding's variant does
                        // not change which view is added.
                        switch (itemBinding.variant) {
                            case 3:
                                itemView = (LinearLayoutCompat) itemBinding.rootView;
                                break;
                            default:
                                itemView = (LinearLayoutCompat) itemBinding.rootView;
                                break;
                        }
                        // The card joins the content container last, after all its sections, texts
                        // and icon are set.
                        view.addView(itemView);
                    }
                }
            }
        }
        // The same position is looked up again for the second fragment type. If the page is not an
        // OrderDetailFragment, the method ends here.
        Object page2 = adapter.getItem(position);
        OrderDetailFragment orderDetailFragment = page2 instanceof OrderDetailFragment ? (OrderDetailFragment) page2 : null;
        if (orderDetailFragment != null) {
            // Pages 0 and 1 show the ONT and router results
            List<OrderDetailConfigResult> configResults;
            // Position 0 takes the ONT list and position 1 the router list. Any other index, or
            // null data, gives null.
            if (position != 0) {
                if (position == 1 && data != null) {
                    configResults = data.getRouter();
                } else {
                    configResults = null;
                }
            } else if (data != null) {
                configResults = data.getONT();
            } else {
                configResults = null;
            }
            // Same first-wins caching as the results pages: an already filled configResults keeps
            // its list.
            if (orderDetailFragment.configResults == null) {
                orderDetailFragment.configResults = configResults;
            }
            // Rebuilding happens on every selection, even when the cached list was kept, so the
            // fragment always redraws from the list it already holds.
            orderDetailFragment.rebuildResults();
        }
    }
}

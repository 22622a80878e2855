/*
 * Builds the view for one group of FenixValue items in the Lanbevan option list. invoke receives a
 * group key and its items and inflates a group header. It writes the key, the box type of the
 * first item and the item count into the header. It then inflates one selectable row per item,
 * appends each row to the group's container, and finally adds the header to the option container.
 * Row selection and clicks are handed to listeners that receive the row binding, so this class
 * keeps no selection state. If any expected view is missing from either layout, it throws
 * NullPointerException naming the absent ID.
 */
package app.lanbevan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.TextUtils2;
import app.ui.binding.MultiLayoutBinding2;
import app.ui.binding.OptionContentBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.StateBinding;

import alarm.ui.ClickDispatcher;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.FenixValue;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback whose behaviour depends on index. Index 0 renders one group of items into
 * the container held by binding. Any other index was a library's own comparison of two levels
 * (GroupRendererLibraryKinds) and does nothing here.
 */
public final class GroupRenderer extends Lambda implements Function2 {
    /**
     * Chooses the behaviour in invoke, and only 0 does any work.
     */
    public final int index;
    public final Object binding;
    public final Object activity;

    /**
     * binding and activity are untyped because their meaning follows index. For 0 they are a
     * OptionContentBinding and a LanbevanMainActivity; otherwise both are Level values.
     */
    public GroupRenderer(Object binding, int index, Object activity) {
        super(2);
        this.index = index;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        int i = this.index;
        Object obj2 = this.activity;
        Object obj3 = this.binding;
        switch (i) {
            case 0:
                {
                    // o is the group key and obj is the group's item list. Only the list is
                    // null-checked, so a null key reaches the header text as is.
                    String str = (String) o;
                    List list = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "group");
                    ViewGroup container = ((OptionContentBinding) obj3).optionGroupContent;
                    LanbevanMainActivity lanbevanActivity = (LanbevanMainActivity) obj2;
                    // The box type comes from the first item only. For an empty group, or a first
                    // item without the value, null is passed to TextUtils2.orDash.
                    FenixValue first = (FenixValue) kotlin.collections.CollectionsKt.firstOrNull(list);
                    String boxType = TextUtils2.orDash(first != null ? first.getValue("TERMINAL_BOX_TYPE") : null);
                    // The count shown is the list size, so a group of three items shows 3.
                    int size = ((Collection) list).size();
                    lanbevanActivity.getClass();
                    // The header is inflated with a null parent and attachToRoot false, so it
                    // stays detached until the final container.addView.
                    View view = LayoutInflater.from(lanbevanActivity).inflate(R.layout.lanbevan_group_content, null, false);
                    // missingId is set to each ID just before that view is looked up. A failed
                    // lookup therefore leaves it naming the absent view, and the error at the end
                    // reports that name.
                    int missingId = R.id.all_content;
                    LinearLayout allContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.all_content);
                    if (allContent != null) {
                        missingId = R.id.all_data_content;
                        LinearLayout allDataContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.all_data_content);
                        if (allDataContent != null) {
                            missingId = R.id.arrow;
                            ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.arrow);
                            if (arrow != null) {
                                missingId = R.id.count_value;
                                AppCompatTextView countValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.count_value);
                                if (countValue != null) {
                                    missingId = R.id.splitter_content;
                                    LinearLayout splitterContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.splitter_content);
                                    if (splitterContent != null) {
                                        missingId = R.id.splitter_icon;
                                        ImageView splitterIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.splitter_icon);
                                        if (splitterIcon != null) {
                                            missingId = R.id.splitter_title;
                                            AppCompatTextView splitterTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.splitter_title);
                                            if (splitterTitle != null) {
                                                missingId = R.id.splitter_value;
                                                TextView splitterValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.splitter_value);
                                                if (splitterValue != null) {
                                                    AppCompatTextView tipoValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tipo_value);
                                                    if (tipoValue != null) {
                                                        // The header's top-level view is cast to
                                                        // LinearLayout, so the layout's root must be one.
                                                        LinearLayout groupRoot = (LinearLayout) view;
                                                        RouterTerminalBinding groupBinding = new RouterTerminalBinding(groupRoot, allContent,
                                                                allDataContent, arrow, countValue, splitterContent, splitterIcon, splitterTitle,
                                                                splitterValue, tipoValue, 2);
                                                        // The key goes into splitter_value, the box type
                                                        // into tipo_value and the count into count_value.
                                                        // splitter_title keeps its layout text.
                                                        splitterValue.setText(str);
                                                        tipoValue.setText(boxType);
                                                        countValue.setText(String.valueOf(size));
                                                        // A click on the header goes to ClickDispatcher with
                                                        // code 23 and the group binding.
                                                        groupRoot.setOnClickListener(new ClickDispatcher(23, groupBinding));
                                                        // Rows are built in list order, so their on-screen
                                                        // order matches the order in which the items were
                                                        // grouped.
                                                        for (FenixValue item : (List<FenixValue>) list) {
                                                            // Each row is inflated detached in the same way as
                                                            // the header, and it is attached only after all
                                                            // three of its views are found.
                                                            View itemView = LayoutInflater.from(lanbevanActivity)
                                                                    .inflate(R.layout.lanbevan_item_select, null, false);
                                                            // missingItemId tracks the row lookups in the same
                                                            // way that missingId tracks the header lookups.
                                                            int missingItemId = R.id.porta_title;
                                                            AppCompatTextView portaTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.porta_title);
                                                            if (portaTitle != null) {
                                                                missingItemId = R.id.porta_value;
                                                                TextView portaValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.porta_value);
                                                                if (portaValue != null) {
                                                                    missingItemId = R.id.radio_button_option;
                                                                    CompoundButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.radio_button_option);
                                                                    if (radioButton != null) {
                                                                        LinearLayout itemRoot = (LinearLayout) itemView;
                                                                        StateBinding itemBinding = new StateBinding(itemRoot, portaTitle, portaValue, radioButton, 6);
                                                                        // Only FIBER_CABLE is written into the row.
                                                                        // porta_title keeps its layout text.
                                                                        portaValue.setText(item.getValue("FIBER_CABLE"));
                                                                        // Checking a row's radio button notifies
                                                                        // LanbevanRadioCheckListener with the activity, the
                                                                        // item and that row's binding.
                                                                        radioButton.setOnCheckedChangeListener(new LanbevanRadioCheckListener(lanbevanActivity, item, itemBinding));
                                                                        // A click on the row itself goes to ClickDispatcher
                                                                        // with code 24 and the row binding, separately from
                                                                        // the radio-button listener.
                                                                        itemRoot.setOnClickListener(new ClickDispatcher(24, itemBinding));
                                                                        ((LinearLayout) groupBinding.container).addView(itemRoot);
                                                                        // continue skips the error below, so reaching the
                                                                        // throw means one of the three row views was absent.
                                                                        continue;
                                                                    }
                                                                }
                                                            }
                                                            String resourceName = itemView.getResources().getResourceName(missingItemId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                        // The header joins the option container only after
                                                        // every row has been built. A failure in any row
                                                        // throws before this point, so the container gets no
                                                        // partial group, although earlier rows stay in the
                                                        // detached header.
                                                        LinearLayout root = (LinearLayout) groupBinding.root;
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        container.addView(root);
                                                        return kotlin.Unit.INSTANCE;
                                                    }
                                                    // tipo_value is the one lookup whose ID is recorded
                                                    // after the failed check instead of before it. This
                                                    // still routes it to the same error.
                                                    missingId = R.id.tipo_value;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This point is reached only when a header lookup failed.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                // A library's own comparison of two levels (GroupRendererLibraryKinds): nothing of the app starts it.
                return null;
        }
    }
}

/*
 * Single-argument callback for LanbevanMainActivity that turns results into UI, with the index
 * choosing both the expected argument type and how it is handled. Result and message dialogs close
 * through LanbevanNavigationLambda, with a code chosen per case. The group path stores the raw
 * item list on the activity, swaps the content area for the option list, and renders one section
 * per SPLITTER_SECOND_LEVEL_ID through GroupRenderer.
 */
package app.lanbevan;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.widget.LinearLayout;

import app.dispatch2.DelayedAction;
import app.loading.AlertDialogHelper;
import app.view.ViewUtils;
import app.ui.binding.LanbevanActivityBinding;
import app.ui.binding.MultiLayoutBinding2;
import app.ui.binding.OptionContentBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.FenixValue;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class LanbevanResultHandler extends Lambda implements Function1 {
    public final int index;
    public final LanbevanMainActivity activity;

    public LanbevanResultHandler(LanbevanMainActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Index 2 ignores the value. Index 3 and any other index (5 from invoke) require a non-null
     * Boolean and show a dialog only when it is true.
     */
    public final void showResult(Boolean bool) {
        int i = this.index;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (i) {
            case 2:
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(lanbevanMainActivity,
                            "Lanbevan finalizada com sucesso!.", true, null, 24);
                    alertDialogHelper.setIcon(R.drawable.circle_step_success);
                    // Index 3 reports completion, and its OK navigates with code 2. The default
                    // reports ongoing processing and uses code 3.
                    alertDialogHelper.setPositiveButtonRes(R.string.ok, new LanbevanNavigationLambda(lanbevanMainActivity, 2));
                    alertDialogHelper.build().show();
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(lanbevanMainActivity,
                            "Lanbevan Esta sendo processada! Assim que terminar enviaremos uma notifica\u00e7\u00e3o.",
                            true, null, 24);
                    alertDialogHelper2.setIcon(R.drawable.circle_step_success);
                    alertDialogHelper2.setPositiveButtonRes(R.string.ok, new LanbevanNavigationLambda(lanbevanMainActivity, 3));
                    alertDialogHelper2.build().show();
                }
                return;
        }
    }

    /**
     * Index 1 shows the message in a dialog whose OK navigates with code 4. The default (index 4
     * from invoke) shows a dialog without buttons and then updates the loader.
     */
    public final void showMessage(String str) {
        int i = this.index;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (i) {
            case 1:
                {
                    lanbevanMainActivity.getClass();
                    // The message is not checked on this path, so a null or empty message still
                    // opens a dialog.
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(lanbevanMainActivity, str, true, null, 24);
                    alertDialogHelper.setPositiveButtonRes(R.string.ok, new LanbevanNavigationLambda(lanbevanMainActivity, 4));
                    alertDialogHelper.build().show();
                    return;
                }
            default:
                {
                    // The dialog appears only for a non-empty message. Null and the empty string
                    // both skip it.
                    if ((str == null ? "" : str).length() > 0) {
                        lanbevanMainActivity.getClass();
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(lanbevanMainActivity, str, false, null, 24);
                        alertDialogHelper.build().show();
                        // new Handler() binds to the calling thread's Looper, so this must run on
                        // a thread that has one, such as the main thread. The DelayedAction built
                        // with this dialog runs 3000 ms later.
                        new Handler().postDelayed(new DelayedAction(18, alertDialogHelper), 3000L);
                    }
                    Loading loading = lanbevanMainActivity.getBinding().loading;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    // Whenever the message is non-null, the loader is hidden and then shown again
                    // with the message as its title. An empty string therefore shows the loader
                    // with an empty title, but no dialog.
                    ViewUtils.hide(loading);
                    if (str != null) {
                        Loading shownLoading = lanbevanMainActivity.getBinding().loading;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shownLoading, "loading");
                        ViewUtils.show(shownLoading);
                        lanbevanMainActivity.getBinding().loading.setTitle(str);
                    }
                    return;
                }
        }
    }

    /**
     * Index 0 expects String labels, and any other index expects FenixValue items. A null list is
     * accepted only for index 0, where it produces an empty dropdown.
     */
    public final void showGroups(List list) {
        int i = this.index;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (i) {
            case 0:
                {
                    LanbevanActivityBinding binding = lanbevanMainActivity.getBinding();
                    int white = androidx.core.content.ContextCompat.getColor(lanbevanMainActivity, R.color.white);
                    ColorDrawable drawable = new ColorDrawable(white);
                    MaterialAutoCompleteTextView dropdown = binding.dropdown;
                    dropdown.setDropDownBackgroundDrawable(drawable);
                    // The list is copied into a String array, so every element must be a String or
                    // toArray throws ArrayStoreException.
                    dropdown.setSimpleItems((String[]) ((Collection) (list == null ? kotlin.collections.EmptyList.INSTANCE : list)).toArray(new String[0]));
                    int white2 = androidx.core.content.ContextCompat.getColor(lanbevanMainActivity, R.color.white);
                    dropdown.setDropDownBackgroundDrawable(new ColorDrawable(white2));
                    // A pick from the dropdown goes to LanbevanItemClickListener with code 0.
                    dropdown.setOnItemClickListener(new LanbevanItemClickListener(lanbevanMainActivity, 0));
                    return;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                    // The ungrouped list is stored on the activity before rendering.
                    lanbevanMainActivity.items = list;
                    LinearLayout lanbevanContent = lanbevanMainActivity.getBinding().lanbevanContent;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lanbevanContent, "lanbevanContent");
                    // lanbevanContent is hidden and the port options are shown; the groups are
                    // rendered into their group container.
                    ViewUtils.hide(lanbevanContent);
                    OptionContentBinding groupsBinding = lanbevanMainActivity.getBinding().lanbevanOptionContent;
                    LinearLayout groupsRoot = groupsBinding.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(groupsRoot, "getRoot(...)");
                    ViewUtils.show(groupsRoot);
                    // Group the items by their second-level splitter id, keeping insertion order
                    LinkedHashMap map = new LinkedHashMap<>();
                    // Example: items with splitter IDs A, B, A become A with the first and third
                    // items and B with the second, and A comes first because it was seen first.
                    // Items whose ID is null share one null-keyed group.
                    for (Object item : (Iterable) list) {
                        String splitterId = ((FenixValue) item).getValue("SPLITTER_SECOND_LEVEL_ID");
                        Object group = map.get(splitterId);
                        if (group == null) {
                            group = new ArrayList<>();
                            map.put(splitterId, group);
                        }
                        ((List) group).add(item);
                    }
                    // One renderer serves every group. forEach hands each key and its list, in
                    // insertion order, to the renderer through Function2Consumer.
                    GroupRenderer renderer = new GroupRenderer(groupsBinding, 0, lanbevanMainActivity);
                    map.forEach(new Function2Consumer(renderer));
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // 0 and the default go to showGroups, 1 and 4 to showMessage, and 2, 3 and 5 to
        // showResult. The argument must match that method's type, or the cast throws
        // ClassCastException.
        switch (index) {
            case 0:
                showGroups((List) obj);
                return unit;
            case 1:
                showMessage((String) obj);
                return unit;
            case 2:
                showResult((Boolean) obj);
                return unit;
            case 3:
                showResult((Boolean) obj);
                return unit;
            case 4:
                showMessage((String) obj);
                return unit;
            case 5:
                showResult((Boolean) obj);
                return unit;
            default:
                showGroups((List) obj);
                return unit;
        }
    }
}

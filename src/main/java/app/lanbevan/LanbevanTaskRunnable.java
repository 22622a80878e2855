/*
 * Reacts to a task's reported status on behalf of LanbevanMainActivity. run() reads the status,
 * the "taskType" entry of the task map and an availability string captured at construction. From
 * these it either starts one view-model coroutine (ParseResourcesAction, RequalifyPositionAction,
 * ResourcesLoader or ErrorReasonLoader) or builds and shows a bottom sheet. For the bottom sheet,
 * isVivo1Network() picks one of two layouts. Their views are wrapped in a LanbevanItemBinding, six
 * value rows are filled from the view model's cachedItems by characteristic name, and row and
 * button listeners are attached. Nothing is returned: the visible effects are a launched
 * coroutine, a shown dialog, or an exception when a layout lacks a required view.
 */
package app.lanbevan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.FenixServiceCharacteristic;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.LanbevanItemBinding;
import app.equality.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds five final values and acts on them only inside run(). The class keeps no mutable state of
 * its own. What happens therefore depends on these values plus whatever the activity, its binding
 * and its view model hold at the moment run() is called, which may be later than construction.
 */
public final class LanbevanTaskRunnable implements Runnable {
    /**
     * A second status-like string, read only in the complete/completed branch. Under MN05 it is
     * compared exactly and case-sensitively with "available". Under MN14 it is lower-cased with
     * Locale.ROOT and tested against "complete", "completed" and "success". It may be null: the
     * MN05 test then fails, and the MN14 tests treat it as not successful.
     */
    public final String availability;
    /**
     * Supplies the view model, the input field's text, isFinishing(), isVivo1Network() and the
     * Context for the inflater and the dialog. It is also handed to every click listener created
     * in run().
     */
    public final LanbevanMainActivity activity;
    /**
     * Raw map that is read only for its "taskType" key, cast to String. In the complete/completed
     * branch it must be non-null, because map.get is called there without a check. The failure
     * branch accepts null and treats the type as absent. A non-String value under "taskType" fails
     * the cast with ClassCastException.
     */
    public final Map taskData;
    /**
     * Passed unchanged to ParseResourcesAction, ResourcesLoader and ErrorReasonLoader.
     * RequalifyPositionAction is the one action launched here that does not receive it.
     */
    public final String taskId;
    /**
     * Top-level outcome, compared case-sensitively. "complete" and "completed" take the success
     * path and "pending" does nothing. Anything else, including null and "Complete" with a capital
     * letter, takes the failure path at the end of run().
     */
    public final String status;

    /**
     * The parameter order (status, taskData, activity, taskId, availability) differs from the
     * order in which the fields are declared. Three of the parameters are Strings, so a call that
     * swaps status, taskId and availability still compiles and silently changes behaviour. Match
     * arguments to this order at every call site.
     */
    public LanbevanTaskRunnable(String status, Map taskData, LanbevanMainActivity activity, String taskId, String availability) {
        this.status = status;
        this.taskData = taskData;
        this.activity = activity;
        this.taskId = taskId;
        this.availability = availability;
    }

    /**
     * Dispatches on status first, then on taskType, then on availability or network type. The
     * order matters. Because the status test guards everything, a matching type with status
     * "pending" has no effect at all, and a failed status ignores availability entirely. Each path
     * ends in exactly one of these: one launched coroutine, one shown dialog, a thrown exception,
     * or nothing.
     */
    @Override
    public final void run() {
        // Every access below goes through this activity reference, and several of them read views
        // or create and show a dialog. Whatever schedules this runnable must therefore run it on
        // the main thread.
        LanbevanMainActivity lanbevanMainActivity2 = this.activity;
        final String str = this.status;
        final Map map = this.taskData;
        final String str2 = this.taskId;
        // Both spellings are matched exactly. A null status fails both areEqual checks and falls
        // through to the failure test, where null is not "pending", so it takes the error path.
        if (Intrinsics.areEqual(str, "complete") || Intrinsics.areEqual(str, "completed")) {
            // map.get is called without a null check, so a null taskData throws
            // NullPointerException at this point. A map without the key yields null, and the block
            // below is skipped.
            String str3 = (String) map.get("taskType");
            // A null or unrecognised taskType makes the success path do nothing: no coroutine is
            // launched, no dialog is shown and nothing is reported.
            if (str3 != null) {
                // Each case is matched first by hashCode() and then confirmed with equals(), so a
                // different string that happens to share a hash cannot enter a case. The constants
                // are consistent with String.hashCode. "MN05" and "MN07" differ only in their last
                // character, '5' versus '7', so their hashes differ by 2 (384340131 and
                // 384340133). Going from "MN05" to "MN14" adds 31·1 − 1 = 30, giving 384340161.
                switch (str3.hashCode()) {
                    case 384340131:
                        if (str3.equals("LanbevanRecursos.MN05")) {
                            // This comparison is exact and case-sensitive. "Available",
                            // "AVAILABLE" or null all go to the else branch and requalify instead
                            // of parsing.
                            if (Intrinsics.areEqual(this.availability, "available")) {
                                LanbevanViewModel viewModel = lanbevanMainActivity2.getViewModel();
                                // The input field's text is read now and handed to the coroutine
                                // as a String. Edits made after run() has executed do not reach
                                // the parse.
                                String text = lanbevanMainActivity2.getBinding().inputField.getText().toString();
                                // Launched in the view model's scope with an empty extra context,
                                // so the scope's own dispatcher and job apply, and the work is
                                // cancelled when that view model is cleared.
                                // CoroutineStart.DEFAULT schedules it straight away, and run()
                                // returns without waiting for it.
                                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParseResourcesAction(viewModel, str2, text, null));
                            } else {
                                LanbevanViewModel viewModel = lanbevanMainActivity2.getViewModel();
                                // Used when MN05 completes but availability is anything other than
                                // exactly "available". Unlike the parse action, it takes neither
                                // taskId nor the input text.
                                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequalifyPositionAction(viewModel, null));
                            }
                        }
                        // Reached after either MN05 action is launched, or when the hash matched
                        // but equals() did not. In both cases run() ends here.
                        break;
                    case 384340133:
                        if (str3.equals("LanbevanRecursos.MN07")) {
                            LanbevanViewModel viewModel = lanbevanMainActivity2.getViewModel();
                            // MN07 ignores availability completely: any completed MN07 task loads
                            // resources for taskId, using the same scope and start rules as the
                            // other launches.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResourcesLoader(viewModel, str2, null));
                        }
                        break;
                    case 384340161:
                        // When the activity is already finishing, MN14 is dropped entirely.
                        // Neither the error loader nor a dialog is started, and control goes
                        // straight to the break at the end of this case.
                        if (str3.equals("LanbevanRecursos.MN14") && !lanbevanMainActivity2.isFinishing()) {
                            String str5 = this.availability;
                            // availability is lower-cased with Locale.ROOT before each of the
                            // three nested tests. Any letter case is accepted, and the result does
                            // not depend on the device locale. Worked cases: "SUCCESS" becomes
                            // "success" and reaches the network check below. null stays null,
                            // matches none of the three and loads the error reason. "done" matches
                            // none and also loads the error reason.
                            if (!Intrinsics.areEqual(str5 != null ? str5.toLowerCase(Locale.ROOT) : null, "complete")) {
                                String str6 = this.availability;
                                if (!Intrinsics.areEqual(str6 != null ? str6.toLowerCase(Locale.ROOT) : null, "completed")) {
                                    String str7 = this.availability;
                                    if (!Intrinsics.areEqual(str7 != null ? str7.toLowerCase(Locale.ROOT) : null, "success")) {
                                        LanbevanViewModel viewModel = lanbevanMainActivity2.getViewModel();
                                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorReasonLoader(viewModel, str2, null));
                                        // Returning here skips all the dialog code below. Only
                                        // availability values that pass one of the three tests
                                        // reach isVivo1Network().
                                        return;
                                    }
                                }
                            }
                            // Chooses between two layouts. Both branches build the same
                            // LanbevanItemBinding type from differently shaped layouts and look up
                            // six characteristics. Four of them are shared: the two splitter
                            // levels, TERMINAL_BOX_NAME and FIBER_CABLE. This branch adds CABLE_IN
                            // and FIBER_IN, and the other adds CABINET_ID and TERMINAL_BOX_TYPE.
                            if (lanbevanMainActivity2.isVivo1Network()) {
                                // cachedItems is read when run() executes, not when this runnable
                                // was built. If it is null, no dialog is shown and nothing is
                                // reported. An empty list still shows the dialog, with every value
                                // blank. The searches below cast each element to
                                // FenixServiceCharacteristic, so any other element type fails with
                                // ClassCastException.
                                List list = lanbevanMainActivity2.getViewModel().cachedItems;
                                if (list != null) {
                                    // Created with the activity as its Context, which ties the
                                    // dialog to that activity's window. Its content view is set
                                    // only after every listener has been attached.
                                    BottomSheetDialog optionsDialog = new BottomSheetDialog(lanbevanMainActivity2);
                                    LayoutInflater from = LayoutInflater.from(lanbevanMainActivity2);
                                    // Inflated with no parent and attachToRoot false, so the root
                                    // comes back unattached and the dialog's setContentView can
                                    // adopt it later. With no parent, layout parameters declared
                                    // on the root element are not resolved at this point.
                                    View inflate = from.inflate(R.layout.bottom_sheet_lanbevan_success, null, false);
                                    // i2 always holds the id of the view currently being looked
                                    // up. When a lookup returns null, control leaves the nested
                                    // ifs with i2 still naming that view, and the code after them
                                    // turns it into the exception message. Updating i2 before each
                                    // lookup is what makes the message point at the right view.
                                    int i2 = R.id.btn_continue;
                                    // Every view listed here must exist in
                                    // bottom_sheet_lanbevan_success with the expected type. A
                                    // missing one throws, and a wrong type fails the cast with
                                    // ClassCastException.
                                    MaterialButton materialButton = (MaterialButton) AppUtils.findChildViewById(inflate, R.id.btn_continue);
                                    if (materialButton != null) {
                                        i2 = R.id.btn_copy;
                                        MaterialButton materialButton2 = (MaterialButton) AppUtils.findChildViewById(inflate, R.id.btn_copy);
                                        if (materialButton2 != null) {
                                            i2 = R.id.cabo;
                                            // The cabo views are required only by this layout. The
                                            // other layout is never asked for them, so they may be
                                            // absent from it.
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.cabo);
                                            if (appCompatTextView != null) {
                                                i2 = R.id.cabo_content;
                                                RelativeLayout relativeLayout = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.cabo_content);
                                                if (relativeLayout != null) {
                                                    i2 = R.id.cabo_label;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.cabo_label);
                                                    if (appCompatTextView2 != null) {
                                                        i2 = R.id.caixa;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.caixa);
                                                        if (appCompatTextView3 != null) {
                                                            i2 = R.id.caixa_content;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.caixa_content);
                                                            if (relativeLayout2 != null) {
                                                                i2 = R.id.caixa_label;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.caixa_label);
                                                                if (appCompatTextView4 != null) {
                                                                    i2 = R.id.fibra;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.fibra);
                                                                    if (appCompatTextView5 != null) {
                                                                        i2 = R.id.fibra_content;
                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.fibra_content);
                                                                        if (relativeLayout3 != null) {
                                                                            i2 = R.id.fibra_label;
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.fibra_label);
                                                                            if (appCompatTextView6 != null) {
                                                                                i2 = R.id.porta;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.porta);
                                                                                if (appCompatTextView7 != null) {
                                                                                    i2 = R.id.porta_content;
                                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.porta_content);
                                                                                    if (relativeLayout4 != null) {
                                                                                        i2 = R.id.porta_label;
                                                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.porta_label);
                                                                                        if (appCompatTextView8 != null) {
                                                                                            i2 = R.id.splitter_1;
                                                                                            // splitter_1 is the one view from this chain that is
                                                                                            // used directly after the binding is built, so its
                                                                                            // local variable has to stay in scope down to the
                                                                                            // first search.
                                                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.splitter_1);
                                                                                            if (appCompatTextView9 != null) {
                                                                                                i2 = R.id.splitter_1_content;
                                                                                                RelativeLayout relativeLayout5 = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.splitter_1_content);
                                                                                                if (relativeLayout5 != null) {
                                                                                                    i2 = R.id.splitter_1_label;
                                                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.splitter_1_label);
                                                                                                    if (appCompatTextView10 != null) {
                                                                                                        i2 = R.id.splitter_2;
                                                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.splitter_2);
                                                                                                        if (appCompatTextView11 != null) {
                                                                                                            i2 = R.id.splitter_2_content;
                                                                                                            RelativeLayout relativeLayout6 = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.splitter_2_content);
                                                                                                            if (relativeLayout6 != null) {
                                                                                                                i2 = R.id.splitter_2_label;
                                                                                                                AppCompatTextView appCompatTextView12 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.splitter_2_label);
                                                                                                                if (appCompatTextView12 != null) {
                                                                                                                    // tv_title is part of the same chain. A layout
                                                                                                                    // without it also ends in the missing-view
                                                                                                                    // exception, even though every other view was found.
                                                                                                                    i2 = R.id.tv_title;
                                                                                                                    AppCompatTextView tvTitle = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_title);
                                                                                                                    // All lookups have now succeeded. The root view is
                                                                                                                    // cast to LinearLayoutCompat, so the layout's
                                                                                                                    // top-level element must be that type, or building
                                                                                                                    // the binding fails with ClassCastException.
                                                                                                                    if (tvTitle != null) {
                                                                                                                        // Positional arguments: the order here differs from
                                                                                                                        // the vivo2 branch, so the same binding field can
                                                                                                                        // refer to a different view in each layout. Keep the
                                                                                                                        // order in step with LanbevanItemBinding's
                                                                                                                        // constructor.
                                                                                                                        LanbevanItemBinding binding = new LanbevanItemBinding((LinearLayoutCompat) inflate, materialButton, materialButton2, appCompatTextView, relativeLayout, appCompatTextView2, appCompatTextView3, relativeLayout2, appCompatTextView4, appCompatTextView5, relativeLayout3, appCompatTextView6, appCompatTextView7, relativeLayout4, appCompatTextView8, appCompatTextView9, relativeLayout5, appCompatTextView10, appCompatTextView11, relativeLayout6, appCompatTextView12);

                                                                                                                        // Each of the six blocks that follow is a linear
                                                                                                                        // first-match search over the list. The first
                                                                                                                        // characteristic whose getName() equals the key
                                                                                                                        // wins, later duplicates are ignored, and found
                                                                                                                        // stays null when nothing matches.
                                                                                                                        // Intrinsics.areEqual treats a null name as unequal
                                                                                                                        // to the key rather than throwing. With n items, the
                                                                                                                        // six searches together make up to 6n comparisons.
                                                                                                                        Object found = null;
                                                                                                                        Iterator it = list.iterator();
                                                                                                                        while (it.hasNext()) {
                                                                                                                            Object next = it.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "SPLITTER_FIRST_LEVEL_ID")) {
                                                                                                                                found = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic = (FenixServiceCharacteristic) found;
                                                                                                                        // This row writes straight into the splitter_1 view
                                                                                                                        // captured during the lookups rather than through a
                                                                                                                        // binding field. When the key is missing,
                                                                                                                        // setText(null) leaves the view showing empty text.
                                                                                                                        appCompatTextView9.setText(fenixServiceCharacteristic != null ? fenixServiceCharacteristic.getValue() : null);
                                                                                                                        // Each row listener receives the activity, the
                                                                                                                        // binding and a row number, and the number is the
                                                                                                                        // only argument that differs between the six.
                                                                                                                        // Numbers 0 to 5 follow the order in which keys are
                                                                                                                        // searched here, not the order of the binding
                                                                                                                        // fields, which runs fifth, sixth, first, second,
                                                                                                                        // third, fourth.
                                                                                                                        binding.fifthContent.setOnClickListener(new LanbevanFieldCopyListener(lanbevanMainActivity2, binding, 0));

                                                                                                                        Object found1 = null;
                                                                                                                        Iterator it1 = list.iterator();
                                                                                                                        while (it1.hasNext()) {
                                                                                                                            Object next = it1.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "SPLITTER_SECOND_LEVEL_ID")) {
                                                                                                                                found1 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic1 = (FenixServiceCharacteristic) found1;
                                                                                                                        // A missing SPLITTER_SECOND_LEVEL_ID leaves
                                                                                                                        // sixthValue empty. The row still gets its listener,
                                                                                                                        // so it stays clickable whether or not a value was
                                                                                                                        // found.
                                                                                                                        binding.sixthValue.setText(fenixServiceCharacteristic1 != null ? fenixServiceCharacteristic1.getValue() : null);
                                                                                                                        binding.sixthContent.setOnClickListener(new LanbevanFieldCopyListener(lanbevanMainActivity2, binding, 1));

                                                                                                                        Object found2 = null;
                                                                                                                        Iterator it2 = list.iterator();
                                                                                                                        while (it2.hasNext()) {
                                                                                                                            Object next = it2.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "CABLE_IN")) {
                                                                                                                                found2 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic2 = (FenixServiceCharacteristic) found2;
                                                                                                                        // CABLE_IN is searched only in this branch. The
                                                                                                                        // other layout fills its first row from CABINET_ID
                                                                                                                        // instead.
                                                                                                                        binding.firstValue.setText(fenixServiceCharacteristic2 != null ? fenixServiceCharacteristic2.getValue() : null);
                                                                                                                        binding.firstContent.setOnClickListener(new LanbevanFieldCopyListener(lanbevanMainActivity2, binding, 2));

                                                                                                                        Object found3 = null;
                                                                                                                        Iterator it3 = list.iterator();
                                                                                                                        while (it3.hasNext()) {
                                                                                                                            Object next = it3.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "TERMINAL_BOX_NAME")) {
                                                                                                                                found3 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic3 = (FenixServiceCharacteristic) found3;
                                                                                                                        // TERMINAL_BOX_NAME fills secondValue in both
                                                                                                                        // branches and gets row number 3 in each.
                                                                                                                        binding.secondValue.setText(fenixServiceCharacteristic3 != null ? fenixServiceCharacteristic3.getValue() : null);
                                                                                                                        binding.secondContent.setOnClickListener(new LanbevanFieldCopyListener(lanbevanMainActivity2, binding, 3));

                                                                                                                        Object found4 = null;
                                                                                                                        Iterator it4 = list.iterator();
                                                                                                                        while (it4.hasNext()) {
                                                                                                                            Object next = it4.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "FIBER_IN")) {
                                                                                                                                found4 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic4 = (FenixServiceCharacteristic) found4;
                                                                                                                        // FIBER_IN is searched only in this branch. In the
                                                                                                                        // other branch, row number 4 belongs to
                                                                                                                        // TERMINAL_BOX_TYPE.
                                                                                                                        binding.thirdValue.setText(fenixServiceCharacteristic4 != null ? fenixServiceCharacteristic4.getValue() : null);
                                                                                                                        binding.thirdContent.setOnClickListener(new LanbevanFieldCopyListener(lanbevanMainActivity2, binding, 4));

                                                                                                                        Object found5 = null;
                                                                                                                        Iterator it5 = list.iterator();
                                                                                                                        while (it5.hasNext()) {
                                                                                                                            Object next = it5.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "FIBER_CABLE")) {
                                                                                                                                found5 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic5 = (FenixServiceCharacteristic) found5;
                                                                                                                        // FIBER_CABLE goes into fourthValue here but into
                                                                                                                        // thirdValue in the other branch, with row number 5
                                                                                                                        // in both.
                                                                                                                        binding.fourthValue.setText(fenixServiceCharacteristic5 != null ? fenixServiceCharacteristic5.getValue() : null);
                                                                                                                        binding.fourthContent.setOnClickListener(new LanbevanFieldCopyListener(lanbevanMainActivity2, binding, 5));

                                                                                                                        // Text copied by btn_copy: each label followed by ':' and its value
                                                                                                                        String copyText = binding.fifthLabel.getText() + ":" + binding.fifthValue.getText()
                                                                                                                                + binding.sixthLabel.getText() + ":" + binding.sixthValue.getText()
                                                                                                                                + binding.firstLabel.getText() + ":" + binding.firstValue.getText()
                                                                                                                                + binding.secondLabel.getText() + ":" + binding.secondValue.getText()
                                                                                                                                + binding.thirdLabel.getText() + ":" + binding.thirdValue.getText()
                                                                                                                                + binding.fourthLabel.getText() + ":" + binding.fourthValue.getText();
                                                                                                                        // The copy text is built before these listeners are
                                                                                                                        // attached and is passed as a fixed String, so it
                                                                                                                        // captures the values as they stand now; later
                                                                                                                        // changes to the views do not appear in it. Pairs
                                                                                                                        // are joined with no separator: labels "A" and "B"
                                                                                                                        // with values "1" and "2" give "A:1B:2", and a
                                                                                                                        // missing value contributes just "A:". The trailing
                                                                                                                        // 1 passed to both button listeners is the only
                                                                                                                        // argument that differs from the other branch, which
                                                                                                                        // passes 0.
                                                                                                                        binding.continueButton.setOnClickListener(new ContinueClickListener(optionsDialog, lanbevanMainActivity2, 1));
                                                                                                                        binding.copyButton.setOnClickListener(new CopyAllClickListener(optionsDialog, lanbevanMainActivity2, copyText, 1));
                                                                                                                        // The content view is set after every listener has
                                                                                                                        // been attached and just before show(), so the sheet
                                                                                                                        // is fully wired by the time it appears.
                                                                                                                        optionsDialog.setContentView(binding.root);
                                                                                                                        optionsDialog.show();
                                                                                                                        // Returning here skips the missing-view throw below,
                                                                                                                        // which is reached only when some lookup in the
                                                                                                                        // chain returned null.
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // getResourceName returns the full package:type/entry name of
                                    // the id held in i2. The message therefore names exactly which
                                    // view the layout lacks, for example the btn_copy entry when
                                    // that lookup was the one that failed. getResourceName itself
                                    // throws Resources.NotFoundException for an id unknown to the
                                    // resources.
                                    String resourceName = inflate.getResources().getResourceName(i2);
                                    // The exception is thrown straight out of run(). Nothing in
                                    // this method catches it, so it propagates to whatever invoked
                                    // the runnable.
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            } else {
                                // Same rules as the other branch: the list is read when run()
                                // executes, null means no dialog and no report, and an empty list
                                // gives blank rows.
                                List list2 = lanbevanMainActivity2.getViewModel().cachedItems;
                                if (list2 != null) {
                                    // A new dialog is created on each run, bound to the activity
                                    // in the same way as in the other branch.
                                    BottomSheetDialog optionsDialog2 = new BottomSheetDialog(lanbevanMainActivity2);
                                    LayoutInflater from2 = LayoutInflater.from(lanbevanMainActivity2);
                                    // bottom_sheet_lanbevan_success_vivo2 must contain all the ids
                                    // looked up below, including armario and tipo, which the other
                                    // layout does not need.
                                    View inflate2 = from2.inflate(R.layout.bottom_sheet_lanbevan_success_vivo2, null, false);
                                    // i3 plays the same role as i2: it is set before each lookup
                                    // so the exception after the chain names the missing view. The
                                    // lookups start with armario here, so when several views are
                                    // absent, the one reported depends on this order.
                                    int i3 = R.id.armario;
                                    AppCompatTextView appCompatTextView13 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.armario);
                                    if (appCompatTextView13 != null) {
                                        i3 = R.id.armario_content;
                                        RelativeLayout relativeLayout7 = (RelativeLayout) AppUtils.findChildViewById(inflate2, R.id.armario_content);
                                        if (relativeLayout7 != null) {
                                            i3 = R.id.armario_label;
                                            AppCompatTextView appCompatTextView14 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.armario_label);
                                            if (appCompatTextView14 != null) {
                                                i3 = R.id.btn_continue;
                                                MaterialButton materialButton3 = (MaterialButton) AppUtils.findChildViewById(inflate2, R.id.btn_continue);
                                                if (materialButton3 != null) {
                                                    i3 = R.id.btn_copy;
                                                    MaterialButton materialButton4 = (MaterialButton) AppUtils.findChildViewById(inflate2, R.id.btn_copy);
                                                    if (materialButton4 != null) {
                                                        i3 = R.id.caixa;
                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.caixa);
                                                        if (appCompatTextView15 != null) {
                                                            i3 = R.id.caixa_content;
                                                            RelativeLayout relativeLayout8 = (RelativeLayout) AppUtils.findChildViewById(inflate2, R.id.caixa_content);
                                                            if (relativeLayout8 != null) {
                                                                i3 = R.id.caixa_label;
                                                                AppCompatTextView appCompatTextView16 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.caixa_label);
                                                                if (appCompatTextView16 != null) {
                                                                    i3 = R.id.porta;
                                                                    AppCompatTextView appCompatTextView17 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.porta);
                                                                    if (appCompatTextView17 != null) {
                                                                        i3 = R.id.porta_content;
                                                                        RelativeLayout relativeLayout9 = (RelativeLayout) AppUtils.findChildViewById(inflate2, R.id.porta_content);
                                                                        if (relativeLayout9 != null) {
                                                                            i3 = R.id.porta_label;
                                                                            AppCompatTextView appCompatTextView18 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.porta_label);
                                                                            if (appCompatTextView18 != null) {
                                                                                i3 = R.id.splitter_1;
                                                                                // splitter_1 is again kept as a local because the
                                                                                // first search writes to it directly rather than
                                                                                // through the binding.
                                                                                AppCompatTextView appCompatTextView19 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.splitter_1);
                                                                                if (appCompatTextView19 != null) {
                                                                                    i3 = R.id.splitter_1_content;
                                                                                    RelativeLayout relativeLayout10 = (RelativeLayout) AppUtils.findChildViewById(inflate2, R.id.splitter_1_content);
                                                                                    if (relativeLayout10 != null) {
                                                                                        i3 = R.id.splitter_1_label;
                                                                                        AppCompatTextView appCompatTextView20 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.splitter_1_label);
                                                                                        if (appCompatTextView20 != null) {
                                                                                            i3 = R.id.splitter_2;
                                                                                            AppCompatTextView appCompatTextView21 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.splitter_2);
                                                                                            if (appCompatTextView21 != null) {
                                                                                                i3 = R.id.splitter_2_content;
                                                                                                RelativeLayout relativeLayout11 = (RelativeLayout) AppUtils.findChildViewById(inflate2, R.id.splitter_2_content);
                                                                                                if (relativeLayout11 != null) {
                                                                                                    i3 = R.id.splitter_2_label;
                                                                                                    AppCompatTextView appCompatTextView22 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.splitter_2_label);
                                                                                                    if (appCompatTextView22 != null) {
                                                                                                        i3 = R.id.tipo;
                                                                                                        // The tipo views are required only by this layout.
                                                                                                        // The other branch never looks them up.
                                                                                                        AppCompatTextView appCompatTextView23 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.tipo);
                                                                                                        if (appCompatTextView23 != null) {
                                                                                                            i3 = R.id.tipo_content;
                                                                                                            RelativeLayout relativeLayout12 = (RelativeLayout) AppUtils.findChildViewById(inflate2, R.id.tipo_content);
                                                                                                            if (relativeLayout12 != null) {
                                                                                                                i3 = R.id.tipo_label;
                                                                                                                AppCompatTextView appCompatTextView24 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.tipo_label);
                                                                                                                if (appCompatTextView24 != null) {
                                                                                                                    i3 = R.id.tv_title;
                                                                                                                    AppCompatTextView tvTitle2 = (AppCompatTextView) AppUtils.findChildViewById(inflate2, R.id.tv_title);
                                                                                                                    // Reaching this point means every view, including
                                                                                                                    // tipo and tv_title, was found. The root must again
                                                                                                                    // be a LinearLayoutCompat for the binding to be
                                                                                                                    // built.
                                                                                                                    if (tvTitle2 != null) {
                                                                                                                        // The argument order differs from the first branch:
                                                                                                                        // armario views come first and the buttons after
                                                                                                                        // them. Keep it matched to LanbevanItemBinding's
                                                                                                                        // constructor.
                                                                                                                        LanbevanItemBinding binding2 = new LanbevanItemBinding((LinearLayoutCompat) inflate2, appCompatTextView13, relativeLayout7, appCompatTextView14, materialButton3, materialButton4, appCompatTextView15, relativeLayout8, appCompatTextView16, appCompatTextView17, relativeLayout9, appCompatTextView18, appCompatTextView19, relativeLayout10, appCompatTextView20, appCompatTextView21, relativeLayout11, appCompatTextView22, appCompatTextView23, relativeLayout12, appCompatTextView24);

                                                                                                                        // The six searches repeat the first-match rule on
                                                                                                                        // list2. Duplicates after the first are ignored, and
                                                                                                                        // a missing key yields null text that shows as
                                                                                                                        // empty.
                                                                                                                        Object found = null;
                                                                                                                        Iterator it = list2.iterator();
                                                                                                                        while (it.hasNext()) {
                                                                                                                            Object next = it.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "SPLITTER_FIRST_LEVEL_ID")) {
                                                                                                                                found = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic = (FenixServiceCharacteristic) found;
                                                                                                                        // As in the other branch, the first splitter value
                                                                                                                        // goes straight to the captured splitter_1 view
                                                                                                                        // rather than to a binding field.
                                                                                                                        appCompatTextView19.setText(fenixServiceCharacteristic != null ? fenixServiceCharacteristic.getValue() : null);
                                                                                                                        // LanbevanFieldClickListener is used here instead of
                                                                                                                        // LanbevanFieldCopyListener. The row numbers 0 to 5
                                                                                                                        // again follow lookup order.
                                                                                                                        binding2.fourthContent.setOnClickListener(new LanbevanFieldClickListener(lanbevanMainActivity2, binding2, 0));

                                                                                                                        Object found1 = null;
                                                                                                                        Iterator it1 = list2.iterator();
                                                                                                                        while (it1.hasNext()) {
                                                                                                                            Object next = it1.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "SPLITTER_SECOND_LEVEL_ID")) {
                                                                                                                                found1 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic1 = (FenixServiceCharacteristic) found1;
                                                                                                                        // The second splitter level lands in fifthValue
                                                                                                                        // here, whereas the other branch puts it in
                                                                                                                        // sixthValue.
                                                                                                                        binding2.fifthValue.setText(fenixServiceCharacteristic1 != null ? fenixServiceCharacteristic1.getValue() : null);
                                                                                                                        binding2.fifthContent.setOnClickListener(new LanbevanFieldClickListener(lanbevanMainActivity2, binding2, 1));

                                                                                                                        Object found2 = null;
                                                                                                                        Iterator it2 = list2.iterator();
                                                                                                                        while (it2.hasNext()) {
                                                                                                                            Object next = it2.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "CABINET_ID")) {
                                                                                                                                found2 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic2 = (FenixServiceCharacteristic) found2;
                                                                                                                        // CABINET_ID is searched only in this branch and
                                                                                                                        // fills firstValue, the row that CABLE_IN fills in
                                                                                                                        // the other layout.
                                                                                                                        binding2.firstValue.setText(fenixServiceCharacteristic2 != null ? fenixServiceCharacteristic2.getValue() : null);
                                                                                                                        binding2.firstContent.setOnClickListener(new LanbevanFieldClickListener(lanbevanMainActivity2, binding2, 2));

                                                                                                                        Object found3 = null;
                                                                                                                        Iterator it3 = list2.iterator();
                                                                                                                        while (it3.hasNext()) {
                                                                                                                            Object next = it3.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "TERMINAL_BOX_NAME")) {
                                                                                                                                found3 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic3 = (FenixServiceCharacteristic) found3;
                                                                                                                        // TERMINAL_BOX_NAME keeps the same target,
                                                                                                                        // secondValue, and the same row number, 3, as in the
                                                                                                                        // other branch.
                                                                                                                        binding2.secondValue.setText(fenixServiceCharacteristic3 != null ? fenixServiceCharacteristic3.getValue() : null);
                                                                                                                        binding2.secondContent.setOnClickListener(new LanbevanFieldClickListener(lanbevanMainActivity2, binding2, 3));

                                                                                                                        Object found4 = null;
                                                                                                                        Iterator it4 = list2.iterator();
                                                                                                                        while (it4.hasNext()) {
                                                                                                                            Object next = it4.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "TERMINAL_BOX_TYPE")) {
                                                                                                                                found4 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic4 = (FenixServiceCharacteristic) found4;
                                                                                                                        // TERMINAL_BOX_TYPE is searched only in this branch
                                                                                                                        // and fills sixthValue.
                                                                                                                        binding2.sixthValue.setText(fenixServiceCharacteristic4 != null ? fenixServiceCharacteristic4.getValue() : null);
                                                                                                                        binding2.sixthContent.setOnClickListener(new LanbevanFieldClickListener(lanbevanMainActivity2, binding2, 4));

                                                                                                                        Object found5 = null;
                                                                                                                        Iterator it5 = list2.iterator();
                                                                                                                        while (it5.hasNext()) {
                                                                                                                            Object next = it5.next();
                                                                                                                            if (Intrinsics.areEqual(((FenixServiceCharacteristic) next).getName(), "FIBER_CABLE")) {
                                                                                                                                found5 = next;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        FenixServiceCharacteristic fenixServiceCharacteristic5 = (FenixServiceCharacteristic) found5;
                                                                                                                        // FIBER_CABLE fills thirdValue here, and this row is
                                                                                                                        // clicked with number 5.
                                                                                                                        binding2.thirdValue.setText(fenixServiceCharacteristic5 != null ? fenixServiceCharacteristic5.getValue() : null);
                                                                                                                        binding2.thirdContent.setOnClickListener(new LanbevanFieldClickListener(lanbevanMainActivity2, binding2, 5));

                                                                                                                        // Text copied by btn_copy: each label followed by ':' and its value
                                                                                                                        String copyText2 = binding2.firstLabel.getText() + ":" + binding2.firstValue.getText()
                                                                                                                                + binding2.secondLabel.getText() + ":" + binding2.secondValue.getText()
                                                                                                                                + binding2.fourthLabel.getText() + ":" + binding2.fourthValue.getText()
                                                                                                                                + binding2.fifthLabel.getText() + ":" + binding2.fifthValue.getText()
                                                                                                                                + binding2.sixthLabel.getText() + ":" + binding2.sixthValue.getText()
                                                                                                                                + binding2.thirdLabel.getText() + ":" + binding2.thirdValue.getText();
                                                                                                                        // The copy text for this layout runs first, second,
                                                                                                                        // fourth, fifth, sixth, third, which is a different
                                                                                                                        // order from the other branch. As there, it is a
                                                                                                                        // snapshot taken before the dialog is shown, with no
                                                                                                                        // separator between pairs. The trailing 0 passed to
                                                                                                                        // both button listeners distinguishes this branch
                                                                                                                        // from the other, which passes 1.
                                                                                                                        binding2.continueButton.setOnClickListener(new ContinueClickListener(optionsDialog2, lanbevanMainActivity2, 0));
                                                                                                                        binding2.copyButton.setOnClickListener(new CopyAllClickListener(optionsDialog2, lanbevanMainActivity2, copyText2, 0));
                                                                                                                        // The root is attached to the dialog only after all
                                                                                                                        // listeners are in place, and show() follows
                                                                                                                        // immediately.
                                                                                                                        optionsDialog2.setContentView(binding2.root);
                                                                                                                        optionsDialog2.show();
                                                                                                                        // Returning here skips the missing-view throw, just
                                                                                                                        // as in the other branch.
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when one of the lookups returned null. i3 names
                                    // that view, and the resulting NullPointerException leaves
                                    // run() uncaught.
                                    String resourceName2 = inflate2.getResources().getResourceName(i3);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                }
                            }
                        }
                        // Ends MN14 handling. It is reached when the activity is finishing, when
                        // cachedItems is null, or when the hash matched but equals() did not.
                        break;
                }
            }
        } else if (!Intrinsics.areEqual(str, "pending")) {
            // Reached by any status other than the two success spellings and "pending", including
            // null and differently cased values such as "COMPLETE". Unlike the success branch,
            // this one tolerates a null taskData and treats the type as null.
            String str8 = map != null ? (String) map.get("taskType") : null;
            // Only MN05 is requalified on failure. Every other type, including null, MN07, MN14
            // and unknown types, loads an error reason for taskId. availability plays no part in
            // this branch.
            if (Intrinsics.areEqual(str8, "LanbevanRecursos.MN05")) {
                LanbevanViewModel viewModel = lanbevanMainActivity2.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequalifyPositionAction(viewModel, null));
            } else {
                LanbevanViewModel viewModel = lanbevanMainActivity2.getViewModel();
                // Launched for every failed task that is not MN05. taskId is handed over exactly
                // as given to the constructor.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorReasonLoader(viewModel, str2, null));
            }
        }
    }
}

/*
 * Single-argument callback that feeds results into a CertResultActivity, with the kind number
 * choosing the handler: kinds 0 and 2 take an error string, 1 and any unlisted kind a Boolean
 * router result, 3 the list of certification steps, 4 the remote result for one step, and 5 uses
 * no value. Kind 3 builds one row per step in stepsContainer and gives it the step's id. Kind 4
 * later finds that row by the same id and fills in status icons, recommendations and action rows,
 * so kind 3 must have built a step before its result arrives. Kind 5 resets the row at the view
 * model's current step index.
 */
package app.cert.flow;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.cart.ActionClickListener;
import app.dispatch2.TimedRunnable;
import app.equality.AppUtils;
import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;
import app.lp.RouterSession;
import app.resource.Resource;
import app.resource.ResultStatus;
import app.ui.binding.ItemViewBinding;
import validation.ValidationStatus;
import app.view.ViewUtils;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.Action;
import br.com.fenvedor.magictool.data.entity.response.B2BCertResponse;
import br.com.fenvedor.magictool.data.entity.response.B2bCertRemoteResponse;
import br.com.fenvedor.magictool.data.entity.response.B2bCertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.RemoteAction;
import br.com.fenvedor.magictool.features.cert.CertResultActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CertResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final CertResultActivity activity;

    public CertResultCallback(CertResultActivity certResultActivity, int i2) {
        super(1);
        this.kind = i2;
        this.activity = certResultActivity;
    }

    /**
     * Only kind 1 reads the Boolean; the other branch, reached by kinds outside 0 to 5, ignores
     * it.
     */
    public final void onRouterResult(Boolean bool) {
        CertResultActivity certResultActivity = this.activity;
        switch (this.kind) {
            case 1: {
                AnimatedAlertDialog animatedAlertDialog = certResultActivity.loadingDialog;
                if (animatedAlertDialog != null) {
                    animatedAlertDialog.dismiss();
                }
                EvbeTorDataModel routerData = RouterSession.evbeTor;
                // checkNotNull throws before the session is written, so a null result leaves
                // RouterSession.pending unchanged and the dialog already dismissed.
                Intrinsics.checkNotNull(bool);
                // The result reaches the next screen through the static RouterSession.pending, not
                // through the intent, which carries only the tracking type and a false flag.
                RouterSession.pending = bool;
                certResultActivity.startActivity(RouterSetupActivity.createIntent(certResultActivity, certResultActivity.getViewModel().trackingType, false));
                // Calling finish after startActivity removes this screen from the back stack, so
                // going back from router setup does not return here.
                certResultActivity.finish();
                break;
            }
            default: {
                // With a step still pending (finished), TimedRunnable(16, …) runs after 120000 ms, which is two
                // minutes. The action button is only re-enabled when none is. new
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                if (certResultActivity.getViewModel().finished) {
                    new Handler().postDelayed(new TimedRunnable(16, certResultActivity), 120000L);
                } else {
                    ((MaterialButton) certResultActivity.getBinding().actionButton).setEnabled(true);
                }
                break;
            }
        }
    }

    /**
     * Kind 0 uses the loading dialog as a progress message box. Any other kind (kind 2 through
     * invoke) treats the string as an error and ends the screen once the user confirms.
     */
    public final void showError(String str) {
        CertResultActivity certResultActivity = this.activity;
        AlertDialogHelper alertDialogHelper;
        switch (this.kind) {
            case 0:
                // A null or whitespace-only string means there is no progress text, so the dialog
                // is closed. Otherwise its message is replaced and it is shown. Both paths do
                // nothing when loadingDialog is null.
                if (str == null || kotlin.text.StringsKt.isBlank(str)) {
                    AnimatedAlertDialog animatedAlertDialog = certResultActivity.loadingDialog;
                    if (animatedAlertDialog != null) {
                        animatedAlertDialog.dismiss();
                        break;
                    }
                } else {
                    AnimatedAlertDialog animatedAlertDialog2 = certResultActivity.loadingDialog;
                    if (animatedAlertDialog2 != null) {
                        animatedAlertDialog2.setMessage(str);
                    }
                    AnimatedAlertDialog animatedAlertDialog3 = certResultActivity.loadingDialog;
                    if (animatedAlertDialog3 != null) {
                        animatedAlertDialog3.showDialog();
                        break;
                    }
                }
                break;
            default:
                AnimatedAlertDialog animatedAlertDialog4 = certResultActivity.loadingDialog;
                if (animatedAlertDialog4 != null) {
                    animatedAlertDialog4.dismiss();
                }
                // The loading dialog is closed before the error dialog opens, and its OK action
                // finishes the activity.
                alertDialogHelper = new AlertDialogHelper(certResultActivity, str, true, null, 24);
                alertDialogHelper.setPositiveButtonRes(R.string.ok, () -> { certResultActivity.finish(); return Unit.INSTANCE; });
                alertDialogHelper.build().show();
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        CertResultActivity certResultActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        // Starts as the shimmer's id because a missing shimmer is the one kind 3 lookup failure
        // that does not reassign it. Each other failed lookup overwrites it with its own id before
        // the exception is built.
        int i2 = R.id.actions_loading;
        switch (this.kind) {
            case 0:
                showError((String) obj);
                break;
            case 1:
                onRouterResult((Boolean) obj);
                break;
            case 2:
                showError((String) obj);
                break;
            case 3: {
                B2bCertStepsResponse b2bCertStepsResponse = (B2bCertStepsResponse) obj;
                List<CertStepsResponse> data = b2bCertStepsResponse != null ? b2bCertStepsResponse.getData() : null;
                ((LinearLayoutCompat) certResultActivity.getBinding().stepsContainer).removeAllViews();
                if (data != null) {
                    for (CertStepsResponse certStepsResponse : data) {
                        // Each step row is inflated without a parent and attached to
                        // stepsContainer only after its action rows are built.
                        View inflate = LayoutInflater.from(certResultActivity).inflate(R.layout.b2b_cert_step, (ViewGroup) null, false);
                        // The four child lookups must succeed in nesting order. The first one that
                        // fails leaves the loop through the NullPointerException below, which
                        // names the missing id, so later steps are not built.
                        LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(inflate, R.id.actions_content);
                        if (linearLayout != null) {
                            ShimmerFrameLayout actionsLoadingContainer = (ShimmerFrameLayout) AppUtils.findChildViewById(inflate, R.id.actions_loading);
                            if (actionsLoadingContainer != null) {
                                AppCompatTextView label = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.label);
                                if (label != null) {
                                    ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(inflate, R.id.step_progress);
                                    if (progressBar != null) {
                                        AppCompatImageView stepStatus = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.step_status);
                                        if (stepStatus != null) {
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                            // The row takes the step id so that kind 4 can find it
                                            // among stepsContainer's direct children. A null id
                                            // leaves the id the row had from inflation.
                                            Number id = certStepsResponse.getId();
                                            if (id != null) {
                                                linearLayoutCompat.setId(id.intValue());
                                            }
                                            label.setText(certStepsResponse.getAlias());
                                            // Only an explicit TRUE counts as dynamic. Dynamic
                                            // rows are reset and show the shimmer placeholder,
                                            // while null or false hides it.
                                            if (Intrinsics.areEqual(certStepsResponse.is_dynamic(), Boolean.TRUE)) {
                                                CertResultActivity.resetStepViews(linearLayoutCompat);
                                                ViewUtils.show(actionsLoadingContainer);
                                            } else {
                                                ViewUtils.hide(actionsLoadingContainer);
                                            }
                                            // The status starts as null here; kind 4 later calls
                                            // the same method with the step's real status.
                                            certResultActivity.updateStatusIcon(null, stepStatus, null);
                                            linearLayout.removeAllViews();
                                            List<Action> actions = certStepsResponse.getActions();
                                            if (actions != null) {
                                                for (Action action : actions) {
                                                    ItemViewBinding inflateCertAction = ItemViewBinding.inflateCertAction(LayoutInflater.from(certResultActivity));
                                                    String id2 = action.getId();
                                                    if (id2 != null) {
                                                        // Action ids must be decimal integer strings, or
                                                        // Integer.parseInt throws NumberFormatException and
                                                        // stops the build. Example: "12" gives the row id
                                                        // 12.
                                                        int parseInt = Integer.parseInt(id2);
                                                        inflateCertAction.asLinearLayout().setId(parseInt);
                                                    }
                                                    ((AppCompatTextView) inflateCertAction.firstView).setText(action.getAlias());
                                                    certResultActivity.updateStatusIcon(null, (AppCompatImageView) inflateCertAction.secondView, null);
                                                    linearLayout.addView(inflateCertAction.asLinearLayout());
                                                }
                                            }
                                            ((LinearLayoutCompat) certResultActivity.getBinding().stepsContainer).addView(linearLayoutCompat);
                                            continue;
                                        } else {
                                            i2 = R.id.step_status;
                                        }
                                    } else {
                                        i2 = R.id.step_progress;
                                    }
                                } else {
                                    i2 = R.id.label;
                                }
                            }
                        } else {
                            i2 = R.id.actions_content;
                        }
                        // Reached only when a lookup failed. i2 then holds the missing id, and its
                        // resource name goes into the message.
                        String resourceName = inflate.getResources().getResourceName(i2);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                break;
            }
            case 4: {
                Resource resource = (Resource) obj;
                // A null Resource throws here. A Resource whose data or id is null is accepted and
                // then ignored below.
                Intrinsics.checkNotNull(resource);
                B2bCertRemoteResponse b2bCertRemoteResponse = (B2bCertRemoteResponse) resource.data;
                B2BCertResponse data2;
                Integer stepId;
                if (b2bCertRemoteResponse != null && (data2 = b2bCertRemoteResponse.getData()) != null) {
                    stepId = data2.getId();
                } else {
                    stepId = null;
                }
                // Without a step id the result cannot be matched to a row, so nothing changes.
                if (stepId != null) {
                    LinearLayoutCompat stepsView = (LinearLayoutCompat) certResultActivity.getBinding().stepsContainer;
                    LinearLayoutCompat linearLayoutCompat2 = null;
                    // Only direct children are scanned and the first match wins. A result for a
                    // step that kind 3 never built is ignored.
                    for (int j = 0; j < stepsView.getChildCount(); j++) {
                        View child = stepsView.getChildAt(j);
                        // stepId is unboxed for the comparison, and the instanceof check guards
                        // the cast.
                        if (child.getId() == stepId && child instanceof LinearLayoutCompat) {
                            linearLayoutCompat2 = (LinearLayoutCompat) child;
                            break;
                        }
                    }
                    if (linearLayoutCompat2 == null) {
                        break;
                    }
                    ProgressBar stepProgress = (ProgressBar) linearLayoutCompat2.findViewById(R.id.step_progress);
                    AppCompatImageView stepStatus2 = (AppCompatImageView) linearLayoutCompat2.findViewById(R.id.step_status);
                    LinearLayout actionsContainer = (LinearLayout) linearLayoutCompat2.findViewById(R.id.actions_content);
                    ShimmerFrameLayout actionsLoadingContainer2 = (ShimmerFrameLayout) linearLayoutCompat2.findViewById(R.id.actions_loading);
                    // These lookups assume the row came from the b2b_cert_step layout.
                    // checkNotNull throws if the progress bar or the status icon is missing.
                    Intrinsics.checkNotNull(stepProgress);
                    // The progress spinner gives way to the status icon whether the result
                    // succeeded or not.
                    ViewUtils.hide(stepProgress);
                    Intrinsics.checkNotNull(stepStatus2);
                    ViewUtils.show(stepStatus2);
                    // Any status other than SUCCESS, LOADING included, takes the failure branch.
                    if (resource.status == ResultStatus.SUCCESS) {
                        // This is non-null here because stepId was read from this same object.
                        B2BCertResponse data3 = b2bCertRemoteResponse.getData();
                        List<RemoteAction> actions2 = data3.getActions();
                        String str = null;
                        if (actions2 != null) {
                            // Actions that carry a non-empty recommendation
                            ArrayList<RemoteAction> withRecommendation = new ArrayList<>();
                            for (RemoteAction remoteAction : actions2) {
                                String recommendation = remoteAction.getRecommendation();
                                if (recommendation == null) {
                                    recommendation = "";
                                }
                                if (recommendation.length() > 0) {
                                    withRecommendation.add(remoteAction);
                                }
                            }
                            // collectionSizeOrDefault only presizes the list from the filtered
                            // count.
                            ArrayList<String> recommendations = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(withRecommendation, 10));
                            for (RemoteAction remoteAction2 : withRecommendation) {
                                String recommendation2 = remoteAction2.getRecommendation();
                                if (recommendation2 == null) {
                                    recommendation2 = "";
                                }
                                recommendations.add(recommendation2);
                            }
                            // Joined with newlines, with no prefix or postfix and limit -1, so
                            // nothing is truncated. Example: recommendations "Reboot", null, ""
                            // and "Check cable" give "Reboot" and "Check cable" joined by a line
                            // break.
                            str = kotlin.collections.CollectionsKt.joinToString(recommendations, "\n", "", "", -1, "...", null);
                        }
                        // Tapping the status icon shows the recommendations only when the joined
                        // text is not blank; otherwise no listener is attached here.
                        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                            stepStatus2.setOnClickListener(new ActionClickListener(certResultActivity, 6, str));
                        }
                        certResultActivity.updateStatusIcon(stepProgress, stepStatus2, data3.getStatus());
                        // The container is emptied before the remote actions are walked.
                        actionsContainer.removeAllViews();
                        List<RemoteAction> actions3 = data3.getActions();
                        if (actions3 != null) {
                            for (RemoteAction actionViewModel : actions3) {
                                String id3 = actionViewModel.getId();
                                // Actions without an id are skipped, and a non-numeric id throws
                                // NumberFormatException.
                                if (id3 != null) {
                                    int parseInt2 = Integer.parseInt(id3);
                                    LinearLayoutCompat actionView = (LinearLayoutCompat) actionsContainer.findViewById(parseInt2);
                                    AppCompatImageView status = actionView != null ? (AppCompatImageView) actionView.findViewById(R.id.status) : null;
                                    // A miss inflates a new row with the action's alias and
                                    // status. A hit only refreshes that row's status icon.
                                    if (actionView == null) {
                                        ItemViewBinding inflateCertAction2 = ItemViewBinding.inflateCertAction(LayoutInflater.from(certResultActivity));
                                        inflateCertAction2.asLinearLayout().setId(parseInt2);
                                        ((AppCompatTextView) inflateCertAction2.firstView).setText(actionViewModel.getAlias());
                                        certResultActivity.updateStatusIcon(null, (AppCompatImageView) inflateCertAction2.secondView, actionViewModel.getStatus());
                                        List actions4 = actionViewModel.getActions();
                                        if (actions4 == null) {
                                            actions4 = kotlin.collections.EmptyList.INSTANCE;
                                        }
                                        // Only actions with sub-actions get the arrow and a click
                                        // handler. Their sub-action container starts hidden and is
                                        // passed to MultiActionClickListener along with the
                                        // binding, the action and the activity.
                                        if (!actions4.isEmpty()) {
                                            AppCompatImageView arrow = (AppCompatImageView) inflateCertAction2.content;
                                            ViewUtils.show(arrow);
                                            LinearLayout subActions = (LinearLayout) inflateCertAction2.asLinearLayout().findViewById(R.id.sub_actions_content);
                                            Intrinsics.checkNotNull(subActions);
                                            ViewUtils.hide(subActions);
                                            inflateCertAction2.asLinearLayout().setOnClickListener(new MultiActionClickListener(subActions, inflateCertAction2, actionViewModel, certResultActivity, 0));
                                        }
                                        actionsContainer.addView(inflateCertAction2.asLinearLayout());
                                        // The shimmer is hidden each time a new action row is
                                        // added. When no row is inflated, it keeps whatever
                                        // visibility kind 3 gave it.
                                        Intrinsics.checkNotNull(actionsLoadingContainer2);
                                        ViewUtils.hide(actionsLoadingContainer2);
                                    } else {
                                        certResultActivity.updateStatusIcon(null, status, actionViewModel.getStatus());
                                    }
                                }
                            }
                        }
                    } else {
                        // On failure the step and each existing action row are marked FAILED. Rows
                        // are not rebuilt, so they are the ones kind 3 or an earlier result left.
                        certResultActivity.updateStatusIcon(null, stepStatus2, ValidationStatus.FAILED);
                        Intrinsics.checkNotNull(actionsContainer);
                        Iterator childIterator = ViewGroupKt.iterator(actionsContainer);
                        while (childIterator.hasNext()) {
                            AppCompatImageView status2 = (AppCompatImageView) ((View) childIterator.next()).findViewById(R.id.status);
                            certResultActivity.updateStatusIcon(null, status2, ValidationStatus.FAILED);
                        }
                    }
                }
                break;
            }
            case 5:
                // getChildAt returns null when stepIndex is outside 0 to childCount - 1, and that
                // null is passed on to resetStepViews.
                CertResultActivity.resetStepViews(((LinearLayoutCompat) certResultActivity.getBinding().stepsContainer).getChildAt(certResultActivity.getViewModel().stepIndex));
                break;
            default:
                onRouterResult((Boolean) obj);
                break;
        }
        return unit;
    }
}

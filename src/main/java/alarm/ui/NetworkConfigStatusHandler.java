/*
 * Turns status updates into the visible state of two rows on the network configuration screen. The
 * network row uses progressNetwork, iconNetwork, tvNetworkError and tvNetworkSeeMore, and the
 * configuration row uses the matching Config views. invoke is the Function1 entry point: it casts
 * its argument to Resource and hands it to updateStatus. updateStatus branches first on id, then
 * on the ordinal of resource.status. Ordinal 2 shows a progress bar, ordinal 1 shows a red cross
 * with resource.message, and ordinal 0 reads resource.data to choose between a green check and a
 * red cross. Every view is reached through the activity's binding, which must be assigned before
 * any update arrives.
 */
package alarm.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import validation.ValidationStatus;
import app.resource.Resource;
import app.view.ViewUtils;
import br.com.fenvedor.magictool.databinding.ActivityNetworkConfigBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse;
import br.com.fenvedor.magictool.data.entity.response.TaskResponse;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.NetworkConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Id 0 updates the network row from a task result, any other id the configuration row from a remote certification result.
public final class NetworkConfigStatusHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction and read by both invoke and updateStatus. Any value other than 0, not
     * only 1, takes the configuration branch.
     */
    public final int id;
    /**
     * The screen whose binding is read again before each view access. The handler keeps only the
     * activity, never the binding itself.
     */
    public final NetworkConfigActivity activity;

    /**
     * Passing 1 to the Lambda base declares an arity of one, which matches the single Resource
     * argument that invoke takes.
     */
    public NetworkConfigStatusHandler(NetworkConfigActivity networkConfigActivity, int i) {
        super(1);
        this.id = i;
        this.activity = networkConfigActivity;
    }

    /**
     * Applies one Resource to one row. An ordinal outside 0, 1 and 2 fails every test and changes
     * nothing. Android views may only be changed on the main thread, so this method must be called
     * there.
     */
    public final void updateStatus(Resource resource) {
        NetworkConfigActivity networkConfigActivity = this.activity;
        ActivityNetworkConfigBinding binding;
        // Case 0 handles the network row. The default case handles every other id as the
        // configuration row.
        switch (this.id) {
            case 0: {
                // Only the ordinal is compared, so the branches depend on the declaration order of
                // the status enum: 0 reads resource.data, 1 reads resource.message, and 2 shows
                // progress. Reordering that enum's constants would send statuses to different
                // branches.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Ordinal 2: the spinner takes the place of the icon. No text view is
                        // touched, so an error line left by an earlier failure stays visible.
                        if (ordinal == 2) {
                            binding = networkConfigActivity.binding;
                            // Each fresh read of the activity's binding is checked. If the binding
                            // was never assigned, Kotlin's uninitialized-property check throws
                            // UninitializedPropertyAccessException naming "binding", so the throw
                            // null after it is never reached.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ProgressBar progressNetwork = binding.progressNetwork;
                            Intrinsics.checkNotNullExpressionValue(progressNetwork, "progressNetwork");
                            ViewUtils.show(progressNetwork);
                            binding = networkConfigActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The icon is only hidden here, not given a new image. It therefore
                            // keeps the check or cross it last showed, and that image reappears
                            // when a later branch shows the icon again.
                            ImageView iconNetwork = (ImageView) binding.iconNetwork;
                            Intrinsics.checkNotNullExpressionValue(iconNetwork, "iconNetwork");
                            ViewUtils.hide(iconNetwork);
                        }
                    } else {
                        // Ordinal 1: the failure comes from the Resource itself. The error line is
                        // shown first and then filled from resource.message, not from any task
                        // data.
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView tvNetworkError = binding.tvNetworkError;
                        Intrinsics.checkNotNullExpressionValue(tvNetworkError, "tvNetworkError");
                        ViewUtils.show(tvNetworkError);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressNetwork = binding.progressNetwork;
                        Intrinsics.checkNotNullExpressionValue(progressNetwork, "progressNetwork");
                        // INVISIBLE keeps the bar's space in the layout while it is not drawn. The
                        // other views in this class are toggled through ViewUtils instead.
                        progressNetwork.setVisibility(View.INVISIBLE);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView iconNetwork = (ImageView) binding.iconNetwork;
                        Intrinsics.checkNotNullExpressionValue(iconNetwork, "iconNetwork");
                        ViewUtils.show(iconNetwork);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.iconNetwork).setImageResource(R.drawable.ic_close_red);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A null message leaves the line empty, because TextView.setText treats
                        // null as empty text.
                        binding.tvNetworkError.setText(resource.message);
                    }
                } else {
                    // Ordinal 0: resource.data is cast to TaskResponse. Data of another type
                    // throws ClassCastException here, while null is accepted and later counts as
                    // not completed.
                    final TaskResponse taskResponse = (TaskResponse) resource.data;
                    // Only a non-null, completed task gets the green check. For example, data =
                    // null, or a task whose isCompleted() is false, takes the else branch and
                    // shows a red cross.
                    if (taskResponse != null && taskResponse.isCompleted()) {
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressNetwork = binding.progressNetwork;
                        Intrinsics.checkNotNullExpressionValue(progressNetwork, "progressNetwork");
                        progressNetwork.setVisibility(View.INVISIBLE);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView iconNetwork = (ImageView) binding.iconNetwork;
                        Intrinsics.checkNotNullExpressionValue(iconNetwork, "iconNetwork");
                        ViewUtils.show(iconNetwork);
                        // The success path reuses the same icon view as the failure path and swaps
                        // only its drawable to the green check.
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.iconNetwork).setImageResource(R.drawable.ic_check_green);
                        // The row tells the network is configured, with no error line left from the task's start.
                        ((TextView) binding.rlConfigNetwork.findViewById(R.id.tv_network_label)).setText("A rede da ONT foi configurada");
                        ViewUtils.hide(binding.tvNetworkError);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The see-more link is hidden but still gets a listener below.
                        // ResultClickListener is built with 0 here and with 1 in the configuration
                        // row.
                        AppCompatTextView tvNetworkSeeMore = binding.tvNetworkSeeMore;
                        Intrinsics.checkNotNullExpressionValue(tvNetworkSeeMore, "tvNetworkSeeMore");
                        ViewUtils.hide(tvNetworkSeeMore);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvNetworkSeeMore.setOnClickListener(new ResultClickListener(0));
                    } else {
                        // A task that is missing or not completed gets the same red-cross layout
                        // as ordinal 1. The error text, however, comes from the task rather than
                        // from resource.message.
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView tvNetworkError = binding.tvNetworkError;
                        Intrinsics.checkNotNullExpressionValue(tvNetworkError, "tvNetworkError");
                        ViewUtils.show(tvNetworkError);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressNetwork = binding.progressNetwork;
                        Intrinsics.checkNotNullExpressionValue(progressNetwork, "progressNetwork");
                        progressNetwork.setVisibility(View.INVISIBLE);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView iconNetwork = (ImageView) binding.iconNetwork;
                        Intrinsics.checkNotNullExpressionValue(iconNetwork, "iconNetwork");
                        ViewUtils.show(iconNetwork);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.iconNetwork).setImageResource(R.drawable.ic_close_red);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // When the task is null the text is null, and the line shows empty. A task
                        // whose message is null gives the same result.
                        binding.tvNetworkError.setText(taskResponse != null ? taskResponse.getMessage() : null);
                    }
                }
                return;
            }
            // Configuration row: the same three ordinals drive progressConfig, iconConfig,
            // tvConfigError and tvConfigSeeMore. Here the data is a remote certification response
            // instead of a task.
            default: {
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Ordinal 2: progressConfig takes the place of iconConfig, and
                        // tvConfigError is left as it was.
                        if (ordinal == 2) {
                            binding = networkConfigActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ProgressBar progressConfig = binding.progressConfig;
                            Intrinsics.checkNotNullExpressionValue(progressConfig, "progressConfig");
                            ViewUtils.show(progressConfig);
                            binding = networkConfigActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageView iconConfig = (ImageView) binding.iconConfig;
                            Intrinsics.checkNotNullExpressionValue(iconConfig, "iconConfig");
                            ViewUtils.hide(iconConfig);
                        }
                    } else {
                        // Ordinal 1: tvConfigError is shown with resource.message, the bar is made
                        // invisible, and iconConfig gets the red cross.
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView tvConfigError = binding.tvConfigError;
                        Intrinsics.checkNotNullExpressionValue(tvConfigError, "tvConfigError");
                        ViewUtils.show(tvConfigError);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressConfig = binding.progressConfig;
                        Intrinsics.checkNotNullExpressionValue(progressConfig, "progressConfig");
                        progressConfig.setVisibility(View.INVISIBLE);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView iconConfig = (ImageView) binding.iconConfig;
                        Intrinsics.checkNotNullExpressionValue(iconConfig, "iconConfig");
                        ViewUtils.show(iconConfig);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.iconConfig).setImageResource(R.drawable.ic_close_red);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvConfigError.setText(resource.message);
                    }
                } else {
                    // resource.data must be a CertRemoteResponse or null, since any other type
                    // fails this cast.
                    final CertRemoteResponse certResponse = (CertRemoteResponse) resource.data;
                    // A null response gives a null status, which never equals PASSED. Because
                    // PASSED is an enum constant, == is enough to compare. Every status other than
                    // PASSED takes the else branch.
                    if ((certResponse != null ? certResponse.getStatus() : null) == ValidationStatus.PASSED) {
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On success the bar becomes invisible, iconConfig shows the green check,
                        // and the see-more link is hidden.
                        View progressConfig = binding.progressConfig;
                        Intrinsics.checkNotNullExpressionValue(progressConfig, "progressConfig");
                        progressConfig.setVisibility(View.INVISIBLE);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView iconConfig = (ImageView) binding.iconConfig;
                        Intrinsics.checkNotNullExpressionValue(iconConfig, "iconConfig");
                        ViewUtils.show(iconConfig);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.iconConfig).setImageResource(R.drawable.ic_check_green);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView tvConfigSeeMore = binding.tvConfigSeeMore;
                        Intrinsics.checkNotNullExpressionValue(tvConfigSeeMore, "tvConfigSeeMore");
                        ViewUtils.hide(tvConfigSeeMore);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener is built with 1 here, where the network row uses 0.
                        binding.tvConfigSeeMore.setOnClickListener(new ResultClickListener(1));
                    } else {
                        // Failure path for a missing response or one that did not pass. The error
                        // text is taken from the response's recommendation.
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView tvConfigError = binding.tvConfigError;
                        Intrinsics.checkNotNullExpressionValue(tvConfigError, "tvConfigError");
                        ViewUtils.show(tvConfigError);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressConfig = binding.progressConfig;
                        Intrinsics.checkNotNullExpressionValue(progressConfig, "progressConfig");
                        progressConfig.setVisibility(View.INVISIBLE);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView iconConfig = (ImageView) binding.iconConfig;
                        Intrinsics.checkNotNullExpressionValue(iconConfig, "iconConfig");
                        ViewUtils.show(iconConfig);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.iconConfig).setImageResource(R.drawable.ic_close_red);
                        binding = networkConfigActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView configErrorText = binding.tvConfigError;
                        String recommendation;
                        // The assignment inside the condition both tests and stores the
                        // recommendation. The fixed text is used when either the response or its
                        // recommendation is null. For example, certResponse = null shows "Falha no
                        // PSA".
                        if (certResponse == null || (recommendation = certResponse.getRecommendation()) == null) {
                            recommendation = "Falha no PSA";
                        }
                        configErrorText.setText(recommendation);
                    }
                }
                return;
            }
        }
    }

    /**
     * Entry point when this object is used as a Kotlin one-argument function. A null argument
     * fails inside updateStatus at resource.status, and a non-Resource argument fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        // Both branches make the same call, because updateStatus does the id switch itself.
        // Returning Unit only satisfies the Function1 contract.
        switch (this.id) {
            case 0:
                updateStatus((Resource) obj);
                unit = Unit.INSTANCE;
                break;
            default:
                updateStatus((Resource) obj);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}

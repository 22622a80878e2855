/*
 * Reacts to events on the Lanbevan completion screen, with one class covering several callbacks
 * chosen by variant. In invoke, variant 0 and the default branch both pass the argument to
 * onResult, which switches on the variant again. So variant 0 toggles the shimmer, while any
 * variant other than 0 and 1 ignores its Boolean and shows the success dialog. Variant 1 reads an
 * EtaResponse that may be null, stores confirmed and reasonText on the activity and writes each
 * field into the info card. Each activity view field is checked when read and throws if the
 * activity has not set it.
 */
package app.allocation;

import android.view.View;
import android.widget.TextView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.EtaResponse;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanCompleteActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.loading.AlertDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

/**
 * One callback for LanbevanCompleteActivity. Variant 0 drives the current-position shimmer from a
 * Boolean. Variant 1 fills the info card from an EtaResponse. Any other value shows the success
 * dialog.
 */
public final class LanbevanCompleteAction extends Lambda implements Function1 {
    /**
     * The activity whose views and fields every branch reads and writes.
     */
    public final LanbevanCompleteActivity activity;
    /**
     * Fixed at construction; both invoke and onResult switch on it.
     */
    public final int variant;

    public LanbevanCompleteAction(LanbevanCompleteActivity lanbevanCompleteActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = lanbevanCompleteActivity;
    }

    /**
     * Handles the Boolean-driven variants. For variant 0 the value drives the shimmer; for every
     * other variant it is not read, and the success dialog is shown instead.
     */
    public final void onResult(Boolean bool) {
        int variant = this.variant;
        LanbevanCompleteActivity lanbevanCompleteActivity = this.activity;
        switch (variant) {
            case 0:
                ShimmerFrameLayout shimmerFrameLayout = lanbevanCompleteActivity.currentPositionShimmer;
                if (shimmerFrameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shimmerCurrent");
                    throw null;
                } else {
                    // A null Boolean throws here, but only after the shimmer field itself has been
                    // checked.
                    Intrinsics.checkNotNull(bool);
                    // GONE removes the shimmer from layout once loading ends. Visibility and
                    // animation always change together, so a hidden shimmer is never left
                    // animating.
                    shimmerFrameLayout.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                    if (bool.booleanValue()) {
                        shimmerFrameLayout.startShimmer();
                    } else {
                        shimmerFrameLayout.stopShimmer();
                    }
                }
                return;
            default:
                MaterialButton materialButton = lanbevanCompleteActivity.btnLanbevan;
                if (materialButton != null) {
                    // The action button and the completion container are hidden before the dialog
                    // opens, so they are no longer shown or tappable behind it.
                    ViewUtils.hide(materialButton);
                    View findViewById = lanbevanCompleteActivity.findViewById(R.id.container_complete_lanbevan);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    ViewUtils.hide(findViewById);
                    // The success text is the same literal that LanbevanExecuteAction sets as the
                    // view model's message on success.
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this.activity, "Lanbevan executada com sucesso!", true, null, 24);
                    alertDialogHelper.setIcon(R.drawable.ic_success);
                    alertDialogHelper.setPositiveButtonRes(R.string.ok, new CompleteActivityLambda(lanbevanCompleteActivity, 1));
                    alertDialogHelper.build().show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
                throw null;
        }
    }

    /**
     * Casts by variant: variant 0 and the default expect a Boolean, and variant 1 expects an
     * EtaResponse that may be null. A value of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                onResult((Boolean) obj);
                return unit;
            case 1:
                EtaResponse etaResponse = (EtaResponse) obj;
                LanbevanCompleteActivity lanbevanCompleteActivity = this.activity;

                // Only a non-null response makes the card visible. With null the card keeps its
                // current visibility, yet the steps below still write text into it.
                if (etaResponse != null) {
                    View findViewById = lanbevanCompleteActivity.infoCardView;
                    if (findViewById != null) {
                        ViewUtils.show(findViewById);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                } else {
                    int defaultCode = LanbevanCompleteActivity.defaultCode;
                    lanbevanCompleteActivity.getClass();
                }
                // Intrinsics.areEqual is null-safe, so a null response or a null network gives
                // false. Only the exact text VIVO2 sets confirmed; for example vivo2 gives false
                // because the comparison is case-sensitive.
                lanbevanCompleteActivity.confirmed = Intrinsics.areEqual(etaResponse != null ? etaResponse.getXa_access_network() : null, "VIVO2");
                // Kept on the activity as well as shown; it is null whenever the response is null.
                lanbevanCompleteActivity.reasonText = etaResponse != null ? etaResponse.getMt_designador_acesso() : null;
                ((TextView) lanbevanCompleteActivity.findViewById(R.id.txt_designator)).setText(lanbevanCompleteActivity.reasonText);
                // The value_cabo row depends on confirmed. When false it shows the cable id and
                // leaves label_cabo unchanged; when true it shows the cabinet ARD and sets the
                // label to ARD.
                if (!lanbevanCompleteActivity.confirmed) {
                    View findViewById2 = lanbevanCompleteActivity.infoCardView;
                    if (findViewById2 != null) {
                        ((TextView) findViewById2.findViewById(R.id.value_cabo)).setText(etaResponse != null ? etaResponse.getTmf639_ext_cable_cable_id() : null);
                        View view2 = lanbevanCompleteActivity.infoCardView;
                        if (view2 != null) {
                            ((TextView) view2.findViewById(R.id.value_cabo)).setText(etaResponse != null ? etaResponse.getTmf639_ext_cable_cable_id() : null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                } else {
                    View findViewById3 = lanbevanCompleteActivity.infoCardView;
                    if (findViewById3 != null) {
                        ((TextView) findViewById3.findViewById(R.id.value_cabo)).setText(etaResponse != null ? etaResponse.getTmf639_ext_cabinet_ard() : null);
                        View view3 = lanbevanCompleteActivity.infoCardView;
                        if (view3 != null) {
                            ((TextView) view3.findViewById(R.id.label_cabo)).setText("ARD");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                }
                // The rest of the card is filled the same way in both branches, and each step
                // reads infoCardView again and throws if it is unset. TextView.setText(null) shows
                // empty text, so missing fields appear blank.
                View view4 = lanbevanCompleteActivity.infoCardView;
                if (view4 != null) {
                    ((TextView) view4.findViewById(R.id.value_designador)).setText(etaResponse != null ? etaResponse.getMt_designador_acesso() : null);
                    View view5 = lanbevanCompleteActivity.infoCardView;
                    if (view5 != null) {
                            TextView textView = (TextView) view5.findViewById(R.id.value_atividade);
                            // String.valueOf turns a missing id into the text "null", so a null
                            // response shows "null" here rather than a blank field.
                            textView.setText(String.valueOf(etaResponse != null ? etaResponse.getActivity_id() : null));
                            View view6 = lanbevanCompleteActivity.infoCardView;
                            if (view6 != null) {
                                ((TextView) view6.findViewById(R.id.value_tipo)).setText(etaResponse != null ? etaResponse.getTmf639_ext_physical_category() : null);
                                View view7 = lanbevanCompleteActivity.infoCardView;
                                if (view7 != null) {
                                    ((TextView) view7.findViewById(R.id.value_caixa)).setText(etaResponse != null ? etaResponse.getTmf639_ext_physical_name() : null);
                                    View view8 = lanbevanCompleteActivity.infoCardView;
                                    if (view8 != null) {
                                        ((TextView) view8.findViewById(R.id.value_fibra)).setText(etaResponse != null ? etaResponse.getTmf639_ext_cable_fiber_in() : null);
                                        View view9 = lanbevanCompleteActivity.infoCardView;
                                        if (view9 != null) {
                                            ((TextView) view9.findViewById(R.id.value_ss1)).setText(etaResponse != null ? etaResponse.getTmf639_ext_sp_name() : null);
                                            View view10 = lanbevanCompleteActivity.infoCardView;
                                            if (view10 != null) {
                                                ((TextView) view10.findViewById(R.id.value_ss2)).setText(etaResponse != null ? etaResponse.getTmf639_ext_ss_name() : null);
                                                View view11 = lanbevanCompleteActivity.infoCardView;
                                                if (view11 != null) {
                                                    ((TextView) view11.findViewById(R.id.value_posicao)).setText(etaResponse != null ? etaResponse.getTmf639_ext_ss_fiber_cable() : null);
                                                    View view12 = lanbevanCompleteActivity.infoCardView;
                                                    if (view12 != null) {
                                                        ((TextView) view12.findViewById(R.id.value_rede)).setText(etaResponse != null ? etaResponse.getXa_access_network() : null);
                                                        View view13 = lanbevanCompleteActivity.infoCardView;
                                                        if (view13 != null) {
                                                            ((TextView) view13.findViewById(R.id.value_sistema_origem)).setText(etaResponse != null ? etaResponse.getCrm_origem() : null);
                                                            View view14 = lanbevanCompleteActivity.infoCardView;
                                                            if (view14 != null) {
                                                                TextView textView2 = (TextView) view14.findViewById(R.id.value_endereco);
                                                                // StringBuilder appends a null as the text "null".
                                                                // Street "Rua A" with number "12" gives "Rua A, 12",
                                                                // while a null response gives "null, null".
                                                                StringBuilder sb2 = new StringBuilder();
                                                                sb2.append(etaResponse != null ? etaResponse.getTmf639_ext_ss_place_street() : null);
                                                                sb2.append(", ");
                                                                sb2.append(etaResponse != null ? etaResponse.getTmf639_ext_ss_place_nr() : null);
                                                                textView2.setText(sb2.toString());
                                                                // This is the only normal return for variant 1; each
                                                                // else branch below throws because infoCardView was
                                                                // unset.
                                                                return unit;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
            // Reached by any variant other than 0 and 1. onResult's own default then shows the
            // success dialog without reading the Boolean, though the cast still requires a Boolean
            // or null.
            default:
                onResult((Boolean) obj);
                return unit;
        }
    }
}

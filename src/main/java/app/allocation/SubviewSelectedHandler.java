/*
 * Two-argument callback run when a position subview is chosen. It returns the Selectable
 * previously held in activity.adapter to its stored look, stores the new one there, and paints the
 * new one purple with white labels. activity.adapter is the state shared between calls, so each
 * call only has to undo the one selection before it. It then builds the LanbevanLoadingActivity
 * intent, keeps it in activity.launchIntent, and adds the AllocationRequest as Gson JSON under
 * "allocation_request" and activity.reasonText under "designator". Finally it enables btnLanbevan.
 */
package app.allocation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import app.ui.binding.ScreenBinding;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.AllocationRequest;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanLoadingActivity;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

/**
 * Handler chamado quando uma subview de posição é selecionada.
 *
 * Responsável por atualizar o estado visual da subview,
 * preparar o Intent da Activity de loading e habilitar o botão "LANBEVAN".
 *
 * @param newSelected Subview que foi selecionada
 * @param allocationRequest Request de alocação associado à subview
 */
public final class SubviewSelectedHandler extends Lambda implements Function2 {

    public final LanbevanB2CActivity activity;
    /**
     * @param activity Referência à Activity de destino
     */
    public SubviewSelectedHandler(LanbevanB2CActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object newSelected, Object allocationRequest) {
        // The casts run before the null checks, so an argument of the wrong type fails with
        // ClassCastException first.
        Selectable newSelectedAdapter = (Selectable) newSelected;
        AllocationRequest allocationRequest1 = (AllocationRequest) allocationRequest;
        Intrinsics.checkNotNullParameter(newSelectedAdapter, "newSelected");
        Intrinsics.checkNotNullParameter(allocationRequest1, "allocationRequest");
        LanbevanB2CActivity activity = this.activity;

        // Null on the first selection, in which case nothing is restored.
        Selectable adapter = activity.adapter;

        if (adapter != null) {
            ScreenBinding binding = adapter.binding;
            // The previous card's look is rebuilt from values stored on its Selectable. labelRes
            // is passed to setBackgroundColor on viewJ, icon and selectedIcon become the two card
            // backgrounds, and minWidth and minHeight become the two text colors.
            binding.getLinearLayout().setBackgroundResource(R.drawable.bg_subview_default);

            Number labelRes = adapter.labelRes;
            // A null labelRes leaves viewJ's background as the last call set it, which may still
            // be purple.
            if (labelRes != null) {
                int colorRes = labelRes.intValue();
                View tv = binding.viewJ;
                tv.setBackgroundColor(colorRes);
            }

            ((ImageView) binding.viewK).clearColorFilter();
            ((ImageView) binding.viewD).clearColorFilter();

            LinearLayout leftCard = (LinearLayout) binding.viewF;
            Drawable bgCard = adapter.icon;
            leftCard.setBackground(bgCard);

            LinearLayout rightCard = (LinearLayout) binding.viewG;
            Drawable bgCircle = adapter.selectedIcon;
            rightCard.setBackground(bgCircle);

            int textColorLeft = adapter.minWidth;
            ((TextView) binding.viewL).setTextColor(textColorLeft);

            int textColorRight = adapter.minHeight;
            ((TextView) binding.viewM).setTextColor(textColorRight);
        }

        // newSelectedAdapter passed the null check above, so activity.adapter is non-null from
        // here on.
        activity.adapter = newSelectedAdapter;
        ScreenBinding binding1 = newSelectedAdapter.binding;

        // Seleciona visualmente o card novo
        binding1.getLinearLayout().setBackgroundResource(R.drawable.bg_subview_selected);

        View adapterView = newSelectedAdapter.adapter;
        Context context = adapterView.getContext();
        // Resolved through the context of the new Selectable's adapter view; the same purple goes
        // to viewJ and, as a color filter, to viewK and viewD.
        int purpleColor = ContextCompat.getColor(context, R.color.purpura);
        View highlight = binding1.viewJ;
        highlight.setBackgroundColor(purpleColor);

        Context context1 = adapterView.getContext();
        int color = ContextCompat.getColor(context1, R.color.purpura);
        ((ImageView) binding1.viewK).setColorFilter(color);

        Context context2 = adapterView.getContext();
        int color2 = ContextCompat.getColor(context2, R.color.purpura);
        ((ImageView) binding1.viewD).setColorFilter(color2);

        LinearLayout leftCard1 = (LinearLayout) binding1.viewF;
        Drawable drawable = ContextCompat.getDrawable(adapterView.getContext(),
                R.drawable.bg_card_default_gray);

        // Usa uma cópia mutável do drawable para que o tint não afete outras instâncias
        Drawable leftCard1Bg = drawable != null ? drawable.mutate() : null;
        leftCard1.setBackground(leftCard1Bg);

        LinearLayout rightCard1 = (LinearLayout) binding1.viewG;
        Drawable drawable2 = ContextCompat.getDrawable(adapterView.getContext(),
                R.drawable.bg_circle_default_gray);
        Drawable rightCard1Bg = drawable2 != null ? drawable2.mutate() : null;
        rightCard1.setBackground(rightCard1Bg);

        // Aplicar tint ao background do leftCard
        Drawable leftBg = leftCard1.getBackground();
        // The single-element loop sets leftDrawable only when the background is a
        // GradientDrawable; any other drawable type, or a null from getDrawable, skips the tint.
        GradientDrawable leftDrawable = null;
        for (Object o : new Object[] { leftBg }) {
            if (o instanceof GradientDrawable) leftDrawable = (GradientDrawable) o;
            else leftDrawable = null;
        }

        if (leftDrawable != null) {
            Context context3 = adapterView.getContext();
            int purpleColor1 = ContextCompat.getColor(context3, R.color.purpura);
            leftDrawable.setTint(purpleColor1);
        }

        // Aplicar tint ao background do rightCard
        Drawable rightBg = rightCard1.getBackground();
        // Same check for the circle background: if bg_circle_default_gray loads as a
        // GradientDrawable it is tinted purple, otherwise it stays as loaded.
        GradientDrawable rightDrawable = null;
        for (Object o : new Object[] { rightBg }) {
            if (o instanceof GradientDrawable) rightDrawable = (GradientDrawable) o;
            else rightDrawable = null;
        }

        if (rightDrawable != null) {
            Context context4 = adapterView.getContext();
            int purpleColor2 = ContextCompat.getColor(context4, R.color.purpura);
            rightDrawable.setTint(purpleColor2);
        }

        Context context5 = adapterView.getContext();
        // Both labels turn white because they sit on the purple-tinted backgrounds set above.
        int white = ContextCompat.getColor(context5, R.color.white);
        ((TextView) binding1.viewL).setTextColor(white);

        Context context6 = adapterView.getContext();
        int colorWhite = ContextCompat.getColor(context6, R.color.white);
        ((TextView) binding1.viewM).setTextColor(colorWhite);

        // A fresh intent replaces any earlier one, so it carries only the latest selection's
        // request and designator.
        Intent intent = LanbevanLoadingActivity.Companion.createIntent(activity);
        activity.launchIntent = intent;

        // The whole AllocationRequest is serialized by a new Gson instance and passed as a String
        // extra.
        String json = new Gson().toJson(allocationRequest1);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        intent.putExtra("allocation_request", json);

        Intent launchIntent = activity.launchIntent;
        // launchIntent was set to a non-null intent just above, so this branch always runs.
        if (launchIntent != null) {
            launchIntent.putExtra("designator", activity.reasonText);
        }

        // Always true, since activity.adapter was set from the null-checked newSelectedAdapter;
        // the button therefore ends up enabled with alpha 1.0.
        boolean nullCheckSelected = activity.adapter != null;

        View view = activity.btnLanbevan;
        // This throws, naming "btnLanbevan", if the button has not been assigned yet.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
            throw null;
        }

        view.setEnabled(nullCheckSelected);

        View view2 = activity.btnLanbevan;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
            throw null;
        }

        // Alpha follows the enabled state: 1.0 when a selection exists, 0.5 otherwise.
        view2.setAlpha(nullCheckSelected ? 1.0f : 0.5f);
        // Returns Unit, matching the (Selectable, AllocationRequest) to Unit shape of
        // AvailablePositionCardView's onSubviewSelected.
        return Unit.INSTANCE;
    }
}

package app.allocation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Listener de clique para itens de motivos no bottom sheet de justificativa.
 *
 * Responsável por:
 * - Atualizar a interface visual para destacar o item selecionado.
 * - Resetar o destaque do item previamente selecionado.
 * - Habilitar o botão de confirmação após a seleção de um motivo.
 *
 * @param selectedContainer Referência ao item atualmente selecionado.
 * @param activity Referência da Activity principal.
 * @param reasonText TextView correspondente ao item clicado.
 * @param layout Container do item selecionado.
 * @param tempSelectedItem Item temporário armazenando a seleção do usuário.
 * @param reason Texto do motivo correspondente ao item selecionado.
 * @param confirmButton Botão de confirmação, habilitado após a seleção.
 */
public final class ReasonItemClickListener implements View.OnClickListener {

    public final Ref.ObjectRef selectedContainer;
    public final LanbevanB2CActivity activity;
    public final TextView reasonText;
    public final FrameLayout layout;
    public final Ref.ObjectRef tempSelectedItem;
    public final String reason;
    public final TextView confirmButton;

    public ReasonItemClickListener(
            Ref.ObjectRef selectedContainer,
            LanbevanB2CActivity activity,
            TextView reasonText,
            FrameLayout layout,
            Ref.ObjectRef tempSelectedItem,
            String reason,
            TextView confirmButton) {
        this.selectedContainer = selectedContainer;
        this.activity = activity;
        this.reasonText = reasonText;
        this.layout = layout;
        this.tempSelectedItem = tempSelectedItem;
        this.reason = reason;
        this.confirmButton = confirmButton;
    }

    /**
     * This keeps a single selection: the previously stored row is reset first, then this row is
     * highlighted and recorded.
     */
    @Override
    public final void onClick(View view) {
        int defaultCode = LanbevanB2CActivity.defaultCode;
        Ref.ObjectRef selectedContainer = this.selectedContainer;

        Intrinsics.checkNotNullParameter(selectedContainer, "$selectedContainer");

        LanbevanB2CActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Ref.ObjectRef tempSelectedItem = this.tempSelectedItem;
        Intrinsics.checkNotNullParameter(tempSelectedItem, "$tempSelectedItem");

        String reason = this.reason;
        Intrinsics.checkNotNullParameter(reason, "$reason");

        // Resetar estilos do item anteriormente selecionado
        View prev = (View) selectedContainer.element;

        // On the first click nothing is stored yet, so nothing is reset.
        if (prev != null) {
            // The previous row's text is found by ID inside the stored container, not taken from
            // this listener's reasonText.
            TextView tv = (TextView) prev.findViewById(R.id.tv_reason);

            if (tv != null) {
                tv.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
            }
        }

        // Removendo background de seleção anterior
        View view1 = (View) selectedContainer.element;

        if (view1 != null) {
            view1.setBackground(null);
        }

        // Aplicar estilo de seleção no novo item
        this.reasonText.setTextColor(
                ContextCompat.getColor(activity, R.color.purpura));

        // Setando background de item selecionado
        Drawable bg = ContextCompat.getDrawable(activity, R.drawable.bg_subview_selected);
        this.layout.setBackground(bg);

        // Atualizar registros internos
        selectedContainer.element = this.layout;
        // These are written only after the reset above has read the old container. Swapping the
        // order would leave the previous row highlighted. Clicking the same row twice resets it
        // and then highlights it again.
        tempSelectedItem.element = this.reason;

        // Habilitar botão de confirmação
        this.confirmButton.setEnabled(true);
        // This undoes the disabled, 0.5-alpha state set when the sheet was built.
        this.confirmButton.setAlpha(1.0f);
    }
}

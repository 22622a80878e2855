/*
 * Click listener for LanbevanB2CActivity whose action code picks the behavior: code 0 opens a
 * bottom sheet listing the reasons "Distância" and "Porta com defeito", and any other code
 * finishes the activity. In the sheet, each reason row gets a ReasonItemClickListener that shares
 * two holders with the confirm button's ClickHandler: one for the highlighted row and one for the
 * chosen reason text. The confirm button starts disabled and half transparent, and a reason click
 * enables it. The cancel button gets an ActionClickListener built with the dialog, code 4 and the
 * confirm button.
 */
package app.allocation;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cart.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * Listener genérico para ações da LanbevanB2CActivity.
 *
 * Esse listener pode executar diferentes ações dependendo do parâmetro [action].
 * Permite reutilização de um mesmo listener para diferentes botões.
 *
 * @param activity Referência à Activity de destino
 * @param action Código da ação a ser executada
 */
public final class LanbevanActionClickListener implements View.OnClickListener {

    public final LanbevanB2CActivity activity;
    public final int action;

    public LanbevanActionClickListener(LanbevanB2CActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanbevanB2CActivity activity = this.activity;

        switch (this.action) {
            case 0:
                int defaultCode = LanbevanB2CActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The list order is the display order; the last entry gets no divider after it.
                List list = CollectionsKt.listOf(new String[]{
                        "Distância",
                        "Porta com defeito"
                });

                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater()
                        .inflate(R.layout.bottom_sheet_reasons, null);

                LinearLayout container =
                        (LinearLayout) sheetView.findViewById(R.id.container_reasons);
                TextView cancel =
                        (TextView) sheetView.findViewById(R.id.tv_cancel);
                TextView showCards =
                        (TextView) sheetView.findViewById(R.id.tv_save);

                // Estados temporários
                Ref.ObjectRef selectedItem = new Ref.ObjectRef();
                // Both holders start empty. selectedItem keeps the highlighted row view so the
                // next click can reset its style, and tempSelectedItem receives the reason string
                // that the confirm ClickHandler is given.
                Ref.ObjectRef tempSelectedItem = new Ref.ObjectRef();

                // Inicia desabilitado
                showCards.setEnabled(false);
                // Stays disabled at alpha 0.5 until a reason row is clicked, so the button takes
                // no clicks before a choice is made.
                showCards.setAlpha(0.5f);

                int index = 0;

                for (Object item : list) {
                    int currentIndex = index++;

                    // currentIndex turns negative only if the int counter overflows past
                    // Integer.MAX_VALUE, which a two-item list never reaches.
                    if (currentIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    String reason = (String) item;

                    // Inflated with the container as parent so it gets that parent's layout
                    // params, but not attached; addView below attaches it.
                    View itemView = activity.getLayoutInflater()
                            .inflate(R.layout.item_reason, container, false);

                    TextView tvReason =
                            (TextView) itemView.findViewById(R.id.tv_reason);
                    FrameLayout layout =
                            (FrameLayout) itemView.findViewById(R.id.item_container);

                    tvReason.setText(reason);

                    layout.setOnClickListener(
                            new ReasonItemClickListener(
                                    selectedItem,
                                    activity,
                                    tvReason,
                                    layout,
                                    tempSelectedItem,
                                    reason,
                                    showCards
                            )


                    );

                    container.addView(itemView);

                    // A full-width divider one pixel tall goes only between rows. With two
                    // reasons, index 0 gets a divider and index 1, the last index, does not.
                    if (currentIndex != CollectionsKt.getLastIndex(list)) {
                        View divider = new View(activity);

                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        1
                                );

                        divider.setLayoutParams(params);
                        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));

                        container.addView(divider);
                    }
                }

                // Cancel
                cancel.setOnClickListener(
                        new ActionClickListener(dialog, 4, showCards)
                );

                // Confirm
                showCards.setOnClickListener(
                        new ClickHandler(activity, tempSelectedItem, dialog, 1)
                );

                // The content is set only after every row and listener is in place, then the sheet
                // is shown; the return keeps control out of the default branch.
                dialog.setContentView(sheetView);
                dialog.show();
                return;

            // Any code other than 0 lands here and only finishes the activity.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
        }
    }
}

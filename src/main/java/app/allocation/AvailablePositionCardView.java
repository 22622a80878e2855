/*
 * Builds a vertical card that inflates view_available_position_card, checks that each required
 * child view exists, and keeps those views in a MultiStateBinding whose slots the setters fill
 * with text. The constructor looks the children up in a fixed order. If one is absent, it throws
 * and names the first missing resource, so every setter can assume its slot holds a TextView. The
 * card also keeps a list of subviews and a selection callback that takes a Selectable and an
 * AllocationRequest, which callers set and read. The root's click listener is a ClickDispatcher
 * built with code 2 and this card.
 */
package app.allocation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import alarm.ui.ClickDispatcher;
import app.ui.binding.MultiStateBinding;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.AllocationRequest;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * View customizada para representar um card de posição disponível na LanbevanB2C.
 *
 * Exibe área, descrição, número da posição, título e o valor da linha 1.
 */
public final class AvailablePositionCardView extends LinearLayout {

    /**
     * Created empty in the constructor; no method in this class adds to it.
     */
    public final ArrayList subviews;

    /**
     * Callback chamado quando uma das subviews é selecionada.
     */
    public Function2 onSubviewSelected;

    /**
     * Assigned only after all six lookups succeed. The setters write the description to slotD, the
     * title to slotE, the line-1 value to slotF, the area to slotG and the position number to
     * slotH.
     */
    public final MultiStateBinding views;

    public static final int DEFAULT_STATE = 0;

    /**
     * @param context Contexto da Activity
     */
    public AvailablePositionCardView(LanbevanB2CActivity context) {
        super(context, null);
        this.subviews = new ArrayList<>();
        setOrientation(VERTICAL);

        // Inflated with attachToRoot false and then added by hand, so root is the inflated
        // LinearLayout itself and can be cast and searched directly.
        View root = LayoutInflater.from(context).inflate(R.layout.view_available_position_card, this, false);
        addView(root);

        // Localiza as views obrigatórias do layout; se alguma faltar, lança com o nome do recurso
        LinearLayout rootLayout = (LinearLayout) root;
        // missingId is moved forward before each lookup, so when a lookup returns null it still
        // names that view; for example, if tv_title is absent the chain stops with missingId equal
        // to R.id.tv_title.
        int missingId = R.id.expanded_section;
        LinearLayout expandedSection = (LinearLayout) ViewBindings.findChildViewById(root, R.id.expanded_section);
        if (expandedSection != null) {
            missingId = R.id.tv_area;
            TextView tvArea = (TextView) ViewBindings.findChildViewById(root, R.id.tv_area);
            if (tvArea != null) {
                missingId = R.id.tv_description;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, R.id.tv_description);
                if (tvDescription != null) {
                    missingId = R.id.tv_position_number;
                    TextView tvPositionNumber = (TextView) ViewBindings.findChildViewById(root, R.id.tv_position_number);
                    if (tvPositionNumber != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                        if (tvTitle != null) {
                            missingId = R.id.value_line_1;
                            TextView valueLine1 = (TextView) ViewBindings.findChildViewById(root, R.id.value_line_1);
                            if (valueLine1 != null) {
                                // rootLayout is passed twice, once as the binding root and once as
                                // a content slot.
                                views = new MultiStateBinding(rootLayout, rootLayout, expandedSection, tvArea,
                                        tvDescription, tvPositionNumber, tvTitle, valueLine1);
                                rootLayout.setOnClickListener(new ClickDispatcher(2, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message ends with the full resource
        // name of that ID.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function2<Selectable, AllocationRequest, Unit> getOnSubviewSelected() {
        return onSubviewSelected;
    }

    public final void setAreaText(String areaText) {
        // A fixed prefix is added, so "11" shows as "Área telefônica: 11".
        Intrinsics.checkNotNullParameter(areaText, "text");
        ((TextView) views.slotG).setText("Área telefônica: " + areaText);
    }

    public final void setDescriptionText(String descriptionText) {
        Intrinsics.checkNotNullParameter(descriptionText, "text");
        ((TextView) views.slotD).setText(descriptionText);
    }

    /**
     * A separator prefix is added, so "ABC" shows as " | ABC".
     */
    public final void setLine1(String line1) {
        Intrinsics.checkNotNullParameter(line1, "value");
        ((TextView) views.slotF).setText(" | " + line1);
    }

    /**
     * Stored as given with no null check, so passing null removes the callback.
     */
    public final void setOnSubviewSelected(Function2<? super Selectable, ? super AllocationRequest, Unit> listener) {
        this.onSubviewSelected = listener;
    }

    public final void setPositionNumberText(String positionNumberText) {
        Intrinsics.checkNotNullParameter(positionNumberText, "number");
        ((TextView) views.slotH).setText(positionNumberText);
    }

    public final void setTitleText(String titleText) {
        Intrinsics.checkNotNullParameter(titleText, "text");
        ((TextView) views.slotE).setText(titleText);
    }

    /**
     * Define o texto de descrição do card.
     * @param text Texto a exibir
     */
    public final void setText(String text) {
        // Writes the same slot as setDescriptionText, so whichever of the two runs last decides
        // the shown text.
        Intrinsics.checkNotNullParameter(text, "text");
        ((TextView) views.slotD).setText(text);
    }
}

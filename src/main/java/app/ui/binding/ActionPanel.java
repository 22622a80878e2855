package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import databinding.ConfigurationStepsBinding;

/**
 * A row of step cards of the Fenix dashboard read as one action panel: its main card, its second
 * card, the action card, the row's title and icon.
 */
public final class ActionPanel {
    public final LinearLayout root;
    public final CardView contentCard;
    public final CardView ontContent;
    public final AppCompatTextView title;
    public final AppCompatImageView icon;
    public final View actionButton;

    public ActionPanel(LinearLayout root, CardView contentCard, CardView ontContent, AppCompatTextView title,
            AppCompatImageView icon, View actionButton) {
        this.root = root;
        this.contentCard = contentCard;
        this.ontContent = ontContent;
        this.title = title;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    /**
     * The configuration row (certification, finish, service icon, service, service name): the
     * service card, the finish card, the certification card as the action.
     */
    public static ActionPanel ofConfigurationSteps(ConfigurationStepsBinding steps) {
        return new ActionPanel(steps.rootView, (CardView) steps.fourth, (CardView) steps.second,
                (AppCompatTextView) steps.fifth, (AppCompatImageView) steps.third, steps.first);
    }

    /**
     * The pre-configuration row (facilities, ONT icon, ONT, router, ONT name): the router card, the
     * ONT card, the facilities card as the action.
     */
    public static ActionPanel ofPreConfiguration(ConfigurationStepsBinding steps) {
        return new ActionPanel(steps.rootView, (CardView) steps.fourth, (CardView) steps.third,
                (AppCompatTextView) steps.fifth, (AppCompatImageView) steps.second, steps.first);
    }
}

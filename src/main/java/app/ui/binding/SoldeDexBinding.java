/*
 * Binds one screen of IPv4 and IPv6 address fields and, through five constructors, several other
 * layouts that share one set of loosely typed fields. Each constructor stores its views under the
 * shared names and records a variant number from 0 to 4. getRoot uses that number to pick which
 * stored view is the root and what type to cast it to. The static inflate method builds only the
 * variant 0 layout: it looks up seventeen children in a fixed order, then either returns a binding
 * or throws naming the first child missing.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

/**
 * Fields use the widest type any variant needs, so a caller must know the variant to cast a field
 * back to its real view type; for example, toolbar is a HeaderSmall in variant 0, a CardView in
 * variant 3 and a LinearLayoutCompat in variant 4.
 */
public final class SoldeDexBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds; getRoot() switches on it.
    public final int variant;
    /**
     * configStatusLayout is the root in variants 3 and 4, where it is a LinearLayoutCompat. In
     * variant 0 it is a LinearLayoutCompat inside the ConstraintLayout root; in variant 1 it is an
     * image view, and in variant 2 a RecyclerView.
     */
    public final View configStatusLayout;
    /**
     * root is what getRoot returns for variants 0 to 2; in variants 3 and 4 it holds a CardView or
     * an AppCompatImageView that getRoot does not return.
     */
    public final View root;

    /**
     * Variant 0, the only one inflate builds: a ConstraintLayout root, text views for every IPv4
     * and IPv6 slot, plus the status layout, results container, header bar and three labels. The
     * parameter order matches the order in which inflate looks the views up.
     */
    public SoldeDexBinding(ConstraintLayout root, AppCompatTextView ip4EndBroad, AppCompatTextView ip4EndIntLan, AppCompatTextView ip4EndRede, AppCompatTextView ip4PreRede, AppCompatTextView ip4PriEndCli, AppCompatTextView ip4UlEndCli, AppCompatTextView ip6EndIntLan, AppCompatTextView ip6EndRede, AppCompatTextView ip6PreRede, AppCompatTextView ip6PriEndCli, AppCompatTextView ip6UlEndCli, LinearLayoutCompat configStatusLayout, RelativeLayout resultsContent, HeaderSmall toolbar, AppCompatTextView headerText, AppCompatTextView procLabel, AppCompatTextView statusLabel) {
        this.variant = 0;
        this.root = root;
        this.ip4EndBroad = ip4EndBroad;
        this.ip4EndIntLan = ip4EndIntLan;
        this.ip4EndRede = ip4EndRede;
        this.ip4PreRede = ip4PreRede;
        this.ip4PriEndCli = ip4PriEndCli;
        this.ip4UlEndCli = ip4UlEndCli;
        this.ip6EndIntLan = ip6EndIntLan;
        this.ip6EndRede = ip6EndRede;
        this.ip6PreRede = ip6PreRede;
        this.ip6PriEndCli = ip6PriEndCli;
        this.ip6UlEndCli = ip6UlEndCli;
        this.configStatusLayout = configStatusLayout;
        this.resultsContent = resultsContent;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.procLabel = procLabel;
        this.statusLabel = statusLabel;
    }

    /**
     * Variant 1 has a NestedScrollView root. Most slots hold image views, resultsContent holds a
     * RecyclerView, and ip6EndIntLan and toolbar hold plain Views. Only ip4EndBroad and the ip4
     * slots from ip4EndIntLan to ip4UlEndCli receive text views.
     */
    public SoldeDexBinding(NestedScrollView root, AppCompatTextView ip4EndBroad, View ip6EndIntLan, AppCompatImageView ip6EndRede, AppCompatImageView ip6PreRede, AppCompatImageView ip6PriEndCli, AppCompatImageView ip6UlEndCli, AppCompatImageView headerText, AppCompatImageView procLabel, AppCompatImageView statusLabel, AppCompatImageView configStatusLayout, RecyclerView resultsContent, AppCompatTextView ip4EndIntLan, AppCompatTextView ip4EndRede, AppCompatTextView ip4PreRede, AppCompatTextView ip4PriEndCli, AppCompatTextView ip4UlEndCli, View toolbar) {
        this.variant = 1;
        this.root = root;
        this.ip4EndBroad = ip4EndBroad;
        this.ip6EndIntLan = ip6EndIntLan;
        this.ip6EndRede = ip6EndRede;
        this.ip6PreRede = ip6PreRede;
        this.ip6PriEndCli = ip6PriEndCli;
        this.ip6UlEndCli = ip6UlEndCli;
        this.headerText = headerText;
        this.procLabel = procLabel;
        this.statusLabel = statusLabel;
        this.configStatusLayout = configStatusLayout;
        this.resultsContent = resultsContent;
        this.ip4EndIntLan = ip4EndIntLan;
        this.ip4EndRede = ip4EndRede;
        this.ip4PreRede = ip4PreRede;
        this.ip4PriEndCli = ip4PriEndCli;
        this.ip4UlEndCli = ip4UlEndCli;
        this.toolbar = toolbar;
    }

    /**
     * Variant 2 has a ScrollView root. The three ip6 slots from ip6PreRede on hold
     * MaterialCardViews, and four slots hold RecyclerViews. resultsContent receives a TabLayout,
     * which is accepted because that field is typed ViewGroup.
     */
    public SoldeDexBinding(ScrollView root, AppCompatTextView ip4EndBroad, AppCompatTextView ip4EndIntLan, AppCompatTextView ip4EndRede, AppCompatTextView ip4PreRede, AppCompatTextView ip4PriEndCli, AppCompatTextView ip4UlEndCli, MaterialCardView ip6PreRede, MaterialCardView ip6PriEndCli, MaterialCardView ip6UlEndCli, HeaderSmall toolbar, AppCompatTextView ip6EndIntLan, RecyclerView headerText, RecyclerView procLabel, RecyclerView statusLabel, RecyclerView configStatusLayout, AppCompatTextView ip6EndRede, TabLayout resultsContent) {
        this.variant = 2;
        this.root = root;
        this.ip4EndBroad = ip4EndBroad;
        this.ip4EndIntLan = ip4EndIntLan;
        this.ip4EndRede = ip4EndRede;
        this.ip4PreRede = ip4PreRede;
        this.ip4PriEndCli = ip4PriEndCli;
        this.ip4UlEndCli = ip4UlEndCli;
        this.ip6PreRede = ip6PreRede;
        this.ip6PriEndCli = ip6PriEndCli;
        this.ip6UlEndCli = ip6UlEndCli;
        this.toolbar = toolbar;
        this.ip6EndIntLan = ip6EndIntLan;
        this.headerText = headerText;
        this.procLabel = procLabel;
        this.statusLabel = statusLabel;
        this.configStatusLayout = configStatusLayout;
        this.ip6EndRede = ip6EndRede;
        this.resultsContent = resultsContent;
    }

    /**
     * Variant 3 takes its LinearLayoutCompat root first, in the configStatusLayout slot, and
     * stores a CardView in root; getRoot returns the former. The other slots carry three more
     * cards, nine image views and four text views.
     */
    public SoldeDexBinding(LinearLayoutCompat configStatusLayout, CardView root, CardView ip4PriEndCli, AppCompatImageView ip4UlEndCli, AppCompatImageView ip6EndIntLan, AppCompatImageView ip6EndRede, AppCompatImageView ip6PreRede, AppCompatImageView ip6PriEndCli, AppCompatImageView ip6UlEndCli, AppCompatImageView headerText, AppCompatImageView procLabel, AppCompatImageView statusLabel, CardView resultsContent, CardView toolbar, AppCompatTextView ip4EndBroad, AppCompatTextView ip4EndIntLan, AppCompatTextView ip4EndRede, AppCompatTextView ip4PreRede) {
        this.variant = 3;
        this.configStatusLayout = configStatusLayout;
        this.root = root;
        this.ip4PriEndCli = ip4PriEndCli;
        this.ip4UlEndCli = ip4UlEndCli;
        this.ip6EndIntLan = ip6EndIntLan;
        this.ip6EndRede = ip6EndRede;
        this.ip6PreRede = ip6PreRede;
        this.ip6PriEndCli = ip6PriEndCli;
        this.ip6UlEndCli = ip6UlEndCli;
        this.headerText = headerText;
        this.procLabel = procLabel;
        this.statusLabel = statusLabel;
        this.resultsContent = resultsContent;
        this.toolbar = toolbar;
        this.ip4EndBroad = ip4EndBroad;
        this.ip4EndIntLan = ip4EndIntLan;
        this.ip4EndRede = ip4EndRede;
        this.ip4PreRede = ip4PreRede;
    }

    /**
     * Variant 4 also takes its LinearLayoutCompat root as configStatusLayout, with an
     * AppCompatImageView in root. resultsContent gets a RelativeLayout to satisfy its ViewGroup
     * type, and only ip4EndBroad and ip4EndIntLan hold text views.
     */
    public SoldeDexBinding(LinearLayoutCompat configStatusLayout, AppCompatImageView root, AppCompatImageView ip4EndRede, AppCompatImageView ip4PreRede, AppCompatImageView ip4PriEndCli, RelativeLayout resultsContent, LinearLayoutCompat ip4UlEndCli, RelativeLayout ip6EndIntLan, RelativeLayout ip6EndRede, RelativeLayout ip6PreRede, LinearLayoutCompat ip6PriEndCli, RelativeLayout ip6UlEndCli, RelativeLayout headerText, LinearLayoutCompat procLabel, View statusLabel, LinearLayoutCompat toolbar, AppCompatTextView ip4EndBroad, AppCompatTextView ip4EndIntLan) {
        this.variant = 4;
        this.configStatusLayout = configStatusLayout;
        this.root = root;
        this.ip4EndRede = ip4EndRede;
        this.ip4PreRede = ip4PreRede;
        this.ip4PriEndCli = ip4PriEndCli;
        this.resultsContent = resultsContent;
        this.ip4UlEndCli = ip4UlEndCli;
        this.ip6EndIntLan = ip6EndIntLan;
        this.ip6EndRede = ip6EndRede;
        this.ip6PreRede = ip6PreRede;
        this.ip6PriEndCli = ip6PriEndCli;
        this.ip6UlEndCli = ip6UlEndCli;
        this.headerText = headerText;
        this.procLabel = procLabel;
        this.statusLabel = statusLabel;
        this.toolbar = toolbar;
        this.ip4EndBroad = ip4EndBroad;
        this.ip4EndIntLan = ip4EndIntLan;
    }

    /**
     * ip4EndBroad and ip4EndIntLan are the only two fields typed AppCompatTextView, so every
     * constructor must pass text views for them, and callers can set text on them without a cast
     * whatever the variant.
     */
    public final AppCompatTextView ip4EndBroad;
    public final AppCompatTextView ip4EndIntLan;
    public final View ip4EndRede;
    public final View ip4PreRede;
    public final View ip4PriEndCli;
    public final View ip4UlEndCli;
    /**
     * Declared as Object, so any view call on it needs a cast first. It is an AppCompatTextView in
     * variants 0 and 2, a plain View in variant 1, an image view in variant 3 and a RelativeLayout
     * in variant 4.
     */
    public final Object ip6EndIntLan;
    public final View ip6EndRede;
    public final View ip6PreRede;
    public final View ip6PriEndCli;
    public final View ip6UlEndCli;
    public final View toolbar;
    public final View headerText;
    public final View procLabel;
    public final View statusLabel;
    /**
     * Typed ViewGroup: it is a RelativeLayout in variants 0 and 4, a RecyclerView in variant 1, a
     * TabLayout in variant 2 and a CardView in variant 3.
     */
    public final ViewGroup resultsContent;

    /**
     * Inflates with no parent, so the root's XML layout params are not applied until the caller
     * attaches it. The root must be a ConstraintLayout and each child must match its cast, or a
     * ClassCastException is thrown instead of the exception below.
     */
    public static SoldeDexBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.activity_ip_internet_ips, null, false);
        // i always holds the id of the lookup in progress, set before each search. If tv_header is
        // missing while every earlier view exists, i equals R.id.tv_header when the nesting
        // unwinds, so the message names tv_header.
        int i = R.id.ip4_end_broad;
        AppCompatTextView ip4EndBroad = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip4_end_broad);
        if (ip4EndBroad != null) {
            i = R.id.ip4_end_int_lan;
            AppCompatTextView ip4EndIntLan = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip4_end_int_lan);
            if (ip4EndIntLan != null) {
                i = R.id.ip4_end_rede;
                AppCompatTextView ip4EndRede = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip4_end_rede);
                if (ip4EndRede != null) {
                    i = R.id.ip4_pre_rede;
                    AppCompatTextView ip4PreRede = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip4_pre_rede);
                    if (ip4PreRede != null) {
                        i = R.id.ip4_pri_end_cli;
                        AppCompatTextView ip4PriEndCli = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip4_pri_end_cli);
                        if (ip4PriEndCli != null) {
                            i = R.id.ip4_ul_end_cli;
                            AppCompatTextView ip4UlEndCli = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip4_ul_end_cli);
                            if (ip4UlEndCli != null) {
                                i = R.id.ip6_end_int_lan;
                                AppCompatTextView ip6EndIntLan = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip6_end_int_lan);
                                if (ip6EndIntLan != null) {
                                    i = R.id.ip6_end_rede;
                                    AppCompatTextView ip6EndRede = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip6_end_rede);
                                    if (ip6EndRede != null) {
                                        i = R.id.ip6_pre_rede;
                                        AppCompatTextView ip6PreRede = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip6_pre_rede);
                                        if (ip6PreRede != null) {
                                            i = R.id.ip6_pri_end_cli;
                                            AppCompatTextView ip6PriEndCli = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip6_pri_end_cli);
                                            if (ip6PriEndCli != null) {
                                                i = R.id.ip6_ul_end_cli;
                                                AppCompatTextView ip6UlEndCli = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.ip6_ul_end_cli);
                                                if (ip6UlEndCli != null) {
                                                    i = R.id.ll_config_status;
                                                    LinearLayoutCompat configStatusLayout = (LinearLayoutCompat) AppUtils.findChildViewById(inflate, R.id.ll_config_status);
                                                    if (configStatusLayout != null) {
                                                        i = R.id.ll_results_content;
                                                        RelativeLayout resultsContent = (RelativeLayout) AppUtils.findChildViewById(inflate, R.id.ll_results_content);
                                                        if (resultsContent != null) {
                                                            i = R.id.toolbar;
                                                            HeaderSmall toolbar = (HeaderSmall) AppUtils.findChildViewById(inflate, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                i = R.id.tv_header;
                                                                AppCompatTextView headerText = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_header);
                                                                if (headerText != null) {
                                                                    i = R.id.tv_proc_label;
                                                                    AppCompatTextView procLabel = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_proc_label);
                                                                    if (procLabel != null) {
                                                                        i = R.id.tv_status_label;
                                                                        AppCompatTextView statusLabel = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_status_label);
                                                                        if (statusLabel != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the arguments follow the variant 0 constructor's
                                                                            // order.
                                                                            return new SoldeDexBinding((ConstraintLayout) inflate, ip4EndBroad, ip4EndIntLan, ip4EndRede, ip4PreRede, ip4PriEndCli, ip4UlEndCli, ip6EndIntLan, ip6EndRede, ip6PreRede, ip6PriEndCli, ip6UlEndCli, configStatusLayout, resultsContent, toolbar, headerText, procLabel, statusLabel);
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
        // getResourceName turns the failing id into its full package:id/name form, so the message
        // names the view by its layout id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Each case casts root to the root type of the constructor that sets that variant, so the
        // cast cannot fail for a binding built by that constructor.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (NestedScrollView) this.root;
            case 2:
                return (ScrollView) this.root;
            // Variant 3 returns configStatusLayout, because its constructor takes the
            // LinearLayoutCompat root in that slot; the inner switch yields the same view for
            // every value.
            case 3:
                switch (this.variant) {
                    case 0:
                    case 1:
                    case 3:
                    default:
                        return (LinearLayoutCompat) this.configStatusLayout;
                }
            // Variant 4 lands here; like variant 3, it keeps its LinearLayoutCompat root in
            // configStatusLayout.
            default:
                switch (this.variant) {
                    case 0:
                    case 1:
                    case 3:
                    default:
                        return (LinearLayoutCompat) this.configStatusLayout;
                }
        }
    }
}

/*
 * Holds the views of one screen in any of three layout variants. Each variant has its own
 * constructor, which records layoutVariant as 0, 1 or 2 and spreads its views over one shared set
 * of fields typed View or Object. inflate builds variant 1 only, from
 * activity_ip_internet_erb_access: it looks up 26 text views and a HeaderSmall in a fixed order
 * and throws NullPointerException naming the first missing id. getRoot then picks the root field
 * that matches layoutVariant. In variant 1 most field names follow the view ids, but in the other
 * variants they do not, so callers must know the variant before casting a field.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SoldeDexErbAccessBinding implements ViewBinding {
    /**
     * The root only in variant 1, where getRoot returns it as a ConstraintLayout. Variant 0 stores
     * its first ConstraintLayout argument here, and variant 2 its fourth image view.
     */
    public final View rootLayout;
    /**
     * One of five fields declared AppCompatTextView, together with cvlanSwa, distanciaErb,
     * hostnameRoteadorSwa and hostnameSwa. Every constructor fills all five with text views, so
     * they can be read without a cast in any variant.
     */
    public final AppCompatTextView aliasInterfaceRoteadorSwa;
    /**
     * Typed Object because variant 2 stores a StateBinding here. Variant 0 stores a BottomAppBar,
     * and variant 1 the INTERFACE_ROTEADOR_SWA text view.
     */
    public final Object bottomAppBar;
    /**
     * Variant 0: BottomNavigationView. Variant 1: INTERFACE_UPLINK_SWA text view. Variant 2: first
     * image view.
     */
    public final View bottomNavigation;
    public final AppCompatTextView cvlanSwa;
    public final AppCompatTextView distanciaErb;
    public final AppCompatTextView hostnameRoteadorSwa;
    public final AppCompatTextView hostnameSwa;
    /**
     * Set once by the chosen constructor to 0, 1 or 2 and read by getRoot. It is the only field
     * that tells a caller which kind of view the other fields hold.
     */
    public final int layoutVariant;
    /**
     * Variant 0: second ConstraintLayout. Variant 1: MODEL_SWA text view. Variant 2: fifth image
     * view. porta, redeRoteadorSwa, redeSwa and siglaErb follow the same pattern: the third to
     * sixth ConstraintLayout in variant 0, the sixth to ninth image view in variant 2, and the
     * text view of the matching id in variant 1.
     */
    public final View modelSwa;
    public final View porta;
    /**
     * Variant 0: first MaterialButton. Variant 1: IP_GATEWAY_SWA text view. Variant 2: second
     * image view.
     */
    public final View primaryButton;
    public final View redeRoteadorSwa;
    public final View redeSwa;
    /**
     * Variant 0: second MaterialButton. Variant 1: IP_GERENCIA_SWA text view. Variant 2: third
     * image view.
     */
    public final View secondaryButton;
    public final View siglaErb;
    /**
     * Variant 0: seventh ConstraintLayout. Variant 1: SLOTE text view. Variant 2: sixth text view.
     */
    public final View slote;
    /**
     * statusErb, svlanSwa, swaAdaptavel, both tipoInterface fields and ufErb share a pattern.
     * Variant 0 fills them with floating action buttons 1 to 6, variant 1 with the text views of
     * matching ids, and variant 2 with its seventh to twelfth text views.
     */
    public final View statusErb;
    public final View svlanSwa;
    public final View swaAdaptavel;
    public final View tipoInterfaceClienteSwa;
    public final View tipoInterfaceUplinkSwa;
    /**
     * Variants 0 and 2: RecyclerView. Variant 1: the title text view.
     */
    public final View title;
    /**
     * A HeaderSmall in variants 0 and 1. In variant 2, the first of the three trailing plain View
     * arguments.
     */
    public final View toolbar;
    public final View ufErb;
    /**
     * Variant 0: seventh floating action button. Variant 1: VELOCIDADE_PORTA text view. Variant 2:
     * thirteenth text view.
     */
    public final View velocidadePorta;
    /**
     * The root in variants 0 (CoordinatorLayout) and 2 (NestedScrollView). In variant 1 it holds
     * the INTERFACE_CLIENTE_SWA text view, which getRoot never returns.
     */
    public final View variantRoot;
    /**
     * Variant 0: LottieAnimationView. Variant 1: VENDOR_SWA text view. Variant 2: second trailing
     * View.
     */
    public final View vendorSwa;
    /**
     * Variant 0: LinearLayoutCompat. Variant 1: VLAN_GERENCIA_SWA text view. Variant 2: last
     * trailing View.
     */
    public final View vlanGerenciaSwa;

    /**
     * Variant 2 constructor, rooted in a NestedScrollView. Its 28 arguments are a root, a text
     * view, a StateBinding, nine image views, a RecyclerView, twelve more text views and three
     * plain views. Every field is final, so each must be assigned here as in the other two
     * constructors, or compilation fails.
     */
    public SoldeDexErbAccessBinding(NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, StateBinding stateBinding, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, View view, View view2, View view3) {
        this.layoutVariant = 2;
        this.variantRoot = nestedScrollView;
        this.aliasInterfaceRoteadorSwa = appCompatTextView;
        this.bottomAppBar = stateBinding;
        // The nine image views fill bottomNavigation through siglaErb in this order. That includes
        // rootLayout, which is not the root in this variant.
        this.bottomNavigation = appCompatImageView;
        this.primaryButton = appCompatImageView2;
        this.secondaryButton = appCompatImageView3;
        this.rootLayout = appCompatImageView4;
        this.modelSwa = appCompatImageView5;
        this.porta = appCompatImageView6;
        this.redeRoteadorSwa = appCompatImageView7;
        this.redeSwa = appCompatImageView8;
        this.siglaErb = appCompatImageView9;
        this.title = recyclerView;
        // The remaining twelve text views go to cvlanSwa and the later fields in declaration
        // order, skipping fields already assigned above.
        this.cvlanSwa = appCompatTextView2;
        this.distanciaErb = appCompatTextView3;
        this.hostnameRoteadorSwa = appCompatTextView4;
        this.hostnameSwa = appCompatTextView5;
        this.slote = appCompatTextView6;
        this.statusErb = appCompatTextView7;
        this.svlanSwa = appCompatTextView8;
        this.swaAdaptavel = appCompatTextView9;
        this.tipoInterfaceClienteSwa = appCompatTextView10;
        this.tipoInterfaceUplinkSwa = appCompatTextView11;
        this.ufErb = appCompatTextView12;
        this.velocidadePorta = appCompatTextView13;
        this.toolbar = view;
        this.vendorSwa = view2;
        this.vlanGerenciaSwa = view3;
    }

    /**
     * Variant 1 constructor, the only one inflate calls. Its arguments follow inflate's lookup
     * order: the ConstraintLayout root, 26 text views from ALIAS_INTERFACE_ROTEADOR_SWA to title,
     * then the HeaderSmall.
     */
    public SoldeDexErbAccessBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22, AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25, AppCompatTextView appCompatTextView26, HeaderSmall headerSmall) {
        this.layoutVariant = 1;
        this.rootLayout = constraintLayout;
        this.aliasInterfaceRoteadorSwa = appCompatTextView;
        this.cvlanSwa = appCompatTextView2;
        this.distanciaErb = appCompatTextView3;
        this.hostnameRoteadorSwa = appCompatTextView4;
        this.hostnameSwa = appCompatTextView5;
        // The sixth to tenth text views go into variantRoot, bottomAppBar, bottomNavigation,
        // primaryButton and secondaryButton. These are INTERFACE_CLIENTE_SWA,
        // INTERFACE_ROTEADOR_SWA, INTERFACE_UPLINK_SWA, IP_GATEWAY_SWA and IP_GERENCIA_SWA. To
        // reach the IP_GATEWAY_SWA text in this variant, a caller must cast primaryButton to
        // AppCompatTextView.
        this.variantRoot = appCompatTextView6;
        this.bottomAppBar = appCompatTextView7;
        this.bottomNavigation = appCompatTextView8;
        this.primaryButton = appCompatTextView9;
        this.secondaryButton = appCompatTextView10;
        // From MODEL_SWA onward, each text view lands in the field named after its id.
        this.modelSwa = appCompatTextView11;
        this.porta = appCompatTextView12;
        this.redeRoteadorSwa = appCompatTextView13;
        this.redeSwa = appCompatTextView14;
        this.siglaErb = appCompatTextView15;
        this.slote = appCompatTextView16;
        this.statusErb = appCompatTextView17;
        this.svlanSwa = appCompatTextView18;
        this.swaAdaptavel = appCompatTextView19;
        this.tipoInterfaceClienteSwa = appCompatTextView20;
        this.tipoInterfaceUplinkSwa = appCompatTextView21;
        this.ufErb = appCompatTextView22;
        this.velocidadePorta = appCompatTextView23;
        this.vendorSwa = appCompatTextView24;
        this.vlanGerenciaSwa = appCompatTextView25;
        this.title = appCompatTextView26;
        this.toolbar = headerSmall;
    }

    /**
     * Variant 0 constructor. It takes a CoordinatorLayout root, a BottomAppBar, a
     * BottomNavigationView, two buttons, seven ConstraintLayouts, seven floating action buttons, a
     * HeaderSmall, a Lottie view, a LinearLayoutCompat, a RecyclerView and five text views: 28
     * arguments in all.
     */
    public SoldeDexErbAccessBinding(CoordinatorLayout coordinatorLayout, BottomAppBar bottomAppBar, BottomNavigationView bottomNavigationView, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FloatingActionButton floatingActionButton3, FloatingActionButton floatingActionButton4, FloatingActionButton floatingActionButton5, FloatingActionButton floatingActionButton6, HeaderSmall headerSmall, FloatingActionButton floatingActionButton7, LottieAnimationView lottieAnimationView, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout7, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.layoutVariant = 0;
        this.variantRoot = coordinatorLayout;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigation = bottomNavigationView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        // The first ConstraintLayout goes to rootLayout, but getRoot returns variantRoot for this
        // variant, so rootLayout is not the root here.
        this.rootLayout = constraintLayout;
        this.modelSwa = constraintLayout2;
        this.porta = constraintLayout3;
        this.redeRoteadorSwa = constraintLayout4;
        this.redeSwa = constraintLayout5;
        this.siglaErb = constraintLayout6;
        this.statusErb = floatingActionButton;
        this.svlanSwa = floatingActionButton2;
        this.swaAdaptavel = floatingActionButton3;
        this.tipoInterfaceClienteSwa = floatingActionButton4;
        this.tipoInterfaceUplinkSwa = floatingActionButton5;
        this.ufErb = floatingActionButton6;
        this.toolbar = headerSmall;
        this.velocidadePorta = floatingActionButton7;
        this.vendorSwa = lottieAnimationView;
        this.vlanGerenciaSwa = linearLayoutCompat;
        this.slote = constraintLayout7;
        this.title = recyclerView;
        this.aliasInterfaceRoteadorSwa = appCompatTextView;
        this.cvlanSwa = appCompatTextView2;
        this.distanciaErb = appCompatTextView3;
        this.hostnameRoteadorSwa = appCompatTextView4;
        this.hostnameSwa = appCompatTextView5;
    }

    /**
     * Builds variant 1. It inflates activity_ip_internet_erb_access detached (null parent,
     * attachToRoot false), then looks up 27 children in a fixed order and stops at the first one
     * that is absent.
     */
    public static SoldeDexErbAccessBinding inflate(LayoutInflater inflater) {
        View bindingView = inflater.inflate(R.layout.activity_ip_internet_erb_access, null, false);
        // i holds the id being looked up, and when a lookup returns null control leaves the nest
        // with i unchanged. For example, if SLOTE is absent, the fifteen lookups before it succeed
        // and the message carries the resource name of SLOTE.
        int i = R.id.ALIAS_INTERFACE_ROTEADOR_SWA;
        // Each found view is cast at once, so a view of another class under this id throws
        // ClassCastException instead of the missing-view error.
        AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
        if (appCompatTextView != null) {
            i = R.id.CVLAN_SWA;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
            if (appCompatTextView2 != null) {
                i = R.id.DISTANCIA_ERB;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                if (appCompatTextView3 != null) {
                    i = R.id.HOSTNAME_ROTEADOR_SWA;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                    if (appCompatTextView4 != null) {
                        i = R.id.HOSTNAME_SWA;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                        if (appCompatTextView5 != null) {
                            // The five lookups from INTERFACE_CLIENTE_SWA to IP_GERENCIA_SWA feed
                            // variantRoot through secondaryButton in the constructor, not fields
                            // of matching names.
                            i = R.id.INTERFACE_CLIENTE_SWA;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                            if (appCompatTextView6 != null) {
                                i = R.id.INTERFACE_ROTEADOR_SWA;
                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                if (appCompatTextView7 != null) {
                                    i = R.id.INTERFACE_UPLINK_SWA;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                    if (appCompatTextView8 != null) {
                                        i = R.id.IP_GATEWAY_SWA;
                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                        if (appCompatTextView9 != null) {
                                            i = R.id.IP_GERENCIA_SWA;
                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                            if (appCompatTextView10 != null) {
                                                i = R.id.MODEL_SWA;
                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                if (appCompatTextView11 != null) {
                                                    i = R.id.PORTA;
                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                    if (appCompatTextView12 != null) {
                                                        i = R.id.REDE_ROTEADOR_SWA;
                                                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                        if (appCompatTextView13 != null) {
                                                            i = R.id.REDE_SWA;
                                                            AppCompatTextView appCompatTextView14 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                            if (appCompatTextView14 != null) {
                                                                i = R.id.SIGLA_ERB;
                                                                AppCompatTextView appCompatTextView15 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                if (appCompatTextView15 != null) {
                                                                    i = R.id.SLOTE;
                                                                    AppCompatTextView appCompatTextView16 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                    if (appCompatTextView16 != null) {
                                                                        i = R.id.STATUS_ERB;
                                                                        AppCompatTextView appCompatTextView17 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                        if (appCompatTextView17 != null) {
                                                                            i = R.id.SVLAN_SWA;
                                                                            AppCompatTextView appCompatTextView18 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                            if (appCompatTextView18 != null) {
                                                                                i = R.id.SWA_ADAPTAVEL;
                                                                                AppCompatTextView appCompatTextView19 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                if (appCompatTextView19 != null) {
                                                                                    i = R.id.TIPO_INTERFACE_CLIENTE_SWA;
                                                                                    AppCompatTextView appCompatTextView20 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                    if (appCompatTextView20 != null) {
                                                                                        i = R.id.TIPO_INTERFACE_UPLINK_SWA;
                                                                                        AppCompatTextView appCompatTextView21 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                        if (appCompatTextView21 != null) {
                                                                                            i = R.id.UF_ERB;
                                                                                            AppCompatTextView appCompatTextView22 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                            if (appCompatTextView22 != null) {
                                                                                                i = R.id.VELOCIDADE_PORTA;
                                                                                                AppCompatTextView appCompatTextView23 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                                if (appCompatTextView23 != null) {
                                                                                                    i = R.id.VENDOR_SWA;
                                                                                                    AppCompatTextView appCompatTextView24 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                                    if (appCompatTextView24 != null) {
                                                                                                        i = R.id.VLAN_GERENCIA_SWA;
                                                                                                        AppCompatTextView appCompatTextView25 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                                        if (appCompatTextView25 != null) {
                                                                                                            // title is the last text view. The toolbar lookup
                                                                                                            // below expects the HeaderSmall class and casts to
                                                                                                            // it.
                                                                                                            i = R.id.title;
                                                                                                            AppCompatTextView appCompatTextView26 = (AppCompatTextView) AppUtils.findChildViewById(bindingView, i);
                                                                                                            if (appCompatTextView26 != null) {
                                                                                                                i = R.id.toolbar;
                                                                                                                HeaderSmall headerSmall = (HeaderSmall) AppUtils.findChildViewById(bindingView, i);
                                                                                                                if (headerSmall != null) {
                                                                                                                    // All 27 children were found. The inflated root is
                                                                                                                    // cast to ConstraintLayout, which is what getRoot
                                                                                                                    // returns for variant 1, and the arguments are
                                                                                                                    // passed in lookup order.
                                                                                                                    return new SoldeDexErbAccessBinding((ConstraintLayout) bindingView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, appCompatTextView19, appCompatTextView20, appCompatTextView21, appCompatTextView22, appCompatTextView23, appCompatTextView24, appCompatTextView25, appCompatTextView26, headerSmall);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName converts i into the resource name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(i)));
    }

    /**
     * Chooses the root field by layoutVariant: 0 reads variantRoot as a CoordinatorLayout, 1 reads
     * rootLayout as a ConstraintLayout, and any other value reads variantRoot as a
     * NestedScrollView. Each cast matches the parameter type that the variant's constructor stores
     * in that field.
     */
    @Override
    public final View getRoot() {
        switch (this.layoutVariant) {
            case 0:
                return (CoordinatorLayout) this.variantRoot;
            case 1:
                return (ConstraintLayout) this.rootLayout;
            // Only variant 2 reaches this branch, because the constructors set layoutVariant to no
            // value other than 0, 1 or 2.
            default:
                return (NestedScrollView) this.variantRoot;
        }
    }
}

/*
 * Binds the alarm new ONT screen. inflate builds the layout, finds each required child by id in a
 * fixed order and, once all are present, wraps the found views in a binding whose public fields
 * callers use directly. The first missing id stops the search and is reported by resource name in
 * a NullPointerException. A second constructor fills the same fields with form widgets of other
 * classes, which is why many fields are declared as plain View; getRootView returns the
 * LinearLayoutCompat root either way.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import app.binding.RootViewProvider;
import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements RootViewProvider only, so code holding it through that interface sees just the root.
 */
public final class AlarmNewOntBinding implements RootViewProvider {
    /**
     * Fields typed View or TextView receive different widget classes depending on the constructor,
     * so a caller must cast to the class its constructor stored; accessNetworkText, for example,
     * is a TextInputLayout from the first constructor but an AppCompatTextView from inflate.
     */
    public final View accessNetworkText;
    /**
     * actionButton, header, armarioText, caboText and rootView keep the same class under both
     * constructors.
     */
    public final MaterialButton actionButton;
    /**
     * TextView fits both the AppCompatEditText from the first constructor and the
     * AppCompatTextView from the second.
     */
    public final TextView dateText;
    public final AppCompatTextView armarioText;
    public final AppCompatTextView caboText;
    /**
     * In the first constructor this holds a constraint Group, which is not a text view.
     */
    public final View fibraText;
    /**
     * A SwitchCompat in the first constructor and a text view in the second; both are TextView
     * subclasses.
     */
    public final TextView headerText;
    public final HeaderSmall header;
    public final View hostnameText;
    public final View oltIpText;
    public final View parameters;
    public final View portText;
    public final View hguInfo;
    public final View warningCard;
    public final View loading;
    /**
     * Typed LinearLayoutCompat, so inflate casts the inflated root to that class.
     */
    public final LinearLayoutCompat rootView;
    public final View serialText;
    public final View slotText;
    public final View splitterText;
    public final View vendorText;
    public final View warningTitleText;

    /**
     * Stores its arguments unchecked. parameters gets an auto-complete field, warningCard,
     * hguInfo, loading and dateText get edit texts, and the address fields get TextInputLayouts,
     * unlike the classes inflate finds under the same names.
     */
    public AlarmNewOntBinding(LinearLayoutCompat rootView, MaterialButton actionButton, MaterialAutoCompleteTextView parameters, AppCompatEditText warningCard, AppCompatEditText hguInfo, AppCompatEditText loading, AppCompatEditText dateText, Group fibraText, SwitchCompat headerText, TextInputLayout hostnameText, TextInputLayout oltIpText, TextInputLayout portText, TextInputLayout accessNetworkText, TextInputLayout serialText, TextInputLayout slotText, TextInputLayout splitterText, TextInputLayout vendorText, TextInputLayout warningTitleText, HeaderSmall header, AppCompatTextView armarioText, AppCompatTextView caboText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.parameters = parameters;
        this.warningCard = warningCard;
        this.hguInfo = hguInfo;
        this.loading = loading;
        this.dateText = dateText;
        this.fibraText = fibraText;
        this.headerText = headerText;
        this.hostnameText = hostnameText;
        this.oltIpText = oltIpText;
        this.portText = portText;
        this.accessNetworkText = accessNetworkText;
        this.serialText = serialText;
        this.slotText = slotText;
        this.splitterText = splitterText;
        this.vendorText = vendorText;
        this.warningTitleText = warningTitleText;
        this.header = header;
        this.armarioText = armarioText;
        this.caboText = caboText;
    }

    /**
     * The constructor inflate calls; each argument's class matches the cast inflate applies to its
     * id.
     */
    public AlarmNewOntBinding(LinearLayoutCompat rootView, MaterialButton actionButton, MaterialCardView warningCard, HeaderSmall header, HguInfo hguInfo, LinearLayoutCompat parameters, Loading loading, AppCompatTextView armarioText, AppCompatTextView caboText, AppCompatTextView dateText, AppCompatTextView fibraText, AppCompatTextView headerText, AppCompatTextView hostnameText, AppCompatTextView oltIpText, AppCompatTextView portText, AppCompatTextView accessNetworkText, AppCompatTextView serialText, AppCompatTextView slotText, AppCompatTextView splitterText, AppCompatTextView vendorText, AppCompatTextView warningTitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.warningCard = warningCard;
        this.header = header;
        this.hguInfo = hguInfo;
        this.parameters = parameters;
        this.loading = loading;
        this.armarioText = armarioText;
        this.caboText = caboText;
        this.dateText = dateText;
        this.fibraText = fibraText;
        this.headerText = headerText;
        this.hostnameText = hostnameText;
        this.oltIpText = oltIpText;
        this.portText = portText;
        this.accessNetworkText = accessNetworkText;
        this.serialText = serialText;
        this.slotText = slotText;
        this.splitterText = splitterText;
        this.vendorText = vendorText;
        this.warningTitleText = warningTitleText;
    }

    /**
     * Inflates activity_alarm_new_ont without a parent, then looks up 26 ids in order, nesting
     * each lookup inside the previous null check. Six of them, chip_status, iv_warning,
     * ll_config_status, ll_results_content, main_content and view6, are only checked for presence
     * and not kept. A view present with an unexpected class fails its cast with ClassCastException
     * instead of reaching the NullPointerException at the end.
     */
    public static AlarmNewOntBinding inflate(LayoutInflater layoutInflater) {
        // The root comes back unattached, and with no parent LayoutInflater creates no layout
        // parameters for it from the XML.
        View inflate = layoutInflater.inflate(R.layout.activity_alarm_new_ont, null, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing id for the report after the nest.
        int id = R.id.bt_action;
        MaterialButton actionButton = (MaterialButton) AppUtils.findChildViewById(inflate, id);
        if (actionButton != null) {
            id = R.id.chip_status;
            // The chip must exist, but the binding keeps no field for it.
            if (((Chip) AppUtils.findChildViewById(inflate, id)) != null) {
                id = R.id.cv_warning;
                // Looked up as MaterialCardView here, while the first constructor puts an edit
                // text in the same field.
                MaterialCardView warningCard = (MaterialCardView) AppUtils.findChildViewById(inflate, id);
                if (warningCard != null) {
                    id = R.id.header;
                    HeaderSmall headerSmall = (HeaderSmall) AppUtils.findChildViewById(inflate, id);
                    if (headerSmall != null) {
                        id = R.id.hguInfo;
                        HguInfo hguInfo = (HguInfo) AppUtils.findChildViewById(inflate, id);
                        if (hguInfo != null) {
                            id = R.id.iv_warning;
                            // The warning icon is likewise checked for presence only.
                            if (((AppCompatImageView) AppUtils.findChildViewById(inflate, id)) != null) {
                                id = R.id.layout_parameters;
                                // The parameters container is kept, while its siblings
                                // ll_config_status and ll_results_content below are only checked.
                                LinearLayoutCompat parameters = (LinearLayoutCompat) AppUtils.findChildViewById(inflate, id);
                                if (parameters != null) {
                                    id = R.id.ll_config_status;
                                    if (((LinearLayoutCompat) AppUtils.findChildViewById(inflate, id)) != null) {
                                        id = R.id.ll_results_content;
                                        // Cast to RelativeLayout, so a different view class under
                                        // this id throws ClassCastException.
                                        if (((RelativeLayout) AppUtils.findChildViewById(inflate, id)) != null) {
                                            id = R.id.loading;
                                            // A Loading widget here, but an edit text in the first
                                            // constructor.
                                            Loading loading = (Loading) AppUtils.findChildViewById(inflate, id);
                                            if (loading != null) {
                                                id = R.id.main_content;
                                                // main_content is required but not stored.
                                                if (((LinearLayoutCompat) AppUtils.findChildViewById(inflate, id)) != null) {
                                                    id = R.id.tv_armario;
                                                    AppCompatTextView armarioText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                    if (armarioText != null) {
                                                        id = R.id.tv_cabo;
                                                        AppCompatTextView caboText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                        if (caboText != null) {
                                                            id = R.id.tv_date;
                                                            // Found as AppCompatTextView but stored in a
                                                            // TextView field, so callers reach AppCompatTextView
                                                            // methods only by casting.
                                                            AppCompatTextView dateText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                            if (dateText != null) {
                                                                id = R.id.tv_fibra;
                                                                AppCompatTextView fibraText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                if (fibraText != null) {
                                                                    id = R.id.tv_header;
                                                                    AppCompatTextView headerText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                    if (headerText != null) {
                                                                        id = R.id.tv_hostname;
                                                                        AppCompatTextView hostnameText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                        if (hostnameText != null) {
                                                                            id = R.id.tv_ip_olt;
                                                                            AppCompatTextView oltIpText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                            if (oltIpText != null) {
                                                                                id = R.id.tv_porta;
                                                                                AppCompatTextView portText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                if (portText != null) {
                                                                                    id = R.id.tv_rede_acesso;
                                                                                    AppCompatTextView accessNetworkText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                    if (accessNetworkText != null) {
                                                                                        id = R.id.tv_serial;
                                                                                        AppCompatTextView serialText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                        if (serialText != null) {
                                                                                            id = R.id.tv_slot;
                                                                                            AppCompatTextView slotText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                            if (slotText != null) {
                                                                                                id = R.id.tv_spliter_n1;
                                                                                                AppCompatTextView splitterText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                                if (splitterText != null) {
                                                                                                    id = R.id.tv_vendor;
                                                                                                    AppCompatTextView vendorText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                                    if (vendorText != null) {
                                                                                                        id = R.id.tv_warning_title;
                                                                                                        // The last stored child; only the presence of view6
                                                                                                        // remains before construction.
                                                                                                        AppCompatTextView warningTitleText = (AppCompatTextView) AppUtils.findChildViewById(inflate, id);
                                                                                                        if (warningTitleText != null) {
                                                                                                            id = R.id.view6;
                                                                                                            // view6 is looked up without a cast, so any view
                                                                                                            // class satisfies it.
                                                                                                            if (AppUtils.findChildViewById(inflate, id) != null) {
                                                                                                                // Reached only when all 26 lookups succeed. The root
                                                                                                                // cast requires the layout's top element to be a
                                                                                                                // LinearLayoutCompat, and the 20 kept children plus
                                                                                                                // the root fill the 21 constructor arguments in
                                                                                                                // order.
                                                                                                                return new AlarmNewOntBinding((LinearLayoutCompat) inflate, actionButton, warningCard, headerSmall, hguInfo, parameters, loading, armarioText, caboText, dateText, fibraText, headerText, hostnameText, oltIpText, portText, accessNetworkText, serialText, slotText, splitterText, vendorText, warningTitleText);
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
        // Any null lookup falls through the nest to here; if tv_date is missing, id is
        // R.id.tv_date, the message ends with its full resource name, and the lookups after it
        // never run.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.binding.RootViewProvider
    public final View getRootView() {
        // Returns the LinearLayoutCompat given to whichever constructor built the object.
        return this.rootView;
    }
}

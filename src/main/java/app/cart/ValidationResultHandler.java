/*
 * Handles results for the no-connection validation screen as a one-argument Kotlin function, with
 * kind deciding what the argument is. Kind 0 takes a device info response and copies its order
 * number and service statuses into the HguInfo widget. Any other kind takes a Resource and
 * switches on the ordinal of its status. Ordinal 2 hides the content and shows a loading message,
 * ordinal 1 hides the content and clears loading, and ordinal 0 shows the content and applies the
 * pre-validation result as an alert dialog or as one status row per known service. Every branch
 * needs the activity's binding to be set, and the result path also reads the activity's static
 * userName flag.
 */
package app.cart;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import alarm.ui.ResultClickListener;

import kotlin.collections.CollectionsKt;
import app.resource.Resource;
import app.loading.AlertDialogHelper;
import app.loading.LoadingHelper;
import app.scheduling.ActivityUtils;
import app.ui.binding.FirmwareBinding;
import app.ui.binding.LayoutBinding;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.data.entity.response.CheckServices;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.PreValidationCheckServicesResponseModel;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.widget.HguInfo;

import com.google.android.material.card.MaterialCardView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidationResultHandler extends Lambda implements Function1 {

    /**
     * 0 selects the device-info branch; every other value selects the Resource branch.
     */
    public final int kind;

    /**
     * Supplies the binding, string resources and static row helpers that every branch uses, and
     * serves as the context for the dialogs and listeners created here.
     */
    public final ClientNoConnectionValidationActivity activity;

    public ValidationResultHandler(ClientNoConnectionValidationActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned on every path that does not throw, as the Function1 contract expects a value.
        Unit unit = Unit.INSTANCE;
        ClientNoConnectionValidationActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                GetInfoHGUResponseModel response = (GetInfoHGUResponseModel) obj;
                // An order without data leaves the widget untouched rather than filling it with
                // nulls.
                if (response.getDadosOrdem() == null) {
                    return unit;
                }
                LayoutBinding layoutBinding = activity.binding;
                if (layoutBinding == null) {
                    // A binding that was never assigned raises
                    // UninitializedPropertyAccessException naming "binding", and the throw null
                    // after it is never reached. The same guard comes before every binding read
                    // below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each of the four setters pairs a localized title with a value from the order:
                // the order number, the internet status, then IPTV and VoIP. For IPTV and VoIP the
                // middle argument is an empty string and the icon status goes last.
                HguInfo hguInfo = (HguInfo) layoutBinding.thirteenth;
                // Titles come from string resources, so they follow the device locale; each lookup
                // is checked non-null before use.
                String string = activity.getString(br.com.fenvedor.magictool.R.string.os_number_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                hguInfo.setIdAndOsNumber(string, response.getDadosOrdem().getOrdem_number());
                String string2 = activity.getString(br.com.fenvedor.magictool.R.string.internet_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                hguInfo.setColumn1(string2, response.getDadosOrdem().getInternet());
                String string3 = activity.getString(br.com.fenvedor.magictool.R.string.tv_iptv_title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                hguInfo.setColumn2(string3, "", response.getDadosOrdem().getIptvIconStatus());
                String string4 = activity.getString(br.com.fenvedor.magictool.R.string.tv_voip_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                hguInfo.setColumn3(string4, "", response.getDadosOrdem().getVoipIconStatus());
                return unit;
            default:
                Resource state = (Resource) obj;
                // Only ordinals 0, 1 and 2 are handled. Any other status leaves the screen as it
                // is and still returns Unit.
                switch (state.status.ordinal()) {
                    // Ordinal 0 shows the content and hides the loading overlay before reading the
                    // data, so even a null payload ends loading.
                    case 0:
                        LayoutBinding layoutBinding2 = activity.binding;
                        if (layoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // This is the only place in this handler that makes the scroll view
                        // visible again after ordinals 1 and 2 hide it.
                        NestedScrollView scroll = (NestedScrollView) layoutBinding2.fourteenth;
                        Intrinsics.checkNotNullExpressionValue(scroll, "scroll");
                        ViewUtils.show(scroll);
                        ActivityUtils.hideLoading(activity);
                        // A null payload stops here, with the scroll view shown but no rows or
                        // dialog updated.
                        PreValidationCheckServicesResponseModel response2 = (PreValidationCheckServicesResponseModel) state.data;
                        if (response2 != null) {
                            ClientNoConnectionValidationActivity screen = this.activity;
                            // A false result shows the alerts in a dialog and leaves the
                            // per-service rows untouched.
                            if (!response2.getResult()) {
                                // Calls joinToString with a newline separator, empty prefix and
                                // postfix, a limit of -1 (no limit) and no transform. For example,
                                // alerts ["A", "B"] become "A" and "B" on two lines.
                                String message = CollectionsKt.joinToString((Iterable) response2.getAlert(), "\n", "", "", -1, "...", null);
                                AlertDialogHelper dialog = new AlertDialogHelper(screen, message, true, null, 24);
                                // The dialog's single positive button uses the ok label and is
                                // handled by a ValidationActionCallback of kind 2 bound to this
                                // screen.
                                dialog.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.ok, new ValidationActionCallback(screen, 2));
                                dialog.build().show();
                                // This break leaves the status switch, so the method goes on to
                                // return Unit.
                                break;
                            } else {
                                List<CheckServices> checks = response2.getChecks();
                                screen.getClass();
                                // Each check is matched by name. Entries whose name is null or is
                                // not one of the five known names are skipped without error.
                                Iterator it = ((Iterable) checks).iterator();
                                while (it.hasNext()) {
                                    CheckServices item = (CheckServices) it.next();
                                    String name = item.getName();
                                    // Locale.ROOT makes the match case-insensitive and independent
                                    // of the device language, so "iptv" and "Iptv" both match
                                    // "IPTV".
                                    String upperCase = name != null ? name.toUpperCase(Locale.ROOT) : null;
                                    // A switch on a null String throws NullPointerException, so
                                    // null names must be filtered out first.
                                    if (upperCase != null) {
                                        switch (upperCase) {
                                            // IPTV, VOIP, FIRMWARE and ACESSO GPON follow one
                                            // pattern. Each fills its text row with the status,
                                            // updates its card's header from the whole check,
                                            // attaches a ResultClickListener of a per-service
                                            // kind, and tints the card root a fixed solid colour.
                                            // A repeated name runs the pattern again, and its
                                            // listener replaces the earlier one.
                                            case "IPTV":
                                                LayoutBinding layoutBinding3 = screen.binding;
                                                if (layoutBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                AppCompatTextView tvIptv = layoutBinding3.textFour;
                                                Intrinsics.checkNotNullExpressionValue(tvIptv, "tvIptv");
                                                String status = item.getStatus();
                                                // A missing status is written as an empty string, so
                                                // addTaskStatusRow never receives null.
                                                if (status == null) {
                                                    status = "";
                                                }
                                                // The third argument is true only when
                                                // eta_service_iptv equals "enable" exactly; any
                                                // other value, or null, gives false.
                                                ClientNoConnectionValidationActivity.addTaskStatusRow(tvIptv, status, Intrinsics.areEqual(item.getEta_service_iptv(), "enable"));
                                                LayoutBinding layoutBinding4 = screen.binding;
                                                if (layoutBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The ninth entry of the binding is the IPTV card
                                                // whose header, click listener and tint are set
                                                // next.
                                                FirmwareBinding iptvFix = (FirmwareBinding) layoutBinding4.ninth;
                                                Intrinsics.checkNotNullExpressionValue(iptvFix, "iptvFix");
                                                ClientNoConnectionValidationActivity.setHeaderStatus(iptvFix, item);
                                                LayoutBinding layoutBinding5 = screen.binding;
                                                if (layoutBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding5.ninth).getRootLayout().setOnClickListener(new ResultClickListener(5));
                                                LayoutBinding layoutBinding6 = screen.binding;
                                                if (layoutBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding6.ninth).getRootLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ABABAB")));
                                                break;
                                            // VOIP maps to textFive and the tenth card.
                                            case "VOIP":
                                                LayoutBinding layoutBinding7 = screen.binding;
                                                if (layoutBinding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                AppCompatTextView tvVoip = layoutBinding7.textFive;
                                                Intrinsics.checkNotNullExpressionValue(tvVoip, "tvVoip");
                                                String status2 = item.getStatus();
                                                if (status2 == null) {
                                                    status2 = "";
                                                }
                                                // VOIP reads eta_service_eta rather than the IPTV
                                                // field; only "enable" exactly gives true.
                                                ClientNoConnectionValidationActivity.addTaskStatusRow(tvVoip, status2, Intrinsics.areEqual(item.getEta_service_eta(), "enable"));
                                                LayoutBinding layoutBinding8 = screen.binding;
                                                if (layoutBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FirmwareBinding voipFix = (FirmwareBinding) layoutBinding8.tenth;
                                                Intrinsics.checkNotNullExpressionValue(voipFix, "voipFix");
                                                ClientNoConnectionValidationActivity.setHeaderStatus(voipFix, item);
                                                LayoutBinding layoutBinding9 = screen.binding;
                                                if (layoutBinding9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding9.tenth).getRootLayout().setOnClickListener(new ResultClickListener(4));
                                                LayoutBinding layoutBinding10 = screen.binding;
                                                if (layoutBinding10 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding10.tenth).getRootLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ABABAB")));
                                                break;
                                            // FIRMWARE maps to textTwo and the seventh card, the
                                            // same pair the flag branch below resets.
                                            case "FIRMWARE":
                                                LayoutBinding layoutBinding11 = screen.binding;
                                                if (layoutBinding11 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                AppCompatTextView tvFirmware = layoutBinding11.textTwo;
                                                Intrinsics.checkNotNullExpressionValue(tvFirmware, "tvFirmware");
                                                String status3 = item.getStatus();
                                                if (status3 == null) {
                                                    status3 = "";
                                                }
                                                // FIRMWARE, ACESSO GPON and INTERNET always pass
                                                // true as the third argument.
                                                ClientNoConnectionValidationActivity.addTaskStatusRow(tvFirmware, status3, true);
                                                LayoutBinding layoutBinding12 = screen.binding;
                                                if (layoutBinding12 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FirmwareBinding firmwareFix = (FirmwareBinding) layoutBinding12.seventh;
                                                Intrinsics.checkNotNullExpressionValue(firmwareFix, "firmawareFix");
                                                ClientNoConnectionValidationActivity.setHeaderStatus(firmwareFix, item);
                                                LayoutBinding layoutBinding13 = screen.binding;
                                                if (layoutBinding13 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding13.seventh).getRootLayout().setOnClickListener(new ResultClickListener(2));
                                                LayoutBinding layoutBinding14 = screen.binding;
                                                if (layoutBinding14 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding14.seventh).getRootLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ABABAB")));
                                                break;
                                            // The name matched after uppercasing contains a space,
                                            // so the check's name must contain that space too.
                                            case "ACESSO GPON":
                                                LayoutBinding layoutBinding15 = screen.binding;
                                                if (layoutBinding15 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                AppCompatTextView tvGpon = layoutBinding15.textThree;
                                                Intrinsics.checkNotNullExpressionValue(tvGpon, "tvGpon");
                                                String status4 = item.getStatus();
                                                if (status4 == null) {
                                                    status4 = "";
                                                }
                                                ClientNoConnectionValidationActivity.addTaskStatusRow(tvGpon, status4, true);
                                                LayoutBinding layoutBinding16 = screen.binding;
                                                if (layoutBinding16 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                FirmwareBinding gponFix = (FirmwareBinding) layoutBinding16.eighth;
                                                Intrinsics.checkNotNullExpressionValue(gponFix, "gponFix");
                                                ClientNoConnectionValidationActivity.setHeaderStatus(gponFix, item);
                                                LayoutBinding layoutBinding17 = screen.binding;
                                                if (layoutBinding17 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding17.eighth).getRootLayout().setOnClickListener(new ResultClickListener(3));
                                                LayoutBinding layoutBinding18 = screen.binding;
                                                if (layoutBinding18 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding18.eighth).getRootLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ABABAB")));
                                                break;
                                            // INTERNET only fills its row and sets a click
                                            // listener on the sixth card, with no header update
                                            // and no tint. Its listener is an ActionClickListener
                                            // that receives this check and the screen.
                                            case "INTERNET":
                                                LayoutBinding layoutBinding19 = screen.binding;
                                                if (layoutBinding19 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                AppCompatTextView tvAutenticacao = layoutBinding19.textOne;
                                                Intrinsics.checkNotNullExpressionValue(tvAutenticacao, "tvAutenticacao");
                                                String status5 = item.getStatus();
                                                if (status5 == null) {
                                                    status5 = "";
                                                }
                                                ClientNoConnectionValidationActivity.addTaskStatusRow(tvAutenticacao, status5, true);
                                                LayoutBinding layoutBinding20 = screen.binding;
                                                if (layoutBinding20 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((FirmwareBinding) layoutBinding20.sixth).getRootLayout().setOnClickListener(new ActionClickListener(item, 3, screen));
                                                break;
                                        }
                                    }
                                }
                                // Without a connection the two cards are greyed out and the firmware and GPON rows are reset
                                if (ClientNoConnectionValidationActivity.userName) {
                                    LayoutBinding layoutBinding21 = screen.binding;
                                    if (layoutBinding21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialCardView) layoutBinding21.fourth).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#80DBDBDB")));
                                    LayoutBinding layoutBinding22 = screen.binding;
                                    if (layoutBinding22 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialCardView) layoutBinding22.fifth).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#80DBDBDB")));
                                    LayoutBinding layoutBinding23 = screen.binding;
                                    if (layoutBinding23 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AppCompatTextView tvFirmware2 = layoutBinding23.textTwo;
                                    Intrinsics.checkNotNullExpressionValue(tvFirmware2, "tvFirmware");
                                    // An empty status and a null check passed to setHeaderStatus
                                    // reset the firmware row and header; the GPON row gets the
                                    // same reset below.
                                    ClientNoConnectionValidationActivity.addTaskStatusRow(tvFirmware2, "", true);
                                    LayoutBinding layoutBinding24 = screen.binding;
                                    if (layoutBinding24 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    FirmwareBinding firmwareFix2 = (FirmwareBinding) layoutBinding24.seventh;
                                    Intrinsics.checkNotNullExpressionValue(firmwareFix2, "firmawareFix");
                                    ClientNoConnectionValidationActivity.setHeaderStatus(firmwareFix2, null);
                                    LayoutBinding layoutBinding25 = screen.binding;
                                    if (layoutBinding25 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AppCompatTextView tvGpon2 = layoutBinding25.textThree;
                                    Intrinsics.checkNotNullExpressionValue(tvGpon2, "tvGpon");
                                    ClientNoConnectionValidationActivity.addTaskStatusRow(tvGpon2, "", true);
                                    LayoutBinding layoutBinding26 = screen.binding;
                                    if (layoutBinding26 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    FirmwareBinding gponFix2 = (FirmwareBinding) layoutBinding26.eighth;
                                    Intrinsics.checkNotNullExpressionValue(gponFix2, "gponFix");
                                    ClientNoConnectionValidationActivity.setHeaderStatus(gponFix2, null);
                                    break;
                                }
                            }
                        }
                        break;
                    // Ordinal 1 hides the content and clears both loading indicators: the
                    // activity-level one and the LoadingHelper attached to the binding's root
                    // layout.
                    case 1:
                        LayoutBinding layoutBinding28 = activity.binding;
                        if (layoutBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        NestedScrollView scroll2 = (NestedScrollView) layoutBinding28.fourteenth;
                        Intrinsics.checkNotNullExpressionValue(scroll2, "scroll");
                        ViewUtils.hide(scroll2);
                        ActivityUtils.hideLoading(activity);
                        LayoutBinding layoutBinding29 = activity.binding;
                        if (layoutBinding29 != null) {
                            LoadingHelper.of((RelativeLayout) layoutBinding29.root).dismiss();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    // Ordinal 2 hides the content while showing the pre-validation loading text; a
                    // later ordinal 0 update shows the content again and hides the loading.
                    case 2:
                        LayoutBinding layoutBinding27 = activity.binding;
                        if (layoutBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        NestedScrollView scroll3 = (NestedScrollView) layoutBinding27.fourteenth;
                        Intrinsics.checkNotNullExpressionValue(scroll3, "scroll");
                        ViewUtils.hide(scroll3);
                        String string5 = activity.getString(br.com.fenvedor.magictool.R.string.pre_validation_loading_text);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        ActivityUtils.showLoading(activity, string5);
                        break;
                }
                // Reached after every status branch, including unhandled ordinals.
                return unit;
        }
    }
}

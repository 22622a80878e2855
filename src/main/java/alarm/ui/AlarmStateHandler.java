/*
 * Updates the alarm screen of AlarmNewOntActivityV2 when a callback fires, and one class serves
 * several callbacks chosen by the int passed at construction. invoke takes the callback's single
 * argument. Branch 0 treats it as an error message and shows a dialog. Branch 1 fills the HguInfo
 * header from an OrderByUserModel. Any other branch passes a Resource to renderState, which
 * switches on the branch again: branch 2 renders a ChecklistVlanResponse lookup, and every other
 * value renders a TaskResponse, each chosen by the Resource status ordinal. All work goes through
 * the activity's binding, which must be set before any call arrives.
 */
package alarm.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.AlarmNewOntBinding;
import br.com.fenvedor.magictool.data.entity.response.ChecklistVlanResponse;
import br.com.fenvedor.magictool.data.entity.response.TaskResponse;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivityV2;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;
import app.resource.Resource;
import dispatch.ActivityRunnable;
import app.text.TextUtils2;
import app.view.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends the Kotlin Lambda base with arity 1, through super(1), so an instance can be passed
 * wherever a one-argument Kotlin function is expected. invoke returns Unit on every path that does
 * not throw.
 */
public final class AlarmStateHandler extends Lambda implements Function1 {
    /**
     * Selects the behaviour in both invoke and renderState. Values 0, 1 and 2 each have their own
     * path, and every other value goes to the task-result path in renderState.
     */
    public final int branch;
    /**
     * The screen every branch writes to. Its binding field is read again at each step rather than
     * held in a local, so every read repeats the null check that throws
     * UninitializedPropertyAccessException.
     */
    public final AlarmNewOntActivityV2 activity;

    public AlarmStateHandler(AlarmNewOntActivityV2 alarmNewOntActivityV2, int i) {
        super(1);
        this.branch = i;
        this.activity = alarmNewOntActivityV2;
    }

    /**
     * Renders one Resource. Within this class it is called only from invoke, with branch 2 or with
     * a branch outside 0 to 2. Branch 2 therefore handles a ChecklistVlanResponse and the default
     * handles a TaskResponse. A status ordinal that is not listed leaves the screen unchanged.
     */
    public final void renderState(Resource resource) {
        AlarmNewOntActivityV2 alarmNewOntActivityV2 = this.activity;
        switch (this.branch) {
            case 2: {
                // Ordinal 0 renders the returned data, ordinal 1 looks at the numeric code, and
                // ordinal 2 shows the spinner.
                int ordinal = resource.status.ordinal();
                // Empty-string fallback, used further down only when the response has no creation
                // value to format.
                String str = "";
                switch (ordinal) {
                    case 0: {
                        AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The spinner is hidden before either outcome below, so both leave it
                        // gone.
                        Loading loading = (Loading) alarmNewOntBinding.loading;
                        Intrinsics.checkNotNullExpressionValue(loading, "loading");
                        ViewUtils.hide(loading);
                        ChecklistVlanResponse checklistVlanResponse = (ChecklistVlanResponse) resource.data;
                        MaterialButton materialButton = alarmNewOntBinding.actionButton;
                        View parameters = alarmNewOntBinding.parameters;
                        // Only a non-null response that reports isAlarmeOltNull takes this branch.
                        // Null data falls into the else branch, which shows the alarm-found
                        // message with every field blank.
                        if (checklistVlanResponse != null && checklistVlanResponse.isAlarmeOltNull()) {
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) parameters;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "layoutParameters");
                            // The parameter list is hidden because there is no alarm data to list.
                            // The card says no alarm was found and that the user should go on to
                            // network setup, and the action button is still offered.
                            ViewUtils.hide(linearLayoutCompat);
                            AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialCardView materialCardView = (MaterialCardView) alarmNewOntBinding2.warningCard;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvWarning");
                            ViewUtils.show(materialCardView);
                            AlarmNewOntBinding alarmNewOntBinding3 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) alarmNewOntBinding3.warningTitleText).setText("Alarme não encontrado. Prossiga para a configuração de redes.");
                            Intrinsics.checkNotNullExpressionValue(materialButton, "btAction");
                            ViewUtils.show(materialButton);
                        } else {
                            AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialCardView materialCardView = (MaterialCardView) alarmNewOntBinding2.warningCard;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvWarning");
                            ViewUtils.show(materialCardView);
                            AlarmNewOntBinding alarmNewOntBinding3 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) alarmNewOntBinding3.warningTitleText).setText("Alarme encontrado. Se estiver certo da posição, prossiga para a Configuração de Rede.");
                            TextView hostnameText = (AppCompatTextView) alarmNewOntBinding.hostnameText;
                            String str2;
                            // Each text field falls back to an empty string when the response or
                            // its getter result is null, so setText always receives a string and
                            // any text left from an earlier render is replaced.
                            if (checklistVlanResponse == null || (str2 = checklistVlanResponse.getHostname()) == null) {
                                str2 = "";
                            }
                            hostnameText.setText(str2);
                            TextView serialText = (AppCompatTextView) alarmNewOntBinding.serialText;
                            String str3;
                            if (checklistVlanResponse == null || (str3 = checklistVlanResponse.getSncliente()) == null) {
                                str3 = "";
                            }
                            serialText.setText(str3);
                            TextView oltIpText = (AppCompatTextView) alarmNewOntBinding.oltIpText;
                            String str4;
                            if (checklistVlanResponse == null || (str4 = checklistVlanResponse.getIpolt()) == null) {
                                str4 = "";
                            }
                            oltIpText.setText(str4);
                            TextView accessNetworkText = (AppCompatTextView) alarmNewOntBinding.accessNetworkText;
                            String str5;
                            if (checklistVlanResponse == null || (str5 = checklistVlanResponse.getRedeacesso()) == null) {
                                str5 = "";
                            }
                            accessNetworkText.setText(str5);
                            TextView vendorText = (AppCompatTextView) alarmNewOntBinding.vendorText;
                            String str6;
                            if (checklistVlanResponse == null || (str6 = checklistVlanResponse.getVendor()) == null) {
                                str6 = "";
                            }
                            vendorText.setText(str6);
                            ((AppCompatTextView) alarmNewOntBinding.slotText).setText(checklistVlanResponse != null ? String.valueOf(checklistVlanResponse.getSlot()) : "");
                            ((AppCompatTextView) alarmNewOntBinding.portText).setText(checklistVlanResponse != null ? String.valueOf(checklistVlanResponse.getPorta()) : "");
                            // Slot and port, set just above, are converted with String.valueOf
                            // when a response exists, and they are left blank only when there is
                            // no response.
                            TextView splitterText = (AppCompatTextView) alarmNewOntBinding.splitterText;
                            String str7;
                            if (checklistVlanResponse == null || (str7 = checklistVlanResponse.getSpliter1n()) == null) {
                                str7 = "";
                            }
                            splitterText.setText(str7);
                            String str8;
                            if (checklistVlanResponse == null || (str8 = checklistVlanResponse.getCabo()) == null) {
                                str8 = "";
                            }
                            alarmNewOntBinding.caboText.setText(str8);
                            TextView fibraText = (AppCompatTextView) alarmNewOntBinding.fibraText;
                            String str9;
                            if (checklistVlanResponse == null || (str9 = checklistVlanResponse.getFibra()) == null) {
                                str9 = "";
                            }
                            fibraText.setText(str9);
                            String str10;
                            if (checklistVlanResponse == null || (str10 = checklistVlanResponse.getArmario()) == null) {
                                str10 = "";
                            }
                            alarmNewOntBinding.armarioText.setText(str10);
                            TextView dateText = (AppCompatTextView) alarmNewOntBinding.dateText;
                            // Starts as null so that a missing response and a missing creation
                            // value end up on the same fallback.
                            String createddata = null;
                            if (checklistVlanResponse != null) {
                                createddata = checklistVlanResponse.getCreateddata();
                            }
                            // formatTimestamp receives the empty string str rather than null when
                            // there is no creation value.
                            dateText.setText(TextUtils2.formatTimestamp(createddata != null ? createddata : str));
                            // The filled parameter list is shown only on this path. The found and
                            // not-found paths both end by showing the action button.
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) parameters;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "layoutParameters");
                            ViewUtils.show(linearLayoutCompat);
                            Intrinsics.checkNotNullExpressionValue(materialButton, "btAction");
                            ViewUtils.show(materialButton);
                        }
                        return;
                    }
                    case 1: {
                        AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Loading loading = (Loading) alarmNewOntBinding.loading;
                        Intrinsics.checkNotNullExpressionValue(loading, "loading");
                        ViewUtils.hide(loading);
                        // Only a code of exactly 404 shows the warning card and hides the
                        // parameter list. A null code or any other value only hides the spinner
                        // again, leaving the card and the list as they were.
                        Integer num = resource.code;
                        if (num == null || num.intValue() != 404) {
                            AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Loading loading2 = (Loading) alarmNewOntBinding2.loading;
                            Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                            ViewUtils.hide(loading2);
                        } else {
                            AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialCardView materialCardView = (MaterialCardView) alarmNewOntBinding2.warningCard;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvWarning");
                            ViewUtils.show(materialCardView);
                            AlarmNewOntBinding alarmNewOntBinding3 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) alarmNewOntBinding3.parameters;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "layoutParameters");
                            ViewUtils.hide(linearLayoutCompat);
                        }
                        // Whatever the code, the warning title is set to the not-found text and
                        // the action button is shown. For codes other than 404 the text therefore
                        // changes even while the card keeps its earlier visibility.
                        AlarmNewOntBinding alarmNewOntBinding4 = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) alarmNewOntBinding4.warningTitleText).setText("Alarme não encontrado. Prossiga para a configuração de redes.");
                        AlarmNewOntBinding alarmNewOntBinding5 = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton = alarmNewOntBinding5.actionButton;
                        Intrinsics.checkNotNullExpressionValue(materialButton, "btAction");
                        ViewUtils.show(materialButton);
                        return;
                    }
                    case 2: {
                        AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // While the request is pending, the action button is hidden and the
                        // spinner is shown with an empty title. The empty title replaces any
                        // earlier title, such as the one the task path sets, because both paths
                        // use the same Loading view.
                        MaterialButton materialButton = alarmNewOntBinding.actionButton;
                        Intrinsics.checkNotNullExpressionValue(materialButton, "btAction");
                        ViewUtils.hide(materialButton);
                        AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Loading loading = (Loading) alarmNewOntBinding2.loading;
                        Intrinsics.checkNotNullExpressionValue(loading, "loading");
                        ViewUtils.show(loading);
                        AlarmNewOntBinding alarmNewOntBinding3 = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Loading) alarmNewOntBinding3.loading).setTitle("");
                        return;
                    }
                    // Any other status ordinal changes nothing.
                    default:
                        return;
                }
            }
            default: {
                // Task-result path. Ordinal 0 hides the spinner and decides the outcome from the
                // TaskResponse. Ordinal 1 only hides the spinner. Ordinal 2 shows the spinner
                // titled for VLAN configuration, plus a card warning that the configuration may
                // take 2 to 10 minutes.
                int ordinal2 = resource.status.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            // Nothing is hidden on this path, so the card and spinner stay visible
                            // until a later status with ordinal 0 or 1 hides the spinner.
                            AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Loading loading = (Loading) alarmNewOntBinding.loading;
                            Intrinsics.checkNotNullExpressionValue(loading, "loading");
                            ViewUtils.show(loading);
                            AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Loading) alarmNewOntBinding2.loading).setTitle("Configurando VLAN");
                            AlarmNewOntBinding alarmNewOntBinding3 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialCardView materialCardView = (MaterialCardView) alarmNewOntBinding3.warningCard;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvWarning");
                            ViewUtils.show(materialCardView);
                            AlarmNewOntBinding alarmNewOntBinding4 = alarmNewOntActivityV2.binding;
                            if (alarmNewOntBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) alarmNewOntBinding4.warningTitleText).setText("A configuração poderá levar de 2 a 10 minutos para ser realizada!");
                        }
                    } else {
                        AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                        if (alarmNewOntBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Loading loading = (Loading) alarmNewOntBinding.loading;
                        Intrinsics.checkNotNullExpressionValue(loading, "loading");
                        ViewUtils.hide(loading);
                    }
                } else {
                    AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                    if (alarmNewOntBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading loading = (Loading) alarmNewOntBinding.loading;
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    ViewUtils.hide(loading);
                    // isCompleted is checked before isInterval, so completed wins when both hold.
                    // A null response, or one that is neither completed nor in interval, goes to
                    // the failure dialog.
                    TaskResponse taskResponse = (TaskResponse) resource.data;
                    if (taskResponse != null && taskResponse.isCompleted()) {
                        // The success dialog passes false as the second showDialog argument, while
                        // both failure messages pass true.
                        alarmNewOntActivityV2.showDialog("Realizado o checklist com sucesso", false);
                    } else if (taskResponse != null && taskResponse.isInterval()) {
                        // Task still running: ask again and check back after 15 seconds
                        alarmNewOntActivityV2.getViewModel().sendCommand(null);
                        // sendCommand does nothing while the view model's sending flag is true,
                        // yet the delayed check below is still scheduled in either case.
                        Handler handler = alarmNewOntActivityV2.handler;
                        // Removing every pending callback and message on the activity's handler
                        // before posting keeps repeated interval responses from stacking delayed
                        // runnables. It also drops anything else queued on that handler.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new ActivityRunnable(14, alarmNewOntActivityV2), 15000L);
                    } else {
                        String message;
                        // The task's own message is shown when it has one. Otherwise a fixed
                        // network-configuration failure text is used.
                        if (taskResponse == null || (message = taskResponse.getMessage()) == null) {
                            message = "Falha ao realizar a configuração de Rede";
                        }
                        alarmNewOntActivityV2.showDialog(message, true);
                    }
                }
                return;
            }
        }
    }

    /**
     * Dispatches on branch and casts the argument to the type that branch expects. A wrong
     * argument type raises ClassCastException before any view changes.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.branch;
        AlarmNewOntActivityV2 alarmNewOntActivityV2 = this.activity;
        switch (i) {
            case 0: {
                String message = (String) obj;
                AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                if (alarmNewOntBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading = (Loading) alarmNewOntBinding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                ViewUtils.hide(loading);
                // Throws if the message is null, and by then the spinner has already been hidden.
                Intrinsics.checkNotNull(message);
                // Error messages pass true as the second argument, the same as the failure paths
                // in renderState.
                alarmNewOntActivityV2.showDialog(message, true);
                return unit;
            }
            case 1: {
                OrderByUserModel orderByUserModel = (OrderByUserModel) obj;
                AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivityV2.binding;
                if (alarmNewOntBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HguInfo hguInfo = (HguInfo) alarmNewOntBinding.hguInfo;
                Intrinsics.checkNotNullExpressionValue(hguInfo, "hguInfo");
                // The header is made visible before it is filled. With a null model, every text
                // value becomes an empty string and both icon statuses become null.
                ViewUtils.show(hguInfo);
                String string = alarmNewOntActivityV2.getString(br.com.fenvedor.magictool.R.string.os_number_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Fallback for the internet speed text, replaced only when the model and its speed
                // are both non-null.
                String str14 = "";
                String str;
                if (orderByUserModel == null || (str = orderByUserModel.getActivityId()) == null) {
                    str = "";
                }
                // The os-number title and the activity id go into the header together through one
                // call.
                hguInfo.setIdAndOsNumber(string, str);
                String string2 = alarmNewOntActivityV2.getString(br.com.fenvedor.magictool.R.string.internet_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                if (orderByUserModel != null) {
                    String speedInet = orderByUserModel.getSpeedInet();
                    if (speedInet != null) {
                        str14 = speedInet;
                    }
                }
                hguInfo.setColumn1(string2, str14);
                String string3 = alarmNewOntActivityV2.getString(br.com.fenvedor.magictool.R.string.tv_service_title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Columns 2 and 3 get an empty value text and carry their state only through the
                // icon status Integer. That Integer is boxed from the model's value, or is null
                // when there is no model.
                hguInfo.setColumn2(string3, "", orderByUserModel != null ? Integer.valueOf(orderByUserModel.getIptvIconStatus()) : null);
                String string4 = alarmNewOntActivityV2.getString(br.com.fenvedor.magictool.R.string.tv_voip_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                hguInfo.setColumn3(string4, "", orderByUserModel != null ? Integer.valueOf(orderByUserModel.getVoipIconStatus()) : null);
                return unit;
            }
            // Branch 2 and every branch outside 0 to 2 both call renderState, which splits them
            // again by branch.
            case 2:
                renderState((Resource) obj);
                return unit;
            default:
                renderState((Resource) obj);
                return unit;
        }
    }
}

/*
 * Turns results into screen updates on AlarmNewOntActivity, acting as a one-argument Kotlin
 * function whose branch is picked by the variant given at construction. Variant 0 shows an error
 * message in a dialog. Variant 1 fills the HguInfo header from an OrderByUserModel. Variant 2
 * reads a Resource holding a ChecklistVlanResponse and shows whether an alarm was found. Higher
 * variants read a Resource holding a TaskResponse and show success, poll again after 15 seconds,
 * or show a failure dialog. Each branch reads the activity's binding and throws an
 * uninitialized-property exception if it is still null.
 */
package alarm.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.dispatch2.PollRunnable;
import app.resource.Resource;
import app.text.TextUtils2;
import app.ui.binding.AlarmNewOntBinding;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.ChecklistVlanResponse;
import br.com.fenvedor.magictool.data.entity.response.TaskResponse;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AlarmResultHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and again in onResource. Values 0 and 1 are handled inline in
     * invoke. Value 2 is the checklist case. Any other value is the task case.
     */
    public final int variant;
    public final AlarmNewOntActivity activity;

    public AlarmResultHandler(AlarmNewOntActivity alarmNewOntActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = alarmNewOntActivity;
    }

    /**
     * Branches on the ordinal of the Resource status. Ordinal 0 carries data to render, ordinal 1
     * hides the loader and reports a problem, and ordinal 2 shows the loader. Any other ordinal
     * leaves the screen unchanged. The variant decides whether resource.data is cast to
     * ChecklistVlanResponse or TaskResponse, and a wrong type throws ClassCastException.
     */
    public final void onResource(Resource resource) {
        int i = this.variant;
        final AlarmNewOntActivity alarmNewOntActivity = this.activity;
        // Default dialog text for the task branch. It is used when the response is null or its
        // message is null.
        String str = "Falha ao realizar a configuração de Rede";
        Object obj = null;
        switch (i) {
            // Checklist lookup outcome. The action button and loader are toggled here, so the user
            // only sees the button once a result or an error has arrived.
            case 2:
                int i2 = resource.status.ordinal();
                if (i2 != 0) {
                    if (i2 != 1) {
                        // Loading: the action button is hidden and the loader is shown with an
                        // empty title. The task branch gives the loader its own title.
                        if (i2 == 2) {
                            AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.hide(alarmNewOntBinding.actionButton);
                            AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.show((Loading) alarmNewOntBinding2.loading);
                            AlarmNewOntBinding alarmNewOntBinding3 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Loading) alarmNewOntBinding3.loading).setTitle("");
                        }
                    } else {
                        AlarmNewOntBinding alarmNewOntBinding4 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.hide((Loading) alarmNewOntBinding4.loading);
                        Integer num = resource.code;
                        // A 404 code is shown inline: the warning card appears and the parameter
                        // block is hidden. Any other code, including a null one, hides the loader
                        // again and opens the failure dialog instead.
                        if (num != null && num.intValue() == 404) {
                            AlarmNewOntBinding alarmNewOntBinding5 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.show((MaterialCardView) alarmNewOntBinding5.warningCard);
                            AlarmNewOntBinding alarmNewOntBinding6 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.hide((LinearLayoutCompat) alarmNewOntBinding6.parameters);
                        } else {
                            AlarmNewOntBinding alarmNewOntBinding7 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.hide((Loading) alarmNewOntBinding7.loading);
                            alarmNewOntActivity.showDialog("Falha ao realizar a configuração de Rede", true);
                        }
                        // This runs after both error outcomes. So every error, even the one that
                        // opened a dialog, leaves the not-found warning text set and the action
                        // button visible.
                        AlarmNewOntBinding alarmNewOntBinding8 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) alarmNewOntBinding8.warningTitleText).setText("Alarme não encontrado. Prossiga para a configuração de redes.");
                        AlarmNewOntBinding alarmNewOntBinding9 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show(alarmNewOntBinding9.actionButton);
                    }
                } else {
                    // Data arrived. The loader is hidden first, and the response is then checked
                    // to choose between the not-found and found layouts.
                    String str2 = "";
                    AlarmNewOntBinding alarmNewOntBinding10 = alarmNewOntActivity.binding;
                    if (alarmNewOntBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide((Loading) alarmNewOntBinding10.loading);
                    obj = resource.data;
                    ChecklistVlanResponse checklistVlanResponse = (ChecklistVlanResponse) obj;
                    MaterialButton actionButton = alarmNewOntBinding10.actionButton;
                    View parameters = alarmNewOntBinding10.parameters;
                    // A response whose OLT alarm reports as null counts as not found: parameters
                    // are hidden and only the warning and the action button show. A null response
                    // does not match this test and falls to the else branch. That branch shows the
                    // "found" text with every field blank.
                    if (checklistVlanResponse != null && checklistVlanResponse.isAlarmeOltNull()) {
                        ViewUtils.hide((LinearLayoutCompat) parameters);
                        AlarmNewOntBinding alarmNewOntBinding12 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show((MaterialCardView) alarmNewOntBinding12.warningCard);
                        AlarmNewOntBinding alarmNewOntBinding13 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) alarmNewOntBinding13.warningTitleText).setText("Alarme não encontrado. Prossiga para a configuração de redes.");
                        ViewUtils.show(actionButton);
                    } else {
                        AlarmNewOntBinding alarmNewOntBinding15 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show((MaterialCardView) alarmNewOntBinding15.warningCard);


                        AlarmNewOntBinding alarmNewOntBinding16 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatTextView) alarmNewOntBinding16.warningTitleText).setText("Alarme encontrado. Se estiver certo da posição, prossiga para a Configuração de Rede.");
                        String str4 = "";
                        String hostname;
                        // Each text field below falls back to the empty string when the response
                        // or the getter result is null. For example, a response with no hostname
                        // shows an empty hostname line instead of failing.
                        if (checklistVlanResponse == null || (hostname = checklistVlanResponse.getHostname()) == null) {
                            hostname = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.hostnameText).setText(hostname);
                        String sncliente;
                        if (checklistVlanResponse == null || (sncliente = checklistVlanResponse.getSncliente()) == null) {
                            sncliente = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.serialText).setText(sncliente);
                        String ipolt;
                        if (checklistVlanResponse == null || (ipolt = checklistVlanResponse.getIpolt()) == null) {
                            ipolt = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.oltIpText).setText(ipolt);
                        String redeacesso;
                        if (checklistVlanResponse == null || (redeacesso = checklistVlanResponse.getRedeacesso()) == null) {
                            redeacesso = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.accessNetworkText).setText(redeacesso);
                        String vendor;
                        if (checklistVlanResponse == null || (vendor = checklistVlanResponse.getVendor()) == null) {
                            vendor = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.vendorText).setText(vendor);
                        ((AppCompatTextView) alarmNewOntBinding10.slotText).setText(checklistVlanResponse != null ? String.valueOf(checklistVlanResponse.getSlot()) : str2);
                        ((AppCompatTextView) alarmNewOntBinding10.portText).setText(checklistVlanResponse != null ? String.valueOf(checklistVlanResponse.getPorta()) : str2);
                        String spliter1n;
                        if (checklistVlanResponse == null || (spliter1n = checklistVlanResponse.getSpliter1n()) == null) {
                            spliter1n = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.splitterText).setText(spliter1n);
                        String cabo;
                        if (checklistVlanResponse == null || (cabo = checklistVlanResponse.getCabo()) == null) {
                            cabo = str2;
                        }
                        alarmNewOntBinding10.caboText.setText(cabo);
                        String fibra;
                        if (checklistVlanResponse == null || (fibra = checklistVlanResponse.getFibra()) == null) {
                            fibra = str2;
                        }
                        ((AppCompatTextView) alarmNewOntBinding10.fibraText).setText(fibra);
                        String armario;
                        if (checklistVlanResponse == null || (armario = checklistVlanResponse.getArmario()) == null) {
                            armario = str2;
                        }
                        alarmNewOntBinding10.armarioText.setText(armario);
                        TextView dateText = (AppCompatTextView) alarmNewOntBinding10.dateText;
                        // A missing creation date becomes the empty string before formatTimestamp
                        // is called, so the formatter is always given a non-null String.
                        String createdData = checklistVlanResponse != null ? checklistVlanResponse.getCreateddata() : null;
                        if (createdData != null) {
                            str4 = createdData;
                        }
                        dateText.setText(TextUtils2.formatTimestamp(str4));
                        // Parameters and the action button are revealed only after every field has
                        // been filled, so a partly filled block never shows.
                        ViewUtils.show((LinearLayoutCompat) parameters);
                        ViewUtils.show(actionButton);
                    }
                }
                return;
            // Task branch, taken for variant 3 and above. It reports the progress of the network
            // configuration command.
            default:
                int i3 = resource.status.ordinal();
                if (i3 != 0) {
                    if (i3 != 1) {
                        // In progress: the loader is titled for VLAN setup, and a warning says the
                        // job can take 2 to 10 minutes.
                        if (i3 == 2) {
                            AlarmNewOntBinding alarmNewOntBinding31 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding31 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.show((Loading) alarmNewOntBinding31.loading);
                            AlarmNewOntBinding alarmNewOntBinding32 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding32 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((Loading) alarmNewOntBinding32.loading).setTitle("Configurando VLAN");
                            AlarmNewOntBinding alarmNewOntBinding33 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding33 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ViewUtils.show((MaterialCardView) alarmNewOntBinding33.warningCard);
                            AlarmNewOntBinding alarmNewOntBinding34 = alarmNewOntActivity.binding;
                            if (alarmNewOntBinding34 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) alarmNewOntBinding34.warningTitleText).setText("A configuração poderá levar de 2 a 10 minutos para ser realizada!");
                        }
                    } else {
                        // A failure status only hides the loader. No dialog or message is shown
                        // for this ordinal.
                        AlarmNewOntBinding alarmNewOntBinding35 = alarmNewOntActivity.binding;
                        if (alarmNewOntBinding35 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.hide((Loading) alarmNewOntBinding35.loading);
                    }
                } else {
                    AlarmNewOntBinding alarmNewOntBinding36 = alarmNewOntActivity.binding;
                    if (alarmNewOntBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.hide((Loading) alarmNewOntBinding36.loading);
                    obj = resource.data;
                    final TaskResponse taskResponse = (TaskResponse) obj;
                    // A completed task ends with a success dialog. An interval task sends the
                    // command again and schedules another check. Anything else, including a null
                    // response, shows the task's message, or the default failure text when that
                    // message is null.
                    if (taskResponse != null && taskResponse.isCompleted()) {
                        alarmNewOntActivity.showDialog("Realizado o checklist com sucesso", false);
                    } else {
                        if (taskResponse != null && taskResponse.isInterval()) {
                            // sendCommand(null) is issued right away, and the delayed PollRunnable
                            // runs on the activity's handler 15000 ms later.
                            alarmNewOntActivity.getViewModel().sendCommand(null);
                            final Handler handler = alarmNewOntActivity.handler;
                            // Clearing every pending callback and message first leaves exactly one
                            // scheduled poll. Without it, repeated interval results would stack
                            // several timers on the handler.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new PollRunnable(13, alarmNewOntActivity), 15000L);
                        } else {
                            if (taskResponse != null) {
                                String message = taskResponse.getMessage();
                                if (message != null) {
                                    str = message;
                                }
                            }
                            alarmNewOntActivity.showDialog(str, true);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Kotlin function entry point. The argument is cast according to the variant: a String for 0,
     * an OrderByUserModel or null for 1, and a Resource for anything else. Any other argument type
     * throws ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        final AlarmNewOntActivity alarmNewOntActivity = this.activity;
        switch (i) {
            case 0:
                String str = (String) obj;
                AlarmNewOntBinding alarmNewOntBinding = alarmNewOntActivity.binding;
                if (alarmNewOntBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.hide((Loading) alarmNewOntBinding.loading);
                // A null message makes checkNotNull throw. By then the loader has already been
                // hidden, and no dialog opens.
                Intrinsics.checkNotNull(str);
                alarmNewOntActivity.showDialog(str, true);
                return unit;
            case 1:
                OrderByUserModel route = (OrderByUserModel) obj;
                AlarmNewOntBinding alarmNewOntBinding2 = alarmNewOntActivity.binding;
                if (alarmNewOntBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The header is made visible before it is filled. With a null route, the id and
                // internet values are empty, and the icon statuses passed are null.
                HguInfo hguInfo = (HguInfo) alarmNewOntBinding2.hguInfo;
                ViewUtils.show(hguInfo);

                // Each column pairs a localized title from resources with a value taken from the
                // route. The check makes a null getString result fail at once.
                String string = alarmNewOntActivity.getString(R.string.os_number_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String str2 = "";
                String activityId;
                if (route == null || (activityId = route.getActivityId()) == null) {
                    activityId = "";
                }
                hguInfo.setIdAndOsNumber(string, activityId);

                String string2 = alarmNewOntActivity.getString(R.string.internet_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                if (route != null) {
                    String speedInet = route.getSpeedInet();
                    if (speedInet != null) {
                        str2 = speedInet;
                    }
                }
                hguInfo.setColumn1(string2, str2);

                String string3 = alarmNewOntActivity.getString(R.string.tv_service_title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // The TV and VoIP columns pass an empty value and carry only an icon status. The
                // status is boxed so that null can stand for "no route".
                hguInfo.setColumn2(string3, "", route != null ? Integer.valueOf(route.getIptvIconStatus()) : null);

                String string4 = alarmNewOntActivity.getString(R.string.tv_voip_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                hguInfo.setColumn3(string4, "", route != null ? Integer.valueOf(route.getVoipIconStatus()) : null);

                return unit;
            case 2:
                onResource((Resource) obj);
                return unit;
            // Variant 2 and every higher variant go through onResource, which tells the checklist
            // and task cases apart by the same variant.
            default:
                onResource((Resource) obj);

                return unit;
        }
    }
}

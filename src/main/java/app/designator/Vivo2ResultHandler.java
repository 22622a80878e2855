/*
 * Result callbacks for Vivo2MainActivity, chosen by index. They refresh the screen, show the
 * signed-in user, show a message after a connectivity check, or react to the Resource states of
 * the GPON access request. Each branch returns Unit. Only the connectivity check leaves the
 * calling thread: it does its lookup on a new thread and posts the outcome back with
 * runOnUiThread.
 */
package app.designator;

import android.widget.Toast;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.AssociateHguResponse;
import br.com.fenvedor.magictool.data.entity.response.AssociateHguResponseData;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;

import kotlin.Unit;

import java.net.InetAddress;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;

import app.resource.Resource;

import kotlin.jvm.internal.Lambda;

public final class Vivo2ResultHandler extends Lambda implements Function1 {
    public final int index;
    public final Vivo2MainActivity owner;

    public Vivo2ResultHandler(Vivo2MainActivity activity, int index) {
        super(1);
        this.index = index;
        this.owner = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (index) {
            case 0:
                Boolean bool = (Boolean) obj;
                this.owner.refreshScreen();
                return unit;

            case 1:
                // The drawer header gets the full name, while userName stores getName.
                // refreshScreen runs after the name is stored.
                owner.getBinding().menuDrawer.tvUserName.setText(((KeyCloakUserModel) obj).fullName());
                Vivo2MainActivity user = owner;
                user.userName = ((KeyCloakUserModel) obj).getName();
                user.refreshScreen();
                return unit;

            case 2:
                String str = (String) obj;
                // A failed host lookup is treated as having no connection
                new Thread(() -> {
                    boolean flag = false;
                    try {
                        if (!InetAddress.getByName("google.com").equals("")) {
                            flag = true;
                        }
                    } catch (Exception ignore) {
                    }
                    final boolean connected = flag;
                    owner.runOnUiThread(() -> {
                        if (!connected) {
                            Toast.makeText(owner, "Sem conexão com a internet!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The message dialog's OK button uses a shared UnitAction, which does
                        // nothing beyond returning Unit.
                        AlertDialogHelper messageDialog = new AlertDialogHelper(owner, str, true, (CharSequence) null, 24);
                        messageDialog.setPositiveButtonRes(R.string.ok, UnitAction.unitAction3);
                        messageDialog.build().show();
                    });
                }).start();
                return unit;

            default:
                Resource resource = (Resource) obj;
                // The progress dialog is dismissed for every state, including in progress, where
                // it is shown again with a new message.
                this.owner.getDialogHelper().dismiss();
                int statusOrdinal = resource.status.ordinal();

                // 0: result received, 1: error, 2: in progress
                if (statusOrdinal == 0) {
                    // In the result case, no data gives the GPON error, and data with match false
                    // gives the inventory mismatch warning. Data whose response data is null, or
                    // whose match is true, shows the success dialog from lazyDialogHelper.
                    Object data = resource.data;
                    if (data == null) {
                        new AlertDialogHelper(owner, "Erro ao certificar acesso GPON", true, (CharSequence) null, 24).build().show();
                    } else {
                        AssociateHguResponseData responseData = ((AssociateHguResponse) data).getData();
                        if (responseData != null && !responseData.getMatch()) {
                            new AlertDialogHelper(owner, "Favor entrar em contato com time de suporte.\nIdentificado divergência entre inventário e alarme ONT.\n", true, (CharSequence) null, 24).build().show();
                        } else {
                            ((AnimatedAlertDialog) owner.lazyDialogHelper.getValue()).setMessage("Acesso GPON configurado com sucesso!");
                            ((AnimatedAlertDialog) owner.lazyDialogHelper.getValue()).showDialog();
                        }
                    }
                } else if (statusOrdinal != 1) {
                    if (statusOrdinal == 2) {
                        this.owner.getDialogHelper().setMessage("Configurando Acesso GPON");
                        this.owner.getDialogHelper().showDialog();
                    }
                } else {
                    // The error message from the Resource takes priority; the fixed retry text is
                    // used only when that message is null.
                    String message = resource.message;
                    if (message == null) {
                        message = "Erro ao tentar certificar os parâmetros OMCI. Favor tentar em 30 segundos.";
                    }

                    new AlertDialogHelper(owner, message, true, (CharSequence) null, 24).build().show();
                }
                return unit;
        }
    }
}

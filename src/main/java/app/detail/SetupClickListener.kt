/*
 * Handles clicks for the ONT setup screen, with one shared listener class whose index picks the
 * action. Each branch reads or changes state held on OntConfigActivity: cancelRequested, status,
 * waitingForAirplaneMode, progressDialog and the view binding. Several branches check the system
 * airplane-mode setting before letting the flow go on. The validation branch (1) builds the
 * ethernet sheet and rewires the finish panel's primary button to index 3. That button then calls
 * sendConfig, so validation must run before the configuration is sent.
 */
package app.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import app.auth.AppConfig
import app.ui.binding.EthernetConfigBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.view.ViewUtils
import app.detail.CopyTextListener as EthernetFieldClickListener
import app.detail.SheetActionListener as DialogClickListener
import br.com.fenvedor.magictool.data.entity.request.Status

/**
 * The index is fixed when the listener is created, so each view needs its own instance with the
 * index of the action it triggers.
 */
class SetupClickListener(
    private val activity: OntConfigActivity,
    val index: Int
) : View.OnClickListener {
    /**
     * Every branch works on the activity passed in, and none of them uses the clicked view v.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> { // Cancel the setup; airplane mode must be off first
                // Settings.Global.getInt returns the default 0 when the setting is missing, so any
                // non-zero value means airplane mode is on.
                if (Settings.Global.getInt(
                        activity.applicationContext.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON, 0
                    ) != 0
                )  {
                    // In airplane mode the cancellation is recorded and the waiting flag is
                    // cleared, but updateStatus is not called from this branch; the user only gets
                    // the message dialog.
                    activity.waitingForAirplaneMode = false
                    activity.cancelRequested = true
                    activity.status = Status.CANCELLED
                    activity.binding.loading.setTitle("Cancelando a configuração ONT")
                    activity.progressDialog = activity.showMessageDialog("É necessário desabilitar Modo Avião para cancelar")
                } else {
                    // With airplane mode off, the CANCELLED status is pushed to the view model at
                    // once.
                    activity.cancelRequested = true
                    activity.status = Status.CANCELLED
                    activity.viewModel.updateStatus(activity.status)
                }
            }

            1 -> { // Validate the form and prepare the configuration start
                // The keyboard is hidden first, so it does not cover the error dialogs or the
                // sheet that may follow.
                activity.binding.edtSlid.let { inputTxt ->
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(inputTxt.windowToken, 0);
                }
                // The checks run in order: model, then SLID, then password. Only the first one
                // that fails shows an error, and the flow stops there.
                if (activity.b2bModel == null)
                    activity.showErrorDialog("Selecione um fabricante e o modelo.")
                else {
                    // Only a minimum length is checked, with no upper limit. For example, a
                    // 9-character SLID is rejected, while 10 or 12 characters pass.
                    if (activity.binding.edtSlid.text.isNullOrEmpty() || activity.binding.edtSlid.text.length < 10)
                        activity.showErrorDialog("Preencha o SLID com 10 caracteres.")
                    else {
                        // A password is required only when the selected model's input_pwd is true.
                        // The early return skips the panel setup below.
                        if (activity.b2bModel?.input_pwd == true) {
                            if(activity.binding.edtPsw.text.isNullOrEmpty()) {
                                activity.showErrorDialog("Preencha a senha.")
                                return
                            }
                        }
                        // The ethernet sheet is skipped for the FUST_GPON source. The finish panel
                        // below is prepared in both cases.
                        if (activity.createConfigSource() != AppConfig.FUST_GPON) {
                            // Show the ethernet data of the selected model
                            val dialog = BottomSheetDialog(activity)
                            // Because the sheet is not cancelable, back presses and outside
                            // touches do not dismiss it. It is left only through its own button
                            // listeners.
                            dialog.setCancelable(false)
                            val dialogBinding = EthernetConfigBinding.inflate(LayoutInflater.from(activity))
                            dialogBinding.btnClose.setOnClickListener(DialogClickListener(dialog, activity, 1))
                            dialogBinding.txtIp.text = activity.b2bModel?.ip_mobile
                            dialogBinding.txtSubnet.text = activity.b2bModel?.subnet
                            dialogBinding.txtDns.text = activity.b2bModel?.dns
                            dialogBinding.txtGateway.text = activity.b2bModel?.gateway
                            // The indices 0 to 3 follow the field order ip, subnet, dns and
                            // gateway. Changing the order would mismatch the listener and its
                            // field.
                            dialogBinding.ipContainer.setOnClickListener(EthernetFieldClickListener(activity, dialogBinding, 0))
                            dialogBinding.subnetContainer.setOnClickListener(EthernetFieldClickListener(activity, dialogBinding, 1))
                            dialogBinding.dnsContainer.setOnClickListener(EthernetFieldClickListener(activity, dialogBinding, 2))
                            dialogBinding.gatewayContainer.setOnClickListener(EthernetFieldClickListener(activity, dialogBinding, 3))
                            // This button reuses this class with index 5, which opens the system
                            // airplane-mode settings.
                            dialogBinding.btnAirplaneMode.setOnClickListener(SetupClickListener(activity, 5))
                            dialog.setContentView(dialogBinding.root)
                            dialog.show()
                        }
                        // The finish content becomes visible with the retry button hidden, so only
                        // the start action is offered.
                        ViewUtils.show(activity.binding.finishContent)
                        ViewUtils.hide(activity.binding.finishPanel.btnRetry)

                        with(activity.binding) {
                            finishPanel.btnFinish.text = "Iniciar Configuração"
                            finishPanel.tvLoadingMsg.text = "Configuração ONT"
                            finishPanel.ltAnimation.visibility = View.INVISIBLE
                            // After validation, the next tap on the primary button goes to index 3
                            // and sends the configuration.
                            finishPanel.primaryButton.setOnClickListener(
                                SetupClickListener(
                                    activity,
                                    index = 3
                                )
                            )
                        }
                    }
                }
            }

            2 -> {
                // The finish content is hidden, and the activity's current status is pushed to the
                // view model again.
                ViewUtils.hide(activity.binding.finishContent)
                activity.viewModel.updateStatus(activity.status)
            }

            3 -> {
                activity.sendConfig()
            }

            4 -> {
                try {
                    // Opening settings tries the airplane-mode screen first, then the wireless
                    // settings screen if no activity handles the first. If both are missing, a
                    // short toast is shown. FLAG_ACTIVITY_NEW_TASK starts each screen as a
                    // separate task.
                    val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            activity,
                            "Error ao abrir configurações",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }

            5 -> {
                try {
                    // This branch takes the same path as index 4: airplane-mode settings, then
                    // wireless settings, then a toast.
                    val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            activity,
                            "Error ao abrir configurações",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }

            6 -> {
                // The waiting flag is cleared before sending, so nothing still waits on airplane
                // mode once the configuration is under way.
                activity.waitingForAirplaneMode = false
                ViewUtils.hide(activity.binding.finishContent)
                activity.sendConfig()
            }
            7 -> {
                // While airplane mode is on, the dialog is shown and waitingForAirplaneMode is set
                // to true, and the status is not updated. Once it is off, the current status is
                // pushed.
                if (Settings.Global.getInt(
                        activity.applicationContext.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON, 0
                    ) != 0
                )  {
                    activity.progressDialog = activity.showMessageDialog("É necessário desabilitar Modo Avião para continuar.")
                    activity.waitingForAirplaneMode = true
                } else {
                    activity.viewModel.updateStatus(activity.status)
                }
                return
            }
            8 -> {
                // The status is pushed again with no airplane-mode check.
                activity.viewModel.updateStatus(activity.status)
            }
            9 -> {
                // This branch does the same steps as index 6: clear the flag, hide the finish
                // content, send the configuration.
                activity.waitingForAirplaneMode = false
                ViewUtils.hide(activity.binding.finishContent)
                activity.sendConfig()
            }
            else -> {
                // Any index not listed above gets the same airplane-mode gate as index 7.
                if (Settings.Global.getInt(
                        activity.applicationContext.contentResolver,
                        Settings.Global.AIRPLANE_MODE_ON, 0
                    ) != 0
                )  {
                    activity.progressDialog = activity.showMessageDialog("É necessário desabilitar Modo Avião para continuar.")
                    activity.waitingForAirplaneMode = true
                } else {
                    activity.viewModel.updateStatus(activity.status)
                }
                return
            }
        }
    }

}

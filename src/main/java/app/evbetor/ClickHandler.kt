package app.evbetor

import android.app.AlertDialog
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.cisco.terminal.TerminalScriptRunner as CiscoTerminalScriptRunner
import app.coverage.HostClickListener
import app.devices.HostAdapter
import app.fetch.CertificationModel2
import app.fetch.CheckServicesAdapter
import app.gallery.MultiTypeAdapter
import app.heartbeat.NavigationHelper
import app.loading.AlertDialogHelper
import app.loading.AnimatedAlertDialog
import app.order.ServiceState2
import app.provisioning.CertCancelAction
import app.provisioning.TerminalScriptRunner
import app.ui.ServiceModel2
import app.ui.binding.DashboardBinding
import app.ui.binding.MenuBinding
import app.ui.binding.MenuDrawerBinding
import app.ui.binding.RouterTerminalBinding
import extensions.hide
import app.view.show
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.CheckServices
import br.com.fenvedor.magictool.data.entity.response.Host
import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult
import br.com.fenvedor.magictool.data.entity.response.NewsletterModel
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult
import br.com.fenvedor.magictool.data.entity.response.TypeOptions
import br.com.fenvedor.magictool.data.model.CertificationModel
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity
import br.com.fenvedor.magictool.features.vivo2.serialInput
import com.google.gson.Gson
import terminal.TerminalScriptRunner as TerminalScriptRunnerV2

/**
 * Shared click listener; [kind] selects the action, [owner] and [payload] carry its captured values.
 */
class ClickHandler(val owner: Any?, val kind: Int, val payload: Any?) : View.OnClickListener {
    /**
     * Each kind casts owner, payload and, for kind 4, the clicked view to fixed types. A listener
     * built with a mismatched pair throws ClassCastException on its first click, not at
     * construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 ->        {
                // The arrow sits at 0 degrees when the submenu is collapsed and 90 when it is
                // expanded, so the rotation and the visibility must change together.
                val submenuParameter: LinearLayoutCompat = (owner as MenuDrawerBinding).submenuParameter
                val menu: MenuBinding = (payload as MenuBinding)
                if (submenuParameter.visibility == View.VISIBLE) {
                    menu.parameterArrow.rotation = 0f
                    submenuParameter.hide()
                } else {
                    menu.parameterArrow.rotation = 90f
                    submenuParameter.show()
                }
            }
            1 ->        {
                val item: CertificationModel = (payload as CertificationModel)
                (owner as MultiTypeAdapter).callback.invoke(item)
            }
            2 ->        {
                val item: NewsletterModel = (payload as NewsletterModel)
                (owner as MultiTypeAdapter).callback.invoke(item)
            }
            3 ->        {
                val item: ServiceModel2 = (payload as ServiceModel2)
                (owner as MultiTypeAdapter).callback.invoke(item)
            }
            4 ->        {
                val item: Host = (payload as Host)
                // This listener must be attached to the checkbox itself. isChecked already holds
                // the state after the click, so checked adds the MAC address and unchecked removes
                // it.
                val checkBox = (v as AppCompatCheckBox)
                val adapter = (owner as HostAdapter)
                if (checkBox.isChecked) {
                    (adapter.listener as HostClickListener).run {
                        activity.selectedDevices.add(item.macAddress)
                    }
                } else {
                    (adapter.listener as HostClickListener).run {
                        activity.selectedDevices.remove(item.macAddress)
                    }
                }
            }
            5 ->        {
                val result: OrderDetailConfigResult = (payload as OrderDetailConfigResult)
                (owner as OrderDetailFragment).also { fragment ->
                    NavigationHelper.startLogActivity(
                            fragment.requireContext(),
                            (result.description ?: "Log"),
                            result.result?.completeLogs
                    )
                }
            }
            6 ->        {
                val result: NetworkCommandResult = (payload as NetworkCommandResult)
                (owner as OrderDetailFragment).also { fragment ->
                    NavigationHelper.startLogActivity(
                            fragment.requireContext(),
                            (result.procedureDescription ?: "Log"),
                            result.log
                    )
                }
            }
            7 ->        {
                // The adapter callback runs first, then the item's own onClick; both fire on every
                // click.
                val item: CertificationModel2 = (payload as CertificationModel2)
                (owner as MultiTypeAdapter).callback.invoke(item)
                item.onClick.invoke()
            }
            8 ->        {
                val item = (payload as CheckServices)
                (owner as CheckServicesAdapter).onItemClick.invoke(item)
            }
            9 ->        {
                val viewModel = owner as TerminalScriptRunner
                val option = payload as TypeOptions
                // The options dialog is closed and cleared before branching, so it closes for any
                // exec value, including one that matches neither branch and does nothing else.
                viewModel.optionsDialog?.dismiss()
                viewModel.optionsDialog = null
                when (option.exec) {
                    "@script" ->        {
                        // The flag is raised before sending, so it is already true while the
                        // script runs; the other branch lowers it after the start callback.
                        viewModel.isInProgress = true
                        viewModel.sendLoginData(viewModel.currentCmd?.script)
                    }
                    "@script_to_cert" ->        {
                        viewModel.onStartSystemDone?.invoke()
                        viewModel.isInProgress = false
                    }
                }
            }
            10 ->        {
                // Gson serialises the whole list, so the log screen shows the config as JSON.
                val config = payload as List<*>
                (owner as CertTerminalActivity).also {
                    NavigationHelper.startLogActivity(
                            it,
                            "Config log",
                            Gson().toJson(config)
                    )
                }
            }
            11 ->        {
                val text = payload as String?
                (owner as CertTerminalActivity).also {
                    // A null text yields "null" in the question, because the template prints the
                    // null result of the safe call.
                    AlertDialogHelper(
                            it,
                            "Tem certeza que gostaria de pular a ${text?.uppercase()}?",
                            false
                    ).apply {
                        setPositiveButtonRes(R.string.yes, CertCancelAction(it, 1))
                        setNegativeButtonRes(R.string.no, CertCancelAction(it, 2))
                    }.build().show()
                    // show() does not wait for an answer, so the next content is hidden as soon as
                    // the question appears, whichever button is pressed later.
                    it.binding.nextLayout.nextContent.hide()
                }
            }
            12 ->        {
                // Same flow as kind 9, but the finishing option is "@script_by_fmw" and input goes
                // through sendInput.
                val viewModel = owner as CiscoTerminalScriptRunner
                val option = payload as TypeOptions
                viewModel.optionsDialog?.dismiss()
                viewModel.optionsDialog = null
                when (option.exec) {
                    "@script" ->        {
                        viewModel.isCommandRunning = true
                        viewModel.sendInput(viewModel.currentCmd?.script)
                    }
                    "@script_by_fmw" ->        {
                        viewModel.onStartSystemFinished?.invoke()
                        viewModel.isCommandRunning = false
                    }
                }
            }
            13 ->        {
                // Same flow as kind 12, sending through sendCommands.
                val viewModel = owner as TerminalScriptRunnerV2
                val option = payload as TypeOptions
                viewModel.optionsDialog?.dismiss()
                viewModel.optionsDialog = null
                when (option.exec) {
                    "@script" ->        {
                        viewModel.isCommandRunning = true
                        viewModel.sendCommands(viewModel.currentCmd?.script)
                    }
                    "@script_by_fmw" ->        {
                        viewModel.onStartSystemFinished?.invoke()
                        viewModel.isCommandRunning = false
                    }
                }
            }
            14 ->        {
                val dashboard = payload as DashboardBinding
                (owner as Vivo2MainActivity).also {
                    // Visibility is captured before toggling, so the arrow turns 180 to 0 when
                    // collapsing and 0 to 180 when expanding.
                    val isVisible = dashboard.statusHistoryContent.isVisible
                    val rlButtonContent = dashboard.rlButtonContent
                    val rotate = RotateAnimation(
                            if (isVisible) 180f else 0f,
                            if (isVisible) 0f else 180f,
                            Animation.RELATIVE_TO_SELF,
                            .5f,
                            Animation.RELATIVE_TO_SELF,
                            .5f
                    )
                    rotate.duration = 500
                    rotate.interpolator = LinearInterpolator()
                    // fillAfter keeps the arrow at its final angle after the 500 ms turn; without
                    // it the icon snaps back to its start.
                    rotate.fillAfter = true

                    it.binding.firstStatus.arrow.startAnimation(rotate)

                    // Starting an animation does not change visibility, so this still matches
                    // isVisible above.
                    if (dashboard.statusHistoryContent.isVisible) {
                        dashboard.statusHistoryContent.hide()
                        rlButtonContent.hide()
                    } else {
                        dashboard.statusHistoryContent.show()
                        rlButtonContent.show()
                    }
                }
            }
            15 ->        {
                val alertDialog = payload as AlertDialog
                (owner as Vivo2MainActivity).also {
                    it.dialogHelper.setMessage(
                            "Associação da ONT em andamento!!"
                    )
                    it.dialogHelper.showDialog()

                    // toString on a null binding or null text gives the string "null", which is
                    // then passed to load.
                    it.routerViewModel.load(
                            it.dialogBinding?.serialInput?.text.toString()
                    )
                }
                // The input dialog closes only after the serial was read and the load started.
                alertDialog.dismiss()
                ServiceState2.upgradeEnabled = true
            }
            16 ->        {
                val target = owner as View
                val completion = payload as (() -> Unit)
                (target.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                    .vibrate(100L)
                // The completion runs after a 100 ms vibration.
                completion.invoke()
            }
            17 ->        {
                val handler = owner as (() -> Unit)?
                val dialog = payload as AnimatedAlertDialog
                // The handler may be null; the dialog is dismissed in either case, after the
                // handler.
                handler?.invoke()
                dialog.dialog.dismiss()
            }
            else ->        {
                // Every kind not matched above, including negatives, lands here and expects an
                // AlertDialogHelper payload.
                val handler = owner as (() -> Unit)?
                val dialog = payload as AlertDialogHelper
                handler?.invoke()
                dialog.dialog.dismiss()
            }
        }
    }
}

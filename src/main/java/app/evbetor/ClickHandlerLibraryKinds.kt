package app.evbetor

import android.view.View
import br.com.fenvedor.magictool.data.entity.response.TypeOptions
import terminal.TerminalScriptRunner as TerminalScriptRunnerV2

/**
 * Kind 13 of ClickHandler, kept as it stood: the option button of a script runner
 * (terminal.TerminalScriptRunner) that no file has and that no screen builds this kind for (the
 * Fiberhome runner takes kind 9, the Cisco runner kind 12), so no screen needs it. This file is not
 * built.
 */
internal class ClickHandlerLibraryKinds(val owner: Any?, val payload: Any?) {
    fun kind13(v: View?) {
        when (13) {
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
        }
    }
}

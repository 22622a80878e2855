package br.com.fenvedor.magictool.features.terminal.v2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.DialogBinding
import app.ui.binding.ItemViewBinding
import app.ui.binding.MultiStateBinding
import app.ui.binding.RouterTerminalBinding
import app.ui.binding.StateBinding

// The terminal layout's views (activity_terminal_v2, RouterTerminalBinding.inflateTerminal) typed,
// under the names the terminal screens read them by.

/** iv_back, the button that applies the session's results. */
val RouterTerminalBinding.apply: View get() = applyOrBack

/** iv_connect, which opens the model choice. */
val RouterTerminalBinding.models: View get() = modelsOrConnect

/** iv_connect again, as the USB connection state icon. */
val RouterTerminalBinding.connectionIcon: View get() = modelsOrConnect

/** iv_log, which opens the session log. */
val RouterTerminalBinding.ivLog: View get() = vendorOrLog

/** terminal_complete_include: the panel shown when the script ends. */
val RouterTerminalBinding.fieldsBinding: DialogBinding get() = fieldsOrComplete as DialogBinding

/** terminal_include: the console (secondView scrolls, thirdView holds the text). */
val RouterTerminalBinding.swtFieldsBinding: ItemViewBinding get() = swtFieldsOrTerminal as ItemViewBinding

/** terminal_loading_include: the loading panel. */
val RouterTerminalBinding.modelsLayout: StateBinding get() = modelsLayoutOrLoading as StateBinding

/** terminal_step_include: the step list. */
val RouterTerminalBinding.vendorLayout: MultiStateBinding get() = vendorLayoutOrStep as MultiStateBinding

/** The loading panel's title. */
val StateBinding.slotC: AppCompatTextView get() = thirdView as AppCompatTextView

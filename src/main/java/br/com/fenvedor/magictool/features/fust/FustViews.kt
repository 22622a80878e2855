package br.com.fenvedor.magictool.features.fust

import android.view.View
import app.auth.AppConfig
import app.ui.binding.MultiStateBinding

// The views of the client-id layout under the names the FUST screen reads them by.
val MultiStateBinding.clientIdInput get() = extraView
val MultiStateBinding.header get() = slotD
val MultiStateBinding.cbLight get() = slotH

/** The value handed to FustMainActivity as "type_args", read back by AppConfig.fromString. */
val AppConfig.argType get() = product

/** The FUST screens' click actions are R8 actions whose result is ignored. */
fun View.setSafeClickListener(action: Function0<*>) = setOnClickListener { action.invoke() }

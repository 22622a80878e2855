package br.com.fenvedor.magictool.features.aldenix.ui

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ScreenBinding
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton

// The certification-sent screen's views (activity_ip_light_send_certification) under the names that
// screen reads them by, in the order it hands them to the binding.
val ScreenBinding.btnBack get() = viewB as MaterialButton
val ScreenBinding.btnCopy get() = viewK as MaterialButton
val ScreenBinding.toolbar get() = viewO as HeaderSmall
val ScreenBinding.tvProtocolId get() = viewD as AppCompatTextView
val ScreenBinding.tvTime get() = viewF as AppCompatTextView

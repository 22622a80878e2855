package br.com.fenvedor.magictool.features.terminal.v1.setup

import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView

// The views of the vendor/model picker (activity_router, layout 5) under the names its screen reads.
val MultiStateBinding.toolbar get() = slotD as HeaderSmall
val MultiStateBinding.btnApply get() = slotC as MaterialButton
val MultiStateBinding.ddbModels get() = slotG as MaterialAutoCompleteTextView
val MultiStateBinding.ddbVendor get() = slotH as MaterialAutoCompleteTextView

package br.com.fenvedor.magictool.features.soldedex.ui.parameters

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.widget.HeaderSmall

// The client-equipment fields (activity_ip_internet_client_equip) under the names that screen reads them by,
// in the order it hands them to the binding.
val MultiStateBinding.hostname get() = slotF as AppCompatTextView
val MultiStateBinding.login get() = slotC as AppCompatTextView
val MultiStateBinding.modelo get() = slotG as AppCompatTextView
val MultiStateBinding.tipoConfig get() = slotH as AppCompatTextView
val MultiStateBinding.tipoRouter get() = slotE as AppCompatTextView
val MultiStateBinding.toolbar get() = slotD as HeaderSmall
val MultiStateBinding.vendor get() = extraView as AppCompatTextView

package br.com.fenvedor.magictool.features.erb

import app.ui.binding.MultiStateBinding

// The views of the client-id layout under the names the ERB screen reads them by.
val MultiStateBinding.clientIdInput get() = extraView
val MultiStateBinding.header get() = slotD
val MultiStateBinding.cbLight get() = slotH

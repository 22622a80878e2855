package br.com.fenvedor.magictool.features.swt

import app.ui.binding.MultiStateBinding

// The views of the client-id layout under the names the SWT screen reads them by.
val MultiStateBinding.etOrderId get() = extraView
val MultiStateBinding.header get() = slotD
val MultiStateBinding.cbLight get() = slotH

package br.com.fenvedor.magictool.features.lp

import android.widget.EditText
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.widget.HeaderSmall

// The views of the client-id layout under the names the LP screen reads them by.
val MultiStateBinding.edtIdClient get() = extraView as EditText
val MultiStateBinding.toolbar get() = slotD as HeaderSmall

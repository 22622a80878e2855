package br.com.fenvedor.magictool.features.evbetor.idvantive

import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.MultiStateBinding
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton

// The views of the client-id layout (activity_lp_router) under the names this screen reads them by.
val MultiStateBinding.btnConsult get() = slotG as MaterialButton
val MultiStateBinding.cbLight get() = slotH as CheckBox
val MultiStateBinding.edtIdClient get() = extraView as EditText
val MultiStateBinding.loading get() = slotE as Loading
val MultiStateBinding.toolbar get() = slotD as HeaderSmall
val MultiStateBinding.tvTitle get() = slotF as AppCompatTextView

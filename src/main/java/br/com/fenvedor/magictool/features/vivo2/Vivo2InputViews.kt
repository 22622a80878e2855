package br.com.fenvedor.magictool.features.vivo2

import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.MultiLayoutBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.Loading
import br.com.fenvedor.magictool.widget.HeaderSmall

// The views of the vivo2_input_data layout under the names the input screen and its observers read
// them by, in the order Vivo2InputDataActivity hands them to the binding.
val MultiLayoutBinding.serialInput get() = firstChild as EditText
val MultiLayoutBinding.editText get() = firstChild
val MultiLayoutBinding.btnConsult get() = secondChild
val MultiLayoutBinding.configButton get() = thirdChild as CheckBox
val MultiLayoutBinding.llClientId get() = fourthChild
val MultiLayoutBinding.loading get() = fifthChild
val MultiLayoutBinding.titleText get() = tenthChild as HeaderSmall

/** The header's back button runs an R8 action whose result is ignored. */
fun HeaderSmall.setOnBackClickListener(action: Function0<*>) = setOnBackClickListener { action.invoke() }

/** The loading overlay's title, as the input screen's observer sets it. */
var Loading.title: String
    get() = findViewById<AppCompatTextView>(R.id.tv_title).text.toString()
    set(value) = setTitle(value)

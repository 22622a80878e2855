package br.com.fenvedor.magictool.features.lanbevan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui2.BaseActivity
import app.ui.binding.OrderBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton
import app.lanbevan.LanbevanDetailViewModel
import app.lanbevan.getOrderInProgress

/**
 * Subclasses change only where saveDesignator goes next, because onCreate and onPause are final.
 */
open class LanbevanActivity : BaseActivity() {

    lateinit var binding: OrderBinding
    /**
     * The unsynchronized lazy is enough because the view model is touched only from lifecycle
     * callbacks and listeners on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LanbevanDetailViewModel::class.java]
    }

    /**
     * Saves the typed designator so that onCreate can prefill it next time, then opens the next
     * screen.
     */
    open fun saveDesignator() {
        val pref = this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        val clientId: EditText = binding.secondView as EditText
        val designator = clientId.text.toString()
        // apply() writes to disk in the background, but a later getString in this process already
        // sees the new value.
        pref.edit().putString("last_designator", designator).apply()
        val intent = Intent(this, LanbevanMainActivity::class.java)
        startActivity(intent)
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_lanbevan, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnConsult = requireView<MaterialButton>(R.id.btn_consult)
        val edtIdClient = requireView<EditText>(R.id.edt_id_client)
        val llClientId = requireView<LinearLayoutCompat>(R.id.ll_client_id)
        val loading = requireView<Loading>(R.id.loading)
        val toolbar = requireView<HeaderSmall>(R.id.toolbar)
        val tvTitle = requireView<AppCompatTextView>(R.id.tv_title)
        binding = OrderBinding(
            view as ConstraintLayout,
            btnConsult,
            edtIdClient,
            llClientId,
            loading,
            toolbar,
            tvTitle
        )

        setContentView(binding.asConstraintLayout())

        (binding.secondView as EditText).filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        (binding.secondView as EditText).doAfterTextChanged { editable ->
            editable?.isEmpty()?.let { binding.contentView.isEnabled = it.not() }
        }

        // A String shows the loading overlay with that text, and a Boolean only shows or hides it.
        // Any other value is ignored.
        viewModel.statusLiveData.observe(this) {
            when (it) {
                is String -> {
                    binding.loading.updateVisibility(true)
                    binding.loading.updateText(it)
                }

                is Boolean -> {
                    binding.loading.updateVisibility(it)
                }

                else -> Unit
            }
        }

        viewModel.groupsLiveData.observe(this) {}
        viewModel.resultLiveData.observe(this) {}
        viewModel.errorLiveData.observe(this) {}
        viewModel.messageLiveData.observe(this) {}
        viewModel.dataLiveData.observe(this) {}

        (binding.toolbar as HeaderSmall).setOnBackClickListener { finish() }
        binding.contentView.setOnClickListener { saveDesignator() }


        (binding.secondView as TextView).also {
            // This runs after the AllCaps filter and the text watcher are attached. The restored
            // text is therefore uppercased, and the consult button is enabled only if the text is
            // non-empty.
            val pref = this.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
            // Falls back to an empty string when nothing has been saved yet.
            val designator = pref.getString("last_designator", "") ?: ""
            it.text = designator
        }

        viewModel.getOrderInProgress()
    }

    /**
     * Hides the keyboard when leaving the screen. Any view attached to this window supplies a
     * usable token.
     */
    final override fun onPause() {
        super.onPause()
        val btnConsult = binding.contentView as MaterialButton
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(btnConsult.windowToken, 0)
    }
}

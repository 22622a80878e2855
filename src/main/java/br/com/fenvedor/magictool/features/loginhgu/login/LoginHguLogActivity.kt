/*
 * Shows the log text passed in the launching intent's "arg_log" extra. It wires a header back
 * button, and a copy button whose handler receives this activity and the binding. The layout is
 * inflated and its views are found by id, and setContentView runs only once all of them are found.
 * If any view is missing, onCreate throws and names the missing id.
 */
package br.com.fenvedor.magictool.features.loginhgu.login

import app.cart.ActionClickListener as ActionCopyTextViewToClipboard
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton
import app.ui.binding.OrderBinding
import app.dispatch.BackClickListener as ActivityActionBack
import androidx.viewbinding.ViewBindings

class LoginHguLogActivity : BaseActivity() {

    /**
     * Assigned in onCreate once every required view is found.
     */
    lateinit var binding: OrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. setContentView attaches it later, and only after every view
        // is found.
        val view = layoutInflater.inflate(R.layout.activity_login_hgu_log, null, false)
        // Id of the view that is checked; reported if it is missing from the layout
        var missingId = R.id.bt_copy
        // Each id is stored before its search, so an early exit leaves missingId pointing at the
        // view that was not found.
        run lookup@{
            val btCopy = ViewBindings.findChildViewById<android.view.View>(view, R.id.bt_copy) as MaterialButton?
                ?: return@lookup
            missingId = R.id.cl_login
            val clLogin = ViewBindings.findChildViewById<android.view.View>(view, R.id.cl_login) as ScrollView?
                ?: return@lookup
            missingId = R.id.cl_steps
            val clSteps = ViewBindings.findChildViewById<android.view.View>(view, R.id.cl_steps) as RelativeLayout?
                ?: return@lookup
            missingId = R.id.header
            val header = ViewBindings.findChildViewById<android.view.View>(view, R.id.header) as HeaderSmall?
                ?: return@lookup
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<android.view.View>(view, R.id.loading) as Loading?
                ?: return@lookup
            missingId = R.id.tv_log
            val tvLog = ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_log) as AppCompatTextView?
                ?: return@lookup

            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            binding = OrderBinding(view as ConstraintLayout, btCopy, clLogin, clSteps, header, loading, tvLog)
            setContentView(binding.getRoot())

            with(binding) {
                // When there are no extras or no "arg_log" string, the text view keeps whatever
                // text the layout gives it.
                intent.extras?.getString("arg_log")?.let { log ->
                    (fourthView as AppCompatTextView).text = log
                }

                (fifthView as HeaderSmall).setOnBackClickListener(
                    ActivityActionBack(6, this@LoginHguLogActivity)
                )

                (firstView as MaterialButton).setOnClickListener(
                    ActionCopyTextViewToClipboard(this@LoginHguLogActivity, 27, binding)
                )
            }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}

/**
 * Private to this file. It wraps the given Function0 in a lambda that invokes it and passes that
 * lambda to setOnBackClickListener.
 */
private fun HeaderSmall.setOnBackClickListener(action: Function0<*>) = setOnBackClickListener { action.invoke() }

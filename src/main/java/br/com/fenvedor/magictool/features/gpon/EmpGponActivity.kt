/*
 * Lets the user pair a GPON serial: onCreate sets up a header whose back arrow finishes the
 * activity, then opens the serial input dialog at once. The dialog's text field and buttons are
 * driven by external watcher and click listeners. showLoadingDialog shows an animated, buttonless
 * dialog and, 1500 ms later, opens EmpGponLoadingActivity. loadingHandler and loadingDialog are
 * shared with onDestroy, which cancels that pending step and dismisses the dialog.
 */
package br.com.fenvedor.magictool.features.gpon

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.EditText

import androidx.appcompat.widget.LinearLayoutCompat

import app.ui2.BaseActivity
import com.journeyapps.barcodescanner.ScanContract
import app.loading.AnimatedAlertDialog
import app.ui.binding.DialogBinding
import app.ui.binding.FirmwareBinding
import app.cart.InputTextWatcher
import app.cart.ActionClickListener
import app.alert.EmpGponClickListener
import app.result.ActivityResultHandler
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall

class EmpGponActivity : BaseActivity() {


    private lateinit var binding: FirmwareBinding

    /**
     * Its queue is cleared in onDestroy, so the delayed navigation never runs after destruction.
     */
    private val loadingHandler = Handler()

    /**
     * Holds the latest loading dialog only so onDestroy can dismiss it; null when none is showing.
     */
    private var loadingDialog: AnimatedAlertDialog? = null

    @JvmField
    val resultLauncher =
        registerForActivityResult(ScanContract(), ActivityResultHandler(3, this))

    fun showLoadingDialog() {

        // Both buttons are hidden, so nothing in the dialog itself can close it; only the delayed
        // task or onDestroy does.
        val animatedAlertDialog = AnimatedAlertDialog(this, "Associando serial GPON", false).apply {
            hideNegativeButton()
            hidePositiveButton()
            setAnimation2(R.raw.loading)
        }

        animatedAlertDialog.show()
        animatedAlertDialog.showDialog()
        // Each call replaces the reference, so onDestroy dismisses only the most recent dialog.
        loadingDialog = animatedAlertDialog

        // The no-argument Handler uses the looper of the thread that created the activity. After
        // 1500 ms the loading screen is opened first, and only then is the dialog dismissed.
        loadingHandler.postDelayed({
            startActivity(Intent(this, EmpGponLoadingActivity::class.java))
            animatedAlertDialog.dismiss()
        }, 1500)
    }

    fun showGponInputDialog() {
        val alertCustomBinding = DialogBinding.inflateGponInput(LayoutInflater.from(this))

        val builder = AlertDialog.Builder(this)
        builder.setView(alertCustomBinding.asCardView())

        val dialog = builder.create()

        // A transparent background inset by 20 px on every side lets the card view show its own
        // shape with a margin from the window edge.
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val insetValue = 20
        val insetDrawable = InsetDrawable(backgroundColor, insetValue)

        // window may be null, in which case the default background stays.
        dialog.window?.setBackgroundDrawable(insetDrawable)

        with(alertCustomBinding) {
            (footerView as EditText).addTextChangedListener(InputTextWatcher(1, alertCustomBinding))

            primaryButton.setOnClickListener(EmpGponClickListener(this@EmpGponActivity, 0))

            secondaryButton.setOnClickListener(ActionClickListener(this@EmpGponActivity, 13, alertCustomBinding))
            contentLayout.setOnClickListener(EmpGponClickListener(this@EmpGponActivity, 1))
        }

        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_gpon, null, false)
        val header = ViewBindings.findChildViewById(view, R.id.header) as HeaderSmall?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header)
            )
        binding = FirmwareBinding(view as LinearLayoutCompat, header, 1)

        setContentView(binding.rootLayout)
        with(binding) {
            (firmwareText as HeaderSmall).setOnBackClickListener {
                finish()
            }
        }

        // Runs on every onCreate, so a recreated activity opens a new input dialog.
        showGponInputDialog()
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, including the delayed startActivity.
        loadingHandler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}

/*
 * Collects a GPON serial before pairing and shows details of the selected order. onCreate binds
 * the required views into a MenuBinding and limits the serial field to 12 upper-case characters.
 * It prefills that field and fills the HguInfo panel from the static selectedOrder. The two
 * buttons delegate to LoginGponClickListener. Scanner results come back through resultLauncher,
 * which writes the read code into the same field.
 */
package br.com.fenvedor.magictool.features.gpon

import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui2.BaseActivity
import app.ui.binding.MenuBinding
import app.alert.LoginGponClickListener
import androidx.viewbinding.ViewBindings
import app.view.show
import com.journeyapps.barcodescanner.ScanContract

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.HguInfo
import br.com.fenvedor.magictool.widget.Loading

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class LoginGponActivity : BaseActivity() {

    /**
     * The scan callback writes through this binding; it is set in onCreate, before any result can
     * arrive.
     */
    lateinit var binding: MenuBinding
    /**
     * A read code fills the serial field; a cancelled scan leaves it as it was.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ScanContract()) { result ->
        if (result?.contents != null) {
            (binding.menuParameters as AppCompatEditText).setText(result.contents)
        }
    }

    companion object {
        /**
         * Static holder for the order shown in HguInfo; when null, the id and internet columns get
         * empty strings and the icon statuses are null.
         */
        @JvmField
        var selectedOrder: OrderByUserModel? = null
    }

    /**
     * Covers the deprecated onBackPressed used by the header's back arrow.
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_login_gpon, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btContinue = requireChild(R.id.bt_continue) as MaterialButton
        val btScanner = requireChild(R.id.bt_scanner) as MaterialButton
        val clLogin = requireChild(R.id.cl_login) as LinearLayoutCompat
        val edtGpon = requireChild(R.id.edt_gpon) as AppCompatEditText
        val header = requireChild(R.id.header) as HeaderSmall
        val hguInfo = requireChild(R.id.hguInfo) as HguInfo
        val loading = requireChild(R.id.loading) as Loading
        val tilGpon = requireChild(R.id.til_gpon) as TextInputLayout
        // The argument order must match MenuBinding's constructor; the root must be a
        // ConstraintLayout.
        binding = MenuBinding(
            view as ConstraintLayout, btContinue, btScanner, clLogin, edtGpon, header, hguInfo, loading, tilGpon
        )
        setContentView(binding.getConstraintRoot())

        with(binding) {

            (menuParameters as AppCompatEditText).filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(12))
            // Set after the filters, so it passes through them too; it is 12 characters, so it is
            // kept whole.
            menuParameters.setText("MSTC393F4C92")

            (contentGroup as HeaderSmall).setOnBackClickListener {
                onBackPressed()
            }

            parameterArrow.setOnClickListener(LoginGponClickListener(this@LoginGponActivity, 0))

            menuPhoto.setOnClickListener(LoginGponClickListener(this@LoginGponActivity, 1))

            val layout = submenuBinding as HguInfo
            layout.show()


            // A missing order puts an empty id next to the OS-number title.
            layout.setIdAndOsNumber(
                getString(R.string.os_number_title),
                /* idStr= */ selectedOrder?.activityId ?: ""
            )
            layout.setColumn1(getString(R.string.internet_title), selectedOrder?.speedInet ?: "")

            // The icon status is passed as the named argument textAligment; it is null when no
            // order is selected.
            layout.setColumn2(
                getString(R.string.tv_service_title),
                textAligment = selectedOrder?.getIptvIconStatus()
            )

            layout.setColumn3(
                getString(R.string.tv_voip_title),
                textAligment = selectedOrder?.getVoipIconStatus()
            )
        }
    }
}

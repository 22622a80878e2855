/*
 * Shows the certification fragment inside one fragment container inflated from the layout. The
 * binding's firmwareText points at that same container. The fragment is added only on first
 * creation, and pressing back closes the whole screen.
 */
package br.com.fenvedor.magictool.features.certification

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import app.certification.CertificationFragment
import app.ui.binding.FirmwareBinding

class CertificationActivity : BaseActivity() {

    lateinit var binding: FirmwareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_certification, null, false)
            ?: throw NullPointerException("rootView")
        // The layout root must itself be a FragmentContainerView, or this cast throws
        // ClassCastException.
        val container = rootView as FragmentContainerView
        // Both view arguments are the root container, so binding.firmwareText below resolves to it
        // and its id hosts the fragment.
        binding = FirmwareBinding(container, container, 0)

        setContentView(container)

        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add((binding.firmwareText as FragmentContainerView).id, CertificationFragment(), "tag")
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Super pops the fragment's back-stack entry, and finish then closes the activity, so one
        // press leaves.
        finish()
    }
}

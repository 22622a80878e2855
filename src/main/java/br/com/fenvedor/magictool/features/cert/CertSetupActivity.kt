/*
 * Gathers the devices for a certification in the shared CertSession. onCreate may reset the
 * session, then shows its device list in a DeviceItemList. The add button opens the model choice
 * screen. Later the certify button opens CertResultActivity with this screen's incoming extras
 * when the session holds at least one device. The session outlives this activity, so devices added
 * elsewhere show up here the next time it is created.
 */
package br.com.fenvedor.magictool.features.cert

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui2.BaseActivity

import bindings.CertScreenBinding

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.widget.DeviceItemList
import br.com.fenvedor.magictool.widget.HeaderSmall

import com.google.android.material.button.MaterialButton

import session.CertSession

import androidx.viewbinding.ViewBindings

open class CertSetupActivity : BaseActivity() {

  lateinit var binding: CertScreenBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // getBoolean returns false for an absent key, so this is null only when there are no extras at
    // all. No extras clears the session; extras without "clear" keep it.
    val clear: Boolean? = intent.extras?.getBoolean("clear")

    if (clear == null || clear == true) {
      // The reset runs before the list is set up, so a cleared session shows an empty list.
      CertSession.trackingType = TrackingType.UNKNOW
      CertSession.devices.clear()
    }

    val view = layoutInflater.inflate(R.layout.activity_b2b_certification, null, false)
    val btnAdd: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.btn_add)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_add)}")
    val btnCert: MaterialButton = ViewBindings.findChildViewById(view, R.id.btn_cert)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_cert)}")
    val deviceList: DeviceItemList = ViewBindings.findChildViewById(view, R.id.device_list)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.device_list)}")
    val title: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.title)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
    val toolbar: HeaderSmall = ViewBindings.findChildViewById(view, R.id.toolbar)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
    binding = CertScreenBinding(view as ConstraintLayout, btnAdd, btnCert, deviceList, title, toolbar, 0)
    setContentView(binding.root())

    (binding.toolbar as HeaderSmall).setOnBackClickListener {
      finish()
    }
    (binding.content as DeviceItemList).setup(CertSession.devices)
    (binding.secondaryAction as AppCompatImageView).setOnClickListener {
      // An explicit intent with no extras or flags; the model choice screen receives nothing from
      // here.
      startActivity(Intent(this, CertModelSelectActivity::class.java))
    }

    // Runs after the reset, so a tracking type given in the extras replaces the UNKNOW set by
    // clearing.
    intent.extras?.getString("type_args")?.let {
      CertSession.trackingType = TrackingType.Companion.getType(it)
    }

    (binding.primaryAction as MaterialButton).setOnClickListener {
      // firstOrNull guards the click: with an empty device list nothing is started.
      CertSession.devices.firstOrNull()?.run {
        Intent(
          this@CertSetupActivity,
          CertResultActivity::class.java
        ).apply {
          // The extras of this screen's intent are copied whole, so type_args and router_args
          // reach the result screen under the same keys it reads.
          intent.extras?.run {
            putExtras(this)
          }
        }.also { startActivity(it) }
      }
    }
    // Checked only when the screen is created. With an empty list the button keeps the state the
    // layout gives it.
    if (CertSession.devices.isNotEmpty()) {
      (binding.primaryAction as MaterialButton).isEnabled = true
    }
  }

  companion object {
    /** The screens that open this one set no intent flags. */
    const val NO_FLAGS = 0

    /** Position of the first device in the session's list. */
    const val INITIAL_INDEX = 0
  }
}

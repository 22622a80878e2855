/*
 * Builds the device-model choice screen. It inflates the layout, looks up three required child
 * views and wraps them in a ModelScreenBinding that becomes the content view. It then fills two
 * SelectDeviceType selectors with fixed DeviceTypeDataModel lists: three entries with isServer
 * true and four vendor entries with isServer false. Each entry pairs a productCode with a display
 * hint. The toolbar's back action closes the screen.
 */
package br.com.fenvedor.magictool.features.cert

import android.os.Bundle

import androidx.appcompat.widget.LinearLayoutCompat

import app.ui2.BaseActivity

import app.ui.binding.ModelScreenBinding

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.model.DeviceTypeDataModel
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.SelectDeviceType

import androidx.viewbinding.ViewBindings

class CertModelSelectActivity : BaseActivity() {

  lateinit var binding: ModelScreenBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated with no parent; the root is attached by setContentView after the binding is built.
    val view = layoutInflater.inflate(R.layout.activity_cert_model, null, false)
    // Each required child is looked up by id. A missing one throws at once, naming the id's
    // resource, rather than leaving a null view in the binding.
    val routers: SelectDeviceType = ViewBindings.findChildViewById(view, R.id.routers)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.routers)}")
    val switches: SelectDeviceType = ViewBindings.findChildViewById(view, R.id.switches)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.switches)}")
    val toolbar: HeaderSmall = ViewBindings.findChildViewById(view, R.id.toolbar)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
    // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    binding = ModelScreenBinding(view as LinearLayoutCompat, routers, switches, toolbar, 0)
    setContentView(binding.root())

    (binding.modelSelector as SelectDeviceType).setDeviceTypes(
      this,
      listOf(
        DeviceTypeDataModel(
          productCode = "DM2104",
          isServer = true,
          hint = "DM2104G2-EDD"
        ), DeviceTypeDataModel(
          productCode = "DM4360",
          isServer = true,
          hint = "DM4360 4GT-4GX"
        ), DeviceTypeDataModel(
          productCode = "FBH",
          isServer = true,
          hint = "S4820-10T"
        )
      )
    )

    (binding.vendorSelector as SelectDeviceType).setDeviceTypes(
      this,
      listOf(
        DeviceTypeDataModel(
          productCode = "Cisco",
          isServer = false,
          hint = "CISCO"
        ), DeviceTypeDataModel(
          productCode = "HPE",
          isServer = false,
          hint = "HPE"
        ), DeviceTypeDataModel(
          productCode = "Datacom",
          isServer = false,
          hint = "Datacom"
        ), DeviceTypeDataModel(
          productCode = "Huawei",
          isServer = false,
          hint = "Huawei"
        )
      )
    )

    (binding.toolbar as HeaderSmall).setOnBackClickListener { finish() }
  }

  /**
   * createIntent builds an explicit intent with no extras or flags.
   */
  companion object {
    /** Opens the model choice of the certification. */
    @JvmStatic
    fun createIntent(context: android.content.Context): android.content.Intent =
      android.content.Intent(context, CertModelSelectActivity::class.java)
  }
}

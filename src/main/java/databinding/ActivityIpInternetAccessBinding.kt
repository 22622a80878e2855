package databinding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall

/** Views of activity_ip_internet_access (the Fenix ACESSO specification). */
class ActivityIpInternetAccessBinding(
    val root: ConstraintLayout,
    val toolbar: HeaderSmall,
    val fusion: AppCompatTextView,
    val tipoEqui: AppCompatTextView,
    val vendor: AppCompatTextView,
    val modelo: AppCompatTextView,
    val hostname: AppCompatTextView,
    val rack: AppCompatTextView,
    val slot: AppCompatTextView,
    val placaId: AppCompatTextView,
    val igGpon: AppCompatTextView,
    val ipGerencia: AppCompatTextView,
    val serialNumberOnt: AppCompatTextView,
    val custumerVlan: AppCompatTextView,
    val netVlan: AppCompatTextView,
    val slid: AppCompatTextView,
    val telArea: AppCompatTextView,
    val location: AppCompatTextView,
    val clli: AppCompatTextView,
    val locationType: AppCompatTextView,
    val cnl: AppCompatTextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityIpInternetAccessBinding {
            val root = inflater.inflate(R.layout.activity_ip_internet_access, null, false)
            fun <T : android.view.View> child(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ActivityIpInternetAccessBinding(
                root as ConstraintLayout,
                child(R.id.toolbar),
                child(R.id.fusion),
                child(R.id.tipo_equi),
                child(R.id.vendor),
                child(R.id.modelo),
                child(R.id.hostname),
                child(R.id.rack),
                child(R.id.slot),
                child(R.id.placa_id),
                child(R.id.ig_gpon),
                child(R.id.ip_gerencia),
                child(R.id.serial_number_ont),
                child(R.id.custumer_vlan),
                child(R.id.net_vlan),
                child(R.id.slid),
                child(R.id.tel_area),
                child(R.id.location),
                child(R.id.clli),
                child(R.id.location_type),
                child(R.id.cnl),
            )
        }
    }
}

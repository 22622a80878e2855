package br.com.fenvedor.magictool.features.topology

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityTopologyBinding
import br.com.fenvedor.magictool.data.entity.response.GetTopologyWifiResponseModel
import br.com.fenvedor.magictool.data.entity.response.Network24GHz
import br.com.fenvedor.magictool.data.entity.response.Network5GHz
import br.com.fenvedor.magictool.data.entity.response.Network5GHzBS

// The HGU's Wi-Fi networks under the names the topology screen reads them.

val GetTopologyWifiResponseModel.accessPoint24: Network24GHz? get() = network24GHz
val GetTopologyWifiResponseModel.accessPoint5: Network5GHz? get() = network5GHz
val GetTopologyWifiResponseModel.accessPoint5Bs: Network5GHzBS? get() = network5GHzBS

/** Roaming (802.11k/v) is on when the HGU reports it enabled. */
val Network24GHz.enable802dot11kv: Boolean get() = isRoamingOn(roaming)
val Network5GHz.enable802dot11kv: Boolean get() = isRoamingOn(roaming)
val Network5GHzBS.enable802dot11kv: Boolean get() = isRoamingOn(roaming)

private fun isRoamingOn(roaming: String?): Boolean = roaming.equals("enable", ignoreCase = true)

// The screen's views under the names the result dispatcher (app.dispatch.ResultDispatcher kind 18)
// reads them: the three networks' rows, the devices list and the certificates list.
val ActivityTopologyBinding.tvSsid24: AppCompatTextView get() = tv24Ssid
val ActivityTopologyBinding.tvPassword24: AppCompatTextView get() = tv24PasswordValue
val ActivityTopologyBinding.tvChannel24: AppCompatTextView get() = tv24ChannelValue
val ActivityTopologyBinding.tvSecurity24: AppCompatTextView get() = tv24SecurityValue
val ActivityTopologyBinding.tvRoaming24: AppCompatTextView get() = tv24RoamingValue
val ActivityTopologyBinding.tvSsid5: AppCompatTextView get() = tv5Ssid
val ActivityTopologyBinding.tvPassword5: AppCompatTextView get() = tv5PasswordValue
val ActivityTopologyBinding.tvChannel5: AppCompatTextView get() = tv5ChannelValue
val ActivityTopologyBinding.tvSecurity5: AppCompatTextView get() = tv5SecurityValue
val ActivityTopologyBinding.tvRoaming5: AppCompatTextView get() = tv5RoamingValue
val ActivityTopologyBinding.tvSsid5Bs: AppCompatTextView get() = tv5BsSsid
val ActivityTopologyBinding.tvPassword5Bs: AppCompatTextView get() = tv5BsPasswordValue
val ActivityTopologyBinding.tvChannel5Bs: AppCompatTextView get() = tv5BsChannelValue
val ActivityTopologyBinding.tvSecurity5Bs: AppCompatTextView get() = tv5BsSecurityValue
val ActivityTopologyBinding.tvRoaming5Bs: AppCompatTextView get() = tv5BsRoamingValue
val ActivityTopologyBinding.rvDevices: RecyclerView get() = root.findViewById(R.id.rv_devices)
val ActivityTopologyBinding.rvCertificates: RecyclerView get() = root.findViewById(R.id.rv_certificates)

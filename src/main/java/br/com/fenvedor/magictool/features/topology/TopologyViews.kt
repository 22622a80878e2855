package br.com.fenvedor.magictool.features.topology

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.databinding.ActivityTopologyBinding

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

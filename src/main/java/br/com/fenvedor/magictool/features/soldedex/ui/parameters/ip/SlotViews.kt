package br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SoldeDexBinding
import br.com.fenvedor.magictool.widget.HeaderSmall

// The LAN CPE screen shows the IPS layout (activity_ip_internet_ips); its fields under the names
// that screen reads them by.
val SoldeDexBinding.tvIpv4EndRede get() = ip4EndRede as AppCompatTextView
val SoldeDexBinding.tvIpv4BroadRede get() = ip4EndBroad
val SoldeDexBinding.tvIpv4PreRede get() = ip4PreRede as AppCompatTextView
val SoldeDexBinding.tvIpv4IntLanCpe get() = ip4EndIntLan
val SoldeDexBinding.tvIpv4PriEndRede get() = ip4PriEndCli as AppCompatTextView
val SoldeDexBinding.tvIpv4UltEndRede get() = ip4UlEndCli as AppCompatTextView
val SoldeDexBinding.tvIpv6EndRede get() = ip6EndRede as AppCompatTextView
val SoldeDexBinding.tvIpv6PreRede get() = ip6PreRede as AppCompatTextView
val SoldeDexBinding.tvIpv6IntLanCpe get() = ip6EndIntLan as AppCompatTextView
val SoldeDexBinding.tvIpv6PriEndRede get() = ip6PriEndCli as AppCompatTextView
val SoldeDexBinding.tvIpv6UltEndRede get() = ip6UlEndCli as AppCompatTextView

fun View.setOnBackClickListener(onBackClickListener: () -> Unit) =
    (this as HeaderSmall).setOnBackClickListener(onBackClickListener)

/** The loopback screen's binding, built with the argument names that screen passes. */
fun ConstraintHeaderBinding(root: ConstraintLayout, labelText: AppCompatTextView, valueText: AppCompatTextView, header: HeaderSmall) =
    app.ui.binding.ConstraintHeaderBinding(root, labelText, valueText, header)

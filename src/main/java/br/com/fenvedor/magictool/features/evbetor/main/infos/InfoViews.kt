package br.com.fenvedor.magictool.features.evbetor.main.infos

import android.widget.EditText
import app.ui.binding.EthernetConfigBinding
import app.ui.binding.MultiLayoutBinding

// The PRAPS form's fields (activity_lp_router_praps) under the names the PRAPS screen reads them by,
// in the order the screen hands them to the binding.
val MultiLayoutBinding.serialInput get() = firstChild
val MultiLayoutBinding.cancelButton get() = secondChild as EditText
val MultiLayoutBinding.configButton get() = thirdChild
val MultiLayoutBinding.scannerButton get() = fourthChild
val MultiLayoutBinding.modelDropdown get() = fifthChild
val MultiLayoutBinding.vendorDropdown get() = sixthChild
val MultiLayoutBinding.passwordInput get() = seventhChild
val MultiLayoutBinding.modelLayout get() = eighthChild
val MultiLayoutBinding.vendorLayout get() = ninthChild
val MultiLayoutBinding.titleText get() = tenthChild

// The principal-link form's fields (activity_lp_router_principal_link), in the order the principal-link
// screen hands them to the binding.
val EthernetConfigBinding.edtIdSmart get() = dnsAddressContent
val EthernetConfigBinding.edtIpLanCpe get() = dnsAddressLabel
val EthernetConfigBinding.edtIpLoopback get() = ipAddressContent
val EthernetConfigBinding.edtIpMaskLan get() = ipAddressLabel
val EthernetConfigBinding.edtIpWanCpe get() = dnsAddressText
val EthernetConfigBinding.edtIpWanPe get() = ipAddressText
val EthernetConfigBinding.edtLinkSpeed get() = continueButton
val EthernetConfigBinding.edtNetworkLanCpe get() = goConfigButton
val EthernetConfigBinding.edtPeBackup get() = gatewayView
val EthernetConfigBinding.edtPeInterface get() = gatewayContent
val EthernetConfigBinding.edtPePrincipal get() = gatewayLabel
val EthernetConfigBinding.edtRouterClient get() = maskView
val EthernetConfigBinding.edtTech get() = maskContent
val EthernetConfigBinding.edtWanMask get() = maskLabel
val EthernetConfigBinding.toolbar get() = titleView

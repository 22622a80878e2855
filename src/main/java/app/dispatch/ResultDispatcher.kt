/*
 * Runs one of many callback handlers through a single function object: the integer kind, fixed at
 * construction, picks the handler, and target is the screen, fragment, application or model that
 * handler acts on. Callers invoke it with one argument. invoke casts that argument to the type the
 * kind expects and either handles it inline or passes it on: Resource values go to onResult,
 * strings to onMessage and throwables to onFailure. onResult then branches again on the Resource
 * status ordinal: 0 leads to the data or success path, 1 to an error path and, in most kinds, 2 to
 * a loading state. The file-wide opt-in to KoinInternalApi covers the Koin container members that
 * kind 5 reads, such as instanceRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.dispatch

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvedor.magictool.CustomApplication
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.response.GetTopologyLanResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetTopologyWifiResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetVoipServiceResponseModel
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import br.com.fenvedor.magictool.data.entity.response.RemoteAction
import br.com.fenvedor.magictool.data.model.CertificationModel
import br.com.fenvedor.magictool.features.b2c.reenvio.ReenvioActivity
import br.com.fenvedor.magictool.features.fust.FustInputClientIdActivity
import br.com.fenvedor.magictool.features.housecertificationsummary.SolsaDexSummaryActivity
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationSetupActivity
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixLoadingActivity
import br.com.fenvedor.magictool.features.aldenix.ui.RunAldeNixConfigActivity
import br.com.fenvedor.magictool.features.lan.LanActivity
import br.com.fenvedor.magictool.features.pdf.PdfViewerActivity
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity
import br.com.fenvedor.magictool.features.topology.TopologyActivity
import br.com.fenvedor.magictool.features.voip.VoipActivity
import br.com.fenvedor.magictool.features.topology.*
import br.com.fenvedor.magictool.features.voip.*
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity
import br.com.fenvedor.magictool.widget.Loading
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton
import java.io.File
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import org.koin.core.registry.InstanceRegistry
/**
 * Star-projected adapter type, so header adapters and item adapters with different view-holder
 * types can sit in one array handed to MultiTypeListAdapter.
 */
private typealias ListAdapterBase = RecyclerView.Adapter<*>

/**
 * Callback shared by many screens and components: [kind] selects the handler
 * that runs and [target] is the object that handler works on.
 */
class ResultDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {

    // Reached from invoke for kinds 6, 10, 12, 14, 18 and 19. Kind 19 has no branch of its own and
    // lands in the else branch, which casts target to VoipActivity. Each branch casts target to
    // one specific activity, so a kind paired with a different target throws ClassCastException at
    // the first cast.
    fun onResult(result: app.resource.Resource<*>) {
        when (kind) {
            6 -> {
                // Branching uses the status enum's ordinal rather than its constants, so
                // reordering that enum changes which branch runs. For kind 6, ordinal 0 reads the
                // data, 1 shows an error, and every other ordinal, 2 included, does nothing.
                val ordinal = result.status.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ReenvioActivity.showError(target as ReenvioActivity, "Erro ao executar reenvio.")
                    }
                } else {
                    // A null data and a RemoteAction whose isPassed() is false both fall through
                    // to the failure message in the else branch.
                    val remoteAction = result.data as RemoteAction?
                    if (remoteAction != null && remoteAction.isPassed()) {
                        val activity = target as ReenvioActivity
                        // loadName holds a non-null String (an empty one when no target was given).
                        val message = "Carga " + activity.loadName.value + " realizada com sucesso!"
                        val dialog = app.loading.AnimatedAlertDialog(activity, message, false)
                        // Hiding the negative button leaves the positive "Voltar" button, wired to
                        // a ReenvioAction on the same activity. show() and showDialog() both run,
                        // in that order.
                        dialog.hideNegativeButton()
                        app.loading.AnimatedAlertDialog.setPositiveButtonOptional(dialog, "Voltar", app.coupon.ReenvioAction(activity, 3), 2)
                        dialog.show()
                        dialog.showDialog()
                    } else {
                        val activity = target as ReenvioActivity
                        // The failure text names the load as well, e.g. "Falha ao realizar a carga
                        // ABC!" for a loadName value of "ABC".
                        ReenvioActivity.showError(
                            activity,
                            "Falha ao realizar a carga " + activity.loadName.value + "!"
                        )
                    }
                }
                return
            }
            // Kind 10 targets SolsaDexSummaryActivity: ordinal 0 shows the protocol dialog, 1 an
            // error dialog and 2 the loading state.
            10 -> {
                val ordinal = result.status.ordinal
                // Ordinal 0 is handled completely inside this block: it either returns after
                // showing the dialog or throws, so the checks further down only ever see non-zero
                // ordinals.
                if (ordinal == 0) {
                    val activity = target as SolsaDexSummaryActivity
                    // Loading is hidden before the dialog is built, so the spinner is already gone
                    // even when a failed view lookup below throws.
                    activity.hideLoading()
                    // Built up front and passed, together with the dialog, to the OK button's
                    // ConfirmClickListener.
                    val closeAction = app.certification2.SummaryArgumentProvider(activity, 2)
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_certification_protocol, null, false)
                    // Id of the first view that could not be found, for the error message
                    var missingId = R.id.bt_copy
                    // Each lookup first stores the id about to be checked in missingId, so when a
                    // lookup returns null the exception names that id. For example, if bt_copy and
                    // bt_ok are found but protocol is not, missingId is R.id.protocol when the
                    // throw is reached.
                    val btCopy = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.bt_copy) as MaterialButton?
                    if (btCopy != null) {
                        missingId = R.id.bt_ok
                        val btOk = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.bt_ok) as MaterialButton?
                        if (btOk != null) {
                            missingId = R.id.protocol
                            val protocolView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.protocol) as AppCompatTextView?
                            if (protocolView != null) {
                                missingId = R.id.title
                                val titleView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.title) as AppCompatTextView?
                                if (titleView != null) {
                                    // The inflated root itself becomes the dialog content, so the
                                    // layout's root element must be a CardView or this cast throws
                                    // ClassCastException.
                                    val card = view as CardView
                                    val builder = AlertDialog.Builder(activity)
                                    builder.setView(card)
                                    val dialog = builder.create()
                                    val transparent = ColorDrawable(Color.TRANSPARENT)
                                    // Wraps a transparent color in a 20-pixel inset on every side,
                                    // so the window's own background disappears and the card keeps
                                    // a clear margin from the window edges.
                                    val background = InsetDrawable(transparent, 20)
                                    val window = dialog.window
                                    // window is a nullable platform property; when it is null the
                                    // dialog keeps its default background.
                                    if (window != null) {
                                        window.setBackgroundDrawable(background)
                                    }
                                    // The same protocol string is shown in the text view and
                                    // handed to the copy button's ActionClickListener, so both use
                                    // the value read here.
                                    val protocol = activity.protocol
                                    protocolView.setText(protocol)
                                    titleView.setText("An\u00e1lise Wi-Fi enviada com sucesso.")
                                    btOk.setOnClickListener(app.cert.flow.ConfirmClickListener(closeAction, dialog, 2))
                                    btCopy.setOnClickListener(app.cart.ActionClickListener(activity, 17, protocol))
                                    dialog.show()
                                    // Returning here skips the throw below. Execution only reaches
                                    // the throw when one of the four lookups came back null.
                                    return
                                }
                            }
                        }
                    }
                    // getResourceName gives the full "package:id/name" form, so the message ends
                    // in ":id/title" when only the title view is missing.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                // Reached only for non-zero ordinals: 1 shows an error dialog, 2 shows loading,
                // and any other value leaves the screen as it is.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        app.ui2.BaseActivity.showLoading(target as SolsaDexSummaryActivity)
                    }
                } else {
                    val activity = target as SolsaDexSummaryActivity
                    // hideLoading runs before the error dialog is built, matching the order used
                    // on the success path.
                    activity.hideLoading()
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                    builder.setTitle(R.string.app_name)
                    builder.setMessage(R.string.certification_sent_error)
                    builder.setPositiveButton(R.string.ok, app.solsadex.DismissDialogListener(5))
                    builder.create().show()
                }
                return
            }
            12 -> {
                // Kind 12: ordinal 0 sets RESULT_OK and finishes, 1 offers to resend or cancel, 2
                // shows loading with a message, and any other ordinal does nothing.
                val ordinal = result.status.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val activity = target as AldeNixLoadingActivity
                            val message = activity.getString(R.string.sending_certification)
                            // Uses the activity's own showLoading, which takes a text, unlike the
                            // BaseActivity.showLoading calls in the other kinds.
                            activity.showLoading(message)
                        }
                    } else {
                        val activity = target as AldeNixLoadingActivity
                        val message = activity.getString(R.string.send_certification_error)
                        val dialog = app.loading.AlertDialogHelper(activity, message, true, null, 24)
                        // The resend and cancel buttons both use LoadingAction on this activity,
                        // distinguished only by the codes 5 and 6.
                        dialog.setPositiveButtonRes(R.string.resend_certification_question, app.aldenix.LoadingAction(activity, 5))
                        dialog.setNegativeButtonRes(R.string.cancel, app.aldenix.LoadingAction(activity, 6))
                        dialog.build().show()
                    }
                } else {
                    val activity = target as AldeNixLoadingActivity
                    // setResult has to run before finish, because the result the caller receives
                    // is the one set before the activity finishes.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                return
            }
            14 -> {
                val ordinal = result.status.ordinal
                // Kind 14: ordinal 2 calls BaseActivity.showLoading, and ordinal 1 shows a
                // LoadingHelper attached to the binding's root view. Neither path shows a dialog.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            app.ui2.BaseActivity.showLoading(target as LanActivity)
                        }
                    } else {
                        app.loading.LoadingHelper.of((target as LanActivity).binding.root).show()
                    }
                } else {
                    val activity = target as LanActivity
                    activity.hideLoading()
                    // A null model leaves the screen as it was, apart from the loading state
                    // already hidden above.
                    val lan = result.data as GetTopologyLanResponseModel?
                    if (lan != null) {
                        val statusLan = activity.binding.statusLan
                        // getStatusLanColor yields a color resource id. ContextCompat.getColor
                        // resolves it to an ARGB value from the activity's resources before it is
                        // set as the statusLan view's background.
                        val statusLanColor = lan.getStatusLanColor()
                        statusLan.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, statusLanColor))

                        val ivCardLine1 = activity.binding.ivCardLine1
                        val dhcpImage = lan.getDHCPImage()
                        // All seven card icons follow one pattern: an ImageRequest, with the
                        // model's image as data and the icon view as target, is enqueued on Coil's
                        // singleton loader. Loading is asynchronous, so the icons appear after
                        // this method has returned.
                        val loader1 = coil.Coil.imageLoader(ivCardLine1.context)
                        val request1 = coil.request.ImageRequest.Builder(ivCardLine1.context)
                        request1.data(dhcpImage)
                        loader1.enqueue(request1.target(ivCardLine1).build())

                        val ivCardLine2 = activity.binding.ivCardLine2
                        val dnsConfigImage = lan.getDnsConfigImage()
                        val loader2 = coil.Coil.imageLoader(ivCardLine2.context)
                        val request2 = coil.request.ImageRequest.Builder(ivCardLine2.context)
                        request2.data(dnsConfigImage)
                        loader2.enqueue(request2.target(ivCardLine2).build())

                        val ivCardLine3 = activity.binding.ivCardLine3
                        val dnsTestImage = lan.getDnsTestImage()
                        val loader3 = coil.Coil.imageLoader(ivCardLine3.context)
                        val request3 = coil.request.ImageRequest.Builder(ivCardLine3.context)
                        request3.data(dnsTestImage)
                        loader3.enqueue(request3.target(ivCardLine3).build())

                        // Icons 4 to 7 take the eth1 to eth4 images in that order; changing a
                        // view-to-getter pairing here changes which port's image appears on which
                        // card.
                        val ivCardLine4 = activity.binding.ivCardLine4
                        val eth1Image = lan.getEth1Image()
                        val loader4 = coil.Coil.imageLoader(ivCardLine4.context)
                        val request4 = coil.request.ImageRequest.Builder(ivCardLine4.context)
                        request4.data(eth1Image)
                        loader4.enqueue(request4.target(ivCardLine4).build())

                        val ivCardLine5 = activity.binding.ivCardLine5
                        val eth2Image = lan.getEth2Image()
                        val loader5 = coil.Coil.imageLoader(ivCardLine5.context)
                        val request5 = coil.request.ImageRequest.Builder(ivCardLine5.context)
                        request5.data(eth2Image)
                        loader5.enqueue(request5.target(ivCardLine5).build())

                        val ivCardLine6 = activity.binding.ivCardLine6
                        val eth3Image = lan.getEth3Image()
                        val loader6 = coil.Coil.imageLoader(ivCardLine6.context)
                        val request6 = coil.request.ImageRequest.Builder(ivCardLine6.context)
                        request6.data(eth3Image)
                        loader6.enqueue(request6.target(ivCardLine6).build())

                        val ivCardLine7 = activity.binding.ivCardLine7
                        val eth4Image = lan.getEth4Image()
                        val loader7 = coil.Coil.imageLoader(ivCardLine7.context)
                        val request7 = coil.request.ImageRequest.Builder(ivCardLine7.context)
                        request7.data(eth4Image)
                        loader7.enqueue(request7.target(ivCardLine7).build())

                        val devicesBinding = activity.binding
                        // Connected devices get a single adapter built from an int and the list,
                        // with no header. Each of the four sections below instead pairs a
                        // HeaderAdapter with a DeviceListAdapter.
                        val devicesAdapter = app.adapter.MultiTypeListAdapter(0, lan.dispositivosConectados)
                        val rvConnectedDevices = devicesBinding.rvConnectedDevices
                        rvConnectedDevices.adapter = devicesAdapter
                        rvConnectedDevices.layoutManager = LinearLayoutManager(activity)

                        // Each of the four sections follows one recipe: a titled HeaderAdapter and
                        // a DeviceListAdapter over that section's list with a LanCallbackListener,
                        // both placed in one MultiTypeListAdapter, plus a vertical
                        // LinearLayoutManager and a divider decoration. The listener codes are 0
                        // for DHCP, 1 for DNS, 3 for the DNS test and 2 for Ethernet, so they do
                        // not follow screen order.
                        val dhcpTitle = activity.getString(R.string.lan_dhcp_title)
                        val dhcpHeader = app.adapter2.HeaderAdapter(dhcpTitle)
                        val dhcp = lan.DHCP
                        val dhcpItems = app.adapter2.DeviceListAdapter(dhcp, false, app.adapter.LanCallbackListener(activity, 0))
                        val dhcpBinding = activity.binding
                        val dhcpAdapters = arrayOf<ListAdapterBase>(dhcpHeader, dhcpItems)
                        val rvDhcp = dhcpBinding.rvDhcp
                        rvDhcp.adapter = app.adapter.MultiTypeListAdapter(dhcpAdapters)
                        rvDhcp.layoutManager = LinearLayoutManager(activity)
                        rvDhcp.addItemDecoration(app.recycler.DividerItemDecoration(activity))

                        val dnsTitle = activity.getString(R.string.lan_dns_title)
                        val dnsHeader = app.adapter2.HeaderAdapter(dnsTitle)
                        val dns = lan.DNS
                        val dnsItems = app.adapter2.DeviceListAdapter(dns, false, app.adapter.LanCallbackListener(activity, 1))
                        val dnsBinding = activity.binding
                        val dnsAdapters = arrayOf<ListAdapterBase>(dnsHeader, dnsItems)
                        val rvDns = dnsBinding.rvDns
                        rvDns.adapter = app.adapter.MultiTypeListAdapter(dnsAdapters)
                        rvDns.layoutManager = LinearLayoutManager(activity)
                        rvDns.addItemDecoration(app.recycler.DividerItemDecoration(activity))

                        val dnsTestTitle = activity.getString(R.string.lan_test_dns_title)
                        // The DNS test section is the only LAN section whose header and item
                        // adapter both receive true as the extra argument.
                        val dnsTestHeader = app.adapter2.HeaderAdapter(dnsTestTitle, true)
                        val dnsTests = lan.testeResolucaoDNS
                        val dnsTestItems = app.adapter2.DeviceListAdapter(dnsTests, true, app.adapter.LanCallbackListener(activity, 3))
                        val dnsTestBinding = activity.binding
                        val dnsTestAdapters = arrayOf<ListAdapterBase>(dnsTestHeader, dnsTestItems)
                        val rvDnsTest = dnsTestBinding.rvDnsTest
                        rvDnsTest.adapter = app.adapter.MultiTypeListAdapter(dnsTestAdapters)
                        rvDnsTest.layoutManager = LinearLayoutManager(activity)
                        rvDnsTest.addItemDecoration(app.recycler.DividerItemDecoration(activity))

                        val ethernetTitle = activity.getString(R.string.lan_interfaces_ethernet_title)
                        val ethernetHeader = app.adapter2.HeaderAdapter(ethernetTitle)
                        val interfaces = lan.interfaceEthernet
                        val ethernetItems = app.adapter2.DeviceListAdapter(interfaces, false, app.adapter.LanCallbackListener(activity, 2))
                        val ethernetBinding = activity.binding
                        val ethernetAdapters = arrayOf<ListAdapterBase>(ethernetHeader, ethernetItems)
                        val rvEthernet = ethernetBinding.rvEthernet
                        rvEthernet.adapter = app.adapter.MultiTypeListAdapter(ethernetAdapters)
                        rvEthernet.layoutManager = LinearLayoutManager(activity)
                        rvEthernet.addItemDecoration(app.recycler.DividerItemDecoration(activity))
                    }
                }
                return
            }
            18 -> {
                // Kind 18 uses the same ordinal handling as kind 14, with TopologyActivity as
                // target. Ordinal 0 fills the network fields and the device and certificate lists.
                val ordinal = result.status.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            app.ui2.BaseActivity.showLoading(target as TopologyActivity)
                        }
                    } else {
                        app.loading.LoadingHelper.of((target as TopologyActivity).binding.root).show()
                    }
                } else {
                    val activity = target as TopologyActivity
                    activity.hideLoading()
                    val topology = result.data as GetTopologyWifiResponseModel?
                    if (topology != null) {
                        // Each of the three networks (network24GHz, network5GHz and network5GHzBS)
                        // fills the same five text views: SSID, password, channel, security and
                        // roaming. The values are set exactly as received.
                        activity.binding.tvSsid24.setText(topology.network24GHz.ssid)
                        activity.binding.tvPassword24.setText(topology.network24GHz.password)
                        activity.binding.tvChannel24.setText(topology.network24GHz.channel)
                        activity.binding.tvSecurity24.setText(topology.network24GHz.security)
                        activity.binding.tvRoaming24.setText(topology.network24GHz.roaming)
                        activity.binding.tvSsid5.setText(topology.network5GHz.ssid)
                        activity.binding.tvPassword5.setText(topology.network5GHz.password)
                        activity.binding.tvChannel5.setText(topology.network5GHz.channel)
                        activity.binding.tvSecurity5.setText(topology.network5GHz.security)
                        activity.binding.tvRoaming5.setText(topology.network5GHz.roaming)
                        activity.binding.tvSsid5Bs.setText(topology.network5GHzBS.ssid)
                        activity.binding.tvPassword5Bs.setText(topology.network5GHzBS.password)
                        activity.binding.tvChannel5Bs.setText(topology.network5GHzBS.channel)
                        activity.binding.tvSecurity5Bs.setText(topology.network5GHzBS.security)
                        activity.binding.tvRoaming5Bs.setText(topology.network5GHzBS.roaming)
                        val devices = topology.devices
                        // Two passes over the same list put HGU devices first, with each group
                        // keeping its original order. For example, devices [A(HGU), B, C(HGU)]
                        // give hguDevices [A, C] and otherDevices [B], and the list shows A, C, B.
                        val hguDevices = devices.filter { it.isHGU() }
                        val otherDevices = devices.filter { !it.isHGU() }
                        // The ints 4 and 3 go with the HGU and non-HGU lists respectively; both
                        // adapters are then passed together to one outer MultiTypeListAdapter.
                        val hguAdapter = app.adapter.MultiTypeListAdapter(4, hguDevices)
                        val otherAdapter = app.adapter.MultiTypeListAdapter(3, otherDevices)
                        val devicesBinding = activity.binding
                        val deviceAdapters = arrayOf<ListAdapterBase>(hguAdapter, otherAdapter)
                        val devicesAdapter = app.adapter.MultiTypeListAdapter(deviceAdapters)
                        val rvDevices = devicesBinding.rvDevices
                        rvDevices.adapter = devicesAdapter
                        rvDevices.layoutManager = LinearLayoutManager(activity)
                        rvDevices.addItemDecoration(app.recycler.DividerItemDecoration(activity))
                        val certificates = topology.cert
                        // The certificates list gets a MapDetailsAdapter, built with 1, placed
                        // ahead of the certificate adapter in the outer array.
                        val certHeader = tallanex.MapDetailsAdapter(1)
                        val certAdapter = app.adapter.MultiTypeListAdapter(5, certificates)
                        val certBinding = activity.binding
                        val certAdapters = arrayOf<ListAdapterBase>(certHeader, certAdapter)
                        val certificatesAdapter = app.adapter.MultiTypeListAdapter(certAdapters)
                        val rvCertificates = certBinding.rvCertificates
                        rvCertificates.adapter = certificatesAdapter
                        rvCertificates.layoutManager = LinearLayoutManager(activity)
                        rvCertificates.addItemDecoration(app.recycler.DividerItemDecoration(activity))
                    }
                }
                return
            }
            else -> {
                val ordinal = result.status.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            app.ui2.BaseActivity.showLoading(target as VoipActivity)
                        }
                    } else {
                        // For VoipActivity, ordinal 1 attaches the LoadingHelper to the scroll
                        // container, cast to NestedScrollView, rather than to the root view.
                        app.loading.LoadingHelper.of((target as VoipActivity).binding.scrollContainer as NestedScrollView).show()
                    }
                } else {
                    val activity = target as VoipActivity
                    activity.hideLoading()
                    val voip = result.data as GetVoipServiceResponseModel?
                    if (voip != null) {
                        val statusImsBar = activity.binding.statusImsBar
                        // The left and right status bars each take their own color resource from
                        // the model, resolved through ContextCompat.getColor.
                        val imsColor = androidx.core.content.ContextCompat.getColor(activity, voip.statusVoipImsLeftColor)
                        statusImsBar.setBackgroundColor(imsColor)
                        val statusNetBar = activity.binding.statusNetBar
                        val netColor = androidx.core.content.ContextCompat.getColor(activity, voip.statusVoipNetRightColor)
                        statusNetBar.setBackgroundColor(netColor)

                        // Icons start with ivCardLine2 here. The six requests take the interface,
                        // line configuration, IP interface, route, register and codec images in
                        // order. The binding views are cast to AppCompatImageView, so changing one
                        // of them to another view type in the layout makes these casts throw.
                        val ivCardLine2 = activity.binding.ivCardLine2 as AppCompatImageView
                        val ifaceImage = voip.statusIfaceImage
                        val loader2 = coil.Coil.imageLoader(ivCardLine2.context)
                        val request2 = coil.request.ImageRequest.Builder(ivCardLine2.context)
                        request2.data(ifaceImage)
                        loader2.enqueue(request2.target(ivCardLine2).build())

                        val ivCardLine3 = activity.binding.ivCardLine3 as AppCompatImageView
                        val lineConfigImage = voip.lineConfigImage
                        val loader3 = coil.Coil.imageLoader(ivCardLine3.context)
                        val request3 = coil.request.ImageRequest.Builder(ivCardLine3.context)
                        request3.data(lineConfigImage)
                        loader3.enqueue(request3.target(ivCardLine3).build())

                        val ivCardLine4 = activity.binding.ivCardLine4 as AppCompatImageView
                        val ipIfaceImage = voip.ipIfaceImage
                        val loader4 = coil.Coil.imageLoader(ivCardLine4.context)
                        val request4 = coil.request.ImageRequest.Builder(ivCardLine4.context)
                        request4.data(ipIfaceImage)
                        loader4.enqueue(request4.target(ivCardLine4).build())

                        val ivCardLine5 = activity.binding.ivCardLine5 as AppCompatImageView
                        val routeImage = voip.routeImage
                        val loader5 = coil.Coil.imageLoader(ivCardLine5.context)
                        val request5 = coil.request.ImageRequest.Builder(ivCardLine5.context)
                        request5.data(routeImage)
                        loader5.enqueue(request5.target(ivCardLine5).build())

                        val ivCardLine6 = activity.binding.ivCardLine6 as AppCompatImageView
                        val registerImage = voip.registerImage
                        val loader6 = coil.Coil.imageLoader(ivCardLine6.context)
                        val request6 = coil.request.ImageRequest.Builder(ivCardLine6.context)
                        request6.data(registerImage)
                        loader6.enqueue(request6.target(ivCardLine6).build())

                        val ivCardLine7 = activity.binding.ivCardLine7 as AppCompatImageView
                        val codecImage = voip.codecImage
                        val loader7 = coil.Coil.imageLoader(ivCardLine7.context)
                        val request7 = coil.request.ImageRequest.Builder(ivCardLine7.context)
                        request7.data(codecImage)
                        // Setting the target before build has the same effect as the chained form
                        // used above, since the builder is mutable.
                        request7.target(ivCardLine7)
                        loader7.enqueue(request7.build())

                        // The lines header is created with an empty title, and the line adapter
                        // uses LanCallbackListener code 4 on this activity.
                        val linesHeader = app.adapter2.HeaderAdapter("")
                        val lines = voip.line
                        val lineItems = app.adapter2.DeviceListAdapter(lines, false, app.adapter.LanCallbackListener(activity, 4))
                        val rvLines = activity.binding.rvLines as RecyclerView
                        val lineAdapters = arrayOf<ListAdapterBase>(linesHeader, lineItems)
                        rvLines.adapter = app.adapter.MultiTypeListAdapter(lineAdapters)
                        rvLines.layoutManager = LinearLayoutManager(activity)
                        rvLines.addItemDecoration(app.recycler.DividerItemDecoration(activity))
                    }
                }
                return
            }
        }
    }

    // Reached from invoke for kinds 7, 16 and 17. Kind 17 has no branch of its own and falls to
    // else, which casts target to CertTerminalActivity. Kind 7 returns at once, so its message is
    // dropped.
    fun onMessage(message: String?) {
        when (kind) {
            // A null message is replaced with the fixed fallback text. postValue lets this run off
            // the main thread.
            // Kind 7's view model (app.cert.flow.MessageViewModel) is a class nobody has and no screen
            // starts this kind: its line stands in ResultDispatcherLibraryKinds.
            7 -> {
                return
            }
            16 -> {
                // Kind 16 treats the message as the path of a PDF file to display.
                val activity = target as PdfViewerActivity
                val progress = activity.binding.progress as Loading
                app.view.ViewUtils.hide(progress)
                // The !! throws NullPointerException for a null message, and by then the progress
                // view has already been hidden. Uri.fromFile builds a file Uri without checking
                // that the file exists.
                val uri = Uri.fromFile(File(message!!))
                val pdfView = activity.binding.pdfView as PDFView
                // The PDF view is made visible before loading starts, and it is then fetched again
                // from the binding for configuration.
                app.view.ViewUtils.show(pdfView)
                val viewer = activity.binding.pdfView as PDFView
                val source = com.github.barteksc.pdfviewer.source.UriSource(uri)
                // fromSource returns a configurator that only collects settings; nothing renders
                // until load() at the end, so every option must be set before that call. Here the
                // viewer opens on page 0, allows swiping and uses a spacing of 10.
                val configurator = viewer.fromSource(source)
                configurator.defaultPage(0)
                configurator.enableSwipe(true)
                val scrollHandle = com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(activity)
                // The scroll handle is attached invisible, with black text of size 16.
                scrollHandle.setVisibility(View.INVISIBLE)
                scrollHandle.setTextColor(Color.BLACK)
                scrollHandle.setTextSize(16)
                configurator.scrollHandle(scrollHandle)
                configurator.spacing(10)
                configurator.load()
                return
            }
            else -> {
                // Kind 17: the message, which may be null, goes straight to AlertDialogHelper, and
                // the OK button is wired to CertCancelAction on the same activity.
                val activity = target as CertTerminalActivity
                val dialog = app.loading.AlertDialogHelper(activity, message, true, null, 24)
                dialog.setPositiveButtonRes(R.string.ok, app.provisioning.CertCancelAction(activity, 0))
                dialog.build().show()
                return
            }
        }
    }

    // Has only an else branch, so for every kind the throwable, null included, is ignored and
    // nothing is rethrown.
    fun onFailure(error: Throwable?) {
        when (kind) {
            // DataStore's store cleanup (kind 0) and WorkManager's future completion (kind 4), over
            // their internal classes: they do nothing here.
            else -> return
        }
    }

    // Casts p1 to the type the kind expects, so a caller passing another type gets
    // ClassCastException. Most kinds return Unit; kind 1 returns a Boolean, kind 23 a String, and
    // kinds 2 and 3 and any kind outside 0 to 23 return null.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onFailure(p1 as Throwable?)
                return Unit
            }
            1 -> {
                // Kind 1 checks a map entry whose value is a View: the result is true when the
                // view's transition name is in the target collection. For example, names {"hero"}
                // and a view named "hero" give true; a view with no transition name passes null to
                // contains, which is false unless the collection holds null.
                val entry = p1 as Map.Entry<*, *>
                val names = target as Collection<*>
                val view = entry.value as View
                return names.contains(androidx.core.view.ViewCompat.getTransitionName(view))
            }
            // Navigation's own lambdas (NavDeepLink's private argument lists, FragmentNavigator's
            // entry observer): they do nothing here.
            2 -> return null
            3 -> return null
            4 -> {
                onFailure(p1 as Throwable?)
                return Unit
            }
            5 -> {
                // Kind 5 configures the Koin container at start-up: target is the application, and
                // p1 is the KoinApplication being set up.
                val setup = p1 as org.koin.core.KoinApplication
                val application = target as CustomApplication
                val container = setup.koin
                val info = org.koin.core.logger.Level.INFO
                // compareTo(INFO) <= 0 holds for INFO and for any level declared before it in
                // Koin's Level enum; the declaration message is logged only then.
                if (container.logger.level.compareTo(info) <= 0) {
                    val logger = container.logger
                    logger.log(info, "[init] declare Android Context")
                }
                // The Android context definition is written into a fresh Module and loaded on its
                // own, with override allowed and no eager instances, before the five application
                // modules below.
                val contextDefinition = app.di.AndroidContextDefinition(application)
                val contextModule = org.koin.core.module.Module(false)
                contextDefinition.invoke(contextModule)
                container.loadModules(listOf(contextModule), true, false)
                // All five modules come from ApiFactory and are loaded together in one list.
                val modules = listOf(
                    *arrayOf(
                        app.di3.ApiFactory.jsonDefault,
                        app.di3.ApiFactory.jsonStrict,
                        app.di3.ApiFactory.jsonLenient,
                        app.di3.ApiFactory.jsonCompact,
                        app.di3.ApiFactory.jsonNullable
                    )
                )
                // Chooses between the timed and the plain load. Both call loadModules with the
                // same arguments, so the only difference is the log line.
                val loggingEnabled = container.logger.level.compareTo(info) <= 0
                val allowOverride = true // KoinApplication keeps its allowOverride setting private; true is its default
                if (loggingEnabled) {
                    val startMark = kotlin.time.TimeSource.Monotonic.markNow()
                    container.loadModules(modules, allowOverride, false)
                    val elapsed = startMark.elapsedNow()
                    // Counts every entry in the registry's instances map after both loads, so the
                    // context definitions are included. For example, an elapsed time of 2,500
                    // microseconds becomes 2,500 / 1000.0 = 2.5, and the message reads "Started N
                    // definitions in 2.5 ms".
                    val count = (container.instanceRegistry.instances as Map<*, *>).size
                    // The timing message is built and logged at INFO
                    val message = "Started " + count + " definitions in " +
                        (elapsed.toDouble(kotlin.time.DurationUnit.MICROSECONDS) / 1000.0) + " ms"
                    container.logger.log(info, message)
                } else {
                    container.loadModules(modules, allowOverride, false)
                }
                return Unit
            }
            6 -> {
                onResult(p1 as app.resource.Resource<*>)
                return Unit
            }
            7 -> {
                onMessage(p1 as String?)
                return Unit
            }
            8 -> {
                // Kind 8: the dialog is created first, non-cancelable and with a transparent
                // window background; then the content layout is inflated and its views are
                // checked.
                val activity = target as FustInputClientIdActivity
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                builder.setCancelable(false)
                val dialog = builder.create()
                val window = dialog.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.fust_vivo2_choole_dialog, null, false)
                // Id of the first view that could not be found, for the error message
                var missingId = R.id.erb_content
                // The five lookups use the same missingId pattern as kind 10. Only the two cards
                // are used afterwards; the two icons and tv_message are only checked for presence.
                val erbContent = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.erb_content) as CardView?
                if (erbContent != null) {
                    missingId = R.id.gpon_content
                    val gponContent = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.gpon_content) as CardView?
                    if (gponContent != null) {
                        missingId = R.id.iv_icon_erb
                        if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.iv_icon_erb) as AppCompatImageView? != null) {
                            missingId = R.id.iv_icon_gpon
                            if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.iv_icon_gpon) as AppCompatImageView? != null) {
                                missingId = R.id.tv_message
                                if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.tv_message) as AppCompatTextView? != null) {
                                    val card = view as CardView
                                    // Both listeners are the same class built with the arguments
                                    // in opposite orders, which the language resolves to two
                                    // different constructors. Swapping the calls would swap the
                                    // constructor each card gets.
                                    gponContent.setOnClickListener(app.jaldetix.actions.FustClientIdClickListener(activity, dialog))
                                    erbContent.setOnClickListener(app.jaldetix.actions.FustClientIdClickListener(dialog, activity))
                                    // The dialog was created before inflation, so the view is set on
                                    // the dialog instead of through the builder.
                                    dialog.setView(card)
                                    dialog.show()
                                    return Unit
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Copies the location's latitude and longitude into target, overwriting values from
            // any earlier callback; nothing else about the location is kept.
            9 -> {
                val location = p1 as Location
                val certification = target as CardWifiCertification
                certification.lat = location.latitude
                certification.long = location.longitude
                return Unit
            }
            10 -> {
                onResult(p1 as app.resource.Resource<*>)
                return Unit
            }
            11 -> {
                // model may be null; every field below then falls back to an empty string instead
                // of failing.
                val model = p1 as ParamsUnifiedModel?
                val activity = target as HguConfigurationSetupActivity
                val binding = activity.binding
                // For example, an idVantive of 123 fills the ONT field with "123". When it is
                // null, the designator of the "ACESSO" specification is used, and "" when neither
                // is available.
                val designator = if (app.lp.RouterSession.evbeTor?.idVantive != null) {
                    (app.lp.RouterSession.evbeTor?.idVantive).toString()
                } else {
                    app.order.ServiceState2.findSpecification("ACESSO")?.DESIGNADOR_PRODUTO ?: ""
                }
                // The router's login and SLID, as the order screen kept them, and the default VLAN
                // priority: the confirm hands the whole form to the configuration.
                binding.edtIp.setText(app.order.ServiceState2.ipConfig?.ip ?: "")
                binding.edtPsw.setText(app.order.ServiceState2.ipConfig?.pwd ?: "")
                binding.edtSlid.setText(app.order.ServiceState2.ipConfig?.slid ?: "")
                // The WAN and SNMP fields come from model.b2b.params_ip_light; a null at any step
                // of that chain gives an empty field.
                binding.edtVlanPriority.setText(model?.b2b?.params_ip_light?.wan?.vlan_priority ?: "")
                binding.edtIdOnt.setText(designator)
                binding.edtDualstackOption.setText(model?.b2b?.params_ip_light?.wan?.dualstack_option ?: "")
                binding.edtDisableVlan.setText(model?.b2b?.params_ip_light?.wan?.disable_vlan ?: "")
                // The static IPv4 address, netmask and gateway come from ServiceState2.ipConfig,
                // while the two DNS servers come from the model's WAN block.
                binding.edtIpv4Addr.setText(app.order.ServiceState2.ipConfig?.ipv4Addr ?: "")
                binding.edtNetmask.setText(app.order.ServiceState2.ipConfig?.netmask ?: "")
                binding.edtGateway.setText(app.order.ServiceState2.ipConfig?.gateway ?: "")
                binding.edtDns1.setText(model?.b2b?.params_ip_light?.wan?.dns1 ?: "")
                binding.edtDns2.setText(model?.b2b?.params_ip_light?.wan?.dns2 ?: "")
                // The SNMP port, access, address range and the three community strings all come
                // from the model's snmp block.
                binding.edtServerPort.setText(model?.b2b?.params_ip_light?.snmp?.server_port ?: "")
                binding.edtServerAcess.setText(model?.b2b?.params_ip_light?.snmp?.server_acess ?: "")
                binding.edtIpAddrBegin.setText(model?.b2b?.params_ip_light?.snmp?.ip_addr_begin ?: "")
                binding.edtIpAddrEnd.setText(model?.b2b?.params_ip_light?.snmp?.ip_addr_end ?: "")
                binding.edtSnmpComunityGet.setText(model?.b2b?.params_ip_light?.snmp?.snmp_comunity_get ?: "")
                binding.edtSnmpComunitySet.setText(model?.b2b?.params_ip_light?.snmp?.snmp_comunity_set ?: "")
                binding.edtSnmpComunityTrap.setText(model?.b2b?.params_ip_light?.snmp?.snmp_comunity_trap ?: "")
                // The apply button gets an ActionClickListener holding the binding and the
                // activity. The form is only filled here, not read back.
                binding.btnApply.setOnClickListener(app.cart.ActionClickListener(binding, 19, activity))
                return Unit
            }
            12 -> {
                onResult(p1 as app.resource.Resource<*>)
                return Unit
            }
            // The cast to List<Nothing> is unchecked: at runtime only the List type is verified,
            // so the elements must already match what stepsAdapter expects, and a null p1 fails
            // the cast.
            13 -> {
                (target as RunAldeNixConfigActivity).stepsAdapter.submitList(p1 as List<Nothing>)
                return Unit
            }
            14 -> {
                onResult(p1 as app.resource.Resource<*>)
                return Unit
            }
            15 -> {
                // Kind 15 copies the model's textToClipboard as plain text with the label "text".
                // requireContext throws IllegalStateException when the fragment is not attached.
                val model = p1 as CertificationModel
                val clipboard = (target as app.feed.OrdersFragment).requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", model.textToClipboard))
                return Unit
            }
            16 -> {
                onMessage(p1 as String?)
                return Unit
            }
            17 -> {
                onMessage(p1 as String?)
                return Unit
            }
            18 -> {
                onResult(p1 as app.resource.Resource<*>)
                return Unit
            }
            19 -> {
                onResult(p1 as app.resource.Resource<*>)
                return Unit
            }
            20 -> {
                // Kind 20 opens the snapshot's value as a Uri with ACTION_VIEW and then finishes
                // this activity. startActivity throws ActivityNotFoundException when no app can
                // handle the Uri.
                val url = (p1 as com.google.firebase.database.DataSnapshot).value.toString()
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                val activity = target as UpgradeVersionActivity
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }
            // Remote Config's settings builder and Coil's disk cache, over their private or internal
            // members: they do nothing here.
            21 -> return Unit
            22 -> return Unit
            // Kind 23 formats one element of a collection's string form. An element that is the
            // collection itself, compared by identity, prints as "(this Collection)" instead of
            // recursing without end, and a null element prints as "null".
            23 -> return if (p1 === target) "(this Collection)" else p1.toString()
            // Kinds 24 to 29 were kotlin-reflect's own lambdas, over its internal descriptors and
            // resolvers: they do nothing here.
            else -> return null
        }
    }
}

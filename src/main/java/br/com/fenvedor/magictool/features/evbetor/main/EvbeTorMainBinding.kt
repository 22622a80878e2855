package br.com.fenvedor.magictool.features.evbetor.main

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MenuBinding
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.textfield.TextInputLayout

/** Views of the LP router order screen (R.layout.activity_lp_router_main). */
class EvbeTorMainBinding(@JvmField val root: ConstraintLayout) {
    @JvmField val headerBar: HeaderSmall = root.findViewById(R.id.toolbar)
    @JvmField val loading: Loading = root.findViewById(R.id.loading)
    @JvmField val statusText: AppCompatTextView = root.findViewById(R.id.tv_status)
    @JvmField val statusView: LinearLayoutCompat = root.findViewById(R.id.status_history_content)
    @JvmField val labelOne: AppCompatTextView = root.findViewById(R.id.tv_local_configuration_title)
    @JvmField val mainContent: ConstraintLayout = root.findViewById(R.id.main_content)
    @JvmField val infoPanel = InfoPanel(root.findViewById(R.id.info_content))
    @JvmField val extraPanelTwo = PreConfigurationPanel(root.findViewById(R.id.pre_configuration_content))
    @JvmField val auxPanel = ConfigurationPanel(root.findViewById(R.id.configuration_service_content))
    @JvmField val formFields = LoginForm(root.findViewById(R.id.login_content))
    @JvmField val cancelButton: AppCompatTextView = root.findViewById(R.id.tv_cancel)
    @JvmField val userMenu: MenuBinding = MenuBinding.bind(root.findViewById(R.id.menu_drawer))

    /** Order data shortcuts: order info, principal link, PRAPS, GPON and the order detail. */
    class InfoPanel(val root: LinearLayoutCompat) {
        @JvmField val orderInfo: View = root.findViewById(R.id.tv_order_info)
        @JvmField val principalLink: View = root.findViewById(R.id.tv_principal_link)
        @JvmField val praps: View = root.findViewById(R.id.tv_praps)
        @JvmField val gpon: View = root.findViewById(R.id.tv_gpon)
        @JvmField val orderDetail: View = root.findViewById(R.id.tv_see_more)
    }

    /** Pre-configuration steps: check, facilities, ONT and router. */
    class PreConfigurationPanel(val root: LinearLayoutCompat) {
        @JvmField val checkContent: CardView = root.findViewById(R.id.check_content)
        @JvmField val facilitiesContent: CardView = root.findViewById(R.id.facilities_content)
        @JvmField val ontContent: CardView = root.findViewById(R.id.ont_content)
        @JvmField val routerContent: CardView = root.findViewById(R.id.router_content)
        @JvmField val ipTypeButton: AppCompatImageView = root.findViewById(R.id.iv_icon_ont)
        @JvmField val ipTypeLabel: AppCompatTextView = root.findViewById(R.id.tv_name_ont)
        @JvmField val ipTypeButtonSecond: AppCompatImageView = root.findViewById(R.id.iv_icon_router)
        @JvmField val ipTypeLabel2: AppCompatTextView = root.findViewById(R.id.tv_name_router)
        @JvmField val llResultRouter: LinearLayoutCompat = root.findViewById(R.id.ll_result_router)
    }

    /** Configuration steps: HGU, service, bridge, certification and finishing the order. */
    class ConfigurationPanel(val root: LinearLayoutCompat) {
        @JvmField val hguContent: CardView = root.findViewById(R.id.hgu_content)
        @JvmField val serviceContent: CardView = root.findViewById(R.id.service_content)
        @JvmField val bridgeContent: CardView = root.findViewById(R.id.bridge_content)
        @JvmField val dnsAddressLabel: AppCompatTextView = root.findViewById(R.id.tv_name_bridge)
        @JvmField val certificationContent: CardView = root.findViewById(R.id.certification_content)
        @JvmField val maskContent: AppCompatTextView = root.findViewById(R.id.tv_name_certification)
        @JvmField val finishContent: CardView = root.findViewById(R.id.finish_content)
        @JvmField val titleView: AppCompatTextView = root.findViewById(R.id.tv_name_finish)
    }

    /** HGU access form (address and password). */
    class LoginForm(val root: ConstraintLayout) {
        @JvmField val ipLayout: TextInputLayout = root.findViewById(R.id.til_ip)
        @JvmField val ipField: AppCompatEditText = root.findViewById(R.id.edt_ip)
        @JvmField val pwdLayout: TextInputLayout = root.findViewById(R.id.til_psw)
        @JvmField val pwdField: AppCompatEditText = root.findViewById(R.id.edt_psw)
        @JvmField val loginButton: View = root.findViewById(R.id.btn_login)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            EvbeTorMainBinding(inflater.inflate(R.layout.activity_lp_router_main, null, false) as ConstraintLayout)
    }
}

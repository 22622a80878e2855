package br.com.fenvedor.magictool.features.vivo2

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import app.auth.AppConfig
import app.designator.AppSession
import app.designator.PendingTrackingSyncCoroutine
import app.designator.RouterSetupViewModel
import app.detail.OntConfigActivity
import app.lp.RouterSession
import app.order.AldeNixData
import app.order.ServiceState2
import app.ui.binding.LoginContentBinding
import app.ui2.BaseActivity
import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity
import br.com.fenvedor.magictool.features.cert.CertSetupActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

// The step screens of the Vivo2 dashboard (Vivo2MainActivity's cards).

/** Link validation: the certification set-up on the VIVO2 tracking type, its device list cleared (Vivo2ClickListener 6). */
class Vivo2LinkValidateActivity : CertSetupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("clear", true).putExtra("type_args", TrackingType.VIVO2.value)
        super.onCreate(savedInstanceState)
    }
}

/** The ONT step: the ONT configuration (SLID, vendor, model), tracked as VIVO2. */
class Vivo2OntConfigActivity : OntConfigActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("type_args", TrackingType.VIVO2.value)
        // The step's ONT request (AppSession.ontReq, which the dashboard clears before opening it): the selected
        // circuit as the order the configuration reads (RouterSession.evbeTor), so config_ont gets its ID Vantive.
        val circuit = AppSession.getCircuit()
        AppSession.ontReq = EvbeTorDataModel(null, circuit.cliente, null, null, circuit.id_vantive, circuit.numeroLp, null, null, null, null, null, null, null, null, circuit.magicExtras)
        RouterSession.evbeTor = AppSession.ontReq
        super.onCreate(savedInstanceState)
    }

    override fun createConfigSource(): AppConfig = AppConfig.CONFIG
}

/** The LP step: the ONT configuration of the LP, tracked as VIVO2. */
class Vivo2LPConfigActivity : OntConfigActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("type_args", TrackingType.VIVO2.value)
        super.onCreate(savedInstanceState)
    }

    override fun createConfigSource(): AppConfig = AppConfig.LP
}

/** The router step: the circuit's router form (Vivo2ClickListener 7). */
typealias Vivo2RouterConfigActivity = Vivo2RouterSetupActivity

/**
 * The ONT light step: the HGU sign-in of the light set-up (the dashboard's openLightSetup), the HGU's
 * Wi-Fi gateway filled in; continue hands the circuit's WAN to the HGU steps.
 */
class Vivo2OntLightActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val login = LoginContentBinding.bind(layoutInflater.inflate(R.layout.activity_vivo2_ont_light, null, false))
        setContentView(login.root)
        login.ipInput.setText(Formatter.formatIpAddress((getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo.gateway))
        login.backButton.setOnClickListener { finish() }
        login.confirmButton.setOnClickListener {
            val ip = login.ipInput.text.toString()
            val psw = login.passwordInput.text.toString()
            login.ipInputLayout.error = if (ip.isEmpty()) getString(R.string.invalid_field) else null
            login.passwordInputLayout.error = if (ip.isNotEmpty() && psw.isEmpty()) getString(R.string.invalid_field) else null
            if (ip.isEmpty() || psw.isEmpty()) return@setOnClickListener
            val circuit = AppSession.getCircuit()
            ServiceState2.ipConfig = AldeNixData(
                ip = ip, pwd = psw, ipv4Addr = circuit.ipv4WanRouterInterface ?: "", netmask = circuit.ipv4WanCidr.toString(),
                gateway = circuit.ipv4WanVivoRouterInterface ?: "", slid = null,
                idOrdem = ServiceState2.findSpecification("GERAL")?.DESIGNADOR_PRODUTO ?: "", type = TrackingType.VIVO2, isVivo2 = true
            )
            startActivity(Intent(this, LoginHguStepsActivity::class.java).putExtra("params_ip", ip).putExtra("params_psw", psw))
            finish()
        }
    }
}

/**
 * The lite finish: the pending task reports and the circuit's COMPLETED status are sent (as
 * Vivo2ClickListener 3 does); the screen closes once the server answered.
 */
class Vivo2LiteFinishActivity : BaseActivity() {
    private val viewModel: RouterSetupViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.errorState.observe(this) { if (it == null) finish() }
        viewModel.viewModelScope.launch { PendingTrackingSyncCoroutine(viewModel).invoke() }
        val circuit = AppSession.selectedCircuit
        viewModel.sendStatus(circuit?.designador, circuit?.id_vantive, Status.COMPLETED)
    }
}

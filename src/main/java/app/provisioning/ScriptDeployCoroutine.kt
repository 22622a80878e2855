/*
 * Builds the router configuration for the selected device, then looks up the device's
 * certification script. deployScript first makes sure RouterSession.routerConfig exists and works
 * out a management network address. It then fills the config through TextUtils2.orDefault, either
 * from AppSession.circuitItem for VIVO2 or from the principal link form of RouterSession.evbeTor
 * for the other tracking types. Next it derives the service type from the tracking type, picks the
 * selected code as access key or certificate, and calls searchFirstResult on the repository
 * dispatcher. A successful result reaches the caller's callback with a versioned script name, and
 * any other status posts a message to resultLiveData. start launches deployScript in
 * viewModelScope.
 */
package app.provisioning

import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.RouterConfig
import br.com.fenvedor.magictool.data.entity.response.TerminalScriptsModel
import app.designator.AppSession
import app.lp.RouterSession
import app.order.ServiceState2
import app.resource.ResultStatus
import app.text.TextUtils2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * ## Summary
 * Fills the router configuration and fetches the certification script
 * ## Detailed explanation
 * Fills the empty values of the session [RouterConfig] from the circuit, link and
 * network data collected in previous steps, then fetches the certification script.
 * On success executes [onScriptDeploySuccess] with the downloaded script data and the
 * script name followed by its version; otherwise posts a "script not found" message.
 *
 * @param onScriptDeploySuccess called with the script data and its versioned name when the script is found
 */
suspend fun TrackingViewModel.deployScript(
    onScriptDeploySuccess: (downloadedScriptData: Any?, scriptName: String) -> Unit
) {
    // Without this step the later rc?.copy and routerConfig?.copy calls would skip copy on a null
    // receiver, and no field would be filled. An existing config is kept, so values stored in
    // earlier steps are the ones passed as the first argument to orDefault below.
    if (RouterSession.routerConfig == null) {
        RouterSession.routerConfig = RouterConfig()
    }

    // Management network address, read only by the non-VIVO2 branch as the fallback for
    // ipGerenciaNetPrefix. It stays empty when neither source below has a value.
    var ipGerenciaNetAddr = ""

    // Any exception while reading or splitting the range is swallowed, and the address keeps the
    // value it had before the failing assignment, which is empty here.
    try {
        // The backup ERB range wins when it is non-empty. A null range counts as empty through
        // orEmpty.
        if (RouterSession.erbNetworkBackup
                ?.attributes?.rangeIp.orEmpty().isNotEmpty()
        ) {
            ipGerenciaNetAddr =
                RouterSession.erbNetworkBackup
                    ?.attributes?.rangeIp?.split("/")
                    ?.getOrNull(0).orEmpty()
        } else {
            // Falls back to the general switch data, or to an empty string when that is missing
            // too.
            ipGerenciaNetAddr = RouterSession.swtGeneral?.prefixRedeGerencia.orEmpty()
        }
    } catch (_: Exception) {
    }

    // VIVO2 fills the config from the circuit item. Every other tracking type fills it from the
    // principal link form and from the network and specification data.
    if (trackingType == TrackingType.VIVO2) {
        val circuit = AppSession.circuitItem

        // rc is read once before the copy. hostname uses rc, while the other fields re-read
        // RouterSession.routerConfig, which is the same object until the assignment completes.
        val rc = RouterSession.routerConfig

        // Each field passes the current session value first and the circuit value second to
        // orDefault. tipoServico is always
        // overwritten with a fixed value. A null CIDR inside the string templates produces the text
        // "null" as the default.
        RouterSession.routerConfig =
            rc?.copy(
                hostname =
                    TextUtils2.orDefault(
                        rc.hostname,
                        buildAccessKey(AppSession.circuitItem.designador.orEmpty())
                    ),
                lanIpCPE = TextUtils2.orDefault(RouterSession.routerConfig?.lanIpCPE, circuit.ipv4LanRouterInterface.orEmpty()),
                lanNetPrefixFull = TextUtils2.orDefault(RouterSession.routerConfig?.lanNetPrefixFull, ""),
                lanNetPrefix = TextUtils2.orDefault(RouterSession.routerConfig?.lanNetPrefix, "${circuit.ipv4LanCidr}"),
                lanNetAddr = TextUtils2.orDefault(RouterSession.routerConfig?.lanNetAddr, circuit.ipv4LanNetworkAddress.orEmpty()),
                lanBroadcastAddr =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.lanBroadcastAddr,
                        circuit.ipv4LanBroadcastAddress.orEmpty()
                    ),
                loopIpAddr =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.loopIpAddr,
                        circuit.ipLoopbackNetworkAddress.orEmpty()
                    ),
                loopNetPrefix = TextUtils2.orDefault(RouterSession.routerConfig?.loopNetPrefix, "${circuit.ipLoopbackCidr}"),
                loopNetPrefixFull = TextUtils2.orDefault(RouterSession.routerConfig?.loopNetPrefixFull, ""),
                tipoServico = "IPD",
                wanIpCPE = TextUtils2.orDefault(RouterSession.routerConfig?.wanIpCPE, circuit.ipv4WanRouterInterface.orEmpty()),
                wanIpWanPE =
                    TextUtils2.orDefault(RouterSession.routerConfig?.wanIpWanPE, circuit.ipv4WanVivoRouterInterface.orEmpty()),
                wanNetPrefixFull = TextUtils2.orDefault(RouterSession.routerConfig?.wanNetPrefixFull, ""),
                wanNetPrefix = TextUtils2.orDefault(RouterSession.routerConfig?.wanNetPrefix, "${circuit.ipv4WanCidr}"),
                wanNetAddrV6 = TextUtils2.orDefault(RouterSession.routerConfig?.wanNetAddrV6, circuit.ipv6WanNetworkAddress.orEmpty()),
                wanBroadAddrV6 =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.wanBroadAddrV6,
                        circuit.ipv6WanBroadcastAddress.orEmpty()
                    ),
                wanCPEV6 =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.wanCPEV6,
                        circuit.ipv6WanRouterInterface.orEmpty()
                    ),
                wanPEV6 =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.wanPEV6,
                        circuit.ipv6WanVivoRouterInterface.orEmpty()
                    ),
                lanCPEV6 =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.lanCPEV6,
                        circuit.ipv6LanBroadcastAddress.orEmpty()
                    ),
                lanPEV6 =
                    TextUtils2.orDefault(
                        RouterSession.routerConfig?.lanPEV6,
                        circuit.ipv6LanNetworkAddress.orEmpty()
                    ),
                lanPrefixV6 = TextUtils2.orDefault(RouterSession.routerConfig?.lanPrefixV6, "${circuit.ipv6LanCidr}"),
                wanPrefixCPEV6 = TextUtils2.orDefault(RouterSession.routerConfig?.wanPrefixCPEV6, "${circuit.ipv6WanCidr}"),
                wanPrefixPEV6 = TextUtils2.orDefault(RouterSession.routerConfig?.wanPrefixPEV6, "${circuit.ipv6WanCidr}")
            )
    } else {
        // Management address of the metro equipment, used only as the fallback for loopEqpMetro1.
        // It is the result of addToLastSegment with 1 and the ERB gateway when that gateway is
        // present; otherwise it is the switch's ipGerenciaSwa, which may be null.
        val ipGerencia =
            if (RouterSession.erbNetwork?.attributes?.ipGatewaySwa != null) {
                TextUtils2.addToLastSegment(
                    1,
                    RouterSession.erbNetwork?.attributes?.ipGatewaySwa
                )
            } else {
                RouterSession.swtGeneral?.ipGerenciaSwa
            }

        // Every field in this branch is filled inside the null check on the principal link form.
        // When the form is null, the config is left as it was after the first step, so a newly
        // created config keeps only its defaults.
        val linkPrincipalData = RouterSession.evbeTor?.linkPrincipalForm

        if (linkPrincipalData != null) {
            // Besides the orDefault fields, loopNetPrefix, loopNetPrefixFull and tipoServico are
            // overwritten with fixed values on every run. lanNetPrefix and wanNetPrefix get an
            // empty fallback. Several other fallbacks end in the text "NONE" when no source has a
            // value, and templates such as the one for cvlan give the text "null" when the switch
            // data is missing.
            RouterSession.routerConfig =
                RouterSession.routerConfig?.copy(

                    hostname =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.hostname,
                            buildAccessKey(
                                when (trackingType) {
                                    // The hostname source depends on the tracking type. Spaces in
                                    // the chosen text are replaced with underscores before
                                    // buildAccessKey, so "Loja Centro" becomes "Loja_Centro".
                                    TrackingType.HPSD -> {
                                        // Falls back to an empty string when the GERAL
                                        // specification or its RAZAO_SOCIAL is missing.
                                        ServiceState2.findSpecification("GERAL")?.RAZAO_SOCIAL
                                            ?: ""
                                    }

                                    TrackingType.VIVO2 -> {
                                        AppSession.circuitItem.designador.orEmpty()
                                    }

                                    else -> {
                                        // Any other type uses the client name of the tracking
                                        // record, or an empty string.
                                        RouterSession.evbeTor?.cliente.orEmpty()
                                    }
                                }
                                    .replace(" ", "_")
                            )
                        ),

                    wanIpCPE =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.wanIpCPE,
                            TextUtils2.addToLastSegment(1, linkPrincipalData.ipWanPe)
                                .orEmpty()
                        ),

                    wanNetPrefix = TextUtils2.orDefault(RouterSession.routerConfig?.wanNetPrefix, ""),

                    wanNetPrefixFull =
                        TextUtils2.orDefault(RouterSession.routerConfig?.wanNetPrefixFull, linkPrincipalData.mascaraWanPe.orEmpty()),

                    wanIpWanPE = TextUtils2.orDefault(RouterSession.routerConfig?.wanIpWanPE, linkPrincipalData.ipWanPe.orEmpty()),

                    loopIpAddr =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.loopIpAddr,
                            linkPrincipalData.ipLoopback.orEmpty()
                        ),

                    loopNetPrefix = "32",

                    loopNetPrefixFull = "255.255.255.255",

                    lanIpCPE =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanIpCPE,
                            linkPrincipalData.ipLanCpe.orEmpty()
                        ),

                    lanNetPrefix =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanNetPrefix,
                            ""
                        ),

                    lanNetAddr =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanNetAddr,
                            linkPrincipalData.networkLanCPE.orEmpty()
                        ),

                    lanNetPrefixFull =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanNetPrefixFull,
                            linkPrincipalData.mascaraLanCpe.orEmpty()
                        ),

                    lanBroadcastAddr =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanBroadcastAddr,
                            TextUtils2.addToLastSegment(7, linkPrincipalData.networkLanCPE)
                                .orEmpty()
                        ),

                    lanFirstV6 =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanFirstV6,
                            ServiceState2.findSpecification("IPS")?.b2bLanInitIPV6ClientNetworkAddress
                                .orEmpty()
                        ),

                    lanLastV6 =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lanLastV6,
                            ServiceState2.findSpecification("IPS")?.b2bLanFinalIPV6ClientNetworkAddress
                                .orEmpty()
                        ),

                    pePrincipal =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.pePrincipal,
                            RouterSession.evbeTor?.linkPrincipalForm?.pePrincipal
                                .orEmpty()
                        ),

                    lpNumber =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.lpNumber,
                            RouterSession.evbeTor?.numeroLp.orEmpty()
                        ),

                    vlanCustumer =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.vlanCustumer,
                            ServiceState2.findSpecification("ACESSO")?.VLAN_CUSTOMER.orEmpty()
                        ),

                    designador =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.designador,
                            (
                                ServiceState2.findSpecification("GERAL")
                                    ?.DESIGNADOR_PRODUTO
                                    ?: (RouterSession.evbeTor?.idVantive ?: "NONE")
                            )
                        ),

                    peHostname =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.peHostname,
                            ServiceState2.findSpecification("DADOS")?.HOSTNAME_ROTEADOR_VIVO_PRINCIPAL.orEmpty()
                        ),

                    cvlan =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.cvlan,
                            (RouterSession.erbNetwork?.attributes?.cvlan ?: "${RouterSession.swtGeneral?.cvlan}")
                        ),

                    bancaKBPS =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.bancaKBPS,
                            run {
                                // toString on a null speed yields the text "null", which then
                                // fails toInt and is kept as it is.
                                var bandaKbps = RouterSession.evbeTor?.linkPrincipalForm?.velocidadeLink.toString()
                                // the link speed unit is fixed to Megabits
                                val unidade = "Megabits"
                                // With the unit fixed to "Megabits", the multiplier is 1024, so a
                                // speed of "100" becomes "102400".
                                val multiplicador =
                                    when (unidade) {
                                        "Megabits" -> {
                                            1024
                                        }

                                        "Gigabit" -> {
                                            1024000
                                        }

                                        else -> {
                                            1
                                        }
                                    }
                                try {
                                    // A non-integer speed such as "1.5" throws
                                    // NumberFormatException here, and the catch keeps the original
                                    // text instead of a converted value.
                                    bandaKbps = (bandaKbps.toInt() * multiplicador).toString()
                                } catch (_: Exception) {
                                }
                                // The last expression of the run block is the fallback handed to
                                // orDefault for bancaKBPS.
                                bandaKbps
                            }
                        ),

                    tipoServico = "IPD",

                    nomeCliente =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.nomeCliente,
                            (RouterSession.evbeTor?.cliente ?: (RouterSession.swtGeneral?.cliente ?: "NONE"))
                        ),

                    velocLink =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.velocLink,
                            RouterSession.evbeTor?.linkPrincipalForm?.velocidadeLink.toString()
                        ),

                    orderId =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.orderId,
                            RouterSession.evbeTor?.numeroLp ?: "NONE"
                        ),

                    cpeWan =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.cpeWan,
                            RouterSession.evbeTor?.linkPrincipalForm?.ipWanPe.toString()
                        ),

                    vlanGerencia =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.vlanGerencia,
                            (RouterSession.erbNetworkBackup?.attributes?.gerenciaVLAN ?: RouterSession.swtGeneral?.vlanGerencia ?: "")
                        ),

                    ipGerenciaNetPrefix =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.ipGerenciaNetPrefix,
                            ipGerenciaNetAddr
                        ),

                    ipGerencia =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.ipGerencia,
                            (RouterSession.erbNetwork?.attributes?.ip ?: RouterSession.swtGeneral?.ipGerenciaSwt).orEmpty()
                        ),

                    loopEqpMetro1 =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.loopEqpMetro1,
                            (ipGerencia ?: "").toString()
                        ),

                    portaUplinkMetro1 =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.portaUplinkMetro1,
                            (RouterSession.erbNetwork?.attributes?.porta ?: "${RouterSession.swtGeneral?.portaSwa}")
                        ),

                    ipGateway =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.ipGateway,
                            (RouterSession.erbNetwork?.attributes?.ipGatewaySwa ?: RouterSession.swtGeneral?.ipGerenciaGateway).orEmpty()
                        ),

                    hostSwa =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.hostSwa,
                            RouterSession.erbNetwork?.attributes?.swa ?: "NONE"
                        ),

                    hostSwt =
                        TextUtils2.orDefault(
                            RouterSession.routerConfig?.hostSwt,
                            (
                                RouterSession.erbNetwork?.attributes?.swt ?: ""
                            )
                        )
                )
        }
    }

    // Service type sent to the script search as llID, chosen per tracking type.
    val tipo =
        when (trackingType) {
            TrackingType.HPSD -> {
                var tipoTerminal = ""

                // For HPSD, an ERB access type maps to "INTERNET_DEDICADA_ERB". Otherwise the
                // GERAL specification's TIPO_SERVICO is used, or an empty string when it is
                // missing.
                if (ServiceState2.findSpecification("GERAL")?.TIPO_ACESSO == "ERB") {
                    tipoTerminal = "INTERNET_DEDICADA_ERB"
                } else {
                    tipoTerminal = ServiceState2.findSpecification("GERAL")?.TIPO_SERVICO ?: tipoTerminal
                }

                tipoTerminal
            }

            TrackingType.VIVO2 -> {
                // VIVO2 starts from the circuit's service name and rewrites only SIP services, so
                // other names are sent unchanged.
                var tipoTerminal = AppSession.circuitItem.servico ?: ""

                // The gpon test is case-insensitive through lowercase, but contains("SIP", false)
                // is case-sensitive. So "SIP FIBRA GPON" becomes "SIP TRUNKING_GPON", "SIP VOZ"
                // becomes "SIP TRUNKING", and "sip voz" is left unchanged.
                if ((AppSession.circuitItem.servico?.lowercase() ?: "").contains("gpon")
                    &&
                    tipoTerminal.contains("SIP", false)
                ) {
                    tipoTerminal = "SIP TRUNKING_GPON"
                } else if (tipoTerminal.contains("SIP", false)) {
                    tipoTerminal = "SIP TRUNKING"
                }

                tipoTerminal
            }

            else -> {
                // Other types apply the same SIP rewrite to the product of the tracking record,
                // but take the gpon test from the technology name instead of the service name.
                var tipoTerminal = RouterSession.evbeTor?.extra?.produto ?: ""

                if ((RouterSession.evbeTor?.tech?.name?.lowercase() ?: "").contains("gpon")
                    &&
                    tipoTerminal.contains("SIP", false)
                ) {
                    tipoTerminal = "SIP TRUNKING_GPON"
                } else if (tipoTerminal.contains("SIP", false)) {
                    tipoTerminal = "SIP TRUNKING"
                }

                tipoTerminal
            }
        }

    // Exactly one of codigoAcesso and certificado receives selectedCode, depending on hasAccess;
    // the other is null.
    val codigoAcesso =
        if (hasAccess) {
            selectedCode
        } else {
            null
        }

    // searchFirstResult sends accessKey, or else chassis, so the same selectedCode reaches the API
    // as the search key in both cases. hasAccess only decides which parameter carries it.
    val certificado =
        if (!hasAccess) {
            selectedCode
        } else {
            null
        }

    // The request runs on the repository's dispatcher, and execution returns to the caller's
    // context before the result is checked.
    val result =
        withContext(repository.dispatcher) {
            // The search is fixed to the "certification" model and the "cert" tag, with type and
            // board left null.
            repository.searchFirstResult(
                accessKey = codigoAcesso,
                llID = tipo,
                model = "certification",
                type = null,
                tag = "cert",
                chassis = certificado,
                board = null
            )
        }

    // Any status other than SUCCESS ends in the not-found message, and onScriptDeploySuccess is
    // then not called.
    if (result.status == ResultStatus.SUCCESS) {
        // The data must be a TerminalScriptsModel or null, because the plain as-cast below throws
        // ClassCastException for any other type.
        val scriptData = result.data
        // The versioned name has the form "<selectedSku>-V<version>", for example "R1" with
        // version 3 gives "R1-V3". A null result data puts the text "null" in place of the
        // version.
        onScriptDeploySuccess(
            scriptData,
            "$selectedSku-V${(scriptData as TerminalScriptsModel?)?.version}"
        )
    } else {
        // postValue can be called from any thread and delivers the message to observers on the
        // main thread. The message names the selected SKU and asks the user to contact the
        // central.
        resultLiveData.postValue(
            "Script do $selectedSku não encontrado.\n Entre em contato com a central"
        )
    }
}

/**
 * The scripts-router search of the certification script: the first script found for the service
 * type (product), the device's access key or certificate code (projeto) and the search tag (rede).
 */
private suspend fun app.remote.TrackingRepository.searchFirstResult(
    accessKey: String?,
    llID: String,
    model: String,
    type: String?,
    tag: String,
    chassis: String?,
    board: String?,
): app.resource.Resource<*> =
    try {
        // The key is accessKey when it is set, otherwise chassis, otherwise an empty string.
        // first() throws NoSuchElementException when the API returns no scripts, so an empty list
        // takes the same catch path as a network error.
        val scripts = api.getRouterScripts(model, llID, accessKey ?: chassis.orEmpty(), tag, type, board)
        // Only the first script of the list is wrapped as the success resource; any further
        // scripts are dropped.
        errorMapper.mapToSuccess(scripts.first())
    } catch (e: Exception) {
        // Every exception from the API call, from the empty-list case or from the success mapping
        // is turned into a resource by errorMapper instead of reaching deployScript.
        errorMapper.mapToModel(e)
    }

/** Loads the certification script of the selected device; [onLoaded] gets it with its versioned name. */
@Suppress("UNCHECKED_CAST")
fun TrackingViewModel.start(onLoaded: Function2<*, *, *>) {
    // The cast is unchecked and does not verify the parameter types. A callback that expects other
    // types fails only when deployScript invokes it with the script data and the versioned name.
    val callback = onLoaded as Function2<Any?, Any?, Any?>
    // The coroutine is cancelled when the ViewModel is cleared, so a pending search then never
    // calls onLoaded. Otherwise the callback runs on the main dispatcher of viewModelScope,
    // because withContext returns there after the search.
    viewModelScope.launch { deployScript { data, name -> callback.invoke(data, name) } }
}

// Part of the Chaquopy stand-in: the appMobile modules that drive the customer's HGU (connection,
// HGU info, pre-validation, certification checks, heat map, coverage map, "your connection",
// topology and VoIP). No HGU is reachable here, so the stand-in plays one: an HGU answers at a
// dotted IPv4 address when a password is given, otherwise every check fails the way an unreachable
// HGU does; its serial, MAC and network names come from its address. Its GPON access state (the SLID
// it holds and the order's) is seeded from stubs/hgu.json (or the file named by -Dmagictool.hgu.json)
// and kept while the run lasts. Answers are JSON text in the form the Java callers parse (app/remote/*).
package com.chaquo.python;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class HguModules {
    private HguModules() {
    }

    static void register(String module, Map<String, Function<Object[], Object>> f) {
        switch (module) {
            case "appMobile.appConnectHgu":
                // getTokenApi(token); checkUserDebug(); checkConnectionHgu(ip, env); sshConnection(ip, psw, env)
                f.put("getTokenApi", a -> connect(filled(a[0]), "Token validado", "Token inválido"));
                f.put("checkUserDebug", a -> connect(false, "Modo debug ativo", "Modo debug desativado"));
                f.put("checkConnectionHgu", a -> connect(isIpv4(a[0]), "HGU " + a[0] + " acessível",
                        "HGU " + a[0] + " inacessível"));
                f.put("sshConnection", a -> connect(new Hgu(a[0], a[1]).ok, "Sessão SSH aberta em " + a[0],
                        "Falha de autenticação no HGU " + a[0]));
                break;
            case "appMobile.appStartHomeCustom":
                // getInfoHgu(user, psw, ip, macPhone, ipPhone, env, appVersion, token, latitude, longitude);
                // the order data are the user's order as services.eta's orders_by_user answers it.
                f.put("getInfoHgu", a -> infoHgu(new Hgu(a[2], a[1]), a[3], parse(Python.getInstance()
                        .getModule("services.eta").callAttr("orders_by_user", a[0], a[5], a[7]).toString())));
                break;
            case "appMobile.appBusinesAction":
                f.put("install_wifi6_model", a -> obj("modelo", null, "speed_order", null, "is_vivo_total", false,
                        "msg", "Nenhum modelo Wi-Fi 6 a instalar", "active_mobile", false).toString());
                break;
            case "appMobile.appActions":
                // check_gpon_assoc(env) compares the HGU's SLID with the order's; configure_gpon_assoc(env)
                // writes the order's SLID onto the HGU.
                f.put("check_gpon_assoc", a -> gponAssoc(false));
                f.put("configure_gpon_assoc", a -> gponAssoc(true));
                break;
            case "appMobile.appPreValidation":
                // checkServices(psw, ip, model)
                f.put("checkServices", a -> preValidation(new Hgu(a[1], a[0])));
                break;
            case "appMobile.appCertTopology":
                f.put("getInfo5GHz", a -> wifi(new Hgu(a[0], a[1]), "5GHz", "status_cert_wifi5GHz", "36"));
                f.put("getInfo24GHz", a -> wifi(new Hgu(a[0], a[1]), "2.4GHz", "status_cert_wifi_24GHz", "6"));
                f.put("getInfo5GHzBS", a -> wifi(new Hgu(a[0], a[1]), "5GHz_BS", "status_cert_wifi_5GHz_BS", "149"));
                f.put("getInfoSmartHome", a -> cert(new Hgu(a[0], a[1]), true, "access_validation access_value"
                        + " access_value_ref action_type bandwidth_value_ref domain_24G_bp_validation domain_24G_bp_value"
                        + " domain_24G_bp_value_ref domain_5G_bp_validation domain_5G_bp_value domain_5G_bp_value_ref exception"
                        + " qhop qhop_ref qhop_validation qte_validation qte_value qte_value_ref repeater_validation"
                        + " repeater_value repeater_value_ref result roaming_validation roaming_value rssi_bp_validation"
                        + " rssi_bp_value rssi_bp_value_ref domain_5G_BS_bp_validation domain_5G_BS_bp_value"
                        + " domain_5G_BS_bp_value_ref bs_validation bs_value bs_value_ref airfair_validation airfair_value"
                        + " airfair_value_ref beamforming_validation beamforming_value beamforming_value_ref agent_validation"
                        + " agent_value agent_value_ref status_cert_smart_wifi status_ssh_session alerts Result_mediator",
                        "qhop", "1", "qte_value", "0", "repeater_value", "0"));
                break;
            case "appMobile.appCertWan":
                f.put("getInfoGPON", a -> cert(new Hgu(a[0], a[1]), true, "action_type exception hgu_rx hgu_rx_validation"
                        + " hgu_rx_value_ref hgu_tx hgu_tx_validation hgu_tx_value_ref model_bosa model_bosa_ref"
                        + " model_bosa_validation result status_cert_gpon status_cert_inet status_ssh_session alerts Result_mediator",
                        "hgu_rx", "-19.5", "hgu_rx_value_ref", "-27", "hgu_tx", "2.1", "hgu_tx_value_ref", "0.5",
                        "model_bosa", "BOSA-B+"));
                f.put("getInfoIface", a -> {
                    Hgu h = new Hgu(a[0], a[1]);
                    return cert(h, true, "action_type exception result status_cert_inet status_iface status_iface_ref"
                            + " status_iface_validation status_ipv4 status_ipv4_ref status_ipv4_validation status_ipv6"
                            + " status_ipv6_ref status_ipv6_validation status_rotas status_rotas_ref status_rotas_validation"
                            + " status_ssh_session status_vlan_ref status_vlan_validation vlan alerts Result_mediator",
                            "status_iface", h.ok ? "up" : "down", "status_ipv4", h.wanIp(), "vlan", "10",
                            "status_rotas_ref", "default");
                });
                f.put("getInfoDns", a -> cert(new Hgu(a[0], a[1]), true, "action_type dns_ipv4 dns_ipv4_ref"
                        + " dns_ipv4_validation dns_ipv6 dns_ipv6_ref dns_ipv6_validation exception result status_cert_inet"
                        + " status_ssh_session" + DNS_TESTS + " alerts status_cert_ip_dns Result_mediator",
                        "dns_ipv4", "200.204.0.10", "dns_ipv6", "2001:4860:4860::8888"));
                break;
            case "appMobile.appCertLan":
                f.put("getInfoIface", a -> {
                    Hgu h = new Hgu(a[0], a[1]);
                    return cert(h, true, "action_type exception ip_dns ip_dns_validation ip_dns_value_ref ip_gateway"
                            + " ip_gateway_validation ip_gateway_value_ref dhcp_server dhcp_server_validation"
                            + " dhcp_server_value_ref result status_cert_lan status_ssh_session alerts Result_mediator",
                            "ip_dns", h.ip, "ip_gateway", h.ip, "dhcp_server", "enable");
                });
                f.put("getInfoDns", a -> cert(new Hgu(a[0], a[1]), true, "action_type exception result status_cert_lan"
                        + " status_ssh_session" + DNS_TESTS + " alerts Result_mediator"));
                break;
            case "appMobile.appCertVoip":
                f.put("getInfoVoip", a -> {
                    Hgu h = new Hgu(a[0], a[1]);
                    return cert(h, true, "domain exception ip proxy result route status_agent status_agent_validation"
                            + " status_agent_value_ref status_cert_voip status_domain_validation status_domain_value_ref"
                            + " status_ip_validation status_ip_value_ref status_proxy_validation status_proxy_value_ref"
                            + " status_register status_register_validation status_register_value_ref status_route_validation"
                            + " status_route_value_ref status_ssh_session status_vlan_validation status_vlan_value_ref"
                            + " status_interface status_interface_validation status_interface_value_ref status_config"
                            + " status_config_validation status_config_value_ref vlan alerts Result_mediator",
                            "domain", "ims.voip.example", "ip", h.wanIp(), "proxy", "proxy.ims.voip.example",
                            "route", "default", "status_register", h.ok ? "Registered" : "Unregistered", "vlan", "30");
                });
                break;
            case "appMobile.appCertSpeedTest":
                f.put("getSpeedTest", a -> {
                    Hgu h = new Hgu(a[0], a[1]);
                    return cert(h, true, "action_type download_speed download_speed_ref download_speed_validation"
                            + " exception result status_cert_speed status_ssh_session upload_speed upload_speed_speed_ref"
                            + " upload_speed_speed_validation alerts Result_mediator",
                            "download_speed", h.ok ? "512.4" : "0", "upload_speed", h.ok ? "256.2" : "0");
                });
                break;
            case "appMobile.appCertIPTV":
                // certificate_iptv(env, token, productTree): the IPTV step of the remote certification.
                f.put("certificate_iptv", a -> {
                    boolean ok = filled(a[1]) && filled(a[2]);
                    String status = ok ? "PASSED" : "FAILED";
                    String text = ok ? "001 | IPTV certificada" : "002 | Pacotes IPTV não encontrados";
                    return obj("id", "10", "process_id", null, "status", status, "recommendation", text,
                            "actions", arr(obj("id", "10001", "alias", "IPTV", "recommendation", text, "status", status,
                                    "actions", null))).toString();
                });
                break;
            case "appMobile.appHeatMap":
                // execDiscoveryHouse(firmware, psw, ip, model, speed, macHgu)
                f.put("execDiscoveryHouse", a -> discovery(new Hgu(a[2], a[1]), a[4]));
                // auxHeatMap(rssi, rxLink, txLink, bssid, ipHgu, id): what a room's signal is good for.
                f.put("auxHeatMap", a -> {
                    int rssi = toInt(a[0], -100);
                    int link = Math.min(toInt(a[1], 0), toInt(a[2], 0));
                    return obj("id", toInt(a[5], 0), "services", obj(
                            "device", quality(rssi, link, -70, 20),
                            "email", quality(rssi, link, -80, 2),
                            "game", quality(rssi, link, -60, 50),
                            "meeting", quality(rssi, link, -67, 10),
                            "streaming", quality(rssi, link, -65, 25))).toString();
                });
                break;
            case "appMobile.appCoverageMap":
                // coverageMap(firmware, psw, ip, model, speed, macHgu, round, macPhone)
                f.put("coverageMap", a -> coverage(new Hgu(a[2], a[1]), a[7], toInt(a[6], 1)));
                break;
            case "appMobile.appYourConnection":
                // getPhoneInfo(firmware, psw, ip, model, speed, macHgu, macPhone)
                f.put("getPhoneInfo", a -> phoneInfo(new Hgu(a[2], a[1]), a[6], a[4]));
                break;
            case "appMobile.appTopologyWiFi":
                f.put("get_topology_wifi", a -> topologyWifi(Hgu.LAN));
                break;
            case "appMobile.appTopologyWan":
                f.put("get_topology_wan", a -> topologyWan(Hgu.LAN, cert(Hgu.LAN, false, "action_type auth_pppoe_recom auth_pppoe_validation"
                        + " connectividade_recom connectividade_validation description dns_recom dns_validation dnsv4 dnsv6"
                        + " exception gpon interface_pppoe ipv4 ipv4_recom ipv4_validation ipv6 ipv6_recom ipv6_validation"
                        + " omci_recom omci_validation result rota_default rotas_recom rotas_validation status_iface_recom"
                        + " status_iface_validation status_ssh_session testes_dns status_omci_right status_pppoe_left",
                        "description", "WAN do HGU " + Hgu.LAN.ip, "status_omci_right", "green", "status_pppoe_left", "green")));
                break;
            case "appMobile.appTopologyLan":
                f.put("get_topology_lan", a -> topologyLan(Hgu.LAN, cert(Hgu.LAN, false, "DHCP DNS Dispositivos_Conectados Interface_Ethernet"
                        + " Teste_Resolucao_DNS action_type description dhcp_recom dhcp_validation dns_config_recom"
                        + " dns_config_validation dns_test_recom dns_test_validation eth0_recom eth0_validation eth1_recom"
                        + " eth1_validation eth2_recom eth2_validation eth3_recom eth3_validation exception message result"
                        + " status_lan status_ssh_session", "description", "LAN do HGU " + Hgu.LAN.ip,
                        "message", "LAN verificada", "status_lan", "green")));
                break;
            case "appMobile.appVoipService":
                // The HGU's one VoIP line, registered while the HGU answers.
                f.put("get_voip_service", a -> put(parse(cert(Hgu.LAN, false, "action_type codec_recom codec_validation"
                        + " config_line_validation description exception ip_iface_validation ip_voip_recom line"
                        + " line_config_recom register_validation registro_recom result rotas_voip_recom route_validation"
                        + " status_recom status_ssh_session status_validation status_voip_net_rigth status_voip_ims_left",
                        "description", "Linha VoIP do HGU " + Hgu.LAN.ip, "status_voip_net_rigth", "green",
                        "status_voip_ims_left", "green")), "line", arr(row("Linha 1", "registrada", Hgu.LAN.ok ? "passed" : "failed",
                        "Verifique o registro da linha no IMS"))).toString());
                break;
            default:
                break;
        }
    }

    private static final String DNS_TESTS = " test_google_ipv4 test_google_ipv4_ref test_google_ipv4_validation"
            + " test_google_ipv6 test_google_ipv6_ref test_google_ipv6_validation test_globo_ipv4 test_globo_ipv4_ref"
            + " test_globo_ipv4_validation test_globo_ipv6 test_globo_ipv6_ref test_globo_ipv6_validation"
            + " test_facebook_ipv4 test_facebook_ipv4_ref test_facebook_ipv4_validation test_facebook_ipv6"
            + " test_facebook_ipv6_ref test_facebook_ipv6_validation";

    /** The HGU the phone talks to: reachable at a dotted IPv4 address with a password. */
    static final class Hgu {
        /** The HGU on the phone's own LAN, for the calls that take no address. */
        static final Hgu LAN = new Hgu("192.168.15.1", "lan");

        final String ip;
        final boolean ok;
        final int id;

        Hgu(Object ip, Object password) {
            this.ip = ip == null ? "" : String.valueOf(ip).trim();
            this.ok = isIpv4(this.ip) && filled(password);
            this.id = Math.abs(this.ip.hashCode()) % 0x1000000;
        }

        String serial() {
            return String.format(Locale.ROOT, "HGU%08X", id);
        }

        String mac() {
            return String.format(Locale.ROOT, "a4:33:d7:%02x:%02x:%02x", (id >> 16) & 0xff, (id >> 8) & 0xff, id & 0xff);
        }

        String ssid() {
            return String.format(Locale.ROOT, "VIVOFIBRA-%04X", id & 0xffff);
        }

        String wanIp() {
            return String.format(Locale.ROOT, "177.%d.%d.%d", (id >> 16) & 0xff, (id >> 8) & 0xff, id & 0xff);
        }

        String failure() {
            return isIpv4(ip) ? "Falha de autenticação no HGU " + ip : "HGU inacessível em " + ip;
        }
    }

    /** A GetConnectHGUResponseModel. */
    private static String connect(boolean ok, String yes, String no) {
        String text = ok ? yes : no;
        return obj("msg_loading", text, "msg_user", text, "status", ok, "detail", arr(text)).toString();
    }

    /** A GetInfoHGUResponseModel. */
    private static String infoHgu(Hgu h, Object macPhone, JSONObject order) {
        String s = h.ok ? "OK" : "NOK";
        return obj("Exception", h.ok ? "" : h.failure(), "message", h.ok ? "Informações do HGU " + h.ip + " carregadas" : h.failure(),
                "Result", s, "connect_ip", isIpv4(h.ip) ? "OK" : "NOK",
                "connect_ssh", s, "firmware", "BR_g5.4_100VNJ0b" + (h.id % 10), "ip_addr", h.ip,
                "macAddress", h.mac(), "modelo", "HGU-2541", "regiao", "SP", "serialNumber", h.serial(),
                "status_info_hgu", s, "suporte_magic", String.valueOf(h.ok),
                "supported_tests", obj("iot", "true", "iptv", "true", "jiga", "false", "lan", "true",
                        "mapa_cobertura", "true", "sua_conexao", "true", "topologia", "true", "voip", "true", "wan", "true"),
                "vendor", "HGU", "mac_phone", macPhone == null ? "" : String.valueOf(macPhone),
                "dados_ordem", obj("internet", order.optString("internet_service"), "iptv", order.optString("iptv_service"),
                        "ordem_number", order.optString("activityId"), "voip", order.optString("voip_service")),
                "dados_srv", obj("firmware", h.ok, "internet", h.ok, "iptv", h.ok, "lan", h.ok, "voip", h.ok,
                        "wifi", h.ok)).toString();
    }

    /** The HGU's GPON access state of this run's seed file. */
    private static final Map<String, JSONObject> STATES = new HashMap<>();

    private static synchronized JSONObject state() {
        String file = System.getProperty("magictool.hgu.json", "stubs/hgu.json");
        return STATES.computeIfAbsent(file, name -> {
            try {
                return new JSONObject(new String(Files.readAllBytes(Paths.get(name)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new PyException("FileNotFoundError: " + name + ": " + e.getMessage());
            }
        });
    }

    /** The alert of the GPON access: empty while the HGU holds the order's SLID. */
    private static JSONArray slidAlert(JSONObject s) {
        String hgu = s.optString("slid_hgu"), eta = s.optString("slid_eta");
        return hgu.equals(eta) ? new JSONArray() : arr("SLID do HGU (" + hgu + ") difere do SLID da ordem (" + eta + ")");
    }

    /** An ActionsResponse: the SLID check, or the configuration of the order's SLID on the HGU. */
    private static synchronized String gponAssoc(boolean configure) {
        JSONObject s = state();
        String eta = s.optString("slid_eta");
        boolean done = configure && !eta.isEmpty();
        if (done) {
            put(s, "slid_hgu", eta);
        }
        JSONArray alert = slidAlert(s);
        return obj("status_action", done, "status_execution", done, "status_validation", alert.length() == 0,
                "slid_configured", s.optString("slid_hgu"), "slid_order_eta", eta,
                "msg_user", alert.length() == 0 ? "SLID " + eta + " associado ao HGU" : alert.optString(0),
                "network_owner", s.opt("network_owner"), "designador", s.opt("designador"), "ordem_eta", s.opt("ordem_eta"),
                "date_execution", java.time.LocalDateTime.now().toString()).toString();
    }

    /** configure_gpon_with_slid's SLID: the HGU holds it from then on. */
    static synchronized void configureSlid(String slid) {
        put(state(), "slid_hgu", slid);
    }

    /** A PreValidationCheckServicesResponseModel: GPON access, firmware, PPPoE, VoIP and IPTV. */
    private static synchronized String preValidation(Hgu h) {
        JSONObject gpon = state();
        JSONArray checks = new JSONArray();
        for (String name : new String[] {"Acesso GPON", "FIRMWARE", "PPPOE", "VOIP", "IPTV"}) {
            JSONArray alert = name.startsWith("Acesso") && h.ok ? slidAlert(gpon) : alerts(h);
            String st = h.ok && alert.length() == 0 ? "passed" : "failed";
            checks.put(obj("name", name, "status", st, "installed", "true", "hgu_instance", "1", "eta_instance", "1",
                    "status_instance", st, "eta_qte_stb", "1", "eta_service_eta", "enable", "eta_service_iptv", "enable",
                    "ontId_hgu", h.serial(), "ont_status_hgu", st, "ont_status_hgu_desc", h.ok ? "Operacional" : h.failure(),
                    "preferred", arr(), "public_ip", h.wanIp(), "rx_hgu", "-19.5", "rx_ref", "-27", "tx_hgu", "2.1",
                    "tx_ref", "0.5", "slid_eta", gpon.opt("slid_eta"), "slid_hgu", gpon.opt("slid_hgu"), "status_gpon_rx", st,
                    "status_gpon_sinc", st, "status_gpon_tx", st, "status_inet", st, "status_register", st,
                    "status_voip", st, "alert", alert));
        }
        return obj("checks", checks, "alert", alerts(h), "result", h.ok).toString();
    }

    private static String wifi(Hgu h, String band, String certKey, String channel) {
        return cert(h, true, "action_type auth_validation auth_value auth_value_ref bandwidth_validation bandwidth_value"
                        + " bandwidth_value_ref channel channel_mode_ref channel_mode_validation channel_mode_value exception"
                        + " result scs_validation scs_value scs_value_ref ssid ssid_hide_ref ssid_hide_validation"
                        + " ssid_hide_value " + certKey + " status_ssh_session status_validation status_value"
                        + " status_value_ref alerts Result_mediator",
                "auth_value", "WPA2-PSK", "bandwidth_value", band.startsWith("2") ? "40MHz" : "80MHz", "channel", channel,
                "channel_mode_value", "auto", "scs_value", "enable", "ssid", h.ssid() + (band.startsWith("5") ? "-5G" : ""),
                "ssid_hide_value", "visible", "status_value", h.ok ? "up" : "down", "status_value_ref", "up");
    }

    /**
     * A certification answer: every key of [keys] gets its value from its name: validations and
     * certification statuses pass when the HGU answered (as a ValidationStatus name, or in lower case
     * for the topology screens), references and recommendations are lists, and [values] names the
     * measured values.
     */
    private static String cert(Hgu h, boolean enumStatus, String keys, String... values) {
        String status = enumStatus ? (h.ok ? "PASSED" : "FAILED") : (h.ok ? "passed" : "failed");
        JSONObject o = new JSONObject();
        try {
            for (String key : keys.split(" ")) {
                String k = key.toLowerCase(Locale.ROOT);
                Object v;
                if (k.equals("alerts") || k.endsWith("_recom")) {
                    v = alerts(h);
                } else if (k.endsWith("_validation") || k.startsWith("status_cert")) {
                    v = status;
                } else if (k.endsWith("_ref") || Character.isUpperCase(key.charAt(0)) && !k.endsWith("_mediator")
                        || k.equals("dnsv4") || k.equals("dnsv6") || k.equals("gpon") || k.equals("ipv4") || k.equals("ipv6")
                        || k.equals("interface_pppoe") || k.equals("rota_default") || k.equals("testes_dns") || k.equals("line")) {
                    v = new JSONArray();
                } else if (k.equals("result") || k.equals("result_mediator")) {
                    v = h.ok ? "OK" : "NOK";
                } else if (k.equals("exception") || k.equals("exception_mediator")) {
                    v = h.ok ? "" : h.failure();
                } else if (k.equals("status_ssh_session")) {
                    v = h.ok ? "connected" : "failed";
                } else if (k.equals("action_type")) {
                    v = "read";
                } else {
                    v = h.ok ? "OK" : "-";
                }
                o.put(key, v);
            }
            for (int i = 0; i + 1 < values.length; i += 2) {
                o.put(values[i], h.ok || values[i].endsWith("_ref") ? values[i + 1] : "-");
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString();
    }

    /** An ExecCertDiscoverHeatMapResponseModel: the hosts the HGU sees on its Wi-Fi. */
    private static String discovery(Hgu h, Object speed) {
        JSONArray hosts = h.ok ? hosts(h, false) : new JSONArray();
        return obj("Exception_mediator", h.ok ? "" : h.failure(), "Result_mediator", h.ok ? "OK" : "NOK",
                "alert", alerts(h), "description", "Descoberta da casa", "exception", h.ok ? "" : h.failure(),
                "hosts", hosts, "hosts_rssi_nok", "1", "hosts_rssi_ok", String.valueOf(hosts.length() - (h.ok ? 1 : 0)),
                "hosts_veloc_nok", "0", "hosts_veloc_ok", String.valueOf(hosts.length()), "message", "",
                "num_exec", 1, "qty_bp", "0", "qty_hgu", "1", "qty_hosts_wifi", String.valueOf(hosts.length()),
                "qty_stb", "1", "qty_total_hosts", String.valueOf(hosts.length() + 1), "result", h.ok ? "OK" : "NOK",
                "resultado", h.ok ? "OK" : "NOK", "rssi_ok_threshold", "-67", "status_map_coverage", h.ok ? "passed" : "failed",
                "timestamp", java.time.LocalDateTime.now().toString(), "topologia", arr(topology(h)),
                "veloc_client", speed == null ? "" : String.valueOf(speed), "veloc_ok_threshold", "50").toString();
    }

    /** A CoverageMapResponseModel. */
    private static String coverage(Hgu h, Object macPhone, int round) {
        JSONArray hosts = h.ok ? hosts(h, true) : new JSONArray();
        return obj("topologia", arr(topology(h)), "description", "Mapa de cobertura, rodada " + round,
                "exception", h.ok ? "" : h.failure(), "hosts", hosts, "hosts_rssi_nok", "1",
                "hosts_rssi_ok", String.valueOf(Math.max(0, hosts.length() - 1)), "hosts_veloc_nok", "0",
                "hosts_veloc_ok", String.valueOf(hosts.length()), "qty_bp", "0", "qty_hgu", "1",
                "qty_hosts_wifi", String.valueOf(hosts.length()), "qty_total_hosts", String.valueOf(hosts.length()),
                "result", h.ok ? "OK" : "NOK", "rssi_ok_limiar", "-67", "rssi_ok_threshold", "-67",
                "status_map_coverage", h.ok ? "passed" : "failed", "timestamp", java.time.LocalDateTime.now().toString(),
                "veloc_client", macPhone == null ? "" : String.valueOf(macPhone), "veloc_ok_limiar", "50",
                "veloc_ok_threshold", "50", "Result_mediator", h.ok ? "OK" : "NOK",
                "Exception_mediator", h.ok ? "" : h.failure()).toString();
    }

    private static JSONObject topology(Hgu h) {
        return obj("channel_2GHz", "6", "channel_5GHz", "36", "channel_ocuppation_2GHz", "40",
                "channel_ocuppation_5GHz", "15", "connection_type", "hgu", "index_name", "HGU", "mac_index", h.mac(),
                "ssid_2_4GHz", arr(h.ssid()), "ssid_5GHz", arr(h.ssid() + "-5G"));
    }

    /** Three Wi-Fi hosts: near on 5 GHz (green), mid on 2.4 GHz (yellow), far on 2.4 GHz (red). */
    private static JSONArray hosts(Hgu h, boolean stationIndex) {
        JSONArray hosts = new JSONArray();
        int[] rssi = {-48, -63, -78};
        String[] position = {"green", "yellow", "red"};
        double[] down = {320.5, 96.0, 12.3};
        for (int i = 0; i < 3; i++) {
            boolean five = i == 0;
            JSONObject host = obj("802.11v", "true", "ap_channel", five ? "36" : "6", "ap_name", "HGU",
                    "ap_radio", five ? "5GHz" : "2.4GHz", "ap_ssid", five ? h.ssid() + "-5G" : h.ssid(), "ap_type", "HGU",
                    "autenthication", "WPA2-PSK", "avg_veloc_down", down[i], "avg_veloc_up", down[i] / 2,
                    "bw", five ? "80MHz" : "20MHz", "channel_utilization", five ? "15" : "40",
                    "hostname", "dispositivo-" + (i + 1), "index_mac_ap", "0",
                    "ipaddr", h.ip.substring(0, h.ip.lastIndexOf('.') + 1) + (100 + i),
                    "macaddr", String.format(Locale.ROOT, "02:00:00:%02x:%02x:%02x", (h.id >> 8) & 0xff, h.id & 0xff, i),
                    "max_phyrate_hw", five ? 866.0 : 144.0, "per_channel_utilization", five ? 15 : 40,
                    "position_rssi", position[i], "potencia", String.valueOf(rssi[i]),
                    "radio", five ? "5GHz" : "2.4GHz");
            if (stationIndex) {
                put(host, "station_index", String.valueOf(i + 1));
            }
            hosts.put(host);
        }
        return hosts;
    }

    /** A GetPhoneInfoResponseModel: how the phone is connected to the HGU. */
    private static String phoneInfo(Hgu h, Object macPhone, Object speed) {
        String st = h.ok ? "passed" : "failed";
        return obj("connection", obj("airtime_status", st, "airtime_value", "20", "ap_type", "HGU",
                        "channel_wifi", "36", "ip_phone", h.ip.substring(0, h.ip.lastIndexOf('.') + 1) + "100",
                        "mac_ap", h.mac(), "max_speed_hw", "866", "roaming", "false", "radio_wifi", "5GHz",
                        "speed_down", h.ok ? "320" : "0", "speed_down_status", st, "speed_up", h.ok ? "160" : "0",
                        "speed_up_status", st),
                "diagnostic", obj("ping_gateway", h.ok ? "2" : "-", "ping_google", h.ok ? "12" : "-",
                        "ping_instagram", h.ok ? "18" : "-", "rssi", "-48"),
                "exception", h.ok ? "" : h.failure(),
                "internet", obj("ip_v4_wan", h.wanIp(), "status", st, "qtde_repetidor", "0", "status_repetidor", "none"),
                "recomendations", alerts(h), "resultado", h.ok ? "OK" : "NOK",
                "services", obj("email", st, "game", st, "meeting", st, "streaming", st),
                "status_phone", st, "wifi", obj("nome_da_rede", h.ssid() + "-5G", "status_wifi", st),
                "parameters", obj("jitter", "1", "latency_max", "20", "latency_min", "2", "latency_avg", "8",
                        "rate_lost_packet", "0", "rssi", "-48", "veloc_down", speed == null ? "" : String.valueOf(speed),
                        "veloc_up", "", "airtime", "20"),
                "Result_mediator", h.ok ? "OK" : "NOK", "Exception_mediator", h.ok ? "" : h.failure()).toString();
    }

    /** A GetTopologyWifiResponseModel: the HGU's three networks and the devices on them. */
    private static String topologyWifi(Hgu h) {
        return obj("alerts", alerts(h), "cert", arr(obj("name", "roaming", "qhop", "1", "ref", "enable",
                        "status", "passed", "validation", "passed", "value", "enable")),
                "devices", arr(obj("connection_type", "hgu", "index_name", "HGU", "mac_index", h.mac(),
                        "model", "HGU-2541", "rssi", "", "validation", "passed"),
                        obj("connection_type", "repetidor", "index_name", "Repetidor 1", "mac_index",
                                String.format(Locale.ROOT, "a4:33:d7:%02x:%02x:%02x", (h.id >> 16) & 0xff, (h.id >> 8) & 0xff, (h.id + 1) & 0xff),
                                "model", "RE-1200", "rssi", "green", "validation", "passed")),
                "exception", "",
                "network_24GHz", network(h.ssid(), "6"), "network_5GHz", network(h.ssid() + "-5G", "36"),
                "network_5GHz_BS", network(h.ssid() + "-5G", "149"), "qty_bp", "0", "qty_hgu", "1", "result", "OK").toString();
    }

    /** A GetTopologyLanResponseModel: the cert answer with the HGU's LAN tables filled. */
    private static String topologyLan(Hgu h, String answer) {
        String st = h.ok ? "passed" : "failed";
        String net = h.ip.substring(0, h.ip.lastIndexOf('.') + 1);
        JSONObject o = parse(answer);
        put(o, "DHCP", arr(row("Servidor DHCP", "habilitado", st, "Habilite o servidor DHCP do HGU"),
                row("Faixa de endereços", net + "100 - " + net + "200", st, "Ajuste a faixa de endereços do DHCP")));
        put(o, "DNS", arr(row("DNS primário", h.ip, st, "Configure o DNS primário da LAN")));
        put(o, "Teste_Resolucao_DNS", arr(row("www.google.com", "resolvido", st, "Verifique a resolução de nomes"),
                row("www.globo.com", "resolvido", st, "Verifique a resolução de nomes")));
        put(o, "Interface_Ethernet", arr(row("LAN 1", "1000 Mbps", st, "Verifique o cabo da porta LAN 1"),
                row("LAN 2", "desconectada", st, "Verifique o cabo da porta LAN 2")));
        put(o, "Dispositivos_Conectados", arr(
                obj("name", "celular-tecnico", "ip", net + "20", "mac_address", "02:00:00:00:00:00", "config_dhcp", "DHCP",
                        "leasetime", "86400", "figure_connection", "wifi", "figure_device", "celular"),
                obj("name", "desktop-sala", "ip", net + "101", "mac_address",
                        String.format(Locale.ROOT, "02:00:00:%02x:%02x:65", (h.id >> 8) & 0xff, h.id & 0xff), "config_dhcp", "DHCP",
                        "leasetime", "43200", "figure_connection", "ethernet", "figure_device", "desktop")));
        return o.toString();
    }

    /** A GetTopologyWanResponseModel: the cert answer with the HGU's WAN tables filled. */
    private static String topologyWan(Hgu h, String answer) {
        String st = h.ok ? "passed" : "failed";
        JSONObject o = parse(answer);
        put(o, "gpon", arr(row("hgu_rx", "-19.5", st, "Potência de recepção fora da faixa"),
                row("hgu_tx", "2.1", st, "Potência de transmissão fora da faixa")));
        put(o, "interface_pppoe", arr(row("Sessão PPPoE", "conectada", st, "Verifique usuário e senha PPPoE")));
        put(o, "rota_default", arr(row("Rota padrão", "ppp0", st, "Configure a rota padrão pela WAN")));
        put(o, "ipv4", arr(row("IPv4 WAN", h.wanIp(), st, "Verifique o endereço IPv4 da WAN")));
        put(o, "ipv6", arr(row("IPv6 WAN", "2804:7f0::1", st, "Verifique o endereço IPv6 da WAN")));
        put(o, "dnsv4", arr(row("DNS IPv4", "200.204.0.10", st, "Configure o DNS IPv4")));
        put(o, "dnsv6", arr(row("DNS IPv6", "2804:7f0::53", st, "Configure o DNS IPv6")));
        put(o, "testes_dns", arr(row("www.google.com", "resolvido", st, "Verifique a resolução de nomes")));
        return o.toString();
    }

    /** One checked row of the LAN/WAN tables: its name, the value read, its validation and what to do when it fails. */
    private static JSONObject row(String name, String status, String validation, String ref) {
        return obj("name", name, "status", status, "validation", validation, "ref", ref);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject network(String ssid, String channel) {
        return obj("channel", channel, "name", ssid, "password", "********", "roaming", "enable", "security", "WPA2-PSK",
                "ssid", ssid);
    }

    /** What a room's signal serves well: good, regular or bad, from its RSSI and link speed (Mbps). */
    private static String quality(int rssi, int link, int minRssi, int minLink) {
        if (rssi >= minRssi && link >= minLink) {
            return "good";
        }
        return rssi >= minRssi - 10 && link >= minLink / 2 ? "regular" : "bad";
    }

    private static JSONArray alerts(Hgu h) {
        return h.ok ? new JSONArray() : arr(h.failure());
    }

    static boolean isIpv4(Object value) {
        return value != null && String.valueOf(value).trim()
                .matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    }

    static boolean filled(Object value) {
        return value != null && !String.valueOf(value).trim().isEmpty();
    }

    private static int toInt(Object value, int fallback) {
        try {
            return (int) Math.round(Double.parseDouble(String.valueOf(value).trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONArray arr(Object... values) {
        JSONArray a = new JSONArray();
        for (Object v : values) {
            a.put(v);
        }
        return a;
    }
}

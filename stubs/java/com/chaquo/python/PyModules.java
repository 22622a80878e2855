// Part of the Chaquopy stand-in: the app's Python modules (absent from the project), each function
// written here in Java. A function builds its answer from its arguments, as JSON text in the form
// the Java caller parses; a function not written here raises AttributeError, as Python would.
package com.chaquo.python;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

final class PyModules {
    private PyModules() {
    }

    static PyObject load(String name) {
        Map<String, Function<Object[], Object>> functions = new HashMap<>();
        switch (name) {
            case "appMobile.appLogout":
                // Ends the router session of the technician; nothing to end here.
                functions.put("logout", args -> json("message", "OK"));
                break;
            case "appMobile.appActions":
                // Writes a SLID (10 characters) or pairs a GPON serial (12) on the customer's HGU;
                // anything else is refused the way the HGU answers a bad value. A written SLID is
                // the HGU's from then on (HguModules keeps it).
                functions.put("configure_gpon_with_slid", args -> {
                    String reference = String.valueOf(args[0]);
                    boolean valid = reference.length() == 10 || reference.length() == 12;
                    if (reference.length() == 10) {
                        HguModules.configureSlid(reference);
                    }
                    return json("designador", null, "ordem_eta", null, "status_action", valid,
                            "status_execution", valid, "network_owner", null,
                            "msg_user", valid ? "Configuração aplicada: " + reference : "Valor inválido: " + reference,
                            "date_execution", java.time.LocalDateTime.now().toString());
                });
                break;
            case "services.eta":
                // The technician's open B2C order, made from the login: a VIVO2 access with its
                // fibre designator, internet, IPTV and VoIP services, under the fields the orders
                // seed keeps for the login.
                functions.put("orders_by_user", args -> {
                    String login = String.valueOf(args[0]);
                    String digits = String.format("%07d", Math.abs(login.hashCode()) % 10000000);
                    return seededOrder(login, json("activityId", "1-" + digits, "cep", "01000-000", "cidade", "SAO PAULO",
                            "designador", "SPO-8" + digits, "detail", "Sem conexão", "instancia", "11" + digits,
                            "internet_service", "enable", "iptv_service", "enable", "voip_service", "enable",
                            "latitude", "0.0", "longitude", "0.0", "login_tecnico", login, "msg_tecnico", "",
                            "network_access", "VIVO2", "number_stb", "1", "repetidor_service", "disable",
                            "segmento", "B2C", "speed_inet", "500MB", "status", true, "status_order", true,
                            "status_srv", true, "tipo_atividade", "REPARO", "id_iptv", digits, "slid", digits.substring(0, 6) + "SLID",
                            "state", "SP", "bss_system", "next", "designador_acesso", "SPO-069-" + digits,
                            "product_tree", "FIBRA", "apptNumber", digits, "tag_voip_ml", null));
                });
                break;
            case "appMobileB2b.appConfigOnt":
                // config_ont(vendor, model, slid, psw, env, idVantive): writes the SLID to the ONT; the
                // password only where the model has one (input_pwd in the environment's parameters).
                functions.put("config_ont", args -> task(args[5], filled(args[2]) && (filled(args[3]) || !ontPassword(args[4], args[0], args[1])),
                        "SLID " + args[2] + " configurado na ONT " + args[0] + " " + args[1], args[0], args[1]));
                break;
            case "appMobileB2b.appCertOnt":
                // cert_ont(vendor, model, psw, env, idVantive): reads the ONT's optical status.
                functions.put("cert_ont", args -> task(args[4], filled(args[2]),
                        "ONT " + args[0] + " " + args[1] + " certificada", args[0], args[1]));
                break;
            case "appMobileB2b.appCertOnt2":
                // cert_ont(vendor, model, psw, env, idOrder).
                functions.put("cert_ont", args -> task(args[4], filled(args[2]),
                        "ONT " + args[0] + " " + args[1] + " certificada", args[0], args[1]));
                break;
            case "appMobileB2b.appConfigFust":
                // config_slid(ip, psw, model, slid, env, idOrder): FUST ONT SLID.
                functions.put("config_slid", args -> task(args[5], filled(args[0]) && filled(args[3]),
                        "SLID " + args[3] + " configurado em " + args[0], null, args[2]));
                break;
            case "appMobileB2b.appBridgeFust":
                // configBridge(ip, psw, model, env, idVantive): puts the ONT in bridge mode.
                functions.put("configBridge", args -> task(args[4], filled(args[0]) && filled(args[1]),
                        "Bridge configurado em " + args[0], null, args[2]));
                break;
            case "appMobileB2b.appCertFust":
                // cert_ont_status(ip, psw, model, env, idOrder, network, vlan): reads the ONT at the ip on the
                // network given (vivo1 or vivo2); the client VLAN, when the app sends one (vivo2), is read too.
                functions.put("cert_ont_status", args -> task(args[4], filled(args[0]) && filled(args[1]) && filled(args[5]),
                        "ONT " + args[2] + " certificada em " + args[0] + " (" + args[5] + ")"
                                + (filled(args[6]) ? " na VLAN " + args[6] : ""), null, args[2]));
                break;
            case "appMobileB2b.appCertRouterLegado":
                // cert_router_legado_ip(ip, serialNumber, idOrder, env): certifies the legacy router.
                functions.put("cert_router_legado_ip", args -> result(filled(args[0]) && filled(args[1]),
                        "Router " + args[1] + " em " + args[0] + " certificado"));
                break;
            case "appMobileB2b.appSoldedexLight":
                // IP Light HGU set-up (ip, psw first), each group answered as an order result where the
                // HGU answers (a dotted address with a password, as sshConnection).
                functions.put("config_slid", args -> result(hgu(args) && filled(args[2]), "SLID " + args[2] + " configurado"));
                functions.put("config_wan", args -> result(hgu(args) && filled(args[5]) && filled(args[6]) && filled(args[7]),
                        "WAN " + args[5] + "/" + args[6] + " via " + args[7] + " configurada"));
                functions.put("config_snmp", args -> result(hgu(args) && filled(args[4]) && filled(args[5]),
                        "SNMP " + args[4] + " a " + args[5] + " configurado"));
                functions.put("config_icmp", args -> result(hgu(args), "ICMP liberado em " + args[0]));
                functions.put("acs_activation", args -> result(hgu(args), "ACS ativado em " + args[0]));
                break;
            case "appMobileB2b.appConnectHgu":
            case "appMobileB2b.appStartHomeCustom":
                // The B2B variants take the same arguments and answer as the B2C modules.
                HguModules.register(name.replace("appMobileB2b.", "appMobile."), functions);
                // reset_session(env): drops the HGU session of the LP router set-up; nothing kept here.
                functions.put("reset_session", args -> json("message", "OK"));
                break;
            case "services.parameters":
                // getDefaultParamsMobile(env): the default parameters of the environment, as the
                // parameters service keeps them (stubs/default-params.json).
                functions.put("getDefaultParamsMobile", args -> defaultParams(String.valueOf(args[0])));
                break;
            default:
                break;
        }
        HguModules.register(name, functions);
        return new PyObject(name, functions, "<module '" + name + "'>");
    }

    /**
     * The entry of the environment in stubs/default-params.json (or the file named by the system
     * property magictool.params.json); an environment the file lacks raises KeyError.
     */
    private static String defaultParams(String env) {
        Path file = Paths.get(System.getProperty("magictool.params.json", "stubs/default-params.json"));
        JSONObject store;
        try {
            store = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new PyException("FileNotFoundError: " + file + ": " + e.getMessage());
        }
        JSONObject params = store.optJSONObject(env);
        if (params == null) {
            throw new PyException("KeyError: '" + env + "'");
        }
        return params.toString();
    }

    /**
     * The order with the fields that stubs/orders.json (or the file named by the system property
     * magictool.orders.json) keeps for the login put over it; a login the file lacks keeps the order.
     */
    private static String seededOrder(String login, String order) {
        Path file = Paths.get(System.getProperty("magictool.orders.json", "stubs/orders.json"));
        try {
            JSONObject answer = new JSONObject(order);
            JSONObject seeded = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).optJSONObject(login);
            for (java.util.Iterator<String> keys = seeded == null ? java.util.Collections.emptyIterator() : seeded.keys(); keys.hasNext(); ) {
                String key = keys.next();
                answer.put(key, seeded.get(key));
            }
            return answer.toString();
        } catch (Exception e) {
            throw new PyException("FileNotFoundError: " + file + ": " + e.getMessage());
        }
    }

    /** Whether the HGU at args[0] answers to the password args[1]. */
    private static boolean hgu(Object[] args) {
        return new HguModules.Hgu(args[0], args[1]).ok;
    }

    /** Whether the environment's ONT model (b2b.devices.ont) has a password field (input_pwd). */
    private static boolean ontPassword(Object env, Object vendor, Object model) {
        try {
            org.json.JSONArray vendors = new JSONObject(defaultParams(String.valueOf(env))).getJSONObject("b2b")
                    .getJSONObject("devices").getJSONObject("ont").getJSONArray("vendor");
            for (int i = 0; i < vendors.length(); i++) {
                JSONObject v = vendors.getJSONObject(i);
                org.json.JSONArray models = v.optJSONArray("models");
                for (int j = 0; models != null && j < models.length(); j++) {
                    JSONObject m = models.getJSONObject(j);
                    if (v.optString("name").equals(String.valueOf(vendor)) && m.optString("name").equals(String.valueOf(model))) {
                        return m.optBoolean("input_pwd");
                    }
                }
            }
            return false;
        } catch (org.json.JSONException e) {
            throw new PyException("KeyError: " + e.getMessage());
        }
    }

    private static boolean filled(Object value) {
        return value != null && !String.valueOf(value).trim().isEmpty();
    }

    /** A TaskResultModel: status 1 when the device step ran, 0 with the reason otherwise. */
    private static String task(Object idVantive, boolean ok, String message, Object vendor, Object model) {
        return json("idVantive", idVantive == null ? JSONObject.NULL : String.valueOf(idVantive),
                "idStatusResult", ok ? 1 : 0,
                "messageResult", ok ? message : "Parâmetros incompletos",
                "vendor", vendor == null ? JSONObject.NULL : vendor,
                "model", model == null ? JSONObject.NULL : model,
                "results", new org.json.JSONArray());
    }

    /** An OrderDetailResult: status 1 when the step ran, 0 with the reason otherwise; its one result line the same. */
    private static String result(boolean ok, String message) {
        String text = ok ? message : "Parâmetros incompletos";
        return json("idStatusResult", ok ? 1 : 0, "messageResult", text, "completeLogs", message, "results",
                new org.json.JSONArray().put(new JSONObject(Map.of("idStatusResult", ok ? 1 : 2, "messageResult", text))));
    }

    private static String json(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                o.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString();
    }
}

// Part of the Chaquopy stand-in: the app's Python modules (absent from the project), each function
// written here in Java. A function builds its answer from its arguments, as JSON text in the form
// the Java caller parses; a function not written here raises AttributeError, as Python would.
package com.chaquo.python;

import org.json.JSONObject;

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
                // anything else is refused the way the HGU answers a bad value.
                functions.put("configure_gpon_with_slid", args -> {
                    String reference = String.valueOf(args[0]);
                    boolean valid = reference.length() == 10 || reference.length() == 12;
                    return json("designador", null, "ordem_eta", null, "status_action", valid,
                            "status_execution", valid, "network_owner", null,
                            "msg_user", valid ? "Configuração aplicada: " + reference : "Valor inválido: " + reference,
                            "date_execution", java.time.LocalDateTime.now().toString());
                });
                break;
            case "services.eta":
                // The technician's open B2C order, made from the login: a VIVO2 access with its
                // fibre designator, internet, IPTV and VoIP services.
                functions.put("orders_by_user", args -> {
                    String login = String.valueOf(args[0]);
                    String digits = String.format("%07d", Math.abs(login.hashCode()) % 10000000);
                    return json("activityId", "1-" + digits, "cep", "01000-000", "cidade", "SAO PAULO",
                            "designador", "SPO-8" + digits, "detail", "Sem conexão", "instancia", "11" + digits,
                            "internet_service", "enable", "iptv_service", "enable", "voip_service", "enable",
                            "latitude", "0.0", "longitude", "0.0", "login_tecnico", login, "msg_tecnico", "",
                            "network_access", "VIVO2", "number_stb", "1", "repetidor_service", "disable",
                            "segmento", "B2C", "speed_inet", "500MB", "status", true, "status_order", true,
                            "status_srv", true, "tipo_atividade", "REPARO", "id_iptv", digits, "slid", digits.substring(0, 6) + "SLID",
                            "state", "SP", "bss_system", "next", "designador_acesso", "SPO-069-" + digits,
                            "product_tree", "FIBRA", "apptNumber", digits, "tag_voip_ml", null);
                });
                break;
            default:
                break;
        }
        return new PyObject(name, functions, "<module '" + name + "'>");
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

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

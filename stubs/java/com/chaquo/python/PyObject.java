// Stand-in for Chaquopy's PyObject: a Python module (a table of functions) or a value (its text).
package com.chaquo.python;

import java.util.Map;
import java.util.function.Function;

public class PyObject {
    private final String name;
    private final Map<String, Function<Object[], Object>> functions;
    private final Object value;

    PyObject(String name, Map<String, Function<Object[], Object>> functions, Object value) {
        this.name = name;
        this.functions = functions;
        this.value = value;
    }

    static PyObject of(Object value) {
        return new PyObject(null, null, value);
    }

    public PyObject callAttr(String key, Object... args) {
        Function<Object[], Object> function = functions == null ? null : functions.get(key);
        if (function == null) {
            throw new PyException("AttributeError: '" + name + "' has no attribute '" + key + "'");
        }
        return of(function.apply(args));
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

// Stand-in for Chaquopy's embedded Python (com.chaquo.python.Python): its native runtime cannot load
// here and the app's Python modules are not in the project. Modules are PyObjects whose functions
// are Java lambdas (see PyModules), answering in the form each caller parses.
package com.chaquo.python;

import java.util.HashMap;
import java.util.Map;

public class Python {
    private static Python instance;
    private final Map<String, PyObject> modules = new HashMap<>();

    private Python() {
    }

    public static synchronized void start(Platform platform) {
        if (instance != null) {
            throw new IllegalStateException("Python already started");
        }
        instance = new Python();
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized Python getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Python is not started");
        }
        return instance;
    }

    public synchronized PyObject getModule(String name) {
        PyObject module = modules.get(name);
        if (module == null) {
            module = PyModules.load(name);
            modules.put(name, module);
        }
        return module;
    }

    /** What the interpreter runs on; the Android one is {@link com.chaquo.python.android.AndroidPlatform}. */
    public abstract static class Platform {
    }
}

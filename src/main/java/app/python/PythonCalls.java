package app.python;

import com.chaquo.python.PyObject;

/** Calls a function of an embedded Python module and reads its answer as text. */
public final class PythonCalls {
    private PythonCalls() {
    }

    public static String callAttrToString(PyObject module, String name, Object[] args, String label) {
        String text = module.callAttr(name, args).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, label);
        return text;
    }

    /** The text built so far followed by the two parts given (a label and its version). */
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}

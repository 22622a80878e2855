/*
 * Builds, once at class initialization, two JavaScript snippets for the SLID step. One writes the
 * instance's getLabel text into the LoginPassword field, and the other writes the SLID value into
 * the gponPassword field. Both try an XPath match on the page first, then an ID match inside the
 * basefrm frame, and leave a status string as their result.
 */
package app.scripts;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SlidConfigScripts extends KoinAwareBase {
    public static final SlidConfigScripts INSTANCE = new SlidConfigScripts();
    public static final String inputScript;
    public static final String gponScript;

    static {
        // The lazy is read inside this block, so ScriptValueProvider.SLID runs during class
        // initialization. INSTANCE, assigned above, already exists by then, but its scope must be
        // non-null or checkNotNull throws.
        Lazy holder = LazyKt.lazy(ScriptValueProvider.SLID);
        // Both frame lookups are guarded, so a page without basefrm gets the CS002 string instead
        // of a script error.
        inputScript = HashUtils.format("\n        element = document.getElementById(\"basefrm\")\n        child = element ? element.contentWindow.document : null\n        input = document.evaluate('//*[@id=\"LoginPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        input_id = child ? child.getElementById(\"LoginPassword\") : null \n        if (input) {\n            input.value = ", INSTANCE.getLabel(), ";\n            \"SUCCESS : Elemento localizado pelo XPath.\"\n        } else {\n            if (input_id) {\n                input_id.value = ", INSTANCE.getLabel(), ";\n                \"SUCCESS : Elemento localizado pelo ID.\"\n            } else {\n                \"CS002 - Configuração do SLID\";\n            }\n        }\n\n    ");
        // The Lazy computes its value only once, so both insertions use the same SLID text, and a
        // missing field reports CS004.
        gponScript = HashUtils.format(" \n        slid = document.evaluate('//*[@id=\"gponPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        element = document.getElementById(\"basefrm\")\n        child = element ? element.contentWindow.document : null\n        slid_id = child ? child.getElementById(\"gponPassword\") : null  \n\n        if (slid) {\n            slid.value = ", (String) holder.getValue(), ";\n            \"SUCCESS : Elemento localizado pelo XPath.\"\n        } else {\n            if (slid_id) {\n                slid_id.value = ", (String) holder.getValue(), ";\n                \"SUCCESS : Elemento localizado pelo ID.\"\n            } else {\n                \"CS004 - Configuração do SLID\";\n            }\n        }\n\n    ");
    }

    // The names the IP Light run reads these scripts by (declared after the static block, which fills them).
    public static final String INPUT_LOGIN_PASS_SCRIPT = inputScript;
    public static final String LIST_BUTTON_SCRIPT = gponScript;
}

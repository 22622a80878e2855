/*
 * Builds, once at class load, a JavaScript snippet that writes INSTANCE.getLabel() into a
 * LoginPassword field. It tries an XPath match on the page first, then an ID match inside the
 * basefrm frame.
 */
package app.scripts;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

public final class LoginPasswordNoopScript extends KoinAwareBase {
    public static final LoginPasswordNoopScript INSTANCE = new LoginPasswordNoopScript();
    /**
     * The last else is empty, so when neither field exists the snippet changes nothing and leaves
     * no status string. This differs from the fallback variant, which reports CI002.
     */
    public static final String script = HashUtils.format("\n    element = document.getElementById(\"basefrm\")\n    child = element.contentWindow.document\n    input = document.evaluate('//*[@id=\"LoginPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    input_id = child.getElementById(\"LoginPassword\") \n\n    // Verifique se o elemento foi encontrado antes de preencher o valor\n    if (input) {\n        input.value = ", INSTANCE.getLabel(), ";\n        \"SUCCESS : Elemento localizado pelo XPath.\"\n    } else {\n        if (input_id) {\n            input_id.value = ", INSTANCE.getLabel(), ";\n            \"SUCCESS : Elemento localizado pelo ID.\"\n        } else {\n\n        }\n    }\n\n    ");
}

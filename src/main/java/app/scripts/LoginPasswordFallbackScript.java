/*
 * Builds, once at class load, a JavaScript snippet that puts the instance's getLabel text into a
 * LoginPassword field and ends with a status string.
 */
package app.scripts;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

public final class LoginPasswordFallbackScript extends KoinAwareBase {
    public static final LoginPasswordFallbackScript instance = new LoginPasswordFallbackScript();
    /**
     * The snippet reads basefrm's contentWindow without a null test, so a page lacking that
     * element throws before any status appears. Otherwise it tries an XPath match on the page,
     * then an ID match in the frame, and reports CI002 when neither exists.
     */
    public static final String script = HashUtils.format("\n    element = document.getElementById(\"basefrm\")\n    child = element.contentWindow.document\n    input = document.evaluate('//*[@id=\"LoginPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    input_id = child.getElementById(\"LoginPassword\") \n\n    // Verifique se o elemento foi encontrado antes de preencher o valor\n    if (input) {\n        input.value = ", instance.getLabel(), ";\n        \"SUCCESS : Elemento localizado pelo XPath.\"\n    } else {\n        if (input_id) {\n            input_id.value = ", instance.getLabel(), ";\n            \"SUCCESS : Elemento localizado pelo ID.\"\n        } else {\n            \"CI002 - Favor verificar usuário/senha\";\n        }\n    }\n\n    ");
}

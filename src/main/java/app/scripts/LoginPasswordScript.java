/*
 * Builds, once at class load, a JavaScript snippet that puts the instance's getLabel text into the
 * LoginPassword field and leaves a status string as its result.
 */
package app.scripts;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

public final class LoginPasswordScript extends KoinAwareBase {
    public static final LoginPasswordScript instance = new LoginPasswordScript();
    /**
     * When basefrm is absent, the frame lookup falls back to the page itself, so a missing frame
     * is not an error. The XPath search uses that document as its context, but the ID search
     * always uses the top page. CA002 is the result when both find nothing.
     */
    public static final String script = HashUtils.format(" \n        var frame = document.getElementById('basefrm');\n        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n        input = document.evaluate('//*[@id=\"LoginPassword\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        input_id = document.getElementById(\"LoginPassword\")\n        \n        if (input) {\n            input.value = ", instance.getLabel(), ";\n            \"SUCCESS(INPUT_LOGIN_PASSWORD_SCRIPT) Elemento localizado pelo XPath.\"\n        } else {\n            if (input_id) {\n                input_id.value = ", instance.getLabel(), ";\n                \"SUCCESS(INPUT_LOGIN_PASSWORD_SCRIPT) Elemento localizado pelo ID.\"  \n            } else {\n               \"CA002 - Certificação no ACS\";\n            }\n        }\n\n    ");
}

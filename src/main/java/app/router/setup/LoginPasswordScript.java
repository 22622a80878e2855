package app.router.setup;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

/**
 * Built once when the class loads, so the label is fixed at that moment. The XPath lookup is tried
 * before the id lookup.
 */
public final class LoginPasswordScript extends KoinAwareBase {

    public static final LoginPasswordScript INSTANCE = new LoginPasswordScript();

    public static final String SCRIPT = HashUtils.format(" \n        input = document.evaluate('//*[@id=\"LoginPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        input_id = child.getElementById(\"LoginPassword\")    \n\n        if (input) {\n            input.value = ", LoginPasswordScript.INSTANCE.getLabel(), ";\n            \"SUCCESS\";\n        } else {\n            if (input_id) {\n                input_id.value = ", LoginPasswordScript.INSTANCE.getLabel(), ";\n                \"SUCCESS\";\n            } else {\n//                \"Erro 4 - Check do ICMP.\";\n            }\n        }\n\n    ");
}

package app.router.setup;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

public final class SnmpPasswordScript extends KoinAwareBase {

    public static final SnmpPasswordScript INSTANCE = new SnmpPasswordScript();

    /**
     * Unlike the other password scripts, the XPath search runs in the frame's document when
     * "basefrm" exists and falls back to the top document. The id lookup always uses the top
     * document.
     */
    public static final String SCRIPT = HashUtils.format(" \n       var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n    input = document.evaluate('//*[@id=\"LoginPassword\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    input_id = document.getElementById(\"LoginPassword\")\n\n    // Verifique se o elemento foi encontrado antes de preencher o valor\n    if (input) {\n        input.value = ", SnmpPasswordScript.INSTANCE.getLabel(), ";\n        \"SUCCESS\";\n    } else {\n        if (input_id) {\n            input_id.value = ", SnmpPasswordScript.INSTANCE.getLabel(), ";\n            \"SUCCESS\";\n        } else {\n            \"Erro 2 - Revisão do SNMP.\";\n        }\n    }\n\n    ");
}

/*
 * Builds, once at class initialization, five JavaScript snippets for the WAN step. One fills the
 * LoginPassword field with the instance's getLabel text. The other four fill the VLAN, IP address,
 * subnet mask and gateway inputs with values read from the instance's scope, locating each input
 * by an XPath on the top page. Each snippet ends with either a success string or a CW code.
 */
package app.scripts;

import app.di2.KoinAwareBase;

import app.location.HashUtils;

import app.wifi.WifiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WanConfigScripts extends KoinAwareBase {
    public static final WanConfigScripts instance = new WanConfigScripts();
    public static final String passwordScript;
    public static final String vlanScript;
    public static final String ipAddressScript;
    public static final String subnetMaskScript;
    public static final String gatewayScript;

    static {
        // All four lazies are read within this block, so their ScriptValueProvider lookups run
        // during class initialization. By then instance.scope must be non-null, or checkNotNull
        // throws.
        Lazy holder = LazyKt.lazy(ScriptValueProvider.SUBNET_MASK);
        Lazy holderTwo = LazyKt.lazy(ScriptValueProvider.IP_ADDRESS);
        Lazy holderFour = LazyKt.lazy(ScriptValueProvider.VLAN);
        Lazy holderThree = LazyKt.lazy(ScriptValueProvider.IP_GATEWAY);
        // Follows the same frame-tolerant pattern as LoginPasswordScript and ends in CW002 when
        // neither lookup finds the field.
        passwordScript = HashUtils.format(" \n        var frame = document.getElementById('basefrm');\n        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n        input = document.evaluate('//*[@id=\"LoginPassword\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        input_id = document.getElementById(\"LoginPassword\")\n        \n        if (input) {\n            input.value = ", instance.getLabel(), ";\n            \"SUCCESS() Elemento localizado pelo XPath.\"\n        } else {\n            if (input_id) {\n                input_id.value = ", instance.getLabel(), ";\n                \"SUCCESS(INPUT_LOGIN_PASSWORD_SCRIPT) Elemento localizado pelo ID.\"\n            } else {\n               \"CW002 - Configuração da WAN\";\n            }\n        }\n\n    ");
        // The template puts no quotes around the VLAN value, unlike the three IP templates below,
        // which wrap theirs in double quotes. The XPath picks the input in the second li of the
        // third ul under VLAN_Div, so a page with a different layout yields CW018.
        vlanScript = WifiUtils.concatTwo("\n        var xpath = '//*[@id=\"VLAN_Div\"]/ul[3]/li[2]/input';\n        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n        if (input) {\n            input.value = ", (String) holderFour.getValue(), ";\n            \"SUCCESS(INPUT_VLAN_2) Valor inserido com sucesso.\";\n        } else {\n            \"CW018 - Configuração da WAN\";\n        }\n");
        // The IP address sits between double quotes in the template, so it is written as a
        // JavaScript string. CW020 is reported when the input is absent.
        ipAddressScript = WifiUtils.concatTwo("\n        var xpath = '//*[@id=\"RN_IPAddressInfo_Div\"]/ul/li[2]/input';\n        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n      \n        if (input) {\n            input.value = \"", (String) holderTwo.getValue(), "\";\n            \"SUCCESS(INPUT_IP_ADDRESS) Valor inserido com sucesso.\";\n        } else {\n            \"CW020 - Configuração da WAN\";\n        }\n");
        // The field is emptied before the mask is written, a step the IP address template does not
        // take. CW021 is reported when the XPath finds no input.
        subnetMaskScript = WifiUtils.concatTwo("\n        var xpath = '//*[@id=\"RN_SubnetMask_Div\"]/ul/li[2]/input';\n        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n        if (input) {\n            input.value = \"\";\n            input.value = \"", (String) holder.getValue(), "\";\n            \"SUCCESS(INPUT_IP_MASK) Valor inserido com sucesso.\";\n        } else {\n            \"CW021 - Configuração da WAN\";\n        }\n");
        // The gateway uses the same clear-then-write steps, with CW022 reported for a missing
        // input.
        gatewayScript = WifiUtils.concatTwo("\n        var xpath = '//*[@id=\"RN_Gateway_Div\"]/ul/li[2]/input';\n        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n        if (input) {\n            input.value = \"\";\n            input.value = \"", (String) holderThree.getValue(), "\";\n        \"SUCCESS(INPUT_IP_GATEWAY) Valor inserido com sucesso.\";\n        } else {\n            \"CW022 - Configuração da WAN\";\n        }\n");
    }

    // The names the IP Light run reads these scripts by (declared after the static block, which fills them).
    public static final String INPUT_LOGIN_PASS_SCRIPT = passwordScript;
    public static final String INPUT_VLAN_2 = vlanScript;
    public static final String INPUT_IP_ADDRESS = ipAddressScript;
    public static final String INPUT_MASK = subnetMaskScript;
    public static final String INPUT_GATEWAY = gatewayScript;
}

package app.router.setup;

import app.di2.KoinAwareBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.location.HashUtils;
import app.wifi.WifiUtils;

/**
 * Builds the WAN scripts once at class load, from whatever scope and label hold at that moment.
 */
public final class WanScripts extends KoinAwareBase {

    public static final WanScripts INSTANCE = new WanScripts();

    public static final String PASSWORD_SCRIPT;

    public static final String VLAN_CHECK_SCRIPT;

    public static final String IP_ADDRESS_CHECK_SCRIPT;

    public static final String SUBNET_MASK_CHECK_SCRIPT;

    public static final String GATEWAY_CHECK_SCRIPT;

    static {
        // The holders are resolved right away below, so QuotedFieldGetter reads
        // WanScripts.INSTANCE.scope while this class is still initialising. That works only
        // because INSTANCE is assigned above this block, and scope must be non-null by then.
        Lazy lazySubnetMask = LazyKt.lazy(QuotedFieldGetter.SUBNET_MASK);
        Lazy lazyIpAddress = LazyKt.lazy(QuotedFieldGetter.IP_ADDRESS);
        Lazy lazyVlan = LazyKt.lazy(QuotedFieldGetter.VLAN);
        Lazy lazyGateway = LazyKt.lazy(QuotedFieldGetter.GATEWAY);

        PASSWORD_SCRIPT = HashUtils.format(" \n       var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n    input = document.evaluate('//*[@id=\"LoginPassword\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    input_id = document.getElementById(\"LoginPassword\")\n\n    // Verifique se o elemento foi encontrado antes de preencher o valor\n    if (input) {\n        input.value = ", INSTANCE.getLabel(), ";\n    } else {\n        if (input_id) {\n            input_id.value = ", INSTANCE.getLabel(), ";\n        } else {\n       \"Erro 2 - Check de Configuração da WAN.\";\n        }\n    }\n\n    ");

        // Each check compares the field with the quoted parameter by strict equality, so the text
        // must match exactly. A match leaves the completion value undefined; an error string comes
        // only from a mismatch or a missing input.
        VLAN_CHECK_SCRIPT = WifiUtils.concatTwo("\n    var xpath = '//*[@id=\"VLAN_Div\"]/ul[3]/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === ", (String) lazyVlan.getValue(), ") {\n\n        } else {\n       \"Erro 25 - Check de Configuração da WAN.\";\n        }\n    } else {\n       \"Erro 26 - Check de Configuração da WAN.\";\n    }\n");
        IP_ADDRESS_CHECK_SCRIPT = WifiUtils.concatTwo("\n    var xpath = '//*[@id=\"RN_IPAddressInfo_Div\"]/ul/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === ", (String) lazyIpAddress.getValue(), ") {\n\n        } else {\n       \"Erro 29 - Check de Configuração da WAN.\";\n        }\n    } else {\n       \"Erro 30 - Check de Configuração da WAN.\";\n    }\n");
        SUBNET_MASK_CHECK_SCRIPT = WifiUtils.concatTwo("\n    var xpath = '//*[@id=\"RN_SubnetMask_Div\"]/ul/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === ", (String) lazySubnetMask.getValue(), ") {\n\n        } else {\n       \"Erro 31 - Check de Configuração da WAN.\";\n        }\n    } else {\n       \"Erro 32 - Check de Configuração da WAN.\";\n    }\n");
        GATEWAY_CHECK_SCRIPT = WifiUtils.concatTwo("\n    var xpath = '//*[@id=\"RN_Gateway_Div\"]/ul/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === ", (String) lazyGateway.getValue(), ") {\n\n        } else {\n       \"Erro 32 - Check de Configuração da WAN.\";\n        }\n    } else {\n       \"Erro 33 - Check de Configuração da WAN.\";\n    }\n");
    }
}

package app.router.setup;

import java.util.List;

import kotlin.collections.ArraysKt;
import app.di2.KoinAwareBase;
import app.aldenix.model.ConnectionType;
import app.aldenix.model.AldeNixParamsModel;
import app.oblerex.AldeNixScriptModel;
import app.location.HashUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Browser scripts for the SLID setup flow. Each tries the top document first and then the
 * "basefrm" frame's document. Each ends on a string literal, so its result is "SUCCESS" or an
 * error text.
 */
public final class SlidScripts extends KoinAwareBase {

    public static final SlidScripts INSTANCE = new SlidScripts();

    public static final String PASSWORD_SCRIPT;

    public static final String SLID_CHECK_SCRIPT;

    static {
        // This runs at class load, so scope must already be set or checkNotNull throws and the
        // class fails to initialise. The SLID is read only once, so later changes to scope are not
        // seen.
        AldeNixParamsModel scope = INSTANCE.scope;
        Intrinsics.checkNotNull(scope);
        String slid = String.valueOf(scope.slid);
        PASSWORD_SCRIPT = HashUtils.format(" \n    element = document.getElementById(\"basefrm\")\n    child = element.contentWindow.document\n    input = document.evaluate('//*[@id=\"LoginPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    input_id = child.getElementById(\"LoginPassword\") \n\n    if (input) {\n        input.value = ", INSTANCE.getLabel(), ";\n        \"SUCCESS\";\n    } else {\n        if (input_id) {\n            input_id.value = ", INSTANCE.getLabel(), ";\n            \"SUCCESS\";\n        } else {\n        \"Erro 2 - Check de Configuração do SLID.\";\n        }\n    }\n    ");
        SLID_CHECK_SCRIPT = HashUtils.format(" \n    slid_inp = document.evaluate('//*[@id=\"gponPassword\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    element = document.getElementById(\"basefrm\")\n    child = element.contentWindow.document\n\n    if (slid_inp.input === ", slid, ") {\n    \"SUCCESS\";\n    } else {\n\t    slid_inp = child.getElementById(\"gponPassword\")  \n        if (slid_inp.input === ", slid, ") {\n\"SUCCESS\";\n        } else {\n        \"Erro 4 - Check de Configuração do SLID.\";\n        }\n    }\n    ");
    }

    /**
     * The order matters: user name, password, login click, SLID check, then apply. Each later step
     * relies on the page state the earlier one leaves behind.
     */
    public final List<AldeNixScriptModel> buildActions() {
        ConnectionType connectionType = ConnectionType.SLID;
        return ArraysKt.asList(new AldeNixScriptModel[]{new AldeNixScriptModel(connectionType, "\n       element = document.getElementById(\"basefrm\")\n       child = element.contentWindow.document\n       elemento = document.evaluate('//*[@id=\"Loginuser\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n       inp = child.getElementById(\"Loginuser\")\n\nif (elemento) {\n    elemento.value = \"support\";\n    \"SUCCESS\";\n} else {\n    if (inp) {\n        inp.value = \"support\";\n        \"SUCCESS\";\n    } else {\n        \"Erro 1 - Check de Configuração do SLID.\";\n    }\n}\n    ", 1000L), new AldeNixScriptModel(connectionType, PASSWORD_SCRIPT, 1000L), new AldeNixScriptModel(connectionType, " \n        element = document.getElementById(\"basefrm\")\n        child = element.contentWindow.document\n        btn = document.evaluate('//*[@id=\"acceptLogin\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = child.getElementById(\"acceptLogin\")\n    \n    if (btn) {\n        btn.click();\n        \"SUCCESS\";\n    } else {\n        if (btnClick) {\n            btnClick.click();\n            \"SUCCESS\";\n        } else {\n        \"Erro 3 - Check de Configuração do SLID.\";\n        }\n    }\n    ", 1000L), new AldeNixScriptModel(connectionType, SLID_CHECK_SCRIPT, 1000L), new AldeNixScriptModel(connectionType, "\t\n    btn = document.evaluate('//*[@id=\"install_wiz\"]/table[2]/tbody/tr[3]/td/a[1]/span', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    element = document.getElementById(\"basefrm\")\n    child = element.contentWindow.document\n    btn_apply = child.getElementsByClassName(\"btn-default-orange-small right\")[1]\n    \n    if (btn) {\n        btn.click();\n        \"SUCCESS\";\n    } else {\n        if (btn_apply) {\n            btn_apply.click();\n            \"SUCCESS\";\n        } else {\n        \"Erro 5 - Check de Configuração do SLID.\";\n        }\n    }\n    ", 1000L)});
    }
}

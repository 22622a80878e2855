/*
 * Lists configuration checks for web pages reached through frames and XPath lookups, and holds,
 * for each check section, an ordered list of JavaScript snippets, each with a delay, that log in,
 * open menus and test form values. The sections and the RecyclerView adapter built from them exist
 * from construction. onCreate inflates and binds the layout, attaches that adapter, starts
 * aldeNixCheckLoop in the lifecycle scope, and then shows and wires the continue button.
 * onStepSelected pushes a new indicator into one adapter row, and onChecksCompleted enables the
 * continue button; both work on that shared state. A RESULT_OK from the activity started through
 * launcher opens AldeNixSendCertificationActivity.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TableLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import alarm.ui.ClickDispatcher
import app.adapter.MultiTypeListAdapter
import indicator.InitialIndicator as CertificationViewModel
import indicator.IndicatorModel
import indicator.InputIndicator
import app.aldenix.aldeNixCheckLoop
import app.aldenix.model.ConnectionType
import app.aldenix.model.AldeNixConfigModel
import app.oblerex.AldeNixScriptModel
import app.router.setup.LoginPasswordScript
import app.router.setup.SlidScripts
import app.router.setup.SnmpPasswordScript
import app.router.setup.WanScripts
import app.ui.binding.DialogBinding
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.HeaderSmall
import com.google.android.material.button.MaterialButton
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import views.enableButton
import app.view.show as showButton

/**
 * Construction fills sections, stepAdapter and launcher, but binding stays unset until onCreate.
 * So bindContinueButton and onChecksCompleted must not run earlier, while onStepSelected needs
 * only stepAdapter. Several scripts try an XPath lookup first and an id lookup second. Those that
 * open with the basefrm lookup search the top document when that frame is absent. Later SNMP
 * scripts search inside the iframe named mainFrame and return a separate code when it is missing,
 * for example Erro 7 rather than Erro 6. RN_Active must be disabled after WAN's first two edit
 * clicks and checked after the third. The largest delayMillis values, 8000 and 9000, sit on the
 * WAN and SNMP login clicks and on WAN's first OK click.
 */
class AldeNixCheckConfigActivity : BaseActivity() {

    /**
     * Assigned only in bindBinding. Reading it before that throws
     * UninitializedPropertyAccessException, and each access below casts one of its views to the
     * type it needs, so a view of another type throws ClassCastException at that cast.
     */
    private lateinit var binding: DialogBinding

    /**
     * Holds five sections in the order SLID, WAN, LAN, SNMP, ICMP, each with an ordered script
     * list whose steps depend on page state left by the steps before them; SLID and LAN take their
     * lists from SlidScripts.INSTANCE.buildActions(). A failing branch ends on a bare string such
     * as "Erro 6 - ...", which by JavaScript's completion-value rule becomes the script's value.
     * ICMP scripts assign child without var, so scripts 2, 5 and 7 read the document stored by
     * scripts 1, 3 and 6, and reordering them breaks those lookups. WAN clicks editBtn index 2,
     * then 1, then 0, each click guarded by length > 2.
     */
    val sections = arrayListOf(

        AldeNixConfigModel(
            connectionType = ConnectionType.SLID,
            sectionLabel = "Configuração SLID",
            connectionState = InputIndicator,
            indicatorModel = CertificationViewModel,
            actions = SlidScripts.INSTANCE.buildActions(),
        ),


        AldeNixConfigModel(
            connectionType = ConnectionType.WAN,
            sectionLabel = "Configuração WAN",
            connectionState = InputIndicator,
            indicatorModel = CertificationViewModel,
            actions = listOf(
                // LOGIN
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n   var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n   \n   var elemento = doc.evaluate('//*[@id=\"Loginuser\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n   var inp = doc.getElementById('Loginuser');\n   \n   if (elemento) {\n       elemento.value = \"support\";\n   } else if (inp) {\n       inp.value = \"support\";\n   } else {\n       \"Erro 1 - Check de Configura\u00e7\u00e3o da WAN.\";\n   }\n",
                    delayMillis = 1000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = WanScripts.PASSWORD_SCRIPT,
                    delayMillis = 1000
                ),

                // LOGIN CLICK
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n            var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n        btn = document.evaluate('//*[@id=\"Login_ID\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = document.getElementById(\"Login_ID\")\n    \n    if (btn) {\n        btn.click();\n    } else {\n        if (btnClick) {\n            btnClick.click();\n        } else {\n       \"Erro 3 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    }\n\n    ",
                    delayMillis = 8000
                ),

                // NETWORK
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n                    var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n    var xpath = '//*[@id=\"network\"]/span[1]';\n    var elemento = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (elemento) {\n        elemento.click();\n    } else {\n       \"Erro 4 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 1000
                ),

                // BROADBAND
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n                    var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n    var xpath = '//*[@id=\"network-broadband\"]';\n    var elemento = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (elemento) {\n        elemento.click();\n    } else {\n       \"Erro 5 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 5000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var frame = document.getElementById('mainFrame');\n    var doc = frame.contentDocument || frame.contentWindow.document;\n    var elementos = doc.querySelectorAll('#editBtn');\n    \n    if (elementos.length > 2) {\n        elementos[2].click();\n    } else {\n       \"Erro 6 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 4000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var checkbox = document.querySelector('input[name=\"RN_Active\"]');\n    \n    if (checkbox) {\n        if (checkbox.disabled) {\n\n        } else {\n       \"Erro 7 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 8 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 1000
                ),

                // OK BUTTON
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '/html/body/div[3]/div[3]/button[1]';\n    var botao = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (botao) {\n        botao.click();\n    } else {\n       \"Erro 9 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 8000
                ),

                // EDIT BUTTON
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var frame = document.getElementById('mainFrame');\n    var doc = frame.contentDocument || frame.contentWindow.document;\n    var elementos = doc.querySelectorAll('#editBtn');\n    \n    if (elementos.length > 2) {\n        elementos[1].click();\n    } else {\n       \"Erro 10 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 5000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var checkbox = document.querySelector('input[name=\"RN_Active\"]');\n    \n    if (checkbox) {\n        if (checkbox.disabled) {\n\n        } else {\n       \"Erro 11 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 12 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 1000
                ),

                // OK BUTTON
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '/html/body/div[3]/div[3]/button[1]';\n    var botao = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (botao) {\n        botao.click();\n    } else {\n       \"Erro 13 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 4000
                ),

                // EDIT BUTTON
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var frame = document.getElementById('mainFrame');\n    var doc = frame.contentDocument || frame.contentWindow.document;\n    var elementos = doc.querySelectorAll('#editBtn');\n    \n    if (elementos.length > 2) {\n        elementos[0].click();\n    } else {\n       \"Erro 14 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 500
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var checkbox = document.querySelector('input[name=\"RN_Active\"]');\n    \n    if (checkbox) {\n        if (checkbox.checked) {\n        \n        } else {\n       \"Erro 15 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 16 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 1000
                ),

                // ENCAPSULAMENT METHOD
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '//*[@id=\"RN_EncapMode_Div_Routing\"]/ul/li[2]/select';\n    var select = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (select) {\n        if (select.selectedIndex === 0) {\n\n        } else {\n       \"Erro 17 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 18 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 200
                ),

                // PROTOCOL LAYER
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '//*[@id=\"ipVerRadio_Text\"]';\n    var select = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (select) {\n        if (select.selectedIndex === 1) {\n\n        } else {\n       \"Erro 19 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 20 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 200
                ),

                // VLAN CHECK
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var checkbox = document.querySelector('input[name=\"Enable_VLAN\"]');\n    \n    if (checkbox) {\n        if (checkbox.checked) {\n\n        } else {\n       \"Erro 21 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 22 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 200
                ),

                // VLAN VALUE INPUT
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '//*[@id=\"VLAN_Div\"]/ul[2]/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === \"0\") {\n\n        } else {\n       \"Erro 23 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 24 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = WanScripts.VLAN_CHECK_SCRIPT,
                    delayMillis = 2000
                ),

                // IP MANAGEMENT MODE
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '//*[@id=\"RN_IPAddressRadio_Div\"]/ul[2]/li/input';\n    var radioButton = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (radioButton) {\n        if (radioButton.checked) {\n\n        } else {\n       \"Erro 27 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 28 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 200
                ),

                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = WanScripts.IP_ADDRESS_CHECK_SCRIPT,
                    delayMillis = 200
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = WanScripts.SUBNET_MASK_CHECK_SCRIPT,
                    delayMillis = 200
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = WanScripts.GATEWAY_CHECK_SCRIPT,
                    delayMillis = 200
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '//*[@id=\"RN_PrimaryDns_Div\"]/ul/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === \"8.8.8.8\") {\n\n        } else {\n       \"Erro 32 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 33 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 200
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '//*[@id=\"RN_SecondaryDns_Div\"]/ul/li[2]/input';\n    var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (input) {\n        if (input.value === \"8.8.4.4\") {\n\n        } else {\n       \"Erro 34 - Check de Configura\u00e7\u00e3o da WAN.\";\n        }\n    } else {\n       \"Erro 35 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 200
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    statement = "\n    var xpath = '/html/body/div[3]/div[3]/button[1]';\n    var botao = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n\n    if (botao) {\n        botao.click();\n    } else {\n       \"Erro 36 - Check de Configura\u00e7\u00e3o da WAN.\";\n    }\n",
                    delayMillis = 900
                )
            )
        ),

        AldeNixConfigModel(
            connectionType = ConnectionType.LAN,
            sectionLabel = "Configuração LAN",
            connectionState = InputIndicator,
            indicatorModel = CertificationViewModel,
            actions = SlidScripts.INSTANCE.buildActions()
        ),

        AldeNixConfigModel(
            connectionType = ConnectionType.SNMP,
            sectionLabel = "Configuração SNMP",
            connectionState = InputIndicator,
            indicatorModel = CertificationViewModel,
            actions = listOf(

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n   var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n   \n   var elemento = doc.evaluate('//*[@id=\"Loginuser\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n   var inp = doc.getElementById('Loginuser');\n   \n   if (elemento) {\n       elemento.value = \"support\";\n       \"SUCCESS\";\n   } else if (inp) {\n       inp.value = \"support\";\n       \"SUCCESS\";\n   } else {\n       \"Erro 1 - Revis\u00e3o do SNMP.\";\n   }\n",
                    delayMillis = 1000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = SnmpPasswordScript.SCRIPT,
                    delayMillis = 100
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n            var frame = document.getElementById('basefrm');\n   var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n        btn = document.evaluate('//*[@id=\"Login_ID\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = document.getElementById(\"Login_ID\")\n    \n    if (btn) {\n        btn.click();\n        \"SUCCESS\";\n    } else {\n        if (btnClick) {\n            btnClick.click();\n            \"SUCCESS\";\n        } else {\n            \"Erro 3 - Revis\u00e3o do SNMP.\";\n        }\n    }\n\n    ",
                    delayMillis = 9000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var xpath = '//*[@id=\"maintenance\"]/span[1]';\n    var button = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    \n    if (button) {\n        button.click();\n        \"SUCCESS\";\n    } else {\n            \"Erro 4 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 1000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var xpath = '//*[@id=\"maintenance-remotemgmt\"]';\n    var button = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    \n    if (button) {\n        button.click();\n        \"SUCCESS\";\n    } else {\n            \"Erro 5 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"t2\"]/span';\n        var button = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (button) {\n            button.click();\n            \"SUCCESS\";\n        } else {\n            var buttonByID = innerDoc.getElementById('t2');\n            if (buttonByID) {\n                buttonByID.click();\n                \"SUCCESS\";\n            } else {\n            \"Erro 6 - Revis\u00e3o do SNMP.\";\n            }\n        }\n    } else {\n            \"Erro 7 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 900
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n\n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[2]/td[2]/select';\n        var select = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (select) {\n            var selectedOption = select.options[select.selectedIndex].text;\n            if (selectedOption !== 'WAN') {\n                \"Erro 8 - Revis\u00e3o do SNMP.\";\n            } else {\n                \"SUCCESS\";\n            }\n        } else {\n            \"Erro 9 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n        \"Erro 10 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 900
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n\n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[3]/td[2]/input[2]';\n        var radioButton = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (radioButton) {\n            if (!radioButton.checked) {\n\t\t\t\t\"Erro 11 - Revis\u00e3o do SNMP.\";\n            } else {\n                \"SUCCESS\";\n            }\n        } else {\n\t\t\t\"Erro 12 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n        \"Erro 13 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n\n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[5]/td[2]/span/input';\n        var radioButton = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (radioButton) {\n            if (!radioButton.checked) {\n\t\t\t\"Erro 14 - Revis\u00e3o do SNMP.\";\n            }\n        } else {\n\t\t\t\"Erro 15 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n        \"Erro 16 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[5]/td[3]/input[1]';\n        var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (input) {\n            if (input.value !== \"203.0.113.244\") {\n            \"Erro 17 - Revis\u00e3o do SNMP.\";\n            }\n        } else {\n            \"Erro 18 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n        \"Erro 19 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[5]/td[3]/input[2]';\n        var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (input) {\n            if (input.value !== \"203.0.113.254\") {\n        \"Erro 20 - Revis\u00e3o do SNMP.\";\n            }\n        } else {\n        \"Erro 21 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n        \"Erro 22 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[4]/ul/li/div/ul[1]/li[2]/input';\n        var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (input) {\n            if (input.value !== \"SMART\") {\n        \"Erro 23 - Revis\u00e3o do SNMP.\";\n            }\n        } else {\n        \"Erro 24 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n        \"Erro 25 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[4]/ul/li/div/ul[2]/li[2]/input';\n        var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (input) {\n            if (input.value !== \"ESCRITO\") {\n            \"Erro 26 - Revis\u00e3o do SNMP.\";\n            }\n        } else {\n            \"Erro 27 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n            \"Erro 28 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 200
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"contentPanel\"]/form/div/div[4]/ul/li/div/ul[3]/li[2]/input';\n        var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (input) {\n            if (input.value !== \"GESTION\") {\n            \"Erro 29 - Revis\u00e3o do SNMP.\";\n            }\n        } else {\n            \"Erro 30 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n            \"Erro 31 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 200
                ),

                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    statement = "\n    var iframe = document.querySelector('iframe[name=\"mainFrame\"]');\n    if (iframe) {\n        var innerDoc = iframe.contentDocument || iframe.contentWindow.document;\n        \n        var xpath = '//*[@id=\"Cancel_ID\"]';\n        var button = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (button) {\n            button.click();\n            \"SUCCESS\";\n        } else {\n            \"Erro 32 - Revis\u00e3o do SNMP.\";\n        }\n    } else {\n            \"Erro 33 - Revis\u00e3o do SNMP.\";\n    }\n",
                    delayMillis = 900
                ),
            )
        ),

        AldeNixConfigModel(
            connectionType = ConnectionType.ICMP,
            sectionLabel = "Habilitar ICMP",
            connectionState = InputIndicator,
            indicatorModel = CertificationViewModel,
            actions = listOf(
                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = " \n        element = document.getElementsByName(\"menufrm\")[0]\n        child = element.contentWindow.document\n        menu = document.evaluate('//*[@id=\"setmenu\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = child.getElementById(\"setmenu\")\n        \n        if (menu) {\n            menu.click()\n            \"SUCCESS\";\n        } else {\n            if (btnClick) {\n                btnClick.click();\n                \"SUCCESS\";\n            } else {\n                \"Erro 1 - Check do ICMP.\";\n            }\n        }\n\n            ",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = "     \n        elements = child.getElementById(\"accordion\")\n        nav = elements.children[1]\n        nav_ul = nav.children[1]\n        nav_fir = nav_ul.children[5]\n        button = nav_fir.children[0]         \n\n        menu = document.evaluate('//*[@id=\"accordion\"]/li[2]/ul/li[6]/a', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (menu) {\n            menu.click();\n            \"SUCCESS\";\n        } else {\n            if (button) {\n                button.click();\n                \"SUCCESS\";\n            } else {\n                \"Erro 2 - Check do ICMP.\";\n            }\n        }\n    \n    ",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = "\n       element = document.getElementById(\"basefrm\")\n       child = element.contentWindow.document\n       elemento = document.evaluate('//*[@id=\"Loginuser\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n       inp = child.getElementById(\"Loginuser\")\n\n        if (elemento) {\n            elemento.value = \"admin\";\n            \"SUCCESS\";\n        } else {\n            if (inp) {\n                inp.value = \"admin\";\n                \"SUCCESS\";\n            } else {\n//                \"Erro 3 - Check do ICMP.\";\n            }\n        }\n\n    ",
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = LoginPasswordScript.SCRIPT,
                    delayMillis = 2000
                ),

                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = " \n        btn = document.evaluate('//*[@id=\"acceptLogin\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = child.getElementById(\"acceptLogin\")\n    \n    if (btn) {\n        btn.click();\n    } else {\n        if (btnClick) {\n            btnClick.click();\n            \"SUCCESS\";\n        } else {\n//                \"Erro 5 - Check do ICMP.\";\n        }\n    }\n\n    ",
                    delayMillis = 900
                ),

                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = "\n        element = document.getElementById(\"basefrm\")\n        child = element.contentWindow.document\n        choice_id = child.getElementsByName(\"DefPolicy\")[1]\n        choice = document.evaluate('//*[@id=\"conteudo-gateway\"]/table/tbody[1]/tr/td[2]/input[2]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (choice) {\n\t\t\tif (choice.checked != true) {\n\t\t\t\t\"Erro 3 - Check do ICMP.\";\n\t\t\t}        \n\t\t} else if (choice_id) {\n\t\t\tif (choice_id.checked != true) {\n\t\t\t\t\"Erro 3 - Check do ICMP.\";\n\t\t\t}\n        } else {\n                \"Erro 4 - Check do ICMP.\";\n        }\n    \n    ",
                    delayMillis = 100
                ),

                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    statement = "\n        choice_id = child.getElementsByName(\"PingIFace\")[0]\n        choice = document.evaluate('//*[@id=\"conteudo-gateway\"]/table/tbody[2]/tr/td[2]/input[1]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        \n        if (choice) {\n\t\t\tif (choice.checked != true) {\n\t\t\t\t\"Erro 5 - Check do ICMP.\";\n\t\t\t}\n        } else if (choice_id) {\n\t\t\tif (choice_id.checked != true) {\n\t\t\t\t\"Erro 5 - Check do ICMP.\";\n\t\t\t}\n        } else {\n                \"Erro 6 - Check do ICMP.\";\n        }\n    \n    ",
                    delayMillis = 900
                )

            )
        )
    )

    /**
     * Must stay below sections, because property initializers run in declaration order and this
     * one reads sections. The 7 is passed through unchanged.
     */
    val stepAdapter = MultiTypeListAdapter(7, sections)

    /**
     * Registered as a property, so registration happens while the activity is constructed, ahead
     * of onCreate. A certification sent (RESULT_OK) opens its confirmation.
     */
    @JvmField val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The callback gets an ActivityResult, and any code other than RESULT_OK, such as
        // RESULT_CANCELED, leaves this screen as it is. Here this is the activity, since the
        // lambda sits in a property initializer of the activity.
        if (it.resultCode == RESULT_OK) startActivity(Intent(this, AldeNixSendCertificationActivity::class.java))
    }

    /**
     * The order of the steps below matters: binding must exist before setContentView and before
     * the two bind calls, because each of them reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets BaseActivity finish its own setup before this activity touches any views.
        super.onCreate(savedInstanceState)

        // Either fills the lateinit binding or throws NullPointerException naming the first view
        // it could not find, so nothing after this line runs with a half-built binding.
        bindBinding()
        // Must follow bindBinding, since reading binding any earlier throws.
        setContentView(binding.asLinearLayoutCompat())

        (binding.secondaryButton as RecyclerView).apply {

            // LinearLayoutManager built from only a context is vertical, so rows stack in the
            // adapter's order.
            this.layoutManager = LinearLayoutManager(this.context)
            // stepAdapter already exists from construction; attaching it here is what puts its
            // rows on screen.
            this.adapter = stepAdapter
        }

        // lifecycleScope is cancelled when the activity is destroyed, so this loop stops with the
        // screen. The scope uses the main dispatcher in immediate mode, so the body runs on the
        // main thread until its first suspension, and only then does onCreate continue.
        lifecycleScope.launch {
            aldeNixCheckLoop()
        }


        // Reads binding.primaryButton, so it must come after bindBinding.
        bindContinueButton()
        // Listeners go on last, once the content view and the shown continue button are in place.
        bindActions()
    }

    /**
     * Inflates the layout and looks up five children one after another. It builds DialogBinding
     * only when every lookup returns a view; otherwise it throws with the resource name of the
     * first one that came back null.
     */
    private fun bindBinding() {
        // With a null parent and attachToRoot false, the root's layout attributes are not applied
        // here; the view is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_ip_light_check_config, null, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // exactly the lookup that failed.
        var id = R.id.btnContinue
        // findChildViewById searches the inflated tree below this root and returns null when no
        // view carries the id.
        val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnContinue)
        if (continueButton != null) {
            // For example, if rvStepRow is missing, id stays R.id.rvStepRow and the error message
            // names rvStepRow, not btnContinue.
            id = R.id.rvStepRow
            val stepRow = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvStepRow)
            if (stepRow != null) {
                id = R.id.tableLayout
                // The table layout must be found for the binding to be built, even though no code
                // in this class reads it.
                val tableLayout = ViewBindings.findChildViewById<TableLayout>(view, R.id.tableLayout)
                if (tableLayout != null) {
                    id = R.id.toolbar
                    // The header found here is the view bindActions later reaches through
                    // footerView to set the back listener.
                    val toolbar = ViewBindings.findChildViewById<HeaderSmall>(view, R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.tvTitle
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                        if (title != null) {
                            // Casts the root to LinearLayoutCompat, so a layout whose root is
                            // another type throws ClassCastException here. The views are passed in
                            // lookup order, and the trailing 2 is passed through unchanged.
                            binding = DialogBinding(
                                view as LinearLayoutCompat,
                                continueButton,
                                stepRow,
                                tableLayout,
                                toolbar,
                                title,
                                2
                            )
                            // Returning here skips the throw; the method reaches the throw only
                            // when some lookup came back null.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, for example br.com.fenvedor.magictool:id/tvTitle
        // when the title is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Public, and reads binding, so it may only run after onCreate has called bindBinding. It only
     * shows the button; enabling it is left to onChecksCompleted.
     */
    fun bindContinueButton() {

        (binding.primaryButton as MaterialButton).apply {

            // showButton is the alias of app.view.show imported above, called with this
            // MaterialButton as its receiver.
            showButton()
        }
    }

    /**
     * Sets the click dispatcher on the continue button and the back action on the header; both
     * depend on the casts matching the real view types.
     */
    private fun bindActions() {

        // Continue runs the ACS certification on the HGU page, then sends the certification.
        (binding.primaryButton as MaterialButton).setOnClickListener(ClickDispatcher(9, this))

        (binding.footerView as HeaderSmall).setOnBackClickListener {

            // Closes this activity without setting a result.
            finish()
        }
    }

    /**
     * Enables the same button that bindContinueButton shows; because it reads binding, it must not
     * be called before onCreate.
     */
    fun onChecksCompleted() {
        (binding.primaryButton as MaterialButton).enableButton()
    }

    /**
     * Needs only stepAdapter, which exists from construction, so unlike the other public methods
     * it does not depend on onCreate.
     */
    fun onStepSelected(
        position: Int,
        indicator: IndicatorModel,
        label: String
    ) {
        // position and indicator go to the adapter unchanged, and no bounds check happens in this
        // method.
        stepAdapter.setItemState(position, indicator)
    }

    companion object {

        /**
         * Shared by every instance and readable as AldeNixCheckConfigActivity.initialStep; 0 is
         * also the index of SLID, the first entry in sections.
         */
        val initialStep = 0
    }
}

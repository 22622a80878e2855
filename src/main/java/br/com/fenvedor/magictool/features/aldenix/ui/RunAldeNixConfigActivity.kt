/*
 * Runs four fixed groups of in-page JavaScript steps (SLID, WAN, SNMP and ICMP) against a router's
 * web admin page, and shows one status row per group in a list. The same configScripts list goes
 * to the inherited view model, to the adapter and to the inherited runScripts, which starts a run
 * at the end of onCreate and again on each retry. onIndicatorChanged takes a group position and
 * restyles that row in place, while hideContinueButton and onError only hide buttons. Every
 * override touches binding, so binding must be assigned in onCreate before the first runScripts
 * call.
 */
package br.com.fenvedor.magictool.features.aldenix.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.webview.script.ScriptActivity
import app.aldenix.RunAldeNixConfigClickListener
import br.com.fenvedor.magictool.databinding.ActivityRunAldeNixConfigBinding
import app.aldenix.model.ConnectionType
import br.com.fenvedor.magictool.features.aldenix.model.AldeNixConfigModel
import extensions.hide
import indicator.ErrorIndicator
import indicator.IndicatorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import app.oblerex.AldeNixScriptModel
import recycler.IpLightConfigAdapter
import app.scripts.SlidConfigScripts
import app.scripts.WanConfigScripts

/**
 * Screen that runs the router configuration scripts group by group and shows each group's status
 * as a row. Continue leads to the check, retry reruns every group, and failures come back through
 * the inherited callbacks below.
 */
class RunAldeNixConfigActivity : ScriptActivity<AldeNixConfigModel>() {

    /**
     * Created with the activity and bound to the RecyclerView in onCreate. Rows are the
     * AldeNixConfigModel groups, indexed by the position passed to onIndicatorChanged.
     */
    private val adapter = IpLightConfigAdapter()
    /**
     * Main-thread coroutine scope, cancelled in onPause. A cancelled CoroutineScope stays
     * cancelled: anything launched in it afterwards is cancelled at once, so after the first pause
     * it cannot run work even if the activity comes back to the foreground.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Assigned in onCreate right after super.onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException, so no override below may touch the views before
     * onCreate has inflated them.
     */
    private lateinit var binding: ActivityRunAldeNixConfigBinding

    /**
     * Holds four groups in fixed order (SLID, WAN, SNMP, ICMP), so their list positions are 0 to
     * 3. Each group starts with ErrorIndicator as both status and input indicator. Each step pairs
     * a ConnectionType that matches its group with a JavaScript snippet and a delay. Snippets find
     * their element by XPath or id, in the top document or inside the basefrm, menufrm or
     * mainFrame frame. Each snippet ends on a string that is the script's value: SUCCESS text when
     * the element was found, else a code prefixed CS, CW, CSN or CI. Delay totals per group are
     * 21000, 80000, 31000 and 16000.
     */
    private val configScripts = arrayListOf(
        AldeNixConfigModel(
            connectionType = ConnectionType.SLID,
            title = "Configuração SLID",
            statusIndicator = ErrorIndicator,
            inputIndicator = ErrorIndicator,
            scripts = listOf(
                AldeNixScriptModel(
                    type = ConnectionType.SLID,
                    script = """
        element = document.getElementById("basefrm")
        child = element ? element.contentWindow.document : document
        elemento = document.evaluate('//*[@id="Loginuser"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        inp = child.getElementById("Loginuser")


        if (elemento) {
            elemento.value = "support";
            "SUCCESS : Elemento localizado pelo XPath."
        } else {
            if (inp) {
                inp.value = "support";
                "SUCCESS : Elemento localizado pelo ID."
            } else {
                "CS001 - Configuração do SLID";
            }
        }
    """,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SLID,
                    script = SlidConfigScripts.INPUT_LOGIN_PASS_SCRIPT,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SLID,
                    script = """ 
        element = document.getElementById("basefrm")
        child = element ? element.contentWindow.document : document
        btn = document.evaluate('//*[@id="acceptLogin"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        btnClick = child.getElementById("acceptLogin")
    
        if (btn) {
            btn.click();
            "SUCCESS : Elemento localizado pelo XPath."
        } else {
            if (btnClick) {
                btnClick.click();
                "SUCCESS : Elemento localizado pelo ID."
            } else {
                "CS003 - Configuração do SLID";
            }
        }

    """,
                    delay = 6000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SLID,
                    script = SlidConfigScripts.LIST_BUTTON_SCRIPT,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SLID,
                    script = """
        btn = document.evaluate('//*[@id="install_wiz"]/table[2]/tbody/tr[3]/td/a[2]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        element = document.getElementById("basefrm")
        child = element ? element.contentWindow.document : document
        btn_apply = child.getElementsByClassName("btn-default-orange-small right")[1]
        
        if (btn) {
            btn.click();
            "SUCCESS : Elemento localizado pelo XPath."
        } else {
            if (btn_apply) {
                btn_apply.click();
                "SUCCESS : Elemento localizado pelo ID."
            } else {
                "CS005 - Configuração do SLID";
            }
        }

    """,
                    delay = 9000L
                )
            )
        ),
        AldeNixConfigModel(
            connectionType = ConnectionType.WAN,
            title = "Configuração WAN",
            statusIndicator = ErrorIndicator,
            inputIndicator = ErrorIndicator,
            scripts = listOf(
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script =
                        """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;

        var elemento = doc.evaluate('//*[@id="Loginuser"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        var inp = doc.getElementById('Loginuser');

        if (elemento) {
           elemento.value = "support";
           "SUCCESS(INPUT_LOGIN_USER_SCRIPT) Elemento localizado pelo XPath.";

        } else if (inp) {
           inp.value = "support";
           "SUCCESS(INPUT_LOGIN_USER_SCRIPT) Elemento localizado pelo ID.";
        } else {

           "CW001 - Configuração da WAN";
        }
"""
                    ,
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = WanConfigScripts.INPUT_LOGIN_PASS_SCRIPT,
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script =
                        """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        btn = document.evaluate('//*[@id="Login_ID"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        btnClick = document.getElementById("Login_ID")
    
        if (btn) {
            btn.click();
            "SUCCESS(CLICK_LOGIN_BTN) Elemento localizado pelo XPath."
        } else {
            if (btnClick) {
                btnClick.click();
                "SUCCESS(CLICK_LOGIN_BTN) Elemento localizado pelo ID."
            } else {
                "CW003 - Configuração da WAN";
            }
        }

    """,
                    delay = 9000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        var xpath = '//*[@id="network"]/span[1]';
        var elemento = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (elemento) {
            elemento.click();
            "SUCCESS(CLICK_ELEMENT1_SCRIPT) Elemento clicado com sucesso.";
        } else {
            "CW004 - Configuração da WAN";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        var xpath = '//*[@id="network-broadband"]';
        var elemento = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (elemento) {
            elemento.click();
            "SUCCESS(CLICK_ELEMENT2_SCRIPT) Elemento clicado com sucesso.";
        } else {
            "CW005 - Configuração da WAN";
        }
""",
                    delay = 9000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var frame = document.getElementById('mainFrame');
        var doc = frame.contentDocument || frame.contentWindow.document;
        var elementos = doc.querySelectorAll('#editBtn');
        
        if (elementos.length > 2) {
            elementos[2].click();
            "SUCCESS(CLICK_ELEMENT_BY_ID_SCRIPT) Elemento clicado com sucesso.";
        } else {
            "CW006 - Configuração da WAN";
        }
""",
                    delay = 5000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var checkbox = document.querySelector('input[name="RN_Active"]');
        
        if (checkbox) {
            if (checkbox.checked) {
                checkbox.checked = false;
                var event = new Event('click');
                checkbox.dispatchEvent(event);
                "SUCCESS(DISABLE_CHECKBOX_SCRIPT) Checkbox desabilitado.";
            } else {
                "SUCCESS(DISABLE_CHECKBOX_SCRIPT) Checkbox já está desabilitado.";
            }
        } else {
            "CW007 - Configuração da WAN";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = "/html/body/div[3]/div[3]/button[2]";
        var botao = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (botao) {
            botao.click();
            "SUCCESS(CLICK_BUTTON_SCRIPT) Botão clicado com sucesso.";
        } else {
            "CW008 - Configuração da WAN";
        }
""",
                    delay = 5000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var frame = document.getElementById('mainFrame');
        var doc = frame.contentDocument || frame.contentWindow.document;
        var elementos = doc.querySelectorAll('#editBtn');
        
        if (elementos.length > 2) {
            elementos[1].click();
            "SUCCESS(CLICK_ELEMENT_BY_ID_SCRIPT_2) Elemento clicado com sucesso.";
        } else {
            "CW009 - Configuração da WAN";
        }
""",
                    delay = 5000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var checkbox = document.querySelector('input[name="RN_Active"]');
        
        if (checkbox) {
            if (checkbox.checked) {
                checkbox.checked = false;
                var event = new Event('click');
                checkbox.dispatchEvent(event);
                "SUCCESS(DISABLE_CHECKBOX_SCRIPT_2) Checkbox desabilitado.";
            } else {
                "SUCCESS() Checkbox já está desabilitado.";
            }
        } else {
            "CW010 - Configuração da WAN";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = "/html/body/div[3]/div[3]/button[2]";
        var botao = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (botao) {
            botao.click();
            "SUCCESS(CLICK_BUTTON_SCRIPT_2) Botão clicado com sucesso.";
        } else {
            "CW011 - Configuração da WAN";
        }
""",
                    delay = 5000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var frame = document.getElementById('mainFrame');
        var doc = frame.contentDocument || frame.contentWindow.document;
        var elementos = doc.querySelectorAll('#editBtn');
        
        if (elementos.length > 2) {
            elementos[0].click();
            "SUCCESS(CLICK_ELEMENT_BY_ID_SCRIPT_3) Elemento clicado com sucesso.";
        } else {
            "CW012 - Configuração da WAN";
        }
""",
                    delay = 5000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var checkbox = document.querySelector('input[name="RN_Active"]');
        
        if (checkbox) {
            if (!checkbox.checked) {
                checkbox.checked = true;
                "SUCCESS(ENABLE_CHECKBOX_SCRIPT_3) Checkbox desabilitado.";
            } else {
                "SUCCESS(ENABLE_CHECKBOX_SCRIPT_3) Checkbox já está desabilitado.";
            }
        } else {
            "CW013 - Configuração da WAN";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = '//*[@id="RN_EncapMode_Div_Routing"]/ul/li[2]/select';
        var select = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (select) {
            select.selectedIndex = 0;
            var event = new Event('change');
            select.dispatchEvent(event);
            "SUCCESS(LIST_SCRIPT) Opção selecionada com sucesso.";
        } else {
            "CW014 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = '//*[@id="ipVerRadio_Text"]';
        var select = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (select) {
            select.selectedIndex = 1;
            var event = new Event('change');
            select.dispatchEvent(event);
            "SUCCESS(LIST_SCRIPT_2) Opção selecionada com sucesso.";
        } else {
            "CW015 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var checkbox = document.querySelector('input[name="Enable_VLAN"]');
        
        if (checkbox) {
            if (!checkbox.checked) {
                checkbox.checked = true;
                var event = new Event('click');
                checkbox.dispatchEvent(event);
                "SUCCESS(ENABLE_CHECKBOX_SCRIPT_4) Checkbox desabilitado.";
            } else {
                "SUCCESS(ENABLE_CHECKBOX_SCRIPT_4) Checkbox já está desabilitado.";
            }
        } else {
            "CW016 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = '//*[@id="VLAN_Div"]/ul[2]/li[2]/input';
        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (input) {
            input.value = "0";
            "SUCCESS(INPUT_VLAN_1) Valor inserido com sucesso.";
        } else {
            "CW017 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = WanConfigScripts.INPUT_VLAN_2,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = '//*[@id="RN_IPAddressRadio_Div"]/ul[2]/li/input';
        var radioButton = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (radioButton) {
            radioButton.checked = true;
            var event = new Event('click');
            radioButton.dispatchEvent(event);
            "SUCCESS(SELECT_RADIO_BUTTON_SCRIPT) Radio button selecionado com sucesso.";
        } else {
            "CW019 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = WanConfigScripts.INPUT_IP_ADDRESS,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = WanConfigScripts.INPUT_MASK,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = WanConfigScripts.INPUT_GATEWAY,
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = '//*[@id="RN_PrimaryDns_Div"]/ul/li[2]/input';
        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (input) {
            input.value = "8.8.8.8";
        "SUCCESS(INPUT_PRIMARY_DNS) Valor inserido com sucesso.";
        } else {
           "CW023 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = '//*[@id="RN_SecondaryDns_Div"]/ul/li[2]/input';
        var input = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (input) {
            input.value = "8.8.4.4";
        "SUCCESS(INPUT_SECONDARY_DNS) Valor inserido com sucesso.";
        } else {
            "CW024 - Configuração da WAN";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.WAN,
                    script = """
        var xpath = "/html/body/div[3]/div[3]/button[2]";
        var botao = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (botao) {
            botao.click();
            "SUCCESS(CLICK_BUTTON_SCRIPT_3) Botão clicado com sucesso.";
        } else {
            "CW025 - Configuração da WAN";
        }
""",
                    delay = 9000L
                ),
            )
        ),
        AldeNixConfigModel(
            connectionType = ConnectionType.SNMP,
            title = "Configuração SNMP",
            statusIndicator = ErrorIndicator,
            inputIndicator = ErrorIndicator,
            scripts = listOf(
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var frame = document.getElementById('menufrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        var xpath = '//*[@id="maintenance"]/span[1]';
        var button = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        
        if (button) {
            button.click();
            "SUCCESS - CLICK_BUTTON_SCRIPT_2 by XPATH";
        } else {
                "CSN004 - Configuração do SNMP";
        }
""",
                    delay = 2000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var xpath = '//*[@id="maintenance-remotemgmt"]';
        var button = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        
        if (button) {
            button.click();
            "SUCCESS - CLICK_BUTTON_SCRIPT_3 by XPATH";
        } else {
                "CSN005 - Configuração do SNMP";
        }
""",
                    delay = 7000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            
            var xpath = '//*[@id="t2"]/span';
            var button = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (button) {
                button.click();
                "SUCCESS - CLICK_BUTTON_SCRIPT_3 by XPATH";
            } else {
                var buttonByID = innerDoc.getElementById('t2');
                if (buttonByID) {
                    buttonByID.click();
                    "SUCCESS - CLICK_BUTTON_IN_IFRAME_SCRIPT by ID";
                } else {
                    "CSN006 - Configuração do SNMP";
                }
            }
        } else {
            "CSN007 - Configuração do SNMP";
        }
""",
                    delay = 7000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            
            var xpath = '//*[@id="contentPanel"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[2]/td[2]/select';
            var select = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (select) {
                 select.selectedIndex = 3;
                var event = new Event('change');
                select.dispatchEvent(event);
                "SUCCESS(INTERFACE-WAN) Opção selecionada com sucesso.";
            } else {
                "CSN008 - Configuração do SNMP";
            }
        } else {
            "CSN009 - Configuração do SNMP";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            var xpath = '//*[@id="contentPanel"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[3]/td[2]/input[2]';
    
            var select = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (select) {
                select.checked = true;
                var event = new Event('click');
                select.dispatchEvent(event);
                "SUCCESS(CLICK_RADIO_BUTTON_SCRIPT) Radio button selecionado com sucesso.";
            } else {
                "CSN010 - Configuração do SNMP";
            }
        } else {
                "CSN011 - Configuração do SNMP";
        }
    
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """     
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            var xpath = '//*[@id="contentPanel"]/form/div/div[2]/ul/li/div/ul/table/tbody/tr[4]/td[2]/input';
    
            var select = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (select) {
                select.checked = true;
                var event = new Event('click');
                select.dispatchEvent(event);
                "SUCCESS(CLICK_RADIO_BUTTON_SCRIPT_2) Radio button selecionado com sucesso.";
            } else {
                "CSN012 - Configuração do SNMP";
            }
        } else {
                "CSN013 - Configuração do SNMP";
        }
        
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var frame = document.getElementById('menufrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        var xpath = '//*[@id="maintenance"]/span[1]';
        var button = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        
        if (button) {
            button.click();
            "SUCCESS - CLICK_BUTTON_SCRIPT_2 by XPATH";
        } else {
                "CSN004 - Configuração do SNMP";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            
            var xpath = '//*[@id="contentPanel"]/form/div/div[4]/ul/li/div/ul[1]/li[2]/input';
            var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (input) {
                input.value = "SMART";
                "SUCCESS(UPDATE_INPUT_SCRIPT_3) Valor inserido com sucesso.";
            } else {
                "CSN018 - Configuração do SNMP";
            }
        } else {
                "CSN019 - Configuração do SNMP";
        }
""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            var xpath = '//*[@id="contentPanel"]/form/div/div[4]/ul/li/div/ul[2]/li[2]/input';
            var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (input) {
                input.value = "ESCRITO";
                "SUCCESS(UPDATE_INPUT_SCRIPT_4) Valor inserido com sucesso.";
            } else {
                "CSN020 - Configuração do SNMP";
            }
        } else {
                "CSN021 - Configuração do SNMP";
        }

""",
                    delay = 1000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.SNMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            var xpath = '//*[@id="contentPanel"]/form/div/div[4]/ul/li/div/ul[3]/li[2]/input';
            var input = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (input) {
                input.value = "GESTION";
                "SUCCESS(UPDATE_INPUT_SCRIPT_5) Valor inserido com sucesso.";
                var xpath = '//*[@id="APPLY_ID"]';
                var button = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
                button.click();
                "SUCCESS(CLICK_BUTTON_SCRIPT_END) Botão clicado com sucesso.";
            } else {
                "CSN022 - Configuração do SNMP";
            }
        }
        else {
                "CSN023 - Configuração do SNMP";
        }

""",
                    delay = 9000L
                ),
            )
        ),
        AldeNixConfigModel(
            connectionType = ConnectionType.ICMP,
            title = "Habilitar ICMP",
            statusIndicator = ErrorIndicator,
            inputIndicator = ErrorIndicator,
            scripts = listOf(
                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    script = """
        var frame = document.getElementById('menufrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        var xpath = '//*[@id="maintenance"]/span[1]';
        var button = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        
        if (button) {
            button.click();
            "SUCCESS - CLICK_BUTTON_SCRIPT_2 by XPATH";
        } else {
                "CI001 - Configuração do ICMP";
        }
""",
                    delay = 4000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    script = """
        var xpath = '//*[@id="maintenance-remotemgmt"]';
        var button = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        
        if (button) {
            button.click();
            "SUCCESS - CLICK_BUTTON_SCRIPT_3 by XPATH";
        } else {
                "CI002 - Configuração do ICMP";
        }
""",
                    delay = 4000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    script =
                        """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            
            var xpath = '//*[@id="t4"]/span';
            var button = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (button) {
                button.click();
                "SUCCESS - CLICK_BUTTON_SCRIPT_3 by XPATH";
            } else {
                var buttonByID = innerDoc.getElementById('t4');
                if (buttonByID) {
                    buttonByID.click();
                    "SUCCESS - CLICK_BUTTON_IN_IFRAME_SCRIPT by ID";
                } else {
                    "CI003 - Configuração do ICMP";
                }
            }
        } else {
            "CI004 - Configuração do ICMP";
        }
""",
                    delay = 4000L
                ),
                AldeNixScriptModel(
                    type = ConnectionType.ICMP,
                    script = """
        var iframe = document.querySelector('iframe[name="mainFrame"]');
        if (iframe) {
            var innerDoc = iframe.contentDocument || iframe.contentWindow.document;
            
            var xpath = '//*[@id="contentPanel"]/form/div/div[2]/ul/li[1]/div/ul/table/tbody/tr[1]/td[2]/select';
            var select = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
            
            if (select) {
                 select.selectedIndex = 0;
                var event = new Event('change');
                select.dispatchEvent(event);
                var xpath = '//*[@id="APPLY_ID"]';
                var button = innerDoc.evaluate(xpath, innerDoc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
                button.click();
                "SUCCESS(CLICK_BUTTON_SCRIPT_END) Botão clicado com sucesso.";
                "SUCCESS(INTERFACE-WAN) Opção selecionada com sucesso.";
            } else {
                "CI005 - Configuração do ICMP";
            }
        } else {
            "CI006 - Configuração do ICMP";
        }
""",
                    delay = 4000L
                ),
            )
        )
    )


    /**
     * The order of these steps matters. The view is inflated and the adapter, observer and every
     * button listener are in place before the first runScripts call at the end. So any indicator
     * or error hook that a run triggers finds a bound RecyclerView and existing button views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class sets itself up first. The inherited viewModel and the runScripts
        // machinery used below are not touched before this call.
        super.onCreate(savedInstanceState)
        // Inflates the generated view binding. The rv list, the toolbar and the three buttons
        // (btnContinue, btnBack, btnRetry) used below all come from it.
        binding = ActivityRunAldeNixConfigBinding.inflate(layoutInflater)
        // Makes the binding root the visible layout. Only from here on do the views referenced
        // through binding belong to this window.
        setContentView(binding.root)
        // Hands the group list to the inherited view model. This is the same list instance that is
        // submitted to the adapter below and passed to runScripts; no copy is made here.
        viewModel
            .setParams(configScripts)

        // Uses a vertical linear layout with one row per group, so the groups appear top to bottom
        // in configScripts order: SLID first, ICMP last.
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        // Attaches the adapter created with the activity. Positions it reports are the same
        // positions onIndicatorChanged receives.
        binding.rv.adapter = adapter
        // Shows the rows at once, each still carrying ErrorIndicator, before the run or the view
        // model observer delivers anything.
        adapter.submitList(configScripts)

        // Finishes the activity directly when the toolbar back control is used.
        binding.toolbar.setOnBackClickListener { finish() }

        // Each list the view model publishes as params replaces the adapter's list. From here on,
        // the rows can come from that list rather than from the configScripts instance submitted
        // above, and onIndicatorChanged indexes whichever list is current.
        viewModel
            .params.observe(this) { configs ->
                adapter.submitList(configs)
            }

        // Continue asks for the fibre cable, then opens the configuration check above this screen.
        binding.btnContinue.setOnClickListener(RunAldeNixConfigClickListener(this, 0))

        // Closes this screen without running anything further. This button is hidden by the retry
        // listener and by onError.
        binding.btnBack.setOnClickListener { finish() }

        // Retry restarts from the first group rather than resuming at the group that failed.
        binding.btnRetry.setOnClickListener {
            // Hides retry before rerunning, so a second tap cannot start another run while this
            // one is going.
            binding.btnRetry.hide()
            // Also hides back during the rerun. Leaving is then possible only through the toolbar.
            binding.btnBack.hide()
            // Reruns all four groups with the same configScripts objects. Nothing in this listener
            // resets the groups' statusIndicator values before the rerun.
            runScripts(configScripts)
        }

        // Routes the toolbar back press through onBackPressedDispatcher. Any registered
        // OnBackPressedCallback handles it first, and the activity finishes only when none does.
        binding.toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }

        // The first run starts as soon as setup is done, with no user action. Steps within a group
        // depend on earlier ones: SLID fills Loginuser, then the password, then clicks acceptLogin
        // before its later steps. Reordering a group's scripts therefore changes what the later
        // XPath lookups can find.
        runScripts(configScripts)
    }

    /**
     * Updates one group row. parentPosition indexes the adapter's current list; when that list is
     * configScripts the order is SLID 0, WAN 1, SNMP 2, ICMP 3. So position 1 with a new indicator
     * restyles the WAN row. A position outside the list throws IndexOutOfBoundsException.
     */
    override fun onIndicatorChanged(parentPosition: Int, indicator: IndicatorModel?, label: String) {
        // The cast only gives indexed access to the list. The list itself is never modified; only
        // the model object at that index changes.
        val configs = adapter.currentList as MutableList<AldeNixConfigModel>
        // Changes the model object in place instead of submitting a new list. The list's identity
        // and size stay the same, so nothing else tells the RecyclerView that this row changed.
        configs[parentPosition].statusIndicator = indicator
        // Rebinds just this row so the new indicator shows. Without this call the row keeps its
        // old indicator until it is rebound for some other reason, such as scrolling or a new list
        // from the view model.
        adapter.notifyItemChanged(parentPosition)
    }

    /**
     * Override of a base-class hook. Here it touches only Continue.
     */
    override fun hideContinueButton() {
        // Hides Continue, leaving the back and retry buttons as they are.
        binding.btnContinue.hide()
    }

    /**
     * Runs on every pause, including when another activity or a system dialog comes on top, not
     * only when the screen is closing.
     */
    override fun onPause() {
        // Base pause handling runs before this class's own cleanup.
        super.onPause()
        // Cancelling is final for a CoroutineScope, so after this line the scope can no longer run
        // new work for the rest of this activity's life.
        scope.cancel()
    }

    /**
     * Override of the base-class error hook. Continue is not touched here.
     */
    override fun onError(message: String) {
        // Lets the base class handle the message first, before any button state changes.
        super.onError(message)
        // Hides back after an error. The toolbar then remains the way to leave the screen.
        binding.btnBack.hide()
        // Hides retry as well, so after an error this screen offers no rerun button.
        binding.btnRetry.hide()
    }

    /** The list of configuration steps, as ResultDispatcher kind 13 hands it new lists. */
    val stepsAdapter: IpLightConfigAdapter get() = adapter
}

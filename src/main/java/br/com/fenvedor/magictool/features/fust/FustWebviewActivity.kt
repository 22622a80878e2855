/*
 * Shows a web page screen whose header title can come from the launching intent, with a
 * JavaScript-enabled WebView that is handed to shared chrome and page clients. onCreate inflates
 * the layout, looks up each required child view and wraps them in a MultiStateBinding before
 * setting the content view. It then wires the close controls and configures the WebView, and
 * finally launches LoginScriptCoroutine on the activity's lifecycle scope. The script fields and
 * builders hold JavaScript snippets that find an element either in the page or inside a frame's
 * document. Each snippet ends with a bare string on every branch, so running it yields a status
 * text.
 */
package br.com.fenvedor.magictool.features.fust

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope

import app.ui2.BaseActivity
import app.ui.binding.MultiStateBinding
import app.jaldetix.actions.WebChromeAdapter
import app.jaldetix.actions.LoginScriptCoroutine
import app.webview.script.ScriptWebViewClient
import br.com.fenvedor.magictool.features.evbetor.idvantive.tvTitle
import androidx.viewbinding.ViewBindings

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.widget.Loading

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch

class FustWebviewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiStateBinding

    /**
     * Reads the "url" extra only on first access to value, when the intent is available; null if
     * the extra is absent.
     */
    private val lazyUrl = lazy { intent.getStringExtra("url") }

    /**
     * Read at most once; onCreate uses it only when it is non-empty.
     */
    private val lazyTitle = lazy { intent.getStringExtra("fust_title") }

    /**
     * Looks for the op_mode select in the 'basefrm' frame's document, or in the page when there is
     * no such frame. A match by XPath selects option index 1, and a match by id selects index 2.
     * The string on the branch taken is the script's result.
     */
    private val opModeScript = """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;

        var elemento = document.evaluate('//*[@id="op_mode"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        var inp = doc.getElementById('op_mode');

        if (elemento) {
           elemento.options[1].selected=true;
           "SUCCESS(SELECIONADO) Elemento localizado pelo XPath.";

        } else if (inp) {
           inp.options[2].selected=true;
           "SUCCESS(SELECIONADO) Elemento localizado pelo ID.";
        } else {
           "ERROR AO SELCIONAR BRIDGE";
        }
"""

    /**
     * Clicks the first span inside MLG_OpMode_Proceed when found; otherwise the result is the
     * fixed WAN message instead of a SUCCESS text.
     */
    private val clickProceedScript = """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        var xpath = '//*[@id="MLG_OpMode_Proceed"]/span[1]';
        var elemento = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;

        if (elemento) {
            elemento.click();
            "SUCCESS(CLICK_ELEMENT1_SCRIPT) Elemento clicado com sucesso.";
        } else {
            "CW004 - Configuração da WAN";
        }
"""

    /**
     * menuId is spliced into both lookups. The XPath search in the top document is tried first,
     * then getElementById in the 'basefrm' frame. The result is "SUCCESS" on a click, else the
     * content text.
     */
    private fun buildClickByIdScript(menuId: String, content: String) = """ 
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;
        
        child = frame.contentWindow.document
        btn = document.evaluate('//*[@id="$menuId"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        btnClick = child.getElementById("$menuId")
    
    if (btn) {
        btn.click();
        "SUCCESS";
    } else {
        if (btnClick) {
            btnClick.click();
            "SUCCESS";
        } else {
        "$content";
        }
    }
    """

    /**
     * Same two-step lookup as buildClickByIdScript, but the frame is the first element named
     * "menufrm" rather than the 'basefrm' element.
     */
    private fun buildMenuClickScript(menuId: String, content: String): String {
        val result =
            """ 
        var menu = document.getElementsByName("menufrm")[0]
        var doc = menu ? (menu.contentDocument || menu.contentWindow.document) : document;
        
        child = menu.contentWindow.document
        btn = document.evaluate('//*[@id="$menuId"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        btnClick = child.getElementById("$menuId")
    
    if (btn) {
        btn.click();
        "SUCCESS";
    } else {
        if (btnClick) {
            btnClick.click();
            "SUCCESS";
        } else {
        "$content";
        }
    }
    """
        return result
    }


    /**
     * Writes value into the element whose id is data, trying XPath before getElementById. For
     * example, data "pwd" yields "SUCCESS(pwd) ..." when found, else the fixed bridge code.
     */
    private fun buildSetValueScript(
        data: String,
        value: String,
    ) = """
        var frame = document.getElementById('basefrm');
        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;

        var elemento = document.evaluate('//*[@id="$data"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
        var inp = doc.getElementById('$data');

        if (elemento) {
           elemento.value = "$value";
           "SUCCESS($data) Elemento localizado pelo XPath.";

        } else if (inp) {
           inp.value = "$value";
           "SUCCESS($data) Elemento localizado pelo ID.";
        } else {
           "CA001 - BRIDGE";
        }
"""

    /**
     * The suppressions cover the deprecated onBackPressed calls below.
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it is attached only through setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_fust_webview, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing id throws with the resource name; a view of another type fails the cast with
        // ClassCastException.
        val btnFinish = requireChild(R.id.btnFinish) as MaterialButton
        val header = requireChild(R.id.header) as RelativeLayout
        val ivBack = requireChild(R.id.iv_back) as AppCompatImageView
        val progress = requireChild(R.id.progress) as Loading
        val ttImg = requireChild(R.id.tt_img) as ImageView
        val tvTitle = requireChild(R.id.tv_title) as AppCompatTextView
        val webview = requireChild(R.id.webview) as WebView
        // The layout's root must itself be a RelativeLayout.
        val root = view as RelativeLayout
        binding = MultiStateBinding(root, btnFinish, header, ivBack, progress, ttImg, tvTitle, webview)
        setContentView(root)

        // Both the finish button and the back icon behave like the system back press.
        binding.btnFinish.setOnClickListener { onBackPressed() }
        binding.ivBack.setOnClickListener { onBackPressed() }
        // A null or empty extra leaves the layout's own title text in place; "Fust" would replace
        // it.
        if (lazyTitle.value?.isNotEmpty() == true) {
            binding.tvTitle.text = lazyTitle.value
        }

        with(binding.webview.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // Any exception from enabling DOM storage is swallowed, so the zoom settings after it
            // are still applied.
            try {
                domStorageEnabled = true
            } catch (_: Exception) {
            }
            builtInZoomControls = true // Habilita controles de zoom
            setSupportZoom(true)
        }
        // Both clients are installed on the WebView before the login coroutine is launched.
        binding.webview.webChromeClient = WebChromeAdapter(this, 0)
        binding.webview.webViewClient = ScriptWebViewClient(1)

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = LoginScriptCoroutine(this@FustWebviewActivity))
    }
}

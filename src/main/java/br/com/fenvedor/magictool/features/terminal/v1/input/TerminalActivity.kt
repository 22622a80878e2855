/*
 * Runs a text terminal screen on top of UsbSerialActivity. onCreate inflates a drawer layout,
 * builds a DialogBinding for the side menu and a ScreenBinding that holds it along with the
 * screen's views, then hooks six TerminalClickListener instances and a TerminalEditorListener to
 * them. appendLine is the output path: it adds a timestamped, colored, HTML-escaped line to the
 * prompt view and then posts a DelayedScreenStep. onStart focuses the command field and toggles
 * the soft keyboard. The extension properties at the end give the binding slots the names this
 * file uses.
 */
package br.com.fenvedor.magictool.features.terminal.v1.input

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.navigation.NavigationView
import app.dispatch2.DelayedScreenStep
import app.terminal.TerminalClickListener
import app.terminal.TerminalEditorListener
import app.terminal.TerminalLazyInit
import app.terminal.UsbSerialActivity
import app.ui.binding.DialogBinding
import app.ui.binding.ScreenBinding
import app.vivo2.state.AppConfig as ActivityIntentFactory
import br.com.fenvedor.magictool.R
import java.text.SimpleDateFormat
import java.util.Date

class TerminalActivity : UsbSerialActivity() {
    companion object {
        val defaultConfig = ActivityIntentFactory(9, 0)

        /** Opens the free terminal; the services tab's "terminal" starts it this way. */
        fun createIntent(context: Context): Intent = Intent(context, TerminalActivity::class.java)
    }

    lateinit var binding: ScreenBinding
    /**
     * Each initializer runs once, on first access, under Kotlin's default synchronized lazy mode.
     */
    val defaultDispatcher by lazy(TerminalLazyInit(this, 0))
    val heatmapDispatcher by lazy(TerminalLazyInit(this, 1))

    fun appendLine(text: String, color: String) {
        // An empty string returns before any timestamp is taken, so no blank entry is added.
        if (text.isEmpty()) return
        // "HH" is a 24-hour clock. For example, 14:05:09.123 prints as "14:05:09.123".
        val time = SimpleDateFormat("HH:mm:ss.SSS").format(Date())
        // Text is HTML-escaped and the time uses the device's default time zone. With text "a<b",
        // color "#00FF00" and time 14:05:09.123, the entry is "<br>14:05:09.123 <font
        // color='#00FF00'>a&lt;b</font>", so each entry starts with a line break.
        val entry = "<br>" +
            "$time <font color='$color'>${Html.escapeHtml(text)}</font>"

        (binding.tvPrompt as AppCompatTextView).append(Html.fromHtml(entry))
        // Handler() binds to the calling thread's Looper, so appendLine must run on a thread that
        // has one, such as the main thread. The step runs after a 1 ms delay, once this call has
        // returned.
        Handler().postDelayed(DelayedScreenStep(20, this), 1)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated without a parent; setContentView attaches the root below.
        val view = layoutInflater.inflate(R.layout.activity_terminal, null, false)
        val sendButton: AppCompatImageView = requireChildView(view, R.id.bt_send_command)
        val commandInput: AppCompatEditText = requireChildView(view, R.id.edt_command)
        // The layout root must be a DrawerLayout. It is passed to ScreenBinding twice, as the root
        // and again as the fourth argument.
        val drawerLayout = view as DrawerLayout
        val clearButton: AppCompatImageView = requireChildView(view, R.id.iv_clear)
        val connectButton: AppCompatImageView = requireChildView(view, R.id.iv_connect)
        val drawerButton: AppCompatImageView = requireChildView(view, R.id.iv_drawer)
        val scriptContent: LinearLayoutCompat = requireChildView(view, R.id.ll_script_content)

        // The menu lookups below search only inside this included view, not the whole layout.
        val menuView: View = requireChildView(view, R.id.menu_drawer)

        val menuBackButton: AppCompatImageView = requireChildView(menuView, R.id.iv_menu_back)
        val menuPhoto: AppCompatImageView = requireChildView(menuView, R.id.iv_menu_photo)
        val menuHomeContent: LinearLayoutCompat = requireChildView(menuView, R.id.menu_home_content)
        val userNameText: AppCompatTextView = requireChildView(menuView, R.id.tv_user_name)
        val userOrderText: AppCompatTextView = requireChildView(menuView, R.id.tv_user_order)
        // Built before the ScreenBinding because it is passed into it; the cast requires the menu
        // root to be a LinearLayoutCompat.
        val menuBinding = DialogBinding(
            menuView as LinearLayoutCompat,
            menuBackButton,
            menuPhoto,
            menuHomeContent,
            userNameText,
            userOrderText,
            6
        )

        val navigationView: NavigationView = requireChildView(view, R.id.navigationView)
        val scrollView: NestedScrollView = requireChildView(view, R.id.ns_cmd_scroll)
        val fieldContent: RelativeLayout = requireChildView(view, R.id.rl_field_content)
        val promptText: AppCompatTextView = requireChildView(view, R.id.tv_prompt)
        val titleText: AppCompatTextView = requireChildView(view, R.id.tv_title)
        // The casts in the listener setup depend on which view each slot receives, so reordering
        // these arguments makes them throw ClassCastException.
        binding = ScreenBinding(
            drawerLayout,
            sendButton,
            commandInput,
            drawerLayout,
            clearButton,
            connectButton,
            drawerButton,
            scriptContent,
            menuBinding,
            navigationView,
            scrollView,
            fieldContent,
            promptText,
            titleText
        )
        setContentView(drawerLayout)

        (binding.floorsEditText as AppCompatImageView).setOnClickListener(TerminalClickListener(this, 0))
        (binding.startButton as AppCompatImageView).setOnClickListener(TerminalClickListener(this, 1))
        (binding.houseSizeEditText as AppCompatImageView).setOnClickListener(TerminalClickListener(this, 2))
        (binding.roomsEditText as AppCompatImageView).setOnClickListener(TerminalClickListener(this, 3))
        (binding.amountInput as AppCompatEditText).setOnEditorActionListener(TerminalEditorListener(this))

        // Expects the slot behind refreshButton to hold the DialogBinding built above. Its header
        // view and secondary button get listeners 4 and 5.
        val menu = binding.refreshButton as DialogBinding
        (menu.menuContent as LinearLayoutCompat).setOnClickListener(TerminalClickListener(this, 4))
        (menu.menuIcon as AppCompatImageView).setOnClickListener(TerminalClickListener(this, 5))
    }

    // Looks up a required child view, failing like generated view bindings do.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onStart() {
        super.onStart()

        (binding.amountInput as AppCompatEditText).requestFocus()
        val inputMethodManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // toggleSoftInput flips the keyboard state. When the keyboard is hidden, it is shown
        // forced and stays up until explicitly dismissed; when it is already showing, this toggle
        // can hide it instead.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

// The views of the terminal layout under the names this screen reads them by (ScreenBinding's
// slots are shared by seven layouts).
private val ScreenBinding.tvPrompt get() = viewD
/**
 * These getters read their slot on every access. The casts in onCreate assume that this slot and
 * the next three hold AppCompatImageView instances.
 */
private val ScreenBinding.floorsEditText get() = viewC
private val ScreenBinding.startButton get() = viewJ
private val ScreenBinding.houseSizeEditText get() = viewK
private val ScreenBinding.roomsEditText get() = viewB
/**
 * Cast to AppCompatEditText both for the editor listener and for the focus request in onStart.
 */
private val ScreenBinding.amountInput get() = viewG
private val ScreenBinding.refreshButton get() = viewL
private val DialogBinding.menuContent get() = headerView
private val DialogBinding.menuIcon get() = secondaryButton

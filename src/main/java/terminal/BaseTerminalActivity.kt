package terminal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.ui.binding.ConnectUsbSheetBinding
import app.ui2.BaseActivity
import app.usb.ConnectionState
import app.view.ViewUtils
import app.provisioning.TerminalScriptRunner
import app.provisioning.CommandDispatcher
import app.provisioning.TerminalMessageReference
import app.cart.DelegatingFunction1
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hoho.android.usbserial.driver.FtdiSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.hoho.android.usbserial.util.SerialInputOutputManager

/**
 * Base of the scripted USB serial terminals (FiberTerminalActivity): finds the USB serial adapter,
 * asks for permission, opens its first port at 9600 8N1 and reads the console on its own thread.
 * Output is gathered until the console has been quiet for 250 ms, then TerminalTask hands it to
 * the script runner and to the callback of the last command sent.
 */
abstract class BaseTerminalActivity : BaseActivity(), SerialInputOutputManager.Listener {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    @JvmField var permissionState: ConnectionState = ConnectionState.UNKNOWN
    @JvmField var hostConnected = false
    @JvmField val usbStateAction = "android.hardware.usb.action.USB_STATE"
    @JvmField var responseBuffer = ""
    @JvmField var lastCommand: String? = null
    /** Called with each trimmed line of a reply (sendCommand). */
    @JvmField var onResponseLine: ((String?) -> Unit)? = null
    /** Called with the whole trimmed reply (sendData). */
    @JvmField var onResponse: ((String?) -> Unit)? = null
    @JvmField val optionsDialog: Lazy<Any?> = lazy(TerminalInitializer(this, 0))
    /** True while the port is open. */
    @JvmField var running = false

    private val sheetBinding = lazy(TerminalInitializer(this, 1))
    private val runner = lazy(TerminalInitializer(this, 2))
    private val handler = Handler(Looper.getMainLooper())
    private val grantReceiver = TerminalReceiver(this, 0)
    private val usbStateReceiver = TerminalReceiver(this, 1)
    private var port: UsbSerialPort? = null
    private var serialIo: SerialInputOutputManager? = null
    private var flushTask: Runnable? = null
    private val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

    fun getBinding(): ConnectUsbSheetBinding = sheetBinding.value as ConnectUsbSheetBinding

    fun getRunner(): TerminalScriptRunner = runner.value as TerminalScriptRunner

    /** Sends commands[index], then the next one after each reply. */
    abstract fun onCommandSelected(index: Int, commands: List<*>?)

    /** Sends the option at index (a list whose last entry is the command), then the rest. */
    abstract fun onOptionSelected(index: Int, options: List<*>?)

    abstract fun log(title: String, msg: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        registerReceiver(usbStateReceiver, IntentFilter(usbStateAction), Context.RECEIVER_EXPORTED)
        findDevices()
        // The runner's callbacks: this terminal's kinds of the shared groups, as CertTerminalActivity wires its own.
        getRunner().onExpectCommands = CommandDispatcher(6, this)
        getRunner().onCommandList = TerminalMessageReference(4, this)
        getRunner().onStepUpdate = TerminalMessageReference(5, this)
        getRunner().onScriptStep = DelegatingFunction1(11, this)
        getRunner().onStartSystemDone = TerminalInitializer(this, 3)
        getRunner().onCancel = { finish() }
        getRunner().onExecuteCommands = CommandDispatcher(7, this)
        getRunner().onLog = CommandDispatcher(8, this)
        getRunner().onFinished = DelegatingFunction1(12, this)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(grantReceiver, IntentFilter("br.com.fenvedor.magictool.GRANT_USB"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        unregisterReceiver(grantReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(usbStateReceiver)
        if (running) stopExecution()
        super.onDestroy()
    }

    private fun prober(): UsbSerialProber {
        val table = ProbeTable()
        table.addProduct(0x1234, 0x0001, FtdiSerialDriver::class.java)
        table.addProduct(0x1234, 0x0002, FtdiSerialDriver::class.java)
        return UsbSerialProber(table)
    }

    /** With no USB device attached, the sheet asking to plug the cable stays up. */
    fun findDevices() {
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        hostConnected = usbManager.deviceList.isNotEmpty()
        val dialog = optionsDialog.value as BottomSheetDialog
        if (!hostConnected) {
            dialog.setContentView(getBinding().root)
            dialog.show()
        } else {
            startConnection()
        }
    }

    fun startExecution() = startConnection()

    fun stopExecution() {
        setConnected(false)
        serialIo?.let {
            synchronized(it) { it.listener = null }
            it.stop()
        }
        serialIo = null
        try {
            port?.close()
        } catch (e: Exception) {
            log("[USB]", "disconnect failed: ${e.message}")
        }
        port = null
    }

    fun onPermissionGranted() = startConnection()

    /** Opens the first port of the first USB device, asking for permission first when needed. */
    fun startConnection() {
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        val device = usbManager.deviceList.values.firstOrNull()
        if (device == null) {
            log("[USB]", "connection failed: device not found")
            return
        }
        val driver = UsbSerialProber.getDefaultProber().probeDevice(device) ?: prober().probeDevice(device)
        if (driver == null) {
            log("[USB]", "connection failed: no driver for device")
            return
        }
        if (!usbManager.hasPermission(device)) {
            if (permissionState == ConnectionState.DENIED) {
                log("[USB]", "connection failed: permission denied")
                return
            }
            permissionState = ConnectionState.REQUESTED
            val intent = Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName)
            usbManager.requestPermission(device, PendingIntent.getBroadcast(this, 0, intent, pendingIntentFlags))
            return
        }
        val connection = usbManager.openDevice(device)
        if (connection == null) {
            log("[USB]", "connection failed: open failed")
            return
        }
        try {
            val serialPort = driver.ports[0]
            serialPort.open(connection)
            serialPort.setParameters(9600, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            serialPort.setDTR(true)
            serialPort.setRTS(true)
            port = serialPort
            serialIo = SerialInputOutputManager(serialPort, this).also { it.start() }
            setConnected(true)
            // Wakes the console up, so that its prompt shows.
            handler.postDelayed(TerminalTask(this, 1), 500L)
        } catch (e: Exception) {
            log("[USB]", "connection failed: ${e.message}")
            stopExecution()
        }
    }

    fun setConnected(connected: Boolean) {
        running = connected
        if (connected && (optionsDialog.value as BottomSheetDialog).isShowing) {
            ViewUtils.show(getBinding().connectedContent)
            getBinding().usbLoadingContent.visibility = View.INVISIBLE
            handler.postDelayed(TerminalTask(this, 0), 3000L)
        }
    }

    /** Sends a command; the callback gets each line of the reply. */
    fun sendCommand(command: String, callback: (String?) -> Unit) {
        onResponseLine = callback
        onResponse = null
        write(command)
    }

    /** Sends a command; the callback gets the whole reply. */
    fun sendData(command: String, callback: (String?) -> Unit) {
        onResponse = callback
        onResponseLine = null
        write(command)
    }

    private fun write(command: String) {
        if (!running) {
            log("[USB]", "not connected")
            return
        }
        lastCommand = command.trim().ifEmpty { "\r" }
        try {
            port?.write((command.trim() + "\r").toByteArray(), 2000)
        } catch (e: Exception) {
            onRunError(e)
        }
    }

    override fun onNewData(data: ByteArray) {
        synchronized(this) {
            flushTask?.let { handler.removeCallbacks(it) }
            responseBuffer += String(data)
            flushTask = TerminalTask(this, 2).also { handler.postDelayed(it, 250L) }
        }
    }

    override fun onRunError(e: Exception) {
        log("[USB]", "error: ${e.message}")
        runOnUiThread { stopExecution() }
    }
}

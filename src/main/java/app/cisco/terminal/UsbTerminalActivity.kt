/*
 * Base activity for a serial terminal over USB. On creation it listens for USB state broadcasts,
 * scans the attached devices and wires the script runner's hooks back into this activity.
 * connectDevice probes a driver for the first device, gets USB permission through a broadcast
 * PendingIntent, opens port 0 at 9600 baud 8N1 and starts a SerialInputOutputManager with this
 * activity as listener. Received text is buffered and handed on after 250 ms of quiet, while
 * sendCommand and sendRawCommand write text ending in a carriage return. Several members cast this
 * to CiscoTerminalActivity, so the instance must be one.
 */
package app.cisco.terminal

import br.com.fenvedor.magictool.features.terminal.v2.*
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import app.usb.ConnectionState
import app.usb.DeviceUsbSerialModel
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity
import com.hoho.android.usbserial.util.SerialInputOutputManager as SerialIoManager
import com.hoho.android.usbserial.util.SerialInputOutputManager.Listener as SerialListener
import com.hoho.android.usbserial.driver.FtdiSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import app.ui2.BaseActivity
import app.net2.TaskRunnable
import app.resource.ResultStatus
import app.ui.binding.ConnectUsbSheetBinding
import app.view.show
import kotlin.jvm.internal.Ref
import tasks.StatusTask as MessageRunnable
import app.cart.DelegatingFunction1 as TerminalCallback
import app.provisioning.CommandDispatcher
import app.provisioning.TerminalMessageReference
import app.lp.RouterSession
import com.google.android.material.bottomsheet.BottomSheetDialog as OptionsDialog
import app.dispatch2.DisconnectListener

/**
 * Subclasses supply the session and line hooks; this class owns the port, the reader thread and
 * the connection flag.
 */
abstract class UsbTerminalActivity: BaseActivity(), SerialListener {



    companion object{
        /**
         * Posts the message through a status task on the UI thread, so the serial reader thread
         * can call it too.
         */
        fun showMessage(activity: UsbTerminalActivity, message: String){
            activity.runOnUiThread(MessageRunnable(4, message, activity, true))
        }
        const val DEFAULT_FLAGS : Int = 0
    }
    /**
     * Created on the main thread during activity construction, so their tasks run on the main
     * looper; delayHandler carries the output debounce.
     */
    private val delayHandler = Handler()
    private val clearHandler = Handler()

    private val usbStateReceiver = UsbBroadcastReceiver(this, 1)

    private var serialIo: SerialIoManager? = null
    private var serialPort: UsbSerialPort? = null
    /**
     * Used with 8 data bits, 1 stop bit and no parity in connectDevice.
     */
    private val baudRate = 9600
    /**
     * Trimmed by sendCommand, left as given by sendRawCommand, and "\r" for an empty command.
     */
    var lastCommand: String? = null
    private var hasDevices = false
    /**
     * Written only by updateConnectionIcon; it gates both sending and the buffering of incoming
     * output.
     */
    var connected = false
    /**
     * Each send replaces the previous callback, so only the latest command's callback is kept.
     */
    var commandCallback: ((Any?) -> Unit)? = null
    var rawCommandCallback: ((Any?) -> Unit)? = null
    val usbStateAction = "android.hardware.usb.action.USB_STATE"
    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getViewModel()
     * below.
     */
    @get:JvmName("scriptRunner") val viewModel by lazy { TerminalScriptRunner(this) }

    /** The script runner, as the terminal screens and their listeners ask for it. */
    fun getViewModel(): TerminalScriptRunner = viewModel

    /**
     * Moves from UNKNOWN to REQUESTED on the first permission request, so that branch in
     * connectDevice asks only once.
     */
    var permissionState: ConnectionState = ConnectionState.UNKNOWN
    val usbDialog by lazy { OptionsDialog(this) }
    /**
     * Shown inside usbDialog while no USB device is found.
     */
    private val binding by lazy { ConnectUsbSheetBinding.inflate(layoutInflater) }
    val sheetBinding get() = binding

    val profile = RouterSession.evbeTor

    /**
     * This class only appends to these. outputLog gets everything received, while pendingOutput
     * gets text only while connected.
     */
    var outputLog = ""
    var pendingOutput = ""

    // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
    private val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    /**
     * Registered in onResume and unregistered in onPause, so it listens only while the activity is
     * in the foreground.
     */
    private val grantPermissionReceiver = UsbBroadcastReceiver(this, 0)

    /**
     * Always true here, and the reader thread is started only inside the block it guards.
     */
    private val enableDtrRts = true

    /**
     * The state receiver is registered before the device scan, and the runner hooks are set here
     * before any script can start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val filter = IntentFilter().apply { addAction(this@UsbTerminalActivity.usbStateAction) }
        registerReceiver(usbStateReceiver, filter, pendingIntentFlags)
        findUsbDevices()

        // Each runner hook is bound to an adapter object built from this activity and a selector
        // number, so runner events come back into this activity.
        viewModel.onLoginInputReady = CommandDispatcher(3, this)
        viewModel.onInputReady = TerminalMessageReference(2, this)
        viewModel.onStatusChanged = TerminalMessageReference(3, this)
        viewModel.onLabelChanged = TerminalCallback(9, this)
        viewModel.onScriptFinished = TerminalCallback(10, this)
        viewModel.onDismiss = DisconnectListener(3, this)
        viewModel.onExecuteCommands = CommandDispatcher(4, this)
        viewModel.onLog = CommandDispatcher(5, this)
        // Casts to CiscoTerminalActivity, so it holds only for that subclass.
        viewModel.onStartSystemFinished = {
            onSessionUpdate(3, listOf())
            // The start-up steps are done: the loading panel's next button leads into the
            // configuration script (TerminalClickListener 2).
            val terminal = this as CiscoTerminalActivity
            terminal.binding.modelsLayout.firstView.show()
            terminal.binding.modelsLayout.firstView.setOnClickListener(TerminalClickListener(terminal, 2))
        }
    }


    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("br.com.fenvedor.magictool.GRANT_USB")
        registerReceiver(grantPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }


    abstract fun onSessionUpdate(command: Int, params: List<List<String?>?>?)
    abstract fun onSessionResult(command: Int, params: List<String?>?)


    /**
     * Clears the firmware flag, marks a command as running, and reports LOADING with the current
     * step label and loading text. It then resolves variables in the current command's script and
     * passes the text to onInputReady.
     */
    fun startScript(){
        viewModel.isFmwComplete = false
        viewModel.isCommandRunning = true
        viewModel.onStatusChanged?.invoke(viewModel.currentStep?.label, viewModel.currentCmd?.loading_msg, ResultStatus.LOADING)
        val data = viewModel.resolveVariables(viewModel.currentCmd?.script)
        viewModel.onInputReady?.invoke(data ,0, true)
    }

    /**
     * Each device with a driver gives one entry per port, and a device without one gives a single
     * entry with port 0 and a null driver. So the list is empty only when no USB device is
     * attached; for example, one two-port device gives 2 entries.
     */
    fun findUsbDevices(){
        val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        val defaultProber = UsbSerialProber.getDefaultProber()

        val customTable = ProbeTable()
        customTable.addProduct(0x1234, 0x0001, FtdiSerialDriver::class.java)
        customTable.addProduct(0x1234, 0x0002, FtdiSerialDriver::class.java)

        val customProber = UsbSerialProber(customTable)
        val entries: MutableList<DeviceUsbSerialModel> = ArrayList()

        for (device in usbManager.deviceList.values) {
            // The default prober is tried first, and the custom table is used only when it finds
            // nothing.
            var driver = defaultProber.probeDevice(device) ?: customProber.probeDevice(device)

            if (driver != null) {
                for (port in 0 until driver.ports.size)
                    entries.add(DeviceUsbSerialModel(device, port, driver))
            } else entries.add(DeviceUsbSerialModel(device, 0, null))
        }

        if (entries.isEmpty()) {
            hasDevices = false
            // The waiting task gets its own handler and a mutable counter starting at 1.
            val count = Ref.IntRef()
            count.element = 1
            val h2 = Handler()
            h2.post(TaskRunnable(this, count, h2, 10, 0))
            usbDialog.setContentView(binding.root)
            usbDialog.show()
        } else {
            // showConnectedContent acts only if the USB dialog is already showing.
            hasDevices = true
            showConnectedContent()
        }
    }

    /**
     * Only the first device in the manager's map is used. When permission was never asked for, the
     * method requests it and returns without opening, so a later call is needed to finish
     * connecting.
     */
    fun connectDevice(){
        val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        val device = usbManager.deviceList.values.firstOrNull()

        if (device == null) {
            showMessage(this, "connection failed: device not found")
            return
        }

        // Same fallback order as in findUsbDevices.
        var driver = UsbSerialProber.getDefaultProber()?.probeDevice(device)
        if (driver == null) {
            val customTable = ProbeTable()
            customTable.addProduct(0x1234, 0x0001, FtdiSerialDriver::class.java)
            customTable.addProduct(0x1234, 0x0002, FtdiSerialDriver::class.java)
            driver = UsbSerialProber(customTable).probeDevice(device)
        }

        if (driver == null) {
            showMessage(this, "connection failed: no driver for device")
            return
        }

        if (driver.ports.size < 0) {
            showMessage(this, "connection failed: not enough ports at device")
            return
        }

        // Only the driver's first port is used.
        serialPort = driver.ports[0]

        if (permissionState == ConnectionState.UNKNOWN && !usbManager.hasPermission(driver.device)) {
            permissionState = ConnectionState.REQUESTED

            val intent = PendingIntent.getBroadcast(this, 0, Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName), pendingIntentFlags)
            usbManager.requestPermission(driver.device, intent)
            return
        }

        // openDevice returns null when permission is missing or opening fails. A missing
        // permission is requested again even after REQUESTED, and the call then reports permission
        // denied.
        val connection = usbManager.openDevice(driver.device)
        if (connection == null) {
            if (!usbManager.hasPermission(driver.device)) {
                val intent = PendingIntent.getBroadcast(this, 0, Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName), pendingIntentFlags)
                usbManager.requestPermission(driver.device, intent)
                showMessage(this, "connection failed: permission denied")
            }
            else showMessage(this, "connection failed: open failed")
            return
        }

        // Any exception while opening or configuring is reported, and disconnectDevice then
        // releases the port.
        try {
            serialPort?.open(connection)
            serialPort?.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)

            if (enableDtrRts) {
                serialPort?.setDTR(true)
                serialPort?.setRTS(true)

                serialIo = SerialIoManager(serialPort, this)
                serialIo?.start()
            }

            runOnUiThread(MessageRunnable(4, "connected", this, false))
            // This sets connected to true and shows the connected content, which enables sending
            // and output buffering.
            updateConnectionIcon(true)

            Handler().postDelayed(
                UsbTerminalTask(this, 1),
                500L
            )


        } catch (e: Exception) {
            showMessage(this, "connection failed: ${e.message}")
            disconnectDevice()
        }
    }


    /**
     * The listener is cleared under the manager's monitor before stopping, so the reader stops
     * delivering to this activity. An error while closing is reported, not thrown.
     */
    fun disconnectDevice(){
        updateConnectionIcon(false)
        serialIo?.let {
            synchronized(it) {
                it.listener = null
            }
            serialIo?.stop()
        }
        serialIo = null

        try {
            showMessage(this, "disconnect")
            serialPort?.close()
        } catch (e: Exception) {
            showMessage(this,"disconnect failed: ${e.message}")
        }
    }

    /**
     * Runs on the reader thread. Both handlers are cleared on every chunk, so UsbTerminalTask 2
     * runs only 250 ms after the last chunk; for example, chunks at 0, 100 and 200 ms give one run
     * at 450 ms. While disconnected, text goes only to outputLog.
     */
    override fun onNewData(data: ByteArray?) {
        outputLog += String(data!!)
        delayHandler.removeCallbacksAndMessages(null)
        clearHandler.removeCallbacksAndMessages(null)

        if (connected)
            // pendingOutput is also reached from other threads, so appends are made under this
            // activity's lock.
            synchronized(this) {
                pendingOutput += String(data)
                delayHandler.postDelayed(
                    UsbTerminalTask(this, 2),
                    250L
                )
            }
    }

    /**
     * Trims the command and adds a carriage return; for example, "show ver  " is written as "show
     * ver\r". A whitespace-only command is not empty, so it sends "\r" with lastCommand "". Writes
     * time out after 2000 ms, and a failure goes to onRunError, which disconnects.
     */
    fun sendCommand(command: String, callback: (Any?)->Unit) {
        if (!connected) {
            showMessage(this, "not connected")
            return
        }

        commandCallback = callback

        try {
            val data: ByteArray

            if (command.isEmpty()) {
                lastCommand = "\r"
                data = "\r".toByteArray()
            }
            else {
                lastCommand = command.trim()
                data = (command.trim() + "\r").toByteArray()
            }


            Log.e("Comando->", "--> $command")
            Log.e("Comando->", "--> $data")

            serialPort?.write(data, 2000)

        } catch (e: Exception) {
            showMessage(this,"error send: " + e.message)
            onRunError(e)
        }
    }

    /**
     * Same as sendCommand, except that lastCommand keeps the command untrimmed and the callback
     * goes to rawCommandCallback.
     */
    fun sendRawCommand(command: String, callback: (Any?)->Unit){
        if (!connected) {
            showMessage(this, "not connected")
            return
        }

        rawCommandCallback = callback
        try {
            val data: ByteArray

            if (command.isEmpty()) {
                lastCommand = "\r"
                data = "\r".toByteArray()
            }
            else {
                lastCommand = command
                data = (command.trim() + "\r").toByteArray()
            }

            serialPort?.write(data, 2000)

        } catch (e: Exception) {
            showMessage(this,"error send: " + e.message)
            onRunError(e)
        }
    }

    /**
     * The views are updated before the flag, and the cast means this works only in
     * CiscoTerminalActivity.
     */
    fun updateConnectionIcon(connected: Boolean){
        if (connected)
            showConnectedContent()

        val activity = this as CiscoTerminalActivity
        if (connected)
            (activity.binding.connectionIcon as AppCompatImageView).setImageResource(R.drawable.ic_connect)
        else
            (activity.binding.connectionIcon as AppCompatImageView).setImageResource(R.drawable.ic_disconnected)

        this.connected = connected
    }

    /**
     * Does nothing unless the dialog is showing; otherwise it swaps the loading view for the
     * connected view and queues UsbTerminalTask 0 after 3 s.
     */
    fun showConnectedContent(){
        if (usbDialog.isShowing) {
            binding.connectedContent.show()
            binding.usbLoadingContent.visibility = View.INVISIBLE
            Handler().postDelayed(
                UsbTerminalTask(this, 0),
                3000L
            )
        }
    }

    override fun onRunError(e: Exception?) {
        showMessage(this,"error: " + e?.message)
        // The serial reader thread reports here too; the teardown sets views, so it runs on the UI thread.
        runOnUiThread { disconnectDevice() }
    }

    abstract fun onLineReceived(line: String, rawOutput: String)

    /**
     * Pairs with the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(grantPermissionReceiver)
    }

    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        unregisterReceiver(usbStateReceiver)
        super.onDestroy()
    }
}

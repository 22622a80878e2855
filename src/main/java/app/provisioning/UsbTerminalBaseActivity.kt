/*
 * Runs a serial terminal over USB for a screen that drives a device console through scripts.
 * scanDevices and connect probe attached USB devices with the library's default driver table and
 * then with a custom table. connect walks the permission handshake with grantReceiver, opens port
 * 0 and starts a background I/O manager that calls onNewData. Outgoing text goes through
 * sendCommand or sendRawCommand, which store the reply callback. Incoming bytes build up in
 * receiveBuffer until a 500 ms pause, and then OutputProcessor 0 handles them. UI work reaches the
 * certification terminal screen through casts.
 */
package app.provisioning

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import android.widget.TextView

import app.usb.ConnectionState
import app.usb.DeviceUsbSerialModel
import app.lp.RouterSession
import app.ui2.BaseActivity

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity

import com.hoho.android.usbserial.util.SerialInputOutputManager as SerialIoManager
import com.hoho.android.usbserial.util.SerialInputOutputManager.Listener as SerialListener

import com.hoho.android.usbserial.driver.FtdiSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber

import app.resource.ResultStatus

/**
 * Acts as the serial listener itself, so the I/O manager's onNewData and onRunError calls land
 * here on its background thread.
 */
abstract class UsbTerminalBaseActivity : BaseActivity(), SerialListener {
    /**
     * Holds the text received while connected, until OutputProcessor handles it; onNewData appends
     * to it under this activity's lock.
     */
    @JvmField var receiveBuffer = ""
    /**
     * Keeps every byte received, including data that arrives while the connected flag is false.
     */
    private var receivedText = ""
    /**
     * UNKNOWN lets connect ask for permission once; grantReceiver then sets GRANTED or DENIED.
     */
    @JvmField var permissionState = ConnectionState.UNKNOWN
    @JvmField var connected = false
    @JvmField var devicesFound = false
    private var serialPort: UsbSerialPort? = null
    private var serialIo: SerialIoManager? = null
    private val routerData: EvbeTorDataModel? = RouterSession.evbeTor
    /**
     * Only the callback from the latest sendCommand is kept; each new call replaces it.
     */
    @JvmField var commandCallback: ((String) -> Any?)? = null
    @JvmField var rawCommandCallback: ((String) -> Any?)? = null
    /**
     * Both handlers are created with the activity, so posted work runs on the main thread even
     * when it is posted from the I/O thread.
     */
    private val readHandler = Handler()
    private val writeHandler = Handler()
    /**
     * sendCommand stores the trimmed text and sendRawCommand stores it untrimmed; an empty command
     * is stored as a lone carriage return.
     */
    @JvmField var lastCommand: String? = null

    /** The script runner, as the certification terminal and its listeners ask for it. */
    fun getState(): TerminalScriptRunner = state

    // The subclass hands the runner its callbacks once the screen is built.
    @get:JvmName("scriptRunner") val state by lazy {
        TerminalScriptRunner(this)
    }

    /**
     * Logs as a warning by default; passing false logs at info level instead.
     */
    private fun postStatus(message: String, isWarning: Boolean = true) {
        runOnUiThread {
            if (isWarning) Log.w("[TERMINAL] ==> ", message)
            else Log.i("[TERMINAL] ==> ", message)
        }
    }

    /**
     * Any attached USB device counts as found, because devices that no driver matches still go in
     * the list with port 0 and a null driver.
     */
    fun scanDevices() {
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        val defaultProber = UsbSerialProber.getDefaultProber()
        val customTable = ProbeTable()
        customTable.addProduct(0x1234, 1, FtdiSerialDriver::class.java)
        customTable.addProduct(0x1234, 2, FtdiSerialDriver::class.java)
        val usbCustomProbe = UsbSerialProber(customTable)
        val deviceUsbSerialModelList = mutableListOf<DeviceUsbSerialModel>()
        for (d in usbManager.deviceList.values) {
            // The custom table is tried only when the default prober returns null.
            val driver: UsbSerialDriver? = defaultProber.probeDevice(d) ?: usbCustomProbe.probeDevice(d)
            if (driver != null) {
                for (port in driver.ports.indices) {
                    deviceUsbSerialModelList.add(DeviceUsbSerialModel(d, port, driver))
                }
            } else {
                deviceUsbSerialModelList.add(DeviceUsbSerialModel(d, 0, null))
            }
        }
        // With no device, the prompt tells the user where to plug the cable, choosing switch or
        // router from viewModel.hasAccess.
        if (deviceUsbSerialModelList.isEmpty()) {
            devicesFound = false
            val activity = this as CertTerminalActivity
            val boolean = activity.viewModel.hasAccess
            val title = (if (boolean) "Conecte o cabo no Switch" else "Conecte o cabo no Router") + "\nconforme a ilustração abaixo"
            (activity.binding.connection.titleText as TextView).text = title
        } else {
            devicesFound = true
            onConnected()
        }
    }

    fun connect() {
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        // Only the first device in the manager's map is tried, and later only its port 0.
        val device = usbManager.deviceList.values.firstOrNull()
        if (device == null) {
            postStatus("connection failed: device not found")
            return
        }

        val prober = UsbSerialProber.getDefaultProber()
        var driver = prober.probeDevice(device)
        if (driver == null) {
            val customTable = ProbeTable()
            customTable.addProduct(0x1234, 1, FtdiSerialDriver::class.java)
            customTable.addProduct(0x1234, 2, FtdiSerialDriver::class.java)
            driver = UsbSerialProber(customTable).probeDevice(device)
        }

        if (driver == null) {
            postStatus("connection failed: no driver for device")
            return
        }

        if (driver.ports.size < 0) {
            postStatus("connection failed: not enough ports at device")
            return
        }

        serialPort = driver.ports[0]

        // On the first attempt without permission, this asks the system and returns; grantReceiver
        // calls connect again once access is granted, and the state then skips this branch.
        if (permissionState == ConnectionState.UNKNOWN && !usbManager.hasPermission(driver.device)) {
            permissionState = ConnectionState.REQUESTED
            // setPackage keeps the broadcast inside this app, which matches the not-exported
            // registration in onResume.
            val pendingIntent = PendingIntent.getBroadcast(this, 0, Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName), pendingIntentFlags)
            usbManager.requestPermission(driver.device, pendingIntent)
            return
        }

        // After a denial the state is DENIED, so the request above is skipped; openDevice then
        // returns null and permission is asked for again here.
        val usbConnection: UsbDeviceConnection? = usbManager.openDevice(driver.device)
        if (usbConnection == null) {
            if (!usbManager.hasPermission(driver.device)) {
                val pendingIntent = PendingIntent.getBroadcast(this, 0, Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName), pendingIntentFlags)
                usbManager.requestPermission(driver.device, pendingIntent)
                postStatus("connection failed: permission denied")
            } else postStatus("connection failed: open failed")
            return
        }

        try {
            serialPort?.open(usbConnection)
            // Line settings are 9600 baud, 8 data bits, 1 stop bit and no parity.
            serialPort?.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            if (ioEnabled) {
                serialPort?.dtr = true
                serialPort?.rts = true
                serialIo = SerialIoManager(serialPort, this)
                serialIo!!.start()
            }
            postStatus("connected", false)
            setConnectedState(true)
            // The rescan also calls onConnected, so onConnected runs a second time about 500 ms
            // after setConnectedState.
            Handler().postDelayed({ scanDevices() }, 500)
            // Wakes the console up, so that its prompt starts the script (OutputProcessor 1).
            Handler().postDelayed(OutputProcessor(this, 1), 500)
        } catch (e: Exception) {
            postStatus("connection failed: ${e.message}")
            disconnect()
        }
    }

    /**
     * The connected flag is cleared first, so any data that still arrives is no longer buffered or
     * processed.
     */
    fun disconnect() {
        setConnectedState(false)
        serialIo?.let {
            // The listener is detached under the manager's own monitor before stop, so a read that
            // is finishing does not call back into this activity.
            synchronized(it) { it.listener = null }
            it.stop()
        }
        serialIo = null
        try {
            postStatus("disconnect")
            serialPort?.close()
        } catch (e: Exception) {
            postStatus("disconnect failed: ${e.message}")
        }
    }

    /**
     * FLAG_MUTABLE is needed because the system writes EXTRA_PERMISSION_GRANTED into the broadcast
     * that grantReceiver reads.
     */
    private val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

    abstract fun onDevicesFound(devices: List<Any?>)

    abstract fun onPortsUpdated(step: Int, ports: List<String?>?)

    abstract fun onPortSelected(step: Int, selected: List<List<String?>?>?)

    /**
     * Switches the runner out of certification mode and reports LOADING with the current step's
     * label and loading message. It then passes the current command's script, with its variables
     * filled in, to onCommandList.
     */
    fun loadScript() {
        state.isCertMode = false
        state.isInProgress = true
        state.onStepUpdate?.invoke(state.currentStep?.label, state.currentCmd?.loading_msg, ResultStatus.LOADING)
        state.onCommandList?.invoke(state.replaceVariables(state.currentCmd?.script), 0, true)
    }

    abstract fun onScriptResult(label: String, body: String)

    /**
     * Does nothing without a connection. Text is trimmed and ends with a carriage return, so "
     * show ver \n" is sent as "show ver\r".
     */
    fun sendCommand(command: String, block: ((String) -> Any?)?) {
        if (!connected) {
            postStatus("not connected")
            return
        }
        commandCallback = block
        try {
            val data: ByteArray
            if (command.isEmpty()) {
                lastCommand = "\r"
                data = "\r".toByteArray()
            } else {
                lastCommand = command.trim()
                data = "${command.trim()}\r".toByteArray()
            }
            Log.e("[TERMINAL] ==> ", "-============ENVIADO===============")
            Log.e("[TERMINAL] ==> ", "--> $command")
            Log.e("[TERMINAL] ==> ", "--> $data")
            Log.e("[TERMINAL] ==> ", "-===========================")
            // A write that does not finish within 2000 ms throws, which goes to onRunError and
            // disconnects.
            serialPort?.write(data, 2000)
        } catch (e: Exception) {
            postStatus("error send: ${e.message}")
            onRunError(e)
        }
    }

    /**
     * Same as sendCommand, but it sets rawCommandCallback and does not log what it sends.
     */
    fun sendRawCommand(command: String, block: ((String) -> Any?)?) {
        if (!connected) {
            postStatus("not connected")
            return
        }
        rawCommandCallback = block
        try {
            val data: ByteArray
            if (command.isEmpty()) {
                lastCommand = "\r"
                data = "\r".toByteArray()
            } else {
                lastCommand = command
                data = "${command.trim()}\r".toByteArray()
            }
            serialPort?.write(data, 2000)
        } catch (e: Exception) {
            postStatus("error send: ${e.message}")
            onRunError(e)
        }
    }

    /**
     * onConnected runs before the field is updated, so while it runs, connected still holds the
     * old value.
     */
    fun setConnectedState(connected: Boolean) {
        if (connected) onConnected()
        val activity = this as CertTerminalActivity
        if (connected) activity.binding.ivConnect.setImageResource(R.drawable.ic_connect)
        else activity.binding.ivConnect.setImageResource(R.drawable.ic_disconnected)
        this.connected = connected
    }

    abstract fun onConnected()

    /**
     * Each chunk cancels the pending processor and posts a new one. For chunks at 0, 200 and 350
     * ms, processing runs once at 850 ms with all three in receiveBuffer.
     */
    override fun onNewData(data: ByteArray) {
        receivedText += String(data)
        readHandler.removeCallbacksAndMessages(null)
        writeHandler.removeCallbacksAndMessages(null)
        if (connected) {
            synchronized(this) {
                receiveBuffer += String(data)
                // Waits for a short pause in the incoming data, then hands the answer to the screen,
                // the script runner and the callbacks of the last command (OutputProcessor 0)
                readHandler.postDelayed(OutputProcessor(this, 0), 500)
            }
        }
    }

    protected val usbStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are ignored.
            if (intent.action == usbStateAction) scanDevices()
        }
    }

    /**
     * Called from the I/O thread; disconnect is moved to the UI thread because it updates the
     * connect icon.
     */
    override fun onRunError(e: Exception) {
        postStatus("error: ${e.message}")
        runOnUiThread { disconnect() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on during long console sessions.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Declared final so this unregister stays paired with the registration in onResume.
     */
    final override fun onPause() {
        unregisterReceiver(grantReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("br.com.fenvedor.magictool.GRANT_USB")
        registerReceiver(grantReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    private val grantReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action?.equals("br.com.fenvedor.magictool.GRANT_USB", ignoreCase = true) == true) {
                val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                // A missing extra counts as a denial.
                permissionState = if (granted) ConnectionState.GRANTED else ConnectionState.DENIED
                if (permissionState == ConnectionState.GRANTED) connect()
            }
        }
    }

    /**
     * Action string matched by usbStateReceiver.
     */
    @JvmField protected val usbStateAction = "android.hardware.usb.action.USB_STATE"
    private val baudRate = 9600
    private val ioEnabled = true
}

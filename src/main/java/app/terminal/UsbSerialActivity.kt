/*
 * Connects the activity to a USB serial adapter through usb-serial-for-android and drives the
 * terminal screen's connection UI. onCreate calls scanDevices, which shows a probe sheet with a
 * dot animation when no USB device is attached. connect opens port 0 of the first attached device
 * at 9600 8N1, requesting permission by broadcast first if needed. It then starts a
 * SerialInputOutputManager whose callbacks land in onNewData and onRunError. sendCommand writes
 * CR-terminated lines, and incoming text is debounced into TerminalTask kind 1. The USB-state
 * receiver lives from onCreate to onDestroy and the grant receiver from onResume to onPause.
 */
package app.terminal

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.binding.ConnectUsbSheetBinding
import app.ui.binding.ScreenBinding
import app.ui2.BaseActivity
import app.usb.ConnectionState
import app.usb.DeviceUsbSerialModel
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity
import com.hoho.android.usbserial.util.SerialInputOutputManager as SerialIoManager
import com.hoho.android.usbserial.util.SerialInputOutputManager.Listener as SerialListener
import com.hoho.android.usbserial.driver.FtdiSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import kotlin.jvm.internal.Ref.IntRef
import app.view.show
import tasks.StatusTask
import com.google.android.material.bottomsheet.BottomSheetDialog as OptionsDialog

abstract class UsbSerialActivity : BaseActivity(), SerialListener {

    /**
     * Created only inside connect's DTR/RTS branch; null before connecting and again after
     * disconnect.
     */
    var serialIo: SerialIoManager? = null
    var port: UsbSerialPort? = null
    /**
     * Holds the command without its trailing CR, or a lone "\r" when the command was empty.
     */
    var lastCommand: String? = null
    var hasDevice = false
    // The property's own setter is renamed for the JVM: setConnected(Boolean) below updates the UI first.
    @set:JvmName("setConnectedFlag")
    var connected = false
    /**
     * Each sendCommand replaces it, even with null; nothing in this class invokes it.
     */
    var pendingCallback: (() -> Unit)? = null

    val usbStateAction = "android.hardware.usb.action.USB_STATE"

    val baudRate = 9600
    val dtrRtsEnabled = true

    /**
     * Goes from UNKNOWN to REQUESTED on the first permission request and is not reset here. Later
     * connect calls therefore skip that branch and reach openDevice, which asks again when
     * permission is still missing.
     */
    var permissionState = ConnectionState.UNKNOWN
    // PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
    val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

    /**
     * Collects every received chunk whether or not connected. responseBuffer collects chunks only
     * while connected, under the lock on this. Neither is cleared in this class.
     */
    var receivedOutput = ""
    var responseBuffer = ""

    /**
     * Used only for the 150 ms debounce in onNewData; it is bound to the looper of the thread that
     * constructs the activity.
     */
    val handler = Handler()


    /**
     * grantReceiver is registered for the grant action in onResume; usbStateReceiver is registered
     * for usbStateAction in onCreate.
     */
    val grantReceiver = TerminalReceiver(this, 0)
    val usbStateReceiver = TerminalReceiver(this, 1)

    val probeDialog by lazy {
        OptionsDialog(this)
    }

    val bindingHolder by lazy {
        ConnectUsbSheetBinding.inflate(layoutInflater)
    }

    fun getBinding() = bindingHolder

    // The probe sheet and its binding under the names setConnected reads them by.
    private val connectionDialog get() = probeDialog
    private val connectionBinding get() = getBinding()

    // The connect icon of the terminal layout (ScreenBinding's slot K).
    private val ScreenBinding.statusImage get() = viewK as AppCompatImageView


    fun showStatus(message: String) {
        runOnUiThread(StatusTask(2, message, this, true))
    }


    /**
     * Each device is probed with the default prober first, then with a table mapping vendor
     * 0x1234, products 0x0001 and 0x0002, to the FTDI driver. A driver with 3 ports adds models
     * for indices 0, 1 and 2. A device with no driver still adds one model with a null driver, so
     * any attached USB device leaves the list non-empty.
     */
    fun scanDevices() {
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        val defaultProber = UsbSerialProber.getDefaultProber()
        val table = ProbeTable()
        table.addProduct(0x1234, 0x0001, FtdiSerialDriver::class.java)
        table.addProduct(0x1234, 0x0002, FtdiSerialDriver::class.java)
        val prober = UsbSerialProber(table)
        val list = ArrayList<DeviceUsbSerialModel>()
        for (device in usbManager.deviceList.values) {
            var driver = defaultProber.probeDevice(device)
            if (driver == null) {
                driver = prober.probeDevice(device)
            }
            if (driver != null) {
                val i = driver.ports.size
                for (i2 in 0 until i) {
                    list.add(DeviceUsbSerialModel(device, i2, driver))
                }
            } else {
                list.add(DeviceUsbSerialModel(device, 0, null))
            }
        }
        if (list.isEmpty()) {
            hasDevice = false

            // Starting at 1 makes the first run light the first dot.
            val retryCounter = IntRef()
            retryCounter.value = 1
            val retryHandler = Handler()
            // post runs the animation only after this method returns, by which point show() below
            // has run. The runnable's isShowing check therefore passes and the loop keeps going.
            retryHandler.post(
                TaskRunnable(
                    this,
                    retryCounter,
                    retryHandler,
                    9,
                    0
                )
            )

            probeDialog.setContentView(getBinding().root)
            probeDialog.show()
        } else {
            hasDevice = true
            // Has an effect only when the sheet is already showing, for example on a later scan.
            hideProbeDialog()
        }
    }


    /**
     * Unlike scanDevices, this takes only the first entry of the device map and always port 0,
     * whatever other devices or ports exist.
     */
    fun connect() {
        val deviceList = ArrayList<UsbDevice>()
        val usbManager = getSystemService(USB_SERVICE) as UsbManager
        deviceList.addAll(usbManager.deviceList.values)

        val device = deviceList.firstOrNull()
        if (device == null) {
            showStatus("connection failed: device not found")
            return
        }
        var driver = UsbSerialProber.getDefaultProber().probeDevice(device)
        if (driver == null) {
            val table = ProbeTable()
            table.addProduct(0x1234, 0x0001, FtdiSerialDriver::class.java)
            table.addProduct(0x1234, 0x0002, FtdiSerialDriver::class.java)
            driver = UsbSerialProber(table).probeDevice(device)
        }
        if (driver == null) {
            showStatus("connection failed: no driver for device")
            return
        }
        if (driver.ports.size < 0) {
            showStatus("connection failed: not enough ports at device")
            return
        }
        port = driver.ports[0]
        val state = permissionState
        // Requests permission and returns without opening anything; connect has to run again once
        // permission is granted.
        if (state == ConnectionState.UNKNOWN && !usbManager.hasPermission(driver.device)) {
            permissionState = ConnectionState.REQUESTED
            val broadcast = PendingIntent.getBroadcast(
                this,
                0,
                Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName),
                pendingIntentFlags
            )
            usbManager.requestPermission(driver.device, broadcast)
            return
        }
        // A null result is split into two messages: missing permission, which requests it again,
        // or a device that could not be opened.
        val openDevice = usbManager.openDevice(driver.device)
        if (openDevice == null) {
            if (!usbManager.hasPermission(driver.device)) {
                val broadcast2 = PendingIntent.getBroadcast(
                    this,
                    0,
                    Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName),
                    pendingIntentFlags
                )
                usbManager.requestPermission(driver.device, broadcast2)
                showStatus("connection failed: permission denied")
            } else {
                showStatus("connection failed: open failed")
            }
            return
        }
        try {
            port?.open(openDevice)
            // 9600 baud, 8 data bits, 1 stop bit, no parity.
            port?.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            if (dtrRtsEnabled) {
                port?.setDTR(true)
                port?.setRTS(true)
                // This activity is the listener, so reads arrive in onNewData and read failures in
                // onRunError.
                val serialIoManager = SerialIoManager(port, this)
                serialIo = serialIoManager
                serialIoManager.start()
            }
            runOnUiThread(
                StatusTask(
                    2,
                    "connected",
                    this,
                    false
                )
            )
            setConnected(true)
            // TerminalTask kind 2 runs 500 ms after a successful connect.
            Handler().postDelayed(TerminalTask(this, 2), 500L)
        } catch (e: Exception) {
            showStatus("connection failed: " + e.message)
            // Any failure while opening or configuring the port also resets the UI and closes
            // whatever part of the port was opened.
            disconnect()
        }
    }

    fun disconnect() {
        setConnected(false)
        if (serialIo != null) {
            // Detaches this activity as listener under the manager's lock before stopping it.
            synchronized(serialIo!!) { serialIo!!.listener = null }
            serialIo?.stop()
        }
        serialIo = null
        try {
            showStatus("disconnect")
            // Close errors are reported, not thrown; the port reference is kept until the next
            // connect replaces it.
            port?.close()
        } catch (e: Exception) {
            showStatus("disconnect failed: " + e.message)
        }
    }

    /**
     * For example, "AT" is written as the 3 bytes "AT\r", with a 2000 ms write timeout. A write
     * failure goes through onRunError, which disconnects on the UI thread.
     */
    fun sendCommand(command: String, onResult: (() -> Unit)?) {

        if (!connected) {
            showStatus("not connected")
            return
        }

        pendingCallback = onResult


        try {
            val data: ByteArray
            if (command.isEmpty()) {
                lastCommand = "\r"
                data = "\r".toByteArray(Charsets.UTF_8)
            } else {
                lastCommand = command
                data = (command + "\r").toByteArray(Charsets.UTF_8)
            }
            port?.write(data, 2000)
        } catch (e: Exception) {
            showStatus("error send: " + e.message)
            onRunError(e)
        }
    }

    /**
     * Updates the views before storing the flag, so it has to run on the UI thread; the Kotlin
     * property setter is the renamed setConnectedFlag.
     */
    fun setConnected(connected: Boolean) {
        if (connected) {
            hideProbeDialog()
        }

        // The cast throws ClassCastException if the concrete activity is not TerminalActivity.
        with(this as TerminalActivity) {
            if (connected) {
                // hideProbeDialog above has just swapped the content and queued its 3 s task; this
                // block then dismisses the sheet at once.
                if (connectionDialog.isShowing) {
                    connectionBinding.connectedContent.show()
                    connectionBinding.usbLoadingContent.visibility = View.INVISIBLE
                    connectionDialog.dismiss()
                }

                binding.statusImage.setImageResource(R.drawable.ic_connect)
            } else {
                binding.statusImage.setImageResource(R.drawable.ic_disconnected)
            }
        }

        this.connected = connected
    }

    /**
     * Swaps the loading content for the connected content and queues TerminalTask kind 0 for 3000
     * ms later; it does not dismiss the sheet itself.
     */
    fun hideProbeDialog() {
        if (probeDialog.isShowing) {

            getBinding().connectedContent.show()
            getBinding().usbLoadingContent.visibility = View.INVISIBLE

            Handler().postDelayed(TerminalTask(this, 0), 3000L)
        }
    }

    // SerialListener ------------------------------------------------------------------------------


    override fun onNewData(datav: ByteArray) {

        // Called on the I/O manager's thread; this append is not under any lock.
        receivedOutput = receivedOutput + String(datav, Charsets.UTF_8)

        // Debounce: each chunk cancels the pending kind-1 task. Chunks at 0, 100 and 200 ms give a
        // single run at 350 ms.
        handler.removeCallbacksAndMessages(null)

        if (connected) {
            synchronized(this) {
                responseBuffer = responseBuffer + String(datav, Charsets.UTF_8)

                handler.postDelayed(TerminalTask(this, 1), 150L)
            }
        }
    }

    /**
     * Reached from the I/O manager on read failures and from sendCommand on write failures.
     */
    override fun onRunError(e: Exception) {
        showStatus("error: " + e.message)

        runOnUiThread { disconnect() }
    }

    /*
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val intentFilter = IntentFilter()
        intentFilter.addAction(usbStateAction)

        // Registered once per creation and removed only in onDestroy.
        registerReceiver(usbStateReceiver, intentFilter, pendingIntentFlags)

        // Runs once per creation; a later attach is not rescanned here.
        scanDevices()
    }

    override fun onPause() {
        // The port is released whenever the activity is paused, and onResume does not reconnect.
        if (connected) {
            disconnect()
        }
        unregisterReceiver(grantReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(usbStateReceiver)
        super.onDestroy()
    }

    /**
     * The grant receiver exists only while resumed, so a grant broadcast arriving while paused is
     * not received.
     */
    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter()
        intentFilter.addAction("br.com.fenvedor.magictool.GRANT_USB")
        registerReceiver(
            grantReceiver,
            intentFilter,
            4
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}

// The probe sheet's step counter, read as value.
private var IntRef.value: Int
    get() = element
    set(v) { element = v }

/**
 * Kind 9 of the app's merged runnables: the five-dot chase on the USB probe sheet while no adapter
 * is attached. Each run lights the dot at counter (1 to 5) and comes back 600 ms later while the
 * sheet shows and the screen lives.
 */
private fun TaskRunnable(activity: UsbSerialActivity, counter: IntRef, handler: Handler, kind: Int, marker: Int): Runnable =
    object : Runnable {
        override fun run() {
            val binding = activity.getBinding()
            val dots = listOf(binding.circleImage1, binding.circleImage2, binding.circleImage3, binding.circleImage4, binding.circleImage5)
            dots.forEach { it.backgroundTintList = ContextCompat.getColorStateList(activity.applicationContext, R.color.light_gray1) }
            dots.getOrNull(counter.value - 1)?.backgroundTintList = ContextCompat.getColorStateList(activity.applicationContext, R.color.purple_500)
            // The counter cycles 1, 2, 3, 4, 5, 1; getOrNull above ignores any value outside 1 to
            // 5.
            counter.value = if (counter.value >= 5) 1 else counter.value + 1
            // Once the sheet is dismissed or the activity destroyed, the chain ends; the next
            // empty scan starts a new chain with its own counter.
            if (activity.probeDialog.isShowing && !activity.isDestroyed) handler.postDelayed(this, 600L)
        }
    }

/*
 * Finds attached USB serial devices, asks for USB permission, and opens the first device's first
 * port, then receives its bytes through a SerialInputOutputManager. onCreate registers the USB
 * state receiver and calls listDevices. listDevices either shows the bottom sheet and posts a
 * retry task, or switches the sheet to its connected view. connectDevice runs in order: probe, a
 * one-time permission request, open, configure and start the I/O manager. Incoming chunks arrive
 * on the manager's thread, are buffered, and a task is rescheduled 150 ms after each chunk.
 * Subclasses implement the abstract connection callbacks and resetUi.
 */
package br.com.fenvedor.magictool.features.soldedex

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import app.ui2.BaseActivity
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import com.hoho.android.usbserial.driver.FtdiSerialDriver
import com.hoho.android.usbserial.driver.ProbeTable
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import app.ui.binding.ConnectUsbSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.view.show
import tasks.StatusTask as StatusRunnable
import kotlin.jvm.internal.Ref
import com.hoho.android.usbserial.util.SerialInputOutputManager as SerialIoManager
import com.hoho.android.usbserial.util.SerialInputOutputManager.Listener as SerialListener
import app.lp.RouterSession
import app.net2.TaskRunnable
import app.usb.ConnectionState
import app.usb.DeviceUsbSerialModel
import app.order.UsbActivityTask
import app.order.UsbEventReceiver

/**
 * Deprecation warnings are suppressed, for example for the no-argument Handler constructor used
 * throughout.
 */
@Suppress("DEPRECATION")
abstract class UsbSerialConfigActivity : BaseActivity(), SerialListener {

    /**
     * Created in connectDevice. disconnect clears its listener under the manager's own lock before
     * stopping it, so it no longer calls back into this activity.
     */
    var serialIoManager: SerialIoManager? = null
    /**
     * Always port index 0 of the probed driver, assigned before the port is opened and closed in
     * disconnect.
     */
    var serialPort: UsbSerialPort? = null
    var statusText: String? = null
    var devicesFound: Boolean = false
    /**
     * Becomes true only after open, setParameters and I/O start succeed. onNewData buffers
     * pendingData only while it is true, and onPause disconnects only while it is true.
     */
    var connected = false
    var onClose: (() -> Unit)? = null

    val usbStateAction: String = "android.hardware.usb.action.USB_STATE"
    /**
     * The port is set to 9600 baud with 8 data bits, 1 stop bit and no parity.
     */
    val baudRate: Int = 9600
    val dtrRtsEnabled: Boolean = true

    /**
     * Moves from UNKNOWN to REQUESTED on the first permission request, so that branch runs once.
     * Nothing here resets it.
     */
    var permissionState = ConnectionState.UNKNOWN

    init {
        ArrayList<DeviceUsbSerialModel>()
        val evbeTor: EvbeTorDataModel? = RouterSession.evbeTor
    }

    /**
     * Shown by listDevices when no device is found. Its content is the lazily inflated binding
     * below.
     */
    val firstScreen by lazy { BottomSheetDialog(this) }

    val binding by lazy { ConnectUsbSheetBinding.inflate(layoutInflater) }

    var receivedText: String = ""

    /**
     * FLAG_MUTABLE, so that the system can add its answer to the USB permission broadcast.
     */
    val initialFlags: Int = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Registered in onCreate and unregistered in onDestroy. unregisterReceiver throws if the
     * receiver was not registered, so this pairing must stay.
     */
    val usbStateReceiver = UsbEventReceiver(this, 1)

    /**
     * Text received since the last scheduled task. It is appended only while connected and under
     * the activity's lock.
     */
    var pendingData = ""
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    val handler = Handler()

    /**
     * Registered in onResume and unregistered in onPause, matching the lifecycle pair.
     */
    val grantReceiver = UsbEventReceiver(this, 0)

    /**
     * Posts through runOnUiThread, so callers on the serial I/O thread, such as onRunError, may
     * use it.
     */
    fun showStatus(msg: String) {
        runOnUiThread(StatusRunnable(1, msg, this, true))
    }

    /**
     * Builds one entry per port. For example, a device whose driver has 2 ports gives 2 entries,
     * and a device with no driver gives one entry with port 0 and a null driver. The list is
     * therefore empty only when no USB device is attached.
     */
    fun listDevices() {
        val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        val defaultProber = UsbSerialProber.getDefaultProber()

        // FTDI chips that report vendor 0x1234 are not known to the default prober
        val customTable = ProbeTable().apply {
            addProduct(0x1234, 1, FtdiSerialDriver::class.java)
            addProduct(0x1234, 2, FtdiSerialDriver::class.java)
        }
        val customProber = UsbSerialProber(customTable)

        val list = ArrayList<DeviceUsbSerialModel>()

        usbManager.deviceList.values.forEach { usbDevice ->
            var driver = defaultProber.probeDevice(usbDevice)
            // The custom FTDI table is tried only when the default prober does not match.
            if (driver == null) driver = customProber.probeDevice(usbDevice)

            if (driver != null) {
                for (portNum in 0 until driver.ports.size) {
                    list.add(DeviceUsbSerialModel(usbDevice, portNum, driver))
                }
            } else {
                list.add(DeviceUsbSerialModel(usbDevice, 0, null))
            }
        }

        when {
            list.isEmpty() -> {
                devicesFound = false
                // A mutable box starting at 1, shared by reference with the posted task and its
                // handler.
                val numberMessages = Ref.IntRef()
                numberMessages.element = 1

                val retryHandler = Handler()
                retryHandler.post(TaskRunnable(this, numberMessages, retryHandler, 8, 0))

                // The content must be set before show(), or the sheet opens empty.
                firstScreen.setContentView(binding.root)
                firstScreen.show()
            }

            else -> {
                devicesFound = true
                showConnectedContent()
            }
        }
    }

    /**
     * Uses only the first device in the manager's map. The first call may just request permission
     * and return, so it must be called again once permission is granted.
     */
    fun connectDevice() {
        val usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        val device = usbManager.deviceList.values.firstOrNull()
        if (device == null) {
            showStatus("connection failed: device not found")
            return
        }

        var driver = UsbSerialProber.getDefaultProber().probeDevice(device)
        if (driver == null) {
            val customTable = ProbeTable().apply {
                addProduct(0x1234, 1, FtdiSerialDriver::class.java)
                addProduct(0x1234, 2, FtdiSerialDriver::class.java)
            }
            driver = UsbSerialProber(customTable).probeDevice(device)
        }

        when {
            driver == null -> {
                showStatus("connection failed: no driver for device")
                return
            }

            driver.ports.size < 0 -> {
                showStatus("connection failed: not enough ports at device")
                return
            }
        }

        serialPort = driver.ports[0]

        // Ask for the USB permission once before trying to open the device
        if (permissionState == ConnectionState.UNKNOWN && !usbManager.hasPermission(driver.device)) {
            // Set before requesting, so the next call goes on to openDevice even if permission is
            // still missing.
            permissionState = ConnectionState.REQUESTED
            val pendingIntent = PendingIntent.getBroadcast(
                this, 0, Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName), initialFlags
            )
            usbManager.requestPermission(driver.device, pendingIntent)
            return
        }

        val usbConnection = usbManager.openDevice(driver.device)
        // openDevice returns null without permission. In that case permission is requested again
        // and reported as denied; otherwise the failure is reported as an open failure.
        if (usbConnection == null) {
            if (!usbManager.hasPermission(driver.device)) {
                val pendingIntent = PendingIntent.getBroadcast(
                    this, 0, Intent("br.com.fenvedor.magictool.GRANT_USB").setPackage(packageName), initialFlags
                )
                usbManager.requestPermission(driver.device, pendingIntent)
                showStatus("connection failed: permission denied")
            } else {
                showStatus("connection failed: open failed")
            }
            return
        }

        try {
            serialPort?.open(usbConnection)
            serialPort?.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)

            if (dtrRtsEnabled) {
                serialPort?.setDTR(true)
                serialPort?.setRTS(true)
                serialIoManager = SerialIoManager(serialPort, this).apply {
                    start()
                }
            }

            runOnUiThread(StatusRunnable(1, "connected", this, false))

            showConnectedContent()
            resetUi()

            connected = true
            // Schedules a follow-up task 500 ms after the connection succeeds.
            Handler().postDelayed(UsbActivityTask(this, 1), 500L)
        } catch (e: Exception) {
            showStatus("connection failed: ${e.message}")
            // Any failure after opening releases the port and I/O manager through the normal
            // disconnect path.
            disconnect()
        }
    }

    /**
     * Runs even if nothing was opened: a null manager is skipped, and a close failure is reported
     * rather than thrown. The listener is cleared before stop() so late data does not reach this
     * activity.
     */
    fun disconnect() {
        resetUi()
        connected = false
        val manager = serialIoManager
        if (manager != null) {
            synchronized(manager) {
                manager.listener = null
            }
            serialIoManager?.stop()
        }
        serialIoManager = null
        try {
            showStatus("disconnect")
            serialPort?.close()
        } catch (e: Exception) {
            showStatus("disconnect failed: ${e.message}")
        }
    }

    abstract fun onConnected()

    abstract fun onConnecting()

    abstract fun onDisconnected()

    /**
     * Has an effect only while the sheet is visible. It swaps the loading view for the connected
     * view and posts a task 3000 ms later.
     */
    fun showConnectedContent() {
        if (firstScreen.isShowing) {
            binding.connectedContent.show()
            binding.usbLoadingContent.visibility = View.INVISIBLE
            Handler().postDelayed(UsbActivityTask(this, 0), 3000L)
        }
    }

    abstract fun resetUi()

    /**
     * Called on the I/O manager's thread. removeCallbacksAndMessages(null) cancels every pending
     * callback on the handler, which makes the 150 ms task a debounce. For example, chunks
     * arriving at 0, 100 and 200 ms run the task once, at 350 ms. receivedText grows even while
     * not connected.
     */
    final override fun onNewData(data: ByteArray) {
        receivedText = receivedText + String(data)
        handler.removeCallbacksAndMessages(null)

        if (connected) {
            synchronized(this) {
                pendingData = pendingData + String(data)
                handler.postDelayed(UsbActivityTask(this, 2), 150L)
            }
        }
    }

    /**
     * Called on the I/O thread when reading fails. disconnect runs on the UI thread because it
     * calls resetUi.
     */
    final override fun onRunError(e: Exception) {
        showStatus("error: ${e.message}")
        runOnUiThread { disconnect() }
    }

    /**
     * The USB state receiver is registered before listDevices, so it is in place before the first
     * scan.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val usbStateFilter = IntentFilter()
        usbStateFilter.addAction(usbStateAction)
        registerReceiver(usbStateReceiver, usbStateFilter, initialFlags)

        listDevices()
    }

    /**
     * Disconnecting here releases the port whenever the activity leaves the foreground. The grant
     * receiver is unregistered to match onResume.
     */
    final override fun onPause() {
        if (connected) {
            disconnect()
        }
        unregisterReceiver(grantReceiver)
        super.onPause()
    }

    final override fun onDestroy() {
        unregisterReceiver(usbStateReceiver)
        super.onDestroy()
    }

    /**
     * The grant receiver is not exported, so only broadcasts from inside the app reach it. The
     * PendingIntent in connectDevice targets this package.
     */
    final override fun onResume() {
        super.onResume()
        val filter = IntentFilter("br.com.fenvedor.magictool.GRANT_USB")
        registerReceiver(grantReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    companion object {
        /** No flags: the value the LED reset step reads. */
        const val DEFAULT_FLAG = 0
    }
}

package br.com.fenvedor.magictool.features.terminal.v1.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static backend.FromLauncher.receiversOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import app.ui.binding.ConnectUsbSheetBinding;

import br.com.fenvedor.magictool.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A free terminal session over the USB serial adapter echoes the typed command with the console prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminalActivityTest {

    @Test
    public void typedCommandReachesTheConsoleAndItsPromptIsShown() throws Exception {
        // An FTDI adapter (vendor 0x0403, product 0x6001) on the phone's USB port, permission granted.
        UsbDevice adapter = ReflectionHelpers.callConstructor(UsbDevice.class);
        ReflectionHelpers.setField(adapter, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(adapter, "mVendorId", 0x0403);
        ReflectionHelpers.setField(adapter, "mProductId", 0x6001);
        ReflectionHelpers.setField(adapter, "mConfigurations", new UsbConfiguration[0]);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(adapter, true);

        ActivityController<TerminalActivity> controller = Robolectric.buildActivity(TerminalActivity.class).setup();
        TerminalActivity activity = controller.get();
        TextView console = activity.findViewById(R.id.tv_prompt);

        activity.findViewById(R.id.iv_connect).performClick();
        ((EditText) activity.findViewById(R.id.edt_command)).setText("show version");
        activity.findViewById(R.id.bt_send_command).performClick();

        for (int i = 0; i < 50 && !console.getText().toString().contains("Router#"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        String shown = console.getText().toString();
        assertTrue(shown, shown.contains("connected"));
        assertTrue(shown, shown.contains("show version"));
        assertTrue(shown, shown.contains("Router#"));
        controller.pause();
    }

    @Test
    public void commandTypedWithoutAnAdapterIsNotSent() {
        ActivityController<TerminalActivity> controller = Robolectric.buildActivity(TerminalActivity.class).setup();
        TerminalActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.edt_command)).setText("show version");
        activity.findViewById(R.id.bt_send_command).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((TextView) activity.findViewById(R.id.tv_prompt)).getText().toString();
        assertTrue(shown, shown.contains("not connected"));
        assertTrue(activity.getLastCommand() == null);
        controller.pause();
    }

    /** The screen's USB receivers go with it: the permission answer's at each pause, the cable's when it closes. */
    @Test
    public void theUsbReceiversGoWithTheScreen() {
        ActivityController<TerminalActivity> controller = Robolectric.buildActivity(TerminalActivity.class).setup();
        TerminalActivity activity = controller.get();
        int opened = receiversOf(activity);
        controller.pause().resume();
        assertEquals(opened, receiversOf(activity));
        controller.pause().stop().destroy();
        assertEquals(0, receiversOf(activity));
    }

    /** The dot chase of the sheet asking for the adapter ends when the plugged adapter closes the sheet, and when the screen closes. */
    @Test
    public void theSheetsDotChaseEndsWithTheSheetAndWithTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class).setup().get();
        assertTrue(activity.getProbeDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        int lit = litDot(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotEquals(lit, litDot(activity));

        UsbDevice adapter = ReflectionHelpers.callConstructor(UsbDevice.class);
        ReflectionHelpers.setField(adapter, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(adapter, "mVendorId", 0x0403);
        ReflectionHelpers.setField(adapter, "mProductId", 0x6001);
        ReflectionHelpers.setField(adapter, "mConfigurations", new UsbConfiguration[0]);
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(adapter, true);
        context.sendBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("host_connected", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertFalse(activity.getProbeDialog().isShowing());
        assertChaseStopped(activity);

        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).removeUsbDevice(adapter);
        ActivityController<TerminalActivity> closed = Robolectric.buildActivity(TerminalActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        closed.pause().stop().destroy();
        assertChaseStopped(closed.get());
    }

    /** Past the frame already due, the chase's lit dot does not move any more. */
    private static void assertChaseStopped(TerminalActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int lit = litDot(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals(lit, litDot(activity));
    }

    /** The position (1 to 5) of the sheet's purple dot, 0 if none is. */
    private static int litDot(TerminalActivity activity) {
        ConnectUsbSheetBinding sheet = activity.getBindingHolder();
        AppCompatImageView[] dots = {sheet.led1, sheet.led2, sheet.led3, sheet.led4, sheet.led5};
        int purple = ContextCompat.getColor(activity, R.color.purple_500);
        for (int i = 0; i < dots.length; i++) {
            if (dots[i].getBackgroundTintList() != null && dots[i].getBackgroundTintList().getDefaultColor() == purple) return i + 1;
        }
        return 0;
    }
}

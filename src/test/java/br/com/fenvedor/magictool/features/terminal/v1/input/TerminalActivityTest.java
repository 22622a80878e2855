package br.com.fenvedor.magictool.features.terminal.v1.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
        long opened = receiversOf(activity);
        controller.pause().resume();
        assertEquals(opened, receiversOf(activity));
        controller.pause().stop().destroy();
        assertEquals(0, receiversOf(activity));
    }

    private static long receiversOf(TerminalActivity activity) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
            .filter(receiver -> receiver.context == activity.getBaseContext()).count();
    }
}

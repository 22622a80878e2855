/*
 * Either processes the owner's buffered terminal output or sends the terminal an empty command, as
 * a Runnable chosen by kind. Kind 0 splits the receive buffer into carriage-return lines and posts
 * lines other than the echoed command to the UI thread. It then feeds every line to the runner and
 * the callbacks, and always empties the buffer. Any other kind sends an empty command and ignores
 * the reply.
 */
package app.provisioning;

import app.dispatch2.DispatchRunnable;
import kotlin.text.StringsKt;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OutputProcessor implements Runnable {
    public final int kind;

    public final UsbTerminalBaseActivity owner;

    public OutputProcessor(UsbTerminalBaseActivity usbTerminalBaseActivity, int i) {
        this.kind = i;
        this.owner = usbTerminalBaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        UsbTerminalBaseActivity usbTerminalBaseActivity = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(usbTerminalBaseActivity, "this$0");
                boolean z = false;
                // A line counts only if lastCommand is set, the untrimmed line differs from it,
                // and the trimmed line is not blank. With no lastCommand, nothing counts and the
                // buffer is dropped unreported. The owner must be a CertTerminalActivity, or the
                // cast throws.
                for (String str : StringsKt.split(usbTerminalBaseActivity.receiveBuffer, new String[]{"\r"}, false, 0)) {
                    String str2 = usbTerminalBaseActivity.lastCommand;
                    if (str2 != null && str2.length() != 0) {
                        String str3 = usbTerminalBaseActivity.lastCommand;
                        Intrinsics.checkNotNull(str3);
                        if (!str.equals(str3) && !StringsKt.isBlank(StringsKt.trim(str).toString())) {
                            z = true;
                            String obj = StringsKt.trim(str).toString();
                            CertTerminalActivity certTerminalActivity = (CertTerminalActivity) usbTerminalBaseActivity;
                            Intrinsics.checkNotNullParameter(obj, "data");
                            if (obj.length() > 0) {
                                certTerminalActivity.runOnUiThread(new DispatchRunnable(certTerminalActivity, 20, obj));
                            }
                        }
                    }
                }
                // Example: the buffer "show\r ok \r" with lastCommand "show" splits into "show", "
                // ok " and "". Only " ok " counts, so "ok" is posted. All three trimmed lines then
                // reach onTerminalOutput and commandCallback, and rawCommandCallback gets "show\r
                // ok".
                if (z) {
                    List<String> lines = StringsKt.split(usbTerminalBaseActivity.receiveBuffer, new String[]{"\r"}, false, 0);
                    for (String str4 : lines) {
                        usbTerminalBaseActivity.getState().onTerminalOutput(StringsKt.trim(str4).toString());
                        Function1 function1 = usbTerminalBaseActivity.commandCallback;
                        if (function1 != null) {
                            function1.invoke(StringsKt.trim(str4).toString());
                        }
                    }
                    Function1 function12 = usbTerminalBaseActivity.rawCommandCallback;
                    if (function12 != null) {
                        function12.invoke(StringsKt.trim(usbTerminalBaseActivity.receiveBuffer).toString());
                    }
                }
                // Cleared on every kind-0 run, whether anything was shown or not, so the next run
                // sees only new data.
                usbTerminalBaseActivity.receiveBuffer = "";
                return;
            default:
                Intrinsics.checkNotNullParameter(usbTerminalBaseActivity, "this$0");
                usbTerminalBaseActivity.sendCommand("", NoOpStringCallback.INSTANCE);
                return;
        }
    }
}

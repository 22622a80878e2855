/*
 * Receives USB broadcasts for a BaseTerminalActivity, selected by kind, and keeps two fields on
 * it, permissionState and hostConnected, which decide when startConnection runs. Kind 0 handles
 * the GRANT_USB permission result, and any other kind handles the action held in usbStateAction.
 * Either order of arrival leads to startConnection. A host attach while permission is still
 * UNKNOWN starts it, and a permission result arriving while hostConnected is true starts it again.
 */
package terminal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.usb.ConnectionState;

import kotlin.text.StringsKt;

public final class TerminalReceiver extends BroadcastReceiver {
  public final int kind;
  public final BaseTerminalActivity terminal;

  public TerminalReceiver(BaseTerminalActivity baseTerminalActivity, int i) {
    this.kind = i;
    this.terminal = baseTerminalActivity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (this.kind) {
      case 0:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        if (kotlin.jvm.internal.Intrinsics.areEqual(
            "br.com.fenvedor.magictool.GRANT_USB", intent.getAction())) {
          BaseTerminalActivity baseTerminalActivity = this.terminal;
          ConnectionState state;
          // A missing permission extra counts as DENIED.
          if (intent.getBooleanExtra("permission", false)) {
            state = ConnectionState.GRANTED;
          } else {
            state = ConnectionState.DENIED;
          }
          baseTerminalActivity.permissionState = state;
          // Without a connected host, only a grant reaches onPermissionGranted, and a denial just
          // records the state.
          if (baseTerminalActivity.hostConnected) {
            baseTerminalActivity.startConnection();
          } else if (state == ConnectionState.GRANTED) {
            baseTerminalActivity.onPermissionGranted();
          }
        }
        return;
      default:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        BaseTerminalActivity baseTerminalActivity2 = this.terminal;
        // The action comparison ignores case.
        if (StringsKt.equals(
            intent.getAction(), baseTerminalActivity2.usbStateAction, true)) {
          BaseBundle extras = intent.getExtras();
          // Missing extras count as a disconnect. setConnected(false) runs only on a change from
          // connected, so repeated disconnect broadcasts report once.
          if (extras == null || !extras.getBoolean("host_connected")) {
            if (baseTerminalActivity2.hostConnected) {
              baseTerminalActivity2.hostConnected = false;
              baseTerminalActivity2.setConnected(false);
            }
          } else {
            baseTerminalActivity2.hostConnected = true;
            if (baseTerminalActivity2.permissionState == ConnectionState.UNKNOWN) {
              baseTerminalActivity2.startConnection();
            }
          }
        }
        return;
    }
  }
}
